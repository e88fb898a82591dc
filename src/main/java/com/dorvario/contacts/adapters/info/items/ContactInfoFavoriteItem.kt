/*
 * Row that shows a contact's favorite state and reacts to taps. isFavorite picks the star icon and
 * title text, and onClick wires the whole clickable area.
 */
package com.dorvario.contacts.adapters.info.items

import android.content.Context
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import com.dorvario.contacts.R
import com.dorvario.contacts.util.getTitleResId
import com.dorvario.domain.type.contact.ContactTypeEnum

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContactInfoFavoriteItem(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_contact_info_favorite, this)
    }

    @ModelProp
    fun isFavorite(isFavoriteFrom: ContactTypeEnum?) {
        // Null means not a favorite and shows an outline star with a plain prompt; any non-null
        // type means favorite.
        if (isFavoriteFrom == null) {
            findViewById<AppCompatImageView>(R.id.star_img).setImageResource(R.drawable.ic_star_outline)
            findViewById<AppCompatTextView>(R.id.title_tv).setText(R.string.contacts_info_screen_mark_as_favorite)
        } else {
            findViewById<AppCompatImageView>(R.id.star_img).setImageResource(R.drawable.ic_star_filled)
            // Fills the format string with the localized title that getTitleResId returns for the
            // type the contact was marked favorite from.
            findViewById<AppCompatTextView>(R.id.title_tv).text = resources.getString(
                R.string.contacts_info_screen_marked_favorite_from,
                context.getString(isFavoriteFrom.getTitleResId())
            )
        }
    }

    @CallbackProp
    fun onClick(callback: (() -> Unit)?) {
        // The listener stays set when callback is null, and the null-safe call then makes taps do
        // nothing.
        findViewById<ConstraintLayout>(R.id.clickable_area).setOnClickListener { callback?.invoke() }
    }

}
