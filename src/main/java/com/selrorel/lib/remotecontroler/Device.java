package com.selrorel.lib.remotecontroler;

/**
 * A TV box the remote can reach over adb: its LAN address and the name it shows under.
 */
public class Device {

    private final String ip;
    private final String hostName;

    public Device(String ip, String hostName) {
        this.ip = ip;
        this.hostName = hostName;
    }

    public String getIp() {
        return ip;
    }

    public String getHostName() {
        return hostName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Device)) {
            return false;
        }
        Device other = (Device) o;
        return String.valueOf(ip).equals(String.valueOf(other.ip))
                && String.valueOf(hostName).equals(String.valueOf(other.hostName));
    }

    @Override
    public int hashCode() {
        return String.valueOf(ip).hashCode();
    }
}
