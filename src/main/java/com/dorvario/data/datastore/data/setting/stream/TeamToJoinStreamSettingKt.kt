/*
 * Maps the data-layer setting to the domain entity, copying the three flags by name unchanged.
 */
package com.dorvario.data.datastore.data.setting.stream

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity

fun TeamToJoinStreamSetting.toEntity(): TeamJoinToStreamSettingEntity =
    TeamJoinToStreamSettingEntity(
        isFrontCamera = isFrontCamera,
        isEnableVideo = isEnableVideo,
        isEnableAudio = isEnableAudio
    )
