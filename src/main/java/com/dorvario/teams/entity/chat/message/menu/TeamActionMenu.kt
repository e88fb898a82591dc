/*
 * Message action menu entries, each tied to its menu item resource id.
 */
package com.dorvario.teams.entity.chat.message.menu

import com.dorvario.teams.R

enum class TeamActionMenu(val itemId: Int) {

    REPLAY_IN_THREAD(R.id.action_reply_in_thread),
    EDIT(R.id.action_edit_message),
    DELETE_MESSAGE(R.id.action_delete_message)
}
