// Replacement backend for the app's API (stand-in for the real server): in-memory data and its rules
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import server.MerchantServer.ApiError;
import server.MerchantServer.Req;

/** All state of the replacement backend. Records the app reads are kept as JSON objects in its shape. */
public final class Model {

    public static final String SEED_MOBILE = "13800000000";
    public static final String SEED_PASSWORD = "123456";
    public static final String SEED_MERCHANT = "M100001";

    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    static final String[] WEEK_CODES = {"1", "2", "3", "4", "5", "6", "0"};
    static final String[] WEEK_NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    final MerchantServer server;
    final Random random = new Random();
    private long seq = 100000;

    // accounts and sessions
    final Map<String, Account> accounts = new LinkedHashMap<>();       // by mobile
    final Map<String, String> sessions = new HashMap<>();              // token -> account id
    final Set<String> revokedTokens = new HashSet<>();
    final Map<String, long[]> tickets = new HashMap<>();               // ticket -> {expiresAt, usesLeft (-1 = unlimited)}
    final Map<String, Code> captchas = new HashMap<>();                // uuid -> code
    final Map<String, Code> smsCodes = new HashMap<>();                // mobile -> latest code
    final Map<String, Long> skipSmsAt = new HashMap<>();               // mobile -> time of the last SMS sent with "skip"
    final Map<String, Sign> signs = new HashMap<>();
    // shops
    final Map<String, Shop> shops = new LinkedHashMap<>();             // by merchantCode
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> dadaMobiles = new HashSet<>();
    final List<JsonObject> components = new ArrayList<>();             // component catalogue
    final List<JsonObject> systemTemplates = new ArrayList<>();
    // the latest app build (1: nothing newer than the app) and whether it must be installed
    int appVersionCode = 1, appForceUpdate;

    static final class Account {
        String id, mobile, password, userType = "1", createTime, merchantCode = "";
        int status = 1, gender = 1, failedLogins;
    }

    static final class Code {
        String code;
        long expiresAt, sentAt;
        int checkType;
    }

    static final class Sign {
        String mobile, purpose;   // image | register | reset
        long expiresAt;
        boolean used;
    }

    /** One merchant (shop) and everything hanging off it. */
    static final class Shop {
        String code;
        Account owner;
        JsonObject info = new JsonObject();          // merchant fields
        JsonObject receive = new JsonObject();       // order receiving settings
        JsonObject voice = new JsonObject();         // voice prompt settings
        JsonObject opening = new JsonObject();       // ShopOpenBean fields + selectDelivery
        int chargeWay = 1;
        JsonArray regionTiers = new JsonArray();
        JsonObject distanceStep = new JsonObject();
        JsonObject thirdParty = new JsonObject();    // ifUseThirdDelivery, platformCode, autoPushSwitch, autoPushTime
        boolean merchantDelivery = true;
        final Map<String, JsonObject> platforms = new LinkedHashMap<>();
        boolean dadaOnline = true;
        long serviceExpireAt;
        boolean serviceBought, serviceDisabled, accredit, decorated, published;
        String comboName = "";
        long accessCount, visitorsToday;
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> reservations = new ArrayList<>();
        final List<JsonObject> printers = new ArrayList<>();
        final List<JsonObject> printLogs = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> goods = new ArrayList<>();
        final List<JsonObject> recommends = new ArrayList<>();
        final List<JsonObject> promotions = new ArrayList<>();
        final List<JsonObject> windows = new ArrayList<>();
        final List<JsonObject> banners = new ArrayList<>();
        final List<JsonObject> imageTexts = new ArrayList<>();
        final List<JsonObject> templates = new ArrayList<>();      // MerchantUsingTemplate shape
        final Map<String, String> bindings = new HashMap<>();      // instanceId -> bound data id
        JsonObject scenicSpot = new JsonObject();
        JsonObject scenicConfig = new JsonObject();
        JsonObject spotStart = new JsonObject();
        JsonObject quickPay = new JsonObject();
        boolean quickPayOpen = true;
        final List<JsonObject> quickPayRecords = new ArrayList<>();
    }

    Model(MerchantServer server) {
        this.server = server;
    }

    // ------------------------------------------------------------ small helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(j(item));
        return a;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return MerchantServer.GSON.toJsonTree(v);
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) a.add(item);
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at));
    }

    static String date(long at) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(at));
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    String staticUrl(String name) {
        return server.baseUrl() + "static/" + name + ".png";
    }

    static JsonObject findBy(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.equals(s(o, key))) return o;
        return null;
    }

    static ApiError error(int code, String message) {
        return new ApiError(code, message);
    }

    // ------------------------------------------------------------ tickets, sessions

    String newTicket(long aliveSeconds, int useTime) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tickets.put(t, new long[]{now() + (aliveSeconds <= 0 ? 7 * DAY : aliveSeconds * 1000), useTime <= 0 ? -1 : useTime});
        return t;
    }

    void requireTicket(Req r) throws ApiError {
        String t = r.header("ticket");
        if (t == null || t.isEmpty()) throw error(400000002, "缺少ticket，请重试");
        long[] ticket = tickets.get(t);
        if (ticket == null || ticket[0] < now()) throw error(400000023, "ticket已失效，请重试");
        if (ticket[1] == 0) throw error(400000024, "ticket使用次数已用完，请重试");
        if (ticket[1] > 0) ticket[1]--;
    }

    String openSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.id);
        return token;
    }

    void revokeSessions(Account account) {
        sessions.entrySet().removeIf(e -> {
            if (e.getValue().equals(account.id)) {
                revokedTokens.add(e.getKey());
                return true;
            }
            return false;
        });
    }

    Account accountById(String id) {
        for (Account a : accounts.values()) if (a.id.equals(id)) return a;
        return null;
    }

    /** The session user; 400001012 without a valid token, 400001045 for a revoked one. */
    Account user(Req r) throws ApiError {
        String token = r.header("token");
        if (token != null && revokedTokens.contains(token)) throw new ApiError(401, 400001045, "账号密码已修改或在其他设备登录，请重新登录", null);
        Account account = token == null ? null : accountById(sessions.get(token));
        if (account == null) throw new ApiError(401, 400001012, "请先登录", null);
        return account;
    }

    /** The session user's shop. */
    Shop shop(Req r) throws ApiError {
        Account account = user(r);
        Shop shop = shops.get(account.merchantCode);
        if (shop == null) throw error(400, "请先创建店铺");
        String header = r.header("merchantCode");
        if (header != null && !header.isEmpty() && !header.equals(shop.code)) throw new ApiError(401, 400001012, "商户信息不一致，请重新登录", null);
        return shop;
    }

    JsonObject userInfo(Account account, String token) {
        Shop shop = shops.get(account.merchantCode);
        JsonObject info = shop == null ? new JsonObject() : shop.info;
        return o("id", account.id, "mobile", account.mobile, "password", "", "source", "android",
                "status", account.status, "createTime", account.createTime, "updateTime", account.createTime,
                "gender", account.gender, "headPath", "", "merchantCode", account.merchantCode, "parentId", "",
                "deviceId", "", "appKey", "", "loginTime", time(now()), "tokenId", token, "userType", account.userType,
                "merchantName", s(info, "merchantName"), "industryId", s(info, "industryId"),
                "industryName", s(info, "industryName"), "concatNumer", s(info, "concatNumer"),
                "merchantAddress", s(info, "address"), "provinceName", s(info, "provinceName"),
                "cityName", s(info, "cityName"), "countyName", s(info, "countyName"),
                "mobilePhone", s(info, "mobilePhone"), "telephone", s(info, "telephone"),
                "longitude", s(info, "longitude"), "latitude", s(info, "latitude"));
    }

    // ------------------------------------------------------------ dictionaries

    static JsonObject dict(String code, String name) {
        return o("code", code, "name", name, "mark", name, "checked", false);
    }

    static final String[][] INDUSTRIES = {{"1", "餐饮美食"}, {"2", "超市便利"}, {"3", "生鲜果蔬"}, {"4", "休闲娱乐"}, {"5", "景区旅游"}};
    static final String[][] SERVICE_AREAS = {{"1", "1公里"}, {"2", "3公里"}, {"3", "5公里"}, {"4", "10公里"}};
    static final String[][] FEATURES = {{"1", "免费WiFi"}, {"2", "停车位"}, {"3", "可刷卡"}, {"4", "包间"}, {"5", "外卖送餐"}};

    static JsonArray dicts(String[][] table, JsonArray checkedCodes) {
        JsonArray a = new JsonArray();
        for (String[] row : table) {
            JsonObject d = dict(row[0], row[1]);
            if (checkedCodes != null && contains(checkedCodes, row[0])) d.addProperty("checked", true);
            a.add(d);
        }
        return a;
    }

    static JsonArray weeks(JsonArray checkedCodes) {
        String[][] table = new String[7][];
        for (int k = 0; k < 7; k++) table[k] = new String[]{WEEK_CODES[k], WEEK_NAMES[k]};
        return dicts(table, checkedCodes);
    }

    /** Only the entries whose code is in codes. */
    static JsonArray picked(String[][] table, JsonArray codes) {
        JsonArray a = new JsonArray();
        for (JsonElement e : dicts(table, codes)) if (e.getAsJsonObject().get("checked").getAsBoolean()) a.add(e);
        return a;
    }

    static JsonArray pickedWeeks(JsonArray codes) {
        JsonArray a = new JsonArray();
        for (JsonElement e : weeks(codes)) if (e.getAsJsonObject().get("checked").getAsBoolean()) a.add(e);
        return a;
    }

    static boolean contains(JsonArray a, String v) {
        if (a == null) return false;
        for (JsonElement e : a) if (!e.isJsonNull() && v.equals(e.getAsString())) return true;
        return false;
    }

    static String label(String[][] table, String code) {
        for (String[] row : table) if (row[0].equals(code)) return row[1];
        return "";
    }

    // ------------------------------------------------------------ derived shop state

    /** 1 open, 2 closed (outside hours), 3 stopped (order switch off). */
    int openStatus(Shop shop) {
        JsonObject rc = shop.receive;
        if (!b(rc, "orderSwitch")) return 3;
        Calendar c = Calendar.getInstance();
        String today = String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1);   // Sunday 0, Monday 1 ...
        if (!contains(rc.getAsJsonArray("orderWeeks"), today)) return 2;
        if (b(rc, "is24Hours")) return 1;
        int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        int start = i(rc, "orderStartTimeHours") * 60 + i(rc, "orderStartTimeMinute");
        int end = i(rc, "orderEndTimeHours") * 60 + i(rc, "orderEndTimeMinute");
        return minute >= start && minute <= end ? 1 : 2;
    }

    boolean serviceActive(Shop shop) {
        return shop.serviceBought && !shop.serviceDisabled && shop.serviceExpireAt > now();
    }

    int appletStatus(Shop shop) {
        if (!shop.serviceBought) return 1;
        if (shop.serviceDisabled) return 4;
        return shop.serviceExpireAt > now() ? 2 : 3;
    }

    String openTime(JsonObject info) {
        if (b(info, "is24Hours")) return "24小时营业";
        return String.format("%02d:%02d-%02d:%02d", i(info, "openingTimeHours"), i(info, "openingTimeMinute"),
                i(info, "closingTimeHours"), i(info, "closingTimeMinute"));
    }

    static boolean isToday(long at) {
        return at > 0 && date(at).equals(date(now()));
    }

    /** Today's numbers for the desk and the shop page. */
    JsonObject todayStats(Shop shop) {
        int orders = 0, appoints = 0;
        double turnover = 0;
        for (JsonObject order : shop.orders) {
            if (!isToday(order.get("createOrderAt").getAsLong()) || i(order, "orderStatus") == 10) continue;
            orders++;
            if (i(order, "orderStatus") != 70) turnover += d(order, "shouldAmount");
        }
        for (JsonObject res : shop.reservations) if (isToday(res.get("createAt").getAsLong())) appoints++;
        return o("todayOrderNum", orders, "todayAppointOrderNum", appoints, "todayTurnover", money(turnover),
                "todayVisitorNum", shop.visitorsToday);
    }

    // ------------------------------------------------------------ orders

    static final String[] ORDER_STATUS_DEC = {"10", "待付款", "20", "待接单", "30", "已接单", "40", "已完成", "70", "已取消"};

    static String orderStatusDec(int status) {
        for (int k = 0; k < ORDER_STATUS_DEC.length; k += 2) if (ORDER_STATUS_DEC[k].equals(String.valueOf(status))) return ORDER_STATUS_DEC[k + 1];
        return "";
    }

    JsonObject product(JsonObject goods, int count) {
        JsonObject sku = goods.getAsJsonArray("skus").get(0).getAsJsonObject();
        double price = d(sku, "price");
        return o("picUrl", s(goods, "goodsImg"), "spec", s(sku, "skuName"), "productName", s(goods, "goodsName"),
                "unitPrice", price, "discountPrice", 0.0, "count", count, "totalPrice", price * count, "skuId", s(sku, "skuId"));
    }

    /** A customer order of this shop, paid at paidAt (status 10 = unpaid). */
    JsonObject newOrder(Shop shop, int status, int shippingMode, long paidAt, String userName, String userPhone, List<JsonObject> products) {
        String id = nextId();
        double amount = 0;
        for (JsonObject p : products) amount += d(p, "totalPrice");
        double freight = shippingMode == 1 ? 5.0 : 0.0, packageFee = 1.0;
        JsonObject info = shop.info;
        JsonObject order = o("id", id, "orderId", "NO" + date(paidAt).replace("-", "") + id,
                "shouldAmount", amount + freight + packageFee, "freight", freight, "packageFee", packageFee, "actualAmount", amount,
                "shippingMode", shippingMode, "shippingModeDec", shippingMode == 1 ? "商家配送" : "到店自提",
                "productInfoList", list(products),
                "userAddressInfo", o("address", "北京市朝阳区望京街10号", "latitude", "39.9990", "longtitude", "116.4700",
                        "userName", userName, "userPhone", userPhone),
                "orderStatus", status, "orderStatusDec", orderStatusDec(status), "cancelStatus", 0, "cancelStatusDec", "",
                "remark", "尽快送达", "merchantInfo", o("merchantCode", shop.code, "merchantName", s(info, "merchantName"),
                        "latitude", s(info, "latitude"), "longtitude", s(info, "longitude"), "serviceType", s(info, "industryId"),
                        "serviceArea", s(info, "serviceArea"), "merchantPhone", s(info, "mobilePhone")),
                "distance", shippingMode == 1 ? "1.2" : "", "deliveryStatus", 0, "deliveryFailReason", "", "printerStatus", 1,
                "transporterName", "", "transporterPhone", "", "paySuccessAt", status == 10 ? 0L : paidAt,
                "takeOrdeAt", 0L, "shippingAt", 0L, "finishOrderAt", 0L, "transporterTakeOrderAt", 0L, "transporterPickUpAt", 0L,
                "createOrderAt", paidAt - MINUTE, "ifUsethirdPartyDelivery", false, "ifUseMerchantDelivery", false,
                "ifThirdDelivery", false, "waitTransporterTakeOrderTip", "", "reservedPhone", shippingMode == 2 ? userPhone : "",
                "platformCode", "", "platformName", "", "statusMsg", "", "delayPushTime", 0, "autoPushSwitch", false);
        shop.orders.add(0, order);
        if (status == 20 && b(shop.receive, "orderAutoTakeOrderSwitch")) takeOrder(shop, order);
        return order;
    }

    /** 20 -> 30. */
    boolean takeOrder(Shop shop, JsonObject order) {
        if (i(order, "orderStatus") != 20) return false;
        order.addProperty("orderStatus", 30);
        order.addProperty("orderStatusDec", orderStatusDec(30));
        order.addProperty("takeOrdeAt", now());
        if (b(shop.thirdParty, "ifUseThirdDelivery") && i(order, "shippingMode") == 1) {
            order.addProperty("ifThirdDelivery", true);
            order.addProperty("deliveryStatus", 0);
            order.addProperty("autoPushSwitch", b(shop.thirdParty, "autoPushSwitch"));
            order.addProperty("delayPushTime", i(shop.thirdParty, "autoPushTime"));
            order.addProperty("platformCode", s(shop.thirdParty, "platformCode"));
            JsonObject platform = shop.platforms.get(s(shop.thirdParty, "platformCode"));
            order.addProperty("platformName", platform == null ? "" : s(platform, "platformName"));
        }
        return true;
    }

    JsonObject newReservation(Shop shop, int status, int mode, String userName, String userPhone, JsonObject goods) {
        String id = nextId();
        long at = now();
        JsonObject res = o("id", id, "merchantCode", shop.code, "appointId", "YY" + date(at).replace("-", "") + id,
                "userAddressInfo", o("address", "北京市朝阳区望京街10号", "latitude", "39.9990", "longtitude", "116.4700",
                        "userName", userName, "userPhone", userPhone),
                "merchantInfo", o("merchantCode", shop.code, "merchantName", s(shop.info, "merchantName"),
                        "latitude", s(shop.info, "latitude"), "longtitude", s(shop.info, "longitude"),
                        "merchantPhone", s(shop.info, "mobilePhone")),
                "distance", "1.2", "productInfo", product(goods, 1), "cancleAppointReason", 0, "cancelAppointReasonDesc", "",
                "appointMode", mode, "appointModeDesc", mode == 1 ? "上门服务" : "到店服务",
                "appointStatus", status, "appointStatusDesc", reservationStatusDesc(status),
                "appointAt", at + DAY, "createAt", at - 5 * MINUTE, "takeAppointAt", status >= 20 && status != 40 ? at : null,
                "finshAppointAt", status == 30 ? at : null, "cancelAppointAt", status == 40 ? time(at) : null, "remark", "");
        if (status == 40) res.addProperty("cancelAppointReasonDesc", "用户取消");
        shop.reservations.add(0, res);
        if (status == 10 && b(shop.receive, "aorderAutoTakeOrderSwitch")) updateReservation(res, 2);
        return res;
    }

    static String reservationStatusDesc(int status) {
        switch (status) {
            case 10: return "待确认";
            case 20: return "已确认";
            case 30: return "已完成";
            default: return "已取消";
        }
    }

    /** type 2 accept (10 -> 20), 1 complete (20 -> 30), 3 refuse (10/20 -> 40). */
    static boolean updateReservation(JsonObject res, int type) {
        int status = i(res, "appointStatus");
        if (type == 2 && status == 10) {
            res.addProperty("appointStatus", 20);
            res.addProperty("takeAppointAt", now());
        } else if (type == 1 && status == 20) {
            res.addProperty("appointStatus", 30);
            res.addProperty("finshAppointAt", now());
        } else if (type == 3 && (status == 10 || status == 20)) {
            res.addProperty("appointStatus", 40);
            res.addProperty("cancelAppointAt", time(now()));
            res.addProperty("cancleAppointReason", 2);
            res.addProperty("cancelAppointReasonDesc", "商家拒绝");
        } else {
            return false;
        }
        res.addProperty("appointStatusDesc", reservationStatusDesc(i(res, "appointStatus")));
        return true;
    }

    // ------------------------------------------------------------ goods, templates

    JsonObject goodsItem(JsonObject g) {
        JsonObject sku = g.getAsJsonArray("skus").get(0).getAsJsonObject();
        return o("goodsId", s(g, "goodsId"), "goodsName", s(g, "goodsName"), "goodsImg", s(g, "goodsImg"),
                "goodsType", i(g, "goodsType"), "saleType", i(g, "saleType"), "salesState", i(g, "salesState"),
                "stock", i(sku, "stock"), "monthSaleCount", i(g, "monthSaleCount"), "salesNumber", i(g, "salesNumber"),
                "showPrice", s(sku, "showPrice"), "showPriceUnit", s(sku, "showPriceUnit"), "selected", false);
    }

    /** Goods of saleType (0 = all) grouped by category: [{categoryName, items}]. */
    Map<String, JsonArray> goodsByCategory(Shop shop, int saleType) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject g : shop.goods) {
            if (saleType != 0 && i(g, "saleType") != saleType) continue;
            groups.computeIfAbsent(s(g, "category"), k -> new JsonArray()).add(goodsItem(g));
        }
        return groups;
    }

    JsonArray goodsList(Shop shop, JsonArray refs) {
        JsonArray a = new JsonArray();
        if (refs == null) return a;
        for (JsonElement e : refs) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject g = findBy(shop.goods, "goodsId", s(ref, "goodsId"));
            if (g != null) a.add(goodsItem(g));
        }
        return a;
    }

    JsonObject component(String tag) {
        return findBy(components, "componentTag", tag);
    }

    /** A component instance of the catalogue entry tag. */
    JsonObject instance(String tag, int position, int horiz) {
        JsonObject c = copy(component(tag));
        c.addProperty("instanceId", "I" + nextId());
        c.addProperty("compPosition", position);
        c.addProperty("compPositionHoriz", horiz);
        c.addProperty("isShow", true);
        c.addProperty("compShow", "1");
        c.remove("comboId");
        return c;
    }

    /** A new merchant template copied from the system default, with fresh instance ids. */
    JsonObject defaultTemplateCopy(Shop shop) {
        JsonObject sys = systemTemplates.get(0);
        JsonObject t = o("merchantCode", shop.code, "templateId", "", "templateUsing", 0,
                "templateName", s(sys, "templateName"), "type", i(sys, "type"), "comboId", s(sys, "comboId"),
                "templateDesc", s(sys, "templateDesc"));
        JsonArray list = new JsonArray();
        for (JsonElement e : sys.getAsJsonArray("componentsInTemplate")) {
            JsonObject c = e.getAsJsonObject();
            list.add(instance(s(c, "componentTag"), i(c, "compPosition"), i(c, "compPositionHoriz")));
        }
        t.add("componentsInTemplate", list);
        return t;
    }

    /** The template as the app reads it: catalogue fields, componentData of the bound data, extraComponents. */
    JsonObject templateView(Shop shop, JsonObject t, boolean detail, boolean extra) {
        JsonObject v = copy(t);
        JsonArray list = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("componentsInTemplate")) {
            JsonObject c = copy(e.getAsJsonObject());
            JsonObject cat = component(s(c, "componentTag"));
            if (cat != null) {
                for (String k : new String[]{"componentId", "componentName", "componentDesc", "componentUrl", "componentLang", "mutexComponentTags", "maxUse"}) {
                    if (!has(c, k)) c.add(k, cat.get(k));
                }
            }
            c.addProperty("componentData", detail ? componentData(shop, c) : "");
            list.add(c);
        }
        v.add("componentsInTemplate", list);
        JsonArray extras = new JsonArray();
        if (extra) {
            for (JsonObject c : components) {
                int used = 0;
                for (JsonElement e : list) if (s(c, "componentTag").equals(s(e.getAsJsonObject(), "componentTag"))) used++;
                if (used >= i(c, "maxUse")) continue; // used up by the template (the app counts the rest down itself)
                JsonObject x = copy(c);
                x.remove("comboId");
                x.addProperty("isShow", true);
                extras.add(x);
            }
        }
        v.add("extraComponents", extras);
        return v;
    }

    /** The JSON text the component's view reads, "" when nothing is bound. */
    String componentData(Shop shop, JsonObject c) {
        String tag = s(c, "componentTag"), instanceId = s(c, "instanceId");
        String bound = instanceId == null ? null : shop.bindings.get(instanceId);
        switch (tag) {
            case "002":
                return o("picUrl", shop.info.getAsJsonArray("shopImgList").size() > 0
                        ? shop.info.getAsJsonArray("shopImgList").get(0).getAsString() : "").toString();
            case "003":
                return ShopApi.shopDetail(this, shop).toString();
            case "006": {
                JsonArray a = new JsonArray();
                for (JsonObject p : shop.promotions) if (i(p, "status") == 1 || i(p, "status") == 4) a.add(MiniApi.promotionView(this, shop, p));
                return a.toString();
            }
            case "008": {
                JsonObject act = bound == null ? null : findBy(shop.recommends, "activityId", bound);
                return act == null ? "" : a(MiniApi.activityView(this, shop, act, instanceId)).toString();
            }
            case "ZJ041": {
                JsonObject banner = findBy(shop.banners, "instanceId", instanceId);
                return banner == null ? "" : MiniApi.bannerPage(banner).toString();
            }
            case "ZJ042": {
                JsonObject it = findBy(shop.imageTexts, "instanceId", instanceId);
                return it == null ? "" : it.toString();
            }
            case "ZJ043": case "ZJ044": case "ZJ045": {
                JsonObject w = bound == null ? null : findBy(shop.windows, "windowId", bound);
                return w == null ? "" : MiniApi.windowView(this, shop, w, instanceId).toString();
            }
            case "ZJ030":
                return o("sceneSortEnable", b(shop.scenicConfig, "sceneSortEnable"),
                        "sceneCityFilterEnable", b(shop.scenicConfig, "sceneCityFilterEnable"),
                        "scenicSpotVO", a(o("merchantCode", shop.code, "scenicName", s(shop.scenicSpot, "scenicName"),
                                "address", s(shop.info, "address"), "openingTime", openTime(shop.info), "star", "5A",
                                "distance", "1.2", "images", a(o("picUrl", staticUrl("scenic")))))).toString();
            case "ZJ031":
                return o("images", a(o("picUrl", staticUrl("scenic-map"), "sort", 1))).toString();
            case "028":
                return o("picUrl", s(c, "componentUrl")).toString();
            default:
                return "";
        }
    }

    JsonObject usingTemplate(Shop shop) {
        for (JsonObject t : shop.templates) if (i(t, "templateUsing") == 1) return t;
        JsonObject t = defaultTemplateCopy(shop);
        t.addProperty("templateId", "MT" + nextId());
        t.addProperty("templateUsing", 1);
        shop.templates.add(t);
        return t;
    }

    /** Stores a posted template (new id for a system/default one); returns the stored record. */
    JsonObject saveTemplate(Shop shop, JsonObject posted) {
        JsonObject t = findBy(shop.templates, "templateId", s(posted, "templateId"));
        if (t == null) {
            t = o("merchantCode", shop.code, "templateId", "MT" + nextId(), "templateUsing", 0, "type", i(posted, "type"),
                    "comboId", s(posted, "comboId"), "templateDesc", s(posted, "templateDesc"));
            shop.templates.add(t);
        }
        String name = s(posted, "templateName");
        t.addProperty("templateName", name == null || name.isEmpty() ? "我的模板" : name);
        JsonArray list = new JsonArray();
        JsonArray postedList = posted.has("componentsInTemplate") && posted.get("componentsInTemplate").isJsonArray()
                ? posted.getAsJsonArray("componentsInTemplate") : new JsonArray();
        for (JsonElement e : postedList) {
            JsonObject c = copy(e.getAsJsonObject());
            if (!has(c, "instanceId") || s(c, "instanceId").isEmpty()) c.addProperty("instanceId", "I" + nextId());
            c.remove("componentData");
            list.add(c);
        }
        t.add("componentsInTemplate", list);
        shop.decorated = true;
        return t;
    }

    // ------------------------------------------------------------ shop creation and seed

    /** A new shop for account with default settings and the seed catalogue. */
    Shop createShop(Account owner, String code) {
        Shop shop = new Shop();
        shop.code = code;
        shop.owner = owner;
        owner.merchantCode = code;
        shop.info = o("merchantCode", code, "merchantName", "", "industryId", "", "industryName", "", "concatNumer", "",
                "mobilePhone", owner.mobile, "telephone", "", "provinceName", "", "cityName", "", "countyName", "",
                "townName", "", "address", "", "detailAddress", "", "longitude", "", "latitude", "",
                "shopImgList", a(), "explain", "", "perConsumption", "", "serviceArea", "1",
                "featureServices", a(), "openWeeks", a((Object[]) WEEK_CODES), "is24Hours", false,
                "openingTimeHours", 9, "openingTimeMinute", 0, "closingTimeHours", 22, "closingTimeMinute", 0,
                "weChat", "", "onlineQRCode", staticUrl("mini-qr"), "appQRCode", staticUrl("app-qr"));
        shop.receive = o("orderSwitch", true, "is24Hours", true, "orderStartTimeHours", 9, "orderStartTimeMinute", 0,
                "orderEndTimeHours", 22, "orderEndTimeMinute", 0, "orderWeeks", a((Object[]) WEEK_CODES),
                "orderAutoTakeOrderSwitch", false, "aorderAutoTakeOrderSwitch", false, "voicePromptSwitch", true);
        shop.voice = o("is24HoursPrompt", true, "voiceStartTimeHours", 8, "voiceStartTimeMinute", 0,
                "voiceEndTimeHours", 22, "voiceEndTimeMinute", 0);
        shop.opening = o("serviceScope", 5, "ifSupportSince", true, "startDeliveryFee", "20", "deliveryFee", "5",
                "packingFee", "1", "perCapitaPrice", "30", "avgDeliveryTime", "30", "ifBusinessDelivery", true,
                "businessDeliverySelect", "1", "appointWays", a(1, 2), "selectDelivery", "商家配送");
        shop.regionTiers = a(o("deliveryScope", 3.0, "deliveryFee", 5.0, "startDeliveryPrice", 20.0, "color", 0));
        shop.distanceStep = o("startDeliveryScope", 3.0, "startDeliveryFee", 5.0, "perDeliveryScope", 1.0, "perDeliveryFee", 1.0,
                "startDeliveryPriceInfos", a(o("deliveryScope", 3.0, "startDeliveryPrice", 20.0, "color", 0)));
        shop.thirdParty = o("ifUseThirdDelivery", false, "platformCode", "", "autoPushSwitch", false, "autoPushTime", 0);
        shop.platforms.put("DADA", o("platformCode", "DADA", "platformName", "达达", "openStatus", 0, "storeStatus", 0,
                "openFailReason", "", "balance", 100.0, "coveredCities", a("北京市", "上海市", "广州市", "深圳市")));
        shop.scenicSpot = o("scenicId", "S1", "scenicName", "示例景区");
        shop.scenicConfig = o("createTime", time(now()), "merchantCode", code, "operatorId", owner.id, "operatorName", owner.mobile,
                "sceneCityFilterEnable", false, "sceneSortEnable", true, "updateTime", time(now()));
        JsonArray styles = new JsonArray();
        for (int k = 1; k <= 3; k++) {
            styles.add(o("styleId", k, "enabled", k == 1, "imgUrl", staticUrl("spot-style-" + k), "maskUrl", staticUrl("spot-mask-" + k),
                    "welcoming", "欢迎光临", "welcomDef", "欢迎光临", "urlDef", staticUrl("spot-style-" + k)));
        }
        shop.spotStart = o("merchantCode", code, "enabled", false, "operatorId", owner.id, "operatorName", owner.mobile,
                "updateTime", now(), "createTime", now(), "styles", styles);
        shop.quickPay = o("status", 1, "reason", 0, "serviceStatus", 1, "hasPublished", false, "ifOpenWxPay", true,
                "rapidPayUrl", staticUrl("rapid-pay-qr"));
        seedGoods(shop);
        shops.put(code, shop);
        return shop;
    }

    private void seedGoods(Shop shop) {
        String[][] goods = {
                {"热销", "招牌牛肉面", "1", "28.00"}, {"热销", "鲜榨橙汁", "1", "12.00"}, {"热销", "周末烧烤套餐预约", "2", "88.00"},
                {"新品", "番茄鸡蛋饭", "1", "18.00"}, {"新品", "芒果布丁", "1", "9.00"}, {"新品", "生日蛋糕预订", "2", "168.00"}};
        for (String[] g : goods) {
            String id = "G" + nextId();
            shop.goods.add(o("goodsId", id, "goodsName", g[1], "goodsImg", staticUrl("goods-" + id), "goodsType", 1,
                    "category", g[0], "saleType", Integer.parseInt(g[2]), "salesState", 1, "monthSaleCount", 36, "salesNumber", 120,
                    "skus", a(o("skuId", id + "-1", "skuName", "标准", "price", Double.parseDouble(g[3]), "stock", 100,
                            "showPrice", g[3], "showPriceUnit", "元"), o("skuId", id + "-2", "skuName", "大份",
                            "price", Double.parseDouble(g[3]) + 5, "stock", 50, "showPrice", money(Double.parseDouble(g[3]) + 5), "showPriceUnit", "元"))));
        }
    }

    JsonObject message(Shop shop, String type, String title, String content, boolean read) {
        JsonObject m = o("userId", shop.owner.id, "title", title, "messageType", type, "messageCode", "MSG" + type,
                "createTime", time(now()), "id", nextId(), "status", read ? 1 : 0, "content", content, "userType", 1,
                "templateId", "", "url", "", "appNoticePic", "", "pcNoticePic", "", "noticePart", 1);
        shop.messages.add(0, m);
        return m;
    }

    private void seedCatalogue() {
        Object[][] cat = {
                {"002", "店铺名片", 1}, {"003", "店铺详情", 1}, {"006", "限时抢购", 1}, {"008", "店长推荐", 1},
                {"016", "预约按钮", 1}, {"017", "电话按钮", 1}, {"028", "预约表单", 1}, {"ZJ021", "快速买单", 1},
                {"ZJ030", "景区列表", 1}, {"ZJ031", "景区地图", 1}, {"ZJ041", "横幅图片", 3}, {"ZJ042", "图文", 3},
                {"ZJ043", "双列橱窗", 3}, {"ZJ044", "单列橱窗", 3}, {"ZJ045", "大图橱窗", 3}};
        for (Object[] c : cat) {
            String tag = (String) c[0];
            JsonObject lang = new JsonObject();
            if (tag.equals("016") || tag.equals("017")) {
                lang.add("buttonName", o("componentId", "C" + tag, "languageId", "L" + tag, "industryId", "1",
                        "fieldKey", "buttonName", "fieldDefaultName", c[1], "fieldIndustryName", c[1]));
            }
            JsonArray mutex = tag.equals("ZJ030") ? a("ZJ031") : tag.equals("ZJ031") ? a("ZJ030") : a();
            components.add(o("componentId", "C" + tag, "componentTag", tag, "componentName", c[1], "componentDesc", c[1] + "组件",
                    "componentUrl", staticUrl("component-" + tag), "componentLang", lang, "mutexComponentTags", mutex,
                    "maxUse", c[2], "comboId", ""));
        }
        JsonArray list = new JsonArray();
        String[] tags = {"002", "016", "017", "ZJ041", "003", "008", "006", "ZJ043", "ZJ042", "028"};
        int pos = 1;
        for (String tag : tags) {
            boolean button = tag.equals("016") || tag.equals("017");
            list.add(o("componentTag", tag, "compPosition", button ? 2 : pos, "compPositionHoriz", tag.equals("017") ? 2 : 1));
            if (!tag.equals("016")) pos++;
        }
        systemTemplates.add(o("templateId", "T0001", "templateName", "默认模板", "type", 1, "comboId", "", "templateUsing", 0,
                "templateDesc", "系统默认模板", "componentsInTemplate", list));
    }

    /** The seed: one complete merchant with data in every state (see SERVER-README-SECTION.md). */
    void seed() {
        accounts.clear(); sessions.clear(); revokedTokens.clear(); tickets.clear(); captchas.clear(); smsCodes.clear();
        skipSmsAt.clear(); signs.clear(); shops.clear(); files.clear(); dadaMobiles.clear(); components.clear(); systemTemplates.clear();
        seedCatalogue();
        Account owner = new Account();
        owner.id = "10001";
        owner.mobile = SEED_MOBILE;
        owner.password = SEED_PASSWORD;
        owner.createTime = time(now() - 90 * DAY);
        accounts.put(owner.mobile, owner);
        Shop shop = createShop(owner, SEED_MERCHANT);
        JsonObject info = shop.info;
        info.addProperty("merchantName", "示例小店");
        info.addProperty("industryId", "1");
        info.addProperty("industryName", "餐饮美食");
        info.addProperty("concatNumer", SEED_MOBILE);
        info.addProperty("telephone", "010-12345678");
        info.addProperty("provinceName", "北京市");
        info.addProperty("cityName", "北京市");
        info.addProperty("countyName", "朝阳区");
        info.addProperty("address", "北京市朝阳区示例路1号");
        info.addProperty("detailAddress", "示例路1号");
        info.addProperty("longitude", "116.4806");
        info.addProperty("latitude", "39.9968");
        info.add("shopImgList", a(staticUrl("shop-1"), staticUrl("shop-2")));
        info.addProperty("explain", "欢迎光临示例小店");
        info.addProperty("perConsumption", "30");
        info.add("featureServices", a("1", "2"));
        shop.serviceBought = true;
        shop.serviceExpireAt = now() + 30 * DAY;
        shop.comboName = "基础版";
        shop.accredit = true;
        shop.decorated = true;
        shop.published = true;
        shop.accessCount = 1024;
        shop.visitorsToday = 12;
        shop.quickPay.addProperty("hasPublished", true);
        // orders: two waiting (paid 3 and 8 minutes ago), delivery and pick-up in 30, done, cancelled, unpaid
        List<JsonObject> g = shop.goods;
        newOrder(shop, 40, 1, now() - 3 * 60 * MINUTE, "王五", "13700000003", products(g.get(1), 2));
        JsonObject cancelled = newOrder(shop, 70, 1, now() - 2 * 60 * MINUTE, "赵六", "13700000004", products(g.get(4), 1));
        cancelled.addProperty("cancelStatus", 70);
        cancelled.addProperty("cancelStatusDec", "商家已拒单");
        newOrder(shop, 10, 1, now() - 90 * MINUTE, "孙七", "13700000005", products(g.get(3), 1));
        for (int k = 0; k < 2; k++) {
            JsonObject taken = newOrder(shop, 20, k == 0 ? 1 : 2, now() - (60 - k * 10) * MINUTE, k == 0 ? "李四" : "周八",
                    k == 0 ? "13700000002" : "13700000006", products(g.get(3), 1));
            takeOrder(shop, taken);
            taken.addProperty("takeOrdeAt", now() - (50 - k * 10) * MINUTE);
        }
        newOrder(shop, 20, 1, now() - 8 * MINUTE, "张三", "13700000001", products(g.get(0), 1, g.get(1), 1));
        newOrder(shop, 20, 2, now() - 3 * MINUTE, "吴九", "13700000007", products(g.get(4), 2));
        for (int st : new int[]{40, 30, 20, 10}) newReservation(shop, st, st == 20 ? 1 : 2, "预约客户" + st, "1360000000" + st / 10, g.get(2));
        message(shop, "1", "系统升级通知", "系统将于本周日凌晨升级维护。", true);
        message(shop, "1", "服务到期提醒", "您的小程序服务将在30天后到期。", false);
        message(shop, "2", "店庆活动", "参加店庆活动，享受平台流量扶持。", true);
        message(shop, "2", "新功能上线", "限时抢购功能已上线，快来试试吧。", false);
        shop.recommends.add(o("activityId", "A" + nextId(), "merchantCode", shop.code, "activityName", "店长推荐", "state", 1,
                "goods", a(o("goodsId", s(g.get(0), "goodsId"), "sort", 1), o("goodsId", s(g.get(3), "goodsId"), "sort", 2))));
        shop.promotions.add(o("activityId", "P" + nextId(), "merchantCode", shop.code, "activityName", "限时抢购",
                "goodsId", s(g.get(0), "goodsId"), "skuId", s(g.get(0), "goodsId") + "-1", "skuName", "标准",
                "date", date(now() + DAY), "beginTime", "10:00", "endTime", "12:00", "currentPrice", "19.90",
                "promotionShowPrice", "19.90", "showPrice", "28.00", "showPriceUnit", "元", "upperLimit", 2, "remain", 20, "status", 4));
        shop.windows.add(o("windowId", "W" + nextId(), "merchantCode", shop.code, "windowName", "人气推荐", "type", 1, "state", 1,
                "goods", a(o("goodsId", s(g.get(0), "goodsId"), "sort", 1), o("goodsId", s(g.get(1), "goodsId"), "sort", 2),
                        o("goodsId", s(g.get(3), "goodsId"), "sort", 3))));
        JsonObject t = usingTemplate(shop);
        for (JsonElement e : t.getAsJsonArray("componentsInTemplate")) {
            JsonObject c = e.getAsJsonObject();
            String tag = s(c, "componentTag"), id = s(c, "instanceId");
            if (tag.equals("008")) shop.bindings.put(id, s(shop.recommends.get(0), "activityId"));
            if (tag.equals("ZJ043")) shop.bindings.put(id, s(shop.windows.get(0), "windowId"));
            if (tag.equals("ZJ041")) shop.banners.add(o("slideShowId", "B" + nextId(), "instanceId", id, "merchantCode", shop.code,
                    "merchantName", s(info, "merchantName"), "slideShowName", "首页横幅",
                    "images", a(o("picUrl", staticUrl("banner-1"), "goodsId", s(g.get(0), "goodsId"), "goodsName", s(g.get(0), "goodsName"), "goodsType", "1", "sort", 1))));
            if (tag.equals("ZJ042")) shop.imageTexts.add(o("imageTextId", "IT" + nextId(), "imageTextTitle", "本店特色", "instanceId", id,
                    "merchantCode", shop.code, "merchantName", s(info, "merchantName"), "imageTitleShow", 1,
                    "images", a(o("imageUrl", staticUrl("image-text-1"), "goodsId", s(g.get(1), "goodsId"), "imageTitle", "鲜榨橙汁",
                            "linkUrl", "", "linkTitle", "", "sort", 1, "position", 0, "saleType", "1", "isShowTitle", true)),
                    "createTime", time(now()), "updateTime", time(now())));
        }
        for (int k = 1; k <= 3; k++) {
            shop.quickPayRecords.add(o("name", "顾客" + k, "finishTime", time(now() - k * 60 * MINUTE), "orderNo", "QP" + nextId(),
                    "status", "支付成功", "amount", money(10.0 * k)));
        }
    }

    private List<JsonObject> products(Object... goodsAndCounts) {
        List<JsonObject> list = new ArrayList<>();
        for (int k = 0; k < goodsAndCounts.length; k += 2) list.add(product((JsonObject) goodsAndCounts[k], (Integer) goodsAndCounts[k + 1]));
        return list;
    }

    int randomDigits(int n) {
        int bound = (int) Math.pow(10, n);
        return bound / 10 + random.nextInt(bound - bound / 10);
    }
}
