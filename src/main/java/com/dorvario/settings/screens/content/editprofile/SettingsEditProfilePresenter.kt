/*
 * Backs the edit-profile screen: it keeps the name and phone fields as the user types, mirrors the
 * stored profile into the view, and on save validates the form, updates the profile, then updates,
 * removes or keeps the avatar. The save path runs in a fixed order: clear field errors and show
 * progress, validate, send the profile update, merge the returned user into the data store, then
 * resolve the avatar. Only the avatar step closes the screen through onBackPressed, on success or
 * when there is nothing to change. Any failure keeps the screen open, shows a snackbar and hides
 * the progress bar. View calls are wrapped in launchMain because saving and profile collection run
 * inside launchIO.
 */
package com.dorvario.settings.screens.content.editprofile

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.util.extension.compressImage
import com.dorvario.data.util.extension.copyToFile
import com.dorvario.data.util.extension.createTempRandomFile
import com.dorvario.data.util.extension.getMimeType
import com.dorvario.data.util.extension.getNameWithoutExtension
import com.dorvario.data.util.file.FileProviderUtilListener
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.domain.usecase.user.rest.RemoveUserAvatarUseCase
import com.dorvario.domain.usecase.user.rest.UpdateUserAvatarUseCase
import com.dorvario.domain.usecase.user.rest.UpdateUserProfileUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.settings.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class SettingsEditProfilePresenter @Inject constructor(
    private val context: Context,
    private val myProfileDataStore: MyProfileDataStore,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val updateUserAvatarUseCase: UpdateUserAvatarUseCase,
    private val removeUserAvatarUseCase: RemoveUserAvatarUseCase,
    private val fileProviderUtilListener: FileProviderUtilListener
) : BaseMvpLocalPresenter<SettingsEditProfileView>() {

    private var showExceptionsInDialog: Boolean = false
    /**
     * Avatar currently chosen, where null means no avatar. It starts as the stored avatar URL from
     * fillProfileData and is replaced by setAvatarUri.
     */
    private var avatarUri: Uri? = null
    /**
     * Avatar present when the profile was loaded. It is only read when avatarUri is null, to
     * decide whether a remove request is needed.
     */
    private var initialAvatarUri: Uri? = null

    /**
     * Form values are written only by the onChange callbacks and read by isValidInput and save.
     */
    private var firstName = ""
    private var lastName = ""
    private var ownPhoneNumber = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeOnMyProfile()
    }

    fun onChangeFirstName(newValue: String) {
        firstName = newValue
    }

    fun onChangeLastName(newValue: String) {
        lastName = newValue
    }

    fun onChangeOwnPhoneNumber(newValue: String) {
        ownPhoneNumber = newValue
    }

    /**
     * Makes a fresh temp file and gives the view a file-provider URI for it, so the picture can be
     * written there.
     */
    fun onClickTakePicture() {
        val imageFile = createTempRandomFile()

        val fileName = imageFile.name
        var imageUri = fileProviderUtilListener.getUriProvideFile(imageFile, fileName)
        if (imageUri == null) {
            imageUri = Uri.parse("")
        }

        viewState.takePicture(imageUri)
    }

    /**
     * Accepts a picked or captured image, or null to clear the avatar. Nothing is uploaded until
     * save runs checkForUpdateAvatarImage.
     */
    fun setAvatarUri(uri: Uri?) {
        avatarUri = uri
        launchMain { viewState.setAvatarImage(uri) }
    }

    fun showPermissionRationaleDialog() {
        routerLaunch { router ->
            router.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.settings_edit_profile_permission_title,
                    description = R.string.settings_edit_profile_permission_description_camera,
                    titleFirstBtn = R.string.settings_edit_profile_permission_cancel_btn,
                    titleSecondBtn = R.string.settings_edit_profile_permission_settings_btn,
                    colorFirstBtn = R.color.grey_medium
                ),
                object : CustomizableDialogFragment.OnClickButtonListener {
                    // The second button is the settings one (the first, neutral one cancels)
                    override fun onClickSecond(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickSecond(customizableDialogFragment)
                        launchMain { viewState.openSettings() }
                    }
                }
            )
        }
    }

    fun save() {
        launchIO {
            // Errors from an earlier attempt are cleared first, so only fields that fail this time
            // are marked.
            launchMain {
                viewState.updateFirstNameEt(hasError = false)
                viewState.updateLastNameEt(hasError = false)
                viewState.updateOwnPhoneNumberEt(hasError = false, errorMessage = "")

                viewState.showSaveProgressBar(true)
            }

            // isValidInput has already marked each bad field, so only the progress bar needs
            // hiding here.
            if (!isValidInput()) {
                launchMain { viewState.showSaveProgressBar(false) }
                return@launchIO
            }

            // The user id comes from the stored profile, not from the form.
            val id = myProfileDataStore.getMyId()

            val param = UpdateUserProfileUseCase.Params(
                userId = id,
                firstName = firstName,
                lastName = lastName,
                ownPhoneNumber = ownPhoneNumber
            )

            // The profile text is sent before the avatar. If the avatar step fails later, the text
            // changes are already saved.
            updateUserProfileUseCase.invoke(param).handle(
                onSuccess = { user ->
                    updateMyProfileData(user = user, finishEditing = false)

                    checkForUpdateAvatarImage(avatarUri)
                },
                onError = { exception ->
                    Timber.e(exception)
                    showErrorAndHideProgressBar(R.string.settings_edit_profile_error_updating_profile,
                        exception
                    )
                }
            )
        }
    }

    /**
     * Builds the stored profile from the server's user but keeps companyPhoneNumber, rol and uuid
     * from the old stored profile. Only the avatar step passes finishEditing = true, so the screen
     * closes after the last request.
     */
    private suspend fun updateMyProfileData(user: UserEntity, finishEditing: Boolean) {
        val oldProfile = myProfileDataStore.getMyProfile()
        val newProfile = user.copy(
            companyPhoneNumber = oldProfile.companyPhoneNumber,
            rol = oldProfile.rol,
            uuid = oldProfile.uuid
        )

        myProfileDataStore.update(newProfile)

        if (finishEditing) {
            onBackPressed()
        }
    }

    /**
     * Picks the avatar outcome. A local URI is compressed and uploaded. An http URI is the
     * unchanged stored avatar, so the screen just closes. A null URI triggers a remove request
     * only if an avatar existed at load. For example, the avatar is loaded, the user clears it and
     * setAvatarUri(null) runs, so the else branch calls removeUserAvatarUseCase.
     */
    private suspend fun checkForUpdateAvatarImage(imageUri: Uri?) {
        if (imageUri != null) {
            // A remote URI is the avatar already stored on the server
            if (imageUri.toString().startsWith(prefix = "http")) {
                onBackPressed()
                return
            }

            // Null here means the image could not be read or compressed.
            val imageFile = getAvatarImageFileCompressed(imageUri)
            if (imageFile == null) {
                showErrorAndHideProgressBar(R.string.settings_edit_profile_error_reading_image)
                return
            }

            // Type and name are taken from the original URI, while the content is the compressed
            // copy.
            val mimeType = imageUri.getMimeType(context)
            val fileName = imageUri.getNameWithoutExtension(context)

            // The part name is the literal "file".
            val attachmentParams = TeamSendMessageUseCase.Params.MyAttachmentParams(
                parameterName = "file",
                name = fileName,
                mimeType = mimeType,
                content = imageFile
            )

            val param = UpdateUserAvatarUseCase.Params(
                file = attachmentParams
            )

            updateUserAvatarUseCase.invoke(param).handle(
                onSuccess = { user ->
                    updateMyProfileData(user = user, finishEditing = true)
                },
                onError = { exception ->
                    Timber.e(exception)
                    showErrorAndHideProgressBar(R.string.settings_edit_profile_error_updating_profile_avatar,
                        exception
                    )
                },
                onCancellationException = { exception ->
                    Timber.e(exception)
                    showErrorAndHideProgressBar(R.string.settings_edit_profile_error_cancellation,
                        exception
                    )
                }
            )
        } else {
            // There was no avatar before and there is none now, so nothing is removed.
            if (initialAvatarUri == null) {
                onBackPressed()
                return
            }

            removeUserAvatarUseCase.invoke(Unit).handle(
                onSuccess = { user ->
                    updateMyProfileData(user = user, finishEditing = true)
                },
                onError = { exception ->
                    Timber.e(exception)
                    showErrorAndHideProgressBar(R.string.settings_edit_profile_error_removing_profile_avatar,
                        exception
                    )
                }
            )
        }
    }

    /**
     * Shared failure exit. It hides the progress bar that save turned on at its start.
     */
    private fun showErrorAndHideProgressBar(
        @StringRes errorMessageId: Int,
        exception: Exception? = null
    ) {
        showSnackbar(errorMessageId)

        launchMain { viewState.showSaveProgressBar(false) }

        if (showExceptionsInDialog && exception != null) {
            launchMain {
                viewState.showDialog(
                    title = exception::class.java.simpleName,
                    message = exception.message.orEmpty()
                )
            }
        }
    }

    /**
     * Checks every field instead of stopping at the first failure, so all bad fields are marked at
     * once. Both names must be non-empty. The phone is optional, but if it is present it must be a
     * valid number.
     */
    private fun isValidInput(): Boolean {
        var isValid = true

        if (firstName.isEmpty()) {
            isValid = false

            launchMain { viewState.updateFirstNameEt(hasError = true) }
        }
        if (lastName.isEmpty()) {
            isValid = false

            launchMain { viewState.updateLastNameEt(hasError = true) }
        }

        if (ownPhoneNumber.isNotEmpty() && !isValidPhoneNumber(ownPhoneNumber)) {
            isValid = false

            launchMain {
                viewState.updateOwnPhoneNumberEt(
                    hasError = true,
                    errorMessage = context.getString(R.string.settings_edit_profile_invalid_number)
                )
            }
        }

        return isValid
    }

    /**
     * A new PhoneNumberUtil is built on each call. Numbers without a leading + are parsed with US
     * as the default region, so a ten-digit national number is read as a US number. Any parse
     * exception counts as invalid.
     */
    private fun isValidPhoneNumber(number: String): Boolean {
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context)

        return try {
            val phoneNumber = phoneNumberUtil.parse(number, Locale.US.country)

            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Copies the URI's content into a temp file, then compresses it. Returns null if the stream
     * cannot be opened or if any step throws.
     */
    private suspend fun getAvatarImageFileCompressed(uri: Uri): File? {
        return try {
            val outputFile: File = createTempRandomFile()

            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            inputStream.copyToFile(outputFile)

            context.compressImage(imageFile = outputFile)
        } catch (ex: Exception) {
            Timber.e(ex)

            null
        }
    }

    /**
     * Collection lasts as long as the launchIO scope, so each profile the store emits is pushed to
     * the view again.
     */
    private fun subscribeOnMyProfile() {
        launchIO {
            myProfileDataStore.myProfileDataStoreFlow.collect { user ->
                fillProfileData(user)
            }
        }
    }

    /**
     * Only a non-empty avatarM sets both avatar fields. Otherwise they keep their current values.
     */
    private fun fillProfileData(myProfile: UserEntity) {
        launchMain {
            val avatarM = myProfile.avatarM
            if (!avatarM.isNullOrEmpty()) {
                val avatarUri = Uri.parse(avatarM)

                initialAvatarUri = avatarUri
                this@SettingsEditProfilePresenter.avatarUri = avatarUri
            }

            viewState.setProfileData(myProfile)
        }
    }
}
