/*
 * Turns each attachment into an image row that previews its URI, keyed by URI path, with delete
 * clicks passing the attachment back to the constructor callback.
 */
package com.dorvario.teams.adapters.myattachments.image

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper.MyAttachment

class MyAttachmentImageListController(
    private val onClickDelete: (MyAttachment) -> Unit
) : TypedEpoxyController<List<MyAttachment>>() {

    override fun buildModels(data: List<MyAttachment>?) {
        // Null data yields no rows.
        data?.forEach { item ->
            myAttachmentImageListItem {
                id(item.uri.path)
                image(item.uri)
                onClickDelete { this@MyAttachmentImageListController.onClickDelete.invoke(item) }
            }
        }
    }

}
