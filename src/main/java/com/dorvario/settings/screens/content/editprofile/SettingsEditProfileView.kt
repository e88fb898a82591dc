/*
 * Declares what the edit-profile presenter can tell its screen to do: fill in profile data, show
 * the avatar and save progress, flag field errors, show dialogs, take a picture and open settings.
 */
package com.dorvario.settings.screens.content.editprofile

import android.net.Uri

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The state class gives each command its own strategy, so takePicture and openSettings run only
 * once there even though they are annotated AddToEndSingle here.
 */
interface SettingsEditProfileView : BaseMvpLocalFragmentView {
    @AddToEndSingle
    fun setProfileData(myProfile: UserEntity)

    @AddToEndSingle
    fun showSaveProgressBar(show: Boolean)

    @AddToEndSingle
    fun setAvatarImage(uri: Uri?)

    @AddToEndSingle
    fun takePicture(uri: Uri)

    @AddToEndSingle
    fun openSettings()

    @AddToEndSingle
    fun updateFirstNameEt(hasError: Boolean)

    @AddToEndSingle
    fun updateLastNameEt(hasError: Boolean)

    @AddToEndSingle
    fun updateOwnPhoneNumberEt(hasError: Boolean, errorMessage: String)

    @AddToEndSingle
    fun showDialog(title: String, message: String)
}
