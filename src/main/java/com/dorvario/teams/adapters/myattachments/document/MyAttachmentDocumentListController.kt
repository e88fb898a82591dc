/*
 * Turns a list of attachments into one document row each, showing name plus extension and passing
 * delete clicks back with the tapped attachment.
 */
package com.dorvario.teams.adapters.myattachments.document

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper.MyAttachment

class MyAttachmentDocumentListController(
    private val onClickDelete: (MyAttachment) -> Unit
) : TypedEpoxyController<List<MyAttachment>>() {

    override fun buildModels(data: List<MyAttachment>?) {
        // Null data builds no rows.
        data?.forEach { item ->
            myAttachmentDocumentListItem {
                // Rows are keyed by URI path, so each attachment needs a distinct path.
                id(item.uri.path)
                name("${item.name}.${item.mimeType.extensionMimeType}")
                onClickDelete { this@MyAttachmentDocumentListController.onClickDelete.invoke(item) }
            }
        }
    }

}
