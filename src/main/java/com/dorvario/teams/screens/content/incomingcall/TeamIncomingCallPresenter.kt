/*
 * Drives the incoming team call sheet. When the first view attaches, it reads the push
 * notification settings inside launchIO. It starts the call sound only when video call sound is
 * enabled. When the presenter is destroyed, it stops the sound.
 */
package com.dorvario.teams.screens.content.incomingcall

import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.mvp.util.IncomingCallHelper

import javax.inject.Inject

class TeamIncomingCallPresenter @Inject constructor(
    private val incomingCallHelper: IncomingCallHelper,

    private val pushNotifSettingsDataStore: PushNotificationSettingsDataStore,

) : BaseMvpBottomSheetDialogPresenter<TeamIncomingCallBottomSheetView>() {


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Ring only when the video call sound is enabled in the push settings
        launchIO {
            val settings = pushNotifSettingsDataStore.getSettings()
            if (settings.isEnableVideoCallSound) {
                incomingCallHelper.play()
            }
        }
    }




    override fun onDestroy() {
        super.onDestroy()

        // This runs unconditionally, even when the setting was off and play was never called.
        incomingCallHelper.stop()
    }
}
