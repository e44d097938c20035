/*
 * Part of the dealer-backend stand-in (see BackendServer): an order's contracts, their preview, e-signing and revoking, and the older contract screens.
 * E-signing is a service that can't be had here: initiatingElectricSignature only records the
 * request (list "signatureRequests") and puts the chosen contracts into the signing state. The
 * preview is a small PDF written here from the order's data, served from a one-off link.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.ok;
import static standin.backend.BackendServer.str;

class ContractApi {

    private static final String[] DESCRIBE_NAMES = {"One", "Two", "Three", "Four", "Five", "Six"};

    private final BackendServer backend;
    private int flowSerial = 100;
    private int previewSerial = 0;
    private int socketSerial = 100;

    ContractApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.seed("/seed-contracts.json");
        backend.route("GET", "orderProtocol/app/contract/{orderUid}", this::contractInfo);
        backend.route("POST", "orderTemplate/previewAgreement", this::previewAgreement);
        backend.openRoute("GET", "orderTemplate/pdf/{fileId}", this::previewPdf);
        backend.route("POST", "orderTemplate/initiatingElectricSignature", this::initiateSignature);
        backend.route("POST", "esignTool/revoke", this::revoke);
        backend.route("GET", "orderProtocol/app/getOrderInvoiceByOrderUid/{orderUid}", request -> {
            JsonObject invoice = backend.find("contractInvoices", "orderUid", request.param("orderUid"));
            return invoice == null ? new JsonObject() : invoice;
        });
        backend.route("POST", "orderProtocol/app/saveOrderInvoice", this::saveInvoice);
        backend.route("POST", "orderProtocol/app/getOrderServiceConventionInfo", this::conventionInfo);
        backend.route("POST", "orderProtocol/app/saveOrderServiceConvention", this::saveConvention);
        backend.route("POST", "socketInfo/app/getList", this::socketList);
        backend.route("POST", "socketInfo/app/add", this::addSockets);
        backend.route("GET", "orderInfo/queryOrderInfo/{orderUid}", this::orderInfo);
    }

    private List<JsonObject> contractsOf(String orderUid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.list("contracts")) {
            if (orderUid.equals(str(e.getAsJsonObject(), "orderUid"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The shop's candidate signers of one kind (sale, operator, financial). */
    private JsonArray signers(String shopCode, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : backend.list("contractSigners")) {
            JsonObject s = e.getAsJsonObject();
            if (kind.equals(str(s, "kind")) && shopCode != null && shopCode.equals(str(s, "shopCode"))) {
                JsonObject user = new JsonObject();
                user.addProperty("userId", str(s, "userId"));
                user.addProperty("userCode", str(s, "userCode"));
                user.addProperty("userName", str(s, "userName"));
                out.add(user);
            }
        }
        return out;
    }

    /**
     * The order's header, its contracts with their signing state, and the signers of its shop;
     * dialogFlag "1" (choose the signers) when the shop has more than one candidate for a role,
     * mortgageFlag "1" for a financed order. Answered bare, as OrderContractProtocolEntity.
     */
    private Object contractInfo(BackendServer.Request request) {
        JsonObject order = backend.find("orders", "orderUid", request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        String shop = str(order, "shopCode");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderUid", str(order, "orderUid"));
        info.put("orderCode", str(order, "orderCode"));
        info.put("customerName", str(order, "customerName"));
        info.put("modelName", str(order, "modelName"));
        info.put("carInfo", str(order, "materielName"));
        info.put("orderDate", str(order, "orderDate"));
        info.put("sellingPrice", str(order, "sellPrice"));
        JsonArray sale = signers(shop, "sale");
        JsonArray operator = signers(shop, "operator");
        info.put("saleManagerList", sale);
        info.put("operatorUserList", operator);
        info.put("financialUserList", signers(shop, "financial"));
        info.put("dialogFlag", sale.size() > 1 || operator.size() > 1 ? "1" : "0");
        info.put("mortgageFlag", BackendServer.flag(order, "finance") ? "1" : "0");
        JsonArray contracts = new JsonArray();
        for (JsonObject c : contractsOf(str(order, "orderUid"))) contracts.add(c);
        info.put("contractList", contracts);
        return info;
    }

    private static Map<String, Object> agreement(String code, String message, String pdf) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("pdf", pdf);
        return m;
    }

    /** Code "01" with a link to the PDF of this order's contract of the type asked. */
    private Object previewAgreement(BackendServer.Request request) {
        String orderUid = request.param("orderUid");
        String type = request.param("contractType");
        JsonObject contract = null;
        for (JsonObject c : contractsOf(String.valueOf(orderUid))) {
            if (c.get("contractType").getAsString().equals(type)) contract = c;
        }
        if (contract == null) return agreement("02", "该订单没有此类协议", null);
        JsonObject preview = new JsonObject();
        preview.addProperty("fileId", "P" + (++previewSerial));
        preview.addProperty("orderUid", orderUid);
        preview.addProperty("contractType", type);
        backend.list("contractPreviews").add(preview);
        return agreement("01", "成功", backend.url() + "orderTemplate/pdf/" + str(preview, "fileId"));
    }

    /** A one-page PDF written from the order's data (ASCII only, so it survives the text answer). */
    private Object previewPdf(BackendServer.Request request) {
        JsonObject preview = backend.find("contractPreviews", "fileId", request.param("fileId"));
        if (preview == null) return fail("文件不存在");
        JsonObject order = backend.find("orders", "orderUid", str(preview, "orderUid"));
        String type = str(preview, "contractType");
        String name = "";
        for (JsonObject c : contractsOf(str(order, "orderUid"))) {
            if (type.equals(str(c, "contractType"))) name = str(c, "contractName");
        }
        List<String> lines = Arrays.asList(
                "Contract type " + type + " of order " + str(order, "orderCode"),
                "Order date " + str(order, "orderDate") + "  Shop " + str(order, "shopCode"),
                "Selling price " + new BigDecimal(str(order, "sellPrice")).toPlainString() + " CNY");
        return pdf(lines, name + " - " + str(order, "customerName"));
    }

    static String pdf(List<String> lines, String title) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        StringBuilder hexTitle = new StringBuilder("FEFF");
        for (byte b : title.getBytes(StandardCharsets.UTF_16BE)) hexTitle.append(String.format("%02X", b));
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Title <" + hexTitle + "> /Producer (stand-in) >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString();
    }

    /**
     * Records the e-signing request and starts a signing flow (flowDesc "1") for the contracts of
     * the types asked; the sales manager and the operator must be signers of the order's shop.
     */
    private Object initiateSignature(BackendServer.Request request) {
        JsonObject order = backend.find("orders", "orderUid", request.param("orderUid"));
        if (order == null) return agreement("02", "订单不存在", null);
        String shop = str(order, "shopCode");
        String managers = request.param("managerUserCode");
        String operators = request.param("operatorId");
        if (managers == null || managers.isEmpty() || operators == null || operators.isEmpty()) {
            return agreement("02", "请选择签约参与人", null);
        }
        for (String code : managers.split(",")) {
            if (!contains(signers(shop, "sale"), "userCode", code)) return agreement("02", "签署人不属于本店: " + code, null);
        }
        for (String id : operators.split(",")) {
            if (!contains(signers(shop, "operator"), "userId", id)) return agreement("02", "经办人不属于本店: " + id, null);
        }
        List<String> types = Arrays.asList(String.valueOf(request.param("contractType")).split(","));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject c : contractsOf(str(order, "orderUid"))) {
            if (types.contains(str(c, "contractType"))) {
                String state = str(c, "flowDesc");
                if ("1".equals(state) || "2".equals(state)) return agreement("02", str(c, "contractName") + "已在签署中或已签署", null);
                chosen.add(c);
            }
        }
        if (chosen.isEmpty()) return agreement("02", "请勾选需签约的合同或协议", null);
        String flowId = "F" + (++flowSerial);
        for (JsonObject c : chosen) {
            c.addProperty("flowId", flowId);
            c.addProperty("flowDesc", "1");
        }
        JsonObject record = request.body.deepCopy();
        record.addProperty("flowId", flowId);
        record.addProperty("requestedBy", request.userCode);
        backend.list("signatureRequests").add(record);
        return agreement("01", "电子签约已发起", null);
    }

    private static boolean contains(JsonArray users, String field, String value) {
        for (JsonElement u : users) {
            if (value.equals(str(u.getAsJsonObject(), field))) return true;
        }
        return false;
    }

    /** Revokes a signing flow still in progress: its contracts become "3" (已撤销). */
    private Object revoke(BackendServer.Request request) {
        String flowId = request.param("flowId");
        int changed = 0;
        for (JsonElement e : backend.list("contracts")) {
            JsonObject c = e.getAsJsonObject();
            if (flowId != null && flowId.equals(str(c, "flowId")) && "1".equals(str(c, "flowDesc"))) {
                c.addProperty("flowDesc", "3");
                changed++;
            }
        }
        return changed == 0 ? fail("该签约流程不在签署中，无法撤回") : ok(changed);
    }

    /** Stores the order's invoice; the amount is required and may not exceed the selling price. */
    private Object saveInvoice(BackendServer.Request request) {
        JsonObject order = backend.find("orders", "orderUid", request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        String amount = request.param("invoiceAmount");
        if (amount == null || amount.isEmpty()) return fail("请填写开票金额");
        if (new BigDecimal(amount).compareTo(new BigDecimal(str(order, "sellPrice"))) > 0) {
            return fail("开票金额不能大于车辆售价");
        }
        JsonObject invoice = backend.find("contractInvoices", "orderUid", str(order, "orderUid"));
        if (invoice == null) {
            invoice = new JsonObject();
            backend.list("contractInvoices").add(invoice);
        }
        invoice.addProperty("orderUid", str(order, "orderUid"));
        invoice.addProperty("invoiceAmount", new BigDecimal(amount));
        for (String field : new String[]{"invoiceDate", "invoiceNumber", "purchaseName", "purchaseCardNumber", "changeReason"}) {
            String value = request.param(field);
            if (value == null || value.isEmpty()) invoice.add(field, JsonNull.INSTANCE);
            else invoice.addProperty(field, value);
        }
        return ok(null);
    }

    /** The six lines of the order's service convention of the type asked, by describeSort. */
    private Object conventionInfo(BackendServer.Request request) {
        String orderUid = request.param("orderUid");
        String type = request.param("type");
        JsonObject data = new JsonObject();
        for (JsonElement e : backend.list("serviceConventions")) {
            JsonObject line = e.getAsJsonObject();
            if (String.valueOf(orderUid).equals(str(line, "orderUid")) && String.valueOf(type).equals(str(line, "type"))) {
                int sort = Integer.parseInt(str(line, "describeSort"));
                if (sort >= 1 && sort <= 6) data.addProperty("serviceDescribe" + DESCRIBE_NAMES[sort - 1], str(line, "serviceDescribe"));
            }
        }
        return ok(data);
    }

    /** Replaces the lines of each (order, type) the list names by the lines sent. */
    private Object saveConvention(BackendServer.Request request) {
        JsonArray lines = request.body.has("orderServiceConventionList")
                ? request.body.getAsJsonArray("orderServiceConventionList") : new JsonArray();
        JsonArray all = backend.list("serviceConventions");
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (backend.find("orders", "orderUid", str(line, "orderUid")) == null) return fail("订单不存在");
        }
        Set<String> replaced = new HashSet<>();
        for (JsonElement e : lines) replaced.add(str(e.getAsJsonObject(), "orderUid") + "/" + str(e.getAsJsonObject(), "type"));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject old = all.get(i).getAsJsonObject();
            if (replaced.contains(str(old, "orderUid") + "/" + str(old, "type"))) all.remove(i);
        }
        for (JsonElement e : lines) all.add(e.getAsJsonObject().deepCopy());
        return ok(lines.size());
    }

    /**
     * The store's active supplementary terms (status "1"), each with the value this order holds
     * for it, if any. Answered bare, as a list of ContractSupplyEntity.
     */
    private Object socketList(BackendServer.Request request) {
        String orderUid = request.param("orderUid");
        String store = request.param("storeCode");
        JsonObject order = backend.find("orders", "orderUid", orderUid);
        JsonArray out = new JsonArray();
        for (JsonElement e : backend.list("socketTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (!String.valueOf(store).equals(str(t, "storeCode")) || !"1".equals(str(t, "status"))) continue;
            JsonObject item = t.deepCopy();
            item.add("id", JsonNull.INSTANCE);
            item.addProperty("orderUid", orderUid);
            item.addProperty("orderCode", order == null ? null : str(order, "orderCode"));
            for (JsonElement v : backend.list("socketInfos")) {
                JsonObject info = v.getAsJsonObject();
                if (String.valueOf(orderUid).equals(str(info, "orderUid")) && str(t, "storeSocketId").equals(str(info, "storeSocketId"))) {
                    item.addProperty("id", str(info, "id"));
                    item.addProperty("value", str(info, "value"));
                    item.addProperty("createTime", str(info, "createTime"));
                }
            }
            out.add(item);
        }
        return out;
    }

    /** Stores the values sent (appSocketInfoDos, a JSON text of the list) against the order. */
    private Object addSockets(BackendServer.Request request) {
        String json = request.param("appSocketInfoDos");
        if (json == null) return fail("没有补充条款");
        JsonArray items = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String orderUid = str(item, "orderUid");
            if (backend.find("orders", "orderUid", orderUid) == null) return fail("订单不存在");
            JsonObject info = null;
            for (JsonElement v : backend.list("socketInfos")) {
                JsonObject old = v.getAsJsonObject();
                if (orderUid.equals(str(old, "orderUid")) && String.valueOf(str(item, "storeSocketId")).equals(str(old, "storeSocketId"))) {
                    info = old;
                }
            }
            if (info == null) {
                info = new JsonObject();
                info.addProperty("id", "SI" + (++socketSerial));
                info.addProperty("orderUid", orderUid);
                info.addProperty("orderCode", str(item, "orderCode"));
                info.addProperty("storeSocketId", str(item, "storeSocketId"));
                info.addProperty("createTime", LocalDate.now().toString());
                backend.list("socketInfos").add(info);
            }
            info.addProperty("value", str(item, "value"));
        }
        return ok(items.size());
    }

    /**
     * The older order detail (OrderDetailActivity's FragmentOrderDetail and FragmentCarInfo): the
     * order's stored fields under their own names (the older order form stores them as
     * OrderInfoEntity names them; OrdersApi has put the seed's orderStates on the seed orders), its
     * vehicle's where the order has none, its approval history, and the names of its consultant,
     * shop and brand.
     */
    private Object orderInfo(BackendServer.Request request) {
        JsonObject order = backend.find("orders", "orderUid", request.param("orderUid"));
        if (order == null) return fail("订单不存在");
        JsonObject materiel = backend.find("materiels", "materielUid", str(order, "materielUid"));
        JsonObject info = new JsonObject();
        for (JsonObject from : new JsonObject[]{materiel == null ? new JsonObject() : materiel, order}) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().trim().isEmpty()) info.add(e.getKey(), e.getValue());
            }
        }
        info.add("orderApproveHisList", order.get("orderApproveHisList"));
        // seed orders name the price sellPrice and carry finance and trade-in as true/false
        if (!info.has("sellingPrice")) info.add("sellingPrice", order.get("sellPrice"));
        if (!info.has("isMortgage")) info.addProperty("isMortgage", BackendServer.flag(order, "finance") ? "01" : "02");
        if (!info.has("isReplace")) info.addProperty("isReplace", BackendServer.flag(order, "replace") ? "01" : "02");
        JsonObject consultant = backend.user(str(order, "consultantCode"));
        info.addProperty("createUserName", consultant == null ? null : str(consultant, "userName"));
        JsonObject shop = backend.find("shops", "shopCode", str(order, "shopCode"));
        if (!info.has("materielDistributionShopName")) info.addProperty("materielDistributionShopName", shop == null ? null : str(shop, "shopName"));
        JsonObject brand = backend.find("brands", "code", str(order, "brandAnotherCode"));
        info.addProperty("brandAnotherName", brand == null ? null : str(brand, "name"));
        return ok(info);
    }
}
