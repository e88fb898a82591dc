// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). The session descriptions of ShadowPeerConnection, as SDP text in the
// Plan B form: an audio and a video section, each with its direction and one
// "a=ssrc:N msid:<stream label> <track id>" line per sent track. Only what the stand-in reads back
// is meaningful; no codec is negotiated.
package standin.webrtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;

/**
 * Builds descriptions from one shared, ever-increasing counter that supplies both the origin
 * session id and every SSRC, and reads them back only from the "a=ssrc:... msid:" lines of
 * sections that are neither recvonly nor inactive. Unlike the descriptions the real library
 * produces, these carry no ICE credentials, candidates or DTLS fingerprint.
 */
final class StandInSdp {
    private static final AtomicLong SSRC = new AtomicLong(1000);

    /** A stream that a description sends, with its audio and video track ids (null: none). */
    static final class Sent {
        final String label;
        String audioTrack;
        String videoTrack;

        Sent(String label) {
            this.label = label;
        }
    }

    private StandInSdp() {
    }

    static String write(List<MediaStream> streams, boolean receiveAudio, boolean receiveVideo) {
        StringBuilder sdp = new StringBuilder()
            .append("v=0\r\n")
            .append("o=- ").append(SSRC.incrementAndGet()).append(" 2 IN IP4 127.0.0.1\r\n")
            .append("s=-\r\nt=0 0\r\na=group:BUNDLE 0 1\r\na=msid-semantic: WMS");
        for (MediaStream stream : streams) sdp.append(' ').append(stream.getId());
        sdp.append("\r\n");
        section(sdp, "audio", "0", "a=rtpmap:111 opus/48000/2", streams, receiveAudio);
        section(sdp, "video", "1", "a=rtpmap:96 VP8/90000", streams, receiveVideo);
        return sdp.toString();
    }

    private static void section(StringBuilder sdp, String kind, String mid, String rtpmap, List<MediaStream> streams, boolean receive) {
        StringBuilder ssrcs = new StringBuilder();
        for (MediaStream stream : streams) {
            List<? extends MediaStreamTrack> tracks = kind.equals("audio") ? stream.audioTracks : stream.videoTracks;
            for (MediaStreamTrack track : tracks) {
                ssrcs.append("a=ssrc:").append(SSRC.incrementAndGet()).append(" msid:")
                    .append(stream.getId()).append(' ').append(track.id()).append("\r\n");
            }
        }
        boolean send = ssrcs.length() > 0;
        String direction = send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
        sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(kind.equals("audio") ? "111" : "96").append("\r\n")
            .append("c=IN IP4 0.0.0.0\r\n")
            .append("a=mid:").append(mid).append("\r\n")
            .append("a=").append(direction).append("\r\n")
            .append(rtpmap).append("\r\n")
            .append(ssrcs);
    }

    /** The streams the description sends, in order; null when the text is no session description. */
    static List<Sent> read(String sdp) {
        if (sdp == null || !sdp.trim().startsWith("v=0")) return null;
        Map<String, Sent> sent = new LinkedHashMap<>();
        String kind = null;
        boolean sending = true;
        List<String[]> sectionTracks = new ArrayList<>();
        for (String line : (sdp.trim() + "\r\nm=end").split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("m=")) {
                if (kind != null && sending) {
                    for (String[] track : sectionTracks) {
                        Sent stream = sent.computeIfAbsent(track[0], Sent::new);
                        if (kind.equals("audio")) stream.audioTrack = track[1];
                        if (kind.equals("video")) stream.videoTrack = track[1];
                    }
                }
                kind = line.substring(2).split(" ")[0];
                sending = true;
                sectionTracks.clear();
            } else if (line.equals("a=recvonly") || line.equals("a=inactive")) {
                sending = false;
            } else if (line.startsWith("a=ssrc:") && line.contains(" msid:")) {
                String[] msid = line.substring(line.indexOf(" msid:") + 6).trim().split("\\s+");
                if (msid.length == 2) sectionTracks.add(msid);
            }
        }
        return new ArrayList<>(sent.values());
    }
}
