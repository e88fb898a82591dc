/*
 * Hosts the image chooser: a presenter taken from the injection scope sends image items, which an
 * Epoxy controller renders, and sends back selections, which are passed on to whichever Listener
 * the host has set. The previous attachments from the args are bound into the scope before
 * injection, and each list click goes to the presenter's onClickChoice.
 */
package com.dorvario.filechooser.mvp.image

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.filechooser.R
import com.dorvario.filechooser.adapter.image.ChooserImageListController
import com.dorvario.filechooser.entity.ImageDataItem
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import java.io.Serializable
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class ImageChooserFragment : BaseMvpLocalFragment<ImageChooserView, ImageChooserFragment.Args>(),
    ImageChooserView {

    data class InitParams(
        val previousAttachmentList: List<FileChoice>
    ) : Serializable

    data class Args(
        val initParams: InitParams,
        override val parentScope: String
    ) : BaseArgs

    override val layoutRes = R.layout.fragment_image_chooser

    override val presenter: ImageChooserPresenter by moxyPresenter {
        scope.getInstance(ImageChooserPresenter::class.java)
    }

    private val controller: ChooserImageListController by lazy {
        ChooserImageListController(presenter::onClickChoice)
    }

    var listener: Listener? = null

    /**
     * Binds InitParams into the module built before injection, so objects created from this scope,
     * such as the presenter, can receive the previous attachments.
     */
    override fun getBeforeInjectScopeModule(): Module {
        val beforeInjectScopeModule = super.getBeforeInjectScopeModule()

        beforeInjectScopeModule.bind(InitParams::class.java).toInstance(args.initParams)

        return beforeInjectScopeModule
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
    }

    private fun setupEpoxy() {
        view?.findViewById<EpoxyRecyclerView>(R.id.epoxy_image_chooser_list)!!.setController(
            controller
        )
        // Every model gets span size 1, so each item takes one span whatever its own default would
        // be.
        controller.addInterceptor { models -> models.forEach { it.spanSizeOverride { _, _, _ -> 1 } } }
    }

    override fun fillImageList(imageDataList: List<ImageDataItem>) {
        controller.setData(imageDataList)
    }

    override fun selectedItem(selectedItem: List<ImageChoice>) {
        // With no listener set, the selection is dropped.
        listener?.selectedItem(selectedItem)
    }

    companion object {
        fun newInstance(): ImageChooserFragment {
            return ImageChooserFragment()
        }
    }

    interface Listener {
        fun selectedItem(selectedItem: List<ImageChoice>)
    }
}
