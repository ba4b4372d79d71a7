// Part of the stand-in backend (see StubServer): the VPN catalog, read from catalog.json beside this file.
//   GET /api/mobile/vpn/catalog   Bearer -> MobileVpnCatalogResponse {version, continents, countries, options}
//       one option per server and protocol: id "<serverId>:<protocol>", label "<server name> · <protocol>"
//   GET /api/mobile/vpn/server-load   Bearer -> ServerLoadResponse {loads, available, sampledAt}
//       loads: each option id -> its server's load; available: every option id; sampledAt: now
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VpnCatalogArea implements Area {
    private final StubServer server;
    private final Map<String, Object> catalog;

    @SuppressWarnings("unchecked")
    VpnCatalogArea(StubServer server) throws IOException {
        this.server = server;
        this.catalog = (Map<String, Object>) Json.parse(StubServer.dataFile("catalog.json"));
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) {
        if (path.equals("/api/mobile/vpn/server-load")) {
            StubServer.requireMethod(method, "GET");
            server.authenticate(exchange);
            return StubServer.Reply.ok(serverLoad());
        }
        if (!path.equals("/api/mobile/vpn/catalog")) return null;
        StubServer.requireMethod(method, "GET");
        server.authenticate(exchange);
        return StubServer.Reply.ok(catalog());
    }

    /** Each option's load is its server's load from catalog.json; every option is available. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> serverLoad() {
        Map<String, Object> loads = new LinkedHashMap<>();
        List<Object> available = new ArrayList<>();
        for (Map<String, Object> server : servers()) {
            for (Object protocol : (List<Object>) server.get("protocols")) {
                String optionId = optionId(server, protocol);
                loads.put(optionId, server.get("load"));
                available.add(optionId);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loads", loads);
        data.put("available", available);
        data.put("sampledAt", StubServer.iso(Instant.now()));
        return data;
    }

    /** The catalog's servers as in catalog.json: id, countryId, name, host, port, protocols, load. */
    @SuppressWarnings("unchecked")
    synchronized List<Map<String, Object>> servers() {
        return (List<Map<String, Object>>) (List<?>) catalog.get("servers");
    }

    /** Test hook: sets the load of server [id], the figure later server-load answers give. */
    public synchronized void setLoad(String id, int load) {
        server(id).put("load", load);
    }

    /** The server of [id], or null. */
    synchronized Map<String, Object> server(String id) {
        for (Map<String, Object> server : servers()) if (server.get("id").equals(id)) return server;
        return null;
    }

    /** The id of [server]'s option for [protocol]: "<serverId>:<protocol>". */
    static String optionId(Map<String, Object> server, Object protocol) {
        return server.get("id") + ":" + protocol;
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> catalog() {
        Map<String, Object> countriesById = new LinkedHashMap<>();
        List<Object> countries = new ArrayList<>();
        for (Object item : (List<Object>) catalog.get("countries")) {
            Map<String, Object> country = new LinkedHashMap<>((Map<String, Object>) item);
            country.put("optionIds", new ArrayList<>());
            countriesById.put((String) country.get("id"), country);
            countries.add(country);
        }
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> server : servers()) {
            Map<String, Object> country = (Map<String, Object>) countriesById.get(server.get("countryId"));
            int order = 0;
            for (Object protocol : (List<Object>) server.get("protocols")) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", optionId(server, protocol));
                option.put("countryId", server.get("countryId"));
                option.put("serverId", server.get("id"));
                option.put("protocol", protocol);
                option.put("displayLabel", server.get("name") + " · " + protocol);
                option.put("flag", country.get("flag"));
                option.put("publicEndpoint", server.get("host") + ":" + server.get("port"));
                option.put("sortOrder", order++);
                options.add(option);
                ((List<Object>) country.get("optionIds")).add(option.get("id"));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", catalog.get("version"));
        data.put("continents", catalog.get("continents"));
        data.put("countries", countries);
        data.put("options", options);
        return data;
    }
}
