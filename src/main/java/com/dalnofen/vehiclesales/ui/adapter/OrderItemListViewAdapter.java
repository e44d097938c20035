/*
 * Keeps a chosen subset of order line items for a RecyclerView and reports running totals to a
 * listener. originalData holds every item that may be picked and displayData the rows shown. add
 * and showAddItemDialog let the user pick an item not yet shown, delete drops one, and
 * setDisplayData and addDisplayData load rows in bulk. Each change tells the data-change listener
 * whether every original item is now shown, then recomputes totals through calculateTotal.
 * Subclasses supply the view holder and the per-item map that getParam collects.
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
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OrderItemListViewData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class OrderItemListViewAdapter<T extends OrderItemListViewData, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Every item that may be picked; shown rows are taken from it, and hasAll compares sizes
     * against it.
     */
    protected List<T> originalData;
    /**
     * Rows currently shown; starts empty and may later be replaced by the caller's own list in
     * setDisplayData.
     */
    protected List<T> displayData;
    private Context context;
    private int layoutResId;
    private IsLoanDialog chooseDialog;
    private OnDataChangeListener onDataChangeListener;
    private OnTotalChangeListener onTotalChangeListener;

    public OrderItemListViewAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.originalData = data;
        this.displayData = new ArrayList<>();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView attaches the view itself;
        // the subclass wraps it in its holder.
        return getHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public int getItemCount() {
        return displayData.size();
    }

    /**
     * Position -1 makes the picked item append instead of replacing a row.
     */
    public void add() {
        showAddItemDialog(-1);
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.onDataChangeListener = listener;
    }

    public void setOnTotalChangeListener(OnTotalChangeListener listener) {
        this.onTotalChangeListener = listener;
    }

    /**
     * onDataChangeListener must be set before this runs; hasAll is reported as false because a row
     * was just removed.
     */
    protected void delete(int position) {
        displayData.remove(position);
        notifyDataSetChanged();
        onDataChangeListener.onChange(false);
        calculateTotal();
    }

    /**
     * Stops at the first row with an empty value and names that row's item in the message.
     */
    public void checkValue() throws OrderCheckException {
        for (T data : displayData) {
            if (ObjectUtil.isEmpty(data.getValue())) {
                throw new OrderCheckException(context.getString(R.string.order_empty_item_price_error_message, data.getName()));
            }
        }
    }

    /**
     * Builds a single-entry map whose value under key is one getItemParam map per shown row, in
     * display order.
     */
    public Map<String, Object> getParam(String key) {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (T data : displayData) {
            list.add(getItemParam(data));
        }
        map.put(key, list);
        return map;
    }

    /**
     * Keeps the given list itself, not a copy, so later adds and deletes change the caller's list.
     * Requires the data-change listener to be set.
     */
    public void setDisplayData(List<T> data) {
        this.displayData = data;
        onDataChangeListener.onChange(data.size() == originalData.size());
        calculateTotal();
        notifyDataSetChanged();
    }

    public List<T> getDisplayData() {
        // When displayData is empty a fresh list is returned, so changes made to it don't reach
        // the adapter.
        return ObjectUtil.isEmpty(displayData) ? new ArrayList<>() : displayData;
    }

    /**
     * Inserts the rows at the front, keeping their order; changeFlag false skips only the
     * data-change callback, while totals and views still refresh.
     */
    public void addDisplayData(List<T> data, boolean changeFlag) {
        this.displayData.addAll(0,data);
        if (changeFlag) {
            onDataChangeListener.onChange(this.displayData.size() == originalData.size());
        }
        calculateTotal();
        notifyDataSetChanged();
    }

    /**
     * Offers only originalData items not already shown, matched with contains and so by equals;
     * when none remain no dialog opens. Position -1 appends the pick, otherwise it replaces the
     * row at position.
     */
    protected void showAddItemDialog(int position) {
        List<T> list = originalData.stream()
                .filter(x -> (ObjectUtil.isEmpty(displayData) || !displayData.contains(x)))
                .collect(Collectors.toList());
        if (!ObjectUtil.isEmpty(list)) {
            chooseDialog = new IsLoanDialog(context,
                    list.stream().map(OrderItemListViewData::getName)
                            .collect(Collectors.toList()), (w, i) -> {
                // i indexes the filtered list, which is in the same order as the names given to
                // the dialog.
                T t = list.get(i);
                t.reset();
                if (position < 0) {
                    displayData.add(t);
                } else {
                    displayData.set(position, t);
                }
                onDataChangeListener.onChange(displayData.size() == originalData.size());
                calculateTotal();
                notifyDataSetChanged();
                chooseDialog.dismiss();
            }, context.getString(R.string.please_choose_item));
            chooseDialog.show();
        }
    }

    /**
     * Sums rows while the row at position is being edited: value stands in for that row's stored
     * item total and checkFlag for its isCheck state; position -1 or an empty value uses stored
     * totals only. Rows with appreciation flag "1" and isCheck false go to upCheck, other rows
     * with isCheck false go to check. Example: A 100 unchecked, B flag "1" 50 unchecked, C 30
     * checked give total 180, check 100, uncheck 30; editing A to 120 gives total 200, check 120.
     */
    protected void calculateTotal(int position, BigDecimal value, boolean checkFlag) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal check = BigDecimal.ZERO;
        BigDecimal upCheck = BigDecimal.ZERO;
        // The edited value always counts toward check here, whatever the row's appreciation flag;
        // the four-argument version lets the caller choose.
        if (position >= 0 && !ObjectUtil.isEmpty(value)) {
            total = total.add(value);
            if (!checkFlag) {
                check = check.add(value);
            }
        }
        for (int i = 0; i < displayData.size(); i++) {
            if (position != i) {
                T t = displayData.get(i);
                if (!"1".equals(t.getAppreciationFlag())) {
                    total = total.add(t.getItemTotal());
                    if (!t.isCheck()) {
                        check = check.add(t.getItemTotal());
                    }
                }else{
                    total = total.add(t.getItemTotal());
                    if (!t.isCheck()) {
                        upCheck = upCheck.add(t.getItemTotal());
                    }
                }
            }
        }
        // upCheck is subtracted but not reported, so unchecked appreciation rows appear only in
        // total.
        BigDecimal uncheck=total.subtract(check).subtract(upCheck);
        // Cost and gross totals use every row's stored values, the row at position included, since
        // value replaces only the item total.
        BigDecimal costTotal=displayData.stream().map(T::getCostTotal).reduce(BigDecimal.ZERO,(x,y)->x.add(y));
        BigDecimal grossTotal=displayData.stream().map(T::getGrossTotal).reduce(BigDecimal.ZERO,(x,y)->x.add(y));
        if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
            onTotalChangeListener.onChange(total, check, uncheck,costTotal,grossTotal);
        }
    }

    /**
     * Same sums as the three-argument version, but f true puts the edited value in upCheck, as for
     * a row with appreciation flag "1".
     */
    protected void calculateTotal(int position, BigDecimal value, boolean checkFlag, boolean f) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal check = BigDecimal.ZERO;
        BigDecimal upCheck = BigDecimal.ZERO;
        if (position >= 0 && !ObjectUtil.isEmpty(value)) {
            if (!f) {
                total = total.add(value);
                if (!checkFlag) {
                    check = check.add(value);
                }
            } else {
                total = total.add(value);
                if (!checkFlag) {
                    upCheck = upCheck.add(value);
                }
            }
        }
        for (int i = 0; i < displayData.size(); i++) {
            if (position != i) {
                T t = displayData.get(i);
                if (!"1".equals(t.getAppreciationFlag())) {
                    total = total.add(t.getItemTotal());
                    if (!t.isCheck()) {
                        check = check.add(t.getItemTotal());
                    }
                }else{
                    total = total.add(t.getItemTotal());
                    if (!t.isCheck()) {
                        upCheck = upCheck.add(t.getItemTotal());
                    }
                }

            }
        }
        BigDecimal uncheck=total.subtract(check).subtract(upCheck);
        BigDecimal costTotal=displayData.stream().map(T::getCostTotal).reduce(BigDecimal.ZERO,(x,y)->x.add(y));
        BigDecimal grossTotal=displayData.stream().map(T::getGrossTotal).reduce(BigDecimal.ZERO,(x,y)->x.add(y));
        if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
            onTotalChangeListener.onChange(total, check, uncheck,costTotal,grossTotal);
        }
    }

    /**
     * Totals from stored values only; -1 matches no row.
     */
    private void calculateTotal() {
        calculateTotal(-1, null, false);
    }

    protected abstract VH getHolder(View view);

    protected abstract Map<String, Object> getItemParam(T data);

    /**
     * hasAll is true when the shown row count equals the original item count.
     */
    public interface OnDataChangeListener {
        void onChange(boolean hasAll);
    }

    public interface OnTotalChangeListener {
        void onChange(BigDecimal total, BigDecimal check, BigDecimal uncheck,BigDecimal costTotal,BigDecimal grossTotal);
    }
}
