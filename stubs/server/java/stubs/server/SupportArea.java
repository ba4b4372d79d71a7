// Part of the stand-in backend (see StubServer): support tickets and their messages per account,
// seeded from support.json beside this file.
//   GET  /api/support/tickets               Bearer -> [SupportTicketSummaryDto] {id, subject, status, priority,
//        createdAt, updatedAt, _count {messages}}, the account's tickets, last updated first
//   POST /api/support/tickets               Bearer {subject, body, priority?} -> SupportTicketDetailDto; the body
//        is the ticket's first message; status OPEN, priority NORMAL unless given
//   GET  /api/support/tickets/{id}          Bearer -> SupportTicketDetailDto {id, subject, status, priority,
//        messages [{id, body, createdAt, author {id, name, email, role}}]}, oldest message first
//   POST /api/support/tickets/{id}/messages Bearer {body} -> SupportTicketMessageDto; the ticket is OPEN again
// A ticket of another account is 404 NOT_FOUND; a blank subject or body is 400 VALIDATION_ERROR.
// The app makes no chat calls (its Chat* types have no caller), so none are served.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SupportArea implements Area {
    private static final Pattern TICKET = Pattern.compile("/api/support/tickets/([^/]+)(/messages)?");

    private final StubServer server;
    // All state below is guarded by "this".
    private final List<Ticket> tickets = new ArrayList<>();
    private int nextTicketNumber = 1;
    private int nextMessageNumber = 1;

    @SuppressWarnings("unchecked")
    SupportArea(StubServer server) throws IOException {
        this.server = server;
        Instant now = Instant.now();
        Map<String, Object> seed = (Map<String, Object>) Json.parse(StubServer.dataFile("support.json"));
        for (Object item : (List<Object>) seed.get("tickets")) {
            Map<String, Object> t = (Map<String, Object>) item;
            StubServer.Account account = server.requireAccount((String) t.get("account"));
            Ticket ticket = newTicket(account, (String) t.get("subject"), (String) t.get("priority"));
            ticket.status = (String) t.get("status");
            for (Object m : (List<Object>) t.get("messages")) {
                Map<String, Object> message = (Map<String, Object>) m;
                Map<String, Object> staff = (Map<String, Object>) message.get("staff");
                Instant at = StubServer.parseTime((String) message.get("at"), now);
                addMessage(ticket, staff == null ? author(account) : staff, (String) message.get("body"), at);
            }
        }
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException {
        if (path.equals("/api/support/tickets")) {
            if (method.equals("GET")) return StubServer.Reply.ok(list(server.authenticate(exchange).account()));
            StubServer.requireMethod(method, "POST");
            StubServer.Account account = server.authenticate(exchange).account();
            return StubServer.Reply.ok(create(account, StubServer.readJsonObject(exchange)));
        }
        Matcher matcher = TICKET.matcher(path);
        if (!matcher.matches()) return null;
        if (matcher.group(2) == null) {
            StubServer.requireMethod(method, "GET");
            return StubServer.Reply.ok(detail(server.authenticate(exchange).account(), matcher.group(1)));
        }
        StubServer.requireMethod(method, "POST");
        StubServer.Account account = server.authenticate(exchange).account();
        return StubServer.Reply.ok(reply(account, matcher.group(1), StubServer.readJsonObject(exchange)));
    }

    private synchronized List<Object> list(StubServer.Account account) {
        List<Ticket> own = new ArrayList<>();
        for (Ticket ticket : tickets) if (ticket.account == account) own.add(ticket);
        own.sort(Comparator.comparing((Ticket ticket) -> ticket.updatedAt).reversed());
        List<Object> summaries = new ArrayList<>();
        for (Ticket ticket : own) {
            Map<String, Object> summary = head(ticket);
            summary.put("createdAt", StubServer.iso(ticket.createdAt));
            summary.put("updatedAt", StubServer.iso(ticket.updatedAt));
            summary.put("_count", Map.of("messages", ticket.messages.size()));
            summaries.add(summary);
        }
        return summaries;
    }

    private synchronized Map<String, Object> create(StubServer.Account account, Map<String, Object> body) {
        String subject = required(body, "subject");
        String text = required(body, "body");
        Ticket ticket = newTicket(account, subject, StubServer.stringOr(body, "priority", "NORMAL"));
        addMessage(ticket, author(account), text, Instant.now());
        return detail(ticket);
    }

    private synchronized Map<String, Object> detail(StubServer.Account account, String id) {
        return detail(own(account, id));
    }

    private synchronized Map<String, Object> reply(StubServer.Account account, String id, Map<String, Object> body) {
        Ticket ticket = own(account, id);
        String text = required(body, "body");
        ticket.status = "OPEN";
        return addMessage(ticket, author(account), text, Instant.now());
    }

    private Ticket own(StubServer.Account account, String id) {
        for (Ticket ticket : tickets) {
            if (ticket.id.equals(id) && ticket.account == account) return ticket;
        }
        throw new StubServer.ApiError(404, "NOT_FOUND", "No ticket " + id);
    }

    private static String required(Map<String, Object> body, String key) {
        String value = StubServer.stringField(body, key);
        if (value == null || value.isBlank()) {
            throw new StubServer.ApiError(400, "VALIDATION_ERROR", "The " + key + " is required");
        }
        return value.trim();
    }

    private Ticket newTicket(StubServer.Account account, String subject, String priority) {
        Ticket ticket = new Ticket("tkt_" + nextTicketNumber++, account, subject);
        ticket.priority = priority == null ? "NORMAL" : priority;
        tickets.add(ticket);
        return ticket;
    }

    private Map<String, Object> addMessage(Ticket ticket, Map<String, Object> author, String body, Instant at) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", "msg_" + nextMessageNumber++);
        message.put("body", body);
        message.put("createdAt", StubServer.iso(at));
        message.put("author", author);
        ticket.messages.add(message);
        if (ticket.createdAt == null) ticket.createdAt = at;
        ticket.updatedAt = at;
        return message;
    }

    /** The account as a message's author; it has no name of its own, so its e-mail stands for one. */
    private static Map<String, Object> author(StubServer.Account account) {
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("id", account.id);
        author.put("name", account.email);
        author.put("email", account.email);
        author.put("role", account.role.toUpperCase(java.util.Locale.ROOT));
        return author;
    }

    private static Map<String, Object> head(Ticket ticket) {
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("id", ticket.id);
        head.put("subject", ticket.subject);
        head.put("status", ticket.status);
        head.put("priority", ticket.priority);
        return head;
    }

    private static Map<String, Object> detail(Ticket ticket) {
        Map<String, Object> detail = head(ticket);
        detail.put("messages", new ArrayList<>(ticket.messages));
        return detail;
    }

    private static final class Ticket {
        final String id;
        final StubServer.Account account;
        final String subject;
        String status = "OPEN";
        String priority;
        Instant createdAt;
        Instant updatedAt;
        final List<Map<String, Object>> messages = new ArrayList<>();

        Ticket(String id, StubServer.Account account, String subject) {
            this.id = id;
            this.account = account;
            this.subject = subject;
        }
    }
}
