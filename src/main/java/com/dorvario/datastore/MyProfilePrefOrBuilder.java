package com.dorvario.datastore;

/**
 * Both MyProfilePref and its Builder implement this, so read-only code can take either. Unset
 * strings read as "" and unset id as 0, never null. Each getXxxBytes call re-encodes the current
 * string as UTF-8, so a caller reading a field often should keep the String form.
 */
public interface MyProfilePrefOrBuilder extends
        // @@protoc_insertion_point(interface_extends:MyProfilePref)
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int32 id = 1;</code>
   */
  int getId();

  /**
   * <code>string email = 2;</code>
   */
  java.lang.String getEmail();
  /**
   * <code>string email = 2;</code>
   */
  com.google.protobuf.ByteString
      getEmailBytes();

  /**
   * <code>string firstName = 3;</code>
   */
  java.lang.String getFirstName();
  /**
   * <code>string firstName = 3;</code>
   */
  com.google.protobuf.ByteString
      getFirstNameBytes();

  /**
   * <code>string lastName = 4;</code>
   */
  java.lang.String getLastName();
  /**
   * <code>string lastName = 4;</code>
   */
  com.google.protobuf.ByteString
      getLastNameBytes();

  /**
   * <code>string companyPhoneNumber = 5;</code>
   */
  java.lang.String getCompanyPhoneNumber();
  /**
   * <code>string companyPhoneNumber = 5;</code>
   */
  com.google.protobuf.ByteString
      getCompanyPhoneNumberBytes();

  /**
   * <code>string ownPhoneNumber = 6;</code>
   */
  java.lang.String getOwnPhoneNumber();
  /**
   * <code>string ownPhoneNumber = 6;</code>
   */
  com.google.protobuf.ByteString
      getOwnPhoneNumberBytes();

  /**
   * <code>string rol = 7;</code>
   */
  java.lang.String getRol();
  /**
   * <code>string rol = 7;</code>
   */
  com.google.protobuf.ByteString
      getRolBytes();

  /**
   * <code>string uuid = 8;</code>
   */
  java.lang.String getUuid();
  /**
   * <code>string uuid = 8;</code>
   */
  com.google.protobuf.ByteString
      getUuidBytes();
}
