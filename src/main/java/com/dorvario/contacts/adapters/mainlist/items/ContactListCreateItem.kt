/*
 * Row view that shows a single title from a string resource and runs an optional click action; the
 * controller uses it for both the create and the import rows.
 */
package com.dorvario.contacts.adapters.mainlist.items

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.contacts.R

class ContactListCreateItem(
	context: Context
) : LinearLayout(context) {

	init {
		inflate(context, R.layout.item_contacts_list_create, this)
	}

	fun title(
		@StringRes titleStrResId: Int,
	) {
		findViewById<AppCompatTextView>(R.id.title_tv).setText(titleStrResId)

	}

	fun onClick(onClickListener: (() -> Unit)?) {
		// A null listener leaves the row clickable, but a click then does nothing.
		setOnClickListener { onClickListener?.invoke() }
	}
}
