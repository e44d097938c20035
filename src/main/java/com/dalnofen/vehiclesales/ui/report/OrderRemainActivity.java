/*
 * Shows remaining-order entries with a total count, sorted by a column and a direction that the
 * user picks from two dialogs. The sort codes start as ORDER_DATE and DESC, and each dialog pick
 * stores a new code and reloads. getOrderRemnantList first writes the current choices into the two
 * header labels, then sends shop code, orderColumn and orderFunc, and on success replaces the list
 * contents and updates the total. The dialogs are built in onCreate before init, so they exist
 * before either sort row can be clicked.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dalnofen.vehiclesales.constance.RankOrder;
import com.dalnofen.vehiclesales.constance.RankWay;
import com.dalnofen.vehiclesales.data.entity.OrderRemainEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.report.adapter.OrderRemainAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRemainActivity extends BaseActivity {

    // -------------------- 控件 --------------------
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.txt_rank_order)
    TextView txtRankOrder;
    @BindView(R.id.txt_rank_way)
    TextView txtRankWay;
    @BindView(R.id.lst_order_remain)
    RecyclerView lstOrderRemain;
    // -------------------- 变量 --------------------
    private Dialog loading;
    private MainLoader loader;
    private List<OrderRemainEntity> orderRemainData;
    private OrderRemainAdapter adapter;
    /**
     * Single-choice dialogs whose click callbacks change the sort state and trigger a reload.
     */
    private IsLoanDialog rankOrderDialog, rankWayDialog;
    /**
     * Codes, not display names, are held here; names are derived only for the labels.
     */
    private String rankOrderCode = RankOrder.ORDER_DATE.getCode();
    private String rankWayCode = RankWay.DESC.getCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_order_remain, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init(getString(R.string.order_remain_title), false));
        // 初始化排序方式对话框
        rankOrderDialog = new IsLoanDialog(this, RankOrder.getAllName(), (parent, position) -> {
            rankOrderDialog.dismiss();
            // parent holds the display names from RankOrder.getAllName(), so the clicked name is
            // mapped back to its code before it is stored.
            rankOrderCode = RankOrder.getCodeByName(parent.get(position));
            getOrderRemnantList();
        }, getString(R.string.order_remain_rank_order_title));
        // 初始化排序顺序对话框
        rankWayDialog = new IsLoanDialog(this, RankWay.getAllName(), (parent, position) -> {
            rankWayDialog.dismiss();
            // Same name-to-code round trip as the column dialog, using RankWay.
            rankWayCode = RankWay.getCodeByName(parent.get(position));
            getOrderRemnantList();
        }, getString(R.string.order_remain_rank_way_title));
        init();
    }

    /**
     * 页面初始化
     */
    private void init() {
        loading = CustomDialogUtil.createLoading(this);
        loader = new MainLoader();
        orderRemainData = new ArrayList<>();
        adapter = new OrderRemainAdapter(this, orderRemainData);
        lstOrderRemain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstOrderRemain.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_view_divider));
        lstOrderRemain.addItemDecoration(dividerItemDecoration);
        // The total reads 0 until the first successful response.
        txtTotal.setText(getString(R.string.total, 0));
        getOrderRemnantList();
    }

    /**
     * 按条件获取当前机构下的订单剩余信息
     */
    private void getOrderRemnantList() {
        // Labels update before the request, so they show the new choice even if the request fails.
        txtRankOrder.setText(RankOrder.getNameByCode(rankOrderCode));
        txtRankWay.setText(RankWay.getNameByCode(rankWayCode));
        loading.show();
        Map<String, Object> params = new HashMap<>();
        List<String> shopCodeList = new ArrayList<>();
        if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
            // Without a managed shop code, the first own organization is used; an empty
            // organization list throws here.
            shopCodeList.add(BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        }
        else {
            shopCodeList.add(BaseApplication.manageShopCode);
        }
        params.put("shopCode", shopCodeList);
        // Every request carries both sort codes, including the defaults on first load.
        params.put("orderColumn", rankOrderCode);
        params.put("orderFunc", rankWayCode);
        loader.getOrderRemnantList(params)
                .subscribe(new Consumer<List<OrderRemainEntity>>() {
                    @Override
                    public void accept(List<OrderRemainEntity> data) throws Throwable {
                        loading.dismiss();
                        // Clearing first makes each reload a replacement: with 5 rows shown and 3
                        // returned, the list shows 3 rows and the total becomes 3.
                        orderRemainData.clear();
                        orderRemainData.addAll(data);
                        adapter.notifyDataSetChanged();
                        // The total is the number of returned rows, not a server-side count.
                        txtTotal.setText(getString(R.string.total, orderRemainData.size()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loading.dismiss();
                        Log.e("message", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    @OnClick({R.id.ll_rank_order, R.id.ll_rank_way})
    public void onViewClicked(View view) {
        // Only the two sort rows are wired to this method, so the switch has no default.
        switch (view.getId()) {
            case R.id.ll_rank_order:
                rankOrderDialog.show();
                break;
            case R.id.ll_rank_way:
                rankWayDialog.show();
                break;
        }
    }
}
