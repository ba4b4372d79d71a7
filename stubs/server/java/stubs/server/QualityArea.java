// Part of the stand-in backend (see StubServer): connection quality and smart-connect recommendations.
//   POST /api/mobile/v1/connection-quality          Bearer {events: [ConnectionQualityEventDto]} -> {accepted: N}
//        each batch is kept per account and device, in the order received (400 VALIDATION_ERROR without events)
//   POST /api/mobile/v1/smart-connect/recommend     Bearer RecommendRequestDto -> RecommendResponseDto
//        ranks the catalog's options of the current protocol (VpnCatalogArea) by score =
//        1 / (1 + load / 4), times 1 / (1 + L / 1000) where L is the mean latencyMs of the account's
//        "sample" events for that option; names the best one (shouldSwitch) when it beats the current
//        option's score by at least 0.25, else the current option itself.
// Switch outcomes (POST .../smart-connect/switch-outcome) are kept by SmartConnectArea.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QualityArea implements Area {
    /** How much the best option's score must beat the current one's for a switch. */
    private static final double CLEARLY_BETTER = 0.25;

    private final StubServer server;
    /** Per account id: per device id, the batches received (each its list of events), oldest first. */
    private final Map<String, Map<String, List<List<Map<String, Object>>>>> batches = new HashMap<>();
    private int nextDecision = 1;

    QualityArea(StubServer server) {
        this.server = server;
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException {
        switch (path) {
            case "/api/mobile/v1/connection-quality": {
                StubServer.requireMethod(method, "POST");
                StubServer.Session session = server.authenticate(exchange);
                Object events = StubServer.readJsonObject(exchange).get("events");
                if (!(events instanceof List<?> list) || list.isEmpty()) {
                    throw new StubServer.ApiError(400, "VALIDATION_ERROR", "events are required");
                }
                keep(session, list);
                return StubServer.Reply.ok(Map.of("accepted", list.size()));
            }
            case "/api/mobile/v1/smart-connect/recommend": {
                StubServer.requireMethod(method, "POST");
                StubServer.Session session = server.authenticate(exchange);
                return StubServer.Reply.ok(recommend(session.account().id, StubServer.readJsonObject(exchange)));
            }
            default:
                return null;
        }
    }

    /** Test hook: the events [email]'s account sent, batch by batch, each "eventType optionId". */
    public synchronized List<List<String>> batches(String email) {
        List<List<String>> out = new ArrayList<>();
        for (List<List<Map<String, Object>>> device : batches.getOrDefault(server.requireAccount(email).id, Map.of()).values()) {
            for (List<Map<String, Object>> batch : device) {
                List<String> events = new ArrayList<>();
                for (Map<String, Object> event : batch) events.add(event.get("eventType") + " " + event.get("optionId"));
                out.add(events);
            }
        }
        return out;
    }

    /** Test hook: forgets what [email]'s account sent. */
    public synchronized void forget(String email) {
        batches.remove(server.requireAccount(email).id);
    }

    @SuppressWarnings("unchecked")
    private synchronized void keep(StubServer.Session session, List<?> events) {
        List<Map<String, Object>> batch = new ArrayList<>();
        for (Object event : events) batch.add((Map<String, Object>) event);
        batches.computeIfAbsent(session.account().id, id -> new LinkedHashMap<>())
                .computeIfAbsent(session.deviceId(), id -> new ArrayList<>())
                .add(batch);
    }

    /** Mean latencyMs of the account's samples on [optionId], or null without any. */
    private synchronized Double meanLatency(String accountId, String optionId) {
        double sum = 0;
        int count = 0;
        for (List<List<Map<String, Object>>> device : batches.getOrDefault(accountId, Map.of()).values()) {
            for (List<Map<String, Object>> batch : device) {
                for (Map<String, Object> event : batch) {
                    if ("sample".equals(event.get("eventType")) && optionId.equals(event.get("optionId"))
                            && event.get("latencyMs") instanceof Number latency) {
                        sum += latency.doubleValue();
                        count++;
                    }
                }
            }
        }
        return count == 0 ? null : sum / count;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> recommend(String accountId, Map<String, Object> body) {
        String current = StubServer.stringField(body, "currentOptionId");
        String protocol = StubServer.stringField(body, "currentProtocol");
        VpnCatalogArea catalog = server.area(VpnCatalogArea.class);
        List<Map<String, Object>> ranked = new ArrayList<>();
        double currentScore = 0;
        for (Map<String, Object> entry : catalog.servers()) {
            for (Object offered : (List<Object>) entry.get("protocols")) {
                if (protocol != null && !protocol.equalsIgnoreCase((String) offered)) continue;
                String optionId = VpnCatalogArea.optionId(entry, offered);
                Double latency = meanLatency(accountId, optionId);
                double score = 1 / (1 + ((Number) entry.get("load")).doubleValue() / 4)
                        * (latency == null ? 1 : 1 / (1 + latency / 1000));
                score = Math.round(score * 100) / 100.0;
                if (optionId.equals(current)) currentScore = score;
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("optionId", optionId);
                option.put("serverId", entry.get("id"));
                option.put("protocol", offered);
                option.put("score", score);
                option.put("displayName", entry.get("name") + " · " + offered);
                option.put("countryCode", entry.get("countryId"));
                ranked.add(option);
            }
        }
        ranked.sort((a, b) -> Double.compare((Double) b.get("score"), (Double) a.get("score")));
        Map<String, Object> best = ranked.isEmpty() ? null : ranked.get(0);
        boolean shouldSwitch = best != null && !best.get("optionId").equals(current)
                && (Double) best.get("score") - currentScore >= CLEARLY_BETTER;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mode", StubServer.stringOr(body, "mode", "AI_SMART_CONNECT"));
        data.put("userRegion", StubServer.stringField(body, "userRegion"));
        data.put("currentOptionId", current);
        data.put("shouldSwitch", shouldSwitch);
        data.put("recommendedOptionId", shouldSwitch ? best.get("optionId") : current);
        data.put("recommendedProtocol", shouldSwitch ? best.get("protocol") : protocol);
        data.put("recommendedDisplayName", shouldSwitch ? best.get("displayName") : null);
        data.put("score", shouldSwitch ? best.get("score") : currentScore);
        data.put("confidence", shouldSwitch ? best.get("score") : currentScore);
        data.put("topServers", ranked.subList(0, Math.min(3, ranked.size())));
        data.put("reasonCodes", List.of(shouldSwitch ? "better_score" : "current_is_best"));
        data.put("cooldownSeconds", 300);
        Instant now = Instant.now();
        data.put("testedAt", StubServer.iso(now));
        data.put("expiresAt", StubServer.iso(now.plusSeconds(120)));
        synchronized (this) {
            data.put("decisionId", "dec-" + nextDecision++);
        }
        return data;
    }
}
