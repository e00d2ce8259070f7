/*
 * Process-wide entry point for network calls. init creates the single instance and asks
 * NetHandlerFactory for the INetHandler that does the work. sendRequest and download forward to
 * that handler and return its ICancel for the call. init must run before getInstance, which throws
 * otherwise, and repeat init calls keep the first handler.
 */
package com.midelia.base.http.interfaces;

import com.midelia.base.http.DownloadRequest;
import com.midelia.base.http.NetHandlerFactory;
import com.midelia.base.http.Request;

public class NetClient {

    public static void init() {
        if (netClient == null) {
            synchronized (NetClient.class) {
                if (netClient == null) {
                    netClient = new NetClient();
                    netClient.netHandler = NetHandlerFactory.createNetHandler();
                }
            }
        }

    }

    private static NetClient netClient;

    private INetHandler netHandler;

    public static NetClient getInstance() {
        // Fails fast with a message instead of returning null when init has not run.
        if (netClient == null) {
            throw new RuntimeException("You should call NetClient.init() to init NetClient.");
        }
        return netClient;
    }

    private NetClient() {
    }


    public INetHandler getNetHandler() {
        return netHandler;
    }

    public ICancel sendRequest(Request request) {
        return netHandler.sendRequest(request);
    }

    public ICancel download(DownloadRequest request) {
        return netHandler.download(request);
    }
}
