/*
 * Wraps the three file-chooser UIs as navigation screens. Each class passes a new fragment
 * instance and its args to the MVP screen base class, and overrides getFragment to copy the
 * constructor's listener onto that fragment. In these classes the listener is assigned only in
 * getFragment, so a fragment that is reached some other way has no listener set by this code.
 */
package com.dorvario.filechooser.mvp

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvario.filechooser.mvp.container.FileChooserContainerBottomSheetDialog
import com.dorvario.filechooser.mvp.container.FileChooserContainerBottomSheetView
import com.dorvario.filechooser.mvp.document.DocumentChooserFragment
import com.dorvario.filechooser.mvp.document.DocumentChooserView
import com.dorvario.filechooser.mvp.image.ImageChooserFragment
import com.dorvario.filechooser.mvp.image.ImageChooserView
import com.dorvario.mvp.navigation.screen.MvpBottomSheetDialogScreen
import com.dorvario.mvp.navigation.screen.MvpFragmentScreen

object FileChooserScreen {

    class FilesChooserContainerBottomSheetScreen(
        args: FileChooserContainerBottomSheetDialog.Args,
        private val listener: FileChooserContainerBottomSheetDialog.Listener
    ) : MvpBottomSheetDialogScreen<FileChooserContainerBottomSheetView, FileChooserContainerBottomSheetDialog.Args>(
        FileChooserContainerBottomSheetDialog.newInstance(),
        args
    ) {

        /**
         * The cast relies on the base class returning the instance given to its constructor. The
         * listener is a plain property and not part of args, so it is assigned here each time the
         * fragment is fetched through this method.
         */
        override fun getFragment(): BottomSheetDialogFragment = (super.getFragment() as FileChooserContainerBottomSheetDialog).apply {
            this.listener = this@FilesChooserContainerBottomSheetScreen.listener
        }
    }

    class ImageChooserScreen(
        args: ImageChooserFragment.Args,
        private val listener: ImageChooserFragment.Listener
    ) : MvpFragmentScreen<ImageChooserView, ImageChooserFragment.Args>(
        ImageChooserFragment.newInstance(),
        args
    ) {

        /**
         * This is the same listener hand-off as in the bottom sheet screen, applied to the image
         * tab.
         */
        override fun getFragment(): Fragment = (super.getFragment() as ImageChooserFragment).apply {
            this.listener = this@ImageChooserScreen.listener
        }
    }

    class DocumentChooserScreen(
        args: DocumentChooserFragment.Args,
        private val listener: DocumentChooserFragment.Listener
    ) : MvpFragmentScreen<DocumentChooserView, DocumentChooserFragment.Args>(
        DocumentChooserFragment.newInstance(),
        args
    ) {

        /**
         * This is the same hand-off for the document tab, which the container dialog builds only
         * on Android Q and lower.
         */
        override fun getFragment(): Fragment = (super.getFragment() as DocumentChooserFragment).apply {
            this.listener = this@DocumentChooserScreen.listener
        }
    }
}
