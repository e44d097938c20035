/*
 * Shows a list of metric rows, each with a title string resource, a text value and optional left
 * and right label resources. SellDataEntity carries one row. Its constructor fixes the title and
 * value, and the chained setLeftResId and setRightResId calls both store a label and switch on its
 * visibility. onBindViewHolder reads the entity at each position and shows or hides the side
 * labels to match those flags.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class SellDataAdapter extends RecyclerView.Adapter<SellDataAdapter.SellDataHolder> {

    private Context context;
    private List<SellDataEntity> list;

    public SellDataAdapter(Context context, List<SellDataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SellDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SellDataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SellDataHolder holder, int position) {
        SellDataEntity entity = list.get(position);
        // The title is an int string resource ID, so the resource overload of setText looks up the
        // string.
        holder.txtTitle.setText(entity.getTitleResId());
        holder.txtValue.setText(entity.getValue());

        // Both branches set visibility because holders are recycled, and a label left visible by
        // an earlier row would otherwise remain.
        if (entity.isShowLeft()) {
            holder.txtLeft.setText(entity.getLeftResId());
            holder.txtLeft.setVisibility(View.VISIBLE);
        } else {
            holder.txtLeft.setVisibility(View.GONE);
        }

        if (entity.isShowRight()) {
            holder.txtRight.setText(entity.getRightResId());
            holder.txtRight.setVisibility(View.VISIBLE);
        } else {
            holder.txtRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A list that ObjectUtil treats as empty, including a null list if it counts as empty,
        // yields zero rows instead of failing on size().
        return ObjectUtil.isEmpty(list) ? 0 : list.size();
    }

    class SellDataHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtLeft;
        TextView txtRight;
        TextView txtValue;

        public SellDataHolder(@NonNull View itemView) {
            super(itemView);
            txtValue = itemView.findViewById(R.id.txt_value);
            txtLeft = itemView.findViewById(R.id.txt_left);
            txtRight = itemView.findViewById(R.id.txt_right);
            txtTitle = itemView.findViewById(R.id.txt_title);
        }
    }

    /**
     * Holds one row's display data, with value already converted to a String at construction.
     */
    public static class SellDataEntity {
        private int titleResId;
        private int leftResId;
        private int rightResId;
        private String value;

        private boolean showLeft;
        private boolean showRight;

        /**
         * An empty value, as judged by ObjectUtil.isEmpty, is shown as "0". Anything else uses
         * String.valueOf, e.g. 12.5 becomes "12.5". Both side labels start hidden.
         */
        public SellDataEntity(int titleResId, Object value) {
            this.titleResId = titleResId;
            this.value = ObjectUtil.isEmpty(value) ? String.valueOf(0) : String.valueOf(value);

            this.showLeft = false;
            this.showRight = false;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public int getLeftResId() {
            return leftResId;
        }

        public int getRightResId() {
            return rightResId;
        }

        public String getValue() {
            return value;
        }

        public boolean isShowLeft() {
            return showLeft;
        }

        public boolean isShowRight() {
            return showRight;
        }

        /**
         * Returns this so calls chain, e.g. new SellDataEntity(title, 3).setLeftResId(left) yields
         * a row with a visible left label. The label's resource ID stays 0 until set.
         */
        public SellDataEntity setLeftResId(int leftResId) {
            this.leftResId = leftResId;
            this.showLeft = true;
            return this;
        }

        public SellDataEntity setRightResId(int rightResId) {
            this.rightResId = rightResId;
            this.showRight = true;
            return this;
        }
    }
}
