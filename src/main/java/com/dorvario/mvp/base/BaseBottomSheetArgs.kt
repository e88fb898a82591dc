/*
 * Bottom sheet arguments that default to full screen, a 0.98 height ratio and draggable, while
 * subclasses supply parentScope.
 */
package com.dorvario.mvp.base

abstract class BaseBottomSheetArgs : BaseArgs {
    override abstract val parentScope: String
    open var isFullScreen: Boolean = true
    open var bottomSheetDialogHeight = 0.98f
    open val isDraggable: Boolean = true
}
