/*
 * Declares the commands a presenter issues to the customer chat screen: the title and its progress
 * bar, the chat status, the message list, the send controls and scrolling.
 */
package com.dorvario.customers.screens.content.chat

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Only the latest call of each command is kept and replayed when the view reattaches.
 */
@AddToEndSingle
interface CustomerChatView : BaseMvpLocalFragmentView {

    fun setTitleText(text: String)

    fun showSendMessageContainer(isShow: Boolean)

    fun setupChatState(chatStatus: CustomerChatStatusEnumType)

    fun fillChatMessageList(chatMessageList: List<ChatFillingItem>)

    fun enableSendMessageBtn(isEnable: Boolean)

    fun clearSendMessageField()

    fun scrollToLastPosition()

    fun showChangeTitleProgressBar(isShow: Boolean)

}
