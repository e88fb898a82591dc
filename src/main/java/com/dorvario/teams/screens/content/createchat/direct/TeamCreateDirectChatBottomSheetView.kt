/*
 * Lists the calls the presenter makes on the member sheet; fillMemberList keeps only its latest
 * list for replay to a newly attached view.
 */
package com.dorvario.teams.screens.content.createchat.direct

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TeamCreateDirectChatBottomSheetView : BaseMvpBottomSheetDialogView {

    fun searchMembers(coroutineContext: CoroutineContext)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillMemberList(memberList: List<UserEntity>)

}
