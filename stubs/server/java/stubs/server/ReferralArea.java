// Part of the stand-in backend (see StubServer): referrals and the partner network, computed from the
// accounts' referral settings (seed.json) and who invited whom (referrals.json beside this file).
//   GET /api/me/referral                Bearer -> ReferralResponse {code, inviteLink, rates, monthly, totals, invited}
//       404 NOT_FOUND when the account has no referral code
//   GET /api/mobile/partner/overview    Bearer -> PartnerOverviewResponse {kpis, network, tree}
//       403 FORBIDDEN for an account that is not a partner; 503 UNAVAILABLE while failPartnerLoads(true)
// An invited user is active once they have a paid order. The inviter's reward is referrerPct of the
// data each order bought; in a calendar month (UTC) at most capGb of it is granted, the rest waits
// (pendingGb). A partner's figures cover the whole network below them: the users they invited, the
// users those invited, and so on.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReferralArea implements Area {
    /** The partner tree lists at most this many users; a larger network is marked truncated. */
    static final int MAX_TREE_NODES = 100;

    private final StubServer server;
    /** The invited users of referrals.json, in file order. */
    private final List<Invited> invited = new ArrayList<>();
    private boolean failPartnerLoads;

    @SuppressWarnings("unchecked")
    ReferralArea(StubServer server) throws IOException {
        this.server = server;
        Instant now = Instant.now();
        Map<String, Object> data = (Map<String, Object>) Json.parse(StubServer.dataFile("referrals.json"));
        int number = 1;
        for (Object item : (List<Object>) data.get("users")) {
            Map<String, Object> u = (Map<String, Object>) item;
            Invited user = new Invited();
            user.email = (String) u.get("email");
            StubServer.Account account = seedAccount(user.email);
            user.id = account != null ? account.id : "ref_" + number++;
            user.name = StubServer.stringOr(u, "name", user.email);
            user.invitedBy = (String) u.get("invitedBy");
            user.joinedAt = StubServer.parseTime((String) u.get("joinedAt"), now);
            user.lastLoginAt = StubServer.parseTime((String) u.get("lastLoginAt"), now);
            user.planName = account != null ? account.planName : (String) u.get("planName");
            for (Object o : (List<Object>) u.get("orders")) {
                Map<String, Object> order = (Map<String, Object>) o;
                user.orders.add(new Order((String) order.get("type"), StubServer.doubleOr(order, "gb"),
                        ((Number) order.get("cnyFen")).longValue(), ((Number) order.get("usdCents")).longValue(),
                        StubServer.parseTime((String) order.get("paidAt"), now)));
            }
            invited.add(user);
        }
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) {
        switch (path) {
            case "/api/me/referral":
                StubServer.requireMethod(method, "GET");
                return StubServer.Reply.ok(referral(server.authenticate(exchange).account(), server.siteBase(exchange)));
            case "/api/mobile/partner/overview":
                StubServer.requireMethod(method, "GET");
                return StubServer.Reply.ok(partnerOverview(server.authenticate(exchange).account()));
            default:
                return null;
        }
    }

    // ---- test hooks ----

    /** While true, the partner overview is refused (503) as a server that can't compute it. */
    public synchronized void failPartnerLoads(boolean fail) {
        failPartnerLoads = fail;
    }

    // ---- answers ----

    private synchronized Map<String, Object> referral(StubServer.Account account, String siteBase) {
        if (account.referralCode == null) {
            throw new StubServer.ApiError(404, "NOT_FOUND", "This account has no referral code");
        }
        YearMonth thisMonth = YearMonth.now(ZoneOffset.UTC);
        List<Object> list = new ArrayList<>();
        int active = 0;
        double rewardGb = 0;
        double monthGb = 0;
        for (Invited user : invitedBy(account.email)) {
            if (user.active()) active++;
            for (Order order : user.orders) {
                double reward = order.gb * account.referrerPct / 100.0;
                rewardGb += reward;
                if (YearMonth.from(order.paidAt.atZone(ZoneOffset.UTC)).equals(thisMonth)) monthGb += reward;
            }
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("email", user.email);
            dto.put("status", user.status());
            dto.put("active", user.active());
            dto.put("joinedAt", StubServer.iso(user.joinedAt));
            list.add(dto);
        }
        double grantedGb = Math.min(monthGb, account.referralCapGb);
        double pendingGb = monthGb - grantedGb;

        Map<String, Object> rates = new LinkedHashMap<>();
        rates.put("referrerPct", account.referrerPct);
        rates.put("invitedPct", account.invitedPct);
        Map<String, Object> monthly = new LinkedHashMap<>();
        monthly.put("grantedGb", grantedGb);
        monthly.put("capGb", account.referralCapGb);
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("invitedTotal", list.size());
        totals.put("invitedActive", active);
        totals.put("invitedInactive", list.size() - active);
        totals.put("rewardGb", rewardGb);
        totals.put("activeGb", rewardGb - pendingGb);
        totals.put("pendingGb", pendingGb);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", account.referralCode);
        // The same link as the bootstrap's referral.
        data.put("inviteLink", siteBase + "/r/" + account.referralCode);
        data.put("rates", rates);
        data.put("monthly", monthly);
        data.put("totals", totals);
        data.put("invited", list);
        return data;
    }

    private synchronized Map<String, Object> partnerOverview(StubServer.Account account) {
        if (failPartnerLoads) {
            throw new StubServer.ApiError(503, "UNAVAILABLE", "Partner statistics are temporarily unavailable");
        }
        if (!"partner".equals(account.role)) {
            throw new StubServer.ApiError(403, "FORBIDDEN", "The partner dashboard is not enabled for this account");
        }
        List<Map<String, Object>> tree = new ArrayList<>();
        addNetwork(account.email, null, 1, tree);

        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int active = 0, maxDepth = 0, paidOrders = 0, topups = 0, subscriptions = 0, paidToday = 0;
        long revenueFen = 0, revenueCents = 0, todayFen = 0;
        for (Map<String, Object> node : tree) {
            Invited user = (Invited) node.remove("user");
            if (user.active()) active++;
            maxDepth = Math.max(maxDepth, (Integer) node.get("depth"));
            for (Order order : user.orders) {
                paidOrders++;
                if (order.type.equals("topup")) topups++;
                else subscriptions++;
                revenueFen += order.cnyFen;
                revenueCents += order.usdCents;
                if (LocalDate.ofInstant(order.paidAt, ZoneOffset.UTC).equals(today)) {
                    paidToday++;
                    todayFen += order.cnyFen;
                }
            }
        }
        int sharePct = (int) account.referrerPct;
        Map<String, Object> kpis = new LinkedHashMap<>();
        kpis.put("totalUsers", tree.size());
        kpis.put("activeUsers", active);
        kpis.put("totalPaidOrders", paidOrders);
        kpis.put("totalTopupOrders", topups);
        kpis.put("totalSubscriptionOrders", subscriptions);
        kpis.put("revenueCnyFen", revenueFen);
        kpis.put("revenueUsdCents", revenueCents);
        kpis.put("paidToday", paidToday);
        kpis.put("revenueTodayCnyFen", todayFen);
        kpis.put("partnerSharePct", sharePct);
        kpis.put("partnerShareCnyFen", revenueFen * sharePct / 100);
        kpis.put("partnerShareUsdCents", revenueCents * sharePct / 100);

        Map<String, Object> network = new LinkedHashMap<>();
        network.put("totalDescendants", tree.size());
        network.put("maxDepth", maxDepth);
        network.put("activeDescendants", active);
        network.put("truncated", tree.size() > MAX_TREE_NODES);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("kpis", kpis);
        data.put("network", network);
        data.put("tree", new ArrayList<>(tree.subList(0, Math.min(tree.size(), MAX_TREE_NODES))));
        return data;
    }

    /** Adds the users invited by [inviterEmail] and, below each, their own network (depth first). */
    private void addNetwork(String inviterEmail, String parentId, int depth, List<Map<String, Object>> tree) {
        for (Invited user : invitedBy(inviterEmail)) {
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("user", user);
            node.put("id", user.id);
            node.put("name", user.name);
            node.put("email", user.email);
            node.put("status", user.status());
            node.put("joinedAt", StubServer.iso(user.joinedAt));
            node.put("lastLoginAt", user.lastLoginAt == null ? null : StubServer.iso(user.lastLoginAt));
            node.put("planName", user.planName);
            node.put("depth", depth);
            node.put("parentId", parentId);
            node.put("directInvites", invitedBy(user.email).size());
            tree.add(node);
            addNetwork(user.email, user.id, depth + 1, tree);
        }
    }

    private List<Invited> invitedBy(String email) {
        List<Invited> users = new ArrayList<>();
        for (Invited user : invited) if (user.invitedBy.equalsIgnoreCase(email)) users.add(user);
        return users;
    }

    /** The seed account of [email], or null for a user that is only in referrals.json. */
    private StubServer.Account seedAccount(String email) {
        try {
            return server.requireAccount(email);
        } catch (IllegalArgumentException notSeeded) {
            return null;
        }
    }

    private static final class Invited {
        String id;
        String email;
        String name;
        String invitedBy;
        Instant joinedAt;
        Instant lastLoginAt;
        String planName;
        final List<Order> orders = new ArrayList<>();

        boolean active() {
            return !orders.isEmpty();
        }

        String status() {
            return active() ? "active" : "pending";
        }
    }

    private record Order(String type, double gb, long cnyFen, long usdCents, Instant paidAt) {
    }
}
