/*
 * Wraps the customer chat REST API and socket for the domain layer, turning request parameters
 * into request objects and responses or socket events into domain entities. The REST calls are
 * one-shot suspending requests. The socket subscriptions hand back the socket's flows with a
 * per-item mapping. Two results are also published locally after a successful call: readChat feeds
 * readChatFlow and setCustomerName feeds changeCustomerNameFlow. Collectors from
 * onSubscribeReadChat and subscribeOnChangeCustomerName therefore only see changes made through
 * this repository instance.
 */
package com.dorvario.data.repository.customer

import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.data.network.rest.api.chat.customer.CustomerChatApi
import com.dorvario.data.network.rest.entity.request.chats.GetMessageListRequest
import com.dorvario.data.network.rest.entity.request.chats.ReadChatRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.CustomerCreateChatRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.CustomerSendMessageRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.CustomerSetNameRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.SetCloseStateCustomerChatRequest
import com.dorvario.data.network.rest.entity.request.chats.customer.SetOpenStateCustomerChatRequest
import com.dorvario.data.network.rest.entity.response.chat.customer.toEntity
import com.dorvario.data.network.rest.entity.response.chat.team.toEntity
import com.dorvario.data.network.socket.entity.response.chat.customer.toEntity
import com.dorvario.data.network.socket.socket.chat.CustomerChatSocket
import com.dorvario.domain.entity.chat.customer.CustomerChangeNameEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.entity.chat.customer.CustomerEntity
import com.dorvario.domain.entity.chat.customer.CustomerGetChatMessageListEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetChatStatusEventEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetCloseStateChatEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetOpenStateChatEntity
import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerGetChatMessageListUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerReadChatUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSendMessageUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSetNameUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SetCloseStateCustomerChatUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SetOpenStateCustomerChatUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Both dependencies are injected, and the only state held here is the two local flows.
 */
class CustomerChatRepository @Inject constructor(
    private val customerChatApi: CustomerChatApi,
    private val customerChatSocket: CustomerChatSocket
) : ICustomerChatRepository {

    /**
     * With replay = 1 and no subscribers yet, tryEmit stores the null seed in the replay slot.
     * Readers filter nulls out, so the seed never reaches them and only the latest real read
     * result is replayed.
     */
    private val readChatFlow = MutableSharedFlow<ReadChatEntity?>(replay = 1).apply {
        tryEmit(null)
    }

    /**
     * As a StateFlow it keeps only the latest value, and an emission equal to the current value is
     * not delivered again.
     */
    private val changeCustomerNameFlow = MutableStateFlow<CustomerChangeNameEntity?>(null)

    /**
     * Each item of the API list is mapped on its own, so an empty response gives an empty list.
     */
    override suspend fun getChatList(): List<CustomerChatEntity> {
        return customerChatApi.getChatList().map { it.toEntity() }
    }

    override suspend fun getMessageList(entity: CustomerGetChatMessageListUseCase.Params): CustomerGetChatMessageListEntity {
        return customerChatApi.getMessageList(
            getMessageListRequest = GetMessageListRequest.fromEntity(entity)
        ).toEntity()
    }

    override suspend fun setOpenStateChat(entity: SetOpenStateCustomerChatUseCase.Params): CustomerSetOpenStateChatEntity {
        return customerChatApi.setOpenStateChat(
            setOpenStateCustomerChatRequest = SetOpenStateCustomerChatRequest.fromEntity(entity)
        ).toEntity()
    }

    override suspend fun setCloseStateChat(entity: SetCloseStateCustomerChatUseCase.Params): CustomerSetCloseStateChatEntity {
        return customerChatApi.setCloseStateChat(
            setCloseStateCustomerChatRequest = SetCloseStateCustomerChatRequest.fromEntity(entity)
        ).toEntity()
    }

    override suspend fun sendMessage(entity: CustomerSendMessageUseCase.Params): CustomerChatMessageEntity {
        return customerChatApi.sendMessage(
            sendMessageRequest = CustomerSendMessageRequest.fromEntity(entity)
        ).toEntity()
    }

    /**
     * The chatId from the params is passed into the mapping along with the response. If the API
     * call throws, nothing is emitted and the exception propagates.
     */
    override suspend fun readChat(entity: CustomerReadChatUseCase.Params): ReadChatEntity {
        val result = customerChatApi.readChat(
            readChatRequest = ReadChatRequest.fromEntity(entity)
        ).toEntity(entity.chatId)
        // This may suspend until slow collectors of readChatFlow take the earlier value, because
        // the flow uses the default suspending overflow.
        readChatFlow.emit(result)
        return result
    }

    /**
     * A new collector gets the most recent read result at once, or waits for the first readChat
     * call if there has been none.
     */
    override suspend fun onSubscribeReadChat(): Flow<ReadChatEntity> {
        return readChatFlow
            .filterNotNull()
    }

    /**
     * The socket event is converted item by item, and collection of the socket flow starts only
     * when the caller collects. The other socket subscriptions below follow the same pattern.
     */
    override suspend fun subscribeOnNewChat(): Flow<CustomerSetChatStatusEventEntity> {
        return customerChatSocket.subscribeOnNewChat()
            .map { it.toEntity() }
    }

    override suspend fun subscribeOnSetOpenStateChat(): Flow<CustomerSetChatStatusEventEntity> {
        return customerChatSocket.subscribeOnSetOpenStateChat()
            .map { it.toEntity() }
    }

    override suspend fun subscribeOnSetCloseStateChat(): Flow<CustomerSetChatStatusEventEntity> {
        return customerChatSocket.subscribeOnSetCloseStateChat()
            .map { it.toEntity() }
    }

    override suspend fun subscribeOnNewChatMessage(): Flow<CustomerChatMessageEntity> {
        return customerChatSocket.subscribeOnNewChatMessage()
            .map { it.toEntity() }
    }

    /**
     * The caller gets only the customer. Subscribers get the customer paired with the chatId from
     * the params, so they can tell which chat changed.
     */
    override suspend fun setCustomerName(entity: CustomerSetNameUseCase.Params): CustomerEntity {
        val customerEntity = customerChatApi.setCustomerName(
            chatId = entity.chatId,
            setCustomerNameRequest = CustomerSetNameRequest.fromEntity(entity)
        ).toEntity()
        val result = CustomerChangeNameEntity(
            chatId = entity.chatId,
            customer = customerEntity
        )

        // This runs only after the API call succeeds. On a StateFlow, emit never suspends.
        changeCustomerNameFlow.emit(result)

        return customerEntity
    }

    override suspend fun createCustomerChat(entity: CustomerCreateChatUseCase.Params): CustomerChatEntity {
        return customerChatApi.createCustomerChat(
            createChatRequest = CustomerCreateChatRequest.fromEntity(entity)
        ).toEntity()
    }

    /**
     * A new collector receives the latest name change at once if one exists. Before the first
     * change it waits, because the initial null is filtered out.
     */
    override suspend fun subscribeOnChangeCustomerName(): Flow<CustomerChangeNameEntity> {
        return changeCustomerNameFlow.filterNotNull()
    }
}
