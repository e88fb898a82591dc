/*
 * Section header row whose only prop is a string resource id passed to setText, so callers supply
 * a resource rather than literal text.
 */
package com.dorvario.contacts.adapters.info.items

import android.content.Context
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import com.dorvario.contacts.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContactInfoTitleItem(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_contact_info_title, this)
    }

    @ModelProp
    fun title(titleResId: Int) {
        findViewById<AppCompatTextView>(R.id.title_tv).setText(titleResId)
    }

}
