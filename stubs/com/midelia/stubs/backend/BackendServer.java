// Stands in for the app's backend (the servers behind com.selrorel.lib.restapi and
// com.midelia.base.http.o.SelrorelRetrofit), which can't be had: a small HTTP server kept in memory
// and started on a free port of 127.0.0.1. Each call answers in the envelopes of
// com.selrorel.lib.restapi.vo.core ({"success","code","desc","data"}) from what earlier calls stored.
package com.midelia.stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** The code of a successful answer (DataValue.SUCCESS). */
    public static final String SUCCESS = "200";
    /** The code of a refused request. */
    public static final String REFUSED = "400";
    /** The params key under which a call finds a raw (non-form) request body; see body(). */
    private static final String BODY = " body";

    /** One backend call: the form or query fields in, the envelope out. */
    public interface Call {
        Map<String, Object> answer(Map<String, String> params);
    }

    private final Gson mGson = new Gson();
    private final Map<String, Call> mCalls = new ConcurrentHashMap<>();
    private final HttpServer mServer;
    private final Accounts mAccounts = new Accounts(this);
    private final StartCalls mStartCalls = new StartCalls(this);
    private final AccountCalls mAccountCalls = new AccountCalls(this);
    private final Cameras mCameras = new Cameras(this);
    private final BridgeCalls mBridgeCalls = new BridgeCalls(this);
    private final SpeechCalls mSpeechCalls = new SpeechCalls(this);
    private final PushCalls mPushCalls = new PushCalls(this);
    private final SmartHomeCalls mSmartHome = new SmartHomeCalls(this);
    private final MorningCalls mMorningCalls = new MorningCalls(this);
    private final HealthCalls mHealthCalls = new HealthCalls(this);
    private final PayCalls mPayCalls = new PayCalls(this);
    public final ApplianceCalls appliances = new ApplianceCalls(this);
    private final LibCalls mLibCalls = new LibCalls(this);
    private final VideoCalls mVideoCalls = new VideoCalls(this);

    private BackendServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
    }

    /** Starts a server with an empty store on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.mServer.start();
        return server;
    }

    /** The base URL the app's URL setting takes, e.g. http://127.0.0.1:41234/. */
    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    public Accounts accounts() {
        return mAccounts;
    }

    public StartCalls startCalls() {
        return mStartCalls;
    }

    public AccountCalls accountCalls() {
        return mAccountCalls;
    }

    public SpeechCalls speechCalls() {
        return mSpeechCalls;
    }

    public PushCalls push() {
        return mPushCalls;
    }

    public Cameras cameras() {
        return mCameras;
    }

    public BridgeCalls bridgeCalls() {
        return mBridgeCalls;
    }

    public MorningCalls morningCalls() {
        return mMorningCalls;
    }

    public PayCalls payCalls() {
        return mPayCalls;
    }

    public LibCalls libCalls() {
        return mLibCalls;
    }

    /** Serves a file's bytes at path (e.g. an APK to download), for GET. */
    public void onFile(String path, byte[] body) {
        mServer.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** The raw body of a request that is not a form (e.g. an uploaded file). */
    public static byte[] body(Map<String, String> params) {
        return params.getOrDefault(BODY, "").getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Serves the call at path (e.g. /api/base/uc/unifyAuth) for GET and POST. */
    public void on(String path, Call call) {
        mCalls.put(path, call);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("success", true);
        value.put("code", SUCCESS);
        value.put("desc", "成功");
        value.put("data", data);
        return value;
    }

    public static Map<String, Object> refused(String desc) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("success", false);
        value.put("code", REFUSED);
        value.put("desc", desc);
        return value;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = mCalls.get(exchange.getRequestURI().getPath());
            if (call == null) {
                send(exchange, 404, "{\"success\":false,\"code\":\"404\",\"desc\":\"no such call\"}");
                return;
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            } else {
                params.put(BODY, new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1));
            }
            Map<String, Object> answer;
            synchronized (this) {
                answer = call.answer(params);
            }
            send(exchange, 200, mGson.toJson(answer));
        } catch (RuntimeException e) {
            send(exchange, 500, mGson.toJson(refused(String.valueOf(e))));
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String encoded) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
