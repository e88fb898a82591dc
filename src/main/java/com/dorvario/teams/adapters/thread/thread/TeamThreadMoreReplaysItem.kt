/*
 * A more-replies row that sets its button label from a reply count and passes button clicks to the
 * caller's callback.
 */
package com.dorvario.teams.adapters.thread.thread

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.teams.R

class TeamThreadMoreReplaysItem: LinearLayout {

    constructor(context: Context): super(context) {
        inflate(context, R.layout.item_team_thread_more_replays, this)
    }

    fun title(count: Int) {
        // Two replies are already shown, so a count of 5 gives 3 and the plural text, while a
        // count of 3 or less gives the singular text.
        val showCount = count - 2
        val title = if (showCount > 1) {
            resources.getString(R.string.thread_list_more_replies, showCount)
        } else {
            resources.getString(R.string.thread_list_more_reply)
        }
        findViewById<AppCompatTextView>(R.id.more_replies_btn).text = title
    }

    fun onClick(callback: (() -> Unit)?) {
        findViewById<AppCompatTextView>(R.id.more_replies_btn).setOnClickListener {
            callback?.invoke()
        }
    }
}
