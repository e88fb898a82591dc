/*
 * Exposes two read-only streams: one of integer lists and one of per-chat stream invite events.
 */
package com.dorvario.data.storage.team.invite

import com.dorvario.data.storage.team.invite.entity.TeamStreamInviteEvent
import kotlinx.coroutines.flow.Flow

interface ITeamCurrentInviteStreamStorage {

    val teamCurrentRunStreamListFlow: Flow<List<Int>>

    val teamCurrentInviteStreamEventFlow: Flow<TeamStreamInviteEvent>


}
