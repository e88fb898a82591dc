/*
 * Extends WebRTC's SurfaceViewRenderer with one optional listener for each of init, first frame
 * and release. Each override calls the parent first and only then the listener, so a listener sees
 * the renderer already initialised, drawing or released. onSwitchCamera is a plain public slot
 * that other code invokes directly.
 */
package com.solrolix.webrtcmanager.view

import android.content.Context
import android.util.AttributeSet

import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

/**
 * A SurfaceViewRenderer that reports its init, its first rendered frame, its release and a camera
 * switch of the stream bound to it. The callbacks may arrive off the main thread.
 */
class CustomSurfaceViewRender @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceViewRenderer(context, attrs) {

    /**
     * Called by StreamControlHandler after the camera of this surface's stream was switched.
     */
    var onSwitchCamera: ((isFrontCamera: Boolean) -> Unit)? = null

    /**
     * Each slot holds one block. A second set call replaces the first, and a slot left null is
     * skipped.
     */
    private var onInitListener: (() -> Unit)? = null
    private var onFirstFrameRenderedListener: (() -> Unit)? = null
    private var onReleaseListener: (() -> Unit)? = null

    fun setOnInit(block: () -> Unit) {
        onInitListener = block
    }

    fun setOnFirstFrameRendered(block: () -> Unit) {
        onFirstFrameRenderedListener = block
    }

    fun setOnRelease(block: () -> Unit) {
        onReleaseListener = block
    }

    /**
     * The two-argument init delegates here, so both report the init.
     */
    override fun init(
        sharedContext: EglBase.Context?,
        rendererEvents: RendererCommon.RendererEvents?,
        configAttributes: IntArray?,
        drawer: RendererCommon.GlDrawer?
    ) {
        // super runs first, so onInit fires only after the parent's EGL rendering is set up. If
        // super throws, the listener is not called.
        super.init(sharedContext, rendererEvents, configAttributes, drawer)
        onInitListener?.invoke()
    }

    override fun onFirstFrameRendered() {
        // super first passes the event to the RendererEvents given to init, if any, and only then
        // does this listener run.
        super.onFirstFrameRendered()
        onFirstFrameRenderedListener?.invoke()
    }

    override fun release() {
        // The listener runs after super has torn down rendering, so it must not draw on this
        // surface. A later init reports onInit again.
        super.release()
        onReleaseListener?.invoke()
    }
}
