/*
 * Part of the dealer-backend stand-in (see BackendServer): stock query and order entry: vehicles in stock, the order form's sections, save and submit, ZSGO pre-orders.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.flag;
import static standin.backend.BackendServer.num;
import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

class OrderEntryApi {

    /** The sections the app sends as objects of their own; everything else is the order's basic record. */
    private static final String[] SECTIONS = {"orderAgency", "orderSalesAgent", "orderMortgage", "orderReplace"};

    private final BackendServer backend;

    OrderEntryApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.seed("/seed-orderentry.json");
        // the order form's shared endpoints (also used by the order list, receipts and contracts)
        backend.route("POST", "orderInfo/v3/getOrderDistInfo", request -> backend.data.get("orderDist"));
        backend.route("GET", "orderInfo/queryOrderInfoNew/{orderUid}", request -> {
            JsonObject order = order(request.param("orderUid"));
            return order == null ? fail("订单不存在") : ok(detail(order));
        });
        backend.route("POST", "orderInfo/app/v3/addNewVersion", this::orderSave);
        backend.route("POST", "orderInfo/app/v3/modifyNewVersion", this::orderModify);
        backend.route("POST", "orderInfo/v3/getOrderConfigInfo", this::orderConfig);
        backend.route("POST", "materielInfo/queryMaterielInfo", request -> {
            JsonObject materiel = materiel(request.param("materielUid"));
            return materiel == null ? fail("物料不存在") : ok(materiel);
        });
        backend.route("POST", "PriceConfig/app/queryPriceConfigInfo", this::priceConfig);
        backend.route("POST", "orderInfo/app/v3/checkOrderModify", this::checkOrderModify);
    }

    // ---- shared lookups -------------------------------------------------------------------

    JsonObject order(String orderUid) {
        return find("orders", "orderUid", orderUid);
    }

    JsonObject materiel(String materielUid) {
        return find("materiels", "materielUid", materielUid);
    }

    private JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : backend.list(list)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * An order's status (OrderStatus codes): the stored one, or for seed orders that carry none,
     * 05 (out of stock, delivered) when it has a delivery date and 01 (saved) otherwise.
     */
    static String status(JsonObject order) {
        String status = str(order, "orderStatus");
        if (status != null) return status;
        return str(order, "deliverDate") != null ? "05" : "01";
    }

    /** The order's vehicle: its own materiel, or for seed orders the first of its brand. */
    JsonObject orderMateriel(JsonObject order) {
        JsonObject materiel = materiel(str(order, "materielUid"));
        if (materiel != null) return materiel;
        for (JsonElement e : backend.list("materiels")) {
            if (String.valueOf(str(order, "brandAnotherCode")).equals(str(e.getAsJsonObject(), "brandAnotherCode"))) {
                return e.getAsJsonObject();
            }
        }
        return backend.list("materiels").get(0).getAsJsonObject();
    }

    private String shopName(String shopCode) {
        JsonObject shop = find("shops", "shopCode", shopCode);
        return shop == null ? null : str(shop, "shopName");
    }

    // ---- queryOrderInfoNew ----------------------------------------------------------------

    /** The stored order grouped the way OrderDetailEntity.ResultBean reads it. */
    JsonObject detail(JsonObject order) {
        JsonObject basic = new JsonObject();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !isBlank(e.getValue())) basic.add(e.getKey(), e.getValue());
        }
        basic.remove("replace");
        String shopCode = str(order, "materielDistributionShopCode") != null ? str(order, "materielDistributionShopCode") : str(order, "shopCode");
        basic.addProperty("materielDistributionShopCode", shopCode);
        if (!basic.has("materielDistributionShopName")) basic.addProperty("materielDistributionShopName", shopName(shopCode));
        basic.addProperty("shortName", shopName(shopCode));
        basic.addProperty("orderStatus", status(order));
        if (!basic.has("orderType")) basic.addProperty("orderType", "01");
        if (!basic.has("sellingPrice")) basic.addProperty("sellingPrice", num(order, "sellPrice"));
        if (!basic.has("salesAmountPrice")) basic.addProperty("salesAmountPrice", num(basic, "sellingPrice"));
        if (!basic.has("orderTotalAmount")) basic.addProperty("orderTotalAmount", num(basic, "sellingPrice") + num(order, "boutiqueAmount"));
        if (!basic.has("createUserName")) {
            JsonObject consultant = backend.user(str(order, "consultantCode"));
            if (consultant != null) basic.addProperty("createUserName", str(consultant, "userName"));
        }
        for (String date : new String[]{"orderDate", "bookingDate", "easOutboundDate"}) {
            if (basic.has(date)) basic.addProperty(date, day(str(basic, date)));
        }

        JsonObject materiel = orderMateriel(order);
        JsonObject car = materiel.deepCopy();
        for (String key : new String[]{"materielUid", "materielCode", "materielName", "meterielVin", "materielPrice", "meterielStockMonth", "basePrice"}) {
            if (basic.has(key)) car.add(key, basic.get(key));
        }

        JsonObject result = new JsonObject();
        result.add("orderBasicRes", basic);
        result.add("orderCarDetailRes", car);
        result.add("orderAgency", section(order, "orderAgency", null));
        JsonObject agent = new JsonObject();
        agent.addProperty("isInsure", flag(order, "insurance") ? "1" : "0");
        agent.addProperty("isLicense", flag(order, "vehicleLicense") ? "1" : "0");
        result.add("orderSalesAgent", section(order, "orderSalesAgent", agent));
        JsonObject mortgage = null;
        if (flag(order, "finance")) {
            mortgage = new JsonObject();
            mortgage.addProperty("loansPrice", num(order, "loanAmount"));
            mortgage.addProperty("downPayment", num(order, "sellPrice") - num(order, "loanAmount"));
        }
        result.add("orderMortgage", section(order, "orderMortgage", mortgage));
        JsonObject replace = null;
        if (order.has("orderReplace") || flag(order, "replace")) {
            replace = section(order, "orderReplace", new JsonObject());
            replace.addProperty("replace", true);
        }
        result.add("orderReplace", replace);
        result.add("orderAppreciationList", listOf(order, "orderAppreciationList"));
        result.add("orderBoutiqueList", listOf(order, "orderBoutiqueList"));
        result.add("orderApproveHisList", listOf(order, "orderApproveHisList"));
        if (order.has("depositUid")) {
            JsonObject deposit = new JsonObject();
            deposit.add("depositUid", order.get("depositUid"));
            deposit.add("depositCode", order.get("depositCode"));
            deposit.add("customerName", order.get("customerName"));
            deposit.add("customerPhone", order.get("customerPhone"));
            deposit.add("customerCardNo", order.get("customerIdNumber"));
            deposit.add("customerSource", order.get("customerSource"));
            result.add("orderDepositRes", deposit);
        }
        return result;
    }

    private static JsonObject section(JsonObject order, String name, JsonObject fallback) {
        JsonElement stored = order.get(name);
        return stored != null && stored.isJsonObject() ? clean(stored.getAsJsonObject()) : fallback;
    }

    private static JsonArray listOf(JsonObject order, String name) {
        JsonArray out = new JsonArray();
        JsonElement stored = order.get(name);
        if (stored != null && stored.isJsonArray()) {
            for (JsonElement e : stored.getAsJsonArray()) out.add(e.isJsonObject() ? clean(e.getAsJsonObject()) : e);
        }
        return out;
    }

    /** A copy without nulls and blank strings (the app's number fields can't read ""). */
    private static JsonObject clean(JsonObject source) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : source.entrySet()) {
            if (e.getValue().isJsonNull() || isBlank(e.getValue())) continue;
            out.add(e.getKey(), e.getValue().isJsonObject() ? clean(e.getValue().getAsJsonObject()) : e.getValue());
        }
        return out;
    }

    private static boolean isBlank(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().trim().isEmpty();
    }

    private static String day(String date) {
        return date == null || date.length() < 10 ? date : date.substring(0, 10);
    }

    // ---- orderSave / orderModify ----------------------------------------------------------

    /** A new order from the form: stored with what was sent, status 01 (saved). */
    private Object orderSave(BackendServer.Request request) {
        String refusal = refusal(request.body, null);
        if (refusal != null) return fail(refusal);
        JsonObject order = new JsonObject();
        int next = 1;
        for (JsonElement e : backend.list("orders")) {
            String uid = str(e.getAsJsonObject(), "orderUid");
            if (uid != null && uid.matches("O\\d+")) next = Math.max(next, Integer.parseInt(uid.substring(1)) + 1);
        }
        order.addProperty("orderUid", "O" + next);
        order.addProperty("orderCode", String.format("XS%04d", next - 1000));
        order.addProperty("consultantCode", request.userCode);
        JsonObject user = backend.user(request.userCode);
        order.addProperty("createUserName", user == null ? null : str(user, "userName"));
        order.addProperty("orderStatus", "01");
        order.addProperty("createDate", LocalDate.now().toString());
        store(order, request.body);
        backend.list("orders").add(order);
        return saved(order);
    }

    /** An existing order changed from the form: what was sent replaces what was stored. */
    private Object orderModify(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        String status = status(order);
        if (!"01".equals(status) && !"03".equals(status)) return fail("订单当前状态不可修改");
        String refusal = refusal(request.body, order);
        if (refusal != null) return fail(refusal);
        store(order, request.body);
        return saved(order);
    }

    /** What the backend itself refuses: an unknown vehicle, or a VIN another live order holds. */
    private String refusal(JsonObject body, JsonObject self) {
        if (materiel(str(body, "materielUid")) == null) return "请选择车辆物料";
        String holder = vinHolder(str(body, "meterielVin"), self == null ? null : str(self, "orderUid"));
        return holder == null ? null : "该车辆已被订单" + holder + "占用";
    }

    /** The code of another live (not cancelled or returned) order on this VIN, if any. */
    private String vinHolder(String vin, String exceptUid) {
        if (vin == null || vin.isEmpty()) return null;
        for (JsonElement e : backend.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String status = status(o);
            if (vin.equals(str(o, "meterielVin")) && !String.valueOf(exceptUid).equals(str(o, "orderUid"))
                    && !"04".equals(status) && !"06".equals(status)) {
                return str(o, "orderCode");
            }
        }
        return null;
    }

    /** Copies the request into the order and keeps the summary fields the other areas count by. */
    private void store(JsonObject order, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("orderUid") || e.getKey().equals("orderCode") || e.getKey().equals("orderStatus")) continue;
            if (e.getValue().isJsonNull()) order.remove(e.getKey());
            else order.add(e.getKey(), e.getValue().deepCopy());
        }
        for (String name : SECTIONS) {
            if (!body.has(name)) order.remove(name);
        }
        if (str(order, "orderDate") == null || str(order, "orderDate").isEmpty()) {
            order.addProperty("orderDate", LocalDate.now().toString());
        } else {
            order.addProperty("orderDate", day(str(order, "orderDate")));
        }
        order.addProperty("shopCode", str(order, "materielDistributionShopCode"));
        order.addProperty("sellPrice", number(order, "sellingPrice"));
        JsonObject mortgage = order.has("orderMortgage") ? order.getAsJsonObject("orderMortgage") : null;
        double loan = mortgage == null ? 0 : number(mortgage, "loansPrice");
        order.addProperty("finance", loan > 0);
        order.addProperty("loanAmount", loan);
        JsonObject agent = order.has("orderSalesAgent") ? order.getAsJsonObject("orderSalesAgent") : new JsonObject();
        order.addProperty("insurance", "1".equals(str(agent, "isInsure")));
        order.addProperty("vehicleLicense", "1".equals(str(agent, "isLicense")));
        order.addProperty("replace", order.has("orderReplace"));
        double boutique = 0;
        if (order.has("orderBoutiqueList") && order.get("orderBoutiqueList").isJsonArray()) {
            for (JsonElement b : order.getAsJsonArray("orderBoutiqueList")) {
                JsonObject item = b.getAsJsonObject();
                double count = item.has("boutiqueCount") ? number(item, "boutiqueCount") : 1;
                boutique += number(item, "boutiquePrice") * count;
            }
        }
        order.addProperty("boutiqueAmount", boutique);
    }

    /** A number sent as a number or a string ("" and absent are 0). */
    static double number(JsonObject o, String name) {
        String s = str(o, name);
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(s.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object saved(JsonObject order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderUid", str(order, "orderUid"));
        data.put("orderCode", str(order, "orderCode"));
        Map<String, Object> answer = ok(data);
        answer.put("msg", "保存成功");
        answer.put("message", "保存成功");
        return answer;
    }

    // ---- getOrderConfigInfo ---------------------------------------------------------------

    /** The shop's order settings; deal packages narrowed to the vehicle's model and specification. */
    private Object orderConfig(BackendServer.Request request) {
        JsonObject config = find("orderConfigs", "shopCode", request.param("shopCode"));
        if (config == null) return new JsonObject();
        JsonObject answer = config.deepCopy();
        answer.remove("shopCode");
        String model = request.param("modelCode");
        String spec = request.param("specificationCode");
        JsonArray packages = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("dealPackageConfigList")) {
            JsonObject p = e.getAsJsonObject();
            if ((model == null || model.equals(str(p, "model"))) && (spec == null || spec.equals(str(p, "specModel")))) {
                packages.add(p.deepCopy());
            }
        }
        answer.add("dealPackageConfigList", packages);
        // a vehicle with a VIN is priced by the stock system (businessFlag 1 locks its price)
        String vin = request.param("vin");
        if (vin == null || vin.isEmpty()) answer.addProperty("businessFlag", "0");
        answer.add("orderVipServiceList", new JsonArray());
        return answer;
    }

    // ---- priceConfig ----------------------------------------------------------------------

    /**
     * The price rule of the vehicle at the shop. Code -1 (which blocks a new order) when the
     * vehicle has no rule at the shop or its VIN is held by another live order.
     */
    private Object priceConfig(BackendServer.Request request) {
        String materielUid = request.param("materielUid");
        String shopCode = request.param("shopCode");
        JsonObject rule = null;
        for (JsonElement e : backend.list("priceRules")) {
            JsonObject r = e.getAsJsonObject();
            if (String.valueOf(materielUid).equals(str(r, "materielUid")) && String.valueOf(shopCode).equals(str(r, "shopCode"))) rule = r;
        }
        String holder = vinHolder(request.param("meterielVin"), request.param("orderUid"));
        Map<String, Object> answer;
        if (rule == null) {
            answer = fail("该车型在本店未配置价格政策，不能下单");
        } else if (holder != null) {
            answer = fail("该车辆已被订单" + holder + "占用，不能下单");
        } else {
            answer = ok(null);
        }
        if (rule != null) {
            JsonObject data = rule.deepCopy();
            data.remove("materielUid");
            data.remove("shopCode");
            data.add("priceApproveConfigList", new JsonArray());
            answer.put("data", data);
        }
        return answer;
    }

    // ---- checkOrderModify -----------------------------------------------------------------

    /** Only saved (01) and synchronized (03) orders may be edited. */
    private Object checkOrderModify(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        switch (status(order)) {
            case "01":
            case "03":
                return ok(null);
            case "02":
                return fail("订单已提交审批，不可修改");
            default:
                return fail("订单当前状态不可修改");
        }
    }
}
