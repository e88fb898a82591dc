/*
 * Epoxy controller that turns team chat list data into the chats screen's rows in a fixed order:
 * the general chat, a Thread row, then a DIRECT section and a GROUP section. Each section has a
 * header row with unread and stream indicators. When the filter is ALL or that section's type, the
 * section's chat rows follow the header. Clicks go back to the caller through the four constructor
 * lambdas, and every build recreates all rows from the data passed to setData.
 */
package com.dorvario.teams.adapters.teamchats

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.dateformat.DateFormat
import com.dorvario.dateformat.DateTypeFormat
import com.dorvario.domain.entity.chat.team.TeamChatEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.teams.R
import com.dorvario.teams.util.chat.helper.TeamChatListHelper
import com.dorvario.teams.util.chat.helper.TeamChatListHelper.FilterTypeChat

class TeamChatListController(
    private val onClickThreadChatType: () -> Unit,
    private val onClickTeamChatMember: (TeamChatEntity) -> Unit,
    private val onClickCreateChat: (TeamChatListHelper.FilterTypeChat) -> Unit,
    private val onClickExpandNarrow: (TeamChatListHelper.FilterTypeChat) -> Unit
) : TypedEpoxyController<TeamChatListHelper.TeamChatsListData>() {
    /**
     * Both thresholds are zero, so a chat counts as unread when its unreadCount is above zero.
     */
    private val ALL_CHAT_READ = 0
    private val ALL_MESSAGE_READ = 0

    override fun buildModels(data: TeamChatListHelper.TeamChatsListData?) {
        // Null data builds no models, so the list is empty.
        if (data == null) return

        fillGeneralChat(data.generalChat, data.chatWithStreamList)
        fillSimpleTypeChatItem("Thread")
        fillChatList(
            FilterTypeChat.DIRECT,
            data.filterTypeChat,
            data.directChatList,
            TeamChatTypeEnum.DIRECT,
            data.chatWithStreamList
        )
        fillChatList(
            FilterTypeChat.GROUP,
            data.filterTypeChat,
            data.groupChatList,
            TeamChatTypeEnum.GROUP,
            data.chatWithStreamList
        )
    }

    private fun fillSimpleTypeChatItem(title: String) {
        teamSimpleTypeChatListItem {
            // The title also serves as the model id, which keeps this row's id stable across
            // rebuilds.
            id(title)
            title(title)
            onClick { this@TeamChatListController.onClickThreadChatType() }
        }
    }

    private fun fillGeneralChat(
        chat: TeamChatEntity?,
        chatWithStreamList: List<Int>
    ) {
        fillChatItem(chat, chatWithStreamList, TeamChatTypeEnum.GENERAL)
    }

    private fun fillChatList(
        currentTypeChat: FilterTypeChat,
        filterTypeChat: FilterTypeChat,
        chatList: List<TeamChatEntity>,
        chatType: TeamChatTypeEnum,
        chatWithStreamList: List<Int>
    ) {
        // Counts chats that have unread messages, not the messages themselves: chats with 3, 0 and
        // 5 unread give 2.
        val unreadChatCount = chatList.count { it.unreadCount > ALL_MESSAGE_READ }
        val isArrowExpandState =
            filterTypeChat == FilterTypeChat.ALL || filterTypeChat == currentTypeChat
        // The counter shows only on a collapsed header, because an expanded section shows those
        // chats directly. Example: with filter DIRECT and two group chats that have unread
        // messages, the GROUP header is collapsed and shows 2.
        val isShowCounterUnreadChat =
            unreadChatCount > ALL_CHAT_READ && !isArrowExpandState
        val isShowHasStream = hasRunStream(chatList, chatWithStreamList, isArrowExpandState)

        fillTypeChatItem(
            currentTypeChat,
            isArrowExpandState,
            isShowCounterUnreadChat,
            isShowHasStream,
            unreadChatCount
        )

        // Uses the same condition as isArrowExpandState, so chat rows appear exactly when the
        // header is expanded.
        if (filterTypeChat == FilterTypeChat.ALL || filterTypeChat == currentTypeChat) {
            chatList.forEach { chat ->
                fillChatItem(chat, chatWithStreamList, chatType)
            }
        }
    }

    private fun hasRunStream(
        chatList: List<TeamChatEntity>,
        chatWithStreamList: List<Int>,
        isArrowExpandState: Boolean
    ): Boolean {
        // Returns at the first chat found in chatWithStreamList. The result is true only when the
        // section is collapsed and at least one of its chats has a running stream, and an empty
        // chat list gives false.
        chatList.forEach { chat ->
            // Чат содержит стрим
            if (chatWithStreamList.contains(chat.id)) {
                return !isArrowExpandState
            }
        }

        return false
    }

    private fun fillChatItem(
        chat: TeamChatEntity?,
        chatWithStreamList: List<Int>,
        chatType: TeamChatTypeEnum
    ) {
        // A null chat, such as an absent general chat, adds no row.
        chat ?: return
        val isChatInStream = chatWithStreamList.contains(chat.id)

        teamChatListItem {
            // The id joins the chat id and the name, so renaming a chat gives its row a new id.
            id(chat.id.toString() + chat.name)
            chatId(chat.id)
            isAdmin(chat.isAdmin)
            avatar(chat.avatar to chat.type)
            // A chat with isMyChat set is passed status true whatever isOnline holds.
            userStatus(if (chat.isMyChat) true else chat.isOnline)
            thisMyChat(chat.isMyChat)
            title(chat.name)
            lastMessage(chat.lastMessage)
            // The stream label is set only for chats with a running stream. Types for which
            // isGroupChat is true get the group text, and all other types get the direct text.
            if (isChatInStream) {
                streamTypeTitle(
                    if (chatType.isGroupChat()) R.string.teams_main_screen_group_type_stream_run
                    else R.string.teams_main_screen_direct_type_stream_run
                )
            }
            showStreamCall(isChatInStream)
            timeSend(DateFormat.formatDate(chat.timeSend, DateTypeFormat.CHEK_TODAY))
            newMessageCounter(chat.unreadCount)
            onClick { this@TeamChatListController.onClickTeamChatMember(chat) }
        }
    }

    private fun fillTypeChatItem(
        currentTypeChat: FilterTypeChat,
        isArrowExpandState: Boolean,
        isShowCounterUnreadChat: Boolean,
        isShowHasStream: Boolean,
        unreadChatCount: Int
    ) {
        teamTypeChatListItem {
            // The section's type string serves as both the header's id and its title.
            id(currentTypeChat.type)
            title(currentTypeChat.type)
            showUnreadCounter(isShowCounterUnreadChat)
            unreadCounter(unreadChatCount)
            showStreamCall(isShowHasStream)
            onClickCreateNewChat { this@TeamChatListController.onClickCreateChat(currentTypeChat) }
            arrowExpandState(isArrowExpandState)
            onClickExpandNarrow { this@TeamChatListController.onClickExpandNarrow(currentTypeChat) }
        }
    }
}
