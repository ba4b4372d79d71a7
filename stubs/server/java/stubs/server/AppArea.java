// Part of the stand-in backend (see StubServer): the app itself, its translations and its updates, from app.json beside this file.
//   GET /api/mobile/translations?locale=  -> {bundle: TranslationsBundle, apiVersion}: the entries' texts in that
//       language and in English; 304 when If-None-Match names the bundle's revision; 404 for a language it has none for
//   GET /downloads/exampleapp-apk.meta.json  -> {versionCode, versionName} of the newest app (not the envelope);
//       app.json's, or -Dstub.latest=CODE/NAME, or the test hook setLatestVersion
//   GET /api/mobile/downloads/android-apk    Bearer -> the newest app's APK (a stand-in archive naming its version)
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AppArea implements Area {
    private final StubServer server;
    private final Map<String, Object> translations;
    private int latestVersionCode;
    private String latestVersionName;

    @SuppressWarnings("unchecked")
    AppArea(StubServer server) throws IOException {
        this.server = server;
        Map<String, Object> data = (Map<String, Object>) Json.parse(StubServer.dataFile("app.json"));
        this.translations = (Map<String, Object>) data.get("translations");
        Map<String, Object> latest = (Map<String, Object>) data.get("latest");
        setLatestVersion(((Number) latest.get("versionCode")).intValue(), (String) latest.get("versionName"));
        // -Dstub.latest=CODE/NAME (e.g. 86/1.9.43): a newer app than app.json names.
        String override = System.getProperty("stub.latest");
        if (override != null) setLatestVersion(Integer.parseInt(override.substring(0, override.indexOf('/'))), override.substring(override.indexOf('/') + 1));
    }

    /** Test hook: the newest app version, as the /downloads meta file names it. */
    public synchronized void setLatestVersion(int versionCode, String versionName) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
    }

    @Override
    public StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException {
        switch (path) {
            case "/api/mobile/translations":
                StubServer.requireMethod(method, "GET");
                return translations(query(exchange, "locale"), exchange.getRequestHeaders().getFirst("If-None-Match"));
            case "/downloads/exampleapp-apk.meta.json":
                StubServer.requireMethod(method, "GET");
                return StubServer.Reply.bytes(Json.write(meta()).getBytes(StandardCharsets.UTF_8));
            case "/api/mobile/downloads/android-apk":
                StubServer.requireMethod(method, "GET");
                server.authenticate(exchange);
                return StubServer.Reply.bytes(apk());
            default:
                return null;
        }
    }

    private synchronized Map<String, Object> meta() {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("versionCode", latestVersionCode);
        meta.put("versionName", latestVersionName);
        return meta;
    }

    @SuppressWarnings("unchecked")
    private StubServer.Reply translations(String locale, String ifNoneMatch) {
        if (locale == null || locale.isBlank()) throw new StubServer.ApiError(400, "VALIDATION_ERROR", "locale is required");
        if (!((List<Object>) translations.get("locales")).contains(locale)) {
            throw new StubServer.ApiError(404, "NOT_FOUND", "No translations for " + locale);
        }
        String revision = translations.get("revision") + "-" + locale;
        if (revision.equals(ifNoneMatch)) return StubServer.Reply.notModified();
        Map<String, Object> entries = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) translations.get("entries")).entrySet()) {
            Map<String, Object> texts = new LinkedHashMap<>();
            for (Map.Entry<String, Object> text : ((Map<String, Object>) entry.getValue()).entrySet()) {
                if (text.getKey().equals(locale) || text.getKey().equals("en")) texts.put(text.getKey(), text.getValue());
            }
            entries.put(entry.getKey(), texts);
        }
        Map<String, Object> bundle = new LinkedHashMap<>();
        bundle.put("schemaVersion", 1);
        bundle.put("revision", revision);
        bundle.put("locales", translations.get("locales"));
        bundle.put("locale", locale);
        bundle.put("namespace", translations.get("namespace"));
        bundle.put("entries", entries);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bundle", bundle);
        data.put("apiVersion", 1);
        return StubServer.Reply.ok(data);
    }

    /** A stand-in APK: an archive whose one entry names the version it is. */
    private synchronized byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((latestVersionName + " (" + latestVersionCode + ")\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
