/*
 * Displays ranked SalesRankEntity rows, each of which can expand to show a two-column grid of
 * detail items drawn by a nested SalesRankDetailAdapter. The expanded state is stored on the
 * entity, not the holder, so it survives scrolling and holder reuse. Tapping a row's expand area
 * toggles that row, and expandAll sets every row to one state; both then redraw the whole list.
 * Rank markers use images for the first three positions and a one-based number after that.
 */
package com.dalnofen.vehiclesales.ui.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class SalesRankAdapter extends RecyclerView.Adapter<SalesRankAdapter.SalesRankHolder> {
    private Context context;
    /**
     * Kept as given. The expanded flags of these entities are changed in place.
     */
    private List<SalesRankEntity> list;

    public SalesRankAdapter(Context context, List<SalesRankEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SalesRankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_rank, parent, false);
        return new SalesRankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalesRankHolder holder, int position) {
        SalesRankEntity entity = list.get(position);
        // Both visibilities are reset on every bind because holders are reused. For example,
        // position 5 hides the image and shows "6".
        holder.imgRank.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        holder.txtRank.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            holder.imgRank.setImageResource(R.mipmap.background_rank_first);
        } else if (position == 1) {
            holder.imgRank.setImageResource(R.mipmap.background_rank_second);
        } else if (position == 2) {
            holder.imgRank.setImageResource(R.mipmap.background_rank_third);
        } else {
            holder.txtRank.setText(String.valueOf(position + 1));
        }
        holder.imgExpand.setImageResource(entity.isExpand() ? R.mipmap.ic_up : R.mipmap.ic_down);
        // Toggles the entity captured at this bind, then rebinds every row, which redraws the
        // arrow and shows or hides llData.
        holder.rlExpand.setOnClickListener(v -> {
            entity.setExpand(!entity.isExpand());
            notifyDataSetChanged();
        });
        holder.txtCount.setText(entity.getCount());
        holder.txtName.setText(entity.getName());
        holder.txtValue.setText(entity.getValue());
        holder.llData.setVisibility(entity.isExpand() ? View.VISIBLE : View.GONE);
        // A new grid manager and detail adapter are created on every bind, even for collapsed
        // rows, so the nested list always matches this entity. Scrolling is turned off in both
        // directions so the inner grid does not scroll on its own.
        holder.rvData.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rvData.setAdapter(new SalesRankDetailAdapter(entity.getRankData()));
    }

    @Override
    public int getItemCount() {
        return ObjectUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Does nothing on an empty list. Otherwise it gives every entity the same state and redraws
     * all rows, so expandAll(false) also collapses rows that were opened one at a time.
     */
    public void expandAll(boolean isExpand) {
        if (ObjectUtil.isEmpty(list)) return;
        list.stream().forEach(x -> x.setExpand(isExpand));
        notifyDataSetChanged();
    }

    class SalesRankHolder extends RecyclerView.ViewHolder {
        TextView txtRank;
        ImageView imgRank;
        RelativeLayout rlExpand;
        ImageView imgExpand;
        TextView txtCount;
        TextView txtName;
        TextView txtValue;
        LinearLayout llData;
        RecyclerView rvData;

        public SalesRankHolder(@NonNull View itemView) {
            super(itemView);
            txtRank = itemView.findViewById(R.id.txt_rank);
            imgRank = itemView.findViewById(R.id.img_rank);
            rlExpand = itemView.findViewById(R.id.rl_expand);
            imgExpand = itemView.findViewById(R.id.img_expand);
            txtCount = itemView.findViewById(R.id.txt_count);
            txtName = itemView.findViewById(R.id.txt_name);
            txtValue = itemView.findViewById(R.id.txt_value);
            llData = itemView.findViewById(R.id.ll_data);
            rvData = itemView.findViewById(R.id.rv_data);
        }
    }

    /**
     * Data for one row: count, name and value shown as given text, plus the detail items for the
     * expanded grid.
     */
    public static class SalesRankEntity {
        private String count;
        private String name;
        private String value;
        private List<SalesRankDetailAdapter.SalesRankDetailEntity> rankData;
        private boolean isExpand;

        public SalesRankEntity(String count, String name, String value, List<SalesRankDetailAdapter.SalesRankDetailEntity> rankData) {
            this.count = count;
            this.name = name;
            this.value = value;
            this.rankData = rankData;
            // New entities always start collapsed.
            isExpand = false;
        }

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public List<SalesRankDetailAdapter.SalesRankDetailEntity> getRankData() {
            return rankData;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }
    }
}
