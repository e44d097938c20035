/*
 * Drives the app's contract screens end to end under Robolectric, against a BackendServer started
 * once for the class and read back through its stored lists. Each test signs in through the real
 * screens, opens an order's contract list with openContracts, and acts on rows found by row or
 * findRow. Each started intent is followed with next, which builds the named activity. Assertions
 * check both what the screens show and what the backend stored, so data one test writes stays in
 * the backend for the tests run after it. Server answers arrive off the main thread, so each wait
 * goes through waitFor.
 */
package com.dalnofen.vehiclesales;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.ui.contract.OrderContractDetailActivity;
import com.dalnofen.vehiclesales.ui.contract.OrderContractListActivity;
import com.dalnofen.vehiclesales.ui.order.FragmentAllOrder;
import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
import com.dalnofen.vehiclesales.ui.order.OrderListActivity;
import com.dalnofen.vehiclesales.ui.orderContract.ContractListActivity;
import com.dalnofen.vehiclesales.ui.orderContract.ContractSignActivity;
import com.dalnofen.vehiclesales.ui.orderContract.OrderConventionOneActivity;
import com.dalnofen.vehiclesales.ui.orderContract.OrderInvoiceActivity;
import com.dalnofen.vehiclesales.ui.orderContract.PdfActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.home;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's contracts — edit, preview, e-sign and revoke — against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    /**
     * One server for the whole class; every test reads and changes the same stored data.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started before any activity is built, so the app's first requests already find the
        // server.
        backend = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Signs in as the advisor, opens the order list from the home grid and the contracts of the
     * order's row (OrderAdapter's ll_contract_show), and waits for the given number of contracts.
     */
    private static ContractListActivity openContracts(String orderCode, int rows) {
        // Signs in with the advisor account; every contract test starts from this account's home
        // screen.
        Activity home = home("13800000001", "sales2026");
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        // The grid fills only after the home data arrives, so the test waits for the adapter and
        // at least one tile.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Clicks every tile whose texts include the sell_order string; next then expects
            // exactly the order list to have been started.
            if (AppTestSupport.texts(grid.getChildAt(i)).contains(home.getString(R.string.sell_order))) click(grid.getChildAt(i));
        }
        OrderListActivity orders = next(home, OrderListActivity.class);
        RecyclerView[] all = new RecyclerView[1];
        View[] row = new View[1];
        // The order fragments are added and filled asynchronously, so the whole lookup is retried
        // inside waitFor until the order's row exists.
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentAllOrder && f.getView() != null) all[0] = f.getView().findViewById(R.id.recycler);
            }
            if (all[0] == null) return false;
            // Measuring and laying out by hand with a 20000-pixel-tall frame makes the list create
            // a view for each loaded order, so the row can be found without scrolling.
            all[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            all[0].layout(0, 0, 1080, 20000);
            for (int i = 0; i < all[0].getChildCount(); i++) {
                View child = all[0].getChildAt(i);
                if (orderCode.equals(((TextView) child.findViewById(R.id.order_num)).getText().toString())) row[0] = child;
            }
            return row[0] != null;
        });
        View entry = row[0].findViewById(R.id.ll_contract_show);
        // A row shows either ll_contract_show or ll_contract_show_single; the test clicks
        // whichever is visible.
        click(entry.getVisibility() == View.VISIBLE ? entry : row[0].findViewById(R.id.ll_contract_show_single));
        ContractListActivity list = next(orders, ContractListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_contract_items);
        // Waiting for the exact row count ensures the contracts of this order, and not an empty
        // first state, are loaded before the test acts.
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row of the list showing the given name, bound as on scrolling. */
    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int listId, String name) {
        // Unlike findRow, a missing row fails the test at once with the name that was sought.
        View row = findRow(activity, listId, name);
        if (row == null) throw new AssertionError("no row " + name);
        return row;
    }

    @SuppressWarnings("unchecked")
    private static View findRow(Activity activity, int listId, String name) {
        RecyclerView rv = activity.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, as scrolling would do, so
            // rows outside the visible area are found too. The returned view is not attached to
            // the list.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(cell, i);
            if (name.equals(((TextView) cell.itemView.findViewById(R.id.contract_name_value)).getText().toString())) {
                return cell.itemView;
            }
        }
        return null;
    }

    private static String status(Activity activity, String name) {
        View row = findRow(activity, R.id.rv_contract_items, name);
        // Null when no row has that name; otherwise the text of the row's sign_status_value.
        return row == null ? null : ((TextView) row.findViewById(R.id.sign_status_value)).getText().toString();
    }

    /**
     * Finds a stored contract by orderUid and contractType, failing the test if none matches.
     */
    private static JsonObject contract(String orderUid, String type) {
        for (JsonElement e : backend.list("contracts")) {
            JsonObject c = e.getAsJsonObject();
            if (orderUid.equals(BackendServer.str(c, "orderUid")) && type.equals(BackendServer.str(c, "contractType"))) return c;
        }
        throw new AssertionError("no contract " + orderUid + "/" + type);
    }

    /**
     * Null when no invoice is stored for the order, which the refusal tests use to show nothing
     * was saved.
     */
    private static JsonObject invoice(String orderUid) {
        for (JsonElement e : backend.list("contractInvoices")) {
            if (orderUid.equals(BackendServer.str(e.getAsJsonObject(), "orderUid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Checks that the started intent names the expected class before building that activity
        // from the same intent, so extras reach it as in the app.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    @Test
    public void listShowsTheOrdersContractsAndTheInvoiceIsEditedAndSaved() {
        // XS0002 is expected to list four contracts, with the sign button shown.
        ContractListActivity list = openContracts("XS0002", 4);
        assertEquals("赵强", ((TextView) list.findViewById(R.id.contract_customer_name)).getText().toString());
        assertEquals("￥132,000", ((TextView) list.findViewById(R.id.contract_selling_price)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.go_sign).getVisibility());

        View invoiceRow = row(list, R.id.rv_contract_items, "开票信息确认书");
        click(invoiceRow.findViewById(R.id.contract_edit_layout));
        OrderInvoiceActivity edit = next(list, OrderInvoiceActivity.class);
        EditText number = edit.findViewById(R.id.invoice_number);
        // The edit screen loads the saved invoice asynchronously; the number field is the signal
        // that loading has finished.
        waitFor(() -> "FP20260002".equals(number.getText().toString()));
        assertEquals("132000", ((EditText) edit.findViewById(R.id.invoice_price)).getText().toString());
        // The shown date must equal the stored invoiceDate exactly, so no date formatting happens
        // between the two.
        assertEquals(BackendServer.str(invoice("O1002"), "invoiceDate"), ((TextView) edit.findViewById(R.id.invoice_date)).getText().toString());

        ((EditText) edit.findViewById(R.id.invoice_price)).setText("131500");
        number.setText("FP20269999");
        click(edit.findViewById(R.id.invoice_save_button));
        // A successful save closes the screen, and only then is the backend read.
        waitFor(edit::isFinishing);
        assertEquals("FP20269999", BackendServer.str(invoice("O1002"), "invoiceNumber"));
        // The amount is stored as a number; the delta of 0 requires exactly 131500.
        assertEquals(131500, BackendServer.num(invoice("O1002"), "invoiceAmount"), 0);
    }

    @Test
    public void editingTheSalesContractOfASavedOrderOpensTheOrderForm() {
        // XS7001 is expected to have two contracts; its sales contract is edited in the order form
        // rather than in a contract form.
        ContractListActivity list = openContracts("XS7001", 2);
        click(row(list, R.id.rv_contract_items, "汽车销售合同").findViewById(R.id.contract_edit_layout));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(OrderEditActivity.class.getName(), next[0].getComponent().getClassName());
        // The order form receives the order's uid and code as extras.
        assertEquals("O7001", next[0].getStringExtra("orderUid"));
        assertEquals("XS7001", next[0].getStringExtra("orderCode"));
    }

    @Test
    public void anInvoiceAboveTheSellingPriceIsRefused() {
        // XS7002 is expected to have three contracts, and no invoice stored before this test.
        ContractListActivity list = openContracts("XS7002", 3);
        click(row(list, R.id.rv_contract_items, "开票信息确认书").findViewById(R.id.contract_edit_layout));
        OrderInvoiceActivity edit = next(list, OrderInvoiceActivity.class);
        ((EditText) edit.findViewById(R.id.invoice_price)).setText("999999");
        click(edit.findViewById(R.id.invoice_save_button));
        // 999999 is above the order's selling price, so the screen shows a toast instead of
        // saving.
        waitFor(() -> "开票金额不能大于车辆售价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The screen stays open and nothing is stored for O7002.
        assertEquals(null, invoice("O7002"));
    }

    @Test
    public void serviceConventionLinesLoadAndSave() {
        ContractListActivity list = openContracts("XS0002", 4);
        click(row(list, R.id.rv_contract_items, "服务约定书(一)").findViewById(R.id.contract_edit_layout));
        OrderConventionOneActivity edit = next(list, OrderConventionOneActivity.class);
        EditText two = edit.findViewById(R.id.service_describe_two);
        // The second service line signals that the saved lines have loaded.
        waitFor(() -> "赠送全车贴膜".equals(two.getText().toString()));
        assertEquals("首年免费保养两次", ((EditText) edit.findViewById(R.id.service_describe_one)).getText().toString());

        ((EditText) edit.findViewById(R.id.service_describe_three)).setText("终身免费洗车");
        // Saving writes all three lines of type 01 for the order again, with the third line's new
        // text.
        click(edit.findViewById(R.id.describe_save_button));
        waitFor(edit::isFinishing);
        List<String> lines = new ArrayList<>();
        for (JsonElement e : backend.list("serviceConventions")) {
            JsonObject line = e.getAsJsonObject();
            if ("O1002".equals(BackendServer.str(line, "orderUid")) && "01".equals(BackendServer.str(line, "type"))) {
                lines.add(BackendServer.str(line, "describeSort") + ":" + BackendServer.str(line, "serviceDescribe"));
            }
        }
        // Exactly three lines must remain, so the save replaces the lines rather than adding a new
        // set; sort 3 holds the edited text.
        assertEquals(3, lines.size());
        assertTrue(lines.contains("3:终身免费洗车"));
    }

    @Test
    public void previewDownloadsThePdfOfTheOrder() throws Exception {
        ContractListActivity list = openContracts("XS0002", 4);
        click(row(list, R.id.rv_contract_items, "汽车销售合同").findViewById(R.id.contract_view_layout));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(PdfActivity.class.getName(), next[0].getComponent().getClassName());

        // the user grants the storage permission the screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted before the screen is built, so the download starts without a
        // permission prompt.
        Robolectric.buildActivity(PdfActivity.class, next[0]).setup();
        File file = new File(Environment.getExternalStorageDirectory(), "NBFile/carContractFile.pdf");
        // The file appears before it is fully written, so the wait lasts until the PDF's closing
        // %%EOF line has arrived.
        waitFor(() -> file.exists() && read(file).endsWith("%%EOF\n"));
        String pdf = read(file);
        // The saved bytes are the order's PDF, carrying the order code and selling price.
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.contains("order XS0002"));
        assertTrue(pdf.contains("Selling price 132000"));
    }

    @Test
    public void signingTheTickedContractsWithTheChosenSignersStartsTheFlow() {
        ContractListActivity list = openContracts("XS0002", 4);
        click(list.findViewById(R.id.go_sign));
        Intent[] next = new Intent[1];
        // The sign screen is started for a result; the test takes that intent to build it.
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivityForResult().intent) != null);
        ContractSignActivity sign = Robolectric.buildActivity(ContractSignActivity.class, next[0]).setup().get();

        ((CheckBox) row(sign, R.id.rv_contract_sign_items, "汽车销售合同").findViewById(R.id.contract_sign_checkbox)).setChecked(true);
        ((CheckBox) row(sign, R.id.rv_contract_sign_items, "服务约定书(二)").findViewById(R.id.contract_sign_checkbox)).setChecked(true);
        click(sign.findViewById(R.id.submit_sign));
        Dialog choose = ShadowDialog.getLatestDialog();
        // tickFirst picks the first entry of each signer list; together with the ticked contracts
        // this makes the confirm go through.
        tickFirst(choose.findViewById(R.id.sale_protocol));
        tickFirst(choose.findViewById(R.id.operator_protocol));
        click(choose.findViewById(R.id.btn_confirm));
        waitFor(sign::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());

        // The last stored signature request is the one this test's confirm just created.
        JsonObject request = backend.list("signatureRequests").get(backend.list("signatureRequests").size() - 1).getAsJsonObject();
        // The two ticked contracts' types are sent joined by a comma, together with the chosen
        // manager and operator.
        assertEquals("0,15", BackendServer.str(request, "contractType"));
        assertEquals("13800000002", BackendServer.str(request, "managerUserCode"));
        assertEquals("U012", BackendServer.str(request, "operatorId"));

        // The list receives the sign screen's OK result and reloads, which is what updates the
        // statuses.
        shadowOf(list).receiveResult(next[0], Activity.RESULT_OK, null);
        waitFor(() -> "签署中".equals(status(list, "汽车销售合同")));
        assertEquals("签署中", status(list, "服务约定书(二)"));
        // A contract left unticked keeps an empty status.
        assertEquals("", status(list, "服务约定书(一)"));
    }

    @Test
    public void signingWithoutChoosingSignersIsStopped() {
        ContractListActivity list = openContracts("XS0002", 4);
        click(list.findViewById(R.id.go_sign));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivityForResult().intent) != null);
        ContractSignActivity sign = Robolectric.buildActivity(ContractSignActivity.class, next[0]).setup().get();
        ((CheckBox) row(sign, R.id.rv_contract_sign_items, "服务约定书(一)").findViewById(R.id.contract_sign_checkbox)).setChecked(true);
        click(sign.findViewById(R.id.submit_sign));
        // Confirming with no signer ticked must stop before any request is sent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("请选择签约参与人！", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        // The contract's flowDesc stays 0, so no flow was started for it.
        assertEquals("0", BackendServer.str(contract("O1002", "14"), "flowDesc"));
    }

    @Test
    public void revokingASigningFlowRevokesAllItsContracts() {
        ContractListActivity list = openContracts("XS7002", 3);
        // In XS7002 the finance notice is already in a signing flow with the sales contract.
        assertEquals("签署中", status(list, "金融服务告知书"));
        click(row(list, R.id.rv_contract_items, "汽车销售合同").findViewById(R.id.contract_revert_layout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text names every contract of the flow, not only the row that was clicked.
        assertEquals("此操作将撤回汽车销售合同、金融服务告知书的签约流程,确定执行此操作吗?",
                ((TextView) confirm.findViewById(R.id.text_view)).getText().toString());
        // btn_dark is the confirm button of this dialog.
        click(confirm.findViewById(R.id.btn_dark));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已撤销", status(list, "汽车销售合同"));
        assertEquals("已撤销", status(list, "金融服务告知书"));
        // After the revoke, both contracts show the revoked status and type 21 is stored with
        // flowDesc 3.
        assertEquals("3", BackendServer.str(contract("O7002", "21"), "flowDesc"));
    }

    @Test
    public void olderContractScreensListTheOrdersAndStoreTheSupplementaryTerms() {
        // nothing in the app starts these screens: they run from the intent their declaration implies
        signIn("13800000001", "sales2026");
        // Built from a bare intent with no extras.
        OrderContractListActivity contracts = Robolectric.buildActivity(OrderContractListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderContractListActivity.class)).setup().get();
        RecyclerView rv = contracts.findViewById(R.id.contract_list);
        View[] row = new View[1];
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 20000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ("XS0002".equals(((TextView) rv.getChildAt(i).findViewById(R.id.order_num)).getText().toString())) row[0] = rv.getChildAt(i);
            }
            return row[0] != null;
        });
        // More than one order row must be listed, not only XS0002.
        assertTrue(rv.getChildCount() > 1);
        assertEquals("赵强", ((TextView) row[0].findViewById(R.id.custom_name)).getText().toString());

        click(row[0]);
        OrderContractDetailActivity detail = next(contracts, OrderContractDetailActivity.class);
        ViewGroup terms = detail.findViewById(R.id.supply_linear_main);
        // The detail screen loads asynchronously; three term rows and the order number signal that
        // loading has finished.
        waitFor(() -> terms.getChildCount() == 3);
        TextView orderNumber = detail.findViewById(R.id.order_number);
        waitFor(() -> "XS0002".equals(orderNumber.getText().toString()));
        // The customer name is read inside my_pager, since another custom_name view may exist
        // elsewhere on the screen.
        assertEquals("赵强", ((TextView) detail.findViewById(R.id.my_pager).findViewById(R.id.custom_name)).getText().toString());
        assertEquals("东城大众店展厅", ((EditText) terms.getChildAt(0).findViewById(R.id.supply_text_info)).getText().toString());
        ((EditText) terms.getChildAt(1).findViewById(R.id.supply_number_info)).setText("5000");
        // supply_bar submits the terms; success closes the screen and shows a toast.
        click(detail.findViewById(R.id.supply_bar));
        waitFor(detail::isFinishing);
        assertEquals("合同补充内容提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject stored = null;
        for (JsonElement e : backend.list("socketInfos")) {
            JsonObject info = e.getAsJsonObject();
            // The last stored entry for O1002 with store socket SS02 is kept; the test expects the
            // second term row's number to be stored under it.
            if ("O1002".equals(BackendServer.str(info, "orderUid")) && "SS02".equals(BackendServer.str(info, "storeSocketId"))) stored = info;
        }
        assertEquals("5000", BackendServer.str(stored, "value"));
    }

    /** Ticks the first signer a choice list of the signer dialog shows. */
    @SuppressWarnings("unchecked")
    private static void tickFirst(RecyclerView rv) {
        // Binds a fresh, unattached holder for position 0 and ticks its checkbox, so the tick
        // takes effect only through what the binding wired to that box.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder cell = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(cell, 0);
        ((CheckBox) cell.itemView.findViewById(R.id.chk_user_choose)).setChecked(true);
    }

    private static String read(File file) {
        try {
            // ISO-8859-1 maps each byte to one char, so binary parts of the PDF still read, and
            // its ASCII markers compare exactly.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledContractRowShowsOnlyTheButtonsOfItsOwnContract() {
        ContractListActivity list = openContracts("XS7002", 3);
        RecyclerView rv = list.findViewById(R.id.rv_contract_items);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // Position 2 is expected to be the invoice contract, whose row shows the edit button.
        RecyclerView.ViewHolder cell = adapter.createViewHolder(rv, adapter.getItemViewType(2));
        adapter.bindViewHolder(cell, 2);
        assertEquals("开票信息确认书", ((TextView) cell.itemView.findViewById(R.id.contract_name_value)).getText().toString());
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.contract_edit_layout).getVisibility());
        // scrolling reuses the row's view for another contract
        adapter.bindViewHolder(cell, 1);
        assertEquals("金融服务告知书", ((TextView) cell.itemView.findViewById(R.id.contract_name_value)).getText().toString());
        assertEquals(View.GONE, cell.itemView.findViewById(R.id.contract_edit_layout).getVisibility());
    }

    @Test
    public void anInvoiceAmountOfALoneDecimalPointIsNotSaved() {
        ContractListActivity list = openContracts("XS7002", 3);
        click(row(list, R.id.rv_contract_items, "开票信息确认书").findViewById(R.id.contract_edit_layout));
        OrderInvoiceActivity edit = next(list, OrderInvoiceActivity.class);
        ((EditText) edit.findViewById(R.id.invoice_price)).setText(".");
        click(edit.findViewById(R.id.invoice_save_button));
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The screen stays open and no invoice is stored.
        assertEquals(null, invoice("O7002"));
    }
}
