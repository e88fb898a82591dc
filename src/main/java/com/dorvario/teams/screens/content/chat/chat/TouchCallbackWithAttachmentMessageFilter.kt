/*
 * Allows touch handling only for attachment message models that are the user's own and not
 * deleted; every other model type returns false.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.airbnb.epoxy.EpoxyModel
import com.dorvario.teams.adapters.chat.TeamChatMessageListWithAttachmentItemModel_

internal object TouchCallbackWithAttachmentMessageFilter : (EpoxyModel<*>) -> Boolean {
    override fun invoke(model: EpoxyModel<*>): Boolean {
        return when (model) {
            is TeamChatMessageListWithAttachmentItemModel_ -> model.isMyMessage && !model.isDeleted
            else -> false
        }
    }
}
