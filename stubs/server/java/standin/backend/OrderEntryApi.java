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

        // stock query: the materiel filters, the stock list, long-stock vehicles
        backend.route("POST", "materielInfo/getSeriesList", request -> items(request, "brandCode", "brandName"));
        backend.route("POST", "materielInfo/getModelList", request -> items(request, "modelCode", "modelName"));
        backend.route("POST", "materielInfo/getSpecificationList", request -> items(request, "specificationCode", "specificationName"));
        backend.route("POST", "materielInfo/getSpeedList", request -> items(request, "speedCode", "speedName"));
        backend.route("POST", "materielInfo/getDisplacementList", request -> items(request, "displacementCode", "displacementName"));
        backend.route("POST", "materielInfo/getDriveList", request -> items(request, "driveCode", "driveName"));
        backend.route("POST", "materielInfo/getPowerList", request -> items(request, "powerCode", "powerName"));
        backend.route("POST", "stock/app/queryMaterielStockList", this::stockList);
        backend.route("POST", "orderInfo/app/getStockInfoByMaterialCode", this::longStock);

        // the rest of the order form: VIP services, receipts to link, boutique package check,
        // approvers and submit, ID-card / business-licence OCR
        backend.route("POST", "orderInfo/v3/getOrderVipInfo", this::vipInfo);
        backend.route("POST", "orderVipService/app/getVipServiceDetail", request -> {
            JsonObject service = backend.find("vipServices", "serviceId", request.param("serviceId"));
            return service == null ? new JsonArray() : service.getAsJsonArray("items");
        });
        backend.route("POST", "receiptInfo/app/getReceiptInfosByOrderApp", this::relatedReceipts);
        backend.route("POST", "orderInfo/preBoutiqueCompare", this::preBoutiqueCompare);
        backend.route("POST", "orderInfo/app/queryAppOrderAuditRole", request -> approvers(request.body));
        backend.route("POST", "orderInfo/app/queryAfterSubmitAppOrderAuditRole", request -> approvers(request.body));
        backend.route("POST", "orderInfo/app/v3/submit", this::orderSubmit);
        backend.route("POST", "orderInfo/app/v3/afterSyncSubmitModify", this::afterSyncSubmit);
        // Recognition can't be had here: both OCR calls answer "nothing recognised" (no number),
        // which the form handles by asking for the number to be typed.
        backend.route("POST", "esignTool/idCardOcr", request -> ocrNothing("idNo"));
        backend.route("POST", "esignTool/businessLicenseOcr", request -> ocrNothing("certNo"));

        // ZSGO deposit pre-orders
        backend.route("POST", "zsgo/deposit/page", this::depositPage);
        backend.route("POST", "zsgo/deposit/list", this::depositList);
        backend.route("GET", "zsgo/deposit/detail/{id}", request -> {
            for (JsonObject d : deposits()) {
                if (String.valueOf(d.get("depositUid")).equals(request.param("id"))) return ok(d);
            }
            return fail("小订不存在");
        });
    }

    // ---- shared lookups -------------------------------------------------------------------

    JsonObject order(String orderUid) {
        return backend.find("orders", "orderUid", orderUid);
    }

    JsonObject materiel(String materielUid) {
        return backend.find("materiels", "materielUid", materielUid);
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

    /** The order's vehicle: its own materiel, or the first of its brand for an order that names none. */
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
        JsonObject shop = backend.find("shops", "shopCode", shopCode);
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
        // the form sends the new-car cost as newCarCost; the detail names it newCarCostApp
        if (basic.has("newCarCost") && !basic.has("newCarCostApp")) basic.add("newCarCostApp", basic.get("newCarCost"));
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
            // seed orders name no bank: the shop's first one and its first period
            JsonObject config = backend.find("orderConfigs", "shopCode", shopCode);
            if (config != null && config.getAsJsonArray("financialInfoList").size() > 0) {
                JsonObject bank = config.getAsJsonArray("financialInfoList").get(0).getAsJsonObject();
                JsonObject rate = bank.getAsJsonArray("bankRateList").get(0).getAsJsonObject();
                mortgage.addProperty("bankName", str(bank, "bankName"));
                mortgage.addProperty("periodsCode", str(rate, "periodCode"));
                mortgage.add("periodsValue", rate.get("periodValue"));
            }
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
        markDepositUsed(order);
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
        JsonObject config = backend.find("orderConfigs", "shopCode", request.param("shopCode"));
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
        // the older order form (CreateOrderActivity) sends no shopCode: the user's own shop
        String shopCode = request.param("shopCode") != null ? request.param("shopCode") : str(backend.user(request.userCode), "shopCode");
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

    // ---- materiel filters and stock -------------------------------------------------

    /**
     * The distinct code/name pairs of the materiels that match the request's narrower filters
     * (brandAnotherCode, brandCode for the series, modelCode).
     */
    private JsonArray items(BackendServer.Request request, String code, String name) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : backend.list("materiels")) {
            JsonObject m = e.getAsJsonObject();
            if (!matches(m, request, "brandAnotherCode", "brandCode", "modelCode") || !seen.add(str(m, code))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("code", str(m, code));
            item.addProperty("name", str(m, name));
            out.add(item);
        }
        return out;
    }

    private static boolean matches(JsonObject materiel, BackendServer.Request request, String... keys) {
        for (String key : keys) {
            String wanted = request.param(key);
            if (wanted != null && !wanted.isEmpty() && !wanted.equals(str(materiel, key))) return false;
        }
        return true;
    }

    /** Vehicles in stock (status 01) or on the way (02) not held by a live order. */
    private java.util.List<JsonObject> freeVehicles() {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : backend.list("stockVehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (vinHolder(str(v, "vin"), null) == null) out.add(v);
        }
        return out;
    }

    private static long stockDays(JsonObject vehicle) {
        String in = str(vehicle, "inStockDate");
        return in == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(in), LocalDate.now());
    }

    private static String stockDayName(long days) {
        if (days <= 30) return "30天内";
        if (days <= 60) return "31-60天";
        if (days <= 90) return "61-90天";
        return "90天以上";
    }

    /**
     * The materiels matching the filters (or holding the VIN asked for), each with its shops: the
     * current shop (type 01) first with its stock and vehicles on the way, then the other shops of
     * the brand (type 02) that hold stock of it.
     */
    private Object stockList(BackendServer.Request request) {
        String vinCode = request.param("vinCode");
        String current = request.param("currShopCode");
        java.util.List<JsonObject> vehicles = freeVehicles();
        JsonArray answer = new JsonArray();
        for (JsonElement e : backend.list("materiels")) {
            JsonObject m = e.getAsJsonObject();
            String uid = str(m, "materielUid");
            if (vinCode != null) {
                boolean holds = false;
                for (JsonObject v : vehicles) {
                    if (uid.equals(str(v, "materielUid")) && str(v, "vin").toUpperCase().contains(vinCode.toUpperCase())) holds = true;
                }
                if (!holds) continue;
            } else if (!matches(m, request, "brandAnotherCode", "brandCode", "modelCode", "specificationCode",
                    "speedCode", "driveCode", "powerCode", "displacementCode")) {
                continue;
            }
            JsonArray shops = new JsonArray();
            int in = 0, out = 0;
            java.util.List<String> shopCodes = new java.util.ArrayList<>();
            shopCodes.add(current);
            for (JsonElement s : backend.list("shops")) {
                String code = str(s.getAsJsonObject(), "shopCode");
                if (!shopCodes.contains(code) && String.valueOf(str(m, "brandAnotherCode")).equals(str(s.getAsJsonObject(), "brandAnotherCode"))) shopCodes.add(code);
            }
            for (String code : shopCodes) {
                JsonArray library = new JsonArray();
                JsonArray onWay = new JsonArray();
                for (JsonObject v : vehicles) {
                    if (!uid.equals(str(v, "materielUid")) || !code.equals(str(v, "shopCode"))) continue;
                    if (vinCode != null && !str(v, "vin").toUpperCase().contains(vinCode.toUpperCase())) continue;
                    if ("02".equals(str(v, "status"))) {
                        JsonObject w = new JsonObject();
                        w.addProperty("purchaseOrderCode", str(v, "purchaseOrderCode"));
                        w.addProperty("purchaseDate", str(v, "purchaseDate"));
                        w.addProperty("vinCount", "1");
                        onWay.add(w);
                    } else {
                        long days = stockDays(v);
                        JsonObject car = new JsonObject();
                        car.addProperty("vinCode", str(v, "vin"));
                        car.addProperty("inStockDate", str(v, "inStockDate"));
                        car.addProperty("purchaseDate", str(v, "purchaseDate"));
                        car.addProperty("vinCount", "1");
                        car.addProperty("stockDay", String.valueOf(days));
                        car.addProperty("stockDayName", stockDayName(days));
                        car.addProperty("materielPrice", str(v, "materielPrice"));
                        car.addProperty("newCarCost", str(v, "newCarCost"));
                        library.add(car);
                    }
                }
                boolean own = code.equals(current);
                if (own) {
                    in += library.size();
                } else if (library.size() == 0) {
                    continue;
                } else {
                    out += library.size();
                }
                JsonObject shop = new JsonObject();
                JsonObject info = backend.find("shops", "shopCode", code);
                shop.addProperty("shopCode", code);
                shop.addProperty("shopName", info == null ? code : str(info, "shopName"));
                shop.addProperty("shopType", own ? "01" : "02");
                shop.addProperty("meterielCoordinate", info == null ? null : str(info, "coordinate"));
                shop.add("inLibraryList", library);
                shop.add("onWayList", onWay);
                shops.add(shop);
            }
            if (vinCode != null && in + out == 0) continue;
            JsonObject materiel = new JsonObject();
            materiel.addProperty("materielUid", uid);
            materiel.addProperty("materielCode", str(m, "materielCode"));
            materiel.addProperty("materielName", str(m, "materielName"));
            materiel.addProperty("isBidding", "0");
            materiel.addProperty("inCount", in);
            materiel.addProperty("outCount", out);
            materiel.add("shopList", shops);
            materiel.add("priceCompeteList", new JsonArray());
            answer.add(materiel);
        }
        return answer;
    }

    /** Vehicles of the materiel code that have stood in the brand's shops for more than 90 days. */
    private Object longStock(BackendServer.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonObject v : freeVehicles()) {
            JsonObject m = materiel(str(v, "materielUid"));
            JsonObject shop = backend.find("shops", "shopCode", str(v, "shopCode"));
            long days = stockDays(v);
            if (!"01".equals(str(v, "status")) || days <= 90 || !String.valueOf(request.param("materialCode")).equals(str(m, "materielCode"))
                    || shop == null || !String.valueOf(request.param("brandAnotherCode")).equals(str(shop, "brandAnotherCode"))) {
                continue;
            }
            JsonObject car = new JsonObject();
            car.addProperty("id", str(v, "vin"));
            car.addProperty("shopShortName", str(shop, "shopName"));
            car.addProperty("vin", str(v, "vin"));
            car.addProperty("vinApp", str(v, "vin").substring(str(v, "vin").length() - 6));
            car.addProperty("stockDay", days);
            car.addProperty("materialId", str(m, "materielUid"));
            car.addProperty("materielCode", str(m, "materielCode"));
            car.addProperty("materielName", str(m, "materielName"));
            car.add("materielPrice", v.get("materielPrice"));
            car.add("newCarCost", v.get("newCarCost"));
            answer.add(car);
        }
        return answer;
    }

    // ---- VIP services, receipts, boutique package, approvers, submit, OCR -------------

    private Object vipInfo(BackendServer.Request request) {
        JsonArray services = new JsonArray();
        for (JsonElement e : backend.list("vipServices")) {
            JsonObject s = e.getAsJsonObject();
            if (String.valueOf(request.param("shopCode")).equals(str(s, "shopCode"))
                    && String.valueOf(request.param("brandAnotherCode")).equals(str(s, "brandAnotherCode"))) {
                JsonObject item = new JsonObject();
                item.addProperty("serviceId", str(s, "serviceId"));
                item.addProperty("serviceName", str(s, "serviceName"));
                item.add("servicePrice", s.get("servicePrice"));
                services.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("orderVipServiceList", services);
        return answer;
    }

    /**
     * The shop's receipts not yet tied to an order whose customer is the order's customer or its
     * payer (by name or card number).
     */
    private Object relatedReceipts(BackendServer.Request request) {
        JsonArray answer = new JsonArray();
        String[] names = {request.param("customerName"), request.param("payName")};
        String[] cards = {request.param("customerIdNo"), request.param("payNo")};
        for (JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            String linked = str(r, "orderUid");
            if (!String.valueOf(request.param("shopCode")).equals(str(r, "shopCode"))) continue;
            if (linked != null && !linked.isEmpty() && !linked.equals(request.param("orderUid"))) continue;
            boolean mine = false;
            for (String n : names) mine |= n != null && !n.isEmpty() && n.equals(str(r, "customerName"));
            for (String c : cards) mine |= c != null && !c.isEmpty() && c.equals(str(r, "cardNo"));
            if (!mine) continue;
            JsonObject receipt = new JsonObject();
            for (String key : new String[]{"receiptUid", "receiptCode", "customerName", "customerPhone", "cardNo", "receiptPrice", "payStatus", "shopCode"}) {
                if (r.has(key)) receipt.add(key, r.get(key));
            }
            answer.add(receipt);
        }
        return answer;
    }

    /** The boutiques sent against the shop's fixed package: what was added, changed or dropped. */
    private Object preBoutiqueCompare(BackendServer.Request request) {
        JsonObject config = backend.find("orderConfigs", "shopCode", request.param("shopCode"));
        JsonArray fixed = config == null || !config.has("preBoutiqueInfoList") ? new JsonArray() : config.getAsJsonArray("preBoutiqueInfoList");
        JsonArray sent = request.body.has("preBoutiqueInfoList") ? request.body.getAsJsonArray("preBoutiqueInfoList") : new JsonArray();
        JsonArray add = new JsonArray(), update = new JsonArray(), del = new JsonArray();
        for (JsonElement f : fixed) {
            JsonObject item = f.getAsJsonObject();
            JsonObject match = null;
            for (JsonElement s : sent) {
                if (String.valueOf(str(item, "id")).equals(str(s.getAsJsonObject(), "boutiqueId"))) match = s.getAsJsonObject();
            }
            if (match == null) add.add(item);
            else if (number(match, "boutiquePrice") != num(item, "salePrice")) update.add(item);
        }
        for (JsonElement s : sent) {
            if (find(fixed, "id", str(s.getAsJsonObject(), "boutiqueId")) == null) {
                JsonObject gone = new JsonObject();
                gone.addProperty("id", str(s.getAsJsonObject(), "boutiqueId"));
                gone.addProperty("boutiqueName", str(s.getAsJsonObject(), "boutiqueName"));
                del.add(gone);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("addList", add);
        answer.add("updateList", update);
        answer.add("delList", del);
        answer.add("finalBoutiqueInfoList", fixed);
        answer.addProperty("isChange", add.size() + update.size() + del.size() > 0 ? "1" : "0");
        return answer;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Who approves the order: the sales manager always; below the shop's standard price also
     * the general manager, and by more than the shop's GP limit also the brand director.
     */
    private Object approvers(JsonObject body) {
        JsonObject rule = null;
        for (JsonElement e : backend.list("priceRules")) {
            JsonObject r = e.getAsJsonObject();
            if (String.valueOf(str(body, "materielUid")).equals(str(r, "materielUid"))
                    && String.valueOf(str(body, "materielDistributionShopCode")).equals(str(r, "shopCode"))) rule = r;
        }
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        if (rule == null) {
            answer.addProperty("msg", "该车型在本店未配置审批流程，不能提交");
        } else {
            double gap = num(rule, "standardPrice") - number(body, "sellingPrice");
            list.add(approver(1, "销售经理"));
            if (gap > 0) list.add(approver(2, "总经理"));
            JsonObject config = backend.find("orderConfigs", "shopCode", str(rule, "shopCode"));
            double limit = config == null ? 0 : number(config.getAsJsonObject("paramItemDO"), "gpOneSpread");
            if (gap > limit && limit > 0) list.add(approver(3, "品牌总监"));
            answer.addProperty("msg", "成功");
        }
        answer.add("priceApproveConfigList", list);
        return answer;
    }

    private static JsonObject approver(int order, String role) {
        JsonObject a = new JsonObject();
        a.addProperty("approveOrder", order);
        a.addProperty("approveRoleName", role);
        return a;
    }

    /** Saves what was sent (a new order first if it has none yet) and sends it for approval (02). */
    private Object orderSubmit(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        Object saved = order == null ? orderSave(request) : orderModify(request);
        if (!"0".equals(((Map<?, ?>) saved).get("code"))) return saved;
        if (order == null) order = order((String) ((Map<?, ?>) ((Map<?, ?>) saved).get("data")).get("orderUid"));
        order.addProperty("orderStatus", "02");
        order.addProperty("submitDate", LocalDate.now().toString());
        markDepositUsed(order);
        return submitted();
    }

    /** A synchronized or already-submitted order changed afterwards: stored and sent for approval again. */
    private Object afterSyncSubmit(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        String refusal = refusal(request.body, order);
        if (refusal != null) return fail(refusal);
        store(order, request.body);
        order.addProperty("isAfterSubmit", "1");
        order.addProperty("orderStatus", "02");
        order.addProperty("submitDate", LocalDate.now().toString());
        return submitted();
    }

    private static Map<String, Object> submitted() {
        Map<String, Object> answer = ok(null);
        answer.put("msg", "提交成功");
        answer.put("message", "提交成功");
        return answer;
    }

    private static Object ocrNothing(String numberField) {
        JsonObject answer = new JsonObject();
        answer.add("name", null);
        answer.add(numberField, null);
        answer.add("address", null);
        return answer;
    }

    // ---- ZSGO deposits ---------------------------------------------------------------

    /**
     * The deposits as the app reads them: the stored pre-orders with their details (for the seed
     * ones kept apart in depositDetails), a numeric depositUid from the uid's digits.
     */
    private java.util.List<JsonObject> deposits() {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : backend.list("zsgoOrders")) {
            JsonObject go = e.getAsJsonObject();
            JsonObject d = go.deepCopy();
            JsonObject more = backend.find("depositDetails", "goOrderUid", str(go, "goOrderUid"));
            if (more != null) {
                for (Map.Entry<String, JsonElement> m : more.entrySet()) if (!d.has(m.getKey())) d.add(m.getKey(), m.getValue());
            }
            d.addProperty("depositUid", Long.parseLong(str(go, "goOrderUid").replaceAll("\\D", "")));
            if (!d.has("depositCode")) d.addProperty("depositCode", str(go, "goOrderUid"));
            if (!d.has("status")) d.addProperty("status", "01");
            if (!d.has("payStatus")) d.addProperty("payStatus", "03");
            if (!d.has("isUnbind")) d.addProperty("isUnbind", 0);
            d.addProperty("brandCode", str(go, "brandAnotherCode"));
            JsonObject brand = backend.find("brands", "code", str(go, "brandAnotherCode"));
            d.addProperty("brandName", brand == null ? null : str(brand, "name"));
            out.add(d);
        }
        return out;
    }

    /** A page of the deposits of the user's managed shops, newest first. */
    private Object depositPage(BackendServer.Request request) {
        java.util.Set<String> shops = backend.manageShops(request.userCode);
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject d : deposits()) if (shops.contains(str(d, "shopCode"))) mine.add(d);
        mine.sort((a, b) -> String.valueOf(str(b, "orderDate")).compareTo(String.valueOf(str(a, "orderDate"))));
        return BackendServer.paged(request, mine, BackendServer.page(request, mine));
    }

    /**
     * The deposits an order of this shop and brand can take over: paid (03), still a deposit
     * (01), not unbound; queryParam narrows by code, customer name or phone.
     */
    private Object depositList(BackendServer.Request request) {
        JsonArray answer = new JsonArray();
        String query = request.param("queryParam");
        for (JsonObject d : deposits()) {
            if (!String.valueOf(request.param("shopCode")).equals(str(d, "shopCode"))
                    || !String.valueOf(request.param("brandCode")).equals(str(d, "brandCode"))
                    || !"01".equals(str(d, "status")) || !"03".equals(str(d, "payStatus")) || num(d, "isUnbind") == 1) {
                continue;
            }
            if (query != null && !query.isEmpty() && !(String.valueOf(str(d, "depositCode")).contains(query)
                    || String.valueOf(str(d, "customerName")).contains(query) || String.valueOf(str(d, "customerPhone")).contains(query))) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"depositUid", "depositCode", "customerName", "customerPhone", "customerCardNo", "customerSource"}) {
                item.add(key, d.get(key));
            }
            answer.add(item);
        }
        return answer;
    }

    /** An order that took over a deposit turns it into a big order (status 03). */
    private void markDepositUsed(JsonObject order) {
        String uid = str(order, "depositUid");
        if (uid == null) return;
        for (JsonElement e : backend.list("zsgoOrders")) {
            JsonObject go = e.getAsJsonObject();
            if (uid.equals(str(go, "goOrderUid").replaceAll("\\D", ""))) {
                go.addProperty("status", "03");
                go.addProperty("orderUid", str(order, "orderUid"));
            }
        }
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
