// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). MediaStreamTrack (audio and video): id, kind, enabled, state.
package standin.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.webrtc.MediaStreamTrack;

@Implements(MediaStreamTrack.class)
public class ShadowMediaStreamTrack {
    private String id;
    private String kind;
    private boolean enabled = true;
    private boolean disposed;
    /** Received from the other side of a PeerConnection. */
    boolean remote;

    static <T extends MediaStreamTrack> T init(T track, String id, String kind, boolean remote) {
        ShadowMediaStreamTrack shadow = Shadow.extract(track);
        shadow.id = id;
        shadow.kind = kind;
        shadow.remote = remote;
        return track;
    }

    @Implementation
    protected String id() {
        return id;
    }

    @Implementation
    protected String kind() {
        return kind;
    }

    @Implementation
    protected boolean enabled() {
        return enabled;
    }

    @Implementation
    protected boolean setEnabled(boolean enable) {
        // Always true, where the real one returns what the native track answers.
        enabled = enable;
        return true;
    }

    @Implementation
    protected MediaStreamTrack.State state() {
        // Real accessors throw IllegalStateException once the track is disposed; here they keep
        // answering, and the state turns ENDED.
        return disposed ? MediaStreamTrack.State.ENDED : MediaStreamTrack.State.LIVE;
    }

    @Implementation
    protected void dispose() {
        disposed = true;
    }

    @Implementation
    protected boolean isDisposed() {
        return disposed;
    }
}
