package com.dorvario.calls.utils.numpad

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * A button that displays a character and holds it as its value.
 */
class CharacterButton : ExtendedFloatingActionButton {

    /**
     * Defaults to '1' until the owning pad assigns the button's character.
     */
    var value: Char = DEFAULT_VALUE

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    companion object {
        const val DEFAULT_VALUE = '1'
    }
}
