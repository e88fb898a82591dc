/*
 * Lets a controller build a chooser row model in one call, configure it, and add it.
 */
package com.dorvario.filechooser.adapter.document

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.chooserDocumentListItem(
    modelInitializer: ChooserDocumentListItemModelBuilder.() -> Unit,
) {
    add(
        ChooserDocumentListItemModel_()
            .apply(modelInitializer)
    )
}
