/*
 * Runs the edit-profile screen, where the user changes the avatar (camera or gallery), first name,
 * last name and own phone number, then saves. Taps and text edits go to the presenter from the
 * fragment's scope, which answers through the view methods here. The camera path runs in order:
 * permission request, then presenter.onClickTakePicture, then takePicture(uri), then the
 * TakePicture result. latestTmpUri carries the target uri across that last step. The two field
 * backgrounds are loaded in onViewCreated and shared by every field-error update.
 */
package com.dorvario.settings.screens.content.editprofile

import android.Manifest
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.mvp.util.ActivityResultContractsExtensions.PickImage
import com.dorvario.mvp.util.ActivityResultContractsExtensions.StartSettings
import com.dorvario.navigation.extension.visible
import com.dorvario.settings.R
import javax.inject.Inject
import kotlin.text.trim
import moxy.ktx.moxyPresenter

class SettingsEditProfileFragment :
    BaseMvpLocalFragment<SettingsEditProfileView, SettingsEditProfileFragment.Args>(),
    SettingsEditProfileView {

    data class Args(override val parentScope: String) : BaseArgs

    companion object {
        fun newInstance(): SettingsEditProfileFragment = SettingsEditProfileFragment()
    }

    @Inject
    lateinit var onResumeNotifier: OnResumeNotifier

    /**
     * The TakePicture result only reports success, so the uri written by the camera is kept here
     * between takePicture and its callback. It is null until takePicture runs.
     */
    private var latestTmpUri: Uri? = null

    /**
     * Both drawables are lateinit and assigned in onViewCreated. updateBackground throws if it
     * runs before then.
     */
    private lateinit var normalBackground: Drawable
    private lateinit var errorBackground: Drawable

    @get:LayoutRes
    override val layoutRes = R.layout.fragment_settings_edit_profile

    override val presenter by moxyPresenter {
        scope.getInstance(SettingsEditProfilePresenter::class.java)
    }

    /**
     * it is true only when the camera saved an image to the uri. On cancel or failure the avatar
     * stays unchanged.
     */
    private val takeImageResult = registerForActivityResult(TakePicture()) {
        if (it && latestTmpUri != null)
            presenter.setAvatarUri(latestTmpUri!!)
    }

    /**
     * PickImage gives null when the user backs out of the picker, so only a real uri reaches the
     * presenter.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(PickImage()) { uri ->
            uri?.let { presenter.setAvatarUri(it) }
        }

    /**
     * The result is ignored. The screen only sends the user to system settings, for example to
     * grant the camera permission.
     */
    private val startSettingScreen =
        registerForActivityResult(StartSettings()) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        normalBackground = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_white_corner10_stroke1_grey_light
        )!!
        errorBackground = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_white_corner10_stroke1_red_medium
        )!!
    }


    override fun onResume() {
        super.onResume()
        // Fires on every resume, including the return from the camera, the gallery or system
        // settings.
        onResumeNotifier.notifyListener()
    }

    override fun setListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }

        requireView().findViewById<AppCompatTextView>(R.id.save_btn).setOnClickListener {
            presenter.save()
        }

        // Tapping the avatar never opens the camera directly. It first requests CAMERA, and
        // takePicturePermission decides what follows.
        requireView().findViewById<AppCompatImageView>(R.id.avatar_iv).setOnClickListener {
            takePicturePermission.launch(Manifest.permission.CAMERA)
        }

        requireView().findViewById<AppCompatImageView>(R.id.clear_avatar_btn).setOnClickListener {
            presenter.setAvatarUri(null)
        }

        requireView().findViewById<AppCompatTextView>(R.id.choose_avatar_image_btn).setOnClickListener {
            selectImageFromGalleryResult.launch("image/*")
        }

        // Every edit first clears the field's error styling, then hands the trimmed text to the
        // presenter, so "  Ann " arrives as "Ann". setText in setProfileData also fires these
        // watchers.
        requireView().findViewById<TextView>(R.id.first_name_et)
            .addTextChangedListener(
                afterTextChanged = {
                    updateFirstNameEt(false)
                    presenter.onChangeFirstName(it.toString().trim())
                }
            )

        requireView().findViewById<TextView>(R.id.last_name_et)
            .addTextChangedListener(
                afterTextChanged = {
                    updateLastNameEt(false)
                    presenter.onChangeLastName(it.toString().trim())
                }
            )

        // The empty message is harmless here because hasError false hides the error label.
        requireView().findViewById<TextView>(R.id.own_phone_number_et)
            .addTextChangedListener(
                afterTextChanged = {
                    updateOwnPhoneNumberEt(false, "")
                    presenter.onChangeOwnPhoneNumber(it.toString().trim())
                }
            )
    }

    /**
     * The clear button shows only while a uri is set. A null uri makes Coil show the fallback
     * drawable, and a failed load shows the error drawable, both the add-picture icon. The loaded
     * image is circle-cropped.
     */
    override fun setAvatarImage(uri: Uri?) {
        requireView().findViewById<View>(R.id.clear_avatar_btn)
            .visibility = if (uri != null) View.VISIBLE else View.GONE

        requireView().findViewById<ImageView>(R.id.avatar_iv).run {
            val ctx = context
            val loader = Coil.imageLoader(ctx)
            val request = ImageRequest.Builder(ctx)
                .data(uri)
                .target(this)
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.ic_add_profile_picture)
                .fallback(R.drawable.ic_add_profile_picture)
                .error(R.drawable.ic_add_profile_picture)
                .build()
            loader.enqueue(request)
        }
    }

    /**
     * The uri must be stored before launch so that the result callback can pass it to the
     * presenter.
     */
    override fun takePicture(uri: Uri) {
        latestTmpUri = uri
        takeImageResult.launch(uri)
    }

    override fun openSettings() {
        startSettingScreen.launch(0)
    }

    /**
     * When the user denies and the system says no rationale should be shown, further requests will
     * not prompt again, so the presenter shows its own dialog instead. When a rationale should be
     * shown, nothing happens and the next avatar tap asks again.
     */
    private val takePicturePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.onClickTakePicture()
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    presenter.showPermissionRationaleDialog()
                }
            }
        }

    /**
     * The progress bar and the save button swap visibility, so the button cannot be tapped while a
     * save is shown as running.
     */
    override fun showSaveProgressBar(show: Boolean) {
        requireView().findViewById<View>(R.id.save_pb).visibility =
            if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.save_btn).visible(!show)
    }

    override fun updateFirstNameEt(hasError: Boolean) {
        updateBackground(
            requireView().findViewById<EditText>(R.id.first_name_et), hasError
        )
    }

    override fun updateLastNameEt(hasError: Boolean) {
        updateBackground(
            requireView().findViewById<EditText>(R.id.last_name_et), hasError
        )
    }

    /**
     * The message text is set even when the label is hidden. Callers clearing an error pass an
     * empty string.
     */
    override fun updateOwnPhoneNumberEt(hasError: Boolean, errorMessage: String) {
        updateBackground(
            requireView().findViewById<EditText>(R.id.own_phone_number_et), hasError
        )
        requireView().findViewById<View>(R.id.phone_number_error_tv).visibility =
            if (hasError) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.phone_number_error_tv).text =
            errorMessage
    }

    private fun updateBackground(editText: EditText, hasError: Boolean) {
        // Both states reuse the same two drawable instances loaded in onViewCreated.
        editText.background = if (hasError) errorBackground else normalBackground
    }

    override fun setProfileData(myProfile: UserEntity) {
        // With no avatar the current image and clear-button state are left as they are.
        if (!myProfile.avatarM.isNullOrEmpty()) {
            setAvatarImage(Uri.parse(myProfile.avatarM))
        }
        // Each setText triggers the matching text watcher, so the presenter gets the trimmed
        // loaded values and the error styling is reset.
        requireView().findViewById<AppCompatEditText>(R.id.first_name_et)
            .setText(myProfile.firstName)
        requireView().findViewById<AppCompatEditText>(R.id.last_name_et)
            .setText(myProfile.lastName)
        requireView().findViewById<AppCompatEditText>(R.id.own_phone_number_et)
            .setText(myProfile.ownPhoneNumber)
    }

    override fun showDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // The dialog's only button just dismisses it. There is no other action or callback.
        builder.setPositiveButton("Close") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
}
