/*
 * Runs a full-screen bottom sheet for a team chat stream. In portrait it shows one-to-one or grid
 * video tiles with camera, microphone, record and invite controls; in landscape it shows only a
 * screen-sharing surface. The fragment keeps the local camera, audio and front-camera flags and
 * pushes them to the presenter through updateSetting(). The presenter answers through the view
 * callbacks, such as updateSetting(setting), setMemberParamsList and onStreamRecordingEvent.
 * Permission and settings launchers are registered when the object is built, and joining the
 * stream waits until the view is resumed. Switching orientation detaches and re-attaches the
 * fragment so the matching layout is built again.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import coil.load
import coil.transform.CircleCropTransformation

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.navigation.extension.isEnable
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.stream.permission.TeamStreamJoinSettingFragment
import com.solrolix.webrtcmanager.view.CustomSurfaceViewRender

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.ktx.moxyPresenter

import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

import toothpick.config.Module

/**
 * The dialog is the Moxy view for TeamStreamBottomSheetPresenter. Its orientation is stored on the
 * presenter, so it is still there when the view is rebuilt after a detach and re-attach.
 */
class TeamStreamBottomSheetDialog :
    BaseMvpBottomSheetDialog<TeamStreamBottomSheetView, TeamStreamBottomSheetDialog.Args>(),
    TeamStreamBottomSheetView {
    override val layoutRes: Int = R.layout.dialog_bottom_sheet_team_stream
    /**
     * The presenter is taken from this dialog's DI scope. That scope holds the InitParams bound in
     * getBeforeInjectScopeModule, so the binding has to be in place before this delegate is first
     * read.
     */
    override val presenter by moxyPresenter { scope.getInstance(TeamStreamBottomSheetPresenter::class.java) }
    /**
     * Holds the join-settings child fragment between adding it and the listener removing it. It
     * stays null on the voice-only path and on later runs.
     */
    var joinSettingFragment: Fragment? = null
    /**
     * These are the local media flags that updateSetting() sends to the presenter.
     * updateSetting(setting) overwrites them from the presenter, and checkPermissions forces a
     * flag to false while its permission is denied.
     */
    private var isVideoEnable = false
    private var isAudioEnable = false
    /**
     * These are set only in checkPermissions. While one is true, tapping the matching camera or
     * mic button asks for the permission instead of toggling the flag.
     */
    private var isDeniedVideo = false
    private var isDeniedAudio = false
    private var isFront = true
    /**
     * Holds the fourteen portrait renderers in the same order as in joinToStream, so
     * resendSurfaces can give the presenter the same list again. It stays empty until joinToStream
     * runs.
     */
    private var surfaceList = listOf<SurfaceViewRenderer>()

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment is started. When the permission is granted, video is turned
     * on and pushed to the presenter. When it is denied and no rationale is due, the presenter
     * shows its own dialog.
     */
    private val videoPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
            if (permission) {
                isVideoEnable = true
                updateSetting()
            } else {
                // After a denial, shouldShowRequestPermissionRationale returns false once the
                // system will no longer show its prompt. That is the case in which the presenter's
                // rationale dialog is shown.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    presenter.showVideoPermissionRationaleDialog()
                }
            }
        }
    /**
     * This mirrors videoPermission for RECORD_AUDIO. A grant turns audio on and pushes the
     * setting; a denial with no rationale due asks the presenter for the audio dialog.
     */
    private val audioPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
            if (permission) {
                isAudioEnable = true
                updateSetting()
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    presenter.showAudioPermissionRationaleDialog()
                }
            }
        }
    /**
     * Opens this app's system settings page. The launch input and the returned value are both
     * ignored, so nothing happens when the user comes back.
     */
    private val startSettingScreen =
        registerForActivityResult(
            StartSettingsActivityContract()
        ) {}

    /**
     * Adds the InitParams from args to the module used to build this dialog's scope, so the
     * presenter and its dependencies can get the chat id and voice-only flag by injection.
     */
    override fun getBeforeInjectScopeModule(): Module {
        val module = super.getBeforeInjectScopeModule()
        module.bind(InitParams::class.java).toInstance(args.initParams)
        return module
    }

    override fun openSettings() {
        // The input 1 has no effect because StartSettingsActivityContract.createIntent ignores it.
        startSettingScreen.launch(1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while the dialog exists. onDestroy clears the same flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // The orientation is read before the view is inflated, so every later branch sees the
        // current orientation. That includes the branches taken after showScreenSharing detaches
        // and re-attaches the view. Other callbacks check this flag so they don't touch
        // portrait-only views in landscape, or the landscape-only view in portrait.
        presenter.isPortraitOrientation =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any touch on the root closes the overflow menu. Returning false leaves the event
        // unconsumed, so children still get their clicks.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                requireView().findViewById<View>(R.id.menu_container).visible(false)
            }
            return@setOnTouchListener false
        }
        // The block waits for RESUMED, so requireView and the child fragment manager are ready,
        // and the camera lookup below can suspend without blocking the UI.
        lifecycleScope.launchWhenResumed {
            if (presenter.isPortraitOrientation) {
                // The local surface is put in the media-overlay layer and the remote one is not,
                // so the small local preview draws above the full-size remote video.
                requireView().findViewById<CustomSurfaceViewRender>(R.id.local_stream_surface).setZOrderMediaOverlay(
                    true
                )
                requireView().findViewById<CustomSurfaceViewRender>(R.id.remote_stream_surface).setZOrderMediaOverlay(
                    false
                )
                // The first entry either joins at once for voice-only calls or first shows the
                // join-settings screen. Later view rebuilds, for example after returning from
                // landscape, skip straight to joining.
                if (presenter.isFirstRun) {
                    if (args.initParams.isVoiceCallOnly) {
                        val providerContext = requireContext()
                        // ProcessCameraProvider.getInstance returns a future whose get() blocks,
                        // so it is awaited on the IO dispatcher and the result comes back to the
                        // main thread.
                        val cameraProvider = withContext(Dispatchers.IO) {
                            ProcessCameraProvider.getInstance(providerContext).get()
                        }
                        val isHasCamera = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                        // Voice-only calls start with video off and audio on. The front-camera
                        // flag is set to whether a front camera exists, so a device without one
                        // starts with isFront false. These values are pushed to the presenter
                        // before joinToStream.
                        isFront = isHasCamera
                        isVideoEnable = false
                        isAudioEnable = true
                        updateSetting()
                        joinToStream()
                        requireView().findViewById<View>(R.id.control_container).visible(true)
                    } else {
                        // The listener removes the settings fragment, joins and shows the controls.
                        val listener = JoinSettingListener(this@TeamStreamBottomSheetDialog)
                        // The settings fragment gets this dialog's scope name, so it can share the
                        // same scoped objects. It is added as a child, on top of the dialog's root
                        // layout.
                        joinSettingFragment = TeamsScreens.TeamStreamJoinSettingScreen(
                            TeamStreamJoinSettingFragment.Args(scopeName),
                            listener
                        ).getFragment()

                        childFragmentManager
                            .beginTransaction()
                            .add(
                                R.id.dialog_bottom_sheet_team_stream_layout,
                                joinSettingFragment!!
                            ).commit()
                    }
                } else {
                    // On later runs the saved settings are already with the presenter, so the view
                    // joins and shows the controls without the settings screen.
                    joinToStream()
                    requireView().findViewById<View>(R.id.control_container).visible(true)
                }
            } else {
                // In landscape only the screen-sharing surface is used. It is given to the
                // presenter as a one-item list, and aspect-fit keeps the whole shared screen
                // visible.
                requireView().findViewById<View>(R.id.control_container).visible(true)
                requireView().findViewById<CustomSurfaceViewRender>(R.id.screen_sharing_surface).setScalingType(
                    RendererCommon.ScalingType.SCALE_ASPECT_FIT
                )
                presenter.setSurfaces(listOf(requireView().findViewById<CustomSurfaceViewRender>(R.id.screen_sharing_surface)))
            }
        }
    }

    /**
     * The presenter is told to join first. Then every portrait renderer is wired and the list is
     * handed over, so the presenter can attach streams to the surfaces. Example: surfaces[2] is
     * stream_surface1, and its callbacks show or hide surfaceContainers[2],
     * stream_surface1_container.
     */
    fun joinToStream() {
        presenter.joinToStream()
        // The containers must stay in the same order as the surfaces array below. Each callback
        // finds its container by the surface's index.
        val surfaceContainers = listOf<ConstraintLayout>(
            requireView().findViewById(R.id.local_stream_surface_container),
            requireView().findViewById(R.id.remote_stream_surface_container),
            requireView().findViewById(R.id.stream_surface1_container),
            requireView().findViewById(R.id.stream_surface2_container),
            requireView().findViewById(R.id.stream_surface3_container),
            requireView().findViewById(R.id.stream_surface4_container),
            requireView().findViewById(R.id.stream_surface5_container),
            requireView().findViewById(R.id.stream_surface6_container),
            requireView().findViewById(R.id.stream_surface7_container),
            requireView().findViewById(R.id.stream_surface8_container),
            requireView().findViewById(R.id.stream_surface9_container),
            requireView().findViewById(R.id.stream_surface10_container),
            requireView().findViewById(R.id.stream_surface11_container),
            requireView().findViewById(R.id.stream_surface12_container)
        )
        val surfaces: Array<CustomSurfaceViewRender> = arrayOf(
            requireView().findViewById(R.id.local_stream_surface),
            requireView().findViewById(R.id.remote_stream_surface),
            requireView().findViewById(R.id.stream_surface1),
            requireView().findViewById(R.id.stream_surface2),
            requireView().findViewById(R.id.stream_surface3),
            requireView().findViewById(R.id.stream_surface4),
            requireView().findViewById(R.id.stream_surface5),
            requireView().findViewById(R.id.stream_surface6),
            requireView().findViewById(R.id.stream_surface7),
            requireView().findViewById(R.id.stream_surface8),
            requireView().findViewById(R.id.stream_surface9),
            requireView().findViewById(R.id.stream_surface10),
            requireView().findViewById(R.id.stream_surface11),
            requireView().findViewById(R.id.stream_surface12),
        )
        // Index 0, the local one-to-one view, fills its frame. Every other surface uses
        // aspect-fit, so remote and grid video is never cropped.
        surfaces.forEachIndexed { index, customSurfaceViewRender ->
            customSurfaceViewRender.setScalingType(if (index == INDEX_LOCAL_STREAM_ONE_TO_ONE) RendererCommon.ScalingType.SCALE_ASPECT_FILL else RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            // With local video off, the local tile is also made visible from setOnInit, not only
            // from setOnFirstFrameRendered. This is how the avatar shown by setLocalStreamView can
            // appear while the camera is off.
            if (index == INDEX_LOCAL_STREAM_ONE_TO_ONE && !isVideoEnable) {
                customSurfaceViewRender.setOnInit {
                    // Each visibility change is launched on lifecycleScope, which runs on the main
                    // thread and is cancelled with the fragment's lifecycle.
                    lifecycleScope.launch {
                        surfaceContainers[index].visible(true)
                        customSurfaceViewRender.visible(true)
                    }
                }
            }
            customSurfaceViewRender.setOnFirstFrameRendered {
                lifecycleScope.launch {
                    surfaceContainers[index].visible(true)
                    customSurfaceViewRender.visible(true)
                }
            }
            // When a renderer is released, its tile and container are hidden again, so empty slots
            // collapse.
            customSurfaceViewRender.setOnRelease {
                lifecycleScope.launch {
                    surfaceContainers[index].visible(false)
                    customSurfaceViewRender.visible(false)
                }
            }
        }
        surfaceList = surfaces.toList()
        // The list is kept in surfaceList first so resendSurfaces can send the same renderers
        // again later.
        setSurfaceList()
    }

    private fun setSurfaceList() {
        presenter.setSurfaces(surfaceList)
    }

    /**
     * This only works in portrait. In landscape the presenter holds the screen-sharing surface,
     * and surfaceList would point at renderers that are not in use.
     */
    override fun resendSurfaces() {
        if (presenter.isPortraitOrientation) {
            setSurfaceList()
        }
    }

    /**
     * Every control closes the overflow menu after it acts. The camera, mic and switch buttons
     * change only the local fields and then push them through updateSetting().
     */
    override fun setListeners() {
        requireView()
            .findViewById<AppCompatImageView>(R.id.hang_up_call_btn)
            .setOnClickListener {
                this.presenter.onClickHangUpCallBtn()
            }
        requireView()
            .findViewById<AppCompatImageView>(R.id.menu_btn)
            .setOnClickListener {
                // Toggles the menu: it is shown when not VISIBLE and hidden otherwise.
                requireView()
                    .findViewById<View>(R.id.menu_container)
                    .visible(
                        requireView()
                            .findViewById<View>(R.id.menu_container)
                            .visibility != View.VISIBLE
                    )
            }
        requireView()
            .findViewById<AppCompatButton>(R.id.record_call_btn)
            .setOnClickListener {
                presenter.onClickRecordStream()
                requireView().findViewById<View>(R.id.menu_container).visible(false)
            }
        requireView()
            .findViewById<AppCompatButton>(R.id.invite_members_btn)
            .setOnClickListener {
                presenter.onClickInviteMembers()
                requireView()
                    .findViewById<View>(R.id.menu_container)
                    .visible(false)
            }
        requireView()
            .findViewById<AppCompatImageView>(R.id.switch_camera_btn)
            .setOnClickListener {
                // Flipping isFront and pushing it sends the camera switch to the presenter. The
                // button itself is enabled only while video is on; see updateSetting(setting).
                isFront = !isFront
                updateSetting()
                requireView().findViewById<View>(R.id.menu_container).visible(false)
            }
        // This overlay only closes the menu. It returns false so the touch still reaches the views
        // under it.
        requireView()
            .findViewById<View>(R.id.switch_camera_btn_touch_listener)
            .setOnTouchListener { _, _ ->
                requireView().findViewById<View>(R.id.menu_container).visible(false)
                return@setOnTouchListener false
            }
        requireView()
            .findViewById<AppCompatImageView>(R.id.change_state_camera_btn)
            .setOnClickListener {
                // isDeniedVideo comes from the last checkPermissions run. While it is true, the
                // tap requests CAMERA, and a grant turns video on through videoPermission.
                if (isDeniedVideo) {
                    videoPermission.launch(Manifest.permission.CAMERA)
                } else {
                    isVideoEnable = !isVideoEnable
                    updateSetting()
                }
                requireView().findViewById<View>(R.id.menu_container).visible(false)
            }
        requireView()
            .findViewById<AppCompatImageView>(R.id.change_state_microphone_btn)
            .setOnClickListener {
                // This works the same way as the camera button, but for RECORD_AUDIO and
                // isAudioEnable.
                if (isDeniedAudio) {
                    audioPermission.launch(Manifest.permission.RECORD_AUDIO)
                } else {
                    isAudioEnable = !isAudioEnable
                    updateSetting()
                }
                requireView().findViewById<View>(R.id.menu_container).visible(false)
            }
        requireView()
            .findViewById<AppCompatTextView>(R.id.who_record_stream_tv)
            .setOnClickListener {
                requireView().findViewById<View>(R.id.menu_container).visible(false)
            }
        // The hide button is wired only in landscape. It asks the presenter to leave screen
        // sharing, which brings the layout back to portrait.
        if (!presenter.isPortraitOrientation) {
            requireView()
                .findViewById<AppCompatImageView>(R.id.hide_stream_btn)
                .setOnClickListener {
                    presenter.showScreenSharing(false)
                    requireView()
                        .findViewById<View>(R.id.menu_container)
                        .visible(false)
                }
        }
    }


    /**
     * Mirroring is applied to local_stream_surface and stream_surface1, the local tile in the
     * one-to-one layout and the first grid slot. It is skipped in landscape.
     */
    override fun setMirrorLocalStream(isMirror: Boolean) {
        if (!presenter.isPortraitOrientation) return
        requireView()
            .findViewById<CustomSurfaceViewRender>(R.id.local_stream_surface)
            .setMirror(isMirror)
        requireView()
            .findViewById<CustomSurfaceViewRender>(R.id.stream_surface1)
            .setMirror(isMirror)
    }

    /**
     * The presenter calls this with the current setting. The view refreshes the local tile, copies
     * the three flags, enables camera switching only while video is on and updates the icons.
     * checkPermissions then clears the flag of any denied permission and pushes the result back.
     * Example: a setting with video on while CAMERA is denied ends with isDeniedVideo true and
     * isVideoEnable false sent to the presenter.
     */
    override fun updateSetting(setting: TeamJoinToStreamSettingEntity) {
        setLocalStreamView(
            setting.isEnableVideo,
            setting.isEnableAudio
        )
        isFront = setting.isFrontCamera
        isVideoEnable = setting.isEnableVideo
        isAudioEnable = setting.isEnableAudio
        requireView().findViewById<View>(R.id.switch_camera_btn).isEnable(isVideoEnable)
        setButtonIcon()
        checkPermissions()
    }

    /**
     * Portrait only. While local video is off, a background and avatar cover the local tile.
     */
    private fun setLocalStreamView(isVideoEnable: Boolean, isAudioEnable: Boolean) {
        if (!presenter.isPortraitOrientation) return
        requireView()
            .findViewById<View>(R.id.local_stream_background)
            .visible(!isVideoEnable)
        requireView()
            .findViewById<View>(R.id.local_stream_avatar)
            .visible(!isVideoEnable)

        // Only the audio-off case passes true. Audio-on passes null, not false.
        requireView()
            .findViewById<View>(R.id.local_stream_mic)
            .visible(if (!isAudioEnable) true else null)
    }

    /**
     * Icons are read from the fields, not from a setting, so this must run after the fields are
     * assigned.
     */
    private fun setButtonIcon() {
        val iconMic =
            if (isAudioEnable) R.drawable.ic_mic
            else R.drawable.ic_mic_off
        val iconCam =
            if (isVideoEnable) R.drawable.ic_camera
            else R.drawable.ic_camera_off
        requireView()
            .findViewById<AppCompatImageView>(R.id.change_state_microphone_btn)
            .setImageResource(iconMic)
        requireView()
            .findViewById<AppCompatImageView>(R.id.change_state_camera_btn)
            .setImageResource(iconCam)
    }

    /**
     * Reads the current CAMERA and RECORD_AUDIO grants. A denied permission forces its flag off; a
     * granted one leaves its flag as it is. updateSetting() then always sends the resulting flags
     * to the presenter.
     */
    private fun checkPermissions() {
        isDeniedVideo =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        isDeniedAudio =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        if (isDeniedVideo || isDeniedAudio) {
            if (isDeniedVideo) isVideoEnable = false
            if (isDeniedAudio) isAudioEnable = false
        }
        updateSetting()
    }

    /**
     * This is the only place the local flags reach the presenter. It packs front camera, video and
     * audio into the use-case Params.
     */
    private fun updateSetting() {
        val params =
            TeamUpdateJoinToStreamSettingUseCase.Params(
                isFrontCamera = isFront,
                isEnableVideo = isVideoEnable,
                isEnableAudio = isAudioEnable
            )
        presenter.updateParams(params)
    }

    /**
     * The invite button is shown only for group chats. This method never hides it, so its starting
     * visibility comes from the layout.
     */
    override fun setChatType(type: TeamChatTypeEnum) {
        if (type.isGroupChat()) {
            requireView()
                .findViewById<View>(R.id.invite_members_btn)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Portrait only. One or two members use the one-to-one layout: the first fills the local tile
     * and the second the remote tile. Zero members, or three and more, use the grid. Example:
     * three members fill grid slots 1 to 3, and an empty list changes nothing.
     */
    override fun setMemberParamsList(memberParamsList: List<TeamStreamBottomSheetPresenter.MemberParams>) {
        if (!presenter.isPortraitOrientation) return
        if (memberParamsList.isNotEmpty() && memberParamsList.size < 3) {
            memberParamsList.getOrNull(0)?.let { firstMember ->
                requireView()
                    .findViewById<ImageView>(R.id.local_stream_avatar)
                    .load(firstMember.avatar) {
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.ic_avatar_place_holder)
                        fallback(R.drawable.ic_avatar_place_holder)
                        error(R.drawable.ic_avatar_place_holder)
                    }
                requireView()
                    .findViewById<AppCompatTextView>(R.id.local_stream_name)
                    .text = firstMember.name
            }
            // The second member's tile shows a background and avatar while their video is off. The
            // expand button, which opens screen sharing, appears only while that member is
            // sharing.
            memberParamsList.getOrNull(1)?.let { secondMember ->
                requireView()
                    .findViewById<View>(R.id.remote_stream_background)
                    .visible(!secondMember.isVideoEnable)
                requireView()
                    .findViewById<ImageView>(R.id.remote_stream_avatar)
                    .load(secondMember.avatar) {
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.ic_avatar_place_holder)
                        fallback(R.drawable.ic_avatar_place_holder)
                        error(R.drawable.ic_avatar_place_holder)
                    }
                requireView()
                    .findViewById<View>(R.id.remote_stream_avatar)
                    .visible(!secondMember.isVideoEnable)
                requireView()
                    .findViewById<AppCompatImageView>(R.id.remote_stream_surface_expand_sharing_btn)
                    .setOnClickListener {
                        showScreenSharing(true)
                    }
                requireView()
                    .findViewById<View>(R.id.remote_stream_surface_expand_sharing_btn)
                    .visible(secondMember.hasScreenSharing)
                requireView()
                    .findViewById<AppCompatTextView>(R.id.remote_stream_name)
                    .text = secondMember.name
                requireView()
                    .findViewById<AppCompatImageView>(R.id.remote_stream_mic)
                    .visible(!secondMember.isAudioEnable)
            }
        } else {
            // These six lists are parallel, with slot i at index i-1. Member i in the list drives
            // grid slot i+1; the grid has twelve slots.
            val locals =
                listOf<View>(
                    requireView().findViewById(R.id.stream_surface1_background),
                    requireView().findViewById(R.id.stream_surface2_background),
                    requireView().findViewById(R.id.stream_surface3_background),
                    requireView().findViewById(R.id.stream_surface4_background),
                    requireView().findViewById(R.id.stream_surface5_background),
                    requireView().findViewById(R.id.stream_surface6_background),
                    requireView().findViewById(R.id.stream_surface7_background),
                    requireView().findViewById(R.id.stream_surface8_background),
                    requireView().findViewById(R.id.stream_surface9_background),
                    requireView().findViewById(R.id.stream_surface10_background),
                    requireView().findViewById(R.id.stream_surface11_background),
                    requireView().findViewById(R.id.stream_surface12_background),
                )
            val avatars =
                listOf<AppCompatImageView>(
                    requireView().findViewById(R.id.stream_surface1_avatar),
                    requireView().findViewById(R.id.stream_surface2_avatar),
                    requireView().findViewById(R.id.stream_surface3_avatar),
                    requireView().findViewById(R.id.stream_surface4_avatar),
                    requireView().findViewById(R.id.stream_surface5_avatar),
                    requireView().findViewById(R.id.stream_surface6_avatar),
                    requireView().findViewById(R.id.stream_surface7_avatar),
                    requireView().findViewById(R.id.stream_surface8_avatar),
                    requireView().findViewById(R.id.stream_surface9_avatar),
                    requireView().findViewById(R.id.stream_surface10_avatar),
                    requireView().findViewById(R.id.stream_surface11_avatar),
                    requireView().findViewById(R.id.stream_surface12_avatar),
                )
            val sharingBtns =
                listOf(
                    requireView().findViewById<View>(R.id.stream_surface1_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface2_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface3_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface4_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface5_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface6_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface7_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface8_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface9_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface10_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface11_expand_sharing_btn),
                    requireView().findViewById<View>(R.id.stream_surface12_expand_sharing_btn)
                )
            val names =
                listOf<AppCompatTextView>(
                    requireView().findViewById(R.id.stream_surface1_name),
                    requireView().findViewById(R.id.stream_surface2_name),
                    requireView().findViewById(R.id.stream_surface3_name),
                    requireView().findViewById(R.id.stream_surface4_name),
                    requireView().findViewById(R.id.stream_surface5_name),
                    requireView().findViewById(R.id.stream_surface6_name),
                    requireView().findViewById(R.id.stream_surface7_name),
                    requireView().findViewById(R.id.stream_surface8_name),
                    requireView().findViewById(R.id.stream_surface9_name),
                    requireView().findViewById(R.id.stream_surface10_name),
                    requireView().findViewById(R.id.stream_surface11_name),
                    requireView().findViewById(R.id.stream_surface12_name),
                )
            val mics =
                listOf<AppCompatImageView>(
                    requireView().findViewById(R.id.stream_surface1_mic),
                    requireView().findViewById(R.id.stream_surface2_mic),
                    requireView().findViewById(R.id.stream_surface3_mic),
                    requireView().findViewById(R.id.stream_surface4_mic),
                    requireView().findViewById(R.id.stream_surface5_mic),
                    requireView().findViewById(R.id.stream_surface6_mic),
                    requireView().findViewById(R.id.stream_surface7_mic),
                    requireView().findViewById(R.id.stream_surface8_mic),
                    requireView().findViewById(R.id.stream_surface9_mic),
                    requireView().findViewById(R.id.stream_surface10_mic),
                    requireView().findViewById(R.id.stream_surface11_mic),
                    requireView().findViewById(R.id.stream_surface12_mic),
                )
            val borders =
                listOf<View>(
                    requireView().findViewById(R.id.stream_surface1_border),
                    requireView().findViewById(R.id.stream_surface2_border),
                    requireView().findViewById(R.id.stream_surface3_border),
                    requireView().findViewById(R.id.stream_surface4_border),
                    requireView().findViewById(R.id.stream_surface5_border),
                    requireView().findViewById(R.id.stream_surface6_border),
                    requireView().findViewById(R.id.stream_surface7_border),
                    requireView().findViewById(R.id.stream_surface8_border),
                    requireView().findViewById(R.id.stream_surface9_border),
                    requireView().findViewById(R.id.stream_surface10_border),
                    requireView().findViewById(R.id.stream_surface11_border),
                    requireView().findViewById(R.id.stream_surface12_border),
                )
            memberParamsList.forEachIndexed { index, memberParams ->
                locals[index].visible(!memberParams.isVideoEnable)
                avatars[index].load(memberParams.avatar) {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.ic_avatar_place_holder)
                    fallback(R.drawable.ic_avatar_place_holder)
                    error(R.drawable.ic_avatar_place_holder)
                }
                avatars[index].visible(!memberParams.isVideoEnable)
                sharingBtns[index].setOnClickListener { showScreenSharing(true) }
                sharingBtns[index].visible(memberParams.hasScreenSharing)
                names[index].text = memberParams.name
                // Only the audio-off case passes true. Audio-on passes null, not false.
                mics[index].visible(if (!memberParams.isAudioEnable) true else null)
                // The speaking border is shown only when the member is marked as speaking and
                // their audio is on, so a muted speaker gets no border.
                borders[index].visible(memberParams.isSpeak && memberParams.isAudioEnable)
            }
        }
    }

    /**
     * The name label exists only in the landscape screen-sharing layout, so portrait calls are
     * ignored.
     */
    override fun setNameScreenShare(name: String) {
        if (!presenter.isPortraitOrientation) {
            requireView()
                .findViewById<AppCompatTextView>(R.id.screen_sharing_name)
                .text = name
        }
    }


    /**
     * While recording, the background, indicator and "who is recording" text are shown, and the
     * menu button changes to stop in red. When recording stops they are hidden, and the button
     * goes back to start in white. The who-text is set in both cases.
     */
    override fun onStreamRecordingEvent(recodingEvent: TeamStreamBottomSheetPresenter.RecodingEvent) {
        requireView()
            .findViewById<View>(R.id.record_call_btn_background)
            .visible(recodingEvent.isStart)
        requireView()
            .findViewById<View>(R.id.recording_indicator)
            .visible(recodingEvent.isStart)
        requireView()
            .findViewById<View>(R.id.who_record_stream_tv)
            .visible(recodingEvent.isStart)
        val recordStartedWhoText =
            if (recodingEvent.isMyRecording) {
                getString(R.string.stream_you_start_recording)
            } else {
                getString(R.string.stream_other_start_recording, recodingEvent.nameRecorder)
            }
        requireView()
            .findViewById<AppCompatTextView>(R.id.who_record_stream_tv)
            .text = recordStartedWhoText
        val txt =
            if (recodingEvent.isStart) {
                R.string.stream_menu_stop_recording
            } else {
                R.string.stream_menu_start_recording
            }
        val colorId =
            if (recodingEvent.isStart) {
                R.color.red_medium
            } else {
                R.color.white
            }
        requireView()
            .findViewById<AppCompatButton>(R.id.record_call_btn)
            .setText(txt)
        // The value is a resolved color int, not a tint list. It is applied both to the text and,
        // through SRC_IN, to each compound drawable, which takes the color while keeping its own
        // alpha.
        val colorTintList =
            ContextCompat.getColor(
                requireContext(),
                colorId
            )
        requireView()
            .findViewById<AppCompatButton>(R.id.record_call_btn)
            .setTextColor(colorTintList)
        requireView()
            .findViewById<AppCompatButton>(R.id.record_call_btn)
            .compoundDrawables.forEach {
                it?.setColorFilter(PorterDuffColorFilter(colorTintList, PorterDuff.Mode.SRC_IN))
            }
    }

    /**
     * It only acts when the requested state differs from the current one. Showing from portrait
     * locks sensor landscape, and hiding from landscape locks portrait. Example: a show request
     * while already in landscape returns at once. Detaching and attaching destroys and rebuilds
     * the view, so onCreateView reads the orientation again and onViewCreated picks the matching
     * branch.
     */
    override fun showScreenSharing(isShow: Boolean) {
        if (isShow != presenter.isPortraitOrientation) return
        requireActivity().requestedOrientation =
            if (isShow) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        requireFragmentManager()
            .beginTransaction()
            .detach(this)
            .commit()
        requireFragmentManager()
            .beginTransaction()
            .attach(this)
            .commit()
    }

    /**
     * Detach and attach only destroy the view, so this runs only when the fragment itself is
     * destroyed. It then unlocks the activity back to portrait and stops keeping the screen on.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The loader and the media and menu controls are never shown together. While loading, the
     * controls are GONE, so nothing can be toggled.
     */
    override fun setIsLoaderVisible(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.layout_loading_instance).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.change_state_camera_btn).visibility =
            if (isVisible) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.change_state_microphone_btn).visibility =
            if (isVisible) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.switch_camera_btn).visibility =
            if (isVisible) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.menu_btn).visibility =
            if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Builds an intent for this app's details page in system settings. The package comes from the
     * context, and NEW_TASK is added to the launch.
     */
    class StartSettingsActivityContract : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", context.packageName, null)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            return ""
        }
    }

    /**
     * Dialog arguments default to full height (1f) and a non-draggable sheet. initParams is what
     * getBeforeInjectScopeModule binds into the scope.
     */
    data class Args(
        val initParams: InitParams,
        override var bottomSheetDialogHeight: Float = 1f,
        override var isDraggable: Boolean = false,
        override val parentScope: String,
    ) : BaseBottomSheetArgs()

    /**
     * Serializable, so it can travel inside the dialog's arguments. isVoiceCallOnly picks the
     * direct-join path in onViewCreated.
     */
    data class InitParams(val chatId: Int, val isVoiceCallOnly: Boolean) : Serializable

    companion object {
        /**
         * Index of the local one-to-one surface in joinToStream's surfaces array, which is also
         * the first entry of surfaceList.
         */
        private const val INDEX_LOCAL_STREAM_ONE_TO_ONE = 0
        fun newInstance() = TeamStreamBottomSheetDialog()
    }
}
