/* Stand-in for the app's back ends (the placeholder hosts api.lockstore.example, api.lockapp.example,
 * api.catalog.example, api.wallpapers.example, api.lockscreen-app.example, studio.example,
 * api.widget-catalog.example and the OpenWeatherMap-style weather API): a small HTTP server on the
 * loopback address that answers every endpoint the app calls from the JSON files in
 * stubs/storeserver/data/. It routes by path only, so a setting that turns https://<host>/<path>
 * into http://127.0.0.1:<port>/<path> reaches the same answer for every host. */
package storeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StoreServer implements HttpHandler {

    /** A weather request farther than this from every place of the data files asks for an unknown place. */
    static final double MAX_PLACE_KM = 300.0;

    /** Where the JSON files are; -Dstoreserver.data overrides. */
    public final Path dataDir;
    /** Files served under /files/ (the fonts); -Dstoreserver.files overrides. */
    public final Path filesDir;

    public StoreServer(Path dataDir, Path filesDir) {
        this.dataDir = dataDir;
        this.filesDir = filesDir;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty("storeserver.data", "stubs/storeserver/data"));
        Path files = Paths.get(System.getProperty("storeserver.files", "src/main/assets"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new StoreServer(data, files));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("store server on http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = exchange.getLocalAddress().getAddress().getHostAddress() + ":" + exchange.getLocalAddress().getPort();
            }
            String base = "http://" + host;
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path.substring(8), query));
            } else if (path.startsWith("/audio/") && path.endsWith(".wav")) {
                send(exchange, 200, "audio/wav", tone(path.substring(7)));
            } else if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring(7));
            } else {
                Object body = route(path, query);
                if (body == null) {
                    sendJson(exchange, 404, "{\"success\":false,\"message\":\"not found\"}", base);
                } else if (body instanceof Reply) {
                    sendJson(exchange, ((Reply) body).code, Json.write(((Reply) body).body), base);
                } else {
                    sendJson(exchange, 200, body instanceof String ? (String) body : Json.write(body), base);
                }
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, "{\"success\":false,\"message\":\"" + e.getClass().getSimpleName() + "\"}", "");
        } finally {
            exchange.close();
        }
    }

    /** The JSON answer of a path, or null when the path is not served. */
    Object route(String path, Map<String, String> query) throws IOException {
        switch (path) {
            case "/lock-themes-api":
                return read("lock-themes.json");
            case "/store-themes-api":
                return read("store-themes.json");
            case "/lock-screens-api":
                return read("lock-screens.json");
            case "/apps-api":
                return read("apps.json");
            case "/control-centers-api":
                return read("control-centers.json");
            case "/stock-wallpapers-api":
                return page("stock-wallpapers.json", query);
            case "/parallax-wallpapers-api":
                return page("parallax-wallpapers.json", query);
            case "/video-wallpapers-api":
                return page("video-wallpapers.json", query);
            case "/fonts-api":
                return page("fonts.json", query);
            case "/ringtones-api":
                return page("ringtones.json", query);
            case "/categories-api":
                return categories(query);
            case "/sticker-categories-api":
                return read("sticker-categories.json");
            case "/stickers-api":
                return stickers(query);
            case "/wallpapers/api/albumimageurl.php":
                return read("album-images.json");
            case "/functions/v1/launcher-widgets-api/api/launcher-widgets/themes":
                return read("widget-themes.json");
            case "/data/2.5/weather":
                return weather(query, false);
            case "/data/2.5/forecast":
                return weather(query, true);
            default:
                return null;
        }
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(this.dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    /**
     * A list endpoint: the file's "data" items, kept to ?category= (unless "All") and ?q= (in
     * name or title), then cut to ?offset= and ?limit=, with the pagination block the app reads.
     */
    @SuppressWarnings("unchecked")
    Object page(String name, Map<String, String> query) throws IOException {
        List<Object> items = (List<Object>) ((Map<String, Object>) Json.parse(read(name))).get("data");
        String category = query.get("category");
        String q = query.get("q");
        List<Object> kept = new ArrayList<>();
        for (Object item : items) {
            Map<String, Object> map = (Map<String, Object>) item;
            if (category != null && !category.equalsIgnoreCase("All")
                    && !category.equalsIgnoreCase(String.valueOf(map.get("category")))) {
                continue;
            }
            if (q != null && !contains(map.get("name"), q) && !contains(map.get("title"), q)) {
                continue;
            }
            kept.add(item);
        }
        int offset = Math.max(0, intParam(query, "offset", 0));
        int limit = Math.max(0, intParam(query, "limit", kept.size()));
        int from = Math.min(offset, kept.size());
        int to = Math.min(kept.size(), from + limit);
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("total", kept.size());
        pagination.put("limit", limit);
        pagination.put("offset", offset);
        pagination.put("has_more", to < kept.size());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("data", new ArrayList<>(kept.subList(from, to)));
        reply.put("pagination", pagination);
        return reply;
    }

    /** All sections, or with ?section= only that one. */
    @SuppressWarnings("unchecked")
    Object categories(Map<String, String> query) throws IOException {
        Map<String, Object> all = (Map<String, Object>) Json.parse(read("categories.json"));
        String section = query.get("section");
        if (section == null) {
            return all;
        }
        Map<String, Object> data = (Map<String, Object>) all.get("data");
        Map<String, Object> one = new LinkedHashMap<>();
        if (data.containsKey(section)) {
            one.put(section, data.get(section));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("data", one);
        return reply;
    }

    /** The stickers of ?category= (an id), or those whose name holds ?q=. */
    @SuppressWarnings("unchecked")
    Object stickers(Map<String, String> query) throws IOException {
        List<Object> items = (List<Object>) ((Map<String, Object>) Json.parse(read("stickers.json"))).get("data");
        List<Object> categories = (List<Object>) ((Map<String, Object>) Json.parse(read("sticker-categories.json"))).get("categories");
        String category = query.get("category");
        String q = query.get("q");
        String name = q;
        for (Object c : categories) {
            Map<String, Object> map = (Map<String, Object>) c;
            if (category != null && category.equals(map.get("categoryId"))) {
                name = (String) map.get("name");
            }
        }
        List<Object> kept = new ArrayList<>();
        for (Object item : items) {
            Map<String, Object> map = (Map<String, Object>) item;
            if (category != null && !category.equals(map.get("categoryId"))) {
                continue;
            }
            if (q != null && !contains(map.get("name"), q)) {
                continue;
            }
            kept.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("categoryId", category);
        reply.put("name", name);
        reply.put("stickers", kept);
        return reply;
    }

    /**
     * Current weather, or a forecast list, for ?lat= and ?lon=, in Kelvin unless ?units=metric
     * (Celsius) or imperial (Fahrenheit): the answer of the file's place nearest to them, or, with
     * none within MAX_PLACE_KM, the API's 404 for an unknown place. The file's times are seconds
     * after midnight UTC (or, for the forecast, hours from now) and are made into today's epoch
     * seconds.
     */
    @SuppressWarnings("unchecked")
    Object weather(Map<String, String> query, boolean forecast) throws IOException {
        String appid = query.get("appid");
        // Any non-empty appid passes in this stub, whereas the OpenWeatherMap API checks the key
        // and answers 401 for one it does not know.
        if (appid == null || appid.isEmpty()) {
            return new Reply(401, error(401, "Invalid API key."));
        }
        Double lat = doubleParam(query, "lat");
        Double lon = doubleParam(query, "lon");
        // Any number is taken for lat and lon here, while the OpenWeatherMap API answers 400 for a
        // latitude outside -90 to 90 or a longitude outside -180 to 180.
        if (lat == null || lon == null) {
            return new Reply(400, error(400, "Nothing to geocode"));
        }
        String units = query.containsKey("units") ? query.get("units") : "standard";
        Map<String, Object> coord = new LinkedHashMap<>();
        coord.put("lon", lon);
        coord.put("lat", lat);
        long now = System.currentTimeMillis() / 1000L;
        Map<String, Object> place = nearest(read(forecast ? "forecast.json" : "weather.json"), lat, lon);
        // This 404 comes whenever the point is farther than MAX_PLACE_KM from every place in the
        // data file, whereas the OpenWeatherMap API answers for any valid coordinates.
        if (place == null) {
            return new Reply(404, error("404", "city not found"));
        }
        if (!forecast) {
            place.remove("coord");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("coord", coord);
            reply.putAll(place);
            // In this stub dt is always the moment of the request, not the time the data was
            // calculated as in the OpenWeatherMap API.
            reply.put("dt", now);
            convert((Map<String, Object>) place.get("main"), units);
            Map<String, Object> sys = (Map<String, Object>) place.get("sys");
            long midnight = now - now % 86400L;
            sys.put("sunrise", midnight + ((Number) sys.get("sunrise")).longValue());
            sys.put("sunset", midnight + ((Number) sys.get("sunset")).longValue());
            return reply;
        }
        List<Object> list = (List<Object>) place.get("list");
        int count = Math.min(list.size(), Math.max(0, intParam(query, "cnt", list.size())));
        List<Object> entries = new ArrayList<>();
        // Forecast times here are the current whole UTC hour plus each entry's hours, so they need
        // not fall on the 3-hour UTC marks (00, 03, ... 21) that the OpenWeatherMap forecast uses.
        long hour = now - now % 3600L;
        for (int i = 0; i < count; i++) {
            Map<String, Object> entry = (Map<String, Object>) list.get(i);
            long hours = ((Number) entry.remove("hours_from_now")).longValue();
            Map<String, Object> timed = new LinkedHashMap<>();
            timed.put("dt", hour + hours * 3600L);
            timed.putAll(entry);
            convert((Map<String, Object>) entry.get("main"), units);
            entries.add(timed);
        }
        Map<String, Object> city = (Map<String, Object>) place.get("city");
        city.put("coord", coord);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("cod", "200");
        reply.put("cnt", entries.size());
        reply.put("list", entries);
        reply.put("city", city);
        return reply;
    }

    /**
     * The entry of the file's "places" nearest to lat/lon (by its "coord", or its city's), or null
     * when none lies within MAX_PLACE_KM.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> nearest(String json, double lat, double lon) {
        List<Object> places = (List<Object>) ((Map<String, Object>) Json.parse(json)).get("places");
        Map<String, Object> best = null;
        double bestKm = MAX_PLACE_KM;
        for (Object item : places) {
            Map<String, Object> place = (Map<String, Object>) item;
            Map<String, Object> city = (Map<String, Object>) place.get("city");
            Map<String, Object> at = (Map<String, Object>) (city != null ? city : place).get("coord");
            double km = distanceKm(lat, lon, ((Number) at.get("lat")).doubleValue(), ((Number) at.get("lon")).doubleValue());
            if (km <= bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return best;
    }

    /** Great-circle distance (haversine) on a sphere of the earth's mean radius. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Temperatures in the files are Kelvin. */
    static void convert(Map<String, Object> main, String units) {
        for (String key : new String[]{"temp", "feels_like", "temp_min", "temp_max"}) {
            if (!(main.get(key) instanceof Number)) {
                continue;
            }
            double kelvin = ((Number) main.get(key)).doubleValue();
            double value = kelvin;
            if ("metric".equals(units)) {
                value = kelvin - 273.15;
            } else if ("imperial".equals(units)) {
                value = (kelvin - 273.15) * 9.0 / 5.0 + 32.0;
            }
            main.put(key, Math.round(value * 100.0) / 100.0);
        }
    }

    static Map<String, Object> error(Object code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("cod", code);
        body.put("message", message);
        return body;
    }

    /** A PNG of ?w= x ?h= pixels (default 120 x 200), a two-colour gradient picked by the name. */
    static byte[] image(String name, Map<String, String> query) throws IOException {
        int w = Math.max(1, Math.min(1080, intParam(query, "w", 120)));
        int h = Math.max(1, Math.min(1920, intParam(query, "h", 200)));
        int seed = name.hashCode();
        int top = 0x202020 | (seed & 0xC0C0C0);
        int bottom = 0x404040 | ((seed >>> 8) & 0xBFBFBF);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            int rgb = mix(top, bottom, h == 1 ? 0f : y / (float) (h - 1));
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static int mix(int a, int b, float t) {
        int rgb = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int ca = (a >> shift) & 0xFF;
            int cb = (b >> shift) & 0xFF;
            rgb |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return rgb;
    }

    /** A one-second 8 kHz mono 8-bit WAV tone; the name picks the pitch (300 to 1000 Hz). */
    static byte[] tone(String name) {
        int rate = 8000;
        int samples = rate;
        double hz = 300 + Math.floorMod(name.hashCode(), 701);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) Math.round(60 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return out.toByteArray();
    }

    static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }

    void sendFile(HttpExchange exchange, String name) throws IOException {
        Path file = this.filesDir.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(this.filesDir.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".ttf") ? "font/ttf" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    /** Image and file links in the data are written as {base}/...; they point back here. */
    static void sendJson(HttpExchange exchange, int code, String json, String base) throws IOException {
        send(exchange, code, "application/json; charset=utf-8",
                json.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static int intParam(Map<String, String> query, String key, int fallback) {
        try {
            return query.containsKey(key) ? Integer.parseInt(query.get(key).trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Double doubleParam(Map<String, String> query, String key) {
        try {
            return query.containsKey(key) ? Double.valueOf(query.get(key).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean contains(Object text, String part) {
        return text instanceof String
                && ((String) text).toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** A JSON answer with a status other than 200. */
    static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }
}
