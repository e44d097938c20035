/*
 * Menu screen that opens one of three report screens. After binding, it hides the stock analysis
 * and order remain entries when CommonUtil.isOperator() is true; the long stock warn entry is
 * never hidden. A click maps the view id to an activity class and starts it.
 */
package com.dalnofen.vehiclesales.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportAnalysisActivity extends BaseActivity {

    private static final String TAG = "ReportAnalysisActivityTag";
    // -------------------- 控件 --------------------
    @BindView(R.id.stock_analysis)
    RelativeLayout rlStockAnalysis;
    @BindView(R.id.order_remain)
    RelativeLayout rlOrderRemain;
    // -------------------- 变量 --------------------
    private boolean isOperator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_report_analysis, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        isOperator = CommonUtil.isOperator();
        initBar(new NavigationBarModel().init(getString(R.string.report_analysis_title), false));
        // Role codes are collected only to be logged below.
        List<RoleEntity> roleData = BaseApplication.userInfo.getData().getRoleList();
        List<String> role = new ArrayList<>();
        for (RoleEntity data : roleData) {
            role.add(data.getRoleCode());
        }
        //初始化角色权限
        for (String rolename : role) {
            Log.d(TAG, "initPageData: 当前角色为" + rolename + "角色数量为" + role.size());
            if (isOperator) {
                rlStockAnalysis.setVisibility(View.GONE);
                rlOrderRemain.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.stock_analysis, R.id.order_remain, R.id.long_stock_warn})
    public void onViewClicked(View view) {
        // Stays null for an id not listed in the switch, and the null check skips starting
        // anything.
        Class nextClass = null;
        switch (view.getId()) {
            case R.id.stock_analysis:
                nextClass = StockAnalysisActivity.class;
                break;
            case R.id.order_remain:
                nextClass = OrderRemainActivity.class;
                break;
            case R.id.long_stock_warn:
                nextClass = LongStockWarnActivity.class;
                break;
        }
        if (null != nextClass) {
            startActivity(new Intent(this, nextClass));
        }
    }
}
