package com.dalnofen.vehiclesales;

import android.app.Activity;
import android.content.Intent;

import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
import com.dalnofen.vehiclesales.control.OrderItemView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

import static com.dalnofen.vehiclesales.AppTestSupport.signIn;
import static com.dalnofen.vehiclesales.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** J10, J11, J23: stock query, the order form, ZSGO pre-orders. */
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
    public void editingAnOrderShowsTheStoredOrder() {
        signIn("13800000001", "sales2026");
        Intent intent = new Intent().putExtra("orderUid", "O1002").putExtra("orderCode", "XS0002");
        Activity edit = Robolectric.buildActivity(OrderEditActivity.class, intent).setup().get();
        OrderItemView name = edit.findViewById(R.id.ov_custom_name);
        waitFor(() -> "赵强".equals(name.getValue()));
    }
}
