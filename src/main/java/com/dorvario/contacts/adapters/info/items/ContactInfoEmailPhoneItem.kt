/*
 * Row view for one email or phone entry of a contact. It shows a type label, the value, an icon
 * toggled by isNucleus, and up to three action buttons. Epoxy creates the view and calls each
 * annotated setter while binding. Every setter looks up its child view again in the layout
 * inflated at construction.
 */
package com.dorvario.contacts.adapters.info.items

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import com.dorvario.contacts.R
import com.dorvario.navigation.extension.visible

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContactInfoEmailPhoneItem(context: Context) : LinearLayout(context) {

    init {
        // Inflates into this LinearLayout itself, so the findViewById calls in the setters find
        // these children.
        inflate(context, R.layout.item_contact_info_email_phone, this)
    }

    @ModelProp
    fun type(type: String) {
        findViewById<AppCompatTextView>(R.id.type_tv).text = type
    }

    @ModelProp
    fun value(value: String) {
        findViewById<AppCompatTextView>(R.id.value_tv).text = value
    }

    @ModelProp
    fun isNucleus(isNucleus: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        findViewById<AppCompatImageView>(R.id.is_nucleus_img).visibility = if (isNucleus) View.VISIBLE else View.GONE
    }

    @CallbackProp
    fun onClickVoiceCallBtn(callback: (() -> Unit)?) {
        // Button visibility follows whether a callback is present; the message and video setters
        // repeat this pattern.
        findViewById<AppCompatImageView>(R.id.voice_call_btn).visible(callback != null)
        findViewById<AppCompatImageView>(R.id.voice_call_btn).setOnClickListener {
            // Null-safe call: when Epoxy passes null, for example on recycling, the listener stays
            // but a tap does nothing.
            callback?.invoke()
        }
    }

    @CallbackProp
    fun onClickMessageBtn(callback: (() -> Unit)?) {
        findViewById<AppCompatImageView>(R.id.message_btn).visible(callback != null)
        findViewById<AppCompatImageView>(R.id.message_btn).setOnClickListener {
            callback?.invoke()
        }
    }

    @CallbackProp
    fun onClickVideoCallBtn(callback: (() -> Unit)?) {
        findViewById<AppCompatImageView>(R.id.video_call_btn).visible(callback != null)
        findViewById<AppCompatImageView>(R.id.video_call_btn).setOnClickListener {
            callback?.invoke()
        }
    }

}
