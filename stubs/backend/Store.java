/*
 * Backend stand-in: the state of the small working replacement of the app's server (see BackendServer).
 * Everything lives in memory; the catalogue is read from catalogue.json beside this class.
 * Money is kept in cents (long) and shown as strings ("12.00", "¥12.00").
 */
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {

    // ---- catalogue (read-only apart from stock) ----

    static class Catalogue {
        List<Category> categories = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        Home home = new Home();
        List<District> districts = new ArrayList<>();
        Vip vip = new Vip();
        List<Mission> missions = new ArrayList<>();
        List<Advert> adverts = new ArrayList<>();
        List<CouponKind> coupons = new ArrayList<>();
        Map<String, Page> pages = new HashMap<>();
    }

    static class Category {
        String id, name, pic;
    }

    static class Goods {
        String id, name, category_id, source, pic, intro, price, market_price, share_profit, shipping_fee;
        int min_number = 1, sales_volume, pictures = 1;
        boolean on_shelf = true;
        List<Integer> blocks = new ArrayList<>();
        List<Attr> attrs = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
    }

    static class Attr {
        String id, name;
        List<Value> values = new ArrayList<>();
    }

    static class Value {
        String id, name;
    }

    static class Sku {
        String id, values = "", price;
        int number;
    }

    static class Home {
        List<Slide> top_slides = new ArrayList<>();
        List<Block> center_blocks = new ArrayList<>();
        List<Slide> bottom_blocks = new ArrayList<>();
    }

    static class Slide {
        String pic, name, aim_id, page;
        int aim_type;
    }

    static class Block {
        int block_type;
        String name, pic;
    }

    static class District {
        String id, name;
        List<District> citys = new ArrayList<>();
        List<District> countys = new ArrayList<>();
    }

    static class Vip {
        List<String> slides = new ArrayList<>();
        List<Package> packages = new ArrayList<>();
    }

    static class Package {
        String id, spec, price, picking_ticket = "0", vip_ticket = "0";
        int stock;
    }

    static class Mission {
        String id, title, description;
        int points, start_day, end_day;
    }

    static class Advert {
        String id, type, name, describe, aim_id, pic;
        int aim_type;
        boolean enabled = true;
    }

    static class CouponKind {
        String id, title, cut_price;
        int valid_days;
    }

    static class Page {
        String title, body;
    }

    // ---- per-user state ----

    static class User {
        String uid, token, mobile, password, payPassword, realname, nickname, address = "";
        String provinceId = "", cityId = "", areaId = "", shopNo, headPic, shopPic, inviter;
        int needBuyPackage = 1, missionPoints;
        long regTime, userMoney, earnMoney, earnSoon, pickingTicket, vipTicket, signTicket, signTime;
    }

    static class Code {
        String code;
        long time;
    }

    static class Pic {
        String id, uid, type;
        byte[] data;
    }

    static class Address {
        String id, uid, name, mobile, province, city, county, address;
        int isDefault;
    }

    static class VipGoods {
        String id, uid, goodsId;
    }

    static class CartLine {
        String id, uid, goodsId, skuId, shareUid;
        int number;
        boolean oneStep;
    }

    static class Group {
        String id, orderId, sn, uid, payNote, payCode, pendingPayCode;
        String consignee, mobile, province, city, area, address;
        long goodsAmount, shippingFee, pickingUsed, vipUsed, signUsed, orderAmount, addTime, payTime, shipTime;
        int status = 1;
        List<Line> lines = new ArrayList<>();
    }

    static class Line {
        String id, goodsId, skuId, name, spec, pic, shareUid, carrier, trackingNo;
        long price, earn, receiveTime;
        int number, shipping;
    }

    static class Trade {   // a VIP order ("V...") or a recharge order ("R...")
        String sn, uid, packageId, payCode;
        long amount;
        boolean paid;
    }

    static class Log {     // income (dir 1) / expense (dir 2); commission = a settled share earning
        String uid, desc;
        int dir;
        long amount, time;
        boolean commission;
    }

    static class Withdrawal {
        String id, uid, account, name, bank;
        int cardType;
        long amount, time;
    }

    static class Entry {   // picking ticket, points and message records
        String uid, kind, text;
        long amount, time;
    }

    static class Coupon {
        String id, uid, title, cut;
        long end;
        boolean used;
    }

    static class Join {
        String id, uid, missionId, picIds = "";
        int status;
        boolean deleted;
    }

    final Catalogue cat;
    final long started = System.currentTimeMillis();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<String, Pic> pics = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<VipGoods> vipGoods = new ArrayList<>();
    final List<CartLine> cart = new ArrayList<>();
    final Map<String, List<String>> selection = new HashMap<>();
    final List<Group> groups = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<Log> logs = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Entry> tickets = new ArrayList<>();
    final List<Entry> points = new ArrayList<>();
    final List<Entry> messages = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Join> joins = new ArrayList<>();
    private int seq = 100;
    private int uidSeq = 10000;
    private int snSeq;

    Store() {
        InputStream in = Store.class.getResourceAsStream("catalogue.json");
        if (in == null) {
            throw new IllegalStateException("backend/catalogue.json not on the class path");
        }
        cat = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String nextUid() {
        return String.valueOf(++uidSeq);
    }

    /** Trade numbers: a prefix, the date and a running number, e.g. G20250101000007. */
    String nextSn(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", ++snSeq);
    }

    // ---- look-ups ----

    /** The first item that passes the test, or null. */
    static <T> T find(Iterable<T> items, Predicate<T> test) {
        for (T item : items) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    /** The goods order holding the order line with that id, or null. */
    Group groupOfLine(String lineId) {
        return find(groups, g -> line(g, lineId) != null);
    }

    static Line line(Group g, String lineId) {
        return find(g.lines, l -> l.id.equals(lineId));
    }

    User userByMobile(String mobile) {
        return find(users.values(), u -> u.mobile.equals(mobile));
    }

    Goods goods(String id) {
        return find(cat.goods, g -> g.id.equals(id));
    }

    Sku sku(Goods g, String id) {
        return find(g.skus, s -> s.id.equals(id));
    }

    int stock(Goods g) {
        int n = 0;
        for (Sku s : g.skus) {
            n += s.number;
        }
        return n;
    }

    /** "颜色:白 尺码:M" from the SKU's value ids; "默认" for goods without attributes. */
    String skuText(Goods g, Sku s) {
        StringBuilder sb = new StringBuilder();
        for (Attr a : g.attrs) {
            for (Value v : a.values) {
                if ((',' + s.values + ',').contains(',' + v.id + ',')) {
                    sb.append(sb.length() > 0 ? " " : "").append(a.name).append(':').append(v.name);
                }
            }
        }
        return sb.length() > 0 ? sb.toString() : "默认";
    }

    District district(List<District> list, String id) {
        return list == null || id == null ? null : find(list, d -> d.id.equals(id));
    }

    /** Province, city and county names for the given ids ("" for unknown parts). */
    String[] districtNames(String province, String city, String county) {
        District p = district(cat.districts, province);
        District c = p == null ? null : district(p.citys, city);
        District a = c == null ? null : district(c.countys, county);
        return new String[]{p == null ? "" : p.name, c == null ? "" : c.name, a == null ? "" : a.name};
    }

    String vipGoodsId(User u, String goodsId) {
        VipGoods v = u == null ? null : find(vipGoods, x -> x.uid.equals(u.uid) && x.goodsId.equals(goodsId));
        return v == null ? "0" : v.id;
    }

    Address defaultAddress(User u) {
        return find(addresses, a -> a.uid.equals(u.uid) && a.isDefault == 1);
    }

    Mission mission(String id) {
        return find(cat.missions, m -> m.id.equals(id));
    }

    long missionStart(Mission m) {
        return dayStart(started) + m.start_day * 86400000L;
    }

    long missionEnd(Mission m) {
        return dayStart(started) + (m.end_day + 1) * 86400000L - 1;
    }

    /** 0 not started, 1 running, 2 ended. */
    int missionStatus(Mission m) {
        long now = System.currentTimeMillis();
        return now < missionStart(m) ? 0 : now > missionEnd(m) ? 2 : 1;
    }

    /** The join status as shown: an untouched or accepted join of an ended mission is expired (5). */
    int joinStatus(Join j) {
        Mission m = mission(j.missionId);
        if ((j.status == 0 || j.status == 1) && m != null && missionStatus(m) == 2) {
            return 5;
        }
        return j.status;
    }

    Join join(User u, String missionId) {
        Join j = find(joins, x -> x.uid.equals(u.uid) && x.missionId.equals(missionId));
        if (j != null) {
            return j;
        }
        j = new Join();
        j.id = nextId();
        j.uid = u.uid;
        j.missionId = missionId;
        joins.add(j);
        return j;
    }

    // ---- records ----

    void log(User u, int dir, long amount, String desc, boolean commission) {
        Log l = new Log();
        l.uid = u.uid;
        l.dir = dir;
        l.amount = amount;
        l.desc = desc;
        l.commission = commission;
        l.time = System.currentTimeMillis();
        logs.add(l);
    }

    void entry(List<Entry> list, String uid, String kind, long amount, String text) {
        Entry e = new Entry();
        e.uid = uid;
        e.kind = kind;
        e.amount = amount;
        e.text = text;
        e.time = System.currentTimeMillis();
        list.add(e);
    }

    void message(User u, String text) {
        entry(messages, u.uid, "", 0, text);
    }

    /** Marks a goods order paid and books the sharers' pending earnings. */
    void markPaid(Group g, String payCode) {
        g.status = 2;
        g.payCode = payCode;
        g.payTime = System.currentTimeMillis();
        for (Line l : g.lines) {
            User sharer = l.shareUid == null ? null : users.get(l.shareUid);
            if (sharer != null) {
                sharer.earnSoon += l.earn * l.number;
            }
        }
        message(users.get(g.uid), "您的订单" + g.sn + ("offline".equals(payCode) ? "已提交（线下支付）" : "已支付成功")
                + "，我们会尽快为您发货。");
    }

    /** What the payment services' server notification does: the trade with that number is paid. */
    void notifyPaid(String sn) {
        Group g = find(groups, x -> x.sn.equals(sn));
        Trade t = find(trades, x -> x.sn.equals(sn));
        if (g == null && t == null) {
            throw new IllegalArgumentException("no trade " + sn);
        }
        if (g != null && g.status == 1) {
            markPaid(g, g.pendingPayCode == null ? "alipay" : g.pendingPayCode);
        } else if (g == null && !t.paid) {
            t.paid = true;
            User u = users.get(t.uid);
            if (t.packageId != null) {
                payVip(u, t);
            } else {
                u.userMoney += t.amount;
                log(u, 1, t.amount, "账户充值", false);
                message(u, "充值" + money(t.amount) + "元已到账。");
            }
        }
    }

    private void payVip(User u, Trade t) {
        u.needBuyPackage = 0;
        Package p = find(cat.vip.packages, x -> x.id.equals(t.packageId));
        if (p != null) {
            p.stock--;
            long picking = cents(p.picking_ticket);
            if (picking > 0) {
                u.pickingTicket += picking;
                entry(tickets, u.uid, "开通会员赠送", picking, "");
            }
            u.vipTicket += Math.max(0, cents(p.vip_ticket));
            message(u, "恭喜您成为会员（" + p.spec + "），现在可以开店了。");
        }
    }

    /** The stand-in's warehouse: ships every paid, unshipped order of that buyer. */
    void ship(User u) {
        long now = System.currentTimeMillis();
        for (Group g : groups) {
            if (g.uid.equals(u.uid) && g.status == 2) {
                g.status = 3;
                g.shipTime = now;
                for (Line l : g.lines) {
                    l.shipping = 1;
                    l.carrier = "顺丰速运";
                    l.trackingNo = "SF" + g.sn.substring(1) + l.id;
                }
                message(u, "您的订单" + g.sn + "已发货。");
            }
        }
    }

    // ---- formatting ----

    /** Cents from a decimal string ("12.5" → 1250); -1 when it is not a valid amount. */
    static long cents(String s) {
        try {
            return new BigDecimal(s.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String money(long c) {
        return (c < 0 ? "-" : "") + Math.abs(c) / 100 + "." + String.format("%02d", Math.abs(c) % 100);
    }

    static String yuan(long c) {
        return (c < 0 ? "-¥" : "¥") + money(Math.abs(c));
    }

    static String signed(long c) {
        return (c >= 0 ? "+" : "") + money(c);
    }

    static String time(long t) {
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static long dayStart(long t) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(new Date(t))).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
