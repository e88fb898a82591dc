/*
 * Non-instantiable holder whose extension-registration hook leaves the given registry unchanged.
 */
package com.dorvario.datastore;

public final class MyProfilePrefOuterClass {
  private MyProfilePrefOuterClass() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
