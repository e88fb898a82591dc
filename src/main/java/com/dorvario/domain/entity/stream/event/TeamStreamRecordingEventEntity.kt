package com.dorvario.domain.entity.stream.event

/**
 * 녹화 시작/종료 이벤트 엔터티 모델
 */
data class TeamStreamRecordingEventEntity(
    val userId: Int,
    val chatId: Int,
    val time: Long,
    val isStart: Boolean
)
