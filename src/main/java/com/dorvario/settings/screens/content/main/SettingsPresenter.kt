/*
 * Drives the settings screen by keeping the view in sync with the locally stored profile and
 * push-notification settings, refreshing both from remote use cases and sending settings changes.
 * On first attach it starts collecting the two data store flows and forwards each emission to the
 * view through launchMain. It then fetches remote data and writes it into those stores, so the
 * view updates through the same flows. Settings edits merge with the stored values, show a
 * cancellable loading dialog, and roll the view back on failure or cancel. Logout and edit-profile
 * hand off to navigation.
 */
package com.dorvario.settings.screens.content.main

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettings
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.usecase.auth.GetMyAuthProfileUseCase
import com.dorvario.domain.usecase.auth.LogoutUseCase
import com.dorvario.domain.usecase.notification.RemoveNotificationTokenUseCase
import com.dorvario.domain.usecase.notification.SendNotificationTokenUseCase
import com.dorvario.domain.usecase.settings.GetSettingsUseCase
import com.dorvario.domain.usecase.settings.UpdateSettingsUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.loading.LoadingDialogFragment
import com.dorvario.settings.R
import com.dorvario.settings.navigation.SettingsScreens
import com.dorvario.settings.navigation.call.SettingsNavigationCallListener
import com.dorvario.settings.screens.content.editprofile.SettingsEditProfileFragment

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class SettingsPresenter @Inject constructor(
    private val getMyAuthProfileUseCase: GetMyAuthProfileUseCase,
    private val myProfileDataStore: MyProfileDataStore,
    private val settingsNavigationCallListener: SettingsNavigationCallListener,
    private val logoutUseCase: LogoutUseCase,
    private val sendNotificationTokenUseCase: SendNotificationTokenUseCase,
    private val removeNotificationTokenUseCase: RemoveNotificationTokenUseCase,
    private val pushNotifSettingsDataStore: PushNotificationSettingsDataStore,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val updateSettingsUseCase: UpdateSettingsUseCase
) : BaseMvpLocalPresenter<SettingsView>() {

    /**
     * Subscriptions start before the refreshes, so values the refreshes write into the stores
     * reach the view through the flows.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeOnMyProfile()
        subscribeOnPushNotifSettings()

        refreshMyProfile()
        refreshSettings()
    }

    private fun subscribeOnMyProfile() {
        launchIO {
            myProfileDataStore.myProfileDataStoreFlow.collect {
                fillProfileData(it)
            }
        }
    }

    fun updateProfile() {
        launchIO { fillProfileData(myProfileDataStore.getMyProfile()) }
    }

    private fun subscribeOnPushNotifSettings() {
        launchIO {
            pushNotifSettingsDataStore.flow.collect { settings ->
                updatePushNotifSettings(settings)
            }
        }
    }

    private fun refreshMyProfile() {
        launchIO {
            // Failures are only logged, leaving the stored profile and the view unchanged; on
            // success the view is also refreshed directly through updateProfile, besides the flow
            // emission.
            getMyAuthProfileUseCase(Unit)
                .handle(
                    onSuccess = { myProfile ->
                        // companyPhoneNumber, rol and uuid are taken from the stored profile
                        val storedProfile = myProfileDataStore.getMyProfile()
                        myProfileDataStore.update(myProfile.copy(
                            companyPhoneNumber = storedProfile.companyPhoneNumber,
                            rol = storedProfile.rol,
                            uuid = storedProfile.uuid
                        ))

                        updateProfile()
                    },
                    onError = { t ->
                        Timber.e(t)
                    }
                )
        }
    }

    private fun refreshSettings() {
        launchIO {
            // Fetched settings reach the view only by way of the data store flow collected in
            // subscribeOnPushNotifSettings; errors are just logged.
            getSettingsUseCase(Unit)
                .handle(
                    onSuccess = { settings ->
                        pushNotifSettingsDataStore.update(
                            PushNotificationSettings.fromEntity(
                                settings
                            )
                        )
                    },
                    onError = { t ->
                        Timber.e(t)
                    }
                )
        }
    }

    internal fun fillProfileData(myProfile: UserEntity) {
        launchMain { viewState.setProfileData(myProfile) }
    }

    internal fun updatePushNotifSettings(settings: PushNotificationSettings) {
        launchMain { viewState.updateSettings(settings) }
    }

    /**
     * A null argument keeps the stored value: with stored (true, true, true),
     * onChangeSettings(isEnableSound = false) sends (true, false, true).
     */
    fun onChangeSettings(
        isEnableNotification: Boolean? = null,
        isEnableSound: Boolean? = null,
        isEnableVideoCallSound: Boolean? = null
    ) {
        // Blocks the calling thread until the stored settings are read; this snapshot fills
        // unspecified arguments and is what the view is rolled back to.
        val prevSettings = runBlocking { pushNotifSettingsDataStore.getSettings() }
        // Declared before the callback so the back-press handler can cancel whichever job is
        // assigned below.
        var processingJob : Job? = null

        val loadingScreenCallback = object  : LoadingDialogFragment.OnBackPressedListener {
            override fun onBackPressedLoadingDialogFragment() {
                hideLoadingScreen()

                processingJob?.cancel()
                // Only the view is reset; the data store keeps whatever it held.
                updatePushNotifSettings(prevSettings)
            }
        }

        // On success the settings returned by the use case, not the requested ones, are stored and
        // then shown via the flow; on error the view is reset to the snapshot and a snackbar is
        // shown.
        processingJob = launchIO {
            updateSettingsUseCase(
                UpdateSettingsUseCase.Params(
                    isEnableNotification ?: prevSettings.isEnableNotification,
                    isEnableSound ?: prevSettings.isEnableSound,
                    isEnableVideoCallSound ?: prevSettings.isEnableVideoCallSound,
                )
            ).handle(
                onSuccess = { settings ->
                    hideLoadingScreen()
                    pushNotifSettingsDataStore.update(
                        PushNotificationSettings.fromEntity(settings)
                    )
                },
                onError = { t ->
                    hideLoadingScreen()
                    Timber.e(t)
                    showSnackbar(R.string.settings_main_screen_error_updating_settings)
                    updatePushNotifSettings(prevSettings)
                }
            )
        }

        // The dialog is shown after the job is launched, so processingJob is already set when the
        // dialog's back press can fire.
        showLoadingScreen(listener = loadingScreenCallback)
    }

    fun logout() {
        launchIO {
            logoutUseCase(Unit).handle(
                onError = { t ->
                    Timber.e(t)
                }
            )

            // Navigation to login happens whether or not logout succeeded, since errors are only
            // logged.
            settingsNavigationCallListener.openLoginContainerScreen()
        }
    }

    fun editProfile() {
        routerLaunch {
            // Passes this presenter's scopeName in the edit screen's Args.
            it.navigateTo(SettingsScreens.EditProfileScreen(SettingsEditProfileFragment.Args(scopeName)))
        }
    }
}
