// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). SurfaceViewRenderer: init and release without an EGL render thread.
// A frame is "rendered" only in that the renderer reports its first frame (onFirstFrameRendered,
// as the real one does from its render thread) once it is initialised and bound to a video track
// that brings frames; after a release or a new init it reports the first frame again.
package standin.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.ThreadUtils;

@Implements(SurfaceViewRenderer.class)
public class ShadowSurfaceViewRenderer extends ShadowSurfaceView {
    @RealObject
    private SurfaceViewRenderer real;
    private boolean initialized;
    private boolean firstFrameRendered;
    private ShadowVideoTrack track;

    @Implementation
    protected void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                        int[] configAttributes, RendererCommon.GlDrawer drawer) {
        ThreadUtils.checkIsOnMainThread();
        // The context, config attributes and drawer are ignored and no EGL renderer starts;
        // frame-size changes are never reported, unlike the real renderer.
        ReflectionHelpers.setField(real, "rendererEvents", rendererEvents);
        initialized = true;
        firstFrameRendered = false;
        renderIfFed();
    }

    @Implementation
    protected void release() {
        initialized = false;
        firstFrameRendered = false;
    }

    /** Whether a video track that brings frames has shown its first frame here. */
    public boolean isShowingVideo() {
        return initialized && firstFrameRendered;
    }

    void bind(ShadowVideoTrack track) {
        this.track = track;
        renderIfFed();
    }

    void unbind(ShadowVideoTrack track) {
        if (this.track == track) this.track = null;
    }

    private void renderIfFed() {
        if (!initialized || firstFrameRendered || track == null || !track.bringsFrames()) return;
        firstFrameRendered = true;
        real.onFirstFrameRendered();
    }
}
