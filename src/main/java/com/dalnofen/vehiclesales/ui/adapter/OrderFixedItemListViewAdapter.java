/*
 * Base adapter for editable order item lists whose subclasses supply the view holder and the
 * request map for each item. It checks that every item has a price and quantity, builds the
 * request list in item order, and recomputes totals through calculateTotal, reporting them to a
 * listener whenever data is replaced or a subclass passes an in-progress edit.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OrderItemListViewData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class OrderFixedItemListViewAdapter<T extends OrderItemListViewData, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private int layoutResId;

    protected Context context;

    protected List<T> data;

    /**
     * Receives totals from calculateTotal; while unset, totals are computed but not reported.
     */
    private OrderSearchItemListViewAdapter.OnTotalChangeListener onTotalChangeListener;

    /**
     * Set only through setNeedRequestFocus and never cleared here; subclasses can read it while
     * binding.
     */
    protected boolean needRequestFocus = false;

    public OrderFixedItemListViewAdapter(Context context, int resLayout, List<T> data) {
        this.context = context;
        this.layoutResId = resLayout;
        this.data = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public int getItemCount() {
        // Unlike getData, this does not handle a null list.
        return data.size();
    }

    public void setOnTotalChangeListener(OrderSearchItemListViewAdapter.OnTotalChangeListener onTotalChangeListener) {
        this.onTotalChangeListener = onTotalChangeListener;
    }

    protected abstract VH getHolder(View view);

    public void setNeedRequestFocus() {
        this.needRequestFocus = true;
    }

    /**
     * Stops at the first bad item: an empty value, or a quantity that is empty or exactly the text
     * "0", throws with that item's name in the message.
     */
    public void checkValue() throws OrderCheckException {
        for (T item : data) {
            if(ObjectUtil.isEmpty(item.getValue())){
                throw new OrderCheckException(context.getString(R.string.order_empty_item_price_error_message, item.getName()));
            }
            if(ObjectUtil.isEmpty(item.getNum()) || "0".equals(item.getNum())){
                throw new OrderCheckException(context.getString(R.string.order_empty_item_num_error_message, item.getName()));
            }
        }
    }

    public List<Map<String, Object>> getParam() {
        List<Map<String, Object>> param = new ArrayList<>();
        for (T item : data) {
            param.add(getItemParam(item));
        }
        return param;
    }

    /**
     * @return 对应的itemParam
     */
    protected abstract Map<String, Object> getItemParam(T item);

    /**
     * Totals are recomputed before the views refresh, so the listener already has the new figures.
     */
    public void setData(List<T> data) {
        this.data = data;
        calculateTotal();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // A null or empty list returns a fresh empty list that is not stored in the adapter.
        return ObjectUtil.isEmpty(data) ? new ArrayList<>() : data;
    }

    /**
     * index names the row being edited and value replaces its stored total; needNum false counts
     * that value as fixed, and unchecked rows count as fixed. Example: totals 100 (checked) and 50
     * (unchecked), index 1, value 80, needNum false gives total 180, fixed 80, removeFixedPrice
     * 100.
     */
    protected void calculateTotal(int index, BigDecimal value, boolean needNum) {

        BigDecimal total = BigDecimal.ZERO;
        BigDecimal totalFixedValue = BigDecimal.ZERO;
        //计算总额
        if (index >= 0 && !ObjectUtil.isEmpty(value)) {
            total = total.add(value);
            if (!needNum) {
                totalFixedValue = totalFixedValue.add(value);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            if (index != i) {
                OrderItemListViewData data = this.data.get(i);
                total = total.add(data.getItemTotal());
                if (!data.isCheck()) {
                    totalFixedValue = totalFixedValue.add(data.getItemTotal());
                }
            }
        }
        //成本
        BigDecimal costTotal = data.stream().map(OrderItemListViewData::getCostTotal).reduce(BigDecimal.ZERO, (a, b) -> a.add(b));
        //毛利
        BigDecimal grossTotal = data.stream().map(OrderItemListViewData::getGrossTotal).reduce(BigDecimal.ZERO, (a, b) -> a.add(b));
        // Cost and gross above sum every row's stored figures and ignore index and value.
        BigDecimal removeFixedPrice = total.subtract(totalFixedValue);
        if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
            onTotalChangeListener.onChange(total, totalFixedValue, removeFixedPrice, costTotal, grossTotal);
        }
    }

    //计算总额
    private void calculateTotal() {
        // index -1 matches no row, so every stored total is used.
        calculateTotal(-1, null, false);
    }
}
