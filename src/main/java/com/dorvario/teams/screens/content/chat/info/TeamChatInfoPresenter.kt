/*
 * Drives the team chat info screen: it loads one chat by the id in the init params and caches it
 * in `chat`. It renders the title, member counter, member list and profile block from that cache.
 * On first attach, one IO coroutine starts the load and then the change subscription, while a main
 * coroutine restores the attachment view and sort settings. Rename, leave and remove actions open
 * router dialogs whose listener objects are given the presenter; invite opens a bottom sheet.
 * Render methods read `chat` when they run, so before any load they show defaults.
 */
package com.dorvario.teams.screens.content.chat.info

import android.content.Context
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamRenameGroupChatUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.chat.TeamSubscribeOnChangeChatEventUseCase
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings
import com.dorvario.teams.screens.content.chat.invite.TeamInviteChatBottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class TeamChatInfoPresenter @Inject constructor(
    private val context: Context,
    private val initParams: TeamChatInfoFragment.InitParams,
    private val getChatByIdUseCase: TeamGetChatByIdUseCase,
    private val myProfileDataStore: MyProfileDataStore,
    private val teamRenameGroupChatUseCase: TeamRenameGroupChatUseCase,
    private val teamRemoveFromChatUseCase: TeamRemoveFromChatUseCase,
    private val teamSubscribeOnChangeChatEventUseCase: TeamSubscribeOnChangeChatEventUseCase,
    internal val getUserByIdUseCase: GetUserByIdRestUseCase,
    private val attachmentSettings: AttachmentSettings,
) : BaseMvpLocalPresenter<TeamChatInfoView>() {
    /**
     * Shared cache of the last loaded chat, null until a load or update assigns it. While null,
     * every reader falls back: the title becomes an empty string, the counter 0, the member list
     * empty, the request ids -1, and setProfileInfo does nothing.
     */
    internal var chat: ChatEntity? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // getChat and subscribeOnUpdateChat each launch a child job and return at once, so the
        // subscription starts without waiting for the load. An update event can therefore arrive
        // before the first load completes.
        launchIO {
            getChat()
            subscribeOnUpdateChat()
        }

        // Runs apart from the chat load, so the attachment controls show the stored settings even
        // if the chat never loads.
        launchMain {
            viewState.updateViewAsButtons(attachmentSettings.viewAs)
            viewState.updateSortByTv(attachmentSettings.sortBy)
        }
    }

    private suspend fun getChat() {
        // Building a scope from the caller's coroutineContext makes the new IO job a child of the
        // launchIO job, so cancelling that job also cancels this request.
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            getChatByIdUseCase(initParams.chatId).handle(
                { chatEntity ->
                    // Every render step reads the cached chat, so the handler assigns it before
                    // them. A failed load leaves the previous chat and the view unchanged.
                    if (chatEntity != null) TeamChatInfoPresenterChatLoadHandler(this@TeamChatInfoPresenter)(chatEntity)
                },
                { TeamChatInfoPresenterChatLoadErrorHandler()(it) }
            )
        }
    }

    private suspend fun subscribeOnUpdateChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            // An update event of this chat re-renders the title, counter, members and profile.
            teamSubscribeOnChangeChatEventUseCase(Unit).handle(
                { subscribeOnUpdateChatCollect(this@TeamChatInfoPresenter, it) },
                { subscribeOnUpdateChatFailure(it) }
            )
        }
    }

    internal fun setTitle() {
        launchMain {
            // A null chat gives UNKNOWN, which takes the else branch. For example, a DIRECT or
            // SELF chat shows the profile-info string resource, a group named "Design" shows
            // "Design", and no chat shows "".
            val type = chat?.teamGroupType ?: TeamChatTypeEnum.UNKNOWN

            viewState.setTitle(
                when (type) {
                    TeamChatTypeEnum.DIRECT,
                    TeamChatTypeEnum.SELF -> context.getString(R.string.chat_info_profile_info)

                    else -> chat?.name ?: ""
                }
            )
        }
    }

    /**
     * Shows the rename dialog prefilled with the cached name, or empty if none is cached. The
     * listener gets the presenter so a confirmed input can reach the rename request.
     */
    fun renameChat() {
        routerLaunch { router ->
            router.showCustomizableDialog(
                args = CustomizableDialogFragment.Args(
                    title = R.string.chat_info_rename_chat_dialog_title,
                    description = R.string.chat_info_rename_chat_dialog_description,
                    isCheckEditTextInput = true,
                    textFirstEt = chat?.name ?: "",
                    titleFirstBtn = R.string.chat_info_rename_chat_dialog_save_btn,
                    titleSecondBtn = R.string.chat_info_rename_chat_dialog_cancel_btn
                ),
                listener = TeamChatInfoPresenterRenameChatListener(this@TeamChatInfoPresenter)
            )
        }
    }

    /**
     * Sends the rename for the cached chat's id, not for initParams.chatId. The two differ only
     * when no chat is cached, in which case -1 is sent.
     */
    internal fun renameChat(name: String) {
        launchIO {
            teamRenameGroupChatUseCase(
                TeamRenameGroupChatUseCase.Params(
                    chatId = chat?.id ?: -1,
                    name = name
                )
            ).handle(
                { renameChatSuccess(it) },
                { renameChatFailure(this@TeamChatInfoPresenter, it) }
            )
        }
    }

    internal fun setMembersCounter() {
        launchMain { viewState.setMembersCounter(count = chat?.users?.size ?: 0) }
    }

    /**
     * Each row's action depends on the chat type, on whether the current user is admin, and on
     * whether the row is the current user. For example, with users 1, 2 and 3 and the current user
     * 1 as admin, the rows get NONE, REMOVE, REMOVE. If user 2 is not an admin, they get NONE,
     * LEAVE, NONE. In a GENERAL chat every row is NONE whatever the admin flag.
     */
    internal fun fillMemberList() {
        launchMain {
            val myUserId = myProfileDataStore.getMyProfile().id
            val users = chat?.users?.map {
                MemberListData(
                    member = it,
                    memberManage = when {
                        (chat?.teamGroupType == TeamChatTypeEnum.GENERAL) -> MemberManage.NONE
                        (chat?.isAdmin ?: false) -> when (it.id) {
                            myUserId -> MemberManage.NONE
                            else -> MemberManage.REMOVE
                        }
                        else -> when (it.id) {
                            myUserId -> MemberManage.LEAVE
                            else -> MemberManage.NONE
                        }
                    }
                )
            } ?: listOf()
            viewState.fillMemberList(memberList = users)
        }
    }

    /**
     * Only SELF and DIRECT chats have a profile block; any other type, or a null chat, returns
     * without touching the view.
     */
    internal suspend fun setProfileInfo() {
        val type = chat?.teamGroupType

        if (type == TeamChatTypeEnum.SELF || type == TeamChatTypeEnum.DIRECT) {
            val myUserId = myProfileDataStore.getMyProfile().id

            // in a self chat the profile is our own, in a direct chat it is the other member
            val user = chat?.users?.firstOrNull {
                if (type == TeamChatTypeEnum.SELF) it.id == myUserId
                else it.id != myUserId
            }

            // If no member matches, nothing is shown. An example is a direct chat whose user list
            // holds only the current user.
            if (user != null) {
                // Two independent coroutines start: one on main with the cached user entity and
                // one on IO for the same user. Neither waits for the other.
                launchMain { applyProfileInfo(this@TeamChatInfoPresenter, user) }
                launchIO { requestProfileInfo(this@TeamChatInfoPresenter, user) }
            }
        }
    }

    /**
     * Passes initParams.chatId and this presenter's scopeName, so the sheet works even before
     * `chat` is loaded.
     */
    fun onClickInviteMembersBtn() {
        routerLaunch { router ->
            router.navigateTo(
                screen = TeamsScreens.TeamInviteChatBottomSheetScreen(
                    args = TeamInviteChatBottomSheetDialog.Args(
                        initParams = TeamInviteChatBottomSheetDialog.InitParams(
                            chatId = initParams.chatId
                        ),
                        parentScope = scopeName
                    )
                )
            )
        }
    }

    /**
     * The action was fixed in fillMemberList when the row was built, so a click uses the rule that
     * held at that render.
     */
    fun onClickMemberManage(member: MemberListData) {
        when (member.memberManage) {
            MemberManage.LEAVE -> leaveFromChat(userId = member.member.id)
            MemberManage.REMOVE -> excludedMember(userId = member.member.id)
            else -> { /* nothing */
            }
        }
    }

    /**
     * A confirmation comes first; the listener carries userId so the confirmed choice reaches
     * removeMember with this member's id.
     */
    private fun leaveFromChat(userId: Int) {
        routerLaunch { router ->
            router.showCustomizableDialog(
                args = CustomizableDialogFragment.Args(
                    description = R.string.chat_info_leave_from_chat_dialog_description,
                    titleFirstBtn = R.string.chat_info_leave_from_chat_dialog_leave_btn,
                    colorFirstBtn = R.color.red_medium,
                    titleSecondBtn = R.string.chat_info_leave_from_chat_dialog_cancel_btn
                ),
                listener = TeamChatInfoPresenterLeaveChatListener(this@TeamChatInfoPresenter, userId)
            )
        }
    }

    /**
     * Same confirmation flow as leaving, with remove texts; the member id travels in the listener.
     */
    private fun excludedMember(userId: Int) {
        routerLaunch { router ->
            router.showCustomizableDialog(
                args = CustomizableDialogFragment.Args(
                    description = R.string.chat_info_manage_member_remove_dialog_description,
                    titleFirstBtn = R.string.chat_info_manage_member_remove_dialog_leave_btn,
                    colorFirstBtn = R.color.red_medium,
                    titleSecondBtn = R.string.chat_info_manage_member_remove_dialog_cancel_btn
                ),
                listener = TeamChatInfoPresenterExcludedMemberListener(this@TeamChatInfoPresenter, userId)
            )
        }
    }

    /**
     * One request serves both leaving and removing; `type` only selects how the success handler
     * reacts.
     */
    internal fun removeMember(userId: Int, type: MemberManage) {
        launchIO {
            val params = TeamRemoveFromChatUseCase.Params(
                chatId = chat?.id ?: -1,
                userId = userId
            )
            // The loading screen shows while the request runs. A successful LEAVE goes back to the
            // chat list; a REMOVE keeps this screen, whose members follow the chat update event.
            routerLaunch { router -> TeamChatInfoPresenterRemoveMemberRouterAction(this@TeamChatInfoPresenter)(router) }
            teamRemoveFromChatUseCase(params).handle(
                { TeamChatInfoPresenterRemoveMemberHandler(this@TeamChatInfoPresenter, type)(it) },
                { TeamChatInfoPresenterRemoveMemberErrorHandler(this@TeamChatInfoPresenter)(it) }
            )
        }
    }

    /**
     * Stores the choice in the shared settings before updating the label, and onFirstViewAttach
     * reads that stored value.
     */
    fun setSortBy(sortBy: AttachmentSettings.SortBy) {
        attachmentSettings.sortBy = sortBy
        launchMain {
            viewState.updateSortByTv(sortBy)
        }
    }

    /**
     * Same pattern as setSortBy: the stored value is what the next first attach restores to the
     * view buttons.
     */
    fun setViewAs(viewAs: AttachmentSettings.ViewAs) {
        attachmentSettings.viewAs = viewAs
        launchMain {
            viewState.updateViewAsButtons(viewAs)
        }
    }

    /**
     * Action offered on a member row: remove another member, leave the chat yourself, or nothing.
     */
    enum class MemberManage {
        REMOVE,
        LEAVE,
        NONE
    }

    /**
     * One member row, pairing the user with the action computed for that row in fillMemberList and
     * read back in onClickMemberManage.
     */
    data class MemberListData(
        val member: UserEntity,
        val memberManage: MemberManage
    )
}
