// Stands in for a TV box's adb daemon, the end of stubs/adb/adb (the adb stand-in): it takes TCP
// connections on port 5555 of the address a run gives it (any 127.x.y.z of this machine), and keeps
// the key codes of the shell lines "input keyevent N" it is sent, in order.
package com.midelia.stubs.tvbox;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdbBoxPeer extends Thread {

    private static final String KEY_EVENT = "input keyevent ";

    private final ServerSocket mServer;
    private final List<Integer> mKeys = new CopyOnWriteArrayList<>();

    public AdbBoxPeer(String address) throws IOException {
        mServer = new ServerSocket(5555, 4, InetAddress.getByName(address));
        setDaemon(true);
    }

    public List<Integer> keyEvents() {
        return mKeys;
    }

    public void close() throws IOException {
        mServer.close();
    }

    @Override
    public void run() {
        while (!mServer.isClosed()) {
            try {
                Socket client = mServer.accept();
                Thread session = new Thread(() -> serve(client));
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null && !line.equals("exit")) {
                if (line.startsWith(KEY_EVENT)) {
                    mKeys.add(Integer.parseInt(line.substring(KEY_EVENT.length()).trim()));
                }
            }
        } catch (IOException | NumberFormatException e) {
            // session ended
        }
    }
}
