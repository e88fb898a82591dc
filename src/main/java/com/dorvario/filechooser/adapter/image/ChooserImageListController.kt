package com.dorvario.filechooser.adapter.image

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.filechooser.entity.ImageDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Each click passes the whole item back, so the caller sees the item's state as of the last model
 * build.
 */
internal class ChooserImageListController constructor(
    private val onClickChoice: (data: ImageDataItem) -> Unit
) : TypedEpoxyController<List<ImageDataItem>>() {

    /**
     * Управление жизненным циклом корутины, выполняемой вне стандартных областей видимости
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * init {} работает до загрузки данных, что нам подходит чтобы начальным значением является null
     */
    init {

        // отменяем текущий scope, если он был
        coroutineScope?.cancel()
        // создаем новый scope и сохраняем его
        coroutineScope = CoroutineScope(Job())
        // задаем статику item тоже самое
        ChooserImageListItem.coroutineScope = coroutineScope
        // очищаем статику со списком успешно загруженных Uri
        ChooserImageListItem.successLoadUri.clear()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // создаем новый scope, если прежний был отменен при отсоединении
        if (coroutineScope?.isActive != true) {
            coroutineScope = CoroutineScope(Job())
        }
        // The companion scope is shared by every controller, so set it again here in case another
        // controller's init replaced it.
        ChooserImageListItem.coroutineScope = coroutineScope
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // отменяем загрузки, чтобы не удерживать view после отсоединения списка
        coroutineScope?.cancel()
    }

    override fun buildModels(data: List<ImageDataItem>?) {
        // Null data builds no models and leaves the list empty.
        data?.forEach { dataItem ->
            val image = dataItem.image
            chooserImageListItem {
                // The image id is the model id, so Epoxy matches items across rebuilds by image.
                id(image.id)
                image(image.uri)
                choiceNumber(dataItem.choiceNumber)
                onClickChoice { this@ChooserImageListController.onClickChoice(dataItem) }
            }
        }
    }
}
