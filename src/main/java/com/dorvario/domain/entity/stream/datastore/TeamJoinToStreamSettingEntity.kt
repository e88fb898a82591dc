/*
 * Three boolean flags for joining a team stream: front camera, video enabled, audio enabled.
 */
package com.dorvario.domain.entity.stream.datastore

data class TeamJoinToStreamSettingEntity(
    val isFrontCamera: Boolean,
    val isEnableVideo: Boolean,
    val isEnableAudio: Boolean,
)
