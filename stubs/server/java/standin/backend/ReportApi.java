/*
 * Part of the dealer-backend stand-in (see BackendServer): stock and order reports, GP reports, sales and GO+ rankings, the older analysis screens.
 * (The GP report filters' series, model and specification lists are OrderEntryApi's.)
 * Every figure is computed from the data: the orders (backend-seed.json) with the vehicle each one
 * sold ("orderVehicles": model, specification, order type, gross profit), the stock cars and
 * the ZSGO pre-orders (seed-reports.json).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static standin.backend.BackendServer.flag;
import static standin.backend.BackendServer.num;
import static standin.backend.BackendServer.str;

class ReportApi {

    /** A car in stock this many days or more is a long-stock warning. */
    static final int LONG_STOCK_DAYS = 90;

    private final BackendServer backend;

    ReportApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.seed("/seed-reports.json");
        backend.route("POST", "stock/app/getStockAnalyzeResListApp", this::stockAnalysis);
        backend.route("POST", "stock/app/getLongStockResListApp", this::longStock);
        backend.route("POST", "orderInfo/app/getOrderRemnantListApp", this::orderRemnant);
        backend.route("POST", "orderInfo/app/v2/queryNewSalesConsultantSalesRanking", request -> salesRanking(request, false));
        backend.route("POST", "orderInfo/app/v2/queryNewStoreSalesRanking", request -> salesRanking(request, true));
        backend.route("POST", "orderInfo/app/v2/queryGoRanking", this::goRanking);
        backend.route("POST", "staffOrgManager/getManageOrgCodeListByBrand", request -> manageShops(request, request.param("brandAnotherCode")));
        backend.route("POST", "staffOrgManager/getManageOrgListNew", request -> manageShops(request, null));
        backend.route("POST", "area/getAreaByBrand", this::areas);
        backend.route("POST", "average/averageDataList", this::averageData);
        backend.route("POST", "orderSpread/getOrderSpreadAnalysis", request -> spread(request, false));
        backend.route("POST", "orderSpread/getOrderSpreadDetail", request -> spread(request, true));
        backend.route("POST", "materielInfo/getBrandList", this::brandList);
        backend.route("POST", "staffOrgManager/getManageOrgList", request -> manageShops(request, brandCode(request.param("supOrgName"))));
        backend.route("POST", "orderInfo/report/queryNewSalesAnalysis", this::salesAnalysis);
        backend.route("POST", "orderInfo/report/queryEarlyWarningAnalysis", this::warnAnalysis);
        backend.route("POST", "orderInfo/report/queryAuditWarningAnalysis", this::approveWarn);
    }

    // ---------------------------------------------------------------- stock and order reports

    /** Stock of the shops asked, grouped by model, then by specification, with each car. */
    private Object stockAnalysis(BackendServer.Request request) {
        Set<String> shops = codes(request, "shopCode");
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject car : objects("stockCars")) {
            if (shops.contains(str(car, "shopCode"))) cars.add(car);
        }
        int inLibrary = 0;
        int onWay = 0;
        Map<String, List<JsonObject>> byModel = group(cars, c -> str(c, "brandAnotherName") + "|" + str(c, "modelName"));
        List<Map<String, Object>> models = new ArrayList<>();
        for (List<JsonObject> modelCars : byModel.values()) {
            int modelIn = 0;
            int modelWay = 0;
            List<Map<String, Object>> specs = new ArrayList<>();
            for (List<JsonObject> specCars : group(modelCars, c -> str(c, "specificationName")).values()) {
                int specIn = 0;
                int specWay = 0;
                List<Map<String, Object>> details = new ArrayList<>();
                for (JsonObject car : specCars) {
                    if (inLibrary(car)) {
                        specIn++;
                        Map<String, Object> detail = new LinkedHashMap<>();
                        detail.put("vinCode", str(car, "vinCode"));
                        detail.put("stockDay", stockDay(car));
                        detail.put("materielPrice", num(car, "materielPrice"));
                        details.add(detail);
                    } else {
                        specWay++;
                    }
                }
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("specificationName", str(specCars.get(0), "specificationName"));
                spec.put("inLibraryCount", specIn);
                spec.put("onWayCount", specWay);
                spec.put("stockAnalyzeDeatilResList", details);
                specs.add(spec);
                modelIn += specIn;
                modelWay += specWay;
            }
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("brandAnotherName", str(modelCars.get(0), "brandAnotherName"));
            model.put("modelName", str(modelCars.get(0), "modelName"));
            model.put("inLibraryAmount", modelIn);
            model.put("onWayAmount", modelWay);
            model.put("stockAnalyzeCountResList", specs);
            models.add(model);
            inLibrary += modelIn;
            onWay += modelWay;
        }
        // a specification's share of the shops' cars in stock, in per cent
        for (Map<String, Object> model : models) {
            for (Object s : (List<?>) model.get("stockAnalyzeCountResList")) {
                @SuppressWarnings("unchecked") Map<String, Object> spec = (Map<String, Object>) s;
                int count = (Integer) spec.get("inLibraryCount");
                spec.put("stockRatio", inLibrary == 0 ? 0 : round(count * 100.0 / inLibrary));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("inLibraryCount", inLibrary);
        answer.put("onWayCount", onWay);
        answer.put("stockAnalyzeResList", models);
        return answer;
    }

    /** Cars of the shops asked in stock LONG_STOCK_DAYS or more, grouped by specification. */
    private Object longStock(BackendServer.Request request) {
        Set<String> shops = codes(request, "shopCode");
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject car : objects("stockCars")) {
            if (shops.contains(str(car, "shopCode")) && inLibrary(car) && stockDay(car) >= LONG_STOCK_DAYS) cars.add(car);
        }
        cars.sort(Comparator.comparingLong(c -> -stockDay(c)));
        List<Map<String, Object>> answer = new ArrayList<>();
        for (List<JsonObject> specCars : group(cars, c -> str(c, "modelName") + "|" + str(c, "specificationName")).values()) {
            JsonObject first = specCars.get(0);
            List<Map<String, Object>> details = new ArrayList<>();
            for (JsonObject car : specCars) {
                Map<String, Object> detail = new LinkedHashMap<>();
                for (String name : new String[]{"materielUid", "materielCode", "materielName", "outerColorAnotherName",
                        "outerColorName", "insideColorAnotherName", "insideColorName"}) {
                    detail.put(name, str(car, name));
                }
                detail.put("materielPrice", num(car, "materielPrice"));
                detail.put("stockDay", stockDay(car));
                detail.put("meterielVin", str(car, "vinCode"));
                details.add(detail);
            }
            Map<String, Object> spec = new LinkedHashMap<>();
            spec.put("brandAnotherName", str(first, "brandAnotherName"));
            spec.put("modelName", str(first, "modelName"));
            spec.put("specificationName", str(first, "specificationName"));
            spec.put("longStockDetailResList", details);
            answer.add(spec);
        }
        return answer;
    }

    /**
     * The shops' orders not delivered yet, sorted by orderColumn (01 order date, 02 type, 03 days
     * without delivery, 04 sales consultant) in orderFunc's direction (01 descending, 02 ascending).
     */
    private Object orderRemnant(BackendServer.Request request) {
        Set<String> shops = codes(request, "shopCode");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject order : objects("orders")) {
            if (!shops.contains(str(order, "shopCode")) || str(order, "deliverDate") != null) continue;
            JsonObject vehicle = vehicle(str(order, "orderUid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderDate", str(order, "orderDate"));
            row.put("orderType", either(vehicle, order, "orderType"));
            row.put("customerName", str(order, "customerName"));
            row.put("modelName", either(vehicle, order, "modelName"));
            row.put("specificationName", either(vehicle, order, "specificationName"));
            row.put("notBookDay", ChronoUnit.DAYS.between(LocalDate.parse(str(order, "orderDate")), LocalDate.now()));
            row.put("salesName", staffName(str(order, "consultantCode")));
            rows.add(row);
        }
        String column = request.param("orderColumn");
        Comparator<Map<String, Object>> order;
        if ("02".equals(column)) order = Comparator.comparing(r -> String.valueOf(r.get("orderType")));
        else if ("03".equals(column)) order = Comparator.comparingLong(r -> (Long) r.get("notBookDay"));
        else if ("04".equals(column)) order = Comparator.comparing(r -> String.valueOf(r.get("salesName")));
        else order = Comparator.comparing(r -> String.valueOf(r.get("orderDate")));
        rows.sort("02".equals(request.param("orderFunc")) ? order : order.reversed());
        return rows;
    }

    // ---------------------------------------------------------------- sales ranking

    /**
     * queryType 01 ranks the orders placed between queryAppStartDate and queryAppEndDate, 02 the
     * cars delivered then; by consultant or by shop, within distributionShopCodeList (all shops
     * when absent) and brandAnotherCode.
     */
    private Object salesRanking(BackendServer.Request request, boolean byShop) {
        boolean deal = "02".equals(request.param("queryType"));
        String start = request.param("queryAppStartDate");
        String end = request.param("queryAppEndDate");
        Set<String> shops = request.body.has("distributionShopCodeList") ? codes(request, "distributionShopCodeList") : null;
        String brand = request.param("brandAnotherCode");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : objects("orders")) {
            String date = str(order, deal ? "deliverDate" : "orderDate");
            if (date != null && date.compareTo(start) >= 0 && date.compareTo(end) <= 0
                    && (shops == null || shops.contains(str(order, "shopCode")))
                    && (brand == null || brand.equals(str(order, "brandAnotherCode")))) {
                orders.add(order);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<JsonObject> group : group(orders, o -> str(o, byShop ? "shopCode" : "consultantCode")).values()) {
            JsonObject first = group.get(0);
            Map<String, Object> row = figures(group);
            row.put("saleCode", str(first, byShop ? "shopCode" : "consultantCode"));
            row.put("salesName", byShop ? str(shop(str(first, "shopCode")), "shopName") : staffName(str(first, "consultantCode")));
            rows.add(row);
        }
        String volume = deal ? "turnoverVolume" : "salesVolume";
        String amount = deal ? "turnoverAmount" : "salesAmount";
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> (Long) r.get(volume))
                .thenComparingDouble(r -> (Double) r.get(amount)).reversed());
        return rows;
    }

    /** One ranking row's figures, summed from its orders. */
    static Map<String, Object> figures(List<JsonObject> orders) {
        long count = orders.size();
        long delivered = 0, finance = 0, insurance = 0, boutique = 0, doubleInsurance = 0, license = 0, replace = 0;
        double amount = 0, deliveredAmount = 0, loan = 0, boutiqueIncome = 0;
        for (JsonObject order : orders) {
            amount += num(order, "sellPrice");
            loan += num(order, "loanAmount");
            boutiqueIncome += num(order, "boutiqueAmount");
            if (str(order, "deliverDate") != null) {
                delivered++;
                deliveredAmount += num(order, "sellPrice");
            }
            if (flag(order, "finance")) finance++;
            if (flag(order, "insurance")) insurance++;
            if (num(order, "boutiqueAmount") > 0) boutique++;
            if (flag(order, "doubleInsurance")) doubleInsurance++;
            if (flag(order, "vehicleLicense")) license++;
            if (flag(order, "replace")) replace++;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("salesVolume", count);
        row.put("salesAmount", amount);
        row.put("turnoverVolume", delivered);
        row.put("turnoverAmount", deliveredAmount);
        row.put("totalVolume", count);
        row.put("singleIncome", count == 0 ? 0.0 : round(amount / count));
        row.put("orderConvertRate", rate(delivered, count));
        row.put("financeLoanRate", amount == 0 ? 0.0 : round(loan * 100 / amount));
        row.put("financeVolume", finance);
        row.put("financeRate", rate(finance, count));
        row.put("insuranceVolume", insurance);
        row.put("insuranceRate", rate(insurance, count));
        row.put("boutiqueVolume", boutique);
        row.put("boutiqueIncome", boutiqueIncome);
        row.put("doubleInsuranceVolume", doubleInsurance);
        row.put("doubleInsuranceRate", rate(doubleInsurance, count));
        row.put("vehicleLicenseVolume", license);
        row.put("vehicleLicenseRate", rate(license, count));
        row.put("replaceVolume", replace);
        row.put("replaceRate", rate(replace, count));
        return row;
    }

    // ---------------------------------------------------------------- GO+ ranking

    /**
     * The ZSGO pre-orders dated between queryStartDate and queryEndDate: each one a small order
     * (deposit); status 03 (大订) also a big one, turned into a sales order; 02 (退订) refunded.
     * queryLevel 01 ranks brands (brandCode narrows), 02 a brand's shops, 04 a shop's consultants.
     */
    private Object goRanking(BackendServer.Request request) {
        String start = request.param("queryStartDate");
        String end = request.param("queryEndDate");
        String level = request.param("queryLevel");
        String brand = request.param("brandCode");
        String shopCode = request.param("shopCode");
        if (start == null || end == null) return BackendServer.fail("请选择日期");
        List<JsonObject> deposits = new ArrayList<>();
        for (JsonObject go : objects("zsgoOrders")) {
            String date = str(go, "orderDate");
            if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0
                    && (brand == null || brand.isEmpty() || brand.equals(str(go, "brandAnotherCode")))
                    && (!"04".equals(level) || String.valueOf(shopCode).equals(str(go, "shopCode")))) {
                deposits.add(go);
            }
        }
        String key = "02".equals(level) ? "shopCode" : "04".equals(level) ? "consultantCode" : "brandAnotherCode";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<JsonObject> group : group(deposits, g -> str(g, key)).values()) {
            JsonObject first = group.get(0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("brandCode", str(first, "brandAnotherCode"));
            row.put("brandName", brandName(str(first, "brandAnotherCode")));
            row.put("shopCode", str(first, "shopCode"));
            row.put("shopName", str(shop(str(first, "shopCode")), "shopName"));
            row.put("saleName", staffName(str(first, "consultantCode")));
            int[] counts = goCounts(group);
            row.put("smallCount", counts[0]);
            row.put("bigCount", counts[1]);
            row.put("cancelCount", counts[2]);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> (Integer) r.get("smallCount"))
                .thenComparingInt(r -> (Integer) r.get("bigCount")).reversed());
        int[] sums = goCounts(deposits);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("smallSum", sums[0]);
        answer.put("bigSum", sums[1]);
        answer.put("cancelSum", sums[2]);
        answer.put("orderList", rows);
        return answer;
    }

    private static int[] goCounts(List<JsonObject> deposits) {
        int[] counts = new int[3];
        for (JsonObject go : deposits) {
            counts[0]++;
            if ("03".equals(str(go, "status"))) counts[1]++;
            if ("02".equals(str(go, "status"))) counts[2]++;
        }
        return counts;
    }

    // ---------------------------------------------------------------- GP reports

    /** The shops the user manages, of one brand when given. */
    private List<Map<String, Object>> manageShops(BackendServer.Request request, String brand) {
        List<Map<String, Object>> shops = new ArrayList<>();
        for (JsonElement code : backend.user(request.userCode).getAsJsonArray("manageShops")) {
            JsonObject shop = shop(code.getAsString());
            if (brand != null && !brand.isEmpty() && !brand.equals(str(shop, "brandAnotherCode"))) continue;
            Map<String, Object> org = new LinkedHashMap<>();
            org.put("orgCode", str(shop, "shopCode"));
            org.put("orgName", str(shop, "shopName"));
            org.put("orgShortName", str(shop, "shopName"));
            org.put("shopShortName", str(shop, "shopName"));
            shops.add(org);
        }
        return shops;
    }

    private Object areas(BackendServer.Request request) {
        String brand = request.param("brandAnotherCode");
        List<Map<String, Object>> areas = new ArrayList<>();
        for (JsonObject area : objects("areas")) {
            if (brand != null && !brand.equals(str(area, "brandAnotherCode"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("areaId", str(area, "areaId"));
            item.put("areaName", str(area, "areaName"));
            areas.add(item);
        }
        return areas;
    }

    /**
     * The user's shops' orders (queryType 0) or delivered cars (1) of the brand, series and the
     * narrower filters asked, as the vehicles they sold.
     */
    private List<JsonObject[]> soldVehicles(BackendServer.Request request, boolean deliveredOnly) {
        Set<String> managed = backend.manageShops(request.userCode);
        List<JsonObject[]> sold = new ArrayList<>();
        for (JsonObject order : objects("orders")) {
            JsonObject vehicle = vehicle(str(order, "orderUid"));
            if (!managed.contains(str(order, "shopCode")) || (deliveredOnly && str(order, "deliverDate") == null)
                    || !matches(request, "brandAnotherCode", str(order, "brandAnotherCode"))
                    || !matches(request, "brandCode", str(vehicle, "seriesCode"))
                    || !matches(request, "modelCode", str(vehicle, "modelCode"))
                    || !matches(request, "specificationCode", str(vehicle, "specificationCode"))
                    || !matches(request, "shopCode", str(order, "shopCode"))
                    || !matches(request, "areaId", areaId(str(order, "shopCode")))) {
                continue;
            }
            sold.add(new JsonObject[]{order, vehicle});
        }
        return sold;
    }

    /**
     * Last week's (Monday to Sunday) average GP1, GP3, discount difference and gross profit per
     * model and specification, and per shop (type 2) or area (type 1), of the orders placed
     * (queryType 0) or the cars delivered then; each with its difference to the week before (an
     * average of no orders counting 0). A page of rows (page, rows).
     */
    private Object averageData(BackendServer.Request request) {
        String type = String.valueOf(request.param("type"));
        boolean delivered = !"0".equals(request.param("queryType"));
        List<JsonObject[]> sold = soldVehicles(request, delivered);
        String date = delivered ? "deliverDate" : "orderDate";
        LocalDate lastWeek = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        Map<String, List<JsonObject[]>> groups = weekGroups(sold, type, date, lastWeek);
        Map<String, List<JsonObject[]>> before = weekGroups(sold, type, date, lastWeek.minusWeeks(1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject[]>> group : groups.entrySet()) {
            JsonObject order = group.getValue().get(0)[0];
            JsonObject vehicle = group.getValue().get(0)[1];
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("areaName", "1".equals(type) ? areaName(areaId(str(order, "shopCode"))) : null);
            row.put("shopName", "2".equals(type) ? str(shop(str(order, "shopCode")), "shopName") : null);
            row.put("brandAnotherName", brandName(str(order, "brandAnotherCode")));
            row.put("modelName", str(vehicle, "modelName"));
            row.put("specificationName", str(vehicle, "specificationName"));
            for (String field : new String[]{"gpOnePrice", "gpThreePrice", "discountDifference", "grossProfit"}) {
                double average = average(group.getValue(), field);
                row.put(field + "Average", average);
                row.put(field + "AverageDifferance", round(average - (before.containsKey(group.getKey()) ? average(before.get(group.getKey()), field) : 0)));
            }
            rows.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", rows.size());
        answer.put("rows", BackendServer.page(request, rows));
        return answer;
    }

    /** The sold vehicles dated (field) in the week from monday, by shop or area (type) and specification. */
    private Map<String, List<JsonObject[]>> weekGroups(List<JsonObject[]> sold, String type, String field, LocalDate monday) {
        Map<String, List<JsonObject[]>> groups = new LinkedHashMap<>();
        for (JsonObject[] s : sold) {
            if (!within(str(s[0], field), monday.toString(), monday.plusDays(6).toString())) continue;
            String where = "2".equals(type) ? str(s[0], "shopCode") : "1".equals(type) ? areaId(str(s[0], "shopCode")) : "";
            groups.computeIfAbsent(where + "|" + str(s[1], "specificationCode"), k -> new ArrayList<>()).add(s);
        }
        return groups;
    }

    private static double average(List<JsonObject[]> group, String field) {
        double sum = 0;
        for (JsonObject[] s : group) sum += num(s[1], field);
        return round(sum / group.size());
    }

    /**
     * GP over the limits: an order's spread is its standard GP1 less the GP1 it made; beyond the
     * shop's, the area's or the brand's limit (gpSpreadLimits) it needed that level's approval.
     * The analysis counts them per shop and model, the detail lists each order of a shop and model
     * beyond the shop's limit. Dates filter the order date and the delivery (booking) date; a
     * range that ends before it starts is refused with code 02.
     */
    private Object spread(BackendServer.Request request, boolean detail) {
        String[][] ranges = {{"orderDateStart", "orderDateEnd"}, {"bookingDateStart", "bookingDateEnd"}};
        for (String[] range : ranges) {
            String from = request.param(range[0]);
            String to = request.param(range[1]);
            if (from != null && to != null && from.compareTo(to) > 0) {
                Map<String, Object> refused = new LinkedHashMap<>();
                refused.put("code", "02");
                refused.put("msg", "开始日期不能晚于结束日期");
                return refused;
            }
        }
        JsonObject limits = backend.data.getAsJsonObject("gpSpreadLimits");
        List<JsonObject[]> sold = new ArrayList<>();
        for (JsonObject[] s : soldVehicles(request, false)) {
            if (within(str(s[0], "orderDate"), request.param("orderDateStart"), request.param("orderDateEnd"))
                    && within(str(s[0], "deliverDate"), request.param("bookingDateStart"), request.param("bookingDateEnd"))) {
                sold.add(s);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (detail) {
            for (JsonObject[] s : sold) {
                double spreadOne = num(s[1], "standardGpOne") - num(s[1], "gpOnePrice");
                if (spreadOne <= num(limits, "shop")) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("areaName", areaName(areaId(str(s[0], "shopCode"))));
                row.put("shopName", str(shop(str(s[0], "shopCode")), "shopName"));
                row.put("orderCode", str(s[0], "orderCode"));
                row.put("specificationName", str(s[1], "specificationName"));
                row.put("gpOnePrice", num(s[1], "gpOnePrice"));
                row.put("rebatePrice", num(s[1], "rebatePrice"));
                row.put("spreadOnePrice", spreadOne);
                row.put("gpThreePrice", num(s[1], "gpThreePrice"));
                row.put("spreadThreePrice", num(s[1], "standardGpThree") - num(s[1], "gpThreePrice"));
                row.put("saleManagerOpinion", str(s[1], "saleManagerOpinion"));
                rows.add(row);
            }
        } else {
            Map<String, List<JsonObject[]>> groups = new LinkedHashMap<>();
            for (JsonObject[] s : sold) {
                groups.computeIfAbsent(str(s[0], "shopCode") + "|" + str(s[1], "modelCode"), k -> new ArrayList<>()).add(s);
            }
            for (List<JsonObject[]> group : groups.values()) {
                JsonObject order = group.get(0)[0];
                JsonObject vehicle = group.get(0)[1];
                int total = group.size();
                int shop = 0, area = 0, brand = 0;
                for (JsonObject[] s : group) {
                    double spreadOne = num(s[1], "standardGpOne") - num(s[1], "gpOnePrice");
                    if (spreadOne > num(limits, "shop")) shop++;
                    if (spreadOne > num(limits, "area")) area++;
                    if (spreadOne > num(limits, "brand")) brand++;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("areaName", areaName(areaId(str(order, "shopCode"))));
                row.put("shopCode", str(order, "shopCode"));
                row.put("shopName", str(shop(str(order, "shopCode")), "shopName"));
                row.put("brandAnotherCode", str(order, "brandAnotherCode"));
                row.put("brandAnotherName", brandName(str(order, "brandAnotherCode")));
                row.put("brandCode", str(vehicle, "seriesCode"));
                row.put("brandName", str(vehicle, "seriesName"));
                row.put("modelCode", str(vehicle, "modelCode"));
                row.put("modelName", str(vehicle, "modelName"));
                row.put("totalNum", String.valueOf(total));
                row.put("exceedShopNum", String.valueOf(shop));
                row.put("exceedShopRatio", String.valueOf(round(shop * 100.0 / total)));
                row.put("exceedAreaNum", String.valueOf(area));
                row.put("exceedAreaRatio", String.valueOf(round(area * 100.0 / total)));
                row.put("exceedBrandNum", String.valueOf(brand));
                row.put("exceedBrandRatio", String.valueOf(round(brand * 100.0 / total)));
                rows.add(row);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "01");
        answer.put("msg", "成功");
        answer.put("records", rows.size());
        answer.put("rows", BackendServer.page(request, rows));
        return answer;
    }

    private static boolean within(String date, String from, String to) {
        if (from == null && to == null) return true;
        return date != null && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    /** A filter given in the request must equal the value; an absent or empty one matches all. */
    private static boolean matches(BackendServer.Request request, String name, String value) {
        String wanted = request.param(name);
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private String areaId(String shopCode) {
        for (JsonObject link : objects("shopAreas")) {
            if (link.get("shopCode").getAsString().equals(shopCode)) return str(link, "areaId");
        }
        return null;
    }

    private String areaName(String areaId) {
        for (JsonObject area : objects("areas")) {
            if (area.get("areaId").getAsString().equals(areaId)) return str(area, "areaName");
        }
        return null;
    }

    // ---------------------------------------------------------------- the older analysis screens

    /** The brands of the shops the user manages. */
    private Object brandList(BackendServer.Request request) {
        List<Map<String, Object>> brands = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement code : backend.user(request.userCode).getAsJsonArray("manageShops")) {
            String brand = str(shop(code.getAsString()), "brandAnotherCode");
            if (!seen.add(brand)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("code", brand);
            item.put("name", brandName(brand));
            brands.add(item);
        }
        return brands;
    }

    /**
     * The user's shops' orders of the brand (brandAnotherCode), series (brandCode), model,
     * specification and shop (materielDistributionShopCode) asked, empty meaning all.
     */
    private List<JsonObject[]> analysed(BackendServer.Request request) {
        Set<String> managed = backend.manageShops(request.userCode);
        List<JsonObject[]> sold = new ArrayList<>();
        for (JsonObject[] s : allSold()) {
            if (managed.contains(str(s[0], "shopCode"))
                    && matches(request, "brandAnotherCode", str(s[0], "brandAnotherCode"))
                    && matches(request, "brandCode", str(s[1], "seriesCode"))
                    && matches(request, "modelCode", str(s[1], "modelCode"))
                    && matches(request, "specificationCode", str(s[1], "specificationCode"))
                    && matches(request, "materielDistributionShopCode", str(s[0], "shopCode"))) {
                sold.add(s);
            }
        }
        return sold;
    }

    private List<JsonObject[]> allSold() {
        List<JsonObject[]> sold = new ArrayList<>();
        for (JsonObject order : objects("orders")) sold.add(new JsonObject[]{order, vehicle(str(order, "orderUid"))});
        return sold;
    }

    /** The guide price of what an order sold: its specification's materiel price. */
    private double guidePrice(JsonObject[] s) {
        for (JsonObject m : objects("materiels")) {
            if (String.valueOf(str(s[1], "specificationCode")).equals(str(m, "specificationCode"))) return num(m, "materielPrice");
        }
        return num(s[0], "sellPrice");
    }

    /** Below the guide price: the discount; above it: the premium. */
    private double discount(JsonObject[] s) {
        return Math.max(0, guidePrice(s) - num(s[0], "sellPrice"));
    }

    private double premium(JsonObject[] s) {
        return Math.max(0, num(s[0], "sellPrice") - guidePrice(s));
    }

    private static List<JsonObject[]> dated(List<JsonObject[]> sold, String field, String prefix) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject[] s : sold) {
            String date = str(s[0], field);
            if (date != null && prefix != null && !prefix.isEmpty() && date.startsWith(prefix)) out.add(s);
        }
        return out;
    }

    private double sum(List<JsonObject[]> sold, String what) {
        double total = 0;
        for (JsonObject[] s : sold) {
            total += "discount".equals(what) ? discount(s) : "premium".equals(what) ? premium(s)
                    : "guide".equals(what) ? guidePrice(s) : num(s[0], "sellPrice");
        }
        return total;
    }

    /** Growth over last year in per cent (percent true) or as a fraction; null without last year. */
    private static Double growth(double now, double before, boolean percent) {
        if (before == 0) return null;
        double g = (now - before) / before;
        return percent ? round(g * 100) : new BigDecimal(g).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The year's orders (count, amount, discount, premium) against last year's, and each month's
     * orders and deliveries against the same month last year.
     */
    private Object salesAnalysis(BackendServer.Request request) {
        String year = request.param("year");
        String lastYear = request.param("lastYear");
        List<JsonObject[]> sold = analysed(request);
        List<JsonObject[]> now = dated(sold, "orderDate", year);
        List<JsonObject[]> before = dated(sold, "orderDate", lastYear);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("year", year);
        answer.put("lastYear", lastYear);
        answer.put("totalSales", now.size());
        answer.put("yearOnYearSales", before.size());
        answer.put("salesGrowthRate", growth(now.size(), before.size(), true));
        answer.put("salesAmount", sum(now, "price"));
        answer.put("yearOnYearSalesAmount", sum(before, "price"));
        answer.put("growthRateOfSalesAmount", growth(sum(now, "price"), sum(before, "price"), true));
        answer.put("discountAmount", sum(now, "discount"));
        answer.put("yearOnYearDiscount", sum(before, "discount"));
        answer.put("discountGrowthRate", growth(sum(now, "discount"), sum(before, "discount"), true));
        answer.put("dremiumAmount", sum(now, "premium"));
        answer.put("yearOnYearDdemium", sum(before, "premium"));
        answer.put("dremiumGrowthRate", growth(sum(now, "premium"), sum(before, "premium"), true));
        List<Map<String, Object>> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            String mm = String.format("-%02d", m);
            List<JsonObject[]> ordered = dated(sold, "orderDate", year + mm);
            List<JsonObject[]> delivered = dated(sold, "deliverDate", year + mm);
            List<JsonObject[]> orderedBefore = dated(sold, "orderDate", lastYear + mm);
            List<JsonObject[]> deliveredBefore = dated(sold, "deliverDate", lastYear + mm);
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("month", String.valueOf(m));
            month.put("salesVolumeThisMonth", ordered.size());
            month.put("salesAmountOfThisMonth", sum(ordered, "price"));
            month.put("discountAmountOfThisMonth", sum(ordered, "discount"));
            month.put("dremiumAmountOfThisMonth", sum(ordered, "premium"));
            month.put("turnoverVolumeThisMonth", delivered.size());
            month.put("turnoverAmountThisMonth", sum(delivered, "price"));
            month.put("salesVolumeOfLastMonth", orderedBefore.size());
            month.put("salesAmountOfLastMonth", sum(orderedBefore, "price"));
            month.put("discountAmountOfLastMonth", sum(orderedBefore, "discount"));
            month.put("dremiumAmountOfLastMonth", sum(orderedBefore, "premium"));
            month.put("turnoverVolumeLastMonth", deliveredBefore.size());
            month.put("turnoverAmountLastMonth", sum(deliveredBefore, "price"));
            months.add(month);
        }
        answer.put("reportOrderInfoList", months);
        return answer;
    }

    /**
     * Discount warning for the year (and month when given) against the same period last year:
     * cars, discount and its growth (fractions), the discount rate over the guide prices of all
     * shops of the brand ("national", a fraction too), and each of the user's shops' discount
     * rates (in per cent, as the chart shows them).
     */
    private Object warnAnalysis(BackendServer.Request request) {
        String month = request.param("month");
        String suffix = month == null || month.isEmpty() ? "" : String.format("-%02d", Integer.parseInt(month.replaceAll("\\D", "")));
        String period = request.param("year") + suffix;
        String before = request.param("lastYear") + suffix;
        List<JsonObject[]> sold = analysed(request);
        List<JsonObject[]> now = dated(sold, "orderDate", period);
        List<JsonObject[]> last = dated(sold, "orderDate", before);
        List<JsonObject[]> national = new ArrayList<>();
        for (JsonObject[] s : dated(allSold(), "orderDate", period)) {
            if (matches(request, "brandAnotherCode", str(s[0], "brandAnotherCode"))) national.add(s);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("totalSales", now.size());
        answer.put("yearOnYearSales", last.size());
        answer.put("salesGrowthRate", growth(now.size(), last.size(), false));
        answer.put("discountAmount", sum(now, "discount"));
        answer.put("yearOnYearDiscount", sum(last, "discount"));
        answer.put("standardPriceOfLastYear", sum(last, "guide"));
        answer.put("discountGrowthRate", growth(sum(now, "discount"), sum(last, "discount"), false));
        answer.put("nationalAverageDiscount", national.isEmpty() ? 0 : round(sum(national, "discount") / national.size()));
        answer.put("nationalAverageDiscountRate", sum(national, "guide") == 0 ? 0
                : new BigDecimal(sum(national, "discount") / sum(national, "guide")).setScale(4, RoundingMode.HALF_UP).doubleValue());
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> org : manageShops(request, request.param("brandAnotherCode"))) {
            List<JsonObject[]> shopNow = new ArrayList<>();
            List<JsonObject[]> shopLast = new ArrayList<>();
            for (JsonObject[] s : now) if (org.get("orgCode").equals(str(s[0], "shopCode"))) shopNow.add(s);
            for (JsonObject[] s : last) if (org.get("orgCode").equals(str(s[0], "shopCode"))) shopLast.add(s);
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("orgId", org.get("orgCode"));
            shop.put("orgName", org.get("orgName"));
            shop.put("averageDiscountRateOfThisYear", sum(shopNow, "guide") == 0 ? 0 : round(sum(shopNow, "discount") * 100 / sum(shopNow, "guide")));
            shop.put("averageDiscountRateOverTheSamePeriod", sum(shopLast, "guide") == 0 ? 0 : round(sum(shopLast, "discount") * 100 / sum(shopLast, "guide")));
            shops.add(shop);
        }
        answer.put("reportOrderInfoList", shops);
        return answer;
    }

    /**
     * The year's orders by month and by the level that had to approve their GP spread: none (no
     * spread), the sales manager (up to the shop's limit), the shop (up to the area's), the project
     * team (up to the brand's) or the brand.
     */
    private Object approveWarn(BackendServer.Request request) {
        JsonObject limits = backend.data.getAsJsonObject("gpSpreadLimits");
        List<Map<String, Object>> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            List<JsonObject[]> ordered = dated(analysed(request), "orderDate", request.param("year") + String.format("-%02d", m));
            if (ordered.isEmpty()) continue;
            int[] levels = new int[5];
            for (JsonObject[] s : ordered) {
                double spread = num(s[1], "standardGpOne") - num(s[1], "gpOnePrice");
                levels[spread <= 0 ? 0 : spread <= num(limits, "shop") ? 1 : spread <= num(limits, "area") ? 2 : spread <= num(limits, "brand") ? 3 : 4]++;
            }
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("month", String.valueOf(m));
            month.put("total", String.valueOf(ordered.size()));
            month.put("noApprovalRequiredNumber", String.valueOf(levels[0]));
            month.put("salesManagerNumber", String.valueOf(levels[1]));
            month.put("distributionsShopNumber", String.valueOf(levels[2]));
            month.put("projectTeamNumber", String.valueOf(levels[3]));
            month.put("brandNumber", String.valueOf(levels[4]));
            months.add(month);
        }
        return months;
    }

    private String brandCode(String name) {
        for (JsonObject brand : objects("brands")) {
            if (brand.get("name").getAsString().equals(name)) return str(brand, "code");
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> objects(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.list(list)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A list parameter (a JSON array, or one code) as a set of codes. */
    private static Set<String> codes(BackendServer.Request request, String name) {
        Set<String> out = new HashSet<>();
        JsonElement e = request.body.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement code : e.getAsJsonArray()) out.add(code.getAsString());
        } else if (request.param(name) != null) {
            out.add(request.param(name));
        }
        return out;
    }

    private static <K> Map<K, List<JsonObject>> group(List<JsonObject> items, Function<JsonObject, K> key) {
        Map<K, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject item : items) groups.computeIfAbsent(key.apply(item), k -> new ArrayList<>()).add(item);
        return groups;
    }

    private static boolean inLibrary(JsonObject car) {
        return "01".equals(str(car, "stockStatus"));
    }

    private static long stockDay(JsonObject car) {
        return ChronoUnit.DAYS.between(LocalDate.parse(str(car, "inDate")), LocalDate.now());
    }

    /** What an order sold: model, specification, order type and gross profit. */
    private JsonObject vehicle(String orderUid) {
        for (JsonObject v : objects("orderVehicles")) {
            if (v.get("orderUid").getAsString().equals(orderUid)) return v;
        }
        return new JsonObject();
    }

    /** A field of what the order sold, else of the order itself (orders entered later carry their own). */
    private static String either(JsonObject vehicle, JsonObject order, String name) {
        return str(vehicle, name) != null ? str(vehicle, name) : str(order, name);
    }

    private String staffName(String userCode) {
        JsonObject user = backend.user(userCode);
        if (user != null) return str(user, "userName");
        for (JsonObject staff : objects("salesStaff")) {
            if (staff.get("userCode").getAsString().equals(userCode)) return str(staff, "userName");
        }
        return userCode;
    }

    private JsonObject shop(String shopCode) {
        for (JsonObject shop : objects("shops")) {
            if (shop.get("shopCode").getAsString().equals(shopCode)) return shop;
        }
        return new JsonObject();
    }

    private String brandName(String code) {
        for (JsonObject brand : objects("brands")) {
            if (brand.get("code").getAsString().equals(code)) return str(brand, "name");
        }
        return code;
    }

    private static double rate(long part, long whole) {
        return whole == 0 ? 0 : round(part * 100.0 / whole);
    }

    private static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
