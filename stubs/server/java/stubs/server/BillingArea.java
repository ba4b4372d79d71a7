// Part of the stand-in backend (see StubServer): pricing and checkout, with the plans, top-ups, payment
// methods and wallets read from billing.json beside this file. Payment is a billing service that isn't
// rebuilt here: orders are created and stay unpaid; only a test's own call (pay) pays one.
//   GET  /api/mobile/pricing              Bearer -> PricingResponse {current, plans, topups, actions}
//       current from the account's plan, entitlement end and usage, as the bootstrap reports them
//   GET  /api/mobile/billing/methods      Bearer -> PaymentMethodsDto {wechat, crypto, cryptoChains}
//   POST /api/mobile/billing/checkout     Bearer {kind: subscription|topup, id, provider, cryptoChain}
//       -> CheckoutResponseDto {type, orderId, chain, wallet, expectedUsdt, expiresAt, reused}; an open
//          order of the same account, item and chain is handed out again (reused)
//   GET  /api/mobile/billing/orders/{id}  Bearer -> OrderStatusDto {status: PENDING|PAID|EXPIRED, provider, expiresAt}
//   POST /api/mobile/billing/crypto/verify Bearer {orderId} -> CryptoVerifyResponseDto {status, matched, ...};
//       an unpaid order has no transaction (PENDING, not matched, with a message); EXPIRED and
//       ORDER_NOT_FOUND are errors
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingArea implements Area {
    private static final String ORDERS = "/api/mobile/billing/orders/";
    private static final long DAY_SECONDS = 86_400L;
    private static final double GB = 1024.0 * 1024.0 * 1024.0;

    private final StubServer server;
    private final Map<String, Object> billing;
    /** Orders by id, oldest first. Guarded by "this". */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrderNumber = 1;

    @SuppressWarnings("unchecked")
    BillingArea(StubServer server) throws IOException {
        this.server = server;
        this.billing = (Map<String, Object>) Json.parse(StubServer.dataFile("billing.json"));
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException {
        switch (path) {
            case "/api/mobile/pricing":
                StubServer.requireMethod(method, "GET");
                return StubServer.Reply.ok(pricing(server.authenticate(exchange).account(), server.siteBase(exchange)));
            case "/api/mobile/billing/methods":
                StubServer.requireMethod(method, "GET");
                server.authenticate(exchange);
                return StubServer.Reply.ok(billing.get("methods"));
            case "/api/mobile/billing/checkout":
                StubServer.requireMethod(method, "POST");
                return StubServer.Reply.ok(checkout(server.authenticate(exchange).account(), StubServer.readJsonObject(exchange)));
            case "/api/mobile/billing/crypto/verify":
                StubServer.requireMethod(method, "POST");
                return StubServer.Reply.ok(verify(server.authenticate(exchange).account(), StubServer.readJsonObject(exchange)));
            default:
                if (!path.startsWith(ORDERS)) return null;
                StubServer.requireMethod(method, "GET");
                return StubServer.Reply.ok(orderStatus(order(server.authenticate(exchange).account(), path.substring(ORDERS.length()))));
        }
    }

    // ---- test hooks ----

    /** Pays the order [orderId], as the payment service would once its transaction confirms. */
    public synchronized void pay(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        order.paid = true;
    }

    /** Moves the order's expiry to now, so it counts as expired. */
    public synchronized void expire(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        order.expiresAt = Instant.now();
    }

    /** The ids of the account's orders, oldest first. */
    public synchronized List<String> orderIds(String email) {
        StubServer.Account account = server.requireAccount(email);
        return orders.values().stream().filter(order -> order.account == account).map(order -> order.id).toList();
    }

    // ---- endpoints ----

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> pricing(StubServer.Account account, String siteBase) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current", current(account, Instant.now()));
        data.put("plans", items("plans", siteBase));
        data.put("topups", items("topups", siteBase));
        Map<String, Object> actions = new LinkedHashMap<>();
        actions.put("purchaseUrl", siteBase + "/pricing");
        actions.put("rechargeUrl", siteBase + "/recharge");
        actions.put("dashboardUrl", siteBase + "/dashboard");
        data.put("actions", actions);
        return data;
    }

    /** The account's plan as PricingCurrentDto: the same flags and days left as its bootstrap entitlement. */
    private static Map<String, Object> current(StubServer.Account account, Instant now) {
        boolean hasPlan = account.planName != null;
        boolean expired = hasPlan && account.entitlementEndsAt != null && !account.entitlementEndsAt.isAfter(now);
        boolean exhausted = hasPlan && account.packageBytes != null && account.usedBytes >= account.packageBytes;
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("hasPlan", hasPlan);
        current.put("planName", account.planName);
        current.put("canConnect", hasPlan && !expired && !exhausted && !account.subscriptionPending);
        current.put("subscriptionPending", account.subscriptionPending);
        current.put("subscriptionExpired", expired);
        current.put("dataExhausted", exhausted);
        Integer days = null;
        if (hasPlan && account.entitlementEndsAt != null) {
            long seconds = Duration.between(now, account.entitlementEndsAt).getSeconds();
            days = (int) (seconds <= 0 ? 0 : (seconds + DAY_SECONDS - 1) / DAY_SECONDS);
        }
        current.put("daysRemaining", days);
        if (hasPlan) {
            current.put("usedFormatted", gigabytes(account.usedBytes));
            if (account.packageBytes != null) {
                current.put("limitFormatted", gigabytes(account.packageBytes));
                current.put("remainingFormatted", gigabytes(Math.max(0L, account.packageBytes - account.usedBytes)));
                current.put("percentageUsed", account.packageBytes == 0 ? 0.0
                        : Math.min(100.0, account.usedBytes * 100.0 / account.packageBytes));
            }
            if (account.entitlementEndsAt != null) current.put("accessExpiresAt", StubServer.iso(account.entitlementEndsAt));
        }
        return current;
    }

    /** The plans or top-ups of billing.json as the app reads them, each with its checkout link on the site. */
    @SuppressWarnings("unchecked")
    private List<Object> items(String key, String siteBase) {
        return ((List<Object>) billing.get(key)).stream().map(item -> {
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) item);
            copy.remove("priceUsdt");
            copy.put("checkoutUrl", siteBase + "/checkout/" + copy.get("slug"));
            return (Object) copy;
        }).toList();
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> checkout(StubServer.Account account, Map<String, Object> body) {
        String kind = StubServer.stringField(body, "kind");
        String id = StubServer.stringField(body, "id");
        String provider = StubServer.stringField(body, "provider");
        String chain = StubServer.stringField(body, "cryptoChain");
        Map<String, Object> methods = (Map<String, Object>) billing.get("methods");
        String list = "subscription".equals(kind) ? "plans" : "topup".equals(kind) ? "topups" : null;
        if (list == null) throw new StubServer.ApiError(200, "VALIDATION_ERROR", "kind must be subscription or topup");
        Map<String, Object> item = null;
        for (Object candidate : (List<Object>) billing.get(list)) {
            if (((Map<String, Object>) candidate).get("id").equals(id)) item = (Map<String, Object>) candidate;
        }
        if (item == null) throw new StubServer.ApiError(200, "NOT_FOUND", "No " + kind + " " + id + " is on sale");
        if (!"crypto".equals(provider) || !Boolean.TRUE.equals(methods.get("crypto"))) {
            throw new StubServer.ApiError(200, "METHOD_UNAVAILABLE", "The payment method " + provider + " is not available");
        }
        if (!((List<Object>) methods.get("cryptoChains")).contains(chain)) {
            throw new StubServer.ApiError(200, "VALIDATION_ERROR", "Unsupported network " + chain);
        }
        Instant now = Instant.now();
        for (Order order : orders.values()) {
            if (order.account == account && order.kind.equals(kind) && order.itemId.equals(id)
                    && order.chain.equals(chain) && status(order, now).equals("PENDING")) {
                return checkoutReply(order, true);
            }
        }
        Order order = new Order();
        order.id = "ord_" + nextOrderNumber++;
        order.account = account;
        order.kind = kind;
        order.itemId = id;
        order.chain = chain;
        order.wallet = (String) ((Map<String, Object>) billing.get("wallets")).get(chain);
        // A few cents more per order, so each open order's amount tells its payment apart.
        order.expectedUsdt = Math.round((((Number) item.get("priceUsdt")).doubleValue() + (nextOrderNumber % 100) / 100.0) * 100) / 100.0;
        order.expiresAt = now.plusSeconds(60L * ((Number) billing.get("orderMinutes")).longValue());
        orders.put(order.id, order);
        return checkoutReply(order, false);
    }

    private static Map<String, Object> checkoutReply(Order order, boolean reused) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", "crypto");
        data.put("orderId", order.id);
        data.put("chain", order.chain);
        data.put("wallet", order.wallet);
        data.put("expectedUsdt", order.expectedUsdt);
        data.put("expiresAt", StubServer.iso(order.expiresAt));
        data.put("reused", reused);
        return data;
    }

    private static Map<String, Object> orderStatus(Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status(order, Instant.now()));
        data.put("provider", "crypto");
        data.put("expiresAt", StubServer.iso(order.expiresAt));
        return data;
    }

    private synchronized Map<String, Object> verify(StubServer.Account account, Map<String, Object> body) {
        String orderId = StubServer.stringField(body, "orderId");
        if (orderId == null || orderId.isBlank()) throw new StubServer.ApiError(200, "VALIDATION_ERROR", "orderId is required");
        Order order = order(account, orderId);
        String status = status(order, Instant.now());
        if (status.equals("EXPIRED")) throw new StubServer.ApiError(200, "EXPIRED", "The order " + order.id + " has expired");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        data.put("matched", order.paid);
        data.put("expectedUsdt", order.expectedUsdt);
        if (order.paid) {
            int required = ((Number) billing.get("requiredConfirmations")).intValue();
            data.put("confirmations", required);
            data.put("requiredConfirmations", required);
            data.put("paidAmount", order.expectedUsdt);
        } else {
            data.put("message", "No transaction of " + order.expectedUsdt + " USDT to " + order.wallet + " on "
                    + order.chain + " has been found yet.");
        }
        return data;
    }

    /** The account's order [id]; another account's order is not found either. */
    private synchronized Order order(StubServer.Account account, String id) {
        Order order = orders.get(id);
        if (order == null || order.account != account) {
            throw new StubServer.ApiError(200, "ORDER_NOT_FOUND", "No order " + id);
        }
        return order;
    }

    private static String status(Order order, Instant now) {
        if (order.paid) return "PAID";
        return now.isBefore(order.expiresAt) ? "PENDING" : "EXPIRED";
    }

    private static String gigabytes(long bytes) {
        return String.format(Locale.US, "%.1f GB", bytes / GB);
    }

    private static final class Order {
        String id;
        StubServer.Account account;
        String kind;
        String itemId;
        String chain;
        String wallet;
        double expectedUsdt;
        Instant expiresAt;
        boolean paid;
    }
}
