package com.dorvario.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by CurrentWorkspaceCoverPhotoPref and its Builder, so either can be passed
 * where only m, s, l or xl are read. Each string getter has a Bytes twin giving its UTF-8
 * encoding.
 */
public interface CurrentWorkspaceCoverPhotoPrefOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref)
        MessageLiteOrBuilder {

    /**
     * <code>string m_ = 1;</code>
     * @return The m.
     */
    String getM();
    /**
     * <code>string m_ = 1;</code>
     * @return The bytes for m.
     */
    ByteString
    getMBytes();

    /**
     * <code>string s_ = 2;</code>
     * @return The s.
     */
    String getS();
    /**
     * <code>string s_ = 2;</code>
     * @return The bytes for s.
     */
    ByteString
    getSBytes();

    /**
     * <code>string l_ = 3;</code>
     * @return The l.
     */
    String getL();
    /**
     * <code>string l_ = 3;</code>
     * @return The bytes for l.
     */
    ByteString
    getLBytes();

    /**
     * <code>string xl_ = 4;</code>
     * @return The xl.
     */
    String getXl();
    /**
     * <code>string xl_ = 4;</code>
     * @return The bytes for xl.
     */
    ByteString
    getXlBytes();
}
