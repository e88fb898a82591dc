/*
 * A LinearLayout row that shows one team member in the invite-to-group-stream list. It inflates
 * its own layout at construction, and callers then push data into it through setter-style methods
 * for the avatar, name, online status, selection state and click callback. Each setter looks up
 * its child view by id on every call, so the setters can run in any order after construction and
 * can run again to rebind a reused row. Only state() ties the checkbox to the member container:
 * the two disabled states also fade the container to half opacity.
 */
package com.dorvario.teams.adapters.stream

import android.content.Context
import android.content.res.ColorStateList
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberState

class TeamInviteToGroupStreamMemberListItem(
    context: Context,
) : LinearLayout(context) {

    init {
        // Inflates with this view as the root, so the child ids that every setter below looks up
        // exist from construction on.
        inflate(context, R.layout.item_invite_to_group_stream_member_list, this)
    }

    /**
     * Every branch sets all three checkbox properties and the container alpha, so a reused row
     * never keeps values from an earlier state. NOT_SELECTED and SELECTED differ only in
     * isChecked. INVITED and IN_STREAM both uncheck and disable the box and differ only in tint
     * colour.
     */
    fun state(state: TeamInviteToGroupStreamMemberState) {
        when (state) {
            TeamInviteToGroupStreamMemberState.NOT_SELECTED -> {
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isChecked = false
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isEnabled = true
                // A null tint list clears any tint left by an earlier INVITED or IN_STREAM
                // binding.
                findViewById<AppCompatCheckBox>(R.id.choice_cb).buttonTintList = null
                setMemberContainerTransparent(false)
            }
            TeamInviteToGroupStreamMemberState.SELECTED -> {
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isChecked = true
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isEnabled = true
                findViewById<AppCompatCheckBox>(R.id.choice_cb).buttonTintList = null
                setMemberContainerTransparent(false)
            }
            TeamInviteToGroupStreamMemberState.INVITED -> {
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isChecked = false
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.choice_cb).buttonTintList =
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this@TeamInviteToGroupStreamMemberListItem.resources,
                            R.color.grey_medium,
                            null
                        )
                    )
                setMemberContainerTransparent(true)
            }
            TeamInviteToGroupStreamMemberState.IN_STREAM -> {
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isChecked = false
                findViewById<AppCompatCheckBox>(R.id.choice_cb).isEnabled = false
                findViewById<AppCompatCheckBox>(R.id.choice_cb).buttonTintList =
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            this@TeamInviteToGroupStreamMemberListItem.resources,
                            R.color.blue_light,
                            null
                        )
                    )
                setMemberContainerTransparent(true)
            }
        }
    }

    /**
     * Sets alpha to 0.5 when faded and to 1 otherwise. It changes only the member_container view.
     */
    private fun setMemberContainerTransparent(isTransparent: Boolean) {
        if (isTransparent){
            findViewById<ConstraintLayout>(R.id.member_container).alpha = 0.5f
        }
        else {
            findViewById<ConstraintLayout>(R.id.member_container).alpha = 1f
        }
    }

    /**
     * Loads the image asynchronously with Coil into the avatar view, circle-cropped. A null url
     * shows the fallback drawable, a failed load shows the error drawable, and the placeholder
     * shows while loading. All three are the same placeholder avatar, and the image may appear
     * after this method returns.
     */
    fun avatar(url: String?) {
        findViewById<AppCompatImageView>(R.id.avatar_iv).also { imageView ->
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .apply {
                    transformations(CircleCropTransformation())

                    fallback(R.drawable.ic_avatar_place_holder)
                    placeholder(R.drawable.ic_avatar_place_holder)
                    error(R.drawable.ic_avatar_place_holder)
                }
                .build()
            Coil.imageLoader(imageView.context).enqueue(request)
        }
    }

    fun fullName(fullName: String) {
        findViewById<AppCompatTextView>(R.id.title_tv).text = fullName
    }

    /**
     * Only ONLINE shows the status indicator; OFFLINE and UNKNOWN both hide it.
     */
    fun userStatus(status: TeamMemberStatusTypeEnum) {
        when (status) {
            TeamMemberStatusTypeEnum.ONLINE -> {
                findViewById<AppCompatImageView>(R.id.status_iv).visible(true)
            }
            TeamMemberStatusTypeEnum.OFFLINE -> {
                findViewById<AppCompatImageView>(R.id.status_iv).visible(false)
            }
            TeamMemberStatusTypeEnum.UNKNOWN -> {
                findViewById<AppCompatImageView>(R.id.status_iv).visible(false)
            }
        }
    }

    /**
     * The listener sits on the checkbox, not the whole row. Each call replaces the previous
     * listener, and a null callback leaves a listener that does nothing. While state() has the box
     * disabled, taps do not reach the callback.
     */
    fun onClick(callback: (() -> Unit)?) {
        findViewById<AppCompatCheckBox>(R.id.choice_cb).setOnClickListener { callback?.invoke() }
    }
}
