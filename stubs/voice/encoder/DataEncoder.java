// Stand-in for the sound-wave pairing library's DataEncoder (voice.encoder), which no registry serves:
// turns a Wi-Fi name and password into the string of symbols a VoicePlayer plays as tones. Each is
// sent as its UTF-8 length and bytes in hex digits.
package voice.encoder;

import java.nio.charset.StandardCharsets;

public class DataEncoder {

    public static String encodeSSIDWiFi(String ssid, String password) {
        return encodeField(ssid) + encodeField(password);
    }

    private static String encodeField(String value) {
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder(String.format("%02x", bytes.length & 0xff));
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
