/*
 * Shows the overdue orders returned by the loader and submits a reason for every row in one
 * request. onCreate sets up the loading dialog and role list, calls loadData, then attaches an
 * adapter built on mList. loadData fills mList and records overdueSize, which submitOverdue later
 * uses as the number of adapter rows to read. submitOverdue stops at the first row without a
 * reason; otherwise it sends all rows together and closes the screen on success. Touch dispatch
 * hides the soft keyboard when a press lands outside the focused EditText.
 */
package com.dalnofen.vehiclesales.ui.overdue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.OverdueOrderEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.OverdueOrderAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OverdueOrderActivity extends BaseActivity {
    private MainLoader loader = new MainLoader();
    private OverdueOrderAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The adapter is built on this same list, so loadData adds rows here and then only needs
     * notifyDataSetChanged to show them.
     */
    private List<OverdueOrderEntity> mList = new ArrayList<>();
    private RecyclerView mRecycleView;
    /**
     * Stays null until a non-empty response arrives, and submitOverdue sends nothing while it is
     * null or zero.
     */
    Integer overdueSize;
    @BindView(R.id.submit_overdue)
    Button submitButton;
    private Dialog loading;
    /**
     * Role codes of the logged-in user, collected once in onCreate.
     */
    private List<String> roleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_order_overdue_list, null);
        // Binds submitButton and its click handler against the inflated view before that view
        // becomes the content view.
        ButterKnife.bind(this, view);
        setContentView(view);
        initBar(new NavigationBarModel().init("逾期未交车订单", false));
        mRecycleView = findViewById(R.id.rv_overdue_items);
        loading = CustomDialogUtil.createLoading(this);
        // The dialog cannot be dismissed by touching outside it, so it stays up until a request
        // callback dismisses it.
        loading.setCanceledOnTouchOutside(false);
        roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(role -> role.getRoleCode()).collect(Collectors.toList());
        // The success callback uses mAdapter, which is only assigned below, so this relies on the
        // result being delivered after onCreate returns.
        loadData();
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mAdapter = new OverdueOrderAdapter(mList, this);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * Clears the list before showing the dialog and then refills it from getSlippageOrderList. A
     * null or empty response leaves the list empty and overdueSize unchanged.
     */
    public void loadData() {
        mList.clear();
        loading.show();
        loader.getSlippageOrderList().subscribe(new Consumer<List<OverdueOrderEntity>>() {
            @Override
            public void accept(List<OverdueOrderEntity> overdueFiles) throws Throwable {
                loading.dismiss();
                if (overdueFiles != null && overdueFiles.size() > 0) {
                    // Each entity gets its index in the response as pos. For example, three orders
                    // get 0, 1 and 2, which match their list positions because the list was
                    // cleared first.
                    Integer pos = 0;
                    for (OverdueOrderEntity entity : overdueFiles) {
                        entity.setPos(pos);
                        pos++;
                        mList.add(entity);
                    }
                    overdueSize = mList.size();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the dialog is dismissed and the message is logged, and the list stays
                // empty.
                loading.dismiss();
                Log.e("getStoreListErrorInfo", String.valueOf(throwable.getMessage()));
            }
        });
    }

    @OnClick({R.id.submit_overdue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_overdue:
                submitOverdue();
        }
    }

    /**
     * Disabling the button on entry blocks repeat submissions until a result or a failed check
     * enables it again.
     */
    private void submitOverdue() {
        if (!submitButton.isEnabled()) {
            return;
        }
        submitButton.setEnabled(false);
        List<Map<String, String>> orderMapList = new ArrayList<>();
        if (overdueSize != null && overdueSize > 0) {
            loading.show();
            // Reads overdueSize rows through the adapter and skips empty entities.
            for (int n = 0; n < overdueSize; n++) {
                OverdueOrderEntity entity = mAdapter.getItem(n);
                if (ObjectUtil.isEmpty(entity)) {
                    continue;
                }
                String orderCode = entity.getOrderCode();
                String reason = entity.getReason();
                String store = entity.getMaterielDistributionShopCode();
                String bookingDate = entity.getBookingDate();
                String orderUid = entity.getOrderUid();
                Map<String, String> orderMap = new HashMap<>();
                // The first order with an empty reason aborts the whole submission, and a toast
                // names that order's code. For example, if row A has a reason and row B has none,
                // the toast names B and no request is sent.
                if (!ObjectUtil.isEmpty(reason)) {
                    // String.valueOf turns a null field into the text "null" rather than leaving
                    // it out.
                    orderMap.put("orderUid", String.valueOf(orderUid));
                    orderMap.put("orderCode", String.valueOf(orderCode));
                    orderMap.put("materielDistributionShopCode", String.valueOf(store));
                    orderMap.put("bookingDate", String.valueOf(bookingDate));
                    orderMap.put("slippageReason", String.valueOf(reason));
                    orderMapList.add(orderMap);
                } else {
                    Toast.makeText(this, orderCode + "订单逾期原因不可为空,请填写后重新提交", Toast.LENGTH_SHORT).show();
                    loading.dismiss();
                    submitButton.setEnabled(true);
                    return;
                }
            }
            if (orderMapList.size() > 0) {
                Map<String, Object> params = new HashMap<>();
                // num carries the loaded row count, while slippageOrderDos holds only the maps
                // built above. Skipped empty entities are not in the list, so the two values can
                // differ.
                params.put("num", overdueSize);
                params.put("slippageOrderDos", orderMapList);
                // Success closes the activity. Failure enables the button again and logs the
                // error, so the user can retry from the same screen.
                loader.saveSlippageReason(params).subscribe((response -> {
                    loading.dismiss();
                    submitButton.setEnabled(true);
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }), error -> {
                    loading.dismiss();
                    submitButton.setEnabled(true);
                    Log.e("异常信息", String.valueOf(error.getMessage()));
                });
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs on each ACTION_DOWN before the event is passed on, so the keyboard is
        // hidden even if a child view consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. The comparisons are strict, so for an EditText with left 100 and width 200, x = 100
     * or x = 300 counts as outside.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // With no token there is no window to act on, so nothing happens.
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
