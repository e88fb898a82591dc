/*
 * Serializable launch parameters for a team chat: an existing thread id, or a chat name with a
 * message id.
 */
package com.dorvario.teams.util.params

import java.io.Serializable

sealed interface TeamChatInitParams : Serializable {
    data class OpenThread(val threadId: Int) : TeamChatInitParams
    data class CreateThread(val chatName: String, val messageId: Int) : TeamChatInitParams
}
