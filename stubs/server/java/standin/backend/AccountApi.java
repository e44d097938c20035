/*
 * Part of the dealer-backend stand-in (see BackendServer): sign-in, the signed-in user's profile
 * and the app version.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

class AccountApi {

    private final BackendServer backend;

    AccountApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.openRoute("POST", "login", this::login);
        backend.route("POST", "staffOrgManager/app/getUserInfo", this::userInfo);
        backend.route("GET", "appVersion/v2/getAppNewVersionPayType/{type}", request -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("appVersion", backend.data.get("appVersion").getAsInt());
            version.put("type", request.param("type"));
            return version;
        });
    }

    /** Form fields usercode and passwd (the MD5 of the password); code "01" means signed in. */
    private Object login(BackendServer.Request request) {
        JsonObject user = backend.user(request.param("usercode"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (user == null || !str(user, "passwordMd5").equalsIgnoreCase(String.valueOf(request.param("passwd")))
                || "1".equals(str(user, "disabled"))) {
            answer.put("code", "02");
            answer.put("msg", "用户名或密码错误");
            return answer;
        }
        String token = backend.newSession(str(user, "userCode"));
        answer.put("code", "01");
        answer.put("msg", "登录成功");
        answer.put("usercode", str(user, "userCode"));
        answer.put("authToken", token);
        answer.put("xAuthToken", token);
        return answer;
    }

    /** The user's name, roles, brands and the shops they work in or manage. */
    private Object userInfo(BackendServer.Request request) {
        JsonObject user = backend.user(request.userCode);
        JsonObject info = new JsonObject();
        info.addProperty("userId", str(user, "userId"));
        info.addProperty("userCode", str(user, "userCode"));
        info.addProperty("userName", str(user, "userName"));
        info.addProperty("transitStatus", "0");
        JsonArray roles = new JsonArray();
        for (JsonElement code : user.getAsJsonArray("roles")) {
            JsonObject role = new JsonObject();
            role.addProperty("roleCode", code.getAsString());
            roles.add(role);
        }
        info.add("roleList", roles);
        JsonArray brands = new JsonArray();
        JsonArray manageShops = new JsonArray();
        JsonArray controlShops = new JsonArray();
        for (JsonElement code : user.getAsJsonArray("manageShops")) {
            JsonObject shop = shop(code.getAsString());
            manageShops.add(orgInfo(shop));
            JsonObject control = orgInfo(shop);
            JsonObject brand = brand(str(shop, "brandAnotherCode"));
            control.addProperty("brandAnotherCode", str(brand, "code"));
            control.addProperty("brandAnotherName", str(brand, "name"));
            control.addProperty("logoUrl", str(brand, "logoUrl"));
            controlShops.add(control);
            if (!brands.contains(brand)) brands.add(brand);
        }
        info.add("brandList", brands);
        info.add("manageOrgInfoList", manageShops);
        info.add("controlManageOrgInfoList", controlShops);
        JsonArray selfShops = new JsonArray();
        selfShops.add(orgInfo(shop(str(user, "shopCode"))));
        info.add("selfOrgList", selfShops);
        return ok(info);
    }

    private JsonObject orgInfo(JsonObject shop) {
        JsonObject org = new JsonObject();
        org.addProperty("orgCode", str(shop, "shopCode"));
        org.addProperty("orgName", str(shop, "shopName"));
        org.addProperty("meterielCoordinate", str(shop, "coordinate"));
        org.addProperty("isModifyOrder", "1");
        org.addProperty("isUsingPrice", "1");
        return org;
    }

    JsonObject shop(String shopCode) {
        for (JsonElement s : backend.list("shops")) {
            if (shopCode.equals(str(s.getAsJsonObject(), "shopCode"))) return s.getAsJsonObject();
        }
        throw new IllegalArgumentException("no shop " + shopCode);
    }

    JsonObject brand(String code) {
        for (JsonElement b : backend.list("brands")) {
            if (code.equals(str(b.getAsJsonObject(), "code"))) return b.getAsJsonObject();
        }
        throw new IllegalArgumentException("no brand " + code);
    }
}
