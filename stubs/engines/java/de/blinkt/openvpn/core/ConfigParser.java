// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import de.blinkt.openvpn.VpnProfile;

/**
 * Reads an .ovpn client configuration: one directive per line ("remote host 443 tcp"), "#" and
 * ";" comments, and inline blocks such as <ca>...</ca>. Directives the model has no use for are
 * accepted and ignored.
 */
public class ConfigParser {
    private final List<List<String>> directives = new ArrayList<>();

    /** Splits the text into directives. An inline block left open is an error. */
    public void parseConfig(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        String line;
        int lineNumber = 0;
        while ((line = in.readLine()) != null) {
            lineNumber++;
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith(";")) {
                continue;
            }
            if (trimmed.startsWith("<") && trimmed.endsWith(">") && !trimmed.startsWith("</")) {
                String tag = trimmed.substring(1, trimmed.length() - 1);
                StringBuilder content = new StringBuilder();
                String inner;
                boolean closed = false;
                while ((inner = in.readLine()) != null) {
                    lineNumber++;
                    if (inner.trim().equals("</" + tag + ">")) {
                        closed = true;
                        break;
                    }
                    content.append(inner).append('\n');
                }
                if (!closed) {
                    throw new IOException("line " + lineNumber + ": <" + tag + "> is never closed");
                }
                directives.add(Arrays.asList(tag.toLowerCase(Locale.ROOT), content.toString()));
                continue;
            }
            List<String> words = new ArrayList<>(Arrays.asList(trimmed.split("\\s+")));
            words.set(0, words.get(0).toLowerCase(Locale.ROOT));
            directives.add(words);
        }
    }

    /**
     * Builds the profile. The configuration must be a client one ("client", or "tls-client" with
     * "pull") on a tun device; the first "remote" is the server, its port and protocol falling back
     * to the "port" and "proto" lines, then to 1194 over UDP.
     */
    public VpnProfile convertProfile() throws IOException {
        VpnProfile profile = new VpnProfile();
        boolean client = false;
        boolean tlsClient = false;
        boolean pull = false;
        Integer defaultPort = null;
        String defaultProto = null;
        String remotePort = null;
        String remoteProto = null;
        for (List<String> d : directives) {
            String name = d.get(0);
            switch (name) {
                case "client": client = true; break;
                case "tls-client": tlsClient = true; break;
                case "pull": pull = true; break;
                case "dev":
                    if (d.size() < 2 || !d.get(1).startsWith("tun")) {
                        throw new IOException("only a tun device is supported: " + String.join(" ", d));
                    }
                    break;
                case "proto": defaultProto = arg(d, 1); break;
                case "port": defaultPort = port(arg(d, 1)); break;
                case "remote":
                    if (profile.mRemoteHost == null) {
                        profile.mRemoteHost = arg(d, 1);
                        remotePort = d.size() > 2 ? d.get(2) : null;
                        remoteProto = d.size() > 3 ? d.get(3) : null;
                    }
                    break;
                case "ca": profile.mCaCert = inline(d); break;
                case "cert": profile.mClientCert = inline(d); break;
                case "key": profile.mClientKey = inline(d); break;
                case "auth-user-pass":
                    profile.mAuthUserPass = true;
                    if (d.size() > 1 && d.get(1).contains("\n")) {
                        String[] lines = d.get(1).split("\n");
                        profile.mUsername = lines.length > 0 ? lines[0].trim() : null;
                        profile.mPassword = lines.length > 1 ? lines[1].trim() : null;
                    }
                    break;
                default:
                    break;
            }
        }
        if (!client && !(tlsClient && pull)) {
            throw new IOException("not a client configuration");
        }
        if (remotePort != null) {
            profile.mRemotePort = port(remotePort);
        } else if (defaultPort != null) {
            profile.mRemotePort = defaultPort;
        }
        String proto = remoteProto != null ? remoteProto : defaultProto;
        if (proto != null) {
            String p = proto.toLowerCase(Locale.ROOT);
            if (!p.startsWith("udp") && !p.startsWith("tcp")) {
                throw new IOException("unknown protocol " + proto);
            }
            profile.mUseTcp = p.startsWith("tcp");
        }
        return profile;
    }

    private static String arg(List<String> d, int i) throws IOException {
        if (d.size() <= i) {
            throw new IOException("missing argument: " + String.join(" ", d));
        }
        return d.get(i);
    }

    private static int port(String text) throws IOException {
        try {
            int port = Integer.parseInt(text);
            if (port > 0 && port < 65536) {
                return port;
            }
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new IOException("bad port " + text);
    }

    /** The text of an inline block; a file named instead of an inline block can't be read here. */
    private static String inline(List<String> d) throws IOException {
        String value = arg(d, 1);
        if (!value.contains("\n")) {
            throw new IOException(d.get(0) + " must be given inline, not as the file " + value);
        }
        return value;
    }
}
