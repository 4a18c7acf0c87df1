// Stands in for the app's own server (ApiUrls.baseUrl: every PingDianApi call, the avatar upload, the files it
// serves) and for WeChat's sign-in API (ApiUrls.weixinApiUrl: /sns/oauth2/access_token, /sns/userinfo), on
// 127.0.0.1. Test-side only, never shipped in the app. State comes from seed.json and is kept in memory.
package com.dormera.teacher.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    private static BackendServer shared;

    private final HttpServer server;
    private final String url;
    private final TeacherApi api = new TeacherApi(this);

    /** While true the server is down: every call gets its proxy's 503 error page. reset() brings it back up. */
    public volatile boolean down;

    /** Uploaded files (avatar, qualification images, voice comments) by the path they are served at. */
    private final Map<String, Part> files = new ConcurrentHashMap<>();

    /** One multipart part: a text field has no filename. */
    static class Part {
        String filename;
        String type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The server of this JVM (of this class loader), started on a free port at first use. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = new BackendServer(0);
        }
        return shared;
    }

    BackendServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too and keeps no JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        reset();
    }

    public String url() {
        return url;
    }

    /** Back to the seed state: accounts, compositions, messages, bills; uploads and sessions dropped. */
    public void reset() {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            files.clear();
            down = false;
            api.load(seed.replace("{base}", url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Alone: on the port given (argument, or -Dbackend.port under exec:java), else 8080. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = new BackendServer(port);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    /** Stores an upload and returns the URL it is served back at. */
    String store(String dir, Part part) {
        String path = "/files/" + dir + "/" + (files.size() + 1) + "-" + part.filename;
        files.put(path, part);
        return url + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (down) {
                ex.getRequestBody().readAllBytes();
                send(ex, 503, "text/html", "<html><body><h1>503 Service Unavailable</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pingdian/rest/")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String answer = api.call(path.substring("/pingdian/rest/".length()),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (answer == null) {
                    send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/sns/")) {
                send(ex, 200, "application/json; charset=utf-8",
                        weChat(path, query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                Part part = files.get(path);
                send(ex, 200, part.type == null ? "application/octet-stream" : part.type, part.data);
            } else if (path.startsWith("/files/img/") && path.endsWith(".png")) {
                String name = path.substring("/files/img/".length());
                boolean head = name.startsWith("head");
                send(ex, 200, "image/png", png(head ? 96 : 240, head ? 96 : 180, name.hashCode()));
            } else if (path.equals("/files/voice/seed.amr")) {
                send(ex, 200, "audio/amr", amr());
            } else if (path.startsWith("/files/apk/") && path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    // ---- WeChat sign-in API (the two calls the app makes): the openid follows from the code ----

    private String weChat(String path, Map<String, String> q) {
        JSONObject out = new JSONObject(true);
        // WeChat's real access_token call checks appid, secret and code, returns errcode and
        // errmsg for a bad code, and on success also gives expires_in, refresh_token and scope.
        // This stub ignores every query field except code and answers any code, giving openid "o-"
        // plus the code, or "o-null" when code is missing.
        if (path.equals("/sns/oauth2/access_token")) {
            String openid = "o-" + q.get("code");
            out.put("access_token", "wxtoken-" + openid);
            out.put("openid", openid);
        } else {
            // WeChat's real userinfo call checks access_token and returns sex, province, city,
            // country and privilege as well. Here the token is ignored, and only openid, a
            // nickname built from its last four characters, and a headimgurl served by this stub
            // come back.
            String openid = q.get("openid");
            out.put("openid", openid);
            out.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
            out.put("headimgurl", url + "/files/img/head-" + openid + ".png");
        }
        return out.toJSONString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    // ---- multipart/form-data as OkHttp and Retrofit send it ----

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                Part part = new Part();
                Matcher file = FILENAME.matcher(head);
                Matcher type = TYPE.matcher(head);
                part.filename = file.find() ? file.group(1) : null;
                part.type = type.find() ? type.group(1) : null;
                part.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                parts.put(name.group(1), part);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- served files made in code: pictures, a voice comment, the newer app's package ----

    private static final int[] COLORS = {0x2998ED, 0xF5A623, 0x7ED321, 0xD0021B, 0x9013FE, 0x50E3C2, 0x8B572A};

    /** A checkered PNG whose colour follows the name, so different pictures look different. */
    private static byte[] png(int w, int h, int seed) {
        int dark = COLORS[Math.floorMod(seed, COLORS.length)];
        int light = ((dark >> 16 & 255) + 255) / 2 << 16 | ((dark >> 8 & 255) + 255) / 2 << 8
                | ((dark & 255) + 255) / 2;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = (x / 24 + y / 24) % 2 == 0 ? dark : light;
                raw.write(c >> 16 & 255);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Two seconds of AMR-NB 12.2 kbit/s frames, as a recorded voice comment. */
    private static byte[] amr() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("#!AMR\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < 100; i++) {
            out.write(0x3C);
            out.writeBytes(new byte[31]);
        }
        return out.toByteArray();
    }

    /** A package-shaped zip of about 64 KB, so a download shows its progress. */
    private static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] data = new byte[64 * 1024];
            new Random(99).nextBytes(data);
            zip.write(data);
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
