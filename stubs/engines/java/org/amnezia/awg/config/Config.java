// Stand-in for the AmneziaWG tunnel engine (org.amnezia.awg), which can't be had here. Written
// from the app's calls only: a small working model of the device side, no real networking.
package org.amnezia.awg.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A tunnel configuration in the wg-quick text form: one [Interface] section and any number of
 * [Peer] sections of "Key = value" lines, with AmneziaWG's junk-packet keys (Jc, Jmin, Jmax, S1,
 * S2, H1-H4) allowed in [Interface].
 */
public final class Config {
    /** One [Peer] section, with what the backend needs to run it. */
    public static final class Peer {
        private int persistentKeepalive;
        private boolean hasEndpoint;

        /** Seconds between keepalive packets, 0 when the peer has none. */
        public int getPersistentKeepalive() {
            // This stub returns a plain int, with 0 for no keepalive, while the library's getter
            // returns an Optional that is empty when the key is absent.
            return persistentKeepalive;
        }

        /** A peer without an endpoint is only answered, never contacted. */
        public boolean hasEndpoint() {
            // The library exposes the endpoint itself as an Optional rather than a flag, so code
            // written against this getter will not match it.
            return hasEndpoint;
        }
    }

    private int junkPacketCount;
    private int junkPacketMinSize;
    private int junkPacketMaxSize;
    private int initPacketJunkSize;
    private int responsePacketJunkSize;
    private final List<Peer> peers = new ArrayList<>();

    private Config() {
    }

    /**
     * Reads a whole configuration. A malformed line, an unknown section or key, a missing
     * PrivateKey/Address/PublicKey, a key that is not 32 bytes of base64 or a bad number is
     * rejected with the line it was found on.
     */
    public static Config parse(BufferedReader reader) throws IOException {
        Config config = new Config();
        String section = null;
        boolean sawInterface = false;
        boolean hasPrivateKey = false;
        boolean hasAddress = false;
        boolean peerHasPublicKey = true;
        Peer peer = null;
        int lineNumber = 0;
        String raw;
        while ((raw = reader.readLine()) != null) {
            lineNumber++;
            int hash = raw.indexOf('#');
            String line = (hash >= 0 ? raw.substring(0, hash) : raw).trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("[")) {
                if (!peerHasPublicKey) {
                    throw error(lineNumber, "[Peer] without PublicKey");
                }
                String name = line.toLowerCase(Locale.ROOT);
                if (name.equals("[interface]")) {
                    if (sawInterface) {
                        throw error(lineNumber, "more than one [Interface]");
                    }
                    sawInterface = true;
                    section = "interface";
                } else if (name.equals("[peer]")) {
                    section = "peer";
                    peer = new Peer();
                    config.peers.add(peer);
                    peerHasPublicKey = false;
                } else {
                    throw error(lineNumber, "unknown section " + line);
                }
                continue;
            }
            int eq = line.indexOf('=');
            if (eq <= 0 || section == null) {
                throw error(lineNumber, "expected Key = value inside a section");
            }
            String key = line.substring(0, eq).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(eq + 1).trim();
            if (section.equals("interface")) {
                switch (key) {
                    case "privatekey": checkKey(lineNumber, value); hasPrivateKey = true; break;
                    case "address": checkAddresses(lineNumber, value); hasAddress = true; break;
                    // The DNS value is accepted without being read here, while the library parses
                    // it into the interface's DNS settings.
                    case "dns": break;
                    case "mtu": number(lineNumber, value, 576, 65535); break;
                    case "listenport": number(lineNumber, value, 0, 65535); break;
                    case "jc": config.junkPacketCount = number(lineNumber, value, 0, 128); break;
                    case "jmin": config.junkPacketMinSize = number(lineNumber, value, 0, 1280); break;
                    case "jmax": config.junkPacketMaxSize = number(lineNumber, value, 0, 1280); break;
                    case "s1": config.initPacketJunkSize = number(lineNumber, value, 0, 1132); break;
                    case "s2": config.responsePacketJunkSize = number(lineNumber, value, 0, 1188); break;
                    case "h1": case "h2": case "h3": case "h4":
                        unsigned(lineNumber, value);
                        break;
                    default: throw error(lineNumber, "unknown [Interface] key " + key);
                }
            } else {
                switch (key) {
                    case "publickey": checkKey(lineNumber, value); peerHasPublicKey = true; break;
                    case "presharedkey": checkKey(lineNumber, value); break;
                    case "endpoint": checkEndpoint(lineNumber, value); peer.hasEndpoint = true; break;
                    case "allowedips": checkAddresses(lineNumber, value); break;
                    case "persistentkeepalive":
                        peer.persistentKeepalive = number(lineNumber, value, 0, 65535);
                        break;
                    default: throw error(lineNumber, "unknown [Peer] key " + key);
                }
            }
        }
        if (!peerHasPublicKey) {
            throw error(lineNumber, "[Peer] without PublicKey");
        }
        if (!sawInterface || !hasPrivateKey || !hasAddress) {
            throw new IllegalArgumentException("Config: [Interface] needs PrivateKey and Address");
        }
        if (config.junkPacketMaxSize < config.junkPacketMinSize) {
            throw new IllegalArgumentException("Config: Jmax is smaller than Jmin");
        }
        return config;
    }

    public int getJunkPacketCount() {
        return junkPacketCount;
    }

    public int getJunkPacketMinSize() {
        return junkPacketMinSize;
    }

    public int getJunkPacketMaxSize() {
        return junkPacketMaxSize;
    }

    public int getInitPacketJunkSize() {
        return initPacketJunkSize;
    }

    public int getResponsePacketJunkSize() {
        return responsePacketJunkSize;
    }

    public List<Peer> getPeers() {
        return Collections.unmodifiableList(peers);
    }

    /**
     * Parse errors are unchecked IllegalArgumentExceptions in this stub, while the library's
     * parser throws its checked BadConfigException.
     */
    private static IllegalArgumentException error(int line, String message) {
        return new IllegalArgumentException("Config line " + line + ": " + message);
    }

    private static void checkKey(int line, String value) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            throw error(line, "key is not base64");
        }
        if (bytes.length != 32) {
            throw error(line, "key is not 32 bytes");
        }
    }

    private static int number(int line, String value, int min, int max) {
        try {
            int n = Integer.parseInt(value);
            if (n >= min && n <= max) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw error(line, "expected a number from " + min + " to " + max + ": " + value);
    }

    private static void unsigned(int line, String value) {
        try {
            Integer.parseUnsignedInt(value);
        } catch (NumberFormatException e) {
            throw error(line, "expected an unsigned 32-bit number: " + value);
        }
    }

    /** Comma-separated IP[/prefix] entries, IPv4 or IPv6 literals only (nothing is resolved). */
    private static void checkAddresses(int line, String value) {
        for (String part : value.split(",")) {
            String entry = part.trim();
            String ip = entry;
            int slash = entry.indexOf('/');
            boolean v6 = entry.contains(":");
            if (slash >= 0) {
                ip = entry.substring(0, slash);
                number(line, entry.substring(slash + 1), 0, v6 ? 128 : 32);
            }
            if (!(v6 ? isIpv6(ip) : isIpv4(ip))) {
                throw error(line, "not an IP address: " + entry);
            }
        }
    }

    /** host:port or [IPv6]:port; the host is kept as text, not resolved. */
    private static void checkEndpoint(int line, String value) {
        int colon = value.lastIndexOf(':');
        if (colon <= 0 || colon == value.length() - 1) {
            throw error(line, "endpoint must be host:port: " + value);
        }
        String host = value.substring(0, colon);
        if (host.startsWith("[") != host.endsWith("]")) {
            throw error(line, "bad endpoint host: " + value);
        }
        number(line, value.substring(colon + 1), 1, 65535);
    }

    private static boolean isIpv4(String ip) {
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String p : parts) {
            if (p.isEmpty() || p.length() > 3 || !p.chars().allMatch(Character::isDigit)
                    || Integer.parseInt(p) > 255) {
                return false;
            }
        }
        return true;
    }

    private static boolean isIpv6(String ip) {
        // This stub checks IPv6 text only for hex digits, colons and dots, so malformed literals
        // pass, while the library parses each address fully.
        return ip.length() >= 2 && ip.chars().allMatch(c -> c == ':' || c == '.' || Character.digit(c, 16) >= 0);
    }
}
