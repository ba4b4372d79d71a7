// Part of the stand-in backend (see StubServer): the news feed, read from news.json beside this file,
// and each account's read state.
//   GET  /api/mobile/news?lang=xx       Bearer -> NewsFeedResponse {preview, totalUnread, personal, system}
//       each section {unread, items} newest first; an item's title and body in lang, else in en;
//       personal items only for the accounts they are sent to; preview is the newest unread title
//   POST /api/mobile/news/{id}/read     Bearer -> {id, readAt}; the first read time stays;
//       404 NOT_FOUND for an item the account doesn't get; 503 UNAVAILABLE while failReads(true)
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

public final class NewsArea implements Area {
    private static final String PREFIX = "/api/mobile/news/";
    private static final String READ_SUFFIX = "/read";

    private final StubServer server;
    private final List<Map<String, Object>> items = new ArrayList<>();
    /** Per account id: the item ids read, with when. */
    private final Map<String, Map<String, Instant>> readAt = new HashMap<>();
    private boolean failReads;

    @SuppressWarnings("unchecked")
    NewsArea(StubServer server) throws IOException {
        List<Object> seed = (List<Object>) ((Map<String, Object>) Json.parse(StubServer.dataFile("news.json"))).get("items");
        Instant now = Instant.now();
        for (Object item : seed) {
            Map<String, Object> news = new LinkedHashMap<>((Map<String, Object>) item);
            news.put("createdAt", StubServer.parseTime((String) news.get("createdAt"), now));
            items.add(news);
        }
        items.sort(Comparator.comparing((Map<String, Object> news) -> (Instant) news.get("createdAt")).reversed());
        this.server = server;
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) {
        if (path.equals("/api/mobile/news")) {
            StubServer.requireMethod(method, "GET");
            String lang = queryParam(exchange, "lang");
            return StubServer.Reply.ok(feed(server.authenticate(exchange).account(), lang == null ? "en" : lang));
        }
        if (path.startsWith(PREFIX) && path.endsWith(READ_SUFFIX)) {
            StubServer.requireMethod(method, "POST");
            String id = path.substring(PREFIX.length(), path.length() - READ_SUFFIX.length());
            return StubServer.Reply.ok(markRead(server.authenticate(exchange).account(), id));
        }
        return null;
    }

    // ---- test hooks ----

    /** The ids of the items [email] has read. */
    public synchronized List<String> readBy(String email) {
        return new ArrayList<>(readAt.getOrDefault(server.requireAccount(email).id, Map.of()).keySet());
    }

    /** While true, marking an item read is refused (503) as a server that can't store it. */
    public synchronized void failReads(boolean fail) {
        failReads = fail;
    }

    /** Forgets what [email] has read. */
    public synchronized void forgetReads(String email) {
        readAt.remove(server.requireAccount(email).id);
    }

    // ---- answers ----

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> feed(StubServer.Account account, String lang) {
        Map<String, Instant> read = readAt.getOrDefault(account.id, Map.of());
        Map<String, Object> personal = section();
        Map<String, Object> system = section();
        String preview = null;
        for (Map<String, Object> news : items) {
            if (!sentTo(news, account)) continue;
            Map<String, Object> section = "personal".equals(news.get("section")) ? personal : system;
            Instant readTime = read.get((String) news.get("id"));
            Map<String, Object> dto = dto(news, lang, readTime);
            if (readTime == null) {
                section.put("unread", (Integer) section.get("unread") + 1);
                if (preview == null) preview = (String) dto.get("title");
            }
            ((List<Object>) section.get("items")).add(dto);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("preview", preview);
        data.put("totalUnread", (Integer) personal.get("unread") + (Integer) system.get("unread"));
        data.put("personal", personal);
        data.put("system", system);
        return data;
    }

    private synchronized Map<String, Object> markRead(StubServer.Account account, String id) {
        if (failReads) throw new StubServer.ApiError(503, "UNAVAILABLE", "News can't be marked read right now");
        Map<String, Object> news = null;
        for (Map<String, Object> item : items) if (item.get("id").equals(id) && sentTo(item, account)) news = item;
        if (news == null) throw new StubServer.ApiError(404, "NOT_FOUND", "No news item " + id);
        Instant at = readAt.computeIfAbsent(account.id, key -> new LinkedHashMap<>()).computeIfAbsent(id, key -> Instant.now());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("readAt", StubServer.iso(at));
        return data;
    }

    @SuppressWarnings("unchecked")
    private static boolean sentTo(Map<String, Object> news, StubServer.Account account) {
        return !"personal".equals(news.get("section")) || ((List<Object>) news.get("to")).contains(account.email);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> dto(Map<String, Object> news, String lang, Instant readTime) {
        Map<String, Object> texts = (Map<String, Object>) news.get("text");
        Map<String, Object> text = (Map<String, Object>) texts.getOrDefault(lang, texts.get("en"));
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("id", news.get("id"));
        dto.put("category", news.get("category"));
        dto.put("title", text.get("title"));
        dto.put("body", text.get("body"));
        dto.put("actionHref", news.get("actionHref"));
        dto.put("actionLabel", news.get("actionLabel"));
        dto.put("readAt", readTime == null ? null : StubServer.iso(readTime));
        dto.put("createdAt", StubServer.iso((Instant) news.get("createdAt")));
        dto.put("isPromo", Boolean.TRUE.equals(news.get("isPromo")));
        return dto;
    }

    private static Map<String, Object> section() {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("unread", 0);
        section.put("items", new ArrayList<>());
        return section;
    }

    /** The query parameter [name] of the request, or null. */
    private static String queryParam(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
        }
        return null;
    }
}
