// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). PeerConnectionFactory.Builder: the factory without the native audio
// device, codecs and threads.
package standin.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.PeerConnectionFactory;

@Implements(PeerConnectionFactory.Builder.class)
public class ShadowPeerConnectionFactoryBuilder {
    @Implementation
    protected PeerConnectionFactory createPeerConnectionFactory() {
        if (!ShadowPeerConnectionFactory.isInitialized()) {
            throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
        }
        // The options, audio device module and codec factories set on the builder are all ignored
        // here.
        return ReflectionHelpers.callConstructor(PeerConnectionFactory.class,
            ClassParameter.from(long.class, ShadowPeerConnectionFactory.HANDLE));
    }
}
