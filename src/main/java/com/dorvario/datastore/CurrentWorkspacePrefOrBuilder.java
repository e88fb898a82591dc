package com.dorvario.datastore;

/**
 * Read-only view shared by CurrentWorkspacePref and its Builder, so callers can accept either.
 * String getters never return null: fields start as empty strings and setters reject null. Each
 * Bytes getter builds a fresh UTF-8 ByteString per call, so callers should cache it when reading
 * repeatedly.
 */
public interface CurrentWorkspacePrefOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    // @@protoc_insertion_point(interface_extends:CurrentWorkspacePref)

    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    int getId();

    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <code>string domain = 3;</code>
     * @return The domain.
     */
    String getDomain();
    /**
     * <code>string domain = 3;</code>
     * @return The bytes for domain.
     */
    com.google.protobuf.ByteString
    getDomainBytes();

    /**
     * <code>string phoneNumber = 4;</code>
     * @return The phoneNumber.
     */
    String getPhoneNumber();
    /**
     * <code>string phoneNumber = 4;</code>
     * @return The bytes for phoneNumber.
     */
    com.google.protobuf.ByteString
    getPhoneNumberBytes();

    /**
     * <code>string city = 5;</code>
     * @return The city.
     */
    String getCity();
    /**
     * <code>string city = 5;</code>
     * @return The bytes for city.
     */
    com.google.protobuf.ByteString
    getCityBytes();

    /**
     * <code>string createdAt = 6;</code>
     * @return The createdAt.
     */
    String getCreatedAt();
    /**
     * <code>string createdAt = 6;</code>
     * @return The bytes for createdAt.
     */
    com.google.protobuf.ByteString
    getCreatedAtBytes();
}
