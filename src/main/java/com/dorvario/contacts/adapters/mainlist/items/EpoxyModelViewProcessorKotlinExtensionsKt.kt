/*
 * Each function builds a new model, runs the caller's initializer block on it to set the id and
 * properties, then adds it to the collector. Models are therefore added in the order the
 * controller calls these functions.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.dorvario.contacts.adapters.mainlist.items

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.contactListCreateItem(modelInitializer: ContactListCreateItemModelBuilder.() -> Unit) {
	add(ContactListCreateItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.contactListItem(modelInitializer: ContactListItemModelBuilder.() -> Unit) {
	add(ContactListItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.contactListNoResultsItem(modelInitializer: ContactListNoResultsItemModelBuilder.() -> Unit) {
	add(ContactListNoResultsItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.contactListTypeItem(modelInitializer: ContactListTypeItemModelBuilder.() -> Unit) {
	add(ContactListTypeItemModel_().apply { modelInitializer() })
}
