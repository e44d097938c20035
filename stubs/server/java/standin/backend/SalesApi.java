/*
 * Part of the dealer-backend stand-in (see BackendServer): the home dashboard's sales figures,
 * summed from the orders, and the overdue-delivery check.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

class SalesApi {

    private final BackendServer backend;

    SalesApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("POST", "orderInfo/app/getNewSalesData", this::salesData);
        backend.route("GET", "orderInfo/getIsTipsSlippageOrder", request -> {
            // data false: an order of the user's shops is past its delivery date, undelivered,
            // and has no reason yet
            for (JsonObject order : overdueOrders(request.userCode)) {
                if (str(order, "slippageReason") == null) return ok(false);
            }
            return ok(true);
        });
    }

    /** Orders of the user's managed shops past their planned delivery date and not delivered. */
    List<JsonObject> overdueOrders(String userCode) {
        Set<String> shops = backend.manageShops(userCode);
        String today = LocalDate.now().toString();
        List<JsonObject> overdue = new ArrayList<>();
        for (JsonElement e : backend.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            String plan = str(order, "planDeliverDate");
            if (shops.contains(str(order, "shopCode")) && str(order, "deliverDate") == null
                    && plan != null && plan.compareTo(today) < 0) {
                overdue.add(order);
            }
        }
        return overdue;
    }

    /**
     * dataType 01 counts the orders placed in the period, 02 the cars delivered in it; queryDate
     * (yyyy-MM) or queryYear picks the period; distributionShopCodeList, brandAnotherCode and
     * userCode narrow the scope. singleVolume is the average price per car; the other figures are
     * counts and shares of the same orders (ReportApi.figures).
     */
    private Object salesData(BackendServer.Request request) {
        JsonObject body = request.body;
        boolean delivered = "02".equals(request.param("dataType"));
        String period = request.param("queryDate") != null ? request.param("queryDate") : request.param("queryYear");
        Set<String> shops = null;
        if (body.has("distributionShopCodeList")) {
            shops = new HashSet<>();
            for (JsonElement s : body.getAsJsonArray("distributionShopCodeList")) shops.add(s.getAsString());
        }
        String brand = request.param("brandAnotherCode");
        String consultant = request.param("userCode");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : backend.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            String date = str(order, delivered ? "deliverDate" : "orderDate");
            if (date != null && date.startsWith(period) && inScope(order, shops, brand, consultant)) {
                orders.add(order);
            }
        }
        int zsgo = 0;
        for (JsonElement e : backend.list("zsgoOrders")) {
            JsonObject go = e.getAsJsonObject();
            if (str(go, "orderDate").startsWith(period) && inScope(go, shops, brand, consultant)) zsgo++;
        }
        // the same figures as a ranking row's; the dashboard reads the volume of its data type
        Map<String, Object> figures = ReportApi.figures(orders);
        figures.put("singleVolume", figures.get("singleIncome"));
        figures.put("statusCount", zsgo);
        return figures;
    }

    private static boolean inScope(JsonObject order, Set<String> shops, String brand, String consultant) {
        return (shops == null || shops.contains(str(order, "shopCode")))
                && (brand == null || brand.equals(str(order, "brandAnotherCode")))
                && (consultant == null || consultant.equals(str(order, "consultantCode")));
    }
}
