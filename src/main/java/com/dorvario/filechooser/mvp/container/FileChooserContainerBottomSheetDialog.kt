/*
 * A bottom sheet that hosts an image chooser and, on Android Q (API 29) and lower, a document
 * chooser as child fragments in one container. It forwards what the user picks to its Listener.
 * The previous attachments in Args decide which tab receives them and which tab opens first. Above
 * Q only the image tab exists. On every level, the document button hands off to the system picker,
 * whose URIs go to the listener before the dialog dismisses itself.
 */
package com.dorvario.filechooser.mvp.container

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorvario.filechooser.R
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.filechooser.mvp.FileChooserScreen
import com.dorvario.filechooser.mvp.document.DocumentChooserFragment
import com.dorvario.filechooser.mvp.image.ImageChooserFragment
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.navigation.extension.visible

import moxy.ktx.moxyPresenter

class FileChooserContainerBottomSheetDialog : BaseMvpBottomSheetDialog<FileChooserContainerBottomSheetView, FileChooserContainerBottomSheetDialog.Args>(),
    FileChooserContainerBottomSheetView {

    companion object {

        fun newInstance() = FileChooserContainerBottomSheetDialog()
    }

    /**
     * This is set from outside by FilesChooserContainerBottomSheetScreen and is not saved with the
     * fragment, so it is null until that screen assigns it.
     */
    var listener: Listener? = null

    override val layoutRes = R.layout.dialog_bottom_sheet_file_chooser_container

    /**
     * The presenter is resolved from this dialog's scope rather than constructed here, so its
     * dependencies come from that container.
     */
    override val presenter: FileChooserContainerBottomSheetPresenter by moxyPresenter {
        scope.getInstance(FileChooserContainerBottomSheetPresenter::class.java)
    }

    /**
     * Index 0 is always the image tab, and index 1 is the document tab, which exists only on Q and
     * lower.
     */
    private var tabFragmentList = mutableListOf<Fragment>()
    private var isShowImageChooserFragment = true

    @Suppress("DEPRECATION")
    private val customGetMultipleDocument = CustomGetMultipleDocument()
    /**
     * Registration happens in a property initializer, before the fragment reaches STARTED, as the
     * activity result API requires. A cancelled pick yields an empty or null list, which leaves
     * the dialog open and the listener uncalled.
     */
    private val selectDocumentsResult = registerForActivityResult(customGetMultipleDocument) { uriList ->
        if (uriList.isNullOrEmpty().not()) {
            listener?.onSelectDocumentUriList(uriList)
            presenter.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation, the FragmentManager restores the old child fragments, which have no
        // listeners. They are removed before fresh ones are added so the container does not hold
        // duplicates.
        if (savedInstanceState != null) {
            val transaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.filter { it.id == R.id.file_chooser_container }.forEach { transaction.remove(it) }
            transaction.commit()
        }
        fillTabFragments()
        addTabFragments()

        // Above Q, the containers start in the state that a non-empty selection sets. The image
        // listener skips toggling on those versions, so this state persists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            view.findViewById<View>(R.id.control_container).visible(null)
            view.findViewById<View>(R.id.apply_choose_container).visible(true)
        }
    }

    private fun fillTabFragments() {
        // Only the first element is checked, so a list whose first entry is an ImageChoice goes to
        // the image tab whole. For example, [DocumentChoice, DocumentChoice] gives the image tab
        // an empty list and the document tab both entries.
        val imageAttachmentList = (if (args.previousAttachmentList.firstOrNull() is ImageChoice) args.previousAttachmentList else emptyList())
        val imageInitParams = ImageChooserFragment.InitParams(imageAttachmentList)
        tabFragmentList.add(
            FileChooserScreen.ImageChooserScreen(
                args = ImageChooserFragment.Args(
                    initParams = imageInitParams,
                    parentScope = scopeName
                ),
                listener = object : ImageChooserFragment.Listener {
                    override fun selectedItem(selectedItem: List<ImageChoice>) {
                        // On Q and lower, a non-empty selection shows the apply container and
                        // hides the controls, and an empty selection does the reverse. Above Q,
                        // the layout set in onViewCreated stays as it is.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            val visible = selectedItem.isNotEmpty()
                            view!!.findViewById<View>(R.id.control_container).visible(if (visible) null else true)
                            view!!.findViewById<View>(R.id.apply_choose_container).visible(if (visible) true else null)
                        }

                        listener?.onSelectedAttachmentList(selectedItem)
                    }
                }
            ).fragment
        )

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val documentAttachmentList = (if (args.previousAttachmentList.firstOrNull() is DocumentChoice) args.previousAttachmentList else emptyList())
            val documentInitParams = DocumentChooserFragment.InitParams(documentAttachmentList)
            tabFragmentList.add(
                FileChooserScreen.DocumentChooserScreen(
                    args = DocumentChooserFragment.Args(
                        initParams = documentInitParams,
                        parentScope = scopeName
                    ),
                    listener = object : DocumentChooserFragment.Listener {
                        override fun selectedItem(selectedItem: List<DocumentChoice>) {
                            val visible = selectedItem.isNotEmpty()
                            view!!.findViewById<View>(R.id.control_container).visible(if (visible) null else true)
                            view!!.findViewById<View>(R.id.apply_choose_container).visible(if (visible) true else null)
                            listener?.onSelectedAttachmentList(selectedItem)
                        }
                    }
                ).fragment
            )
        }
    }

    private fun addTabFragments() {
        // Both tabs are added to the same container, and showGallery then decides which one stays
        // attached.
        childFragmentManager.beginTransaction().add(R.id.file_chooser_container, tabFragmentList[0]).commit()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            childFragmentManager.beginTransaction().add(R.id.file_chooser_container, tabFragmentList[1]).commit()
            // An empty history opens the image tab. Otherwise the type of the first attachment
            // decides, so a document history goes straight to the system picker.
            isShowImageChooserFragment = when (args.previousAttachmentList.isEmpty()) {
                true -> true
                false -> args.previousAttachmentList.firstOrNull() is ImageChoice
            }
            showGallery(isShowImageChooserFragment)
        }
    }

    private fun showGallery(isShow: Boolean) {
        if (isShow) {
            // Attaching one tab and detaching the other in a single transaction swaps the visible
            // tab without removing either fragment.
            childFragmentManager.beginTransaction().attach(tabFragmentList[0]).detach(tabFragmentList[1]).commit()
        } else {
            // The system picker replaces the in-app document tab here. The string becomes the
            // intent type, and CustomGetMultipleDocument narrows it with its MIME list.
            selectDocumentsResult.launch("application/*,text/plain")
        }
    }

    /**
     * The OK button only dismisses the dialog. The selections have already reached the listener
     * through each tab's callback.
     */
    override fun setListeners() {
        view!!.findViewById<AppCompatTextView>(R.id.choose_ok_btn).setOnClickListener {
            presenter.dismiss()
        }

        view!!.findViewById<AppCompatImageView>(R.id.gallery_btn).setOnClickListener {
            showGallery(isShow = true)
        }

        view!!.findViewById<AppCompatImageView>(R.id.document_btn).setOnClickListener {
            showGallery(isShow = false)
        }
    }

    data class Args(
        val previousAttachmentList: List<FileChoice>,
        override var bottomSheetDialogHeight: Float = 0.9f,
        override val parentScope: String,
    ) : BaseBottomSheetArgs()

    /**
     * In-app tab selections arrive as FileChoice lists, while system picker results arrive as raw
     * URIs, so each has its own callback.
     */
    interface Listener {

        fun onSelectedAttachmentList(attachmentList: List<FileChoice>)
        fun onSelectDocumentUriList(uriList: List<Uri>)
    }
}
