package com.dorvario.settings.screens.content.main

import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettings
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Команды от [SettingsPresenter] к экрану (из [SettingsPresenter] -> [SettingsView])
 */
interface SettingsView : BaseMvpLocalFragmentView {
    /**
     * Заполняет информацию о профиле пользователя
     * @param myProfile модель, содержащая данные профиля пользователя
     */
    @AddToEndSingle
    fun setProfileData(myProfile: UserEntity)

    /**
     * Обновляет информацию о настройках
     * @param settings модель, содержащая настройки
     */
    @AddToEndSingle
    fun updateSettings(settings: PushNotificationSettings)
}
