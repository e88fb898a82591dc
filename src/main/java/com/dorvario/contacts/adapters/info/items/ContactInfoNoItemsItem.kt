/*
 * Static placeholder row with no props; it only inflates its layout, so Epoxy has nothing to bind
 * on it.
 */
package com.dorvario.contacts.adapters.info.items

import android.content.Context
import android.widget.LinearLayout

import com.airbnb.epoxy.ModelView

import com.dorvario.contacts.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContactInfoNoItemsItem(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_contact_info_no_items, this)
    }

}
