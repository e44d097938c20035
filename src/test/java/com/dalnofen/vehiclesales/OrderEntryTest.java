package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.control.CustomCarControl;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.ui.home.AdvisorHomeActivity;
import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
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

import java.util.function.Predicate;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.click;
import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.texts;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 stock query, J11 the order form, J23 ZSGO pre-orders, against the backend stand-in. */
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
        Activity result = queryStock(null);
        // the first series (朗逸) has two materiels; the white one stands in this shop and in 北城
        waitFor(() -> car(result, "LFV2A21K8S3000102") != null);
        assertEquals("2", ((TextView) result.findViewById(R.id.materiel_count)).getText().toString());
        click(car(result, "LFV2A21K8S3000102").findViewById(R.id.control_body));
        click(result.findViewById(R.id.submit_btn));

        // a vehicle of the same code has stood for more than 90 days: the long-stock list first
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LongStockListDialog);
        Dialog longStock = ShadowDialog.getLatestDialog();
        assertTrue(texts(longStock.getWindow().getDecorView()).contains("000101"));
        click(longStock.findViewById(R.id.go_save));

        // the shop's paid pre-order could be taken over; none is picked
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZSGoOrderDialog);
        Dialog deposits = ShadowDialog.getLatestDialog();
        assertTrue(texts(deposits.getWindow().getDecorView()).contains("钱进"));
        click(deposits.findViewById(R.id.btn_create));

        Intent edit = next(result);
        assertEquals(OrderEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("LFV2A21K8S3000102", edit.getStringExtra("vin"));
        assertEquals("M001", edit.getStringExtra("materielId"));
        assertEquals("139000", edit.getStringExtra("materielPrice"));
        assertEquals("01", edit.getStringExtra("orderType"));
    }

    @Test
    public void aVehicleWithoutAPricePolicyIsRefusedWithTheMessage() {
        // 迈腾 has no price policy in 东城大众店
        Activity result = queryStock("迈腾");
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

    // ---- helpers ------------------------------------------------------------------------

    /** Signs in as the advisor, opens 查库存 from the home, picks the series (or keeps the first) and queries. */
    private static Activity queryStock(String series) {
        Activity home = Robolectric.buildActivity(AdvisorHomeActivity.class, signIn("13800000001", "sales2026")).setup().get();
        Activity stock = open(home, R.string.query_stock);
        View grid = stock.findViewById(R.id.series_grid);
        waitFor(() -> find(grid, v -> v instanceof TextView && "朗逸".equals(((TextView) v).getText().toString())) != null);
        if (series != null) {
            android.widget.GridView g = (android.widget.GridView) grid;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (texts(g.getChildAt(i)).contains(series)) g.performItemClick(g.getChildAt(i), i, i);
            }
        }
        click(stock.findViewById(R.id.btn_query_stock));
        return Robolectric.buildActivity(QueryResultActivity.class, next(stock)).setup().get();
    }

    /** Clicks the home grid entry with this title and builds the screen it starts. */
    static Activity open(Activity home, int title) {
        RecyclerView grid = home.findViewById(R.id.rv_common_staging);
        String wanted = home.getString(title);
        View entry = find(grid, v -> v.getParent() == grid && texts(v).contains(wanted));
        click(entry);
        Intent intent = next(home);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static CustomCarControl car(Activity result, String vin) {
        return (CustomCarControl) find(result.getWindow().getDecorView(),
                v -> v instanceof CustomCarControl && vin.equals(((CustomCarControl) v).getVin()));
    }

    static View find(View root, Predicate<View> test) {
        if (root.getVisibility() == View.VISIBLE && test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
