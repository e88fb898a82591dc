package com.dorvario.customers.util.chat.helper

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetOpenStateChatEntity

// Reopening the chat needs no follow-up on success.
internal class OpenStateChatSuccessAction :(suspend (CustomerSetOpenStateChatEntity)->Unit){
    /**
     * Returns Unit at once, so the reopened chat's entity is dropped.
     */
    override suspend operator fun invoke(p1: CustomerSetOpenStateChatEntity) = Unit
}
