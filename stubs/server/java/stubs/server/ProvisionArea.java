// Part of the stand-in backend (see StubServer): tunnel provisioning for the catalog's servers (VpnCatalogArea).
//   POST /api/mobile/vpn/provision   Bearer {variant, protocol, option "<serverId>:<protocol>", deviceId, deviceName?, devicePlatform?}
//       -> ProvisionResponse {config}: for "wireguard" an AmneziaWG config {protocol, variant, interface
//          {privateKey, address, dns, mtu}, peer {publicKey, endpoint, allowedIPs, persistentKeepalive},
//          jc, jmin, jmax, s1, s2, h1..h4}; for "openvpn" {protocol, ovpn} (an .ovpn client profile with
//          inline <ca>, <cert>, <key>: the server's CA and a key and certificate for the device it signs;
//          made with BouncyCastle, on the test class path).
//       The device then holds a tunnel of the account (the same address on each provision of it).
//       Refused (200 with the envelope's error, which the app shows): an account whose bootstrap
//       access is blocked (its blockedReason: SUBSCRIPTION_EXPIRED, NO_PACKAGE ...), an unknown server
//       or a protocol it doesn't offer (UNKNOWN_SERVER), and a device that holds no tunnel when the
//       account's devices already hold as many as it has device slots (NO_FREE_SLOT).
// The tunnels held at the start are read from tunnels.json beside this file.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProvisionArea implements Area {
    private final StubServer server;
    /** Per account id, the devices (clientId) holding a tunnel and the address each was given. */
    private final Map<String, Map<String, String>> tunnels = new LinkedHashMap<>();
    /** Per server id, its WireGuard key pair: {private, public}, base64. */
    private final Map<String, String[]> serverKeys = new ConcurrentHashMap<>();
    /** Per server id, its OpenVPN CA: {KeyPair, certificate PEM}. */
    private final Map<String, Object[]> serverCas = new ConcurrentHashMap<>();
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
        Map<String, Object> access = (Map<String, Object>) server.bootstrap(session, "").get("access");
        if (!Boolean.TRUE.equals(access.get("canUseVpn"))) {
            throw new StubServer.ApiError(200, (String) access.get("blockedReason"),
                    "This account can't connect now (" + access.get("blockedReason") + ").");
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
                : openVpn(serverId, (String) vpnServer.get("host"), vpnServer.get("port"), deviceId, address);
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

    /**
     * An OpenVPN client profile for the device: the server's CA certificate, and a key and
     * certificate for the device (common name its clientId, tunnel address in the comment) that the
     * CA signs.
     */
    private Map<String, Object> openVpn(String serverId, String host, Object port, String deviceId, String address) {
        Object[] ca = serverCas.computeIfAbsent(serverId, id -> {
            KeyPair pair = ecKeyPair();
            return new Object[] {pair, certificate(id + " CA", pair.getPublic(), id + " CA", pair.getPrivate())};
        });
        KeyPair caPair = (KeyPair) ca[0];
        KeyPair device = ecKeyPair();
        String ovpn = String.join("\n",
                "client",
                "dev tun",
                "proto udp",
                "remote " + host + " " + port,
                "nobind",
                "persist-key",
                "persist-tun",
                "# tunnel address " + address,
                "<ca>", (String) ca[1], "</ca>",
                "<cert>", certificate(deviceId, device.getPublic(), serverId + " CA", caPair.getPrivate()), "</cert>",
                "<key>", pem("PRIVATE KEY", device.getPrivate().getEncoded()), "</key>",
                "");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("protocol", "openvpn");
        config.put("ovpn", ovpn);
        return config;
    }

    private static KeyPair ecKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An X.509 certificate (PEM) of [key] for [subject], signed with [issuerKey] as [issuer], valid for a year. */
    private static String certificate(String subject, PublicKey key, String issuer, PrivateKey issuerKey) {
        try {
            AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
            V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
            generator.setSerialNumber(new ASN1Integer(System.nanoTime()));
            generator.setSignature(algorithm);
            generator.setIssuer(new X500Name("CN=" + issuer));
            generator.setSubject(new X500Name("CN=" + subject));
            Instant now = Instant.now();
            generator.setStartDate(new Time(Date.from(now.minus(1, ChronoUnit.DAYS))));
            generator.setEndDate(new Time(Date.from(now.plus(365, ChronoUnit.DAYS))));
            generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
            TBSCertificate tbs = generator.generateTBSCertificate();
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(issuerKey);
            signer.update(tbs.getEncoded(ASN1Encoding.DER));
            ASN1EncodableVector certificate = new ASN1EncodableVector();
            certificate.add(tbs);
            certificate.add(algorithm);
            certificate.add(new DERBitString(signer.sign()));
            return pem("CERTIFICATE", new DERSequence(certificate).getEncoded(ASN1Encoding.DER));
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(der)
                + "\n-----END " + type + "-----";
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
