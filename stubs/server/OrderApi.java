// Replacement backend for the app's API (stand-in for the real server): orders, reservations, printing
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.MerchantServer.ApiError;
import server.Model.Shop;

import static server.Model.a;
import static server.Model.b;
import static server.Model.d;
import static server.Model.error;
import static server.Model.findBy;
import static server.Model.has;
import static server.Model.i;
import static server.Model.list;
import static server.Model.money;
import static server.Model.now;
import static server.Model.o;
import static server.Model.s;

final class OrderApi {

    static final String[] TICKET_NAMES = {"", "商户联", "顾客联", "后厨联"};
    static final double DELIVERY_FEE = 5.0;

    private OrderApi() {
    }

    /** The PrinterResponse envelope. */
    static JsonObject pr(int code, Object data, String message) {
        return o("code", code, "data", data, "message", message, "detail", null, "timestamp", now(), "timestampDate", Model.time(now()));
    }

    /** One page in OrderListResponse shape. */
    static JsonObject page(List<JsonObject> all, int pageNo, int pageSize) {
        pageNo = Math.max(1, pageNo);
        pageSize = Math.max(1, pageSize);
        int from = Math.min(all.size(), (pageNo - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : all.subList(from, to)) {
            JsonObject copy = Model.copy(item);
            copy.addProperty("serverCurrentAt", now());
            items.add(copy);
        }
        return o("totalCount", all.size(), "pageNo", pageNo, "pageSize", pageSize,
                "totalPage", (all.size() + pageSize - 1) / pageSize, "data", list(items));
    }

    static boolean phoneMatches(JsonObject item, String phone) {
        if (phone == null || phone.isEmpty()) return true;
        JsonObject addr = item.getAsJsonObject("userAddressInfo");
        String user = s(addr, "userPhone"), reserved = s(item, "reservedPhone");
        return (user != null && user.contains(phone)) || (reserved != null && reserved.contains(phone));
    }

    static JsonObject order(Shop shop, String id) throws ApiError {
        JsonObject order = findBy(shop.orders, "id", id);
        if (order == null) throw error(400, "订单不存在");
        return order;
    }

    /** The delivery actions name an order by its number (orderId); its id is taken as well. */
    static JsonObject orderByNumber(Shop shop, String number) throws ApiError {
        JsonObject order = findBy(shop.orders, "orderId", number);
        return order != null ? order : order(shop, number);
    }

    static void register(MerchantServer srv, Model m) {
        // ---- orders
        srv.get("order/list", r -> {
            Shop shop = m.shop(r);
            String status = r.q("orderStatus"), phone = r.q("mobile");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject order : shop.orders) {
                int st = i(order, "orderStatus");
                boolean statusOk = status == null || status.isEmpty() ? st != 10 : String.valueOf(st).equals(status);
                if (statusOk && phoneMatches(order, phone)) all.add(order);
            }
            return page(all, r.qi("pageNo", 1), r.qi("pageSize", 10));
        });
        srv.get("order/queryOrderAutoSwich", r -> o("state", b(m.shop(r).receive, "orderAutoTakeOrderSwitch")));
        srv.put("order/autoTakeOrder/{on}", r -> {
            Shop shop = m.shop(r);
            boolean on = Boolean.parseBoolean(r.p("on"));
            if (on && !b(shop.receive, "orderSwitch")) return o("state", false); // no auto-take while orders are stopped
            shop.receive.addProperty("orderAutoTakeOrderSwitch", on);
            if (on) for (JsonObject order : shop.orders) m.takeOrder(shop, order);
            return o("state", true);
        });
        srv.put("order/takeOrder/{id}", r -> {
            Shop shop = m.shop(r);
            return o("state", m.takeOrder(shop, order(shop, r.p("id").trim())));
        });
        srv.put("order/completeOrder/{id}", r -> {
            Shop shop = m.shop(r);
            JsonObject order = order(shop, r.p("id"));
            boolean ok = i(order, "orderStatus") == 30 && (i(order, "shippingMode") == 2 || b(order, "ifUseMerchantDelivery")
                    || (!b(order, "ifThirdDelivery") && !b(order, "ifUsethirdPartyDelivery")));
            if (ok) complete(order);
            return o("state", ok);
        });
        srv.put("order/cancelOrder/{id}", r -> {
            Shop shop = m.shop(r);
            JsonObject order = order(shop, r.p("id"));
            if (i(order, "orderStatus") != 20) return o("state", false);
            order.addProperty("orderStatus", 70);
            order.addProperty("orderStatusDec", Model.orderStatusDec(70));
            order.addProperty("cancelStatus", 70);
            order.addProperty("cancelStatusDec", "商家已拒单");
            return o("state", true);
        });
        srv.post("order/submitThirdDelivery/{orderId}", r -> {
            Shop shop = m.shop(r);
            JsonObject order = orderByNumber(shop, r.p("orderId"));
            if (i(order, "orderStatus") != 30 || !b(order, "ifThirdDelivery") || b(order, "ifUseMerchantDelivery")) {
                throw error(400, "该订单不能发起第三方配送");
            }
            if (i(order, "deliveryStatus") != 0 && i(order, "deliveryStatus") != 5) throw error(400, "该订单已发起配送");
            JsonObject platform = shop.platforms.get(s(order, "platformCode"));
            if (platform == null || i(platform, "openStatus") != 4) throw error(400, "配送平台未开通");
            if ("DADA".equals(s(platform, "platformCode")) && !shop.dadaOnline) throw error(400, "达达门店已下线，请先前往设置");
            if (d(platform, "balance") < DELIVERY_FEE) throw error(400, "配送平台余额不足，请充值");
            platform.addProperty("balance", d(platform, "balance") - DELIVERY_FEE);
            order.addProperty("deliveryStatus", 1);
            order.addProperty("ifUsethirdPartyDelivery", true);
            order.addProperty("platformName", s(platform, "platformName"));
            order.addProperty("statusMsg", "等待骑手接单");
            order.addProperty("waitTransporterTakeOrderTip", "已通知" + s(platform, "platformName") + "，等待骑手接单");
            order.addProperty("deliveryFailReason", "");
            return "true";
        });
        srv.post("order/submitBusinessDelivery/{orderId}", r -> {
            Shop shop = m.shop(r);
            JsonObject order = orderByNumber(shop, r.p("orderId"));
            if (i(order, "orderStatus") != 30) throw error(400, "该订单不能配送");
            order.addProperty("ifUseMerchantDelivery", true);
            order.addProperty("shippingAt", now());
            order.addProperty("statusMsg", "商家配送中");
            return "true";
        });

        // ---- reservations
        srv.get("noGoodsAppointment/orderList", r -> {
            Shop shop = m.shop(r);
            String status = r.q("status"), phone = r.q("userPhone");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject res : shop.reservations) {
                boolean statusOk = status == null || status.isEmpty() || String.valueOf(i(res, "appointStatus")).equals(status);
                if (statusOk && phoneMatches(res, phone)) all.add(res);
            }
            return page(all, r.qi("pageNo", 1), r.qi("pageSize", 10));
        });
        srv.get("noGoodsAppointment/queryOrderAutoSwich", r -> o("state", b(m.shop(r).receive, "aorderAutoTakeOrderSwitch")));
        srv.put("noGoodsAppointment/autoTakeOrder/{on}", r -> {
            Shop shop = m.shop(r);
            boolean on = Boolean.parseBoolean(r.p("on"));
            shop.receive.addProperty("aorderAutoTakeOrderSwitch", on);
            if (on) for (JsonObject res : shop.reservations) if (i(res, "appointStatus") == 10) Model.updateReservation(res, 2);
            return o("state", true);
        });
        srv.get("noGoodsAppointment/updateOrder/{id}/{type}", r -> {
            Shop shop = m.shop(r);
            JsonObject res = findBy(shop.reservations, "id", r.p("id"));
            if (res == null) throw error(400, "预约单不存在");
            return o("state", Model.updateReservation(res, Integer.parseInt(r.p("type"))));
        });

        // ---- printing
        srv.post("printer/merchantHasPrinterComponentByMerchantCode", r -> {
            m.shop(r);
            return pr(200, true, "成功");
        });
        srv.get("printer/getPrinterTicketTypeList", r -> {
            m.shop(r);
            return pr(200, a(o("code", 1, "name", TICKET_NAMES[1]), o("code", 2, "name", TICKET_NAMES[2]), o("code", 3, "name", TICKET_NAMES[3])), "成功");
        });
        srv.post("printer/savePrinterManager", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            String uuid = s(body, "uuid");
            JsonObject same = findBy(shop.printers, "deviceAddress", s(body, "deviceAddress"));
            if (same != null && !s(same, "uuid").equals(uuid)) return pr(400, false, "该打印机已添加");
            JsonObject printer = uuid == null || uuid.isEmpty() ? null : findBy(shop.printers, "uuid", uuid);
            if (printer == null) {
                printer = new JsonObject();
                printer.addProperty("uuid", "PR" + m.nextId());
                shop.printers.add(printer);
            }
            for (String k : new String[]{"printerSort", "deviceName", "deviceAddress", "printerName", "printCount", "printerWide", "ticketUnit"}) {
                if (has(body, k)) printer.add(k, body.get(k));
            }
            if (i(printer, "printCount") < 1) printer.addProperty("printCount", 1);
            printer.addProperty("merchantCode", shop.code);
            printer.addProperty("merchantName", s(shop.info, "merchantName"));
            return pr(200, true, "保存成功");
        });
        srv.post("printer/list", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            int pageNo = Math.max(1, i(body, "pageNo")), pageSize = i(body, "pageSize") > 0 ? i(body, "pageSize") : 30;
            JsonObject p = page(shop.printers, pageNo, pageSize);
            int totalPage = i(p, "totalPage");
            p.addProperty("nextPage", Math.min(pageNo + 1, Math.max(1, totalPage)));
            p.addProperty("prePage", Math.max(1, pageNo - 1));
            p.addProperty("hasNext", pageNo < totalPage);
            p.addProperty("hasPre", pageNo > 1);
            for (JsonElement e : p.getAsJsonArray("data")) e.getAsJsonObject().remove("serverCurrentAt");
            return pr(200, p, "成功");
        });
        srv.post("printer/deletePrinter", r -> {
            Shop shop = m.shop(r);
            JsonObject printer = findBy(shop.printers, "uuid", s(r.json(), "uuid"));
            if (printer == null) return pr(400, false, "打印机不存在");
            shop.printers.remove(printer);
            return pr(200, true, "删除成功");
        });
        srv.post("printer/formatReceiptPrintTemplateData", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            JsonObject printer = findBy(shop.printers, "uuid", s(body, "printerId"));
            List<Integer> types = new ArrayList<>();
            if (body.has("types") && body.get("types").isJsonArray()) for (JsonElement e : body.getAsJsonArray("types")) types.add(e.getAsInt());
            if (types.isEmpty() && printer != null && printer.has("ticketUnit") && printer.get("ticketUnit").isJsonArray()) {
                for (JsonElement e : printer.getAsJsonArray("ticketUnit")) types.add(i(e.getAsJsonObject(), "ticketCode"));
            }
            if (types.isEmpty()) types.add(1);
            String id = s(body, "id");
            JsonObject order = id == null || id.isEmpty() ? null : order(shop, id);
            JsonArray receipts = new JsonArray();
            for (int type : types) receipts.add(receipt(shop, order, type));
            int copies = printer == null ? 1 : Math.max(1, i(printer, "printCount"));
            return pr(200, o("printCount", copies, "data", receipts), "成功");
        });
        srv.post("printer/printOrderInfo", r -> {
            Shop shop = m.shop(r);
            JsonObject body = r.json();
            JsonObject order = order(shop, s(body, "id"));
            int copies = i(body, "customerReceiptCopies") + i(body, "merchantReceiptCopies") + i(body, "backKitchenReceiptCopies");
            order.addProperty("printerStatus", copies > 0 ? 2 : 3);
            JsonObject log = Model.copy(body);
            log.addProperty("at", Model.time(now()));
            shop.printLogs.add(log);
            return pr(200, true, "成功");
        });

        // ---- test hooks: customer actions and delivery progress
        srv.post("_test/order/{merchantCode}", r -> {
            Shop shop = AccountApi.shopOf(m, r.p("merchantCode"));
            JsonObject body = r.json();
            int mode = has(body, "shippingMode") ? i(body, "shippingMode") : 1;
            List<JsonObject> products = new ArrayList<>();
            products.add(m.product(shop.goods.get(0), 1));
            String phone = has(body, "userPhone") ? s(body, "userPhone") : "13711112222";
            JsonObject order = m.newOrder(shop, 20, mode, now(), has(body, "userName") ? s(body, "userName") : "新顾客", phone, products);
            if (b(body, "ifThirdDelivery")) { // an order placed while third-party delivery was set (platform DADA)
                order.addProperty("ifThirdDelivery", true);
                order.addProperty("platformCode", "DADA");
                order.addProperty("platformName", "达达");
            }
            return order;
        });
        srv.post("_test/reservation/{merchantCode}", r -> {
            Shop shop = AccountApi.shopOf(m, r.p("merchantCode"));
            JsonObject body = r.json();
            JsonObject goods = shop.goods.get(2);
            return m.newReservation(shop, 10, has(body, "appointMode") ? i(body, "appointMode") : 2,
                    has(body, "userName") ? s(body, "userName") : "新顾客", has(body, "userPhone") ? s(body, "userPhone") : "13711113333", goods);
        });
        srv.post("_test/delivery/{orderId}/{deliveryStatus}", r -> {
            JsonObject order = null;
            for (Shop shop : m.shops.values()) if (order == null) order = findBy(shop.orders, "id", r.p("orderId"));
            if (order == null) throw new ApiError(404, 404, "订单不存在", null);
            int st = Integer.parseInt(r.p("deliveryStatus"));
            if (st == 6) {
                complete(order);
                return order;
            }
            order.addProperty("deliveryStatus", st);
            if (st == 2) {
                order.addProperty("transporterName", "骑手小李");
                order.addProperty("transporterPhone", "13512345678");
                order.addProperty("transporterTakeOrderAt", now());
                order.addProperty("statusMsg", "骑手已接单");
            } else if (st == 3 || st == 4) {
                order.addProperty("transporterPickUpAt", now());
                order.addProperty("shippingAt", now());
                order.addProperty("statusMsg", "配送中");
            } else if (st == 5) {
                order.addProperty("deliveryFailReason", "暂无骑手接单，请重新发起配送");
                order.addProperty("statusMsg", "配送失败");
            }
            return order;
        });
    }

    static void complete(JsonObject order) {
        order.addProperty("orderStatus", 40);
        order.addProperty("orderStatusDec", Model.orderStatusDec(40));
        order.addProperty("finishOrderAt", now());
    }

    /** One ticket of an order (a test receipt without order) as receipt rows. */
    static JsonArray receipt(Shop shop, JsonObject order, int type) {
        JsonArray rows = new JsonArray();
        String ticketName = type >= 1 && type <= 3 ? TICKET_NAMES[type] : "小票";
        rows.add(row(2, s(shop.info, "merchantName")));
        rows.add(row(3, ticketName));
        rows.add(row(13, ""));
        if (order == null) {
            rows.add(row(1, "打印测试"));
            rows.add(row(1, "打印时间：" + Model.time(now())));
            rows.add(row(13, ""));
            rows.add(row(14, ""));
            return rows;
        }
        rows.add(row(1, "订单号：" + s(order, "orderId")));
        rows.add(row(1, "下单时间：" + Model.time(order.get("createOrderAt").getAsLong())));
        rows.add(row(4, s(order, "shippingModeDec")));
        rows.add(row(13, ""));
        for (JsonElement e : order.getAsJsonArray("productInfoList")) {
            JsonObject p = e.getAsJsonObject();
            rows.add(row(type == 3 ? 6 : 5, s(p, "productName") + "(" + s(p, "spec") + ")", "x" + i(p, "count"),
                    type == 3 ? "" : money(d(p, "totalPrice"))));
        }
        if (type != 3) {
            rows.add(row(13, ""));
            rows.add(row(8, "配送费", money(d(order, "freight"))));
            rows.add(row(8, "包装费", money(d(order, "packageFee"))));
            rows.add(row(9, "合计：" + money(d(order, "shouldAmount"))));
            JsonObject addr = order.getAsJsonObject("userAddressInfo");
            rows.add(row(13, ""));
            rows.add(row(10, s(addr, "address")));
            rows.add(row(11, s(addr, "userName") + " " + s(addr, "userPhone")));
        }
        String remark = s(order, "remark");
        if (remark != null && !remark.isEmpty()) rows.add(row(12, "备注：" + remark));
        rows.add(row(14, ""));
        return rows;
    }

    private static JsonObject row(int type, String... values) {
        JsonArray v = new JsonArray();
        for (String value : values) v.add(value == null ? "" : value);
        return o("type", type, "value", v);
    }
}
