/*
 * Backend stand-in: the /apis/ endpoints of the small working replacement of the app's server
 * (see BackendServer). Each handler reads its parameters from a Req, works on the Store and
 * returns the "results" value; a Fail becomes {errcode, errmsg, results: null}.
 */
package backend;

import backend.Store.Address;
import backend.Store.CartLine;
import backend.Store.Coupon;
import backend.Store.District;
import backend.Store.Entry;
import backend.Store.Goods;
import backend.Store.Group;
import backend.Store.Join;
import backend.Store.Line;
import backend.Store.Log;
import backend.Store.Mission;
import backend.Store.Pic;
import backend.Store.Sku;
import backend.Store.Trade;
import backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.cents;
import static backend.Store.money;
import static backend.Store.obj;
import static backend.Store.time;
import static backend.Store.yuan;

class Api {

    /**
     * Every endpoint has this shape: one request in, one results value out. A refusal is thrown as
     * Fail rather than returned, so a handler's return value is always the success case.
     */
    interface Handler {
        Object handle(Req r);
    }

    /** A refused request: errcode and the Chinese errmsg the app shows. */
    static final class Fail extends RuntimeException {
        /**
         * The errcode sent back is 1 for every refusal made through fail() and check(), and 401
         * when the caller has to log in first.
         */
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Holds one multipart part. name is the form field and filename and type are as the client
     * sent them; uploadPic only takes the first part whose name is file.
     */
    static final class Upload {
        String name, filename, type;
        byte[] data;
    }

    /** One request: its parameters (absent and empty alike), uploaded files and the base URL. */
    static final class Req {
        /**
         * p() never returns null, so handlers test for a missing value with isEmpty or equals
         * rather than a null check.
         */
        final Map<String, String> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        /**
         * This is the prefix of every pics, h5 and uploads URL built in this class, so responses
         * point back at whichever host served the request.
         */
        String base;
        /**
         * call() fills this before the handler runs. It can be null only on open routes, and
         * handlers there (goodsItem, sendVerifyCode) check for that themselves.
         */
        User user;

        /**
         * Surrounding blanks are dropped, so " 138 " and "138" compare equal everywhere.
         */
        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /**
         * Anything Integer.parseInt rejects gives def, blank included. "abc" gives def, while "-3"
         * gives -3 and is not clamped here; page() clamps its own value with Math.max.
         */
        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /**
         * Only the exact text "1" after trimming counts as true; "true", "2" and "" are all false.
         */
        boolean flag(String key) {
            return "1".equals(p(key));
        }
    }

    /**
     * page() uses this for the number of rows per page: 25 rows make 3 pages, and the last one has
     * 5 rows.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * String.matches must match the whole text, so this accepts exactly eleven digits with a
     * leading 1 and nothing else.
     */
    private static final String MOBILE = "1\\d{10}";
    /**
     * A code expires after ten minutes, which is 600000 ms; checkCode compares the code's age
     * against this.
     */
    private static final long CODE_TTL = 10 * 60 * 1000L;
    /** The sign ticket one daily sign-in adds, in cents. */
    private static final long SIGN_TICKET = 100;

    private final Store s;
    /**
     * Keys are full paths including the "/apis/" prefix that route() adds, so call() and has()
     * expect the prefixed form.
     */
    private final Map<String, Handler> routes = new HashMap<>();
    /**
     * Holds the paths that work without a logged-in user; call() refuses every other path when uid
     * does not resolve to a user.
     */
    private final Set<String> open = new HashSet<>();
    /**
     * The source of verification codes, login tokens and payment nonces.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * The second argument of each route says whether anonymous callers may use it. Several short
     * endpoints are lambdas that only build an h5 link or one field.
     */
    Api(Store s) {
        this.s = s;
        route("User/login", true, this::login);
        route("User/register", true, this::register);
        route("User/sendVerifyCode", true, this::sendVerifyCode);
        route("User/resetPasswordByMobile", true, this::resetPassword);
        route("User/changePassword", false, this::changePassword);
        route("User/getRegistrationAgreement", true, r -> obj("h5", h5(r, "page/agreement")));
        route("User/getLoginKnowUs", true, r -> obj("h5", h5(r, "page/about")));
        route("User/getUserInfo", false, r -> userInfo(r, r.user));
        route("User/signIn", false, this::signIn);
        route("User/updateHeadPic", false, this::updateHeadPic);
        route("User/getMemberAddress", false, this::addressList);
        route("User/addOrUpdAddress", false, this::saveAddress);
        route("User/delUserAddress", false, this::deleteAddress);
        route("User/setDefaultAddress", false, this::setDefaultAddress);
        route("Basedata/getDistrictAll", true, this::districts);
        route("Vip/getVipPackagePage", false, this::vipPage);
        route("Vip/createOrder", false, this::vipOrder);
        route("HomePage/getHomePage", true, this::homePage);
        route("HomePage/getRecommend", true, this::recommend);
        route("Goods/getGoodsDetail", true, this::goodsDetail);
        route("Goods/getGoodsSkuInfo", true, this::skuInfo);
        route("VipGoods/addVipGoods", false, this::addVipGoods);
        route("VipGoods/cancelVipGoods", false, this::cancelVipGoods);
        route("ShoppingCart/changeCartAimNum", false, this::changeCart);
        route("ShoppingCart/getCartData", false, this::cartData);
        route("ShoppingCart/delCartGoods", false, this::deleteCart);
        route("ShoppingCart/setPayGoods", false, this::setPayGoods);
        route("ShoppingCart/getCartPayList", false, this::cartPayList);
        route("Order/createOrder", false, this::createOrder);
        route("Order/orderRePayment", false, this::pay);
        route("Order/getOrderList", false, this::orderList);
        route("Order/getOrderDetail", false, this::orderDetail);
        route("Order/deleteUserOrder", false, this::cancelOrder);
        route("Order/iGetIt", false, this::confirmReceipt);
        route("Order/getShippingInfo", false, this::shippingInfo);
        route("Account/getBalanceInfo", false, r -> obj("user_money", money(r.user.userMoney)));
        route("Account/setPayPassword", false, this::setPayPassword);
        route("Account/subRecharge", false, this::recharge);
        route("Account/subWithdrawDeposit", false, this::withdraw);
        route("Account/getEarnList", false, this::earnList);
        route("Account/getUserIncomeExpensesList", false, this::incomeExpenses);
        route("Shop/getShopBaseInfo", false, this::shopInfo);
        route("Shop/getMyTeacher", false, r -> obj("h5", h5(r, "page/teacher")));
        route("Shop/getShopCustomer", false, this::customers);
        route("Shop/getShopSaleList", false, this::sales);
        route("Shop/shopGoodsList", false, this::shopGoods);
        route("Shop/getOrderList", false, this::shareOrders);
        route("UserCenter/improve_information", false, this::improveInformation);
        route("UserCenter/getMyCouponList", false, this::coupons);
        route("UserCenter/getMyStudents", false, this::students);
        route("UserCenter/getStudentDetail", false, this::studentDetail);
        route("UserCenter/getMyDirector", false, r -> obj("h5", h5(r, "director/" + r.user.uid)));
        // Messages, points and tickets all go through rows(), which keeps only the caller's
        // entries newest first, and page(), which cuts out the requested page from the p
        // parameter.
        route("Message/getMessage", false, r -> page(r, "p", "dataset", rows(s.messages, r.user,
                e -> obj("content", e.text, "create_time_text", time(e.time)))));
        route("Points/getMyPointsList", false, r -> page(r, "p", "dataset", rows(s.points, r.user,
                e -> obj("change_exp", e.text, "pay_points_exp", "+" + e.amount, "change_time_exp", time(e.time)))));
        // The sign is left to Store.signed because these entries carry signed amounts: createOrder
        // records a deduction as -c.picking and cancelOrder records the refund as a positive
        // amount.
        route("PickingTicket/getPickingTicketRecord", false, r -> page(r, "p", "dataset", rows(s.tickets, r.user,
                e -> obj("type_exp", e.kind, "ticket_exp", Store.signed(e.amount), "create_time_exp", time(e.time)))));
        route("Public/getAdvertisementList", true, this::adverts);
        route("Other/uploadPic", false, this::uploadPic);
        route("Mission/getMissionList", false, this::missionList);
        route("Mission/getMissionDetail", false, this::missionDetail);
        route("Mission/joinMission", false, this::joinMission);
        route("Mission/deliverMission", false, this::deliverMission);
        route("Mission/deleteJoinMission", false, this::deleteJoin);
    }

    /**
     * Registering the same path a second time replaces its handler in routes.
     */
    private void route(String path, boolean isOpen, Handler h) {
        routes.put("/apis/" + path, h);
        if (isOpen) {
            open.add("/apis/" + path);
        }
    }

    /**
     * call() looks up the handler without checking that it exists, so its caller is expected to
     * test the path with this method first.
     */
    boolean has(String path) {
        return routes.containsKey(path);
    }

    /** Runs the endpoint at path; the user comes from the uid parameter. */
    Object call(String path, Req r) {
        // The user comes only from the uid parameter; token is not checked here. An unknown or
        // blank uid gives null, which only open routes accept.
        r.user = s.users.get(r.p("uid"));
        if (r.user == null && !open.contains(path)) {
            throw new Fail(401, "请先登录");
        }
        // A Fail thrown inside the handler passes through unchanged, so the caller can turn its
        // code and message into the error response.
        return routes.get(path).handle(r);
    }

    /**
     * Every business refusal uses errcode 1; only login checks use 401.
     */
    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** Refuses the request with msg when bad holds. */
    static void check(boolean bad, String msg) {
        if (bad) {
            throw fail(msg);
        }
    }

    // ---- helpers ----

    static String pic(Req r, String name) {
        // Static pictures come from /pics/ and always end in .png, whatever the name.
        return r.base + "/pics/" + name + ".png";
    }

    static String h5(Req r, String path) {
        return r.base + "/h5/" + path;
    }

    /**
     * A null or unknown id gives "". The extension is the MIME subtype, so "image/jpeg" gives
     * ".jpeg" and "image/png" gives ".png".
     */
    String picUrl(Req r, String picId) {
        Pic p = picId == null ? null : s.pics.get(picId);
        return p == null ? "" : r.base + "/uploads/" + p.id + "." + p.type.substring(p.type.indexOf('/') + 1);
    }

    /**
     * Returns 64 lowercase hex characters, two per digest byte. Equal texts give equal hashes,
     * which is how password checks compare a stored value with a new input.
     */
    static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Splits on commas, trims each part and drops empty parts, but keeps duplicates: "a, ,b,a"
     * gives [a, b, a].
     */
    static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /** One page of rows under key, with pageInfo; the page number is read from param. */
    static Map<String, Object> page(Req r, String param, String key, List<?> all) {
        // A page below 1 becomes 1, and from is capped at the list size, so a page past the end
        // gives an empty list rather than an error. With 25 rows, p=3 gives rows 20 to 24,
        // page_count 3 and total 25; p=5 gives from 25 and no rows, while page_now still reports
        // 5.
        int p = Math.max(1, r.i(param, 1));
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        int count = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // The sublist is copied into a new list, so the response does not share the list it was
        // cut from.
        Map<String, Object> m = obj(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        m.put("pageInfo", obj("page_now", p, "page_count", count, "total", all.size(), "page_size", PAGE_SIZE));
        return m;
    }

    /**
     * Turns one record into its JSON object for rows().
     */
    interface Row<T> {
        Map<String, Object> of(T t);
    }

    /** The user's records, newest first, as rows. */
    static List<Object> rows(List<Entry> list, User u, Row<Entry> row) {
        List<Object> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).uid.equals(u.uid)) {
                out.add(row.of(list.get(i)));
            }
        }
        return out;
    }

    /**
     * The province, city and area names are joined with no separator between them.
     */
    String pca(User u) {
        return String.join("", s.districtNames(u.provinceId, u.cityId, u.areaId));
    }

    Map<String, Object> userInfo(Req r, User u) {
        // today_earn_money is the sum of the user's commission log amounts stamped at or after the
        // start of the current day.
        long today = 0;
        long dayStart = Store.dayStart(System.currentTimeMillis());
        for (Log l : s.logs) {
            if (l.uid.equals(u.uid) && l.commission && l.time >= dayStart) {
                today += l.amount;
            }
        }
        // is_set_payment is 1 once a pay password exists, can_sign_in is 0 after a sign-in since
        // the start of today, and the level text depends only on needBuyPackage being 0.
        // can_use_money and user_money both report userMoney.
        return obj("uid", u.uid, "token", u.token, "mobile", u.mobile, "need_buy_package", u.needBuyPackage,
                "is_set_payment", u.payPassword == null ? 0 : 1, "nickname", u.nickname, "realname", u.realname,
                "shop_no", u.shopNo, "head_portrait", u.headPic == null ? "" : u.headPic,
                "head_portrait_url", picUrl(r, u.headPic), "earn_money", money(u.earnMoney),
                "today_earn_money", money(today), "can_use_money", money(u.userMoney), "user_money", money(u.userMoney),
                "earn_soon_money", money(u.earnSoon), "picking_ticket", money(u.pickingTicket),
                "vip_ticket", money(u.vipTicket), "sign_ticket", money(u.signTicket),
                "mission_points", String.valueOf(u.missionPoints), "can_sign_in", u.signTime >= dayStart ? 0 : 1, "pca_exp", pca(u),
                "address", u.address,
                "province_id", u.provinceId, "city_id", u.cityId, "area_id", u.areaId,
                "user_level_exp", u.needBuyPackage == 0 ? "会员" : "普通用户", "reg_time_exp", time(u.regTime),
                "share_url", h5(r, "invite/" + u.uid), "share_title", u.nickname + "邀请你加入",
                "share_content", "注册开店，分享好物赚收益", "share_image_url", pic(r, "invite"));
    }

    /** The daily sign-in: once a calendar day, each adds SIGN_TICKET to the sign ticket. */
    private Object signIn(Req r) {
        // now is both compared with the start of its own day and stored, so a second call on the
        // same day fails the check. The next day's start is past the stored time, which makes
        // signing in possible again.
        long now = System.currentTimeMillis();
        check(r.user.signTime >= Store.dayStart(now), "今天已经签到过了");
        r.user.signTime = now;
        r.user.signTicket += SIGN_TICKET;
        return userInfo(r, r.user);
    }

    Map<String, Object> goodsItem(Req r, Goods g) {
        // Catalog prices go through cents before formatting, so every amount here is computed in
        // cents and only formatted by money or yuan.
        long price = cents(g.price);
        long earn = cents(g.share_profit);
        // The share suffix is added only for a known caller; on an anonymous request the share_url
        // is the plain goods page.
        String share = r.user == null ? "" : "?share_uid=" + r.user.uid;
        return obj("id", g.id, "name", g.name, "category_id", g.category_id, "price", money(price),
                "price_exp", yuan(price), "earn_price_exp", "赚" + yuan(earn), "market_price", yuan(cents(g.market_price)),
                "number", s.stock(g), "min_number", g.min_number, "sales_volume", String.valueOf(g.sales_volume),
                "shipping_fee", money(cents(g.shipping_fee)), "share_profit", money(earn), "intro", g.intro,
                "title", g.intro, "is_putaway", "1", "attr_num", String.valueOf(g.attrs.size()),
                "cover_path", pic(r, g.pic), "cover_long_path", pic(r, g.pic + "-long"),
                "vip_goods_id", Integer.parseInt(s.vipGoodsId(r.user, g.id)),
                "share_url", h5(r, "goods/" + g.id) + share, "share_title", g.name, "share_content", g.intro,
                "share_image_url", pic(r, g.pic), "share_exp", "分享赚" + yuan(earn),
                "qrcode_img_url", pic(r, "qr-goods-" + g.id));
    }

    /**
     * An unknown id and an off-shelf item give the same refusal, so the goods returned are never
     * null and always on the shelf.
     */
    Goods shelfGoods(String id) {
        Goods g = s.goods(id);
        check(g == null || !g.on_shelf, "商品不存在或已下架");
        return g;
    }

    Map<String, Object> addressJson(Address a) {
        // districtNames gives three names that are indexed 0 to 2 for province, city and county.
        String[] n = s.districtNames(a.province, a.city, a.county);
        return obj("id", a.id, "consignee_name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city,
                "county", a.county, "province_text", n[0], "city_text", n[1], "county_text", n[2],
                "address", a.address, "is_default", a.isDefault, "status", 1);
    }

    /**
     * Returns null both for an unknown id and for another user's address, so callers cannot tell
     * the two cases apart.
     */
    Address ownAddress(User u, String id) {
        return Store.find(s.addresses, a -> a.id.equals(id) && a.uid.equals(u.uid));
    }

    /** Both payment services' order data; the Alipay string carries out_trade_no="<trade no>". */
    Map<String, Object> payInfo(String sn, long amount, String subject) {
        // The nonce is a random 64-bit value in hex, and the timestamp is in whole seconds.
        String nonce = Long.toHexString(random.nextLong());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String ali = "partner=\"stand-in\"&out_trade_no=\"" + sn + "\"&subject=\"" + subject + "\"&total_fee=\""
                + money(amount) + "\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        // The sign is the first 32 hex characters of the SHA-256 of the string built so far, which
        // is why it is appended only after the other fields.
        ali += "&sign=\"" + hash(ali).substring(0, 32) + "\"&sign_type=\"MD5\"";
        // The prepay id is the trade number with "wx" in front; for example trade V12 gives wxV12.
        String prepay = "wx" + sn;
        // This signature hashes the listed fields in alphabetical key order, then keeps 32
        // characters and makes them upper case.
        String sign = hash("appid=stand-in&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stand-in&prepayid="
                + prepay + "&timestamp=" + ts).substring(0, 32).toUpperCase();
        return obj("alipay_sign_info", ali, "wx_pay_info", obj("appid", "stand-in", "partnerid", "stand-in",
                "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign));
    }

    // ---- user and account ----

    private Object sendVerifyCode(Req r) {
        // The code types follow their use in this class: type 1 is checked by register, type 2 by
        // resetPassword and type 3 by setPayPassword.
        String mobile = r.p("mobile");
        int type = r.i("type", 0);
        check(!mobile.matches(MOBILE), "手机号格式不正确");
        check(type < 1 || type > 3, "验证码类型错误");
        check(type == 1 && s.userByMobile(mobile) != null, "该手机号已注册");
        check(type == 2 && s.userByMobile(mobile) == null, "该手机号未注册");
        // This route is open so that types 1 and 2 work before login, but type 3 still needs a
        // user, and the user's own mobile must be the one given.
        if (type == 3 && r.user == null) {
            throw new Fail(401, "请先登录");
        }
        check(type == 3 && !mobile.equals(r.user.mobile), "手机号与当前账号不符");
        Store.Code c = new Store.Code();
        // nextInt(1000000) gives 0 to 999999, and the pattern pads it to six digits, so 42 becomes
        // "000042".
        c.code = String.format("%06d", random.nextInt(1000000));
        c.time = System.currentTimeMillis();
        // The key is mobile#type, so a newer code of the same type replaces the older one, while
        // codes of other types stay valid.
        s.codes.put(mobile + "#" + type, c);
        s.lastCode.put(mobile, c.code);
        // The code is printed to standard output because nothing in this class sends it to the
        // phone.
        System.out.println("[backend] verify code for " + mobile + " (type " + type + "): " + c.code);
        return obj();
    }

    private void checkCode(String mobile, int type, String code) {
        // The order matters here. A wrong code leaves the stored code in place, while a matching
        // code is removed before its age is checked, so an expired code is used up and a fresh one
        // has to be sent.
        check(code.isEmpty(), "请输入验证码");
        Store.Code c = s.codes.get(mobile + "#" + type);
        check(c == null || !c.code.equals(code), "验证码错误");
        s.codes.remove(mobile + "#" + type);
        check(System.currentTimeMillis() - c.time > CODE_TTL, "验证码已过期");
    }

    private Object register(Req r) {
        String mobile = r.p("mobile");
        // The checks run as format, then not already registered, then password present, then code,
        // so the verification code is consumed only after the other fields pass.
        check(!mobile.matches(MOBILE), "手机号格式不正确");
        check(s.userByMobile(mobile) != null, "该手机号已注册");
        check(r.p("password").isEmpty(), "请输入密码");
        checkCode(mobile, 1, r.p("verify"));
        User u = new User();
        u.uid = s.nextUid();
        u.mobile = mobile;
        u.password = hash(r.p("password"));
        u.realname = r.p("realname");
        // Without a real name the nickname masks the middle digits of the mobile: "13812345678"
        // becomes "138****5678".
        u.nickname = u.realname.isEmpty() ? mobile.substring(0, 3) + "****" + mobile.substring(7) : u.realname;
        u.address = r.p("address");
        u.provinceId = r.p("province_id");
        u.cityId = r.p("city_id");
        u.areaId = r.p("area_id");
        u.shopNo = "S" + u.uid;
        u.regTime = System.currentTimeMillis();
        // The inviter is recorded only when share_uid names an existing user; students() and
        // customers() later find invitees through this field.
        if (s.users.containsKey(r.p("share_uid"))) {
            u.inviter = r.p("share_uid");
        }
        s.users.put(u.uid, u);
        for (Store.CouponKind k : s.cat.coupons) {
            Coupon c = new Coupon();
            c.id = s.nextId();
            c.uid = u.uid;
            c.title = k.title;
            c.cut = k.cut_price;
            // The end time is the start of the registration day plus valid_days+1 days, minus 1
            // ms. That is the last millisecond of the day valid_days after registration; with
            // valid_days 7 the coupon lasts to 23:59:59.999 seven days later.
            c.end = Store.dayStart(u.regTime) + (k.valid_days + 1) * 86400000L - 1;
            s.coupons.add(c);
        }
        s.message(u, "欢迎注册！开通会员后即可开店分享赚收益。");
        // Registration returns only the uid and gives no token; the user has to log in to get one.
        return obj("uid", u.uid);
    }

    private Object login(Req r) {
        String mobile = r.p("mobile");
        check(mobile.isEmpty() || r.p("password").isEmpty(), "请输入手机号和密码");
        User u = s.userByMobile(mobile);
        check(u == null, "该手机号未注册");
        check(!u.password.equals(hash(r.p("password"))), "账号或密码错误");
        // Each login makes a new token, replacing the one stored before. userInfo is given u
        // directly because r.user is null on this open route.
        u.token = Long.toHexString(random.nextLong());
        return userInfo(r, u);
    }

    private Object resetPassword(Req r) {
        // The user is looked up before the code is checked, and the stored mobile is used, so an
        // unregistered number never reaches checkCode.
        User u = s.userByMobile(r.p("mobile"));
        check(u == null, "该手机号未注册");
        check(r.p("new_password").isEmpty(), "请输入新密码");
        checkCode(u.mobile, 2, r.p("verify"));
        u.password = hash(r.p("new_password"));
        return obj();
    }

    private Object changePassword(Req r) {
        // The checks run as old password, then repeat, then length, so a wrong old password is
        // reported first. The new password must be at least 6 characters.
        check(!r.user.password.equals(hash(r.p("old"))), "原密码错误");
        check(!r.p("password").equals(r.p("repassword")), "两次密码不一致");
        check(r.p("password").length() < 6, "密码长度不能少于6位");
        r.user.password = hash(r.p("password"));
        return obj();
    }

    private Object updateHeadPic(Req r) {
        // The picture must be one the caller uploaded; this is checked before type is read, so p
        // is non-null in both branches.
        Pic p = s.pics.get(r.p("head_pic_id"));
        check(p == null || !p.uid.equals(r.user.uid), "图片不存在");
        int type = r.i("type", 0);
        // Type 1 sets the head picture and type 2 sets the shop picture; any other value is
        // refused without changing anything.
        if (type == 1) {
            r.user.headPic = p.id;
        } else if (type == 2) {
            r.user.shopPic = p.id;
        } else {
            throw fail("参数错误");
        }
        return obj();
    }

    private Object improveInformation(Req r) {
        // Only the head picture is set here, and it too must be one of the caller's own uploads.
        Pic p = s.pics.get(r.p("head_portrait"));
        check(p == null || !p.uid.equals(r.user.uid), "请上传头像");
        r.user.headPic = p.id;
        return obj();
    }

    private Object uploadPic(Req r) {
        Upload f = null;
        for (Upload u : r.files) {
            // Only the first part named file is used; the test on f == null keeps later parts from
            // replacing it.
            if ("file".equals(u.name) && f == null) {
                f = u;
            }
        }
        check(f == null || f.data.length == 0, "请选择要上传的图片");
        Pic p = new Pic();
        p.id = s.nextId();
        p.uid = r.user.uid;
        p.data = f.data;
        p.type = f.type != null && f.type.startsWith("image/") ? f.type
                : f.filename != null && f.filename.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        s.pics.put(p.id, p);
        return obj("id", p.id, "path", picUrl(r, p.id));
    }

    private Object setPayPassword(Req r) {
        User u = r.user;
        // The mobile must be the account's own, because the verification code is looked up under
        // that mobile with type 3.
        check(!r.p("mobile").equals(u.mobile), "手机号与当前账号不符");
        String code = r.p("payment_code");
        // The pay password must be exactly six digits; the regex must match the whole text, so
        // "12345a" and "1234567" are refused.
        check(!code.matches("\\d{6}"), "支付密码必须为6位数字");
        check(!code.equals(r.p("repayment_code")), "两次密码不一致");
        checkCode(u.mobile, 3, r.p("verify"));
        u.payPassword = hash(code);
        return obj();
    }

    private void checkPayPassword(User u, String password) {
        // An unset pay password is reported before any comparison, so the equals call below never
        // runs on null.
        check(u.payPassword == null, "您还未设置支付密码");
        check(!u.payPassword.equals(hash(password)), "支付密码错误");
    }

    private Object recharge(Req r) {
        // Only a positive amount in cents passes; the trade number starts with R and the trade
        // begins unpaid.
        long amount = cents(r.p("amount"));
        check(amount <= 0, "请输入正确的充值金额");
        String code = r.p("pay_code");
        check(!code.equals("alipay") && !code.equals("wxpay"), "请选择支付方式");
        Trade t = new Trade();
        t.sn = s.nextSn("R");
        t.uid = r.user.uid;
        t.amount = amount;
        t.payCode = code;
        s.trades.add(t);
        // Only the trade number is returned. The payment data comes later from
        // Order/orderRePayment with order_suffix om, which finds this trade because its packageId
        // is null.
        return t.sn;
    }

    private Object withdraw(Req r) {
        User u = r.user;
        // The pay password is checked before the amount and the account fields, so a wrong
        // password is reported first.
        checkPayPassword(u, r.p("payment_code"));
        long amount = cents(r.p("amount"));
        int type = r.i("wd_card_type", 0);
        check(amount <= 0, "请输入正确的提现金额");
        check(amount > u.userMoney, "可提现余额不足");
        check(type < 1 || type > 3, "请选择提现方式");
        check(r.p("wd_account").isEmpty(), "请输入提现账号");
        check(r.p("wd_name").isEmpty(), "请输入真实姓名");
        check(type == 3 && r.p("wd_bank_name").isEmpty(), "请输入开户银行");
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = s.nextId();
        w.uid = u.uid;
        w.amount = amount;
        w.cardType = type;
        w.account = r.p("wd_account");
        w.name = r.p("wd_name");
        w.bank = r.p("wd_bank_name");
        w.time = System.currentTimeMillis();
        s.withdrawals.add(w);
        // The balance is reduced as soon as the request is stored, and the log records it as an
        // expense (dir 2) that is not a commission.
        u.userMoney -= amount;
        // Type 1 is labelled Alipay, type 2 WeChat, and type 3 the bank name given.
        String to = type == 1 ? "支付宝" : type == 2 ? "微信" : w.bank;
        s.log(u, 2, amount, "提现到" + to + "（" + w.account + "）", false);
        s.message(u, "您的提现申请（" + money(amount) + "元）已提交，请等待审核。");
        return obj("user_money", money(u.userMoney));
    }

    /**
     * dir 0 keeps both directions, 1 only income and 2 only expenses. Income is shown with + and
     * expenses with -, newest first.
     */
    private List<Object> logRows(User u, int dir, boolean commissionOnly) {
        List<Object> out = new ArrayList<>();
        for (int i = s.logs.size() - 1; i >= 0; i--) {
            Log l = s.logs.get(i);
            if (l.uid.equals(u.uid) && (dir == 0 || l.dir == dir) && (!commissionOnly || l.commission)) {
                out.add(obj("change_desc", l.desc, "user_money_exp", (l.dir == 1 ? "+" : "-") + money(l.amount),
                        "change_exp", time(l.time), "change_time_exp", time(l.time)));
            }
        }
        return out;
    }

    private Object earnList(Req r) {
        return page(r, "p", "dataset", logRows(r.user, 1, true));
    }

    private Object incomeExpenses(Req r) {
        // Any type other than 2, whether missing or invalid, lists income.
        return page(r, "p", "dataset", logRows(r.user, r.i("type", 1) == 2 ? 2 : 1, false));
    }

    // ---- addresses and districts ----

    private Object addressList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Address a : s.addresses) {
            if (a.uid.equals(r.user.uid)) {
                // A default address is put in front and the others are added after in store order:
                // A, B (default), C comes out as B, A, C.
                list.add(a.isDefault == 1 ? 0 : list.size(), addressJson(a));
            }
        }
        return list;
    }

    private Object saveAddress(Req r) {
        User u = r.user;
        String province = r.p("province");
        String city = r.p("city");
        String county = r.p("county");
        check(r.p("consignee_name").isEmpty(), "请填写收货人");
        check(!r.p("mobile").matches(MOBILE), "手机号格式不正确");
        // The province must exist, and the city must be one of its cities. The county is required
        // exactly when that city has counties; if it has none, an empty county is accepted.
        District p = s.district(s.cat.districts, province);
        District c = p == null ? null : s.district(p.citys, city);
        check(c == null || (county.isEmpty() ? !c.countys.isEmpty() : s.district(c.countys, county) == null),
                "请选择所在地区");
        check(r.p("address").isEmpty(), "请填写详细地址");
        Address a;
        // With an id the caller's own address is edited; without one, a new address is added to
        // the store. Both happen only after every field check has passed.
        if (!r.p("id").isEmpty()) {
            a = ownAddress(u, r.p("id"));
            check(a == null, "地址不存在");
        } else {
            a = new Address();
            a.id = s.nextId();
            a.uid = u.uid;
            s.addresses.add(a);
        }
        a.name = r.p("consignee_name");
        a.mobile = r.p("mobile");
        a.province = province;
        a.city = city;
        a.county = county;
        a.address = r.p("address");
        // only becomes true when no other address of this user exists. That first address always
        // becomes the default, even without the flag.
        boolean only = true;
        for (Address o : s.addresses) {
            only &= o == a || !o.uid.equals(u.uid);
        }
        if (r.flag("is_default") || only) {
            for (Address o : s.addresses) {
                if (o.uid.equals(u.uid)) {
                    o.isDefault = 0;
                }
            }
            a.isDefault = 1;
        } else {
            a.isDefault = 0;
        }
        return obj();
    }

    private Object deleteAddress(Req r) {
        Address a = ownAddress(r.user, r.p("address_id"));
        check(a == null, "地址不存在");
        s.addresses.remove(a);
        // When the default address is deleted, the user's first remaining address in store order
        // becomes the default; deleting any other address leaves the default alone.
        Address next = a.isDefault == 1 ? Store.find(s.addresses, o -> o.uid.equals(r.user.uid)) : null;
        if (next != null) {
            next.isDefault = 1;
        }
        return obj();
    }

    /** A toggle, as the app's list does it locally: the default is unset, any other becomes the only default. */
    private Object setDefaultAddress(Req r) {
        Address a = ownAddress(r.user, r.p("address_id"));
        check(a == null, "地址不存在");
        int now = a.isDefault == 1 ? 0 : 1;
        // All of the user's addresses are cleared before the new value is set, so at most one
        // stays default.
        for (Address o : s.addresses) {
            if (o.uid.equals(r.user.uid)) {
                o.isDefault = 0;
            }
        }
        a.isDefault = now;
        return obj();
    }

    private Object districts(Req r) {
        // Builds the tree of province, city and county with only id and name at each level, in
        // catalog order.
        List<Object> out = new ArrayList<>();
        for (District p : s.cat.districts) {
            List<Object> citys = new ArrayList<>();
            for (District c : p.citys) {
                List<Object> countys = new ArrayList<>();
                for (District a : c.countys) {
                    countys.add(obj("id", a.id, "name", a.name));
                }
                citys.add(obj("id", c.id, "name", c.name, "countys", countys));
            }
            out.add(obj("id", p.id, "name", p.name, "citys", citys));
        }
        return out;
    }

    // ---- membership ----

    private Object vipPage(Req r) {
        // Slide names become static picture URLs, and package prices are converted to cents before
        // formatting.
        List<Object> slides = new ArrayList<>();
        for (String pic : s.cat.vip.slides) {
            slides.add(obj("pic_m_url", pic(r, pic)));
        }
        List<Object> packages = new ArrayList<>();
        for (Store.Package p : s.cat.vip.packages) {
            packages.add(obj("id", p.id, "spec", p.spec, "price", money(cents(p.price)), "stock", p.stock));
        }
        return obj("top_slide_list", slides, "h5", h5(r, "page/vip"), "package_list", packages);
    }

    private Object vipOrder(Req r) {
        // The checks run as package exists, then caller not already a member, then stock, then pay
        // method. Stock is only checked here; nothing in this method lowers it.
        Store.Package pkg = Store.find(s.cat.vip.packages, p -> p.id.equals(r.p("package_id")));
        check(pkg == null, "套餐不存在");
        check(r.user.needBuyPackage == 0, "您已经是会员");
        check(pkg.stock <= 0, "该套餐库存不足");
        String code = r.p("pay_code");
        check(!code.equals("alipay") && !code.equals("wxpay"), "请选择支付方式");
        Trade t = new Trade();
        t.sn = s.nextSn("V");
        t.uid = r.user.uid;
        // Setting packageId marks this as a membership trade; pay()'s om branch only accepts
        // trades whose packageId is null.
        t.packageId = pkg.id;
        t.amount = cents(pkg.price);
        t.payCode = code;
        s.trades.add(t);
        return payInfo(t.sn, t.amount, pkg.spec);
    }

    // ---- home and goods ----

    private List<Object> slides(Req r, List<Store.Slide> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Slide sl : list) {
            out.add(obj("pic_m_url", pic(r, sl.pic), "aim_type", sl.aim_type, "aim_id", sl.aim_id == null ? "" : sl.aim_id,
                    "name", sl.name, "m_url", sl.page == null ? "" : h5(r, "page/" + sl.page)));
        }
        return out;
    }

    private Object homePage(Req r) {
        // Category covers and centre blocks become static picture URLs; the top slides and the
        // bottom blocks go through slides().
        List<Object> cates = new ArrayList<>();
        for (Store.Category c : s.cat.categories) {
            cates.add(obj("id", c.id, "name", c.name, "cateaory_cover_path", pic(r, c.pic)));
        }
        List<Object> blocks = new ArrayList<>();
        for (Store.Block b : s.cat.home.center_blocks) {
            blocks.add(obj("pic_m_url", pic(r, b.pic), "block_type", b.block_type, "name", b.name));
        }
        return obj("top_slide_list", slides(r, s.cat.home.top_slides), "cate_list", cates,
                "center_block_list", blocks, "bottom_block_list", slides(r, s.cat.home.bottom_blocks));
    }

    private Object recommend(Req r) {
        String keyword = r.p("keyword");
        String cate = r.p("cate_id");
        String block = r.p("block_type");
        List<Object> list = new ArrayList<>();
        for (Goods g : s.cat.goods) {
            // String.contains with an empty keyword is always true, so with no filters every
            // on-shelf item is listed.
            boolean ok = g.on_shelf && g.name.contains(keyword);
            // Two fixed category ids filter on the source field instead of category_id; any other
            // non-empty id has to equal category_id.
            if (cate.equals("44444")) {
                ok &= "merchant".equals(g.source);
            } else if (cate.equals("55555")) {
                ok &= "self".equals(g.source);
            } else if (!cate.isEmpty()) {
                ok &= cate.equals(g.category_id);
            }
            if (!block.isEmpty()) {
                // A block_type that is not a number becomes -1 through i().
                ok &= g.blocks.contains(r.i("block_type", -1));
            }
            if (ok) {
                list.add(goodsItem(r, g));
            }
        }
        return page(r, "p", "goods_list", list);
    }

    private Object goodsDetail(Req r) {
        Goods g = shelfGoods(r.p("goods_id"));
        Map<String, Object> m = goodsItem(r, g);
        List<Object> pictures = new ArrayList<>();
        // The gallery is pic-1 up to pic-N, where N is g.pictures; 0 gives an empty list.
        for (int i = 1; i <= g.pictures; i++) {
            pictures.add(pic(r, g.pic + "-" + i));
        }
        List<Object> attrs = new ArrayList<>();
        for (Store.Attr a : g.attrs) {
            List<Object> values = new ArrayList<>();
            for (Store.Value v : a.values) {
                values.add(obj("id", v.id, "attr_id", a.id, "value_name", v.name));
            }
            attrs.add(obj("id", a.id, "goods_id", g.id, "attr_name", a.name, "value_list", values));
        }
        m.put("h5", h5(r, "goods/" + g.id));
        m.put("goods_pictures_path", pictures);
        m.put("attr_list", attrs);
        return m;
    }

    private Object skuInfo(Req r) {
        Goods g = shelfGoods(r.p("goods_id"));
        Set<String> wanted = new HashSet<>(split(r.p("attr_value_ids")));
        for (Sku k : g.skus) {
            // The ids are compared as sets, so order and repeats do not matter: "3,1" and "1,3,3"
            // both match an SKU whose values are "1,3".
            if (new HashSet<>(split(k.values)).equals(wanted)) {
                long price = cents(k.price);
                return obj("id", k.id, "goods_id", g.id, "sku_sn", "SKU" + k.id, "attr_value_ids", k.values,
                        "attr_value", s.skuText(g, k), "sku_exp", s.skuText(g, k), "price", money(price),
                        "price_exp", yuan(price), "number", k.number, "cover_path", pic(r, g.pic), "status", "1");
            }
        }
        throw fail("该规格暂无商品");
    }

    private Object addVipGoods(Req r) {
        Goods g = shelfGoods(r.p("goods_id"));
        // Only members, meaning users with needBuyPackage 0, may add goods to their shop.
        check(r.user.needBuyPackage != 0, "请先购买会员");
        check(!"0".equals(s.vipGoodsId(r.user, g.id)), "已加入店铺");
        Store.VipGoods v = new Store.VipGoods();
        v.id = s.nextId();
        v.uid = r.user.uid;
        v.goodsId = g.id;
        s.vipGoods.add(v);
        return obj();
    }

    private Object cancelVipGoods(Req r) {
        List<String> ids = split(r.p("goods_id"));
        // goods_id may be a comma list, and the request succeeds if at least one of its goods was
        // in the caller's shop.
        boolean removed = s.vipGoods.removeIf(v -> v.uid.equals(r.user.uid) && ids.contains(v.goodsId));
        check(!removed, "该商品不在店铺中");
        return obj();
    }

    // ---- cart and checkout ----

    private void checkQuantity(Goods g, Sku k, int n) {
        // The lower bound is the goods' minimum order and the upper bound is the stock of this
        // SKU, so quantity checks need both objects.
        check(n < g.min_number, "不能少于最小购买量" + g.min_number);
        check(n > k.number, "库存不足");
    }

    private Object changeCart(Req r) {
        User u = r.user;
        Goods g = shelfGoods(r.p("goods_id"));
        // Without goods_sku_id the first SKU is used; goods with no SKUs are refused by the check
        // that follows.
        Sku k = r.p("goods_sku_id").isEmpty() ? (g.skus.isEmpty() ? null : g.skus.get(0)) : s.sku(g, r.p("goods_sku_id"));
        check(k == null, "该规格暂无商品");
        String sharer = s.users.containsKey(r.p("share_uid")) ? r.p("share_uid") : null;
        // Only ordinary cart lines are matched here; one-step (buy-now) lines are never merged
        // with.
        CartLine line = Store.find(s.cart, l -> l.uid.equals(u.uid) && !l.oneStep && l.goodsId.equals(g.id) && l.skuId.equals(k.id));
        int n;
        // Three modes. One-step uses add_num, or the minimum when it is missing, on a new line.
        // change_num sets an existing line's quantity, and a value of 0 or below removes the line.
        // Otherwise add_num is added to the line's current quantity, for example 2 on a line of 3
        // gives 5.
        if (r.flag("is_one_step")) {
            n = r.p("add_num").isEmpty() ? g.min_number : r.i("add_num", 0);
            line = null;
        } else if (!r.p("change_num").isEmpty()) {
            check(line == null, "购物车中没有该商品");
            n = r.i("change_num", 0);
            if (n <= 0) {
                s.cart.remove(line);
                return obj();
            }
        } else {
            int add = r.i("add_num", 0);
            check(add <= 0, "请输入正确的购买数量");
            n = add + (line == null ? 0 : line.number);
        }
        checkQuantity(g, k, n);
        if (line == null) {
            line = new CartLine();
            line.id = s.nextId();
            line.uid = u.uid;
            line.goodsId = g.id;
            line.skuId = k.id;
            line.oneStep = r.flag("is_one_step");
            if (line.oneStep) {
                // Only one buy-now line is kept per user, and the checkout selection becomes that
                // line alone, so checkout() then sees just this purchase.
                s.cart.removeIf(l -> l.uid.equals(u.uid) && l.oneStep);
                s.selection.put(u.uid, new ArrayList<>(Collections.singletonList(line.id)));
            }
            s.cart.add(line);
        }
        line.number = n;
        // The sharer is set again on every change: an unknown share_uid clears a sharer recorded
        // earlier.
        line.shareUid = sharer;
        return obj();
    }

    private Map<String, Object> cartLineJson(Req r, CartLine l) {
        Goods g = s.goods(l.goodsId);
        Sku k = s.sku(g, l.skuId);
        long price = cents(k.price);
        Address a = s.defaultAddress(r.user);
        // The delivery area is the city of the default address, or else the user's own city; when
        // that name is empty the text says delivery is nationwide.
        String area = a != null ? s.districtNames(a.province, a.city, a.county)[1]
                : s.districtNames(r.user.provinceId, r.user.cityId, "")[1];
        return obj("id", l.id, "goods_id", g.id, "goods_sku_id", k.id, "vip_goods_id",
                Integer.parseInt(s.vipGoodsId(r.user, g.id)), "name", g.name, "price", money(price), "number", l.number,
                "price_exp", yuan(price), "earn_money_exp", "赚" + yuan(cents(g.share_profit) * l.number),
                "attr_value_show_string", s.skuText(g, k),
                "pick_up_area_exp", area.isEmpty() ? "全国配送" : "配送至: " + area,
                "cover_url", pic(r, g.pic));
    }

    private Object cartData(Req r) {
        List<Object> lines = new ArrayList<>();
        // Lists the user's ordinary lines newest first; buy-now lines never show in the cart.
        for (int i = s.cart.size() - 1; i >= 0; i--) {
            CartLine l = s.cart.get(i);
            if (l.uid.equals(r.user.uid) && !l.oneStep) {
                lines.add(cartLineJson(r, l));
            }
        }
        Map<String, Object> m = page(r, "p", "list", lines);
        List<?> pageLines = (List<?>) m.get("list");
        // A non-empty page is wrapped as one group with a goods_list, while an empty page stays a
        // plain empty list.
        m.put("list", pageLines.isEmpty() ? pageLines : Collections.singletonList(obj("goods_list", pageLines)));
        return m;
    }

    private Object deleteCart(Req r) {
        List<String> ids = split(r.p("shopping_cart_ids"));
        boolean removed = s.cart.removeIf(l -> l.uid.equals(r.user.uid) && ids.contains(l.id));
        check(!removed, "请选择要删除的商品");
        List<String> selected = s.selection.get(r.user.uid);
        if (selected != null) {
            // Deleted ids are also removed from the checkout selection, so checkout() does not
            // look for them.
            selected.removeAll(ids);
        }
        return obj();
    }

    private CartLine ownLine(User u, String id) {
        return Store.find(s.cart, l -> l.id.equals(id) && l.uid.equals(u.uid));
    }

    private Object setPayGoods(Req r) {
        List<String> ids = split(r.p("ids"));
        check(ids.isEmpty(), "请选择商品");
        // Every id is checked before anything changes, so one bad id leaves both the cart and the
        // selection as they were.
        for (String id : ids) {
            CartLine l = ownLine(r.user, id);
            check(l == null || l.oneStep, "购物车中没有该商品");
            Goods g = s.goods(l.goodsId);
            check(l.number > s.sku(g, l.skuId).number, g.name + " 库存不足");
        }
        s.cart.removeIf(l -> l.uid.equals(r.user.uid) && l.oneStep);
        // Repeated ids are dropped but the first order is kept, for example "a,b,a" becomes [a,
        // b]; buy-now lines are thrown away because an ordinary selection replaces them.
        s.selection.put(r.user.uid, new ArrayList<>(new LinkedHashSet<>(ids)));
        return obj();
    }

    /** The amounts of the current checkout selection with the tickets the flags ask for. */
    private static final class Checkout {
        List<CartLine> lines = new ArrayList<>();
        /**
         * All amounts are in cents; total is what is left to pay after the tickets.
         */
        long goods, shipping, picking, vip, sign, total;
    }

    private Checkout checkout(Req r) {
        User u = r.user;
        Checkout c = new Checkout();
        // Selected ids whose lines have since left the cart are skipped; if none remain, checkout
        // is refused.
        for (String id : s.selection.getOrDefault(u.uid, Collections.emptyList())) {
            CartLine l = ownLine(u, id);
            if (l != null) {
                c.lines.add(l);
            }
        }
        check(c.lines.isEmpty(), "请选择要结算的商品");
        for (CartLine l : c.lines) {
            Goods g = s.goods(l.goodsId);
            c.goods += cents(s.sku(g, l.skuId).price) * l.number;
            // Shipping is the highest fee among the lines, not their sum: fees of 1000 and 800
            // give 1000.
            c.shipping = Math.max(c.shipping, cents(g.shipping_fee));
        }
        long rest = c.goods + c.shipping;
        // Tickets are used in the order picking, vip, sign, each capped at what is still owed.
        // Goods of 5000 plus shipping of 1000 give 6000; a picking ticket of 2500 leaves 3500; a
        // vip ticket of 4000 covers the 3500; the sign ticket then uses 0 and the total is 0.
        c.picking = r.flag("is_picking_ticket") ? Math.min(rest, u.pickingTicket) : 0;
        rest -= c.picking;
        c.vip = r.flag("is_vip_ticket") ? Math.min(rest, u.vipTicket) : 0;
        rest -= c.vip;
        c.sign = r.flag("is_sign_ticket") ? Math.min(rest, u.signTicket) : 0;
        c.total = rest - c.sign;
        return c;
    }

    private static String ticketText(long balance, long used) {
        // A ticket in use shows its deduction; an unused ticket with a balance shows what is
        // available; otherwise the text shows zero.
        return used > 0 ? "-" + yuan(used) : balance > 0 ? "可用" + yuan(balance) : yuan(0);
    }

    private Object cartPayList(Req r) {
        User u = r.user;
        Checkout c = checkout(r);
        // The address_id given is used when it is the caller's own, and otherwise the default
        // address; with neither, default_address is null.
        Address a = ownAddress(u, r.p("address_id"));
        if (a == null) {
            a = s.defaultAddress(u);
        }
        List<Object> lines = new ArrayList<>();
        for (CartLine l : c.lines) {
            lines.add(cartLineJson(r, l));
        }
        return obj("default_address", a == null ? null : addressJson(a),
                "list", Collections.singletonList(obj("goods_list", lines)),
                "goods_amount_exp", yuan(c.goods), "shipping_fee_exp", yuan(c.shipping),
                "order_amount_exp", yuan(c.total), "order_amount", money(c.total),
                "can_use_picking_ticket", u.pickingTicket > 0 ? 1 : 0,
                "user_picking_ticket_exp", ticketText(u.pickingTicket, c.picking),
                "can_use_vip_ticket", u.vipTicket > 0 ? 1 : 0, "user_vip_ticket_exp", ticketText(u.vipTicket, c.vip),
                "can_use_sign_ticket", u.signTicket > 0 ? 1 : 0,
                "user_sign_ticket_exp", ticketText(u.signTicket, c.sign));
    }

    private Object createOrder(Req r) {
        User u = r.user;
        // An address is required before the totals are worked out, unlike cartPayList, where it is
        // optional.
        check(r.p("address_id").isEmpty(), "请选择收货地址");
        Address a = ownAddress(u, r.p("address_id"));
        check(a == null, "收货地址不存在");
        Checkout c = checkout(r);
        // Shelf state and stock are checked again because they may have changed since the lines
        // were selected.
        for (CartLine l : c.lines) {
            Goods g = s.goods(l.goodsId);
            check(!g.on_shelf, g.name + " 已下架");
            check(l.number > s.sku(g, l.skuId).number, g.name + " 库存不足");
        }
        Group o = new Group();
        o.id = s.nextId();
        o.orderId = s.nextId();
        o.sn = s.nextSn("G");
        o.uid = u.uid;
        o.payNote = r.p("pay_note");
        // The address and each line's name, spec and prices are copied into the order, so later
        // edits to the address or the catalog do not change it.
        String[] n = s.districtNames(a.province, a.city, a.county);
        o.consignee = a.name;
        o.mobile = a.mobile;
        o.province = n[0];
        o.city = n[1];
        o.area = n[2];
        o.address = a.address;
        o.goodsAmount = c.goods;
        o.shippingFee = c.shipping;
        o.pickingUsed = c.picking;
        o.vipUsed = c.vip;
        o.signUsed = c.sign;
        o.orderAmount = c.total;
        o.addTime = System.currentTimeMillis();
        for (CartLine l : c.lines) {
            Goods g = s.goods(l.goodsId);
            Sku k = s.sku(g, l.skuId);
            Line line = new Line();
            line.id = s.nextId();
            line.goodsId = g.id;
            line.skuId = k.id;
            line.name = g.name;
            line.spec = s.skuText(g, k);
            line.pic = g.pic;
            line.shareUid = l.shareUid;
            line.price = cents(k.price);
            line.earn = cents(g.share_profit);
            line.number = l.number;
            // Stock is taken at order time, and cancelOrder puts it back.
            k.number -= l.number;
            o.lines.add(line);
        }
        u.pickingTicket -= c.picking;
        u.vipTicket -= c.vip;
        u.signTicket -= c.sign;
        // Only the picking ticket gets an entry in the ticket record; vip and sign deductions
        // change just the balances.
        if (c.picking > 0) {
            s.entry(s.tickets, u.uid, "下单抵扣", -c.picking, o.sn);
        }
        // The ordered lines leave the cart and the selection is cleared, so the same lines cannot
        // be ordered twice.
        s.cart.removeAll(c.lines);
        s.selection.remove(u.uid);
        s.groups.add(o);
        int isPay = 0;
        // An offline order, or one the tickets paid in full, is marked paid at once; its pay code
        // is "offline" or "ticket".
        if (r.flag("is_offline") || o.orderAmount == 0) {
            s.markPaid(o, r.flag("is_offline") ? "offline" : "ticket");
            isPay = 1;
        }
        return obj("id", o.id, "is_pay", isPay, "order_sn", o.sn);
    }

    private Group ownGroup(User u, String id) {
        return Store.find(s.groups, g -> g.id.equals(id) && g.uid.equals(u.uid));
    }

    private Object pay(Req r) {
        User u = r.user;
        String code = r.p("pay_code");
        boolean online = code.equals("alipay") || code.equals("wxpay");
        // Suffix om pays a recharge trade: it only returns new payment data and records the
        // method, and nothing is marked paid here.
        if (r.p("order_suffix").equals("om")) {
            Trade t = Store.find(s.trades, x -> x.sn.equals(r.p("order_id")) && x.uid.equals(u.uid) && x.packageId == null);
            check(t == null, "订单不存在");
            check(t.paid, "订单已支付");
            check(!online, "请选择支付方式");
            t.payCode = code;
            return payInfo(t.sn, t.amount, "账户充值");
        }
        // Suffix og pays an order group; only status 1 (unpaid) is accepted, and a cancelled group
        // is reported separately.
        check(!r.p("order_suffix").equals("og"), "订单类型错误");
        Group g = ownGroup(u, r.p("order_id"));
        check(g == null, "订单不存在");
        check(g.status == 6, "订单已取消");
        check(g.status != 1, "订单已支付");
        // Alipay and WeChat only record the pending method and return payment data; balance
        // payment is settled right here.
        if (online) {
            g.pendingPayCode = code;
            return payInfo(g.sn, g.orderAmount, "订单" + g.sn);
        }
        check(!code.equals("balance"), "请选择支付方式");
        checkPayPassword(u, r.p("pay_password"));
        // The pay password is checked before funds, then the balance is debited, logged as an
        // expense and the group marked paid.
        check(u.userMoney < g.orderAmount, "余额不足");
        u.userMoney -= g.orderAmount;
        s.log(u, 2, g.orderAmount, "订单" + g.sn + "余额支付", false);
        s.markPaid(g, "balance");
        return obj();
    }

    // ---- orders ----

    private static String statusText(int status) {
        // Status 6, which cancelOrder sets, and any value outside 1 to 4 show as cancelled.
        switch (status) {
            case 1: return "待支付";
            case 2: return "待发货";
            case 3: return "待收货";
            case 4: return "已完成";
            default: return "已取消";
        }
    }

    private static String payCodeText(String code) {
        if (code == null) {
            return "未支付";
        }
        switch (code) {
            case "alipay": return "支付宝";
            case "wxpay": return "微信支付";
            case "balance": return "余额支付";
            case "offline": return "线下支付";
            // Any other code shows as paid by ticket; createOrder passes "ticket" for orders the
            // tickets covered in full.
            default: return "提货券抵扣";
        }
    }

    private Map<String, Object> lineJson(Req r, Group g, Line l) {
        return obj("id", l.id, "order_id", g.orderId, "order_group_id", g.id, "goods_id", l.goodsId,
                "goods_sku_id", l.skuId, "goods_name", l.name, "goods_number", l.number,
                "goods_price", money(l.price), "goods_price_exp", yuan(l.price),
                "earn_price_exp", "赚" + yuan(l.earn * l.number), "attr_value_show_string", l.spec,
                "cover_path", pic(r, l.pic), "shipping_status", l.shipping);
    }

    private List<Object> linesJson(Req r, Group g, String onlySharer) {
        List<Object> out = new ArrayList<>();
        for (Line l : g.lines) {
            // With a null filter every line is listed; otherwise only lines shared by that uid, so
            // lines with no sharer never pass a filter.
            if (onlySharer == null || onlySharer.equals(l.shareUid)) {
                out.add(lineJson(r, g, l));
            }
        }
        return out;
    }

    private static boolean sharedBy(Group g, User u) {
        return Store.find(g.lines, l -> u.uid.equals(l.shareUid)) != null;
    }

    private Object orderList(Req r) {
        // Status 0 lists all of the caller's groups, newest first; each group is sent as a
        // one-order list.
        int status = r.i("status", 0);
        List<Object> rows = new ArrayList<>();
        for (int i = s.groups.size() - 1; i >= 0; i--) {
            Group g = s.groups.get(i);
            if (g.uid.equals(r.user.uid) && (status == 0 || g.status == status)) {
                rows.add(obj("order_sn", g.sn, "order_status", g.status, "order_status_exp", statusText(g.status),
                        "pay_note", g.payNote, "order_amount", money(g.orderAmount),
                        "order_group_money_exp", yuan(g.orderAmount),
                        "order_list", Collections.singletonList(obj("order_group_id", g.id, "order_id", g.orderId,
                                "goods_list", linesJson(r, g, null)))));
            }
        }
        return page(r, "p", "dataset", rows);
    }

    private Object orderDetail(Req r) {
        for (Group g : s.groups) {
            // The lookup is by orderId, not the group id. Both the buyer and anyone who shared one
            // of the lines may view the order.
            if (g.orderId.equals(r.p("order_id")) && (g.uid.equals(r.user.uid) || sharedBy(g, r.user))) {
                // Picking, vip and sign tickets are added together into one deduction line in the
                // detail.
                long used = g.pickingUsed + g.vipUsed + g.signUsed;
                boolean paid = g.payTime > 0;
                return obj("order_group_id", g.id, "order_id", g.orderId, "order_status", g.status,
                        "consignee", g.consignee, "mobile", g.mobile, "province", g.province, "city", g.city,
                        "area", g.area, "address", g.address, "goods_list", linesJson(r, g, null),
                        "goods_amount_exp", yuan(g.goodsAmount), "shipping_fee_exp", yuan(g.shippingFee),
                        "order_group_money_exp", yuan(g.orderAmount), "order_amount", money(g.orderAmount),
                        "order_sn_exp", "订单号：" + g.sn, "add_time_exp", "下单时间：" + time(g.addTime),
                        "pay_time_exp", paid ? "付款时间：" + time(g.payTime) : "",
                        "shipping_time_exp", g.shipTime > 0 ? "发货时间：" + time(g.shipTime) : "",
                        "coupon_price_exp", "", "use_points_price_exp", used > 0 ? "-" + yuan(used) : "",
                        "pay_note", g.payNote, "pay_code_exp", paid ? payCodeText(g.payCode) : "未支付",
                        "pay_device_exp", paid ? "手机APP" : "", "order_group_status_exp", statusText(g.status));
            }
        }
        throw fail("订单不存在");
    }

    private Object cancelOrder(Req r) {
        User u = r.user;
        Group g = ownGroup(u, r.p("order_group_id"));
        check(g == null, "订单不存在");
        // Only unpaid groups can be cancelled. Stock and all three ticket balances are restored,
        // and just the picking refund is written to the ticket record, mirroring createOrder.
        check(g.status != 1, "该订单不能取消");
        g.status = 6;
        for (Line l : g.lines) {
            Goods goods = s.goods(l.goodsId);
            s.sku(goods, l.skuId).number += l.number;
        }
        u.pickingTicket += g.pickingUsed;
        u.vipTicket += g.vipUsed;
        u.signTicket += g.signUsed;
        if (g.pickingUsed > 0) {
            s.entry(s.tickets, u.uid, "取消订单退回", g.pickingUsed, g.sn);
        }
        return obj();
    }

    private Object confirmReceipt(Req r) {
        String id = r.p("order_goods_id");
        Group g = s.groupOfLine(id);
        check(g == null || !g.uid.equals(r.user.uid), "订单不存在");
        Line l = Store.line(g, id);
        // Line shipping state 0 means not shipped and 2 means received; only a shipped line that
        // is not yet received passes.
        check(l.shipping == 0, "该商品尚未发货");
        check(l.shipping == 2, "该商品已确认收货");
        l.shipping = 2;
        l.receiveTime = System.currentTimeMillis();
        User sharer = l.shareUid == null ? null : s.users.get(l.shareUid);
        long earn = l.earn * l.number;
        // The sharer's pending earning moves into earned money and the balance, and is logged as
        // commission income; with no known sharer or zero profit nothing moves.
        if (sharer != null && earn > 0) {
            sharer.earnSoon -= earn;
            sharer.earnMoney += earn;
            sharer.userMoney += earn;
            s.log(sharer, 1, earn, "订单" + g.sn + " 分享收益", true);
        }
        // The group becomes completed (4) only when every one of its lines is received.
        boolean all = true;
        for (Line o : g.lines) {
            all &= o.shipping == 2;
        }
        if (all) {
            g.status = 4;
        }
        return obj();
    }

    private Object shippingInfo(Req r) {
        String id = r.p("aim_id");
        Group g = s.groupOfLine(id);
        // Because && binds tighter than ||, the refusal happens when the group is missing, or when
        // the caller is neither the buyer nor this line's sharer.
        check(g == null || !g.uid.equals(r.user.uid) && !r.user.uid.equals(Store.line(g, id).shareUid), "订单不存在");
        return obj("h5", h5(r, "shipping/" + id));
    }

    // ---- shop ----

    private Object shopInfo(Req r) {
        User u = r.user;
        // The shop picture goes through picUrl, so with no shop picture set head_shop_url is "".
        return obj("nickname", u.nickname, "shop_no", u.shopNo, "head_shop_url", picUrl(r, u.shopPic),
                "share_url", h5(r, "qr/" + u.uid), "share_title", u.nickname + "的小店",
                "share_content", "好物推荐，欢迎光临", "share_image_url", pic(r, "shop-" + u.uid),
                "qr_code_h5", h5(r, "qr/" + u.uid));
    }

    private Object customers(Req r) {
        Set<String> uids = new LinkedHashSet<>();
        for (int i = s.groups.size() - 1; i >= 0; i--) {
            Group g = s.groups.get(i);
            // Customers are buyers of paid groups that contain a line the caller shared, excluding
            // the caller, and also the users the caller invited. The LinkedHashSet keeps each uid
            // once, in first-seen order.
            if (g.payTime > 0 && !g.uid.equals(r.user.uid) && sharedBy(g, r.user)) {
                uids.add(g.uid);
            }
        }
        for (User u : s.users.values()) {
            if (r.user.uid.equals(u.inviter)) {
                uids.add(u.uid);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (String uid : uids) {
            User u = s.users.get(uid);
            rows.add(obj("uid", u.uid, "nickname", u.nickname, "reg_time_exp", Store.date(u.regTime),
                    "head_portrait_url", picUrl(r, u.headPic)));
        }
        Map<String, Object> m = page(r, "p", "dataset", rows);
        // customer_number counts all customers, not just the ones on this page.
        m.put("customer_number", rows.size());
        return m;
    }

    private Object sales(Req r) {
        long total = 0;
        List<Object> rows = new ArrayList<>();
        for (int i = s.groups.size() - 1; i >= 0; i--) {
            Group g = s.groups.get(i);
            for (Line l : g.lines) {
                // Only paid groups count, and only lines the caller shared; the total covers every
                // page, not just the one returned.
                if (g.payTime > 0 && r.user.uid.equals(l.shareUid)) {
                    total += l.price * l.number;
                    rows.add(obj("create_time_exp", time(g.payTime), "goods_name", l.name,
                            "goods_amount_exp", yuan(l.price * l.number)));
                }
            }
        }
        Map<String, Object> m = page(r, "p", "dataset", rows);
        m.put("goods_amount", money(total));
        return m;
    }

    private Object shopGoods(Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = s.vipGoods.size() - 1; i >= 0; i--) {
            Store.VipGoods v = s.vipGoods.get(i);
            Goods g = s.goods(v.goodsId);
            // Shop entries whose goods went off the shelf are skipped, so the list follows the
            // catalog.
            if (v.uid.equals(r.user.uid) && g.on_shelf) {
                list.add(goodsItem(r, g));
            }
        }
        return page(r, "p", "goods_list", list);
    }

    private Object shareOrders(Req r) {
        int status = r.i("status", 0);
        List<Object> rows = new ArrayList<>();
        for (int i = s.groups.size() - 1; i >= 0; i--) {
            Group g = s.groups.get(i);
            // Cancelled groups are hidden, and each group shows only the lines the caller shared.
            if (g.status != 6 && sharedBy(g, r.user) && (status == 0 || g.status == status)) {
                rows.add(obj("order_id", g.orderId, "order_group_id", g.id, "order_sn", g.sn,
                        "order_status", g.status, "order_status_exp", statusText(g.status),
                        "goods_list", linesJson(r, g, r.user.uid)));
            }
        }
        return page(r, "p", "dataset", rows);
    }

    // ---- user centre ----

    private Object coupons(Req r) {
        int type = r.i("use_type", 0);
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (Coupon c : s.coupons) {
            // Status 0 is usable, 1 used and 2 expired; used wins over expired. use_type picks one
            // status, and everything comes back as a single page.
            int status = c.used ? 1 : c.end < now ? 2 : 0;
            if (c.uid.equals(r.user.uid) && status == type) {
                rows.add(obj("id", c.id, "title_exp", c.title, "cut_price", money(cents(c.cut)),
                        "end_time_exp", Store.date(c.end), "use_status", status));
            }
        }
        return obj("dataset", rows, "pageInfo", obj("page_now", 1, "page_count", rows.isEmpty() ? 0 : 1));
    }

    private Map<String, Object> studentJson(Req r, User u) {
        return obj("uid", u.uid, "realname", u.realname, "nickname", u.nickname, "mobile", u.mobile,
                "shop_no", u.shopNo, "head_portrait_url", picUrl(r, u.headPic), "address_he_exp", pca(u) + u.address,
                "user_level_exp", u.needBuyPackage == 0 ? "会员" : "普通用户");
    }

    private Object students(Req r) {
        List<Object> rows = new ArrayList<>();
        for (User u : s.users.values()) {
            // Students are the users whose inviter is the caller.
            if (r.user.uid.equals(u.inviter)) {
                rows.add(studentJson(r, u));
            }
        }
        return page(r, "p", "dataset", rows);
    }

    private Object studentDetail(Req r) {
        User st = s.users.get(r.p("student_id"));
        // Only the inviter may see a student; the rows are the student's commission income, not
        // the caller's.
        check(st == null || !r.user.uid.equals(st.inviter), "学员不存在");
        Map<String, Object> m = page(r, "p", "dataset", logRows(st, 1, true));
        m.put("student_info", studentJson(r, st));
        m.put("earn_money_total", money(st.earnMoney));
        return m;
    }

    private Object adverts(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Advert a : s.cat.adverts) {
            // Adverts must be enabled and have exactly the requested type; only aim_type 2 gets a
            // page link in m_url.
            if (a.enabled && a.type.equals(r.p("type"))) {
                list.add(obj("id", a.id, "name", a.name, "alt", a.name, "describe", a.describe, "position", a.type,
                        "pic_m_url", pic(r, a.pic), "p_url", pic(r, a.pic), "aim_type", a.aim_type,
                        "aim_id", a.aim_id, "m_url", a.aim_type == 2 ? h5(r, "page/" + a.aim_id) : "",
                        "action_url", "", "click_number", "0"));
            }
        }
        return obj("use_advertisement", list.isEmpty() ? "0" : "1", "list", list);
    }

    // ---- missions ----

    private Map<String, Object> missionItem(Req r, Mission m, Join j) {
        // The date shows month and day without a year. A new formatter is made on each call
        // because SimpleDateFormat holds state and is not thread-safe.
        SimpleDateFormat f = new SimpleDateFormat("MM-dd");
        List<Object> pictures = new ArrayList<>();
        // Delivered pictures come from the join's id list, so a join with no ids gives an empty
        // list.
        for (String id : split(j.picIds)) {
            pictures.add(obj("id", id, "path", picUrl(r, id)));
        }
        return obj("id", m.id, "mission_join_id", j.id, "user_join_status", s.joinStatus(j),
                "mission_status", s.missionStatus(m), "title", m.title, "description", m.description,
                "time_exp", f.format(new Date(s.missionStart(m))) + " ~ " + f.format(new Date(s.missionEnd(m))),
                "get_points_exp", "奖励" + m.points + "积分", "points", m.points, "h5", h5(r, "mission/" + m.id),
                "uploadPicBeanLis", pictures);
    }

    /** Tabs: 0 all, 1 accepted, 2 not completed (rejected, cancelled, expired), 3 delivered. */
    private Object missionList(Req r) {
        int tab = r.i("mission_status", 0);
        List<Object> rows = new ArrayList<>();
        for (Mission m : s.cat.missions) {
            // join() is used without a null check here and in the other mission handlers, so it is
            // expected to return a record for every user and mission.
            Join j = s.join(r.user, m.id);
            int st = s.joinStatus(j);
            boolean ok = tab == 0 || (tab == 1 && st == 1) || (tab == 2 && (st == 2 || st == 4 || st == 5))
                    || (tab == 3 && st == 3);
            if (!j.deleted && ok) {
                rows.add(missionItem(r, m, j));
            }
        }
        // This list reads its page number from "page", not from "p" like the other lists; deleted
        // joins are left out.
        Map<String, Object> out = page(r, "page", "dataset", rows);
        out.put("mission_points", String.valueOf(r.user.missionPoints));
        return out;
    }

    private Mission mission(String id) {
        Mission m = s.mission(id);
        check(m == null, "任务不存在");
        return m;
    }

    private Object missionDetail(Req r) {
        Mission m = mission(r.p("mission_id"));
        return missionItem(r, m, s.join(r.user, m.id));
    }

    private Object joinMission(Req r) {
        Mission m = mission(r.p("mission_id"));
        int type = r.i("type", 0);
        // The join status becomes the type: 1 is the accepted state (tab 1) and 2 is one of the
        // not-completed states (tab 2).
        check(type != 1 && type != 2, "参数错误");
        int ms = s.missionStatus(m);
        check(ms == 0, "任务未开始");
        check(ms == 2, "任务已结束");
        Join j = s.join(r.user, m.id);
        // A mission can be accepted or declined only once, from status 0, and not after the join
        // was deleted.
        check(j.deleted || j.status != 0, "已处理过该任务");
        j.status = type;
        return obj();
    }

    private Join ownJoin(Req r) {
        // Deleted joins and other users' joins give the same refusal as an unknown id.
        Join j = Store.find(s.joins, x -> x.id.equals(r.p("mission_join_id")) && x.uid.equals(r.user.uid) && !x.deleted);
        if (j == null) {
            throw fail("任务不存在");
        }
        return j;
    }

    private Object deliverMission(Req r) {
        Join j = ownJoin(r);
        int st = s.joinStatus(j);
        // Expiry is reported before the acceptance check, so an expired join gets its own message.
        check(st == 5, "任务已过期");
        check(st != 1, "请先接受任务");
        List<String> ids = split(r.p("mission_pic_ids"));
        // At least three pictures are needed, and each must be one of the caller's own uploads;
        // repeated ids count once each in the total.
        check(ids.size() < 3, "最少上传三张照片");
        for (String id : ids) {
            Pic p = s.pics.get(id);
            check(p == null || !p.uid.equals(r.user.uid), "图片不存在");
        }
        Mission m = s.mission(j.missionId);
        j.status = 3;
        j.picIds = String.join(",", ids);
        // Delivery sets status 3, stores the picture ids, adds the mission's points and records
        // them in the points list.
        r.user.missionPoints += m.points;
        s.entry(s.points, r.user.uid, "", m.points, "完成任务《" + m.title + "》");
        s.message(r.user, "任务《" + m.title + "》已交付，获得" + m.points + "积分。");
        return obj();
    }

    private Object deleteJoin(Req r) {
        Join j = ownJoin(r);
        // Only joins in status 2 to 5 can be removed; the flag hides them from the list and blocks
        // joining again.
        check(!Arrays.asList(2, 3, 4, 5).contains(s.joinStatus(j)), "该任务不能删除");
        j.deleted = true;
        return obj();
    }
}
