package com.dorvario.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * <pre>
 * 현재 워크스페이스 커버 사진  PREFERANCE
 * </pre>
 *
 * Protobuf type {@code com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref}
 */
public final class CurrentWorkspaceCoverPhotoPref extends
        GeneratedMessageLite<CurrentWorkspaceCoverPhotoPref,
                CurrentWorkspaceCoverPhotoPref.Builder> implements
        // @@protoc_insertion_point(message_implements:com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref)
        CurrentWorkspaceCoverPhotoPrefOrBuilder {
    /**
     * Field number for the "m_" field.
     */
    public static final int M_FIELD_NUMBER = 1;
    /**
     * Field number for the "s_" field.
     */
    public static final int S_FIELD_NUMBER = 2;
    /**
     * Field number for the "l_" field.
     */
    public static final int L_FIELD_NUMBER = 3;
    /**
     * Field number for the "xl_" field.
     */
    public static final int XL_FIELD_NUMBER = 4;
    private static final CurrentWorkspaceCoverPhotoPref DEFAULT_INSTANCE;
    private static volatile Parser<CurrentWorkspaceCoverPhotoPref> PARSER;
    private String m_ = "";
    private String s_ = "";
    private String l_ = "";
    private String xl_ = "";

    static {
        DEFAULT_INSTANCE = new CurrentWorkspaceCoverPhotoPref();
        GeneratedMessageLite.registerDefaultInstance(CurrentWorkspaceCoverPhotoPref.class, DEFAULT_INSTANCE);
    }

    private CurrentWorkspaceCoverPhotoPref() {
    }

    public static CurrentWorkspaceCoverPhotoPref getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CurrentWorkspaceCoverPhotoPref> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<CurrentWorkspaceCoverPhotoPref, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref)
            CurrentWorkspaceCoverPhotoPrefOrBuilder {
        // Construct using com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getM() {
            return instance.getM();
        }

        @Override
        public ByteString getMBytes() {
            return instance.getMBytes();
        }

        /**
         * <code>string m_ = 1;</code>
         *
         * @param value The m to set.
         * @return This builder for chaining.
         */
        public Builder setM(String value) {
            copyOnWrite();
            instance.setM(value);
            return this;
        }

        /**
         * <code>string m_ = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearM() {
            copyOnWrite();
            instance.clearM();
            return this;
        }

        /**
         * <code>string m_ = 1;</code>
         *
         * @param value The bytes for m to set.
         * @return This builder for chaining.
         */
        public Builder setMBytes(ByteString value) {
            copyOnWrite();
            instance.setMBytes(value);
            return this;
        }

        @Override
        public String getS() {
            return instance.getS();
        }

        @Override
        public ByteString getSBytes() {
            return instance.getSBytes();
        }

        /**
         * <code>string s_ = 2;</code>
         *
         * @param value The s to set.
         * @return This builder for chaining.
         */
        public Builder setS(String value) {
            copyOnWrite();
            instance.setS(value);
            return this;
        }

        /**
         * <code>string s_ = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearS() {
            copyOnWrite();
            instance.clearS();
            return this;
        }

        /**
         * <code>string s_ = 2;</code>
         *
         * @param value The bytes for s to set.
         * @return This builder for chaining.
         */
        public Builder setSBytes(ByteString value) {
            copyOnWrite();
            instance.setSBytes(value);
            return this;
        }

        @Override
        public String getL() {
            return instance.getL();
        }

        @Override
        public ByteString getLBytes() {
            return instance.getLBytes();
        }

        /**
         * <code>string l_ = 3;</code>
         *
         * @param value The l to set.
         * @return This builder for chaining.
         */
        public Builder setL(String value) {
            copyOnWrite();
            instance.setL(value);
            return this;
        }

        /**
         * <code>string l_ = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearL() {
            copyOnWrite();
            instance.clearL();
            return this;
        }

        /**
         * <code>string l_ = 3;</code>
         *
         * @param value The bytes for l to set.
         * @return This builder for chaining.
         */
        public Builder setLBytes(ByteString value) {
            copyOnWrite();
            instance.setLBytes(value);
            return this;
        }

        @Override
        public String getXl() {
            return instance.getXl();
        }

        @Override
        public ByteString getXlBytes() {
            return instance.getXlBytes();
        }

        /**
         * <code>string xl_ = 4;</code>
         *
         * @param value The xl to set.
         * @return This builder for chaining.
         */
        public Builder setXl(String value) {
            copyOnWrite();
            instance.setXl(value);
            return this;
        }

        /**
         * <code>string xl_ = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearXl() {
            copyOnWrite();
            instance.clearXl();
            return this;
        }

        /**
         * <code>string xl_ = 4;</code>
         *
         * @param value The bytes for xl to set.
         * @return This builder for chaining.
         */
        public Builder setXlBytes(ByteString value) {
            copyOnWrite();
            instance.setXlBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CurrentWorkspaceCoverPhotoPref();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "m_",
                        "s_",
                        "l_",
                        "xl_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CurrentWorkspaceCoverPhotoPref> parser = PARSER;
                if (parser == null) {
                    synchronized (CurrentWorkspaceCoverPhotoPref.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CurrentWorkspaceCoverPhotoPref>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * <code>string m_ = 1;</code>
     *
     * @return The m.
     */
    @Override
    public String getM() {
        return m_;
    }

    /**
     * <code>string m_ = 1;</code>
     *
     * @return The bytes for m.
     */
    @Override
    public ByteString
    getMBytes() {
        return ByteString.copyFromUtf8(m_);
    }

    /**
     * <code>string m_ = 1;</code>
     *
     * @param value The m to set.
     */
    private void setM(
            String value) {
        Objects.requireNonNull(value);
        m_ = value;
    }

    /**
     * <code>string m_ = 1;</code>
     */
    private void clearM() {

        m_ = getDefaultInstance().getM();
    }

    /**
     * <code>string m_ = 1;</code>
     *
     * @param value The bytes for m to set.
     */
    private void setMBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        m_ = value.toStringUtf8();

    }

    /**
     * <code>string s_ = 2;</code>
     *
     * @return The s.
     */
    @Override
    public String getS() {
        return s_;
    }

    /**
     * <code>string s_ = 2;</code>
     *
     * @return The bytes for s.
     */
    @Override
    public ByteString
    getSBytes() {
        return ByteString.copyFromUtf8(s_);
    }

    /**
     * <code>string s_ = 2;</code>
     *
     * @param value The s to set.
     */
    private void setS(
            String value) {
        Objects.requireNonNull(value);
        s_ = value;
    }

    /**
     * <code>string s_ = 2;</code>
     */
    private void clearS() {

        s_ = getDefaultInstance().getS();
    }

    /**
     * <code>string s_ = 2;</code>
     *
     * @param value The bytes for s to set.
     */
    private void setSBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        s_ = value.toStringUtf8();

    }

    /**
     * <code>string l_ = 3;</code>
     *
     * @return The l.
     */
    @Override
    public String getL() {
        return l_;
    }

    /**
     * <code>string l_ = 3;</code>
     *
     * @return The bytes for l.
     */
    @Override
    public ByteString
    getLBytes() {
        return ByteString.copyFromUtf8(l_);
    }

    /**
     * <code>string l_ = 3;</code>
     *
     * @param value The l to set.
     */
    private void setL(
            String value) {
        Objects.requireNonNull(value);
        l_ = value;
    }

    /**
     * <code>string l_ = 3;</code>
     */
    private void clearL() {

        l_ = getDefaultInstance().getL();
    }

    /**
     * <code>string l_ = 3;</code>
     *
     * @param value The bytes for l to set.
     */
    private void setLBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        l_ = value.toStringUtf8();

    }

    /**
     * <code>string xl_ = 4;</code>
     *
     * @return The xl.
     */
    @Override
    public String getXl() {
        return xl_;
    }

    /**
     * <code>string xl_ = 4;</code>
     *
     * @return The bytes for xl.
     */
    @Override
    public ByteString
    getXlBytes() {
        return ByteString.copyFromUtf8(xl_);
    }

    /**
     * <code>string xl_ = 4;</code>
     *
     * @param value The xl to set.
     */
    private void setXl(
            String value) {
        Objects.requireNonNull(value);
        xl_ = value;
    }

    /**
     * <code>string xl_ = 4;</code>
     */
    private void clearXl() {

        xl_ = getDefaultInstance().getXl();
    }

    /**
     * <code>string xl_ = 4;</code>
     *
     * @param value The bytes for xl to set.
     */
    private void setXlBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        xl_ = value.toStringUtf8();

    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrentWorkspaceCoverPhotoPref parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentWorkspaceCoverPhotoPref parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentWorkspaceCoverPhotoPref parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrentWorkspaceCoverPhotoPref.Builder newBuilder() {
        return (CurrentWorkspaceCoverPhotoPref.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CurrentWorkspaceCoverPhotoPref.Builder newBuilder(CurrentWorkspaceCoverPhotoPref prototype) {
        return (CurrentWorkspaceCoverPhotoPref.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
