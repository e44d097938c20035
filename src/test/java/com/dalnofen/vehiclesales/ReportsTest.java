/*
 * Robolectric tests that sign in as a shop manager or an advisor, open report, ranking and
 * price-guide screens, and compare what they render with figures recomputed from the backend's
 * order list. One BackendServer is started before the first test and stopped after the last, so
 * every test shares its data. Screens are reached by clicking a home-grid entry (openEntry) or a
 * list row (clickRow) and building the started intent. Rows are read by binding a fresh view
 * holder per position (rowView, rowText), and picker dialogs are driven by pick, setDate and
 * pickDate. Asynchronous answers are awaited with waitFor or waitForAnswers before anything is
 * asserted.
 */
package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnofen.vehiclesales.ui.SalesAnalysis.ApproveWarnActivity;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.FragmentSalesVolumeAnslysis;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.SalesAnalysisActivity;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.WarnAnalysisActivity;
import com.dalnofen.vehiclesales.ui.price.PriceTrendActivity;
import com.dalnofen.vehiclesales.ui.price.SearchTrendActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.build;
import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.home;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.texts;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reports, rankings and older analysis screens, computed by the stand-in from its orders, stock and pre-orders. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Signs in on the advisor test and is also matched against each order's consultantCode to pick
     * out that advisor's orders.
     */
    private static final String ADVISOR = "13800000001";
    private static final String MANAGER = "13800000002";
    /**
     * Password used with MANAGER for every manager sign-in in this class.
     */
    private static final String MANAGER_PWD = "manager2026";

    /**
     * Shared by all tests: started in startBackend, stopped in stopBackend, and read directly to
     * recompute the figures each screen should show.
     */
    private static BackendServer backend;

    /**
     * Runs once before any test, so every screen built later has a server to query.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startForApp();
    }

    /**
     * Runs once after all tests and shuts down the server that startBackend started.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Walks three reports from one report hub: stock by model, undelivered orders in both sort
     * orders, and long-stock warnings.
     */
    @Test
    public void stockAndOrderReportsOfTheShop() {
        // build turns the intent started by the home-grid click into a running activity; the hub's
        // buttons each start another screen.
        Activity reports = build(openEntry(home(MANAGER, MANAGER_PWD), R.string.report_analysis));

        // shop S001 has four cars in stock and one on the way, of two models
        click(reports.findViewById(R.id.stock_analysis));
        Activity stock = build(shadowOf(reports).getNextStartedActivity());
        TextView total = stock.findViewById(R.id.txt_car_count_info);
        RecyclerView models = stock.findViewById(R.id.lst_stock_analysis);
        // The model list fills asynchronously, so the assertions wait until both model rows are
        // present.
        waitFor(() -> models.getAdapter().getItemCount() == 2);
        // Expected header is the resource string formatted with 4 cars in stock and 1 on the way.
        assertEquals(stock.getString(R.string.stock_analysis_car_count, 4, 1), total.getText().toString());
        assertEquals("大众   朗逸 2026款", rowText(models, 0, R.id.txt_car_brand));
        assertEquals(stock.getString(R.string.stock_analysis_car_count_in_library, 2), rowText(models, 1, R.id.txt_in_library_count));

        // its undelivered orders (O1002, O1003, O1006 and those of other seeds), newest first; then oldest first
        List<JsonObject> undelivered = backend.list("orders").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> "S001".equals(BackendServer.str(o, "shopCode")) && BackendServer.str(o, "deliverDate") == null)
                .sorted(Comparator.comparing(o -> BackendServer.str(o, "orderDate")))
                .collect(Collectors.toList());
        // undelivered is sorted ascending on the ISO orderDate string, which orders like the dates
        // themselves, so the last entry is the newest and the first the oldest.
        JsonObject newest = undelivered.get(undelivered.size() - 1);
        JsonObject oldest = undelivered.get(0);
        click(reports.findViewById(R.id.order_remain));
        Activity remain = build(shadowOf(reports).getNextStartedActivity());
        RecyclerView orders = remain.findViewById(R.id.lst_order_remain);
        // Waits until the list holds as many rows as the shop's undelivered orders counted from
        // the backend.
        waitFor(() -> orders.getAdapter().getItemCount() == undelivered.size());
        // By default the list is newest first, so row 0 must carry the newest order's date.
        assertEquals(BackendServer.str(newest, "orderDate"), rowText(orders, 0, R.id.txt_date));
        assertEquals(stock.getString(R.string.total, undelivered.size()), ((TextView) remain.findViewById(R.id.txt_total)).getText().toString());
        click(remain.findViewById(R.id.ll_rank_way));
        // Position 1 in the sort dialog switches to ascending, which the label check after the
        // wait confirms.
        pick(ShadowDialog.getLatestDialog(), 1);
        waitFor(() -> BackendServer.str(oldest, "orderDate").equals(rowText(orders, 0, R.id.txt_date)));
        assertEquals("升序", ((TextView) remain.findViewById(R.id.txt_rank_way)).getText().toString());
        // Remaining time is whole days from the oldest order date to today; an order placed 10
        // days ago shows "10".
        long days = ChronoUnit.DAYS.between(LocalDate.parse(BackendServer.str(oldest, "orderDate")), LocalDate.now());
        assertEquals(String.valueOf(days), rowText(orders, 0, R.id.txt_remain_time));

        // cars in stock 90 days or more: one Lavida and one Magotan
        click(reports.findViewById(R.id.long_stock_warn));
        Activity warn = build(shadowOf(reports).getNextStartedActivity());
        RecyclerView specs = warn.findViewById(R.id.lst_long_stock_warn);
        // Two rows are expected: one for each model with a car held 90 days or more.
        waitFor(() -> specs.getAdapter().getItemCount() == 2);
        assertEquals("大众   迈腾 2026款   2.0T 四驱旗舰版", rowText(specs, 0, R.id.txt_car_info));
    }

    /**
     * The advisor sees the report hub with the stock and order-remain entries hidden; only the
     * long-stock warning stays visible.
     */
    @Test
    public void operatorSeesOnlyTheLongStockReport() {
        Activity reports = build(openEntry(home(ADVISOR, "sales2026"), R.string.report_analysis));
        assertEquals(View.GONE, reports.findViewById(R.id.stock_analysis).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.order_remain).getVisibility());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.long_stock_warn).getVisibility());
    }

    @Test
    public void salesRankingOfTheShopsConsultants() {
        // Ranks the shop's consultants for the current month, first by orders placed and then by
        // deals delivered.
        Activity rank = build(openEntry(home(MANAGER, MANAGER_PWD), R.string.sales_rank));
        waitForAnswers(rank);
        // Range runs from the 1st to the month's last day: plusMonths(1) gives the 1st of next
        // month and minusDays(1) steps back to the 30th or 31st.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        pickDate(rank, R.id.txt_start_date, first);
        pickDate(rank, R.id.txt_end_date, first.plusMonths(1).minusDays(1));
        click(rank.findViewById(R.id.btn_search));

        // this month in S001 (from the seed: 张晓明 O1001 + O1002, 陈磊 O1003; delivered: O1001)
        String month = first.toString().substring(0, 7);
        // An order counts in ordered by its orderDate month and in delivered by its deliverDate
        // month, so an order placed last month and delivered this month appears only in delivered.
        List<JsonObject> ordered = shopOrders("S001", "orderDate", month);
        List<JsonObject> delivered = shopOrders("S001", "deliverDate", month);
        List<JsonObject> advisorOrdered = ordered.stream().filter(o -> ADVISOR.equals(BackendServer.str(o, "consultantCode"))).collect(Collectors.toList());
        List<JsonObject> advisorDelivered = delivered.stream().filter(o -> ADVISOR.equals(BackendServer.str(o, "consultantCode"))).collect(Collectors.toList());
        ViewPager pager = rank.findViewById(R.id.vp_rank);
        // Tab 0 of the pager ranks by orders and tab 1 by deals; each list is taken from the view
        // of the fragment that the pager's adapter returns.
        RecyclerView byOrders = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_rank);
        RecyclerView byDeals = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_rank);
        // Waiting for both the row count (one row per distinct consultant) and the advisor's "N台"
        // count keeps the asserts from running on data left from before the search.
        waitFor(() -> byOrders.getAdapter().getItemCount() == consultants(ordered)
                && (advisorOrdered.size() + "台").equals(rowText(byOrders, rowOf(byOrders, "张晓明"), R.id.txt_count)));
        // money sums the advisor's sellPrice values in the same currency format the row uses.
        assertEquals("订单金额：" + money(advisorOrdered), rowText(byOrders, rowOf(byOrders, "张晓明"), R.id.txt_value));
        assertTrue(rowOf(byOrders, "陈磊") >= 0);
        waitFor(() -> byDeals.getAdapter().getItemCount() == consultants(delivered)
                && (advisorDelivered.size() + "台").equals(rowText(byDeals, rowOf(byDeals, "张晓明"), R.id.txt_count)));
        assertEquals("成交金额：" + money(advisorDelivered), rowText(byDeals, rowOf(byDeals, "张晓明"), R.id.txt_value));

        // 张晓明's row opens with how many of the month's orders are delivered on the order tab, and with
        // the orders behind the month's deals on the deal tab
        RecyclerView orderDetail = (RecyclerView) rowView(byOrders, rowOf(byOrders, "张晓明"), R.id.rv_data);
        // On the order tab the advisor's detail starts with the turnover-volume title.
        assertEquals(rank.getString(R.string.sales_rank_turnover_volume), rowText(orderDetail, 0, R.id.txt_title));
        List<JsonObject> orderedAndDelivered = advisorOrdered.stream().filter(o -> BackendServer.str(o, "deliverDate") != null).collect(Collectors.toList());
        // The value is the number of the advisor's orders placed this month that also carry a
        // deliverDate, and the next row holds their summed price.
        assertEquals(String.valueOf(orderedAndDelivered.size()), rowText(orderDetail, 0, R.id.txt_value));
        assertEquals(money(orderedAndDelivered), rowText(orderDetail, 1, R.id.txt_value));
        RecyclerView dealDetail = (RecyclerView) rowView(byDeals, rowOf(byDeals, "张晓明"), R.id.rv_data);
        assertEquals(rank.getString(R.string.sales_rank_sales_volume), rowText(dealDetail, 0, R.id.txt_title));
        assertEquals(String.valueOf(advisorDelivered.size()), rowText(dealDetail, 0, R.id.txt_value));

        // the first row comes open; expand opens the others too
        assertEquals(View.GONE, rowView(byOrders, 1, R.id.ll_data).getVisibility());
        // Before expanding, only the first row is open. rowView binds a fresh holder, so the
        // visibility it reads is set by the adapter's own state.
        click(rank.findViewById(R.id.txt_expand));
        assertEquals(View.VISIBLE, rowView(byOrders, 1, R.id.ll_data).getVisibility());
        // After expanding, the toggle's label switches to the reduce string.
        assertEquals(rank.getString(R.string.reduce), ((TextView) rank.findViewById(R.id.txt_expand)).getText().toString());
    }

    @Test
    public void goRankingByBrandThenShopThenConsultant() {
        // Drills down pre-order rankings from brand to shop to consultant, then narrows the search
        // to one brand.
        Activity ranking = build(openEntry(home(MANAGER, MANAGER_PWD), R.string.go_ranking));
        waitForAnswers(ranking);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Starts on the 1st of the previous month and ends on this month's last day, so the range
        // covers two whole months.
        pickDate(ranking, R.id.txt_start_date, first.minusMonths(1));
        pickDate(ranking, R.id.txt_end_date, first.plusMonths(1).minusDays(1));
        click(ranking.findViewById(R.id.btn_search));

        // pre-orders of the two months: 大众 G2001 (东城), G9001 (big), G9002 (refunded), G9003 (北城); 丰田 G2002, G9004 (big)
        RecyclerView brands = ranking.findViewById(R.id.rv_ranking);
        TextView small = ranking.findViewById(R.id.txt_small_sum);
        // The small-order total of 6 counts every pre-order in the range. The big sum of 2 and the
        // cancel sum of 1 are asserted once it appears.
        waitFor(() -> "6".equals(small.getText().toString()));
        assertEquals(2, brands.getAdapter().getItemCount());
        assertEquals("2", ((TextView) ranking.findViewById(R.id.txt_big_sum)).getText().toString());
        assertEquals("1", ((TextView) ranking.findViewById(R.id.txt_cancel_sum)).getText().toString());
        assertEquals("大众", rowText(brands, 0, R.id.txt_name));
        // The top brand row holds 4 of the 6 small pre-orders.
        assertEquals("4", rowText(brands, 0, R.id.txt_small_count));

        // the brand row opens its shops, the shop row its consultants
        Activity shops = build(clickRow(ranking, brands, 0));
        // clickRow on brand row 0 started this screen, which lists that brand's shops.
        RecyclerView shopRows = shops.findViewById(R.id.rv_ranking);
        waitFor(() -> shopRows.getAdapter().getItemCount() == 2);
        assertEquals("北城大众店", rowText(shopRows, 0, R.id.txt_name));
        assertEquals("东城大众店", rowText(shopRows, 1, R.id.txt_name));
        // Opening shop row 0 lists that shop's consultants; the first has one cancellation and the
        // shop's small total is 3.
        Activity sales = build(clickRow(shops, shopRows, 0));
        RecyclerView saleRows = sales.findViewById(R.id.rv_ranking);
        waitFor(() -> saleRows.getAdapter().getItemCount() == 2);
        assertEquals("周宁", rowText(saleRows, 0, R.id.txt_name));
        assertEquals("1", rowText(saleRows, 0, R.id.txt_cancel_count));
        assertEquals("吴迪", rowText(saleRows, 1, R.id.txt_name));
        assertEquals("3", ((TextView) sales.findViewById(R.id.txt_small_sum)).getText().toString());

        // one brand only: 丰田's G2002 and G9004
        click(ranking.findViewById(R.id.txt_choose_brand));
        // pick matches the brand by its text in the list dialog; a new search is then needed to
        // apply it.
        pick(ShadowDialog.getLatestDialog(), "丰田");
        click(ranking.findViewById(R.id.btn_search));
        // After narrowing, the small total falls to 2 and one brand row is left.
        waitFor(() -> "2".equals(small.getText().toString()));
        assertEquals(1, brands.getAdapter().getItemCount());
        assertEquals("丰田", rowText(brands, 0, R.id.txt_name));
    }


    /**
     * Rewrites order dates relative to today so that the gross-profit screen has fixed data for
     * last week and the week before.
     */
    @Test
    public void gpAveragesOfTheFirstSeriesLastWeekAgainstTheWeekBefore() {
        // last week O1001 and O1002 were ordered and O1001 delivered; the week before O1006 was ordered
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY).minusWeeks(1);
        // monday is the Monday one week before the current week's Monday; on a Wednesday,
        // with(MONDAY) gives this week's Monday, and minusWeeks(1) gives last week's.
        backend.find("orders", "orderUid", "O1001").addProperty("orderDate", monday.toString());
        backend.find("orders", "orderUid", "O1001").addProperty("deliverDate", monday.plusDays(2).toString());
        // plusDays(6) puts this order on last week's Sunday, still inside last week; minusDays(1)
        // below puts O1006 on the Sunday before, in the week before.
        backend.find("orders", "orderUid", "O1002").addProperty("orderDate", monday.plusDays(6).toString());
        backend.find("orders", "orderUid", "O1006").addProperty("orderDate", monday.minusDays(1).toString());
        // The dates are changed before the screen is built because the screen queries as it opens.
        Activity guide = build(openEntry(home(MANAGER, MANAGER_PWD), R.string.price_trend));
        click(guide.findViewById(R.id.sell_analysis));
        Activity mean = build(shadowOf(guide).getNextStartedActivity());

        // brand 大众, its first series 朗逸, cars delivered: O1001 alone, GP1 9000 at 东城大众店, none the week before
        RecyclerView rows = mean.findViewById(R.id.rv_mean_value_items);
        // By delivered cars there is one row. Its chain value also reads 9,000 even though nothing
        // was delivered the week before.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("东城大众店", rowText(rows, 0, R.id.shop_name));
        assertEquals("1.5L 自动舒适版", rowText(rows, 0, R.id.specification_name));
        assertEquals("9,000", rowText(rows, 0, R.id.sale_price_actual));
        assertEquals("9,000", rowText(rows, 0, R.id.sale_price_chain));

        // orders instead: GP1 (9000 + 4000) / 2 against O1006's 1000, gross profit (11000 + 6000) / 2 against 3500
        click(mean.findViewById(R.id.operate_text));
        // The data-source picker is used after clicking operate_text; choosing orders and
        // searching recomputes the averages.
        click(mean.findViewById(R.id.data_button));
        pick(ShadowDialog.getLatestDialog(), "订单");
        click(mean.findViewById(R.id.search));
        // The actual average is (9000 + 4000) / 2 = 6500, shown with a grouping comma.
        waitFor(() -> "6,500".equals(rowText(rows, 0, R.id.sale_price_actual)));
        // Chain values are differences from the week before: 6500 − 1000 = 5500 for GP1, and
        // (11000 + 6000) / 2 − 3500 = 8500 − 3500 = 5000 for gross profit.
        assertEquals("5,500", rowText(rows, 0, R.id.sale_price_chain));
        assertEquals("5,000", rowText(rows, 0, R.id.contribute_price_chain));

        // by area the rows hide the shop; the reset goes back to shops and shows it again
        click(mean.findViewById(R.id.query_dimension));
        // Choosing the area dimension re-queries, so the test waits for the answers before
        // checking that the row's shop layout is hidden.
        pick(ShadowDialog.getLatestDialog(), "品牌-区域-规格型号");
        waitForAnswers(mean);
        assertEquals(View.GONE, rowView(rows, 0, R.id.shop_layout).getVisibility());
        click(mean.findViewById(R.id.query_reset));
        // The reset restores the shop dimension label; after the new answers, row 0 shows its shop
        // again.
        waitFor(() -> "品牌-经销店-规格型号".equals(((TextView) mean.findViewById(R.id.query_dimension)).getText().toString()));
        waitForAnswers(mean);
        assertEquals("东城大众店", rowText(rows, 0, R.id.shop_name));
        assertEquals(View.VISIBLE, rowView(rows, 0, R.id.shop_layout).getVisibility());
    }

    /**
     * Checks GP-over-limit counts for a series, the detail list of those orders, and that a date
     * filter survives a cancelled brand picker.
     */
    @Test
    public void gpOverLimitCountsAndTheOrdersBeyondTheShopsLimit() {
        Activity guide = build(openEntry(home(MANAGER, MANAGER_PWD), R.string.price_trend));
        click(guide.findViewById(R.id.approve_warn));
        Activity warn = build(shadowOf(guide).getNextStartedActivity());
        RecyclerView rows = warn.findViewById(R.id.rv_impose_warn_items);

        // the first search (brand 大众, its first series 朗逸, yesterday's orders) has answered
        TextView series = warn.findViewById(R.id.brand_button);
        // The series button shows the first series' name only after the opening query has
        // answered.
        waitFor(() -> "朗逸".equals(series.getText().toString()));
        waitForAnswers(warn);

        // without the order date: the 朗逸 orders of 东城大众店, two beyond the shop's limit, one beyond the area's
        click(warn.findViewById(R.id.operate_text));
        // Clearing the order-date filter before searching widens the result beyond yesterday's
        // orders.
        click(warn.findViewById(R.id.order_date_del_img));
        click(warn.findViewById(R.id.search));
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && "3台".equals(rowText(rows, 0, R.id.car_num)));
        assertEquals("2台", rowText(rows, 0, R.id.impose_shop_approve));
        // 2 of 3 cars beyond the shop limit is 66.7%, shown rounded as 67%.
        assertEquals("(占比67%)", rowText(rows, 0, R.id.impose_shop_approve_rate));
        assertEquals("1台", rowText(rows, 0, R.id.impose_area_approve));

        // its detail lists XS0002 and XS0006
        rows.measure(0, 0);
        // Measures and lays the list out in a 1080×1920 frame so that
        // findViewHolderForAdapterPosition returns the holder of a laid-out row, whose more_detail
        // view is then clicked.
        rows.layout(0, 0, 1080, 1920);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_detail));
        Activity detail = build(shadowOf(warn).getNextStartedActivity());
        RecyclerView orders = detail.findViewById(R.id.rv_impose_warn_items);
        // The detail screen lists the two orders beyond the shop limit.
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        assertEquals("XS0002", rowText(orders, 0, R.id.impose_order_code));
        // The spread is shown with a yuan sign and grouping commas.
        assertEquals("￥4,000", rowText(orders, 0, R.id.impose_spread_one));
        assertEquals("XS0006", rowText(orders, 1, R.id.impose_order_code));

        // an order date set on the detail stays when the brand picker is opened and cancelled
        waitForAnswers(detail);
        click(detail.findViewById(R.id.operate_text));
        click(detail.findViewById(R.id.order_date_search_start));
        // A start date ten days back is set. Opening the brand picker and cancelling it must leave
        // that text unchanged and the end date empty.
        setDate((DatePickerDialog) ShadowDialog.getLatestDialog(), LocalDate.now().minusDays(10));
        TextView start = detail.findViewById(R.id.order_date_search_start);
        String set = start.getText().toString();
        click(detail.findViewById(R.id.brand_another_button));
        ShadowDialog.getLatestDialog().cancel();
        waitForAnswers(detail);
        assertEquals(set, start.getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.order_date_search_end)).getText().toString());
    }

    /**
     * A start date of today with an end three days earlier must be refused on search.
     */
    @Test
    public void gpOverLimitRefusesARangeEndingBeforeItStarts() {
        Activity guide = build(openEntry(home(MANAGER, MANAGER_PWD), R.string.price_trend));
        click(guide.findViewById(R.id.approve_warn));
        Activity warn = build(shadowOf(guide).getNextStartedActivity());
        waitForAnswers(warn);
        click(warn.findViewById(R.id.operate_text));
        LocalDate today = LocalDate.now();
        click(warn.findViewById(R.id.order_date_search_start));
        setDate((DatePickerDialog) ShadowDialog.getLatestDialog(), today);
        click(warn.findViewById(R.id.order_date_search_end));
        setDate((DatePickerDialog) ShadowDialog.getLatestDialog(), today.minusDays(3));
        click(warn.findViewById(R.id.search));
        // Passes once the latest dialog's text contains the expected message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("开始日期不能晚于结束日期"));
    }


    /**
     * Builds the sales analysis screen directly and checks its yearly count, that a new search
     * replaces its pages, and that recreation keeps the count.
     */
    @Test
    public void olderSalesAnalysisShowsTheYearsOrdersOfTheFirstBrand() {
        // Signs in without going through home, since the activity is built directly by class.
        signIn(MANAGER, MANAGER_PWD);
        // setup() runs the activity through create, start and resume. The controller is kept so
        // the screen can be recreated later.
        ActivityController<SalesAnalysisActivity> controller = Robolectric.buildActivity(SalesAnalysisActivity.class).setup();
        Activity analysis = controller.get();
        // year_sale_num lives in a page added later, so it can be null until the first answer
        // arrives.
        waitFor(() -> analysis.findViewById(R.id.year_sale_num) != null
                && ((TextView) analysis.findViewById(R.id.year_sale_num)).getText().length() > 0);
        // the 大众 orders of this year, of the shops the manager runs
        String year = String.valueOf(LocalDate.now().getYear());
        // Counts this year's orders for brand code B01, matched by an orderDate that starts with
        // the four-digit year.
        long count = backend.list("orders").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> "B01".equals(BackendServer.str(o, "brandAnotherCode")) && BackendServer.str(o, "orderDate").startsWith(year))
                .count();
        assertEquals(count + "辆", ((TextView) analysis.findViewById(R.id.year_sale_num)).getText().toString());

        // a second search's pager replaces the first one's pages, and the screen survives being recreated
        android.view.ViewGroup pages = analysis.findViewById(R.id.page_linear);
        View first = pages.getChildAt(0);
        click(analysis.findViewById(R.id.search));
        // Waits until the first child of page_linear is a different view than before the search.
        waitFor(() -> pages.getChildAt(0) != first && analysis.findViewById(R.id.year_sale_num) != null);
        // Every sales-volume fragment must carry the current page's id, meaning no fragment from
        // the first search is left in the manager.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentSalesVolumeAnslysis).allMatch(f -> f.getId() == pages.getChildAt(0).getId()));
        // recreate() rebuilds the activity; the new instance must load and show the same count.
        Activity again = controller.recreate().get();
        waitFor(() -> again.findViewById(R.id.year_sale_num) != null
                && (count + "辆").equals(((TextView) again.findViewById(R.id.year_sale_num)).getText().toString()));
    }

    /**
     * Opens the warning analysis and the approval analysis directly after a manager sign-in.
     */
    @Test
    public void olderWarnAndApprovalAnalysesShowTheYearsOrders() {
        signIn(MANAGER, MANAGER_PWD);
        Activity warn = Robolectric.buildActivity(WarnAnalysisActivity.class).setup().get();
        TextView cars = warn.findViewById(R.id.month_sell_volume);
        // The count text ends with its unit only once the data has loaded.
        waitFor(() -> cars.getText().toString().endsWith("辆"));
        String year = String.valueOf(LocalDate.now().getYear());
        long count = backend.list("orders").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> "B01".equals(BackendServer.str(o, "brandAnotherCode")) && BackendServer.str(o, "orderDate").startsWith(year))
                .count();
        assertEquals(count + "辆", cars.getText().toString());

        Activity approve = Robolectric.buildActivity(ApproveWarnActivity.class).setup().get();
        android.widget.LinearLayout chart = approve.findViewById(R.id.web_linear);
        // The approval screen is ready once its chart container holds exactly one child.
        waitFor(() -> chart.getChildCount() == 1);
    }

    /**
     * Opens both price-trend screens. Clicking the type grid at position 1 must add exactly one
     * tag with the expected text.
     */
    @Test
    public void olderPriceTrendScreensOpen() {
        signIn(MANAGER, MANAGER_PWD);
        Activity trend = Robolectric.buildActivity(PriceTrendActivity.class).setup().get();
        assertTrue(texts(trend.getWindow().getDecorView()).contains("价格趋势"));
        Activity search = Robolectric.buildActivity(SearchTrendActivity.class).setup().get();
        android.widget.GridView types = search.findViewById(R.id.type_grid);
        android.widget.LinearLayout tags = search.findViewById(R.id.tag_linear);
        int before = tags.getChildCount();
        types.performItemClick(null, 1, 1);
        assertEquals(before + 1, tags.getChildCount());
        assertTrue(texts(tags).contains("国产3系"));
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks the home grid's entry with the given title and returns the intent it starts. */
    private static Intent openEntry(Activity home, int title) {
        // Only cells the grid has laid out are searched, since the loop walks getChildCount
        // children rather than adapter positions.
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        String wanted = home.getString(title);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (wanted.equals(((TextView) cell.findViewById(R.id.txt_common_staging)).getText().toString())) {
                click(cell);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // The failure message lists every text found in the grid, to show which entries were
        // present.
        throw new AssertionError("no entry " + wanted + " in " + texts(grid));
    }

    /** The text of a view in a list row, binding the row as on scrolling. */
    private static String rowText(RecyclerView list, int position, int id) {
        // Returns null when rowView finds no row, so equals checks inside waitFor just fail
        // instead of throwing.
        View view = rowView(list, position, id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static View rowView(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Guards against a missing adapter and out-of-range positions, including the -1 that rowOf
        // returns for a name it did not find.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return null;
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        click(row.itemView.findViewById(R.id.ll_content));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }

    /**
     * Clicks a position in a list dialog, then idles the main looper so the posted work runs, and
     * asserts that the dialog has closed.
     */
    private static void pick(Dialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.is_loan);
        list.performItemClick(null, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Waits until the first queries a screen sends on opening have answered (its loading dialogs are closed). */
    private static void waitForAnswers(Activity activity) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && owner(d.getContext()) == activity));
    }

    /** The activity a dialog's context wraps (a dialog's owner is set only for managed dialogs). */
    private static android.content.Context owner(android.content.Context context) {
        // Unwraps ContextWrapper layers such as a theme wrapper until it reaches an Activity. If
        // none is found, the innermost base context is returned.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The shop's orders whose date field starts with the prefix (a month). */
    private static List<JsonObject> shopOrders(String shop, String field, String prefix) {
        return backend.list("orders").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> shop.equals(BackendServer.str(o, "shopCode")) && BackendServer.str(o, field) != null
                        && BackendServer.str(o, field).startsWith(prefix))
                .collect(Collectors.toList());
    }

    /**
     * Counts distinct consultantCode values, which is the number of rows the ranking list should
     * show.
     */
    private static long consultants(List<JsonObject> orders) {
        return orders.stream().map(o -> BackendServer.str(o, "consultantCode")).distinct().count();
    }

    /**
     * Sums sellPrice as doubles and formats the total with a yuan sign, grouping commas and up to
     * two decimals; 128000 + 95500.5 gives "￥223,500.5", and an empty list gives "￥0".
     */
    private static String money(List<JsonObject> orders) {
        return new java.text.DecimalFormat("￥,###.##").format(orders.stream().mapToDouble(o -> BackendServer.num(o, "sellPrice")).sum());
    }

    /** The position of the row whose name is the given text, or -1. */
    private static int rowOf(RecyclerView list, String name) {
        // The adapter is checked on every pass, so a list with no adapter yet returns -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(rowText(list, i, R.id.txt_name))) return i;
        }
        return -1;
    }

    /** Picks the entry with the given text in a list dialog. */
    private static void pick(Dialog dialog, String text) {
        ListView list = dialog.findViewById(R.id.is_loan);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                pick(dialog, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * DatePicker months are zero-based, so the month value is reduced by one before the positive
     * button confirms the date.
     */
    private static void setDate(DatePickerDialog picker, LocalDate date) {
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Same as setDate, but it opens the picker from the field itself and then asserts that the
     * field shows the date in ISO yyyy-MM-dd form.
     */
    private static void pickDate(Activity activity, int id, LocalDate date) {
        click(activity.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(date.toString(), ((TextView) activity.findViewById(id)).getText().toString());
    }
}
