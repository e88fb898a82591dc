/*
 * Plays a video attachment inside the screen, with each request carrying the current access token.
 * onCreate lets the activity rotate freely. onViewCreated starts a coroutine that builds a
 * token-carrying HTTP data source, wraps the attachment URL in a progressive media source,
 * attaches a new player to the layout and starts playback. The nullable player field links setup
 * and teardown: onDestroyView releases and clears it, and onDestroy releases whatever is left and
 * locks the activity back to portrait.
 */
package com.dorvario.teams.screens.content.view.video

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.dorvario.data.network.rest.TokenHandler
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.teams.R
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

class ViewVideoFragment :
    BaseMvpLocalFragment<ViewVideoView, ViewVideoFragment.Args>(),
    ViewVideoView {
    override val layoutRes = R.layout.fragment_view_video
    override val presenter by moxyPresenter { scope.getInstance(ViewVideoPresenter::class.java) }

    /**
     * Null until initExoPlayer builds the player, and null again once onDestroyView has released
     * it.
     */
    private var player: ExoPlayer? = null

    /**
     * Read only inside initExoPlayer, so it must be injected before the view is created.
     */
    @Inject lateinit var tokenHandler: TokenHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allow rotation while the video is shown; portrait is restored in onDestroy
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initExoPlayer is a suspend function, so it needs a coroutine; lifecycleScope cancels
        // that coroutine when the fragment's lifecycle ends.
        lifecycleScope.launch {
            initExoPlayer()
        }
    }

    override fun setListeners() {
        view?.findViewById<AppCompatImageView>(R.id.arrow_back)!!.setOnClickListener { onBackPressed() }
    }

    private suspend fun initExoPlayer() {
        // The token is read once here and fixed into the factory's default headers, so every
        // request this player makes sends the same value. Cross-protocol redirects let a redirect
        // move between http and https.
        val factory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .apply {
                // Builds the header by plain concatenation, for example token abc gives "Bearer
                // abc".
                setDefaultRequestProperties(
                    mutableMapOf("Authorization" to "Bearer " + tokenHandler.getAccessToken()),
                )
            }

        val videoUrl = args.initParams.videoAttachment.url

        // A progressive source reads the URL as one media file rather than as an adaptive stream.
        val mediaSource =
            ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(videoUrl))

        // Kept in a field so onDestroyView and onDestroy can release it; it stays null if the
        // coroutine is cancelled before reaching this point.
        player = SimpleExoPlayer.Builder(requireContext()).build()
        view?.findViewById<PlayerView>(R.id.exo_player)!!.setPlayer(player)

        // Show and hide the top bar together with the player controls
        view?.findViewById<PlayerView>(R.id.exo_player)!!.setControllerVisibilityListener(
            PlayerControlView.VisibilityListener { visibility ->
                view?.findViewById<ConstraintLayout>(R.id.top_container)!!.visibility = visibility
            },
        )

        // The source has to be set before prepare so there is something to load; play only marks
        // the player to start, and playback begins once prepare has buffered enough.
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.play()
    }

    override fun onDestroyView() {
        // Frees the player's decoders as soon as the view goes away; clearing the field keeps
        // onDestroy from releasing the same instance again.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Usually a no-op, because onDestroyView has already cleared the field.
        player?.release()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Screen arguments: the attachment to play and the parent scope name required by BaseArgs.
     */
    data class Args(
        val initParams: InitParams,
        override val parentScope: String,
    ) : BaseArgs

    companion object {
        fun newInstance() =
            ViewVideoFragment()
    }

    /**
     * Holds only the attachment whose url initExoPlayer streams.
     */
    data class InitParams(
        val videoAttachment: AttachmentEntity,
    ) : Serializable
}
