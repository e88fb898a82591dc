/*
 * Error handler for a chat lookup: it logs the exception with Timber and returns a null chat.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.ChatEntity

import timber.log.Timber

suspend fun TeamsChatListPresenter.getChatByIdChatError(throwable: Exception): ChatEntity? = null.also {
    Timber.e(throwable)
}
