/*
 * Shows the team chat list in an Epoxy recycler view inside a Moxy MVP fragment and forwards row
 * taps, swipe-button clicks and pull-to-refresh to TeamsChatListPresenter. Before and after
 * injection it adds API, socket, storage, repository and use-case bindings to its Toothpick scope
 * module, binding the repository and storage interfaces to instances taken from that scope.
 * Notification events reach the presenter three ways: the hosting activity's intent on first
 * creation, a local "action.ON_NEW_INTENT" broadcast, and a foreground FCM broadcast. The first
 * two are routed by checkForNotificationEventsFromIntent. A skeleton placeholder covers the list
 * from view creation until the first fillChatList call.
 */
package com.dorvario.teams.screens.content.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.dorvario.data.network.rest.api.chat.team.TeamChatApi
import com.dorvario.data.network.rest.api.stream.StreamApi
import com.dorvario.data.network.rest.api.stream.StreamScreenSharingApi
import com.dorvario.data.network.socket.socket.chat.TeamChatSocket
import com.dorvario.data.network.socket.socket.stream.TeamStreamRecorderSocket
import com.dorvario.data.network.socket.socket.stream.TeamStreamScreenSharingSocket
import com.dorvario.data.network.socket.socket.stream.TeamStreamSocket
import com.dorvario.data.repository.team.TeamRecorderRepository
import com.dorvario.data.repository.team.TeamStreamRepository
import com.dorvario.data.repository.team.TeamThreadRepository
import com.dorvario.data.repository.team.chat.TeamBaseChatRepository
import com.dorvario.data.storage.team.TeamStorage
import com.dorvario.data.storage.team.message.TeamChatMessageStorage
import com.dorvario.data.storage.team.thread.TeamThreadStorage
import com.dorvario.domain.repository.team.ITeamRecorderRepository
import com.dorvario.domain.repository.team.ITeamStreamRepository
import com.dorvario.domain.repository.team.ITeamThreadRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.storage.team.ITeamThreadStorage
import com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamMemberTypingSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase
import com.dorvario.domain.usecase.user.UserListSubscribableUseCase
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.mvp.util.brodcastreceiver.AbstractLocalBroadcastReceiver
import com.dorvario.skeleton.applyEpoxySkeleton
import com.dorvario.teams.R
import com.dorvario.teams.adapters.teamchats.TeamChatListController
import com.dorvario.teams.adapters.teamchats.TeamChatListItemModel_
import com.dorvario.teams.notifire.OnCloseTeamChatNotifier
import com.dorvario.teams.util.chat.helper.TeamChatListHelper
import com.dorvario.teams.util.epoxy.EpoxySwipeLeftButtonsCallback
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import toothpick.config.Module

/**
 * The fragment is also its own TeamsChatListView, so the presenter drives the screen through
 * showSwipeRefresh and fillChatList.
 */
class TeamsChatListFragment : BaseMvpLocalFragment<TeamsChatListView, TeamsChatListFragment.Args>(), TeamsChatListView {

    override val layoutRes: Int = R.layout.fragment_main_teams_chat_list

    /**
     * The presenter is built through the Toothpick scope, so its dependencies come from the
     * bindings made in the two scope-module methods below.
     */
    override val presenter: TeamsChatListPresenter by moxyPresenter {
        scope.getInstance(TeamsChatListPresenter::class.java)
    }

    /**
     * The controller is created on first use and shared by the recycler view, the swipe callback
     * and the skeleton. Each click lambda only forwards its argument to the presenter.
     */
    private val controller : TeamChatListController by lazy {
        TeamChatListController(
            onClickThreadChatType = {
                presenter.onClickThreadChatType()
            },
            onClickTeamChatMember = { chatEntity ->
                presenter.onClickChat(chatEntity)
            },
            onClickCreateChat = { filter ->
                presenter.onClickCreateChat(filter)
            },
            onClickExpandNarrow = { filter ->
                presenter.onClickExpandNarrow(filter)
            }
        )
    }

    companion object {
        fun newInstance() = TeamsChatListFragment()
    }

    /**
     * Carries the name of the parent scope required by BaseArgs.
     */
    data class Args(override val parentScope: String) : BaseArgs

    /**
     * Notified on every onResume so that listeners elsewhere can react to this screen becoming
     * visible again.
     */
    @Inject lateinit var onResumeNotifier: OnResumeNotifier

    /**
     * This flag is true only between setupSkeleton and the first fillChatList call. The skeleton
     * stays null until the view exists.
     */
    private var isShowSkeleton = false
    private var skeleton: Skeleton?= null


    /**
     * Binds the concrete API, socket and storage classes as singletons, so every repository
     * resolved in this scope shares one instance of each.
     */
    override fun getBeforeInjectScopeModule(): Module {
        val rootModule = super.getBeforeInjectScopeModule()
        rootModule.bind(TeamChatApi::class.java).singleton()
        rootModule.bind(StreamApi::class.java).singleton()
        rootModule.bind(StreamScreenSharingApi::class.java).singleton()
        rootModule.bind(TeamChatSocket::class.java).singleton()
        rootModule.bind(TeamStreamSocket::class.java).singleton()
        rootModule.bind(TeamStreamRecorderSocket::class.java).singleton()
        rootModule.bind(TeamStreamScreenSharingSocket::class.java).singleton()
        rootModule.bind(TeamStorage::class.java).singleton()
        return rootModule
    }

    /**
     * Each interface is bound to an instance fetched from the scope at this point. This relies on
     * the concrete classes already being resolvable through the before-inject bindings.
     */
    override fun getAfterInjectScopeModule(): Module {
        val rootModule = super.getAfterInjectScopeModule()

        rootModule.bind(ITeamBaseChatRepository::class.java).toInstance(
            scope.getInstance(TeamBaseChatRepository::class.java))
        rootModule.bind(ITeamThreadRepository::class.java).toInstance(
            scope.getInstance(TeamThreadRepository::class.java))
        rootModule.bind(ITeamThreadStorage::class.java).toInstance(
            scope.getInstance(TeamThreadStorage::class.java))
        rootModule.bind(ITeamChatMessageStorage::class.java).toInstance(
            scope.getInstance(TeamChatMessageStorage::class.java))

        rootModule.bind(ITeamStreamRepository::class.java).toInstance(
            scope.getInstance(TeamStreamRepository::class.java))
        rootModule.bind(ITeamRecorderRepository::class.java).toInstance(
            scope.getInstance(TeamRecorderRepository::class.java))

        // Singleton bindings give the presenter and any other consumer in this scope the same
        // use-case and notifier objects.
        rootModule.bind(TeamMemberTypingSubscribableUseCase::class.java).singleton()
        rootModule.bind(TeamThreadListSubscribableUseCase::class.java).singleton()
        rootModule.bind(UserListSubscribableUseCase::class.java).singleton()

        rootModule.bind(OnCloseTeamChatNotifier::class.java).singleton()

        return rootModule
    }

    override fun onResume() {
        super.onResume()
        onResumeNotifier.notifyListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receivers are registered here and unregistered in onDestroy, so they also listen
        // while the fragment is stopped.
        onNewIntentReceiver.register(requireContext())
        fcmOnNewForegroundNotifReceiver.register(requireContext())
        // Check the hosting activity's intent for notification events.
        val intent = requireActivity().intent
        // The activity intent is checked only on first creation. A fragment recreated with saved
        // state would otherwise handle the same notification event a second time.
        if (savedInstanceState == null) checkForNotificationEventsFromIntent(intent)
    }

    /**
     * Rebuilds an intent whose action is the string in "extra.ORIGIN_ACTION" and copies every
     * extra onto it. The routing method then sees the same action and extras as the original
     * intent. If that extra is absent, the action is null and routing falls back to the category.
     */
    private val onNewIntentReceiver = object : AbstractLocalBroadcastReceiver() {
        override fun getIntentFilter(): IntentFilter = IntentFilter("action.ON_NEW_INTENT")
        override fun onReceive(context: Context, intent: Intent) {
            val originAction =  intent.getStringExtra("extra.ORIGIN_ACTION")
            val newIntent = Intent(originAction)
            newIntent.putExtras(intent)
            checkForNotificationEventsFromIntent(newIntent)
        }
    }

    /**
     * Foreground FCM notifications are passed to the presenter as they arrive, without the action
     * routing below.
     */
    private val fcmOnNewForegroundNotifReceiver = object : AbstractLocalBroadcastReceiver() {
        override fun getIntentFilter(): IntentFilter = IntentFilter("action.fcm.ON_NEW_FOREGROUND_NOTIF")
        override fun onReceive(context: Context, intent: Intent) {
            presenter.fcmCheckForShowNotification(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onNewIntentReceiver.unregister(requireContext())
        fcmOnNewForegroundNotifReceiver.unregister(requireContext())
    }

    /**
     * Routes by action first and falls back to the "category" extra. For example, an intent with
     * no known action and category "team-new-message" opens the chat named by "content". Any other
     * action and category combination is ignored.
     */
    private fun checkForNotificationEventsFromIntent(intent: Intent) {
        val category = intent.getStringExtra("category")
        val content = intent.getStringExtra("content")
        when (intent.action) {
            "action.TEAM_NEW_MESSAGE" -> {
                presenter.notifCheckForOpenChat(content)
            }
            "action.SHOW_INCOMING_VIDEO_CALL_SCREEN" -> {
                presenter.notifShowIncomingCallScreen(category, content)
            }
            "action.ACCEPT_VIDEO_CALL" -> {
                presenter.notifAcceptIncomingCall(category, content)
            }
            else -> {
                when (category) {
                    "team-new-message" ->  presenter.notifCheckForOpenChat(content)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Epoxy setup must run before the skeleton setup, because the skeleton wraps the same
        // recycler view and controller.
        setupEpoxy()
        setupSkeleton()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.blue_light, null))
        }
    }

    override fun setListeners() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            // Pull-to-refresh asks the presenter to reload. The presenter turns the spinner off
            // through showSwipeRefresh.
            setOnRefreshListener { presenter.refreshChatList() }
        }
    }

    private fun setupEpoxy() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_teams_list).apply {
            setController(controller)
            // The ItemTouchHelper gives rows their swipe-left option buttons.
            ItemTouchHelper(getSwipeCallback()).attachToRecyclerView(this)
        }
    }

    /**
     * Builds the two buttons revealed by a left swipe, Delete and More. Each button's onClick
     * receives the swiped Epoxy model and returns a Boolean to the callback.
     */
    private fun getSwipeCallback(): EpoxySwipeLeftButtonsCallback<TeamChatListItemModel_> {
        // Option buttons
        val optionButtons = mutableListOf(
            EpoxySwipeLeftButtonsCallback.Button(
                requireContext(),
                R.drawable.ic_basket_delete_white,
                getString(R.string.teams_main_screen_chat_option_delete),
                R.dimen.swipe_item_text_size,
                R.color.swipe_item_delete,
                onClick = { model ->
                    when (model) {
                        is TeamChatListItemModel_ -> {
                            // The second value of avatar() holds the chat's TeamChatTypeEnum,
                            // which selects the action.
                            val chatTypeEnum = model.avatar().second
                            when (chatTypeEnum) {
                                TeamChatTypeEnum.GROUP -> {
                                    // For group chats, Delete opens the leave-group dialog for
                                    // that chat id.
                                    presenter.showLeaveGroupDialog(model.chatId())
                                    true
                                }
                                TeamChatTypeEnum.DIRECT, TeamChatTypeEnum.SELF -> {
                                    println("### TODO: Delete DIRECT=${model.chatId()}")
                                    false // TODO
                                }
                                else -> false
                            }
                        }
                        else -> false
                    }
                }
            ),
            EpoxySwipeLeftButtonsCallback.Button(
                requireContext(),
                R.drawable.ic_more_horizontal_white,
                getString(R.string.teams_main_screen_chat_option_more),
                R.dimen.swipe_item_text_size,
                R.color.swipe_item_more,
                onClick = { model ->
                    when (model) {
                        is TeamChatListItemModel_ -> {
                            val chatTypeEnum = model.avatar().second
                            when (chatTypeEnum) {
                                // More opens the options dialog for all three swipeable types,
                                // passing the chat id and type.
                                TeamChatTypeEnum.GROUP, TeamChatTypeEnum.DIRECT , TeamChatTypeEnum.SELF -> {
                                    presenter.showChatOptionsDialog(
                                        model.chatId(),
                                        chatTypeEnum
                                    )
                                    true
                                }
                                else -> false
                            }
                        }
                        else -> false
                    }
                }
            )
        )

        // The callback applies only to TeamChatListItemModel_ rows.
        return EpoxySwipeLeftButtonsCallback(
            context = requireContext(),
            recyclerView = requireView().findViewById(R.id.epoxy_teams_list),
            controller = controller,
            targetModelClass = TeamChatListItemModel_::class.java,
            backgroundColorRes = R.color.swipe_item_background,
            buttonList = optionButtons,
            isSwipeEnabledForModel = { model ->
                if (model is TeamChatListItemModel_) {
                    // Swipe is enabled only for GROUP, DIRECT and SELF chats. Other models and
                    // chat types cannot be swiped, so the buttons' else branches are not reached
                    // through a swipe.
                    val chatTypeEnum = model.avatar().second
                    when (chatTypeEnum) {
                        TeamChatTypeEnum.GROUP, TeamChatTypeEnum.DIRECT, TeamChatTypeEnum.SELF -> {
                            true
                        }
                        else -> false
                    }
                } else false
            }
        )
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        // The view is looked up on each call, so this must only run while the fragment's view
        // exists.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = isShow
    }

    private fun setupSkeleton() {
        // Shows 10 placeholder rows of the skeleton item layout, with a corner radius of 100f,
        // until the real data arrives.
        skeleton = requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_teams_list).applyEpoxySkeleton(
            R.layout.skeleton_item_team_chat_list,
            controller,
            10
        ).apply {
            maskCornerRadius = 100f
            showSkeleton()
        }
        isShowSkeleton = true
    }

    override fun fillChatList(teamChatListsData: TeamChatListHelper.TeamChatsListData) {
        // setData hands the whole new list to the controller on every call.
        controller.setData(teamChatListsData)
        // The skeleton is swapped for the real list only on the first fill. Later calls just
        // update the data.
        if (isShowSkeleton) {
            skeleton?.showOriginal()
        }
        isShowSkeleton = false
    }
}
