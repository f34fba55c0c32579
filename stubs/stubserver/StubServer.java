// Stand-in for the remote IR-code and EPG server, its ICP link and its image host: a loopback HTTP/HTTPS server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the SDK calls (plain HTTP: {@code [code,"msg",data]} bodies), the ICP link JSON and the
 * programme/channel images (HTTPS), each computed from the request and the data file. The pulse
 * rules and ids are those of the offline database, so online and offline matches agree.
 */
public final class StubServer {
    /** Password of the key store made at build time. */
    private static final char[] KEYSTORE_PASSWORD = "stubpass".toCharArray();

    private final Data data;
    private final HttpsServer https;

    private StubServer(Data data, HttpsServer https) {
        this.data = data;
        this.https = https;
    }

    /**
     * Starts on the settings stub.server.http.port, stub.server.https.port, stub.server.keystore and
     * stub.server.data.
     */
    public static StubServer start() throws IOException {
        return start(Integer.getInteger("stub.server.http.port", 18080),
                Integer.getInteger("stub.server.https.port", 18443),
                System.getProperty("stub.server.keystore", "target/stub-server.p12"),
                System.getProperty("stub.server.data", "stubserver/data.json"));
    }

    /**
     * Port 0 binds a free port (see httpsPort). The data file is a class path resource, or
     * else a file (as given, or under stubs/).
     */
    public static StubServer start(int httpPort, int httpsPort, String keystorePath, String dataResource) throws IOException {
        Data data = Data.load(dataResource);
        SSLContext ssl;
        try (InputStream in = new FileInputStream(keystorePath)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, KEYSTORE_PASSWORD);
            // The first provider's TLS: under the host that is Conscrypt, with which the JDK's own
            // TLS fails to initialise.
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Makes the TLS classes initialise now: the JDK's fail to once the host has put
            // Conscrypt first, which may happen after this start.
            ssl.createSSLEngine();
        } catch (GeneralSecurityException e) {
            throw new IOException("key store " + keystorePath, e);
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        } catch (IOException e) {
            http.stop(0);
            executor.shutdown();
            throw e;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        StubServer server = new StubServer(data, https);
        http.createContext("/", server::handle);
        https.createContext("/", server::handle);
        http.setExecutor(executor);
        https.setExecutor(executor);
        http.start();
        https.start();
        return server;
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
                return;
            }
            if ("/icp/config".equals(path)) {
                JsonObject o = new JsonObject();
                o.addProperty("domain_remote_controller_icp_check",
                        "http://" + ex.getRequestHeaders().getFirst("Host") + data.icp.recordPath);
                send(ex, 200, "application/json; charset=utf-8", ascii(o.toString()));
                return;
            }
            if (data.icp.recordPath.equals(path)) {
                send(ex, 200, "text/html; charset=utf-8",
                        ascii("<html><body><p>ICP record</p></body></html>"));
                return;
            }
            JsonElement result;
            switch (path) {
                case "/m/brandshw": result = brands(p); break;
                case "/m/remoteshw": result = remoteIds(p); break;
                case "/m/singlekeytest": result = singleKeyTest(p); break;
                case "/m/irs": result = irData(p); break;
                case "/m/citylineups": result = cityLineups(p); break;
                case "/m/lineupbyid": result = lineupById(p); break;
                case "/m/lineupnoir": result = lineupChannels(p); break;
                case "/m/programdata": result = playing(p); break;
                case "/m/programlist": result = daySchedule(p); break;
                case "/m/programdetail": result = programmeDetail(p); break;
                default:
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", ascii(result.toString()));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", ascii(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static JsonArray ok(JsonElement data) {
        JsonArray a = new JsonArray();
        a.add(1);
        a.add("ok");
        a.add(data);
        return a;
    }

    private static JsonArray fail(String reason) {
        JsonArray a = new JsonArray();
        a.add(0);
        a.add(reason);
        return a;
    }

    /**
     * Non-ASCII characters are sent as JSON escapes: the client decodes each 4096-byte read on its
     * own, which would break a UTF-8 sequence split across two reads.
     */
    private static byte[] ascii(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x80) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query string and form body, UTF-8; a later value of a key wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static int intParam(Map<String, String> p, String key, int dflt) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
    }

    /** Comma list of ints; null or empty gives an empty list. */
    private static List<Integer> ints(String s) {
        List<Integer> out = new ArrayList<>();
        if (s != null) {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(Integer.parseInt(part.trim()));
                }
            }
        }
        return out;
    }

    private static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    private String imageUrl(String name) {
        return "https://127.0.0.1:" + httpsPort() + "/img/" + name + ".png";
    }

    // ---------------------------------------------------------------- E1-E4: IR matching

    /** E1: brand list of a device type and country. */
    private JsonElement brands(Map<String, String> p) {
        int type = intParam(p, "deviceType", 0);
        String country = p.getOrDefault("countryCode", "CN");
        JsonArray list = new JsonArray();
        int hot;
        List<Brand> own = brandsOf(type, country);
        if ("CN".equals(country) && type == 1) {
            for (Operator o : data.operators) {
                list.add(entry(3000000 + o.spId, o.name, o.pinyin, o.letter));
            }
            for (Iptv g : data.iptv) {
                list.add(entry(2000000 + g.id, g.name, g.pinyin, g.initial));
            }
            if (data.satellite != null && data.satelliteBrand != null) {
                list.add(entry(1000000, data.satelliteBrand.name, data.satelliteBrand.pinyin, data.satelliteBrand.initial));
            }
            for (Brand b : own) {
                list.add(brand(b, country));
            }
            hot = 0;
        } else {
            Set<Integer> seen = new HashSet<>();
            for (Brand b : own) {
                list.add(brand(b, country));
                seen.add(b.brandId);
            }
            hot = Math.min(10, own.size());
            if (!"CN".equals(country)) {
                List<Brand> others = new ArrayList<>();
                for (Brand b : data.brands) {
                    if (b.deviceType == type && !seen.contains(b.brandId)) {
                        others.add(b);
                        seen.add(b.brandId);
                    }
                }
                others.sort(Comparator.comparingInt(b -> b.brandId));
                for (Brand b : others) {
                    list.add(brand(b, country));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("brandList", list);
        o.addProperty("hotCount", hot);
        return ok(o);
    }

    private List<Brand> brandsOf(int type, String country) {
        List<Brand> out = new ArrayList<>();
        for (Brand b : data.brands) {
            if (b.deviceType == type && b.countries.contains(country)) {
                out.add(b);
            }
        }
        out.sort(Comparator.<Brand>comparingInt(b -> b.rank).thenComparingInt(b -> b.brandId));
        return out;
    }

    private static JsonObject entry(int id, String name, String pinyin, String initial) {
        JsonObject o = new JsonObject();
        o.addProperty("brandId", id);
        o.addProperty("name", name);
        o.addProperty("simName", name);
        o.addProperty("engName", "");
        o.addProperty("traName", "");
        o.addProperty("pinyin", pinyin);
        o.addProperty("initial", initial);
        return o;
    }

    private static JsonObject brand(Brand b, String country) {
        boolean chinese = "CN".equals(country) || "TW".equals(country) || "HK".equals(country);
        JsonObject o = new JsonObject();
        o.addProperty("brandId", b.brandId);
        o.addProperty("name", chinese ? b.zh : b.en);
        o.addProperty("simName", b.zh);
        o.addProperty("engName", b.en);
        o.addProperty("traName", b.zh);
        o.addProperty("pinyin", b.pinyin);
        o.addProperty("initial", b.initial);
        return o;
    }

    /** E2: remote ids of a brand (for CN set-top boxes also of an operator, IPTV group or the satellite entry). */
    private JsonElement remoteIds(Map<String, String> p) {
        int did = intParam(p, "did", 0);
        int bid = intParam(p, "bid", 0);
        String country = p.getOrDefault("countryCode", "CN");
        Set<Integer> rids = new LinkedHashSet<>();
        if ("CN".equals(country) && did == 1) {
            switch (bid / 1000000) {
                case 0:
                    rids.addAll(brandRemotes(1, bid, "CN"));
                    break;
                case 1:
                    if (data.satellite != null) {
                        rids.addAll(data.satellite);
                    }
                    break;
                case 2:
                    for (Iptv g : data.iptv) {
                        if (g.id == bid - 2000000) {
                            rids.addAll(g.rids);
                        }
                    }
                    rids.addAll(brandRemotes(1, bid - 2000000, "CN"));
                    break;
                case 3:
                    for (Operator o : data.operators) {
                        if (o.spId == bid - 3000000) {
                            List<SpRemote> sorted = new ArrayList<>(o.remotes);
                            sorted.sort(Comparator.<SpRemote>comparingInt(r -> r.rank).thenComparingInt(r -> r.rid));
                            for (SpRemote r : sorted) {
                                rids.add(r.rid);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if ("CN".equals(country)) {
            rids.addAll(brandRemotes(did, bid, "CN"));
        } else {
            rids.addAll(brandRemotes(did, bid, "CN"));
            rids.addAll(brandRemotes(did, bid, country));
            rids.addAll(brandRemotes(did, bid, null));
        }
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (Integer rid : rids) {
            list.add(rid);
        }
        o.add("rids", list);
        return ok(o);
    }

    /** Remotes of a device type and brand (of one country, or any when null) by rank, then id. */
    private List<Integer> brandRemotes(int did, int bid, String country) {
        List<Remote> out = new ArrayList<>();
        for (Remote r : data.remotes) {
            if (r.deviceType == did && r.brandId != null && r.brandId == bid
                    && (country == null || country.equals(r.country))) {
                out.add(r);
            }
        }
        out.sort(Comparator.<Remote>comparingInt(r -> r.rank).thenComparingInt(r -> r.rid));
        List<Integer> ids = new ArrayList<>();
        for (Remote r : out) {
            ids.add(r.rid);
        }
        return ids;
    }

    /** E3: one round of the single-key test (same rules as the offline fillRemoteKeys). */
    private JsonElement singleKeyTest(Map<String, String> p) {
        int d = intParam(p, "devicetypeid", 0);
        int s = intParam(p, "switch", 0);
        List<Integer> c = ints(p.get("remoteids"));
        List<Integer> tested = ints(p.get("functionids"));
        List<Integer> last = ints(p.get("lastremoteids"));
        boolean chinese = "CN".equals(p.get("countryCode"));

        JsonObject o = new JsonObject();
        JsonArray keys = new JsonArray();
        o.addProperty("allRemoteIds", join(c.isEmpty() ? last : c));
        o.addProperty("defaultRemoteId", 0);
        o.add("remoteKeyList", keys);
        if (!tested.isEmpty() && c.isEmpty()) {
            int lastFid = tested.get(tested.size() - 1);
            boolean primary = false;
            for (TestKey tk : data.testKeys) {
                primary |= tk.deviceType == d && tk.type == s && tk.fid == lastFid && tk.rank < 100;
            }
            if (!(d > 3 || lastFid == 1 || primary) && !last.isEmpty()) {
                o.addProperty("defaultRemoteId", last.get(0));
            }
            return ok(o);
        }
        if (c.isEmpty()) {
            return ok(o);
        }
        if (tested.size() > 3) {
            o.addProperty("defaultRemoteId", c.get(0));
            return ok(o);
        }
        // Candidates in request order; their index is the rank of a key.
        List<Remote> cand = new ArrayList<>();
        for (Integer rid : c) {
            Remote r = data.remote(rid);
            if (r != null) {
                cand.add(r);
            }
        }
        Integer f = null;
        if (tested.isEmpty() && s == 0) {
            f = firstTestKey(d, s, cand);
        }
        if (f == null) {
            f = splittingKey(d, s, cand, c.size(), tested);
        }
        if (f == null) {
            f = mostCodesKey(d, s, cand, tested);
        }
        if (f == null) {
            o.addProperty("defaultRemoteId", c.get(0));
            return ok(o);
        }
        // One key per code group; its first member (best rank) stands for the group.
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Remote r : cand) {
            Key k = r.keys.get(f);
            if (k == null) {
                continue;
            }
            JsonObject key = groups.get(k.code());
            if (key != null) {
                key.addProperty("remoteIds", key.get("remoteIds").getAsString() + "," + r.rid);
                continue;
            }
            Function fn = data.function(f);
            String display = fn == null ? null : (chinese ? fn.zh : fn.en);
            key = new JsonObject();
            key.addProperty("functionId", f);
            key.addProperty("functionName", k.fkey);
            key.addProperty("displayName", display != null ? display : k.fkey);
            key.addProperty("remoteIds", String.valueOf(r.rid));
            key.addProperty("pulseData", k.pulse);
            key.addProperty("frequency", r.fre);
            key.addProperty("formatId", k.format);
            key.addProperty("systemCode", k.system);
            key.addProperty("dataCode", k.data);
            key.addProperty("remoteKeyId", 0);
            key.addProperty("type", r.type);
            key.addProperty("rank", c.indexOf(r.rid));
            groups.put(k.code(), key);
        }
        // Groups were opened in candidate order, which is rank order.
        for (JsonObject key : groups.values()) {
            keys.add(key);
        }
        return ok(o);
    }

    /** Round 1: the lowest-rank test key of the device that a candidate has; else power, if one has it. */
    private Integer firstTestKey(int d, int s, List<Remote> cand) {
        TestKey best = null;
        for (TestKey tk : data.testKeys) {
            if (tk.deviceType == d && tk.type == s && anyHas(cand, tk.fid) && (best == null || tk.rank < best.rank)) {
                best = tk;
            }
        }
        int f = best != null ? best.fid : 1;
        return anyHas(cand, f) ? f : null;
    }

    private static boolean anyHas(List<Remote> cand, int fid) {
        for (Remote r : cand) {
            if (r.keys.containsKey(fid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The untested test key that every candidate has and whose codes split the candidates, first
     * by test rank, then by the larger code group, then by function id.
     */
    private Integer splittingKey(int d, int s, List<Remote> cand, int count, List<Integer> tested) {
        Integer best = null;
        int bestRank = 0;
        int bestSize = 0;
        for (TestKey tk : data.testKeys) {
            if (tk.deviceType != d || tk.type != s || tested.contains(tk.fid) || cand.size() != count) {
                continue;
            }
            Map<String, Integer> groups = codeGroups(cand, tk.fid);
            int members = 0;
            for (int n : groups.values()) {
                members += n;
            }
            if (members != count) {
                continue;
            }
            for (int size : groups.values()) {
                if (count > 1 && size >= count) {
                    continue;
                }
                if (best == null || tk.rank < bestRank || (tk.rank == bestRank && (size > bestSize
                        || (size == bestSize && tk.fid < best)))) {
                    best = tk.fid;
                    bestRank = tk.rank;
                    bestSize = size;
                }
            }
        }
        return best;
    }

    /**
     * Among the untested test keys of the device (all functions of the candidates if it has none),
     * the one with the most distinct codes (more than one), then fewer rows, then the lower id.
     */
    private Integer mostCodesKey(int d, int s, List<Remote> cand, List<Integer> tested) {
        Set<Integer> pool = new LinkedHashSet<>();
        for (TestKey tk : data.testKeys) {
            if (tk.deviceType == d && tk.type == s) {
                pool.add(tk.fid);
            }
        }
        boolean noTestKeys = pool.isEmpty();
        if (noTestKeys) {
            for (Remote r : cand) {
                pool.addAll(r.keys.keySet());
            }
        }
        Integer best = null;
        int bestCodes = 0;
        int bestRows = 0;
        for (int fid : pool) {
            if (tested.contains(fid)) {
                continue;
            }
            Map<String, Integer> groups = codeGroups(cand, fid);
            int rows = 0;
            for (int n : groups.values()) {
                rows += n;
            }
            int codes = groups.size();
            if (rows == 0 || !(codes > 1 || (noTestKeys && rows == codes))) {
                continue;
            }
            if (best == null || codes > bestCodes || (codes == bestCodes && (rows < bestRows
                    || (rows == bestRows && fid < best)))) {
                best = fid;
                bestCodes = codes;
                bestRows = rows;
            }
        }
        return best;
    }

    /** Code (format, system, data) to the number of candidates that send it for the function. */
    private static Map<String, Integer> codeGroups(List<Remote> cand, int fid) {
        Map<String, Integer> groups = new LinkedHashMap<>();
        for (Remote r : cand) {
            Key k = r.keys.get(fid);
            if (k != null) {
                groups.merge(k.code(), 1, Integer::sum);
            }
        }
        return groups;
    }

    /** E4: IR data of the known remotes among rids, in request order. */
    private JsonElement irData(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (Integer rid : ints(p.get("rids"))) {
            Remote r = data.remote(rid);
            if (r == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("rid", r.rid);
            o.addProperty("fre", r.fre);
            o.addProperty("type", r.type);
            JsonObject exts = new JsonObject();
            if (r.acModes != null) {
                exts.addProperty("0", r.acModes.toString());
            }
            o.add("exts", exts);
            JsonArray keys = new JsonArray();
            for (Key k : r.keys.values()) {
                Function fn = data.function(k.fid);
                JsonObject key = new JsonObject();
                key.addProperty("fid", k.fid);
                key.addProperty("fkey", k.fkey);
                key.addProperty("fname", fn != null && fn.en != null ? fn.en : k.fkey);
                key.addProperty("format", 0);
                key.addProperty("scode", "");
                key.addProperty("dcode", "");
                key.addProperty("pulse", k.pulse);
                key.add("exts", new JsonObject());
                keys.add(key);
            }
            o.add("keys", keys);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("irDataList", list);
        return ok(o);
    }

    // ---------------------------------------------------------------- E5-E10: EPG

    /** E5: lineups of the city (or of its province, else the default one). */
    private JsonElement cityLineups(Map<String, String> p) {
        int area = intParam(p, "areaId", 0);
        List<Lineup> found = new ArrayList<>();
        for (Lineup l : data.lineups) {
            if (l.cities.contains(area) || l.cities.contains(area / 100 * 100)) {
                found.add(l);
            }
        }
        if (found.isEmpty()) {
            for (Lineup l : data.lineups) {
                for (int city : l.cities) {
                    if (city / 10000 == area / 10000 && !found.contains(l)) {
                        found.add(l);
                    }
                }
            }
        }
        if (found.isEmpty()) {
            found.add(data.lineup(data.defaultLineup));
        }
        JsonArray list = new JsonArray();
        for (Lineup l : found) {
            list.add(lineupJson(l));
        }
        JsonObject o = new JsonObject();
        o.add("lineupList", list);
        return ok(o);
    }

    private static JsonObject lineupJson(Lineup l) {
        JsonObject o = new JsonObject();
        o.addProperty("lid", l.lid);
        o.addProperty("lname", l.name);
        return o;
    }

    /** E6. */
    private JsonElement lineupById(Map<String, String> p) {
        Lineup l = data.lineup(intParam(p, "lid", 0));
        return l == null ? fail("no lineup") : ok(lineupJson(l));
    }

    /** E7: the channels of a lineup. */
    private JsonElement lineupChannels(Map<String, String> p) {
        Lineup l = data.lineup(intParam(p, "lid", 0));
        if (l == null) {
            return fail("no lineup");
        }
        JsonArray list = new JsonArray();
        for (LineupChannel lc : l.channels) {
            Channel ch = data.channel(lc.cid);
            if (ch == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("cid", lc.cid);
            o.addProperty("hd", lc.hd);
            o.addProperty("num", lc.num);
            o.addProperty("name", ch.name);
            o.addProperty("ctrid", ch.ctrid);
            o.addProperty("hidden", ch.hidden);
            o.addProperty("llogo", imageUrl("c" + lc.cid));
            o.addProperty("type", ch.type);
            o.addProperty("fee", ch.fee);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return ok(o);
    }

    /** E8: what plays now (and next) on the channels of cinfo "cid|hd[|ctrid],...". */
    private JsonElement playing(Map<String, String> p) {
        ZoneId zone = ZoneId.systemDefault();
        long now = System.currentTimeMillis();
        LocalDateTime nowTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(now), zone);
        LocalDate today = nowTime.toLocalDate();
        JsonArray pgs = new JsonArray();
        String cinfo = p.get("cinfo");
        for (String entry : cinfo == null || cinfo.isEmpty() ? new String[0] : cinfo.split(",")) {
            String[] parts = entry.split("\\|");
            int cid = Integer.parseInt(parts[0].trim());
            int hd = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            Channel ch = data.channel(cid);
            List<Slot> slots = data.schedule.get(String.valueOf(cid));
            if (ch == null || slots == null || slots.isEmpty()) {
                continue;
            }
            for (int i = 0; i < slots.size(); i++) {
                // A slot lasts until the next one starts; the last one until midnight.
                LocalDateTime start = today.atTime(LocalTime.parse(slots.get(i).start));
                LocalDateTime end = i + 1 < slots.size() ? today.atTime(LocalTime.parse(slots.get(i + 1).start))
                        : today.plusDays(1).atStartOfDay();
                if (nowTime.isBefore(start) || !nowTime.isBefore(end)) {
                    continue;
                }
                Programme pg = data.programme(slots.get(i).resId);
                Programme next = data.programme(slots.get((i + 1) % slots.size()).resId);
                JsonObject o = new JsonObject();
                o.addProperty("cid", cid);
                o.addProperty("ctry", parts.length > 2 ? parts[2] : ch.ctrid);
                o.addProperty("ishd", hd);
                o.addProperty("sn", pg.name);
                o.addProperty("nn", next.name);
                o.addProperty("resId", pg.resId);
                o.addProperty("typeId", pg.typeId);
                o.addProperty("flcate", pg.flcate);
                o.addProperty("cdate", start.atZone(zone).toInstant().toEpochMilli());
                o.addProperty("cedate", end.atZone(zone).toInstant().toEpochMilli());
                o.addProperty("thumb", imageUrl("p" + pg.resId));
                o.addProperty("epi", 0);
                o.addProperty("ilike", 0);
                o.addProperty("weight", 0);
                o.addProperty("cate", "");
                pgs.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("nowTime", now);
        o.add("pgs", pgs);
        return ok(o);
    }

    /** E9: the whole schedule of a channel on the calendar day of date (epoch ms). */
    private JsonElement daySchedule(Map<String, String> p) {
        List<Slot> slots = data.schedule.get(String.valueOf(intParam(p, "chid", 0)));
        if (slots == null) {
            return fail("no channel");
        }
        long date = Long.parseLong(p.getOrDefault("date", String.valueOf(System.currentTimeMillis())).trim());
        String day = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        JsonArray list = new JsonArray();
        for (Slot slot : slots) {
            Programme pg = data.programme(slot.resId);
            JsonObject o = new JsonObject();
            o.addProperty("name", pg.name);
            o.addProperty("edate", day);
            o.addProperty("time", slot.start);
            o.addProperty("etime", slot.end);
            o.addProperty("typeId", pg.typeId);
            o.addProperty("resId", pg.resId);
            o.addProperty("flcate", pg.flcate);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("epgList", list);
        return ok(o);
    }

    /** E10. */
    private JsonElement programmeDetail(Map<String, String> p) {
        Programme pg = data.programme(p.get("resourceId"));
        if (pg == null) {
            return fail("no programme");
        }
        Gson gson = new Gson();
        JsonObject o = new JsonObject();
        o.addProperty("name", pg.name);
        o.addProperty("desc", "<p>" + pg.desc + "</p>");
        o.addProperty("vpic", imageUrl("p" + pg.resId));
        o.add("director", gson.toJsonTree(pg.director));
        o.add("host", gson.toJsonTree(pg.host));
        o.add("actor", gson.toJsonTree(pg.actor));
        o.add("guest", gson.toJsonTree(pg.guest));
        return ok(o);
    }

    /** 120x90 PNG: background colour from the name's hash, a stripe per character by its class. */
    private static byte[] png(String name) throws IOException {
        int w = 120;
        int h = 90;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int background = name.hashCode() & 0xFFFFFF;
        int stripe = w / Math.max(1, name.length());
        for (int x = 0; x < w; x++) {
            int i = x / Math.max(1, stripe);
            int color = background;
            if (i < name.length()) {
                char c = name.charAt(i);
                color = Character.isDigit(c) ? 0xFFFFFF : Character.isLetter(c) ? 0x202020 : 0x808080;
            }
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, y < h * 2 / 3 || x % Math.max(1, stripe) == 0 ? background : color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- pulses (shared with data.db)

    /** Frame of 4 bytes, LSB first: lead 9000/4500, 560/1690 (1) or 560/560 (0), tail 560/40000. */
    static String frame(int... bytes) {
        StringBuilder sb = new StringBuilder("9000,4500");
        for (int b : bytes) {
            for (int bit = 0; bit < 8; bit++) {
                sb.append(((b >> bit) & 1) == 1 ? ",560,1690" : ",560,560");
            }
        }
        return sb.append(",560,40000").toString();
    }

    private static String hex2(int b) {
        return String.format("%02X", b & 0xFF);
    }

    // ---------------------------------------------------------------- data file

    static final class Key {
        int fid;
        String fkey;
        int format;
        String system;
        String data;
        String pulse;

        String code() {
            return format + "," + system + "," + data;
        }
    }

    static final class Data {
        List<Brand> brands;
        List<Operator> operators;
        List<Iptv> iptv;
        List<Integer> satellite;
        Named satelliteBrand;
        List<Remote> remotes;
        List<Function> functions;
        List<TestKey> testKeys;
        List<Lineup> lineups;
        @SerializedName("default")
        int defaultLineup;
        List<Channel> channels;
        Map<String, List<Slot>> schedule;
        List<Programme> programmes;
        Icp icp;

        static Data load(String resource) throws IOException {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream(resource);
            if (in == null) {
                File file = new File(resource);
                in = new FileInputStream(file.isFile() ? file : new File("stubs", resource));
            }
            Data d;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                d = new Gson().fromJson(reader, Data.class);
            }
            for (Remote r : d.remotes) {
                r.keys = d.keysOf(r);
            }
            return d;
        }

        /** The keys of a remote by function id, with their codes and pulses. */
        private LinkedHashMap<Integer, Key> keysOf(Remote r) {
            LinkedHashMap<Integer, Key> keys = new LinkedHashMap<>();
            if (r.type == 2) {
                // Key-named AC: power on/off, then every allowed mode/temperature/speed state.
                int fid = 20001;
                put(keys, fid++, "power_on", ac(1, r.power.mode, r.power.temperature, r.power.speed));
                put(keys, fid++, "power_off", ac(0, r.power.mode, r.power.temperature, r.power.speed));
                for (int m = 0; m < r.acModes.size(); m++) {
                    JsonObject mode = r.acModes.get(m).getAsJsonObject();
                    if (!mode.has("temperature") && !mode.has("speed")) {
                        continue;
                    }
                    List<Integer> temps = ints(mode.has("temperature") ? mode.get("temperature").getAsString() : null);
                    List<Integer> speeds = ints(mode.has("speed") ? mode.get("speed").getAsString() : null);
                    for (int t : temps.isEmpty() ? Arrays.asList(-1) : temps) {
                        for (int s : speeds.isEmpty() ? Arrays.asList(-1) : speeds) {
                            String name = "M" + m + (t < 0 ? "" : "_T" + t) + (s < 0 ? "" : "_S" + s);
                            put(keys, fid++, name, ac(1, m, t, s));
                        }
                    }
                }
            } else {
                int system = Integer.parseInt(r.S, 16);
                for (int fid : r.fids) {
                    int c = fid == 1 ? 1 : (fid ^ r.k) & 0xFF;
                    Key k = new Key();
                    k.fid = fid;
                    Function fn = function(fid);
                    k.fkey = fn != null ? fn.fkey : String.valueOf(fid);
                    k.format = 1;
                    k.system = r.S.toUpperCase();
                    k.data = hex2(c) + hex2(c ^ 0xFF);
                    k.pulse = frame(system >> 8, system & 0xFF, c, c ^ 0xFF);
                    keys.put(fid, k);
                }
            }
            return keys;
        }

        private static void put(Map<Integer, Key> keys, int fid, String name, int[] bytes) {
            Key k = new Key();
            k.fid = fid;
            k.fkey = name;
            k.format = 2;
            k.system = hex2(bytes[0]);
            k.data = hex2(bytes[1]) + hex2(bytes[2]);
            k.pulse = frame(bytes);
            keys.put(fid, k);
        }

        /** AC frame bytes for power p, mode m, temperature t and speed s (-1 = not part of the state). */
        private static int[] ac(int p, int m, int t, int s) {
            int b0 = 0xA5;
            int b1 = (p << 7) | (m << 4) | (s < 0 ? 0x0F : s);
            int b2 = t < 0 ? 0x1F : (t - 16) & 0x1F;
            return new int[] {b0, b1, b2, (b0 + b1 + b2) & 0xFF};
        }

        Remote remote(int rid) {
            for (Remote r : remotes) {
                if (r.rid == rid) {
                    return r;
                }
            }
            return null;
        }

        Function function(int fid) {
            for (Function f : functions) {
                if (f.fid == fid) {
                    return f;
                }
            }
            return null;
        }

        Lineup lineup(int lid) {
            for (Lineup l : lineups) {
                if (l.lid == lid) {
                    return l;
                }
            }
            return null;
        }

        Channel channel(int cid) {
            for (Channel c : channels) {
                if (c.cid == cid) {
                    return c;
                }
            }
            return null;
        }

        Programme programme(String resId) {
            for (Programme pg : programmes) {
                if (pg.resId.equals(resId)) {
                    return pg;
                }
            }
            return null;
        }
    }

    static final class Brand {
        int brandId;
        int deviceType;
        List<String> countries;
        int rank;
        String en;
        String zh;
        String pinyin;
        String initial;
    }

    static final class Operator {
        int spId;
        String name;
        String pinyin;
        String letter;
        List<SpRemote> remotes;
    }

    static final class SpRemote {
        int rid;
        int rank;
    }

    static final class Iptv {
        int id;
        String name;
        String pinyin;
        String initial;
        List<Integer> rids;
    }

    static final class Named {
        String name;
        String pinyin;
        String initial;
    }

    static final class Remote {
        int rid;
        int deviceType;
        Integer brandId;
        String country;
        int rank;
        int type;
        int fre;
        String S;
        int k;
        List<Integer> fids;
        JsonArray acModes;
        AcState power;
        transient LinkedHashMap<Integer, Key> keys;
    }

    static final class AcState {
        int mode;
        int temperature;
        int speed;
    }

    static final class Function {
        int fid;
        String fkey;
        String en;
        String zh;
    }

    static final class TestKey {
        int deviceType;
        int type;
        int fid;
        int rank;
    }

    static final class Lineup {
        int lid;
        String name;
        List<Integer> cities;
        List<LineupChannel> channels;
    }

    static final class LineupChannel {
        int cid;
        int hd;
        int num;
    }

    static final class Channel {
        int cid;
        String name;
        String ctrid;
        int type;
        int fee;
        int hidden;
    }

    static final class Slot {
        String start;
        String end;
        String resId;
    }

    static final class Programme {
        String resId;
        short typeId;
        String name;
        String flcate;
        String desc;
        List<String> director;
        List<String> host;
        List<String> actor;
        List<String> guest;
    }

    static final class Icp {
        String recordPath;
    }
}
