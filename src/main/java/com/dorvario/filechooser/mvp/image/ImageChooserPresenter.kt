/*
 * Shows the images that FileLoader returns and tracks which ones the user picks, up to a fixed
 * limit, with each pick tagged by its 1-based order. The first view attach loads the images on an
 * IO coroutine. It then either shows the list as is, or replays earlier ImageChoice attachments
 * through the same toggle that user clicks use. Every toggle that changes the selection posts the
 * chosen images and the refreshed list to the view on the main thread.
 */
package com.dorvario.filechooser.mvp.image

import com.dorvario.filechooser.entity.ImageDataItem
import com.dorvario.filechooser.fileloader.FileLoader
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import javax.inject.Inject

class ImageChooserPresenter @Inject constructor(
    private val initParams: ImageChooserFragment.InitParams,
    private val fileLoader: FileLoader
) : BaseMvpLocalPresenter<ImageChooserView>() {

    companion object {
        /**
         * Once chooseImageList holds this many items, onClickChoice ignores any new pick.
         */
        private const val MAX_SELECTED_ITEM = 3
    }

    /**
     * Set by onFirstViewAttach and checked by onDestroy.
     */
    private var isInitPresenter = false
    private var imageDataList: List<ImageDataItem> = emptyList()
    /**
     * Keeps pick order; an item's index plus one is its choiceNumber.
     */
    private val chooseImageList = mutableListOf<ImageDataItem>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        isInitPresenter = true
        launchIO {
            fileLoader.getImageList()?.let { data ->
                imageDataList = data.map { ImageDataItem(it, null) }
            }
            if (initParams.previousAttachmentList.isEmpty()) {
                fillImageList()
            } else {
                initParams.previousAttachmentList.forEach {
                    if (it is ImageChoice) onClickChoice(
                        ImageDataItem(image = it, choiceNumber = null)
                    )
                }
            }
        }
    }

    fun onClickChoice(imageDataItem: ImageDataItem) {
        if (chooseImageList.find { it.image.id == imageDataItem.image.id } == null) {
            // Returns without posting anything to the view, so a fourth pick leaves the screen
            // unchanged.
            if (chooseImageList.size == MAX_SELECTED_ITEM) return
            chooseImageList.add(imageDataItem)
            imageDataList = imageDataList.map {
                if (it.image.id == imageDataItem.image.id) {
                    // The number is the list size after adding, so the third pick gets 3.
                    it.copy(choiceNumber = chooseImageList.size)
                } else it
            }
        } else {
            chooseImageList.remove(imageDataItem)
            // Example: deselecting A from A=1, B=2, C=3 leaves B=1 and C=2. An id that is not
            // found gives -1, which becomes 0 and then null.
            imageDataList = imageDataList.map {
                if (it.image.id == imageDataItem.image.id) {
                    it.copy(choiceNumber = null)
                } else if (it.choiceNumber != null) {
                    // Renumber the remaining selections by their 1-based position in the selection list
                    it.copy(choiceNumber = chooseImageList.indexOfFirst { image ->
                        image.image.id == it.image.id
                    }.inc().takeIf { number -> number != 0 })
                } else it
            }
        }
        checkHasSelectedItem()
        fillImageList()
    }

    private fun checkHasSelectedItem() {
        launchMain {
            viewState.selectedItem(
                selectedItem = chooseImageList.map { it.image }
            )
        }
    }

    private fun fillImageList() {
        launchMain {
            viewState.fillImageList(imageDataList)
        }
    }

    override fun onDestroy() {
        // The base cleanup runs only if onFirstViewAttach ran.
        if (isInitPresenter) super.onDestroy()
    }
}
