// Replacement backend for the app's API (stand-in for the real server): mini app, goods marketing, scenic, quick pay
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.MerchantServer.ApiError;
import server.MerchantServer.Raw;
import server.Model.Shop;

import static server.Model.a;
import static server.Model.b;
import static server.Model.copy;
import static server.Model.error;
import static server.Model.findBy;
import static server.Model.has;
import static server.Model.i;
import static server.Model.now;
import static server.Model.o;
import static server.Model.s;

/**
 * Registers HTTP handlers on a MerchantServer that read and change per-shop state held in Model's
 * Shop objects: templates and their component show flags, banners, image-text blocks, shop
 * windows, recommendation activities, limited-time promotions, scenic settings and quick-pay
 * records. Every handler except auth/page and the _test quickpay route resolves the shop through
 * m.shop(r); the _test route looks it up by the merchant code in the path instead. Shop.bindings
 * maps a component instanceId to the id of the banner, image-text, window or activity bound to it,
 * and the view helpers search that map backwards when no instanceId is given. A promotion's status
 * is worked out from its date and times against now(), so its stored status matters only while its
 * time window has not yet ended.
 */
final class MiniApi {

    private MiniApi() {
    }

    // ------------------------------------------------------------ views shared with Model.componentData

    static JsonObject activityView(Model m, Shop shop, JsonObject act, String instanceId) {
        if (instanceId == null) {
            for (Map.Entry<String, String> e : shop.bindings.entrySet()) if (e.getValue().equals(s(act, "activityId"))) instanceId = e.getKey();
        }
        return o("activityId", s(act, "activityId"), "instanceId", instanceId, "activityName", s(act, "activityName"),
                "recommendGoodVoList", m.goodsList(shop, act.getAsJsonArray("goods")));
    }

    static JsonObject windowView(Model m, Shop shop, JsonObject w, String instanceId) {
        if (instanceId == null) {
            for (Map.Entry<String, String> e : shop.bindings.entrySet()) if (e.getValue().equals(s(w, "windowId"))) instanceId = e.getKey();
        }
        return o("windowId", s(w, "windowId"), "windowName", s(w, "windowName"), "type", i(w, "type"), "instanceId", instanceId,
                "windowGoodVoList", m.goodsList(shop, w.getAsJsonArray("goods")), "imageTextTitle", s(w, "windowName"));
    }

    static JsonObject bannerPage(JsonObject banner) {
        JsonArray data = banner == null ? new JsonArray() : a(banner);
        return o("totalPage", "1", "pageSize", "10", "pageNo", "1", "totalCount", String.valueOf(data.size()), "countData", null, "data", data);
    }

    static long at(String date, String hm) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + hm).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** 1 open (running now), 2 closed, 4 waiting, 5 ended. */
    static int promotionStatus(JsonObject p) {
        long begin = at(s(p, "date"), s(p, "beginTime")), end = at(s(p, "date"), s(p, "endTime"));
        if (end <= now()) return 5;
        if (i(p, "status") == 2) return 2;
        return begin <= now() ? 1 : 4;
    }

    static JsonObject promotionView(Model m, Shop shop, JsonObject p) {
        JsonObject g = findBy(shop.goods, "goodsId", s(p, "goodsId"));
        return o("activityId", s(p, "activityId"), "goodsId", s(p, "goodsId"), "goodsName", g == null ? "" : s(g, "goodsName"),
                "imgUrl", g == null ? "" : s(g, "goodsImg"), "date", s(p, "date"), "beginTime", s(p, "beginTime"),
                "endTime", s(p, "endTime"), "currentPrice", s(p, "currentPrice"), "showPrice", s(p, "showPrice"),
                "showPriceUnit", s(p, "showPriceUnit"), "skuId", s(p, "skuId"), "skuName", s(p, "skuName"),
                "upperLimit", i(p, "upperLimit"), "remain", i(p, "remain"), "status", promotionStatus(p),
                "salesState", g == null ? 1 : i(g, "salesState"), "salesPrice", s(p, "currentPrice"));
    }

    /** "1" overlaps another activity of the same goods, "2" 7 activities that day, null = fine. */
    static String promotionConflict(Shop shop, JsonObject p, String selfId) {
        int sameDay = 0;
        long begin = at(s(p, "date"), s(p, "beginTime")), end = at(s(p, "date"), s(p, "endTime"));
        for (JsonObject other : shop.promotions) {
            if (s(other, "activityId").equals(selfId) || !s(other, "date").equals(s(p, "date"))) continue;
            sameDay++;
            long ob = at(s(other, "date"), s(other, "beginTime")), oe = at(s(other, "date"), s(other, "endTime"));
            if (s(other, "goodsId").equals(s(p, "goodsId")) && begin < oe && ob < end) return "1";
        }
        return sameDay >= 7 ? "2" : null;
    }

    static void copyPromotion(JsonObject from, JsonObject to) {
        for (String k : new String[]{"activityName", "date", "beginTime", "endTime", "skuId", "skuName", "goodsId", "currentPrice",
                "promotionShowPrice", "showPrice", "showPriceUnit"}) {
            if (has(from, k)) to.addProperty(k, s(from, k));
        }
        // the app sends the promotion price in cents; it is kept (and listed) in yuan
        for (String k : new String[]{"currentPrice", "promotionShowPrice"}) {
            if (has(from, k)) to.addProperty(k, Model.money(Double.parseDouble(s(from, k)) / 100));
        }
        if (has(from, "upperLimit")) to.addProperty("upperLimit", i(from, "upperLimit"));
        if (has(from, "remain")) to.addProperty("remain", i(from, "remain"));
    }

    static JsonObject template(Shop shop, String id) throws ApiError {
        JsonObject t = findBy(shop.templates, "templateId", id);
        if (t == null) throw error(400, "模板不存在");
        return t;
    }

    static void register(MerchantServer srv, Model m) {
        // ---- templates and components
        srv.post("component/findTemplatesByMerchant", r -> {
            Shop shop = m.shop(r);
            JsonArray list = new JsonArray();
            for (JsonObject t : shop.templates) list.add(m.templateView(shop, t, false, false));
            for (JsonObject sys : m.systemTemplates) {
                JsonObject t = copy(sys);
                JsonArray comps = new JsonArray();
                for (JsonElement e : sys.getAsJsonArray("componentsInTemplate")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject x = m.instance(s(c, "componentTag"), i(c, "compPosition"), i(c, "compPositionHoriz"));
                    x.remove("instanceId");
                    comps.add(x);
                }
                t.add("componentsInTemplate", comps);
                t.add("extraComponents", new JsonArray());
                list.add(t);
            }
            return list;
        });
        srv.post("component/findMerchantUsingTemplate", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            return m.templateView(shop, m.usingTemplate(shop), !body.has("needDetail") || b(body, "needDetail"),
                    !body.has("needExtra") || b(body, "needExtra"));
        });
        srv.post("component/findMerchantDefaultTemplate", r -> {
            Shop shop = m.shop(r);
            return m.templateView(shop, m.defaultTemplateCopy(shop), true, true);
        });
        srv.post("component/findMerchantTemplateByTemplateId", r -> {
            Shop shop = m.shop(r);
            String id = s(r.json(), "templateId");
            JsonObject t = findBy(shop.templates, "templateId", id);
            if (t == null && findBy(m.systemTemplates, "templateId", id) != null) {
                t = m.defaultTemplateCopy(shop);
                t.addProperty("templateId", id);
            }
            if (t == null) throw error(400, "模板不存在");
            return m.templateView(shop, t, true, true);
        });
        srv.post("component/setComponentShowStatus", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            JsonObject t = has(body, "templateId") && findBy(shop.templates, "templateId", s(body, "templateId")) != null
                    ? template(shop, s(body, "templateId")) : m.usingTemplate(shop);
            boolean found = false;
            for (JsonElement e : t.getAsJsonArray("componentsInTemplate")) {
                JsonObject c = e.getAsJsonObject();
                if (s(body, "instanceId") != null && s(body, "instanceId").equals(s(c, "instanceId"))) {
                    c.addProperty("compShow", s(body, "isShow"));
                    found = true;
                }
            }
            return o("code", found ? 200 : 400, "message", found ? "设置成功" : "组件不存在", "data", found,
                    "timestampDate", Model.time(now()), "timestamp", now(), "detail", null);
        });
        srv.get("componentAuthorizedUrl", r -> {
            m.shop(r);
            return o("authUrl", r.origin() + MerchantServer.API_PREFIX + "auth/page", "environment", "local", "environmentDescribe", "本地");
        });
        srv.post("component/editComponentBindData", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            String instanceId = s(body, "instanceId"), dataId = s(body, "dataId");
            if (instanceId != null && !instanceId.isEmpty() && dataId != null) shop.bindings.put(instanceId, dataId);
            return "true";
        });
        srv.post("component/updateTemplateUsing", r -> {
            Shop shop = m.shop(r);
            JsonObject t = template(shop, s(r.json(), "templateId"));
            for (JsonObject other : shop.templates) other.addProperty("templateUsing", other == t ? 1 : 0);
            return o("state", true, "message", "设置成功");
        });
        srv.post("component/updateTemplate", r -> {
            Shop shop = m.shop(r);
            m.saveTemplate(shop, r.json());
            return o("state", true, "message", "保存成功");
        });
        srv.post("component/saveAndPublish", r -> {
            Shop shop = m.shop(r);
            if (!m.serviceActive(shop)) throw error(400008005, "小程序服务未开通或已过期");
            if (!shop.accredit) throw error(400008000, "小程序尚未授权");
            JsonObject body = r.json();
            if (body.has("componentsInTemplate") && body.get("componentsInTemplate").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("componentsInTemplate")) {
                    JsonObject cat = m.component(s(e.getAsJsonObject(), "componentTag"));
                    if (cat != null && s(cat, "comboId") != null && !s(cat, "comboId").isEmpty()) throw error(101, "组件“" + s(cat, "componentName") + "”尚未购买");
                }
            }
            JsonObject t = m.saveTemplate(shop, body);
            for (JsonObject other : shop.templates) other.addProperty("templateUsing", other == t ? 1 : 0);
            shop.published = true;
            shop.quickPay.addProperty("hasPublished", true);
            return o("state", true, "message", "发布成功");
        });

        // ---- banner, image-text, shop windows
        srv.get("slideShow/getSlideShowByMerchantCode", r -> {
            Shop shop = m.shop(r);
            return bannerPage(findBy(shop.banners, "instanceId", r.q("instanceId")));
        });
        srv.post("slideShow/editSlideShow", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            JsonObject banner = findBy(shop.banners, "slideShowId", s(body, "slideShowId"));
            if (banner == null) banner = findBy(shop.banners, "instanceId", s(body, "instanceId"));
            if (banner == null) {
                banner = o("slideShowId", "B" + m.nextId());
                shop.banners.add(banner);
            }
            banner.addProperty("instanceId", s(body, "instanceId"));
            banner.addProperty("merchantCode", shop.code);
            banner.addProperty("merchantName", s(shop.info, "merchantName"));
            banner.addProperty("slideShowName", s(body, "slideShowName") == null ? "横幅" : s(body, "slideShowName"));
            banner.add("images", body.has("images") && body.get("images").isJsonArray() ? body.get("images") : new JsonArray());
            if (s(body, "instanceId") != null) shop.bindings.put(s(body, "instanceId"), s(banner, "slideShowId"));
            return o("code", 200, "message", "保存成功", "data", true);
        });
        srv.post("imageText/saveImageTextInfo", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            JsonObject it = findBy(shop.imageTexts, "imageTextId", s(body, "imageTextId"));
            if (it == null) it = findBy(shop.imageTexts, "instanceId", s(body, "instanceId"));
            if (it == null) {
                it = o("imageTextId", "IT" + m.nextId(), "createTime", Model.time(now()));
                shop.imageTexts.add(it);
            }
            for (String k : new String[]{"imageTextTitle", "instanceId", "imageTitleShow", "images"}) if (has(body, k)) it.add(k, body.get(k));
            it.addProperty("merchantCode", shop.code);
            it.addProperty("merchantName", s(shop.info, "merchantName"));
            it.addProperty("updateTime", Model.time(now()));
            if (s(it, "instanceId") != null) shop.bindings.put(s(it, "instanceId"), s(it, "imageTextId"));
            return "{\"result\":true}";
        });
        srv.post("imageText/deleteImageTextInfoByInstanceId", r -> {
            Shop shop = m.shop(r);
            JsonObject it = findBy(shop.imageTexts, "instanceId", r.q("instanceId"));
            if (it != null) shop.imageTexts.remove(it);
            shop.bindings.remove(r.q("instanceId"));
            return "{\"result\":" + (it != null) + "}";
        });
        srv.get("imageText/getImageTextInfoByInstanceId", r -> {
            Shop shop = m.shop(r);
            JsonObject it = findBy(shop.imageTexts, "instanceId", r.q("instanceId"));
            return it == null ? new JsonObject() : it;
        });
        srv.get("window/goods/{saleType}", r -> {
            Shop shop = m.shop(r);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : m.goodsByCategory(shop, Integer.parseInt(r.p("saleType"))).entrySet()) {
                list.add(o("categoryName", e.getKey(), "windowGoodVoList", e.getValue()));
            }
            return list;
        });
        srv.get("window/goods/getlistWindowByWindowIdsForBDown", r -> {
            Shop shop = m.shop(r);
            String ids = r.q("windowIds");
            JsonObject w = ids == null ? null : findBy(shop.windows, "windowId", ids.split(",")[0].trim());
            if (w == null) throw error(400, "橱窗不存在");
            return windowView(m, shop, w, null);
        });
        srv.post("window/saveWindowGoods", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            JsonObject w = o("windowId", "W" + m.nextId(), "merchantCode", shop.code,
                    "windowName", s(body, "windowName") == null ? "橱窗" : s(body, "windowName"),
                    "type", i(body, "type") == 0 ? 1 : i(body, "type"), "state", 1,
                    "goods", body.has("goods") && body.get("goods").isJsonArray() ? body.get("goods") : new JsonArray());
            shop.windows.add(w);
            return o("windowId", s(w, "windowId"), "windowGoodVoList", m.goodsList(shop, w.getAsJsonArray("goods")));
        });

        // ---- manager recommendation
        srv.get("recommend/managerRecommendList", r -> {
            Shop shop = m.shop(r);
            JsonArray list = new JsonArray();
            for (JsonObject act : shop.recommends) list.add(activityView(m, shop, act, null));
            return list;
        });
        srv.post("recommend/saveRecommendGoods", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            if (s(body, "activityName") == null || s(body, "activityName").trim().isEmpty()) throw error(400, "请填写活动名称");
            JsonObject act = findBy(shop.recommends, "activityId", s(body, "activityId"));
            if (act == null) {
                act = o("activityId", "A" + m.nextId(), "merchantCode", shop.code);
                shop.recommends.add(act);
            }
            act.addProperty("activityName", s(body, "activityName"));
            act.addProperty("state", i(body, "state") == 0 ? 1 : i(body, "state"));
            act.add("goods", body.has("goods") && body.get("goods").isJsonArray() ? body.get("goods") : new JsonArray());
            return "true";
        });
        srv.get("recommend/goods/{saleType}", r -> {
            Shop shop = m.shop(r);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : m.goodsByCategory(shop, Integer.parseInt(r.p("saleType"))).entrySet()) {
                list.add(o("categoryName", e.getKey(), "recommendGoodVoList", e.getValue()));
            }
            return list;
        });
        srv.get("recommend/managerRecommendGoods/{activityId}", r -> {
            Shop shop = m.shop(r);
            JsonObject act = findBy(shop.recommends, "activityId", r.p("activityId"));
            if (act == null) throw error(400, "活动不存在");
            return activityView(m, shop, act, null);
        });
        srv.delete("recommend/{activityId}", r -> {
            Shop shop = m.shop(r);
            JsonObject act = findBy(shop.recommends, "activityId", r.p("activityId"));
            if (act != null) shop.recommends.remove(act);
            shop.bindings.values().removeIf(v -> v.equals(r.p("activityId")));
            return o("result", act != null);
        });

        // ---- limited-time promotions
        srv.get("limitedActivityToday/listGoods", r -> {
            Shop shop = m.shop(r);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : m.goodsByCategory(shop, 1).entrySet()) list.add(o(e.getKey(), e.getValue()));
            return list;
        });
        srv.get("limitedActivityToday/queryTime", r -> {
            m.shop(r);
            return o("beginTime", "00:00", "endTime", "23:59", "serverTime", Model.time(now()));
        });
        srv.post("limitedActivityToday/create", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            if (s(body, "goodsId") == null || s(body, "date") == null || s(body, "beginTime") == null || s(body, "endTime") == null) {
                throw error(400, "请完善活动信息");
            }
            if (at(s(body, "date"), s(body, "endTime")) <= at(s(body, "date"), s(body, "beginTime"))) throw error(400, "结束时间需晚于开始时间");
            String conflict = promotionConflict(shop, body, "");
            if (conflict != null) return conflict;
            JsonObject p = o("activityId", "P" + m.nextId(), "merchantCode", shop.code, "status", 4);
            copyPromotion(body, p);
            shop.promotions.add(p);
            return s(p, "activityId");
        });
        srv.post("limitedActivityToday/update", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            JsonObject p = findBy(shop.promotions, "activityId", s(body, "activityId"));
            if (p == null) throw error(400, "活动不存在");
            JsonObject merged = copy(p);
            copyPromotion(body, merged);
            if (promotionStatus(p) == 1 || promotionStatus(p) == 5 || promotionConflict(shop, merged, s(p, "activityId")) != null) {
                return o("status", false);
            }
            copyPromotion(body, p);
            return o("status", true);
        });
        srv.put("limitedActivityToday/updateStatus/{activityId}/{status}", r -> {
            Shop shop = m.shop(r);
            JsonObject p = findBy(shop.promotions, "activityId", r.p("activityId"));
            int status = Integer.parseInt(r.p("status"));
            if (p == null || promotionStatus(p) == 5 || (status != 1 && status != 2)) return o("result", false);
            p.addProperty("status", status);
            return o("result", true);
        });
        srv.get("limitedActivityToday/listActivity", r -> {
            Shop shop = m.shop(r);
            Map<String, JsonArray> byDate = new TreeMap<>();
            if (r.qi("pageNo", 1) <= 1) {
                for (JsonObject p : shop.promotions) byDate.computeIfAbsent(s(p, "date"), k -> new JsonArray()).add(promotionView(m, shop, p));
            }
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) result.add(e.getKey(), e.getValue());
            return result;
        });
        srv.get("limitedActivityToday/iseditable/{activityId}", r -> {
            Shop shop = m.shop(r);
            JsonObject p = findBy(shop.promotions, "activityId", r.p("activityId"));
            boolean editable = p != null && promotionStatus(p) != 1 && promotionStatus(p) != 5;
            return o("editable", editable, "result", editable);
        });
        srv.get("limitedActivityToday/goods/{goodsId}", r -> {
            Shop shop = m.shop(r);
            JsonObject g = findBy(shop.goods, "goodsId", r.p("goodsId"));
            if (g == null) throw error(400, "商品不存在");
            JsonArray skus = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                skus.add(o("skuId", s(sku, "skuId"), "skuName", s(sku, "skuName"), "price", Model.money(Model.d(sku, "price")),
                        "stock", Model.d(sku, "stock"), "showPrice", s(sku, "showPrice"), "showPriceUnit", s(sku, "showPriceUnit")));
            }
            JsonObject first = g.getAsJsonArray("skus").get(0).getAsJsonObject();
            JsonObject p = findBy(shop.promotions, "activityId", r.q("activityId"));
            JsonObject sku = p == null ? first : findBy(toList(g.getAsJsonArray("skus")), "skuId", s(p, "skuId"));
            if (sku == null) sku = first;
            return o("goodsId", s(g, "goodsId"), "goodsName", s(g, "goodsName"), "goodsImg", s(g, "goodsImg"),
                    "showPrice", s(sku, "showPrice"), "showPriceUnit", s(sku, "showPriceUnit"), "skuId", s(sku, "skuId"),
                    "skuName", s(sku, "skuName"), "activitySellPrice", p == null ? "" : s(p, "currentPrice"),
                    "activitySellPriceStr", p == null ? "" : s(p, "currentPrice"),
                    "activityStock", p == null ? null : Model.d(p, "remain"), "skuList", skus);
        });
        srv.delete("limitedActivityToday/{activityId}", r -> {
            Shop shop = m.shop(r);
            JsonObject p = findBy(shop.promotions, "activityId", r.p("activityId"));
            if (p != null) shop.promotions.remove(p);
            return o("state", p != null, "result", p != null);
        });

        // ---- scenic spot
        srv.get("goHorse/getScenicSpotInfoByMerchantCode", r -> copy(m.shop(r).scenicSpot));
        srv.get("goHorse/getScenicListConfig", r -> copy(m.shop(r).scenicConfig));
        srv.post("goHorse/saveSceneListConfig", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            shop.scenicConfig.addProperty("sceneSortEnable", b(body, "sceneSortEnable"));
            shop.scenicConfig.addProperty("sceneCityFilterEnable", b(body, "sceneCityFilterEnable"));
            shop.scenicConfig.addProperty("updateTime", Model.time(now()));
            return true;
        });
        srv.post("goHorse/getDetails", r -> copy(m.shop(r).spotStart));
        srv.post("goHorse/saveDetails", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            if (has(body, "enabled")) shop.spotStart.addProperty("enabled", b(body, "enabled"));
            if (body.has("styles") && body.get("styles").isJsonArray() && body.getAsJsonArray("styles").size() == 3) {
                shop.spotStart.add("styles", body.get("styles"));
            }
            shop.spotStart.addProperty("operatorId", shop.owner.id);
            shop.spotStart.addProperty("updateTime", now());
            return o("code", 200, "data", true, "timestampDate", now(), "detail", null, "message", "保存成功", "timestamp", now());
        });

        // ---- quick pay
        srv.get("WXRapidPay/getOrderList", r -> {
            Shop shop = m.shop(r);
            int pageNo = Math.max(1, r.qi("pageNo", 1)), pageSize = Math.max(1, r.qi("pageSize", 10));
            List<JsonObject> all = shop.quickPayRecords;
            int from = Math.min(all.size(), (pageNo - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
            return o("data", Model.list(all.subList(from, to)), "pageNo", pageNo, "totalCount", all.size(),
                    "totalPage", (all.size() + pageSize - 1) / pageSize, "pageSize", pageSize);
        });
        srv.post("_test/quickpay/{merchantCode}", r -> {
            Shop shop = AccountApi.shopOf(m, r.p("merchantCode"));
            JsonObject body = r.json();
            JsonObject rec = o("name", s(body, "name") == null ? "顾客" : s(body, "name"), "finishTime", Model.time(now()),
                    "orderNo", "QP" + m.nextId(), "status", "支付成功", "amount", s(body, "amount") == null ? "10.00" : s(body, "amount"));
            shop.quickPayRecords.add(0, rec);
            return rec;
        });
        srv.get("WXRapidPay/getRapidPayByMerchantCode", r -> {
            Shop shop = m.shop(r);
            JsonObject data = copy(shop.quickPay);
            data.addProperty("serviceStatus", m.serviceActive(shop) ? 1 : m.appletStatus(shop) == 3 ? 2 : 3);
            return o("data", data, "code", 200, "message", "成功");
        });
        srv.get("WXRapidPay/getRapidPayOpenStatus", r -> {
            Shop shop = m.shop(r);
            return o("data", shop.quickPayOpen, "code", "200", "detail", "", "message", "成功",
                    "timestamp", String.valueOf(now()), "timestampDate", Model.time(now()));
        });

        // ---- mini-app authorization page (opened in the app's WebView)
        srv.get("auth/page", r -> new Raw("text/html; charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>小程序授权</title></head><body><h3>小程序授权</h3><button id=\"ok\" onclick=\"auth()\">确认授权</button>"
                + "<script>function auth(){var u={};try{u=JSON.parse(window.sbinter.getUserInfo()||'{}');}catch(e){}"
                + "var x=new XMLHttpRequest();x.open('POST','auth/confirm',true);x.setRequestHeader('token',u.tokenId||'');"
                + "x.onload=function(){try{window.sbinter.closeWebView();}catch(e){}};x.send();}</script></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
        srv.post("auth/confirm", r -> {
            m.shop(r).accredit = true;
            return true;
        });
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }
}
