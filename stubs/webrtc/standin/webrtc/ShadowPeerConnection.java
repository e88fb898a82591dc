// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). PeerConnection (Plan B, legacy stats), with no network:
//  - createOffer/createAnswer write a session description as text (StandInSdp): one audio and one
//    video section, naming the streams added with addStream ("a=ssrc:N msid:<stream> <track>");
//  - set descriptions are kept; when the remote one arrives, the connection "gathers" one local
//    host candidate (Observer.onIceCandidate), hands every stream that description sends
//    (other than this side's own, which a media server may echo back) to Observer.onAddStream,
//    and turns CONNECTED; an empty or unreadable remote description fails as the real one does;
//  - getStats(StatsObserver, track) answers legacy reports with the track's audio level
//    (audioInputLevel for this side's tracks, audioOutputLevel for received ones), which a test
//    sets through setAudioLevel (0 unless set: nobody speaks).
// As in the real engine, the observers are called on a signaling thread, not the caller's.
package standin.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.VideoTrack;

@Implements(PeerConnection.class)
public class ShadowPeerConnection {
    /**
     * One signaling thread serves every connection of every factory, where each real factory runs
     * its own.
     */
    private static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "webrtc-stand-in-signaling");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, Integer> AUDIO_LEVELS = new ConcurrentHashMap<>();

    /**
     * Stored but never read: ICE servers and the other settings change nothing here, unlike the
     * real connection.
     */
    PeerConnection.RTCConfiguration configuration;
    PeerConnection.Observer observer;
    // the descriptions and remote streams change on the signaling thread only
    private final List<MediaStream> localStreams = new CopyOnWriteArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new ConcurrentHashMap<>();
    private final List<IceCandidate> remoteCandidates = new CopyOnWriteArrayList<>();
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private volatile PeerConnection.IceConnectionState iceConnectionState = PeerConnection.IceConnectionState.NEW;
    private boolean gathered;
    private volatile boolean closed;

    /** The level (0 to 32767, as the legacy stats report it) of the audio track with this id. */
    public static void setAudioLevel(String trackId, int level) {
        AUDIO_LEVELS.put(trackId, level);
    }

    @Resetter
    public static void reset() {
        AUDIO_LEVELS.clear();
    }

    private void signaling(Runnable task) {
        SIGNALING.execute(() -> {
            if (!closed) task.run();
        });
    }

    @Implementation
    protected boolean addStream(MediaStream stream) {
        // Always true, even for a stream already added, where the real one returns false when the
        // native connection refuses it.
        localStreams.add(stream);
        return true;
    }

    @Implementation
    protected void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
            StandInSdp.write(localStreams, wants(constraints, "OfferToReceiveAudio"), wants(constraints, "OfferToReceiveVideo")))));
    }

    @Implementation
    protected void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                StandInSdp.write(localStreams, true, true)));
        });
    }

    @Implementation
    protected void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        // Always succeeds with any description, where the real one fails on a description that
        // doesn't suit the signaling state.
        signaling(() -> {
            localDescription = description;
            sdpObserver.onSetSuccess();
        });
    }

    @Implementation
    protected void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        signaling(() -> {
            List<StandInSdp.Sent> sent = StandInSdp.read(description.description);
            if (sent == null) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription. Expect line: v=");
                return;
            }
            remoteDescription = description;
            for (StandInSdp.Sent stream : sent) {
                if (isLocal(stream.label) || remoteStreams.containsKey(stream.label)) continue;
                MediaStream mediaStream = ShadowMediaStream.create(stream.label, true);
                if (stream.audioTrack != null) {
                    mediaStream.addTrack(ShadowMediaStreamTrack.init(new AudioTrack(ShadowPeerConnectionFactory.HANDLE),
                        stream.audioTrack, MediaStreamTrack.AUDIO_TRACK_KIND, true));
                }
                if (stream.videoTrack != null) {
                    mediaStream.addTrack(ShadowMediaStreamTrack.init(new VideoTrack(ShadowPeerConnectionFactory.HANDLE),
                        stream.videoTrack, MediaStreamTrack.VIDEO_TRACK_KIND, true));
                }
                remoteStreams.put(stream.label, mediaStream);
                observer.onAddStream(mediaStream);
            }
            sdpObserver.onSetSuccess();
            connect();
        });
    }

    /** Once both descriptions are set: one host candidate, then CONNECTED. */
    private void connect() {
        if (gathered || localDescription == null) return;
        gathered = true;
        observer.onIceGatheringChange(PeerConnection.IceGatheringState.GATHERING);
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        observer.onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
        iceConnectionState = PeerConnection.IceConnectionState.CONNECTED;
        observer.onIceConnectionChange(iceConnectionState);
    }

    @Implementation
    protected boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null) return false;
        // The candidate is only kept; the real connection hands it to ICE.
        remoteCandidates.add(candidate);
        return true;
    }

    @Implementation
    protected boolean getStats(StatsObserver statsObserver, MediaStreamTrack track) {
        // Always true, and the reports cover only audio tracks with three values, where real
        // legacy stats also report video, candidate pairs and transports.
        signaling(() -> statsObserver.onComplete(stats(track)));
        return true;
    }

    private StatsReport[] stats(MediaStreamTrack only) {
        List<StatsReport> reports = new ArrayList<>();
        List<MediaStream> streams = new ArrayList<>(localStreams);
        streams.addAll(remoteStreams.values());
        for (MediaStream stream : streams) {
            for (AudioTrack track : stream.audioTracks) {
                if (only != null && only != track) continue;
                ShadowMediaStreamTrack shadow = Shadow.extract(track);
                String level = String.valueOf(AUDIO_LEVELS.getOrDefault(track.id(), 0));
                reports.add(new StatsReport("ssrc_" + track.id() + (shadow.remote ? "_recv" : "_send"), "ssrc",
                    System.currentTimeMillis(), new StatsReport.Value[] {
                        new StatsReport.Value(shadow.remote ? "audioOutputLevel" : "audioInputLevel", level),
                        new StatsReport.Value("googTrackId", track.id()),
                        new StatsReport.Value("mediaType", "audio")}));
            }
        }
        return reports.toArray(new StatsReport[0]);
    }

    private boolean isLocal(String label) {
        for (MediaStream stream : localStreams) {
            if (label.equals(stream.getId())) return true;
        }
        return false;
    }

    private static boolean wants(MediaConstraints constraints, String key) {
        if (constraints != null) {
            // Only mandatory constraints are read; the real connection also honours these keys
            // among the optional ones.
            for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
                if (pair.getKey().equals(key)) return Boolean.parseBoolean(pair.getValue());
            }
        }
        return false;
    }

    @Implementation
    protected SessionDescription getLocalDescription() {
        return localDescription;
    }

    @Implementation
    protected SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    @Implementation
    protected PeerConnection.IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    /** The candidates the other side sent (added after the remote description). */
    public List<IceCandidate> remoteCandidates() {
        return new ArrayList<>(remoteCandidates);
    }

    @Implementation
    protected void close() {
        closed = true;
        iceConnectionState = PeerConnection.IceConnectionState.CLOSED;
    }

    @Implementation
    protected void dispose() {
        // as the real one: this side's streams are disposed with the connection, and so are the received ones
        close();
        for (MediaStream stream : localStreams) stream.dispose();
        localStreams.clear();
        for (MediaStream stream : remoteStreams.values()) stream.dispose();
        remoteStreams.clear();
    }
}
