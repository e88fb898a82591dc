// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). SurfaceTextureHelper: made without its GL thread and texture; the
// stand-in camera capturer is handed it and draws nothing into it.
package standin.webrtc;

import android.os.Handler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.EglBase;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.YuvConverter;

@Implements(SurfaceTextureHelper.class)
public class ShadowSurfaceTextureHelper {
    @Implementation
    protected static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        // Ignores threadName and starts no handler thread, where the real create starts one and
        // builds the helper on it; dispose below likewise stops nothing.
        return ReflectionHelpers.callConstructor(SurfaceTextureHelper.class,
            ClassParameter.from(EglBase.Context.class, sharedContext),
            ClassParameter.from(Handler.class, null),
            ClassParameter.from(boolean.class, false),
            ClassParameter.from(YuvConverter.class, null),
            ClassParameter.from(SurfaceTextureHelper.FrameRefMonitor.class, null));
    }

    @Implementation
    protected void __constructor__(EglBase.Context sharedContext, Handler handler, boolean alignTimestamps,
                                   YuvConverter yuvConverter, SurfaceTextureHelper.FrameRefMonitor frameRefMonitor) {
    }

    @Implementation
    protected void dispose() {
    }
}
