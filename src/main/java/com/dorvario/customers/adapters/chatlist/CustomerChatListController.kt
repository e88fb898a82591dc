/*
 * Builds one Epoxy row model per customer chat from a nullable list. Each row gets the chat's
 * name, last message text, formatted send time and unread count, and a row click passes that chat
 * to the constructor callback.
 */
package com.dorvario.customers.adapters.chatlist

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.dateformat.DateFormat
import com.dorvario.dateformat.DateTypeFormat
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity

class CustomerChatListController(private val onClickChat: (CustomerChatEntity) -> Unit) :
    TypedEpoxyController<List<CustomerChatEntity>?>() {
    override fun buildModels(data: List<CustomerChatEntity>?) {
        // A null list builds no rows, and an empty list also builds none.
        data?.forEach { item ->
            customerChatListItem {
                id(item.id)
                avatar("")
                fullName(item.customer.fullName)
                lastMessage(item.lastMessage?.text)
                timeSend(DateFormat.formatDate(item.lastMessage?.createdAt, DateTypeFormat.CHEK_TODAY))
                newMessageCounter(item.unreadCount)
                onClick {
                    this@CustomerChatListController.onClickChat(item)
                }
            }
        }
    }
}
