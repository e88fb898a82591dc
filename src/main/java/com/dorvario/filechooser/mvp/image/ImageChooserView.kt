/*
 * Defines what the presenter can push to the image chooser screen: the annotated image list and
 * the current selection.
 */
package com.dorvario.filechooser.mvp.image

import com.dorvario.filechooser.entity.ImageDataItem
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

interface ImageChooserView : BaseMvpLocalFragmentView {
    fun fillImageList(imageDataList: List<ImageDataItem>)
    fun selectedItem(selectedItem: List<ImageChoice>)
}
