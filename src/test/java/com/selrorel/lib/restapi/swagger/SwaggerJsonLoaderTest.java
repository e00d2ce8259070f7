/*
 * Runs the Swagger generator from start to finish inside a throwaway directory. The shipped
 * templates are copied in and FreeMarkerHelper is loaded while user.dir points there. The sample
 * document is served through GenerateRestApi and the generator's main is called. The written
 * interface and VO are awaited and checked for one method and one field, then compiled with the
 * system Java compiler against the test classpath.
 */
package com.selrorel.lib.restapi.swagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

/**
 * The generator's main turns a Swagger document served on this machine into an API interface and a
 * VO with the shipped templates, and they compile. It works in a temporary working directory.
 */
public class SwaggerJsonLoaderTest {

    @Test
    public void aSwaggerDocumentBecomesAnApiAndAVoThatCompile() throws Exception {
        Path root = Files.createTempDirectory("generator");
        Path out = root.resolve("restapi/src/main/java/com/selrorel/lib/restapi");
        Path templates = new File("restapi/src/main/java/com/selrorel/lib/restapi/ftl").toPath();
        // Only the two templates this run needs are copied, into the ftl folder under the
        // temporary output path.
        Files.createDirectories(out.resolve("ftl"));
        Files.copy(templates.resolve("PropertyApi.ftl"), out.resolve("ftl/PropertyApi.ftl"));
        Files.copy(templates.resolve("Vo.ftl"), out.resolve("ftl/Vo.ftl"));
        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", root.toString());
        try {
            // Class.forName initialises the class, and that happens only while user.dir names the
            // temporary root; finally restores user.dir whatever happens.
            Class.forName("com.selrorel.lib.restapi.ftl.FreeMarkerHelper");
        } finally {
            System.setProperty("user.dir", userDir);
        }
        HttpServer server = GenerateRestApi.serveSample();
        System.setProperty(ApiConstant.KEY_MAPPING, GenerateRestApi.sampleMapping(server));
        try {
            SwaggerJsonLoader.main(new String[0]);
            File api = out.resolve("ParkinglotApi.java").toFile();
            File vo = out.resolve("vo/parkinglot/ParkingVo.java").toFile();
            // awaitWritten polls for up to 20 s until the file ends with a closing brace; the
            // expected text pins the annotation, the return type, the method name and both query
            // parameters together.
            assertTrue(GenerateRestApi.awaitWritten(api).contains("@GET(\"/api/finger/parking/listParking\")\n"
                    + "    Observable<DataListValue<ParkingVo>> listParkingFromParkingFinger("
                    + "@Query(\"projectId\") String projectId, @Query(\"page\") int page);"));
            assertTrue(GenerateRestApi.awaitWritten(vo).contains("protected List<String> owners;"));
            // -proc:none skips annotation processing, and the test classpath supplies the types
            // the generated files refer to; classes go under the temporary root.
            int status = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-encoding", "UTF-8",
                    "-cp", System.getProperty("java.class.path"), "-d", root.resolve("classes").toString(),
                    api.getPath(), vo.getPath());
            // A status of 0 means both files compiled without errors.
            assertEquals("generated code compiles", 0, status);
        } finally {
            // Cleared and stopped in finally, so the mapping property and the server do not
            // outlive a failed assertion.
            System.clearProperty(ApiConstant.KEY_MAPPING);
            server.stop(0);
        }
    }
}
