/*
 * A thread row view that inflates its layout, shows a title and holds a nested Epoxy list of the
 * thread's messages. The nested controller is created lazily and is only attached to the inner
 * recycler once the view joins a window, so messageList can give it data before that. A
 * more-replies click inside the nested list goes to whichever callback was stored last.
 */
package com.dorvario.teams.adapters.thread.thread

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.teams.R
import com.dorvario.teams.adapters.thread.message.TeamThreadMessageListController

class TeamThreadListItem: LinearLayout {

    constructor(context: Context): super(context) {
        inflate(context, R.layout.item_team_thread_list, this)
    }

    private val controller by lazy {
        TeamThreadMessageListController(
            {
                onClickAttachment(it)
            }, {
               onClickMoreReplies()
            }
        )
    }

    private fun onClickAttachment(attachmentEntity: AttachmentEntity) {}

    fun title(title: String) {
        findViewById<AppCompatTextView>(R.id.thread_title).text = title
    }

    fun messageList(messageList: List<ChatFillingItem>) {
        controller.setData(messageList)
    }


    private var onClickMoreReplies: (() -> Unit)? = null
    fun onClickMoreReplies(callback: (() -> Unit)?) {
        onClickMoreReplies = callback
    }

    /**
     * This has the same name as the public setter but takes no parameter, so it is a separate
     * overload, and the nested controller calls it.
     */
    private fun onClickMoreReplies() {
        onClickMoreReplies?.invoke()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<EpoxyRecyclerView>(R.id.epoxy_thread_message_list).setController(controller)
    }

    /**
     * Each call replaces the button's listener, so a rebound view uses only the latest callback.
     */
    fun onClickReplyInThread(callback: (() -> Unit)?) {
        findViewById<AppCompatTextView>(R.id.reply_in_thread_btn).setOnClickListener {
            callback?.invoke()
        }
    }
}
