/*
 * Shows a stock analysis: a header with in-library and on-way car counts above an expandable list
 * of content entries. init wires the adapter with this activity as its OnExpandListener and loads
 * the data once; the returned Disposable is kept and disposed in onDestroy. isExpand is flipped by
 * the header button, which pushes the new state to adapter.expandAll, and onAllExpand and
 * onAllReduce set the same flag and label directly when called through the listener.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.StockAnalysisContentEntity;
import com.dalnofen.vehiclesales.data.entity.StockAnalysisEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.report.adapter.StockAnalysisAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing the adapter's listener lets this screen keep its expand button in step with the
 * list.
 */
public class StockAnalysisActivity extends BaseActivity implements StockAnalysisAdapter.OnExpandListener {

    private static final String TAG = "StockAnalysisActivityTag";
    // -------------------- 控件 --------------------
    @BindView(R.id.txt_expand)
    TextView txtExpand;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.txt_car_count_info)
    TextView txtCarCountInfo;
    @BindView(R.id.lst_stock_analysis)
    RecyclerView lstStockAnalysis;
    // -------------------- 变量 --------------------
    private Dialog loading;
    private MainLoader loader;
    private List<StockAnalysisContentEntity> stockAnalysisContentData;
    private StockAnalysisAdapter adapter;
    /**
     * Kept so onDestroy can dispose the one request this screen makes.
     */
    private Disposable disposable;
    /**
     * True exactly when the button reads all_reduce; the next click collapses the list.
     */
    private boolean isExpand = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_stock_analysis, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init(getString(R.string.stock_analysis_title), false));
        init();
    }

    @Override
    protected void onDestroy() {
        // Null only if the request was never subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.txt_expand)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_expand:
                expandAll();
                break;
        }
    }

    /**
     * 回调接口实现，用于表示全部展开
     */
    @Override
    public void onAllExpand() {
        // Setting the flag here makes the next header click collapse rather than expand again.
        isExpand = true;
        txtExpand.setText(R.string.all_reduce);
    }

    /**
     * 回调接口实现，用于表示全部收起
     */
    @Override
    public void onAllReduce() {
        isExpand = false;
        txtExpand.setText(R.string.all_expand);
    }

    /**
     * 页面初始化
     */
    private void init() {
        loading = CustomDialogUtil.createLoading(this);
        loader = new MainLoader();
        stockAnalysisContentData = new ArrayList<>();
        // The third argument registers this activity as the expand listener.
        adapter = new StockAnalysisAdapter(this, stockAnalysisContentData, this);
        lstStockAnalysis.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstStockAnalysis.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_view_divider));
        lstStockAnalysis.addItemDecoration(dividerItemDecoration);
        getStockAnalysisData();
    }

    /**
     * 获取当前机构的库存分析信息
     */
    private void getStockAnalysisData() {
        loading.show();
        Map<String, Object> params = new HashMap<>();
        List<String> shopCodeList = new ArrayList<>();
        if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
            shopCodeList.add(BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        }
        else {
            shopCodeList.add(BaseApplication.manageShopCode);
        }
        params.put("shopCode", shopCodeList);
        // Only this request's Disposable is kept; one load per screen means there is never an
        // older one to dispose.
        disposable = loader.getStockAnalysisList(params)
                .subscribe(new Consumer<StockAnalysisEntity>() {
                    @Override
                    public void accept(StockAnalysisEntity data) throws Throwable {
                        loading.dismiss();
                        // The total row is made visible only on success, so on error it keeps its
                        // visibility from the layout.
                        rlTotal.setVisibility(View.VISIBLE);
                        // The two counts fill the stock_analysis_car_count format string in order:
                        // in-library first, then on-way.
                        txtCarCountInfo.setText(getString(R.string.stock_analysis_car_count, data.getInLibraryCount(), data.getOnWayCount()));
                        // Entries are appended without clearing, which is correct only because
                        // this request runs once.
                        stockAnalysisContentData.addAll(data.getStockAnalyzeResList());
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loading.dismiss();
                        Log.e("message", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * 收起/展开所有列表
     */
    private void expandAll() {
        // Toggling from false sets the label to all_reduce and calls adapter.expandAll(true); the
        // next click reverses both.
        isExpand = !isExpand;
        txtExpand.setText(isExpand ? R.string.all_reduce : R.string.all_expand);
        adapter.expandAll(isExpand);
    }
}
