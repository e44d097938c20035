/*
 * Inflates the price-trend layout, binds it with ButterKnife and sets the navigation bar title,
 * with no further behaviour.
 */
package com.dalnofen.vehiclesales.ui.price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;

public class PriceTrendActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_price_trend, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // super.onCreate runs after setContentView here, and initBar runs only after it.
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("价格趋势", false));
    }

}
