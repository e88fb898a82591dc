/*
 * Models changes to a stream's members as a closed set of cases and maps each one to its
 * domain-layer counterpart. Existing carries a whole list while the other cases carry a single
 * member, and the mapping keeps that shape, converting each member with its own toEntity.
 */
package com.dorvario.data.storage.team.stream.member.entity

import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.toEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberChangeEventEntity

/**
 * Only these four subclasses exist, so code matching on this type can cover every case.
 */
sealed class TeamStreamMemberChangeEvent {

    data class Connect(
        val member: TeamMemberStreamParamsEvent
    ) : TeamStreamMemberChangeEvent()

    data class Invited(
        val member: TeamMemberStreamParamsEvent
    ) : TeamStreamMemberChangeEvent()

    data class Existing(
        val memberList: List<TeamMemberStreamParamsEvent>
    ) : TeamStreamMemberChangeEvent()

    data class Disconnect(
        val member: TeamMemberStreamParamsEvent
    ) : TeamStreamMemberChangeEvent()
}

/**
 * The when is used as an expression over a sealed class, so it must stay exhaustive: a new
 * subclass will not compile until a branch for it is added here.
 */
fun TeamStreamMemberChangeEvent.toEntity(): TeamStreamMemberChangeEventEntity =
    when (this) {
        is TeamStreamMemberChangeEvent.Connect -> TeamStreamMemberChangeEventEntity.Connect(
            member = this.member.toEntity()
        )

        is TeamStreamMemberChangeEvent.Invited -> TeamStreamMemberChangeEventEntity.Invited(
            member = this.member.toEntity()
        )

        is TeamStreamMemberChangeEvent.Existing -> TeamStreamMemberChangeEventEntity.Existing(
            memberList = this.memberList.map { it.toEntity() }
        )

        is TeamStreamMemberChangeEvent.Disconnect -> TeamStreamMemberChangeEventEntity.Disconnect(
            member = this.member.toEntity()
        )
    }
