/*
 * A form section that stacks two non-scrolling lists, one fed by a fixed-item adapter and one by a
 * search-item adapter, with a single yuan total below them. Each adapter reports five running
 * totals through its own callback. The view keeps the latest five from each side in separate
 * fields and publishes their pairwise sums, so neither list overwrites the other's share. Through
 * IParamView, validation and parameter collection go to the fixed adapter first and then to the
 * search adapter, and the combined item list is stored under the key from XML.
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
import com.dalnofen.vehiclesales.ui.adapter.OrderFixedItemListViewAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderItemListViewAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderSearchItemListViewAdapter;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderItemSearchListView extends LinearLayout implements IParamView {
    private RecyclerView rvListFixed;
    private RecyclerView rvList;
    private View footerAdd;
    private TextView txtTotalTitle;
    private TextView txtTotal;
    private OrderSearchItemListViewAdapter adapter;
    private OrderFixedItemListViewAdapter fixedAdapter;
    private String key;
    private OrderItemListViewAdapter.OnTotalChangeListener onTotalChangeListener;
    private boolean isVisible = true;

    /**
     * Latest totals from the search adapter, paired with the matching *Fixed fields below; each
     * published value is one field from each group added together.
     */
    private BigDecimal totalChange = BigDecimal.ZERO;
    private BigDecimal buyTotalChange = BigDecimal.ZERO;
    private BigDecimal giftTotalChange = BigDecimal.ZERO;
    private BigDecimal costTotalChange = BigDecimal.ZERO;
    private BigDecimal grossTotalChange = BigDecimal.ZERO;
    private BigDecimal totalFixed = BigDecimal.ZERO;
    private BigDecimal buyTotalFixed = BigDecimal.ZERO;
    private BigDecimal giftTotalFixed = BigDecimal.ZERO;
    private BigDecimal costTotalFixed = BigDecimal.ZERO;
    private BigDecimal grossTotalFixed = BigDecimal.ZERO;


    public OrderItemSearchListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public OrderItemSearchListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemSearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Replaces the search adapter: it attaches the adapter, wires its callbacks, then zeroes the
     * search-side totals and republishes, so the shown total no longer includes the previous
     * adapter's items. Set the total listener first if it should receive this initial push.
     */
    public void setAdapter(OrderSearchItemListViewAdapter adapter) {
        this.adapter = adapter;
        this.rvList.setAdapter(this.adapter);
        // The footer row is hidden when the adapter reports true and shown when it reports false.
        this.adapter.setOnDataChangeListener(items -> footerAdd.setVisibility(items ? GONE : VISIBLE));
        // The lambda parameters shadow the fields, hence the this. prefixes, while the fixed-side
        // fields are read unshadowed. Example: a search buy total of 300 and a fixed buy total of
        // 200 are displayed as getYuanValue(500).
        this.adapter.setOnTotalChangeListener((totalChange, buyTotalChange, giftTotalChange, costTotalChange, grossTotalChange) -> {
            this.totalChange = totalChange;
            this.buyTotalChange = buyTotalChange;
            this.giftTotalChange = giftTotalChange;
            this.costTotalChange = costTotalChange;
            this.grossTotalChange = grossTotalChange;
            txtTotal.setText(CommonUtil.getYuanValue(this.buyTotalChange.add(buyTotalFixed)));
            if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
                onTotalChangeListener.onChange(this.totalChange.add(totalFixed),
                        this.buyTotalChange.add(buyTotalFixed),
                        this.giftTotalChange.add(giftTotalFixed),
                        this.costTotalChange.add(costTotalFixed),
                        this.grossTotalChange.add(grossTotalFixed));
            }
        });
        // Totals kept from an earlier adapter are dropped, and until this adapter reports, its
        // side counts as zero.
        totalChange = BigDecimal.ZERO;
        buyTotalChange = BigDecimal.ZERO;
        giftTotalChange = BigDecimal.ZERO;
        costTotalChange = BigDecimal.ZERO;
        grossTotalChange = BigDecimal.ZERO;
        txtTotal.setText(CommonUtil.getYuanValue(buyTotalChange.add(buyTotalFixed)));
        if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
            onTotalChangeListener.onChange(totalChange.add(totalFixed),
                    buyTotalChange.add(buyTotalFixed),
                    giftTotalChange.add(giftTotalFixed),
                    costTotalChange.add(costTotalFixed),
                    grossTotalChange.add(grossTotalFixed));
        }
    }

    /**
     * Does the same for the fixed list; Java picks this overload from the argument's static type,
     * and only the fixed-side fields are reset, so the search-side totals carry over.
     */
    public void setAdapter(OrderFixedItemListViewAdapter fixedAdapter) {
        this.fixedAdapter = fixedAdapter;
        this.rvListFixed.setAdapter(this.fixedAdapter);
        this.fixedAdapter.setOnTotalChangeListener((totalFixed, buyTotalFixed, giftTotalFixed, costTotalFixed, grossTotalFixed) -> {
            this.totalFixed = totalFixed;
            this.buyTotalFixed = buyTotalFixed;
            this.giftTotalFixed = giftTotalFixed;
            this.costTotalFixed = costTotalFixed;
            this.grossTotalFixed = grossTotalFixed;
            // buyTotalChange here is the field, because this lambda shadows only the fixed-side
            // names.
            txtTotal.setText(CommonUtil.getYuanValue(buyTotalChange.add(this.buyTotalFixed)));
            if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
                onTotalChangeListener.onChange(totalChange.add(this.totalFixed),
                        buyTotalChange.add(this.buyTotalFixed),
                        giftTotalChange.add(this.giftTotalFixed),
                        costTotalChange.add(this.costTotalFixed),
                        grossTotalChange.add(this.grossTotalFixed));
            }
        });
        totalFixed = BigDecimal.ZERO;
        buyTotalFixed = BigDecimal.ZERO;
        giftTotalFixed = BigDecimal.ZERO;
        costTotalFixed = BigDecimal.ZERO;
        grossTotalFixed = BigDecimal.ZERO;
        txtTotal.setText(CommonUtil.getYuanValue(buyTotalChange.add(buyTotalFixed)));
        if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
            onTotalChangeListener.onChange(totalChange.add(totalFixed),
                    buyTotalChange.add(buyTotalFixed),
                    giftTotalChange.add(giftTotalFixed),
                    costTotalChange.add(costTotalFixed),
                    grossTotalChange.add(grossTotalFixed));
        }
    }

    /**
     * Only stores the listener, which is first called on the next adapter report or setAdapter
     * call, not at once.
     */
    public void setOnTotalChangeListener(OrderItemListViewAdapter.OnTotalChangeListener onTotalChangeListener) {
        this.onTotalChangeListener = onTotalChangeListener;
    }

    @Override
    public void checkValue() throws OrderCheckException {
        // Fixed items are checked before search items, so an OrderCheckException from the fixed
        // adapter propagates before the search adapter is checked.
        if (!ObjectUtil.isEmpty(fixedAdapter)) {
            fixedAdapter.checkValue();
        }
        if (!ObjectUtil.isEmpty(adapter)) {
            adapter.checkValue();
        }
    }

    @Override
    public Map<String, Object> getParam() {
        Map<String, Object> param = new HashMap<>();
        // A raw list that takes the fixed adapter's entries first, then the search adapter's; when
        // both are absent or return nothing, the key is left out of the map entirely.
        List params = new ArrayList<>();
        if (!ObjectUtil.isEmpty(fixedAdapter)) {
            params.addAll(fixedAdapter.getParam());
        }
        if (!ObjectUtil.isEmpty(adapter)) {
            params.addAll(adapter.getParam());
        }
        if (!ObjectUtil.isEmpty(params)) {
            param.put(key, params);
        }
        return param;
    }

    public OrderSearchItemListViewAdapter getAdapter() {
        return adapter;
    }

    public OrderFixedItemListViewAdapter getFixedAdapter() {
        return fixedAdapter;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Both adapters must already be set, because neither is null-checked here; the fixed list is
     * cleared with setData and the search list with setDisplayData.
     */
    public void clear() {
        fixedAdapter.setData(new ArrayList<>());
        adapter.setDisplayData(new ArrayList<>());
    }

    private void init(Context context, AttributeSet attrs) {
        View contentView = inflate(context, R.layout.view_order_item_list, this);
        rvListFixed = contentView.findViewById(R.id.rv_list_fixed);
        rvList = contentView.findViewById(R.id.rv_list);
        footerAdd = contentView.findViewById(R.id.footer_add);
        txtTotalTitle = contentView.findViewById(R.id.txt_total_title);
        txtTotal = contentView.findViewById(R.id.txt_total);

        // Raises the recycled-view pool for view type 0 and the item view cache to 100 in each
        // list.
        rvListFixed.getRecycledViewPool().setMaxRecycledViews(0, 100);
        rvListFixed.setItemViewCacheSize(100);
        rvList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        rvList.setItemViewCacheSize(100);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OrderItemListView);
        key = ta.getString(R.styleable.OrderItemListView_item_list_key);
        String totalTitle = ta.getString(R.styleable.OrderItemListView_item_list_totalTitle);
        txtTotalTitle.setText(totalTitle);
        // Shows zero yuan until an adapter is set and reports.
        txtTotal.setText(CommonUtil.getYuanValue(BigDecimal.ZERO));

        // Both layout managers refuse scrolling in either direction, so neither list scrolls on
        // its own.
        rvListFixed.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The search adapter must be set before the footer is tapped, since add() is called on it
        // without a check.
        footerAdd.setOnClickListener(v -> adapter.add());
    }
}
