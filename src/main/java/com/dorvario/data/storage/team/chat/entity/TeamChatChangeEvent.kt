/*
 * Kinds of chat change, each paired with its string type tag.
 */
package com.dorvario.data.storage.team.chat.entity

enum class TeamChatChangeEvent(val type: String) {
    NEW("new"),
    UPDATE("update"),
    REMOVE("remove"),
    LEAVE("leave")
}
