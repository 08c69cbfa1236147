/* Part of the server stand-in (see StubServer): the mall: goods, specs, banners, cart, orders and their states, payments, addresses. */
package stubserver;

import com.garreza.instrument.networkService.UrlConfig;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;

/**
 * Tables: "goodsCategories", "goods", "goodsImgs", "goodsAttrs", "goodsSpecs", "mallBanners", "mallCustomerConf"
 * (reference data, put in by the static helpers below), "cart", "addresses" and "orders" (the users' own, made by
 * the app's calls). An order row is the OrderList JSON the app reads plus "userId"; its "status" is
 * 0 unpaid, 1 paid (to ship), 2 shipped, 3 refund asked, 4 received, 5 closed. Paying is up to WeChat or Alipay,
 * which never answer here: no call of this server marks an order paid.
 */
public final class MallRoutes {

    private MallRoutes() {
    }

    static void add(StubServer s) {
        s.open(UrlConfig.mallBanner, r -> s.table("mallBanners"));
        s.open(UrlConfig.mallCategoryAndGoodList, r -> {
            List<Object> categories = new ArrayList<>();
            for (Map<String, Object> c : s.table("goodsCategories")) {
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> g : s.table("goods")) {
                    if (id(g.get("categoryId")) == id(c.get("id"))) {
                        goods.add(g);
                    }
                }
                categories.add(obj("id", c.get("id"), "categoryNames", c.get("categoryNames"), "goodsList", goods));
            }
            return page(categories, r);
        });
        s.open(UrlConfig.mallDetail, r -> {
            Map<String, Object> goods = row(s, "goods", "id", Integer.parseInt(r.need("id")), "商品不存在");
            return obj("goods", goods, "goodsImgs", rowsOf(s, "goodsImgs", goods), "attrList", rowsOf(s, "goodsAttrs", goods),
                    "goodsSpecsList", rowsOf(s, "goodsSpecs", goods));
        });
        s.open(UrlConfig.getMallCustomerConf, r -> s.table("mallCustomerConf"));

        s.auth(UrlConfig.addCart, r -> {
            Map<String, Object> spec = row(s, "goodsSpecs", "id", r.num("specId", 0), "请选择规格");
            if (id(spec.get("goodsId")) != r.num("goodsId", 0)) {
                throw new StubServer.Fail("规格不属于该商品");
            }
            int num = r.num("num", 1);
            for (Map<String, Object> c : mine(s, "cart", r)) {
                if (id(c.get("specId")) == id(spec.get("id"))) {
                    c.put("num", id(c.get("num")) + num);
                    return "加入成功";
                }
            }
            s.table("cart").add(obj("id", s.newId(), "userId", r.login().id(), "goodsId", spec.get("goodsId"),
                    "specId", spec.get("id"), "num", num));
            return "加入成功";
        });
        s.auth(UrlConfig.getCartGoodsList, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : mine(s, "cart", r)) {
                list.add(cartItem(s, c));
            }
            return page(list, r);
        });
        s.auth(UrlConfig.updateCartGoods, r -> {
            Map<String, Object> c = own(s, "cart", "id", r.num("id", 0), r, "购物车中没有该商品");
            int num = r.num("num", 0);
            if (num < 1) {
                throw new StubServer.Fail("数量至少为1");
            }
            c.put("num", num);
            return "修改成功";
        });
        s.auth(UrlConfig.deleteCartGoods, r -> {
            for (JsonElement e : r.body.getAsJsonArray()) {
                s.table("cart").remove(own(s, "cart", "id", e.getAsJsonObject().get("id").getAsInt(), r, "购物车中没有该商品"));
            }
            return "删除成功";
        });

        s.auth(UrlConfig.getGoodsOtherCost, r -> costs(s, lines(s, r, false)));
        s.auth(UrlConfig.getGoodsOtherCostByCart, r -> costs(s, lines(s, r, true)));
        s.auth(UrlConfig.submitOrder, r -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonObject().getAsJsonArray("goodsList")) {
                Map<String, Object> spec = row(s, "goodsSpecs", "id", e.getAsJsonObject().get("specsId").getAsInt(), "规格不存在");
                lines.add(line(s, spec, e.getAsJsonObject().get("num").getAsInt()));
            }
            return submit(s, r, lines);
        });
        s.auth(UrlConfig.submitCartOrder, r -> {
            List<Map<String, Object>> carts = new ArrayList<>();
            List<Map<String, Object>> lines = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonObject().getAsJsonArray("cartList")) {
                Map<String, Object> c = own(s, "cart", "id", e.getAsJsonObject().get("id").getAsInt(), r, "购物车中没有该商品");
                carts.add(c);
                lines.add(line(s, row(s, "goodsSpecs", "id", id(c.get("specId")), "规格不存在"), id(c.get("num"))));
            }
            Object orderNo = submit(s, r, lines);
            s.table("cart").removeAll(carts);
            return orderNo;
        });
        s.auth(UrlConfig.payOrder, r -> {
            Map<String, Object> order = order(s, r);
            if (id(order.get("status")) != 0) {
                throw new StubServer.Fail("订单不是待付款状态");
            }
            int channel = r.num("payChannel", 0);
            if (channel != 1 && channel != 2) {
                throw new StubServer.Fail("不支持的支付方式");
            }
            order.put("payChannel", String.valueOf(channel));
            if (channel == 2) {
                // The Alipay order string declares sign_type RSA2 but carries the fixed text
                // "unsigned" as its sign, where a real server signs the string with its merchant
                // key; the Alipay SDK has no valid signature to check, so no payment can go
                // through, and the order stays at status 0.
                return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&version=1.0"
                        + "&timestamp=" + now().replace(" ", "+") + "&biz_content={\"out_trade_no\":\"" + order.get("orderNo")
                        + "\",\"total_amount\":\"" + order.get("payPrice") + "\",\"subject\":\"mall\"}&sign=unsigned";
            }
            // The WeChat Pay fields here are fixed or made up: prepayid is "wx" plus the order
            // number, and sign is "unsigned". A real server gets the prepay id from WeChat's order
            // API and signs these fields, so WeChat's SDK cannot complete a payment from this
            // answer.
            return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", "wx" + order.get("orderNo"),
                    "packageName", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
        });
        s.auth(UrlConfig.checkPayResult, r -> {
            if (id(order(s, r).get("payStatus")) != 1) {
                throw new StubServer.Fail("订单未支付");
            }
            return "支付成功";
        });
        s.auth(UrlConfig.getOrderList, r -> {
            String status = r.str("status");
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> orders = mine(s, "orders", r);
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (status == null || Integer.parseInt(status) == id(orders.get(i).get("status"))) {
                    list.add(orders.get(i));
                }
            }
            return page(list, r);
        });
        s.auth(UrlConfig.getOrderById, r -> order(s, r));
        s.auth(UrlConfig.applyRefundOrder, r -> move(order(s, r), 3, "refundTime"));
        s.auth(UrlConfig.sureAcceptedGoods, r -> move(order(s, r), 4, "finishTime"));

        s.auth(UrlConfig.addressList, r -> mine(s, "addresses", r));
        s.auth(UrlConfig.addressAdd, r -> {
            Map<String, Object> a = obj("id", s.newId(), "userId", r.login().id());
            fill(a, r);
            s.table("addresses").add(a);
            keepOneDefault(s, r, a);
            return "添加成功";
        });
        s.auth(UrlConfig.addressUpdate, r -> {
            Map<String, Object> a = own(s, "addresses", "id", r.num("id", 0), r, "地址不存在");
            fill(a, r);
            keepOneDefault(s, r, a);
            return "修改成功";
        });
        s.auth(UrlConfig.updateDefaultAddress, r -> {
            Map<String, Object> a = own(s, "addresses", "id", r.num("id", 0), r, "地址不存在");
            a.put("defaultFlag", 1);
            keepOneDefault(s, r, a);
            return "修改成功";
        });
        s.auth(UrlConfig.addressDelete, r -> {
            s.table("addresses").remove(own(s, "addresses", "id", r.num("id", 0), r, "地址不存在"));
            keepOneDefault(s, r, null);
            return "删除成功";
        });
    }

    // ---- reference data, put in by tests and the start ----

    public static int addCategory(StubServer s, String name) {
        int id = s.newId();
        s.table("goodsCategories").add(obj("id", id, "categoryNames", name));
        return id;
    }

    /** A goods item of a category; its pictures, attributes and specs are added by the helpers below. */
    public static int addGoods(StubServer s, int categoryId, String title, String description, double price, double originPrice,
                        String imgUrl) {
        int id = s.newId();
        s.table("goods").add(obj("id", id, "categoryId", categoryId, "title", title, "description", description,
                "standardImgUrl", imgUrl, "price", price, "originPrice", originPrice, "sales", 0));
        return id;
    }

    /** type 1: a picture of the banner on top of the detail page; another type: a picture of the detail below it. */
    public static void addGoodsImage(StubServer s, int goodsId, int type, String url) {
        s.table("goodsImgs").add(obj("goodsId", goodsId, "type", type, "goodsImgUrl", url));
    }

    /**
     * An attribute group of a goods item: type 1 is shown as text (an item named with "服务" is the service row,
     * another the parameters row); another type is what the buyer chooses, each attribute's values separated by
     * commas. nameValues: attribute name, value, name, value...
     */
    public static void addGoodsAttr(StubServer s, int goodsId, int type, String itemName, String... nameValues) {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            values.add(obj("id", s.newId(), "attrName", nameValues[i], "attrValue", nameValues[i + 1]));
        }
        s.table("goodsAttrs").add(obj("goodsId", goodsId, "type", type, "itemName", itemName, "goodsAttrList", values));
    }

    /** A spec: its attribute values as a JSON object (e.g. {"颜色":"红"}), price, stock, status (1 on sale, 0 off). */
    public static int addSpec(StubServer s, int goodsId, String specsJson, double price, int stock, int status) {
        int id = s.newId();
        s.table("goodsSpecs").add(obj("id", id, "goodsId", goodsId, "goodsSpecs", specsJson, "goodsPrice", price,
                "goodsStock", stock, "status", status, "goodsMinImgUrl", ""));
        return id;
    }

    public static void addBanner(StubServer s, int goodsId, String imgUrl) {
        s.table("mallBanners").add(obj("goodsId", goodsId, "advertiseImgUrl", imgUrl));
    }

    /** A way to reach the mall's service: a key with "wx" is a WeChat id, another a phone number. */
    public static void addCustomerConf(StubServer s, String key, String value) {
        s.table("mallCustomerConf").add(obj("confKey", key, "confValue", value));
    }

    /** The carriage charged on every order (none until set). */
    public static void setFare(StubServer s, double fare) {
        s.table("mallFare").clear();
        s.table("mallFare").add(obj("goodsFare", fare));
    }

    // ---- the work ----

    private static int id(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static Map<String, Object> row(StubServer s, String table, String key, int value, String missing) {
        for (Map<String, Object> m : s.table(table)) {
            if (id(m.get(key)) == value) {
                return m;
            }
        }
        throw new StubServer.Fail(missing);
    }

    private static List<Map<String, Object>> rowsOf(StubServer s, String table, Map<String, Object> goods) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : s.table(table)) {
            if (id(m.get("goodsId")) == id(goods.get("id"))) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** The logged-in user's rows of a table. */
    private static List<Map<String, Object>> mine(StubServer s, String table, StubServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : s.table(table)) {
            if (id(m.get("userId")) == r.login().id()) {
                rows.add(m);
            }
        }
        return rows;
    }

    private static Map<String, Object> own(StubServer s, String table, String key, int value, StubServer.Req r, String missing) {
        for (Map<String, Object> m : mine(s, table, r)) {
            if (id(m.get(key)) == value) {
                return m;
            }
        }
        throw new StubServer.Fail(missing);
    }

    /** A cart line as the app reads it: the goods with the chosen spec, priced at that spec's price. */
    private static Map<String, Object> cartItem(StubServer s, Map<String, Object> c) {
        Map<String, Object> goods = new LinkedHashMap<>(row(s, "goods", "id", id(c.get("goodsId")), "商品不存在"));
        Map<String, Object> spec = row(s, "goodsSpecs", "id", id(c.get("specId")), "规格不存在");
        goods.put("goodsSpecs", spec);
        goods.put("price", spec.get("goodsPrice"));
        return obj("id", c.get("id"), "specId", c.get("specId"), "num", c.get("num"), "goods", goods);
    }

    /** The goods lines of an order about to be made: from [{id: goods id (or cart id), specsId, num}]. */
    private static List<Map<String, Object>> lines(StubServer s, StubServer.Req r, boolean fromCart) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (JsonElement e : r.body.getAsJsonArray()) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            int num = e.getAsJsonObject().get("num").getAsInt();
            Map<String, Object> spec;
            if (fromCart) {
                Map<String, Object> c = own(s, "cart", "id", id, r, "购物车中没有该商品");
                spec = row(s, "goodsSpecs", "id", id(c.get("specId")), "规格不存在");
            } else {
                spec = row(s, "goodsSpecs", "id", e.getAsJsonObject().get("specsId").getAsInt(), "规格不存在");
                if (id(spec.get("goodsId")) != id) {
                    throw new StubServer.Fail("规格不属于该商品");
                }
            }
            lines.add(line(s, spec, num));
        }
        return lines;
    }

    /** One goods line: the spec's goods, spec, number and what they cost; a spec off sale or short of stock is refused. */
    private static Map<String, Object> line(StubServer s, Map<String, Object> spec, int num) {
        if (id(spec.get("status")) == 0) {
            throw new StubServer.Fail("该规格未上线");
        }
        if (num < 1 || num > id(spec.get("goodsStock"))) {
            throw new StubServer.Fail("库存不足");
        }
        Map<String, Object> goods = row(s, "goods", "id", id(spec.get("goodsId")), "商品不存在");
        double price = ((Number) spec.get("goodsPrice")).doubleValue();
        return obj("goods", goods, "spec", spec, "num", num, "payPrice", cents(price * num));
    }

    private static double cents(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    private static double fare(StubServer s) {
        List<Map<String, Object>> f = s.table("mallFare");
        return f.isEmpty() ? 0 : ((Number) f.get(0).get("goodsFare")).doubleValue();
    }

    /** What the order will cost: each line, the carriage, the total and the points it brings (one per whole yuan). */
    private static Map<String, Object> costs(StubServer s, List<Map<String, Object>> lines) {
        List<Object> list = new ArrayList<>();
        double total = fare(s);
        for (Map<String, Object> l : lines) {
            Map<String, Object> goods = (Map<String, Object>) l.get("goods");
            list.add(obj("title", goods.get("title"), "standardImgUrl", goods.get("standardImgUrl"), "payPrice", l.get("payPrice"),
                    "num", l.get("num"), "goodsSpecs", l.get("spec")));
            total += (Double) l.get("payPrice");
        }
        return obj("goodsOrderList", list, "totalPayPrice", cents(total), "goodsFare", fare(s), "totalPayIntegral", (int) total);
    }

    /** A new unpaid order of the lines, to the user's address; answers its number. */
    private static Object submit(StubServer s, StubServer.Req r, List<Map<String, Object>> lines) {
        Map<String, Object> address = new LinkedHashMap<>(own(s, "addresses", "id", r.num("addressId", 0), r, "请选择收货地址"));
        address.remove("userId");
        if (lines.isEmpty()) {
            throw new StubServer.Fail("请选择货物");
        }
        Map<String, Object> costs = costs(s, lines);
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + s.newId();
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> goods = (Map<String, Object>) l.get("goods");
            Map<String, Object> spec = (Map<String, Object>) l.get("spec");
            details.add(obj("id", s.newId(), "goodsId", goods.get("id"), "title", goods.get("title"),
                    "description", goods.get("description"), "standardImgUrl", goods.get("standardImgUrl"),
                    "goodsMinImgUrl", spec.get("goodsMinImgUrl"), "goodsSpecs", spec.get("goodsSpecs"),
                    "goodsSpecsId", spec.get("id"), "specsId", spec.get("id"), "num", l.get("num"),
                    "price", spec.get("goodsPrice"), "goodsPrice", spec.get("goodsPrice"),
                    "originPrice", goods.get("originPrice"), "payPrice", l.get("payPrice")));
        }
        String now = now();
        s.table("orders").add(obj("orderNo", orderNo, "userId", r.login().id(), "status", 0, "payStatus", 0,
                "orderDetails", details, "orderAddressLog", address, "payPrice", costs.get("totalPayPrice"),
                "goodsFare", costs.get("goodsFare"), "integral", costs.get("totalPayIntegral"),
                "orderTime", now, "createdTime", now, "updatedTime", now));
        return obj("orderNo", orderNo);
    }

    private static Map<String, Object> order(StubServer s, StubServer.Req r) {
        String orderNo = r.need("orderNo");
        for (Map<String, Object> o : mine(s, "orders", r)) {
            if (orderNo.equals(o.get("orderNo"))) {
                return o;
            }
        }
        throw new StubServer.Fail("订单不存在");
    }

    /** A paid order (to ship or shipped) moves on: refund asked or received. */
    private static Object move(Map<String, Object> order, int status, String timeField) {
        int from = id(order.get("status"));
        if (from != 1 && from != 2) {
            throw new StubServer.Fail("订单状态不允许该操作");
        }
        order.put("status", status);
        order.put(timeField, now());
        order.put("updatedTime", now());
        return "操作成功";
    }

    private static void fill(Map<String, Object> a, StubServer.Req r) {
        a.put("consignee", r.need("consignee"));
        a.put("phone", r.need("phone"));
        a.put("province", r.need("province"));
        a.put("city", r.str("city"));
        a.put("county", r.str("county"));
        a.put("town", r.str("town"));
        a.put("address", r.need("address"));
        a.put("defaultFlag", r.num("defaultFlag", 0) == 1 ? 1 : 0);
    }

    /** One default address per user: the one just made default, else the one that was, else the first. */
    private static void keepOneDefault(StubServer s, StubServer.Req r, Map<String, Object> made) {
        List<Map<String, Object>> all = mine(s, "addresses", r);
        Map<String, Object> chosen = made != null && id(made.get("defaultFlag")) == 1 ? made : null;
        for (Map<String, Object> a : all) {
            if (chosen == null && id(a.get("defaultFlag")) == 1) {
                chosen = a;
            }
        }
        if (chosen == null && !all.isEmpty()) {
            chosen = all.get(0);
        }
        for (Map<String, Object> a : all) {
            a.put("defaultFlag", a == chosen ? 1 : 0);
        }
    }
}
