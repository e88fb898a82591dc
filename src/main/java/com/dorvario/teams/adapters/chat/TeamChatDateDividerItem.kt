/*
 * Chat list row that shows a date divider: it inflates its layout into this LinearLayout at
 * construction and sets the text through dateDivider.
 */
package com.dorvario.teams.adapters.chat

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.teams.R

class TeamChatDateDividerItem @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_chat_date_divider, this)
    }

    fun dateDivider(date: String) {
        // Looks the text view up on every call and fails with a NullPointerException if the layout
        // has no date_divider_tv.
        findViewById<AppCompatTextView>(R.id.date_divider_tv).text = date
    }
}
