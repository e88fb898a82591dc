/*
 * Builds a flat list-row model for a team chat from a ChatEntity and the current user's id.
 * fromChatEntity copies the chat's fields and derives the last-message preview through
 * getMessageText, isMyChat for SELF chats, and isOnline from the other member of a DIRECT chat.
 * getMessageText picks the text, an attachment count or a placeholder, then prefixes the sender's
 * name in GENERAL chats.
 */
package com.dorvario.domain.entity.chat.team

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

data class TeamChatEntity(
    val id: Int,
    val avatar: String?,
    val name: String,
    val type: TeamChatTypeEnum,
    val lastMessage: String,
    val timeSend: Long?,
    val unreadCount: Int,
    val isMyChat: Boolean,
    val isAdmin: Boolean,
    val isOnline: Boolean,
    val isHidden: Boolean
) {
    companion object {
        private const val EMPTY_MESSAGE_TEXT = "No messages yet"
        private const val ONE_ATTACHMENT_TEXT = "Attachment"
        private const val SEVERAL_ATTACHMENTS_TEXT = "Attachments"
        private const val ONE_ATTACHMENT_COUNT = 1
        private const val EMPTY_ATTACHMENT = 0

        /**
         * myId is used only to find the other participant for the online flag; timeSend stays null
         * when the chat has no last message.
         */
        fun fromChatEntity(
            entity: ChatEntity,
            myId: Int
        ): TeamChatEntity {
            return TeamChatEntity(
                id = entity.id,
                avatar = entity.avatar,
                name = entity.name,
                type = entity.teamGroupType,
                lastMessage = getMessageText(
                    message = entity.lastMessage,
                    teamGroupType = entity.teamGroupType
                ),
                timeSend = entity.lastMessage?.createdAt,
                unreadCount = entity.unreadCount,
                isMyChat = entity.teamGroupType == TeamChatTypeEnum.SELF,
                isAdmin = entity.isAdmin,
                // In a direct chat the online flag reflects the other participant
                isOnline = entity.teamGroupType == TeamChatTypeEnum.DIRECT
                        && entity.users.firstOrNull { it.id != myId }?.status == TeamMemberStatusTypeEnum.ONLINE,
                isHidden = entity.isHidden
            )
        }

        private fun getMessageText(
            message: ChatMessageEntity?,
            teamGroupType: TeamChatTypeEnum
        ): String {
            // With no message the placeholder is returned before the GENERAL prefix step, so it
            // never gets a sender name.
            if (message == null) return EMPTY_MESSAGE_TEXT

            var messageText =
                if (message.text.isBlank()) {
                    // A null attachment list counts as zero.
                    val attachmentCount: Int = message.attachments?.size ?: EMPTY_ATTACHMENT
                    if (attachmentCount > EMPTY_ATTACHMENT)
                        // One attachment gives "1 Attachment", three give "3 Attachments"; blank
                        // text with zero attachments falls back to the placeholder.
                        if (attachmentCount == ONE_ATTACHMENT_COUNT)
                            "$attachmentCount $ONE_ATTACHMENT_TEXT" else
                            "$attachmentCount $SEVERAL_ATTACHMENTS_TEXT"
                    else EMPTY_MESSAGE_TEXT
                } else message.text

            if (teamGroupType == TeamChatTypeEnum.GENERAL) {
                // A message without a user still gets the prefix with an empty name, e.g. ":
                // hello".
                messageText = "${message.user?.fullName ?: ""}: $messageText"
            }

            return messageText
        }
    }
}
