/*
 * Shows one team chat message with its author avatar, name, send time, edited flag, optional text
 * and up to three images, three documents and one video or uploading file, and opens an action
 * popup when tapped. The constructor inflates the layout and binds the fixed attachment slots,
 * then the setters fill them from data. attachments() sorts the list by type and each fill method
 * writes the chosen attachment into its slot, where the click listeners read it later. The action
 * menu list and action callback must be set before a tap, because showActionMenu reads them at
 * that moment.
 */
package com.dorvario.teams.adapters.chat

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.adapters.util.setTextWithUserMentions
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu
import timber.log.Timber

class TeamChatMessageListWithAttachmentItem(
    context: Context,
) : LinearLayout(context) {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this inflate
        // must stay above the slot lists, whose findViewById calls need the inflated views.
        inflate(context, R.layout.item_team_chat_message_list_with_attacment, this)
    }

    /**
     * Pairs a fixed view with the attachment it currently shows. The attachment is mutable so the
     * click listeners always see the latest bound value.
     */
    private data class ImageAttachment(
        val imageView: AppCompatImageView,
        var attachment: AttachmentEntity?
    )

    private data class DocumentAttachment(
        val textView: AppCompatTextView,
        var attachment: AttachmentEntity?
    )

    private var isMyMessage: Boolean = false
    private var actionMenuList: List<TeamActionMenu> = emptyList()

    private var videoAttachment: AttachmentEntity? = null
    /**
     * Three fixed slots, so at most three images are ever shown per message.
     */
    private var imageAttachmentList: List<ImageAttachment> = listOf(
        ImageAttachment(findViewById(R.id.first_image_attachment), null),
        ImageAttachment(findViewById(R.id.second_image_attachment), null),
        ImageAttachment(findViewById(R.id.third_image_attachment), null)
    )
    private var documentAttachmentList: List<DocumentAttachment> = listOf(
        DocumentAttachment(findViewById(R.id.first_document_attachment), null),
        DocumentAttachment(findViewById(R.id.second_document_attachment), null),
        DocumentAttachment(findViewById(R.id.third_document_attachment), null)
    )

    /**
     * Called with the action the user picks in the popup. It stays null until onClickActionMenu()
     * is called.
     */
    private var onClickActionMenu: ((TeamActionMenu) -> Unit)? = null

    fun messageId(messageId: Int) {
    }

    fun isDeleted(isDeleted: Boolean) {
    }

    fun isMyMessage(isMy: Boolean) {
        isMyMessage = isMy
    }

    fun actionMenuList(actionMenuList: List<TeamActionMenu>) {
        this.actionMenuList = actionMenuList
    }

    fun avatar(url: String?) {
        // The same placeholder is used while loading, for a null url and on a load error, cropped
        // to a circle.
        findViewById<AppCompatImageView>(R.id.avatar_iv).load(url) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_avatar_place_holder)
            fallback(R.drawable.ic_avatar_place_holder)
            error(R.drawable.ic_avatar_place_holder)
        }
    }

    fun fullName(fullName: String) {
        findViewById<AppCompatTextView>(R.id.title_tv).text = fullName
    }

    fun timeSend(timeSend: String) {
        findViewById<AppCompatTextView>(R.id.time_send_tv).text = timeSend
    }

    fun edited(edited: Boolean) {
        findViewById<AppCompatTextView>(R.id.edited_tv).visible(edited)
    }

    fun message(message: String) {
        // With empty text the message view is switched with visible(null) and mention formatting
        // is skipped.
        if (message.isEmpty()) {
            findViewById<AppCompatTextView>(R.id.message_tv).visible(null)
            return
        }

        findViewById<AppCompatTextView>(R.id.message_tv).apply {
            visible(true)
            setTextWithUserMentions(message)
        }
    }

    fun attachments(attachmentList: List<AttachmentEntity>) {
        // For example, [IMAGE, DOCUMENT, UPLOADING, IMAGE, VIDEO] gives two images, one document
        // and the UPLOADING item as the video, because firstOrNull takes the first match in list
        // order.
        val imageAttachmentList: List<AttachmentEntity> =
            attachmentList.filter { it.type == MediaStorageEnumType.IMAGE }
        val documentAttachmentList: List<AttachmentEntity> =
            attachmentList.filter { it.type == MediaStorageEnumType.DOCUMENT }
        val videoAttachment =
            attachmentList.firstOrNull { it.type == MediaStorageEnumType.VIDEO || it.type == MediaStorageEnumType.UPLOADING }

        fillImageAttachments(imageAttachmentList)
        fillDocumentAttachments(documentAttachmentList)
        fillVideoAttachment(videoAttachment)
    }

    private fun fillImageAttachments(attachmentList: List<AttachmentEntity>) {
        // Loops over the three slots, not over the attachments. With two images, slots 0 and 1 are
        // filled and slot 2 is switched with visible(null). With five images, images 4 and 5 are
        // dropped.
        for ((index, item) in imageAttachmentList.withIndex()) {
            val attachment = attachmentList.getOrNull(index)
            if (attachment == null) {
                item.imageView.visible(null)
                continue
            }
            loadImageToImageView(item.imageView, attachment.url)
            item.attachment = attachment
            item.imageView.visible(true)
        }
    }

    private fun loadImageToImageView(attachmentView: AppCompatImageView?, url: String?) {
        attachmentView?.load(url) {
            // Rounds all four corners by the same 10f radius. A failed load shows the broken-image
            // drawable.
            transformations(RoundedCornersTransformation(10.0f, 10.0f, 10.0f, 10.0f))
            error(R.drawable.ic_broken_image)
        }
    }

    private fun fillDocumentAttachments(attachmentList: List<AttachmentEntity>) {
        // Same slot rule as the images: documents beyond the third are not shown, and each filled
        // slot displays only the attachment's name.
        for ((index, item) in documentAttachmentList.withIndex()) {
            val attachment = attachmentList.getOrNull(index)
            if (attachment == null) {
                item.textView.visible(null)
                continue
            }
            item.textView.text = attachment.name
            item.attachment = attachment
            item.textView.visible(true)
        }
    }

    private fun fillVideoAttachment(attachment: AttachmentEntity?) {
        // Stored before the null check so the video click listener always matches what is
        // displayed, including clearing it when there is no video.
        videoAttachment = attachment

        if (attachment == null) {
            findViewById<AppCompatTextView>(R.id.video_attachment).visible(null)
            findViewById<ProgressBar>(R.id.upload_progress).visible(null)
            return
        }

        // A file still uploading is drawn grey and a finished video blue.
        val textColor = if (attachment.type == MediaStorageEnumType.UPLOADING) {
            ContextCompat.getColor(context, R.color.grey_medium)
        } else {
            ContextCompat.getColor(context, R.color.blue_light)
        }

        findViewById<AppCompatTextView>(R.id.video_attachment).apply {
            setTextColor(textColor)
            text = attachment.name
            visible(true)
        }
        // The progress bar is shown only while the attachment type is UPLOADING.
        findViewById<ProgressBar>(R.id.upload_progress).visible(if (attachment.type == MediaStorageEnumType.UPLOADING) true else null)
    }

    fun onClickAttachment(callback: ((AttachmentEntity) -> Unit)?) {
        // The listeners read each slot's attachment at click time, so this can be called before or
        // after attachments(). A tap on an empty slot does nothing.
        imageAttachmentList.forEach { item ->
            item.imageView.setOnClickListener {
                item.attachment?.let { callback?.invoke(it) }
            }
        }
        documentAttachmentList.forEach { item ->
            item.textView.setOnClickListener {
                item.attachment?.let { callback?.invoke(it) }
            }
        }
        findViewById<AppCompatTextView>(R.id.video_attachment).setOnClickListener {
            videoAttachment?.let { callback?.invoke(it) }
        }
    }

    fun onClick(callback: (() -> Unit)?) {
        // Replaces any earlier click listener. Each tap opens the action popup first and then
        // calls the callback.
        setOnClickListener {
            showActionMenu()
            callback?.invoke()
        }
    }

    private fun showActionMenu() {
        val allActionMenuList = TeamActionMenu.values().toList()
        // Lists the actions not present in actionMenuList. If that list holds every action, the
        // caller allowed none and no popup is shown.
        val notAvailableActionList =
            allActionMenuList.filter { it !in actionMenuList }
        if (notAvailableActionList.containsAll(allActionMenuList)) {
            return
        }

        PopupMenu(context, findViewById(R.id.popup_menu_anchor)).apply {
            try {
                inflate(R.menu.menu_team_chat_message)
                for (item in notAvailableActionList) {
                    // Removes the menu entries for disallowed actions, matched through each
                    // TeamActionMenu's itemId.
                    menu.removeItem(item.itemId)
                }

                // Force the popup helper to show menu item icons
                val fields = this::class.java.declaredFields
                // Scans PopupMenu's declared fields for one named mPopup and calls
                // setForceShowIcon(true) on its object through reflection. The scan stops at the
                // first match, and if no such field exists the icons are simply not forced.
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field.get(this)
                        val classPopup = Class.forName(menuPopupHelper!!.javaClass.name)
                        val method =
                            classPopup.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                        method.invoke(menuPopupHelper, true)
                        break
                    }
                }

                setOnMenuItemClickListener {
                    // Only these three menu ids map to an action. Any other id gives null and no
                    // callback, but the click is still reported as handled by returning true.
                    val clickedMenu = when (it.itemId) {
                        R.id.action_reply_in_thread -> TeamActionMenu.REPLAY_IN_THREAD
                        R.id.action_edit_message -> TeamActionMenu.EDIT
                        R.id.action_delete_message -> TeamActionMenu.DELETE_MESSAGE
                        else -> null
                    }
                    clickedMenu?.let { menu ->
                        onClickActionMenu?.invoke(menu)
                    }
                    true
                }
                show()
            } catch (e: Exception) {
                // Any failure here is logged through Timber instead of being thrown to the caller.
                Timber.e(e)
            }
            show()
        }
    }

    fun onClickActionMenu(callback: ((TeamActionMenu) -> Unit)?) {
        // Only the most recent callback is kept. Passing null turns off action reporting.
        onClickActionMenu = callback
    }
}
