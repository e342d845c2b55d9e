package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

/**
 * The local stand-in for the app's server (the app is pointed at it by its private-deployment
 * setting, "local splicing" on: http://127.0.0.1:PORT). One HTTP server on 127.0.0.1 answers:
 * <ul>
 * <li>{@code /api/...}: the REST calls of the Retrofit services (data/net/**), each answer in the
 * envelope that GsonResponseBodyConverter reads: {@code {"data", "success", "error_code",
 * "error_msg"}}; an unknown or expired access token is error 10101 (the app refreshes its token);
 * a path not served is error 404;</li>
 * <li>{@code /wwwapi/private/getApiInfo}: the private deployment's addresses and this
 * deployment's licence version (setting {@code server.licenseVersion}, default 3; a server that
 * reports 0 is refused by the app, as a community server is);</li>
 * <li>{@code /help}: the help centre's page;</li>
 * <li>{@code /file/lorbedor/upload} and {@code /file/...}: uploads and the stored files
 * (Uploads);</li>
 * <li>{@code /socket.io/}: the chat socket, Engine.IO v3 long-polling (ChatSocket);</li>
 * <li>{@code /getversiondetail}, {@code /AppApi/app/getversiondetail}: the update check (Upgrade).</li>
 * </ul>
 * Everything it is sent is kept in memory ({@link Store}), seeded from a JSON file (default
 * {@code stubs/server/seed.json}, setting {@code server.seed}). The login's account and password
 * come RSA-encrypted under the public key {@link #getPublicKey()}, which the app reads from its
 * preference "rsa_public_key"; the server prints it at start.
 *
 * <p>Start: {@code java -cp ... localserver.LocalServer [port] [seed.json]} (README), or
 * {@code new LocalServer(port).start()} from a test.
 */
public class LocalServer {

    static final Gson GSON = new Gson();
    static final int TOKEN_EXPIRED = 10101;

    private final int mPort;
    private final String mSeedPath;
    private HttpServer mServer;
    private final KeyPair mKeyPair;
    final Store store = new Store();
    final ChatSocket socket = new ChatSocket(this);
    final Api api = new Api(this);
    final Chats chats = new Chats(this, api);
    final Uploads uploads = new Uploads(this);
    /** The server version that getApiInfo reports (setting {@code server.version}); a test may set another. */
    public String version = System.getProperty("server.version", "3.6.0");
    final Passport passport = new Passport(this, api);
    Knowledge knowledge;
    private final AtomicLong mIds = new AtomicLong(System.currentTimeMillis() % 1000000L * 1000);

    public LocalServer(int port) {
        this(port, null);
    }

    public LocalServer(int port, String seedPath) {
        mPort = port;
        mSeedPath = seedPath;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            mKeyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        new Tasks(this, api);
        new Contacts(this, api);
        new Calendar(this, api);
        new Posts(this, api);
        knowledge = new Knowledge(this, api);
        new Worksheets(this, api);
        new Apps(this, api);
        new Register(this, api);
        new Companies(this, api);
        new Workflows(this, api);
        new Apks(this, api);
        new Reports(this, api);
        new WorksheetDesign(this, api);
        new CustomPages(this, api);
        new Sharing(this, api);
        new Views(this, api);
        new Roles(this, api);
        new Discussions(this, api);
        new Groups(this, api);
        new Inbox(this, api);
        new Invitations(this, api);
        new Search(this, api);
        new Devices(this, api);
        uploads.routes(api);
    }

    public LocalServer start() throws IOException {
        String seed = mSeedPath != null ? mSeedPath : System.getProperty("server.seed", defaultSeed());
        if (seed != null && Files.exists(Paths.get(seed))) {
            try (Reader reader = Files.newBufferedReader(Paths.get(seed), StandardCharsets.UTF_8)) {
                store.seed(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", mPort), 0);
        mServer.createContext("/api/", api::handle);
        mServer.createContext("/report/", api::handle);
        mServer.createContext("/wwwapi/private/getApiInfo", this::apiInfo);
        mServer.createContext("/help", this::helpPage);
        mServer.createContext("/file/", locked(uploads::handle));
        mServer.createContext("/wwwapi/file/owa", locked(knowledge::previewPage));
        mServer.createContext("/socket.io/", socket::handle);
        mServer.createContext("/getversiondetail", locked(new Upgrade(this)::handle));
        mServer.createContext("/AppApi/app/getversiondetail", locked(new Upgrade(this)::handle));
        mServer.createContext("/twofactor.htm", locked(api::twoFactorPage));
        mServer.createContext("/cancellation.htm", locked(passport::cancellationPage));
        mServer.createContext("/check/", locked(new Attendance(this)::handle));
        mServer.createContext("/mobileGunter", locked(exchange -> Views.ganttPage(store, exchange)));
        mServer.createContext("/mobileLog", locked(exchange -> WorksheetRows.logPage(store, exchange)));
        mServer.createContext("/mobileChart", locked(exchange -> Reports.chartPage(store, exchange)));
        mServer.createContext("/mobile/customPage/", locked(exchange -> CustomPages.page(store, exchange)));
        mServer.createContext("/", exchange -> {
            // Any other path: refused in the envelope the app reads, as the API refuses a path.
            JsonObject answer = new JsonObject();
            answer.addProperty("success", false);
            answer.addProperty("error_code", 404);
            answer.addProperty("error_msg", "not served by the local server: " + exchange.getRequestURI().getPath());
            readBody(exchange);
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        mServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        }));
        mServer.start();
        return this;
    }

    /** A handler that reads or changes stored records, run under the store's lock (requests are served at once). */
    private HttpHandler locked(HttpHandler handler) {
        return exchange -> {
            synchronized (store) {
                handler.handle(exchange);
            }
        };
    }

    public void stop() {
        socket.close();
        mServer.stop(0);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the host that the private-deployment setting is given. */
    public String getHost() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The Base64 X.509 public key that the app encrypts the account and password with. */
    public String getPublicKey() {
        return Base64.getEncoder().encodeToString(mKeyPair.getPublic().getEncoded());
    }

    /** The plain text of an RSA/ECB/PKCS1 Base64 cipher text made with the public key. */
    String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, mKeyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The last code this server sent (by text message or mail, as the printed line shows it) to an
     * account, phone number or e-mail address and that is not used up yet, or null.
     */
    public String codeSentTo(String address) {
        JsonObject sent = store.get("sent_codes", address);
        return sent == null ? null : sent.get("code").getAsString();
    }

    /** The Base64 RSA/ECB/PKCS1 cipher text of a value under this server's public key (as the app sends it). */
    String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mKeyPair.getPublic());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String newId() {
        return Long.toString(mIds.incrementAndGet());
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    /** The server's time as the app reads it (DateUtil: wall-clock time in GMT+8). */
    static String now() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date);
    }

    private static String defaultSeed() {
        return Files.exists(Paths.get("stubs/server/seed.json")) ? "stubs/server/seed.json" : null;
    }

    private void apiInfo(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("host", getHost());
        data.addProperty("uploadUrl", getHost() + "/file/lorbedor/upload");
        data.addProperty("licenseVersion", Integer.getInteger("server.licenseVersion", 3));
        data.addProperty("version", version);
        data.addProperty("h5SsoApp", false);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("success", true);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * /help: the help centre (the app opens it on the server in use), a page of the web front-end
     * (a host, not rebuilt); a plain stand-in page.
     */
    private void helpPage(HttpExchange exchange) throws IOException {
        readBody(exchange);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Help centre</title></head><body>"
                + "<h1>Help centre</h1><p>Sign in with your phone number or e-mail address, or point the app at your"
                + " organization's server in the private-deployment setting.</p><p>This server: " + getHost()
                + ", version " + version + ". Its administrator answers questions about accounts and data.</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- HTTP helpers shared by the handlers ----

    static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        return body.toByteArray();
    }

    /** Query and url-encoded form fields together (a form field wins over a query field). */
    static Map<String, String> params(HttpExchange exchange, byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        parseInto(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseInto(params, new String(body, StandardCharsets.UTF_8));
        }
        return params;
    }

    static void parseInto(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(name, value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    /** Settings: -Dserver.port (or the first argument, default 8090), -Dserver.seed (or the second). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8090);
        String seed = args.length > 1 ? args[1] : null;
        LocalServer server = new LocalServer(port, seed).start();
        System.out.println("Local server at " + server.getHost()
                + " (private-deployment setting, local splicing on; API " + server.getHost() + "/api/)");
        System.out.println("rsa_public_key=" + server.getPublicKey());
        System.out.println("accounts: " + server.store.accounts());
    }
}
