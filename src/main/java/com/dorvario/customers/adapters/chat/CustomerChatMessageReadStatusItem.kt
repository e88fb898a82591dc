/*
 * Displays the new-message marker row, whose content comes only from its inflated layout.
 */
package com.dorvario.customers.adapters.chat

import android.content.Context
import android.widget.LinearLayout
import com.dorvario.customers.R

class CustomerChatMessageReadStatusItem(
    context: Context
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_chat_message_read_status, this)
    }
}
