/*
 * Backend stand-in: the plain HTML pages behind the app's H5 links (agreement, about, VIP page,
 * training teacher, goods description, logistics, director, mission, shop QR code, invitation),
 * rendered from the catalogue texts and the in-memory state (see BackendServer).
 */
package backend;

class Pages {

    /** The page at /h5/<path>, or null when there is none. */
    static String render(Store s, String path, String base) {
        int slash = path.indexOf('/');
        String kind = slash < 0 ? path : path.substring(0, slash);
        String id = slash < 0 ? "" : path.substring(slash + 1);
        switch (kind) {
            case "page": {
                Store.Page p = s.cat.pages.get(id);
                return p == null ? null : html(p.title, para(p.body));
            }
            case "goods": {
                Store.Goods g = s.goods(id);
                if (g == null) {
                    return null;
                }
                StringBuilder b = new StringBuilder(para(g.intro));
                b.append("<p>价格：").append(esc(Store.yuan(Store.cents(g.price)))).append("　市场价：")
                        .append(esc(Store.yuan(Store.cents(g.market_price)))).append("</p>");
                for (Store.Attr a : g.attrs) {
                    b.append("<p>").append(esc(a.name)).append("：");
                    for (Store.Value v : a.values) {
                        b.append(esc(v.name)).append(' ');
                    }
                    b.append("</p>");
                }
                for (int i = 1; i <= g.pictures; i++) {
                    b.append(img(base, g.pic + "-" + i));
                }
                return html(g.name, b.toString());
            }
            case "shipping":
                return shipping(s, id);
            case "director": {
                Store.User u = s.users.get(id);
                if (u == null) {
                    return null;
                }
                Store.User d = u.inviter == null ? null : s.users.get(u.inviter);
                return html("我的推广主管", d == null ? para("您还没有推广主管。")
                        : para("推广主管：" + d.nickname + "\n手机号：" + d.mobile + "\n店铺编号：" + d.shopNo));
            }
            case "mission": {
                Store.Mission m = s.mission(id);
                return m == null ? null : html(m.title, para(m.description + "\n任务时间："
                        + Store.date(s.missionStart(m)) + " 至 " + Store.date(s.missionEnd(m))
                        + "\n完成奖励：" + m.points + "积分\n交付任务时请上传至少三张照片。"));
            }
            case "qr": {
                Store.User u = s.users.get(id);
                return u == null ? null : html(u.nickname + "的小店", img(base, "qr-shop-" + u.uid)
                        + para("店铺编号：" + u.shopNo + "\n扫一扫二维码，进店选购。"));
            }
            case "invite": {
                Store.User u = s.users.get(id);
                return u == null ? null : html("邀请你加入",
                        para(u.nickname + "邀请你注册开店，分享好物赚收益。\n邀请人编号：" + u.uid));
            }
            default:
                return null;
        }
    }

    private static String shipping(Store s, String lineId) {
        Store.Group g = s.groupOfLine(lineId);
        if (g == null) {
            return null;
        }
        Store.Line l = Store.line(g, lineId);
        StringBuilder b = new StringBuilder();
        b.append(para(l.name + "（" + l.spec + "）× " + l.number));
        b.append(para("收货人：" + g.consignee + " " + g.mobile + "\n收货地址：" + g.province + g.city
                + g.area + g.address));
        if (l.shipping == 0) {
            b.append(para("商品尚未发货。"));
        } else {
            b.append(para("承运公司：" + l.carrier + "\n运单号：" + l.trackingNo));
        }
        StringBuilder t = new StringBuilder("下单：" + Store.time(g.addTime));
        if (g.payTime > 0) {
            t.append("\n付款：").append(Store.time(g.payTime));
        }
        if (l.shipping > 0) {
            t.append("\n发货：").append(Store.time(g.shipTime));
        }
        if (l.shipping == 2) {
            t.append("\n签收：").append(Store.time(l.receiveTime));
        }
        return html("物流信息", b + para(t.toString()));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String para(String text) {
        return "<p>" + esc(text).replace("\n", "<br>") + "</p>";
    }

    private static String img(String base, String name) {
        return "<p><img src=\"" + base + "/pics/" + esc(name) + ".png\" width=\"100%\"></p>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
