/*
 * Lists orders for approval. Each row shows code, date, formatted selling price, inside and outer
 * colours, model, material name and customer, plus a status label. When the adapter's status is 1,
 * the label follows each item's approval code, with "02" to "05" each mapped to its own text and
 * colour. For any other status, every row shows the pending label in orange.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class ApproveAdapter extends BaseQuickAdapter<OrderEntity.ResaultBean, BaseViewHolder> {

    private Context context;
    /**
     * Display mode fixed at construction; only the value 1 switches on per-item approval codes.
     */
    private int status;


    public ApproveAdapter(List<OrderEntity.ResaultBean> data, Context context, int status) {
        super(R.layout.item_approve, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.ResaultBean item) {
        helper.setText(R.id.order_number, item.getOrderCode());
        // A new SimpleDateFormat is built per row and uses the device's default locale and time
        // zone. The output is a four-digit year, month and day joined by hyphens.
        helper.setText(R.id.order_date, new SimpleDateFormat("yyyy-MM-dd").format(item.getOrderDate()));
        // The ",##0" pattern groups thousands and drops decimals with half-even rounding, so
        // 123456.5 becomes "￥123,456" and 123457.5 becomes "￥123,458".
        helper.setText(R.id.sell_amount, "￥" + new DecimalFormat(",##0").format(item.getSellingPrice()));
        helper.setText(R.id.inside_color, item.getInsideColorName());
        helper.setText(R.id.out_color, item.getOuterColorName());

        helper.setText(R.id.car_type, item.getModelName());
        helper.setText(R.id.car_name, item.getMaterielName());
        helper.setText(R.id.cus_name, item.getCustomerName());

        if (status == 1) {
            // Codes are compared as exact strings, so a value such as "2" or " 02" falls through
            // to the last branch.
            if (item.getApproveStatus().equals("02")) {
                helper.setText(R.id.status, "待审核");
                helper.setTextColor(R.id.status, context.getResources().getColor(R.color.orange_font));
            } else if (item.getApproveStatus().equals("03")) {
                helper.setText(R.id.status, "审核中");
                helper.setTextColor(R.id.status, context.getResources().getColor(R.color.orange_font));
            } else if (item.getApproveStatus().equals("04")) {
                helper.setText(R.id.status, "已审核");
                helper.setTextColor(R.id.status, context.getResources().getColor(R.color.green));
            } else if (item.getApproveStatus().equals("05")) {
                helper.setText(R.id.status, "已驳回");
                helper.setTextColor(R.id.status, context.getResources().getColor(R.color.red));
            } else {
                // Code "99" and any other code clear the text but keep the colour the recycled row
                // had before.
                helper.setText(R.id.status, "");
            }
        } else {
            // In any mode other than 1, every row reads as pending, whatever its own approval
            // code.
            helper.setText(R.id.status, "待审核");
            helper.setTextColor(R.id.status, context.getResources().getColor(R.color.orange_font));
        }
    }
}
