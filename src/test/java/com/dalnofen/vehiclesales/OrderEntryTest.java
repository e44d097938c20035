/*
 * Drives the stock query, the order form and the deposit pre-orders through the real screens under
 * Robolectric, against one BackendServer started for the whole class. The helpers chain the
 * screens as a user would: home() signs in, open() clicks a home grid entry, queryStock or
 * queryStockByVin runs a query, and orderForm picks a vehicle, answers the long-stock and
 * pre-order dialogs and builds OrderEditActivity. Each screen is built from the intent that next()
 * captures, so extras carry along the chain. Backend data persists across the tests of the class,
 * so saves append to its order list and each test reads its own order as the last entry.
 */
package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.control.CustomCarControl;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.data.entity.BiddingEntity;
import com.dalnofen.vehiclesales.data.entity.ShopEntity;
import com.dalnofen.vehiclesales.ui.adapter.CarShopAdapter;
import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
import com.dalnofen.vehiclesales.ui.order.OrderListActivity;
import com.dalnofen.vehiclesales.util.OrderBeforeApproveUserDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalnofen.vehiclesales.ui.queryStock.QueryResultActivity;
import com.dalnofen.vehiclesales.ui.queryStock.QueryStokeActivity;
import com.dalnofen.vehiclesales.util.LongStockListDialog;
import com.dalnofen.vehiclesales.util.ZSGoOrderDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Predicate;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.build;
import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.home;
import static com.dalnofen.vehiclesales.AppTestSupport.texts;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stock query, the order form and ZSGO pre-orders, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void findAVehicleInStockAndStartAnOrder() {
        // null leaves the first series selected on the query screen.
        Activity result = queryStock(null);
        // the first series (朗逸) has three materiels; the white 1.5L stands in this shop and in 北城
        waitFor(() -> car(result, "LFV2A21K8S3000102") != null);
        assertEquals("3", ((TextView) result.findViewById(R.id.materiel_count)).getText().toString());
        // hide_all folds every materiel's shop list and unfolds it again
        ExpandableListView groups = result.findViewById(R.id.my_list_view);
        // The fold button's label flips between "全部显示" when folded and "全部折叠" when unfolded;
        // folding collapses the first and the last of the three groups.
        click(result.findViewById(R.id.hide_all));
        assertEquals("全部显示", ((TextView) result.findViewById(R.id.hide_all)).getText().toString());
        assertTrue(!groups.isGroupExpanded(0) && !groups.isGroupExpanded(2));
        click(result.findViewById(R.id.hide_all));
        assertEquals("全部折叠", ((TextView) result.findViewById(R.id.hide_all)).getText().toString());
        // Unfolding rebuilds the shop lists, so the vehicle control is looked up again rather than
        // reused.
        waitFor(() -> car(result, "LFV2A21K8S3000102") != null);
        click(car(result, "LFV2A21K8S3000102").findViewById(R.id.control_body));
        click(result.findViewById(R.id.submit_btn));

        // a vehicle of the same code has stood for more than 90 days: the long-stock list first
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LongStockListDialog);
        Dialog longStock = ShadowDialog.getLatestDialog();
        // The long-stock dialog lists the vehicle that has stood for over ninety days, found here
        // by the tail of its VIN.
        assertTrue(texts(longStock.getWindow().getDecorView()).contains("000101"));
        click(longStock.findViewById(R.id.go_save));

        // the shop's paid pre-order could be taken over; none is picked
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZSGoOrderDialog);
        Dialog deposits = ShadowDialog.getLatestDialog();
        assertTrue(texts(deposits.getWindow().getDecorView()).contains("韩梅"));
        // Creating without picking a deposit goes straight on to the order form.
        click(deposits.findViewById(R.id.btn_create));

        Intent edit = next(result);
        assertEquals(OrderEditActivity.class.getName(), edit.getComponent().getClassName());
        // The extras carry the picked VIN, its materiel id and the price as a string.
        assertEquals("LFV2A21K8S3000102", edit.getStringExtra("vin"));
        assertEquals("M001", edit.getStringExtra("materielId"));
        assertEquals("139000", edit.getStringExtra("materielPrice"));
        assertEquals("01", edit.getStringExtra("orderType"));
    }

    @Test
    public void aVehicleWithoutAPricePolicyIsRefusedWithTheMessage() {
        // 迈腾 has no price policy in 东城大众店
        Activity result = queryStock("迈腾");
        // The same two dialogs come up as for any vehicle; the refusal appears only after create.
        waitFor(() -> car(result, "LFV3A23C9S3000301") != null);
        click(car(result, "LFV3A23C9S3000301").findViewById(R.id.control_body));
        click(result.findViewById(R.id.submit_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LongStockListDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.go_save));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZSGoOrderDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_create));
        waitFor(() -> "该车型在本店未配置价格政策，不能下单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void aNewOrderIsSavedWithWhatWasTyped() {
        // null as the deposit customer means no pre-order is taken over.
        Activity form = orderForm(queryStock(null), "LFV2A21K8S3000104", null);
        type(form, R.id.ov_custom_name, "孔明亮");
        type(form, R.id.ov_custom_phone, "13812345678");
        type(form, R.id.ov_custom_card_number, "11010519491231002X");
        type(form, R.id.ov_sell_price, "135000");
        type(form, R.id.ov_front_money, "5000");
        click(form.findViewById(R.id.ll_save));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The new order is the last entry in the backend's list, since earlier tests in the class
        // may have appended orders before it.
        JsonObject order = backend.list("orders").get(backend.list("orders").size() - 1).getAsJsonObject();
        assertEquals("孔明亮", BackendServer.str(order, "customerName"));
        assertEquals("13812345678", BackendServer.str(order, "customerPhone"));
        assertEquals("11010519491231002X", BackendServer.str(order, "customerIdNumber"));
        // Nothing in the test sets the id type, so the "01" is the value the form sends by
        // default.
        assertEquals("01", BackendServer.str(order, "customerIdType"));
        assertEquals(135000, BackendServer.num(order, "sellingPrice"), 0);
        assertEquals(5000, BackendServer.num(order, "depositPrice"), 0);
        assertEquals("LFV2A21K8S3000104", BackendServer.str(order, "meterielVin"));
        assertEquals("M001", BackendServer.str(order, "materielUid"));
        assertEquals("S001", BackendServer.str(order, "shopCode"));
        assertEquals("13800000001", BackendServer.str(order, "consultantCode"));
        // Saving gives status "01"; submitting for approval in the next test gives "02".
        assertEquals("01", BackendServer.str(order, "orderStatus"));
        // the form reloads the saved order from the stand-in
        String code = BackendServer.str(order, "orderCode");
        // The order counts as reloaded only when the VIN, name and deposit are back in the form
        // and no dialog shows, so the second save does not race the reload.
        waitFor(() -> ((TextView) form.findViewById(R.id.txt_materiel_vin)).getText().toString().contains("LFV2A21K8S3000104")
                && "孔明亮".equals(value(form, R.id.ov_custom_name)) && "5000".equals(value(form, R.id.ov_front_money))
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // saved again, the same order changes
        int toasts = ShadowToast.shownToastCount();
        type(form, R.id.ov_custom_phone, "13887654321");
        click(form.findViewById(R.id.ll_save));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The object read before the second save is checked again, so this holds only if the
        // backend changes that entry itself; the unchanged orderCode shows no new order was made.
        assertEquals("13887654321", BackendServer.str(order, "customerPhone"));
        assertEquals(code, BackendServer.str(order, "orderCode"));
    }

    @Test
    public void aNewOrderIsSubmittedForApproval() {
        Activity form = orderForm(queryStockByVin("S3000202"), "LFV2A21K8S3000202", null);
        type(form, R.id.ov_custom_name, "蒋文");
        type(form, R.id.ov_custom_card_number, "11010519491231002X");
        type(form, R.id.ov_sell_price, "136000");
        type(form, R.id.ov_front_money, "3000");
        click(form.findViewById(R.id.ll_submit));
        // below the shop's standard price (138500) the general manager approves too
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderBeforeApproveUserDialog);
        Dialog approvers = ShadowDialog.getLatestDialog();
        assertTrue(texts(approvers.getWindow().getDecorView()).contains("总经理"));
        click(approvers.findViewById(R.id.ll_approve_ok));

        Intent list = next(form);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        JsonObject order = backend.list("orders").get(backend.list("orders").size() - 1).getAsJsonObject();
        assertEquals("蒋文", BackendServer.str(order, "customerName"));
        assertEquals("02", BackendServer.str(order, "orderStatus"));
    }

    @Test
    public void anEmptyRequiredFieldShowsItsMessageAndSavesNothing() {
        Activity form = orderForm(queryStockByVin("S3000102"), "LFV2A21K8S3000102", null);
        // Orders are counted first so the end can show that neither refused save added one.
        int orders = backend.list("orders").size();
        type(form, R.id.ov_custom_name, "沈涛");
        type(form, R.id.ov_sell_price, "135000");
        click(form.findViewById(R.id.ll_save));
        // With name and price typed but no deposit, the first toast names the deposit; the toast
        // count starts from zero in each test.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("订金不可为空,请录入后,再次提交！", ShadowToast.getTextOfLatestToast());

        // a bad phone number is refused the same way
        type(form, R.id.ov_front_money, "5000");
        // With the deposit now filled in, a seven-digit phone number is refused with the mobile
        // error.
        type(form, R.id.ov_custom_phone, "1381234");
        click(form.findViewById(R.id.ll_save));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(form.getString(R.string.mobile_error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(orders, backend.list("orders").size());
    }

    @Test
    public void anIdCardPhotoGoesToTheOcrStandInWhichRecognisesNothing() throws Exception {
        Activity form = orderForm(queryStockByVin("S3000102"), "LFV2A21K8S3000102", null);
        // Storage permissions are granted up front so the picker starts without a permission
        // prompt.
        shadowOf(form.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(form.findViewById(R.id.ov_custom_card_number).findViewById(R.id.img_icon));
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView sources = choose.findViewById(R.id.is_loan);
        // The second source in the chooser list opens a content picker, which is checked through
        // its action.
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = File.createTempFile("idcard", ".png");
        // A small 40 by 25 PNG is written to a temp file and returned as the picker's result URI.
        Bitmap bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // recognition can't be had: the stand-in finds no number and the form asks for another photo
        waitFor(() -> form.getString(R.string.empty_id_card_number_error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", value(form, R.id.ov_custom_card_number));
    }

    @Test
    public void aPaidPreOrderBecomesAnOrderWithItsCustomerLocked() {
        Activity home = home("13800000001", "sales2026");
        Activity list = open(home, R.string.sell_zs_go);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Four pre-orders are listed once loaded; the wait covers both the first matching row and
        // the full count.
        waitFor(() -> row(rows, "钱进") != null && rows.getAdapter().getItemCount() == 4);
        // only a paid deposit can become an order; 褚云's is still unpaid
        assertEquals(View.GONE, row(rows, "褚云").findViewById(R.id.order_btn).getVisibility());
        click(row(rows, "钱进").findViewById(R.id.order_btn));

        // The intent started from the row is passed into each screen built after it, so what the
        // row put in it reaches the form even though orderForm picks no deposit.
        Activity stock = Robolectric.buildActivity(QueryStokeActivity.class, next(list)).setup().get();
        ((EditText) stock.findViewById(R.id.edt_query_vin)).setText("S3000203");
        click(stock.findViewById(R.id.btn_query_vin));
        Activity result = Robolectric.buildActivity(QueryResultActivity.class, next(stock)).setup().get();
        Activity form = orderForm(result, "LFV2A21K8S3000203", null);

        assertEquals("钱进", value(form, R.id.ov_custom_name));
        assertEquals("13911112222", value(form, R.id.ov_custom_phone));
        assertEquals("110101199003071237", value(form, R.id.ov_custom_card_number));
        // Name and phone are filled from the deposit and can't be edited.
        assertEquals(false, form.findViewById(R.id.ov_custom_name).isEnabled());
        assertEquals(false, form.findViewById(R.id.ov_custom_phone).isEnabled());

        type(form, R.id.ov_sell_price, "136000");
        type(form, R.id.ov_front_money, "2000");
        click(form.findViewById(R.id.ll_save));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = backend.list("orders").get(backend.list("orders").size() - 1).getAsJsonObject();
        assertEquals("钱进", BackendServer.str(order, "customerName"));
        // The saved order keeps the deposit's id, and the deposit's own status moves to "03".
        assertEquals("2001", BackendServer.str(order, "depositUid"));
        // the deposit is now a big order and no longer offered
        assertEquals("03", BackendServer.str(backend.list("zsgoOrders").get(0).getAsJsonObject(), "status"));
    }

    // ---- helpers ------------------------------------------------------------------------

    /** Signs in as the advisor, opens 查库存 from the home, picks the series (or keeps the first) and queries. */
    private static Activity queryStock(String series) {
        Activity home = home("13800000001", "sales2026");
        Activity stock = open(home, R.string.query_stock);
        View grid = stock.findViewById(R.id.series_grid);
        // Waits for the series grid to be filled from the backend, recognised by the first series'
        // name.
        waitFor(() -> find(grid, v -> v instanceof TextView && "朗逸".equals(((TextView) v).getText().toString())) != null);
        if (series != null) {
            android.widget.GridView g = (android.widget.GridView) grid;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Only children laid out in the grid are checked, and every one whose texts
                // contain the series is clicked.
                if (texts(g.getChildAt(i)).contains(series)) g.performItemClick(g.getChildAt(i), i, i);
            }
        }
        click(stock.findViewById(R.id.btn_query_stock));
        return Robolectric.buildActivity(QueryResultActivity.class, next(stock)).setup().get();
    }

    /** Signs in, opens 查库存 from the home and queries by (part of) a VIN. */
    private static Activity queryStockByVin(String vin) {
        Activity home = home("13800000001", "sales2026");
        Activity stock = open(home, R.string.query_stock);
        ((EditText) stock.findViewById(R.id.edt_query_vin)).setText(vin);
        click(stock.findViewById(R.id.btn_query_vin));
        return Robolectric.buildActivity(QueryResultActivity.class, next(stock)).setup().get();
    }

    /** Clicks the home grid entry with this title and builds the screen it starts. */
    static Activity open(Activity home, int title) {
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        String wanted = home.getString(title);
        // Only direct children of the grid count as entries, so text nested deeper inside a cell
        // does not produce a second match.
        View entry = find(grid, v -> v.getParent() == grid && texts(v).contains(wanted));
        click(entry);
        return build(next(home));
    }

    static Intent next(Activity activity) {
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes each intent it returns, so the polled value must be kept rather than fetched
        // again.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Picks the vehicle on the result page and follows the app to the order form: the long-stock
     * list if shown, then the pre-order dialog (taking the named customer's, or none).
     */
    private static Activity orderForm(Activity result, String vin, String depositCustomer) {
        waitFor(() -> car(result, vin) != null);
        click(car(result, vin).findViewById(R.id.control_body));
        click(result.findViewById(R.id.submit_btn));
        Intent[] next = new Intent[1];
        // Each poll answers whichever dialog is showing, in either order, and the wait ends once
        // the result screen has started the next activity.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // isShowing is checked because getLatestDialog still returns a dialog after it is
            // dismissed, and clicking that dialog again would repeat the step.
            if (d instanceof LongStockListDialog && d.isShowing()) {
                click(d.findViewById(R.id.go_save));
            } else if (d instanceof ZSGoOrderDialog && d.isShowing()) {
                if (depositCustomer != null) {
                    RecyclerView rows = d.findViewById(R.id.rv_order_list);
                    // The pre-order row is matched among the dialog list's direct children by
                    // customer name and clicked before create.
                    click(find(rows, v -> v.getParent() == rows && texts(v).contains(depositCustomer)));
                }
                click(d.findViewById(R.id.btn_create));
            }
            return (next[0] = shadowOf(result).getNextStartedActivity()) != null;
        });
        // The form is built from the intent caught in the loop, the same intent the app would
        // launch it with.
        Activity form = Robolectric.buildActivity(OrderEditActivity.class, next[0]).setup().get();
        // loaded when the shop's licence cost is in and the loading dialog is gone
        waitFor(() -> "500".equals(value(form, R.id.ov_vehicle_license_cost))
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return form;
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field).findViewById(R.id.edt_value)).setText(text);
    }

    private static String value(Activity form, int field) {
        return ((OrderItemView) form.findViewById(field)).getValue();
    }

    /** The row of this customer, bound as on scrolling to it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rows, String customer) {
        // When a row is laid out on screen, that view is the one returned, so a click reaches the
        // real row; other positions are bound into a fresh holder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View shown = rows.getLayoutManager().findViewByPosition(i);
            if (shown != null && texts(shown).contains(customer)) return shown;
            RecyclerView.ViewHolder cell = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(cell, i);
            // A laid-out row that does not match still gets a holder bound, but that holder is
            // never returned.
            if (shown == null && texts(cell.itemView).contains(customer)) return cell.itemView;
        }
        return null;
    }

    private static CustomCarControl car(Activity result, String vin) {
        return car(result.getWindow().getDecorView(), vin);
    }

    private static CustomCarControl car(View root, String vin) {
        // Vehicles are matched by CustomCarControl.getVin, searching from the given root view.
        return (CustomCarControl) find(root, v -> v instanceof CustomCarControl && vin.equals(((CustomCarControl) v).getVin()));
    }

    static View find(View root, Predicate<View> test) {
        // A depth-first search that returns the first match; a view that is not visible is never
        // returned itself, but its children are still searched.
        if (root.getVisibility() == View.VISIBLE && test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aBoutiquePriceStartedWithAPointCountsAsZeroUntilTyped() {
        Activity form = orderForm(queryStockByVin("S3000102"), "LFV2A21K8S3000102", null);
        View boutiques = form.findViewById(R.id.ol_boutique_info);
        // The switch turns the boutique section on, which lets its add footer be used.
        click(boutiques.findViewById(R.id.sw_choose));
        click(boutiques.findViewById(R.id.footer_add));
        ListView names = ShadowDialog.getLatestDialog().findViewById(R.id.is_loan);
        // Picking the first boutique name adds one line whose price makes the total ￥3,000.00.
        names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);
        // Idling the main looper runs the work posted by the item click before the rows are
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = boutiques.findViewById(R.id.rv_list);
        waitFor(() -> rows.getChildCount() == 1);
        View line = rows.getChildAt(0);
        TextView total = boutiques.findViewById(R.id.txt_total);
        assertEquals("￥3,000.00", total.getText().toString());

        // the price is typed anew, starting with the point of "0.5"
        click(line.findViewById(R.id.txt_content));
        EditText price = line.findViewById(R.id.edt_content);
        price.setText(".");
        // A lone "." counts as zero, while ".5" is read as 0.5 and gives ￥0.50.
        assertEquals("￥0.00", total.getText().toString());
        price.setText(".5");
        assertEquals("￥0.50", total.getText().toString());
    }

    @Test
    public void aMaterielShownAloneKeepsItsOwnFigures() {
        Activity result = queryStock(null);
        ExpandableListView groups = result.findViewById(R.id.my_list_view);
        waitFor(() -> texts(groups).contains("朗逸 1.5L 自动舒适版 白色"));
        // folded, the second materiel's header comes into view
        click(result.findViewById(R.id.hide_all));
        View black = find(groups, v -> v.getParent() == groups && texts(v).contains("朗逸 1.5L 自动豪华版 黑色"));
        String amount = ((TextView) black.findViewById(R.id.amount)).getText().toString();
        // Showing only this materiel narrows the list to it and offers "查看全部物料" to go back.
        click(black.findViewById(R.id.only_look_this_txt));
        waitFor(() -> texts(groups).contains("查看全部物料") && !texts(groups).contains("朗逸 1.5L 自动舒适版 白色"));
        // shown alone, the black one keeps its own count, and it stands in no other shop
        assertEquals(amount, ((TextView) groups.findViewById(R.id.amount)).getText().toString());
        assertTrue(!texts(groups).contains("查看其他经销商  ▼"));
    }

    /** A materiel's shop list as a RecyclerView: the header row, then one row a shop. */
    @Test
    @SuppressWarnings("unchecked")
    public void aShopRowShowsAndPicksItsOwnShopsVehicles() {
        // A bare Activity hosts the adapter, so the shop list is tested without the result screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View header = shopListHeader(host);
        // Gson reads these unquoted keys and single-quoted strings because its fromJson parses
        // leniently.
        List<ShopEntity> shops = new Gson().fromJson("[{shopName:'本店',shopType:'02',shopCode:'S0',inLibraryList:[{vinCode:'V01'}]},"
                + "{shopName:'北城',shopType:'02',shopCode:'S1',inLibraryList:[{vinCode:'V11'},{vinCode:'V12'}]},"
                + "{shopName:'南城',shopType:'02',shopCode:'S2',inLibraryList:[{vinCode:'V21'}]}]", new TypeToken<List<ShopEntity>>() {}.getType());
        // Bids exist for the codes of the second and third shops.
        List<BiddingEntity> bids = new Gson().fromJson("[{orgCode:'S1'},{orgCode:'S2'}]", new TypeToken<List<BiddingEntity>>() {}.getType());
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        // The listener arguments are empty lambdas, since only the views are checked.
        rows.setAdapter(new CarShopAdapter(shops, bids, host, "M1", "朗逸", "1", header, i -> { }, "1", (c, id, name) -> { }, i -> { }));
        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = rows.getAdapter();
        // Binding position 0 with the header type fills the header view passed to the adapter.
        cells.bindViewHolder(cells.createViewHolder(rows, CarShopAdapter.TYPE_HEADER), 0);
        // a bidding materiel's header carries the bidding label
        assertEquals(View.VISIBLE, header.findViewById(R.id.comp).getVisibility());
        RecyclerView.ViewHolder row = cells.createViewHolder(rows, CarShopAdapter.TYPE_NORMAL);
        // Position 1 shows the shop that has two vehicles.
        cells.bindViewHolder(row, 1);
        // the vehicle picked is the one whose radio turns on
        click(car(row.itemView, "V11").findViewById(R.id.control_body));
        assertTrue(car(row.itemView, "V11").isChecked() && !car(row.itemView, "V12").isChecked());
        // recycled for another shop, the row holds that shop's vehicle alone
        cells.bindViewHolder(row, 2);
        assertEquals(1, ((ViewGroup) row.itemView.findViewById(R.id.goods_linear)).getChildCount());
        // folded and unfolded, a row recycled for another shop still shows that shop
        click(header.findViewById(R.id.flod));
        click(header.findViewById(R.id.flod));
        cells.bindViewHolder(row, 1);
        assertEquals("北城", ((TextView) row.itemView.findViewById(R.id.store_name)).getText().toString());
        // shown, the list takes a new header, filled, in the first row's place
        host.setContentView(rows);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View top = shopListHeader(host);
        ((CarShopAdapter) rows.getAdapter()).setHeaderView(top);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(top == rows.getChildAt(0) && texts(top).contains("朗逸"));
    }

    private static View shopListHeader(Activity host) {
        // Each call builds a new header from the group and body layouts stacked vertically, so the
        // second header can be told apart from the first by identity.
        LinearLayout header = new LinearLayout(host);
        header.setOrientation(LinearLayout.VERTICAL);
        View.inflate(host, R.layout.item_group, header);
        View.inflate(host, R.layout.item_body, header);
        return header;
    }
}
