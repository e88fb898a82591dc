/*
 * Kotlin helpers for adding the contact info rows to an Epoxy ModelCollector. Each function
 * creates the Epoxy model for the matching @ModelView row, runs the caller's lambda on it as the
 * model builder, and adds it to the collector.
 */
package com.dorvario.contacts.adapters.info.items

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.contactInfoEmailPhoneItem(modelInitializer: ContactInfoEmailPhoneItemModelBuilder.() -> Unit) {
    // apply runs the initializer before add, so props and the id must be set inside the lambda.
    add(ContactInfoEmailPhoneItemModel_().apply(modelInitializer))
}

public inline fun ModelCollector.contactInfoFavoriteItem(modelInitializer: ContactInfoFavoriteItemModelBuilder.() -> Unit) {
    add(ContactInfoFavoriteItemModel_().apply(modelInitializer))
}

public inline fun ModelCollector.contactInfoNoItemsItem(modelInitializer: ContactInfoNoItemsItemModelBuilder.() -> Unit) {
    add(ContactInfoNoItemsItemModel_().apply(modelInitializer))
}

public inline fun ModelCollector.contactInfoTitleItem(modelInitializer: ContactInfoTitleItemModelBuilder.() -> Unit) {
    add(ContactInfoTitleItemModel_().apply(modelInitializer))
}

public inline fun ModelCollector.contactInfoUserItem(modelInitializer: ContactInfoUserItemModelBuilder.() -> Unit) {
    add(ContactInfoUserItemModel_().apply(modelInitializer))
}
