// Stands in, under Robolectric, for the Android runtime's index of the classes in the app's dex files
// (dalvik.system.DexFile), which a JVM does not have. ARouter.init looks up its route tables
// (com.alibaba.android.arouter.routes.*, made at build time by arouter-compiler) through it; here
// they are listed from the class path instead. Registered in robolectric.properties.
package com.midelia.stubs.robolectric;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    /** The names of the route classes on the class path, as a dex file lists its classes. */
    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> places = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
            while (places.hasMoreElements()) {
                URL place = places.nextElement();
                if ("file".equals(place.getProtocol())) {
                    String[] files = new File(place.toURI()).list();
                    for (String file : files == null ? new String[0] : files) {
                        add(names, ROUTES + "/" + file);
                    }
                } else if ("jar".equals(place.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) place.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        add(names, entries.nextElement().getName());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(List<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class") && path.indexOf('/', ROUTES.length() + 1) < 0) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
