package com.dorvario.domain.entity.stream.event

import com.dorvario.domain.type.stream.TeamCallStatusTypeEnum
import com.dorvario.domain.type.stream.TeamStreamTypeEnum

/**
 * 멤버 통화 상태 Params 이벤트 엔터티 모델
 */
data class TeamStreamMemberParamsEventEntity(
    val userId: Int,
    val cam: Boolean,
    val mic: Boolean,
    val callStatus: TeamCallStatusTypeEnum,
    val streamType: TeamStreamTypeEnum
)
