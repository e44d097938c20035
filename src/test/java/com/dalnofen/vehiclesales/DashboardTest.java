/*
 * Checks the figures on the advisor home screen against the seed orders held by BackendServer,
 * which is started once for the class and stopped after it. Each test signs in through
 * AppTestSupport.home, waits for the figures grid to fill, and reads cells by title with value(),
 * which binds every position itself. A different period is chosen through the date dialog's year
 * and month pickers and its confirm button, after which the test polls until the figures change.
 */
package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.dalnofen.vehiclesales.ui.home.PresidentHomeActivity;

import java.util.Calendar;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard's figures, summed by the stand-in from the seed orders. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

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
    public void advisorSeesThisMonthsFiguresAndAnotherMonthsOnChoosingIt() {
        Activity home = AppTestSupport.home("13800000001", "sales2026");
        RecyclerView figures = home.findViewById(R.id.rv_sell_data);
        // The adapter is set and rows are laid out only after the home's request returns, so an
        // assertion before this poll would read an empty grid.
        waitFor(() -> figures.getAdapter() != null && figures.getChildCount() > 0);
        assertEquals("账号：138 0000 0001", ((TextView) home.findViewById(R.id.txt_account)).getText().toString());

        // this month the advisor has orders O1001 and O1002: 145000 yuan a car on average, one
        // delivered, one financed, both insured, and the pre-order G2001
        assertEquals("2", value(figures, R.string.home_page_sales_volume));
        // The average of 145000 yuan a car is shown in ten-thousands with two decimals: 145000 /
        // 10000 = 14.50.
        assertEquals("14.50", value(figures, R.string.home_page_single_volume));
        // One delivered order out of two gives a conversion rate of 1 / 2 = 50 percent; last
        // month's single delivered order gives 100.
        assertEquals("50", value(figures, R.string.home_page_order_convert_rate));
        assertEquals("1", value(figures, R.string.home_page_finance_volume));
        assertEquals("2", value(figures, R.string.home_page_insurance_volume));
        assertEquals("1", value(figures, R.string.home_page_zsgo_order));

        // last month only O1005, delivered, and no pre-order
        Calendar last = Calendar.getInstance();
        // Going back a month from January lands in December of the year before, so the year picker
        // is set as well as the month.
        last.add(Calendar.MONTH, -1);
        click(home.findViewById(R.id.txt_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year_picker)).setValue(last.get(Calendar.YEAR));
        ((NumberPicker) picker.findViewById(R.id.month_picker)).setValue(last.get(Calendar.MONTH));
        click(picker.findViewById(R.id.confirm));
        // Polls on the sales volume because the grid keeps this month's "2" until the reply for
        // the new month is bound.
        waitFor(() -> "1".equals(value(figures, R.string.home_page_sales_volume)));
        assertEquals("100", value(figures, R.string.home_page_order_convert_rate));
        assertEquals("0", value(figures, R.string.home_page_zsgo_order));
    }

    @Test
    public void turnoverCountsDeliveriesAndAllMonthsGivesTheYear() {
        Activity home = AppTestSupport.home("13800000001", "sales2026");
        RecyclerView figures = home.findViewById(R.id.rv_sell_data);
        waitFor(() -> figures.getAdapter() != null && figures.getChildCount() > 0);

        // of the advisor's two orders this month only O1001 is delivered
        click(home.findViewById(R.id.turnover_dimension));
        // value() returns null while no cell carries the turnover title, so this waits for the
        // grid to switch to the turnover dimension.
        waitFor(() -> value(figures, R.string.home_page_turnover_volume) != null);
        assertEquals("1", value(figures, R.string.home_page_turnover_volume));

        // "全部" sends the year alone: every order of the advisor dated this year
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The expected yearly figure is counted from the backend's own order list, by consultant
        // and by a deliverDate that starts with the year, instead of being fixed in the test.
        long inYear = backend.list("orders").asList().stream()
                .map(e -> e.getAsJsonObject())
                .filter(o -> "13800000001".equals(BackendServer.str(o, "consultantCode")))
                .filter(o -> BackendServer.str(o, "deliverDate") != null && BackendServer.str(o, "deliverDate").startsWith(year))
                .count();
        click(home.findViewById(R.id.txt_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker month = picker.findViewById(R.id.month_picker);
        // The month picker's highest value is taken as the all-months choice, after which the date
        // label shows the year alone.
        month.setValue(month.getMaxValue());
        click(picker.findViewById(R.id.confirm));
        waitFor(() -> String.valueOf(inYear).equals(value(figures, R.string.home_page_turnover_volume)));
        assertEquals(year + "年", ((TextView) home.findViewById(R.id.txt_date)).getText().toString());
    }

    // A home closed at once for the initial password's change shows no dialog, not even a newer
    // version's
    @Test
    public void homeClosedForThePasswordChangeShowsNoDialog() throws Exception {
        // The backend's appVersion is raised for this test only, so a newer version is on offer;
        // the finally block puts 84 back so the other tests keep the seed value.
        backend.data.addProperty("appVersion", 85);
        try {
            Activity advisor = AppTestSupport.home("13800000009", "111");
            Activity president = Robolectric.buildActivity(PresidentHomeActivity.class).setup().get();
            assertTrue(advisor.isFinishing() && president.isFinishing());
            // The pause and the idle main looper give any dialog posted after the close a chance
            // to show before the check.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        } finally {
            backend.data.addProperty("appVersion", 84);
        }
    }

    /** The value shown in the grid cell with the given title (binding each cell as on scrolling). */
    @SuppressWarnings("unchecked")
    private static String value(RecyclerView figures, int title) {
        String wanted = figures.getContext().getString(title);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = figures.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position instead of reading laid-out
            // children, so cells outside the visible area are reached too; null means no cell has
            // the title.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(figures, adapter.getItemViewType(i));
            adapter.bindViewHolder(cell, i);
            if (wanted.equals(((TextView) cell.itemView.findViewById(R.id.txt_title)).getText().toString())) {
                return ((TextView) cell.itemView.findViewById(R.id.txt_value)).getText().toString();
            }
        }
        return null;
    }
}
