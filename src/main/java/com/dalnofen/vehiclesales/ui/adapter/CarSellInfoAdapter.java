/*
 * Lists brand sales rows. Each logo arrives as Base64 text, is decoded to bytes and loaded by
 * Glide. This month's and last month's volumes are shown as given. Each amount is parsed as a
 * double, divided by 10000, rounded to two decimals by formatDouble1, and shown between "￥" and
 * "万".
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.SaleDataEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 品牌销量及销售额列表
 */
public class CarSellInfoAdapter extends BaseQuickAdapter<SaleDataEntity, BaseViewHolder> {
    private static final String TAG="CarSellInfoAdapterTag";

    public CarSellInfoAdapter(List<SaleDataEntity> data)  {
        super(R.layout.item_brand_sell_info,data);
    }

    public CarSellInfoAdapter()  {
        super(R.layout.item_brand_sell_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDataEntity item) {
        Log.d(TAG, "convert:品牌图标url "+item.getLogoUrl());
        ImageView iconIv=(helper.getView(R.id.car_icon));
        // 品牌图标为Base64编码的图片数据
        String iconString=item.getLogoUrl();
        // Glide loads the decoded byte array directly into the icon view.
        byte[] decodedString = Base64.decode(iconString, Base64.DEFAULT);
        Glide.with(BaseApplication.getContext()).load(decodedString).into(iconIv);

        DecimalFormat df = new DecimalFormat(",##0");
        helper.setText(R.id.sell_num_last,item.getSalesVolumeOfLastMonth());
        // For example, an amount of "1234567" becomes 123.4567, which rounds to 123.46 and is
        // shown as ￥123.46万. Text that is not a number makes parseDouble throw
        // NumberFormatException.
        helper.setText(R.id.sell_amount_last,"￥"+formatDouble1( Double.parseDouble(item.getSalesAmountOfLastMonth())/10000 )+"万");
        helper.setText(R.id.sell_amount,"￥"+formatDouble1( Double.parseDouble(item.getSalesAmountOfThisMonth())/10000 )+"万");
        helper.setText(R.id.sell_num,item.getSalesVolumeThisMonth());
    }


    /**
     * Rounds to two decimals by multiplying by 100, rounding to the nearest whole number and
     * dividing back. For example, 123.4567 becomes 12345.67, then 12346, then 123.46.
     */
    public static double formatDouble1(double d) {
        return (double)Math.round(d*100)/100;
    }

}
