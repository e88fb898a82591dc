/*
 * A chat-info member row bound through Epoxy model props. After its layout is inflated once, each
 * setter fills one child view: the avatar, the name, the online dot, and a manage button that
 * shows as Leave, Remove or hidden depending on the member's manage value. Two callbacks are wired
 * separately, one on the manage button and one on the row itself.
 */
package com.dorvario.teams.adapters.info

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.screens.content.chat.info.TeamChatInfoPresenter
import kotlinx.android.synthetic.main.item_chat_info_member_list.view.*

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class TeamChatInfoMemberListItem(
    context: Context
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_chat_info_member_list, this)
    }

    @ModelProp
    fun avatar(@Nullable url: String?) {
        // Coil loads the url and crops it to a circle. One placeholder drawable stands in while
        // loading, when the url is null, and when the load fails.
        avatar_iv.load(url) {
            transformations(CircleCropTransformation())
            fallback(R.drawable.ic_avatar_place_holder)
            placeholder(R.drawable.ic_avatar_place_holder)
            error(R.drawable.ic_avatar_place_holder)
        }
    }

    @ModelProp
    fun fullName(fullName: String) {
        title_tv.text = fullName
    }

    @ModelProp
    fun userStatus(status: TeamMemberStatusTypeEnum) {
        // Only ONLINE shows the status dot. Any enum value not listed falls to else and leaves the
        // dot's visibility as it was.
        when (status) {
            TeamMemberStatusTypeEnum.ONLINE -> {
                status_iv.visible(true)
            }
            TeamMemberStatusTypeEnum.OFFLINE -> {
                status_iv.visible(false)
            }
            TeamMemberStatusTypeEnum.UNKNOWN -> {
                status_iv.visible(false)
            }
            else -> {}
        }
    }

    @ModelProp
    fun memberManage(memberManage: TeamChatInfoPresenter.MemberManage) {
        // Text and colour are set again on every bind, so a recycled row does not keep the other
        // case's label. LEAVE gets red text and REMOVE gets light blue text.
        when (memberManage) {
            TeamChatInfoPresenter.MemberManage.LEAVE -> {
                chat_member_manage_btn.visible(true)
                chat_member_manage_btn.setText(R.string.chat_info_manage_member_leave)
                chat_member_manage_btn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red_medium
                    )
                )
            }
            TeamChatInfoPresenter.MemberManage.REMOVE -> {
                chat_member_manage_btn.visible(true)
                chat_member_manage_btn.setText(R.string.chat_info_manage_member_remove)
                chat_member_manage_btn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_light
                    )
                )
            }
            else -> {
                // Any other manage value passes null to visible rather than false.
                chat_member_manage_btn.visible(null)
            }
        }
    }

    @CallbackProp
    fun onClickMemberManage(callback: (() -> Unit)?) {
        // Only the manage button triggers this callback. Taps elsewhere on the row go to onClick.
        chat_member_manage_btn.setOnClickListener {
            callback?.invoke()
        }
    }

    @CallbackProp
    fun onClick(callback: (() -> Unit)?) {
        // This listener is set on the whole row view, not on a child view.
        setOnClickListener {
            callback?.invoke()
        }
    }
}
