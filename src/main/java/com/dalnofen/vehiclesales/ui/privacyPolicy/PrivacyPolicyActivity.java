/*
 * Shows a static privacy policy screen: it inflates a fixed layout, sets it as content before the
 * base activity's onCreate runs, then sets up the navigation bar with the page title.
 */
package com.dalnofen.vehiclesales.ui.privacyPolicy;

import android.os.Bundle;
import android.view.View;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;

/**
 * 隐私政策（静态页面，文字在 strings_screens1.xml）
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(this, R.layout.activity_privacy_policy, null);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("隐私政策", false));
    }
}
