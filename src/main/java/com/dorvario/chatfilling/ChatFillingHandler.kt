package com.dorvario.chatfilling

import com.dorvario.chatfilling.helper.ChatDateDividerHelper
import com.dorvario.chatfilling.helper.ChatNewMessageMarkerHelper
import javax.inject.Inject

/**
 * Adds the rows between chat messages (date dividers, the new-message marker) to a newest-first
 * message list. Shared by the team and customer chats.
 */
class ChatFillingHandler @Inject constructor() {

    enum class TypeFilling {
        DATE_DIVIDER,
        NEW_MESSAGE
    }

    private val chatDateDividerHelper = ChatDateDividerHelper()
    private val chatNewMessageMarkerHelper = ChatNewMessageMarkerHelper()

    /**
     * @param typeFillingList the kinds of rows to add
     * @param messageItemList the messages, newest first
     * @param messageLoadLimit the page size the messages are loaded with
     */
    fun getFillingChatItem(
        typeFillingList: List<TypeFilling>,
        messageItemList: List<ChatFillingItem>,
        messageLoadLimit: Int
    ): List<ChatFillingItem> {
        var result: List<ChatFillingItem> = messageItemList.toList()
        // The marker goes in first, so that a divider can sit above it.
        if (TypeFilling.NEW_MESSAGE in typeFillingList) {
            result = chatNewMessageMarkerHelper.fill(result, messageLoadLimit)
        }
        if (TypeFilling.DATE_DIVIDER in typeFillingList) {
            result = chatDateDividerHelper.fill(result)
        }
        return result
    }
}
