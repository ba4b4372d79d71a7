// Part of the stand-in backend (see StubServer): the speed test's calls, which move the bytes asked for.
//   GET  /api/mobile/speedtest/ping               Bearer -> {serverTime} at once
//   GET  /api/mobile/speedtest/download?bytes=N   Bearer -> N bytes (application/octet-stream), 1 <= N <= 64 MiB
//   POST /api/mobile/speedtest/upload             Bearer, any body -> {bytes}: the body's length, read and counted
// Errors: 400 VALIDATION_ERROR (bytes missing or out of range); a step refused (the test hook refuse,
// or the setting speedtest.refuse=ping,download,upload for the start command) answers 503
// SERVICE_UNAVAILABLE. The test hook delay holds a step's answer (after the upload's body is read).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SpeedTestArea implements Area {
    private static final String BASE = "/api/mobile/speedtest/";
    private static final int MAX_BYTES = 64 * 1024 * 1024;

    private final StubServer server;
    private final Set<String> refused = new HashSet<>();
    private final Map<String, Long> delays = new HashMap<>();

    SpeedTestArea(StubServer server) {
        this.server = server;
        for (String step : System.getProperty("speedtest.refuse", "").split(",")) if (!step.isBlank()) refused.add(step.trim());
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException {
        if (!path.startsWith(BASE)) return null;
        String step = path.substring(BASE.length());
        switch (step) {
            case "ping":
                StubServer.requireMethod(method, "GET");
                server.authenticate(exchange);
                refuseOrHold(step);
                return StubServer.Reply.ok(Map.of("serverTime", System.currentTimeMillis()));
            case "download": {
                StubServer.requireMethod(method, "GET");
                server.authenticate(exchange);
                int bytes = requestedBytes(exchange.getRequestURI().getRawQuery());
                refuseOrHold(step);
                return StubServer.Reply.bytes(new byte[bytes]);
            }
            case "upload": {
                StubServer.requireMethod(method, "POST");
                server.authenticate(exchange);
                long received = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    for (int n; (n = in.read(buffer)) >= 0; ) received += n;
                }
                refuseOrHold(step);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("bytes", received);
                return StubServer.Reply.ok(data);
            }
            default:
                return null;
        }
    }

    /** Test hook: from now on [step] ("ping", "download" or "upload") is answered 503. */
    public synchronized void refuse(String step) {
        refused.add(step);
    }

    /** Test hook: from now on [step] is answered [millis] ms late. */
    public synchronized void delay(String step, long millis) {
        delays.put(step, millis);
    }

    /** Test hook: every step is answered again, at once. */
    public synchronized void reset() {
        refused.clear();
        delays.clear();
    }

    private void refuseOrHold(String step) {
        long delay;
        synchronized (this) {
            if (refused.contains(step)) {
                throw new StubServer.ApiError(503, "SERVICE_UNAVAILABLE", "The speed test " + step + " is unavailable");
            }
            delay = delays.getOrDefault(step, 0L);
        }
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The bytes=N of the query: a whole number from 1 to MAX_BYTES. */
    private static int requestedBytes(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (!pair.startsWith("bytes=")) continue;
                try {
                    long bytes = Long.parseLong(pair.substring("bytes=".length()));
                    if (bytes >= 1 && bytes <= MAX_BYTES) return (int) bytes;
                } catch (NumberFormatException ignored) {
                    // falls through to the validation error
                }
            }
        }
        throw new StubServer.ApiError(400, "VALIDATION_ERROR", "bytes must be a whole number from 1 to " + MAX_BYTES);
    }
}
