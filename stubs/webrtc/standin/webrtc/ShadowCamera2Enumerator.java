// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). Camera2Enumerator: the engine's view of a phone with a back camera
// ("0") and a front camera ("1"), each offering 1280x720 and 640x480 at up to 30 fps (frame rates
// in the library's fps*1000 units). Its capturers are StandInCameraCapturer, which make no image.
package standin.webrtc;

import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerationAndroid.CaptureFormat;
import org.webrtc.CameraVideoCapturer;

@Implements(Camera2Enumerator.class)
public class ShadowCamera2Enumerator {
    static final String BACK = "0";
    static final String FRONT = "1";
    private static StandInCameraCapturer lastCapturer;

    @Implementation
    protected String[] getDeviceNames() {
        return new String[] {BACK, FRONT};
    }

    @Implementation
    protected boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Implementation
    protected boolean isBackFacing(String deviceName) {
        return BACK.equals(deviceName);
    }

    @Implementation
    protected List<CaptureFormat> getSupportedFormats(String deviceName) {
        // The device name is not checked, so any name, even one that is no camera, gets these same
        // two formats, where the real enumerator reports what that camera offers.
        return Arrays.asList(new CaptureFormat(1280, 720, 0, 30000), new CaptureFormat(640, 480, 0, 30000));
    }

    /** As the real one, refuses a name that is no camera of the device. */
    @Implementation
    protected CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (!Arrays.asList(getDeviceNames()).contains(deviceName)) {
            throw new IllegalArgumentException("Camera name " + deviceName + " does not match any known camera device.");
        }
        lastCapturer = new StandInCameraCapturer(deviceName, eventsHandler);
        return lastCapturer;
    }

    /** The capturer the engine made last (the app's current camera), or null. */
    public static StandInCameraCapturer lastCapturer() {
        return lastCapturer;
    }

    @Resetter
    public static void reset() {
        lastCapturer = null;
    }
}
