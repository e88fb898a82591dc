package com.dorvario.datastore;

import java.util.Objects;

/**
 * Protobuf type {@code MyProfilePref}
 */
public  final class MyProfilePref extends
        com.google.protobuf.GeneratedMessageLite<
                MyProfilePref, MyProfilePref.Builder> implements
        // @@protoc_insertion_point(message_implements:MyProfilePref)
        MyProfilePrefOrBuilder {
  private MyProfilePref() {
    email_ = "";
    firstName_ = "";
    lastName_ = "";
    companyPhoneNumber_ = "";
    ownPhoneNumber_ = "";
    rol_ = "";
    uuid_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  /**
   * <code>int32 id = 1;</code>
   */
  @java.lang.Override
  public int getId() {
    return id_;
  }
  /**
   * <code>int32 id = 1;</code>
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

  public static final int EMAIL_FIELD_NUMBER = 2;
  private java.lang.String email_;
  /**
   * <code>string email = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getEmail() {
    return email_;
  }
  /**
   * <code>string email = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  /**
   * <code>string email = 2;</code>
   */
  private void setEmail(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    email_ = value;
  }
  /**
   * <code>string email = 2;</code>
   */
  private void clearEmail() {
    
    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <code>string email = 2;</code>
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();
    
  }

  public static final int FIRSTNAME_FIELD_NUMBER = 3;
  private java.lang.String firstName_;
  /**
   * <code>string firstName = 3;</code>
   */
  @java.lang.Override
  public java.lang.String getFirstName() {
    return firstName_;
  }
  /**
   * <code>string firstName = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFirstNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
  }
  /**
   * <code>string firstName = 3;</code>
   */
  private void setFirstName(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    firstName_ = value;
  }
  /**
   * <code>string firstName = 3;</code>
   */
  private void clearFirstName() {
    
    firstName_ = getDefaultInstance().getFirstName();
  }
  /**
   * <code>string firstName = 3;</code>
   */
  private void setFirstNameBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    firstName_ = value.toStringUtf8();
    
  }

  public static final int LASTNAME_FIELD_NUMBER = 4;
  private java.lang.String lastName_;
  /**
   * <code>string lastName = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getLastName() {
    return lastName_;
  }
  /**
   * <code>string lastName = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLastNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
  }
  /**
   * <code>string lastName = 4;</code>
   */
  private void setLastName(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    lastName_ = value;
  }
  /**
   * <code>string lastName = 4;</code>
   */
  private void clearLastName() {
    
    lastName_ = getDefaultInstance().getLastName();
  }
  /**
   * <code>string lastName = 4;</code>
   */
  private void setLastNameBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    lastName_ = value.toStringUtf8();
    
  }

  public static final int COMPANYPHONENUMBER_FIELD_NUMBER = 5;
  private java.lang.String companyPhoneNumber_;
  /**
   * <code>string companyPhoneNumber = 5;</code>
   */
  @java.lang.Override
  public java.lang.String getCompanyPhoneNumber() {
    return companyPhoneNumber_;
  }
  /**
   * <code>string companyPhoneNumber = 5;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCompanyPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(companyPhoneNumber_);
  }
  /**
   * <code>string companyPhoneNumber = 5;</code>
   */
  private void setCompanyPhoneNumber(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    companyPhoneNumber_ = value;
  }
  /**
   * <code>string companyPhoneNumber = 5;</code>
   */
  private void clearCompanyPhoneNumber() {
    
    companyPhoneNumber_ = getDefaultInstance().getCompanyPhoneNumber();
  }
  /**
   * <code>string companyPhoneNumber = 5;</code>
   */
  private void setCompanyPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    companyPhoneNumber_ = value.toStringUtf8();
    
  }

  public static final int OWNPHONENUMBER_FIELD_NUMBER = 6;
  private java.lang.String ownPhoneNumber_;
  /**
   * <code>string ownPhoneNumber = 6;</code>
   */
  @java.lang.Override
  public java.lang.String getOwnPhoneNumber() {
    return ownPhoneNumber_;
  }
  /**
   * <code>string ownPhoneNumber = 6;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOwnPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ownPhoneNumber_);
  }
  /**
   * <code>string ownPhoneNumber = 6;</code>
   */
  private void setOwnPhoneNumber(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    ownPhoneNumber_ = value;
  }
  /**
   * <code>string ownPhoneNumber = 6;</code>
   */
  private void clearOwnPhoneNumber() {
    
    ownPhoneNumber_ = getDefaultInstance().getOwnPhoneNumber();
  }
  /**
   * <code>string ownPhoneNumber = 6;</code>
   */
  private void setOwnPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    ownPhoneNumber_ = value.toStringUtf8();
    
  }

  public static final int ROL_FIELD_NUMBER = 7;
  private java.lang.String rol_;
  /**
   * <code>string rol = 7;</code>
   */
  @java.lang.Override
  public java.lang.String getRol() {
    return rol_;
  }
  /**
   * <code>string rol = 7;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRolBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(rol_);
  }
  /**
   * <code>string rol = 7;</code>
   */
  private void setRol(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    rol_ = value;
  }
  /**
   * <code>string rol = 7;</code>
   */
  private void clearRol() {
    
    rol_ = getDefaultInstance().getRol();
  }
  /**
   * <code>string rol = 7;</code>
   */
  private void setRolBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    rol_ = value.toStringUtf8();
    
  }

  public static final int UUID_FIELD_NUMBER = 8;
  private java.lang.String uuid_;
  /**
   * <code>string uuid = 8;</code>
   */
  @java.lang.Override
  public java.lang.String getUuid() {
    return uuid_;
  }
  /**
   * <code>string uuid = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUuidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  /**
   * <code>string uuid = 8;</code>
   */
  private void setUuid(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    uuid_ = value;
  }
  /**
   * <code>string uuid = 8;</code>
   */
  private void clearUuid() {
    
    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * <code>string uuid = 8;</code>
   */
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
    
  }

  public static MyProfilePref parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MyProfilePref parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MyProfilePref parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MyProfilePref parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MyProfilePref parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MyProfilePref parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MyProfilePref parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MyProfilePref parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MyProfilePref parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MyProfilePref parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MyProfilePref parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MyProfilePref parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MyProfilePref prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code MyProfilePref}
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  MyProfilePref, Builder> implements
          // @@protoc_insertion_point(builder_implements:MyProfilePref)
          MyProfilePrefOrBuilder {
    // Construct using MyProfilePref.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 id = 1;</code>
     */
    @java.lang.Override
    public int getId() {
      return instance.getId();
    }
    /**
     * <code>int32 id = 1;</code>
     */
    public Builder setId(int value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>int32 id = 1;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <code>string email = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 2;</code>
     */
    public Builder setEmail(
        java.lang.String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 2;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 2;</code>
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <code>string firstName = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getFirstName() {
      return instance.getFirstName();
    }
    /**
     * <code>string firstName = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirstNameBytes() {
      return instance.getFirstNameBytes();
    }
    /**
     * <code>string firstName = 3;</code>
     */
    public Builder setFirstName(
        java.lang.String value) {
      copyOnWrite();
      instance.setFirstName(value);
      return this;
    }
    /**
     * <code>string firstName = 3;</code>
     */
    public Builder clearFirstName() {
      copyOnWrite();
      instance.clearFirstName();
      return this;
    }
    /**
     * <code>string firstName = 3;</code>
     */
    public Builder setFirstNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirstNameBytes(value);
      return this;
    }

    /**
     * <code>string lastName = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getLastName() {
      return instance.getLastName();
    }
    /**
     * <code>string lastName = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLastNameBytes() {
      return instance.getLastNameBytes();
    }
    /**
     * <code>string lastName = 4;</code>
     */
    public Builder setLastName(
        java.lang.String value) {
      copyOnWrite();
      instance.setLastName(value);
      return this;
    }
    /**
     * <code>string lastName = 4;</code>
     */
    public Builder clearLastName() {
      copyOnWrite();
      instance.clearLastName();
      return this;
    }
    /**
     * <code>string lastName = 4;</code>
     */
    public Builder setLastNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastNameBytes(value);
      return this;
    }

    /**
     * <code>string companyPhoneNumber = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getCompanyPhoneNumber() {
      return instance.getCompanyPhoneNumber();
    }
    /**
     * <code>string companyPhoneNumber = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCompanyPhoneNumberBytes() {
      return instance.getCompanyPhoneNumberBytes();
    }
    /**
     * <code>string companyPhoneNumber = 5;</code>
     */
    public Builder setCompanyPhoneNumber(
        java.lang.String value) {
      copyOnWrite();
      instance.setCompanyPhoneNumber(value);
      return this;
    }
    /**
     * <code>string companyPhoneNumber = 5;</code>
     */
    public Builder clearCompanyPhoneNumber() {
      copyOnWrite();
      instance.clearCompanyPhoneNumber();
      return this;
    }
    /**
     * <code>string companyPhoneNumber = 5;</code>
     */
    public Builder setCompanyPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCompanyPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>string ownPhoneNumber = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getOwnPhoneNumber() {
      return instance.getOwnPhoneNumber();
    }
    /**
     * <code>string ownPhoneNumber = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOwnPhoneNumberBytes() {
      return instance.getOwnPhoneNumberBytes();
    }
    /**
     * <code>string ownPhoneNumber = 6;</code>
     */
    public Builder setOwnPhoneNumber(
        java.lang.String value) {
      copyOnWrite();
      instance.setOwnPhoneNumber(value);
      return this;
    }
    /**
     * <code>string ownPhoneNumber = 6;</code>
     */
    public Builder clearOwnPhoneNumber() {
      copyOnWrite();
      instance.clearOwnPhoneNumber();
      return this;
    }
    /**
     * <code>string ownPhoneNumber = 6;</code>
     */
    public Builder setOwnPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOwnPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>string rol = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getRol() {
      return instance.getRol();
    }
    /**
     * <code>string rol = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRolBytes() {
      return instance.getRolBytes();
    }
    /**
     * <code>string rol = 7;</code>
     */
    public Builder setRol(
        java.lang.String value) {
      copyOnWrite();
      instance.setRol(value);
      return this;
    }
    /**
     * <code>string rol = 7;</code>
     */
    public Builder clearRol() {
      copyOnWrite();
      instance.clearRol();
      return this;
    }
    /**
     * <code>string rol = 7;</code>
     */
    public Builder setRolBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRolBytes(value);
      return this;
    }

    /**
     * <code>string uuid = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return instance.getUuid();
    }
    /**
     * <code>string uuid = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return instance.getUuidBytes();
    }
    /**
     * <code>string uuid = 8;</code>
     */
    public Builder setUuid(
        java.lang.String value) {
      copyOnWrite();
      instance.setUuid(value);
      return this;
    }
    /**
     * <code>string uuid = 8;</code>
     */
    public Builder clearUuid() {
      copyOnWrite();
      instance.clearUuid();
      return this;
    }
    /**
     * <code>string uuid = 8;</code>
     */
    public Builder setUuidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUuidBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:MyProfilePref)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MyProfilePref();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "id_",
                "email_",
                "firstName_",
                "lastName_",
                "companyPhoneNumber_",
                "ownPhoneNumber_",
                "rol_",
                "uuid_",
        };
        java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003" +
                        "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MyProfilePref> parser = PARSER;
        if (parser == null) {
          synchronized (MyProfilePref.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<MyProfilePref>(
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

  // @@protoc_insertion_point(class_scope:MyProfilePref)
  private static final MyProfilePref DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MyProfilePref();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MyProfilePref.class, DEFAULT_INSTANCE);
  }

  public static MyProfilePref getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MyProfilePref> PARSER;

  public static com.google.protobuf.Parser<MyProfilePref> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
