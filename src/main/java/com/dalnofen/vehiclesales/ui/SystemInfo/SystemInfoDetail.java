/*
 * Detail screen for a system notice. It inflates and binds its layout and sets it as content
 * before calling BaseActivity.onCreate. It then shows the system-info title with the bar's flag
 * set to false, and reads nothing else.
 */
package com.dalnofen.vehiclesales.ui.SystemInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;

public class SystemInfoDetail extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_system_info_detail, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init(getResources().getString(R.string.sys_info), false));
    }
}
