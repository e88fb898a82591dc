/*
 * Presenter for a team chat screen. It passes user actions from the view (sending, editing and
 * deleting messages, attachments, typing, mentions, navigation) to TeamChatMessageHelper, and it
 * gets the helper's and stream interactor's results back through their Listener callbacks, which
 * hand view updates to launchMain. The composer's state lives in three fields:
 * previousAttachmentList holds pending attachments, editingMessageId marks edit mode, and
 * editingMessageAttachmentList keeps the edited message's original attachments. Edit mode starts
 * in editMessage, changes what the send button does, and lasts until clearSendMessageField resets
 * it.
 */
package com.dorvario.teams.screens.content.chat.chat

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.data.util.extension.getMimeType
import com.dorvario.data.util.extension.getNameWithoutExtension
import com.dorvario.data.util.file.FileProviderUtilListener
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType
import com.dorvario.domain.type.mimetype.mimetype.EmptyMimeType
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.filechooser.mvp.FileChooserScreen
import com.dorvario.filechooser.mvp.container.FileChooserContainerBottomSheetDialog
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.extension.showToast
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.mvp.util.extension.ShowToastDuration
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.adapters.util.filterForUserMentions
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.info.TeamChatInfoFragment
import com.dorvario.teams.screens.content.thread.chat.TeamThreadMessageFragment
import com.dorvario.teams.screens.content.view.image.ViewImageFragment
import com.dorvario.teams.screens.content.view.video.ViewVideoFragment
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import com.dorvario.teams.util.chat.interactor.TeamUpdateStreamSubscribeInteractor
import com.dorvario.teams.util.params.TeamChatInitParams
import java.io.File
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Receives callbacks from both the chat helper and the stream interactor. Blocking work goes into
 * launchIO, and view updates made from listener callbacks go through launchMain.
 */
class TeamChatMessagePresenter @Inject constructor(
    private val context: Context,
    private val initParams: TeamChatMessageFragment.InitParams,
    internal val teamChatMessageHelper: TeamChatMessageHelper,
    private val keyboardHandlerListener: KeyboardHandlerListener,
    private val teamChatStreamSubscribeInteractor: TeamUpdateStreamSubscribeInteractor,
    private val fileProviderUtilListener: FileProviderUtilListener
) : BaseMvpLocalPresenter<TeamChatMessageView>(),
    TeamChatMessageHelper.Listener,
    TeamUpdateStreamSubscribeInteractor.Listener {

    companion object {
        /**
         * Milliseconds that onFirstViewAttach waits before asking the helper to initialise the
         * chat.
         */
        private const val DELAY_FOR_LOAD_MESSAGES = 500L
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs in its own coroutine, separate from the delayed chat init below, so stream
        // callbacks such as onChatWithStream can arrive before the message list is loaded.
        launchIO { teamChatStreamSubscribeInteractor.init(this@TeamChatMessagePresenter) }

        if (initParams.openType == TeamChatMessageFragment.OpenType.RUN_STREAM) {
            // A null chat id is passed on as -1.
            viewState.openIncomingStream(initParams.chatId ?: -1)
        }

        launchIO {
            // Начало загрузки заблокируем на полсекунды
            delay(DELAY_FOR_LOAD_MESSAGES)
            // The presenter is registered here as the helper's listener, and list, attachment and
            // status updates come back through the override methods below.
            teamChatMessageHelper.initChat(this@TeamChatMessagePresenter)
        }
    }

    //Методы вью
    suspend fun loadMessageList(): Boolean = teamChatMessageHelper.loadMessageList()

    /**
     * The branches are checked in order, so text over the limit is never sent or edited. For
     * example, with a limit of 1000 and a 1050-character message, the snackbar gets the arguments
     * "1000" and "1050".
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

            // A value other than -1 means edit mode. The original attachments and the current
            // composer list are both passed so the helper can compare them. This branch does not
            // reset edit mode; clearSendMessageField does that.
            editingMessageId != -1 -> launchIO {
                teamChatMessageHelper.editMessage(
                    messageId = editingMessageId,
                    message = message,
                    originalAttachmentList = editingMessageAttachmentList,
                    currentAttachmentList = previousAttachmentList
                )
            }

            else -> launchIO { teamChatMessageHelper.sendMessage(message) }
        }
    }

    /**
     * Cancelling an edit reuses the full composer reset, so edit mode ends and the pending
     * attachments are dropped as well.
     */
    fun onClickCancelEditMessageBtn() {
        clearSendMessageField()
    }

    /**
     * The message id goes into the dialog listener, so the dialog itself needs no message state.
     */
    fun showDeleteMessageDialog(messageId: Int) {
        routerLaunch {
            it.showCustomizableDialog(
                args = CustomizableDialogFragment.Args(
                    description = R.string.chat_delete_message_dialog_description,
                    titleSecondBtn = R.string.chat_delete_message_dialog_cancel_btn,
                    titleFirstBtn = R.string.chat_delete_message_dialog_delete_btn,
                    colorFirstBtn = R.color.red_medium
                ),
                listener = DeleteMessageDialogListener(
                    presenter = this,
                    messageId = messageId
                )
            )
        }
    }

    override fun fillMessageList(messageList: List<ChatFillingItem>) {
        launchMain { viewState.fillMessageList(messageList) }
    }

    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        launchMain { viewState.openDocumentAttachment(uri, downloadFileEntity, documentAttachment) }
    }

    /**
     * Guards against repeated calls. After one call goes through, further calls are ignored until
     * the IO coroutine clears the flag one second later. For example, calls at 0 ms and 400 ms
     * navigate once, and a call at 1100 ms navigates again.
     */
    private var isRun = false
    fun openCannotOpenFile(
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        if (isRun) return
        isRun = true
        launchIO {
            delay(1000)
            isRun = false
        }
        routerLaunch {
            it.openCannotOpenFile(
                downloadFileEntity = downloadFileEntity,
                documentData = documentAttachment,
                presenter = this
            )
        }
    }

    /**
     * Attachment types other than image, document and video are ignored.
     */
    fun onClickAttachment(attachment: AttachmentEntity) {
        when (attachment.type) {
            MediaStorageEnumType.IMAGE -> onClickImageAttachment(attachment)
            MediaStorageEnumType.DOCUMENT -> onClickDocumentAttachment(attachment)
            MediaStorageEnumType.VIDEO -> onClickVideoAttachment(attachment)
            else -> Unit
        }
    }

    private fun onClickImageAttachment(attachment: AttachmentEntity) {
        val initParams = ViewImageFragment.InitParams(attachment)
        routerLaunch {
            it.navigateToImageAttachment(
                initParams = initParams,
                presenter = this
            )
        }
    }

    private fun onClickDocumentAttachment(attachment: AttachmentEntity) {
        // Document handling runs in the helper on IO. A file that can be opened comes back through
        // openDocumentAttachment.
        launchIO { teamChatMessageHelper.onClickDocumentAttachment(attachment) }
    }

    private fun onClickVideoAttachment(attachment: AttachmentEntity) {
        val initParams = ViewVideoFragment.InitParams(attachment)
        routerLaunch {
            it.navigateToVideoAttachment(
                initParams = initParams,
                presenter = this
            )
        }
    }

    fun onClickAddAttachmentBtn() {
        openFileChooser()
    }

    /**
     * The chooser gets the current pending list and this presenter's scope name, so it starts out
     * knowing what is already attached.
     */
    private fun openFileChooser() {
        routerLaunch {
            it.navigateTo(
                FileChooserScreen.FilesChooserContainerBottomSheetScreen(
                    args = FileChooserContainerBottomSheetDialog.Args(
                        previousAttachmentList = previousAttachmentList,
                        parentScope = scopeName
                    ),
                    listener = OpenFileChooserListener(this)
                )
            )
        }
    }

    override fun enableSendMessageBtn(isEnable: Boolean) {
        launchMain { viewState.enableSendMessageBtn(isEnable) }
    }

    /**
     * All four steps run together inside launchMain, after this method returns.
     * editingMessageAttachmentList is left as it is here; it is only cleared the next time an edit
     * starts.
     */
    override fun clearSendMessageField() {
        launchMain {
            previousAttachmentList.clear()
            editingMessageId = -1
            teamChatMessageHelper.clearMyAttachments()
            viewState.clearSendMessageField()
        }
    }

    override fun scrollToLastPosition() {
        launchMain { viewState.scrollToLastPosition() }
    }


    /**
     * URIs whose MIME type is EmptyMimeType.EMPTY (an identity comparison) are dropped, and one
     * snackbar covers every rejected file. If more than three remain, a warning is shown and only
     * the first three are kept. For example, five URIs with one unknown type show both snackbars
     * and keep three documents with ids -1, -2 and -3.
     */
    fun setDocumentAttachments(uriList: List<Uri>) {
        var isNotAllowFileType = false
        val documentUriList = uriList.filter { uri ->
            val mimeType = uri.getMimeType(context)
            if (mimeType === EmptyMimeType.EMPTY) {
                isNotAllowFileType = true
                return@filter false
            }
            return@filter true
        }

        if (isNotAllowFileType) {
            showSnackbar(R.string.chat_attachment_error_not_allow_file_type, ShowSnackbarDuration.LONG)
        }

        if (documentUriList.size > 3) {
            showSnackbar(R.string.chat_attachment_more_then_three, ShowSnackbarDuration.LONG)
        }

        // Новым документам выдаются отрицательные id: -1, -2, -3
        val documentList = documentUriList.take(3).mapIndexed { index, uri ->
            uri.asDocumentChoice(context, -(index + 1))
        }

        // Replaces the pending list instead of adding to it, so anything attached earlier is no
        // longer in previousAttachmentList.
        previousAttachmentList = documentList.toMutableList<FileChoice>()
        setMyAttachments(documentList, MediaStorageEnumType.DOCUMENT)
    }

    /**
     * The title is the file name without its extension, and the MIME type is mapped to a
     * DocumentMimeType through documentMimeTypeOf.
     */
    private fun Uri.asDocumentChoice(context: Context, id: Int): DocumentChoice {
        val documentType = documentMimeTypeOf(getMimeType(context).mimeType)

        return DocumentChoice(
            id = id,
            uri = this,
            title = getNameWithoutExtension(context),
            mimeType = documentType
        )
    }

    /**
     * Walks the enum in declaration order and returns the first entry whose typeString equals
     * mimeType. The walk stops at the first entry with a null typeString and returns that entry's
     * unknown value, so later entries are never compared. A null mimeType or no match ends in the
     * first entry's unknown value.
     */
    private fun documentMimeTypeOf(mimeType: String?): DocumentMimeType {
        DocumentMimeType.values().forEach { type ->
            // Тип без строки типа означает неизвестный тип
            val typeString = type.typeString() ?: return type.returnUnknown() as DocumentMimeType
            if (typeString == mimeType) return type
        }
        return DocumentMimeType.values().first().returnUnknown() as DocumentMimeType
    }

    /**
     * The list and type are forwarded to the helper on IO, and the helper reports back through
     * fillMyAttachmentList.
     */
    internal fun setMyAttachments(
        attachmentList: List<FileChoice>,
        type: MediaStorageEnumType
    ) {
        launchIO { teamChatMessageHelper.setMyAttachments(attachmentList, type) }
    }

    /**
     * The limit of three is checked against the whole pending list, documents and images together.
     */
    fun addImageAttachmentFromClipboard(tempFile: File) {
        if (previousAttachmentList.size >= 3) {
            showSnackbar(R.string.max_count_attachments)
        } else {
            var uriProvideFile: Uri? = null

            // A failure to get a FileProvider URI is logged and then handled the same way as a
            // null result, by showing the paste error snackbar.
            try {
                uriProvideFile =
                    fileProviderUtilListener.getUriProvideFile(file = tempFile, name = tempFile.name)
            } catch (e: Exception) {
                Timber.e(e)
            }

            if (uriProvideFile == null) {
                showSnackbar(R.string.chat_error_paste_image_from_clipboard)
            } else {
                // The id is a random Int, which can be any value including a negative one, and the
                // MIME type is always PNG whatever the file holds.
                previousAttachmentList.add(
                    ImageChoice(
                        id = Random.nextInt(),
                        uri = uriProvideFile,
                        title = tempFile.name,
                        mimeType = ImageMimeType.PNG
                    )
                )

                // The type comes from the first entry only. The list cannot be empty here because
                // an item was just added, so UNKNOWN is chosen only for some other FileChoice
                // subtype.
                setMyAttachments(
                    previousAttachmentList,
                    when (previousAttachmentList.firstOrNull()) {
                        is ImageChoice -> MediaStorageEnumType.IMAGE
                        is DocumentChoice -> MediaStorageEnumType.DOCUMENT
                        else -> MediaStorageEnumType.UNKNOWN
                    }
                )
            }
        }
    }

    /**
     * Holds the composer's pending attachments. It is internal so other classes in the module can
     * use it. It is reassigned in setDocumentAttachments and initEditingMessageAttachmentList, so
     * code holding an older reference keeps the old list.
     */
    internal var previousAttachmentList = mutableListOf<FileChoice>()

    /**
     * -1 means no message is being edited. Any other value is the id of the message being edited.
     */
    private var editingMessageId = -1
    /**
     * Holds the edited message's attachments as they were when editing started. On send they are
     * compared with previousAttachmentList.
     */
    private val editingMessageAttachmentList = mutableListOf<FileChoice>()

    /**
     * Entries are matched by URI path, so every pending entry with that path is removed, not only
     * the first one.
     */
    fun onClickDeleteMyAttachment(attachment: TeamChatMessageHelper.MyAttachment) {
        previousAttachmentList.removeIf { it.uri.path == attachment.uri.path }
        teamChatMessageHelper.deleteMyAttachment(attachment)
    }

    /**
     * toList copies are sent to the view, so later changes to the helper's lists do not change
     * what the view holds.
     */
    override fun fillMyAttachmentList(
        myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>,
        myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>
    ) {
        launchMain {
            viewState.fillMyAttachmentImageList(myAttachmentImageList.toList())
            viewState.fillMyAttachmentDocumentList(myAttachmentDocumentList.toList())
        }
    }

    override fun showOnlineStatus(isShow: Boolean) {
        launchMain { viewState.showOnlineStatus(isShow) }
    }

    /**
     * The dialog action gets the presenter and the text resource and shows itself through the
     * router.
     */
    fun showPermissionRationaleDialog(@StringRes stringRes: Int) {
        routerLaunch {
            PermissionRationaleDialogAction(
                presenter = this,
                stringRes = stringRes
            ).showCustomizableDialog(it)
        }
    }

    /**
     * The keyboard is hidden first. If the helper has no chat id yet, for example before initChat
     * finishes, nothing happens.
     */
    fun onClickTitle() {
        routerLaunch {
            keyboardHandlerListener.hide()
            teamChatMessageHelper.getChatIdOrNull()?.let { chatId ->
                val initParams = TeamChatInfoFragment.InitParams(chatId)
                it.navigateTo(
                    TeamsScreens.TeamChatInfoScreen(
                        TeamChatInfoFragment.Args(initParams = initParams, parentScope = scopeName)
                    )
                )
            }
        }
    }

    /**
     * The toast is shown before navigating back, so the message comes from the application context
     * while the screen closes.
     */
    override fun excludedFromChat() {
        launchMain {
            context.showToast(
                idResMessage = R.string.teams_main_screen_excluded_from_chat,
                duration = ShowToastDuration.LONG
            )
            routerLaunch { it.navigateBackFromExcludedChat() }
        }
    }

    override fun updateChat(chat: ChatEntity) {
        launchMain { viewState.updateChat(chat) }
    }

    fun onClickCallBtn(chatId: Int, isVoiceOnly: Boolean = false) {
        routerLaunch {
            it.navigateToCallSheet(
                chatId = chatId,
                isVoiceOnly = isVoiceOnly,
                presenter = this
            )
        }
    }

    /**
     * A null initParams.chatId never matches, so in that case the view is always told there is no
     * running stream.
     */
    override suspend fun onChatWithStream(chatWithStreamList: List<Int>) {
        launchMain {
            viewState.currentChatHasRunStream(chatWithStreamList.contains(initParams.chatId))
        }
    }

    /**
     * Each keystroke notification goes to the helper on IO, and the typing names come back through
     * setTypingMemberNames.
     */
    fun typingMessage() {
        launchIO { teamChatMessageHelper.typingMessage() }
    }

    override fun setTypingMemberNames(typingMemberNames: String) {
        launchMain { viewState.setTypingMemberNames(typingMemberNames) }
    }

    /**
     * Only reply in thread, edit and delete are handled; other menu actions do nothing.
     */
    fun onClickStateActionMenu(actionMenu: TeamActionMenu, messageId: Int) {
        when (actionMenu) {
            TeamActionMenu.REPLAY_IN_THREAD -> replyInThread(messageId)
            TeamActionMenu.EDIT -> editMessage(messageId)
            TeamActionMenu.DELETE_MESSAGE -> showDeleteMessageDialog(messageId)
            else -> Unit
        }
    }

    fun onClickOpenThread(threadId: Int) {
        routerLaunch {
            it.navigateToOpenThread(
                threadId = threadId,
                presenter = this
            )
        }
    }

    /**
     * The chat name is read from the helper when the router runs, not when the menu was clicked.
     */
    private fun replyInThread(messageId: Int) {
        routerLaunch { router ->
            val initParams = TeamChatInitParams.CreateThread(
                chatName = teamChatMessageHelper.chat().name,
                messageId = messageId
            )

            val args = TeamThreadMessageFragment.Args(initParams = initParams, parentScope = scopeName)

            router.navigateTo(TeamsScreens.TeamThreadMessageScreen(args = args))
        }
    }

    /**
     * An unknown id is only logged, and no edit state changes. Otherwise the id is set before the
     * view and the attachment list are updated, so a later send takes the edit branch.
     */
    private fun editMessage(messageId: Int) {
        val message = teamChatMessageHelper.findMessageById(messageId)
        if (message == null) {
            Timber.e("Message with id '$messageId' do not exist")
        } else {
            editingMessageId = messageId
            viewState.startEditingMessage(message.text)
            initEditingMessageAttachmentList(message)
        }
    }

    /**
     * Turns the message's server attachments into chooser entries. The last extension is removed
     * from each name with replace, so every occurrence goes: "report.final.pdf" becomes
     * "report.final", and "a.pdf.pdf" becomes "a". A name without an extension keeps its name, and
     * its MIME type lookup compares against "".
     */
    private fun initEditingMessageAttachmentList(message: ChatMessageEntity) {
        editingMessageAttachmentList.clear()
        message.attachments?.forEach { attachment ->
            val id = attachment.id
            var name = attachment.name
            val uri = Uri.parse(attachment.url)
            val lastExtension = name.substringAfterLast(".", "")

            if (lastExtension.isNotBlank()) name = name.replace(".$lastExtension", "")

            // The MIME type is found by an exact, case-sensitive match between the extension and
            // extensionMimeType. If nothing matches, the first enum entry's default is used.
            // Attachments that are neither images nor documents are logged and left out.
            when (attachment.type) {
                MediaStorageEnumType.IMAGE -> {
                    val imageMimeType: ImageMimeType =
                        ImageMimeType.values()
                            .firstOrNull { mimeType -> mimeType.extensionMimeType == lastExtension }
                            ?: ImageMimeType.values().first().returnDefault() as ImageMimeType

                    editingMessageAttachmentList.add(
                        ImageChoice(
                            id = id,
                            uri = uri,
                            title = name,
                            mimeType = imageMimeType
                        )
                    )
                }

                MediaStorageEnumType.DOCUMENT -> {
                    val documentMimeType: DocumentMimeType = DocumentMimeType.values()
                        .firstOrNull { mimeType -> mimeType.extensionMimeType == lastExtension }
                        ?: DocumentMimeType.values().first().returnDefault() as DocumentMimeType

                    editingMessageAttachmentList.add(
                        DocumentChoice(
                            id = id,
                            uri = uri,
                            title = name,
                            mimeType = documentMimeType
                        )
                    )
                }

                else -> Timber.e(Throwable("AttachmentEntity have type ${attachment.type}"))
            }
        }

        // A copy is used so that removing a pending attachment does not change the original list
        // that send compares against. The type comes from the first entry, and an empty list gives
        // UNKNOWN.
        previousAttachmentList = editingMessageAttachmentList.toMutableList()
        setMyAttachments(
            editingMessageAttachmentList,
            when (editingMessageAttachmentList.firstOrNull()) {
                is ImageChoice -> MediaStorageEnumType.IMAGE
                is DocumentChoice -> MediaStorageEnumType.DOCUMENT
                else -> MediaStorageEnumType.UNKNOWN
            }
        )
    }

    /**
     * Hides the soft keyboard when the presenter is destroyed, so it does not stay open after the
     * screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardHandlerListener.hide()
    }

    /**
     * The chat's users are filtered on IO by the lowercased query keywords, and the result is
     * handed to updateMentionResults on the main side together with the original token.
     */
    fun onMentionsFilter(queryToken: QueryToken) {
        launchIO {
            val list = teamChatMessageHelper.chat().users.filterForUserMentions(queryToken.keywords.lowercase())
            launchMain { updateMentionResults(this@TeamChatMessagePresenter, queryToken, list) }
        }
    }
}
