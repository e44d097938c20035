/*
 * Displays ranked OrderBean rows. The top three rows show medal images, later rows show a number,
 * and each row has three count columns and a name chosen by the current GoRankingItemShow type.
 * Tapping a brand row starts GoRankingShopActivity and tapping a shop row starts
 * GoRankingSaleActivity, each passing the row's code and the activity's current start and end
 * dates. Taps on rows of any other type do nothing. Call setType before rows are bound, because
 * with no type the names stay blank and taps are ignored.
 */
package com.dalnofen.vehiclesales.ui.rank.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.GoRankingItemShow;
import com.dalnofen.vehiclesales.data.entity.GoRankingEntity;
import com.dalnofen.vehiclesales.ui.rank.AbstractGoRankingActivity;
import com.dalnofen.vehiclesales.ui.rank.GoRankingSaleActivity;
import com.dalnofen.vehiclesales.ui.rank.GoRankingShopActivity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.List;

public class GoRankingAdapter extends RecyclerView.Adapter<GoRankingAdapter.GoRankingHolder> {
    /**
     * Provides the date range when a row is tapped and is used to start the next screen.
     */
    private AbstractGoRankingActivity activity;
    private List<GoRankingEntity.OrderBean> list;
    /**
     * Null until setType is called. It decides which name field is shown and where a tap leads.
     */
    private GoRankingItemShow type;

    public GoRankingAdapter(AbstractGoRankingActivity activity, List<GoRankingEntity.OrderBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public GoRankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_go_ranking_new, parent, false);
        return new GoRankingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoRankingHolder holder, int position) {
        GoRankingEntity.OrderBean data = list.get(position);

        // Positions 0 to 2 show only the image and position 3 onward only the text. Both
        // visibilities are set on every bind because holders are reused across positions.
        holder.imgRank.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        holder.txtRank.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            holder.imgRank.setImageResource(R.mipmap.background_rank_first);
        } else if (position == 1) {
            holder.imgRank.setImageResource(R.mipmap.background_rank_second);
        } else if (position == 2) {
            holder.imgRank.setImageResource(R.mipmap.background_rank_third);
        } else {
            // The displayed rank is one-based, so position 3 shows "4".
            holder.txtRank.setText(String.valueOf(position + 1));
        }
        // A count that ObjectUtil.isEmpty reports empty is shown as "0". toPlainString avoids
        // exponent notation, so a value of 1E+2 prints as "100".
        BigDecimal smallCount = ObjectUtil.isEmpty(data.getSmallCount()) ? BigDecimal.ZERO : data.getSmallCount();
        BigDecimal bigCount = ObjectUtil.isEmpty(data.getBigCount()) ? BigDecimal.ZERO : data.getBigCount();
        BigDecimal cancelCount = ObjectUtil.isEmpty(data.getCancelCount()) ? BigDecimal.ZERO : data.getCancelCount();
        holder.txtSmallCount.setText(smallCount.toPlainString());
        holder.txtBigCount.setText(bigCount.toPlainString());
        holder.txtCancelCount.setText(cancelCount.toPlainString());
        // Stays blank when type is unset or is any other value.
        String name = "";
        if (type == GoRankingItemShow.BRAND) {
            name = data.getBrandName();
        } else if (type == GoRankingItemShow.SHOP) {
            name = data.getShopName();
        } else if (type == GoRankingItemShow.SALE) {
            name = data.getSaleName();
        }
        holder.txtName.setText(name);

        // The lambda reads type at tap time, not at bind time. It does capture data from this
        // bind.
        holder.llContent.setOnClickListener(v -> {
            // Brand rows open the shop ranking, passing the brand code and the current date range
            // along; shop rows open the shop's consultants.
            if (type == GoRankingItemShow.BRAND) {
                Intent intent = new Intent(activity, GoRankingShopActivity.class);
                intent.putExtra("brandCode", data.getBrandCode());
                // The dates are read from the activity when the row is tapped, so they reflect the
                // range chosen at that moment.
                intent.putExtra("startDate", activity.getStartDate());
                intent.putExtra("endDate", activity.getEndDate());
                activity.startActivity(intent);
            } else if (type == GoRankingItemShow.SHOP) {
                // A shop row opens that shop's consultants (queryLevel 04) for the same dates.
                Intent intent = new Intent(activity, GoRankingSaleActivity.class);
                intent.putExtra("shopCode", data.getShopCode());
                intent.putExtra("startDate", activity.getStartDate());
                intent.putExtra("endDate", activity.getEndDate());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Shows zero rows whenever ObjectUtil.isEmpty reports the list empty, so onBindViewHolder
        // is never asked for a row.
        return ObjectUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Does not refresh anything. Names on rows that are already bound change only after they are
     * rebound.
     */
    public void setType(GoRankingItemShow type) {
        this.type = type;
    }

    /**
     * Finds each row's views once, when the row layout is inflated, rather than on every bind.
     */
    class GoRankingHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        TextView txtRank;
        ImageView imgRank;
        TextView txtName;
        TextView txtSmallCount;
        TextView txtBigCount;
        TextView txtCancelCount;

        public GoRankingHolder(@NonNull View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            txtRank = itemView.findViewById(R.id.txt_rank);
            imgRank = itemView.findViewById(R.id.img_rank);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSmallCount = itemView.findViewById(R.id.txt_small_count);
            txtBigCount = itemView.findViewById(R.id.txt_big_count);
            txtCancelCount = itemView.findViewById(R.id.txt_cancel_count);
        }
    }
}
