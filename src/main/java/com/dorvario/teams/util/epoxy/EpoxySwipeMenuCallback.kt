/*
 * Implements a left swipe for rows of one Epoxy model type that stops at a fraction of the row
 * width, exposing a single icon over a background. onChildDraw draws the background and icon
 * behind the row and caps the offset at xOffset of the row width. onSwipeProgressChanged fades the
 * icon and background in as the swipe progresses. A completed swipe runs the supplied callback and
 * records the position, which restoreSwipe uses to rebind that row.
 */
package com.dorvario.teams.util.epoxy

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.airbnb.epoxy.EpoxyViewHolder
import kotlin.math.abs

@SuppressLint("RtlHardcoded")
open class EpoxySwipeMenuCallback<T : EpoxyModel<*>>constructor(
    private val controller: EpoxyController,
    private val targetModelClass: Class<T>,
    private val iconDrawable: Drawable,
    @ColorInt private val backgroundColor: Int = Color.WHITE,
    private val xOffset: Float = 0.2f,
    private var isSwipeEnabledForModel: (EpoxyModel<*>) -> Boolean,
    private var onSwipeCompleted: (T) -> Unit
) : EpoxyModelTouchCallback<T>(controller, targetModelClass) {
    private var lastSwipePosition: Int? = null

    private val background = ColorDrawable()
    /**
     * The icon size is read once, so the icon is always drawn at the drawable's own intrinsic
     * dimensions.
     */
    private val intrinsicWidth: Int = iconDrawable.intrinsicWidth
    private val intrinsicHeight: Int = iconDrawable.intrinsicHeight

    /**
     * Only leftward swipes are allowed, with no drag directions.
     */
    override fun getMovementFlagsForModel(model: T, adapterPosition: Int): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(
            ItemTouchHelper.ACTION_STATE_IDLE,
            ItemTouchHelper.LEFT
        )
    }

    override fun onSwipeCompleted(
        model: T,
        itemView: View,
        position: Int,
        direction: Int
    ) {
        // The caller's callback runs before the position is recorded for restoreSwipe.
        onSwipeCompleted.invoke(model)
        lastSwipePosition = position
    }

    override fun isTouchableModel(model: EpoxyModel<*>): Boolean {
        return isSwipeEnabledForModel.invoke(model)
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
        val itemView = viewHolder.itemView // 表示item的那个View
        val itemHeight = itemView.bottom - itemView.top

        background.setBounds(
            itemView.left,
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        // 箭头跟背景的渐变效果都在 onSwipeProgressChanged 中实现。
        background.draw(canvas)
        // Centres the icon vertically and places it one icon-width in from the right edge: a 48px
        // icon on a row ending at 1080 spans 984 to 1032.
        val top = itemView.top + (itemHeight - intrinsicHeight) / 2
        val left = itemView.right - intrinsicWidth * 2
        val right = itemView.right - intrinsicWidth
        val bottom = top + intrinsicHeight
        iconDrawable.setBounds(left, top, right, bottom)
        iconDrawable.draw(canvas)
        // Caps the leftward offset at xOffset of the row width: with width 1000 and xOffset 0.2,
        // dX -350 becomes -200 and dX -120 is kept.
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            if (dX < -itemView.width * xOffset) {
                -itemView.width * xOffset
            } else dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onSwipeProgressChanged(
        model: T,
        itemView: View,
        swipeProgress: Float,
        canvas: Canvas
    ) {
        val absSwipeProgress = abs(swipeProgress)
        // 控制箭头跟背景的渐变效果。
        val alpha = (absSwipeProgress / xOffset * 255).toInt()
        iconDrawable.alpha = alpha
        background.alpha = alpha
        background.color = backgroundColor
    }

    /**
     * Rebinding the recorded row redraws it at rest, and the position is then cleared.
     */
    fun restoreSwipe() {
        lastSwipePosition?.let { controller.notifyModelChanged(it) }
        lastSwipePosition = null
    }
}
