/*
 * Provides the Epoxy-bound row view for one customer chat. The layout is inflated into this
 * LinearLayout once, and each model property setter finds its child view by id and writes the
 * bound value. Avatars load through Coil with a circle crop, and the same placeholder drawable is
 * used while loading, for a null source and on failure. The unread badge is hidden at zero and
 * shows the count otherwise. Clicks go to a nullable callback.
 */
package com.dorvario.customers.adapters.chatlist

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.customers.R
import com.dorvario.navigation.extension.visible

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CustomerChatListItem @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    init {

        // This must run before any property setter, because every setter looks up its view inside
        // this inflated layout.
        inflate(context, R.layout.item_customers_chat_list, this)
    }

    @ModelProp
    fun avatar(avatar: String) {
        findViewById<AppCompatImageView>(R.id.avatar_iv).load(avatar) {
            placeholder(R.drawable.ic_avatar_place_holder)
            transformations(CircleCropTransformation())
            fallback(R.drawable.ic_avatar_place_holder)
            error(R.drawable.ic_avatar_place_holder)
        }
    }

    @ModelProp
    fun fullName(fullName: String) {
        findViewById<AppCompatTextView>(R.id.full_name_tv).text = fullName
    }

    @ModelProp
    fun lastMessage(lastMessage: String?) {
        findViewById<AppCompatTextView>(R.id.last_message_tv).text = lastMessage
    }

    @ModelProp
    fun timeSend(timeSend: String) {
        findViewById<AppCompatTextView>(R.id.time_send_tv).text = timeSend
    }

    @ModelProp
    fun newMessageCounter(newMessageCounter: Int) {
        // Both branches set visibility because Epoxy reuses row views. For example, a row bound
        // with 3 shows "3", and if it is later rebound with 0 the badge must hide again. At zero
        // the old text is left as it is but hidden.
        if (newMessageCounter == 0) findViewById<AppCompatTextView>(R.id.new_message_counter_tv).visible(
            false
        )
        else {
            findViewById<AppCompatTextView>(R.id.new_message_counter_tv).visible(
                true
            )
            findViewById<AppCompatTextView>(R.id.new_message_counter_tv).text =
                newMessageCounter.toString()
        }
    }

    @CallbackProp
    fun onClick(callback: (() -> Unit)?) {
        // A null callback still installs a listener, and that listener does nothing when tapped.
        setOnClickListener { callback?.invoke() }
    }

}
