package com.dalnofen.vehiclesales.ui.rank;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.GoRankingEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.rank.adapter.GoRankingAdapter;

import java.util.List;
import java.util.Map;

/**
 * GO+排行页面的父类：持有排行列表、日期区间与加载框，并负责查询排行数据
 * Subclasses create loading, dataList and adapter before the first query, and show the result in
 * showData.
 */
public abstract class AbstractGoRankingActivity extends BaseActivity {

    protected Dialog loading;
    /**
     * The adapter holds this list, so subclasses clear and refill it rather than replace it.
     */
    protected List<GoRankingEntity.OrderBean> dataList;
    protected GoRankingAdapter adapter;
    protected String startDate;
    protected String endDate;

    private MainLoader loader = new MainLoader();

    /**
     * 查询GO+排行
     * On failure the old rows stay on screen and a toast is shown.
     */
    protected void queryGoRanking(Map<String, Object> params) {
        // loading must exist before the first query. It is dismissed on both success and failure.
        loading.show();
        loader.queryGoRanking(params).subscribe(data -> {
            loading.dismiss();
            // showData runs only on success, and its data may be null.
            showData(data);
        }, throwable -> {
            loading.dismiss();
            Toast.makeText(this, R.string.go_ranking_error_message, Toast.LENGTH_SHORT).show();
            // String.valueOf turns a null message into the text "null" before it is logged.
            Log.e("异常信息", String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * 展示排行数据，data 可能为空
     */
    protected abstract void showData(GoRankingEntity data);

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
