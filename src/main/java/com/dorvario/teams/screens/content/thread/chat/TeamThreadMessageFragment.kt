/*
 * Acts as the Moxy view for one team chat thread: it binds the thread's init params and a fresh
 * ChatFillingHandler into its injection scope, wires the input, send, attachment, follow and
 * edit-cancel controls to the presenter, and renders whatever the presenter pushes back through
 * the TeamThreadMessageView callbacks. The chat list is driven by one Epoxy controller and a data
 * loader set up with reverse-layout and stack-from-end fill params, and scrollToLastPosition
 * scrolls to position 0. A skeleton masks the list until the first fillMessageList call. Mention
 * queries travel from the input through mentionsHelper to the presenter and come back as
 * suggestions. Attachments come either from a storage permission request followed by a document
 * picker, or from pasting an image.
 */
package com.dorvario.teams.screens.content.thread.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.faltenreich.skeletonlayout.Skeleton
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.navigation.extension.isEnable
import com.dorvario.navigation.extension.visible
import com.dorvario.navigation.screens.ShowBottomNavigationHandler
import com.dorvario.skeleton.applyEpoxySkeleton
import com.dorvario.teams.R
import com.dorvario.teams.adapters.chat.TeamChatMessageListController
import com.dorvario.teams.adapters.chat.TeamChatMessageListItemModel_
import com.dorvario.teams.adapters.chat.TeamChatMessageListWithAttachmentItemModel_
import com.dorvario.teams.adapters.myattachments.document.MyAttachmentDocumentListController
import com.dorvario.teams.adapters.myattachments.image.MyAttachmentImageListController
import com.dorvario.teams.adapters.usermention.TeamChatUserMentionsController
import com.dorvario.teams.adapters.util.getTextWithUserMentionsParsed
import com.dorvario.teams.adapters.util.setTextWithUserMentions
import com.dorvario.teams.util.ClipboardImageContentListener
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import com.dorvario.teams.util.epoxy.EpoxySwipeMenuCallback
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import com.dorvario.teams.util.params.TeamChatInitParams
import com.dorvario.teams.util.usermention.TeamChatUserMentionsHelper
import com.dorvario.teams.util.usermention.UserMention
import com.dorvario.teams.util.usermention.UserMentionEpoxyData
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_team_thread.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import timber.log.Timber

// 팀스레드 화면
class TeamThreadMessageFragment: BaseMvpLocalFragment<TeamThreadMessageView, TeamThreadMessageFragment.Args>(), TeamThreadMessageView,
    TeamChatUserMentionsHelper.Listener {
    /**
     * Read from resources in onViewCreated and used twice: to colour the input border and as the
     * limit handed to the presenter on send.
     */
    private var maximumCharactersForMessage: Int = 0

    /**
     * Initialised in onViewCreated with message_et and this fragment as listener, which is how the
     * TeamChatUserMentionsHelper.Listener callbacks below get called.
     */
    @Inject
    lateinit var mentionsHelper: TeamChatUserMentionsHelper
    /**
     * Stays null until setupSkeleton runs, which is why fillMessageList uses a safe call.
     */
    private var skeleton: Skeleton? = null

    /**
     * initParams is bound into the scope and also appended to the scope name, so the scope name
     * changes with the params.
     */
    data class Args(val initParams: TeamChatInitParams, override val parentScope: String): BaseArgs

    companion object{
        fun newInstance(): TeamThreadMessageFragment = TeamThreadMessageFragment()
    }

    /**
     * Fetched from the fragment's DI scope, so it can receive the TeamChatInitParams and
     * ChatFillingHandler bound in getBeforeInjectScopeModule.
     */
    override val presenter: TeamThreadMessagePresenter by moxyPresenter {
        scope.getInstance(TeamThreadMessagePresenter::class.java)
    }

    override val layoutRes: Int = R.layout.fragment_team_thread

    /**
     * Each scope built here gets its own ChatFillingHandler instance, while args.initParams is
     * bound as given.
     */
    override fun getBeforeInjectScopeModule() = super.getBeforeInjectScopeModule().apply {
        bind(TeamChatInitParams::class.java).toInstance(args.initParams)
        bind(ChatFillingHandler::class.java).toInstance(ChatFillingHandler())
    }

    /**
     * For example, the base name "X" becomes "X(" followed by initParams.toString() and ")".
     */
    override fun setScopeName() = super.setScopeName() + "(${args.initParams})"

    /**
     * The Int input is ignored by StartSettingsActivityContract, and the result callback is empty,
     * so coming back from settings triggers nothing here.
     */
    override fun openSettings() { startSettingScreen.launch(1) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        maximumCharactersForMessage = resources.getInteger(R.integer.maximum_characters_for_team_message)

        // setupEpoxy must run first: the skeleton is applied over controllerChat on the same list
        // after the controller is attached.
        setupEpoxy()
        setupSkeleton()
        mentionsHelper.init(message_et, this)
    }

    override fun setListeners() {
        arrow_back.setOnClickListener {
            onBackPressed()
        }

        // Runs on every change, including the setText("") in clearSendMessageField, so clearing
        // also resets the border and reports typing.
        message_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(text: Editable?) {
                // The check is strictly greater than: with a limit of 1000, 1000 characters keep
                // the grey border and 1001 turn it red.
                characterLimitExceeded(text.toString().length > maximumCharactersForMessage)
                presenter.typingMessage()
            }
        })

        send_message_btn.setOnClickListener {
            // Sends the mention-parsed form of the text rather than the raw editable, together
            // with the limit so the presenter can enforce it.
            presenter.onClickSendMessageBtn(message_et.getTextWithUserMentionsParsed(), maximumCharactersForMessage)
        }

        add_attachment_btn.setOnClickListener {
            // The picker is not opened here; only a granted permission leads to
            // presenter.onClickAddAttachmentBtn.
            readExternalStorage.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        change_state_follow_btn.setOnClickListener {
            // The button stays disabled until setFollowed re-enables it, so repeated taps cannot
            // fire while the presenter handles the first.
            change_state_follow_btn.isEnable(false)
            presenter.chatFollowOnClickBtn()
        }

        cancel_edit_message_btn.setOnClickListener { presenter.onClickCancelEditMessageBtn() }

        // A pasted image arrives as a temporary file; any failure is logged and shown to the user
        // as a snackbar.
        ClipboardImageContentListener.receiveOn(
            message_et,
            onSuccess = { tempFile ->
                presenter.addImageAttachmentFromClipboard(tempFile)
            },
            onError = { e ->
                Timber.e(e)
                showSnackbar(R.string.chat_error_paste_image_from_clipboard)
            }
        )
    }

    override fun onMentionsFilter(queryToken: QueryToken) {
        presenter.onMentionsFilter(queryToken)
    }

    override fun displaySuggestions(display: Boolean) {
        user_mentions_container.isVisible = display
    }

    override fun isDisplayingSuggestions(): Boolean {
        return user_mentions_container.isVisible
    }

    /**
     * The same UserMention list goes to both the Epoxy suggestions list (with lowercased keywords)
     * and mentionsHelper under the same query token.
     */
    override fun onUserMentionResults(queryToken: QueryToken, users: List<UserEntity>) {
        val userMentions = users.map { user ->
            UserMention(user.id, user.avatarM, user.fullName)
        }
        controllerUserMentions.setData(
            UserMentionEpoxyData(userMentions, queryToken.keywords.lowercase())
        )
        mentionsHelper.onReceiveSuggestionsResult(SuggestionsResult(queryToken, userMentions))
    }

    /**
     * Hides the suggestions, inserts the mention token and appends a space so further typing
     * starts after the mention.
     */
    private fun onClickUserMention(userMention: UserMention) {
        displaySuggestions(false)
        message_et.apply {
            insertMention(userMention)
            append(" ")
            requestFocus()
        }
    }

    /**
     * Only swaps the border drawable; sending is not blocked here.
     */
    private fun characterLimitExceeded(isExceeded: Boolean) {
        if (isExceeded) {
            input_message_container.background =
                ResourcesCompat.getDrawable(
                    resources, R.drawable.bg_white_corner10_stroke1_red_medium, null
                )
        } else {
            input_message_container.background =
                ResourcesCompat.getDrawable(
                    resources, R.drawable.bg_white_corner10_stroke1_grey_light, null
                )
        }
    }

    override fun enableSendMessageBtn(isEnable: Boolean) { send_message_btn.isEnabled = isEnable }

    /**
     * Leaves editing mode: hides the cancel button and puts the send icon back in place of the
     * save icon.
     */
    override fun clearSendMessageField() {
        message_et.setText("")
        cancel_edit_message_btn.isVisible = false
        send_message_btn.setImageResource(R.drawable.ic_send)
    }

    /**
     * Fills the input with the message, moves the cursor to index messageText.length and switches
     * the button to the save icon until clearSendMessageField runs.
     */
    override fun startEditingMessage(messageText: String) {
        message_et.setTextWithUserMentions(messageText)
        message_et.requestFocus()
        message_et.setSelection(messageText.length)
        cancel_edit_message_btn.isVisible = true
        send_message_btn.setImageResource(R.drawable.ic_save)
    }

    /**
     * The trailing callback scrolls to the bottom only the first time it runs, guarded by
     * isFirstMessageListLoad; later calls keep the user's scroll position.
     */
    private val controllerChat: TeamChatMessageListController by lazy {
        TeamChatMessageListController(
            onClickAttachment = presenter::onClickAttachment,
            onClickStateActionMenu = presenter::onClickStateActionMenu
        ) {
            if (isFirstMessageListLoad) {
                isFirstMessageListLoad = false
                scrollToLastPosition()
            }
        }
    }

    private val controllerMyAttachmentsImage: MyAttachmentImageListController by lazy {
        MyAttachmentImageListController(presenter::onClickDeleteMyAttachment)
    }

    private val controllerMyAttachmentsDocument: MyAttachmentDocumentListController by lazy {
        MyAttachmentDocumentListController(presenter::onClickDeleteMyAttachment)
    }

    /**
     * Reverse layout with stack-from-end matches scrollToLastPosition, which scrolls to position
     * 0.
     */
    private val epoxyDataLoader: RecyclerViewDataLoader by lazy {
        RecyclerViewDataLoader(RecyclerViewDataLoader.FillParams(
            isReverseLayout = true,
            isStackFromEnd = true
        ))
    }

    private val controllerUserMentions: TeamChatUserMentionsController by lazy {
        TeamChatUserMentionsController(::onClickUserMention)
    }

    /**
     * Declared after controllerChat, which is fine because that controller is lazy and reads the
     * flag only when its callback runs.
     */
    private var isFirstMessageListLoad: Boolean = true

    /**
     * Swipe-to-delete applies only to plain message models that are the user's own and not
     * deleted; completing a swipe asks the presenter for a confirmation dialog rather than
     * deleting.
     */
    private val touchCallback: EpoxySwipeMenuCallback<TeamChatMessageListItemModel_> by lazy {
        EpoxySwipeMenuCallback(
            controller = controllerChat,
            targetModelClass = TeamChatMessageListItemModel_::class.java,
            iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_basket_delete)!!,
            isSwipeEnabledForModel = { it is TeamChatMessageListItemModel_ && it.isMyMessage && !it.isDeleted  },
            onSwipeCompleted = { model -> presenter.showDeleteMessageDialog(model.messageId()) },
        )
    }

    /**
     * Same rule for messages with attachments; both callbacks are attached to the same
     * RecyclerView, each filtering its own model class.
     */
    private val touchCallbackWithAttachment: EpoxySwipeMenuCallback<TeamChatMessageListWithAttachmentItemModel_> by lazy {
        EpoxySwipeMenuCallback(
            controller = controllerChat,
            targetModelClass = TeamChatMessageListWithAttachmentItemModel_::class.java,
            iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_basket_delete)!!,
            isSwipeEnabledForModel = { it is TeamChatMessageListWithAttachmentItemModel_ && it.isMyMessage && !it.isDeleted },
            onSwipeCompleted = { model -> presenter.showDeleteMessageDialog(model.messageId()) },
        )
    }

    private fun setupEpoxy() {
        epoxy_chat_list.setController(controllerChat)
        // When the list's bottom edge moves up and the bottom navigation did not cause it, the
        // list scrolls to the bottom after the layout pass via post.
        epoxy_chat_list.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (!ShowBottomNavigationHandler.isBottomNavigationMoved && bottom < oldBottom) epoxy_chat_list.post { scrollToLastPosition() }
        }

        // The loader uses presenter.loadMessageList as its load action and runs inside
        // lifecycleScope, tying it to the fragment's lifecycle.
        lifecycleScope.launch { epoxyDataLoader.setDataLoader(epoxy_chat_list) { presenter.loadMessageList() } }
        ItemTouchHelper(touchCallback).apply { attachToRecyclerView(epoxy_chat_list) }
        ItemTouchHelper(touchCallbackWithAttachment).apply { attachToRecyclerView(epoxy_chat_list) }

        epoxy_my_attachment_image_list.apply {
            setController(controllerMyAttachmentsImage)
            // Item animators are off for the attachment and mention lists, so setData changes
            // appear without animation.
            itemAnimator = null
        }

        epoxy_my_attachment_document_list.apply {
            setController(controllerMyAttachmentsDocument)
            itemAnimator = null
        }

        epoxy_user_mentions.apply {
            setController(controllerUserMentions)
            itemAnimator = null
        }
    }

    private fun setupSkeleton() {
        // Shows 10 placeholder rows of the skeleton layout right away; they stay until
        // fillMessageList calls showOriginal.
        skeleton = epoxy_chat_list.applyEpoxySkeleton(R.layout.skeleton_item_chat_message_list, controllerChat, 10).apply {
            maskColor = ContextCompat.getColor(requireContext(), R.color.blue_medium_light)
            maskCornerRadius = 100F
            showSkeleton()
        }
    }

    /**
     * Every fill removes the skeleton, and an empty list shows the empty-state container instead.
     */
    override fun fillMessageList(messageList: List<ChatFillingItem>) {
        controllerChat.setData(messageList)
        skeleton?.showOriginal()
        show_empty_chat_message_list_container.visible(messageList.isEmpty())
    }

    /**
     * The 100 ms delay lets pending layout finish before scrolling to position 0.
     */
    override fun scrollToLastPosition() {
        lifecycleScope.launch {
            delay(100)
            epoxy_chat_list.scrollToPosition(0)
        }
    }

    /**
     * Both callbacks are restored because either one may hold the swiped row.
     */
    override fun cancelDeleteMessage() {
        touchCallback.restoreSwipe()
        touchCallbackWithAttachment.restoreSwipe()
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the uri; any exception from starting
     * the activity, such as no app handling the content type, goes to
     * presenter.openCannotOpenFile.
     */
    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            intent.setDataAndType(uri, downloadFileEntity.contentType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            presenter.openCannotOpenFile(downloadFileEntity, documentAttachment)
        }
    }

    /**
     * The list is hidden while it has no items; the same applies to the document list below.
     */
    override fun fillMyAttachmentImageList(myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>) {
        epoxy_my_attachment_image_list.visible(myAttachmentImageList.isNotEmpty())
        controllerMyAttachmentsImage.setData(myAttachmentImageList)
    }

    override fun fillMyAttachmentDocumentList(myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>) {
        epoxy_my_attachment_document_list.visible(myAttachmentDocumentList.isNotEmpty())
        controllerMyAttachmentsDocument.setData(myAttachmentDocumentList)
    }

    /**
     * An empty string hides the typing row.
     */
    override fun setTypingMemberNames(typingMemberNames: String) {
        typing_container.visible(typingMemberNames.isNotEmpty())
        member_names_tv.text = typingMemberNames
    }

    override fun setSubtitle(text: String) {
        subtitle_tv.text = text
    }

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires
     * registration before the fragment is started.
     */
    private val startSettingScreen = registerForActivityResult(StartSettingsActivityContract()) { }

    /**
     * After a denial, the rationale dialog appears only when shouldShowRequestPermissionRationale
     * returns false; when it returns true, nothing happens.
     */
    private val readExternalStorage =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.onClickAddAttachmentBtn()
            } else {
                val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                if (!shouldShowRequestPermissionRationale(permission))
                    presenter.showPermissionRationaleDialog(R.string.chat_add_attachment_dialog_permission_description)
            }
        }

    /**
     * parseResult always returns "", and the caller ignores the result.
     */
    class StartSettingsActivityContract : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val mIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI with this app's package name opens this app's details page in system
            // settings.
            mIntent.data = Uri.fromParts("package", context.packageName, null)
            return mIntent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            return ""
        }
    }

    /**
     * Adds EXTRA_MIME_TYPES for PDF, DOCX, DOC and TXT to the standard multiple-content intent and
     * wraps it in a chooser.
     */
    private val customGetMultipleDocument = object : ActivityResultContracts.GetMultipleContents() {
        override fun createIntent(context: Context, input: String): Intent {
            return super.createIntent(context, input).apply {
                val mimetypes = arrayOf(
                    DocumentMimeType.PDF.mimeType,
                    DocumentMimeType.DOCX.mimeType,
                    DocumentMimeType.DOC.mimeType,
                    DocumentMimeType.TXT.mimeType
                )
                putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            }.let { intent ->
                Intent.createChooser(intent, "Select Documents")
            }
        }
    }

    /**
     * A null result is ignored, so presenter.setDocumentAttachments is not called.
     */
    private val selectDocumentsResult = registerForActivityResult(customGetMultipleDocument) { uriList ->
        uriList?.let { presenter.setDocumentAttachments(it) }
    }

    /**
     * GetMultipleContents uses this string as the intent type; the EXTRA_MIME_TYPES added above
     * narrow the selection.
     */
    override fun getDocument() { selectDocumentsResult.launch("application/*,text/plain") }

    /**
     * Shows the button and re-enables it after the click listener disabled it, then picks the on
     * or off icon from isFollowed.
     */
    override fun setFollowed(isFollowed: Boolean) {
        change_state_follow_btn.apply {
            visible(true)
            isEnable(true)

            val drawableRes = if (isFollowed) R.drawable.ic_follow_on
            else R.drawable.ic_follow_off

            setImageResource(drawableRes)
        }
    }
}
