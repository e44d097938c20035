/*
 * Part of the dealer-backend stand-in (see BackendServer): settings and account screens: password, messages, default shop and brand, overdue-delivery reasons, user management.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.flag;
import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

class SettingsApi {

    private final BackendServer backend;

    SettingsApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.seed("/seed-settings.json");
        backend.route("POST", "user/changepassword", this::changePassword);
        backend.route("GET", "orderInfo/getSlippageOrderList", this::slippageOrders);
        backend.route("POST", "orderInfo/saveSlippageReason", this::saveSlippageReasons);
        backend.route("POST", "staffOrgManager/getManageOrgBrandList", this::manageOrgBrands);
        backend.route("POST", "message/getMessagesList", this::messages);
        backend.route("POST", "message/oneMessagesRead", this::readOneMessage);
        backend.route("POST", "message/allMessagesRead", request -> {
            for (JsonObject message : messagesOf(request.userCode)) message.addProperty("isRead", "1");
            return ok(null);
        });
        backend.route("POST", "staffOrgManager/app/getAgencyUserList", this::agencyUsers);
        backend.route("POST", "staffOrgManager/app/disableAgencyUser", this::disableAgencyUser);
        backend.route("POST", "user2/resetpass/{userIds}", this::resetPasswords);
    }

    /** oldPasswd and newPasswd are MD5s; the old one must be the signed-in user's. */
    private Object changePassword(BackendServer.Request request) {
        JsonObject user = backend.user(request.userCode);
        String oldPasswd = request.param("oldPasswd");
        String newPasswd = request.param("newPasswd");
        if (newPasswd == null || newPasswd.isEmpty()) return fail("新密码不能为空");
        if (!str(user, "passwordMd5").equalsIgnoreCase(String.valueOf(oldPasswd))) return fail("原密码错误");
        user.addProperty("passwordMd5", newPasswd.toLowerCase());
        return ok(null);
    }

    /** The user's overdue undelivered orders that still lack a reason. */
    private Object slippageOrders(BackendServer.Request request) {
        JsonArray rows = new JsonArray();
        for (JsonObject order : new SalesApi(backend).overdueOrders(request.userCode)) {
            if (str(order, "slippageReason") != null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("orderUid", str(order, "orderUid"));
            row.addProperty("orderCode", str(order, "orderCode"));
            row.addProperty("orderName", str(order, "orderName"));
            row.addProperty("customerName", str(order, "customerName"));
            row.addProperty("modelName", str(order, "modelName"));
            row.addProperty("specificationName", str(order, "specificationName"));
            row.addProperty("bookingDate", str(order, "orderDate"));
            row.addProperty("materielDistributionShopCode", str(order, "shopCode"));
            row.addProperty("reason", str(order, "slippageReason"));
            rows.add(row);
        }
        return rows;
    }

    /** slippageOrderDos: one reason per overdue order of the user; an empty reason refuses all. */
    private Object saveSlippageReasons(BackendServer.Request request) {
        Map<String, JsonObject> overdue = new HashMap<>();
        for (JsonObject order : new SalesApi(backend).overdueOrders(request.userCode)) {
            overdue.put(str(order, "orderUid"), order);
        }
        JsonArray rows = request.body.has("slippageOrderDos") ? request.body.getAsJsonArray("slippageOrderDos") : new JsonArray();
        if (rows.size() == 0) return fail("没有需要提交的订单");
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String reason = str(row, "slippageReason");
            if (!overdue.containsKey(str(row, "orderUid"))) return fail(str(row, "orderCode") + "不是逾期未交车订单");
            if (reason == null || reason.trim().isEmpty() || "null".equals(reason)) {
                return fail(str(row, "orderCode") + "订单逾期原因不可为空");
            }
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            overdue.get(str(row, "orderUid")).addProperty("slippageReason", str(row, "slippageReason"));
        }
        return ok(null);
    }

    /** The shops the user manages, each with its brands. */
    private Object manageOrgBrands(BackendServer.Request request) {
        AccountApi account = new AccountApi(backend);
        JsonArray rows = new JsonArray();
        for (JsonElement code : backend.user(request.userCode).getAsJsonArray("manageShops")) {
            JsonObject shop = account.shop(code.getAsString());
            JsonObject brand = account.brand(str(shop, "brandAnotherCode"));
            JsonObject row = new JsonObject();
            row.addProperty("orgCode", str(shop, "shopCode"));
            row.addProperty("orgName", str(shop, "shopName"));
            row.addProperty("orgShortName", str(shop, "shopName"));
            row.addProperty("meterielCoordinate", str(shop, "coordinate"));
            row.addProperty("brandAnotherCode", str(brand, "code"));
            row.addProperty("brandAnotherName", str(brand, "name"));
            row.addProperty("logoUrl", str(brand, "logoUrl"));
            JsonArray brands = new JsonArray();
            brands.add(brand.deepCopy());
            row.add("brandList", brands);
            rows.add(row);
        }
        return rows;
    }

    /** The user's messages, newest first; isRead ("0"/"1") filters when given. */
    private Object messages(BackendServer.Request request) {
        String isRead = request.param("isRead");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : messagesOf(request.userCode)) {
            if (isRead == null || isRead.equals(str(message, "isRead"))) found.add(message);
        }
        found.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject message : found) rows.add(message.deepCopy());
        return rows;
    }

    /** The body is the message's notifySerno (a bare JSON number). */
    private Object readOneMessage(BackendServer.Request request) {
        String serno = request.text.trim();
        for (JsonObject message : messagesOf(request.userCode)) {
            if (serno != null && serno.equals(str(message, "notifySerno"))) {
                message.addProperty("isRead", "1");
                return ok(null);
            }
        }
        return fail("消息不存在");
    }

    private List<JsonObject> messagesOf(String userCode) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : backend.list("messages")) {
            if (userCode.equals(str(e.getAsJsonObject(), "userCode"))) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    /** The enabled agency accounts of a shop the user manages. */
    private Object agencyUsers(BackendServer.Request request) {
        String shopCode = request.param("shopCode");
        JsonArray rows = new JsonArray();
        if (!manages(request.userCode, shopCode)) return rows;
        for (JsonElement e : backend.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (flag(user, "agency") && shopCode.equals(str(user, "shopCode")) && !"1".equals(str(user, "disabled"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", str(user, "userId"));
                row.addProperty("userCode", str(user, "userCode"));
                row.addProperty("userName", str(user, "userName"));
                rows.add(row);
            }
        }
        return rows;
    }

    private Object disableAgencyUser(BackendServer.Request request) {
        JsonObject user = agencyUser(request.userCode, request.param("userId"));
        if (user == null) return fail("用户不存在");
        user.addProperty("disabled", "1");
        return ok(null);
    }

    /** userIds: comma-separated; each password becomes the default one. */
    private Object resetPasswords(BackendServer.Request request) throws Exception {
        List<JsonObject> users = new ArrayList<>();
        for (String id : Arrays.asList(request.param("userIds").split(","))) {
            JsonObject user = agencyUser(request.userCode, id.trim());
            if (user == null) return fail("用户不存在");
            users.add(user);
        }
        String md5 = md5(backend.data.get("defaultResetPassword").getAsString());
        for (JsonObject user : users) user.addProperty("passwordMd5", md5);
        return ok(null);
    }

    /** An agency account of a shop the signed-in user manages, or null. */
    private JsonObject agencyUser(String managerCode, String userId) {
        for (JsonElement e : backend.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (flag(user, "agency") && String.valueOf(userId).equals(str(user, "userId"))
                    && manages(managerCode, str(user, "shopCode"))) {
                return user;
            }
        }
        return null;
    }

    private boolean manages(String userCode, String shopCode) {
        return backend.manageShops(userCode).contains(shopCode);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
