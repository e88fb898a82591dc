/*
 * Contract for customer chats, split into one-shot suspend requests that each take a use case's
 * Params and return a single entity, and suspend methods that hand back Flows of pushed events.
 * The subscribe methods are suspend too, so getting a Flow may itself wait before collection
 * starts. Requests and subscriptions share entity types, so a sendMessage result has the same type
 * as items from subscribeOnNewChatMessage.
 */
package com.dorvario.domain.repository.customer

import com.dorvario.domain.entity.chat.customer.CustomerChangeNameEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.entity.chat.customer.CustomerEntity
import com.dorvario.domain.entity.chat.customer.CustomerGetChatMessageListEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetChatStatusEventEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetCloseStateChatEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetOpenStateChatEntity
import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerGetChatMessageListUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSendMessageUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSetNameUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SetCloseStateCustomerChatUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SetOpenStateCustomerChatUseCase
import kotlinx.coroutines.flow.Flow

interface ICustomerChatRepository {
    suspend fun createCustomerChat(entity: CustomerCreateChatUseCase.Params) : CustomerChatEntity
    suspend fun getChatList() : List<CustomerChatEntity>
    suspend fun getMessageList(entity: CustomerGetChatMessageListUseCase.Params) : CustomerGetChatMessageListEntity
    suspend fun sendMessage(entity: CustomerSendMessageUseCase.Params) : CustomerChatMessageEntity
    /**
     * readChat returns ReadChatEntity from the team chat package, the same type that
     * onSubscribeReadChat emits.
     */
    suspend fun readChat(entity: CustomerReadChatUseCase.Params) : ReadChatEntity
    suspend fun setCloseStateChat(entity: SetCloseStateCustomerChatUseCase.Params) : CustomerSetCloseStateChatEntity
    suspend fun setOpenStateChat(entity: SetOpenStateCustomerChatUseCase.Params) : CustomerSetOpenStateChatEntity
    suspend fun setCustomerName(entity: CustomerSetNameUseCase.Params) : CustomerEntity

    /**
     * All three chat status subscriptions emit CustomerSetChatStatusEventEntity, so a collector
     * cannot tell them apart by type and must track which Flow it is reading.
     */
    suspend fun subscribeOnNewChat() : Flow<CustomerSetChatStatusEventEntity>
    suspend fun subscribeOnSetCloseStateChat() : Flow<CustomerSetChatStatusEventEntity>
    suspend fun subscribeOnSetOpenStateChat() : Flow<CustomerSetChatStatusEventEntity>

    suspend fun subscribeOnChangeCustomerName() : Flow<CustomerChangeNameEntity>
    suspend fun subscribeOnNewChatMessage() : Flow<CustomerChatMessageEntity>

    suspend fun onSubscribeReadChat() : Flow<ReadChatEntity>

}
