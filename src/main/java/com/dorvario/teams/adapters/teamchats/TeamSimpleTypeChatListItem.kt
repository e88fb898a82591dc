/*
 * A plain titled row: the layout is inflated into the view once, title writes the text, and
 * onClick installs the tap handler or, for null, removes it.
 */
package com.dorvario.teams.adapters.teamchats

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.teams.R

/**
 * A plain row with a title, such as the "Thread" row of the chat list.
 */
@SuppressLint("ViewConstructor")
class TeamSimpleTypeChatListItem(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_team_simple_type_chat_list, this)
    }

    fun title(title: String) {
        findViewById<AppCompatTextView>(R.id.title_tv).text = title
    }

    fun onClick(onClick: (() -> Unit)?) {
        if (onClick == null) {
            setOnClickListener(null)
        } else {
            setOnClickListener { onClick() }
        }
    }
}
