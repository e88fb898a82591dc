// Test-only stand-in for the WebRTC media engine (io.github.webrtc-sdk:android, package org.webrtc) under
// Robolectric: its native library (libjingle_peerconnection_so) can't load on the JVM, so these
// Robolectric shadows take the engine's part for the members the app calls. Not the real engine:
// no media is captured, encoded or sent. See stubs/webrtc/README.md.
//
// PeerConnectionFactory: initialize and the factory's creations without the native library. Each
// object it makes is the library's own Java class, holding a stand-in native handle (1) that only
// the shadows of this folder ever see.
package standin.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

@Implements(PeerConnectionFactory.class)
public class ShadowPeerConnectionFactory {
    /** The stand-in native handle of every object made here (the real constructors refuse 0). */
    static final long HANDLE = 1L;

    /** Like the loaded native library: once per process, never undone. */
    private static volatile boolean initialized;

    @Implementation
    protected static void initialize(PeerConnectionFactory.InitializationOptions options) {
        // Options are ignored and nothing is loaded, where the real initialize loads the native
        // library.
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }

    /** The real constructor checks that the native library is loaded. */
    @Implementation
    protected void __constructor__(long nativeFactory) {
    }

    @Implementation
    protected PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        PeerConnection connection = ReflectionHelpers.callConstructor(PeerConnection.class, ClassParameter.from(long.class, HANDLE));
        ShadowPeerConnection shadow = Shadow.extract(connection);
        shadow.configuration = configuration;
        shadow.observer = observer;
        return connection;
    }

    @Implementation
    protected MediaStream createLocalMediaStream(String label) {
        return ShadowMediaStream.create(label, false);
    }

    @Implementation
    protected VideoSource createVideoSource(boolean isScreencast) {
        // isScreencast is ignored; the real factory passes it to the native source.
        return new VideoSource(HANDLE);
    }

    @Implementation
    protected VideoTrack createVideoTrack(String id, VideoSource source) {
        return ShadowVideoTrack.local(
            ShadowMediaStreamTrack.init(new VideoTrack(HANDLE), id, MediaStreamTrack.VIDEO_TRACK_KIND, false), source);
    }

    @Implementation
    protected AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(HANDLE);
    }

    @Implementation
    protected AudioTrack createAudioTrack(String id, AudioSource source) {
        return ShadowMediaStreamTrack.init(new AudioTrack(HANDLE), id, MediaStreamTrack.AUDIO_TRACK_KIND, false);
    }

    @Implementation
    protected void dispose() {
    }
}
