// Stand-in for org.linphone.core.Call (linphone-sdk-android 5.x), which no registry here serves.
// Not the real SDK: a call of the stand-in engine, moved through its states by the Core it belongs
// to (see stubs/linphone/README.md). No media flows.
package org.linphone.core

class Call internal constructor(
    val core: Core,
    val remoteAddress: Address,
    internal val isIncoming: Boolean
) {
    enum class State {
        Idle,
        IncomingReceived,
        OutgoingInit,
        OutgoingProgress,
        OutgoingRinging,
        Connected,
        StreamsRunning,
        Error,
        End,
        Released
    }

    @Volatile
    var state: State = State.Idle
        internal set

    /** Where the call's sound goes; null until the app chooses. */
    var outputAudioDevice: AudioDevice? = null
        private set

    internal val isEnded: Boolean
        get() = state == State.Error || state == State.End || state == State.Released

    /** Answers an incoming call that is ringing. */
    fun accept() {
        if (state != State.IncomingReceived) return
        core.changeCallState(this, State.Connected, "Connected")
        core.changeCallState(this, State.StreamsRunning, "Streams running")
    }

    /** Hangs up, or declines a call that has not been answered. */
    fun terminate() {
        if (isEnded) return
        core.changeCallState(this, State.End, "Call terminated")
        core.changeCallState(this, State.Released, "Call released")
    }

    /** Sends a DTMF tone to the remote side; only a running call carries it. */
    fun sendDtmf(dtmf: Char) {
        if (state != State.Connected && state != State.StreamsRunning) return
        core.dtmfSent(this, dtmf)
    }

    fun setOutputAudioDevice(audioDevice: AudioDevice) {
        // Only records the choice and routes no sound, unlike the SDK, which switches the call's
        // output to that device.
        outputAudioDevice = audioDevice
    }
}
