/*
 * Part of the dealer-backend stand-in (see BackendServer): the profit and loan calculators and the remaining home and order screens.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.num;
import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

class ToolApi {

    private final BackendServer backend;

    ToolApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.seed("/seed-tools.json");
        backend.route("POST", "orderInfo/app/queryBrandSalesData", this::brandSales);
        // the loan calculator: the banks (with their periods and rates) and optional charges of a shop
        backend.route("POST", "financialCalculator/app/getBankNameByShopCode", request -> ofShop("loanBanks", request));
        backend.route("POST", "financialCalculator/app/getOptionalItemsByCodeApp", request -> ofShop("loanOptionalItems", request));
        // the profit calculator: the shop's settings, the chosen car's price and options, the estimate
        backend.route("POST", "profitConfig/getProfitConfigInfo", request -> {
            JsonArray configs = ofShop("profitConfigs", request);
            return configs.size() == 0 ? null : configs.get(0);
        });
        backend.route("POST", "orderInfo/v3/getConfigInfo", this::estimationConfig);
        backend.route("POST", "profitConfig/app/profitSubmit", this::profitSubmit);
        // the older order screens (CreateOrderActivity, OrderDetailActivity) on the same "orders"
        // (their queryOrderInfo is ContractApi's)
        backend.route("POST", "orderInfo/app/add", request -> {
            JsonObject order = storeOldOrder(request, null);
            return order.has("refused") ? fail(str(order, "refused")) : ok(str(order, "orderUid"));
        });
        backend.route("POST", "orderInfo/app/modify/", request -> changeOldOrder(request, false, false));
        backend.route("POST", "orderInfo/app/submit", request -> changeOldOrder(request, true, false));
        backend.route("POST", "orderInfo/app/afterSubmitModify", request -> changeOldOrder(request, true, true));
        // the order form's contract file: multipart bodies are not read here, so a stored file is
        // an entry of "uploads" with a new id (its path for the app), which delUpload removes again
        backend.route("POST", "upload/addUpload", request -> {
            int seq = backend.data.has("uploadSeq") ? backend.data.get("uploadSeq").getAsInt() + 1 : 1;
            backend.data.addProperty("uploadSeq", seq);
            JsonObject file = new JsonObject();
            file.addProperty("path", "F" + (1000 + seq));
            file.addProperty("userCode", request.userCode);
            backend.list("uploads").add(file);
            return backend.gson.toJson(str(file, "path"));
        });
        backend.route("GET", "upload/delUpload/{fileIds}", request -> {
            JsonObject file = backend.find("uploads", "path", request.param("fileIds"));
            if (file == null) return fail("文件不存在");
            backend.list("uploads").remove(file);
            return ok(null);
        });
    }

    /** The entries of a list whose shopCode is the request's. */
    private JsonArray ofShop(String list, BackendServer.Request request) {
        JsonArray out = new JsonArray();
        for (JsonElement e : backend.list(list)) {
            if (String.valueOf(request.param("shopCode")).equals(str(e.getAsJsonObject(), "shopCode"))) out.add(e);
        }
        return out;
    }

    /**
     * The president's home: per brand of the shops in distributionShopCodeList, the orders placed
     * this month and last month, counted and summed (sellPrice, yuan).
     */
    private Object brandSales(BackendServer.Request request) {
        Set<String> shops = new HashSet<>();
        if (request.body.has("distributionShopCodeList")) {
            for (JsonElement s : request.body.getAsJsonArray("distributionShopCodeList")) shops.add(s.getAsString());
        }
        String thisMonth = LocalDate.now().toString().substring(0, 7);
        String lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        Map<String, long[]> byBrand = new LinkedHashMap<>();
        for (JsonElement e : backend.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            String date = str(order, "orderDate");
            if (!shops.contains(str(order, "shopCode")) || date == null) continue;
            long[] sums = byBrand.computeIfAbsent(str(order, "brandAnotherCode"), k -> new long[4]);
            if (date.startsWith(thisMonth)) {
                sums[0]++;
                sums[1] += (long) num(order, "sellPrice");
            } else if (date.startsWith(lastMonth)) {
                sums[2]++;
                sums[3] += (long) num(order, "sellPrice");
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, long[]> e : byBrand.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            JsonObject brand = null;
            for (JsonElement b : backend.list("brands")) {
                if (e.getKey().equals(str(b.getAsJsonObject(), "code"))) brand = b.getAsJsonObject();
            }
            row.put("brandAnotherCode", e.getKey());
            row.put("logoUrl", brand == null ? "" : str(brand, "logoUrl"));
            row.put("salesVolumeThisMonth", String.valueOf(e.getValue()[0]));
            row.put("salesAmountOfThisMonth", String.valueOf(e.getValue()[1]));
            row.put("salesVolumeOfLastMonth", String.valueOf(e.getValue()[2]));
            row.put("salesAmountOfLastMonth", String.valueOf(e.getValue()[3]));
            rows.add(row);
        }
        return rows;
    }

    /** The shop's price of the first materiel of the chosen specification. */
    private JsonObject priceRule(String shopCode, String specificationCode) {
        for (JsonElement m : backend.list("materiels")) {
            if (!String.valueOf(specificationCode).equals(str(m.getAsJsonObject(), "specificationCode"))) continue;
            for (JsonElement r : backend.list("priceRules")) {
                JsonObject rule = r.getAsJsonObject();
                if (str(m.getAsJsonObject(), "materielUid").equals(str(rule, "materielUid")) && String.valueOf(shopCode).equals(str(rule, "shopCode"))) {
                    return rule;
                }
            }
        }
        return null;
    }

    /**
     * The chosen specification's price (from the shop's price rules), the shop's banks, boutiques,
     * value-added services and the deal packages of that specification, and the insurance amount.
     */
    private Object estimationConfig(BackendServer.Request request) {
        String shopCode = request.param("shopCode");
        JsonObject rule = priceRule(shopCode, request.param("specificationCode"));
        JsonObject config = backend.find("orderConfigs", "shopCode", shopCode);
        JsonObject profit = backend.find("profitConfigs", "shopCode", shopCode);
        if (rule == null || config == null) return null;
        JsonObject answer = new JsonObject();
        answer.addProperty("priceUid", str(rule, "priceUid"));
        answer.addProperty("materialPrice", num(rule, "materielPrice"));
        answer.addProperty("newCarCost", num(rule, "newCarCost"));
        answer.addProperty("licenseCost", num(config, "licenseCost"));
        if (profit != null) answer.addProperty("insuranceAmount", num(profit, "insuranceAmount"));
        answer.add("financialInfoList", config.get("financialInfoList"));
        answer.add("boutiqueInfoList", config.get("boutiqueInfoList"));
        answer.add("appreciationList", config.get("appreciationList"));
        JsonArray packages = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("dealPackageConfigList")) {
            if (String.valueOf(request.param("specificationCode")).equals(str(e.getAsJsonObject(), "specModel"))) packages.add(e);
        }
        answer.add("dealPackageConfigList", packages);
        return answer;
    }

    /** A figure of the request or the data; absent or empty is 0. */
    private static BigDecimal dec(JsonObject o, String name) {
        String value = str(o, name);
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /**
     * Works out the estimate from the inputs: vehicle gross (selling price - new car cost), licence
     * and perfect-delivery gross (price - the shop's cost), boutique gross ((price - cost) x count,
     * a gift costs its cost), service gross (price - cost, a gift costs its cost), finance gross (the
     * period's fixed gross, or the loan x the finance rate), insurance gross (amount x the shop's
     * rate), other income, less the trade-in subsidy. The estimate is kept in "profitEstimates".
     */
    private Object profitSubmit(BackendServer.Request request) {
        JsonObject in = request.body;
        String shopCode = request.param("shopCode");
        JsonObject rule = backend.find("priceRules", "priceUid", request.param("priceUid"));
        JsonObject profit = backend.find("profitConfigs", "shopCode", shopCode);
        JsonObject config = backend.find("orderConfigs", "shopCode", shopCode);
        if (rule == null || profit == null || config == null) return fail("请选择车辆配置");
        BigDecimal selling = dec(in, "sellingPrice");
        BigDecimal vehicleGross = selling.subtract(dec(rule, "newCarCost"));
        BigDecimal licenseGross = dec(in, "licenseAmount").subtract(dec(profit, "licenseCost"));
        BigDecimal perfectGross = dec(in, "perfectDeliveryPrice").signum() > 0
                ? dec(in, "perfectDeliveryPrice").subtract(dec(profit, "perfectDeliveryCost")) : BigDecimal.ZERO;
        BigDecimal insureGross = dec(in, "insuranceAmount").multiply(dec(profit, "insureRate")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        BigDecimal total = selling.add(dec(in, "factoryOptionalPrice")).add(dec(in, "licenseAmount"))
                .add(dec(in, "perfectDeliveryPrice")).add(dec(in, "purchaseTax")).add(dec(in, "otherPrice"));

        JsonArray boutiques = new JsonArray();
        BigDecimal boutiqueGross = BigDecimal.ZERO;
        if ("1".equals(request.param("isBoutique")) && in.has("orderBoutiqueList")) {
            for (JsonElement e : in.getAsJsonArray("orderBoutiqueList")) {
                JsonObject b = e.getAsJsonObject();
                BigDecimal count = b.has("boutiqueCount") && !b.get("boutiqueCount").isJsonNull() ? dec(b, "boutiqueCount") : BigDecimal.ONE;
                boolean gift = "1".equals(str(b, "isGift"));
                BigDecimal gross = gift ? dec(b, "costPrice").negate() : dec(b, "boutiquePrice").subtract(dec(b, "costPrice"));
                if (!gift) total = total.add(dec(b, "boutiquePrice").multiply(count));
                boutiqueGross = boutiqueGross.add(gross.multiply(count));
                JsonObject row = b.deepCopy();
                row.addProperty("boutiqueCount", count);
                row.addProperty("boutiqueCost", num(b, "costPrice"));
                row.addProperty("boutiqueGross", gross);
                boutiques.add(row);
            }
        }
        JsonArray services = new JsonArray();
        BigDecimal serviceGross = BigDecimal.ZERO;
        if ("1".equals(request.param("isAppreciation")) && in.has("orderAppreciationList")) {
            for (JsonElement e : in.getAsJsonArray("orderAppreciationList")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject known = null;
                for (JsonElement k : config.getAsJsonArray("appreciationList")) {
                    if (String.valueOf(str(a, "appreciationId")).equals(str(k.getAsJsonObject(), "appreciationId"))) known = k.getAsJsonObject();
                }
                BigDecimal cost = known == null ? BigDecimal.ZERO : dec(known, "appreciationCost");
                boolean gift = "1".equals(str(a, "isGift"));
                BigDecimal gross = gift ? cost.negate() : dec(a, "appreciationPrice").subtract(cost);
                if (!gift) total = total.add(dec(a, "appreciationPrice"));
                serviceGross = serviceGross.add(gross);
                JsonObject row = a.deepCopy();
                row.addProperty("appreciationCost", cost);
                row.addProperty("appreciationGrossValue", gross);
                services.add(row);
            }
        }
        BigDecimal financeGross = BigDecimal.ZERO;
        JsonObject mortgage = null;
        if ("1".equals(request.param("isMortgage"))) {
            int periods = Integer.parseInt(request.param("periodsValue"));
            BigDecimal loan = selling.multiply(dec(in, "loanRatio")).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP);
            financeGross = "01".equals(request.param("grossType")) ? dec(in, "fixGross")
                    : loan.multiply(dec(in, "financialRate")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            BigDecimal interest = loan.multiply(dec(in, "interestMonthRate")).multiply(BigDecimal.valueOf(periods)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            mortgage = new JsonObject();
            mortgage.addProperty("bankName", request.param("bankName"));
            mortgage.addProperty("periodsValue", periods);
            mortgage.addProperty("periodsCode", request.param("periodsCode"));
            mortgage.addProperty("loanRatio", dec(in, "loanRatio").divide(BigDecimal.valueOf(100)).toPlainString());
            mortgage.addProperty("interestMonthRate", dec(in, "interestMonthRate"));
            mortgage.addProperty("loanAmount", loan);
            mortgage.addProperty("carDownPayment", selling.subtract(loan));
            mortgage.addProperty("grossInterest", interest);
            mortgage.addProperty("monthlyInstall", loan.add(interest).divide(BigDecimal.valueOf(periods), 2, RoundingMode.HALF_UP));
        }
        BigDecimal actual = vehicleGross.add(licenseGross).add(perfectGross).add(boutiqueGross).add(serviceGross)
                .add(financeGross).add(insureGross).add(dec(in, "otherPrice")).subtract(dec(in, "replacePrice"));

        JsonObject result = new JsonObject();
        for (String name : new String[]{"shopCode", "brandAnotherCode", "brandAnotherName", "brandCode", "brandName",
                "modelCode", "modelName", "specificationName", "bankName"}) {
            result.addProperty(name, request.param(name));
        }
        result.addProperty("materielPrice", num(rule, "materielPrice"));
        result.addProperty("sellingPrice", selling);
        result.addProperty("totalAmount", total);
        result.addProperty("purchaseTax", dec(in, "purchaseTax"));
        result.addProperty("replacePrice", dec(in, "replacePrice"));
        result.addProperty("negotiatedDifference", vehicleGross);
        result.addProperty("licenseGross", licenseGross);
        result.addProperty("perfectDeliveryGross", perfectGross);
        result.addProperty("insureGross", insureGross);
        result.addProperty("financialGross", financeGross);
        result.addProperty("otherGross", dec(in, "otherPrice"));
        result.addProperty("actualProfit", actual);
        result.addProperty("deliverRatio", selling.signum() == 0 ? "0" : actual.divide(selling, 4, RoundingMode.HALF_UP).toPlainString());
        result.add("orderBoutiqueList", boutiques);
        result.add("orderAppreciationList", services);
        if (mortgage != null) result.add("orderMortgage", mortgage);
        JsonObject saved = result.deepCopy();
        saved.addProperty("userCode", request.userCode);
        backend.list("profitEstimates").add(saved);
        return ok(result);
    }

    /**
     * The older order form's fields stored on an order of "orders" (a new one when order is null,
     * numbered after the others), in the names the rest of the stand-in reads.
     */
    private JsonObject storeOldOrder(BackendServer.Request request, JsonObject order) {
        JsonObject in = request.body;
        JsonObject refused = new JsonObject();
        if (str(in, "customerName") == null || str(in, "customerName").trim().isEmpty()) {
            refused.addProperty("refused", "请输入客户姓名");
            return refused;
        }
        if (dec(in, "sellingPrice").compareTo(dec(in, "depositPrice")) < 0) {
            refused.addProperty("refused", "销售价格不能小于订金金额");
            return refused;
        }
        if (order == null) {
            order = new JsonObject();
            int next = backend.list("orders").size() + 1;
            while (backend.find("orders", "orderUid", "O" + (9000 + next)) != null) next++;
            order.addProperty("orderUid", "O" + (9000 + next));
            order.addProperty("orderCode", "XS" + (9000 + next));
            order.addProperty("consultantCode", request.userCode);
            order.addProperty("orderStatus", "01");
            order.addProperty("approveStatus", "01");
            order.addProperty("insurance", false);
            order.addProperty("doubleInsurance", false);
            order.addProperty("vehicleLicense", false);
            order.addProperty("loanAmount", 0);
            order.addProperty("boutiqueAmount", 0);
            backend.list("orders").add(order);
        }
        String shopCode = str(in, "materielDistributionShopCode");
        order.addProperty("shopCode", shopCode);
        JsonObject materiel = backend.find("materiels", "materielUid", str(in, "materielUid"));
        if (materiel != null) order.addProperty("brandAnotherCode", str(materiel, "brandAnotherCode"));
        else if (shopCode != null && backend.find("shops", "shopCode", shopCode) != null) {
            order.addProperty("brandAnotherCode", str(backend.find("shops", "shopCode", shopCode), "brandAnotherCode"));
        }
        for (String name : new String[]{"customerName", "customerPhone", "materielUid", "materielDistributionShopCode",
                "materielDistributionShopName", "meterielVin", "orderType", "dealType", "purchaseChannel", "customerType",
                "orderRemark", "electronicsContractFile", "priceUid", "isMortgage", "isReplace"}) {
            if (str(in, name) != null) order.addProperty(name, str(in, name));
        }
        for (String name : new String[]{"sellingPrice", "depositPrice", "materielPrice", "basePrice", "discountPrice", "replaceAmount"}) {
            if (str(in, name) != null) order.add(name, in.get(name));
        }
        order.addProperty("sellPrice", dec(in, "sellingPrice"));
        order.addProperty("finance", "01".equals(str(in, "isMortgage")));
        order.addProperty("replace", "01".equals(str(in, "isReplace")));
        String orderDate = str(in, "orderDate");
        order.addProperty("orderDate", orderDate == null || orderDate.isEmpty() ? LocalDate.now().toString() : orderDate);
        if (str(in, "bookingDate") != null && !str(in, "bookingDate").isEmpty()) {
            order.addProperty("bookingDate", str(in, "bookingDate"));
            order.addProperty("planDeliverDate", str(in, "bookingDate"));
        }
        if (str(in, "contractDate") != null && !str(in, "contractDate").isEmpty()) order.addProperty("contractDate", str(in, "contractDate"));
        return order;
    }

    /**
     * editSave changes an order not yet submitted (status 01); submit stores the form (a new order
     * when it has no orderUid) and sends it for approval (status 02, approval 02 at level 1);
     * afterSubmitModify does the same for an order already submitted or approved.
     */
    private Object changeOldOrder(BackendServer.Request request, boolean submit, boolean afterSubmit) {
        String uid = request.param("orderUid");
        JsonObject order = uid == null || uid.isEmpty() ? null : backend.find("orders", "orderUid", uid);
        if (order == null && (uid != null && !uid.isEmpty() || !submit || afterSubmit)) return fail("订单不存在");
        if (order != null && !afterSubmit && !"01".equals(str(order, "orderStatus") == null ? "01" : str(order, "orderStatus"))) {
            return fail("订单已提交，不能修改");
        }
        if (order != null && !request.userCode.equals(str(order, "consultantCode"))) return fail("只能修改自己的订单");
        JsonObject stored = storeOldOrder(request, order);
        if (stored.has("refused")) return fail(str(stored, "refused"));
        if (submit) {
            stored.addProperty("orderStatus", "02");
            stored.addProperty("approveStatus", "02");
            stored.addProperty("approveOrder", 1);
        }
        return ok(str(stored, "orderUid"));
    }
}
