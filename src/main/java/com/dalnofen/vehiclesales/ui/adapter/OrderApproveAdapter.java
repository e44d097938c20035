/*
 * Renders each entry of an order's approval history as one row of view_approve_item, picking one
 * of three layouts: a pass or reject result when the status is set, an edit record when the
 * opinion text starts with a fixed four-character prefix, and a plain submission record otherwise.
 * Every row ends with the entry's timestamp split into a date and a time.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.BooleanType;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class OrderApproveAdapter extends BaseQuickAdapter<OrderDetailEntity.OrderApproveHis, BaseViewHolder> {

    /**
     * Date-only pattern; paired with formatTime so one timestamp fills two views.
     */
    private DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");

    private DateFormat formatTime = new SimpleDateFormat("HH:mm:ss");

    public OrderApproveAdapter(List<OrderDetailEntity.OrderApproveHis> data) {
        super(R.layout.view_approve_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.OrderApproveHis item) {
        // Rows are recycled and the submission branch below hides these two views, so they are
        // made visible again before each bind.
        helper.setVisible(R.id.title1,true);
        helper.setVisible(R.id.detail1,true);
        // An empty status marks an entry that is not a pass or reject decision.
        if(!ObjectUtil.isEmpty(item.getApproveStatus())) {
            if (BooleanType.isTrue(item.getApproveStatus())){
                helper.setText(R.id.approve_status,R.string.pass);
                helper.setTextColor(R.id.approve_status,getContext().getColor(R.color.text_3));
            }else{
                helper.setText(R.id.approve_status,R.string.reject);
                helper.setTextColor(R.id.approve_status,getContext().getColor(R.color.red));
            }
            helper.setText(R.id.title1,R.string.check_suggest);
            helper.setText(R.id.detail1,item.getApproveOpinions());
            helper.setText(R.id.title2,R.string.approve_person);
            helper.setText(R.id.detail2,item.getApproveStaffName() + "(" + item.getApproveRoleName() + ")");
        }else{
            // The length check keeps substring from throwing on opinions shorter than four
            // characters; a matching opinion is shown whole as the title.
            if(!ObjectUtil.isEmpty(item.getApproveOpinions()) && item.getApproveOpinions().length()>=4 && "修改内容".equals(item.getApproveOpinions().substring(0,4))){
                helper.setText(R.id.approve_status, R.string.order_edit);
                helper.setText(R.id.title1,item.getApproveOpinions());
                helper.setText(R.id.detail1,"");
                helper.setText(R.id.title2, R.string.order_modify_person);
                helper.setText(R.id.detail2,item.getApproveStaffName() + "(" + item.getApproveRoleName() + ")");
            }else{
                helper.setText(R.id.approve_status, R.string.order_al_sub);
                helper.setGone(R.id.title1,true);
                helper.setGone(R.id.detail1,true);
                helper.setText(R.id.title2, R.string.submiter);
                helper.setText(R.id.detail2,item.getApproveStaffName() + "(" + item.getApproveRoleName() + ")");
            }
        }
        // Both formats read the same datetime, so the date and time views always describe one
        // moment.
        helper.setText(R.id.approve_date, formatDate.format(item.getApproveDatetime()));
        helper.setText(R.id.approve_time, formatTime.format(item.getApproveDatetime()));
    }

}
