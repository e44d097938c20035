/*
 * Part of the dealer-backend stand-in (see BackendServer): the profit and loan calculators and the remaining home and order screens.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.backend.BackendServer.num;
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
}
