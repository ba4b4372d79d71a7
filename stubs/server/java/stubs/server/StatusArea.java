// Part of the stand-in backend (see StubServer): the servers' live status, from the VPN catalog's
// servers (VpnCatalogArea) and which of them are down.
//   GET /api/mobile/vpn/servers/status   Bearer -> ServerStatusResponse {servers, fleet, sampled_at}
//       one row per server and protocol (option_id "<serverId>:<protocol>"); an online server's
//       sessions are its catalog load (users on it), its load_level is that in bars (1 up to 1 user,
//       2 up to 3, 3 up to 8, else 4, as the location screen reads the load), each session moving
//       250 kB/s down and 50 kB/s up (traffic today: an hour at that rate); a down one has level 0
//       and no latency, sessions or traffic. uptime_percent is the share of status answers in which
//       the server was online; the fleet sums the servers.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatusArea implements Area {
    private final StubServer server;
    private final Set<String> down = new HashSet<>();
    /** Per server id: status answers given, and of those the ones in which it was online. */
    private final Map<String, int[]> samples = new HashMap<>();

    StatusArea(StubServer server) {
        this.server = server;
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) {
        if (!path.equals("/api/mobile/vpn/servers/status")) return null;
        StubServer.requireMethod(method, "GET");
        return StubServer.Reply.ok(status(server.authenticate(exchange)));
    }

    // ---- test hooks ----

    /** Takes the server [id] down or brings it back up. */
    public synchronized void setOnline(String id, boolean online) {
        if (online) down.remove(id); else down.add(id);
    }

    // ---- answers ----

    /** The same for every signed-in [caller]. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> status(StubServer.Session caller) {
        String now = StubServer.iso(Instant.now());
        List<Object> rows = new ArrayList<>();
        int online = 0;
        int connections = 0;
        long bandwidth = 0;
        long trafficToday = 0;
        double uptimeSum = 0;
        List<Map<String, Object>> servers = server.area(VpnCatalogArea.class).servers();
        for (Map<String, Object> entry : servers) {
            String id = (String) entry.get("id");
            boolean up = !down.contains(id);
            int[] sample = samples.computeIfAbsent(id, key -> new int[2]);
            sample[0]++;
            if (up) sample[1]++;
            double uptime = 100.0 * sample[1] / sample[0];
            int load = up ? ((Number) entry.get("load")).intValue() : 0;
            int sessions = load;
            long download = sessions * 250_000L * 8;
            long upload = sessions * 50_000L * 8;
            if (up) online++;
            connections += sessions;
            bandwidth += download + upload;
            trafficToday += (download + upload) / 8 * 3600;
            uptimeSum += uptime;
            for (Object protocol : (List<Object>) entry.get("protocols")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("option_id", id + ":" + protocol);
                row.put("server_id", id);
                row.put("label", entry.get("name"));
                row.put("flag", flag((String) entry.get("countryId")));
                row.put("protocol", protocol);
                row.put("region", ((String) entry.get("countryId")).toUpperCase());
                row.put("status", up ? "online" : "offline");
                row.put("online", up);
                row.put("latency_ms", up ? 20 + load : null);
                row.put("live_connections", sessions);
                row.put("load_level", !up ? 0 : load <= 1 ? 1 : load <= 3 ? 2 : load <= 8 ? 3 : 4);
                row.put("download_bps", download);
                row.put("upload_bps", upload);
                row.put("traffic_today_bytes", (download + upload) / 8 * 3600);
                row.put("traffic_period_bytes", (download + upload) / 8 * 3600 * 30);
                row.put("uptime_percent", uptime);
                row.put("public_endpoint", up ? entry.get("host") + ":" + entry.get("port") : null);
                row.put("last_check", now);
                rows.add(row);
            }
        }
        Map<String, Object> fleet = new LinkedHashMap<>();
        fleet.put("online_count", online);
        fleet.put("total_count", servers.size());
        fleet.put("total_connections", connections);
        fleet.put("total_bandwidth_bps", bandwidth);
        fleet.put("traffic_today_bytes", trafficToday);
        fleet.put("avg_uptime_percent", servers.isEmpty() ? 0.0 : uptimeSum / servers.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("servers", rows);
        data.put("fleet", fleet);
        data.put("sampled_at", now);
        return data;
    }

    /** The flag of a two-letter country code: its letters as regional indicator symbols. */
    private static String flag(String countryId) {
        StringBuilder flag = new StringBuilder();
        for (char letter : countryId.toUpperCase().toCharArray()) flag.appendCodePoint(0x1F1E6 + letter - 'A');
        return flag.toString();
    }
}
