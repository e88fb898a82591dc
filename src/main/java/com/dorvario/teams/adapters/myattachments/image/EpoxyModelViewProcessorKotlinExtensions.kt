/*
 * Creates an image item model, runs the caller's setup block on it, then adds it to the collector.
 */
package com.dorvario.teams.adapters.myattachments.image

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.myAttachmentImageListItem(modelInitializer: MyAttachmentImageListItemModelBuilder.() -> Unit) {
    add(MyAttachmentImageListItemModel_().apply { modelInitializer() })
}
