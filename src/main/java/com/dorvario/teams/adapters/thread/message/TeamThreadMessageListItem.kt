/*
 * An Epoxy view that inflates the thread list item layout into itself and exposes setters for the
 * thread title and two click callbacks. The @ModelView annotation lets Epoxy generate the model
 * class that the collector extension adds.
 */
package com.dorvario.teams.adapters.thread.message

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData
import com.dorvario.teams.R

@ModelView
class TeamThreadMessageListItem(
    context: Context,
) : LinearLayout(context) {
    init {
        inflate(context, R.layout.item_team_thread_list, this)
    }

    fun title(title: String) {
        findViewById<AppCompatTextView>(R.id.thread_title).text = title
    }

    @CallbackProp
    fun onClickMoreReplies(callback: (() -> Unit)?) {
        // The listener is on the whole row; with a null callback a listener is still set, but it
        // does nothing.
        setOnClickListener {
            callback?.invoke()
        }
    }
    @CallbackProp
    fun onClickReplyInThread(callback: (() -> Unit)?) {
        findViewById<AppCompatTextView>(R.id.reply_in_thread_btn).setOnClickListener {
            callback?.invoke()
        }
    }
    @ModelProp
    fun messageList(messageList: TeamChatMessageStorageData) {

    }

}
