/*
 * Creates a document item model, runs the caller's setup block on it, then adds it to the
 * collector.
 */
package com.dorvario.teams.adapters.myattachments.document

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.myAttachmentDocumentListItem(modelInitializer: MyAttachmentDocumentListItemModelBuilder.() -> Unit) {
    add(MyAttachmentDocumentListItemModel_().apply { modelInitializer() })
}
