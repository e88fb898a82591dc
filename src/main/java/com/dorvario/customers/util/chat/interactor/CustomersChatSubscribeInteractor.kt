/*
 * Merges six customer chat event streams into one Listener. The caller calls initSubscribe, which
 * stores the listener and the user id and then starts one IO coroutine in the caller's context.
 * That coroutine starts six collectors, and each collector runs in its own coroutine, so all six
 * streams are collected at the same time. Each collector reads the shared listener and myId at
 * every emission, passes events on through a safe call, and logs a failed subscription with
 * Timber. Every coroutine is a child of the caller's Job, so cancelling the caller stops all
 * collectors.
 */
package com.dorvario.customers.util.chat.interactor

import com.dorvario.domain.entity.chat.customer.CustomerChangeNameEntity
import com.dorvario.domain.entity.chat.customer.CustomerChatMessageEntity
import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetChatStatusEventEntity
import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnChangeNameUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnNewChatMessageChatUseCase
import com.dorvario.domain.usecase.chat.customer.CustomerSubscribeOnReadChatUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SubscribeOnNewCustomerChatUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SubscribeOnSetCloseStateCustomerChatUseCase
import com.dorvario.domain.usecase.chat.customer.chatstatus.SubscribeOnSetOpenStateCustomerChatUseCase

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class CustomersChatSubscribeInteractor @Inject constructor(
    private val subscribeOnNewCustomerChatUseCase: SubscribeOnNewCustomerChatUseCase,
    private val subscribeOnSetOpenStateCustomerChatUseCase: SubscribeOnSetOpenStateCustomerChatUseCase,
    private val subscribeOnSetCloseStateCustomerChatUseCase: SubscribeOnSetCloseStateCustomerChatUseCase,
    private val customerSubscribeOnNewChatMessageChatUseCase: CustomerSubscribeOnNewChatMessageChatUseCase,
    private val customerSubscribeOnChangeNameUseCase: CustomerSubscribeOnChangeNameUseCase,
    private val customerSubscribeOnReadChatUseCase: CustomerSubscribeOnReadChatUseCase
) {

    /**
     * Stays null until initSubscribe runs. Each later initSubscribe call replaces it, and the
     * collectors already running then forward to the new listener.
     */
    private var listener: Listener? = null
    /**
     * Holds -1 until initSubscribe sets it. Only the open-state collector compares it with an
     * event's assignedUserId.
     */
    private var myId = -1

    /**
     * Returns without waiting for any stream, because the collectors are launched instead of being
     * collected inline.
     */
    suspend fun initSubscribe(listener: Listener, myId: Int) {
        this.listener = listener
        this.myId = myId

        // The scope is built from the caller's own context, so the launched work becomes a child
        // of the caller's Job rather than an independent scope.
        val scope = CoroutineScope(coroutineContext)

        // Each call below returns straight away after it launches its collector, so the six calls
        // do not wait on one another.
        scope.launch(Dispatchers.IO) {
            subscribeOnNewChat()
            subscribeOnSetOpenStateChat()
            subscribeOnSetCloseStateChat()
            subscribeOnNewChatMessage()
            subscribeOnCustomerChangeName()
            subscribeOnReadChat()
        }
    }

    /**
     * Launching here matters because flow.collect suspends until the stream ends, so collecting
     * inline would hold up every subscription after this one.
     */
    private suspend fun subscribeOnNewChat(){
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            // The use case gives a result: onSuccess receives the stream to collect, and onError
            // only logs, which leaves that stream unsubscribed.
            subscribeOnNewCustomerChatUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    return@handle flow.collect {
                        listener?.onSetStatusByChat(setChatStatus = it)
                    }
                },
                onError = {
                    Timber.e(it)
                })
        }
    }

    private suspend fun subscribeOnSetOpenStateChat(){
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            subscribeOnSetOpenStateCustomerChatUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    return@handle flow.collect {
                        // Suppose myId is 7. An event with assignedUserId 12 is forwarded as a
                        // copy whose status is ASSIGNED_NOT_ME. An event with assignedUserId 7
                        // keeps its original status.
                        if (it.assignedUserId != myId){
                            val setChatStatus = it.copy(
                                status = CustomerChatStatusEnumType.ASSIGNED_NOT_ME
                            )
                            listener?.onSetStatusByChat(setChatStatus = setChatStatus)
                        } else {
                            listener?.onSetStatusByChat(setChatStatus = it)
                        }
                    }
                },
                onError = {
                    Timber.e(it)
                })
        }
    }

    private suspend fun subscribeOnSetCloseStateChat(){
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            subscribeOnSetCloseStateCustomerChatUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    return@handle flow.collect {
                        listener?.onSetStatusByChat(setChatStatus = it)
                    }
                },
                onError = {
                    Timber.e(it)
                })
        }
    }

    private suspend fun subscribeOnNewChatMessage(){
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            customerSubscribeOnNewChatMessageChatUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    return@handle flow.collect {
                        // A message in a chat whose status is NEW first produces a NEW status
                        // event built from the message's chat id and assignee. The message itself
                        // follows, so the listener sees the status before the message.
                        if (it.chatStatus == CustomerChatStatusEnumType.NEW) {
                            val setStatus = CustomerSetChatStatusEventEntity(
                                id = it.chatId,
                                assignedUserId = it.assignedUserId,
                                status = CustomerChatStatusEnumType.NEW
                            )

                            listener?.onSetStatusByChat(setStatus)
                        }
                        // Every message is forwarded, whatever its chat status.
                        listener?.onNewChatMessage(newMessageEntity = it)
                    }
                },
                onError = {
                    Timber.e(it)
                })
        }
    }

    private suspend fun subscribeOnCustomerChangeName(){
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            customerSubscribeOnChangeNameUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    flow.collect {
                        listener?.onCustomerChangeName(it)
                    }
                },
                onError = {
                    Timber.e(it)
                })
        }
    }

    private suspend fun subscribeOnReadChat(){
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            customerSubscribeOnReadChatUseCase.invoke(Unit).handle(
                onSuccess = { flow ->
                    flow.collect {
                        listener?.onReadChat(it)
                    }
                },
                onError = {
                    Timber.e(it)
                })
        }
    }

    /**
     * The methods are suspend functions and are called from coroutines on Dispatchers.IO, so an
     * implementation that needs another thread has to switch context itself.
     */
    interface Listener {
        suspend fun onSetStatusByChat(setChatStatus: CustomerSetChatStatusEventEntity)
        suspend fun onNewChatMessage(newMessageEntity: CustomerChatMessageEntity)
        suspend fun onCustomerChangeName(customerChangeNameEntity: CustomerChangeNameEntity)
        suspend fun onReadChat(readChatEntity: ReadChatEntity)
    }
}
