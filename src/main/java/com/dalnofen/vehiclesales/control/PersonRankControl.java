/*
 * One row of a sales ranking, built from a SalesVolume and its zero-based list position. The
 * constructor inflates the row and stores both values. init then picks the rank badge or the plain
 * number and fills in the name and amount.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.SalesVolume;

import java.text.DecimalFormat;

/**
 * 销售排名项，前三名显示排名标识，其余显示普通序号
 *
 */
public class PersonRankControl extends RelativeLayout{
    /*排名*/
    private int rank;
    /*排名标识前三名*/
    private TextView topThreeNum;
    /*非前三名时，显示排名*/
    private TextView num;
    /*人名*/
    private TextView personName;
    /*销售额*/
    private TextView money;
    /*销售数据*/
    private SalesVolume salesVolume;

    public PersonRankControl(Context context, SalesVolume sale, int position){
        super(context);
        inflate(context, R.layout.item_sell_money_rank, this);
        topThreeNum = (TextView)findViewById(R.id.top_three_num);
        num = (TextView) findViewById(R.id.num);
        personName = (TextView) findViewById(R.id.person_name);
        money = (TextView) findViewById(R.id.money);

        salesVolume = sale;
        rank = position;

        init();
    }
    private void init(){
        // Positions 0 to 2 get the top-three badge. The shown number is position plus one, so
        // position 4 reads "5".
        if(rank < 3){
            topThreeNum.setVisibility(View.VISIBLE);
            num.setVisibility(View.GONE);
            topThreeNum.setText(String.valueOf(rank+1));
        }else{
            topThreeNum.setVisibility(View.GONE);
            num.setVisibility(View.VISIBLE);
            num.setText(String.valueOf(rank+1));
        }
        // Groups thousands and shows no decimals, so an amount of 1234567.8 appears as
        // "￥1,234,568".
        DecimalFormat format = new DecimalFormat(",##0");
        personName.setText(salesVolume.getSalesRanking());
        String salesMoney = format.format(salesVolume.getSalesAmount());
        money.setText("￥" + salesMoney);
    }
}
