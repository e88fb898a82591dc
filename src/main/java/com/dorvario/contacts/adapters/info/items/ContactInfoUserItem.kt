/*
 * Header row for a contact's user, showing full name, circular avatar and a status indicator. Each
 * part is set by its own Epoxy prop setter, which looks up the child view in the layout inflated
 * at construction.
 */
package com.dorvario.contacts.adapters.info.items

import android.content.Context
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.load
import coil.transform.CircleCropTransformation

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import com.dorvario.contacts.R
import com.dorvario.contacts.adapters.mainlist.items.setStatusColor
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContactInfoUserItem(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_contact_info_user, this)
    }

    @ModelProp
    fun fullName(fullName: String) {
        findViewById<AppCompatTextView>(R.id.full_name_tv).text = fullName
    }

    @ModelProp
    fun avatar(url: String) {
        // Coil loads the URL asynchronously; one placeholder drawable covers the loading, error
        // and fallback cases, and the image is cropped to a circle.
        findViewById<AppCompatImageView>(R.id.avatar_iv).load(url) {
            placeholder(R.drawable.ic_avatar_place_holder)
            error(R.drawable.ic_avatar_place_holder)
            fallback(R.drawable.ic_avatar_place_holder)
            transformations(CircleCropTransformation())
        }
    }

    @ModelProp
    fun status(status: TeamMemberStatusTypeEnum) {
        // Only ONLINE passes true to setStatusColor; every other status passes false.
        findViewById<AppCompatImageView>(R.id.status_iv).setStatusColor(
            context,
            status == TeamMemberStatusTypeEnum.ONLINE
        )
    }

}
