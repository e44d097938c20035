/*
 * Drives the order screens under Robolectric against one backend server shared by the whole class,
 * and checks both what the screens show and what the backend's stored records hold afterwards.
 * Each test signs in as a role through openEntry, which clicks an entry on the home grid and
 * returns the intent it started. The test then builds that activity itself and clicks rows,
 * buttons and dialogs. The helpers recycler and fragment poll the fragment manager until a tab's
 * view exists. orderCodes lays the list out tall enough to bind every row before reading codes,
 * and row maps a code back to the child at the same index. Tests change the shared backend
 * records, so assertions that another test could affect compute their expected value from the
 * backend's current data.
 */
package com.dalnofen.vehiclesales;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.LoginEntity;
import com.dalnofen.vehiclesales.ui.order.FragmentAlCannel;
import com.dalnofen.vehiclesales.ui.order.FragmentAlReturn;
import com.dalnofen.vehiclesales.ui.order.FragmentAlSave;
import com.dalnofen.vehiclesales.ui.order.FragmentAlSell;
import com.dalnofen.vehiclesales.ui.order.FragmentApproveReturn;
import com.dalnofen.vehiclesales.ui.order.FragmentCheck;
import com.dalnofen.vehiclesales.ui.order.FragmentInApprove;
import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
import com.dalnofen.vehiclesales.ui.order.FragmentAllOrder;
import com.dalnofen.vehiclesales.ui.order.OrderDeliverActivity;
import com.dalnofen.vehiclesales.ui.order.NewOrderDetailActivity;
import com.dalnofen.vehiclesales.ui.order.OrderDetailActivity;
import com.dalnofen.vehiclesales.ui.order.OrderDetailApproveActivity;
import com.dalnofen.vehiclesales.ui.order.OrderListActivity;
import com.dalnofen.vehiclesales.ui.order.approve.ApproveListActivity;
import com.dalnofen.vehiclesales.ui.order.approve.FragmentAlApprove;
import com.dalnofen.vehiclesales.ui.order.approve.FragmentWaitToApprove;
import com.dalnofen.vehiclesales.util.CarInfoDialog;
import com.dalnofen.vehiclesales.util.ListBottomDialog;
import com.dalnofen.vehiclesales.util.OrderProtocolDemandDialog;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.home;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.texts;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list and what its rows lead to, approval, loan amount, agreements, pick-up person. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * One server for every test in the class, so deletions, approvals and amounts written by one
     * test are still there for the next.
     */
    private static BackendServer backend;

    /**
     * Runs once before any test; the sign-ins done by openEntry and signIn go to this server.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startForApp();
    }

    /**
     * Runs once after the last test of the class.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void advisorBrowsesTabsAndDeletesASavedOrder() {
        // Signs in as the advisor and opens the order list from the home grid.
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        // Waits until the all-orders tab's fragment has a view, then takes its list.
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        // the advisor's own orders of the last three months, newest first
        waitFor(() -> orderCodes(all).contains("XS7006"));
        assertTrue(orderCodes(all).containsAll(Arrays.asList("XS0001", "XS0002", "XS7001", "XS7002", "XS7003", "XS7004", "XS7005")));
        assertFalse(orderCodes(all).contains("XS0003"));

        // Each tab is its own fragment with its own list, so the saved tab's list is looked up
        // again after switching.
        click(list.findViewById(R.id.save));
        RecyclerView saved = recycler(list, FragmentAlSave.class);
        // saved, and returned by the approver (XS7003) to be edited
        waitFor(() -> orderCodes(saved).containsAll(Arrays.asList("XS7003", "XS7002", "XS7001")));
        assertFalse(orderCodes(saved).contains("XS7005"));

        // row turns the code into an index from orderCodes; the index is valid for getChildAt
        // because orderCodes has just laid out every row in order.
        View row = row(saved, "XS7002");
        assertTrue(texts(row).contains("已保存"));
        click(row.findViewById(R.id.del_btn));
        // The delete button opens a confirmation; the latest shown dialog is that confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", ((TextView) confirm.findViewById(R.id.text_view)).getText().toString());
        // btn_dark confirms the deletion.
        click(confirm.findViewById(R.id.btn_dark));
        // the tab empties until the reload arrives
        waitFor(() -> !orderCodes(saved).isEmpty() && !orderCodes(saved).contains("XS7002"));
        assertTrue(orderCodes(saved).containsAll(Arrays.asList("XS7003", "XS7001")));
        // The deletion is soft: the record stays in the backend, with isDel set to "1".
        assertEquals("1", BackendServer.str(order("O7002"), "isDel"));
    }

    @Test
    public void loanOfficerRecordsTheApprovedLoanAmount() {
        // Signs in with the loan role, for which the loan button on the row is shown.
        OrderListActivity list = openOrderList("13800000005", "loan2026");
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        waitFor(() -> orderCodes(all).contains("XS7005"));
        View row = row(all, "XS7005");
        assertEquals(View.VISIBLE, row.findViewById(R.id.approve_loan_btn).getVisibility());
        click(row.findViewById(R.id.approve_loan_btn));

        // the amount recorded before is filled in
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dia_edit) != null);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText amount = input.findViewById(R.id.dia_edit);
        assertEquals("90000", amount.getText().toString());
        amount.setText("95000");
        click(input.findViewById(R.id.dark_btn));
        waitFor(() -> "批贷成功".equals(ShadowToast.getTextOfLatestToast()));
        // Comparing Gson's toString with unquoted text only passes if the stored value is a JSON
        // number, because a string primitive prints with quotes.
        assertEquals("95000", order("O7005").get("ratifyPrice").toString());
    }

    @Test
    public void aTurnedDownApprovalLeavesTheOlderDetailUsable() {
        // Only signs in, with no home screen; the detail screen is then built directly from an
        // intent with the order uid and approval extras.
        signIn("13800000002", "manager2026");
        // XS0001 was approved before: the backend turns a refusal and a pass down
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderUid", "O1001").putExtra("isApprove", "true").putExtra("approveOrder", 1);
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // at once.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        click(detail.findViewById(R.id.approve_refused));
        Dialog refusal = ShadowDialog.getLatestDialog();
        ((EditText) refusal.findViewById(R.id.dia_edit)).setText("价格过低");
        click(refusal.findViewById(R.id.dark_btn));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("审核异常，请联系管理员！", ShadowToast.getTextOfLatestToast());
        // No screen is started after the refused approval, so the detail stays open for the next
        // action.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // the pass is still sent, and its answer closes the loading dialog
        ShadowToast.reset();
        click(detail.findViewById(R.id.approve_pass));
        // The pass opens a confirmation dialog; dark_btn sends it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dark_btn));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("审核异常，请联系管理员！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void advisorChoosesTheAgreementsAnOrderNeeds() {
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        waitFor(() -> orderCodes(all).contains("XS7004"));
        click(row(all, "XS7004").findViewById(R.id.ll_sign_create));

        // The dialog is shown only after something asynchronous completes, so the test waits for a
        // dialog of this type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderProtocolDemandDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView protocols = dialog.findViewById(R.id.rv_protocol);
        // Without a layout pass the list has no children, and the count of four rows would read
        // zero.
        layOut(protocols);
        assertEquals(4, protocols.getChildCount());
        // the sales contract is always signed; the invoice form is ticked by default
        CheckBox contract = protocols.getChildAt(0).findViewById(R.id.chk_choose);
        assertTrue(contract.isChecked());
        assertFalse(contract.isEnabled());
        assertEquals("开票信息确认书", ((TextView) protocols.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        // Clicking toggles: the invoice-form row, ticked by default, is unticked and the fourth
        // row is ticked before saving.
        click(protocols.getChildAt(1).findViewById(R.id.chk_choose));
        click(protocols.getChildAt(3).findViewById(R.id.chk_choose));
        click(dialog.findViewById(R.id.btn_confirm));

        waitFor(() -> "协议保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // needSign gives null when the backend holds no record for the pair, so a record that is
        // missing fails here as a mismatch.
        assertEquals("0", needSign("O7004", "9"));
        assertEquals("0", needSign("O7004", "14"));
        assertEquals("1", needSign("O7004", "15"));
    }

    @Test
    public void advisorChangesThePickUpPerson() throws Exception {
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        waitFor(() -> orderCodes(all).contains("XS7005"));
        click(row(all, "XS7005").findViewById(R.id.ll_update_deliver));
        // A one-element array lets the lambda given to waitFor hand back the intent it found,
        // since a lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(OrderDeliverActivity.class.getName(), next[0].getComponent().getClassName());

        // Robolectric does not launch started activities, so the delivery screen is built from the
        // captured intent.
        Activity deliver = Robolectric.buildActivity(OrderDeliverActivity.class, next[0]).setup().get();
        EditText name = deliver.findViewById(R.id.custom_name);
        // The current pick-up details arrive asynchronously; the name field filling in marks their
        // arrival.
        waitFor(() -> "小龙".equals(name.getText().toString()));
        assertEquals("XS7005", ((TextView) deliver.findViewById(R.id.deliver_order_code)).getText().toString());
        assertEquals("亲属", ((TextView) deliver.findViewById(R.id.deliver_relation)).getText().toString());
        assertEquals("身份证", ((TextView) deliver.findViewById(R.id.id_card_type)).getText().toString());
        // The selling price is shown with a currency sign and thousands grouping, 172000 as
        // "￥172,000".
        assertEquals("￥172,000", ((TextView) deliver.findViewById(R.id.deliver_selling_price)).getText().toString());
        // an ID-card photo from the gallery goes to recognition; the stand-in recognises nothing
        shadowOf(deliver.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(deliver.findViewById(R.id.pencile6));
        // pencile6 opens a list of photo sources; item 1 is the one that leads to
        // ACTION_GET_CONTENT, as the assertion below confirms.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.is_loan);
        // performItemClick needs an item view, so one is built from the adapter for position 1.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(deliver).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 60 by 40 PNG is written to the cache directory so the screen has an image it can
        // decode from the returned Uri.
        File photo = new File(deliver.getCacheDir(), "idcard.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file's Uri back as the result of the picker request.
        shadowOf(deliver).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "未识别出身份证号码，请重新拍照".equals(ShadowToast.getTextOfLatestToast()));

        // With no number recognised from the photo, the fields are filled in by hand.
        name.setText("王五");
        ((EditText) deliver.findViewById(R.id.custom_phone)).setText("13911112222");
        ((EditText) deliver.findViewById(R.id.id_card_no)).setText("110101198805054321");
        click(deliver.findViewById(R.id.go_submit));
        // Submitting opens a confirmation; btn_dark confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));

        // (the gallery's intent came first)
        waitFor(() -> (next[0] = shadowOf(deliver).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(OrderListActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject order = order("O7005");
        assertEquals("王五", BackendServer.str(order, "deliverName"));
        assertEquals("13911112222", BackendServer.str(order, "deliverMobile"));
        assertEquals("110101198805054321", BackendServer.str(order, "deliverCardNumber"));
        // The relation shown as text on the screen is stored as a code.
        assertEquals("01", BackendServer.str(order, "deliverRelation"));

        // another order shows its own price
        click(row(all, "XS7001").findViewById(R.id.ll_update_deliver));
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null && next[0].getComponent() != null);
        TextView price = Robolectric.buildActivity(OrderDeliverActivity.class, next[0]).setup().get().findViewById(R.id.deliver_selling_price);
        waitFor(() -> "￥128,000".equals(price.getText().toString()));
    }

    @Test
    public void aCancelledOrderKeepsItsPickUpPerson() {
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        waitFor(() -> orderCodes(all).contains("XS7004"));
        click(row(all, "XS7004").findViewById(R.id.ll_update_deliver));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该订单已交车或已取消，不能修改提车人", ShadowToast.getTextOfLatestToast());
        // No screen is started for the refused edit.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void advisorOpensAnOrdersDetail() {
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        waitFor(() -> orderCodes(all).contains("XS7005"));
        // Clicking the row itself, not one of its buttons, opens the detail.
        click(row(all, "XS7005"));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NewOrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(NewOrderDetailActivity.class, intent).setup().get();
        // The decor view holds the whole window, so texts reads every text on the screen.
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("杨过"));
        List<String> shown = texts(screen);
        assertTrue(shown.containsAll(Arrays.asList("XS7005", "东城大众店", "张晓明", "迈腾 2.0T 领先版", "￥172,000.00", "金卡会员")));
        // the approved loan amount recorded for the order (another test may have changed it)
        assertEquals(String.format("￥%,.2f", BackendServer.num(order("O7005"), "ratifyPrice")), shown.get(shown.indexOf("核定金额") + 1));

        // the VIP service's items, from the stand-in, in a bottom list
        click(detail.findViewById(R.id.rl_vip_service));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ListBottomDialog);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        layOut(items);
        // The layout pass binds both rows of the bottom list, so exactly two children are
        // expected.
        assertEquals(2, items.getChildCount());
        assertTrue(texts(items).containsAll(Arrays.asList("免费保养", "道路救援")));

        // the boutiques' details, in another bottom list
        click(detail.findViewById(R.id.od_boutique_info).findViewById(R.id.rl_total));
        RecyclerView boutiques = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        layOut(boutiques);
        assertTrue(texts(boutiques).containsAll(Arrays.asList("全车贴膜", "行车记录仪")));

        // the allocation info of the vehicle
        click(detail.findViewById(R.id.ll_allocation));
        // The allocation dialog is checked without waiting, so it must be shown during the click
        // itself.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CarInfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void managerPassesAnOrderAfterTheWarning() {
        ApproveListActivity approvals = openApprovals();
        RecyclerView pending = recycler(approvals, FragmentWaitToApprove.class);
        waitFor(() -> codes(pending, R.id.order_number).contains("XS7007"));
        // The expected count comes from the backend's records through pendingCount, so it stays
        // right after other tests pass or refuse orders.
        assertEquals("有" + pendingCount() + "条订单待审核", ((TextView) approvals.findViewById(R.id.tip_text)).getText().toString());
        NewOrderDetailActivity detail = openForApproval(approvals, pending, "XS7007");

        // the whole order, read-only
        click(detail.findViewById(R.id.detail_wave));
        Intent whole = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailApproveActivity.class.getName(), whole.getComponent().getClassName());
        assertEquals("O7007", whole.getStringExtra("orderUid"));
        // The read-only screen loads the order asynchronously; a text from it appearing marks the
        // load as done.
        Activity read = Robolectric.buildActivity(OrderDetailApproveActivity.class, whole).setup().get();
        waitFor(() -> texts(read.getWindow().getDecorView()).contains("任盈"));
        assertTrue(texts(read.getWindow().getDecorView()).contains("XS7007"));

        // the customer has another signed, undelivered order (XS7008): warned first
        click(detail.findViewById(R.id.ll_approve_pass));
        // Passing first shows a warning, and the wait stops once that dialog and its confirm
        // button exist.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark) != null);
        assertEquals("该客户存在已签署，且未交付订单，请确认是否签订新订单?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view)).getText().toString());
        // btn_dark accepts the warning; then the opinion dialog that follows is confirmed with
        // dark_btn.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dark));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dark_btn));

        waitFor(() -> "审核通过成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the pass the detail screen goes back to the approval list.
        assertEquals(ApproveListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = order("O7007");
        assertEquals("04", BackendServer.str(order, "approveStatus"));
        // The newest history entry comes first in orderApproveHisList and holds the opinion sent
        // with the pass.
        assertEquals("同意", BackendServer.str(order.getAsJsonArray("orderApproveHisList").get(0).getAsJsonObject(), "approveOpinions"));

        // the done tab now lists it
        ApproveListActivity again = openApprovals();
        click(again.findViewById(R.id.al_approve));
        RecyclerView done = recycler(again, FragmentAlApprove.class);
        waitFor(() -> codes(done, R.id.order_number).contains("XS7007"));
    }

    @Test
    public void aRefusalNeedsAReason() {
        ApproveListActivity approvals = openApprovals();
        RecyclerView pending = recycler(approvals, FragmentWaitToApprove.class);
        waitFor(() -> codes(pending, R.id.order_number).contains("XS0003"));
        NewOrderDetailActivity detail = openForApproval(approvals, pending, "XS0003");

        click(detail.findViewById(R.id.ll_approve_refused));
        // Confirming with an empty reason is rejected on the screen: the toast is there at once,
        // and the stored status stays as it was.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dark_btn));
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertEquals("02", BackendServer.str(order("O1003"), "approveStatus"));

        // The refusal dialog is opened again, this time with a reason typed in.
        click(detail.findViewById(R.id.ll_approve_refused));
        Dialog opinion = ShadowDialog.getLatestDialog();
        ((EditText) opinion.findViewById(R.id.dia_edit)).setText("首付比例不足");
        click(opinion.findViewById(R.id.dark_btn));
        waitFor(() -> "审核驳回成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = order("O1003");
        // After the refusal the status changes and the reason becomes the newest history entry.
        assertEquals("05", BackendServer.str(order, "approveStatus"));
        assertEquals("首付比例不足", BackendServer.str(order.getAsJsonArray("orderApproveHisList").get(0).getAsJsonObject(), "approveOpinions"));
    }

    @Test
    public void eachTabFiltersAndTheDateRangeNarrows() {
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        // each tab shows the advisor's orders in its state, and only those
        assertTab(list, R.id.in_approve, FragmentInApprove.class, "待审核", "XS0002");
        assertTab(list, R.id.approve_return, FragmentApproveReturn.class, "已驳回", "XS7003");
        assertTab(list, R.id.approve_al, FragmentCheck.class, "已审核", "XS0001", "XS0005", "XS7006", "XS7005", "XS7004", "XS0006");
        assertTab(list, R.id.sell, FragmentAlSell.class, "已销售", "XS0001", "XS0005");
        assertTab(list, R.id.cannel, FragmentAlCannel.class, "已取消", "XS7004");
        assertTab(list, R.id.al_return, FragmentAlReturn.class, "已退订", "XS7006");

        // from the first of this month: only this month's orders
        searchFromTheFirstOfTheMonth(list);
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        // XS0005 leaving the list marks the arrival of the narrowed answer.
        waitFor(() -> !orderCodes(all).contains("XS0005"));
        assertTrue(orderCodes(all).containsAll(Arrays.asList("XS0002", "XS0001")));
        assertFalse(orderCodes(all).contains("XS7001"));
    }

    @Test
    public void aSavedOrderOpensForEditing() {
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        waitFor(() -> orderCodes(all).contains("XS7001"));
        // The edit button is hidden on XS0001 and shown on the saved XS7001.
        assertEquals(View.GONE, row(all, "XS0001").findViewById(R.id.update_btn).getVisibility());
        click(row(all, "XS7001").findViewById(R.id.update_btn));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(OrderEditActivity.class.getName(), next[0].getComponent().getClassName());
        // The edit screen gets both the order uid and the order code as extras.
        assertEquals("O7001", next[0].getStringExtra("orderUid"));
        assertEquals("XS7001", next[0].getStringExtra("orderCode"));
    }

    @Test
    public void theManagersListPagesOnPullingUp() {
        OrderListActivity list = openOrderList("13800000002", "manager2026");
        Fragment all = fragment(list, FragmentAllOrder.class);
        RecyclerView recycler = all.getView().findViewById(R.id.recycler);
        // The first page holds ten rows.
        waitFor(() -> orderCodes(recycler).size() == 10);
        // Counts what the list should hold in the end: orders not deleted, from shops S001 and
        // S002, dated within three months. The comparison is done on the date strings, and
        // yyyy-MM-dd strings sort in the same order as their dates.
        long inRange = backend.list("orders").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> !"1".equals(BackendServer.str(o, "isDel")))
                .filter(o -> Arrays.asList("S001", "S002").contains(BackendServer.str(o, "shopCode")))
                .filter(o -> BackendServer.str(o, "orderDate").compareTo(LocalDate.now().minusMonths(3).toString()) >= 0).count();
        // With ten or fewer orders there would be no second page, and the pull would prove
        // nothing.
        assertTrue(inRange > 10);

        // a pull while the session has expired gets no page; once signed in again, the next pull
        // gets that page: the rest of the list is appended
        LoginEntity signedIn = BaseApplication.loginEntity;
        // A fresh entity carrying only the user code acts as a login whose session has expired.
        BaseApplication.loginEntity = new LoginEntity();
        BaseApplication.loginEntity.setUsercode(signedIn.getUsercode());
        pullUp(all, recycler);
        // The login is restored before any assertion, so a failure here cannot leave the global
        // login broken for later tests.
        BaseApplication.loginEntity = signedIn;
        // The pull without a session appended nothing.
        assertEquals(10, orderCodes(recycler).size());
        pullUp(all, recycler);
        // The second pull appends every remaining order, so the list ends at the full count from
        // the backend.
        assertEquals(inRange, orderCodes(recycler).size());
    }

    /** Pulls the list up past its end and waits until the page it asks for is answered. */
    private static void pullUp(Fragment fragment, RecyclerView recycler) {
        QMUIPullLayout pull = fragment.getView().findViewById(R.id.pull_layout);
        // The pull layout gets fixed 1080 by 1800 bounds, because it can only be pulled once it
        // has a size.
        pull.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 1080, 1800);
        // A scroll far past the end puts the list at its bottom; a pull-up only pages when the
        // list cannot scroll further down.
        recycler.scrollBy(0, 100000);
        assertFalse(recycler.canScrollVertically(1));
        // Plays the nested-scroll calls a touch drag would send: start, accept, one scroll and
        // stop.
        pull.onStartNestedScroll(recycler, recycler, View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        pull.onNestedScrollAccepted(recycler, recycler, View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        // 1500 pixels of unconsumed downward scroll is what makes this a pull past the end of the
        // list.
        pull.onNestedScroll(recycler, 0, 0, 0, 1500, ViewCompat.TYPE_TOUCH, new int[2]);
        pull.onStopNestedScroll(recycler, ViewCompat.TYPE_TOUCH);
        // the page is asked for 3 s after the pull, under the loading dialog
        for (int i = 0; i < 50 && !ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pull.computeScroll();
        }
        // The loading dialog closing marks the page's answer as handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // One more second of looper time lets the pull layout settle back before the next pull.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pull.computeScroll();
        }
    }

    // ---- helpers ----

    static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Polls the fragment manager until a fragment of the type has a view; if several match,
        // the last one wins.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void assertTab(OrderListActivity list, int tab, Class<? extends Fragment> type, String status, String... codes) {
        // Switches to the tab; each tab has its own fragment type, and this looks up that
        // fragment's list.
        click(list.findViewById(tab));
        RecyclerView recycler = recycler(list, type);
        try {
            waitFor(() -> orderCodes(recycler).containsAll(Arrays.asList(codes)));
        } catch (AssertionError e) {
            // Reached only when the wait failed; comparing the full lists makes the failure
            // message show which codes were actually there.
            assertEquals(Arrays.asList(codes), orderCodes(recycler));
        }
        // Every row shown, not just the expected ones, must carry the tab's status text.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            assertTrue(status + " in " + texts(recycler.getChildAt(i)), texts(recycler.getChildAt(i)).contains(status));
        }
    }

    static ApproveListActivity openApprovals() {
        // Signs in as the manager and opens the grid entry labelled by R.string.order_check.
        Intent intent = openEntry("13800000002", "manager2026", R.string.order_check);
        assertEquals(ApproveListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ApproveListActivity.class, intent).setup().get();
    }

    static NewOrderDetailActivity openForApproval(Activity list, RecyclerView pending, String orderCode) {
        // The row's index among the approval list's codes is also its child index, because codes
        // has just laid out every row.
        click(pending.getChildAt(codes(pending, R.id.order_number).indexOf(orderCode)));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NewOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class, intent).setup().get();
        // The order code showing on the screen marks the detail as loaded; the approve and refuse
        // bar must be visible.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(orderCode));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_approve_bottom).getVisibility());
        return detail;
    }

    /** Orders of the manager's shops (S001, S002) awaiting approval, as the stand-in holds them. */
    static long pendingCount() {
        // An order counts as pending when its order status is "02" or its approve status is "02"
        // or "03", either one enough.
        return backend.list("orders").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> !"1".equals(BackendServer.str(o, "isDel")))
                .filter(o -> Arrays.asList("S001", "S002").contains(BackendServer.str(o, "shopCode")))
                .filter(o -> "02".equals(BackendServer.str(o, "orderStatus"))
                        || Arrays.asList("02", "03").contains(BackendServer.str(o, "approveStatus"))).count();
    }

    static String needSign(String orderUid, String protocolCode) {
        // Returns the needSign value of the first record matching both the order uid and the
        // protocol code, or null if there is none.
        return backend.list("orderProtocols").asList().stream().map(e -> e.getAsJsonObject())
                .filter(p -> orderUid.equals(BackendServer.str(p, "orderUid")) && protocolCode.equals(BackendServer.str(p, "protocolCode")))
                .map(p -> BackendServer.str(p, "needSign")).findFirst().orElse(null);
    }

    static void layOut(RecyclerView recycler) {
        // A 20000-pixel height makes the list bind all rows at once for the short lists used here;
        // rows below that height would not become children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
    }

    static JsonObject order(String orderUid) {
        // get() throws NoSuchElementException when no order has the uid.
        return backend.list("orders").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> orderUid.equals(BackendServer.str(o, "orderUid"))).findFirst().get();
    }

    /** Signs in, builds the home screen and clicks its grid entry; returns the started intent. */
    static Intent openEntry(String user, String password, int entry) {
        // home signs in and builds the home screen; its grid is filled asynchronously.
        Activity home = home(user, password);
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        String label = home.getString(entry);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // Clicks the first grid item whose texts contain the label; if none has it, nothing is
        // clicked and the loop below ends in the AssertionError.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(label)) {
                click(grid.getChildAt(i));
                break;
            }
        }
        // the home may start others first (the overdue-order reasons for ds-001)
        Intent next;
        // Drains the started intents in order and skips the overdue-order screens, returning the
        // first other one.
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            if (!next.getComponent().getClassName().endsWith("OverdueOrderActivity")) return next;
        }
        throw new AssertionError("no screen started for " + label);
    }

    static OrderListActivity openOrderList(String user, String password) {
        // Opens the grid entry labelled by R.string.sell_order and builds the order list from the
        // intent it started.
        Intent intent = openEntry(user, password, R.string.sell_order);
        assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    /** Picks the first of this month as the list's start date and searches. */
    static void searchFromTheFirstOfTheMonth(OrderListActivity list) {
        // Today's date gives the year and month; both Calendar and updateDate count months from 0,
        // so the month is passed as it is, with the day set to 1.
        Calendar first = Calendar.getInstance();
        click(list.findViewById(R.id.datepicker_search1));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        // The positive button sets the start date, and search then reloads the list with it.
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        click(list.findViewById(R.id.search));
    }

    static RecyclerView recycler(FragmentActivity activity, Class<? extends Fragment> type) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Like fragment, but returns the list with id recycler inside the matching
                // fragment's view.
                if (type.isInstance(f) && f.getView() != null) found[0] = f.getView().findViewById(R.id.recycler);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The order codes of the rows shown, laying the list out first. */
    static List<String> orderCodes(RecyclerView recycler) {
        // Order list rows keep their code in order_num; the approval list's rows use order_number
        // and go through codes directly.
        return codes(recycler, R.id.order_num);
    }

    /**
     * Lays the list out first, so the returned codes match the children by index.
     */
    static List<String> codes(RecyclerView recycler, int codeView) {
        layOut(recycler);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            codes.add(((TextView) recycler.getChildAt(i).findViewById(codeView)).getText().toString());
        }
        return codes;
    }

    static View row(RecyclerView recycler, String orderCode) {
        // Fails with the missing code in the message when no row has it, instead of returning a
        // null child.
        int i = orderCodes(recycler).indexOf(orderCode);
        assertTrue("no row " + orderCode, i >= 0);
        return recycler.getChildAt(i);
    }

    @Test
    public void aRowTappedWhileTheListReloadsOpensNothing() {
        OrderListActivity list = openOrderList("13800000001", "sales2026");
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        waitFor(() -> orderCodes(all).contains("XS7005"));
        // The row view is taken before the search, and it is this view that gets tapped after the
        // search empties the list.
        View row = row(all, "XS7005");
        // the search empties the list; the row is tapped before the answer arrives
        list.findViewById(R.id.search).performClick();
        row.performClick();
        // No screen is started from the stale row.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        // The list fills again once the reload answers.
        waitFor(() -> orderCodes(all).contains("XS7005"));
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedNarrowsTheList() {
        // The controller is kept so that the activity can be recreated later.
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class,
                openEntry("13800000001", "sales2026", R.string.sell_order)).setup();
        waitFor(() -> orderCodes(recycler(controller.get(), FragmentAllOrder.class)).contains("XS7001"));
        // recreate replaces the activity with a new instance, so the date picker, the search
        // button and the list are looked up on it, not on the old one.
        OrderListActivity list = controller.recreate().get();
        searchFromTheFirstOfTheMonth(list);
        RecyclerView all = recycler(list, FragmentAllOrder.class);
        // XS0002 staying while XS7001 leaves shows that the search ran with the new start date on
        // the new instance.
        waitFor(() -> orderCodes(all).contains("XS0002") && !orderCodes(all).contains("XS7001"));
    }
}
