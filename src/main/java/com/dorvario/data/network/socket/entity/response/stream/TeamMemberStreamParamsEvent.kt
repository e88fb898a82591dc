/*
 * Moshi-decoded member state event; streamType is Transient, so JSON never sets it and it keeps
 * the USER type string.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamMemberStreamParamsEvent(
    val userId:         Int = -1,
    val cam:            Boolean = false,
    val mic:            Boolean = false,
    val callStatus:     String = "",
    @Transient
    val streamType:     String = TeamStreamTypeEnum.USER.type
)
