/*
 * Stands in for the app's own server (stubs/server), which can't be had: a small HTTP server that
 * answers the endpoints the app calls, doing the work on state it keeps, seeded from
 * stubs/server/seed.json. The app reaches it through its base URL setting
 * (http://127.0.0.1:<port>/projects/) and, for the absolute hosts its code names, through the JVM
 * HTTP proxy setting (http.proxyHost / http.proxyPort pointing here).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.time.ZoneId;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppServer {
    public static final String BASE = "/projects/chejinjing/";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final int PAGE = 20;
    /** DES flags as EasyHttp counts them: tens digit decrypts the request, units digit encrypts the answer. */
    static final int PLAIN = 0, DES_ANSWER = 1, DES_REQUEST = 10, DES_BOTH = 11;

    final JSONObject seed;
    final Path staticRoot;
    final byte[] desKey;
    final byte[] desIv;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Accounts accounts;
    public final Cameras cameras;
    public final Routes routes;
    public final Orders orders;
    public final Catalog catalog;
    HttpServer http;
    ExecutorService executor;

    /** Answers for the app: the data of the envelope, or a refusal with its code. */
    interface Handler {
        Object answer(Call call) throws Refused;
    }

    record Endpoint(int des, boolean enveloped, Handler handler) {
    }

    /** One request: its parameters (query and JSON body together) and the envelope fields to send. */
    public static class Call {
        final JSONObject params = new JSONObject();
        final String appVersion;
        final String host;
        String msg;
        long millis = System.currentTimeMillis();

        Call(String appVersion, String host) {
            this.appVersion = appVersion;
            this.host = host;
        }

        String text(String key) {
            String value = params.getString(key);
            return value == null || value.isEmpty() ? null : value;
        }

        int integer(String key) {
            return params.getIntValue(key);
        }

        long number(String key) {
            return params.getLongValue(key);
        }

        /** The app's version code: the request's own parameter, else the AppVersion header. */
        int version() {
            String version = text("version") != null ? text("version") : text("v");
            return Integer.parseInt(version != null ? version : appVersion != null ? appVersion : "0");
        }

        /** Turns a path of this server's own files into an address the app can load. */
        String address(String path) {
            return path == null || path.startsWith("http") ? path : "http://" + host + "/projects/" + path;
        }
    }

    public static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("cjj.server.port", 8765);
        AppServer server = start(port);
        System.out.println("Server stand-in answering at " + server.baseUrl());
    }

    /** Starts a server on the port (0 picks a free one), seeded from the file in cjj.server.seed. */
    public static AppServer start(int port) throws IOException {
        Path seedFile = Paths.get(System.getProperty("cjj.server.seed", "stubs/server/seed.json"));
        AppServer server = new AppServer(JSON.parseObject(Files.readString(seedFile)), seedFile.toAbsolutePath().getParent());
        server.listen(port);
        return server;
    }

    AppServer(JSONObject seed, Path seedDir) throws IOException {
        this.seed = seed;
        this.staticRoot = seedDir.resolve("static").toAbsolutePath().normalize();
        desKey = setting("CJJ_DES_KEY", 24);
        desIv = setting("CJJ_DES_IV", 8);
        accounts = new Accounts(this);
        cameras = new Cameras(this);
        routes = new Routes(this);
        orders = new Orders(this);
        catalog = new Catalog(this);
    }

    static byte[] setting(String name, int length) {
        String value = System.getenv(name);
        if (value == null || value.getBytes().length != length) {
            throw new IllegalStateException(name + " must hold " + length + " bytes (the settings native-lib gives the app)");
        }
        return value.getBytes();
    }

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "server-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's setting hands to EasyHttp.setBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/projects/";
    }

    /** Registers an endpoint under chejinjing/, or under its full path when the name starts with "/". */
    void on(String name, int des, Handler handler) {
        endpoints.put(name.startsWith("/") ? name : BASE + name, new Endpoint(des, true, handler));
    }

    void onRaw(String path, Handler handler) {
        endpoints.put(path, new Endpoint(PLAIN, false, handler));
    }

    void handle(HttpExchange exchange) throws IOException {
        // A proxied request carries an absolute URI; its path picks the endpoint all the same.
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            serveFile(exchange, path);
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        Call call = new Call(exchange.getRequestHeaders().getFirst("AppVersion"), host);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int cut = pair.indexOf('=');
                if (cut > 0) {
                    call.params.put(URLDecoder.decode(pair.substring(0, cut), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(cut + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String text;
        synchronized (this) {
            int code = 0;
            Object data = null;
            try {
                if (!body.isBlank()) {
                    String json = endpoint.des() / 10 == 1 ? decrypt(body) : body;
                    if (json == null) {
                        throw new Refused(-3, "请求无法解密");
                    }
                    if (JSON.parse(json) instanceof JSONObject object) {
                        call.params.putAll(object);
                    }
                }
                data = endpoint.handler().answer(call);
            } catch (Refused refused) {
                code = refused.code;
                call.msg = refused.getMessage();
            } catch (RuntimeException e) {
                // Unreadable parameters (JSON, numbers, missing keys) are refused like the app's bad requests.
                code = -2;
                call.msg = "请求格式错误: " + e;
            }
            if (endpoint.enveloped()) {
                JSONObject envelope = new JSONObject(true);
                envelope.put("code", code);
                envelope.put("msg", call.msg);
                envelope.put("millis", call.millis);
                envelope.put("data", data);
                text = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
            } else {
                text = JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
            }
        }
        if (endpoint.des() % 10 == 1) {
            text = encrypt(text);
        }
        send(exchange, 200, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Other paths are this server's files (download page, camera and ad images) under stubs/server/static. */
    void serveFile(HttpExchange exchange, String path) throws IOException {
        Path file = staticRoot.resolve(path.substring(1)).normalize();
        if (file.startsWith(staticRoot) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(desKey, "DESede"), new IvParameterSpec(desIv));
        return cipher;
    }

    String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like the app's SecurityUtil: standard Base64, else the URL-safe alphabet; null when it can't be read. */
    String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(text.trim());
            } catch (IllegalArgumentException e) {
                bytes = Base64.getUrlDecoder().decode(text.trim());
            }
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Opens a secret the app builds as enc(a + "_" + b) and gives {a, b}. */
    String[] openSecret(String secret) throws Refused {
        String plain = decrypt(secret);
        int cut = plain == null ? -1 : plain.lastIndexOf('_');
        if (cut < 0) {
            throw new Refused(-7, "校验失败");
        }
        return new String[]{plain.substring(0, cut), plain.substring(cut + 1)};
    }

    boolean isAdmin(String userId) {
        return seed.getJSONArray("admins").contains(userId);
    }

    /** Admin calls carry secret = enc(adminUserId + "_" + millis), made in the last ten minutes. */
    void checkAdmin(String userId, String secret) throws Refused {
        String[] parts = openSecret(secret);
        if (!isAdmin(userId) || !parts[0].equals(userId)
                || Math.abs(System.currentTimeMillis() - Long.parseLong(parts[1])) > 10 * 60 * 1000L) {
            throw new Refused(-7, "没有管理权限");
        }
    }

    /** Some admin calls carry encryptUserId = enc(adminUserId) instead. */
    void checkAdminId(String userId, String encryptUserId) throws Refused {
        if (!isAdmin(userId) || !userId.equals(decrypt(encryptUserId))) {
            throw new Refused(-7, "没有管理权限");
        }
    }
}
