package com.dorvario.teams.screens.content.chat.stream.permission

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Each call except openSettings keeps only its latest invocation for replay. openSettings runs
 * once and is not replayed on a view that attaches later.
 */
interface TeamStreamJoinSettingView : BaseMvpLocalFragmentView {

    /**
     * パーミッションに対する設定画面を開く
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSettings()

    /**
     * 設定情報を更新
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSetting(setting: TeamJoinToStreamSettingEntity)

    /**
     * 自分のアバターを設定
     * @param avatar アバター
     */
    @AddToEndSingle
    fun setMyAvatar(avatar: String?)
}
