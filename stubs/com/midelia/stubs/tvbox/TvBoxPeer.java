// Stands in for the family's TV box on the LAN, as UdpHelper/IntranetControlHelper talk to it:
// it listens on the box port (setting zhwy.udp.boxPort) of 127.0.0.1, answers the search "qip" with
// {"udpType":"rip","data":{"familyId":...}} to the client port (setting zhwy.udp.clientPort) of the
// sender, and answers each command ("cmd..." or "scene:...") with {"udpType":"usbs","usbStatus":"0"}
// or, when the command text is empty, {"udpType":"ecmd"}. The commands it got, and the remote's key
// commands ("o=input keyevent N#", not answered), are kept in order.
package com.midelia.stubs.tvbox;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TvBoxPeer extends Thread {

    private final DatagramSocket mSocket;
    private final String mFamilyId;
    private final int mClientPort;
    private final List<String> mCommands = new CopyOnWriteArrayList<>();

    public TvBoxPeer(String familyId, int boxPort, int clientPort) throws IOException {
        mFamilyId = familyId;
        mClientPort = clientPort;
        mSocket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), boxPort));
        setDaemon(true);
    }

    public List<String> commands() {
        return mCommands;
    }

    public void close() {
        mSocket.close();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        while (!mSocket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buffer, buffer.length);
                mSocket.receive(in);
                String message = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                String answer;
                if (message.equals("qip")) {
                    answer = "{\"udpType\":\"rip\",\"data\":{\"familyId\":\"" + mFamilyId + "\"}}";
                } else if (message.startsWith("cmd") || message.startsWith("scene")) {
                    mCommands.add(message);
                    boolean empty = message.startsWith("cmd_") || message.startsWith("scene_");
                    answer = empty ? "{\"udpType\":\"ecmd\"}" : "{\"udpType\":\"usbs\",\"usbStatus\":\"0\"}";
                } else {
                    if (message.startsWith("o=")) {
                        mCommands.add(message);
                    }
                    continue;
                }
                byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                mSocket.send(new DatagramPacket(out, out.length, in.getAddress(), mClientPort));
            } catch (IOException e) {
                // closed
            }
        }
    }
}
