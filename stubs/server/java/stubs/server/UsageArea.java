// Part of the stand-in backend (see StubServer): each account's connection sessions, read from
// usage.json beside this file.
//   GET /api/mobile/usage/sessions   Bearer -> UsageSessionsResponse {sessions}
//       newest first; a session without an end is live, its duration running until now
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UsageArea implements Area {
    private final StubServer server;
    /** Per account e-mail: its sessions as in usage.json, connectedAt made an Instant. */
    private final Map<String, List<Map<String, Object>>> sessions = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    UsageArea(StubServer server) throws IOException {
        this.server = server;
        Instant now = Instant.now();
        Map<String, Object> data = (Map<String, Object>) Json.parse(StubServer.dataFile("usage.json"));
        for (Map.Entry<String, Object> account : ((Map<String, Object>) data.get("sessions")).entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object item : (List<Object>) account.getValue()) {
                Map<String, Object> session = new LinkedHashMap<>((Map<String, Object>) item);
                session.put("connectedAt", StubServer.parseTime((String) session.get("connectedAt"), now));
                list.add(session);
            }
            list.sort(Comparator.comparing((Map<String, Object> session) -> (Instant) session.get("connectedAt")).reversed());
            sessions.put(account.getKey(), list);
        }
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) {
        if (!path.equals("/api/mobile/usage/sessions")) return null;
        StubServer.requireMethod(method, "GET");
        return StubServer.Reply.ok(sessions(server.authenticate(exchange).account()));
    }

    private synchronized Map<String, Object> sessions(StubServer.Account account) {
        Instant now = Instant.now();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> session : sessions.getOrDefault(account.email, List.of())) {
            Instant connectedAt = (Instant) session.get("connectedAt");
            boolean live = session.get("durationSec") == null;
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("device_label", session.get("device"));
            dto.put("platform", session.get("platform"));
            dto.put("connected_at", StubServer.iso(connectedAt));
            dto.put("duration_sec", live ? Duration.between(connectedAt, now).toSeconds() : session.get("durationSec"));
            dto.put("total_bytes", session.get("totalBytes"));
            dto.put("is_live", live);
            list.add(dto);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessions", list);
        return data;
    }
}
