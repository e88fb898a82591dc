package com.dorvario.datastore;

/**
 * Read-only view shared by JoinSettingStreamPref and its Builder. All three flags read false until
 * set, and again after clearing.
 */
public interface JoinSettingStreamPrefOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    // @@protoc_insertion_point(interface_extends:JoinSettingStreamPref)

    /**
     * <pre>
     * 전면 카메라 사용 여부
     * </pre>
     *
     * <code>bool isFrontCamera = 1;</code>
     * @return The isFrontCamera.
     */
    boolean getIsFrontCamera();

    /**
     * <pre>
     * 카메라 영상 사용 여부
     * </pre>
     *
     * <code>bool isEnableVideo = 2;</code>
     * @return The isEnableVideo.
     */
    boolean getIsEnableVideo();

    /**
     * <pre>
     * 사운드 사용 여부
     * </pre>
     *
     * <code>bool isEnableAudio = 3;</code>
     * @return The isEnableAudio.
     */
    boolean getIsEnableAudio();
}
