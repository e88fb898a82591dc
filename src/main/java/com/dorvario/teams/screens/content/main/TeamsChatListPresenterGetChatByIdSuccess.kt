/*
 * Success handler for a chat lookup; it returns the given chat unchanged, null included.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.ChatEntity

suspend fun TeamsChatListPresenter.getChatByIdSuccess(chat: ChatEntity?) = chat
