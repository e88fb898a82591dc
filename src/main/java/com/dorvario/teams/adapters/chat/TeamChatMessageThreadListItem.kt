/*
 * Shows the thread summary under a chat message: up to three member avatars, a "+N" badge for
 * extra members, a reply-count label and a tap handler. memberList resets the four member views,
 * then fills the image slots in order through loadAvatar, which treats a VISIBLE slot as taken.
 * Coil loads the avatars asynchronously into circle-cropped image views. Each setter looks its
 * views up by id on every call, so the setters can run in any order after construction.
 */
package com.dorvario.teams.adapters.chat

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R

class TeamChatMessageThreadListItem(context: Context) : LinearLayout(context) {
    init {
        inflate(context, R.layout.item_team_chat_message_thread_list, this)
    }

    fun memberList(avatarMemberList: List<String>) {
        findViewById<AppCompatImageView>(R.id.first_thread_member).visible(null)
        findViewById<AppCompatImageView>(R.id.second_thread_member).visible(null)
        findViewById<AppCompatImageView>(R.id.third_thread_member).visible(null)
        findViewById<AppCompatTextView>(R.id.other_thread_member).visible(null)
        // Each avatar goes into the first slot that is not yet visible
        avatarMemberList.take(COUNT_SHOW_THREAD_MEMBERS).forEach { url ->
            if (!loadAvatar(findViewById(R.id.first_thread_member), url)) {
                if (!loadAvatar(findViewById(R.id.second_thread_member), url)) {
                    loadAvatar(findViewById(R.id.third_thread_member), url)
                }
            }
        }
        // With five urls, three avatars load and the badge reads "+2". With three or fewer, this
        // method sets no badge text.
        val count = avatarMemberList.count()
        if (count > COUNT_SHOW_THREAD_MEMBERS) {
            findViewById<AppCompatTextView>(R.id.other_thread_member).visible(true)
            findViewById<AppCompatTextView>(R.id.other_thread_member).text =
                "+${count - COUNT_SHOW_THREAD_MEMBERS}"
        }
    }

    /**
     * Returns false without loading when the slot is already VISIBLE, so the caller falls through
     * to the next slot. Otherwise it shows the view, enqueues the request and returns true. One
     * placeholder drawable covers loading, null data and errors.
     */
    private fun loadAvatar(view: AppCompatImageView, url: String): Boolean {
        if (view.visibility == View.VISIBLE) return false
        view.visible(true)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .transformations(CircleCropTransformation())
            .placeholder(R.drawable.ic_avatar_place_holder)
            .fallback(R.drawable.ic_avatar_place_holder)
            .error(R.drawable.ic_avatar_place_holder)
            .build()
        Coil.imageLoader(view.context).enqueue(request)
        return true
    }

    fun repliesCount(count: Int) {
        // Exactly one reply uses the string with no argument. Zero and every other count pass the
        // number as a format argument.
        val replyCountText = if (count == 1) {
            resources.getString(R.string.chat_reply_in_thread)
        } else {
            resources.getString(R.string.chat_replies_in_thread, count)
        }
        findViewById<AppCompatTextView>(R.id.replay_count).text = replyCountText
    }

    /**
     * The listener sits only on the members container. A null callback still installs a listener,
     * which then does nothing.
     */
    fun onClick(callback: (() -> Unit)?) {
        findViewById<ConstraintLayout>(R.id.thread_members_container).setOnClickListener {
            callback?.invoke()
        }
    }

    companion object {
        // show 3 member avatar
        private const val COUNT_SHOW_THREAD_MEMBERS = 3
    }
}
