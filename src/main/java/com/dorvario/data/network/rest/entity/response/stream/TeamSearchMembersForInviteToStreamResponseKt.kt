/*
 * Converts members from the REST search response into the socket event type used for stream
 * participant parameters.
 */
@file:JvmName("TeamSearchMembersForInviteToStreamResponseKt")

package com.dorvario.data.network.rest.entity.response.stream

import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent

/**
 * The arguments are passed by position, so their order must match the event constructor's
 * parameters.
 */
fun TeamSearchMembersForInviteToStreamResponse.Member.toTeamMemberStreamParamsEvent() =
    TeamMemberStreamParamsEvent(id, cam, mic, callStatus)
