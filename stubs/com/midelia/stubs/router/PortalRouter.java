// Stands in for a community router's Wi-Fi portal (the pages the LianYa Wi-Fi screen talks to), on
// 127.0.0.1: /login.html shows the `sendin` form (challenge prefix, suffix, MAC, router address, login
// URL); a POST to /login with username and password = MD5(prefix + password + suffix) of a seeded
// account logs that user in (a refusal page carries its message in the form's seventh input);
// /mystatus.html answers `var mystatus = {"username":...};` for the logged-in user.
package com.midelia.stubs.router;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PortalRouter {
    private static final String MAC = "02:00:00:00:00:01";

    private final HttpServer mServer;
    private final Map<String, String> mAccounts = new HashMap<>();
    private final String mPrefix = UUID.randomUUID().toString().substring(0, 8);
    private final String mSuffix = UUID.randomUUID().toString().substring(0, 8);
    private volatile String mLoggedIn = "";

    private PortalRouter() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/login.html", ex -> answer(ex, loginPage("")));
        mServer.createContext("/login", this::login);
        mServer.createContext("/mystatus.html", ex -> answer(ex, "var mystatus = {\"username\":\"" + mLoggedIn + "\"};\n"));
        mServer.start();
    }

    public static PortalRouter start() throws IOException {
        return new PortalRouter();
    }

    /** The router address (host:port) the app stores as wifi_rip_values. */
    public String getAddress() {
        return "127.0.0.1:" + mServer.getAddress().getPort();
    }

    public synchronized void addAccount(String username, String password) {
        mAccounts.put(username, password);
    }

    /** The user the portal let in, "" before. */
    public String loggedIn() {
        return mLoggedIn;
    }

    public void stop() {
        mServer.stop(0);
    }

    private String loginPage(String error) {
        return "<html><body><form id=\"sendin\" method=\"post\">"
                + "<input name=\"prefix\" value=\"" + mPrefix + "\">"
                + "<input name=\"suffix\" value=\"" + mSuffix + "\">"
                + "<input name=\"mac\" value=\"" + MAC + "\">"
                + "<input name=\"rip\" value=\"" + getAddress() + "\">"
                + "<input name=\"address\" value=\"http://" + getAddress() + "/login\">"
                + "<input name=\"username\" value=\"\">"
                + "<input name=\"error\" value=\"" + error + "\">"
                + "</form></body></html>";
    }

    private synchronized void login(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String password = mAccounts.get(form.get("username"));
        if (password != null && md5(mPrefix + password + mSuffix).equals(form.get("password"))) {
            mLoggedIn = form.get("username");
            answer(ex, "<html><body>已登录</body></html>");
        } else {
            answer(ex, loginPage("用户名或密码错误"));
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
