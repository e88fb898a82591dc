/*
 * Inflates the chat message read-status layout into a LinearLayout and has no binding logic of its
 * own.
 */
package com.dorvario.teams.adapters.chat

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.dorvario.teams.R

@SuppressLint("ViewConstructor")
class TeamChatMessageReadStatusItem(
    context: Context,
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_chat_message_read_status, this)
    }

}
