package com.selrorel.lib.restapi.swagger;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The generator's run (README): `mvn -B -q test -Dtest=GenerateRestApi`. Serves the sample Swagger
 * document (src/test/resources/swagger/parkinglot.json) on 127.0.0.1 as the "Parkinglot" module,
 * unless -Dzhwy.swagger.mapping names other documents, runs SwaggerJsonLoader.main and prints what
 * it wrote under restapi/ of the working directory. Surefire runs it only when asked by name.
 */
public class GenerateRestApi {

    /** Serves the sample document at &lt;server&gt;/v2/api-docs on a free port of 127.0.0.1. */
    static HttpServer serveSample() throws Exception {
        byte[] document;
        try (InputStream in = GenerateRestApi.class.getResourceAsStream("/swagger/parkinglot.json")) {
            document = new byte[in.available()];
            new java.io.DataInputStream(in).readFully(document);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v2/api-docs", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, document.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(document);
            }
        });
        server.start();
        return server;
    }

    static String sampleMapping(HttpServer server) {
        return "Parkinglot=http://127.0.0.1:" + server.getAddress().getPort() + "/v2/api-docs";
    }

    /** The generator works on OkHttp's thread: waits until the file is written to its last brace. */
    static String awaitWritten(File file) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (file.isFile()) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                if (text.trim().endsWith("}")) {
                    return text;
                }
            }
        }
        throw new AssertionError("not written: " + file);
    }

    @Test
    public void generate() throws Exception {
        HttpServer server = null;
        if (System.getProperty(ApiConstant.KEY_MAPPING) == null) {
            server = serveSample();
            System.setProperty(ApiConstant.KEY_MAPPING, sampleMapping(server));
        }
        SwaggerJsonLoader.main(new String[0]);
        File out = new File(System.getProperty("user.dir"), "restapi/src/main/java/com/selrorel/lib/restapi");
        for (String module : ApiConstant.API_MAPPING.keySet()) {
            File api = new File(out, module + "Api.java");
            System.out.println("=== " + api + "\n" + awaitWritten(api));
            File[] vos = new File(out, "vo/" + module.toLowerCase()).listFiles();
            for (File vo : vos == null ? new File[0] : vos) {
                System.out.println("=== " + vo + "\n" + awaitWritten(vo));
            }
        }
        if (server != null) {
            server.stop(0);
        }
    }
}
