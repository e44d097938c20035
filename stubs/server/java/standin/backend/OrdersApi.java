/*
 * Part of the dealer-backend stand-in (see BackendServer): the order list, order details, approval, loan amount, agreements and the pick-up person.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.num;
import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

class OrdersApi {

    /** Order fields copied as they are into a list row or the pick-up person's record. */
    private static final String[] ROW_FIELDS = {"orderUid", "orderCode", "orderStatus", "approveStatus", "orderDate",
            "customerName", "customerPhone", "materielName", "modelName", "meterielVin", "brandAnotherCode", "isAfterSubmit"};
    private static final String[] DELIVER_FIELDS = {"deliverName", "deliverMobile", "deliverCardType", "deliverCardNumber",
            "deliverRelation", "deliverReason"};

    private final BackendServer backend;

    OrdersApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.seed("/seed-orders.json");
        applyOrderStates();
        backend.route("POST", "orderInfo/queryOrderInfoList", this::orderList);
        backend.route("DELETE", "orderInfo/delete/{orderUid}", request -> {
            JsonObject order = order(request.param("orderUid"));
            if (order == null) return fail("订单不存在");
            if (!"01".equals(OrderEntryApi.status(order)) && !"05".equals(approveStatus(order))) {
                return fail("只能删除已保存或已驳回的订单");
            }
            order.addProperty("isDel", "1");
            return ok(null);
        });
        backend.route("GET", "orderInfo/getLoanApprovalDetail/{orderUid}", request -> {
            JsonObject order = order(request.param("orderUid"));
            if (order == null) return fail("订单不存在");
            JsonObject loan = new JsonObject();
            loan.add("ratifyPrice", order.get("ratifyPrice"));
            loan.addProperty("orderUid", str(order, "orderUid"));
            return ok(loan);
        });
        backend.route("POST", "orderInfo/app/updateLoanApprova", this::updateLoan);
        backend.route("GET", "orderProtocol/app/getProtocolDemandByOrderUid/{orderUid}", request -> protocolDemands(request.param("orderUid")));
        backend.route("POST", "orderProtocol/app/saveOrderProtocol", this::saveProtocols);
        backend.route("POST", "orderInfo/app/checkOrderDeliverModify", request -> {
            JsonObject order = order(request.param("orderUid"));
            if (order == null) return fail("订单不存在");
            String status = OrderEntryApi.status(order);
            if ("04".equals(status) || "06".equals(status) || str(order, "deliverDate") != null) {
                return fail("该订单已交车或已取消，不能修改提车人");
            }
            return ok(null);
        });
        backend.route("GET", "orderInfo/getOrderDeliverDetailRes/{orderUid}", request -> {
            JsonObject order = order(request.param("orderUid"));
            if (order == null) return fail("订单不存在");
            JsonObject res = new JsonObject();
            for (String f : new String[]{"orderCode", "customerName", "modelName", "orderDate"}) res.add(f, order.get(f));
            res.addProperty("carInfo", str(order, "materielName"));
            res.addProperty("sellingPrice", num(order, "sellPrice"));
            for (String f : DELIVER_FIELDS) res.add(f, order.get(f));
            return ok(res);
        });
        backend.route("POST", "orderInfo/app/updateOrderDeliverInfo", this::updateDeliver);
        backend.route("GET", "orderInfo/getWarnTip/{orderUid}", this::warnTip);
        backend.route("POST", "orderInfo/doAuditOrderInfoNewVersion", this::approve);
        // the older order detail's approval (orderApprove) sends the same fields
        backend.route("POST", "orderInfo/doAuditOrderInfo", this::approve);
        // the detail screen's dictionaries are the order form's (seed-orderentry.json)
        backend.route("POST", "orderInfo/v3/getOrderDistInfoForView", request -> backend.data.get("orderDist"));
        backend.route("POST", "orderInfo/v3/getOrderShopConfig", request -> {
            for (JsonElement e : backend.list("shopConfigs")) {
                JsonObject config = e.getAsJsonObject();
                if (config.get("shopCode").getAsString().equals(request.param("shopCode"))) {
                    Map<String, Object> answer = ok(null);
                    answer.remove("data");
                    for (Map.Entry<String, JsonElement> f : config.entrySet()) answer.put(f.getKey(), f.getValue().getAsString());
                    return answer;
                }
            }
            return fail("门店未配置");
        });
    }

    /** Gives every order an order and approval status: the seed's orderStates, else by delivery. */
    private void applyOrderStates() {
        JsonObject states = backend.data.has("orderStates") ? backend.data.getAsJsonObject("orderStates") : new JsonObject();
        for (JsonElement e : backend.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject state = states.getAsJsonObject(str(order, "orderUid"));
            if (state != null) {
                for (Map.Entry<String, JsonElement> f : state.entrySet()) {
                    if (!order.has(f.getKey())) order.add(f.getKey(), f.getValue());
                }
            }
            if (!order.has("orderStatus")) order.addProperty("orderStatus", str(order, "deliverDate") != null ? "05" : "03");
            if (!order.has("approveStatus")) order.addProperty("approveStatus", "04");
        }
    }

    JsonObject order(String orderUid) {
        for (JsonElement e : backend.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (orderUid != null && orderUid.equals(str(order, "orderUid")) && !"1".equals(str(order, "isDel"))) return order;
        }
        return null;
    }

    /**
     * The approval status: a submitted order (status 02, set by the order form's submit) awaits
     * approval (02, or 03 when part-approved); otherwise the stored one, 01 (not submitted) if none.
     */
    private static String approveStatus(JsonObject order) {
        String status = str(order, "approveStatus");
        if ("02".equals(OrderEntryApi.status(order))) return "03".equals(status) ? "03" : "02";
        return status == null ? "01" : status;
    }

    private static boolean pending(JsonObject order) {
        return "02".equals(approveStatus(order)) || "03".equals(approveStatus(order));
    }

    /**
     * queryType 01: the user's own orders; 04: the orders of the shops the user manages; 02: orders
     * of those shops awaiting approval; 03: orders the user has approved or refused. Then the
     * filters (orderStatus, appOrderStatus 02 in approval / 03 approved, approveStatus, the order
     * date range, manyToOne matching customer, phone, order code or VIN), then the page.
     */
    private Object orderList(BackendServer.Request request) {
        String type = request.param("queryType");
        String user = request.userCode;
        Set<String> shops = backend.manageShops(user);
        String orderStatus = request.param("orderStatus");
        String appStatus = request.param("appOrderStatus");
        String approveStatus = request.param("approveStatus");
        String from = request.param("orderDateStart");
        String to = request.param("orderDateEnd");
        String text = request.param("manyToOne");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backend.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if ("1".equals(str(order, "isDel"))) continue;
            boolean inScope;
            if ("01".equals(type)) inScope = user.equals(str(order, "consultantCode"));
            else if ("02".equals(type)) inScope = shops.contains(str(order, "shopCode")) && pending(order);
            else if ("03".equals(type)) inScope = approvedBy(order, user);
            else inScope = shops.contains(str(order, "shopCode"));
            if (!inScope) continue;
            if (orderStatus != null && !orderStatus.equals(OrderEntryApi.status(order))) continue;
            if (approveStatus != null && !approveStatus.equals(approveStatus(order))) continue;
            if ("02".equals(appStatus) && !pending(order)) continue;
            if ("03".equals(appStatus) && !"04".equals(approveStatus(order))) continue;
            String date = str(order, "orderDate");
            if (from != null && date.compareTo(from) < 0) continue;
            if (to != null && date.compareTo(to) > 0) continue;
            if (text != null && !text.isEmpty() && !matches(order, text)) continue;
            found.add(order);
        }
        found.sort((a, b) -> str(b, "orderDate").compareTo(str(a, "orderDate")));
        JsonArray pageRows = new JsonArray();
        for (JsonObject order : BackendServer.page(request, found)) pageRows.add(row(order));
        return BackendServer.paged(request, found, pageRows);
    }

    private static boolean matches(JsonObject order, String text) {
        for (String f : new String[]{"customerName", "customerPhone", "orderCode", "meterielVin"}) {
            String v = str(order, f);
            if (v != null && v.contains(text)) return true;
        }
        return false;
    }

    private boolean approvedBy(JsonObject order, String user) {
        if (!order.has("orderApproveHisList")) return false;
        for (JsonElement h : order.getAsJsonArray("orderApproveHisList")) {
            if (user.equals(str(h.getAsJsonObject(), "approveStaffCode"))) return true;
        }
        return false;
    }

    private JsonObject row(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String f : ROW_FIELDS) row.add(f, order.get(f));
        row.addProperty("orderStatus", OrderEntryApi.status(order));
        row.addProperty("approveStatus", approveStatus(order));
        row.addProperty("sellingPrice", num(order, "sellPrice"));
        row.addProperty("materielDistributionShopCode", str(order, "shopCode"));
        row.addProperty("materielDistributionShopName", shopName(str(order, "shopCode")));
        row.addProperty("approveOrder", order.has("approveOrder") ? order.get("approveOrder").getAsInt() : 0);
        return row;
    }

    private String shopName(String shopCode) {
        for (JsonElement s : backend.list("shops")) {
            if (shopCode.equals(str(s.getAsJsonObject(), "shopCode"))) return str(s.getAsJsonObject(), "shopName");
        }
        return null;
    }

    /** Stores the approved loan amount; the app takes code "01" as success here. */
    private Object updateLoan(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        String price = request.param("ratifyPrice");
        BigDecimal amount;
        try {
            amount = new BigDecimal(price.trim());
        } catch (RuntimeException e) {
            return fail("请输入正确的批贷金额");
        }
        if (amount.signum() < 0 || amount.doubleValue() > num(order, "sellPrice")) return fail("批贷金额不能大于车价");
        order.addProperty("ratifyPrice", amount);
        Map<String, Object> answer = ok(null);
        answer.put("code", "01");
        return answer;
    }

    /** Each agreement template with the order's own choice, or the template's default. */
    private Object protocolDemands(String orderUid) {
        if (order(orderUid) == null) return new JsonArray();
        JsonArray demands = new JsonArray();
        for (JsonElement t : backend.list("orderProtocolTemplates")) {
            JsonObject demand = t.getAsJsonObject().deepCopy();
            demand.addProperty("orderUid", orderUid);
            JsonObject chosen = chosenProtocol(orderUid, str(demand, "protocolCode"));
            if (chosen != null && !"2".equals(str(demand, "needSign"))) demand.add("needSign", chosen.get("needSign"));
            demands.add(demand);
        }
        return demands;
    }

    private JsonObject chosenProtocol(String orderUid, String code) {
        for (JsonElement e : backend.list("orderProtocols")) {
            JsonObject p = e.getAsJsonObject();
            if (orderUid.equals(str(p, "orderUid")) && code.equals(str(p, "protocolCode"))) return p;
        }
        return null;
    }

    private Object saveProtocols(BackendServer.Request request) {
        if (!request.body.has("orderProtocolList") || request.body.getAsJsonArray("orderProtocolList").size() == 0) {
            return fail("请选择协议");
        }
        for (JsonElement e : request.body.getAsJsonArray("orderProtocolList")) {
            JsonObject p = e.getAsJsonObject();
            if (order(str(p, "orderUid")) == null) return fail("订单不存在");
            JsonObject chosen = chosenProtocol(str(p, "orderUid"), str(p, "protocolCode"));
            if (chosen == null) {
                chosen = new JsonObject();
                backend.list("orderProtocols").add(chosen);
            }
            for (String f : new String[]{"orderUid", "protocolCode", "protocolName", "needSign"}) chosen.add(f, p.get(f));
        }
        return ok(null);
    }

    /** operationType 0 stores the pick-up person, 1 clears it (the customer collects the car). */
    private Object updateDeliver(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        if ("1".equals(request.param("operationType"))) {
            for (String f : DELIVER_FIELDS) order.remove(f);
            order.addProperty("isAgencyDelivery", "0");
            return ok(null);
        }
        for (String f : new String[]{"deliverName", "deliverMobile", "deliverCardNumber"}) {
            if (request.param(f) == null || request.param(f).isEmpty()) return fail("提车人信息不完整");
        }
        for (String f : DELIVER_FIELDS) order.addProperty(f, request.param(f));
        order.addProperty("isAgencyDelivery", "1");
        return ok(null);
    }

    /** True when the customer has another approved, undelivered order (same name and phone). */
    private Object warnTip(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        boolean warn = false;
        for (JsonElement e : backend.list("orders")) {
            JsonObject other = e.getAsJsonObject();
            if (other != order && !"1".equals(str(other, "isDel")) && "03".equals(OrderEntryApi.status(other))
                    && str(other, "deliverDate") == null
                    && String.valueOf(str(order, "customerName")).equals(str(other, "customerName"))) {
                warn = true;
            }
        }
        return ok(warn);
    }

    /** approveFlag 01 passes (approved, order status 03), 02 refuses (05, back to the advisor to edit: 01). */
    private Object approve(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        if (!pending(order)) return fail("该订单已审核");
        if (!backend.manageShops(request.userCode).contains(str(order, "shopCode"))) return fail("无权审核该订单");
        String flag = request.param("approveFlag");
        String opinion = request.param("approveOpinions");
        if ("02".equals(flag) && (opinion == null || opinion.trim().isEmpty())) return fail("请填写驳回原因");
        if (!"01".equals(flag) && !"02".equals(flag)) return fail("审核结果不正确");
        String status = "01".equals(flag) ? "04" : "05";
        order.addProperty("approveStatus", status);
        order.addProperty("orderStatus", "01".equals(flag) ? "03" : "01");
        JsonObject user = backend.user(request.userCode);
        JsonObject his = new JsonObject();
        his.addProperty("orderApproveHisUid", UUID.randomUUID().toString());
        his.addProperty("orderUid", str(order, "orderUid"));
        his.addProperty("orderCode", str(order, "orderCode"));
        his.addProperty("approveOrder", order.has("approveOrder") ? order.get("approveOrder").getAsInt() : 1);
        his.addProperty("approveStaffCode", request.userCode);
        his.addProperty("approveStaffName", str(user, "userName"));
        his.addProperty("approveOpinions", opinion);
        his.addProperty("approveStatus", status);
        his.addProperty("approveDatetime", LocalDate.now().toString());
        if (!order.has("orderApproveHisList")) order.add("orderApproveHisList", new JsonArray());
        order.getAsJsonArray("orderApproveHisList").add(his);
        return ok(null);
    }
}
