package com.dorvario.teams.screens.content.chat.chat

import com.airbnb.epoxy.EpoxyModel
import com.dorvario.teams.adapters.chat.TeamChatMessageListItemModel_

//=======================================================
//
// Touch callback filters.
//
//=======================================================

/**
 * Touch callback filter that accepts only the user's own messages
 * that are not deleted.
 */
internal object TouchCallbackMessageFilter : (EpoxyModel<*>) -> Boolean {
    override fun invoke(model: EpoxyModel<*>): Boolean {
        // Only plain message models qualify; attachment messages have their own filter, and any
        // other model is rejected.
        return when (model) {
            is TeamChatMessageListItemModel_ -> model.isMyMessage && !model.isDeleted
            else -> false
        }
    }
}
