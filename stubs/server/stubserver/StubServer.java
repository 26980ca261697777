// Stands in for the app's server (Constant.URL): a small working replacement on 127.0.0.1 that
// answers GET/POST /api/<NAME> from stubs/server/data.json and serves the files it names, on
// http and, for what the app loads over https (article pictures), on a second https port.
package stubserver;

import com.google.gson.JsonObject;
import com.seltano.sxczapp.util.UserUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The stand-in server. On http and on https (a second port), /api/NAME answers endpoint NAME
 * (GET or POST; parameters from the query string and from an application/x-www-form-urlencoded
 * body) with JSON; /files/NAME serves a placeholder for the file: a solid-colour PNG for .png, a
 * small zip for .apk, a page for .html and a few bytes for media (.mp4, .mp3, .m3u8).
 */
public class StubServer {

    /** The data file, relative to the project root (the working directory of Maven and start.sh). */
    public static final String DATA_FILE = "stubs/server/data.json";
    private static final char[] KEY_PASSWORD = "stubserver".toCharArray();

    private final StubApi api;
    private HttpServer server;
    private HttpsServer https;
    private SSLContext ssl;
    private ExecutorService executor;
    private String baseUrl;
    private PrintStream log;
    private volatile long lastRequest;
    private final Set<String> failing = new HashSet<>();
    private final Set<String> refusing = new HashSet<>();

    /** A server with the data of stubs/server/data.json. */
    public StubServer() throws IOException {
        api = new StubApi(StubData.load(Paths.get(DATA_FILE)));
    }

    /** Starts on a free port of 127.0.0.1, and https on another. */
    public synchronized void start() throws IOException {
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server = serve(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ssl = sslContext();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        serve(https);
        api.httpsBase = "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /** Answers every request of s by handle, on the shared executor, and starts it. */
    private <T extends HttpServer> T serve(T s) {
        s.createContext("/", this::handle);
        s.setExecutor(executor);
        s.start();
        return s;
    }

    /**
     * Makes this JVM's https connections (Glide's among them) trust the server's key, and only it:
     * the app's real server answers https, and GlideUtil loads full picture addresses over https.
     */
    public synchronized void trust() {
        SSLContext.setDefault(ssl);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    /**
     * The https port's TLS context: its key, made for 127.0.0.1 by the JDK's keytool once per JVM
     * in a temporary key store that the system property sxcz.keystore names (so the servers of all
     * Robolectric sandboxes share it), is also its one trusted certificate.
     */
    private static SSLContext sslContext() throws IOException {
        try {
            String store = System.getProperty("sxcz.keystore");
            if (store == null) {
                File file = File.createTempFile("stubserver", ".p12");
                file.delete();
                file.deleteOnExit();
                String password = new String(KEY_PASSWORD);
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "stubserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                        "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", file.getPath(), "-storepass", password, "-keypass", password).inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool could not make the server's key");
                }
                store = file.getPath();
                System.setProperty("sxcz.keystore", store);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, KEY_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_PASSWORD);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            https.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** "http://127.0.0.1:port/", what the app takes as Constant.URL.Server.MAIN_URL. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** "https://127.0.0.1:port/", the https port's base of the article bodies' pictures. */
    public String getHttpsBaseUrl() {
        return api.httpsBase;
    }

    /** Logs one line per request to out (null: no log). */
    public void setLog(PrintStream out) {
        log = out;
    }

    // ---- changes for tests ----

    /** Adds a user; type 99 makes a VIP (with realname as VIP name); endDate "yyyy-MM-dd". */
    public synchronized void addUser(String id, String phone, String password, String realname, int type, String endDate) {
        StubData.User u = new StubData.User();
        u.id = id;
        u.phone = phone;
        u.password = password;
        u.realname = realname;
        u.head = "files/head_u" + id + ".png";
        u.type = type;
        u.endDate = endDate;
        if (type == UserUtil.VIP_TYPE) {
            u.vip = new StubData.Vip();
            u.vip.name = realname;
            u.vip.headImg = "files/head_vip" + id + ".png";
            u.vip.intro = "";
            u.vip.present = "";
        }
        api.data.users.add(u);
    }

    /** Sets the last day ("yyyy-MM-dd") the user's account may be used; loginEnd then answers -1. */
    public synchronized void setEndDate(String userId, String endDate) {
        api.data.user(userId).endDate = endDate;
    }

    /** Sets the current app version offered by getVersion; forcetype "Y" forces the update. */
    public synchronized void setVersion(String version, String forcetype) {
        api.data.version.version = version;
        api.data.version.forcetype = forcetype;
    }

    /** With false, AD_INFO answers no opening ad, so the splash goes straight on. */
    public synchronized void setAdsEnabled(boolean enabled) {
        api.adsEnabled = enabled;
    }

    /** AD_INFO lists each opening ad this many times over (1 at start; 2 gives several ads). */
    public synchronized void setAdCopies(int copies) {
        api.adCopies = copies;
    }

    /** Binds the user's account to equipment (null: unbound), as userToEquipment would. */
    public synchronized void setBoundEquipment(String userId, String equipment) {
        if (equipment == null) {
            api.bindings.remove(userId);
        } else {
            api.bindings.put(userId, equipment);
        }
    }

    /** Sets the white-theme flag whiteColours answers for android. */
    public synchronized void setWhiteTheme(boolean white) {
        api.data.whiteTheme = white;
    }

    /**
     * With true, /api/NAME answers HTTP 500, so the app's request for it fails; a download of
     * "files/NAME" breaks off part way, after its first bytes.
     */
    public synchronized void setFailing(String name, boolean fail) {
        mark(failing, name, fail);
    }

    /** With true, /api/NAME answers status 0 (HTTP 200), as the server does when it turns a request down. */
    public synchronized void setRefusing(String name, boolean refuse) {
        mark(refusing, name, refuse);
    }

    private static void mark(Set<String> names, String name, boolean on) {
        if (on) {
            names.add(name);
        } else {
            names.remove(name);
        }
    }

    /** The equipment id the user's account is bound to, or null. */
    public synchronized String getBoundEquipment(String userId) {
        return api.bindings.get(userId);
    }

    /** Adds content contentId to the user's favourites (the newest comes first in GETMYFAVORITELIST). */
    public synchronized void addFavourite(String userId, String contentId) {
        api.addFavourite(userId, contentId);
    }

    // ---- HTTP ----

    /** When the last request came in (System.currentTimeMillis()), 0 before the first. */
    long lastRequestTime() {
        return lastRequest;
    }

    private void handle(HttpExchange ex) throws IOException {
        lastRequest = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
                String name = path.substring("/api/".length());
                JsonObject answer;
                synchronized (this) {
                    if (failing.contains(name)) {
                        log(method + " " + path + " " + params + " -> 500");
                        send(ex, 500, "text/plain; charset=utf-8", "failing".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    answer = refusing.contains(name) ? StubApi.fail("请稍后再试") : api.call(name, params, baseUrl);
                }
                log(method + " " + path + " " + params + " -> " + (answer == null ? 404 : answer.get("status")));
                if (answer == null) {
                    send(ex, 404, "application/json; charset=utf-8", "{\"status\":0,\"msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else {
                log(method + " " + path + " -> 404");
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        log(ex.getRequestMethod() + " /files/" + name);
        switch (ext) {
            case "png":
                send(ex, 200, "image/png", png(name));
                break;
            case "apk":
                boolean breakOff;
                synchronized (this) {
                    breakOff = failing.contains("files/" + name);
                }
                if (breakOff) {
                    sendBrokenOff(ex, apk(name));
                } else {
                    send(ex, 200, "application/vnd.android.package-archive", apk(name));
                }
                break;
            case "html":
                String title = name.substring(0, name.length() - 5);
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>本页由替代服务器提供。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                break;
            case "m3u8":
                send(ex, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
                break;
            case "mp4":
                send(ex, 200, "video/mp4", new byte[64]);
                break;
            case "mp3":
                send(ex, 200, "audio/mpeg", new byte[64]);
                break;
            default:
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void log(String line) {
        PrintStream out = log;
        if (out != null) {
            out.println(line);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends half of bytes, then after a pause one more, then closes with the rest unsent. */
    private static void sendBrokenOff(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes, 0, bytes.length / 2);
        out.flush();
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        out.write(bytes, bytes.length / 2, 1);
        out.flush();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ---- placeholder files ----

    /** A 240x160 PNG in one colour picked from the name. */
    static byte[] png(String name) throws IOException {
        int width = 240;
        int height = 160;
        int rgb = colour(name);
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(Deflater.BEST_COMPRESSION))) {
            z.write(raw);
        }
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A soft colour whose hue comes from the name's hash. */
    private static int colour(String name) {
        int h = (name.hashCode() & 0x7fffffff) % 360;
        int max = 217;
        int min = 120;
        int x = min + (max - min) * (60 - Math.abs(h % 120 - 60)) / 60;
        int r, g, b;
        if (h < 60) { r = max; g = x; b = min; }
        else if (h < 120) { r = x; g = max; b = min; }
        else if (h < 180) { r = min; g = max; b = x; }
        else if (h < 240) { r = min; g = x; b = max; }
        else if (h < 300) { r = x; g = min; b = max; }
        else { r = max; g = min; b = x; }
        return (r << 16) | (g << 8) | b;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A small zip standing for the update file (not a signed APK: the app cannot install it). */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Placeholder for " + name + " from the stand-in server.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
