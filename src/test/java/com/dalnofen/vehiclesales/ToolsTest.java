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

import java.util.List;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.texts;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the calculators, the file selector, system info, the other home screens and the older order screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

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
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void presidentSeesEachBrandsSalesAndOpensApprovalTrendsAndSettings() {
        signIn("13800000002", "manager2026");
        PresidentHomeActivity home = open(PresidentHomeActivity.class);
        RecyclerView brands = home.findViewById(R.id.sell_listview);
        waitFor(() -> brands.getChildCount() == 2);
        // this month S001/B01 has O1001..O1003 (466000 yuan) and S002/B02 has O1004; last month O1005
        List<String> first = texts(brands.getChildAt(0));
        assertTrue(first.toString(), first.contains("3") && first.contains("￥46.6万") && first.contains("1") && first.contains("￥14.5万"));
        assertTrue(texts(brands.getChildAt(1)).contains("￥21.0万"));
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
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
        ListView firstPage = (ListView) ((ViewGroup) pager.getChildAt(0));
        assertEquals(5, firstPage.getAdapter().getCount());
        assertEquals("￥0.00", ((TextView) firstPage.getAdapter().getView(3, null, firstPage).findViewById(R.id.money)).getText().toString());
        pager.setCurrentItem(2);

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
        SystemInfoActivity info = Robolectric.buildActivity(SystemInfoActivity.class, sysInfo).setup().get();
        RecyclerView rows = info.findViewById(R.id.info_recyclercview);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)).contains("系统将于2020-12-12 13：30：00更新，请提前做好准备，谢谢合作！"));
        SystemInfoDetail detail = open(SystemInfoDetail.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.sys_info)));
    }

    @Test
    public void demoScreensOpen() {
        signIn("13800000001", "sales2026");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.my_test));
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你看到了吗？"));
        click(main.findViewById(R.id.dialog2));
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批不通过原因"));
        MainActivity2 cars = open(MainActivity2.class);
        assertEquals("测试", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) cars.findViewById(R.id.top_bar)).getTopBar().getTitleView().getText().toString());
        Intent chart = new Intent(RuntimeEnvironment.getApplication(), MainActivity3.class).putExtra("chartType", "01");
        assertTrue(Robolectric.buildActivity(MainActivity3.class, chart).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void fileSelectorListsTheStorageAndPicksOneOrSeveralFiles() throws Exception {
        signIn("13800000001", "sales2026");
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        storage.mkdirs();
        for (String name : new String[]{"合同.pdf", "发票.jpg", "身份证.png"}) new java.io.File(storage, name).createNewFile();
        FileSelectorActivity selector = open(FileSelectorActivity.class);

        click(selector.findViewById(R.id.check_one));
        android.app.AlertDialog one = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView files = findList(one.getWindow().getDecorView());
        assertTrue(items(files).containsAll(java.util.Arrays.asList("合同.pdf", "发票.jpg", "身份证.png")));
        files.performItemClick(null, items(files).indexOf("合同.pdf"), 0);
        assertTrue(!one.isShowing());

        click(selector.findViewById(R.id.check_multiple));
        android.app.AlertDialog several = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = findList(several.getWindow().getDecorView());
        list.performItemClick(null, items(list).indexOf("发票.jpg"), 0);
        list.performItemClick(null, items(list).indexOf("身份证.png"), 0);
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
        waitFor(() -> "工商银行".equals(bank.getText().toString()) && items.getAdapter().getItemCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("上牌费", ((TextView) items.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        click(bank);
        List<String> banks = items(findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals("[工商银行, 建设银行]", banks.toString());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        ((TextView) loan.findViewById(R.id.edt_car_price)).setText("150000");
        ((TextView) loan.findViewById(R.id.edt_loan_amount)).setText("100000");
        click(loan.findViewById(R.id.txt_loan_period));
        ListView periods = findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("[12, 36]", items(periods).toString());
        periods.performItemClick(null, 1, 0);
        // 36 months at 9.8%: interest 9800, (100000 + 9800) / 36 a month; surtax 150000 / 11.3;
        // total = down payment 50000 + surtax 13274 + the 500 licence fee
        assertEquals("36", ((TextView) loan.findViewById(R.id.txt_loan_period)).getText().toString());
        assertEquals("9800", ((TextView) loan.findViewById(R.id.txt_interest)).getText().toString());
        assertEquals("￥3,050", ((TextView) loan.findViewById(R.id.txt_monthly_repayment)).getText().toString());
        assertEquals("￥13,274", ((TextView) loan.findViewById(R.id.txt_surtax)).getText().toString());
        assertEquals("￥50,000", ((TextView) loan.findViewById(R.id.txt_down_payment)).getText().toString());
        assertEquals("￥63,774", ((TextView) loan.findViewById(R.id.txt_car_total)).getText().toString());

        // a loan above the car's price is refused
        ((TextView) loan.findViewById(R.id.edt_loan_amount)).setText("200000");
        click(loan.findViewById(R.id.txt_loan_period));
        findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        assertEquals("贷款金额不能大于车价", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("￥0", ((TextView) loan.findViewById(R.id.txt_monthly_repayment)).getText().toString());
    }

    private static ListView findList(View view) {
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
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        return out;
    }
}
