/*
 * Shows the document list in an Epoxy recycler and passes the presenter's current selection to a
 * listener. Its Args carry InitParams, which are bound into the injection scope that the presenter
 * is resolved from. Clicks go from the controller to presenter.onClickChoice. The presenter
 * answers through fillDocumentList with the full list and through selectedItem with the chosen
 * documents.
 */
package com.dorvario.filechooser.mvp.document

import android.os.Bundle
import android.view.View

import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.filechooser.R
import com.dorvario.filechooser.adapter.document.ChooserDocumentListController
import com.dorvario.filechooser.entity.DocumentDataItem
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment

import java.io.Serializable

import moxy.ktx.moxyPresenter
import toothpick.config.Module

class DocumentChooserFragment : BaseMvpLocalFragment<DocumentChooserView, DocumentChooserFragment.Args>(),
    DocumentChooserView {

    /**
     * Selection reports are silently dropped while this is null, so the owner must assign it.
     */
    var listener: Listener? = null

    override val layoutRes: Int = R.layout.fragment_document_chooser

    override val presenter: DocumentChooserPresenter by moxyPresenter {
        scope.getInstance(DocumentChooserPresenter::class.java)
    }

    override fun getBeforeInjectScopeModule(): Module {
        val module: Module = super.getBeforeInjectScopeModule()
        // This binding lets DocumentChooserPresenter's @Inject constructor receive the InitParams
        // from args.
        module.bind<InitParams>(InitParams::class.java).toInstance(args.initParams)
        return module
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
    }

    /**
     * The controller is built once, on first use, and uses the presenter's onClickChoice as its
     * click callback.
     */
    private val controller by lazy {
        ChooserDocumentListController(presenter::onClickChoice)
    }

    private fun setupEpoxy() {
        // This needs the fragment's view to exist, and it is called only from onViewCreated.
        view!!.findViewById<EpoxyRecyclerView>(R.id.epoxy_document_chooser_list).setController(controller)
    }

    override fun fillDocumentList(documentDataList: List<DocumentDataItem>) {
        // The presenter always sends the whole list with updated choiceNumber values, so the
        // controller gets a full replacement each time.
        controller.setData(documentDataList)
    }

    override fun selectedItem(selectedItem: List<DocumentChoice>) {
        listener?.selectedItem(selectedItem)
    }

    interface Listener {

        fun selectedItem(selectedItem: List<DocumentChoice>)
    }

    data class Args(val initParams: InitParams, override val parentScope: String) : BaseArgs

    /**
     * The presenter reselects the DocumentChoice entries of previousAttachmentList and ignores any
     * other FileChoice.
     */
    data class InitParams(val previousAttachmentList: List<FileChoice>) : Serializable

    companion object {

        fun newInstance() = DocumentChooserFragment()
    }
}
