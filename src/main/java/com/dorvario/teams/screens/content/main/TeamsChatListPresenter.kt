/*
 * Presenter for the team chat list screen that relays list data, refresh state and stream-invite
 * events from its helpers to the view and router, and decides which incoming notifications to show
 * or act on. On first attach it starts the stream repository and both helpers on a background
 * coroutine and registers itself as their listener, so their callbacks may arrive off the main
 * thread and are moved onto it with launchMain before touching viewState. The shared state is
 * openedChatId, the chat currently treated as open. Notification checks compare against it to
 * suppress alerts or skip reopening that chat, and this class itself only ever clears it.
 * Navigation, dialogs and several multi-step flows go through routerLaunch or action classes that
 * receive this presenter.
 */
package com.dorvario.teams.screens.content.main

import android.content.Context
import android.content.Intent
import com.dorvario.data.common.entity.response.chat.TeamMessageResponse
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.data.repository.team.TeamStreamRepository
import com.dorvario.data.util.moshi.MoshiHelper
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.TeamChatEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdNetworkUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnCurrentRunStreamListUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.extension.ShowToastDuration
import com.dorvario.mvp.util.extension.showToast
import com.dorvario.mvp.util.notification.CanShowNotificationListener
import com.dorvario.mvp.util.notification.NotificationHelper
import com.dorvario.mvp.util.notification.entity.toIncomingVideoCallContent
import com.dorvario.mvp.util.notification.entity.toTeamNewMessageContent
import com.dorvario.mvp.util.notification.getCategoryData
import com.dorvario.mvp.util.notification.getContentData
import com.dorvario.navigation.notifier.BottomNavigationNotifier
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.notifire.OnCloseTeamChatNotifier
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment
import com.dorvario.teams.screens.content.createchat.direct.TeamCreateDirectChatBottomSheetDialog
import com.dorvario.teams.screens.content.createchat.group.TeamCreateGroupChatBottomSheetDialog
import com.dorvario.teams.screens.content.thread.list.TeamThreadListFragment
import com.dorvario.teams.util.chat.helper.TeamChatListHelper
import com.dorvario.teams.util.stream.invite.TeamStreamInviteHelper
import com.onesignal.OSNotification
import javax.inject.Inject
import kotlinx.coroutines.Job

class TeamsChatListPresenter @Inject constructor(
    private val context: Context,
    private val iTeamStreamRepository: TeamStreamRepository,
    private val teamChatListHelper: TeamChatListHelper,
    internal val teamStreamInviteHelper: TeamStreamInviteHelper,
    private val bottomNavigationNotifier: BottomNavigationNotifier,
    private val teamSubscribeOnCurrentRunStreamListUseCase: TeamSubscribeOnCurrentRunStreamListUseCase,
    private val teamGetChatByIdUseCase: TeamGetChatByIdUseCase,
    private val teamGetChatByIdNetworkUseCase: TeamGetChatByIdNetworkUseCase,
    private val moshiHelper: MoshiHelper,
    private val onCloseTeamChaNotifier: OnCloseTeamChatNotifier,
    internal val notificationHelper: NotificationHelper,
    private val pushNotifSettingsDataStore: PushNotificationSettingsDataStore,
    internal val myProfileDataStore: MyProfileDataStore,
    internal val teamRemoveFromChatUseCase: TeamRemoveFromChatUseCase,
) : BaseMvpLocalPresenter<TeamsChatListView>(),
    TeamChatListHelper.Listener,
    TeamStreamInviteHelper.Listener,
    OnCloseTeamChatNotifier.OnCloseTeamChat,
    CanShowNotificationListener {

    /**
     * Id of the chat treated as on screen, or null when none is. canShowNotification,
     * fcmCheckForShowNotification and notifCheckForOpenChat compare incoming chat ids against it.
     */
    internal var openedChatId: Int? = null
    internal var inviteToStreamJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The helpers get this presenter as their listener here, so they can report back through
        // fillChatList, showSwipeRefresh and the invite callbacks, possibly from this IO
        // coroutine.
        launchIO {
            iTeamStreamRepository.init()
            teamChatListHelper.init(this@TeamsChatListPresenter)
            teamStreamInviteHelper.init(this@TeamsChatListPresenter)
        }
        onCloseTeamChaNotifier.setListener(this)
        // Paired with the removal in onDestroy, so the notification helper stops consulting
        // canShowNotification once the presenter is destroyed.
        notificationHelper.addCanShowNotificationListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationHelper.removeCanShowNotificationListener(this)
    }

    //region Chat list
    override fun fillChatList(teamChatListsData: TeamChatListHelper.TeamChatsListData) {
        // Switches to the main thread because the helper may call this from a background
        // coroutine.
        launchMain {
            viewState.fillChatList(teamChatListsData)
        }
    }
    //endregion

    //region OnCloseTeamChat
    override fun onCloseTeamChat(chatId: Int?) {
        // Clears the open chat whatever chatId is passed, so notifications for every chat are
        // allowed again.
        openedChatId = null
    }
    //endregion

    //region Show chat options
    fun showChatOptionsDialog(chatId: Int, chatType: TeamChatTypeEnum) {
        routerLaunch { ShowChatOptionsDialogAction(chatId, chatType, this).invoke(it) }
    }
    //endregion

    //region Leave group
    fun showLeaveGroupDialog(chatId: Int) {
        // The first button is the red leave action and the second is cancel; the chosen button is
        // handled by TeamsChatListLeaveGroupListener, which holds chatId for the later leave call.
        routerLaunch {
            it.showCustomizableDialog(
                args = CustomizableDialogFragment.Args(
                    description = R.string.teams_main_screen_leave_group_dialog_description,
                    titleSecondBtn = R.string.chat_info_leave_from_chat_dialog_cancel_btn,
                    titleFirstBtn = R.string.chat_info_leave_from_chat_dialog_leave_btn,
                    colorFirstBtn = R.color.red_medium,
                ),
                listener = TeamsChatListLeaveGroupListener(this, chatId),
            )
        }
    }

    /**
     * Runs leaveGroupAction on an IO coroutine.
     */
    fun leaveGroup(chatId: Int) {
        launchIO { leaveGroupAction(chatId) }
    }
    //endregion

    //region CanShowNotificationListener
    override fun canShowNotification(notification: OSNotification): Boolean {
        // Returns false to suppress a push notification. Example: a team-new-message for chat 7
        // while openedChatId is 7 gives false, the same message for chat 8 gives true.
        val category = notification.getCategoryData()

        val contentString = notification.getContentData()

        // Incoming voice calls are always suppressed here. Any other category, or content with no
        // chatId, falls through to true.
        when (category) {
            "team-new-message" -> {
                val content = contentString.toTeamNewMessageContent()

                content?.chatId?.let {
                    if (openedChatId != null && it == openedChatId) {
                        return false
                    }
                }
            }

            "incoming-group-call" -> {
                val content = contentString.toIncomingVideoCallContent()

                content?.chatId?.let {
                    if (openedChatId != null && it == openedChatId) {
                        return false
                    }
                }
            }

            "incoming-voice-call" -> return false
        }

        return true
    }
    //endregion

    //region Fcm notifications
    fun fcmCheckForShowNotification(intent: Intent) {
        // Both the category and content extras are required; if either is missing nothing is
        // shown.
        val category = intent.getStringExtra("category") ?: return
        val content = intent.getStringExtra("content") ?: return
        // The content is parsed as TeamMessageResponse whatever the category, and nothing is shown
        // if parsing fails, the chatId is absent, or that chat is the one already open.
        moshiHelper.fromJson(content, TeamMessageResponse::class.java)?.chatId?.let {
            if (openedChatId == null || it != openedChatId) {
                launchIO {
                    // Settings are read on IO, then the notification is built on the main thread
                    // with them.
                    val settings = pushNotifSettingsDataStore.getSettings()
                    launchMain {
                        fcmShowNotification(
                            intent,
                            category,
                            content,
                            settings
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the chat named in notification content unless it is already open. It shows a loading
     * screen, resolves the chat locally or over the network, opens it in normal mode and then
     * hides the loading screen. If the chat cannot be found, the loading screen is still hidden
     * and no navigation happens.
     */
    fun notifCheckForOpenChat(content: String?) {
        content.toTeamNewMessageContent()?.chatId?.let {
            if (openedChatId == null || it != openedChatId) {
                launchIO {
                    routerLaunch(TeamsChatListPresenterNotifCheckForOpenChatShowLoading(this@TeamsChatListPresenter))

                    getChatById(it)?.let { chat ->
                        val myId = myProfileDataStore.getMyId()
                        // onClickChat starts its own IO coroutine and returns at once, so the
                        // hide-loading step below can run before the chat screen is opened.
                        onClickChat(TeamChatEntity.fromChatEntity(chat, myId), false)
                    }

                    routerLaunch(TeamsChatListPresenterNotifCheckForOpenChatHideLoading(this@TeamsChatListPresenter))
                }
            }
        }
    }

    fun notifAcceptIncomingCall(category: String?, content: String?) {
        // Clears all displayed notifications before the accept-call flow starts on an IO
        // coroutine.
        notificationHelper.cancelAll()
        launchIO(TeamsChatListPresenterNotifAcceptIncomingCall(content, this, category))
    }

    fun notifShowIncomingCallScreen(category: String?, content: String?) {
        notificationHelper.cancelAll()
        // Same cancellation as above, then the incoming-call screen flow runs inside an IO
        // coroutine.
        launchIO { NotifShowIncomingCallScreenAction(content, this@TeamsChatListPresenter, category).invoke() }
    }

    // Falls back to the network when the chat is not found locally
    internal suspend fun getChatById(chatId: Int): ChatEntity? =
        teamGetChatByIdUseCase(chatId).handle(
            onSuccess = { getChatByIdChatSuccess(it) },
            onError = { getChatByIdChatError(it) }
        ) ?: teamGetChatByIdNetworkUseCase(chatId).handle(
            onSuccess = { getChatByIdSuccess(it) },
            onError = { getChatByIdError(it) }
        )
    //endregion

    //region Open screens by clicking
    fun onClickThreadChatType() {
        routerLaunch {
            // Cleared before leaving the list for the thread screen, so notifications for the chat
            // that was open are shown again.
            openedChatId = null
            it.navigateTo(
                TeamsScreens.TeamThreadListScreen(
                    TeamThreadListFragment.Args(scopeName)
                )
            )
        }
    }

    fun onClickChat(chat: TeamChatEntity, isRunStream: Boolean = false) {
        launchIO {
            // On success the current run-stream list is turned into the id collection checked
            // below with CurrentRunStreamListAction.
            val currentRunStreamList = teamSubscribeOnCurrentRunStreamListUseCase
                .invoke(Unit).handle(
                    onSuccess = { CurrentRunStreamListAction().invoke(it) }
                )

            // This is true only when the chat id is not in the current run-stream list. It is false
            // when the subscription gives no list.
            val streamIsCompleted = currentRunStreamList?.contains(chat.id)?.not() ?: false

            // RUN_STREAM only when the caller asks for it; notifCheckForOpenChat passes false, so
            // chats opened from a notification use OPEN.
            val openType = if (isRunStream) {
                TeamChatMessageFragment.OpenType.RUN_STREAM
            } else {
                TeamChatMessageFragment.OpenType.OPEN
            }

            // Avatar and stream members are passed as null; only type, id, name and the completion
            // flag come from the chat.
            val args = TeamChatMessageFragment.InitParams(
                openType = openType,
                chatType = chat.type,
                chatId = chat.id,
                chatAvatar = null,
                chatName = chat.name,
                streamMembers = null,
                streamIsCompleted = streamIsCompleted,
            )

            // Navigation runs through the router once the arguments are ready on the IO coroutine.
            routerLaunch { ClickChatAction(this@TeamsChatListPresenter, chat, args).invoke(it) }
        }
    }

    fun onClickCreateChat(type: TeamChatListHelper.FilterTypeChat) {
        // Only DIRECT and GROUP open a creation sheet; any other filter type does nothing.
        when (type) {
            TeamChatListHelper.FilterTypeChat.DIRECT -> {
                createDirectChat()
            }
            TeamChatListHelper.FilterTypeChat.GROUP -> {
                createGroupChat()
            }
            else -> {}
        }
    }

    private fun createDirectChat() {
        routerLaunch {
            it.navigateTo(
                TeamsScreens.TeamCreateDirectChatBottomSheetScreen(
                    args = TeamCreateDirectChatBottomSheetDialog.Args(
                        scopeName,
                    )
                )
            )
        }
    }

    private fun createGroupChat() {
        routerLaunch {
            it.navigateTo(
                TeamsScreens.TeamCreateGroupChatBottomSheetScreen(
                    args = TeamCreateGroupChatBottomSheetDialog.Args(
                        scopeName,
                    )
                )
            )
        }
    }
    //endregion

    //region Expand narrow
    fun onClickExpandNarrow(type: TeamChatListHelper.FilterTypeChat) {
        // The helper updates its own expanded or narrowed state and reports the new list back
        // through its listener.
        launchIO {
            teamChatListHelper.onClickExpandNarrow(type)
        }
    }
    //endregion

    //region Refresh chat list
    fun refreshChatList() {
        // The helper reports progress through showSwipeRefresh, which is moved onto the main
        // thread below.
        launchIO {
            teamChatListHelper.refreshChatList()
        }
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        launchMain {
            viewState.showSwipeRefresh(isShow)
        }
    }
    //endregion

    //region Stream invite to stream
    override fun onInviteToStream(
        inviteToStreamEntity: ChatEntity,
        callback: suspend (Boolean) -> Unit,
    ) {
        // The callback is passed to InviteToStreamAction, which reports the user's answer through
        // it.
        routerLaunch { InviteToStreamAction(inviteToStreamEntity, this, callback).invoke(it) }
    }

    override fun onAcceptInviteToStream(
        isAccept: Boolean,
        inviteToStreamEntity: ChatEntity,
        exception: Exception?,
    ) {
        // The loading screen is hidden first, whether the invite was accepted or not.
        hideLoadingScreen()
        if (isAccept) {
            launchIO {
                // Order matters: the helper registers the stream chat, the teams tab is selected,
                // and only then does AcceptInviteToStreamAction navigate.
                teamChatListHelper.onInviteToStream(inviteToStreamEntity)
                bottomNavigationNotifier.selectTab(R.string.bottom_navigation_teams)
                routerLaunch { AcceptInviteToStreamAction(this@TeamsChatListPresenter, inviteToStreamEntity).invoke(it) }
            }
        } else {
            launchMain {
                // The toast text is the generic error string, plus two newlines and the exception
                // message when one exists, for example error text then a blank line then the
                // message.
                var message = context.getString(
                    R.string.teams_main_screen_error_answer_stream
                )
                exception?.message?.let {
                    message += "\n\n" + it
                }
                context.showToast(
                    message = message,
                    duration = ShowToastDuration.LONG
                )
            }
        }
    }

    override fun onCancelInviteToStream(
        isAccept: Boolean,
        exception: Exception?
    ) {
        // A toast is shown only when an exception is given; a cancel without one is silent.
        exception?.let {
            launchMain {
                var message = context.getString(
                    R.string.teams_main_screen_error_answer_stream
                )
                exception.message?.let {
                    message += "\n\n" + it
                }
                context.showToast(
                    message = message,
                    duration = ShowToastDuration.LONG
                )
            }
        }
    }

    override fun onCancelInviteToStream(isCurrentCall: Boolean) {
        // Closes one bottom sheet and the loading screen, in that order, on the router.
        routerLaunch {
            it.hideOneBottomSheetDialogFragmentRouter()
            it.hideLoadingScreenRouter()
        }
    }
    //endregion
}
