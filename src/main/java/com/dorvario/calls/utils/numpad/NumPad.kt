/*
 * Builds a 3-column grid of character buttons from `BUTTONS` and passes each click to
 * `onItemClick` as the pressed character. The attribute-set constructor reads colours from XML and
 * then inflates one `item_num_pad` cell per character. The `CharacterButton` inside each cell
 * holds the character as its `value` and is kept in `buttons` for `setEnabled`.
 */
package com.dorvario.calls.utils.numpad

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.core.view.children
import com.dorvario.calls.R

/**
 * A number pad for entering phone numbers. Includes `0-9`, `+`, `#`.
 */
class NumPad : GridLayout {

    /**
     * Holds each cell's inner `CharacterButton`, not the inflated cell root, in `BUTTONS` order.
     */
    private lateinit var buttons: List<View>
    private var textColor: Int = Color.WHITE
    private var backgroundTint: Int = Color.WHITE
    private var rippleColor: Int = Color.WHITE

    /**
     * The `{}` default is assigned without running the setter, so buttons get no click listener
     * until a value is set.
     */
    var onItemClick: (Char) -> Unit = {}
        set(value) {
            field = value
            setChildrenOnClick(value)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Attributes are read by their position in this array: 0 is textColor, 1 is backgroundTint
        // and 2 is textColorHint. Each falls back to white.
        context.obtainStyledAttributes(
            attributeSet,
            intArrayOf(
                android.R.attr.textColor,
                android.R.attr.backgroundTint,
                android.R.attr.textColorHint
            )
        ).run {
            textColor = getColor(0, Color.WHITE)
            backgroundTint = getColor(1, Color.WHITE)
            rippleColor = getColor(2, Color.WHITE)
        }
        addButtons()
    }

    private fun addButtons() {
        val inflater = LayoutInflater.from(context)
        buttons = BUTTONS.mapIndexed { index, char ->
            val row = index / COLUMN_COUNT
            val column = index % COLUMN_COUNT
            addButton(inflater, char, row, column)
        }
    }

    private fun addButton(
        inflater: LayoutInflater,
        character: Char,
        row: Int,
        column: Int
    ): View {
        val button = inflater.inflate(R.layout.item_num_pad, this, false).apply {
            findViewById<CharacterButton>(R.id.number_button).text = character.toString()
            findViewById<CharacterButton>(R.id.number_button).value = character
            findViewById<CharacterButton>(R.id.number_button).setTextColor(textColor)
            // Weight 1 on both specs makes every row and column share the grid's space equally.
            layoutParams = LayoutParams(
                spec(row, DEFAULT_WEIGHT), spec(column, DEFAULT_WEIGHT)
            )
        }
        addView(button)
        return button.findViewById<CharacterButton>(R.id.number_button)
    }

    private fun setChildrenOnClick(callback: (Char) -> Unit) {
        for (child in children) {
            // Only finds buttons whose cell root is a `FrameLayout` holding the `CharacterButton`
            // directly.
            if (child is FrameLayout) {
                for (frameChild in child.children) {
                    if (frameChild is CharacterButton) {
                        frameChild.setOnClickListener { callback.invoke(frameChild.value) }
                    }
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        buttons.forEach {
            it.isEnabled = enabled
            // Disabled buttons are dimmed to 40% opacity.
            it.alpha = if (enabled) 1f else .4f
        }
    }

    companion object {
        const val COLUMN_COUNT = 3
        const val DEFAULT_WEIGHT = 1f
        const val BUTTONS = "123456789+0#"
    }
}
