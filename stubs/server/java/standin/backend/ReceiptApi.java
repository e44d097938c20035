/*
 * Part of the dealer-backend stand-in (see BackendServer): receipts and refunds. Receipts are kept
 * in the list "receipts" (seed-receipts.json); pay status 01 saved, 02 awaiting the customer's
 * payment, 03 paid, 04 payment failed, 05 refund requested, 06 refunded, 08 cancelled. A customer's
 * payment arrives from outside the app, so nothing here marks a receipt paid except markPaid,
 * which a test calls itself.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.num;
import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

public class ReceiptApi {

    private final BackendServer backend;

    ReceiptApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.seed("/seed-receipts.json");
        backend.route("POST", "receiptInfo/app/queryReceiptInfoList", this::receiptList);
        backend.route("POST", "receiptApprove/pending/approval", this::refundApproveList);
        backend.route("GET", "receiptInfo/queryReceiptInfoById/{receiptUid}", this::receiptDetail);
        backend.route("GET", "receiptInfo/app/queryReceiptInfoListById/{orderUid}", this::orderLedger);
        backend.route("POST", "receiptInfo/app/insertReceiptInfo", request -> save(request, false));
        backend.route("POST", "receiptInfo/app/updateReceiptInfo", request -> save(request, false));
        backend.route("POST", "receiptInfo/app/receiptSubmit", request -> save(request, true));
        backend.route("POST", "receiptInfo/app/payReceipt", this::payReceipt);
        backend.route("GET", "receiptInfo/app/receiptRevocation/{receiptUid}", this::revoke);
        backend.route("DELETE", "receiptInfo/app/deleteReceiptInfoById/{receiptUid}", this::delete);
        backend.route("GET", "receiptInfo/app/queryReceiptPayUrlById/{receiptUid}", request -> {
            JsonObject receipt = receipt(request.param("receiptUid"));
            Map<String, Object> answer = new LinkedHashMap<>();
            // only a receipt awaiting payment has a page where the customer pays
            answer.put("payUrl", receipt != null && "02".equals(str(receipt, "payStatus"))
                    ? backend.url() + "pay/" + str(receipt, "receiptCode") : null);
            return answer;
        });
        backend.route("POST", "receiptInfo/insertRefund", request -> saveRefund(request, true));
        backend.route("POST", "receiptInfo/updateRefund", request -> saveRefund(request, false));
        backend.route("POST", "receiptApprove/refund/approval", this::approveRefund);
        backend.route("POST", "receiptInfo/getSalesList", request -> {
            JsonArray staff = new JsonArray();
            String shop = request.param("shopCode");
            for (JsonElement e : backend.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (shop == null || shop.equals(str(u, "shopCode")) || u.getAsJsonArray("manageShops").contains(new com.google.gson.JsonPrimitive(shop))) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", str(u, "userId"));
                    s.addProperty("name", str(u, "userName"));
                    staff.add(s);
                }
            }
            return staff;
        });
        backend.route("POST", "receiptInfo/queryClaimList", request -> {
            JsonArray open = new JsonArray();
            for (JsonElement e : backend.list("claimReceipts")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "orderUid") == null && String.valueOf(request.param("shopCode")).equals(str(c, "shopCode"))) open.add(c);
            }
            return open;
        });
        backend.route("POST", "receiptInfo/claimReceipt", this::claim);
        backend.route("POST", "receiptInfo/cancelClaimReceipt", this::cancelClaim);
    }

    /**
     * The customer pays outside the app (POS terminal, pay link): marks a receipt awaiting payment
     * as paid and synchronised with the ledger. Tests call this themselves.
     */
    public static void markPaid(BackendServer backend, String receiptCode) {
        synchronized (backend) {
            for (JsonElement e : backend.list("receipts")) {
                JsonObject r = e.getAsJsonObject();
                if (receiptCode.equals(str(r, "receiptCode")) && "02".equals(str(r, "payStatus"))) {
                    r.addProperty("payStatus", "03");
                    r.addProperty("syncStatus", "1");
                    r.addProperty("refundStatus", "0");
                    r.addProperty("payStrTime", now());
                    r.addProperty("easReceiptCode", "EAS" + receiptCode);
                    return;
                }
            }
            throw new IllegalStateException("no receipt awaiting payment: " + receiptCode);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    JsonObject receipt(String uid) {
        for (JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (uid != null && uid.equals(str(r, "receiptUid")) && !"1".equals(str(r, "isDel"))) return r;
        }
        return null;
    }

    private JsonObject byCode(String code) {
        for (JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (code.equals(str(r, "receiptCode")) && !"1".equals(str(r, "isDel"))) return r;
        }
        return null;
    }

    private JsonObject order(String orderUid) {
        return backend.find("orders", "orderUid", orderUid);
    }

    /** What the ledger shows of an order beyond the order itself (phone, card, model, deductions). */
    private JsonObject orderInfo(String orderUid) {
        JsonObject info = new JsonObject();
        for (JsonElement e : backend.list("receiptOrderInfo")) {
            if (orderUid.equals(str(e.getAsJsonObject(), "orderUid"))) info = e.getAsJsonObject().deepCopy();
        }
        JsonObject order = order(orderUid);
        if (order != null) {
            for (Map.Entry<String, JsonElement> f : order.entrySet()) info.add(f.getKey(), f.getValue());
        }
        return info;
    }

    private Set<String> shopsOf(String userCode) {
        Set<String> shops = backend.manageShops(userCode);
        shops.add(str(backend.user(userCode), "shopCode"));
        return shops;
    }

    private String shopName(String shopCode) {
        for (JsonElement e : backend.list("shops")) {
            if (e.getAsJsonObject().get("shopCode").getAsString().equals(shopCode)) return str(e.getAsJsonObject(), "shopName");
        }
        return null;
    }

    /** A receipt as the lists and the detail show it. */
    private JsonObject row(JsonObject r) {
        JsonObject row = r.deepCopy();
        String created = str(r, "createTime");
        row.addProperty("createTime", created.substring(0, 10));
        row.addProperty("createStrTime", created);
        row.addProperty("customerCardType", str(r, "idCardType"));
        row.addProperty("shopName", shopName(str(r, "shopCode")));
        JsonObject order = order(str(r, "orderUid"));
        if (order != null) row.addProperty("orderCode", str(order, "orderCode"));
        JsonObject creator = backend.user(str(r, "createUserId"));
        row.addProperty("createUserName", creator == null ? null : str(creator, "userName"));
        return row;
    }

    private static Object page(List<JsonObject> rows, BackendServer.Request request) {
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return BackendServer.paged(request, rows, BackendServer.page(request, rows));
    }

    /**
     * queryType 01 all, 02 saved, 03 paid, 04 failed, 05 cancelled; created in the date range;
     * manyToOne matches the receipt or order code, the customer's name or phone.
     */
    private Object receiptList(BackendServer.Request request) {
        Map<String, String> statuses = new LinkedHashMap<>();
        statuses.put("02", "01");
        statuses.put("03", "03");
        statuses.put("04", "04");
        statuses.put("05", "08");
        String status = statuses.get(request.param("queryType"));
        String from = request.param("receiptDateStart");
        String to = request.param("receiptDateEnd");
        String text = request.param("manyToOne");
        Set<String> shops = shopsOf(request.userCode);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            String day = str(r, "createTime").substring(0, 10);
            if ("1".equals(str(r, "isDel")) || !shops.contains(str(r, "shopCode"))) continue;
            if (status != null && !status.equals(str(r, "payStatus"))) continue;
            if (from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
            JsonObject row = row(r);
            if (text != null && !(String.valueOf(str(row, "customerName")).contains(text)
                    || String.valueOf(str(row, "receiptCode")).contains(text) || String.valueOf(str(row, "orderCode")).contains(text)
                    || String.valueOf(str(row, "customerPhone")).contains(text))) continue;
            rows.add(row);
        }
        return page(rows, request);
    }

    /** Refunds of the approver's shops: queryType 03 awaiting approval, 04 approved or refused. */
    private Object refundApproveList(BackendServer.Request request) {
        List<String> wanted = "04".equals(request.param("queryType")) ? Arrays.asList("04", "05") : Arrays.asList("02", "03");
        Set<String> shops = shopsOf(request.userCode);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (!"1".equals(str(r, "isDel")) && "1".equals(str(r, "receiptType")) && shops.contains(str(r, "shopCode"))
                    && wanted.contains(str(r, "approveStatus"))) rows.add(row(r));
        }
        return page(rows, request);
    }

    private Object receiptDetail(BackendServer.Request request) {
        JsonObject r = receipt(request.param("receiptUid"));
        if (r == null) return fail("收款单不存在");
        JsonObject detail = new JsonObject();
        detail.add("receiptInfoDo", row(r));
        if (str(r, "orderUid") != null) detail.add("orderRes", orderInfo(str(r, "orderUid")));
        JsonArray history = new JsonArray();
        for (JsonElement e : backend.list("receiptApproveHistory")) {
            if (str(r, "receiptUid").equals(str(e.getAsJsonObject(), "receiptUid"))) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                h.addProperty("approveDatetime", str(h, "approveDatetime").substring(0, 10));
                h.addProperty("receiptCode", str(r, "receiptCode"));
                history.add(h);
            }
        }
        detail.add("receiptApproveHisResList", history);
        return ok(detail);
    }

    private static String money(double value) {
        return new BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An order's ledger: its receipts and the amounts; received is what was paid less what was
     * refunded, outstanding is the order total less loan, deduction, trade-in and received.
     */
    private Object orderLedger(BackendServer.Request request) {
        String orderUid = request.param("orderUid");
        JsonObject info = orderInfo(orderUid);
        if (order(orderUid) == null) return fail("订单不存在");
        JsonArray list = new JsonArray();
        double received = 0;
        for (JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            if ("1".equals(str(r, "isDel")) || !orderUid.equals(str(r, "orderUid"))) continue;
            if ("0".equals(str(r, "receiptType")) && "03".equals(str(r, "payStatus"))) received += num(r, "receiptPrice");
            if ("1".equals(str(r, "receiptType")) && "06".equals(str(r, "payStatus"))) received -= num(r, "receiptPrice");
            JsonObject row = row(r);
            row.addProperty("createTime", str(r, "createTime"));
            list.add(row);
        }
        double total = num(info, "sellPrice") + num(info, "boutiqueAmount");
        JsonObject ledger = info;
        ledger.addProperty("shopName", shopName(str(info, "shopCode")));
        ledger.addProperty("orderTotalAmount", money(total));
        ledger.addProperty("receiptLoanPrice", money(num(info, "loanAmount")));
        ledger.addProperty("couponAmount", money(num(info, "couponAmount")));
        ledger.addProperty("replacePrice", money(num(info, "replacePrice")));
        ledger.addProperty("receiveAmount", money(received));
        ledger.addProperty("unreceiveAmount", money(total - num(info, "loanAmount") - num(info, "couponAmount")
                - num(info, "replacePrice") - received));
        ledger.add("receiptList", list);
        return ledger;
    }

    private static String newCode(BackendServer backend, String prefix) {
        return prefix + String.format("%04d", backend.list("receipts").size() + 1);
    }

    /** Copies what the form sent; the amount must be positive and under ten million. */
    private String fill(JsonObject r, BackendServer.Request request) {
        for (String f : new String[]{"customerName", "customerPhone", "idCardType", "cardNo", "payType", "remark", "shopCode", "orderUid"}) {
            if (request.param(f) != null) r.addProperty(f, request.param(f));
        }
        if (request.param("customerName") == null || request.param("customerName").isEmpty()) return "客户姓名不能为空";
        if (request.param("cardNo") == null || request.param("cardNo").isEmpty()) return "证件号不能为空";
        double price = request.param("receiptPrice") == null ? 0 : Double.parseDouble(request.param("receiptPrice"));
        if (price <= 0 || price >= 10000000) return "收款金额不正确";
        r.addProperty("receiptPrice", price);
        return null;
    }

    /**
     * insertReceiptInfo / updateReceiptInfo store the receipt as saved (01); receiptSubmit stores
     * it and starts collecting (02). Only saved or failed receipts can be changed.
     */
    private Object save(BackendServer.Request request, boolean collect) {
        String uid = request.param("receiptUid");
        JsonObject r;
        if (uid != null) {
            r = receipt(uid);
            if (r == null) return fail("收款单不存在");
            if (!Arrays.asList("01", "04").contains(str(r, "payStatus"))) return fail("当前状态的收款单不可修改");
            r = r.deepCopy();
        } else {
            r = new JsonObject();
            r.addProperty("receiptUid", "R" + (4000 + backend.list("receipts").size()));
            r.addProperty("receiptCode", newCode(backend, "SK"));
            r.addProperty("receiptType", "0");
            r.addProperty("sponsorType", request.param("sponsorType") == null ? "2" : request.param("sponsorType"));
            r.addProperty("syncStatus", "0");
            r.addProperty("createTime", now());
            r.addProperty("createUserId", request.userCode);
        }
        String error = fill(r, request);
        if (error != null) return fail(error);
        if (request.param("orderUid") != null && order(request.param("orderUid")) == null) return fail("订单不存在");
        r.addProperty("payStatus", collect ? "02" : "01");
        if (uid == null) {
            backend.list("receipts").add(r);
        } else {
            JsonObject stored = receipt(uid);
            for (Map.Entry<String, JsonElement> f : r.entrySet()) stored.add(f.getKey(), f.getValue());
        }
        return ok(str(r, "receiptUid"));
    }

    private Object payReceipt(BackendServer.Request request) {
        JsonObject r = receipt(request.param("receiptUid"));
        if (r == null) return fail("收款单不存在");
        if (!"01".equals(str(r, "payStatus")) || !"0".equals(str(r, "receiptType"))) return fail("只有已提交的收款单可以发起收款");
        r.addProperty("payStatus", "02");
        return ok(null);
    }

    /** Withdraws a receipt awaiting payment: it goes back to saved and can be changed again. */
    private Object revoke(BackendServer.Request request) {
        JsonObject r = receipt(request.param("receiptUid"));
        if (r == null) return fail("收款单不存在");
        if (!"02".equals(str(r, "payStatus"))) return fail("只有待收款的收款单可以撤回");
        r.addProperty("payStatus", "01");
        return ok(null);
    }

    private Object delete(BackendServer.Request request) {
        JsonObject r = receipt(request.param("receiptUid"));
        if (r == null) return fail("收款单不存在");
        boolean editable = Arrays.asList("01", "04").contains(str(r, "payStatus")) || "05".equals(str(r, "approveStatus"));
        if (!editable) return fail("当前状态的收款单不可删除");
        r.addProperty("isDel", "1");
        return ok(null);
    }

    /**
     * What is left to refund of a paid receipt: its amount less its shares of the refunds requested
     * or made. A refund drawn from several receipts takes from each in turn, up to what is left of it.
     */
    private double refundable(JsonObject source) {
        Map<String, Double> left = new HashMap<>();
        for (JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            if (!"1".equals(str(r, "receiptType")) || "1".equals(str(r, "isDel")) || "05".equals(str(r, "approveStatus"))) continue;
            double amount = num(r, "receiptPrice");
            for (String code : String.valueOf(str(r, "oriReceiptCode")).split(",")) {
                JsonObject from = byCode(code);
                double share = Math.min(amount, left.computeIfAbsent(code, c -> from == null ? 0 : num(from, "receiptPrice")));
                left.put(code, left.get(code) - share);
                amount -= share;
            }
        }
        return left.getOrDefault(str(source, "receiptCode"), num(source, "receiptPrice"));
    }

    /**
     * insertRefund: a refund of the paid receipts named in sourceReceiptCode (one customer), no
     * more than is left of them, awaiting approval. updateRefund changes a refused refund and sends
     * it for approval again. Code -9 when the amount is more than can be refunded.
     */
    private Object saveRefund(BackendServer.Request request, boolean insert) {
        JsonObject r;
        if (insert) {
            r = new JsonObject();
            r.addProperty("receiptUid", "R" + (4000 + backend.list("receipts").size()));
            r.addProperty("receiptCode", newCode(backend, "TK"));
            r.addProperty("receiptType", "1");
            r.addProperty("sponsorType", "3");
            r.addProperty("syncStatus", "0");
            r.addProperty("createTime", now());
            r.addProperty("createUserId", request.userCode);
            r.addProperty("oriReceiptCode", request.param("sourceReceiptCode"));
        } else {
            JsonObject stored = receipt(request.param("receiptUid"));
            if (stored == null || !"1".equals(str(stored, "receiptType"))) return fail("退款单不存在");
            if (!"05".equals(str(stored, "approveStatus"))) return fail("只有已驳回的退款单可以修改");
            r = stored.deepCopy();
            // its own amount no longer counts against the sources while it is refused
        }
        String error = fill(r, request);
        if (error != null) return fail(error);
        if (request.param("requestReason") == null || request.param("requestReason").isEmpty()) return fail("请款事由不能为空");
        if (request.param("salesId") == null) return fail("请选择经办人");
        String codes = str(r, "oriReceiptCode");
        if (codes == null || codes.isEmpty()) return fail("没有要退款的收款单");
        double left = 0;
        String customer = null;
        for (String code : codes.split(",")) {
            JsonObject source = byCode(code);
            if (source == null || !"03".equals(str(source, "payStatus")) || !"0".equals(str(source, "receiptType"))) {
                return fail("收款单" + code + "未收款，不能退款");
            }
            String who = str(source, "customerName") + str(source, "cardNo");
            if (customer != null && !customer.equals(who)) return fail("收款单客户信息不一致");
            customer = who;
            left += refundable(source);
            r.addProperty("orderUid", str(source, "orderUid"));
            if (str(r, "shopCode") == null) r.addProperty("shopCode", str(source, "shopCode"));
        }
        if (num(r, "receiptPrice") > left + 0.001) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", "-9");
            answer.put("msg", "退款金额超出可退金额" + money(left) + "元");
            return answer;
        }
        r.addProperty("requestReason", request.param("requestReason"));
        r.addProperty("salesId", request.param("salesId"));
        r.addProperty("salesName", request.param("saleName"));
        r.addProperty("payStatus", "05");
        r.addProperty("approveStatus", "02");
        if (insert) {
            backend.list("receipts").add(r);
        } else {
            JsonObject stored = receipt(request.param("receiptUid"));
            for (Map.Entry<String, JsonElement> f : r.entrySet()) stored.add(f.getKey(), f.getValue());
        }
        return ok(str(r, "receiptUid"));
    }

    /**
     * approveFlag 01 passes a refund awaiting approval: it is refunded (06) and its sources become
     * partly (1) or wholly (2) refunded. 02 refuses it (approve status 05). Both are recorded.
     */
    private Object approveRefund(BackendServer.Request request) {
        JsonObject r = receipt(request.param("receiptUid"));
        if (r == null || !"1".equals(str(r, "receiptType"))) return fail("退款单不存在");
        if (!Arrays.asList("02", "03").contains(str(r, "approveStatus"))) return fail("该退款单已审批");
        boolean pass = "01".equals(request.param("approveFlag"));
        if (!pass && (request.param("approveOpinions") == null || request.param("approveOpinions").isEmpty())) return fail("请填写驳回原因");
        r.addProperty("approveStatus", pass ? "04" : "05");
        JsonObject user = backend.user(request.userCode);
        r.addProperty("approveStaffName", str(user, "userName"));
        if (pass) {
            r.addProperty("payStatus", "06");
            r.addProperty("syncStatus", "1");
            r.addProperty("payStrTime", now());
            for (String code : str(r, "oriReceiptCode").split(",")) {
                JsonObject source = byCode(code);
                if (source != null) source.addProperty("refundStatus", refundable(source) <= 0.001 ? "2" : "1");
            }
        }
        JsonObject history = new JsonObject();
        history.addProperty("receiptUid", str(r, "receiptUid"));
        history.addProperty("approveRoleCode", user.getAsJsonArray("roles").get(0).getAsString());
        history.addProperty("approveOrder", request.param("approveOrder") == null ? 1 : (int) Double.parseDouble(request.param("approveOrder")));
        history.addProperty("approveStaffCode", request.userCode);
        history.addProperty("approveStaffName", str(user, "userName"));
        history.addProperty("approveOpinions", request.param("approveOpinions"));
        history.addProperty("approveStatus", pass ? "04" : "05");
        history.addProperty("approveDatetime", LocalDate.now().toString());
        backend.list("receiptApproveHistory").add(history);
        return ok(null);
    }

    /** Claims a payment the ledger received without a receipt: it becomes a paid receipt of the order. */
    private Object claim(BackendServer.Request request) {
        JsonObject order = order(request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        for (JsonElement e : backend.list("claimReceipts")) {
            JsonObject c = e.getAsJsonObject();
            if (!String.valueOf(request.param("easReceiptCode")).equals(str(c, "easReceiptCode"))) continue;
            if (str(c, "orderUid") != null) return fail("该收款已被认领");
            c.addProperty("orderUid", str(order, "orderUid"));
            JsonObject r = new JsonObject();
            r.addProperty("receiptUid", "R" + (4000 + backend.list("receipts").size()));
            r.addProperty("receiptCode", newCode(backend, "SK"));
            r.addProperty("orderUid", str(order, "orderUid"));
            r.addProperty("shopCode", str(c, "shopCode"));
            r.addProperty("customerName", str(c, "customerName"));
            r.addProperty("customerPhone", str(c, "customerPhone"));
            r.addProperty("idCardType", str(c, "customerIdType"));
            r.addProperty("cardNo", str(c, "customerId"));
            r.addProperty("receiptPrice", num(c, "receiptPrice"));
            r.addProperty("payType", "4");
            r.addProperty("payStatus", "03");
            r.addProperty("receiptType", "0");
            r.addProperty("sponsorType", "1");
            r.addProperty("syncStatus", "1");
            r.addProperty("refundStatus", "0");
            r.addProperty("easReceiptCode", str(c, "easReceiptCode"));
            r.addProperty("payStrTime", str(c, "payTime"));
            r.addProperty("createTime", now());
            r.addProperty("createUserId", request.userCode);
            backend.list("receipts").add(r);
            return ok(str(r, "receiptUid"));
        }
        return fail("到账记录不存在");
    }

    /** Gives a claimed payment back: the receipt goes, the payment can be claimed again. */
    private Object cancelClaim(BackendServer.Request request) {
        JsonObject r = receipt(request.param("receiptUid"));
        if (r == null || !"1".equals(str(r, "sponsorType"))) return fail("该收款单不是认领的收款单");
        if (!"0".equals(String.valueOf(str(r, "refundStatus"))) || refundable(r) < num(r, "receiptPrice") - 0.001) {
            return fail("该收款单已发起退款，不能取消认领");
        }
        r.addProperty("isDel", "1");
        for (JsonElement e : backend.list("claimReceipts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(r, "easReceiptCode").equals(str(c, "easReceiptCode"))) c.remove("orderUid");
        }
        return ok(null);
    }
}
