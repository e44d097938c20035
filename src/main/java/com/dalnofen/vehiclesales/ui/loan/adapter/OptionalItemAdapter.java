/*
 * Shows bank optional items as rows of a title and an editable amount, and reports the sum of all
 * amounts to a listener. On bind, an item with no value takes its default money, and the field
 * shows the stored value. When the field loses focus, its text is written back into the entity.
 * Every write goes through setValue, which re-sums all items as BigDecimal and sends the total as
 * a string, so the listener can fire during binding as well as after edits.
 */
package com.dalnofen.vehiclesales.ui.loan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.BankOptionalItemEntity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.List;

public class OptionalItemAdapter extends RecyclerView.Adapter<OptionalItemAdapter.OptionalItemHolder> {
    /**
     * Entities are edited in place, so the caller's list holds the new values.
     */
    private List<BankOptionalItemEntity> list;
    private OnCalculateListener onCalculateListener;

    public OptionalItemAdapter(List<BankOptionalItemEntity> optionalItems, OnCalculateListener onCalculateListener) {
        this.list = optionalItems;
        this.onCalculateListener = onCalculateListener;
    }

    @Override
    public OptionalItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OptionalItemHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_optional_items, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(OptionalItemHolder holder, int position) {
        BankOptionalItemEntity optionalItem = list.get(position);
        holder.txtTitle.setText(optionalItem.getOptionalItemName());
        // A default money value fills the stored value only while the item has none, and the edit
        // text always shows the item's stored value.
        if (ObjectUtil.isEmpty(optionalItem.getOptionalItemValue())
                && !ObjectUtil.isEmpty(optionalItem.getDefaultMoney())) {
            setValue(optionalItem, optionalItem.getDefaultMoney());
        }
        holder.edtContent.setText(optionalItem.getOptionalItemValue());
        // Holders are reused, so each bind replaces the listener and the new lambda writes to the
        // item at this position. Text is saved only when the field loses focus, not on each
        // keystroke.
        holder.edtContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                setValue(optionalItem, holder.edtContent.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that ObjectUtil reports empty, including null, gives zero rows, so binding never
        // indexes into it.
        return ObjectUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Empty values count as zero and the rest are parsed by new BigDecimal, which throws
     * NumberFormatException on text it can't parse. For example, values "100", empty and "20.5"
     * give "120.5".
     */
    private String calculate() {
        return list.stream()
                .map(optionalItem -> ObjectUtil.isEmpty(optionalItem.getOptionalItemValue()) ? BigDecimal.ZERO
                        : new BigDecimal(optionalItem.getOptionalItemValue()))
                .reduce(BigDecimal.ZERO, BigDecimal::add)
                .toString();
    }

    private void setValue(BankOptionalItemEntity optionalItem, String value) {
        optionalItem.setOptionalItemValue(value);
        // With no listener the value is still stored, but no total is sent.
        if(onCalculateListener != null){
            onCalculateListener.onCalculate(calculate());
        }
    }

    public class OptionalItemHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        EditText edtContent;

        public OptionalItemHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            edtContent = itemView.findViewById(R.id.edt_content);
        }

        public EditText getEdtContent() {
            return edtContent;
        }
    }

    public interface OnCalculateListener {
        void onCalculate(String totalPrice);
    }
}
