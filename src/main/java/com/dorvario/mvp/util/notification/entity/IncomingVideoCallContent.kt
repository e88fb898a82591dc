/*
 * Chat id payload for an incoming video call; the String extension parses JSON into it, or yields
 * null on blank or bad input.
 */
package com.dorvario.mvp.util.notification.entity

import com.dorvario.mvp.util.notification.helper.MoshiHelper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncomingVideoCallContent(
    val chatId: Int,
)

fun String?.toIncomingVideoCallContent(): IncomingVideoCallContent? {
    return MoshiHelper.fromJson(this, IncomingVideoCallContent::class.java)
}
