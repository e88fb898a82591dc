/*
 * Declares what the presenter can ask of the stream bottom sheet. TeamStreamBottomSheetView$$State
 * records each call as a command and replays the latest value of each unannotated method to a view
 * that attaches later.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TeamStreamBottomSheetView : BaseMvpBottomSheetDialogView {

    fun openSettings()

    fun setMirrorLocalStream(isMirror: Boolean)

    fun updateSetting(setting: TeamJoinToStreamSettingEntity)

    fun setChatType(type: TeamChatTypeEnum)

    /**
     * The one-shot strategy keeps a view that attaches later from repeating a resend request that
     * was already handled.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resendSurfaces()

    fun setMemberParamsList(memberParamsList: List<TeamStreamBottomSheetPresenter.MemberParams>)

    fun onStreamRecordingEvent(recodingEvent: TeamStreamBottomSheetPresenter.RecodingEvent)

    /**
     * Show or hide is delivered once, while the screen-share name set below is kept and replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScreenSharing(isShow: Boolean)

    fun setNameScreenShare(name: String)

    fun setIsLoaderVisible(isVisible: Boolean)

}
