package com.dorvario.domain.entity.stream.event

/**
 * Sealed, so a when over these cases can omit else; adding a case breaks such whens.
 */
sealed class TeamStreamMemberChangeEventEntity {

    /**
     * 기존 스트림 만들어져 있는 채팅에 참여
     */
    data class Existing(
        val memberList: List<TeamStreamMemberParamsEventEntity>
    ) : TeamStreamMemberChangeEventEntity()

    /**
     * 스트림이 만들어진 이후 해당 스트림에 들어온 경우
     */
    data class Connect(
        val member: TeamStreamMemberParamsEventEntity
    ) : TeamStreamMemberChangeEventEntity()

    /**
     * Invitation only, kept apart from Connect.
     */
    data class Invited(
        val member : TeamStreamMemberParamsEventEntity
    ) : TeamStreamMemberChangeEventEntity()

    /**
     * Counterpart of Connect for a leaving member.
     */
    data class Disconnect(
        val member: TeamStreamMemberParamsEventEntity
    ) : TeamStreamMemberChangeEventEntity()
}
