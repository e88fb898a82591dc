/*
 * Bottom sheet of actions for one team chat, built from Args whose InitParams hold the chat id and
 * type. Before injection, those InitParams are bound into the scope module, so the presenter taken
 * from that scope can receive them. Once the view exists, the hide button is shown only for direct
 * chats. Cancel clicks go to the back handler, and hide clicks go to the presenter.
 */
package com.dorvario.teams.screens.content.main.chatoptions

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.teams.R
import java.io.Serializable
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class TeamChatOptionsBottomSheetDialog
    : BaseMvpBottomSheetDialog<TeamChatOptionsBottomSheetView, TeamChatOptionsBottomSheetDialog.Args>(),
    TeamChatOptionsBottomSheetView {

    override val layoutRes = R.layout.dialog_bottom_sheet_team_chat_options

    // Created through the Toothpick scope, so its InitParams dependency comes from the binding
    // made in getBeforeInjectScopeModule.
    override val presenter: TeamChatOptionsBottomSheetPresenter by moxyPresenter {
        scope.getInstance(TeamChatOptionsBottomSheetPresenter::class.java)
    }

    override fun getBeforeInjectScopeModule(): Module {
        val beforeInjectScopeModule = super.getBeforeInjectScopeModule()
        // Binding the exact instance from args lets injection hand the presenter this chat's id
        // and type.
        beforeInjectScopeModule.bind(InitParams::class.java).toInstance(args.initParams)
        return beforeInjectScopeModule
    }

    override fun getTheme() = R.style.BottomSheetDialogTransparentTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chatType = args.initParams.chatType
        requireView().findViewById<View>(R.id.hide_chat_button).run {
            // Example: a DIRECT chat shows the hide button, while any other type removes it from
            // the layout with GONE.
            visibility = if (chatType == TeamChatTypeEnum.DIRECT) View.VISIBLE else View.GONE
        }
    }

    override fun setListeners() {
        requireView().apply {
            findViewById<AppCompatTextView>(R.id.cancel_button).setOnClickListener {
                // Cancel reuses the back-press handling.
                onBackPressed()
            }
            findViewById<AppCompatTextView>(R.id.mute_chat_button).setOnClickListener {
            }
            findViewById<AppCompatTextView>(R.id.hide_chat_button).setOnClickListener {
                presenter.onClickHideButton()
            }
            findViewById<AppCompatTextView>(R.id.clear_chat_button).setOnClickListener {
            }
            findViewById<AppCompatTextView>(R.id.mark_chat_as_read_button).setOnClickListener {
            }
            findViewById<AppCompatTextView>(R.id.pin_chat_button).setOnClickListener {
            }
        }
    }

    companion object {

        fun newInstance() = TeamChatOptionsBottomSheetDialog()
    }

    data class Args(
        val initParams: InitParams,
        override var isFullScreen: Boolean = false,
        override val parentScope: String
    ) : BaseBottomSheetArgs()

    data class InitParams(
        val chatId: Int,
        val chatType: TeamChatTypeEnum
    ) : Serializable
}
