package com.jalvonix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An in-memory stand-in for the visitor app's server, not the real one. It serves the relative
 * paths the app calls ("visitor/...") on a loopback port, keeps all its data in the maps below
 * (lost when it stops), and answers every request with the JSON envelope
 * {code, hcode, message, data}. Tests start it in-process with start() and stop(); main() starts
 * it for the app: StandInServer [port, default 8089] [--min-version=X.Y.Z].
 *
 * Each area's endpoints live in their own file with a static register(StandInServer) that calls
 * route(); the constructor calls each register once. Requests are handled one at a time, on the
 * server's own thread, so the state needs no locking.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 8089;
    public static final Gson GSON = new Gson();

    /**
     * Oldest app version that is still served; check-version reports older ones as terminated.
     */
    public String minAppVersion;

    // Shared state. Records are JSON objects under the app's own snake_case keys, keyed by id.
    /** Visitors by visitor_id: visitor_id, mobile_number, c_name_code, first_name, last_name, ... */
    public final Map<String, JsonObject> visitors = new LinkedHashMap<>();
    /** Current OTP by visitor_id. */
    public final Map<String, String> otps = new HashMap<>();
    /** Live auth tokens: token to visitor_id. An ended session's token is removed. */
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, JsonObject> meetings = new LinkedHashMap<>();
    public final Map<String, JsonObject> employees = new LinkedHashMap<>();
    public final Map<String, JsonObject> companions = new LinkedHashMap<>();
    /** The device catalogue. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Devices a visitor brings. */
    public final Map<String, JsonObject> userDevices = new LinkedHashMap<>();
    /** Access cards by card number. */
    public final Map<String, JsonObject> accessCards = new LinkedHashMap<>();
    public final Map<String, JsonObject> gatePasses = new LinkedHashMap<>();
    /** Uploaded files by name, served at /files/<name>. */
    public final Map<String, byte[]> files = new HashMap<>();

    private final AtomicInteger lastId = new AtomicInteger();
    private final Map<String, Handler> routes = new HashMap<>();
    private final int port;
    private HttpServer server;

    /**
     * One endpoint; it answers through request.reply.
     */
    public interface Handler {
        void handle(Request request) throws IOException;
    }

    public StandInServer(int port, String minAppVersion) {
        this.port = port;
        this.minAppVersion = minAppVersion;
        // Areas register here, one line each.
        VersionApi.register(this);
        LoginApi.register(this);
        VisitorApi.register(this);
        MeetingApi.register(this);
        CompanionApi.register(this);
        DeviceApi.register(this);
        GatePassApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = DEFAULT_PORT;
        String minAppVersion = "1.0.0";
        for (String arg : args) {
            if (arg.startsWith("--min-version=")) {
                minAppVersion = arg.substring("--min-version=".length());
            } else {
                port = Integer.parseInt(arg);
            }
        }
        new StandInServer(port, minAppVersion).start();
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ (minimum app version " + minAppVersion + ")");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Adds an endpoint for a relative path such as "visitor/check-version".
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public String nextId() {
        return String.valueOf(lastId.incrementAndGet());
    }

    /**
     * Adds a visitor with a new visitor_id.
     */
    public JsonObject addVisitor(String mobileNumber, String cNameCode) {
        JsonObject visitor = new JsonObject();
        visitor.addProperty("visitor_id", nextId());
        visitor.addProperty("mobile_number", mobileNumber);
        visitor.addProperty("c_name_code", cNameCode);
        visitors.put(visitor.get("visitor_id").getAsString(), visitor);
        return visitor;
    }

    /**
     * Finds a visitor by the digits after any "CC-" prefix, so "91-9876543210" and "9876543210"
     * match; null when there is none.
     */
    public JsonObject findVisitorByMobile(String mobileNumber) {
        for (JsonObject visitor : visitors.values()) {
            if (localNumber(visitor.get("mobile_number").getAsString()).equals(localNumber(mobileNumber))) {
                return visitor;
            }
        }
        return null;
    }

    private static String localNumber(String mobileNumber) {
        return mobileNumber.substring(mobileNumber.indexOf('-') + 1).replaceAll("\\D", "");
    }

    public String issueToken(String visitorId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, visitorId);
        return token;
    }

    /**
     * The visitor whose visitor-id and auth-token headers match a live token. Otherwise answers
     * 401 with code and hcode "401" (session expired) and returns null; the caller then returns.
     */
    public JsonObject requireVisitor(Request request) throws IOException {
        String visitorId = request.header("visitor-id");
        String token = request.header("auth-token");
        if (visitorId != null && token != null && visitorId.equals(tokens.get(token)) && visitors.containsKey(visitorId)) {
            return visitors.get(visitorId);
        }
        request.reply(401, "Your session has expired, please log in again.", null);
        return null;
    }

    /**
     * Compares dotted versions numerically, for example "1.10.0" is newer than "1.9.2".
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = versionPart(x, i) - versionPart(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Request request = new Request(this, exchange);
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Handler handler = routes.get(path);
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                request.send(200, URLConnection.guessContentTypeFromName(path), files.get(path.substring(6)));
            } else if (handler == null) {
                request.reply(404, "Not found: " + path, null);
            } else {
                request.readBody();
                handler.handle(request);
            }
        } catch (JsonParseException e) {
            request.reply(400, "The body is not valid JSON.", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            request.reply(500, "Internal error: " + e, null);
        } finally {
            exchange.close();
        }
    }

    /**
     * One request: its headers, its JSON body or its multipart fields and files, and the reply.
     */
    public static class Request {
        public final StandInServer server;
        public final HttpExchange exchange;
        public final String method;
        /** The JSON body; empty when there is none or the body is multipart. */
        public JsonObject json = new JsonObject();
        /** Multipart text fields by name. */
        public final Map<String, String> form = new HashMap<>();
        /** Multipart file parts by field name, as the absolute URL where the stored file is served. */
        public final Map<String, String> files = new HashMap<>();

        Request(StandInServer server, HttpExchange exchange) {
            this.server = server;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
        }

        /** A request header, matched case-insensitively; null when absent. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A body field from the JSON body or the multipart text fields; null when absent or JSON null. */
        public String field(String name) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
            return form.get(name);
        }

        /** "http://host:port/" as the client addressed this server, for absolute URLs. */
        public String baseUrl() {
            return "http://" + header("Host") + "/";
        }

        /** Answers with the envelope; code and hcode are both the HTTP status. */
        public void reply(int status, String message, JsonElement data) throws IOException {
            reply(status, String.valueOf(status), message, data);
        }

        /** Answers with the envelope and a more specific code, for example "401102". */
        public void reply(int status, String code, String message, JsonElement data) throws IOException {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("hcode", String.valueOf(status));
            envelope.addProperty("message", message);
            envelope.add("data", data);
            send(status, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        void readBody() throws IOException {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            byte[] body = buffer.toByteArray();
            String type = header("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }

        /**
         * Splits the body at the boundary lines; a part with a filename is stored in the server's
         * files and listed in files, any other part goes to form.
         */
        private void readMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
            Pattern fileName = Pattern.compile("\\bfilename=\"([^\"]*)\"");
            for (int start = text.indexOf(delimiter); start >= 0; ) {
                int headersStart = start + delimiter.length() + 2;
                int next = text.indexOf("\r\n" + delimiter, headersStart);
                int headersEnd = text.indexOf("\r\n\r\n", headersStart);
                if (next < 0 || headersEnd < 0 || headersEnd > next) {
                    break;
                }
                String headers = text.substring(headersStart, headersEnd);
                Matcher nameMatch = name.matcher(headers);
                Matcher fileMatch = fileName.matcher(headers);
                byte[] content = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                if (nameMatch.find()) {
                    if (fileMatch.find()) {
                        String stored = server.nextId() + "-" + fileMatch.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                        server.files.put(stored, content);
                        files.put(nameMatch.group(1), baseUrl() + "files/" + stored);
                    } else {
                        form.put(nameMatch.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                start = next + 2;
            }
        }
    }
}
