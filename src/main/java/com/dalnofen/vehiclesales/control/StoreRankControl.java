/*
 * Shows one line of a store sales ranking: its place number, name and formatted sales amount,
 * taken from the SalesVolume and the zero-based rank given at construction.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.SalesVolume;

import java.text.DecimalFormat;

public class StoreRankControl extends RelativeLayout {
    private TextView topOneNum;
    private TextView num;
    private TextView comName;
    private TextView money;
    private int rank;

    private SalesVolume salesVolume;

    public StoreRankControl(Context context, SalesVolume salesVolume, int rank) {
        super(context);
        View.inflate(context, R.layout.item_store_sell_rank, this);
        topOneNum = findViewById(R.id.top_one_num);
        num = findViewById(R.id.num);
        comName = findViewById(R.id.com_name);
        money = findViewById(R.id.money);
        this.salesVolume = salesVolume;
        this.rank = rank;
        initControl();
    }

    private void initControl() {
        // rank is zero-based, so it is shown plus one, and the first entry uses the separate
        // topOneNum view. For example, rank 0 shows 1 in topOneNum and rank 4 shows 5 in num.
        if (rank == 0) {
            topOneNum.setVisibility(VISIBLE);
            num.setVisibility(GONE);

            topOneNum.setText((rank + 1) + "");
        } else {
            topOneNum.setVisibility(GONE);
            num.setVisibility(VISIBLE);
            num.setText((rank + 1) + "");
        }


        // Groups thousands and shows no decimals, so 1234567 appears as 1,234,567 after the fixed
        // prefix character.
        DecimalFormat decimalFormat = new DecimalFormat(",##0");
        comName.setText(salesVolume.getSalesRanking());
        money.setText("\uffe5" + decimalFormat.format(salesVolume.getSalesAmount()));
    }
}
