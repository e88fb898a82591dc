/*
 * Shows one system line in a chat list: the layout is inflated once at construction, and
 * systemMessage writes the given string into its only text view.
 */
package com.dorvario.teams.adapters.chat

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.teams.R

class TeamChatSystemMessageListItem(context: Context) : LinearLayout(context) {
    init {
        inflate(context, R.layout.item_team_chat_system_message_list, this)
    }

    fun systemMessage(systemMessage: String) {
        findViewById<AppCompatTextView>(R.id.system_text_tv).text = systemMessage
    }
}
