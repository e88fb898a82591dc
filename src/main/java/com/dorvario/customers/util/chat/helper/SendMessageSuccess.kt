/*
 * After a successful send, re-enables the send button, clears the input field and scrolls the list
 * to its last position.
 */
package com.dorvario.customers.util.chat.helper

internal fun CustomerChatMessageListHelper.sendMessageSuccess() {
    listener?.enableSendMessageBtn(true)
    listener?.clearSendMessageField()
    listener?.scrollToLastPosition()
}
