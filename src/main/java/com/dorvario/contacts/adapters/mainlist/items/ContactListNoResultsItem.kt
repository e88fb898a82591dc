/*
 * Static row that only inflates the no-results layout; it has no settable properties, so the
 * controller sets just its id.
 */
package com.dorvario.contacts.adapters.mainlist.items

import android.content.Context
import android.widget.LinearLayout
import com.dorvario.contacts.R

class ContactListNoResultsItem(
	context: Context
) : LinearLayout(context) {

	init {
		inflate(context, R.layout.item_contacts_list_no_results, this)
	}
}
