// Stand-in for the sound-wave pairing library's VoicePlayerListener (voice.encoder), which no registry
// serves: told when a VoicePlayer starts and ends playing a code, on the main thread.
package voice.encoder;

public interface VoicePlayerListener {

    void onPlayStart(VoicePlayer player);

    void onPlayEnd(VoicePlayer player);
}
