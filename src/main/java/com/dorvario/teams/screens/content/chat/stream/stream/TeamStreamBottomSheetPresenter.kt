/*
 * Drives a group stream bottom sheet. On first view attach it switches audio to speakerphone call
 * mode, loads the chat and starts the recording helper. joinToStream then starts the stream helper
 * once, subscribes to the member list and join settings, and hides the loader. As listener of
 * TeamStreamHelper and TeamStreamRecordHelper it turns their callbacks into view updates, keeping
 * the latest stream and speaker id lists in replay-1 flows. The companion flag isTeamStreamRun is
 * true from first attach until onDestroy, which restores normal audio, tears down the stream
 * helper and stops recording.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import android.content.Context
import android.media.AudioManager
import android.os.Build

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase
import com.dorvario.domain.usecase.stream.request.TeamChangeInputParamsStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnJoinStreamSettingUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnStreamMemberListParamsUseCase
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.stream.invite.TeamInviteToGroupStreamBottomSheetDialog
import com.dorvario.teams.util.stream.stream.TeamStreamHelper
import com.dorvario.teams.util.stream.stream.TeamStreamRecordHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull

import org.webrtc.SurfaceViewRenderer

class TeamStreamBottomSheetPresenter @Inject constructor(
  private val context: Context,
  private val initParams: TeamStreamBottomSheetDialog.InitParams,
  private val teamGetChatByIdUseCase: TeamGetChatByIdUseCase,
  private val teamSubscribeOnJoinStreamSettingUseCase: TeamSubscribeOnJoinStreamSettingUseCase,
  private val teamUpdateJoinToStreamSettingUseCase: TeamUpdateJoinToStreamSettingUseCase,
  internal val teamChangeInputParamsStreamUseCase: TeamChangeInputParamsStreamUseCase,
  private val teamStreamHelper: TeamStreamHelper,
  private val teamSubscribeOnStreamMemberListParamsUseCase: TeamSubscribeOnStreamMemberListParamsUseCase,
  private val teamStreamRecordHelper: TeamStreamRecordHelper
)
  : BaseMvpBottomSheetDialogPresenter<TeamStreamBottomSheetView>(),
    TeamStreamHelper.Listener,
    TeamStreamRecordHelper.Listener {

  companion object {
    private const val EMPTY_NAME = ""

    /**
     * Process-wide flag shared by every instance: set true in onFirstViewAttach and false in
     * onDestroy, so it reads true only while a sheet is between those two calls.
     */
    var isTeamStreamRun: Boolean = false
  }

  var isPortraitOrientation: Boolean = true

  /**
   * Stays null until the chat load succeeds, so anything reading it earlier sees no users.
   */
  internal var chatFlow = MutableStateFlow<ChatEntity?>(null)
  var isFirstRun = true

  /**
   * Replay 1 with an empty-list seed: tryEmit succeeds at construction because the replay slot is
   * free, so a late collector gets the latest list at once instead of waiting for the first stream
   * callback.
   */
  internal var memberStreamListFlow = MutableSharedFlow<List<String>>(
    replay = 1,
    onBufferOverflow = BufferOverflow.SUSPEND
  ).also { it.tryEmit(emptyList()) }
  internal var memberSpeakListFlow = MutableSharedFlow<List<String>>(
    replay = 1,
    onBufferOverflow = BufferOverflow.SUSPEND
  ).also { it.tryEmit(emptyList()) }

  /**
   * The chat load and the recorder init run in separate IO coroutines, so neither waits for the
   * other and their order is not fixed.
   */
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    isTeamStreamRun = true
    enableSpeakerphones(true)
    launchIO {
      getChat()
    }
    launchIO {
      teamStreamRecordHelper.init(this@TeamStreamBottomSheetPresenter)
    }
  }

  /**
   * The result is passed to handle with only an empty error branch, so a failed update does
   * nothing visible here.
   */
  fun updateParams(params: TeamUpdateJoinToStreamSettingUseCase.Params) {
    launchIO {
      val result = teamUpdateJoinToStreamSettingUseCase(params)
      result.handle(
        onError = { }
      )
    }
  }

  /**
   * An extension on CoroutineScope, so the load runs as a child of the caller's coroutine rather
   * than as a separate presenter job.
   */
  private fun CoroutineScope.getChat() {
    launch {
      val result = teamGetChatByIdUseCase(initParams.chatId)
      result.handle(
        onSuccess = { chat -> ChatEmitCollector(this@TeamStreamBottomSheetPresenter)(chat) },
        onError = { e -> GetChatErrorHandler()(e) }
      )
    }
  }


  fun joinToStream() {
    // Guards the whole join so that repeated calls (for example after the view is recreated) start
    // the stream helper and the subscriptions only once.
    if (isFirstRun.not()) return
    isFirstRun = false
    launchIO {
      subscribeOnMembersInCall()
    }
    // The stream helper is initialised before the loader is hidden, and the join-setting
    // subscription starts only after both, inside the same main coroutine.
    launchMain {
      teamStreamHelper.init(
        chatId = initParams.chatId,
        listener = this@TeamStreamBottomSheetPresenter
      )
      viewState.setIsLoaderVisible(
        isVisible = false
      )
      // subscribeOnJoinStreamSetting launches a child here, and withContext waits for it; the
      // settings flow itself is collected on the main thread in presenterScope.
      withContext(Dispatchers.IO) {
        SubscribeJoinStreamSetting(this@TeamStreamBottomSheetPresenter)(this)
      }
    }
  }

  /**
   * The first setting mirrors the local preview; every setting is then sent in its own coroutine,
   * so sends are not ordered against each other.
   */
  internal fun subscribeOnJoinStreamSetting(coroutineScope: CoroutineScope) {
    coroutineScope.launch {
      val result = teamSubscribeOnJoinStreamSettingUseCase(Unit)
      result.handle(
        onSuccess = { settingFlow -> JoinStreamSettingSubscription(this@TeamStreamBottomSheetPresenter)(settingFlow) },
        onError = { e -> JoinStreamSettingErrorHandler()(e) }
      )
    }
  }

  internal fun sendUpdateParams(sendParams: TeamJoinToStreamSettingEntity) {
    launchIO {
      SendUpdateParams(sendParams, this@TeamStreamBottomSheetPresenter)()
    }
  }

  /**
   * Runs as a child of the IO coroutine launched in joinToStream, in parallel with the main-thread
   * helper init.
   */
  private fun CoroutineScope.subscribeOnMembersInCall() {
    launch {
      val result = teamSubscribeOnStreamMemberListParamsUseCase(Unit)
      result.handle(
        // Member list is merged with the chat and the latest stream and speaker lists
        onSuccess = { memberListFlow -> collectMembersInCall(memberListFlow) },
        onError = { e -> logMembersInCallError(e) }
      )
    }
  }

  fun setSurfaces(surfaceList: List<SurfaceViewRenderer>) {
    launchMain {
      teamStreamHelper.setSurfaces(surfaceList)
    }
  }

  /**
   * Hang-up is handled as a back press, so it closes the sheet like any other dismissal.
   */
  fun onClickHangUpCallBtn() {
    onBackPressed()
  }

  fun onClickRecordStream() {
    launchIO {
      teamStreamRecordHelper.onClickRecordStream()
    }
  }

  /**
   * The recorder is looked up by id in the current chat users; firstOrNull on a StateFlow returns
   * its current value right away, so if the chat is not loaded yet or the id is not among the
   * users, nameRecorder falls back to an empty string.
   */
  override fun onStreamRecordingEvent(recodingEvent: TeamStreamRecordHelper.RecodingEvent) {
    launchMain {
      val nameRecorder = chatFlow.firstOrNull()
        ?.users
        ?.find { it.id == recodingEvent.memberRecorderId }
        ?.fullName . orEmpty()
      val recordEvent = RecodingEvent(
        isStart = recodingEvent.isStart,
        isMyRecording = recodingEvent.isMyRecording,
        nameRecorder = nameRecorder
      )
      viewState.onStreamRecordingEvent(
        recodingEvent = recordEvent
      )
    }
  }

  override fun showRecordingMessage(idRes: Int) {
    showSnackbar(idRes, ShowSnackbarDuration.LONG)
  }

  /**
   * The invite sheet gets the same chatId plus this sheet's scopeName as its parent scope.
   */
  fun onClickInviteMembers() {
    routerLaunch {
      val inviteParams = TeamInviteToGroupStreamBottomSheetDialog.InitParams(
        chatId = initParams.chatId
      )
      navigateTo(
        TeamsScreens.TeamInviteToGroupStreamBottomSheetScreen(
          args = TeamInviteToGroupStreamBottomSheetDialog.Args(
            initParams = inviteParams, parentScope = scopeName
          )
        )
      )
    }
  }

  /**
   * Called with true on first attach and with false in onDestroy, so the audio mode and speaker
   * state are put back when the presenter ends.
   */
  private fun enableSpeakerphones(
    isEnable: Boolean,
  ) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Above API 23 the mode is MODE_IN_CALL; on API 23 and below it is MODE_IN_COMMUNICATION. When
    // disabling, the mode is set back to MODE_NORMAL.
    audioManager.mode = if (!isEnable) AudioManager.MODE_NORMAL else if (
      Build.VERSION.SDK_INT > Build.VERSION_CODES.M
    ) AudioManager.MODE_IN_CALL else AudioManager.MODE_IN_COMMUNICATION
    audioManager.isSpeakerphoneOn = isEnable
  }

  /**
   * The new list is emitted before resendSurfaces in the same main coroutine, so the list is
   * already in the replay cache when the view is asked to resend its surfaces.
   */
  override fun onResendSurfaceList(memberStreamList: List<String>) {
    launchMain {
      memberStreamListFlow.emit(memberStreamList)
      viewState.resendSurfaces()
    }
  }

  /**
   * Emits on IO; with SUSPEND overflow and no extra buffer, the emit may wait for slow collectors
   * without blocking the stream helper callback.
   */
  override fun onMemberSpeakList(memberSpeakList: List<String>) {
    launchIO {
      memberSpeakListFlow.emit(memberSpeakList)
    }
  }

  /**
   * Display state for one call member; the id is an Int, while the flows carry member ids as
   * strings.
   */
  data class MemberParams(
    val id: Int,
    val name: String,
    val avatar: String,
    val isVideoEnable: Boolean,
    val isAudioEnable: Boolean,
    val isSpeak: Boolean,
    val hasScreenSharing: Boolean
  )

  /**
   * View-facing form of the helper's recording event, carrying a resolved display name in place of
   * the recorder id.
   */
  data class RecodingEvent(
    val isStart: Boolean,
    val isMyRecording: Boolean,
    val nameRecorder: String
  )

  /**
   * The first button opens the app settings (where the permission can be granted manually) and
   * closes the sheet; the second only closes the dialog.
   */
  fun showVideoPermissionRationaleDialog() {
    routerLaunch {
      showCustomizableDialog(
        args = CustomizableDialogFragment.Args(
          title = R.string.stream_dialog_permission_title,
          description = R.string.stream_dialog_video_permission_description,
          titleSecondBtn = R.string.stream_message_dialog_permission_cancel_btn,
          titleFirstBtn = R.string.stream_message_dialog_permission_settings_btn,
          isCancelable = true
        ),
        listener = VideoPermissionRationaleListener(this@TeamStreamBottomSheetPresenter, this)
      )
    }
  }

  /**
   * Same dialog layout and button roles as the video rationale, with the audio description and an
   * audio listener.
   */
  fun showAudioPermissionRationaleDialog() {
    routerLaunch {
      showCustomizableDialog(
        args = CustomizableDialogFragment.Args(
          title = R.string.stream_dialog_permission_title,
          description = R.string.stream_dialog_audio_permission_description,
          titleSecondBtn = R.string.stream_message_dialog_permission_cancel_btn,
          titleFirstBtn = R.string.stream_message_dialog_permission_settings_btn,
          isCancelable = true
        ),
        listener = AudioPermissionRationaleListener(this@TeamStreamBottomSheetPresenter, this)
      )
    }
  }

  override fun showScreenSharing(isShow: Boolean) {
    launchMain {
      viewState.showScreenSharing(isShow)
    }
  }

  /**
   * Shows the loader again that joinToStream hid, while the connection is deferred.
   */
  override fun onDeferredConnect() {
    launchMain {
      viewState.setIsLoaderVisible(
        isVisible = true
      )
    }
  }

  /**
   * Audio is restored and the stream helper torn down synchronously, before the flag is cleared;
   * stopping the recording is launched last, in its own IO coroutine.
   */
  override fun onDestroy() {
    super.onDestroy()
    enableSpeakerphones(false)
    teamStreamHelper.onDestroy()
    isTeamStreamRun = false
    launchIO {
      teamStreamRecordHelper.stopRecordStream(true)
    }
  }
}
