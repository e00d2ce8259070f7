package com.midelia.stubs.backend;

import com.midelia.zhwy.service.ApiService;

import java.io.IOException;

/**
 * One backend replacement for the whole test run, with the app's URL setting pointed at it.
 * SelrorelFactory keeps the APIs it built for the rest of the run, so all tests share this server.
 */
public final class TestBackend {
    private static BackendServer sServer;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (sServer == null) {
            try {
                sServer = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ApiService.KEY_API_URL, sServer.getUrl());
        }
        return sServer;
    }
}
