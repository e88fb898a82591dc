/*
 * Shows one chat of the Teams chat list. The constructor inflates the row layout into itself, and
 * each setter then writes one bound value into a child view found by id. The setters can run in
 * any order, except that streamTypeTitle and showStreamCall share one text view: the first fills
 * its text and the second its visibility. The avatar loads asynchronously through Coil, so the
 * image can arrive after the other fields are shown.
 */
package com.dorvario.teams.adapters.teamchats

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.adapters.util.setTextWithUserMentions

/**
 * One chat row of the Teams chat list, set through its setters by the generated Epoxy model.
 */
@SuppressLint("ViewConstructor")
class TeamChatListItem(context: Context) : LinearLayout(context) {

    private var chatId: Int = 0
    private var isAdmin: Boolean = false
    private var isMyChat: Boolean = false

    init {
        // Inflates with this view as root, so the layout's children become children of the row and
        // every later findViewById finds them.
        inflate(context, R.layout.item_team_chat_list, this)
    }

    fun chatId(chatId: Int) {
        this.chatId = chatId
    }

    fun isAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    fun thisMyChat(isMyChat: Boolean) {
        this.isMyChat = isMyChat
    }

    /**
     * The first value is the avatar url (null for chats without one), the second the chat type.
     */
    fun avatar(avatar: Pair<String?, @JvmWildcard TeamChatTypeEnum>) {
        // Each call queues a fresh Coil load into the same image view. The placeholder drawable
        // shows while loading, when the url is null (fallback) and when the load fails, and the
        // loaded image is cropped to a circle.
        findViewById<AppCompatImageView>(R.id.avatar_iv).also { view ->
            val request = ImageRequest.Builder(view.context)
                .data(avatar.first)
                .target(view)
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.ic_avatar_place_holder)
                .fallback(R.drawable.ic_avatar_place_holder)
                .error(R.drawable.ic_avatar_place_holder)
                .build()
            Coil.imageLoader(view.context).enqueue(request)
        }
    }

    fun userStatus(isOnline: Boolean) {
        findViewById<AppCompatImageView>(R.id.status_iv).visible(isOnline)
    }

    fun title(title: String) {
        findViewById<AppCompatTextView>(R.id.title_tv).text = title
    }

    fun lastMessage(lastMessage: String) {
        findViewById<AppCompatTextView>(R.id.last_message_tv).setTextWithUserMentions(lastMessage)
    }

    fun timeSend(timeSend: String) {
        findViewById<AppCompatTextView>(R.id.time_send_tv).text = timeSend
    }

    /**
     * Zero hides the counter.
     */
    fun newMessageCounter(newMessageCounter: Int) {
        findViewById<AppCompatTextView>(R.id.new_message_counter_tv).apply {
            // Example: 3 shows the counter with the text "3"; 0 or any negative count hides it,
            // though its text is still set.
            visible(newMessageCounter > 0)
            text = newMessageCounter.toString()
        }
    }

    /**
     * The text of the "call running" badge; 0 leaves it empty.
     */
    fun streamTypeTitle(@StringRes streamTypeTitle: Int) {
        findViewById<AppCompatTextView>(R.id.stream_type_tv).text =
            if (streamTypeTitle == 0) "" else context.getString(streamTypeTitle)
    }

    fun showStreamCall(showStreamCall: Boolean) {
        findViewById<AppCompatTextView>(R.id.stream_type_tv).visible(showStreamCall)
    }

    fun onClick(onClick: (() -> Unit)?) {
        // A null handler removes the listener, so a recycled row drops the click of its previous
        // chat.
        if (onClick == null) {
            setOnClickListener(null)
        } else {
            setOnClickListener { onClick() }
        }
    }
}
