/*
 * Fields shared by team chat messages; the user and system message classes both implement it.
 */
package com.dorvario.domain.entity.chat.team.message

sealed interface TeamChatCommonMessageEntity {
    val id:Int
    val chatId:Int
    val text:String
    val createdAt:Long
}
