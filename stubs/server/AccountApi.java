// Replacement backend for the app's API (stand-in for the real server): account, codes, files, dictionaries, messages
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import server.MerchantServer.ApiError;
import server.MerchantServer.Raw;
import server.MerchantServer.Req;
import server.Model.Account;
import server.Model.Code;
import server.Model.Shop;
import server.Model.Sign;

import static server.Model.a;
import static server.Model.error;
import static server.Model.i;
import static server.Model.list;
import static server.Model.now;
import static server.Model.o;
import static server.Model.s;

/**
 * Registers account-side routes on a MerchantServer; each handler reads path and query values from
 * the Req, works on the shared Model, and returns JSON, a Raw body, or throws ApiError.
 * Verification is a chain of one-off keys held in Model.signs: a correct picture code yields an
 * "image" sign, which sending an SMS code needs (unless randomSign is "skip", allowed once per
 * mobile every 10 minutes), and a correct SMS code yields a "register" or "reset" sign that
 * register or resetPwd consumes once. Login asks for a picture code once an account has three
 * failed attempts, and a right password resets that count. Uploads keep their bytes in Model.files
 * under a new name and answer with a URL that files/{name} serves. The _test routes read codes,
 * expire tickets, add messages, set the offered version or reseed the Model.
 */
final class AccountApi {

    private static final long SIGN_LIFE = 30 * Model.MINUTE;
    private static final Map<String, byte[]> pngCache = new HashMap<>();
    /** The last picture code drawn (for tests, which cannot see the uuid the app made). */
    private static volatile String lastCaptcha = "";

    private AccountApi() {
    }

    static void register(MerchantServer srv, Model m) {
        // ---- ticket
        srv.get("ticket/getTicket/{aliveTime}/{useTime}", r -> {
            long alive = Long.parseLong(r.p("aliveTime"));
            int use = Integer.parseInt(r.p("useTime"));
            return o("ticket", m.newTicket(alive, use), "aliveTime", alive <= 0 ? 7 * 24 * 3600 : alive, "useTime", use);
        });

        // ---- picture code image (§1.10)
        srv.get("merchantVcode/randomImage/{uuid}", r -> {
            String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 4; k++) sb.append(chars.charAt(m.random.nextInt(chars.length())));
            Code code = new Code();
            code.code = sb.toString();
            code.expiresAt = now() + 5 * Model.MINUTE;
            m.captchas.put(r.p("uuid"), code);
            lastCaptcha = code.code;
            System.out.println("[server] picture code for " + r.p("uuid") + ": " + code.code);
            return new Raw("image/png", captchaPng(code.code));
        });

        // ---- check picture code
        srv.get("merchantVcode/checkRandomImage/{uuid}/{code}", r -> {
            m.requireTicket(r);
            Code code = m.captchas.get(r.p("uuid"));
            if (code == null || code.expiresAt < now()) throw error(400000010, "图形验证码已失效，请刷新");
            if (!code.code.equalsIgnoreCase(r.p("code"))) throw error(400000011, "图形验证码错误");
            m.captchas.remove(r.p("uuid"));
            return sign(m, r.q("mobile"), "image");
        });

        // ---- send SMS code
        srv.get("merchantVcode/smsVcode/{mobile}/{randomSign}", r -> {
            m.requireTicket(r);
            String mobile = r.p("mobile"), randomSign = r.p("randomSign");
            int checkType = r.qi("checkType", 0);
            if ("skip".equals(randomSign)) {
                Long last = m.skipSmsAt.get(mobile);
                if (last != null && now() - last < 10 * Model.MINUTE) throw error(400001043, "请输入图形验证码");
                m.skipSmsAt.put(mobile, now());
            } else {
                checkImageSign(m, mobile, randomSign);
            }
            boolean registered = m.accounts.containsKey(mobile);
            if (checkType == 0 && registered) throw error(400001047, "该手机号已注册，请直接登录");
            if (checkType == 1 && !registered) throw error(400001041, "该手机号未注册");
            Code code = new Code();
            code.code = String.valueOf(m.randomDigits(6));
            code.checkType = checkType;
            code.sentAt = now();
            code.expiresAt = now() + Math.max(1, r.qi("aliveTime", 15)) * Model.MINUTE;
            m.smsCodes.put(mobile, code);
            System.out.println("[server] SMS code for " + mobile + ": " + code.code);
            return true;
        });

        // ---- check SMS code
        srv.get("merchantVcode/checkSmsVcode/{mobile}/{code}/{randomSign}", r -> {
            m.requireTicket(r);
            String mobile = r.p("mobile");
            if (!"skip".equals(r.p("randomSign"))) checkImageSign(m, mobile, r.p("randomSign"));
            Code code = m.smsCodes.get(mobile);
            if (code == null || code.expiresAt < now() || !code.code.equals(r.p("code"))) throw error(400001048, "验证码错误");
            m.smsCodes.remove(mobile);
            return sign(m, mobile, code.checkType == 1 ? "reset" : "register");
        });

        // ---- login
        srv.get("merchantUser/login/{mobile}/{password}", r -> {
            m.requireTicket(r);
            Account account = m.accounts.get(r.p("mobile"));
            if (account == null) throw error(400001041, "该手机号未注册");
            if (account.status != 1) throw error(400001042, "账号已停用");
            if (account.failedLogins >= 3) {
                String uuid = r.q("uuid"), text = r.q("code");
                if (uuid == null || uuid.isEmpty() || text == null || text.isEmpty()) throw error(400001043, "请输入图形验证码");
                Code code = m.captchas.remove(uuid);
                if (code == null || code.expiresAt < now()) throw error(400000010, "图形验证码已失效，请刷新");
                if (!code.code.equalsIgnoreCase(text)) throw error(400000011, "图形验证码错误");
            }
            if (!account.password.equals(r.p("password"))) {
                account.failedLogins++;
                throw error(400001040, "账号或密码错误");
            }
            account.failedLogins = 0;
            return m.userInfo(account, m.openSession(account));
        });

        // ---- register
        srv.post("merchantUser/register/{randomSign}", r -> {
            m.requireTicket(r);
            JsonObject body = r.json();
            String mobile = s(body, "mobile"), password = s(body, "password");
            useSign(m, r.p("randomSign"), mobile, "register");
            if (m.accounts.containsKey(mobile)) throw error(400001047, "该手机号已注册，请直接登录");
            if (password == null || password.length() < 6 || password.length() > 20) throw error(400001049, "密码需为6-20位");
            Account account = new Account();
            account.id = m.nextId();
            account.mobile = mobile;
            account.password = password;
            account.createTime = Model.time(now());
            m.accounts.put(mobile, account);
            return m.userInfo(account, m.openSession(account));
        });

        // ---- reset password
        srv.put("merchantUser/resetPwd/{mobile}/{newPwd}/{randomSign}", r -> {
            m.requireTicket(r);
            String mobile = r.p("mobile");
            useSign(m, r.p("randomSign"), mobile, "reset");
            Account account = m.accounts.get(mobile);
            if (account == null) throw error(400001041, "该手机号未注册");
            account.password = r.p("newPwd");
            account.failedLogins = 0;
            m.revokeSessions(account);
            return true;
        });

        // ---- change password
        srv.put("merchantUser/updatePwd/{oldPwd}/{newPwd}", r -> {
            Account account = m.user(r);
            if (!account.password.equals(r.p("oldPwd"))) throw error(400001046, "原密码错误");
            account.password = r.p("newPwd");
            m.revokeSessions(account);
            return true;
        });

        // ---- create (or update) the shop
        srv.post("merchantAdd/add/{userId}", r -> {
            Account account = m.user(r);
            if (!account.id.equals(r.p("userId"))) throw error(400, "用户信息不一致");
            JsonObject body = r.json();
            for (String k : new String[]{"merchantName", "industryName", "industryId", "phone"}) {
                if (r.q(k) != null && !body.has(k)) body.addProperty(k, r.q(k));
            }
            if (s(body, "merchantName") == null || s(body, "merchantName").trim().isEmpty()) throw error(400, "请填写店铺名称");
            Shop shop = m.shops.get(account.merchantCode);
            if (shop == null) {
                shop = m.createShop(account, "M" + m.nextId());
                m.message(shop, "1", "欢迎开店", "您的店铺已创建，快去装修小程序吧。", false);
            }
            JsonObject info = shop.info;
            for (String k : new String[]{"merchantName", "industryId", "industryName", "address", "longitude", "latitude",
                    "provinceName", "cityName", "countyName", "townName"}) {
                if (Model.has(body, k)) info.addProperty(k, s(body, k));
            }
            if (Model.has(body, "storePhone")) info.addProperty("mobilePhone", s(body, "storePhone"));
            if (Model.has(body, "storeTelephone")) info.addProperty("telephone", s(body, "storeTelephone"));
            String contact = s(body, "storePhone");
            if (contact == null || contact.isEmpty()) contact = s(body, "storeTelephone");
            if (contact == null || contact.isEmpty()) contact = s(body, "phone");
            if (contact != null) info.addProperty("concatNumer", contact);
            return o("merchantCode", shop.code);
        });

        // ---- industries
        srv.get("merchantAdd/industry", r -> {
            m.user(r);
            return Model.dicts(Model.INDUSTRIES, null);
        });

        // ---- version
        srv.get("version/queryAppVersion/{platformType}/{alias}", r ->
                o("versionCode", m.appVersionCode, "versionName", m.appVersionCode + ".0",
                        "versionInfo", m.appVersionCode > 1 ? "新版本已发布" : "当前已是最新版本", "forceUpdate", m.appForceUpdate,
                        "updateUrl", m.server.baseUrl() + "files/app.apk"));

        // ---- city API (absolute URLs mapped onto this server)
        srv.get("common-city/v1/province/queryAllProvinces", r -> {
            JsonArray a = new JsonArray();
            for (int k = 0; k < PROVINCES.length; k++) a.add(o("id", k + 1, "name", PROVINCES[k][0]));
            return a;
        });
        srv.get("common-city/v1/city/queryCitys/{provinceId}", r -> {
            int p = Integer.parseInt(r.p("provinceId"));
            JsonArray a = new JsonArray();
            if (p >= 1 && p <= PROVINCES.length) {
                String[] cities = PROVINCES[p - 1][1].split(",");
                for (int k = 0; k < cities.length; k++) a.add(o("id", p * 100 + k + 1, "name", cities[k]));
            }
            return a;
        });
        srv.get("common-city/v1/country/queryCountrysByCityId/{cityId}", r -> {
            int c = Integer.parseInt(r.p("cityId"));
            JsonArray a = new JsonArray();
            String[] areas = {"中心区", "东区", "西区", "开发区"};
            if (c >= 100) {
                String[] table = c / 100 <= PROVINCES.length ? PROVINCES[c / 100 - 1][2].split(";") : new String[0];
                int idx = c % 100 - 1;
                if (idx >= 0 && idx < table.length) areas = table[idx].split(",");
            }
            for (int k = 0; k < areas.length; k++) a.add(o("cityId", String.valueOf(c), "id", c * 100 + k + 1, "name", areas[k]));
            return a;
        });

        // ---- uploads and the files they make
        srv.post("file/uploadBase64", r -> {
            m.user(r);
            String text = r.text().trim();
            if (text.startsWith("\"")) text = text.substring(1, text.length() - 1);
            if (text.contains(",")) text = text.substring(text.indexOf(',') + 1);
            return urls(m, r, Base64.getMimeDecoder().decode(text), "jpg");
        });
        srv.post("file/uploadMultyFormFile", r -> {
            m.user(r);
            byte[] bytes = multipartFile(r);
            if (bytes == null) throw error(400, "没有收到文件");
            return urls(m, r, bytes, "jpg");
        });
        srv.get("files/{name}", r -> {
            // app.apk: the latest build that version/queryAppVersion offers.
            byte[] bytes = "app.apk".equals(r.p("name")) ? ("apk build " + m.appVersionCode).getBytes(StandardCharsets.UTF_8) : m.files.get(r.p("name"));
            if (bytes == null) throw new ApiError(404, 404, "文件不存在", null);
            return new Raw(r.p("name").endsWith(".apk") ? "application/vnd.android.package-archive"
                    : r.p("name").endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        });
        srv.get("static/{name}", r -> new Raw("image/png", staticPng(r.p("name"))));

        // ---- ads
        srv.get("advert/common/appAdvert/{place}", r -> {
            String place = r.p("place");
            JsonObject data = null;
            if ("YD_WORKING_TABLE_DV".equals(place) || "YD_SHOP_MANAGER_DV".equals(place)) {
                data = o("slider", "YD_WORKING_TABLE_DV".equals(place), "detailList",
                        a(o("picUrl", m.staticUrl("ad-" + place), "redirectUrl", m.server.baseUrl() + "auth/page", "title", "开店指南")));
            }
            return o("code", 200, "message", "成功", "data", data);
        });

        // ---- messages
        srv.post("message/updateMsgReadStatus", r -> {
            Shop shop = m.shop(r);
            String type = s(r.json(), "type");
            for (JsonObject msg : shop.messages) if (type == null || type.equals(s(msg, "messageType"))) msg.addProperty("status", 1);
            return "true";
        });
        srv.get("message/list", r -> {
            Shop shop = m.shop(r);
            String type = r.q("type");
            int pageNo = Math.max(1, r.qi("pageNo", 1)), pageSize = Math.max(1, r.qi("pageSize", 20));
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            int unreadSys = 0, unreadAct = 0;
            for (JsonObject msg : shop.messages) {
                if (type == null || type.equals(s(msg, "messageType"))) all.add(msg);
                if (i(msg, "status") == 0) {
                    if ("1".equals(s(msg, "messageType"))) unreadSys++;
                    else unreadAct++;
                }
            }
            int from = Math.min(all.size(), (pageNo - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
            return o("code", 200, "message", "成功", "data", o("totalCount", all.size(), "pageNo", pageNo,
                    "result", list(all.subList(from, to)), "unreadActivityMsgCount", unreadAct, "unreadSysMsgCount", unreadSys,
                    "totalPages", (all.size() + pageSize - 1) / pageSize));
        });
        srv.get("message/hasNewMessage", r -> {
            Shop shop = m.shop(r);
            boolean unread = false;
            for (JsonObject msg : shop.messages) unread |= i(msg, "status") == 0;
            return o("code", 200, "message", "成功", "data", unread);
        });

        // ---- test hooks
        srv.get("_test/sms/{mobile}", r -> {
            Code code = m.smsCodes.get(r.p("mobile"));
            return code == null ? "" : code.code;
        });
        srv.get("_test/captcha", r -> lastCaptcha);
        srv.post("_test/tickets/expire", r -> {
            m.tickets.clear();
            return true;
        });
        srv.get("_test/captcha/{uuid}", r -> {
            Code code = m.captchas.get(r.p("uuid"));
            return code == null ? "" : code.code;
        });
        srv.post("_test/message/{merchantCode}", r -> {
            Shop shop = shopOf(m, r.p("merchantCode"));
            JsonObject body = r.json();
            return m.message(shop, s(body, "type") == null ? "1" : s(body, "type"),
                    s(body, "title") == null ? "新消息" : s(body, "title"), s(body, "content") == null ? "" : s(body, "content"), false);
        });
        srv.post("_test/version", r -> {
            m.appVersionCode = Math.max(1, i(r.json(), "versionCode"));
            m.appForceUpdate = i(r.json(), "forceUpdate");
            return true;
        });
        srv.post("_test/reset", r -> {
            m.seed();
            return true;
        });
    }

    static Shop shopOf(Model m, String code) throws ApiError {
        Shop shop = m.shops.get(code);
        if (shop == null) throw new ApiError(404, 404, "商户不存在", null);
        return shop;
    }

    private static JsonObject sign(Model m, String mobile, String purpose) {
        Sign sign = new Sign();
        sign.mobile = mobile;
        sign.purpose = purpose;
        sign.expiresAt = now() + SIGN_LIFE;
        String key = java.util.UUID.randomUUID().toString().replace("-", "");
        m.signs.put(key, sign);
        return o("randomSign", key, "useTime", (int) (SIGN_LIFE / 1000));
    }

    private static void checkImageSign(Model m, String mobile, String key) throws ApiError {
        Sign sign = m.signs.get(key);
        if (sign == null || !"image".equals(sign.purpose) || sign.expiresAt < now()
                || (sign.mobile != null && !sign.mobile.isEmpty() && !sign.mobile.equals(mobile))) {
            throw error(400001043, "请输入图形验证码");
        }
    }

    private static void useSign(Model m, String key, String mobile, String purpose) throws ApiError {
        Sign sign = m.signs.get(key);
        if (sign == null || sign.used || !purpose.equals(sign.purpose) || sign.expiresAt < now() || !sign.mobile.equals(mobile)) {
            throw error(400001044, "验证已失效，请重新获取验证码");
        }
        sign.used = true;
    }

    private static String urls(Model m, Req r, byte[] bytes, String ext) {
        String name = "F" + m.nextId() + "." + ext;
        m.files.put(name, bytes);
        JsonObject o = o("urls", a(r.origin() + MerchantServer.API_PREFIX + "files/" + name));
        return o.toString();
    }

    /** The bytes of the part named "file" (or the first part with a file name). */
    private static byte[] multipartFile(Req r) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] body = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) return null;
            if (head.contains("name=\"file\"") || head.contains("filename=")) {
                byte[] part = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, part, 0, part.length);
                return part;
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int k = Math.max(0, from); k <= data.length - pattern.length; k++) {
            for (int n = 0; n < pattern.length; n++) if (data[k + n] != pattern[n]) continue outer;
            return k;
        }
        return -1;
    }

    private static byte[] captchaPng(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1A3D7C));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 12, 30);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    /** A small solid PNG whose colour follows the name. */
    static synchronized byte[] staticPng(String name) throws IOException {
        byte[] cached = pngCache.get(name);
        if (cached != null) return cached;
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        pngCache.put(name, bos.toByteArray());
        return bos.toByteArray();
    }

    static final String[][] PROVINCES = {
            {"北京市", "北京市", "东城区,西城区,朝阳区,海淀区"},
            {"上海市", "上海市", "黄浦区,徐汇区,浦东新区,静安区"},
            {"广东省", "广州市,深圳市", "天河区,越秀区,海珠区;南山区,福田区,罗湖区"},
            {"浙江省", "杭州市,宁波市", "西湖区,上城区,滨江区;海曙区,鄞州区"}};
}
