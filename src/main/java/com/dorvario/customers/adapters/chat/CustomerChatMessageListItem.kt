/*
 * Shows one customer chat message row with the sender's name, send time and text. Each @ModelProp
 * setter writes to its own text view, and Epoxy calls these setters when it binds the generated
 * model.
 */
package com.dorvario.customers.adapters.chat

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelProp
import com.dorvario.customers.R

class CustomerChatMessageListItem(
    context: Context,
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_customer_chat_message_list, this)
    }

    /**
     * findViewById runs on every call, which works because the views exist from the inflate in
     * init.
     */
    @ModelProp
    fun fullName(fullName: String) {
        this.findViewById<AppCompatTextView>(R.id.full_name_tv).text = fullName
    }

    @ModelProp
    fun timeSend(timeSend: String) {
        this.findViewById<AppCompatTextView>(R.id.time_send_tv).text = timeSend
    }

    @ModelProp
    fun message(message: String) {
        this.findViewById<AppCompatTextView>(R.id.message_tv).text = message
    }
}
