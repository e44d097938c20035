/*
 * Drives the app's calculators, file selector, system-info screens, manager home screens and older
 * order screens under Robolectric, against one backend server shared by the class. Each test signs
 * in, builds a screen with Robolectric, then works it through text fields, clicks and list
 * dialogs. Results are read back from view text, the latest toast or dialog, the intents a screen
 * queued to start, and the records the backend holds in named lists such as orders, uploads and
 * profitEstimates. The private helpers near the end find the list inside a dialog window, read its
 * items as strings, and pick an entry once choices that load slowly have arrived.
 */
package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnofen.vehiclesales.ui.FileSelector.FileSelectorActivity;
import com.dalnofen.vehiclesales.ui.loan.LoanCalculateActivity;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.ui.calculate.ProfitCalculateActivity;
import com.dalnofen.vehiclesales.ui.calculate.ProfitCalculateResultActivity;
import com.dalnofen.vehiclesales.ui.order.OrderDetailActivity;
import com.dalnofen.vehiclesales.ui.order.CreateOrderActivity;
import com.dalnofen.vehiclesales.ui.order.OrderListActivity;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.ReportGuidActivity;
import com.dalnofen.vehiclesales.ui.SetUp.SetUpActivity;
import com.dalnofen.vehiclesales.ui.SystemInfo.SystemInfoActivity;
import com.dalnofen.vehiclesales.ui.SystemInfo.SystemInfoDetail;
import com.dalnofen.vehiclesales.ui.home.BrandManagerHomeActivity;
import com.dalnofen.vehiclesales.ui.home.GeneralManagerHomeActivity;
import com.dalnofen.vehiclesales.ui.home.PresidentHomeActivity;
import com.dalnofen.vehiclesales.ui.home.StoreManagerHomeActivity;
import com.dalnofen.vehiclesales.ui.order.approve.ApproveListActivity;
import com.dalnofen.vehiclesales.ui.queryStock.QueryStokeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.texts;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calculators, the file selector, system info, the other home screens and the older order screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Shared by every test; started in startBackend before the first test and stopped in
     * stopBackend after the last.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup drives the activity through create, start, resume and becoming visible before get
        // returns it.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static Intent next(Activity activity) {
        // Pops the oldest start request the activity has queued, so each call consumes one; it is
        // null when nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void presidentSeesEachBrandsSalesAndOpensApprovalTrendsAndSettings() {
        signIn("13800000002", "manager2026");
        PresidentHomeActivity home = open(PresidentHomeActivity.class);
        RecyclerView brands = home.findViewById(R.id.sell_listview);
        // The brand rows are bound from backend data, so the test waits until both rows exist
        // before reading them.
        waitFor(() -> brands.getChildCount() == 2);
        // this month S001/B01 has O1001..O1003 (466000 yuan) and S002/B02 has O1004; last month O1005
        List<String> first = texts(brands.getChildAt(0));
        // Amounts are shown in units of ten thousand yuan, so 466000 reads as ￥46.6万. The
        // assertion message prints the row's texts when the check fails.
        assertTrue(first.toString(), first.contains("3") && first.contains("￥46.6万") && first.contains("1") && first.contains("￥14.5万"));
        assertTrue(texts(brands.getChildAt(1)).contains("￥21.0万"));
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        // The first two tiles of the grid lead to the approval list and the sales report guide;
        // each click is checked through the next queued intent.
        click(grid.getChildAt(0));
        assertEquals(ApproveListActivity.class.getName(), next(home).getComponent().getClassName());
        click(grid.getChildAt(1));
        assertEquals(ReportGuidActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.findViewById(R.id.ll_set_up));
        assertEquals(SetUpActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void managerHomesShowTheirRankPages() {
        signIn("13800000002", "manager2026");
        StoreManagerHomeActivity store = open(StoreManagerHomeActivity.class);
        ViewPager pager = store.findViewById(R.id.rank_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // The pager's first child is taken to be the first page's ListView. getView with a null
        // convertView inflates a fresh row, so its money field can be read without scrolling.
        ListView firstPage = (ListView) ((ViewGroup) pager.getChildAt(0));
        assertEquals(5, firstPage.getAdapter().getCount());
        assertEquals("￥0.00", ((TextView) firstPage.getAdapter().getView(3, null, firstPage).findViewById(R.id.money)).getText().toString());
        pager.setCurrentItem(2);

        // The brand and general manager homes reuse the rank_pager id; only the first row of each
        // first page is checked for an expected group or shop name.
        BrandManagerHomeActivity brand = open(BrandManagerHomeActivity.class);
        ViewPager brandPager = brand.findViewById(R.id.rank_pager);
        ListView brandRows = (ListView) brandPager.getChildAt(0);
        assertTrue(texts(brandRows.getAdapter().getView(0, null, brandRows)).contains("项目组1"));
        GeneralManagerHomeActivity general = open(GeneralManagerHomeActivity.class);
        ViewPager generalPager = general.findViewById(R.id.rank_pager);
        ListView generalRows = (ListView) generalPager.getChildAt(0);
        assertTrue(texts(generalRows.getAdapter().getView(0, null, generalRows)).contains("样例门店一号"));
    }

    @Test
    public void oldHomeOpensStockQueryAndSystemInfo() {
        signIn("13800000001", "sales2026");
        HomeActivity home = open(HomeActivity.class);
        click(home.findViewById(R.id.query_stock));
        assertEquals(QueryStokeActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.findViewById(R.id.sell_order));
        click(home.findViewById(R.id.sys_info));
        Intent sysInfo = next(home);
        assertEquals(SystemInfoActivity.class.getName(), sysInfo.getComponent().getClassName());
        // The system-info screen is built from the exact intent the home screen queued, so any
        // extras on it reach the new activity.
        SystemInfoActivity info = Robolectric.buildActivity(SystemInfoActivity.class, sysInfo).setup().get();
        RecyclerView rows = info.findViewById(R.id.info_recyclercview);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)).contains("系统将于2020-12-12 13：30：00更新，请提前做好准备，谢谢合作！"));
        // The detail screen is opened on its own; only the presence of the sys_info string
        // resource in its window is checked.
        SystemInfoDetail detail = open(SystemInfoDetail.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.sys_info)));
    }

    @Test
    public void demoScreensOpen() {
        signIn("13800000001", "sales2026");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.my_test));
        // getLatestDialog returns the most recently shown dialog, so each check reads the dialog
        // that the click just before it opened.
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你看到了吗？"));
        click(main.findViewById(R.id.dialog2));
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批不通过原因"));
        MainActivity2 cars = open(MainActivity2.class);
        assertEquals("测试", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) cars.findViewById(R.id.top_bar)).getTopBar().getTitleView().getText().toString());
        // The chart screen is given the chartType extra; the check is only that its window is
        // showing after setup.
        Intent chart = new Intent(RuntimeEnvironment.getApplication(), MainActivity3.class).putExtra("chartType", "01");
        assertTrue(Robolectric.buildActivity(MainActivity3.class, chart).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void fileSelectorListsTheStorageAndPicksOneOrSeveralFiles() throws Exception {
        signIn("13800000001", "sales2026");
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        // mkdirs makes sure the directory exists before the files are created in it; createNewFile
        // leaves an existing file alone, so reruns do not fail here.
        storage.mkdirs();
        for (String name : new String[]{"合同.pdf", "发票.jpg", "身份证.png"}) new java.io.File(storage, name).createNewFile();
        FileSelectorActivity selector = open(FileSelectorActivity.class);

        click(selector.findViewById(R.id.check_one));
        android.app.AlertDialog one = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The single-choice dialog's list is found by walking its decor view; picking one file
        // should close the dialog.
        ListView files = findList(one.getWindow().getDecorView());
        assertTrue(items(files).containsAll(java.util.Arrays.asList("合同.pdf", "发票.jpg", "身份证.png")));
        files.performItemClick(null, items(files).indexOf("合同.pdf"), 0);
        assertTrue(!one.isShowing());

        click(selector.findViewById(R.id.check_multiple));
        android.app.AlertDialog several = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = findList(several.getWindow().getDecorView());
        list.performItemClick(null, items(list).indexOf("发票.jpg"), 0);
        list.performItemClick(null, items(list).indexOf("身份证.png"), 0);
        // In the multiple-choice dialog a picked file's label gains a "✓ " prefix, while the
        // unpicked file keeps its bare name; the positive button confirms the picks and closes the
        // dialog.
        assertTrue(items(list).toString(), items(list).contains("✓ 发票.jpg") && items(list).contains("✓ 身份证.png") && items(list).contains("合同.pdf"));
        click(several.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(!several.isShowing());
    }

    @Test
    public void loanCalculatorWorksOutTheRepaymentFromTheShopsBankRates() {
        signIn("13800000001", "sales2026");
        LoanCalculateActivity loan = open(LoanCalculateActivity.class);
        TextView bank = loan.findViewById(R.id.txt_loan_bank);
        RecyclerView items = loan.findViewById(R.id.rv_optional_items);
        // The bank name and the two optional items load from the backend for the signed-in shop,
        // so both are awaited together.
        waitFor(() -> "工商银行".equals(bank.getText().toString()) && items.getAdapter().getItemCount() == 2);
        // Runs pending main-looper tasks so the RecyclerView has laid out its rows before
        // getChildAt(0) reads the first title.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("上牌费", ((TextView) items.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        click(bank);
        List<String> banks = items(findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals("[工商银行, 建设银行]", banks.toString());
        // The bank list is dismissed without a choice, so the next latest dialog is the period
        // list.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        ((TextView) loan.findViewById(R.id.edt_car_price)).setText("150000");
        ((TextView) loan.findViewById(R.id.edt_loan_amount)).setText("100000");
        click(loan.findViewById(R.id.txt_loan_period));
        ListView periods = findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("[12, 36]", items(periods).toString());
        // The first bank offers periods 12 and 36; position 1 is 36.
        periods.performItemClick(null, 1, 0);
        // 36 months at 9.8%: interest 9800, (100000 + 9800) / 36 a month; surtax 150000 / 11.3;
        // total = down payment 50000 + surtax 13274 + the 500 licence fee
        assertEquals("36", ((TextView) loan.findViewById(R.id.txt_loan_period)).getText().toString());
        assertEquals("9800", ((TextView) loan.findViewById(R.id.txt_interest)).getText().toString());
        // (100000 + 9800) / 36 = 3050 exactly. The down payment is the price less the loan, 150000
        // − 100000 = 50000, and 150000 / 11.3 ≈ 13274.3 is shown as 13274.
        assertEquals("￥3,050", ((TextView) loan.findViewById(R.id.txt_monthly_repayment)).getText().toString());
        assertEquals("￥13,274", ((TextView) loan.findViewById(R.id.txt_surtax)).getText().toString());
        assertEquals("￥50,000", ((TextView) loan.findViewById(R.id.txt_down_payment)).getText().toString());
        assertEquals("￥63,774", ((TextView) loan.findViewById(R.id.txt_car_total)).getText().toString());

        // a loan above the car's price is refused
        ((TextView) loan.findViewById(R.id.edt_loan_amount)).setText("200000");
        click(loan.findViewById(R.id.txt_loan_period));
        // Position 0 picks 12 months. A 200000 loan against a 150000 price is refused, and the
        // monthly repayment goes back to ￥0 instead of keeping the earlier ￥3,050.
        findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        assertEquals("贷款金额不能大于车价", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("￥0", ((TextView) loan.findViewById(R.id.txt_monthly_repayment)).getText().toString());
    }

    @Test
    public void profitCalculatorEstimatesTheChosenCarWithLoanBoutiqueAndService() {
        // AppTestSupport.home signs in the manager account and returns its home screen; the
        // calculator is reached through the grid tile found by its title.
        Activity home = AppTestSupport.home("13800000002", "manager2026");
        click(entry(home, R.string.profit_calculate_title));
        ProfitCalculateActivity calc = Robolectric.buildActivity(ProfitCalculateActivity.class, next(home)).setup().get();
        // The licence fee arrives from the backend; once it reads 800, the screen's defaults have
        // loaded and the first check can run.
        waitFor(() -> "800".equals(((OrderItemView) calc.findViewById(R.id.ov_vehicle_license_amount)).getValue()));

        // the managed brand is chosen already; nothing else yet: the series is asked for
        assertEquals("大众", ((OrderItemView) calc.findViewById(R.id.ov_brand)).getValue());
        click(calc.findViewById(R.id.btn_profit_calculate));
        assertEquals("请选择车系", ShadowToast.getTextOfLatestToast());

        // Series, type and model are picked in this order, each pick waiting until its list holds
        // the wanted name.
        pick(calc, R.id.ov_car_train, "朗逸");
        pick(calc, R.id.ov_car_type, "朗逸 2026款");
        pick(calc, R.id.ov_vehicle_model, "1.5L 自动舒适版");
        OrderItemView price = calc.findViewById(R.id.ov_materiel_price);
        // The list price is fetched after the model is chosen; the 5000 negotiated difference
        // brings the selling price to 134000.
        waitFor(() -> "139000".equals(price.getValue()));
        ((TextView) calc.findViewById(R.id.ov_negotiated_difference).findViewById(R.id.edt_value)).setText("5000");
        // With a finance company as the payment way, submitting without a period is refused, as
        // the next toast shows.
        pick(calc, R.id.ov_payment_way, "大众汽车金融");
        click(calc.findViewById(R.id.btn_profit_calculate));
        assertEquals("请选择贷款期数", ShadowToast.getTextOfLatestToast());
        pick(calc, R.id.ov_period, "36");
        ((TextView) calc.findViewById(R.id.ov_loan_rate).findViewById(R.id.edt_value)).setText("50");

        ((android.widget.Switch) calc.findViewById(R.id.ol_boutique_info).findViewById(R.id.sw_choose)).setChecked(true);
        // Each section's switch is turned on before its footer add button opens the item list; the
        // service price is then edited to 3600 through its content field.
        click(calc.findViewById(R.id.ov_boutique_info).findViewById(R.id.footer_add));
        chooseInDialog("全车贴膜");
        ((android.widget.Switch) calc.findViewById(R.id.ol_appreciation_item).findViewById(R.id.sw_choose)).setChecked(true);
        click(calc.findViewById(R.id.ov_appreciation_item).findViewById(R.id.footer_add));
        chooseInDialog("延保两年");
        View service = calc.findViewById(R.id.ov_appreciation_item);
        click(service.findViewById(R.id.txt_content));
        ((TextView) service.findViewById(R.id.edt_content)).setText("3600");

        click(calc.findViewById(R.id.btn_profit_calculate));
        Intent[] result = new Intent[1];
        // The result screen starts only after the estimate is processed, so the test keeps polling
        // the queued intents until one names the result activity; result[0] carries that intent
        // out of the lambda.
        waitFor(() -> (result[0] = next(calc)) != null && result[0].getComponent().getClassName().equals(ProfitCalculateResultActivity.class.getName()));
        // vehicle 134000 - 121000 cost, licence 800 - 300, perfect delivery 1500 - 1000, insurance
        // 10% of 5000, film 3000 - 1200, warranty 3600 - 2000, the 36-month loan's fixed 2500
        ProfitCalculateResultActivity shown = Robolectric.buildActivity(ProfitCalculateResultActivity.class, result[0]).setup().get();
        List<String> seen = texts(shown.getWindow().getDecorView());
        // The profit parts add up to 13000 + 500 + 500 + 500 + 1800 + 1600 + 2500 = 20400, and
        // 20400 / 134000 ≈ 15.22%.
        assertTrue(seen.toString(), seen.containsAll(java.util.Arrays.asList("￥154,758", "朗逸 朗逸 2026款 1.5L 自动舒适版",
                "￥20,400", "15.22%", "￥13,000", "大众汽车金融", "￥2,500", "￥1,800", "￥1,600")));
        assertEquals("￥20,400.00", ((TextView) calc.findViewById(R.id.txt_actual_create_profit)).getText().toString());
        // The estimate is also stored by the backend, with the signed-in user's code and the
        // loan's monthly instalment.
        com.google.gson.JsonObject saved = backend.list("profitEstimates").get(0).getAsJsonObject();
        assertEquals("13800000002", saved.get("userCode").getAsString());
        assertEquals(2095.61, saved.getAsJsonObject("orderMortgage").get("monthlyInstall").getAsDouble(), 0.001);

        click(calc.findViewById(R.id.btn_reset));
        // Reset puts the calculated profit back to "-" and empties fetched fields such as the list
        // price.
        assertEquals("-", ((TextView) calc.findViewById(R.id.txt_actual_create_profit)).getText().toString());
        assertEquals("", price.getValue());
    }

    @Test
    public void oldOrderDetailShowsTheOrderAndItsCarAndPassesIt() {
        signIn("13800000002", "manager2026");
        // O1003 has been submitted for approval (the order form's submit puts it there)
        com.google.gson.JsonObject order = order("O1003");
        // The status fields are set before the detail screen loads the order.
        order.addProperty("orderStatus", "02");
        order.addProperty("approveStatus", "02");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderUid", "O1003").putExtra("isApprove", "true").putExtra("approveOrder", 1);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView customer = detail.findViewById(R.id.custom_name);
        // The order fields load from the backend, so the customer name is awaited before the other
        // fields are read; the car tab loads its own data after it is clicked.
        waitFor(() -> "孙丽".equals(customer.getText().toString()));
        assertEquals("XS0003", ((TextView) detail.findViewById(R.id.order_number)).getText().toString());
        assertEquals("￥176,000.00", ((TextView) detail.findViewById(R.id.sell_price)).getText().toString());
        click(detail.findViewById(R.id.car_info));
        TextView brand = detail.findViewById(R.id.brand);
        waitFor(() -> "大众".equals(brand.getText().toString()));

        // refusing needs a reason
        click(detail.findViewById(R.id.approve_refused));
        // Pressing dark_btn with the opinion left empty only raises a toast, so the test dismisses
        // the dialog itself.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dark_btn));
        assertEquals("请输入审核意见！", ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        click(detail.findViewById(R.id.approve_pass));
        android.app.Dialog pass = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) pass.findViewById(R.id.dia_edit)).setText("价格合理");
        click(pass.findViewById(R.id.dark_btn));
        // After a successful pass the screen goes to the approval list, approveStatus moves from
        // 02 to 04, and the opinion becomes the first entry of the order's history.
        waitFor(() -> "审核成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ApproveListActivity.class.getName(), next(detail).getComponent().getClassName());
        assertEquals("04", order.get("approveStatus").getAsString());
        assertEquals("价格合理", order.getAsJsonArray("orderApproveHisList").get(0).getAsJsonObject().get("approveOpinions").getAsString());
    }

    @Test
    public void oldOrderFormSubmitsANewOrderForApproval() {
        signIn("13800000001", "sales2026");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)
                .putExtra("materielId", "M001").putExtra("materielName", "朗逸 1.5L 自动舒适版 白色").putExtra("materielCode", "FV7152BBDBG-W")
                .putExtra("orderType", "01").putExtra("vin", "LFV2A21K8S3000101");
        CreateOrderActivity form = Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
        // Runs the work the form posted during setup before the first submit is tried.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the customer's name is required
        click(form.findViewById(R.id.submit_order));
        assertEquals("请输入客户姓名!", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.custom_name)).setText("周婷");
        ((TextView) form.findViewById(R.id.custom_phone)).setText("13966667777");
        ((TextView) form.findViewById(R.id.order_price)).setText("5000");
        ((TextView) form.findViewById(R.id.sell_price)).setText("135000");
        // The is_loan and is_replace rows take the "否" choice; deal type and source channel take
        // whatever their lists show first.
        click(form.findViewById(R.id.is_loan));
        chooseInDialog("否");
        click(form.findViewById(R.id.is_replace));
        chooseInDialog("否");
        click(form.findViewById(R.id.custom_deal_type));
        chooseInDialog(items(findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())).get(0));
        click(form.findViewById(R.id.custom_source_channel));
        chooseInDialog(items(findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())).get(0));
        click(form.findViewById(R.id.date_picker1));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2027, 0, 20) is 20 January 2027, stored as bookingDate
        // 2027-01-20.
        date.updateDate(2027, 0, 20);
        click(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        // the signed contract: picked, uploaded, removed, and uploaded again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The contract only needs some bytes to upload; it is written to the app's cache
        // directory.
        java.io.File contract = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "合同.pdf");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(contract)) {
            out.write("%PDF-1.4".getBytes());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Two rounds: the first uploads and then deletes the file, leaving no uploads; the second
        // uploads again and keeps it, so one upload is held when the order is submitted.
        for (int i = 0; i < 2; i++) {
            click(form.findViewById(R.id.file_select_btn));
            Intent pickFile = next(form);
            assertEquals(Intent.ACTION_GET_CONTENT, pickFile.getAction());
            // receiveResult hands the picker's intent back as if a file had been chosen, with a
            // file URI for the contract.
            shadowOf(form).receiveResult(pickFile, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(contract)));
            click(form.findViewById(R.id.upload));
            waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, backend.list("uploads").size());
            if (i == 0) {
                click(form.findViewById(R.id.del_file));
                waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(0, backend.list("uploads").size());
            }
        }

        click(form.findViewById(R.id.submit_order));
        Intent[] list = new Intent[1];
        // After submit, the form opens the order list. The new order is then found in the backend
        // by customer name, keeping the last match if there are several.
        waitFor(() -> (list[0] = next(form)) != null && list[0].getComponent().getClassName().equals(OrderListActivity.class.getName()));
        com.google.gson.JsonObject order = null;
        for (com.google.gson.JsonElement e : backend.list("orders")) {
            if ("周婷".equals(e.getAsJsonObject().get("customerName").getAsString())) order = e.getAsJsonObject();
        }
        assertEquals("02", order.get("orderStatus").getAsString());
        assertEquals("2027-01-20", order.get("bookingDate").getAsString());
        assertEquals(135000, order.get("sellPrice").getAsInt());
        // electronicsContractFile holds the id the backend gave to the uploaded contract.
        assertEquals("F1002", order.get("electronicsContractFile").getAsString());
    }

    @Test
    public void oldOrderFormSavesChangesAndResubmitsADeliveredOrder() {
        signIn("13800000001", "sales2026");
        // O1006 is saved but not submitted: saving stores the new price
        order("O1006").addProperty("orderStatus", "01");
        CreateOrderActivity form = Robolectric.buildActivity(CreateOrderActivity.class, editIntent("O1006", "郑浩", 139000)).setup().get();
        ((TextView) form.findViewById(R.id.sell_price)).setText("130000");
        click(form.findViewById(R.id.save_btn));
        // Saving updates the price in the backend and then opens the order list.
        waitFor(() -> order("O1006").get("sellPrice").getAsInt() == 130000);
        Intent[] list = new Intent[1];
        waitFor(() -> (list[0] = next(form)) != null && list[0].getComponent().getClassName().equals(OrderListActivity.class.getName()));

        // O1001 was delivered (synchronised, "sync" 01): a submit sends the change again for approval
        order("O1001").addProperty("orderStatus", "05");
        CreateOrderActivity again = Robolectric.buildActivity(CreateOrderActivity.class, editIntent("O1001", "王芳", 158000).putExtra("sync", "01")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) again.findViewById(R.id.remarks)).setText("客户加装导航");
        // Submit is clicked again on every poll until the backend shows status 02, since the form
        // may still be loading when the first click lands. The has check keeps a missing status
        // from throwing.
        waitFor(() -> {
            click(again.findViewById(R.id.submit_order));
            return "02".equals(order("O1001").has("orderStatus") ? order("O1001").get("orderStatus").getAsString() : null);
        });
        assertEquals("客户加装导航", order("O1001").get("orderRemark").getAsString());
    }

    private static Intent editIntent(String orderUid, String customer, long price) {
        // Builds the extras the form reads in update mode: ids, car, customer, prices, booking
        // date and choice codes. Deposit and selling price go in as BigDecimal, which putExtra
        // stores as a Serializable, and the order code is read from the backend's record.
        return new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)
                .putExtra("isUpdate", "1").putExtra("orderUid", orderUid).putExtra("orderCode", order(orderUid).get("orderCode").getAsString())
                .putExtra("materielUid", "M001").putExtra("materielName", "朗逸 1.5L 自动舒适版 白色").putExtra("orderType", "01")
                .putExtra("meterielPrice", "139000").putExtra("customName", customer).putExtra("customPhone", "13911110000")
                .putExtra("depositPrice", new java.math.BigDecimal(5000)).putExtra("sellingPrice", new java.math.BigDecimal(price))
                .putExtra("bookingDate", "2027-02-01").putExtra("isMortgageLoan", "02").putExtra("loan", "02")
                .putExtra("dealType", "01").putExtra("purchaseChannel", "01").putExtra("isReplace", "02");
    }

    private static com.google.gson.JsonObject order(String uid) {
        // Searches the backend's orders one by one for the orderUid; an unknown uid fails the test
        // with an AssertionError instead of returning null.
        for (com.google.gson.JsonElement e : backend.list("orders")) {
            if (uid.equals(e.getAsJsonObject().get("orderUid").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + uid);
    }

    private static View entry(Activity home, int title) {
        // Waits until the grid has bound rows, then returns the first child whose texts contain
        // the given string resource; only rows that currently exist as children are searched.
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(home.getString(title))) return grid.getChildAt(i);
        }
        throw new AssertionError("no entry " + home.getString(title));
    }

    /** Opens a choice row's list (once its choices have arrived) and picks the named one. */
    private static void pick(Activity activity, int rowId, String name) {
        OrderItemView row = activity.findViewById(rowId);
        waitFor(() -> {
            // The click is repeated inside the poll because the row's choices may not have arrived
            // yet: a missing or closed dialog, or a list without the name, means try again.
            click(row);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ListView list = dialog == null || !dialog.isShowing() ? null : findList(dialog.getWindow().getDecorView());
            return list != null && items(list).contains(name);
        });
        chooseInDialog(name);
    }

    private static void chooseInDialog(String name) {
        // Works on the latest dialog and fails with the name and the listed items when the name is
        // absent. After the click it idles the looper, so the row's handlers have run before the
        // caller continues.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        int index = items(list).indexOf(name);
        assertTrue(name + " in " + items(list), index >= 0);
        list.performItemClick(null, index, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView in the tree, or null when there is
        // none; callers that use the result straight away assume a list dialog is showing.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> items(ListView list) {
        List<String> out = new java.util.ArrayList<>();
        // Each adapter item is turned into text with String.valueOf, so a null item becomes
        // "null".
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        return out;
    }

    @Test
    public void loanCalculatorDropsTheOldBanksPeriodWhenAnotherBankIsChosen() {
        signIn("13800000001", "sales2026");
        LoanCalculateActivity loan = open(LoanCalculateActivity.class);
        TextView bank = loan.findViewById(R.id.txt_loan_bank);
        waitFor(() -> "工商银行".equals(bank.getText().toString()));
        TextView loanAmount = loan.findViewById(R.id.edt_loan_amount);
        ((TextView) loan.findViewById(R.id.edt_car_price)).setText("150000");
        loanAmount.setText("100000");
        click(loan.findViewById(R.id.txt_loan_period));
        chooseInDialog("36");
        assertEquals("￥3,050", ((TextView) loan.findViewById(R.id.txt_monthly_repayment)).getText().toString());

        // another bank: no period is shown, and a new loan amount is not worked out with the
        // first bank's 36 months at 9.8%
        click(bank);
        chooseInDialog("建设银行");
        // The new amount is typed between requestFocus and clearFocus, as a user entering and
        // leaving the field would.
        loanAmount.requestFocus();
        loanAmount.setText("120000");
        loanAmount.clearFocus();
        assertEquals("", ((TextView) loan.findViewById(R.id.txt_loan_period)).getText().toString());
        assertEquals("￥0", ((TextView) loan.findViewById(R.id.txt_monthly_repayment)).getText().toString());
        assertEquals("", ((TextView) loan.findViewById(R.id.txt_interest)).getText().toString());

        // 60 months at 15.5%: interest 18600, (120000 + 18600) / 60 a month
        click(loan.findViewById(R.id.txt_loan_period));
        chooseInDialog("60");
        assertEquals("18600", ((TextView) loan.findViewById(R.id.txt_interest)).getText().toString());
        // 120000 × 15.5% = 18600, and 138600 / 60 = 2310 exactly, so no rounding shows here.
        assertEquals("￥2,310", ((TextView) loan.findViewById(R.id.txt_monthly_repayment)).getText().toString());
    }

    @Test
    public void theBarShowsOneBackButtonThatClosesTheScreen() {
        signIn("13800000001", "sales2026");
        LoanCalculateActivity loan = open(LoanCalculateActivity.class);
        List<View> buttons = new java.util.ArrayList<>();
        // Collects the visible image buttons under the top bar; exactly one must be showing.
        imageButtons(loan.findViewById(R.id.top_bar), buttons);
        assertEquals(1, buttons.size());
        // opened from the home screen, so not the task's root
        shadowOf(loan).setIsTaskRoot(false);
        click(buttons.get(0));
        assertTrue(loan.isFinishing());
    }

    private static void imageButtons(View view, List<View> out) {
        // Skips any view that is not VISIBLE along with its whole subtree, so buttons inside a
        // hidden or gone parent are not counted.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.ImageButton) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) imageButtons(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
