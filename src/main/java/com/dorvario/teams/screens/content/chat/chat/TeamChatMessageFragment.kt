/*
 * A Moxy view for one team chat: user input and list callbacks go to the presenter, and the
 * presenter drives the screen back through the TeamChatMessageView methods, which feed Epoxy
 * controllers and toggle views. The presenter and injected helpers come from a scope named after
 * the InitParams, and those params are bound into it before injection. Every view lookup goes
 * through requireView, so lookups are valid only while the view exists. The Epoxy controllers and
 * swipe callbacks are lazy and live as long as the fragment. Activity results for the permission,
 * the document picker and the settings screen are registered as properties and routed to the
 * presenter.
 */
package com.dorvario.teams.screens.content.chat.chat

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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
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
import com.dorvario.teams.notifire.OnCloseTeamChatNotifier
import com.dorvario.teams.util.ClipboardImageContentListener
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import com.dorvario.teams.util.epoxy.EpoxySwipeMenuCallback
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import com.dorvario.teams.util.usermention.TeamChatUserMentionsHelper
import com.dorvario.teams.util.usermention.UserMention
import com.dorvario.teams.util.usermention.UserMentionEpoxyData
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import timber.log.Timber
import toothpick.config.Module

/**
 * The chat screen: messages with paging, sending, editing and deleting, attachments, mentions,
 * typing, online state and calls of one team chat.
 */
class TeamChatMessageFragment : BaseMvpLocalFragment<TeamChatMessageView, TeamChatMessageFragment.Args>(),
    TeamChatMessageView,
    TeamChatUserMentionsHelper.Listener {

    companion object {
        fun newInstance(): TeamChatMessageFragment = TeamChatMessageFragment()
    }

    /**
     * initParams is also part of the scope name through setScopeName. Since InitParams is a data
     * class, two opens with equal params get the same scope name.
     */
    data class Args(
        val initParams: InitParams,
        override val parentScope: String
    ) : BaseArgs

    /**
     * How the chat is reached: an existing chat by id, a chat to create first (direct with userId,
     * or group named chatName with userIdListForInvite invited), or an existing chat whose call is
     * joined at once.
     */
    data class InitParams(
        val openType: OpenType,
        val chatType: TeamChatTypeEnum,
        val chatId: Int?,
        val userId: Int? = null,
        val chatName: String?,
        val userIdListForInvite: List<Int>? = null,
        val chatAvatar: String? = null,
        val streamMembers: List<Int>? = null,
        val streamIsCompleted: Boolean = false
    ) : Serializable

    enum class OpenType {
        CREATE,
        OPEN,
        RUN_STREAM
    }

    /**
     * Used only in onDestroy, to report which chat is closing.
     */
    @Inject
    lateinit var onCloseTeamChatNotifier: OnCloseTeamChatNotifier

    /**
     * Bound to messageEt in onViewCreated, with this fragment as its Listener; found users are
     * handed back to it in onUserMentionResults.
     */
    @Inject
    lateinit var mentionsHelper: TeamChatUserMentionsHelper

    /**
     * Taken from this screen's scope, so it sees the InitParams and ChatFillingHandler bound in
     * getBeforeInjectScopeModule; moxyPresenter keeps one instance across re-creation of the view.
     */
    public override val presenter: TeamChatMessagePresenter by moxyPresenter {
        scope.getInstance(TeamChatMessagePresenter::class.java)
    }

    override val layoutRes: Int = R.layout.fragment_team_chat_message

    /**
     * The init params and a ChatFillingHandler of its own go into this screen's scope, for the
     * presenter and the helper.
     */
    override fun getBeforeInjectScopeModule(): Module = super.getBeforeInjectScopeModule().apply {
        // args is read during scope setup, so it must already be set when injection runs.
        bind(InitParams::class.java).toInstance(args.initParams)
        bind(ChatFillingHandler::class.java).toInstance(ChatFillingHandler())
    }

    /**
     * Chats opened with other params get scopes of their own.
     */
    override fun setScopeName() = super.setScopeName() + "(${args.initParams})"

    /**
     * Loaded from resources in onViewCreated and 0 before that. Here it only colours the input
     * border; the send click passes it on to the presenter.
     */
    private var maximumCharactersForMessage: Int = 0
    /**
     * Null until setupSkeleton; the placeholder stays until fillMessageList calls showOriginal.
     */
    private var skeleton: Skeleton? = null
    /**
     * Starts as initParams.chatId, which can be null for a chat still to be created, and is
     * replaced by updateChat. While it is null the call buttons do nothing, and onDestroy reports
     * null.
     */
    private var chatId: Int? = null

    /**
     * Cleared after the first built list, so only that one scrolls to the newest message.
     */
    var isFirstMessageListLoad: Boolean = true

    /**
     * Each access looks the view up again through requireView, so these throw if read before the
     * view is created or after it is destroyed; scrollToLastPosition uses view? instead for its
     * delayed call.
     */
    private val epoxyChatList get() = requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_chat_list)
    private val messageEt get() = requireView().findViewById<MentionsEditText>(R.id.message_et)
    private val sendMessageBtn get() = requireView().findViewById<AppCompatImageView>(R.id.send_message_btn)
    private val cancelEditMessageBtn get() = requireView().findViewById<View>(R.id.cancel_edit_message_btn)
    private val userMentionsContainer get() = requireView().findViewById<View>(R.id.user_mentions_container)

    /**
     * Created on first use in setupEpoxy; this one instance backs the chat list, the skeleton and
     * both swipe callbacks. Its click callbacks are built from the presenter, and the last one
     * from this fragment.
     */
    private val controllerChat: TeamChatMessageListController by lazy {
        TeamChatMessageListController(
            onClickAttachment = ControllerChatAttachmentClick(presenter),
            onClickStateActionMenu = ControllerChatStateActionMenuClick(presenter),
            onClickOpenThread = ControllerChatOpenThreadClick(presenter),
            onFinishBuildModels = ControllerChatFirstLoadScroll(this)
        )
    }

    /**
     * The delete callbacks of both attachment previews act through the presenter; the lists
     * themselves are refilled by fillMyAttachmentImageList and fillMyAttachmentDocumentList.
     */
    private val controllerMyAttachmentsImage: MyAttachmentImageListController by lazy {
        MyAttachmentImageListController(ControllerMyAttachmentsImageDelete(presenter))
    }

    private val controllerMyAttachmentsDocument: MyAttachmentDocumentListController by lazy {
        MyAttachmentDocumentListController(ControllerMyAttachmentsDocumentDelete(presenter))
    }

    private val controllerUserMentions: TeamChatUserMentionsController by lazy {
        TeamChatUserMentionsController(ControllerUserMentionClick(this))
    }

    /**
     * Created once and attached to the chat list in setupEpoxy.
     */
    private val epoxyDataLoader: RecyclerViewDataLoader by lazy { EpoxyDataLoaderFactory() }

    /**
     * Swipe to delete on the user's own plain messages; the one below does the same for messages
     * with attachments, as each callback acts on one model type.
     */
    private val touchCallback: EpoxySwipeMenuCallback<TeamChatMessageListItemModel_> by lazy {
        // Both swipe callbacks share controllerChat and the delete icon, and cancelDeleteMessage
        // undoes the swipe on both through restoreSwipe.
        EpoxySwipeMenuCallback(
            controller = controllerChat,
            targetModelClass = TeamChatMessageListItemModel_::class.java,
            iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_basket_delete)!!,
            isSwipeEnabledForModel = TouchCallbackMessageFilter,
            onSwipeCompleted = TouchCallbackDeleteMessage(this)
        )
    }

    private val touchCallbackWithAttachment: EpoxySwipeMenuCallback<TeamChatMessageListWithAttachmentItemModel_> by lazy {
        EpoxySwipeMenuCallback(
            controller = controllerChat,
            targetModelClass = TeamChatMessageListWithAttachmentItemModel_::class.java,
            iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_basket_delete)!!,
            isSwipeEnabledForModel = TouchCallbackWithAttachmentMessageFilter,
            onSwipeCompleted = TouchCallbackWithAttachmentDeleteMessage(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        maximumCharactersForMessage = resources.getInteger(R.integer.maximum_characters_for_team_message)
        chatId = args.initParams.chatId
        // A null chatName gives an empty title until updateChat sets the chat's name.
        requireView().findViewById<AppCompatTextView>(R.id.title_tv).text = args.initParams.chatName.orEmpty()

        setupEpoxy()
        // Must follow setupEpoxy, because the skeleton is applied to the list using
        // controllerChat, which is set there.
        setupSkeleton()
        mentionsHelper.init(messageEt, this)
    }

    override fun setListeners() {
        requireView().findViewById<View>(R.id.arrow_back).setOnClickListener { onBackPressed() }

        requireView().findViewById<View>(R.id.title_tv).setOnClickListener { presenter.onClickTitle() }

        // Calls need an existing chat: while chatId is unknown, as for a chat not created yet, the
        // tap is ignored; the voice button below behaves the same.
        requireView().findViewById<View>(R.id.call_btn).setOnClickListener {
            chatId?.let { presenter.onClickCallBtn(it) }
        }

        requireView().findViewById<View>(R.id.voice_call_btn).setOnClickListener {
            chatId?.let { presenter.onClickCallBtn(it, isVoiceOnly = true) }
        }

        // Every change re-checks the length and tells the presenter the user is typing, including
        // the setText calls made by clearSendMessageField and startEditingMessage.
        messageEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(text: Editable?) {
                // Example with a limit of 1000: 1000 characters keep the grey border, and 1001
                // turn it red.
                characterLimitExceeded(text.toString().length > maximumCharactersForMessage)
                presenter.typingMessage()
            }
        })

        sendMessageBtn.setOnClickListener {
            // The text is sent with its mentions parsed, together with the limit. The fragment
            // does not block an over-long message itself; it only passes the limit along.
            presenter.onClickSendMessageBtn(messageEt.getTextWithUserMentionsParsed(), maximumCharactersForMessage)
        }

        requireView().findViewById<View>(R.id.add_attachment_btn).setOnClickListener {
            // Attachments are offered only after the storage permission result, which is handled
            // in readExternalStorage.
            readExternalStorage.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        cancelEditMessageBtn.setOnClickListener { presenter.onClickCancelEditMessageBtn() }

        // A pasted image arrives as a temp file for the presenter; a failed paste is logged and
        // reported with a snackbar.
        ClipboardImageContentListener.receiveOn(
            messageEt,
            onSuccess = { tempFile -> presenter.addImageAttachmentFromClipboard(tempFile) },
            onError = { e ->
                Timber.e(e)
                showSnackbar(R.string.chat_error_paste_image_from_clipboard)
            }
        )
    }

    private fun setupEpoxy() {
        epoxyChatList.setController(controllerChat)
        // When the list gets shorter from the bottom, as when the keyboard opens, jump to the
        // newest message, unless the bottom navigation has been moved. Example: bottom going from
        // 1800 to 1100 scrolls; 1100 to 1800 does not.
        epoxyChatList.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (!ShowBottomNavigationHandler.isBottomNavigationMoved && bottom < oldBottom) {
                // post runs the scroll after the current layout pass.
                epoxyChatList.post { scrollToLastPosition() }
            }
        }

        val loadMessages = SetupEpoxyMessageLoader(this)
        // Runs in lifecycleScope, so it is cancelled with the fragment; the block given to the
        // loader calls loadMessages, which is built from this fragment.
        lifecycleScope.launch { epoxyDataLoader.setDataLoader(epoxyChatList) { loadMessages() } }
        // Two ItemTouchHelpers work on one list, one for each message model type.
        ItemTouchHelper(touchCallback).attachToRecyclerView(epoxyChatList)
        ItemTouchHelper(touchCallbackWithAttachment).attachToRecyclerView(epoxyChatList)

        requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_my_attachment_image_list).apply {
            setController(controllerMyAttachmentsImage)
            itemAnimator = null
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_my_attachment_document_list).apply {
            setController(controllerMyAttachmentsDocument)
            itemAnimator = null
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_user_mentions).apply {
            setController(controllerUserMentions)
            itemAnimator = null
        }
    }

    private fun setupSkeleton() {
        skeleton = epoxyChatList.applyEpoxySkeleton(R.layout.skeleton_item_chat_message_list, controllerChat, 10).apply {
            maskColor = ContextCompat.getColor(requireContext(), R.color.blue_medium_light)
            maskCornerRadius = 100F
            showSkeleton()
        }
    }

    /**
     * Swaps the input container's background between the red and the grey stroke drawable. It runs
     * on every text change, so the border follows the length as the user types and deletes.
     */
    private fun characterLimitExceeded(isExceeded: Boolean) {
        val background = if (isExceeded) R.drawable.bg_white_corner10_stroke1_red_medium
        else R.drawable.bg_white_corner10_stroke1_grey_light
        requireView().findViewById<View>(R.id.input_message_container).background =
            ResourcesCompat.getDrawable(resources, background, null)
    }

    /**
     * Tells the chat list that this chat is no longer open, so its notifications show again.
     */
    override fun onDestroy() {
        onCloseTeamChatNotifier.notifyListener(chatId)
        super.onDestroy()
    }

    //region Mentions
    override fun onMentionsFilter(queryToken: QueryToken) {
        presenter.onMentionsFilter(queryToken)
    }

    /**
     * The container's visibility is the only record of whether suggestions are shown;
     * isDisplayingSuggestions reads it back.
     */
    override fun displaySuggestions(display: Boolean) {
        userMentionsContainer.isVisible = display
    }

    override fun isDisplayingSuggestions(): Boolean = userMentionsContainer.isVisible

    /**
     * The same users go to two places: to the Epoxy mention list with the query keywords
     * lowercased ("Ann" becomes "ann"), and to the mentions helper as a SuggestionsResult for the
     * same token.
     */
    override fun onUserMentionResults(queryToken: QueryToken, users: List<UserEntity>) {
        val userMentions = users.map { user -> UserMention(user.id, user.avatarM, user.fullName) }
        controllerUserMentions.setData(UserMentionEpoxyData(userMentions, queryToken.keywords.lowercase()))
        mentionsHelper.onReceiveSuggestionsResult(SuggestionsResult(queryToken, userMentions))
    }

    /**
     * Puts the chosen member into the message; the trailing space lets typing go on after it.
     */
    fun onClickUserMention(mention: UserMention) {
        displaySuggestions(false)
        messageEt.apply {
            insertMention(mention)
            append(" ")
            requestFocus()
        }
    }
    //endregion

    //region TeamChatMessageView
    override fun fillMessageList(messageList: List<ChatFillingItem>) {
        // Each list replaces the whole chat list. showOriginal ends the skeleton on the first
        // call, and the empty-chat placeholder shows only for an empty list.
        controllerChat.setData(messageList)
        skeleton?.showOriginal()
        requireView().findViewById<View>(R.id.show_empty_chat_message_list_container).visible(messageList.isEmpty())
    }

    /**
     * Both swipe callbacks are restored, because this call does not say which model type was
     * swiped.
     */
    override fun cancelDeleteMessage() {
        touchCallback.restoreSwipe()
        touchCallbackWithAttachment.restoreSwipe()
    }

    override fun enableSendMessageBtn(isEnable: Boolean) {
        sendMessageBtn.isEnabled = isEnable
    }

    /**
     * Also leaves edit mode: it hides the cancel button and puts back the send icon that
     * startEditingMessage swapped for save. setText here fires the TextWatcher, so the presenter
     * also gets a typing call.
     */
    override fun clearSendMessageField() {
        messageEt.setText("")
        cancelEditMessageBtn.isVisible = false
        sendMessageBtn.setImageResource(R.drawable.ic_send)
    }

    /**
     * The message text is loaded with its mentions restored and focused, with the cursor at the
     * end. The cancel button and the save icon mark edit mode until clearSendMessageField runs.
     */
    override fun startEditingMessage(messageText: String) {
        messageEt.setTextWithUserMentions(messageText)
        messageEt.requestFocus()
        messageEt.setSelection(messageEt.length())
        cancelEditMessageBtn.isVisible = true
        sendMessageBtn.setImageResource(R.drawable.ic_save)
    }

    /**
     * The newest message is at position 0 of the reversed list.
     */
    override fun scrollToLastPosition() {
        // The scroll runs 100 ms later in lifecycleScope, and view? makes it do nothing if the
        // view is gone by then. It is also triggered by the layout listener when the list shrinks.
        lifecycleScope.launch {
            delay(100)
            view?.findViewById<EpoxyRecyclerView>(R.id.epoxy_chat_list)?.scrollToPosition(0)
        }
    }

    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        // Without an app that views this type, the "cannot open" screen is shown instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, downloadFileEntity.contentType)
            // Lets the viewer app read the uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            presenter.openCannotOpenFile(downloadFileEntity, documentAttachment)
        }
    }

    override fun getDocument() {
        // The chosen documents come back in selectDocumentsResult.
        selectDocumentsResult.launch("application/*,text/plain")
    }

    /**
     * Each preview list, here and below, is hidden while it is empty.
     */
    override fun fillMyAttachmentImageList(myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>) {
        requireView().findViewById<View>(R.id.epoxy_my_attachment_image_list).visible(myAttachmentImageList.isNotEmpty())
        controllerMyAttachmentsImage.setData(myAttachmentImageList)
    }

    override fun fillMyAttachmentDocumentList(myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>) {
        requireView().findViewById<View>(R.id.epoxy_my_attachment_document_list).visible(myAttachmentDocumentList.isNotEmpty())
        controllerMyAttachmentsDocument.setData(myAttachmentDocumentList)
    }

    override fun showOnlineStatus(isShow: Boolean) {
        requireView().findViewById<View>(R.id.status_iv).visible(isShow)
    }

    override fun openSettings() {
        startSettingScreen.launch(1)
    }

    /**
     * After a chat is created, this gives the call buttons and onDestroy the real id, and replaces
     * the title.
     */
    override fun updateChat(chat: ChatEntity) {
        chatId = chat.id
        requireView().findViewById<AppCompatTextView>(R.id.title_tv).text = chat.name
    }

    override fun currentChatHasRunStream(isStreamRun: Boolean) {
        requireView().findViewById<View>(R.id.stream_run_tv).visible(isStreamRun)
    }

    /**
     * An incoming stream is joined through the same path as the video call button, using the given
     * id rather than chatId.
     */
    override fun openIncomingStream(chatId: Int) {
        presenter.onClickCallBtn(chatId)
    }

    /**
     * An empty string hides the typing line.
     */
    override fun setTypingMemberNames(typingMemberNames: String) {
        requireView().findViewById<View>(R.id.typing_container).visible(typingMemberNames.isNotEmpty())
        requireView().findViewById<AppCompatTextView>(R.id.member_names_tv).text = typingMemberNames
    }
    //endregion

    //region Activity results
    /**
     * Registered as property initializers, before the fragment is created, as the Activity Result
     * API requires.
     */
    private val startSettingScreen = registerForActivityResult(StartSettingsActivityContract()) { }

    /**
     * If granted, the attachment flow starts. If denied while a rationale may still be shown,
     * nothing happens, so the next tap asks again.
     */
    private val readExternalStorage =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.onClickAddAttachmentBtn()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // "Don't ask again": the dialog points the user to the app settings.
                presenter.showPermissionRationaleDialog(R.string.chat_add_attachment_dialog_permission_description)
            }
        }

    /**
     * A null result, such as from a cancelled picker, is ignored.
     */
    private val selectDocumentsResult = registerForActivityResult(CustomGetMultipleDocument()) { uriList ->
        uriList?.let { presenter.setDocumentAttachments(it) }
    }

    /**
     * Opens this app's page in the system settings; input and result are unused.
     */
    class StartSettingsActivityContract : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Builds a package: uri with this app's package name, which the app details settings
            // screen opens.
            intent.data = Uri.fromParts("package", context.packageName, null)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String = ""
    }
    //endregion
}
