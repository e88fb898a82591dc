// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). DefaultVideoEncoderFactory: made without its native software codecs;
// the stand-in factory encodes nothing.
package standin.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;

@Implements(DefaultVideoEncoderFactory.class)
public class ShadowDefaultVideoEncoderFactory {
    /**
     * Ignores all three arguments, which the real constructor hands to the hardware encoder
     * factory it builds.
     */
    @Implementation
    protected void __constructor__(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
