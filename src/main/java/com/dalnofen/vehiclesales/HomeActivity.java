/*
 * Shows a home screen of menu tiles and opens another screen for two of them. onCreate inflates
 * the layout, binds fields and click handlers through the generated HomeActivity_ViewBinding,
 * installs the view and then sets up the title bar. Later, every bound tile click reaches
 * onViewClicked, which picks the target screen by view id.
 */
package com.dalnofen.vehiclesales;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.ui.SystemInfo.SystemInfoActivity;
import com.dalnofen.vehiclesales.ui.queryStock.QueryStokeActivity;

@Deprecated
public class HomeActivity extends BaseActivity {

    @BindView(R.id.query_stock)
    LinearLayout queryStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Binding against this inflated view, not the window, lets the fields and listeners be set
        // before setContentView runs.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home, null);
        ButterKnife.bind(this,view);
        setContentView(view);
        super.onCreate(savedInstanceState);

        NavigationBarModel navigation = new NavigationBarModel();
        NavigationBarModel model = navigation.init(getResources().getString(R.string.system_name), true);
        initBar(model);
    }


    @OnClick({R.id.query_stock, R.id.sell_order, R.id.order_check, R.id.sys_info,
            R.id.login_out})
    public void onViewClicked(View view) {
        // One Intent serves whichever case matches. Ids with no case, such as sell_order or
        // login_out, leave it unused and start nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.query_stock:
                intent.setClass(this, QueryStokeActivity.class);
                startActivity(intent);
                break;

            case R.id.sys_info:
                intent.setClass(this, SystemInfoActivity.class);
                startActivity(intent);
                break;
        }
    }
}
