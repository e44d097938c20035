/*
 * Robolectric tests that drive the app's receipt, refund and order-ledger screens through their
 * views and check the results both on screen and in the JSON records of a backend server started
 * once for the class. Each test signs in, opens a home-screen entry, then clicks, types and picks
 * list-dialog items, following each started activity by reading the next started intent and
 * building it. Screens load asynchronously, so nearly every check goes through waitFor. The static
 * backend field is shared state: the record lookups read it, and one test swaps in a server of its
 * own and restores the shared one afterwards.
 */
package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.ui.receipt.FragmentAlSaveReceipt;
import com.dalnofen.vehiclesales.ui.receipt.FragmentAllReceipt;
import com.dalnofen.vehiclesales.ui.receipt.ReceiptListActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;
import standin.backend.ReceiptApi;

import static com.dalnofen.vehiclesales.AppTestSupport.build;
import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipts and refunds, against the stand-in's receipts (seed-receipts.json). */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {

    /**
     * The server every test and lookup helper reads; set before the first test and replaced only
     * for the duration of the two-receipt refund test.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class, so changes made by one test, such as a deletion or a
        // refund, are visible to tests that run after it.
        backend = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs after every test in the class has finished, including any that failed.
        backend.stop();
    }

    /** Collect on a saved receipt, show its QR code, withdraw it, delete it; a pay link. */
    @Test
    public void managerCollectsWithdrawsAndDeletesReceipts() {
        // Each test signs in afresh and reaches the screen through the home grid, so no test
        // depends on another test's open activities.
        Activity list = open("13800000002", "manager2026", R.string.sell_receipt);
        RecyclerView all = search(list, "SK0003");
        // Before collection starts, the row shows the saved state that the 已保存 page lists.
        assertEquals("已提交", text(row(all, "SK0003"), R.id.pay_status));

        // pay_btn → "是否直接发起收款？" → payReceipt: the receipt awaits the customer's payment
        click(row(all, "SK0003").findViewById(R.id.pay_btn));
        // btn_dark is the confirm button of the question dialog; the status change is then checked
        // only after the backend has answered.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitFor(() -> "待收款".equals(text(row(all, "SK0003"), R.id.pay_status)));
        // The backend record changes along with the row, so the assertion confirms that the
        // request really reached the server.
        assertEquals("02", receipt("SK0003").get("payStatus").getAsString());
        RecyclerView saved = recycler(list, FragmentAlSaveReceipt.class);
        // A second search refreshes the pages, so the saved page drops the receipt once it is
        // awaiting payment.
        search(list, "SK0003");
        waitFor(() -> row(saved, "SK0003") == null);

        // pay_code_btn → the receipt's QR code
        View awaiting = row(all, "SK0003");
        // The QR-code button appears only once the receipt is awaiting payment.
        assertEquals(View.VISIBLE, awaiting.findViewById(R.id.pay_code_btn).getVisibility());
        click(awaiting.findViewById(R.id.pay_code_btn));
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("订单二维码", ((TextView) code.findViewById(R.id.left_title)).getText().toString());
        // A non-null drawable shows that an image was actually produced for the code, not just
        // that the dialog opened.
        assertNotNull(((ImageView) code.findViewById(R.id.pay_img)).getDrawable());
        code.dismiss();

        // revocation_code_btn → receiptRevocation: back to saved, so it is listed under 已保存
        click(awaiting.findViewById(R.id.revocation_code_btn));
        // After withdrawal the receipt returns to the saved status it had at the start of the
        // test.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitFor(() -> "已提交".equals(text(row(all, "SK0003"), R.id.pay_status)));
        // As before, a fresh search is needed before the saved page lists the receipt again.
        search(list, "SK0003");
        waitFor(() -> row(saved, "SK0003") != null);

        // del_btn → deleteReceiptInfo: gone from the lists and from the stand-in
        click(row(all, "SK0003").findViewById(R.id.del_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitFor(() -> row(all, "SK0003") == null);
        // Deletion is a flag on the backend record, not a removal: the record stays, with isDel
        // set to "1".
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", receipt("SK0003").get("isDel").getAsString());

        // a GO deposit awaiting payment: pay_link_btn → queryReceiptPayUrlById → the link dialog
        search(list, "SK0011");
        View go = row(all, "SK0011");
        click(go.findViewById(R.id.pay_link_btn));
        // The link dialog opens only after the pay URL comes back, so the wait checks both that
        // the title view exists and what it says.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.title_view) != null
                && "付款链接".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_view)).getText().toString()));
        // The link is built from the backend's own base URL plus "pay/" and the receipt code, so
        // it depends on which server is running.
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(backend.url() + "pay/SK0011"));
        ShadowDialog.getLatestDialog().dismiss();

        // a row → NewReceiptDetailActivity: the receipt as the stand-in has it, no approval bar
        search(list, "SK0001");
        // Uses the laid-out child rather than a freshly bound copy, because the click has to land
        // on a view that is attached to the list.
        waitFor(() -> shown(all, R.id.receipt_num, "SK0001") != null);
        click(shown(all, R.id.receipt_num, "SK0001"));
        // The detail screen comes from the intent the row click started.
        Activity detail = build(next(list));
        com.dalnofen.vehiclesales.control.OrderItemDetail payType = detail.findViewById(R.id.od_pay_type);
        // The fields fill in only after the detail request returns, so the test waits on one of
        // them before asserting the rest.
        waitFor(() -> "自助终端".equals(payType.getValue()));
        assertEquals("SK0001", ((com.dalnofen.vehiclesales.control.OrderItemDetail) detail.findViewById(R.id.od_receipt_code)).getValue());
        assertEquals("收款完成", ((com.dalnofen.vehiclesales.control.OrderItemDetail) detail.findViewById(R.id.od_pay_status)).getValue());
        // The approval bar stays hidden for an ordinary receipt; the refund-approval test below
        // sees it visible.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_approve_bottom).getVisibility());
    }

    /** A new receipt saved as typed (cancel → insert); an empty amount is refused first. */
    @Test
    public void managerCreatesAReceiptAndEditsAFailedOne() {
        Activity list = open("13800000002", "manager2026", R.string.sell_receipt);
        click(list.findViewById(R.id.receipt_add));
        Activity form = build(next(list));
        // The pay-type options load asynchronously, so the dialog is opened and closed on every
        // poll until the option appears.
        waitFor(() -> listDialogOffers(form, R.id.pay_type, "自助终端"));
        ((TextView) form.findViewById(R.id.custom_name)).setText("陈静");
        ((TextView) form.findViewById(R.id.custom_phone)).setText("13922223333");
        pick(form, R.id.id_card_type, "身份证");
        ((TextView) form.findViewById(R.id.id_card_no)).setText("110101199909099999");
        pick(form, R.id.pay_type, "现金");
        click(form.findViewById(R.id.submit_receipt));
        // The empty amount is refused before any confirmation dialog is shown, so nothing is sent
        // to the backend.
        assertEquals("请输入收款金额!", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.receipt_price)).setText("6800");
        ((TextView) form.findViewById(R.id.receipt_remarks)).setText("订金");
        click(form.findViewById(R.id.submit_receipt));
        assertEquals("是否直接发起收款？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view)).getText().toString());
        // btn_hole declines immediate collection, so the receipt is only inserted and keeps the
        // saved payStatus "01".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_hole));
        // Saving finishes by starting the receipt list, which is the intent checked next.
        Intent back = waitForNext(form);
        assertEquals("com.dalnofen.vehiclesales.ui.receipt.ReceiptListActivity", back.getComponent().getClassName());
        JsonObject saved = byCustomer("陈静");
        assertEquals("01", saved.get("payStatus").getAsString());
        // The amount is compared as a double with zero tolerance, since the typed "6800" must
        // arrive as exactly 6800.
        assertEquals(6800, saved.get("receiptPrice").getAsDouble(), 0);
        // The cash option picked above reaches the backend as payType "1".
        assertEquals("1", saved.get("payType").getAsString());
        assertEquals("110101199909099999", saved.get("cardNo").getAsString());
        // The shop code was not typed on the form; it comes from the signed-in manager's session.
        assertEquals("S001", saved.get("shopCode").getAsString());
        // Building the returned intent shows the list again, where searching by the new receipt's
        // code finds the customer typed on the form.
        Activity again = build(back);
        assertEquals("陈静", text(row(search(again, saved.get("receiptCode").getAsString()), saved.get("receiptCode").getAsString()), R.id.custom_name));

        // update_btn on a failed receipt → the form shows it → ok → receiptSubmit collects it
        RecyclerView all = search(again, "SK0004");
        click(row(all, "SK0004").findViewById(R.id.update_btn));
        Activity edit = build(next(again));
        // The edit form is filled asynchronously from the stored receipt, whose price is displayed
        // in Java's double format, "15000.0".
        waitFor(() -> "15000.0".equals(((TextView) edit.findViewById(R.id.receipt_price)).getText().toString()));
        assertEquals("孙丽", ((TextView) edit.findViewById(R.id.custom_name)).getText().toString());
        ((TextView) edit.findViewById(R.id.receipt_price)).setText("12000");
        click(edit.findViewById(R.id.submit_receipt));
        // Confirming with btn_dark both saves and collects, which is why payStatus becomes "02"
        // rather than "01".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitForNext(edit);
        assertEquals("02", receipt("SK0004").get("payStatus").getAsString());
        assertEquals(12000, receipt("SK0004").get("receiptPrice").getAsDouble(), 0);
    }

    /** A refund of a paid receipt; more than was paid is refused, then a part is requested. */
    @Test
    public void managerRequestsARefundOfAPaidReceipt() {
        Activity list = open("13800000002", "manager2026", R.string.sell_receipt);
        RecyclerView all = search(list, "SK0010");
        click(row(all, "SK0010").findViewById(R.id.refund_btn));
        Activity form = build(next(list));
        waitFor(() -> "王芳".equals(((TextView) form.findViewById(R.id.custom_name)).getText().toString()));
        // The refund form opens prefilled with the receipt's paid amount, which is also the most
        // that can be refunded.
        assertEquals("10000.0", ((TextView) form.findViewById(R.id.receipt_price)).getText().toString());
        ((TextView) form.findViewById(R.id.receipt_request_reason)).setText("客户放弃加装精品");
        click(form.findViewById(R.id.prepare_sale));
        // The dialog exists only once its list view is present, so the wait polls for the is_loan
        // list before picking the advisor.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.is_loan) != null);
        pickShown("张晓明");

        ((TextView) form.findViewById(R.id.receipt_price)).setText("12000");
        click(form.findViewById(R.id.submit_receipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        // 12000 exceeds the 10000 paid, so the backend refuses the request and the form shows the
        // limit with two decimals; the form stays open.
        waitFor(() -> "退款金额超出可退金额10000.00元".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_view)));

        ((TextView) form.findViewById(R.id.receipt_price)).setText("3000");
        click(form.findViewById(R.id.submit_receipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        // Only the valid 3000 request leads back to the receipt list.
        Intent back = waitForNext(form);
        assertEquals("com.dalnofen.vehiclesales.ui.receipt.ReceiptListActivity", back.getComponent().getClassName());
        // The refund is a new record of receiptType "1" that points back to SK0010 through
        // oriReceiptCode.
        JsonObject refund = byCustomerAndType("王芳", "1");
        assertEquals("SK0010", refund.get("oriReceiptCode").getAsString());
        assertEquals(3000, refund.get("receiptPrice").getAsDouble(), 0);
        assertEquals("2", refund.get("payType").getAsString());
        // The advisor picked from prepare_sale's list is stored as salesId.
        assertEquals("U001", refund.get("salesId").getAsString());
        // A new refund waits for approval with approveStatus "02", the same value the approval
        // test starts from.
        assertEquals("02", refund.get("approveStatus").getAsString());
        assertEquals("客户放弃加装精品", refund.get("requestReason").getAsString());
    }

    /**
     * An order's ledger from the order list: its amounts, a payment claimed and given back, a
     * receipt started from the ledger (paid only when the customer pays), and refunds of ticked
     * receipts, which must share a customer.
     */
    @Test
    public void advisorWorksAnOrdersLedger() {
        // Signs in as the advisor rather than the manager.
        Activity ledger = ledger("13800000001", "sales2026");
        // 158000 + 3000 boutique; paid SK0001, SK0010, SK0012; less loan 80000 and deduction 2000
        assertEquals("161000.00", text(ledger.getWindow().getDecorView(), R.id.order_total_amount));
        // For example: received 35000 = SK0001 20000 + SK0010 10000 + SK0012 5000, and unreceived
        // 44000 = 161000 − 35000 − 80000 − 2000.
        assertEquals("35000.00", text(ledger.getWindow().getDecorView(), R.id.receive_amount));
        assertEquals("44000.00", text(ledger.getWindow().getDecorView(), R.id.unreceive_amount));
        RecyclerView rows = ledger.findViewById(R.id.rv_receipt_items);

        // go_add → queryClaimList → pick the payment → claimReceipt: received grows by 40000
        click(ledger.findViewById(R.id.go_add));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.is_loan) != null);
        // The claim list shows the external payment code, and picking it then confirming links the
        // payment to the order: 35000 + 40000 = 75000.
        pickShown("EAS1001");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitFor(() -> "75000.00".equals(text(ledger.getWindow().getDecorView(), R.id.receive_amount)));
        // The claim record in the backend now carries the order's uid.
        assertEquals("O1001", claim("EAS1001").get("orderUid").getAsString());

        // the claimed receipt's cancel → cancelClaimReceipt: the payment can be claimed again
        View claimed = bound(rows, v -> "认领".equals(text(v, R.id.pay_type_value)));
        // Cancelling removes orderUid from the claim record and removes the claimed row, so
        // received falls back to 35000.
        click(claimed.findViewById(R.id.cancel_sponsor_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        waitFor(() -> !claim("EAS1001").has("orderUid"));
        waitFor(() -> bound(rows, v -> "认领".equals(text(v, R.id.pay_type_value))) == null);

        // go_sponsor → OrderEditReceiptActivity with the order's customer → ok → receiptSubmit
        click(ledger.findViewById(R.id.go_sponsor));
        // The intent is kept because the ledger is later handed results for this same request.
        Intent sponsor = next(ledger);
        Activity form = build(sponsor);
        waitFor(() -> listDialogOffers(form, R.id.pay_type, "自助终端"));
        // The form comes prefilled with the order customer's phone number.
        assertEquals("13911110001", ((TextView) form.findViewById(R.id.custom_phone)).getText().toString());
        pick(form, R.id.pay_type, "自助终端");
        ((TextView) form.findViewById(R.id.receipt_price)).setText("4000");
        click(form.findViewById(R.id.submit_receipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        // This form finishes instead of starting another screen, so the test waits for isFinishing
        // rather than for a next intent.
        waitFor(form::isFinishing);
        JsonObject started = byCustomerAndType("王芳", "0");
        // The started receipt is left awaiting the customer's payment (payStatus "02") and is tied
        // to order O1001.
        assertEquals("02", started.get("payStatus").getAsString());
        assertEquals("O1001", started.get("orderUid").getAsString());
        // unpaid until the customer pays outside the app
        shadowOf(ledger).receiveResult(sponsor, Activity.RESULT_OK, null);
        waitFor(() -> bound(rows, v -> "￥4,000.00".equals(text(v, R.id.receipt_price_value))) != null);
        assertEquals("35000.00", text(ledger.getWindow().getDecorView(), R.id.receive_amount));
        // Once the backend marks the receipt paid, a second result makes the ledger reload again,
        // and received becomes 35000 + 4000 = 39000.
        ReceiptApi.markPaid(backend, started.get("receiptCode").getAsString());
        shadowOf(ledger).receiveResult(sponsor, Activity.RESULT_OK, null);
        waitFor(() -> "39000.00".equals(text(ledger.getWindow().getDecorView(), R.id.receive_amount)));

        // go_refund → tick the order's and the payer's receipts: refused; the customer's alone → refund form
        click(ledger.findViewById(R.id.go_refund));
        Activity refunds = build(next(ledger));
        RecyclerView refundRows = refunds.findViewById(R.id.rv_receipt_refund_items);
        // Ticks one of the customer's receipts and one paid by a different payer; the prices match
        // by prefix, so "￥20,000.0" also matches "￥20,000.00".
        tick(refundRows, "王芳", "￥20,000.0");
        tick(refundRows, "王建", "￥5,000.0");
        click(refunds.findViewById(R.id.go_refund));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        // Receipts of two different customers are refused with a toast, and the refund form is not
        // opened.
        assertEquals("收款单客户信息不一致", ShadowToast.getTextOfLatestToast());
        // tick toggles the checkbox, so ticking the second row again clears it and leaves only the
        // customer's receipt.
        tick(refundRows, "王建", "￥5,000.0");
        click(refunds.findViewById(R.id.go_refund));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        Intent refund = next(refunds);
        // The refund form is told its source receipt through the sourceReceiptCode extra.
        assertEquals("SK0001", refund.getStringExtra("sourceReceiptCode"));
        Activity refundForm = build(refund);
        waitFor(() -> "20000.0".equals(((TextView) refundForm.findViewById(R.id.receipt_price)).getText().toString()));
        assertEquals("王芳", ((TextView) refundForm.findViewById(R.id.custom_name)).getText().toString());
        ((TextView) refundForm.findViewById(R.id.receipt_request_reason)).setText("订单取消");
        click(refundForm.findViewById(R.id.prepare_sale));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.is_loan) != null);
        pickShown("张晓明");
        click(refundForm.findViewById(R.id.submit_receipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        // A refund started from the ledger returns to the order receipt list rather than to the
        // receipt list.
        assertEquals("com.dalnofen.vehiclesales.ui.orderReceipt.OrderReceiptListActivity", next(refundForm).getComponent().getClassName());
        JsonObject requested = byCustomerAndType("王芳", "1");
        assertEquals("SK0001", requested.get("oriReceiptCode").getAsString());
        assertEquals(20000, requested.get("receiptPrice").getAsDouble(), 0);
        // The refund record is linked to both the source receipt and the order.
        assertEquals("O1001", requested.get("orderUid").getAsString());
    }

    /** Signs in and opens XS0001's ledger from the order list. */
    static Activity ledger(String user, String password) {
        // Signs in and opens the sales-order entry, whose all-orders page lists XS0001.
        Activity orders = open(user, password, R.string.sell_order);
        RecyclerView orderRows = recycler(orders, com.dalnofen.vehiclesales.ui.order.FragmentAllOrder.class);
        waitFor(() -> bound(orderRows, v -> "XS0001".equals(text(v, R.id.order_num))) != null);
        View order = bound(orderRows, v -> "XS0001".equals(text(v, R.id.order_num)));
        View entry = order.findViewById(R.id.ll_receipt_show);
        // An order row shows either ll_receipt_show or ll_receipt_show_single; the visible one is
        // clicked, and the single one is used whenever the first is not visible.
        click(entry.getVisibility() == View.VISIBLE ? entry : order.findViewById(R.id.ll_receipt_show_single));
        Activity ledger = build(next(orders));
        // Returns only after the ledger has loaded the order's code, so callers can read its
        // amounts straight away.
        waitFor(() -> "XS0001".equals(text(ledger.getWindow().getDecorView(), R.id.receipt_order_code)));
        return ledger;
    }

    /**
     * A refund drawn from two receipts takes from each up to what is left of it: once 25000 of
     * SK0001 (20000) and SK0010 (10000) is refunded, the ledger still offers the 5000 left of SK0010.
     */
    @Test
    public void aRefundOfTwoReceiptsLeavesTheRestOfTheSecond() throws Exception {
        // Kept so the finally block can restore it, because the lookup helpers read the static
        // field.
        BackendServer shared = backend;
        backend = BackendServer.startForApp(); // a server of its own: the other tests refund from these receipts too
        try {
            // Ticks 20000 of SK0001 and 10000 of SK0010: 25000 takes all 20000 of SK0001 and 5000
            // of SK0010, leaving 5000.
            Activity form = refundForm(ledger("13800000002", "manager2026"), "￥20,000.0", "￥10,000.0");
            requestRefund(form, "25000");
            waitForNext(form);
            Activity approvals = open("13800000002", "manager2026", R.string.refund_check);
            RecyclerView waiting = recycler(approvals, com.dalnofen.vehiclesales.ui.refund.RefundFragmentWaitToApprove.class);
            // On this fresh server the refund just requested is listed as TK0013.
            waitFor(() -> shown(waiting, R.id.receipt_code, "TK0013") != null);
            click(shown(waiting, R.id.receipt_code, "TK0013"));
            Activity detail = build(next(approvals));
            waitFor(() -> "TK0013".equals(((com.dalnofen.vehiclesales.control.OrderItemDetail) detail.findViewById(R.id.od_receipt_code)).getValue()));
            // Passing the refund is what makes the amount count as refunded; the new limit is
            // checked only after this approval.
            click(detail.findViewById(R.id.ll_approve_pass));
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_edit)).setText("同意退款");
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dark_btn));
            waitForNext(detail);

            Activity again = refundForm(ledger("13800000002", "manager2026"), "￥10,000.0");
            requestRefund(again, "6000");
            // 6000 is more than the 5000 left of SK0010, so the backend refuses it and names the
            // 5000.00 limit.
            waitFor(() -> "退款金额超出可退金额5000.00元".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_view)));
        } finally {
            // Stops the private server even when an assertion fails, then points the field back at
            // the shared one.
            backend.stop();
            backend = shared;
            // Puts the shared server's address back in the base-URL property, so the app in later
            // tests reaches the running server.
            System.setProperty(BackendServer.BASE_URL_PROPERTY, shared.url());
        }
    }

    /** From the ledger's go_refund: ticks 王芳's receipts of these amounts and opens the refund form. */
    static Activity refundForm(Activity ledger, String... prices) {
        // The helper assumes the ledger screen is in front and that its go_refund opens the
        // receipt-refund selection list.
        click(ledger.findViewById(R.id.go_refund));
        Activity refunds = build(next(ledger));
        for (String price : prices) tick(refunds.findViewById(R.id.rv_receipt_refund_items), "王芳", price);
        click(refunds.findViewById(R.id.go_refund));
        // Confirms the question dialog that go_refund shows before the form is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        return build(next(refunds));
    }

    /** Fills the refund form (reason, 张晓明, the amount) and submits it. */
    static void requestRefund(Activity form, String price) {
        // Waits until the form has loaded the source receipt's customer before typing anything, so
        // the loaded data does not overwrite the input.
        waitFor(() -> "王芳".equals(((TextView) form.findViewById(R.id.custom_name)).getText().toString()));
        ((TextView) form.findViewById(R.id.receipt_request_reason)).setText("订单取消");
        click(form.findViewById(R.id.prepare_sale));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.is_loan) != null);
        // The dialog opened by prepare_sale is found through its is_loan list, then the advisor is
        // picked by the text shown in a row.
        pickShown("张晓明");
        ((TextView) form.findViewById(R.id.receipt_price)).setText(price);
        click(form.findViewById(R.id.submit_receipt));
        // Does not wait for the outcome, so a caller can check either a refusal dialog or the next
        // started screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
    }

    /** Ticks (or unticks) the refund row of the customer whose price starts with the text. */
    static void tick(RecyclerView list, String customer, String price) {
        // Matches on the customer name and a price prefix; bound throws a NullPointerException at
        // the click when no row matches.
        View row = bound(list, v -> customer.equals(text(v, R.id.receipt_name_value)) && text(v, R.id.receipt_price_value).startsWith(price));
        click(row.findViewById(R.id.refund_checkbox));
    }

    static JsonObject claim(String code) {
        // Returns the first claim record with this external receipt code, or null; callers
        // dereference the result, so the record has to exist.
        for (com.google.gson.JsonElement e : backend.list("claimReceipts")) {
            if (code.equals(BackendServer.str(e.getAsJsonObject(), "easReceiptCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A refund awaiting approval is opened from the list, a reasonless refusal refused, then passed. */
    @Test
    public void managerApprovesARefund() {
        Activity list = open("13800000002", "manager2026", R.string.refund_check);
        RecyclerView waiting = recycler(list, com.dalnofen.vehiclesales.ui.refund.RefundFragmentWaitToApprove.class);
        // The wait covers the asynchronous load of the waiting page before its count text is
        // checked.
        waitFor(() -> shown(waiting, R.id.receipt_code, "TK0007") != null);
        // The count text reflects the waiting refunds of this shared server at the time the test
        // runs.
        assertEquals("有1条订单待审核", ((TextView) list.findViewById(R.id.tip_text)).getText().toString());
        click(shown(waiting, R.id.receipt_code, "TK0007"));
        Activity detail = build(next(list));
        waitFor(() -> "TK0007".equals(((com.dalnofen.vehiclesales.control.OrderItemDetail) detail.findViewById(R.id.od_receipt_code)).getValue()));
        assertTrue(AppTestSupport.texts(detail.findViewById(R.id.od_request_reason)).contains("精品未安装，退回精品款"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_approve_bottom).getVisibility());

        // refusing needs a reason
        click(detail.findViewById(R.id.ll_approve_refused));
        // Confirming without a reason shows a toast, and the record keeps approveStatus "02", as
        // the next assertion shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dark_btn));
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertEquals("02", receipt("TK0007").get("approveStatus").getAsString());

        click(detail.findViewById(R.id.ll_approve_pass));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_edit)).setText("同意退款");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dark_btn));
        // The detail screen moves on once approval succeeds, and the toast is checked after that.
        Intent back = waitForNext(detail);
        assertEquals("审核通过成功", ShadowToast.getTextOfLatestToast());
        JsonObject refund = receipt("TK0007");
        assertEquals("04", refund.get("approveStatus").getAsString());
        assertEquals("06", refund.get("payStatus").getAsString());
        // Approval also marks the original receipt SK0006 with refundStatus "1".
        assertEquals("1", receipt("SK0006").get("refundStatus").getAsString());

        // back on the list it is no longer waiting but approved
        Activity again = build(back);
        // The recreated list shows the refund on the approved page with its status text and no
        // longer on the waiting page.
        RecyclerView done = recycler(again, com.dalnofen.vehiclesales.ui.refund.RefundFragmentAlApprove.class);
        waitFor(() -> shown(done, R.id.receipt_code, "TK0007") != null);
        assertEquals("已审核", text(shown(done, R.id.receipt_code, "TK0007"), R.id.refund_status));
        assertNull(shown(recycler(again, com.dalnofen.vehiclesales.ui.refund.RefundFragmentWaitToApprove.class), R.id.receipt_code, "TK0007"));
    }

    /** The laid-out row of a list showing the text in the view with the id; null if none. */
    static View shown(RecyclerView list, int id, String value) {
        // Checks only the children that are currently laid out, unlike bound, which binds every
        // adapter position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (value.equals(text(list.getChildAt(i), id))) return list.getChildAt(i);
        }
        return null;
    }

    static Intent waitForNext(Activity activity) {
        // A one-element array holds the intent, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextOrNull(activity)) != null);
        return next[0];
    }

    static Intent next(Activity activity) {
        // Another name for waitForNext, so every call waits until an activity has been started.
        return waitForNext(activity);
    }

    /**
     * The next activity started, passing over the overdue-orders screen, which the home screen
     * opens on its own for a manager whose shops have overdue orders.
     */
    static Intent nextOrNull(Activity activity) {
        Intent next;
        do {
            // Each call consumes one started intent from the shadow's queue, so a skipped screen
            // is not returned again later.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().endsWith("OverdueOrderActivity"));
        return next;
    }

    /** Searches the receipt list for the code (receipt_many_to_one, 查询) and returns the 全部 page. */
    static RecyclerView search(Activity list, String receiptCode) {
        ((TextView) list.findViewById(R.id.receipt_many_to_one)).setText(receiptCode);
        click(list.findViewById(R.id.receipt_search));
        RecyclerView all = recycler(list, FragmentAllReceipt.class);
        // Search results arrive asynchronously, so this waits until the code is bound on the 全部
        // page; if it never appears, waitFor is left to handle it.
        waitFor(() -> row(all, receiptCode) != null);
        return all;
    }

    /** Whether the list dialog the view opens offers the name (closing it again). */
    static boolean listDialogOffers(Activity activity, int id, String name) {
        click(activity.findViewById(id));
        android.widget.ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.is_loan);
        boolean found = false;
        // Keeps scanning after a match because of |=; the result is true if any item's string
        // value equals the name.
        for (int i = 0; i < items.getAdapter().getCount(); i++) found |= name.equals(String.valueOf(items.getAdapter().getItem(i)));
        // Closes the dialog on every call, so the method can be polled repeatedly without stacking
        // dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        return found;
    }

    /** Opens the list dialog of the view and picks the item with the name. */
    static void pick(Activity activity, int id, String name) {
        click(activity.findViewById(id));
        android.widget.ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.is_loan);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // The item is clicked with position and id both set to its index, and idling the
                // main looper then runs whatever the click posted.
                items.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test at once when no item has the name, instead of leaving the dialog open.
        throw new AssertionError("no " + name);
    }

    /** Picks the row of the latest list dialog that shows the text. */
    static void pickShown(String name) {
        android.widget.ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.is_loan);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Inflates each item's view and matches any text inside it, while pick compares only
            // the item's string value.
            if (AppTestSupport.texts(items.getAdapter().getView(i, null, items)).contains(name)) {
                items.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    static JsonObject byCustomerAndType(String name, String receiptType) {
        JsonObject found = null;
        for (com.google.gson.JsonElement e : backend.list("receipts")) {
            JsonObject r = e.getAsJsonObject();
            // Only records whose receiptUid starts with "R4" count, and the last match in list
            // order wins; null if none.
            if (name.equals(BackendServer.str(r, "customerName")) && receiptType.equals(BackendServer.str(r, "receiptType"))
                    && BackendServer.str(r, "receiptUid").startsWith("R4")) found = r;
        }
        return found;
    }

    static JsonObject byCustomer(String name) {
        JsonObject found = null;
        for (com.google.gson.JsonElement e : backend.list("receipts")) {
            // Keeps the last record in list order with the customer name, or null if there is
            // none.
            if (name.equals(BackendServer.str(e.getAsJsonObject(), "customerName"))) found = e.getAsJsonObject();
        }
        return found;
    }

    /** Signs in, opens the home screen's entry with the given title and builds what it starts. */
    static Activity open(String user, String password, int entry) {
        Activity home = AppTestSupport.home(user, password);
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        // The grid entry is matched on the resource's title string as resolved in the home
        // activity.
        View item = bound(grid, v -> home.getString(entry).equals(text(v, R.id.txt_common_staging)));
        click(item);
        return build(next(home));
    }

    static RecyclerView recycler(Activity activity, Class<? extends Fragment> page) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns the list inside the first attached fragment of the page class; this requires
            // the fragment's view to exist.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        }
        // Fails when the activity has no fragment of that class attached.
        throw new AssertionError("no page " + page);
    }

    /** The row of a receipt list showing the receipt code, bound as on scrolling; null if none. */
    static View row(RecyclerView list, String receiptCode) {
        // Because it goes through bound, it finds rows outside the visible area too, but returns a
        // detached copy of the row view.
        return bound(list, v -> receiptCode.equals(text(v, R.id.receipt_num)));
    }

    @SuppressWarnings("unchecked")
    static View bound(RecyclerView list, java.util.function.Predicate<View> wanted) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A list without an adapter yet gives null, so waits keep polling until the adapter is
        // set.
        if (adapter == null) return null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for every position until one matches, so each call
            // rebinds rows and returns views that are not attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (wanted.test(holder.itemView)) return holder.itemView;
        }
        return null;
    }

    static String text(View view, int id) {
        // Accepting a null view lets calls like text(row(...), id) give null, which a condition
        // such as equals then treats as not yet shown.
        if (view == null) return null;
        TextView t = view.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Returns the first receipt record with this code, or null; deleted records are still found
     * because deletion only sets isDel.
     */
    static JsonObject receipt(String code) {
        for (com.google.gson.JsonElement e : backend.list("receipts")) {
            if (code.equals(BackendServer.str(e.getAsJsonObject(), "receiptCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** An amount of only a decimal point is refused with a message, not a crash. */
    @Test
    public void aReceiptAmountOfOnlyAPointIsRefused() {
        Activity list = open("13800000002", "manager2026", R.string.sell_receipt);
        click(list.findViewById(R.id.receipt_add));
        Activity form = build(next(list));
        ((TextView) form.findViewById(R.id.custom_name)).setText("陈静");
        ((TextView) form.findViewById(R.id.custom_phone)).setText("13922223333");
        ((TextView) form.findViewById(R.id.receipt_price)).setText(".");
        click(form.findViewById(R.id.submit_receipt));
        // A lone "." is caught with its own message, unlike an empty amount, which gets the
        // "请输入收款金额!" toast.
        assertEquals("请输入正确的收款金额!", ShadowToast.getTextOfLatestToast());
    }

    /** After the receipt list is recreated (as on rotation) a search still filters the page shown. */
    @Test
    public void aRecreatedReceiptListStillSearches() {
        Activity home = AppTestSupport.home("13800000002", "manager2026");
        click(bound(home.findViewById(R.id.rv_common_staging), v -> home.getString(R.string.sell_receipt).equals(text(v, R.id.txt_common_staging))));
        // The intent started from the home grid is built through a controller so the activity can
        // be recreated, as on rotation.
        ActivityController<ReceiptListActivity> controller = Robolectric.buildActivity(ReceiptListActivity.class, next(home)).setup();
        Activity list = controller.recreate().get();
        // Waits until the recreated list holds more than one receipt, so the later drop to exactly
        // one shows that the search filtered the page.
        waitFor(() -> recycler(list, FragmentAllReceipt.class).getAdapter().getItemCount() > 1);
        RecyclerView all = search(list, "SK0010");
        // Only SK0010 is left on the page that is shown after recreation.
        waitFor(() -> all.getAdapter().getItemCount() == 1);
    }
}
