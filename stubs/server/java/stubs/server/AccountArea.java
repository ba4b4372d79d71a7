// Part of the stand-in backend (see StubServer): the signed-in account's own settings, on StubServer's accounts.
//   POST /api/mobile/me/vpn-devices/revoke  Bearer {id} -> RevokeVpnDeviceResponse {revokedProfiles, allowance}
//       the device leaves the account, which frees its slot; 404 NOT_FOUND for an id not on the account
//   POST /api/mobile/me/email               Bearer {currentPassword, newEmail} -> ChangeEmailResponse {email}
//       the new address starts unverified
//   POST /api/mobile/me/password            Bearer {currentPassword, newPassword} -> {changed}
//       the new password is the one login takes from then on
//   POST /api/mobile/me/email/verification  Bearer {locale?} -> EmailVerificationSendResponse {sent, alreadyVerified}
//       records the mail sent (see verificationMails); none for a verified address
// A refused change (wrong current password, bad or taken address, short password) answers 200 with the
// envelope's error: the app reads the envelope's message only from a 200 answer, as for login.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;

public final class AccountArea implements Area {
    private static final int MIN_PASSWORD_LENGTH = 8;

    private final StubServer server;
    /** Each verification mail sent, "address (locale)", oldest first; guarded by the server. */
    private final List<String> verificationMails = new ArrayList<>();

    AccountArea(StubServer server) {
        this.server = server;
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException {
        BiFunction<StubServer.Session, Map<String, Object>, Map<String, Object>> call = switch (path) {
            case "/api/mobile/me/vpn-devices/revoke" -> this::revoke;
            case "/api/mobile/me/email" -> this::changeEmail;
            case "/api/mobile/me/password" -> this::changePassword;
            case "/api/mobile/me/email/verification" -> this::sendVerification;
            default -> null;
        };
        if (call == null) return null;
        // Each is a POST of a JSON body with the Bearer token.
        StubServer.requireMethod(method, "POST");
        return StubServer.Reply.ok(call.apply(server.authenticate(exchange), StubServer.readJsonObject(exchange)));
    }

    // ---- test hooks ----

    /** The verification mails sent so far, "address (locale)", oldest first. */
    public List<String> verificationMails() {
        synchronized (server) {
            return new ArrayList<>(verificationMails);
        }
    }

    /**
     * A new account [email] / [password] with the plan, slots and verification of the account
     * [like] and no devices, for a test that changes its account without touching the seed's.
     */
    public void addAccount(String email, String password, String like) {
        synchronized (server) {
            StubServer.Account from = server.requireAccount(like);
            StubServer.Account account = new StubServer.Account();
            account.id = from.id + "-" + email;
            account.email = email;
            account.password = password;
            account.status = from.status;
            account.role = from.role;
            account.emailVerified = from.emailVerified;
            account.planName = from.planName;
            account.planSlug = from.planSlug;
            account.packageBytes = from.packageBytes;
            account.usedBytes = from.usedBytes;
            account.entitlementEndsAt = from.entitlementEndsAt;
            account.deviceSlots = from.deviceSlots;
            server.accountsByEmail.put(email, account);
        }
    }

    /** A device registered on the account a day ago, last seen two hours ago. */
    public void addDevice(String email, String clientId, String name, String platform) {
        synchronized (server) {
            Instant now = Instant.now();
            StubServer.Device device = new StubServer.Device("dev_" + clientId, clientId, now.minus(1, ChronoUnit.DAYS));
            device.name = name;
            device.platform = platform;
            device.lastSeenAt = now.minus(2, ChronoUnit.HOURS);
            server.requireAccount(email).devices.add(device);
        }
    }

    // ---- endpoints ----

    private Map<String, Object> revoke(StubServer.Session session, Map<String, Object> body) {
        String id = StubServer.stringField(body, "id");
        if (id == null || id.isBlank()) throw new StubServer.ApiError(400, "VALIDATION_ERROR", "id is required");
        synchronized (server) {
            StubServer.Account account = session.account();
            if (!account.devices.removeIf(device -> device.id.equals(id))) {
                throw new StubServer.ApiError(404, "NOT_FOUND", "No device " + id + " on this account");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            // This stand-in provisions no VPN profiles, so none goes with the device.
            data.put("revokedProfiles", 0);
            data.put("allowance", server.vpnDevices(session).get("allowance"));
            return data;
        }
    }

    private Map<String, Object> changeEmail(StubServer.Session session, Map<String, Object> body) {
        String newEmail = StubServer.stringField(body, "newEmail");
        synchronized (server) {
            StubServer.Account account = session.account();
            requirePassword(account, StubServer.stringField(body, "currentPassword"));
            String address = newEmail == null ? "" : newEmail.trim().toLowerCase(Locale.ROOT);
            if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.ApiError(200, "VALIDATION_ERROR", "Enter a valid email address");
            }
            StubServer.Account holder = server.accountsByEmail.get(address);
            if (holder != null && holder != account) {
                throw new StubServer.ApiError(200, "EMAIL_TAKEN", "This email is already in use");
            }
            if (holder == null) {
                server.accountsByEmail.remove(account.email);
                account.email = address;
                account.emailVerified = false;
                server.accountsByEmail.put(address, account);
            }
            return Map.of("email", account.email);
        }
    }

    private Map<String, Object> changePassword(StubServer.Session session, Map<String, Object> body) {
        String newPassword = StubServer.stringField(body, "newPassword");
        synchronized (server) {
            StubServer.Account account = session.account();
            requirePassword(account, StubServer.stringField(body, "currentPassword"));
            if (newPassword == null || newPassword.length() < MIN_PASSWORD_LENGTH) {
                throw new StubServer.ApiError(200, "VALIDATION_ERROR",
                        "The new password must be at least " + MIN_PASSWORD_LENGTH + " characters");
            }
            account.password = newPassword;
            return Map.of("changed", true);
        }
    }

    private Map<String, Object> sendVerification(StubServer.Session session, Map<String, Object> body) {
        String locale = StubServer.stringField(body, "locale");
        synchronized (server) {
            StubServer.Account account = session.account();
            boolean verified = account.emailVerified;
            if (!verified) verificationMails.add(account.email + " (" + (locale == null ? "default" : locale) + ")");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sent", !verified);
            data.put("alreadyVerified", verified);
            return data;
        }
    }

    private static void requirePassword(StubServer.Account account, String currentPassword) {
        if (currentPassword == null || !currentPassword.equals(account.password)) {
            throw new StubServer.ApiError(200, "INVALID_PASSWORD", "The current password is incorrect");
        }
    }
}
