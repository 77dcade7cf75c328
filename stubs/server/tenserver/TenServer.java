// Replacement for the app's news API server and the Qiniu upload, for runs and tests on this machine.
package tenserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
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
import javax.net.ssl.SSLSocket;

/**
 * Serves https://ten.example/ (every TenService path), http://ten.example/ (the article pages and
 * images) and http://upload.qiniu.com/ to a JVM that uses it as its http and https proxy (see
 * useAsProxy). A proxied https connection (CONNECT) ends in TLS here, with a certificate for
 * ten.example that keytool makes at start and that useAsProxy makes the JVM trust.
 * All data lives in memory, seeded from tenserver/seed.json.
 */
public class TenServer implements HttpHandler {

    static final String HOST = "http://ten.example";
    static final int PAGE = 10;

    static class Article { int aId, support, oppose; String title, subtitle, label, supportname, opposename; long updatedate; }
    static class User { int uId; String phone, nickName, headUrl, host = "", deviceName = "", deviceId = ""; long createdate; Map<String, String> uuids = new HashMap<>(); }
    static class Comment { int acId, aId, head, fromUid, toUid; String comment; long accreatedate; Set<Integer> lit = new LinkedHashSet<>(); }
    static class Vote { int uId, aId; String vote; }
    static class Collect { int cId, uId, aId; }
    static class Seed { List<Article> articles; List<User> users; List<Comment> comments; List<Vote> votes; List<Collect> collects; }

    /** An error reply: {status, msg}. */
    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Article> articles = new ArrayList<>(); // newest first
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final List<Vote> votes = new ArrayList<>();
    private final List<Collect> collects = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> uploadTokens = new HashMap<>(); // upload token → deadline
    /** How long an upload token from /app/qiniu/gettoken stays good (Qiniu tokens carry a deadline). */
    public volatile long uploadTokenMillis = 3600_000;
    /** path → {content type, bytes}: generated images and uploaded files. */
    private final Map<String, Object[]> files = new HashMap<>();
    private int nextUid, nextAcId, nextCId;
    private HttpServer server;
    private ServerSocket proxy;
    private SSLContext tls;
    private ExecutorService executor;
    private static final String STORE_PASSWORD = "tenserver";
    /** The PKCS12 file with the key and certificate for ten.example. */
    private static File keyStore;

    public static TenServer start(int port) throws IOException {
        TenServer s = new TenServer();
        s.load();
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "TenServer");
            t.setDaemon(true);
            return t;
        });
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.server.createContext("/", s);
        s.server.setExecutor(s.executor);
        s.server.start();
        s.tls = tls();
        s.proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        s.executor.execute(s::accept);
        System.out.println("TenServer listening on 127.0.0.1:" + s.port());
        return s;
    }

    public int port() {
        return proxy.getLocalPort();
    }

    /** Points this JVM's http and https traffic (OkHttp, Fresco, Glide) at the server on this port. */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** A TLS context with a fresh self-signed certificate for ten.example, made once per JVM. */
    private static synchronized SSLContext tls() throws IOException {
        try {
            if (keyStore == null) {
                File dir = java.nio.file.Files.createTempDirectory("tenserver").toFile();
                File file = new File(dir, "ten.p12");
                Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                        "-genkeypair", "-alias", "ten", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=ten.example", "-ext", "SAN=dns:ten.example", "-storetype", "PKCS12",
                        "-keystore", file.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                        .redirectErrorStream(true).start();
                readAll(p.getInputStream());
                if (p.waitFor() != 0) throw new IOException("keytool failed");
                keyStore = file;
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                ks.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * The proxy side: a CONNECT request gets its tunnel, whose TLS ends here; any other request
     * goes on as it is. Both reach the HTTP server inside.
     */
    private void accept() {
        while (true) {
            try {
                Socket client = proxy.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        Socket from = client;
        try (Socket inner = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            if (head.toString("ISO-8859-1").startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), false);
                secure.setUseClientMode(false);
                from = secure;
            } else {
                inner.getOutputStream().write(head.toByteArray());
            }
            final Socket source = from;
            executor.execute(() -> pipe(source, inner));
            pipe(inner, source);
        } catch (IOException e) {
            // the client went away
        } finally {
            try {
                from.close();
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // one side closed
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void load() throws IOException {
        InputStream in = TenServer.class.getClassLoader().getResourceAsStream("tenserver/seed.json");
        if (in == null) in = new FileInputStream("stubs/server/tenserver/seed.json");
        Seed seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        }
        System.setProperty("java.awt.headless", "true");
        articles.addAll(seed.articles);
        articles.sort((a, b) -> Long.compare(b.updatedate, a.updatedate));
        for (Article a : articles) files.put("/img/" + a.aId + ".png", new Object[]{"image/png", png(a.aId * 47, 320, 180)});
        for (User u : seed.users) {
            users.put(u.uId, u);
            nextUid = Math.max(nextUid, u.uId);
            files.put("/img/u" + u.uId + ".png", new Object[]{"image/png", png(u.uId * 91 + 30, 96, 96)});
        }
        files.put("/img/u0.png", new Object[]{"image/png", png(0, 96, 96)});
        for (Comment c : seed.comments) {
            comments.put(c.acId, c);
            nextAcId = Math.max(nextAcId, c.acId);
        }
        votes.addAll(seed.votes);
        for (Collect c : seed.collects) {
            collects.add(c);
            nextCId = Math.max(nextCId, c.cId);
        }
    }

    /** A plain solid-colour PNG. */
    private static byte[] png(int hue, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((hue % 360) / 360f, 0.45f, 0.85f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":.*", "");
            String path = uri.getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("upload.qiniu.com".equals(host)) {
                upload(ex, body);
            } else if (path.startsWith("/app/") && uri.getHost() != null) {
                // The API answers over https only; a plain proxied request names its host in the URI.
                send(ex, 403, "text/plain", "https only".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app/")) {
                Map<String, Object> reply;
                if (!"POST".equals(ex.getRequestMethod())) {
                    reply = env(13001, "不支持的Method(POST/GET)", null);
                } else {
                    Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
                    String remote = ex.getRemoteAddress().getAddress().getHostAddress();
                    synchronized (this) {
                        try {
                            reply = env(10000, "成功", api(path, form, ex.getRequestHeaders().getFirst("token"), remote));
                        } catch (Fail f) {
                            reply = env(f.status, f.getMessage(), null);
                        }
                    }
                }
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/content/") && path.endsWith(".html")) {
                Article a;
                synchronized (this) { a = findArticle(path.substring(9, path.length() - 5)); }
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body>"
                        + "<h2>" + a.title + "</h2><p><b>" + a.label + "</b></p><p>" + a.subtitle + "</p></body></html>";
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Object[] file;
                synchronized (this) { file = files.get(path); }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) file[0], (byte[]) file[1]);
            }
        } catch (Fail f) {
            send(ex, 404, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(String path, Map<String, String> f, String token, String remote) {
        Integer me = token == null ? null : tokens.get(token);
        switch (path) {
            case "/app/index": {
                List<Object> list = new ArrayList<>();
                for (Article a : after(articles, f.get("aId"))) list.add(item(a));
                int n = num(f.get("number"));
                return list.subList(0, Math.min(list.size(), n > 0 ? n : PAGE));
            }
            case "/app/article/getOne":
                return detail(findArticle(f.get("aId")), me);
            case "/app/article/support": {
                int uid = need(me);
                Article a = findArticle(f.get("aId"));
                String vote = f.get("vote");
                if (!"1".equals(vote) && !"2".equals(vote)) throw new Fail(12000, "参数非法");
                if (voteOf(uid, a.aId) != null) throw new Fail(12000, "已经投过票了");
                Vote v = new Vote();
                v.uId = uid;
                v.aId = a.aId;
                v.vote = vote;
                votes.add(v);
                return null;
            }
            case "/app/collect/add": {
                int uid = need(me);
                Article a = findArticle(f.get("aId"));
                Collect c = collectOf(uid, a.aId);
                if (c == null) {
                    c = new Collect();
                    c.cId = ++nextCId;
                    c.uId = uid;
                    c.aId = a.aId;
                    collects.add(c);
                }
                return String.valueOf(c.cId);
            }
            case "/app/collect/del": {
                int uid = need(me);
                int cId = num(f.get("cId"));
                if (!collects.removeIf(c -> c.cId == cId && c.uId == uid)) throw new Fail(12000, "收藏不存在");
                return null;
            }
            case "/app/collect/list": {
                // This user's collections, newest article first; the cursor is the last aId shown.
                int uid = need(me);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Article a : olderThan(f.get("cId"))) {
                    Collect c = collectOf(uid, a.aId);
                    if (c == null) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("cId", c.cId);
                    m.put("aId", a.aId);
                    m.put("title", a.title);
                    m.put("titleurl", titleUrl(a));
                    m.put("updatedate", a.updatedate);
                    list.add(m);
                    if (list.size() == PAGE) break;
                }
                return list;
            }
            case "/app/article/add": {
                int uid = need(me);
                Article a = findArticle(f.get("aId"));
                String text = f.get("comment");
                if (text == null || text.trim().isEmpty()) throw new Fail(12001, "缺少参数");
                Comment c = new Comment();
                c.acId = ++nextAcId;
                c.aId = a.aId;
                c.fromUid = uid;
                c.comment = text;
                c.accreatedate = System.currentTimeMillis();
                if (!empty(f.get("acId"))) {
                    Comment target = thread(f.get("acId"));
                    if (target.aId != a.aId) throw new Fail(12000, "参数非法");
                    c.head = target.head == 0 ? target.acId : target.head;
                    c.toUid = empty(f.get("toUid")) ? target.fromUid : num(f.get("toUid"));
                    if (!users.containsKey(c.toUid)) throw new Fail(21000, "用户不存在");
                }
                comments.put(c.acId, c);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("acId", c.acId);
                m.put("accreatedate", c.accreatedate);
                m.put("comment", c.comment);
                m.put("fromUid", c.fromUid);
                m.put("light", 0);
                m.put("toUid", c.toUid);
                m.put("toUserName", c.toUid == 0 ? null : users.get(c.toUid).nickName);
                return m;
            }
            case "/app/article/delete": {
                int uid = need(me);
                Comment c = thread(f.get("acId"));
                if (c.fromUid != uid) throw new Fail(11003, "权限不足，不能请求该资源");
                comments.remove(c.acId);
                comments.values().removeIf(r -> r.head == c.acId);
                return null;
            }
            case "/app/article/save": {
                int uid = need(me);
                if (!thread(f.get("acId")).lit.add(uid)) throw new Fail(12000, "已经点亮过了");
                return null;
            }
            case "/app/article/del": {
                int uid = need(me);
                if (!thread(f.get("acId")).lit.remove(uid)) throw new Fail(12000, "还没有点亮");
                return null;
            }
            case "/app/article/list":
                if (empty(f.get("acId"))) return topLevel(findArticle(f.get("aId")).aId, me);
                // fall through: with an acId it is the thread
            case "/app/article/lists": {
                // The head comment, then its replies newest first; a reply's acId opens its thread.
                Comment c = thread(f.get("acId"));
                Comment head = c.head == 0 ? c : comments.get(c.head);
                List<Object> list = new ArrayList<>();
                list.add(comment(head, me));
                for (Comment r : replies(head.acId)) list.add(comment(r, me));
                return list;
            }
            case "/app/feedback/add": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uId", me);
                m.put("toId", num(f.get("toId")));
                m.put("type", num(f.get("type")));
                m.put("content", f.get("content"));
                m.put("createdate", System.currentTimeMillis());
                feedback.add(m);
                System.out.println("Feedback: " + gson.toJson(m));
                return null;
            }
            case "/app/user/smsCode": {
                String phone = f.get("phone");
                if (phone == null || !phone.matches("\\d{11}")) throw new Fail(12000, "手机号码不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return null;
            }
            case "/app/user/fastLogin": {
                String phone = f.get("phone");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(f.get("code"))) throw new Fail(21002, "验证码错误");
                smsCodes.remove(phone);
                User u = null;
                for (User x : users.values()) if (x.phone.equals(phone)) u = x;
                if (u == null) {
                    u = new User();
                    u.uId = ++nextUid;
                    u.phone = phone;
                    u.nickName = "用户" + phone.substring(phone.length() - 4);
                    u.headUrl = HOST + "/img/u0.png";
                    u.createdate = System.currentTimeMillis();
                    users.put(u.uId, u);
                }
                return login(u, f, remote);
            }
            case "/app/user/fastLoginUUID": {
                String uuid = f.get("uuid");
                for (User u : users.values()) {
                    if (!empty(uuid) && uuid.equals(u.uuids.get(f.get("type")))) return login(u, f, remote);
                }
                throw new Fail(10006, "未绑定");
            }
            case "/app/user/getUserOne": {
                User u = users.get(num(f.get("uid")));
                if (u == null) throw new Fail(21000, "用户不存在");
                // Only the user's own request gets a token back.
                return user(u, me != null && me == u.uId ? token : "");
            }
            case "/app/user/update": {
                User u = users.get(need(me));
                String name = f.get("nickName"), hash = f.get("headUrl");
                if (!empty(hash)) {
                    if (!files.containsKey("/file/" + hash)) throw new Fail(12000, "头像不存在");
                    u.headUrl = HOST + "/file/" + hash;
                }
                if (!empty(name)) u.nickName = name.trim();
                return user(u, token);
            }
            case "/app/qiniu/gettoken": {
                need(me);
                // The upload token is a random "up-" string that only this server's in-memory map
                // recognizes. A real Qiniu upload token is the access key, a signature and the
                // encoded put policy, joined by colons, and Qiniu checks it without any
                // server-side record.
                String t = "up-" + hex(bytes(16));
                uploadTokens.put(t, System.currentTimeMillis() + uploadTokenMillis);
                return t;
            }
            case "/app/center/number": {
                int uid = need(me);
                int support = 0, oppose = 0;
                for (Vote v : votes) {
                    if (v.uId != uid) continue;
                    if ("1".equals(v.vote)) support++;
                    else oppose++;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("supportNumber", support);
                m.put("opposeNumber", oppose);
                return m;
            }
            case "/app/center/list": {
                int uid = need(me);
                String side = f.get("support");
                List<Object> list = new ArrayList<>();
                for (Article a : olderThan(f.get("aId"))) {
                    Vote v = voteOf(uid, a.aId);
                    if (v == null || !v.vote.equals(side)) continue;
                    list.add(item(a));
                    if (list.size() == PAGE) break;
                }
                return list;
            }
            case "/app/center/listMe": {
                // This user's comments, newest first, after the comment whose acId is given.
                int uid = need(me);
                int cursor = num(f.get("acId"));
                List<Comment> mine = new ArrayList<>();
                for (Comment c : comments.values()) if (c.fromUid == uid && (cursor <= 0 || c.acId < cursor)) mine.add(c);
                mine.sort((a, b) -> b.acId - a.acId);
                User u = users.get(uid);
                List<Object> list = new ArrayList<>();
                for (Comment c : mine.subList(0, Math.min(PAGE, mine.size()))) {
                    Article a = findArticle(String.valueOf(c.aId));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("aId", c.aId);
                    m.put("acId", c.acId);
                    m.put("nickName", u.nickName);
                    m.put("headUrl", u.headUrl);
                    m.put("comment", c.comment);
                    m.put("accreatedate", c.accreatedate);
                    m.put("title", a.title);
                    m.put("titleurl", titleUrl(a));
                    list.add(m);
                }
                return list;
            }
            default:
                throw new Fail(13000, "接口不存在");
        }
    }

    private Map<String, Object> login(User u, Map<String, String> f, String remote) {
        String token = hex(bytes(20));
        tokens.put(token, u.uId);
        u.host = remote;
        if (f.get("deviceName") != null) u.deviceName = f.get("deviceName");
        if (f.get("deviceID") != null) u.deviceId = f.get("deviceID");
        return user(u, token);
    }

    private Map<String, Object> user(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uId", u.uId);
        m.put("token", token);
        m.put("nickName", u.nickName);
        m.put("headUrl", u.headUrl);
        m.put("phone", u.phone);
        m.put("host", u.host);
        m.put("deviceName", u.deviceName);
        m.put("deviceId", u.deviceId);
        m.put("status", 1);
        m.put("createdate", u.createdate);
        return m;
    }

    private Map<String, Object> detail(Article a, Integer me) {
        Map<String, Object> m = item(a);
        m.put("content", HOST + "/content/" + a.aId + ".html");
        m.put("createdate", a.updatedate);
        Collect c = me == null ? null : collectOf(me, a.aId);
        m.put("isCollect", c == null ? "" : String.valueOf(c.cId));
        Vote v = me == null ? null : voteOf(me, a.aId);
        m.put("vote", v == null ? "" : v.vote);
        int support = a.support, oppose = a.oppose;
        for (Vote x : votes) {
            if (x.aId != a.aId) continue;
            if ("1".equals(x.vote)) support++;
            else oppose++;
        }
        m.put("support", support);
        m.put("oppose", oppose);
        m.put("supportname", a.supportname == null ? "" : a.supportname);
        m.put("opposename", a.opposename == null ? "" : a.opposename);
        m.put("comment", topLevel(a.aId, me));
        List<Comment> hot = new ArrayList<>();
        for (Comment x : comments.values()) if (x.aId == a.aId && x.head == 0 && !x.lit.isEmpty()) hot.add(x);
        hot.sort((x, y) -> y.lit.size() != x.lit.size() ? y.lit.size() - x.lit.size() : y.acId - x.acId);
        List<Object> recomment = new ArrayList<>();
        for (Comment x : hot.subList(0, Math.min(3, hot.size()))) recomment.add(comment(x, me));
        m.put("recomment", recomment);
        return m;
    }

    /** The article's top-level comments, newest first. */
    private List<Object> topLevel(int aId, Integer me) {
        List<Object> list = new ArrayList<>();
        List<Comment> all = new ArrayList<>(comments.values());
        Collections.reverse(all);
        for (Comment c : all) if (c.aId == aId && c.head == 0) list.add(comment(c, me));
        return list;
    }

    private List<Comment> replies(int head) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.head == head) list.add(0, c);
        return list;
    }

    private Map<String, Object> comment(Comment c, Integer me) {
        User from = users.get(c.fromUid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("acId", c.acId);
        m.put("aId", c.aId);
        m.put("fromUid", c.fromUid);
        m.put("toUid", c.toUid);
        m.put("nickName", from.nickName);
        m.put("headUrl", from.headUrl);
        List<Object> dots = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        if (c.head == 0) {
            for (Comment r : replies(c.acId)) {
                if (dots.size() == 3 || !seen.add(r.fromUid)) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("urlid", r.fromUid);
                d.put("url", users.get(r.fromUid).headUrl);
                dots.add(d);
            }
        }
        m.put("headUrlDto", dots);
        m.put("createdate", c.accreatedate);
        m.put("accreatedate", c.accreatedate);
        m.put("toUserName", c.toUid == 0 ? null : users.get(c.toUid).nickName);
        m.put("acvote", me != null && c.lit.contains(me) ? "1" : "");
        m.put("comment", c.comment);
        m.put("light", c.lit.size());
        return m;
    }

    /** An article as the feed and vote lists read it. */
    private Map<String, Object> item(Article a) {
        int count = 0;
        for (Comment c : comments.values()) if (c.aId == a.aId) count++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("aId", a.aId);
        m.put("title", a.title);
        m.put("subtitle", a.subtitle);
        m.put("titleurl", titleUrl(a));
        m.put("label", a.label);
        m.put("updatedate", a.updatedate);
        m.put("number", count);
        return m;
    }

    private static String titleUrl(Article a) {
        return HOST + "/img/" + a.aId + ".png";
    }

    /** Articles after the one with this aId in feed order ("" = all). */
    private List<Article> after(List<Article> list, String cursor) {
        if (empty(cursor)) return list;
        for (int i = 0; i < list.size(); i++) if (String.valueOf(list.get(i).aId).equals(cursor)) return list.subList(i + 1, list.size());
        throw new Fail(12000, "参数非法");
    }

    /** Articles newest first with a smaller aId than the cursor ("" = all). */
    private List<Article> olderThan(String cursor) {
        List<Article> list = new ArrayList<>();
        int max = empty(cursor) ? Integer.MAX_VALUE : num(cursor);
        for (Article a : articles) if (a.aId < max) list.add(a);
        list.sort((x, y) -> y.aId - x.aId);
        return list;
    }

    private Article findArticle(String aId) {
        for (Article a : articles) if (String.valueOf(a.aId).equals(aId)) return a;
        throw new Fail(12000, "文章不存在");
    }

    private Comment thread(String acId) {
        Comment c = comments.get(num(acId));
        if (c == null) throw new Fail(10003, "该评论已被删除");
        return c;
    }

    private Vote voteOf(int uid, int aId) {
        for (Vote v : votes) if (v.uId == uid && v.aId == aId) return v;
        return null;
    }

    private Collect collectOf(int uid, int aId) {
        for (Collect c : collects) if (c.uId == uid && c.aId == aId) return c;
        return null;
    }

    private static int need(Integer me) {
        if (me == null) throw new Fail(11002, "需要登陆，不能请求该资源");
        return me;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> env(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** POST http://upload.qiniu.com/ with parts "token" and "file". */
    private void upload(HttpExchange ex, byte[] body) throws Exception {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        // Only the "token" and "file" parts are read, and the stored name is always the hash. Real
        // Qiniu form uploads also accept an optional "key" part that names the stored file, but
        // this stub ignores any such part.
        Map<String, Object[]> parts = b < 0 ? new HashMap<>() : multipart(body, type.substring(b + 9).replace("\"", ""));
        Object[] token = parts.get("token"), file = parts.get("file");
        String reply;
        int code = 200;
        synchronized (this) {
            Long deadline = token == null ? null : uploadTokens.get(new String((byte[]) token[1], StandardCharsets.UTF_8).trim());
            if (deadline == null || deadline <= System.currentTimeMillis()) {
                code = 401;
                reply = deadline == null ? "{\"error\":\"bad token\"}" : "{\"error\":\"expired token\"}";
            } else if (file == null) {
                code = 400;
                reply = "{\"error\":\"file is empty\"}";
            } else {
                // The hash and key here are the lowercase hex SHA-1 of the bytes. Qiniu's own hash
                // is its etag, a URL-safe Base64 string; for a file of at most 4 MB, that is a
                // 0x16 byte followed by the SHA-1.
                String hash = hex(MessageDigest.getInstance("SHA-1").digest((byte[]) file[1]));
                files.put("/file/" + hash, new Object[]{file[0] == null ? "image/jpeg" : file[0], file[1]});
                reply = "{\"hash\":\"" + hash + "\",\"key\":\"" + hash + "\"}";
            }
        }
        send(ex, code, "application/json", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** name → {content type or null, bytes} */
    private static Map<String, Object[]> multipart(byte[] body, String boundary) {
        Map<String, Object[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int n = line.indexOf("name=\"");
                    if (n >= 0) name = line.substring(n + 6, line.indexOf('"', n + 6));
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))]; // minus the CRLF before the delimiter
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            if (name != null) parts.put(name, new Object[]{ctype, data});
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // no kept-alive connections: a client whose proxy setting changes reaches the new setting
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
