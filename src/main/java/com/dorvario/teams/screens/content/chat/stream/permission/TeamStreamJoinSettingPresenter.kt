/*
 * Drives the stream join-setting sheet. On first attach it subscribes to the join setting, pushes
 * each emitted value to the view, and shows the user's medium avatar. The view sends changes back
 * through updateParams, which only logs failures, so the view learns new values solely from the
 * subscribed flow's updateSetting calls. Two rationale dialogs differ only in their description
 * text, and each offers a first button that asks the view to open settings. closeTeamStream hides
 * a bottom sheet through the router.
 */
package com.dorvario.teams.screens.content.chat.stream.permission

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnJoinStreamSettingUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamStreamJoinSettingPresenter @Inject constructor(
    private val teamSubscribeOnJoinStreamSettingUseCase: TeamSubscribeOnJoinStreamSettingUseCase,
    private val teamUpdateJoinToStreamSettingUseCase: TeamUpdateJoinToStreamSettingUseCase,
    private val myProfileDataStore: MyProfileDataStore
) :
    BaseMvpLocalPresenter<TeamStreamJoinSettingView>() {

    /**
     * Moxy calls this once for the first attached view, so the subscription and avatar are set up
     * once per presenter, not on each view recreation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        launchIO {
            // The launchIO block's scope is passed in, so the subscription coroutine becomes its
            // child.
            subscribeOnJoinStreamSetting(this)
        }
        launchMain {
            viewState.setMyAvatar(myProfileDataStore.getMyProfile().avatarM)
        }
    }

    // Join setting
    private fun subscribeOnJoinStreamSetting(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // On success the flow is collected inside a launchMain block, whose lifetime, not this
            // coroutine's, then bounds the collection. If the flow cannot be obtained, the failure
            // is only logged and no setting reaches the view.
            teamSubscribeOnJoinStreamSettingUseCase.invoke(Unit).handle({ settingFlow ->
                launchMain {
                    settingFlow.collect { setting ->
                        viewState.updateSetting(setting)
                    }
                }
            }, { e -> Timber.e(e) })
        }
    }

    fun updateParams(params: TeamUpdateJoinToStreamSettingUseCase.Params) {
        launchIO {
            // Only errors are handled, and they are just logged; the view gets no direct result
            // from this call.
            teamUpdateJoinToStreamSettingUseCase.invoke(params).handle(onError = { e -> Timber.e(e) })
        }
    }

    // Permission dialogs
    fun showVideoPermissionRationaleDialog() {
        routerLaunch { router ->
            router.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.stream_join_setting_dialog_permission_title,
                    description = R.string.stream_join_setting_dialog_video_permission_description,
                    titleFirstBtn =
                    R.string.stream_join_setting_message_dialog_permission_settings_btn,
                    titleSecondBtn =
                    R.string.stream_join_setting_message_dialog_permission_cancel_btn
                ), object : CustomizableDialogFragment.OnClickButtonListener {
                    // Only the first button is overridden, so the second button keeps the
                    // listener's default behaviour.
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        launchMain {
                            viewState.openSettings()
                        }
                    }
                }
            )
        }
    }

    fun showAudioPermissionRationaleDialog() {
        routerLaunch { router ->
            router.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.stream_join_setting_dialog_permission_title,
                    description = R.string.stream_join_setting_dialog_audio_permission_description,
                    titleFirstBtn =
                    R.string.stream_join_setting_message_dialog_permission_settings_btn,
                    titleSecondBtn =
                    R.string.stream_join_setting_message_dialog_permission_cancel_btn
                ), object : CustomizableDialogFragment.OnClickButtonListener {
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        launchMain {
                            viewState.openSettings()
                        }
                    }
                }
            )
        }
    }

    // Close screen
    fun closeTeamStream() {
        // Goes through the router rather than viewState to hide one bottom sheet.
        routerLaunch { router ->
            router.hideOneBottomSheetDialogFragmentRouter()
        }
    }
}
