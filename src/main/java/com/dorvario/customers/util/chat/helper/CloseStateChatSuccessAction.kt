package com.dorvario.customers.util.chat.helper

import com.dorvario.domain.entity.chat.customer.chatstate.CustomerSetCloseStateChatEntity

// Closing the chat needs no follow-up on success.
internal class CloseStateChatSuccessAction :(suspend (CustomerSetCloseStateChatEntity)->Unit){
    /**
     * Returns Unit at once, so the closed chat's entity is dropped.
     */
    override suspend operator fun invoke(p1: CustomerSetCloseStateChatEntity) = Unit
}
