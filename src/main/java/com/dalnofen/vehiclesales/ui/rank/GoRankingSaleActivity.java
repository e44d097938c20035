/*
 * Shows one ranking list for a date range and a shop code taken from the launching intent.
 * onCreate inflates the shared sub-ranking layout and binds its views. init then creates the
 * loading dialog, an empty list shared with the adapter, and a vertical RecyclerView. Next,
 * queryData builds the request map and passes it to the inherited queryGoRanking. showData changes
 * that same list in place and rewrites the three summary totals, so the adapter only needs
 * notifyDataSetChanged to redraw.
 */
package com.dalnofen.vehiclesales.ui.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.GoRankingItemShow;
import com.dalnofen.vehiclesales.data.entity.GoRankingEntity;
import com.dalnofen.vehiclesales.ui.rank.adapter.GoRankingAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoRankingSaleActivity extends AbstractGoRankingActivity {

    @BindView(R.id.txt_small_sum)
    TextView txtSmallSum;
    @BindView(R.id.txt_big_sum)
    TextView txtBigSum;
    @BindView(R.id.txt_cancel_sum)
    TextView txtCancelSum;
    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding runs on the inflated root before init, which uses rvRanking; without this step
        // rvRanking would still be null when its layout manager is set.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_go_ranking_sub, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setStatusBarColor(getColor(R.color.color_go_ranking_status_bar));

        init();
    }

    private void init() {
        loading = CustomDialogUtil.createLoading(this);

        // The adapter receives this exact list instance, and showData mutates it in place;
        // assigning a new list to dataList later would leave the adapter showing the old one.
        dataList = new ArrayList<>();
        adapter = new GoRankingAdapter(this, dataList);

        rvRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRanking.setAdapter(adapter);

        queryData();
    }

    private void queryData() {
        // A missing extra comes back as null, and the HashMap then simply carries null values for
        // those keys.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        String shopCode = getIntent().getStringExtra("shopCode");
        Map<String, Object> params = new HashMap<>();
        params.put("queryStartDate", startDate);
        params.put("queryEndDate", endDate);
        // This screen always sends level "04" together with a shop code; the shop screen sends
        // "02" with a brand code instead.
        params.put("queryLevel", "04");
        params.put("shopCode", shopCode);

        // The type is set before the query so that rows added by a later showData call are shown
        // in the SALE form.
        adapter.setType(GoRankingItemShow.SALE);
        queryGoRanking(params);
    }


    @Override
    protected void showData(GoRankingEntity data) {
        // Clearing first means an empty or missing response leaves an empty list rather than stale
        // rows from an earlier result.
        dataList.clear();
        if (!ObjectUtil.isEmpty(data)) {
            if (!ObjectUtil.isEmpty(data.getSmallSum())) {
                // toPlainString avoids exponent notation: a value held as 1E+3 is shown as "1000",
                // not "1E+3".
                txtSmallSum.setText(data.getSmallSum().toPlainString());
            } else {
                txtSmallSum.setText("0");
            }
            if (!ObjectUtil.isEmpty(data.getBigSum())) {
                txtBigSum.setText(data.getBigSum().toPlainString());
            } else {
                txtBigSum.setText("0");
            }
            if (!ObjectUtil.isEmpty(data.getCancelSum())) {
                txtCancelSum.setText(data.getCancelSum().toPlainString());
            } else {
                txtCancelSum.setText("0");
            }
            if (!ObjectUtil.isEmpty(data.getOrderList())) {
                dataList.addAll(data.getOrderList());
            }
        } else {
            txtSmallSum.setText("0");
            txtBigSum.setText("0");
            txtCancelSum.setText("0");
        }
        // One notify covers both the clear and any rows added above.
        adapter.notifyDataSetChanged();
    }
}
