package com.dorvario.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 현재 로그인된 계정의 워크스페이스 정보를 담는다.
 * </pre>
 *
 * Protobuf type {@code CurrentWorkspacePref}
 */
public final class CurrentWorkspacePref extends
        com.google.protobuf.GeneratedMessageLite<
                CurrentWorkspacePref, CurrentWorkspacePref.Builder> implements
        // @@protoc_insertion_point(message_implements:CurrentWorkspacePref)
        CurrentWorkspacePrefOrBuilder {
    private CurrentWorkspacePref() {
        name_ = "";
        domain_ = "";
        phoneNumber_ = "";
        city_ = "";
        createdAt_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
        return id_;
    }
    /**
     * <code>int32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {

        id_ = value;
    }
    /**
     * <code>int32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        java.util.Objects.requireNonNull(value);

        name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    public static final int DOMAIN_FIELD_NUMBER = 3;
    private String domain_;
    /**
     * <code>string domain = 3;</code>
     * @return The domain.
     */
    @Override
    public String getDomain() {
        return domain_;
    }
    /**
     * <code>string domain = 3;</code>
     * @return The bytes for domain.
     */
    @Override
    public com.google.protobuf.ByteString
    getDomainBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(domain_);
    }
    /**
     * <code>string domain = 3;</code>
     * @param value The domain to set.
     */
    private void setDomain(
            String value) {
        java.util.Objects.requireNonNull(value);

        domain_ = value;
    }
    /**
     * <code>string domain = 3;</code>
     */
    private void clearDomain() {

        domain_ = getDefaultInstance().getDomain();
    }
    /**
     * <code>string domain = 3;</code>
     * @param value The bytes for domain to set.
     */
    private void setDomainBytes(
            com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        domain_ = value.toStringUtf8();
    }

    public static final int PHONENUMBER_FIELD_NUMBER = 4;
    private String phoneNumber_;
    /**
     * <code>string phoneNumber = 4;</code>
     * @return The phoneNumber.
     */
    @Override
    public String getPhoneNumber() {
        return phoneNumber_;
    }
    /**
     * <code>string phoneNumber = 4;</code>
     * @return The bytes for phoneNumber.
     */
    @Override
    public com.google.protobuf.ByteString
    getPhoneNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
    }
    /**
     * <code>string phoneNumber = 4;</code>
     * @param value The phoneNumber to set.
     */
    private void setPhoneNumber(
            String value) {
        java.util.Objects.requireNonNull(value);

        phoneNumber_ = value;
    }
    /**
     * <code>string phoneNumber = 4;</code>
     */
    private void clearPhoneNumber() {

        phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }
    /**
     * <code>string phoneNumber = 4;</code>
     * @param value The bytes for phoneNumber to set.
     */
    private void setPhoneNumberBytes(
            com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        phoneNumber_ = value.toStringUtf8();
    }

    public static final int CITY_FIELD_NUMBER = 5;
    private String city_;
    /**
     * <code>string city = 5;</code>
     * @return The city.
     */
    @Override
    public String getCity() {
        return city_;
    }
    /**
     * <code>string city = 5;</code>
     * @return The bytes for city.
     */
    @Override
    public com.google.protobuf.ByteString
    getCityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    /**
     * <code>string city = 5;</code>
     * @param value The city to set.
     */
    private void setCity(
            String value) {
        java.util.Objects.requireNonNull(value);

        city_ = value;
    }
    /**
     * <code>string city = 5;</code>
     */
    private void clearCity() {

        city_ = getDefaultInstance().getCity();
    }
    /**
     * <code>string city = 5;</code>
     * @param value The bytes for city to set.
     */
    private void setCityBytes(
            com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        city_ = value.toStringUtf8();
    }

    public static final int CREATEDAT_FIELD_NUMBER = 6;
    private String createdAt_;
    /**
     * <code>string createdAt = 6;</code>
     * @return The createdAt.
     */
    @Override
    public String getCreatedAt() {
        return createdAt_;
    }
    /**
     * <code>string createdAt = 6;</code>
     * @return The bytes for createdAt.
     */
    @Override
    public com.google.protobuf.ByteString
    getCreatedAtBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(createdAt_);
    }
    /**
     * <code>string createdAt = 6;</code>
     * @param value The createdAt to set.
     */
    private void setCreatedAt(
            String value) {
        java.util.Objects.requireNonNull(value);

        createdAt_ = value;
    }
    /**
     * <code>string createdAt = 6;</code>
     */
    private void clearCreatedAt() {

        createdAt_ = getDefaultInstance().getCreatedAt();
    }
    /**
     * <code>string createdAt = 6;</code>
     * @param value The bytes for createdAt to set.
     */
    private void setCreatedAtBytes(
            com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        createdAt_ = value.toStringUtf8();
    }

    public static CurrentWorkspacePref parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CurrentWorkspacePref parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrentWorkspacePref parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CurrentWorkspacePref parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrentWorkspacePref parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CurrentWorkspacePref parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CurrentWorkspacePref parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CurrentWorkspacePref parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CurrentWorkspacePref parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CurrentWorkspacePref parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CurrentWorkspacePref parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CurrentWorkspacePref parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CurrentWorkspacePref prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 현재 로그인된 계정의 워크스페이스 정보를 담는다.
     * </pre>
     *
     * Protobuf type {@code CurrentWorkspacePref}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CurrentWorkspacePref, Builder> implements
            // @@protoc_insertion_point(builder_implements:CurrentWorkspacePref)
            CurrentWorkspacePrefOrBuilder {
        // Construct using CurrentWorkspacePref.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int32 id = 1;</code>
         * @return The id.
         */
        @Override
        public int getId() {
            return instance.getId();
        }
        /**
         * <code>int32 id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>int32 id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string name = 2;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 2;</code>
         * @return The bytes for name.
         */
        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 2;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string name = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>string name = 2;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>string domain = 3;</code>
         * @return The domain.
         */
        @Override
        public String getDomain() {
            return instance.getDomain();
        }
        /**
         * <code>string domain = 3;</code>
         * @return The bytes for domain.
         */
        @Override
        public com.google.protobuf.ByteString
        getDomainBytes() {
            return instance.getDomainBytes();
        }
        /**
         * <code>string domain = 3;</code>
         * @param value The domain to set.
         * @return This builder for chaining.
         */
        public Builder setDomain(
                String value) {
            copyOnWrite();
            instance.setDomain(value);
            return this;
        }
        /**
         * <code>string domain = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearDomain() {
            copyOnWrite();
            instance.clearDomain();
            return this;
        }
        /**
         * <code>string domain = 3;</code>
         * @param value The bytes for domain to set.
         * @return This builder for chaining.
         */
        public Builder setDomainBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDomainBytes(value);
            return this;
        }

        /**
         * <code>string phoneNumber = 4;</code>
         * @return The phoneNumber.
         */
        @Override
        public String getPhoneNumber() {
            return instance.getPhoneNumber();
        }
        /**
         * <code>string phoneNumber = 4;</code>
         * @return The bytes for phoneNumber.
         */
        @Override
        public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
            return instance.getPhoneNumberBytes();
        }
        /**
         * <code>string phoneNumber = 4;</code>
         * @param value The phoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneNumber(
                String value) {
            copyOnWrite();
            instance.setPhoneNumber(value);
            return this;
        }
        /**
         * <code>string phoneNumber = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoneNumber() {
            copyOnWrite();
            instance.clearPhoneNumber();
            return this;
        }
        /**
         * <code>string phoneNumber = 4;</code>
         * @param value The bytes for phoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneNumberBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPhoneNumberBytes(value);
            return this;
        }

        /**
         * <code>string city = 5;</code>
         * @return The city.
         */
        @Override
        public String getCity() {
            return instance.getCity();
        }
        /**
         * <code>string city = 5;</code>
         * @return The bytes for city.
         */
        @Override
        public com.google.protobuf.ByteString
        getCityBytes() {
            return instance.getCityBytes();
        }
        /**
         * <code>string city = 5;</code>
         * @param value The city to set.
         * @return This builder for chaining.
         */
        public Builder setCity(
                String value) {
            copyOnWrite();
            instance.setCity(value);
            return this;
        }
        /**
         * <code>string city = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearCity() {
            copyOnWrite();
            instance.clearCity();
            return this;
        }
        /**
         * <code>string city = 5;</code>
         * @param value The bytes for city to set.
         * @return This builder for chaining.
         */
        public Builder setCityBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCityBytes(value);
            return this;
        }

        /**
         * <code>string createdAt = 6;</code>
         * @return The createdAt.
         */
        @Override
        public String getCreatedAt() {
            return instance.getCreatedAt();
        }
        /**
         * <code>string createdAt = 6;</code>
         * @return The bytes for createdAt.
         */
        @Override
        public com.google.protobuf.ByteString
        getCreatedAtBytes() {
            return instance.getCreatedAtBytes();
        }
        /**
         * <code>string createdAt = 6;</code>
         * @param value The createdAt to set.
         * @return This builder for chaining.
         */
        public Builder setCreatedAt(
                String value) {
            copyOnWrite();
            instance.setCreatedAt(value);
            return this;
        }
        /**
         * <code>string createdAt = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearCreatedAt() {
            copyOnWrite();
            instance.clearCreatedAt();
            return this;
        }
        /**
         * <code>string createdAt = 6;</code>
         * @param value The bytes for createdAt to set.
         * @return This builder for chaining.
         */
        public Builder setCreatedAtBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCreatedAtBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:CurrentWorkspacePref)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CurrentWorkspacePref();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "name_",
                        "domain_",
                        "phoneNumber_",
                        "city_",
                        "createdAt_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208"
                                + "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CurrentWorkspacePref> parser = PARSER;
                if (parser == null) {
                    synchronized (CurrentWorkspacePref.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CurrentWorkspacePref>(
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


    // @@protoc_insertion_point(class_scope:CurrentWorkspacePref)
    private static final CurrentWorkspacePref DEFAULT_INSTANCE;
    static {
        CurrentWorkspacePref defaultInstance = new CurrentWorkspacePref();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CurrentWorkspacePref.class, defaultInstance);
    }

    public static CurrentWorkspacePref getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CurrentWorkspacePref> PARSER;

    public static com.google.protobuf.Parser<CurrentWorkspacePref> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
