package com.dorvario.domain.entity.stream.event

/**
 * 채팅방 업데이트 이벤트 엔터티 모델
 */
data class TeamStreamUpdateEventEntity(
    val chatId: Int,
    val isActiveCall: Boolean
)
