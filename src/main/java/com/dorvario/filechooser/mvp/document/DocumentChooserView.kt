/*
 * Contract for the document chooser screen: a presenter pushes the document list to show and the
 * selected documents, each kept as latest-only view state.
 */
package com.dorvario.filechooser.mvp.document

import com.dorvario.filechooser.entity.DocumentDataItem
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DocumentChooserView : BaseMvpLocalFragmentView {
    @AddToEndSingle
    fun fillDocumentList(documentDataList: List<DocumentDataItem>)

    @AddToEndSingle
    fun selectedItem(selectedItem: List<DocumentChoice>)
}
