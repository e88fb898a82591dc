/*
 * Gathers the navigation screen types for the teams module, each binding one fragment or
 * bottom-sheet dialog to its view interface and Args type. A screen subclass creates its fragment
 * through that fragment's newInstance() while the screen itself is being constructed, and passes
 * it with the args to MvpFragmentScreen or MvpBottomSheetDialogScreen, whose getFragment() hands
 * the fragment on. Two screens, the stream join setting and the incoming call, also take a
 * listener that is not part of Args. They set it on the fragment inside an overridden
 * getFragment(), so the listener is attached only when getFragment() is called.
 */
package com.dorvario.teams.navigation

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvario.mvp.navigation.screen.MvpBottomSheetDialogScreen
import com.dorvario.mvp.navigation.screen.MvpFragmentScreen
import com.dorvario.teams.screens.container.TeamsContainerFragment
import com.dorvario.teams.screens.container.TeamsContainerView
import com.dorvario.teams.screens.content.chat.cannotopenfile.TeamCannotOpenFileFragment
import com.dorvario.teams.screens.content.chat.cannotopenfile.TeamCannotOpenFileView
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageView
import com.dorvario.teams.screens.content.chat.info.TeamChatInfoFragment
import com.dorvario.teams.screens.content.chat.info.TeamChatInfoView
import com.dorvario.teams.screens.content.chat.invite.TeamInviteChatBottomSheetDialog
import com.dorvario.teams.screens.content.chat.invite.TeamInviteChatBottomSheetView
import com.dorvario.teams.screens.content.chat.stream.invite.TeamInviteToGroupStreamBottomSheetDialog
import com.dorvario.teams.screens.content.chat.stream.invite.TeamInviteToGroupStreamBottomSheetView
import com.dorvario.teams.screens.content.chat.stream.permission.TeamStreamJoinSettingFragment
import com.dorvario.teams.screens.content.chat.stream.permission.TeamStreamJoinSettingView
import com.dorvario.teams.screens.content.chat.stream.stream.TeamStreamBottomSheetDialog
import com.dorvario.teams.screens.content.chat.stream.stream.TeamStreamBottomSheetView
import com.dorvario.teams.screens.content.createchat.direct.TeamCreateDirectChatBottomSheetDialog
import com.dorvario.teams.screens.content.createchat.direct.TeamCreateDirectChatBottomSheetView
import com.dorvario.teams.screens.content.createchat.group.TeamCreateGroupChatBottomSheetDialog
import com.dorvario.teams.screens.content.createchat.group.TeamCreateGroupChatBottomSheetView
import com.dorvario.teams.screens.content.incomingcall.TeamIncomingCallBottomSheetDialog
import com.dorvario.teams.screens.content.incomingcall.TeamIncomingCallBottomSheetView
import com.dorvario.teams.screens.content.main.TeamsChatListFragment
import com.dorvario.teams.screens.content.main.TeamsChatListView
import com.dorvario.teams.screens.content.main.chatoptions.TeamChatOptionsBottomSheetDialog
import com.dorvario.teams.screens.content.main.chatoptions.TeamChatOptionsBottomSheetView
import com.dorvario.teams.screens.content.thread.chat.TeamThreadMessageFragment
import com.dorvario.teams.screens.content.thread.chat.TeamThreadMessageView
import com.dorvario.teams.screens.content.thread.list.TeamThreadListFragment
import com.dorvario.teams.screens.content.thread.list.TeamThreadListView
import com.dorvario.teams.screens.content.view.image.ViewImageFragment
import com.dorvario.teams.screens.content.view.image.ViewImageView
import com.dorvario.teams.screens.content.view.video.ViewVideoFragment
import com.dorvario.teams.screens.content.view.video.ViewVideoView

/**
 * Serves only as a namespace: nothing is stored on the object itself, and each nested screen
 * carries just what its constructor received.
 */
object TeamsScreens {

    /**
     * Container screen; the constructor takes TeamsContainerFragment.Args, so passing another
     * screen's Args fails at compile time.
     */
    class TeamsContainerScreen(
        args: TeamsContainerFragment.Args
    ) : MvpFragmentScreen<
            TeamsContainerView,
            TeamsContainerFragment.Args
            >(
        TeamsContainerFragment.newInstance(), args
    )

    /**
     * Chat list screen; newInstance() runs in the super constructor call, so building this screen
     * already creates its fragment.
     */
    class TeamsScreen(
        args: TeamsChatListFragment.Args
    ) : MvpFragmentScreen<
            TeamsChatListView,
            TeamsChatListFragment.Args
            >(
        TeamsChatListFragment.newInstance(), args
    )

    /**
     * Pairs the thread list fragment with TeamThreadListView on the fragment base, following the
     * same pattern as above.
     */
    class TeamThreadListScreen(
        args: TeamThreadListFragment.Args
    ) : MvpFragmentScreen<
            TeamThreadListView,
            TeamThreadListFragment.Args
            >(
        TeamThreadListFragment.newInstance(), args
    )

    /**
     * Pairs TeamThreadMessageFragment with its view and Args on the fragment base.
     */
    class TeamThreadMessageScreen(
        args: TeamThreadMessageFragment.Args
    ) : MvpFragmentScreen<
            TeamThreadMessageView,
            TeamThreadMessageFragment.Args
            >(
        TeamThreadMessageFragment.newInstance(), args
    )

    /**
     * First of the bottom-sheet screens: MvpBottomSheetDialogScreen receives the dialog in place
     * of a plain fragment, with the same pairing of view and Args.
     */
    class TeamCreateDirectChatBottomSheetScreen(
        args: TeamCreateDirectChatBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<
            TeamCreateDirectChatBottomSheetView,
            TeamCreateDirectChatBottomSheetDialog.Args
            >(
        TeamCreateDirectChatBottomSheetDialog.newInstance(), args
    )

    /**
     * Group variant of the bottom sheet above; only the dialog, view and Args types differ.
     */
    class TeamCreateGroupChatBottomSheetScreen(
        args: TeamCreateGroupChatBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<
            TeamCreateGroupChatBottomSheetView,
            TeamCreateGroupChatBottomSheetDialog.Args
            >(
        TeamCreateGroupChatBottomSheetDialog.newInstance(), args
    )

    /**
     * Chat info uses the fragment base rather than a bottom sheet.
     */
    class TeamChatInfoScreen(
        args: TeamChatInfoFragment.Args
    ) : MvpFragmentScreen<
            TeamChatInfoView,
            TeamChatInfoFragment.Args
            >(
        TeamChatInfoFragment.newInstance(), args
    )

    /**
     * Invite dialog screen; its Args are the only data handed over, because this screen takes no
     * listener.
     */
    class TeamInviteChatBottomSheetScreen(
        args: TeamInviteChatBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<
            TeamInviteChatBottomSheetView,
            TeamInviteChatBottomSheetDialog.Args
            >(
        TeamInviteChatBottomSheetDialog.newInstance(), args
    )

    /**
     * Chat message screen; the args reach the base constructor together with the fresh fragment
     * instance.
     */
    class TeamChatMessageScreen(
        args: TeamChatMessageFragment.Args
    ) : MvpFragmentScreen<
            TeamChatMessageView,
            TeamChatMessageFragment.Args
            >(
        TeamChatMessageFragment.newInstance(), args
    )

    /**
     * Image viewer screen on the fragment base, taking ViewImageFragment.Args.
     */
    class ViewImageScreen(
        args: ViewImageFragment.Args
    ) : MvpFragmentScreen<
            ViewImageView,
            ViewImageFragment.Args
            >(
        ViewImageFragment.newInstance(), args
    )

    /**
     * Fragment screen for TeamCannotOpenFileFragment; it has no overrides, so the result of the
     * base getFragment() is used as is.
     */
    class CannotOpenFileScreenScreen(
        args: TeamCannotOpenFileFragment.Args
    ) : MvpFragmentScreen<
            TeamCannotOpenFileView,
            TeamCannotOpenFileFragment.Args
            >(
        TeamCannotOpenFileFragment.newInstance(), args
    )

    /**
     * Video counterpart of the image screen, with its own view and Args types.
     */
    class ViewVideoScreen(
        args: ViewVideoFragment.Args
    ) : MvpFragmentScreen<
            ViewVideoView,
            ViewVideoFragment.Args
            >(
        ViewVideoFragment.newInstance(), args
    )

    /**
     * Stream dialog shown as a bottom sheet, with nothing passed beyond its Args.
     */
    class TeamStreamBottomSheetScreen(
        args: TeamStreamBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<
            TeamStreamBottomSheetView,
            TeamStreamBottomSheetDialog.Args
            >(
        TeamStreamBottomSheetDialog.newInstance(), args
    )

    /**
     * Fragment screen that also takes a listener, kept apart from Args in a private field and
     * attached later in getFragment().
     */
    class TeamStreamJoinSettingScreen(
        args: TeamStreamJoinSettingFragment.Args,
        private val listener: TeamStreamJoinSettingFragment.Listener
    ) : MvpFragmentScreen<
            TeamStreamJoinSettingView,
            TeamStreamJoinSettingFragment.Args
            >(
        TeamStreamJoinSettingFragment.newInstance(), args
    ) {
        // Takes the fragment from the base, casts it to the concrete type to reach its listener
        // property, and returns it with the listener set.
        override fun getFragment(): Fragment {
            // The cast throws ClassCastException if the base returns anything other than a
            // TeamStreamJoinSettingFragment.
            val fragment = super.getFragment() as TeamStreamJoinSettingFragment
            // Set before returning, so the fragment already has its listener when the caller
            // receives it; this runs again on every call.
            fragment.listener = listener

            return fragment
        }
    }

    /**
     * Bottom-sheet counterpart of the join setting screen: a listener travels outside Args and is
     * attached in getFragment().
     */
    class TeamIncomingCallBottomSheetScreen(
        args: TeamIncomingCallBottomSheetDialog.Args,
        private val listener: TeamIncomingCallBottomSheetDialog.Listener
    ) : MvpBottomSheetDialogScreen<
            TeamIncomingCallBottomSheetView,
            TeamIncomingCallBottomSheetDialog.Args
            >(
        TeamIncomingCallBottomSheetDialog.newInstance(), args
    ) {
        // Returns BottomSheetDialogFragment to match the bottom-sheet base, but follows the same
        // cast-and-assign steps as the join setting screen.
        override fun getFragment(): BottomSheetDialogFragment {
            // Throws ClassCastException unless the base gives back a
            // TeamIncomingCallBottomSheetDialog.
            val fragment = super.getFragment() as TeamIncomingCallBottomSheetDialog
            // Assigned on every call, overwriting whatever listener the dialog held before.
            fragment.listener = listener

            return fragment
        }
    }

    /**
     * Group stream invite bottom sheet; only its Args are handed over, with no listener and no
     * override.
     */
    class TeamInviteToGroupStreamBottomSheetScreen(
        args: TeamInviteToGroupStreamBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<
            TeamInviteToGroupStreamBottomSheetView,
            TeamInviteToGroupStreamBottomSheetDialog.Args
            >(
        TeamInviteToGroupStreamBottomSheetDialog.newInstance(), args
    )

    /**
     * Chat options bottom sheet, which also takes only its Args and relies on the base
     * getFragment().
     */
    class TeamChatOptionsBottomSheetScreen(
        args: TeamChatOptionsBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<
            TeamChatOptionsBottomSheetView,
            TeamChatOptionsBottomSheetDialog.Args
            >(
        TeamChatOptionsBottomSheetDialog.newInstance(), args
    )
}
