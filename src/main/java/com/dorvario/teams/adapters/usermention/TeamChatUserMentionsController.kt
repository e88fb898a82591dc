/*
 * Turns the current mention suggestions into one list row per user. Each row is keyed by the
 * user's id, highlights the shared query in the name, and reports a tap through the constructor
 * callback.
 */
package com.dorvario.teams.adapters.usermention

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.teams.util.usermention.UserMention
import com.dorvario.teams.util.usermention.UserMentionEpoxyData

class TeamChatUserMentionsController(
    private val onClickUserMention: (UserMention) -> Unit,
) : TypedEpoxyController<UserMentionEpoxyData>() {

    override fun buildModels(data: UserMentionEpoxyData?) {
        // Null data or a null list produces no rows.
        data?.mentionList?.forEach { userMention ->
            teamChatUserMentionListItem {
                id(userMention.id)
                avatar(userMention.avatar)
                fullNameWithQueryHighlighted(Pair(userMention.fullName, data.query))
                // The qualified this points at the controller's callback, not at anything on the
                // model builder, and it passes this row's own mention.
                onClick { this@TeamChatUserMentionsController.onClickUserMention(userMention) }
            }
        }
    }
}
