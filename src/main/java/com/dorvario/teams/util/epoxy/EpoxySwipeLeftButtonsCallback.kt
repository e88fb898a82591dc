/*
 * Implements a left swipe for rows of one Epoxy model type that slides the row over a set of
 * action buttons instead of removing it. onChildDraw caps the drag at the buttons' combined width,
 * fades in a background and lays out the buttons in proportion to their widths, while
 * onSwipeCompleted records the open row's position. While a position is recorded, the list's touch
 * listener consumes every touch and passes each release to every Button, which hit-tests it
 * against the rectangle saved by its last draw. A handled tap calls restoreSwipe, which rebinds
 * that row and clears the position.
 */
package com.dorvario.teams.util.epoxy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.airbnb.epoxy.EpoxyViewHolder
import kotlin.math.abs
import kotlin.math.max

open class EpoxySwipeLeftButtonsCallback<T : EpoxyModel<*>> constructor(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val controller: EpoxyController,
    private val targetModelClass: Class<T>,
    @ColorRes private val backgroundColorRes: Int,
    private val buttonList: List<Button>,
    private var isSwipeEnabledForModel: (EpoxyModel<*>) -> Boolean,
    private var onSwipeCompleted: ((T) -> Unit)? = null
) : EpoxyModelTouchCallback<T>(controller, targetModelClass) {

    /**
     * Adapter position of the row currently held open, or null when none; the touch listener
     * intercepts only while it is set.
     */
    private var lastSwipePosition: Int? = null
    private val background = ColorDrawable()

    init {
        background.color = getColor(context, backgroundColorRes)

        // While no item is held open, touches pass through. Once one is open, every touch on the
        // list is consumed and its release is offered to each button.
        recyclerView.setOnTouchListener { _, e ->
            if (lastSwipePosition == null) return@setOnTouchListener false

            // Every button gets the release; each one whose handle returns true triggers
            // restoreSwipe, and calls after the first find the position already null.
            if (e.actionMasked == MotionEvent.ACTION_UP) buttonList.forEach { button -> if (button.handle(e)) restoreSwipe() }

            true
        }
    }

    override fun getMovementFlagsForModel(model: T, adapterPosition: Int): Int {
        // No drag directions, since ACTION_STATE_IDLE is zero, and only leftward swipes.
        return makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT)
    }

    override fun onSwipeCompleted(model: T, itemView: View, position: Int, direction: Int) {
        // Setting this turns on interception in the touch listener installed in init.
        lastSwipePosition = position
        onSwipeCompleted?.invoke(model)
    }

    override fun isTouchableModel(model: EpoxyModel<*>): Boolean {
        return this.isSwipeEnabledForModel.invoke(model)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: EpoxyViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Caps a leftward drag at the buttons' total width: with a total of 300, dX -450 becomes
        // -300 and dX -120 stays -120.
        val edgeDx = max(-this.intrinsicWidth(buttonList), dX)

        val itemView = viewHolder.itemView

        // Share of the buttons now shown, from 0 to 1: dX -150 against a total of 300 gives 0.5.
        val revealedFraction = abs(edgeDx) / abs(this.intrinsicWidth(buttonList))

        // Once the row has slid fully back, the open position is dropped so touches reach the list
        // again.
        if (revealedFraction == 0.0f && lastSwipePosition != null) {
            lastSwipePosition = null
        }

        //panel background
        background.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)
        // Fades the background in with the reveal, so a fraction of 0.5 gives alpha 127.
        background.alpha = (revealedFraction * 255).toInt()
        background.draw(canvas)

        drawButtons(canvas, viewHolder, edgeDx)

        // The capped offset is passed on, so the row itself never moves further left than the
        // buttons' width.
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            edgeDx,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    /**
     * Lays out buttons from the row's right edge leftward, each taking a share of |dX| in
     * proportion to its own width. With widths 100 and 200 (total 300) and dX -150, the first
     * button gets the rightmost 50 pixels and the second the 100 to its left, so the first button
     * in the list sits at the right edge.
     */
    private fun drawButtons(canvas: Canvas, viewHolder: EpoxyViewHolder, dX: Float) {
        val itemView = viewHolder.itemView
        var buttonRectList = arrayListOf<RectF>()
        var vRight = itemView.right

        buttonList.forEach {
            val buttonWidthWithOutPadding: Float =
                it.textIntrinsicWidth / intrinsicWidth(buttonList) * abs(dX)
            val x = vRight - buttonWidthWithOutPadding
            buttonRectList.add(
                RectF(
                    x,
                    itemView.top.toFloat(),
                    vRight.toFloat(),
                    itemView.bottom.toFloat()
                )
            )
            // The next button's right edge is this one's left edge, truncated to whole pixels.
            vRight = x.toInt()
        }

        // Reversing both the rectangles and the buttons keeps each pair matched by index while
        // drawing starts from the leftmost button.
        buttonRectList.reverse()

        buttonList.reversed().withIndex().forEach {
            val buttonRect = buttonRectList[it.index]
            it.value.draw(canvas, buttonRect, viewHolder.model)
        }
    }

    private fun intrinsicWidth(buttons: List<Button>): Float {
        // reduce throws on an empty list, so an empty list returns 0 before reaching it.
        if (buttons.isEmpty()) return 0.0f
        return buttons.map { it.textIntrinsicWidth }.reduce { sum, d -> sum + d }
    }

    /**
     * Rebinding the model at the open position redraws the row at rest, and clearing the position
     * lets touches pass through again.
     */
    fun restoreSwipe() {
        lastSwipePosition?.let { controller.notifyModelChanged(it) }
        lastSwipePosition = null
    }

    /**
     * One action button whose width comes from its label; it remembers where it was last drawn so
     * that a later release can be hit-tested.
     */
    class Button(
        private val context: Context,
        @DrawableRes private val iconDrawableRes: Int,
        private val text: String,
        @DimenRes private val textSizeDimenRes: Int,
        @ColorRes private val textColorRes: Int,
        private val onClick: (EpoxyModel<*>) -> (Boolean)
    ) {
        /**
         * 16dp and 8dp converted to pixels through the screen density.
         */
        private val horizontalPadding = context.resources.displayMetrics.density * 16
        private val verticalSpacing = context.resources.displayMetrics.density * 8

        private val paint = Paint().apply {
            isAntiAlias = true
            textSize = context.resources.getDimension(textSizeDimenRes)
            textAlign = Paint.Align.LEFT
        }
        val textIntrinsicWidth: Float

        private val iconBitmap: Bitmap

        /**
         * Both are set only by draw, so until the first draw handle always returns false.
         */
        private var clickableRegion: RectF? = null
        private var model: EpoxyModel<*>? = null

        init {
            val textBounds = Rect()
            paint.getTextBounds(text, 0, text.length, textBounds)
            // Label width plus 16dp of padding on each side; this is the weight the callback uses
            // for its proportional layout.
            textIntrinsicWidth = textBounds.width() + 2 * horizontalPadding

            // The !! makes construction throw if the resource yields no drawable.
            iconBitmap = ContextCompat.getDrawable(context, iconDrawableRes)!!.toBitmap()
        }

        fun draw(canvas: Canvas, buttonRect: RectF, model: EpoxyModel<*>) {
            this.model = model

            paint.color = getColor(context, textColorRes)
            // The button fill uses the text colour resource, and the label itself is drawn in
            // white below.
            canvas.drawRect(buttonRect, paint)

            val textBounds = Rect()
            paint.getTextBounds(text, 0, text.length, textBounds)

            // Height of the stacked icon, gap and label, used to centre the block vertically: the
            // label's baseline sits half of it below the row centre and the icon's top sits half
            // of it above.
            val textBoundsHeight =
                textBounds.height() + iconBitmap.height + verticalSpacing
            paint.color = getColor(context, android.R.color.white)

            canvas.drawText(
                text,
                buttonRect.left + horizontalPadding,
                buttonRect.centerY() + textBoundsHeight / 2,
                paint
            )
            // Centres the icon horizontally over the label's bounds.
            canvas.drawBitmap(
                iconBitmap,
                buttonRect.left + horizontalPadding + textBounds.centerX() - (iconBitmap.width / 2),
                buttonRect.centerY() - textBoundsHeight / 2, null
            )
            clickableRegion = buttonRect
        }

        fun handle(e: MotionEvent): Boolean {
            if (areNotNull(this.model, this.clickableRegion)) {
                val isClicked = this.clickableRegion!!.contains(e.x, e.y)
                if (isClicked) {
                    // The click lambda's result decides whether the open row is closed.
                    return onClick(this.model!!)
                }
            }
            return false
        }

        private fun areNotNull(vararg args: Any?): Boolean {
            for (arg in args)
                if (arg == null) return false
            return true
        }
    }
}
