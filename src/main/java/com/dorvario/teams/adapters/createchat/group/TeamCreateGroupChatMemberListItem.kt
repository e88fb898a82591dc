/*
 * A list row view bound through Epoxy model props. It inflates its layout once, and each setter
 * then updates one child view when a model is bound: the checkbox, avatar, name or online dot.
 * Only a tap on the checkbox, not on the rest of the row, fires the bound callback.
 */
package com.dorvario.teams.adapters.createchat.group

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.Nullable
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import kotlinx.android.synthetic.main.item_create_group_chat_member_list.view.*

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class TeamCreateGroupChatMemberListItem(
    context: Context
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_create_group_chat_member_list, this)
    }

    // The controller's nullable flag is passed on unchanged, so the visible extension decides what
    // null means.
    @CallbackProp
    fun isShowCheckBox(isVisible: Boolean?) {
        choice_cb.visible(isVisible)
    }

    @ModelProp
    fun isSelect(isSelect: Boolean) {
        // The checkbox state comes only from the model, and is re-applied on each bind.
        choice_cb.isChecked = isSelect
    }

    @ModelProp
    fun avatar(@Nullable url: String?) {
        // Coil loads the url and crops it to a circle. The same placeholder drawable covers
        // loading, a null url and a failed load.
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
        // Only ONLINE shows the status dot. Any value not listed falls to else and leaves the dot
        // as it was.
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

    @CallbackProp
    fun onClick(callback: (() -> Unit)?) {
        // The callback can be null, so it is checked before it is invoked.
        choice_cb.setOnClickListener {
            callback?.invoke()
        }
    }
}
