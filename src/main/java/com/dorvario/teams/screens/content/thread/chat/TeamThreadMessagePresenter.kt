/*
 * Presenter for a team thread chat screen. It passes user actions to TeamThreadBaseHelper, mostly
 * on IO coroutines. As the helper's Listener, it receives results back and relays them to
 * viewState inside launchMain. onFirstViewAttach registers the presenter with the helper through
 * init, which is how those callbacks reach it. The presenter keeps its own copy of the last
 * message list, so an edit request can look up a message's text. It also keeps an editing id that
 * decides whether sending edits an existing message or posts a new one.
 */
package com.dorvario.teams.screens.content.thread.chat

import android.net.Uri
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.adapters.util.filterForUserMentions
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import com.dorvario.teams.util.thread.helper.TeamThreadBaseHelper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber

class TeamThreadMessagePresenter @Inject constructor(
    private val teamThreadBaseHelper: TeamThreadBaseHelper
) : BaseMvpLocalPresenter<TeamThreadMessageView>(),
    TeamThreadBaseHelper.Listener {

    /**
     * Set by openCannotOpenFile and cleared by an IO coroutine 1000 ms later.
     */
    private var isRun: Boolean = false
    /**
     * -1 means no edit is in progress. editMessage sets a real id, and clearSendMessageField
     * resets it, so any other value makes the send button edit instead of send.
     */
    private var editingMessageId: Int = -1
    /**
     * Refilled from each fillMessageList callback; editMessage searches it by id.
     */
    private var messageList: MutableList<ChatFillingItem> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launchIO {
            teamThreadBaseHelper.init(this@TeamThreadMessagePresenter)
        }
    }

    /**
     * Suspends, so callers need a coroutine; the helper's Boolean result is returned unchanged.
     */
    suspend fun loadMessageList(): Boolean {
        return teamThreadBaseHelper.loadMessageList()
    }

    fun typingMessage() {
        launchIO {
            teamThreadBaseHelper.typingMessage()
        }
    }

    /**
     * The checks run in order, so length wins over editing. For example, with a limit of 1000, a
     * 1200-character message shows the snackbar with "1000" and "1200" and is neither sent nor
     * edited. The editing state is kept. A message exactly at the limit passes.
     */
    fun onClickSendMessageBtn(message: String, maximumSingsForMessage: Int) {
        when {
            message.length > maximumSingsForMessage -> {
                showSnackbar(
                    R.string.chat_message_error_max_characters,
                    arrayOf(maximumSingsForMessage.toString(), message.length.toString()),
                    ShowSnackbarDuration.LONG
                )
            }

            editingMessageId != -1 -> {
                launchIO {
                    teamThreadBaseHelper.editMessage(editingMessageId, message)
                }
            }

            else -> {
                launchIO {
                    teamThreadBaseHelper.sendMessage(message)
                }
            }
        }
    }

    fun onClickCancelEditMessageBtn() {
        clearSendMessageField()
    }

    fun onClickAddAttachmentBtn() {
        teamThreadBaseHelper.onClickAddAttachmentBtn()
    }

    fun setDocumentAttachments(uriList: List<Uri>) {
        teamThreadBaseHelper.setDocumentAttachments(uriList)
    }

    fun onClickAttachment(attachment: AttachmentEntity) {
        launchMain {
            teamThreadBaseHelper.onClickAttachment(attachment)
        }
    }

    /**
     * The entries are copied into the presenter's own list before the UI update is posted, so
     * editMessage sees the newest messages even before the view redraws.
     */
    override fun fillMessageList(messageList: List<ChatFillingItem>) {
        this.messageList.clear()
        this.messageList.addAll(messageList)
        launchMain {
            viewState.fillMessageList(messageList)
        }
    }

    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        launchMain {
            viewState.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        }
    }

    fun openCannotOpenFile(downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity) {
        // Ignore repeated calls for one second
        if (isRun) return else isRun = true
        // The reset runs alongside the helper call below and does not delay it. The first call
        // goes straight through, and further calls within 1000 ms return early.
        launchIO {
            delay(1000)
            isRun = false
        }
        teamThreadBaseHelper.openCannotOpenFile(downloadFileEntity, documentAttachment)
    }

    fun onClickDeleteMyAttachment(attachment: TeamChatMessageHelper.MyAttachment) {
        teamThreadBaseHelper.onClickDeleteMyAttachment(attachment)
    }

    fun onClickStateActionMenu(actionMenu: TeamActionMenu, messageId: Int) {
        // Only EDIT and DELETE_MESSAGE are acted on; other menu actions do nothing here.
        when (actionMenu) {
            TeamActionMenu.EDIT -> editMessage(messageId)
            TeamActionMenu.DELETE_MESSAGE -> showDeleteMessageDialog(messageId)
            else -> {}
        }
    }

    fun showDeleteMessageDialog(messageId: Int) {
        teamThreadBaseHelper.showDeleteMessageDialog(messageId)
    }

    private fun editMessage(messageId: Int) {
        // Only TeamChatMessageItemEntity entries can match, so other list item kinds are skipped.
        // An unknown id only logs an error and leaves the editing state unchanged.
        val item = messageList.firstOrNull { it is TeamChatMessageItemEntity && it.id == messageId }
        if (item == null) {
            Timber.e("Message with id '$messageId' do not exist")
        } else {
            editingMessageId = messageId
            // The cast holds because the search predicate above matched only this type.
            viewState.startEditingMessage((item as TeamChatMessageItemEntity).text)
            teamThreadBaseHelper.initEditingMessageAttachmentList(item)
        }
    }

    fun addImageAttachmentFromClipboard(tempFile: File) {
        teamThreadBaseHelper.addImageAttachmentFromClipboard(tempFile)
    }

    override fun cancelDeleteMessage() {
        launchMain {
            viewState.cancelDeleteMessage()
        }
    }

    override fun fillMyAttachmentList(
        myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>,
        myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>
    ) {
        launchMain {
            // toList hands the view new lists rather than the helper's own instances.
            viewState.fillMyAttachmentImageList(myAttachmentImageList.toList())
            viewState.fillMyAttachmentDocumentList(myAttachmentDocumentList.toList())
        }
    }

    override fun enableSendMessageBtn(isEnable: Boolean) {
        launchMain {
            viewState.enableSendMessageBtn(isEnable)
        }
    }

    /**
     * Used both by the helper and by the cancel-edit button. It resets the editing id so the next
     * send is a new message, then drops pending attachments and clears the input.
     */
    override fun clearSendMessageField() {
        launchMain {
            editingMessageId = -1
            teamThreadBaseHelper.clearMyAttachments()
            viewState.clearSendMessageField()
        }
    }

    override fun scrollToLastPosition() {
        launchMain {
            viewState.scrollToLastPosition()
        }
    }

    override fun getDocument() {
        launchMain {
            viewState.getDocument()
        }
    }

    override fun setTypingMemberNames(typingMemberNames: String) {
        launchMain {
            viewState.setTypingMemberNames(typingMemberNames)
        }
    }

    override fun setSubtitle(text: String) {
        launchMain {
            viewState.setSubtitle(text)
        }
    }

    override fun setFollowed(isFollowed: Boolean) {
        launchMain {
            viewState.setFollowed(isFollowed)
        }
    }

    fun chatFollowOnClickBtn() {
        teamThreadBaseHelper.chatFollowOnClickBtn()
    }

    fun showPermissionRationaleDialog(stringRes: Int) {
        // Only the first (settings) button is overridden; the cancel button falls back to the
        // listener's default behaviour.
        routerLaunch { router ->
            router.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.chat_add_attachment_dialog_permission_title,
                    description = stringRes,
                    titleFirstBtn = R.string.chat_delete_message_dialog_permission_settings_btn,
                    titleSecondBtn = R.string.chat_delete_message_dialog_permission_cancel_btn,
                ),
                object : CustomizableDialogFragment.OnClickButtonListener {
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        launchMain {
                            viewState.openSettings()
                        }
                    }
                }
            )
        }
    }

    /**
     * Filters the thread's users on IO using the lowercased query keywords. The results are then
     * posted on main along with the same token, so the view can match them to the query that
     * produced them.
     */
    fun onMentionsFilter(queryToken: QueryToken) {
        launchIO {
            val suggestions = teamThreadBaseHelper.thread().users
                .filterForUserMentions(queryToken.getKeywords().lowercase())

            launchMain {
                viewState.onUserMentionResults(queryToken, suggestions)
            }
        }
    }

}
