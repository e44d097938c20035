/*
 * Shows the shop-level ranking for a date range and a brand code taken from the launching intent,
 * following the same flow as the sale ranking screen. onCreate binds the shared sub layout, and
 * init prepares the loading dialog, the list shared with the adapter, and the RecyclerView.
 * queryData then hands a request map to the inherited queryGoRanking. Each showData call rewrites
 * the list and the three totals, and a back button is handled through onViewClicked.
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
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.GoRankingItemShow;
import com.dalnofen.vehiclesales.data.entity.GoRankingEntity;
import com.dalnofen.vehiclesales.ui.rank.adapter.GoRankingAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoRankingShopActivity extends AbstractGoRankingActivity{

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

        // Views are bound on the inflated root before init runs, because init needs rvRanking to
        // exist.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_go_ranking_sub, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setStatusBarColor(getColor(R.color.color_go_ranking_status_bar));

        init();
    }

    private void init() {
        loading = CustomDialogUtil.createLoading(this);

        // The adapter keeps this same list instance, so showData must clear and fill it rather
        // than replace it.
        dataList = new ArrayList<>();
        adapter = new GoRankingAdapter(this, dataList);

        rvRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRanking.setAdapter(adapter);

        queryData();
    }

    private void queryData() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // Unlike the sale screen, this screen filters by brand code rather than shop code; a
        // missing extra puts null into the map.
        String brandCode = getIntent().getStringExtra("brandCode");
        Map<String, Object> params = new HashMap<>();
        params.put("queryStartDate", startDate);
        params.put("queryEndDate", endDate);
        // Level "02" is fixed for this screen, as opposed to "04" on the sale screen.
        params.put("queryLevel", "02");
        params.put("brandCode", brandCode);

        // The SHOP type is set before querying so that the rows that arrive are shown in shop
        // form.
        adapter.setType(GoRankingItemShow.SHOP);
        queryGoRanking(params);
    }

    /**
     * Only btn_back is wired to this method; any other view reaching it falls to the default
     * branch and is ignored.
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                exit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void showData(GoRankingEntity data) {
        // Cleared up front so a result with no order list leaves no rows from the previous query.
        dataList.clear();
        if (!ObjectUtil.isEmpty(data)) {
            if (!ObjectUtil.isEmpty(data.getSmallSum())) {
                // toPlainString keeps plain digits, so a value held as 2.5E+2 shows as "250".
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
            // Rows are appended only when the order list is non-empty; otherwise the cleared list
            // stays empty while the totals still update.
            if (!ObjectUtil.isEmpty(data.getOrderList())) {
                dataList.addAll(data.getOrderList());
            }
        } else {
            txtSmallSum.setText("0");
            txtBigSum.setText("0");
            txtCancelSum.setText("0");
        }
        // A single full refresh covers both the clear and the append.
        adapter.notifyDataSetChanged();
    }
}
