package com.dorvario.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 방 참가시 입력되는 stream setting 정보를 담는다.
 * </pre>
 *
 * Protobuf type {@code JoinSettingStreamPref}
 */
public final class JoinSettingStreamPref extends
        com.google.protobuf.GeneratedMessageLite<
                JoinSettingStreamPref, JoinSettingStreamPref.Builder> implements
        // @@protoc_insertion_point(message_implements:JoinSettingStreamPref)
        JoinSettingStreamPrefOrBuilder {
    private JoinSettingStreamPref() {
    }

    public static final int ISFRONTCAMERA_FIELD_NUMBER = 1;
    private boolean isFrontCamera_;
    /**
     * <pre>
     * 전면 카메라 사용 여부
     * </pre>
     *
     * <code>bool isFrontCamera = 1;</code>
     * @return The isFrontCamera.
     */
    @Override
    public boolean getIsFrontCamera() {
        return isFrontCamera_;
    }
    /**
     * <pre>
     * 전면 카메라 사용 여부
     * </pre>
     *
     * <code>bool isFrontCamera = 1;</code>
     * @param value The isFrontCamera to set.
     */
    private void setIsFrontCamera(boolean value) {

        isFrontCamera_ = value;
    }
    /**
     * <pre>
     * 전면 카메라 사용 여부
     * </pre>
     *
     * <code>bool isFrontCamera = 1;</code>
     */
    private void clearIsFrontCamera() {

        isFrontCamera_ = false;
    }

    public static final int ISENABLEVIDEO_FIELD_NUMBER = 2;
    private boolean isEnableVideo_;

    /**
     * <pre>
     * 카메라 영상 사용 여부
     * </pre>
     *
     * <code>bool isEnableVideo = 2;</code>
     * @return The isEnableVideo.
     */
    @Override
    public boolean getIsEnableVideo() {
        return isEnableVideo_;
    }
    /**
     * <pre>
     * 카메라 영상 사용 여부
     * </pre>
     *
     * <code>bool isEnableVideo = 2;</code>
     * @param value The isEnableVideo to set.
     */
    private void setIsEnableVideo(boolean value) {

        isEnableVideo_ = value;
    }
    /**
     * <pre>
     * 카메라 영상 사용 여부
     * </pre>
     *
     * <code>bool isEnableVideo = 2;</code>
     */
    private void clearIsEnableVideo() {

        isEnableVideo_ = false;
    }

    public static final int ISENABLEAUDIO_FIELD_NUMBER = 3;
    private boolean isEnableAudio_;
    /**
     * <pre>
     * 사운드 사용 여부
     * </pre>
     *
     * <code>bool isEnableAudio = 3;</code>
     * @return The isEnableAudio.
     */
    @Override
    public boolean getIsEnableAudio() {
        return isEnableAudio_;
    }
    /**
     * <pre>
     * 사운드 사용 여부
     * </pre>
     *
     * <code>bool isEnableAudio = 3;</code>
     * @param value The isEnableAudio to set.
     */
    private void setIsEnableAudio(boolean value) {

        isEnableAudio_ = value;
    }
    /**
     * <pre>
     * 사운드 사용 여부
     * </pre>
     *
     * <code>bool isEnableAudio = 3;</code>
     */
    private void clearIsEnableAudio() {

        isEnableAudio_ = false;
    }

    public static JoinSettingStreamPref parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static JoinSettingStreamPref parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JoinSettingStreamPref parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static JoinSettingStreamPref parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JoinSettingStreamPref parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static JoinSettingStreamPref parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static JoinSettingStreamPref parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static JoinSettingStreamPref parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JoinSettingStreamPref parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static JoinSettingStreamPref parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static JoinSettingStreamPref parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static JoinSettingStreamPref parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(JoinSettingStreamPref prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 방 참가시 입력되는 stream setting 정보를 담는다.
     * </pre>
     *
     * Protobuf type {@code JoinSettingStreamPref}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    JoinSettingStreamPref, Builder> implements
            // @@protoc_insertion_point(builder_implements:JoinSettingStreamPref)
            JoinSettingStreamPrefOrBuilder {
        // Construct using JoinSettingStreamPref.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 전면 카메라 사용 여부
         * </pre>
         *
         * <code>bool isFrontCamera = 1;</code>
         * @return The isFrontCamera.
         */
        @Override
        public boolean getIsFrontCamera() {
            return instance.getIsFrontCamera();
        }
        /**
         * <pre>
         * 전면 카메라 사용 여부
         * </pre>
         *
         * <code>bool isFrontCamera = 1;</code>
         * @param value The isFrontCamera to set.
         * @return This builder for chaining.
         */
        public Builder setIsFrontCamera(boolean value) {
            copyOnWrite();
            instance.setIsFrontCamera(value);
            return this;
        }
        /**
         * <pre>
         * 전면 카메라 사용 여부
         * </pre>
         *
         * <code>bool isFrontCamera = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsFrontCamera() {
            copyOnWrite();
            instance.clearIsFrontCamera();
            return this;
        }

        /**
         * <pre>
         * 카메라 영상 사용 여부
         * </pre>
         *
         * <code>bool isEnableVideo = 2;</code>
         * @return The isEnableVideo.
         */
        @Override
        public boolean getIsEnableVideo() {
            return instance.getIsEnableVideo();
        }
        /**
         * <pre>
         * 카메라 영상 사용 여부
         * </pre>
         *
         * <code>bool isEnableVideo = 2;</code>
         * @param value The isEnableVideo to set.
         * @return This builder for chaining.
         */
        public Builder setIsEnableVideo(boolean value) {
            copyOnWrite();
            instance.setIsEnableVideo(value);
            return this;
        }
        /**
         * <pre>
         * 카메라 영상 사용 여부
         * </pre>
         *
         * <code>bool isEnableVideo = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsEnableVideo() {
            copyOnWrite();
            instance.clearIsEnableVideo();
            return this;
        }

        /**
         * <pre>
         * 사운드 사용 여부
         * </pre>
         *
         * <code>bool isEnableAudio = 3;</code>
         * @return The isEnableAudio.
         */
        @Override
        public boolean getIsEnableAudio() {
            return instance.getIsEnableAudio();
        }
        /**
         * <pre>
         * 사운드 사용 여부
         * </pre>
         *
         * <code>bool isEnableAudio = 3;</code>
         * @param value The isEnableAudio to set.
         * @return This builder for chaining.
         */
        public Builder setIsEnableAudio(boolean value) {
            copyOnWrite();
            instance.setIsEnableAudio(value);
            return this;
        }
        /**
         * <pre>
         * 사운드 사용 여부
         * </pre>
         *
         * <code>bool isEnableAudio = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsEnableAudio() {
            copyOnWrite();
            instance.clearIsEnableAudio();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:JoinSettingStreamPref)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new JoinSettingStreamPref();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "isFrontCamera_",
                        "isEnableVideo_",
                        "isEnableAudio_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002"
                                + "\u0007\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<JoinSettingStreamPref> parser = PARSER;
                if (parser == null) {
                    synchronized (JoinSettingStreamPref.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<JoinSettingStreamPref>(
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


    // @@protoc_insertion_point(class_scope:JoinSettingStreamPref)
    private static final JoinSettingStreamPref DEFAULT_INSTANCE;
    static {
        JoinSettingStreamPref defaultInstance = new JoinSettingStreamPref();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                JoinSettingStreamPref.class, defaultInstance);
    }

    public static JoinSettingStreamPref getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<JoinSettingStreamPref> PARSER;

    public static com.google.protobuf.Parser<JoinSettingStreamPref> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
