/*
 * A LinearLayout row for one chat message without attachments, inflated from its layout when it is
 * created. Setter methods fill the name, time, edited label, avatar and mention-aware text
 * straight into child views. The allowed actions and the action callback are kept in fields, and a
 * tap on the row reads them to build a popup menu holding only those actions. A choice from that
 * menu is mapped back to a TeamActionMenu and passed to the stored callback.
 */
package com.dorvario.teams.adapters.chat

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.adapters.util.setTextWithUserMentions
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu
import timber.log.Timber

class TeamChatMessageListItem(context: Context) : LinearLayout(context) {

    /**
     * Set through onClickActionMenu; while null, menu choices are dropped.
     */
    private var onClickActionMenu: ((TeamActionMenu) -> Unit)? = null
    /**
     * Decides which popup entries survive: an empty list means the tap shows no popup at all.
     */
    private var actionMenuList: List<TeamActionMenu> = listOf()
    private var isMyMessage = false

    init {
        inflate(context, R.layout.item_team_chat_message_list, this)
    }

    fun messageId(messageId: Int) {
    }

    fun isMyMessage(isMyMessage: Boolean) {
        this.isMyMessage = isMyMessage
    }

    fun actionMenuList(actionMenuList: List<TeamActionMenu>) {
        this.actionMenuList = actionMenuList
    }

    fun avatar(url: String?) {
        // Coil loads the image with a circle crop. The placeholder drawable is shown while
        // loading, when the URL is null (fallback) and when the load fails (error).
        findViewById<AppCompatImageView>(R.id.avatar_iv).also { view ->
            val loader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view).apply {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.ic_avatar_place_holder)
                    fallback(R.drawable.ic_avatar_place_holder)
                    error(R.drawable.ic_avatar_place_holder)
                }.build()
            loader.enqueue(request)
        }
    }

    fun fullName(fullName: String) {
        findViewById<AppCompatTextView>(R.id.full_name_tv).text = fullName
    }

    fun timeSend(timeSend: String) {
        findViewById<AppCompatTextView>(R.id.time_send_tv).text = timeSend
    }

    fun edited(edited: Boolean) {
        // The edited label's visibility follows the flag through the visible extension.
        findViewById<AppCompatTextView>(R.id.edited_tv).visible(edited)
    }

    fun message(message: String) {
        findViewById<AppCompatTextView>(R.id.message_tv).apply {
            setTextWithUserMentions(message)
        }
    }

    fun isDeleted(isDeleted: Boolean) {
    }

    /**
     * A tap first runs showActionMenu and then the given callback; a null callback still shows the
     * menu.
     */
    fun onClick(callback: (() -> Unit)?) {
        setOnClickListener {
            showActionMenu()
            callback?.invoke()
        }
    }

    private fun showActionMenu() {
        val fullMenuList = TeamActionMenu.values().toList()
        // Every enum value missing from actionMenuList. Example: with actionMenuList = [EDIT],
        // this holds every action except EDIT, so only EDIT stays in the popup.
        val notAvailableActionList = fullMenuList.filterNot { actionMenuList.contains(it) }

        // True only when actionMenuList contains none of the enum values, and then no popup is
        // created.
        if (notAvailableActionList.containsAll(fullMenuList)) {
            return
        }

        // The popup is anchored to the popup_menu_anchor child view, not to the whole row.
        val popup = PopupMenu(context, findViewById(R.id.popup_menu_anchor))
        try {
            popup.inflate(R.menu.menu_team_chat_message)
            notAvailableActionList.forEach {
                // Removal goes by each action's itemId, so an action's itemId must match its item
                // id in the menu resource.
                popup.menu.removeItem(it.itemId)
            }

            // Force the popup to show menu item icons via its internal helper
            val fields = popup.javaClass.declaredFields
            fields.forEach { field ->
                if (field.name == "mPopup") {
                    field.isAccessible = true
                    val popupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(popupHelper.javaClass.name)
                    classPopupHelper
                        .getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                        .invoke(popupHelper, true)
                }
            }
            popup.setOnMenuItemClickListener { mi ->
                val clickedAction = when (mi.itemId) {
                    R.id.action_reply_in_thread -> TeamActionMenu.REPLAY_IN_THREAD
                    R.id.action_edit_message -> TeamActionMenu.EDIT
                    R.id.action_delete_message -> TeamActionMenu.DELETE_MESSAGE
                    else -> null
                }

                if (clickedAction != null) {
                    onClickActionMenu?.invoke(clickedAction)
                }
                // Returning true marks the click as handled, whether or not it mapped to an
                // action.
                true
            }
            popup.show()
        } catch (e: Exception) {
            // Any exception from inflating, removing items, the reflective icon call or the
            // listener setup is logged through Timber and not rethrown.
            Timber.e(e)
        }
        popup.show()
    }

    /**
     * Replaces any earlier callback, and null clears it.
     */
    fun onClickActionMenu(callback: ((TeamActionMenu) -> Unit)?) {
        onClickActionMenu = callback
    }
}
