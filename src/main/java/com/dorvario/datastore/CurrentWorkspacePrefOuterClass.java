/*
 * Non-instantiable holder offering only an extension registration hook.
 */
package com.dorvario.datastore;

public final class CurrentWorkspacePrefOuterClass {
    private CurrentWorkspacePrefOuterClass() {}
    /**
     * Adds nothing to the given registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
