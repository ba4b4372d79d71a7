// Stand-in for the app's backend: the server that com.fenremex.vpn.data.ApiClient and
// app/network/VpnApiSuspendCall.kt call, which can't be had here. It keeps accounts, tokens,
// devices and push tokens in memory, seeded from seed.json beside this file, and computes every
// answer from the request and that state. Plain JDK (com.sun.net.httpserver), loopback only.
//
// Endpoints (all answers are the app's envelope: {"ok":true,"data":...} or
// {"ok":false,"error":{"code":...,"message":...}}):
//   POST   /api/auth/mobile/login     {email,password,deviceName?,platform?,deviceId?} -> LoginResponse
//   POST   /api/auth/mobile/refresh   {refreshToken} -> RefreshResponse (old refresh token revoked)
//   GET    /api/mobile/bootstrap      Bearer -> BootstrapResponse
//   GET    /api/mobile/me/vpn-devices Bearer -> VpnDevicesResponse
//   POST   /api/mobile/push-token     Bearer {token,platform} -> registers the push token
//   DELETE /api/mobile/push-token     Bearer {token} -> unregisters it
// The other areas of the app's calls are each in their own file beside this one (see Area), with their
// endpoints listed at their top; their seed data, where they have some, is a JSON file beside seed.json.
// Errors: 200 INVALID_CREDENTIALS (login), 400 VALIDATION_ERROR, 401 INVALID_REFRESH / UNAUTHENTICATED,
// 404 NOT_FOUND, 405 METHOD_NOT_ALLOWED, 500 INTERNAL.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    public static final int DEFAULT_PORT = 8787;

    private static final long DAY_SECONDS = 86_400L;
    private static final Pattern RELATIVE_TIME = Pattern.compile("([+-])(\\d+)([dhm])");
    private static final Base64.Encoder B64URL = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder B64URL_DECODER = Base64.getUrlDecoder();

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final boolean logRequests;

    // All state below is guarded by "this".
    final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private final Map<String, AccessGrant> accessGrants = new HashMap<>();
    private final Map<String, RefreshGrant> refreshGrants = new HashMap<>();
    private final Map<String, PushRegistration> pushRegistrations = new LinkedHashMap<>();
    /** Each call answered, "METHOD /path -> status", oldest first, until taken by takeCalls(). */
    private final List<String> calls = new ArrayList<>();
    /** The other areas of the backend, each in its own file beside this one; tried in order after the calls above. */
    private final List<Area> areas = new ArrayList<>();
    private long accessTokenLifetimeSeconds = Long.getLong("stub.accessTokenSeconds", 900L);
    private long refreshTokenLifetimeSeconds = Long.getLong("stub.refreshTokenSeconds", 30 * DAY_SECONDS);
    private int nextDeviceNumber = 1;

    private StubServer(int port, String seedJson, boolean logRequests) throws IOException {
        this.logRequests = logRequests;
        random.nextBytes(signingKey);
        loadSeed(seedJson, Instant.now());
        // The other areas, each in its own file (see Area).
        areas.add(new VpnCatalogArea(this));
        areas.add(new ReferralArea(this));
        areas.add(new SupportArea(this));
        areas.add(new SmartConnectArea(this));
        areas.add(new BillingArea(this));
        areas.add(new SpeedTestArea(this));
        areas.add(new ProvisionArea(this));
        areas.add(new AccountArea(this));
        areas.add(new NewsArea(this));
        areas.add(new StatusArea(this));
        areas.add(new UsageArea(this));
        areas.add(new AppArea(this));
        areas.add(new QualityArea(this));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:[port] (0 picks a free port) with the seed data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, loadSeedText(), false);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = new StubServer(port, loadSeedText(), true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in backend listening on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The calls answered since the last take, "METHOD /path -> status", oldest first. */
    public synchronized List<String> takeCalls() {
        List<String> taken = new ArrayList<>(calls);
        calls.clear();
        return taken;
    }

    /** The area of the given type, for its own test hooks. */
    public <T extends Area> T area(Class<T> type) {
        for (Area area : areas) if (type.isInstance(area)) return type.cast(area);
        throw new IllegalArgumentException("no area " + type);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- test hooks ----

    /** Every access token issued so far is refused from now on (401); refresh tokens still work. */
    public synchronized void expireAllAccessTokens() {
        Instant now = Instant.now();
        for (AccessGrant grant : accessGrants.values()) {
            if (grant.expiresAt.isAfter(now)) grant.expiresAt = now;
        }
    }

    /** Every refresh token issued so far is revoked; refreshing with one is refused (401 INVALID_REFRESH). */
    public synchronized void revokeRefreshTokens() {
        for (RefreshGrant grant : refreshGrants.values()) grant.revoked = true;
    }

    /** Lifetime of access tokens issued from now on; 0 makes them expire at once. */
    public synchronized void setAccessTokenLifetimeSeconds(long seconds) {
        accessTokenLifetimeSeconds = seconds;
    }

    public synchronized long accessTokenLifetimeSeconds() {
        return accessTokenLifetimeSeconds;
    }

    /** Moves the account's entitlement end (null: no end date). */
    public synchronized void setEntitlementEnd(String email, Instant end) {
        requireAccount(email).entitlementEndsAt = end;
    }

    /** The deviceIds (clientId) registered on the account, oldest first. */
    public synchronized List<String> deviceClientIds(String email) {
        List<String> ids = new ArrayList<>();
        for (Device device : requireAccount(email).devicesOldestFirst()) ids.add(device.clientId);
        return ids;
    }

    /** The push tokens registered for the account. */
    public synchronized List<String> pushTokens(String email) {
        Account account = requireAccount(email);
        List<String> tokens = new ArrayList<>();
        for (PushRegistration registration : pushRegistrations.values()) {
            if (registration.account == account) tokens.add(registration.token);
        }
        return tokens;
    }

    Account requireAccount(String email) {
        Account account = accountsByEmail.get(normaliseEmail(email));
        if (account == null) throw new IllegalArgumentException("no seed account " + email);
        return account;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status;
        try {
            Reply reply = route(method, path, exchange);
            status = reply.status;
            send(exchange, reply);
        } catch (ApiError error) {
            status = error.status;
            send(exchange, Reply.error(error.status, error.code, error.getMessage()));
        } catch (RuntimeException error) {
            status = 500;
            send(exchange, Reply.error(500, "INTERNAL", "Internal error: " + error));
        } finally {
            exchange.close();
        }
        synchronized (this) {
            calls.add(method + " " + path + " -> " + status);
        }
        if (logRequests) System.out.println(method + " " + path + " -> " + status);
    }

    private Reply route(String method, String path, HttpExchange exchange) throws IOException {
        switch (path) {
            case "/api/auth/mobile/login":
                requireMethod(method, "POST");
                return Reply.ok(login(readJsonObject(exchange)));
            case "/api/auth/mobile/refresh":
                requireMethod(method, "POST");
                return Reply.ok(refresh(readJsonObject(exchange)));
            case "/api/mobile/bootstrap":
                requireMethod(method, "GET");
                return Reply.ok(bootstrap(authenticate(exchange), siteBase(exchange)));
            case "/api/mobile/me/vpn-devices":
                requireMethod(method, "GET");
                return Reply.ok(vpnDevices(authenticate(exchange)));
            case "/api/mobile/push-token":
                if (method.equals("POST")) return Reply.ok(registerPush(authenticate(exchange), readJsonObject(exchange)));
                if (method.equals("DELETE")) return Reply.ok(unregisterPush(authenticate(exchange), readJsonObject(exchange)));
                throw new ApiError(405, "METHOD_NOT_ALLOWED", method + " is not allowed on " + path);
            default:
                for (Area area : areas) {
                    Reply reply = area.route(method, path, exchange);
                    if (reply != null) return reply;
                }
                throw new ApiError(404, "NOT_FOUND", "No endpoint " + method + " " + path);
        }
    }

    static void requireMethod(String method, String expected) {
        if (!method.equals(expected)) {
            throw new ApiError(405, "METHOD_NOT_ALLOWED", method + " is not allowed here, use " + expected);
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.raw != null ? reply.raw : Json.write(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        // No body at all (-1) for an empty one, as a 304 has.
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> readJsonObject(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Object parsed;
        try {
            parsed = Json.parse(text);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "VALIDATION_ERROR", "The request body is not valid JSON");
        }
        if (!(parsed instanceof Map)) throw new ApiError(400, "VALIDATION_ERROR", "The request body must be a JSON object");
        return (Map<String, Object>) parsed;
    }

    /** Base of the links the app opens in a browser: the address the app used to reach this server. */
    String siteBase(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host);
    }

    // ---- endpoints ----

    private synchronized Map<String, Object> login(Map<String, Object> body) {
        String email = stringField(body, "email");
        String password = stringField(body, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw new ApiError(400, "VALIDATION_ERROR", "Email and password are required");
        }
        Account account = accountsByEmail.get(normaliseEmail(email));
        if (account == null || !MessageDigest.isEqual(
                account.password.getBytes(StandardCharsets.UTF_8), password.getBytes(StandardCharsets.UTF_8))) {
            // ApiClient.login reads the envelope's error only from a 200 answer: it shows this text.
            throw new ApiError(200, "INVALID_CREDENTIALS", "Invalid email or password");
        }
        Instant now = Instant.now();
        String deviceId = stringField(body, "deviceId");
        if (deviceId != null && !deviceId.isBlank()) {
            registerDevice(account, deviceId, stringField(body, "deviceName"), stringField(body, "platform"), now);
        } else {
            deviceId = null;
        }
        Map<String, Object> data = issueTokens(account, deviceId, now);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("email", account.email);
        user.put("status", account.status);
        user.put("role", account.role);
        data.put("user", user);
        return data;
    }

    private synchronized Map<String, Object> refresh(Map<String, Object> body) {
        String token = stringField(body, "refreshToken");
        if (token == null || token.isBlank()) throw new ApiError(400, "VALIDATION_ERROR", "refreshToken is required");
        Instant now = Instant.now();
        RefreshGrant grant = refreshGrants.get(token);
        if (grant == null || grant.revoked || !grant.expiresAt.isAfter(now)) {
            throw new ApiError(401, "INVALID_REFRESH", "Refresh token is invalid, expired or revoked");
        }
        grant.revoked = true;
        Device device = grant.account.device(grant.deviceId);
        if (device != null) device.lastSeenAt = now;
        return issueTokens(grant.account, grant.deviceId, now);
    }

    synchronized Map<String, Object> bootstrap(Session session, String siteBase) {
        Account account = session.account;
        Instant now = Instant.now();

        Map<String, Object> user = new LinkedHashMap<>();
        user.put("email", account.email);
        user.put("status", account.status);
        user.put("role", account.role);
        user.put("emailVerified", account.emailVerified);

        boolean hasPackage = account.planName != null;
        boolean expired = hasPackage && account.entitlementEndsAt != null && !account.entitlementEndsAt.isAfter(now);
        boolean exhausted = hasPackage && account.packageBytes != null && account.usedBytes >= account.packageBytes;
        boolean pending = account.subscriptionPending;
        boolean canConnect = hasPackage && !expired && !exhausted && !pending;
        Integer daysRemaining = null;
        if (hasPackage && account.entitlementEndsAt != null) {
            long seconds = Duration.between(now, account.entitlementEndsAt).getSeconds();
            daysRemaining = (int) (seconds <= 0 ? 0 : (seconds + DAY_SECONDS - 1) / DAY_SECONDS);
        }
        int percentUsed = 0;
        long remainingBytes = 0;
        if (account.packageBytes != null && account.packageBytes > 0) {
            percentUsed = (int) Math.min(100L, account.usedBytes * 100L / account.packageBytes);
            remainingBytes = Math.max(0L, account.packageBytes - account.usedBytes);
        }
        Map<String, Object> entitlement = new LinkedHashMap<>();
        entitlement.put("canConnect", canConnect);
        entitlement.put("hasPackage", hasPackage);
        entitlement.put("subscriptionExpired", expired);
        entitlement.put("dataExhausted", exhausted);
        entitlement.put("subscriptionPending", pending);
        entitlement.put("daysRemaining", daysRemaining);
        entitlement.put("percentUsed", percentUsed);
        entitlement.put("planName", account.planName);
        entitlement.put("planSlug", account.planSlug);
        entitlement.put("usedBytes", account.usedBytes);
        entitlement.put("remainingBytes", remainingBytes);
        entitlement.put("packageBytes", account.packageBytes);
        entitlement.put("accessExpiresAt", hasPackage && account.entitlementEndsAt != null ? iso(account.entitlementEndsAt) : null);

        // No VPN profile is provisioned by this stand-in yet.
        Map<String, Object> vpn = new LinkedHashMap<>();
        vpn.put("hasProfile", false);
        vpn.put("hasWireGuard", false);
        vpn.put("hasOpenVpn", false);
        vpn.put("profileId", null);
        vpn.put("wireGuardProfileId", null);
        vpn.put("openVpnProfileId", null);
        vpn.put("commonName", null);
        vpn.put("protocol", null);
        vpn.put("status", null);
        vpn.put("supportsObfs", false);

        boolean overDeviceLimit = session.deviceId != null && !account.withinSlots(session.deviceId);
        String blockedReason = null;
        if (!hasPackage) blockedReason = "NO_PACKAGE";
        else if (pending) blockedReason = "SUBSCRIPTION_PENDING";
        else if (expired) blockedReason = "SUBSCRIPTION_EXPIRED";
        else if (exhausted) blockedReason = "DATA_EXHAUSTED";
        else if (overDeviceLimit) blockedReason = "DEVICE_LIMIT";
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("canUseVpn", blockedReason == null);
        access.put("blockedReason", blockedReason);

        Map<String, Object> actions = new LinkedHashMap<>();
        actions.put("purchaseUrl", siteBase + "/pricing");
        actions.put("rechargeUrl", siteBase + "/recharge");
        actions.put("dashboardUrl", siteBase + "/dashboard");

        Map<String, Object> referral = null;
        if (account.referralCode != null) {
            Map<String, Object> rates = new LinkedHashMap<>();
            rates.put("referrerPct", account.referrerPct);
            rates.put("invitedPct", account.invitedPct);
            Map<String, Object> monthly = new LinkedHashMap<>();
            monthly.put("capGb", account.referralCapGb);
            referral = new LinkedHashMap<>();
            referral.put("code", account.referralCode);
            referral.put("inviteLink", siteBase + "/r/" + account.referralCode);
            referral.put("rates", rates);
            referral.put("monthly", monthly);
        }

        Map<String, Object> features = new LinkedHashMap<>();
        features.put("brivoNoEnabled", true);
        features.put("partnerDashboardEnabled", "partner".equals(account.role));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        data.put("entitlement", entitlement);
        data.put("vpn", vpn);
        data.put("access", access);
        data.put("actions", actions);
        data.put("serverOptions", new ArrayList<>());
        data.put("referral", referral);
        data.put("features", features);
        return data;
    }

    synchronized Map<String, Object> vpnDevices(Session session) {
        Account account = session.account;
        List<Device> devices = account.devicesOldestFirst();
        Map<String, Object> allowance = new LinkedHashMap<>();
        allowance.put("total", account.deviceSlots);
        allowance.put("used", devices.size());
        allowance.put("remaining", Math.max(0, account.deviceSlots - devices.size()));
        List<Object> list = new ArrayList<>();
        for (Device device : devices) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("id", device.id);
            dto.put("name", device.name);
            dto.put("platform", device.platform);
            dto.put("clientId", device.clientId);
            dto.put("lastSeenAt", device.lastSeenAt == null ? null : iso(device.lastSeenAt));
            dto.put("createdAt", iso(device.createdAt));
            dto.put("activeProfiles", new ArrayList<>());
            list.add(dto);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allowance", allowance);
        data.put("devices", list);
        return data;
    }

    private synchronized Map<String, Object> registerPush(Session session, Map<String, Object> body) {
        String token = stringField(body, "token");
        if (token == null || token.isBlank()) throw new ApiError(400, "VALIDATION_ERROR", "token is required");
        String platform = stringField(body, "platform");
        if (platform == null || platform.isBlank()) throw new ApiError(400, "VALIDATION_ERROR", "platform is required");
        // A push token names one app install: registering it again moves it to this account.
        pushRegistrations.put(token, new PushRegistration(token, session.account, session.deviceId, platform, Instant.now()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("platform", platform);
        data.put("registered", true);
        return data;
    }

    private synchronized Map<String, Object> unregisterPush(Session session, Map<String, Object> body) {
        String token = stringField(body, "token");
        if (token == null || token.isBlank()) throw new ApiError(400, "VALIDATION_ERROR", "token is required");
        PushRegistration registration = pushRegistrations.get(token);
        boolean removed = registration != null && registration.account == session.account;
        if (removed) pushRegistrations.remove(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("removed", removed);
        return data;
    }

    // ---- devices and tokens ----

    private void registerDevice(Account account, String clientId, String name, String platform, Instant now) {
        Device device = account.device(clientId);
        if (device == null) {
            device = new Device("dev_" + nextDeviceNumber++, clientId, now);
            account.devices.add(device);
        }
        if (name != null && !name.isBlank()) device.name = name;
        if (platform != null && !platform.isBlank()) device.platform = platform.toLowerCase(Locale.ROOT);
        device.lastSeenAt = now;
    }

    private Map<String, Object> issueTokens(Account account, String deviceId, Instant now) {
        String jti = randomToken(16);
        long lifetime = Math.max(0L, accessTokenLifetimeSeconds);
        Instant accessExpiresAt = now.plusSeconds(lifetime);
        accessGrants.put(jti, new AccessGrant(account, deviceId, accessExpiresAt));

        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", account.id);
        claims.put("email", account.email);
        if (deviceId != null) claims.put("did", deviceId);
        claims.put("jti", jti);
        claims.put("iat", now.getEpochSecond());
        claims.put("exp", accessExpiresAt.getEpochSecond());
        String accessToken = signJwt(claims);

        String refreshToken = randomToken(32);
        refreshGrants.put(refreshToken, new RefreshGrant(account, deviceId, now.plusSeconds(refreshTokenLifetimeSeconds)));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", accessToken);
        data.put("refreshToken", refreshToken);
        data.put("expiresIn", (int) lifetime);
        return data;
    }

    /** The session of the request's Bearer access token, or 401 UNAUTHENTICATED. */
    Session authenticate(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw new ApiError(401, "UNAUTHENTICATED", "Missing bearer token");
        }
        Map<String, Object> claims = verifyJwt(header.substring(7).trim());
        if (claims == null) throw new ApiError(401, "UNAUTHENTICATED", "Invalid access token");
        synchronized (this) {
            AccessGrant grant = accessGrants.get(String.valueOf(claims.get("jti")));
            if (grant == null) throw new ApiError(401, "UNAUTHENTICATED", "Unknown access token");
            Instant now = Instant.now();
            if (!grant.expiresAt.isAfter(now)) throw new ApiError(401, "UNAUTHENTICATED", "Access token expired");
            Device device = grant.account.device(grant.deviceId);
            if (device != null) device.lastSeenAt = now;
            return new Session(grant.account, grant.deviceId);
        }
    }

    private String signJwt(Map<String, Object> claims) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("alg", "HS256");
        header.put("typ", "JWT");
        String signingInput = B64URL.encodeToString(Json.write(header).getBytes(StandardCharsets.UTF_8))
                + "." + B64URL.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + B64URL.encodeToString(hmac(signingInput));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> verifyJwt(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, B64URL_DECODER.decode(parts[2]))) return null;
            Object claims = Json.parse(new String(B64URL_DECODER.decode(parts[1]), StandardCharsets.UTF_8));
            return claims instanceof Map ? (Map<String, Object>) claims : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] hmac(String input) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(input.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String randomToken(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return B64URL.encodeToString(buffer);
    }

    // ---- seed ----

    /** seed.json from the class path, else -Dstub.seed=FILE, else the file in the source tree. */
    private static String loadSeedText() throws IOException {
        String override = System.getProperty("stub.seed");
        if (override != null) return Files.readString(Path.of(override));
        return dataFile("seed.json");
    }

    /** A data file beside this one ([name]), from the class path or the source tree. */
    static String dataFile(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path relative = Path.of("stubs", "server", "java", "stubs", "server", name);
        List<Path> roots = new ArrayList<>();
        roots.add(Path.of("").toAbsolutePath());
        try {
            roots.add(Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // No usable code location: only the working directory is searched.
        }
        for (Path root : roots) {
            for (Path dir = root; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve(relative);
                if (Files.isRegularFile(candidate)) return Files.readString(candidate);
            }
        }
        throw new IOException(name + " not found (class path or " + relative + ")");
    }

    @SuppressWarnings("unchecked")
    private void loadSeed(String seedJson, Instant now) {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(seedJson);
        for (Object item : (List<Object>) seed.get("accounts")) {
            Map<String, Object> a = (Map<String, Object>) item;
            Account account = new Account();
            account.id = (String) a.get("id");
            account.email = normaliseEmail((String) a.get("email"));
            account.password = (String) a.get("password");
            account.status = stringOr(a, "status", "active");
            account.role = stringOr(a, "role", "user");
            account.emailVerified = Boolean.TRUE.equals(a.get("emailVerified"));
            Map<String, Object> plan = (Map<String, Object>) a.get("plan");
            if (plan != null) {
                account.planName = (String) plan.get("name");
                account.planSlug = (String) plan.get("slug");
                Object bytes = plan.get("packageBytes");
                account.packageBytes = bytes == null ? null : ((Number) bytes).longValue();
            }
            account.usedBytes = a.get("usedBytes") == null ? 0L : ((Number) a.get("usedBytes")).longValue();
            account.entitlementEndsAt = parseTime((String) a.get("entitlementEndsAt"), now);
            account.subscriptionPending = Boolean.TRUE.equals(a.get("subscriptionPending"));
            account.deviceSlots = a.get("deviceSlots") == null ? 3 : ((Number) a.get("deviceSlots")).intValue();
            Map<String, Object> referral = (Map<String, Object>) a.get("referral");
            if (referral != null) {
                account.referralCode = (String) referral.get("code");
                account.referrerPct = doubleOr(referral, "referrerPct");
                account.invitedPct = doubleOr(referral, "invitedPct");
                account.referralCapGb = doubleOr(referral, "capGb");
            }
            List<Object> devices = (List<Object>) a.get("devices");
            if (devices != null) {
                for (Object d : devices) {
                    Map<String, Object> dm = (Map<String, Object>) d;
                    Instant createdAt = parseTime((String) dm.get("createdAt"), now);
                    Device device = new Device("dev_" + nextDeviceNumber++, (String) dm.get("clientId"),
                            createdAt == null ? now : createdAt);
                    device.name = stringOr(dm, "name", device.name);
                    device.platform = stringOr(dm, "platform", device.platform);
                    device.lastSeenAt = parseTime((String) dm.get("lastSeenAt"), now);
                    account.devices.add(device);
                }
            }
            accountsByEmail.put(account.email, account);
        }
    }

    /** ISO-8601 instant or date, or now / +30d / -5d / -2h / -15m relative to [now]; null stays null. */
    static Instant parseTime(String text, Instant now) {
        if (text == null) return null;
        if (text.equals("now")) return now;
        Matcher matcher = RELATIVE_TIME.matcher(text);
        if (matcher.matches()) {
            long amount = Long.parseLong(matcher.group(2)) * (matcher.group(1).equals("-") ? -1 : 1);
            ChronoUnit unit = switch (matcher.group(3)) {
                case "d" -> ChronoUnit.DAYS;
                case "h" -> ChronoUnit.HOURS;
                default -> ChronoUnit.MINUTES;
            };
            return now.plus(amount, unit);
        }
        if (text.length() == 10) return LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant();
        return Instant.parse(text);
    }

    static String iso(Instant instant) {
        return instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String normaliseEmail(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    static String stringField(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value instanceof String s ? s : null;
    }

    static String stringOr(Map<String, Object> map, String key, String fallback) {
        Object value = map.get(key);
        return value instanceof String s ? s : fallback;
    }

    static double doubleOr(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number n ? n.doubleValue() : 0.0;
    }

    // ---- state types ----

    static final class Account {
        String id;
        String email;
        String password;
        String status;
        String role;
        boolean emailVerified;
        String planName;
        String planSlug;
        Long packageBytes;
        long usedBytes;
        Instant entitlementEndsAt;
        boolean subscriptionPending;
        int deviceSlots;
        String referralCode;
        double referrerPct;
        double invitedPct;
        double referralCapGb;
        final List<Device> devices = new ArrayList<>();

        Device device(String clientId) {
            if (clientId == null) return null;
            for (Device device : devices) {
                if (clientId.equals(device.clientId)) return device;
            }
            return null;
        }

        List<Device> devicesOldestFirst() {
            List<Device> sorted = new ArrayList<>(devices);
            sorted.sort(Comparator.comparing(device -> device.createdAt));
            return sorted;
        }

        /** A device holds a slot when it is among the [deviceSlots] oldest registered ones. */
        boolean withinSlots(String clientId) {
            List<Device> sorted = devicesOldestFirst();
            for (int i = 0; i < sorted.size() && i < deviceSlots; i++) {
                if (sorted.get(i).clientId.equals(clientId)) return true;
            }
            return false;
        }
    }

    static final class Device {
        final String id;
        final String clientId;
        final Instant createdAt;
        String name = "Unknown device";
        String platform = "unknown";
        Instant lastSeenAt;

        Device(String id, String clientId, Instant createdAt) {
            this.id = id;
            this.clientId = clientId;
            this.createdAt = createdAt;
        }
    }

    private static final class AccessGrant {
        final Account account;
        final String deviceId;
        Instant expiresAt;

        AccessGrant(Account account, String deviceId, Instant expiresAt) {
            this.account = account;
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class RefreshGrant {
        final Account account;
        final String deviceId;
        final Instant expiresAt;
        boolean revoked;

        RefreshGrant(Account account, String deviceId, Instant expiresAt) {
            this.account = account;
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }
    }

    private record PushRegistration(String token, Account account, String deviceId, String platform, Instant registeredAt) {
    }

    record Session(Account account, String deviceId) {
    }

    static final class Reply {
        final int status;
        final Map<String, Object> body;
        /** Sent as they are instead of the envelope (Reply.bytes). */
        final byte[] raw;

        private Reply(int status, Map<String, Object> body) {
            this(status, body, null);
        }

        private Reply(int status, Map<String, Object> body, byte[] raw) {
            this.status = status;
            this.body = body;
            this.raw = raw;
        }

        /** A 200 whose body is [raw] itself, as application/octet-stream. */
        static Reply bytes(byte[] raw) {
            return new Reply(200, null, raw);
        }

        static Reply ok(Object data) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("ok", true);
            body.put("data", data);
            return new Reply(200, body);
        }

        /** 304: the cached copy the request names is current; no body. */
        static Reply notModified() {
            return new Reply(304, null, new byte[0]);
        }

        static Reply error(int status, String code, String message) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", code);
            error.put("message", message);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("ok", false);
            body.put("error", error);
            return new Reply(status, body);
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
