// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). VideoTrack: its sinks, and whether frames reach them. No image is
// ever made; frames "arrive" on a track received from the other side (the real engine renders even
// a disabled remote track, as black frames) and on a local track while the camera of its source
// captures (StandInCameraCapturer), and then a renderer bound to the track shows its first frame.
package standin.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

@Implements(VideoTrack.class)
public class ShadowVideoTrack extends ShadowMediaStreamTrack {
    /** The local tracks, by the frame input (capturer observer) of their source. */
    private static final Map<ShadowVideoTrack, CapturerObserver> LOCAL_TRACKS = Collections.synchronizedMap(new WeakHashMap<>());
    /** The frame inputs whose camera captures. */
    private static final Map<CapturerObserver, Boolean> CAPTURING = Collections.synchronizedMap(new WeakHashMap<>());
    private final List<VideoSink> sinks = new ArrayList<>();

    static VideoTrack local(VideoTrack track, VideoSource source) {
        ShadowVideoTrack shadow = Shadow.extract(track);
        LOCAL_TRACKS.put(shadow, source.getCapturerObserver());
        return track;
    }

    /** A camera starts or stops capturing into a source: its tracks' renderers hear of it. */
    static void capturing(CapturerObserver input, boolean capturing) {
        CAPTURING.put(input, capturing);
        List<ShadowVideoTrack> tracks = new ArrayList<>();
        synchronized (LOCAL_TRACKS) {
            for (Map.Entry<ShadowVideoTrack, CapturerObserver> entry : LOCAL_TRACKS.entrySet()) {
                if (entry.getValue() == input) tracks.add(entry.getKey());
            }
        }
        for (ShadowVideoTrack track : tracks) track.framesChanged();
    }

    private void framesChanged() {
        for (VideoSink sink : new ArrayList<>(sinks)) {
            if (sink instanceof SurfaceViewRenderer) {
                ShadowSurfaceViewRenderer renderer = Shadow.extract(sink);
                renderer.bind(this);
            }
        }
    }

    @Implementation
    protected void addSink(VideoSink sink) {
        if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        if (sinks.contains(sink)) return;
        // No sink ever gets onFrame here; only a SurfaceViewRenderer hears that frames come, where
        // the real track passes each frame to every sink.
        sinks.add(sink);
        if (sink instanceof SurfaceViewRenderer) {
            ShadowSurfaceViewRenderer renderer = Shadow.extract(sink);
            renderer.bind(this);
        }
    }

    @Implementation
    protected void removeSink(VideoSink sink) {
        if (sinks.remove(sink) && sink instanceof SurfaceViewRenderer) {
            ShadowSurfaceViewRenderer renderer = Shadow.extract(sink);
            renderer.unbind(this);
        }
    }

    @Implementation
    @Override
    protected void dispose() {
        for (VideoSink sink : new ArrayList<>(sinks)) removeSink(sink);
        super.dispose();
    }

    boolean bringsFrames() {
        if (isDisposed()) return false;
        if (remote) return true;
        CapturerObserver input = LOCAL_TRACKS.get(this);
        return input != null && Boolean.TRUE.equals(CAPTURING.get(input));
    }
}
