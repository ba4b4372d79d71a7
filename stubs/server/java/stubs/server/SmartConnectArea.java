// Part of the stand-in backend (see StubServer): smart connect, seeded from smartconnect.json beside this file.
//   GET  /api/mobile/v1/smart-connect/config                Bearer -> BrivoNoConfigDto {enabled, ..., regions, services}
//   GET  /api/mobile/v1/smart-connect/presets               Bearer -> {presets}: one per service and region offered,
//        id "<serviceId>-<regionId>", label "<service name> · <region name>", category the service's
//   POST /api/mobile/v1/smart-connect/shortcuts/record      Bearer {serviceId, regionId} -> {selectionCount}
//        counts the account's picks of that service and region (400 VALIDATION_ERROR for an unknown one)
//   GET  /api/mobile/v1/smart-connect/shortcuts/favorites   Bearer ?limit=N -> {favorites}: the account's
//        recorded picks, most picked first (then the latest), at most N; score = the pick's share of all picks
//   POST /api/mobile/v1/smart-connect/switch-outcome        Bearer SwitchOutcomeDto -> {accepted}, kept per account
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SmartConnectArea implements Area {
    private static final String BASE = "/api/mobile/v1/smart-connect/";

    private final StubServer server;
    private final Map<String, Object> seed;
    /** Whether smart connect is on, as the config says; the seed's value until a test sets it. */
    private boolean enabled;
    /** Per account id: the picks recorded, by "<serviceId>/<regionId>". */
    private final Map<String, Map<String, Pick>> picks = new HashMap<>();
    /** Per account id: the switch outcomes reported, oldest first. */
    private final Map<String, List<Map<String, Object>>> outcomes = new HashMap<>();

    private static final class Pick {
        final String serviceId;
        final String regionId;
        int count;
        Instant last;

        Pick(String serviceId, String regionId) {
            this.serviceId = serviceId;
            this.regionId = regionId;
        }
    }

    @SuppressWarnings("unchecked")
    SmartConnectArea(StubServer server) throws IOException {
        this.server = server;
        this.seed = (Map<String, Object>) Json.parse(StubServer.dataFile("smartconnect.json"));
        this.enabled = Boolean.TRUE.equals(((Map<String, Object>) seed.get("config")).get("enabled"));
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException {
        if (!path.startsWith(BASE)) return null;
        switch (path.substring(BASE.length())) {
            case "config":
                StubServer.requireMethod(method, "GET");
                server.authenticate(exchange);
                return StubServer.Reply.ok(config());
            case "presets":
                StubServer.requireMethod(method, "GET");
                server.authenticate(exchange);
                return StubServer.Reply.ok(Map.of("presets", presets()));
            case "shortcuts/record": {
                StubServer.requireMethod(method, "POST");
                StubServer.Session session = server.authenticate(exchange);
                Map<String, Object> body = StubServer.readJsonObject(exchange);
                int count = count(session.account().id, StubServer.stringField(body, "serviceId"), StubServer.stringField(body, "regionId"));
                return StubServer.Reply.ok(Map.of("selectionCount", count));
            }
            case "shortcuts/favorites": {
                StubServer.requireMethod(method, "GET");
                StubServer.Session session = server.authenticate(exchange);
                return StubServer.Reply.ok(Map.of("favorites", favorites(session.account().id, limit(exchange))));
            }
            case "switch-outcome": {
                StubServer.requireMethod(method, "POST");
                StubServer.Session session = server.authenticate(exchange);
                Map<String, Object> body = StubServer.readJsonObject(exchange);
                if (StubServer.stringField(body, "outcome") == null) {
                    throw new StubServer.ApiError(400, "VALIDATION_ERROR", "outcome is required");
                }
                synchronized (this) {
                    outcomes.computeIfAbsent(session.account().id, id -> new ArrayList<>()).add(body);
                }
                return StubServer.Reply.ok(Map.of("accepted", true));
            }
            default:
                return null;
        }
    }

    /** Test hook: turns smart connect on or off in the config served. */
    public synchronized void setEnabled(boolean on) {
        enabled = on;
    }

    /** Test hook: a pick of [serviceId] in [regionId] by [email]'s account, as its other device would record it. */
    public int record(String email, String serviceId, String regionId) {
        return count(server.requireAccount(email).id, serviceId, regionId);
    }

    /** Test hook: the picks [email]'s account recorded, "<serviceId>/<regionId> x<count>", most picked first. */
    public synchronized List<String> recorded(String email) {
        List<String> out = new ArrayList<>();
        for (Pick pick : ranked(server.requireAccount(email).id)) out.add(pick.serviceId + "/" + pick.regionId + " x" + pick.count);
        return out;
    }

    /** Test hook: the switch outcomes [email]'s account reported, each "outcome from -> to". */
    public synchronized List<String> switchOutcomes(String email) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> body : outcomes.getOrDefault(server.requireAccount(email).id, List.of())) {
            out.add(body.get("outcome") + " " + body.get("fromOptionId") + " -> " + body.get("toOptionId"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> config() {
        Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) seed.get("config"));
        data.put("enabled", enabled);
        data.put("regions", seed.get("regions"));
        List<Object> services = new ArrayList<>();
        for (Map<String, Object> service : services()) {
            Map<String, Object> served = new LinkedHashMap<>(service);
            served.remove("regions");
            services.add(served);
        }
        data.put("services", services);
        return data;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> services() {
        return (List<Map<String, Object>>) (List<?>) seed.get("services");
    }

    @SuppressWarnings("unchecked")
    private String regionName(String regionId) {
        for (Object region : (List<Object>) seed.get("regions")) {
            Map<String, Object> map = (Map<String, Object>) region;
            if (map.get("id").equals(regionId)) return (String) map.get("name");
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Object> presets() {
        List<Object> presets = new ArrayList<>();
        for (Map<String, Object> service : services()) {
            for (Object regionId : (List<Object>) service.get("regions")) {
                Map<String, Object> preset = new LinkedHashMap<>();
                preset.put("id", service.get("id") + "-" + regionId);
                preset.put("serviceId", service.get("id"));
                preset.put("regionId", regionId);
                preset.put("label", service.get("name") + " · " + regionName((String) regionId));
                preset.put("category", service.get("category"));
                presets.add(preset);
            }
        }
        return presets;
    }

    /** Whether a preset offers [serviceId] in [regionId]. */
    @SuppressWarnings("unchecked")
    private boolean offered(String serviceId, String regionId) {
        for (Map<String, Object> service : services()) {
            if (service.get("id").equals(serviceId) && ((List<Object>) service.get("regions")).contains(regionId)) return true;
        }
        return false;
    }

    private synchronized int count(String accountId, String serviceId, String regionId) {
        if (serviceId == null || regionId == null || !offered(serviceId, regionId)) {
            throw new StubServer.ApiError(400, "VALIDATION_ERROR", "No shortcut " + serviceId + " in " + regionId);
        }
        Pick pick = picks.computeIfAbsent(accountId, id -> new LinkedHashMap<>())
                .computeIfAbsent(serviceId + "/" + regionId, key -> new Pick(serviceId, regionId));
        pick.count++;
        pick.last = Instant.now();
        return pick.count;
    }

    /** The account's picks, most picked first, then the latest first. */
    private synchronized List<Pick> ranked(String accountId) {
        List<Pick> ranked = new ArrayList<>(picks.getOrDefault(accountId, Map.of()).values());
        ranked.sort(Comparator.comparingInt((Pick pick) -> pick.count).reversed()
                .thenComparing((Pick pick) -> pick.last, Comparator.reverseOrder()));
        return ranked;
    }

    private synchronized List<Object> favorites(String accountId, int limit) {
        List<Pick> ranked = ranked(accountId);
        int total = 0;
        for (Pick pick : ranked) total += pick.count;
        List<Object> favorites = new ArrayList<>();
        for (Pick pick : ranked.subList(0, Math.min(limit, ranked.size()))) {
            Map<String, Object> favorite = new LinkedHashMap<>();
            favorite.put("serviceId", pick.serviceId);
            favorite.put("regionId", pick.regionId);
            favorite.put("selectionCount", pick.count);
            favorite.put("lastSelectedAt", StubServer.iso(pick.last));
            favorite.put("score", (double) pick.count / total);
            favorites.add(favorite);
        }
        return favorites;
    }

    /** The query's limit (at least 0); 10 without one. */
    private static int limit(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("limit=")) {
                    try {
                        return Math.max(0, Integer.parseInt(part.substring(6)));
                    } catch (NumberFormatException e) {
                        throw new StubServer.ApiError(400, "VALIDATION_ERROR", "limit must be a number");
                    }
                }
            }
        }
        return 10;
    }
}
