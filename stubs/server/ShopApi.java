// Replacement backend for the app's API (stand-in for the real server): shop data, settings, delivery
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.MerchantServer.ApiError;
import server.Model.Shop;

import static server.Model.DAY;
import static server.Model.a;
import static server.Model.b;
import static server.Model.error;
import static server.Model.has;
import static server.Model.i;
import static server.Model.now;
import static server.Model.o;
import static server.Model.s;

final class ShopApi {

    private ShopApi() {
    }

    static final String[][][] MENU = {
            {{"MG01", "店铺管理"}, {"MF001", "基本信息"}, {"MF002", "店铺详情"}, {"MF025", "店铺信息"}, {"MF006", "营业信息"}, {"MF005", "接单控制"}},
            {{"MG02", "订单配送"}, {"MF004", "商品订单"}, {"MF008", "预约订单"}, {"MF023", "打印机"}, {"MF024", "配送设置"}},
            {{"MG03", "营销工具"}, {"MF009", "店长推荐"}, {"MF010", "限时抢购"}, {"MF018", "快速买单"}, {"MF019", "买单记录"}},
            {{"MG04", "小程序"}, {"MF026", "我的小程序"}, {"MF011", "模板管理"}, {"MF015", "景区列表"}, {"MF016", "景区地图"},
                    {"MF017", "景区启动页"}, {"MF012", "更多功能"}}};

    static final String[] OPENING_KEYS = {"serviceScope", "ifSupportSince", "startDeliveryFee", "deliveryFee", "packingFee",
            "perCapitaPrice", "avgDeliveryTime", "ifBusinessDelivery", "businessDeliverySelect", "appointWays", "selectDelivery"};

    static JsonObject shopDetail(Model m, Shop shop) {
        JsonObject info = shop.info;
        return o("merchantCode", shop.code, "industryName", s(info, "industryName"),
                "openingTimeHours", i(info, "openingTimeHours"), "openingTimeMinute", i(info, "openingTimeMinute"),
                "closingTimeHours", i(info, "closingTimeHours"), "closingTimeMinute", i(info, "closingTimeMinute"),
                "openTime", m.openTime(info), "featureServices", Model.picked(Model.FEATURES, info.getAsJsonArray("featureServices")),
                "openWeeks", Model.pickedWeeks(info.getAsJsonArray("openWeeks")), "perConsumption", s(info, "perConsumption"),
                "serviceArea", s(info, "serviceArea"), "serviceAreaMark", Model.label(Model.SERVICE_AREAS, s(info, "serviceArea")),
                "explain", s(info, "explain"), "latitude", s(info, "latitude"), "longitude", s(info, "longitude"),
                "is24Hours", b(info, "is24Hours"), "shopImgList", info.get("shopImgList"));
    }

    static JsonObject receiveView(Model m, Shop shop) {
        JsonObject v = Model.copy(shop.receive);
        v.addProperty("businessNum", shop.code);
        v.addProperty("openStatus", m.openStatus(shop));
        // only the chosen order days: the app labels and pre-selects these
        v.add("orderWeeksInfo", Model.pickedWeeks(shop.receive.getAsJsonArray("orderWeeks")));
        return v;
    }

    private static void checkBusinessNum(Shop shop, JsonObject body) throws ApiError {
        String num = s(body, "businessNum");
        if (num != null && !num.isEmpty() && !num.equals(shop.code)) throw error(400, "商户信息不一致");
    }

    private static JsonArray strings(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonNull()) continue;
                a.add(x.getAsJsonPrimitive().isNumber() ? String.valueOf(x.getAsLong()) : x.getAsString());
            }
        }
        return a;
    }

    static void register(MerchantServer srv, Model m) {
        // ---- open-shop guide
        srv.get("openShop/guide", r -> {
            Shop shop = m.shop(r);
            return o("hasPublished", shop.published, "accredit", shop.accredit, "decoration", shop.decorated, "serverOpen", m.serviceActive(shop));
        });

        // ---- basic information
        srv.get("merchantBrief/initB", r -> {
            JsonObject info = m.shop(r).info;
            JsonArray phones = new JsonArray();
            for (String k : new String[]{"mobilePhone", "telephone"}) if (s(info, k) != null && !s(info, k).isEmpty()) phones.add(s(info, k));
            return o("merchantName", s(info, "merchantName"), "shopImgList", info.get("shopImgList"), "phone", phones,
                    "mobilePhone", s(info, "mobilePhone"), "telephone", s(info, "telephone"), "address", s(info, "address"),
                    "detailAddress", s(info, "detailAddress"), "longitude", s(info, "longitude"), "latitude", s(info, "latitude"),
                    "provinceName", s(info, "provinceName"), "cityName", s(info, "cityName"), "countyName", s(info, "countyName"));
        });
        srv.put("merchantBrief/updateShop", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json(), info = shop.info;
            checkBusinessNum(shop, body);
            if (has(body, "businessName")) info.addProperty("merchantName", s(body, "businessName"));
            if (has(body, "merchantName")) info.addProperty("merchantName", s(body, "merchantName"));
            if (has(body, "phone")) info.addProperty("mobilePhone", s(body, "phone"));
            if (has(body, "telephone")) info.addProperty("telephone", s(body, "telephone"));
            if (has(body, "phone") || has(body, "telephone")) {
                String contact = s(info, "mobilePhone");
                info.addProperty("concatNumer", contact == null || contact.isEmpty() ? s(info, "telephone") : contact);
            }
            for (String k : new String[]{"latitude", "longitude", "provinceName", "cityName", "countyName", "perConsumption"}) {
                if (has(body, k)) info.addProperty(k, s(body, k));
            }
            // the app sends the part after the district as address; the full one is city + district + that part
            if (has(body, "address")) {
                info.addProperty("detailAddress", s(body, "address"));
                info.addProperty("address", s(info, "cityName") + s(info, "countyName") + s(body, "address"));
            }
            if (has(body, "businessImg")) {
                JsonArray imgs = new JsonArray();
                for (String url : s(body, "businessImg").split(",")) if (!url.trim().isEmpty()) imgs.add(url.trim());
                info.add("shopImgList", imgs);
            }
            if (has(body, "openingWeeks")) info.add("openWeeks", strings(body.get("openingWeeks")));
            if (has(body, "openingTimeHours") || has(body, "openingWeeks")) {
                info.addProperty("is24Hours", b(body, "is24Hours"));
                for (String k : new String[]{"openingTimeHours", "openingTimeMinute", "closingTimeHours", "closingTimeMinute"}) {
                    if (has(body, k)) info.addProperty(k, i(body, k));
                }
            }
            if (has(body, "featureServices")) info.add("featureServices", strings(body.get("featureServices")));
            if (has(body, "introduce")) info.addProperty("explain", s(body, "introduce"));
            return o("update", true);
        });

        // ---- details
        srv.get("merchantDetailation/getShopDetail", r -> shopDetail(m, m.shop(r)));
        srv.put("merchantDetailation/updateShopDetail", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json(), info = shop.info;
            checkBusinessNum(shop, body);
            JsonArray weeks = strings(body.get("openingWeeks"));
            if (weeks.size() > 0) {
                info.add("openWeeks", weeks);
                info.addProperty("is24Hours", b(body, "is24Hours"));
                for (String k : new String[]{"openingTimeHours", "openingTimeMinute", "closingTimeHours", "closingTimeMinute"}) {
                    info.addProperty(k, i(body, k));
                }
            }
            JsonArray features = strings(body.get("featureServices"));
            if (features.size() > 0) info.add("featureServices", features);
            if (has(body, "introduce")) info.addProperty("explain", s(body, "introduce"));
            if (has(body, "serviceScope") && !s(body, "serviceScope").isEmpty() && !"0".equals(s(body, "serviceScope"))) {
                info.addProperty("serviceArea", s(body, "serviceScope"));
            }
            return o("update", true);
        });

        // ---- shop info
        srv.get("merchantSetInfo/info", r -> {
            Shop shop = m.shop(r);
            JsonObject info = shop.info;
            JsonObject v = shopDetail(m, shop);
            for (String k : new String[]{"merchantName", "industryId", "detailAddress", "cityName", "countyName", "telephone",
                    "mobilePhone", "provinceName", "address", "weChat"}) {
                v.addProperty(k, s(info, k));
            }
            v.addProperty("accessCount", shop.accessCount);
            v.addProperty("provinceId", "1");
            v.addProperty("cityId", "101");
            v.addProperty("countyId", "10101");
            v.add("phone", a(s(info, "mobilePhone"), s(info, "telephone")));
            v.addProperty("openDay", "周一至周日");
            v.addProperty("closingTime", String.format("%02d:%02d", i(info, "closingTimeHours"), i(info, "closingTimeMinute")));
            return v;
        });

        // ---- home cards
        srv.get("merchantManager/getShopManager", r -> {
            Shop shop = m.shop(r);
            long days = Math.max(0, (shop.serviceExpireAt - now() + DAY - 1) / DAY);
            return o("merchantName", s(shop.info, "merchantName"), "appletStatus", m.appletStatus(shop), "openStatus", m.openStatus(shop),
                    "expireTime", shop.serviceBought ? Model.time(shop.serviceExpireAt) : "", "expireDay", shop.serviceBought ? days : 0);
        });
        srv.get("merchantSetInfo/getBaseInfo", r -> {
            Shop shop = m.shop(r);
            return o("expireTime", shop.serviceBought ? Model.time(shop.serviceExpireAt) : "", "comboName", shop.comboName,
                    "merchantCode", shop.code, "merchantName", s(shop.info, "merchantName"), "businessPhone", s(shop.info, "mobilePhone"),
                    "onlineQRCode", shop.published ? s(shop.info, "onlineQRCode") : "", "telephone", s(shop.info, "telephone"),
                    "ifAccredit", shop.accredit);
        });

        // ---- dictionaries
        srv.get("merchantDetailation/getVariableParameter", r -> {
            JsonObject info = m.shop(r).info;
            return o("serviceArea", Model.dicts(Model.SERVICE_AREAS, a(s(info, "serviceArea"))),
                    "openWeeks", Model.weeks(info.getAsJsonArray("openWeeks")),
                    "featureServices", Model.dicts(Model.FEATURES, info.getAsJsonArray("featureServices")));
        });

        // ---- city coverage
        srv.get("thirdDelivery/checkCityAvailableByCity", r -> {
            Shop shop = m.shop(r);
            JsonObject platform = shop.platforms.get(s(shop.thirdParty, "platformCode"));
            boolean covered = platform != null && Model.contains(platform.getAsJsonArray("coveredCities"), r.q("cityName"));
            return o("ifOpenThirdDelivery", b(shop.thirdParty, "ifUseThirdDelivery"), "ifOpenCityDelivery", covered);
        });
        srv.get("thirdDelivery/checkCityAvailable", r -> {
            Shop shop = m.shop(r);
            JsonObject platform = shop.platforms.get(r.q("platformCode"));
            return o("result", platform != null && Model.contains(platform.getAsJsonArray("coveredCities"), s(shop.info, "cityName")));
        });

        // ---- statistics, menu
        srv.post("component/platformStatistics", r -> {
            Shop shop = m.shop(r);
            JsonObject vo = m.todayStats(shop);
            vo.addProperty("appQRCode", s(shop.info, "appQRCode"));
            int noneSend = 0, appointNoneSend = 0, noneReceived = 0;
            for (JsonObject order : shop.orders) {
                if (i(order, "orderStatus") == 20) noneSend++;
                if (i(order, "orderStatus") == 30 && order.get("shippingAt").getAsLong() == 0 && i(order, "deliveryStatus") < 3) noneReceived++;
            }
            for (JsonObject res : shop.reservations) if (i(res, "appointStatus") == 10) appointNoneSend++;
            return o("merchantPCIndexVO", vo, "orderStatistics", o("orderNoneSendNum", noneSend,
                    "appointOrderNoneSendNum", appointNoneSend, "orderNoneRecievedNum", noneReceived));
        });
        srv.post("component/merchantIndexStatistics", r -> {
            Shop shop = m.shop(r);
            JsonObject v = m.todayStats(shop);
            v.addProperty("iosAPPQRCode", s(shop.info, "appQRCode"));
            v.addProperty("androidAPPQRCode", s(shop.info, "appQRCode"));
            return v;
        });
        srv.post("component/findMerchantMenu", r -> {
            m.shop(r);
            JsonArray groups = new JsonArray();
            for (String[][] group : MENU) {
                JsonArray menus = new JsonArray();
                for (int k = 1; k < group.length; k++) {
                    menus.add(o("componentId", "C" + group[k][0], "menuIcon", m.staticUrl("menu-" + group[k][0]),
                            "menuName", group[k][1], "menuTag", group[k][0], "menuId", group[0][0] + k));
                }
                groups.add(o("tag", group[0][0], "title", group[0][1], "menus", menus));
            }
            return o("data", groups);
        });

        // ---- opening info
        srv.get("merchantSetInfo/queryOpeningSetInfo", r -> Model.copy(m.shop(r).opening));
        srv.get("merchantSetInfo/getOpenSetInfo", r -> {
            Shop shop = m.shop(r);
            JsonObject v = Model.copy(shop.opening);
            for (String k : new String[]{"orderSwitch", "voicePromptSwitch", "orderAutoTakeOrderSwitch", "aorderAutoTakeOrderSwitch"}) {
                v.addProperty(k, b(shop.receive, k));
            }
            v.add("orderWeeksInfo", Model.pickedWeeks(shop.receive.getAsJsonArray("orderWeeks")));
            return v;
        });
        srv.put("merchantSetInfo/updateOpeningSetInfo", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            for (String k : OPENING_KEYS) if (has(body, k)) shop.opening.add(k, body.get(k));
            return o("state", true, "result", true);
        });

        // ---- order receiving and voice
        srv.get("merchantSetInfo/getSetInfo", r -> receiveView(m, m.shop(r)));
        srv.get("merchantSetInfo/getSetList", r -> receiveView(m, m.shop(r)));
        srv.put("merchantSetInfo/updateSetInfo", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            checkBusinessNum(shop, body);
            for (String k : new String[]{"orderSwitch", "is24Hours"}) if (has(body, k)) shop.receive.addProperty(k, b(body, k));
            for (String k : new String[]{"orderStartTimeHours", "orderStartTimeMinute", "orderEndTimeHours", "orderEndTimeMinute"}) {
                if (has(body, k)) shop.receive.addProperty(k, i(body, k));
            }
            if (has(body, "orderWeeks")) shop.receive.add("orderWeeks", strings(body.get("orderWeeks")));
            return o("state", true, "result", true);
        });
        srv.get("merchantSetInfo/getVoiceSetInfo", r -> {
            Shop shop = m.shop(r);
            JsonObject v = Model.copy(shop.voice);
            v.addProperty("merchantCode", shop.code);
            v.addProperty("merchantName", s(shop.info, "merchantName"));
            v.addProperty("voicePromptSwitch", b(shop.receive, "voicePromptSwitch"));
            return v;
        });
        srv.put("merchantSetInfo/updateVoiceSetInfo", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            if (has(body, "voicePromptSwitch")) shop.receive.addProperty("voicePromptSwitch", b(body, "voicePromptSwitch"));
            if (has(body, "is24HoursPrompt")) shop.voice.addProperty("is24HoursPrompt", b(body, "is24HoursPrompt"));
            for (String k : new String[]{"voiceStartTimeHours", "voiceStartTimeMinute", "voiceEndTimeHours", "voiceEndTimeMinute"}) {
                if (has(body, k)) shop.voice.addProperty(k, i(body, k));
            }
            return o("state", true, "result", true);
        });

        // ---- delivery
        srv.put("business/setDeliveryChargeWay", r -> {
            m.shop(r).chargeWay = r.qi("deliveryChargeWay", 1) == 1 ? 1 : 2;
            return true;
        });
        srv.get("business/getDeliveryChargeWay", r -> {
            Shop shop = m.shop(r);
            return a(o("wayCode", 1, "wayName", "按区域固定配送", "selected", shop.chargeWay == 1),
                    o("wayCode", 2, "wayName", "按距离阶梯配送", "selected", shop.chargeWay != 1));
        });
        srv.get("business/getLogisticsDelivery", r -> {
            Shop shop = m.shop(r);
            boolean third = b(shop.thirdParty, "ifUseThirdDelivery");
            JsonObject platform = third ? shop.platforms.get(s(shop.thirdParty, "platformCode")) : null;
            double balance = platform == null ? 0 : Model.d(platform, "balance");
            return o("chargeUrl", m.server.baseUrl() + "auth/page", "balanceTip", balance < 50 ? "余额不足，请及时充值" : "",
                    "platformCode", platform == null ? "" : s(platform, "platformCode"),
                    "platformName", platform == null ? "" : s(platform, "platformName"),
                    "balanceTipRedColor", balance < 50, "balance", balance, "businessDelivery", !third);
        });
        srv.get("dadaDelivery/getShopStatus", r -> m.shop(r).dadaOnline);
        srv.get("business/getDeliveryByRegionFixed", r -> {
            Shop shop = m.shop(r);
            return o("businessNum", shop.code, "deliveryByRegionFixedInfos", shop.regionTiers);
        });
        srv.put("business/setDeliveryByRegionFixed", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            checkBusinessNum(shop, body);
            if (body.has("deliveryByRegionFixedInfos") && body.get("deliveryByRegionFixedInfos").isJsonArray()) {
                shop.regionTiers = body.getAsJsonArray("deliveryByRegionFixedInfos");
            }
            return true;
        });
        srv.get("business/getDeliveryByDistanceStep", r -> {
            Shop shop = m.shop(r);
            JsonObject v = Model.copy(shop.distanceStep);
            v.addProperty("businessNum", shop.code);
            return v;
        });
        srv.put("business/setDeliveryByDistanceStep", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            checkBusinessNum(shop, body);
            for (String k : new String[]{"startDeliveryScope", "startDeliveryFee", "perDeliveryScope", "perDeliveryFee", "startDeliveryPriceInfos"}) {
                if (has(body, k)) shop.distanceStep.add(k, body.get(k));
            }
            return true;
        });
        srv.get("business/getThirdPartyDelivery", r -> {
            Shop shop = m.shop(r);
            JsonArray list = new JsonArray();
            for (JsonObject p : shop.platforms.values()) {
                list.add(o("platformCode", s(p, "platformCode"), "platformName", s(p, "platformName"), "openStatus", i(p, "openStatus"),
                        "storeStatus", i(p, "storeStatus"), "openFailReason", s(p, "openFailReason"),
                        "selected", b(shop.thirdParty, "ifUseThirdDelivery") && s(p, "platformCode").equals(s(shop.thirdParty, "platformCode")),
                        "isBusinessSelf", false));
            }
            return o("ifUseThirdDelivery", b(shop.thirdParty, "ifUseThirdDelivery"), "autoPushSwitch", b(shop.thirdParty, "autoPushSwitch"),
                    "autoPushTime", i(shop.thirdParty, "autoPushTime"), "thirdDeliveryPlatformJsons", list);
        });
        srv.put("business/setThirdPartyDelivery", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            checkBusinessNum(shop, body);
            boolean use = b(body, "ifUsethirdPartyDelivery");
            String code = s(body, "thirdPartyCode");
            if (use) {
                JsonObject platform = shop.platforms.get(code);
                if (platform == null) throw error(400, "配送平台不存在");
                if (i(platform, "openStatus") != 4) throw error(400, "该配送平台尚未开通");
            }
            int minutes = 0;
            try {
                minutes = (int) Double.parseDouble(s(body, "autoPushTime"));
            } catch (RuntimeException ignored) {
                // not given: no delay
            }
            shop.thirdParty = o("ifUseThirdDelivery", use, "platformCode", use ? code : "", "autoPushSwitch", b(body, "autoPushSwitch"),
                    "autoPushTime", minutes);
            shop.merchantDelivery = !use;
            return "true";
        });
        srv.post("dadaDelivery/register", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            String mobile = s(body, "mobile");
            if (mobile == null || mobile.isEmpty()) throw error(400, "请填写手机号");
            if (m.dadaMobiles.contains(mobile)) throw error(400001, "该手机号已注册达达账号");
            m.dadaMobiles.add(mobile);
            JsonObject dada = shop.platforms.get("DADA");
            dada.addProperty("openStatus", 1);
            dada.add("account", body);
            return "true";
        });
        srv.get("thirdDelivery/getBusinessTypeList", r -> {
            m.shop(r);
            String[] names = {"餐饮", "饮品", "鲜花", "蛋糕", "生鲜", "超市", "其他"};
            JsonArray list = new JsonArray();
            for (int k = 0; k < names.length; k++) list.add(o("businessId", (long) (k + 1), "businessName", names[k]));
            return list;
        });
        srv.post("dadaDelivery/binding", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            if (s(body, "shopId") == null || s(body, "shopId").isEmpty()) throw error(400, "请填写达达门店编号");
            JsonObject dada = shop.platforms.get("DADA");
            dada.addProperty("openStatus", 1);
            dada.add("binding", body);
            return "true";
        });
        srv.post("_test/dada/{merchantCode}/approve", r -> {
            Shop shop = AccountApi.shopOf(m, r.p("merchantCode"));
            shop.platforms.get("DADA").addProperty("openStatus", 4);
            shop.platforms.get("DADA").addProperty("storeStatus", 1);
            return true;
        });
    }
}
