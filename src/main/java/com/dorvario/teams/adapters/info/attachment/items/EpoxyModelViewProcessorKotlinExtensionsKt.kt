/*
 * Each builder function creates a model, applies the caller's initializer block to it and adds it
 * to the collector. This is how the calls inside buildModels produce rows.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.dorvario.teams.adapters.info.attachment.items

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.attachmentItemGenericList(modelInitializer: AttachmentItemGenericListModelBuilder.() -> Unit) {
  add(AttachmentItemGenericListModel_().apply { modelInitializer.invoke(this) })
}

fun ModelCollector.attachmentItemImageGrid(modelInitializer: AttachmentItemImageGridModelBuilder.() -> Unit) {
  add(AttachmentItemImageGridModel_().apply { modelInitializer.invoke(this) })
}
