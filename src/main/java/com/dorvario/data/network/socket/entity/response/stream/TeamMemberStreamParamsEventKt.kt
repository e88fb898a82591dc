/*
 * Maps the socket event to its domain entity. It copies userId, cam and mic and turns the
 * callStatus and streamType strings into enum values through GetEnumType. For events decoded by
 * the adapter, streamType is the default USER type string.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.stream.TeamCallStatusTypeEnum
import com.dorvario.domain.type.stream.TeamStreamTypeEnum

fun TeamMemberStreamParamsEvent.toEntity(): TeamStreamMemberParamsEventEntity {
    return TeamStreamMemberParamsEventEntity(
        userId          = userId,
        cam             = cam,
        mic             = mic,
        callStatus      = GetEnumType.getType<TeamCallStatusTypeEnum>(callStatus),
        streamType      = GetEnumType.getType<TeamStreamTypeEnum>(streamType)
    )
}
