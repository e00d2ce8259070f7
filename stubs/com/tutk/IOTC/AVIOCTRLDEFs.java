// Stand-in for the TUTK IOTC SDK's AVIOCTRLDEFs, which no registry serves: the IO control request
// bodies the app sends (a little-endian channel number and reserved bytes).
package com.tutk.IOTC;

public class AVIOCTRLDEFs {

    public static class SMsgAVIoctrlGetSupportStreamReq {
        public static byte[] parseContent() {
            return new byte[4];
        }
    }

    public static class SMsgAVIoctrlDeviceInfoReq {
        public static byte[] parseContent() {
            return new byte[4];
        }
    }

    public static class SMsgAVIoctrlGetAudioOutFormatReq {
        public static byte[] parseContent() {
            return new byte[8];
        }
    }
}
