// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). MediaStream: its label and track lists, kept in Java.
package standin.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.VideoTrack;

@Implements(MediaStream.class)
public class ShadowMediaStream {
    @RealObject
    private MediaStream real;
    private String label;
    /** Received from the other side of a PeerConnection (not made by this app's factory). */
    boolean remote;

    static MediaStream create(String label, boolean remote) {
        MediaStream stream = new MediaStream(ShadowPeerConnectionFactory.HANDLE);
        ShadowMediaStream shadow = Shadow.extract(stream);
        shadow.label = label;
        shadow.remote = remote;
        return stream;
    }

    @Implementation
    protected boolean addTrack(AudioTrack track) {
        // Always adds and returns true, where the real one adds the track only when the native
        // stream accepts it.
        return real.audioTracks.add(track);
    }

    @Implementation
    protected boolean addTrack(VideoTrack track) {
        return real.videoTracks.add(track);
    }

    @Implementation
    protected boolean removeTrack(AudioTrack track) {
        return real.audioTracks.remove(track);
    }

    @Implementation
    protected boolean removeTrack(VideoTrack track) {
        return real.videoTracks.remove(track);
    }

    /** As the real one: the tracks are removed and disposed with the stream. */
    @Implementation
    protected void dispose() {
        while (!real.audioTracks.isEmpty()) real.audioTracks.remove(0).dispose();
        while (!real.videoTracks.isEmpty()) real.videoTracks.remove(0).dispose();
    }

    @Implementation
    protected String getId() {
        // The label given to create, where the real class asks the native stream.
        return label;
    }
}
