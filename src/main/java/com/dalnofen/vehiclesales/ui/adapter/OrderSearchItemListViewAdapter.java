/*
 * Same role as the order item list adapter, but picks come from a searchable SearchDialog and are
 * matched back by name. originalData holds every choosable item and displayData the shown rows;
 * adding, deleting and bulk loading each notify the data-change listener whether all items are
 * shown, then recompute totals. Totals split only into checked and unchecked rows, and validation
 * needs both a value and a non-zero count on each row.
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
import com.dalnofen.vehiclesales.util.SearchDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class OrderSearchItemListViewAdapter<T extends OrderItemListViewData, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> originalData;
    /**
     * Starts empty; setDisplayData may replace it with the caller's list.
     */
    protected List<T> displayData;
    protected Context context;
    private int layoutResId;
    private SearchDialog chooseDialog;
    private OnDataChangeListener onDataChangeListener;
    private OnTotalChangeListener onTotalChangeListener;

    public OrderSearchItemListViewAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.originalData = data;
        this.displayData = new ArrayList<>();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the subclass builds the holder.
        return getHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public int getItemCount() {
        return displayData.size();
    }

    public void add() {
        // -1 appends the picked item rather than replacing a row.
        showAddItemDialog(-1);
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.onDataChangeListener = listener;
    }

    public void setOnTotalChangeListener(OnTotalChangeListener listener) {
        this.onTotalChangeListener = listener;
    }

    /**
     * Needs the data-change listener set; reports hasAll false after the removal.
     */
    protected void delete(int position) {
        displayData.remove(position);
        notifyDataSetChanged();
        onDataChangeListener.onChange(false);
        calculateTotal();
    }

    /**
     * Checks rows in order and throws on the first with an empty value, or with an empty count or
     * a count of "0", naming the item.
     */
    public void checkValue() throws OrderCheckException {
        for (T data : displayData) {
            if (ObjectUtil.isEmpty(data.getValue())) {
                throw new OrderCheckException(context.getString(R.string.order_empty_item_price_error_message, data.getName()));
            }
            if (ObjectUtil.isEmpty(data.getNum()) || "0".equals(data.getNum())) {
                throw new OrderCheckException(context.getString(R.string.order_empty_item_num_error_message, data.getName()));
            }
        }
    }

    /**
     * Returns one getItemParam map per shown row in display order, with no wrapping key.
     */
    public List<Map<String, Object>> getParam() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (T data : displayData) {
            list.add(getItemParam(data));
        }
        return list;
    }

    /**
     * Holds the caller's list itself, so later edits here change that list.
     */
    public void setDisplayData(List<T> data) {
        this.displayData = data;
        onDataChangeListener.onChange(data.size() == originalData.size());
        calculateTotal();
        notifyDataSetChanged();
    }

    public List<T> getDisplayData() {
        // An empty displayData yields a detached new list.
        return ObjectUtil.isEmpty(displayData) ? new ArrayList<>() : displayData;
    }

    /**
     * Prepends the rows in their given order; changeFlag false skips only the data-change
     * callback.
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
     * Shows the names of originalData items not yet shown; when none remain nothing opens. The
     * pick is found by the itemName the callback receives rather than by index i.
     */
    protected void showAddItemDialog(int position) {
        List<T> list = originalData.stream()
                .filter(x -> (ObjectUtil.isEmpty(displayData) || !displayData.contains(x)))
                .collect(Collectors.toList());
        if (!ObjectUtil.isEmpty(list)) {
            chooseDialog = new SearchDialog(context,
                    list.stream().map(T::getName)
                            .collect(Collectors.toList()), (w, i,itemName) -> {
                T t = null;
                // There is no break, so with duplicate names the last match in list is taken;
                // itemName must be one of the offered names.
                for (T data : list) {
                    if (data.getName().equals(itemName)){
                        t = data;
                    }
                }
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
     * Value replaces the stored item total of the row at position, without any appreciation split.
     * Example: rows of 100 unchecked and 30 checked give total 130, check 100, uncheck 30; editing
     * the first to 80 with checkFlag false gives total 110, check 80.
     */
    protected void calculateTotal(int position, BigDecimal value, boolean checkFlag) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal check = BigDecimal.ZERO;
        if (position >= 0 && !ObjectUtil.isEmpty(value)) {
            total = total.add(value);
            if (!checkFlag) {
                check = check.add(value);
            }
        }
        for (int i = 0; i < displayData.size(); i++) {
            if (position != i) {
                T t = displayData.get(i);
                total = total.add(t.getItemTotal());
                if (!t.isCheck()) {
                    check = check.add(t.getItemTotal());
                }
            }
        }
        // Cost and gross totals use stored values for every row, the edited row included.
        BigDecimal costTotal=displayData.stream().map(T::getCostTotal).reduce(BigDecimal.ZERO,(x,y)->x.add(y));
        BigDecimal grossTotal=displayData.stream().map(T::getGrossTotal).reduce(BigDecimal.ZERO,(x,y)->x.add(y));
        BigDecimal uncheck=total.subtract(check);
        if (!ObjectUtil.isEmpty(onTotalChangeListener)) {
            onTotalChangeListener.onChange(total, check, uncheck,costTotal,grossTotal);
        }
    }

    /**
     * Stored values only; -1 matches no row.
     */
    private void calculateTotal() {
        calculateTotal(-1, null, false);
    }

    protected abstract VH getHolder(View view);

    protected abstract Map<String, Object> getItemParam(T data);

    /**
     * hasAll is true when the shown and original counts are equal.
     */
    public interface OnDataChangeListener {
        void onChange(boolean hasAll);
    }

    public interface OnTotalChangeListener {
        void onChange(BigDecimal total, BigDecimal check, BigDecimal uncheck,BigDecimal costTotal,BigDecimal grossTotal);
    }
}
