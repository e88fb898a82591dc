/*
 * Shows the header of one chat-list section. The layout is inflated into the view once, and each
 * setter writes one value into a child view found by id. showUnreadCounter and unreadCounter share
 * one text view: one decides its visibility and the other its text.
 */
package com.dorvario.teams.adapters.teamchats

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R

/**
 * The header of a chat-list section (Direct, Group): expand/collapse arrow, title, unread chat
 * counter, "call running" badge and a "+" to create a chat of that kind.
 */
@SuppressLint("ViewConstructor")
class TeamTypeChatListItem(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_team_type_chat_list, this)
    }

    fun title(title: String) {
        findViewById<AppCompatTextView>(R.id.title_tv).text = title
    }

    fun showUnreadCounter(showUnreadCounter: Boolean) {
        findViewById<AppCompatTextView>(R.id.unread_counter_tv).visible(showUnreadCounter)
    }

    fun unreadCounter(unreadCounter: Int) {
        findViewById<AppCompatTextView>(R.id.unread_counter_tv).text = unreadCounter.toString()
    }

    fun showStreamCall(showStreamCall: Boolean) {
        findViewById<AppCompatImageView>(R.id.stream_call_iv).visible(showStreamCall)
    }

    /**
     * The arrow points down while the section is expanded and right while it is collapsed.
     */
    fun arrowExpandState(isExpanded: Boolean) {
        // Example: true leaves the arrow at its drawn 0° rotation; false turns it -90°, a quarter
        // turn counter-clockwise.
        findViewById<AppCompatImageView>(R.id.arrow_expand_iv).rotation = if (isExpanded) 0f else -90f
    }

    fun onClickCreateNewChat(onClick: (() -> Unit)?) {
        // Only the inner create button gets this listener, so taps on it do not reach the row's
        // expand handler set by onClickExpandNarrow.
        findViewById<View>(R.id.create_chat_btn).setOnClickListener(
            if (onClick == null) null else View.OnClickListener { onClick() }
        )
    }

    fun onClickExpandNarrow(onClick: (() -> Unit)?) {
        // The expand handler sits on the whole header; null removes it.
        setOnClickListener(if (onClick == null) null else View.OnClickListener { onClick() })
    }
}
