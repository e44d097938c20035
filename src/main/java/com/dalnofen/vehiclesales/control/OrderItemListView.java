/*
 * A list section for an order form: a RecyclerView that never scrolls, driven by an
 * OrderItemListViewAdapter, with an add footer and a total line. setAdapter installs listeners
 * through which the adapter reports emptiness and totals. The footer hides while the list is
 * empty, the total line shows the amount without tax, and every total is forwarded to an outer
 * listener. checkValue, clear and footer taps call the adapter directly, so it must be set first;
 * getParam returns an empty map when there is none.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.ui.adapter.OrderItemListViewAdapter;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderItemListView extends LinearLayout implements IParamView {
    private RecyclerView rvList;
    private View footerAdd;

    private TextView txtTotalTitle, txtTotal;

    private OrderItemListViewAdapter adapter;
    private OrderItemListViewAdapter.OnTotalChangeListener onTotalChangeListener;

    private String key;
    private boolean isVisible = true;

    public OrderItemListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderItemListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Resets the displayed total to zero and sends all-zero totals to the outer listener, which
     * gets this call only if it was registered beforehand. Later changes reach it either way,
     * because the forwarding lambda reads the field when it runs.
     */
    public void setAdapter(OrderItemListViewAdapter adapter) {
        this.adapter = adapter;
        rvList.setAdapter(this.adapter);
        this.adapter.setOnDataChangeListener(isEmpty -> {
            // The footer is hidden while the list is empty and shown otherwise.
            footerAdd.setVisibility(isEmpty ? GONE : VISIBLE);
        });
        this.adapter.setOnTotalChangeListener((total, noTaxAmount, engineFee, discountAmount, taxAmount) -> {
            // Only the amount without tax is displayed; the other four values are just forwarded.
            txtTotal.setText(CommonUtil.getYuanValue(noTaxAmount));
            if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
                onTotalChangeListener.onChange(total, noTaxAmount, engineFee, discountAmount, taxAmount);
            }
        });
        txtTotal.setText(CommonUtil.getYuanValue(BigDecimal.ZERO));
        if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
            onTotalChangeListener.onChange(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
        }
    }

    public void setOnTotalChangeListener(OrderItemListViewAdapter.OnTotalChangeListener onTotalChangeListener) {
        this.onTotalChangeListener = onTotalChangeListener;
    }

    @Override
    public void checkValue() throws OrderCheckException {
        adapter.checkValue();
    }

    @Override
    public Map<String, Object> getParam() {
        if (!ObjectUtil.isEmpty(adapter)) {
            return adapter.getParam(key);
        }
        return new HashMap<>();
    }


    public OrderItemListViewAdapter getAdapter() {
        return adapter;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Replaces the adapter's data with an empty list.
     */
    public void clear() {
        adapter.setDisplayData(new ArrayList<>());
    }

    private void init(Context context, AttributeSet attrs) {
        View v = View.inflate(context, R.layout.view_order_item_list, this);

        rvList = (RecyclerView) v.findViewById(R.id.rv_list);
        footerAdd = v.findViewById(R.id.footer_add);

        txtTotalTitle = (TextView) v.findViewById(R.id.txt_total_title);
        txtTotal = (TextView) v.findViewById(R.id.txt_total);

        // Raises both the recycled-view pool for view type 0 and the item cache to 100 views, so
        // that many row views can be kept for reuse instead of being recreated.
        rvList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        rvList.setItemViewCacheSize(100);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderItemListView);
        key = a.getString(R.styleable.OrderItemListView_item_list_key);
        String totalTitle = a.getString(R.styleable.OrderItemListView_item_list_totalTitle);
        txtTotalTitle.setText(totalTitle);
        txtTotal.setText(CommonUtil.getYuanValue(BigDecimal.ZERO));

        // Scrolling is disabled in both directions, so the list never scrolls by itself.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A tap asks the adapter to add a row, which requires setAdapter to have been called.
        footerAdd.setOnClickListener(v1 -> {
            adapter.add();
        });
    }

}
