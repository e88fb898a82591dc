/*
 * Renders a single chat date divider row by inflating its layout into this LinearLayout and
 * showing the text passed to dateDivider. The @ModelProp annotation lets Epoxy generate a model
 * that sets this text when the row is bound.
 */
package com.dorvario.customers.adapters.chat

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelProp
import com.dorvario.customers.R

class CustomerChatDateDividerItem(
    context: Context
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_chat_date_divider, this)
    }

    @ModelProp
    fun dateDivider(date: String) {
        this.findViewById<AppCompatTextView>(R.id.date_divider_tv).text = date
    }
}
