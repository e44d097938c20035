/*
 * Shows a landing screen with two entries: one opens MeanValueActivity and the other opens
 * ImposeWarnActivity, both through a single click handler.
 */
package com.dalnofen.vehiclesales.ui.SalesAnalysis;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;

public class ReportGuidActivity extends BaseActivity {
    private static final String TAG = "ReportGuidActivityTag";
    private MainLoader loader = new MainLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates the layout itself and binds to that root, so the annotated click targets are
        // found before the view becomes the content.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_report_guid, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("价格趋势", false));
        Log.d(TAG, "onCreate: 报表引导页");
    }

    /**
     * Both ids route here. Any other id falls through the switch and does nothing, and each branch
     * starts a new activity without finishing this one.
     */
    @OnClick({R.id.sell_analysis, R.id.approve_warn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sell_analysis: {
                startActivity(new Intent(ReportGuidActivity.this, MeanValueActivity.class));
                break;
            }
            case R.id.approve_warn: {
                startActivity(new Intent(ReportGuidActivity.this, ImposeWarnActivity.class));
                break;
            }
        }
    }
}
