// Stand-in for MediaTek's Elian smart-connection library (com.mediatek.elian), which no registry serves
// and whose native part cannot be had: it broadcasts the Wi-Fi name and password for a camera to pick
// up. Nothing native is loaded and nothing goes on the air; a run's camera reads what is being
// broadcast with ElianNative.heardCredentials().
package com.mediatek.elian;

public class ElianNative {

    private static volatile String[] sBroadcast;

    /** The Wi-Fi name and password being broadcast, or null while none is. */
    public static String[] heardCredentials() {
        return sBroadcast;
    }

    public static boolean LoadLib() {
        return true;
    }

    public int InitSmartConnection(String target, int sendV1, int sendV4) {
        return 0;
    }

    public int StartSmartConnection(String ssid, String password, String custom) {
        sBroadcast = new String[]{ssid, password};
        return 0;
    }

    public int StopSmartConnection() {
        sBroadcast = null;
        return 0;
    }
}
