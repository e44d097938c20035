/*
 * Renders refund receipts through BaseQuickAdapter, which calls convert once per visible item with
 * that item's bean. Each row shows the receipt code, creation date, comma-grouped amount,
 * customer, a pay channel label and a colour-coded approval label. The status passed at
 * construction decides the label: when it is 1 the bean's approve status code is shown, otherwise
 * every row reads 待审核 in orange.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Item layout and data list go to BaseQuickAdapter, and the context is kept only for resolving
 * colour resources.
 */
public class RefundApproveAdapter extends BaseQuickAdapter<ReceiptEntity.ResaultBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed for the adapter's lifetime, and it switches every row between per-item approval labels
     * and a uniform pending label.
     */
    private int status; //1 已审核，其他 未审核

    public RefundApproveAdapter(@Nullable List<ReceiptEntity.ResaultBean> data, Context context,int status) {
        super(R.layout.item_refund_approve, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReceiptEntity.ResaultBean resaultBean) {
        baseViewHolder.setText(R.id.receipt_code, resaultBean.getReceiptCode());
        // The creation time is rendered as year-month-day, with a new formatter built on each
        // bind.
        baseViewHolder.setText(R.id.receipt_create_time, new SimpleDateFormat("yyyy-MM-dd").format(resaultBean.getCreateTime()));
        // Comma grouping with two decimals and no currency sign, e.g. 1500 becomes 1,500.00.
        baseViewHolder.setText(R.id.refund_price, new DecimalFormat(",##0.00").format(resaultBean.getReceiptPrice()));
        baseViewHolder.setText(R.id.customer_name, resaultBean.getCustomerName());
        // Codes 0 and 5 have their own labels, and code 2 plus every unlisted code share the 银企
        // label.
        if (resaultBean.getPayType().equals("0")) {
            baseViewHolder.setText(R.id.receipt_type, "自助终端");
        }else if (resaultBean.getPayType().equals("2")) {
            baseViewHolder.setText(R.id.receipt_type, "银企");
        }else if (resaultBean.getPayType().equals("5")){
            baseViewHolder.setText(R.id.receipt_type, "样例商城订金");
        }else {
            baseViewHolder.setText(R.id.receipt_type, "银企");
        }

        // In approved mode, 02 and 03 show orange pending labels, 04 green, 05 red, and 99 an
        // empty label.
        if (status == 1) {
            if (resaultBean.getApproveStatus().equals("02")) {
                baseViewHolder.setText(R.id.refund_status, "待审核");
                baseViewHolder.setTextColor(R.id.refund_status, context.getResources().getColor(R.color.orange_font));
            }else if (resaultBean.getApproveStatus().equals("03")) {
                baseViewHolder.setText(R.id.refund_status, "审核中");
                baseViewHolder.setTextColor(R.id.refund_status, context.getResources().getColor(R.color.orange_font));
            }else if (resaultBean.getApproveStatus().equals("04")) {
                baseViewHolder.setText(R.id.refund_status, "已审核");
                baseViewHolder.setTextColor(R.id.refund_status, context.getResources().getColor(R.color.green));
            } else if (resaultBean.getApproveStatus().equals("05")) {
                baseViewHolder.setText(R.id.refund_status, "已驳回");
                baseViewHolder.setTextColor(R.id.refund_status, context.getResources().getColor(R.color.red));
            }else if (resaultBean.getApproveStatus().equals("99")){
                baseViewHolder.setText(R.id.refund_status, "");
            }
        } else {
            baseViewHolder.setText(R.id.refund_status, "待审核");
            baseViewHolder.setTextColor(R.id.refund_status, context.getResources().getColor(R.color.orange_font));
        }
    }
}
