/*
 * Shows the setup screen before joining a stream: a live camera preview, microphone and camera
 * toggles, a front/back switch, and join and cancel buttons. The presenter pushes stored settings
 * in through updateSetting(entity). The fragment then checks them against the granted runtime
 * permissions, redraws the icons, starts or stops the CameraX preview, and sends the resulting
 * flags back through the private updateSetting(), which calls presenter.updateParams. Tapping a
 * toggle whose permission is denied requests that permission instead of flipping it. Joining is
 * handed to listener, and cancelling goes to the presenter.
 */
package com.dorvario.teams.screens.content.chat.stream.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.util.extension.showToast
import com.dorvario.navigation.extension.isEnable
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import timber.log.Timber

/**
 * Implements its own view interface, so the Moxy presenter drives the screen through the
 * overridden methods.
 */
class TeamStreamJoinSettingFragment :
    BaseMvpLocalFragment<TeamStreamJoinSettingView, TeamStreamJoinSettingFragment.Args>(),
    TeamStreamJoinSettingView {

    companion object {

        fun newInstance() = TeamStreamJoinSettingFragment()
    }

    override val layoutRes: Int = R.layout.fragment_stream_join_setting

    /**
     * The presenter is obtained from scope and kept by Moxy across configuration changes.
     */
    override val presenter: TeamStreamJoinSettingPresenter by moxyPresenter {
        scope.getInstance(TeamStreamJoinSettingPresenter::class.java)
    }

    /**
     * Set by checkPermissions from the live permission state; while true, tapping the matching
     * toggle requests the permission rather than flipping the flag.
     */
    private var isDeniedAudio = false
    private var isDeniedVideo = false

    /**
     * Desired on/off state sent to the presenter; checkPermissions forces each flag to false while
     * its permission is denied.
     */
    private var isAudioEnable = false
    private var isVideoEnable = false

    /**
     * Marks a microphone-only change, so the next updateSetting(entity) after the first run skips
     * the camera fields and does not restart the preview.
     */
    private var isAudioChange = false
    var listener: Listener? = null

    //camera access 권한 확인
    private val videoPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permission ->
        if (permission) {
            // Granted: turn video on and push the new state at once.
            isVideoEnable = true
            updateSetting()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // Denied and the system reports no rationale should be shown, so the presenter's own
            // dialog is shown instead.
            presenter.showVideoPermissionRationaleDialog()
        }
    }

    //audio access 권한 확인
    private val audioPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permission ->
        if (permission) {
            isAudioEnable = true
            updateSetting()
            // Set after the push, so it affects the next updateSetting(entity) rather than
            // anything updateSetting() does.
            isAudioChange = true
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            presenter.showAudioPermissionRationaleDialog()
        }
    }

    //권한 설정 화면으로 넘어가는 부분
    private val startSettingScreen =
        registerForActivityResult(StartSettingsActivityContract()) { _ -> }

    //초기 실행인지 판별
    private var isFirstRun = true

    //전면 카메라인지 판별
    private var isFront = true

    override fun openSettings() {
        // StartSettingsActivityContract ignores the Int input and the result callback does
        // nothing, so changed permissions are noticed only when checkPermissions next runs.
        startSettingScreen.launch(1)
    }

    override fun updateSetting(setting: TeamJoinToStreamSettingEntity) {
        isAudioEnable = setting.isEnableAudio
        // Audio always comes from the stored setting, but facing and video are applied only on the
        // first call or when the change was not microphone-only. For example, after a mic tap
        // isAudioChange is true, so the camera keeps running without a rebind.
        if (isFirstRun || !isAudioChange) {
            isFront = setting.isFrontCamera
            isVideoEnable = setting.isEnableVideo
            requireView().findViewById<View>(R.id.switch_camera_btn).isEnable(isVideoEnable)

            viewLifecycleOwner.lifecycleScope.launch {
                if (isFirstRun) {
                    isFirstRun = false
                    // Only the first preview start waits 500 ms. isFirstRun is cleared before the
                    // delay, so calls made during it do not wait again.
                    delay(500)
                }
                // isStop is the inverse of isVideoEnable: with video off the camera is unbound and
                // the avatar overlay is shown.
                setupPreviewView(!isVideoEnable)
            }
        }
        // Cleared on every call, so the microphone-only skip lasts for exactly one update.
        isAudioChange = false

        setButtonIcon()
        // checkPermissions ends by calling updateSetting(), so each incoming setting is sent back
        // to the presenter with permission-denied features switched off.
        checkPermissions()
    }

    //button appearance
    private fun setButtonIcon() {
        val audioIcon = if (isAudioEnable) R.drawable.ic_mic else R.drawable.ic_mic_off
        val videoIcon = if (isVideoEnable) R.drawable.ic_camera else R.drawable.ic_camera_off

        requireView().findViewById<AppCompatImageView>(R.id.change_state_microphone_btn)
            .setImageResource(audioIcon)
        requireView().findViewById<AppCompatImageView>(R.id.change_state_camera_btn)
            .setImageResource(videoIcon)
    }

    //방송 권한 확인 함수
    private fun checkPermissions() { //현재 audio & video 접근 권한의 상태 확인
        // Recomputed on each call, so a permission changed in system settings is picked up on the
        // next settings update.
        isDeniedVideo = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_DENIED
        isDeniedAudio = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_DENIED

        // A denied permission overrides the stored preference: that feature is reported as off
        // even if the setting had it on.
        if (isDeniedVideo || isDeniedAudio) {
            if (isDeniedVideo) isVideoEnable = false
            if (isDeniedAudio) isAudioEnable = false
        }
        updateSetting()
    }

    private fun setupPreviewView(isStop: Boolean) {
        // The provider future completes asynchronously; the listener runs on the main executor, so
        // view and lifecycle calls happen on the UI thread.
        val processCameraProvider = ProcessCameraProvider.getInstance(requireContext())

        processCameraProvider.addListener({
            // The provider may be ready only after the screen's view is gone (joining closes it).
            if (view == null) return@addListener
            val cameraProvider = processCameraProvider.get()

            if (isStop) {
                cameraProvider.unbindAll()
                requireView().findViewById<View>(R.id.overlay_preview_view).visible(true)
                requireView().findViewById<View>(R.id.avatar_iv).visible(true)

            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The overlay is hidden 100 ms later in a view-lifecycle coroutine, which is
                    // dropped if the view is destroyed first.
                    delay(100)
                    requireView().findViewById<View>(R.id.overlay_preview_view).visible(false)
                    requireView().findViewById<View>(R.id.avatar_iv).visible(false)
                }

                val preview = Preview.Builder().build().also {
                    val previewView =
                        requireView().findViewById<PreviewView>(R.id.preview_view)
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

                val cameraSelector = if (isFront) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }

                //1. avaliable Camera Check
                if (!cameraProvider.hasCamera(cameraSelector)) {
                    // A missing camera only produces a toast naming the front or back camera;
                    // binding is still attempted below, and any failure there is just logged.
                    val cameraType = if (isFront) {
                        requireContext().getString(R.string.stream_join_setting_front_camera)
                    } else {
                        requireContext().getString(R.string.stream_join_setting_back_camera)
                    }

                    requireContext().showToast(
                        R.string.stream_join_setting_error_no_camera_available,
                        arrayOf(cameraType)
                    )
                }

                //2. avaliable Camera Binding
                try { // Bind use cases to camera
                    // Unbinding first makes a camera switch replace the old binding; the camera is
                    // bound to the fragment's lifecycle, not the view's.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(this, cameraSelector, preview)
                } catch (exc: Exception) {
                    Timber.e(exc)
                }
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun setListeners() {
        //camera switch 하는 부분
        requireView().findViewById<AppCompatImageButton>(R.id.switch_camera_btn)
            .setOnClickListener {
                // Flips facing and pushes it; the fragment rebinds the camera only inside
                // updateSetting(entity).
                isFront = !isFront
                updateSetting()
            }

        //비디오 켜고 끄는 부분
        requireView().findViewById<AppCompatImageView>(R.id.change_state_camera_btn)
            .setOnClickListener {
                if (isDeniedVideo) { //denied permission
                    videoPermission.launch(Manifest.permission.CAMERA)
                } else {
                    isVideoEnable = !isVideoEnable
                    updateSetting()
                }
            }

        //마이크 키고 끄는 부분
        requireView().findViewById<AppCompatImageView>(R.id.change_state_microphone_btn)
            .setOnClickListener {
                if (isDeniedAudio) { //denied permission
                    audioPermission.launch(Manifest.permission.RECORD_AUDIO)
                } else {
                    // Flagged as microphone-only before pushing, so the next updateSetting(entity)
                    // leaves the camera alone.
                    isAudioChange = true
                    isAudioEnable = !isAudioEnable
                    updateSetting()
                }
            }

        //방송 화면으로 넘어가는 부분
        requireView().findViewById<AppCompatButton>(R.id.join_stream_btn).setOnClickListener {
            listener?.onJoinStream()
        }

        requireView().findViewById<AppCompatButton>(R.id.cancel_stream_btn).setOnClickListener {
            presenter.closeTeamStream()
        }
    }

    private fun updateSetting() {
        // Snapshot of the three current flags, sent as one params object.
        val params = TeamUpdateJoinToStreamSettingUseCase.Params(
            isFrontCamera = isFront,
            isEnableVideo = isVideoEnable,
            isEnableAudio = isAudioEnable
        )

        presenter.updateParams(params)
    }

    override fun setMyAvatar(avatar: String?) {
        val avatarIv = requireView().findViewById<ImageView>(R.id.avatar_iv)
        val imageLoader = Coil.imageLoader(avatarIv.context)
        // Circle-cropped avatar; the placeholder drawable is shown while loading, when avatar is
        // null, and when loading fails.
        val imageRequestBuilder = ImageRequest.Builder(avatarIv.context)
            .data(avatar)
            .target(avatarIv)
            .apply {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_avatar_place_holder)
                fallback(R.drawable.ic_avatar_place_holder)
                error(R.drawable.ic_avatar_place_holder)
            }
        imageLoader.enqueue(imageRequestBuilder.build())
    }

    class StartSettingsActivityContract : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // Opens this app's details page in system settings through a package: URI built
                // from the context's package name.
                data = Uri.fromParts("package", context.packageName, null)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            // Always returns an empty string; the launch callback ignores it.
            return ""
        }
    }

    data class Args(override val parentScope: String) : BaseArgs

    /**
     * Implemented by the host to do the actual join when join_stream_btn is tapped; with no
     * listener set, the tap does nothing.
     */
    interface Listener {
        fun onJoinStream()
    }
}
