// Part of the stand-in backend (see StubServer): tunnel provisioning for the catalog's servers (VpnCatalogArea).
//   POST /api/mobile/vpn/provision   Bearer {variant, protocol, option "<serverId>:<protocol>", deviceId, deviceName?, devicePlatform?}
//       -> ProvisionResponse {config}: for "wireguard" an AmneziaWG config {protocol, variant, interface
//          {privateKey, address, dns, mtu}, peer {publicKey, endpoint, allowedIPs, persistentKeepalive},
//          jc, jmin, jmax, s1, s2, h1..h4}; for "openvpn" {protocol, ovpn} (an .ovpn profile text).
//       The device then holds a tunnel of the account (the same address on each provision of it).
//       Refused (200 with the envelope's error, which the app shows): an unknown server or a protocol
//       it doesn't offer (UNKNOWN_SERVER), and a device that holds no tunnel when the account's
//       devices already hold as many as it has device slots (NO_FREE_SLOT).
// The tunnels held at the start are read from tunnels.json beside this file.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProvisionArea implements Area {
    private final StubServer server;
    /** Per account id, the devices (clientId) holding a tunnel and the address each was given. */
    private final Map<String, Map<String, String>> tunnels = new LinkedHashMap<>();
    /** Per server id, its WireGuard key pair: {private, public}, base64. */
    private final Map<String, String[]> serverKeys = new LinkedHashMap<>();
    private int nextAddress = 2;

    ProvisionArea(StubServer server) throws java.io.IOException {
        this.server = server;
        reset();
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws java.io.IOException {
        if (!path.equals("/api/mobile/vpn/provision")) return null;
        StubServer.requireMethod(method, "POST");
        StubServer.Session session = server.authenticate(exchange);
        return StubServer.Reply.ok(provision(session, StubServer.readJsonObject(exchange)));
    }

    // ---- test hooks ----

    /** The device is taken off the account (it signed out for good): its registration and its tunnel are gone. */
    public void forgetDevice(String email, String clientId) {
        synchronized (server) {
            StubServer.Account account = server.requireAccount(email);
            account.devices.remove(account.device(clientId));
            Map<String, String> held = tunnels.get(account.id);
            if (held != null) held.remove(clientId);
        }
    }

    /** The tunnels held again as at the start (tunnels.json), none other. */
    @SuppressWarnings("unchecked")
    public void reset() throws java.io.IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(StubServer.dataFile("tunnels.json"));
        synchronized (server) {
            tunnels.clear();
            ((Map<String, Object>) seed.get("tunnels")).forEach((email, clientIds) -> {
                for (Object clientId : (List<Object>) clientIds) hold(server.requireAccount(email), (String) clientId);
            });
        }
    }

    // ---- provisioning ----

    @SuppressWarnings("unchecked")
    private Map<String, Object> provision(StubServer.Session session, Map<String, Object> body) {
        String option = StubServer.stringField(body, "option");
        String protocol = StubServer.stringField(body, "protocol");
        String deviceId = StubServer.stringField(body, "deviceId");
        if (deviceId == null || deviceId.isBlank()) deviceId = session.deviceId();
        if (option == null || protocol == null || deviceId == null) {
            throw new StubServer.ApiError(400, "VALIDATION_ERROR", "option, protocol and deviceId are required");
        }
        String serverId = option.contains(":") ? option.substring(0, option.indexOf(':')) : option;
        Map<String, Object> vpnServer = server.area(VpnCatalogArea.class).server(serverId);
        if (vpnServer == null || !((List<Object>) vpnServer.get("protocols")).contains(protocol)) {
            throw new StubServer.ApiError(200, "UNKNOWN_SERVER", "This server is not available: " + option);
        }
        String address;
        synchronized (server) {
            StubServer.Account account = session.account();
            Map<String, String> held = tunnels.get(account.id);
            if (held != null && !held.containsKey(deviceId) && held.size() >= account.deviceSlots) {
                throw new StubServer.ApiError(200, "NO_FREE_SLOT", "No free device slot: your account's "
                        + account.deviceSlots + " slot(s) hold tunnels of other devices. Disconnect one of them first.");
            }
            address = hold(account, deviceId);
        }
        String endpoint = vpnServer.get("host") + ":" + vpnServer.get("port");
        Map<String, Object> config = protocol.equals("wireguard")
                ? wireGuard(serverId, endpoint, address, StubServer.stringField(body, "variant"))
                : openVpn(serverId, (String) vpnServer.get("host"), vpnServer.get("port"), address);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("config", config);
        return data;
    }

    /** The device holds a tunnel of the account; its address, the one it held before if any. */
    private String hold(StubServer.Account account, String clientId) {
        return tunnels.computeIfAbsent(account.id, id -> new LinkedHashMap<>())
                .computeIfAbsent(clientId, id -> "10.66.0." + nextAddress++);
    }

    private Map<String, Object> wireGuard(String serverId, String endpoint, String address, String variant) {
        String[] device = keyPair();
        Map<String, Object> iface = new LinkedHashMap<>();
        iface.put("privateKey", device[0]);
        iface.put("address", address + "/32");
        iface.put("dns", List.of("1.1.1.1"));
        Map<String, Object> peer = new LinkedHashMap<>();
        peer.put("publicKey", serverKeys.computeIfAbsent(serverId, id -> keyPair())[1]);
        peer.put("endpoint", endpoint);
        peer.put("allowedIPs", List.of("0.0.0.0/0"));
        peer.put("persistentKeepalive", 25);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("protocol", "wireguard");
        config.put("variant", variant == null ? "standard" : variant);
        config.put("interface", iface);
        config.put("peer", peer);
        // AmneziaWG's obfuscation: junk packets before each handshake, padded handshake packets,
        // message headers of its own (fixed per server, from its id).
        int seed = Math.abs(serverId.hashCode() % 1000);
        config.put("jc", 4);
        config.put("jmin", 40);
        config.put("jmax", 70);
        config.put("s1", 10 + seed % 40);
        config.put("s2", 10 + seed % 30);
        config.put("h1", 100_000L + seed);
        config.put("h2", 200_000L + seed);
        config.put("h3", 300_000L + seed);
        config.put("h4", 400_000L + seed);
        return config;
    }

    private static Map<String, Object> openVpn(String serverId, String host, Object port, String address) {
        String ovpn = String.join("\n",
                "client",
                "dev tun",
                "proto udp",
                "remote " + host + " " + port,
                "nobind",
                "persist-key",
                "persist-tun",
                "verb 3",
                "# " + serverId + " " + address,
                "");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("protocol", "openvpn");
        config.put("ovpn", ovpn);
        return config;
    }

    /** A new X25519 key pair as WireGuard writes it: {private, public}, 32 bytes each in base64. */
    private static String[] keyPair() {
        try {
            KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            byte[] priv = pair.getPrivate().getEncoded();
            byte[] pub = pair.getPublic().getEncoded();
            Base64.Encoder b64 = Base64.getEncoder();
            return new String[] {
                b64.encodeToString(Arrays.copyOfRange(priv, priv.length - 32, priv.length)),
                b64.encodeToString(Arrays.copyOfRange(pub, pub.length - 32, pub.length)),
            };
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
