/*
 * Exposes customer-side chat events as typed flows. Each method passes a fixed
 * "customer:"-prefixed key and a result class to the inherited onSocket and returns that Flow
 * without further processing.
 */
package com.dorvario.data.network.socket.socket.chat

import com.dorvario.data.common.entity.response.chat.CustomerMessageResponse
import com.dorvario.data.network.socket.entity.response.chat.customer.CustomerSetChatStatusEvent
import com.dorvario.data.network.socket.socket.BaseSocket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CustomerChatSocket @Inject constructor() : BaseSocket() {

    /**
     * New, opened and closed chats all arrive as CustomerSetChatStatusEvent, so only the flow that
     * emitted tells the three apart.
     */
    suspend fun subscribeOnNewChat(): Flow<CustomerSetChatStatusEvent> =
        onSocket("customer:chat:new", CustomerSetChatStatusEvent::class.java)

    suspend fun subscribeOnSetOpenStateChat(): Flow<CustomerSetChatStatusEvent> =
        onSocket("customer:chat:open", CustomerSetChatStatusEvent::class.java)

    suspend fun subscribeOnSetCloseStateChat(): Flow<CustomerSetChatStatusEvent> =
        onSocket("customer:chat:close", CustomerSetChatStatusEvent::class.java)

    suspend fun subscribeOnNewChatMessage(): Flow<CustomerMessageResponse> =
        onSocket("customer:message:new", CustomerMessageResponse::class.java)
}
