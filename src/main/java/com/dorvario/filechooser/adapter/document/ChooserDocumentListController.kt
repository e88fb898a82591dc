/*
 * Turns a list of documents, each with an optional choice number, into Epoxy row models keyed by
 * document id, and sends each row's click back to the constructor callback with that item.
 */
package com.dorvario.filechooser.adapter.document

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.filechooser.entity.DocumentDataItem

class ChooserDocumentListController(
    private val onClickChoice: (DocumentDataItem) -> Unit,
) : TypedEpoxyController<List<DocumentDataItem>>() {

    override fun buildModels(data: List<DocumentDataItem>?) {
        // A null list adds no models, so the list shows nothing.
        data?.forEach { documentDataItem ->
            val document = documentDataItem.document

            chooserDocumentListItem {

                id(document.id)
                mimeType(document.mimeType)
                title(document.title)
                choiceNumber(documentDataItem.choiceNumber)
                onClickChoice {
                    // The label is needed because a plain onClickChoice here names the model
                    // builder's setter, not the controller's callback.
                    this@ChooserDocumentListController.onClickChoice.invoke(documentDataItem)
                }
            }
        }
    }
}
