/*
 * Binds the three team chat message interfaces, one for the REST API and two for the socket, to
 * objects taken from the given scope. The objects are resolved when the module is constructed, so
 * the scope must be able to build them at that point. Each interface then keeps that fixed
 * instance.
 */
package com.dorvario.data.di

import com.dorvario.data.repository.team.chat.message.TeamChatMessageApiRepository
import com.dorvario.data.repository.team.chat.message.TeamChatMessageAttachmentSocketRepository
import com.dorvario.data.repository.team.chat.message.TeamChatMessageSocketRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageApiRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageAttachmentSocketRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageSocketRepository
import toothpick.Scope
import toothpick.config.Module

class TeamBaseModule(scope: Scope) : Module() {
    init {
        //team message api
        bind(ITeamChatMessageApiRepository::class.java)
            .toInstance(scope.getInstance(TeamChatMessageApiRepository::class.java))

        //team message socket
        bind(ITeamChatMessageSocketRepository::class.java)
            .toInstance(scope.getInstance(TeamChatMessageSocketRepository::class.java))

        bind(ITeamChatMessageAttachmentSocketRepository::class.java)
            .toInstance(scope.getInstance(TeamChatMessageAttachmentSocketRepository::class.java))
    }
}
