// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). The camera capturer that ShadowCamera2Enumerator hands out: it keeps
// which camera it uses and whether it captures, reports opening, closing and camera switches to
// its handlers as the real Camera2Capturer does. It makes no image: while it captures, the tracks of
// the source it feeds count as receiving frames (see ShadowVideoTrack).
package standin.webrtc;

import android.content.Context;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;

public class StandInCameraCapturer implements CameraVideoCapturer {
    private final CameraEventsHandler eventsHandler;
    private CapturerObserver capturerObserver;
    private String cameraName;
    private boolean capturing;
    private boolean disposed;

    StandInCameraCapturer(String cameraName, CameraEventsHandler eventsHandler) {
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    public boolean isFrontCamera() {
        return ShadowCamera2Enumerator.FRONT.equals(cameraName);
    }

    public boolean isCapturing() {
        return capturing;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (disposed || capturing) return;
        capturing = true;
        if (eventsHandler != null) eventsHandler.onCameraOpening(cameraName);
        // The size and rate are ignored, and the observer never hears onCapturerStarted or gets a
        // frame, where Camera2Capturer calls onCapturerStarted and passes each frame to
        // onFrameCaptured; onFirstFrameAvailable never reaches the events handler either.
        if (capturerObserver != null) ShadowVideoTrack.capturing(capturerObserver, true);
    }

    @Override
    public void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (eventsHandler != null) eventsHandler.onCameraClosed();
        if (capturerObserver != null) ShadowVideoTrack.capturing(capturerObserver, false);
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
        stopCapture();
        disposed = true;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /** To the other camera. */
    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        switchCamera(switchEventsHandler, isFrontCamera() ? ShadowCamera2Enumerator.BACK : ShadowCamera2Enumerator.FRONT);
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
        String error = null;
        if (!ShadowCamera2Enumerator.BACK.equals(cameraName) && !ShadowCamera2Enumerator.FRONT.equals(cameraName)) {
            error = "Attempted to switch to unknown camera device " + cameraName;
        } else if (!capturing) {
            error = "switchCamera: camera is not running.";
        }
        if (error != null) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError(error);
            return;
        }
        this.cameraName = cameraName;
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(isFrontCamera());
    }
}
