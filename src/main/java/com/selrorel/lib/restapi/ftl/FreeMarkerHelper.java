/*
 * Generates Java source files from FreeMarker templates. init points the template loader at the
 * package's source directory. The two process methods then fill a template with a module name plus
 * either method descriptions or one bean description, and write the result as a .java file under
 * that directory. init must run before either process method.
 */
package com.selrorel.lib.restapi.ftl;

import com.selrorel.lib.restapi.vo.core.MethodInfo;
import com.selrorel.lib.restapi.vo.core.VoInfo;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeMarkerHelper {

    private Configuration cfg;

    /**
     * Built from the working directory, so a working directory W gives
     * W/restapi/src/main/java/com/selrorel/lib/restapi/. It serves as both the template root and
     * the output root.
     */
    private static final String path = System.getProperty("user.dir")
            + "/restapi/src/main/java/com/selrorel/lib/restapi/";

    public void init() throws Exception {
        cfg = new Configuration();
        cfg.setDirectoryForTemplateLoading(new File(path));
    }

    /**
     * A module named Parkinglot writes ParkinglotApi.java, replacing any existing file, while the
     * template receives the name as parkinglot.
     */
    public void processMethod(String moduleName, List<MethodInfo> list) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleName", moduleName.toLowerCase());
        map.put("methods", list);
        Template template = cfg.getTemplate("ftl/PropertyApi.ftl");
        File file = new File(path + moduleName + "Api.java");
        try (BufferedWriter out = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(file)))) {
            template.process(map, out);
        }
    }

    public void processVo(String moduleName, VoInfo vo) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleName", moduleName.toLowerCase());
        map.put("bean", vo);
        Template template = cfg.getTemplate("ftl/Vo.ftl");
        // Creates vo/<lowercased module> on first use, so opening the output file below does not
        // fail on a missing directory.
        File file = new File(path + "vo/" + moduleName.toLowerCase());
        if (!file.exists()) {
            file.mkdirs();
        }
        try (BufferedWriter out =
                new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file.getPath() + "/" +
                        vo.getName() + ".java")))) {
            template.process(map, out);
        }
    }

}
