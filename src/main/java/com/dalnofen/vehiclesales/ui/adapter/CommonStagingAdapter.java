/*
 * Shows icon-and-label tiles described by CommonStagingEntity items, each carrying its own
 * optional click listener. onCreateViewHolder inflates item_common_staging, onBindViewHolder sets
 * the drawable and string resources and wires or clears the click, and getItemCount returns 0 for
 * an empty list.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class CommonStagingAdapter extends RecyclerView.Adapter<CommonStagingAdapter.CommonStagingHolder> {

    private Context context;
    private List<CommonStagingEntity> list;

    public CommonStagingAdapter(Context context, List<CommonStagingEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * One tile: an index for ordering, drawable and string resource ids, and an optional listener.
     */
    public static class CommonStagingEntity implements Comparable<CommonStagingEntity> {
        private int index;
        private int iconResId;
        private int textResId;
        private OnItemClickListener listener;

        public CommonStagingEntity (int index, int iconResId, int textResId, OnItemClickListener listener) {
            this.index = index;
            this.iconResId = iconResId;
            this.textResId = textResId;
            this.listener = listener;
        }

        public int getIndex() {
            return index;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getTextResId() {
            return textResId;
        }

        public OnItemClickListener getListener() {
            return listener;
        }

        /**
         * Orders by ascending index through subtraction: index 2 against 5 gives -3, so 2 sorts
         * first.
         */
        @Override
        public int compareTo(CommonStagingEntity o) {
            return this.index - o.getIndex();
        }
    }

    class CommonStagingHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView imgCommonStaging;
        TextView txtCommonStaging;

        public CommonStagingHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imgCommonStaging = (ImageView) itemView.findViewById(R.id.img_common_staging);
            txtCommonStaging = (TextView) itemView.findViewById(R.id.txt_common_staging);
        }
    }

    @Override
    public CommonStagingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_staging, parent, false);
        return new CommonStagingHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonStagingHolder holder, final int position) {
        // position is captured at bind time, so the listener receives the position the item had
        // when bound.
        final CommonStagingEntity entity = list.get(position);
        holder.imgCommonStaging.setImageResource(entity.getIconResId());
        holder.txtCommonStaging.setText(entity.getTextResId());
        // Clearing the listener when absent stops a recycled holder from firing the previous
        // item's click.
        if (!ObjectUtil.isEmpty(entity.getListener())) {
            holder.itemView.setOnClickListener(v -> entity.getListener().onItemClick(position));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ObjectUtil.isEmpty reports the list empty, without calling size on it.
        return ObjectUtil.isEmpty(list) ? 0 : list.size();
    }
    
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
