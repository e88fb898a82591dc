/*
 * Shows one image tile in an Epoxy list: a Coil-loaded picture, a checkbox and counter for the
 * choice number, and a click callback. Loads for Uris not yet seen run one at a time in the shared
 * companion scope, queued behind a single mutex. Once a load finishes, its Uri goes into
 * successLoadUri, so later binds load it directly without queuing. ChooserImageListController sets
 * the scope and clears the list, so the scope must be assigned before image is called.
 */
package com.dorvario.filechooser.adapter.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.clear
import coil.load
import coil.request.Disposable
import coil.transform.RoundedCornersTransformation
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.filechooser.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
internal class ChooserImageListItem @JvmOverloads constructor(context: Context) :
    LinearLayout(context) {

    /**
     * Управление жизненным циклом корутины, выполняемой вне стандартных областей видимости
     * Scope задается из [ChooserImageListController]
     */
    companion object {
        /**
         * Shared by every item view, so only one queued load across the whole list holds the lock
         * at a time.
         */
        private val mutex = Mutex()
        var coroutineScope: CoroutineScope? = null
        /**
         * Checked in image before any launch, so a Uri already here skips the queue and loads
         * straight away.
         */
        val successLoadUri: MutableList<Uri> = mutableListOf()
    }

    /**
     * Возвращаемое значение [CoroutineScope.launch]
     */
    private var job: Job? = null

    /**
     * Результат постановки загрузки картинки в очередь
     */
    private var disposable: Disposable? = null

    init {
        inflate(context, R.layout.item_image_chooser, this)
    }

    @ModelProp
    fun image(uri: Uri) {

        // если до этого что-то загружалось, то отменяем,
        // т.к мы в recyclerView используем, то вьюхи имеют свойство перерабатываться
        // и у них может остаться job
        disposable?.dispose()
        job?.cancel()

        val ivImage = findViewById<AppCompatImageView>(R.id.choose_image_iv)
        // Clearing drops the request and picture tied to a recycled view, so the old image is not
        // shown while the new one waits.
        ivImage.clear()
        if (successLoadUri.contains(uri)) {
            ivImage.load(uri) {
                transformations(RoundedCornersTransformation(20f))
            }
        } else {
            // If coroutineScope is null, no job starts and the view stays cleared.
            job = coroutineScope?.launch(context = Dispatchers.IO) {

                // 1 загружаем заглушку
                val ivImageMock = findViewById<AppCompatImageView>(R.id.choose_image_iv)
                ivImageMock.load(null as Bitmap?)

                // 2 ждем, пока завершатся другие загрузки
                mutex.withLock {

                    // 3 начинаем грузить
                    val ivImage = findViewById<AppCompatImageView>(R.id.choose_image_iv)
                    // Kept in the field so the next image call on this view can dispose the
                    // request when it is rebound.
                    disposable = ivImage.load(uri) {
                        transformations(RoundedCornersTransformation(20f))
                    }
                    // 4 ждем загрузки
                    disposable?.await()
                    // 5 записываем в список успешных данные Uri
                    successLoadUri += uri
                }
            }
        }
    }

    @ModelProp
    fun choiceNumber(choiceNumber: Int?) {
        val checkBoxBackground = findViewById<AppCompatCheckBox>(R.id.choose_background)
        // A null number means not chosen: the box is unchecked and the counter is empty, while 3
        // gives a checked box showing "3".
        checkBoxBackground.isChecked = choiceNumber != null
        val tvCount = findViewById<AppCompatTextView>(R.id.choose_counter)
        tvCount.text = choiceNumber?.toString() ?: ""
    }

    @CallbackProp
    fun onClickChoice(listener: (() -> Unit)?) {
        // Each bind replaces the previous listener, and a null listener leaves clicks doing
        // nothing.
        findViewById<ConstraintLayout>(R.id.choice_container).setOnClickListener {
            listener?.invoke()
        }
    }
}
