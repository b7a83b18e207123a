/*
 * Backend stand-in: a small working replacement of the app's server, which cannot be had.
 * It runs on the JDK's com.sun.net.httpserver with Gson, keeps all state in memory and reads its
 * catalogue (categories, goods, home blocks, districts, VIP packages, missions, adverts, coupon
 * kinds, page texts) from catalogue.json beside it. It answers every /apis/ endpoint of the app
 * ({errcode, errmsg, results}; Basedata/getDistrictAll as {code, msg, results}), serves solid
 * placeholder pictures at /pics/<name>.png, uploaded pictures at /uploads/<id>.<ext> and plain
 * HTML pages for the H5 links at /h5/...; absolute URLs are built from the request's Host header.
 * The user is the one named by the "uid" parameter. Verify codes are written to the log; Alipay
 * and WeChat payments never complete here: only test code may call notifyPaid.
 *
 * The stand-in's own choices, where the app leaves the server's behaviour open:
 * - Registration is approved at once; no approval step exists.
 * - No rate limit on verify codes; a code is good for 10 minutes and used once.
 * - Register takes an optional share_uid (the inviter, as an invite page would send it); it is
 *   what fills students, director and part of the shop customers.
 * - Mission tab 2 (未完成任务) lists rejected, cancelled and expired joins (2, 4, 5).
 * - is_offline orders are placed as paid offline (is_pay 1, 待发货), like ticket-paid ones.
 * - One sub-order per order group; the shipping fee is the highest of the goods in it.
 * - No shipping endpoint exists: test code ships with shipOrders(mobile).
 * - Cancelled orders stay in the buyer's 全部 tab as 已取消 and leave Shop/getOrderList.
 * - Money strings carry no thousands separators; no filter on getRecommend lists all goods.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.Store.obj;

public class BackendServer {

    private final Store store = new Store();
    private final Api api = new Api(store);
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("cunji.port", System.getenv("CUNJI_PORT"));
        BackendServer b = start(port == null || port.isEmpty() ? 8800 : Integer.parseInt(port));
        System.out.println("[backend] listening on " + b.getBaseUrl());
    }

    /** Starts a new stand-in on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.executor = Executors.newCachedThreadPool();
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- test-only hooks (not reachable over HTTP) ----

    /** The last verify code sent to that mobile (any type), or null. */
    public String lastVerifyCode(String mobile) {
        synchronized (store) {
            return store.lastCode.get(mobile);
        }
    }

    /** Makes the registered user with that mobile a member (need_buy_package 0). */
    public void markMember(String mobile) {
        synchronized (store) {
            user(mobile).needBuyPackage = 0;
        }
    }

    /**
     * What the Alipay/WeChat server notification would do: the VIP order (→ member), recharge order
     * (→ balance up) or goods order (→ paid, 待发货) with that trade number is paid.
     */
    public void notifyPaid(String outTradeNo) {
        synchronized (store) {
            store.notifyPaid(outTradeNo);
        }
    }

    /** The warehouse: ships every paid, not yet shipped order of the buyer with that mobile. */
    public void shipOrders(String mobile) {
        synchronized (store) {
            store.ship(user(mobile));
        }
    }

    private Store.User user(String mobile) {
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            throw new IllegalArgumentException("no user " + mobile);
        }
        return u;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
            if (path.startsWith("/apis/")) {
                apiCall(ex, path, base);
            } else if (path.startsWith("/pics/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", picture(path.substring(6, path.length() - 4)));
            } else if (path.startsWith("/uploads/")) {
                String id = path.substring(9).replaceAll("\\..*", "");
                Store.Pic p;
                synchronized (store) {
                    p = store.pics.get(id);
                }
                if (p == null) {
                    sendText(ex, 404, "text/plain", "not found");
                } else {
                    send(ex, 200, p.type, p.data);
                }
            } else if (path.startsWith("/h5/")) {
                String html;
                synchronized (store) {
                    html = Pages.render(store, path.substring(4), base);
                }
                sendText(ex, html == null ? 404 : 200, "text/html", html == null ? Pages.html("页面不存在", "") : html);
            } else {
                sendText(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendText(ex, 500, "text/plain", "server error");
        } finally {
            ex.close();
        }
    }

    private void apiCall(HttpExchange ex, String path, String base) throws IOException {
        Api.Req r = new Api.Req();
        r.base = base;
        parseQuery(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, r);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r);
        }
        boolean district = path.equals("/apis/Basedata/getDistrictAll");
        Map<String, Object> out;
        if (!api.has(path)) {
            out = obj("errcode", 404, "errmsg", "接口不存在", "results", null);
        } else {
            try {
                Object results;
                synchronized (store) {
                    results = api.call(path, r);
                }
                out = obj("errcode", 0, "errmsg", "ok", "results", results);
            } catch (Api.Fail f) {
                out = obj("errcode", f.code, "errmsg", f.getMessage(), "results", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = obj("errcode", 500, "errmsg", "服务器内部错误", "results", null);
            }
        }
        if (district) {
            out = obj("code", out.get("errcode"), "msg", out.get("errmsg"), "errcode", out.get("errcode"),
                    "errmsg", out.get("errmsg"), "results", out.get("results"));
        }
        sendText(ex, 200, "application/json", gson.toJson(out));
    }

    private static void parseQuery(String query, Api.Req r) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                r.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become uploads. */
    private static void parseMultipart(byte[] body, String contentType, Api.Req r) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;   // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;   // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = header(headers, "name");
            String filename = header(headers, "filename");
            if (filename == null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Api.Upload u = new Api.Upload();
                u.name = name;
                u.filename = filename;
                u.data = data;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        u.type = line.substring(13).trim().toLowerCase();
                    }
                }
                r.files.add(u);
            }
            pos = next;
        }
    }

    private static String header(String headers, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A solid single-colour PNG whose colour is derived from the name; wide for slides and long covers. */
    static byte[] picture(String name) throws IOException {
        boolean wide = name.contains("slide") || name.contains("long") || name.contains("banner");
        BufferedImage img = new BufferedImage(wide ? 750 : 240, wide ? 300 : 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0x7fffffff) % 360 / 360f, 0.45f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
