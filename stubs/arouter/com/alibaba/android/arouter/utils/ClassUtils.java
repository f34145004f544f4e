/*
 * Stand-in for arouter-api's ClassUtils (arouter-api 1.5.2 is served, but its ClassUtils reads the
 * class names out of the APK's dex files, which a JVM host such as Robolectric doesn't have).
 * LogisticsCenter.init asks it for the generated route classes (ARouter$$Root$$..., of the app and
 * of arouter-api itself); this one lists a package's classes from the class loader's directories
 * and jars.
 */
package com.alibaba.android.arouter.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassUtils {

    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String packagePath = packageName.replace('.', '/') + '/';
        Enumeration<URL> urls = ClassUtils.class.getClassLoader().getResources(packagePath);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                for (File file : files == null ? new File[0] : files) {
                    addClassName(classNames, packagePath + file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(packagePath) && name.indexOf('/', packagePath.length()) < 0) {
                        addClassName(classNames, name);
                    }
                }
            }
        }
        return classNames;
    }

    private static void addClassName(Set<String> classNames, String path) {
        if (path.endsWith(".class")) {
            classNames.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
