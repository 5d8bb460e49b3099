// Stand-in for the app's backend (the real server is not reachable here), for local runs and tests.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * HTTP side of the stand-in backend on 127.0.0.1: /v1/... goes to {@link Backend}, /files/NAME
 * serves stored and generated files, /contract/... the contract page and its PDF.
 * Start alone: java -cp CLASSES:GSON_JAR server.StubServer [port]
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        backend = new Backend(baseUrl(), Files.createTempDirectory("stub-server"), loadSeed());
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stub] listening on " + server.baseUrl() + "/v1");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last verification code sent to the mobile for the purpose (0 login, 1 password, 2 register). */
    public String lastCode(String mobile, int type) {
        synchronized (backend) {
            return backend.lastCode(mobile, type);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(backend.files)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a leftover temp dir does no harm
        }
    }

    // The classpath copy when packaged, else the file beside this source, from the project dir.
    private static String loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/seed.json"));
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Reply reply;
            try {
                reply = dispatch(ex);
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, Backend.fail("服务器内部错误"));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            if (reply.disposition() != null) ex.getResponseHeaders().set("Content-Disposition", reply.disposition());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            ex.getResponseBody().write(reply.body());
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
        Req req = new Req();
        parsePairs(ex.getRequestURI().getRawQuery(), false, req.query);
        req.params.putAll(req.query);
        parseBody(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes(), req);
        Reply reply;
        synchronized (backend) {
            if (path.startsWith("/v1/")) {
                Backend.Route route = backend.route(path.substring(4));
                int status = route == null ? 404 : route.method().equals("*") || route.method().equals(method) ? 200 : 405;
                JsonObject json = status == 404 ? Backend.fail("接口不存在")
                        : status == 405 ? Backend.fail("请求方式错误") : route.action().run(req);
                System.out.println("[stub] " + method + " " + path + " -> " + status
                        + " Tag " + json.get("Tag") + " " + json.get("Message"));
                reply = Reply.json(status, json);
            } else if (path.startsWith("/files/")) {
                reply = file(backend.files.resolve(path.substring(7)).normalize());
            } else if (path.equals("/contract/page")) {
                reply = backend.contractPage(req);
            } else if (path.equals("/contract/pdf")) {
                reply = backend.contractPdf(req);
            } else {
                reply = Reply.NOT_FOUND;
            }
        }
        return reply;
    }

    private Reply file(Path p) throws IOException {
        if (!p.getParent().equals(backend.files) || !Files.isRegularFile(p)) return Reply.NOT_FOUND;
        String name = p.getFileName().toString().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        return new Reply(200, type, Files.readAllBytes(p), null);
    }

    // GET values come unescaped from some clients, so a '+' there is kept as a '+'.
    static void parsePairs(String raw, boolean plusIsSpace, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(decode(pair.substring(0, eq), plusIsSpace), decode(pair.substring(eq + 1), plusIsSpace));
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseBody(String type, byte[] body, Req req) {
        if (body.length == 0) return;
        String ct = type == null ? "" : type.toLowerCase();
        if (ct.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), req);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), true, req.params);
        } else {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!json.isJsonObject()) return;
                // Numbers and strings are both taken as text; handlers parse what they need.
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException ignored) {
                // not JSON: the handler sees no parameters and answers with its own failure
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, gap, start);
            if (headerEnd >= 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = attr(headers, "name"), filename = attr(headers, "filename");
                if (filename != null) req.files.add(new Upload(name, decode(filename, true), data));
                else if (name != null) req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid-colour 4x4 PNG; rgb is "RRGGBB". */
    static byte[] png(String rgb) {
        int c = Integer.parseInt(rgb, 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 4; y++) {
            raw.write(0);
            for (int x = 0; x < 4; x++) raw.writeBytes(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[256];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 4, 0, 0, 0, 4, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typed = new byte[4 + data.length];
        System.arraycopy(type.getBytes(StandardCharsets.ISO_8859_1), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        CRC32 crc = new CRC32();
        crc.update(typed);
        writeInt(out, data.length);
        out.writeBytes(typed);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    /** A one-page PDF showing the lines (ASCII only: the built-in Helvetica has no CJK glyphs). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") Tj 0 -22 Td");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\n");
        pdf.append("startxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Bytes for the update download: a zip like an APK, holding only a note. */
    static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in update package, version " + version + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** One request: the query, all parameters (query, JSON, form or multipart text) and the uploaded files. */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        boolean has(String key) {
            return !str(key).isEmpty();
        }

        int num(String key, int fallback) {
            return toInt(params.get(key), fallback);
        }

        int queryNum(String key, int fallback) {
            return toInt(query.get(key), fallback);
        }

        private static int toInt(String v, int fallback) {
            try {
                return v == null ? fallback : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    record Upload(String name, String filename, byte[] data) {
    }

    record Reply(int status, String type, byte[] body, String disposition) {
        static final Reply NOT_FOUND = text(404, "text/plain; charset=utf-8", "not found");

        static Reply json(int status, JsonObject json) {
            return text(status, "application/json; charset=utf-8", json.toString());
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8), null);
        }
    }
}
