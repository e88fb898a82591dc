/*
 * Section header with a title and an arrow whose rotation marks the section as open (270 degrees)
 * or closed (180 degrees). Binding sets the rotation directly; a click flips the tracked state,
 * animates the arrow, then calls the listener.
 */
package com.dorvario.contacts.adapters.mainlist.items

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.contacts.R

class ContactListTypeItem(
	context: Context
) : LinearLayout(context) {
	/**
	 * Last arrow state applied, either by binding or by a click.
	 */
	private var isExpandArrow: Boolean? = false

	init {
		inflate(context, R.layout.item_contacts_list_type, this)
	}

	fun title(
		@StringRes titleStrResId: Int,
	) {
		findViewById<AppCompatTextView>(R.id.title_tv).setText(titleStrResId)
	}

	fun arrowExpandState(isExpanded: Boolean) {
		// When a later bind passes the state a click has already set, this early return keeps the
		// running animation from being cut short.
		if (isExpanded == isExpandArrow) return
		isExpandArrow = isExpanded
		if (isExpanded) {
			findViewById<AppCompatImageView>(R.id.expand_narrow_btn).rotation = EXPAND_ROTATION
		} else {
			findViewById<AppCompatImageView>(R.id.expand_narrow_btn).rotation = NARROW_ROTATION
		}
	}

	fun isSearching(isSearching: Boolean) {
		findViewById<AppCompatImageView>(R.id.expand_narrow_btn).run {
			// While searching the arrow is removed from the layout, since sections cannot be
			// collapsed then.
			visibility =
				if (isSearching) View.GONE else View.VISIBLE
		}
	}

	fun onClick(onClickListener: (() -> Unit)?) {
		setOnClickListener {
			// The state is flipped before the animation, so setArrowState animates toward the new
			// state.
			isExpandArrow = isExpandArrow?.not()
			setArrowState()
			onClickListener?.invoke()
		}
	}

	private fun setArrowState() {
		// The direction follows the tracked state: collapsed animates to 180, otherwise the
		// arrow animates to 270.
		if (isExpandArrow == false) {
			ObjectAnimator.ofFloat(
				findViewById<AppCompatImageView>(R.id.expand_narrow_btn),
				View.ROTATION,
				EXPAND_ROTATION,
				NARROW_ROTATION
			).start()
		} else {
			ObjectAnimator.ofFloat(
				findViewById<AppCompatImageView>(R.id.expand_narrow_btn),
				View.ROTATION,
				NARROW_ROTATION,
				EXPAND_ROTATION
			).start()
		}
	}

	companion object {
		private const val EXPAND_ROTATION = 270F
		private const val NARROW_ROTATION = 180F
	}
}
