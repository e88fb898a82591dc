/*
 * Provides the extension registration hook for the cover-photo preference protobuf file, and that
 * hook adds nothing.
 */
package com.dorvario.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class CurrentWorkspaceCoverPhotoPrefOuterClass {

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    private CurrentWorkspaceCoverPhotoPrefOuterClass() {}
}
