/*
 * Error handler for a chat lookup that logs the exception and returns a null chat.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.ChatEntity

import timber.log.Timber

suspend fun TeamsChatListPresenter.getChatByIdError(throwable: Exception): ChatEntity? = null.also {
    Timber.e(throwable)
}
