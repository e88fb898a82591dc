/*
 * Chat id payload for a team new-message notification; its String extension parses JSON, yielding
 * null on blank or bad input.
 */
package com.dorvario.mvp.util.notification.entity

import com.dorvario.mvp.util.notification.helper.MoshiHelper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamNewMessageContent(
    val chatId: Int,
)

fun String?.toTeamNewMessageContent(): TeamNewMessageContent? {
    return MoshiHelper.fromJson(this, TeamNewMessageContent::class.java)
}
