/*
 * Non-instantiable holder whose single static method registers no extensions.
 */
package com.dorvario.datastore;

public final class JoinStreamSettingPref {
    private JoinStreamSettingPref() {}
    /**
     * Leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
