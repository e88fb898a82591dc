// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). DefaultVideoDecoderFactory: made without its native software codecs;
// the stand-in factory decodes nothing.
package standin.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.EglBase;

@Implements(DefaultVideoDecoderFactory.class)
public class ShadowDefaultVideoDecoderFactory {
    /**
     * Ignores eglContext and builds none of the hardware or software decoder factories the real
     * constructor makes.
     */
    @Implementation
    protected void __constructor__(EglBase.Context eglContext) {
    }
}
