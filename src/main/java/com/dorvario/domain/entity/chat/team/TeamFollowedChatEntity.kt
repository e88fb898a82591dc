/*
 * Holds a chat id together with whether that chat is followed.
 */
package com.dorvario.domain.entity.chat.team

data class TeamFollowedChatEntity(
    val id: Int,
    val followed: Boolean
)
