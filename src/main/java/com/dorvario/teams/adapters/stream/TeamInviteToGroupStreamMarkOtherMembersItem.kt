/*
 * Row with no properties that only inflates its layout; the member list controller places it
 * before the first non-chat member.
 */
package com.dorvario.teams.adapters.stream

import android.content.Context
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView
import com.dorvario.teams.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TeamInviteToGroupStreamMarkOtherMembersItem @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_invite_to_group_stream_mark_other_members, this)
    }

}
