/*
 * Renders the entries of a receipt's approval history, choosing each row's layout from whether an
 * approval status is present. An entry with a status shows approved or rejected with the opinion
 * and the approver. An entry without one is shown as a document modification when its opinion
 * starts with "修改内容", and otherwise as a submission with the opinion rows hidden. Every row ends
 * with the entry's datetime split into a date field and a time field.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.BooleanType;
import com.dalnofen.vehiclesales.data.entity.ReceiptDetailEntity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class ReceiptApproveAdapter extends BaseQuickAdapter<ReceiptDetailEntity.ReceiptApproveHisResList, BaseViewHolder> {

    /**
     * One date-only and one time-only pattern, both applied to the same datetime; for example, a
     * value at 2:05:09 PM shows as its day plus "14:05:09".
     */
    private DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat formatTime = new SimpleDateFormat("HH:mm:ss");


    public ReceiptApproveAdapter(List<ReceiptDetailEntity.ReceiptApproveHisResList> data) {
        super(R.layout.view_approve_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptDetailEntity.ReceiptApproveHisResList item) {

        // Restores the first title and detail rows, which the submission branch hides on a
        // recycled view.
        helper.setVisible(R.id.title1, true);
        helper.setVisible(R.id.detail1, true);
        // A present status means an approval decision; both outcomes fill the same rows and differ
        // only in the label text and its color.
        if (!ObjectUtil.isEmpty(item.getApproveStatus())){
            // 审核通过
            if (BooleanType.isTrue(item.getApproveStatus())) {
                helper.setText(R.id.approve_status, R.string.pass);
                helper.setTextColor(R.id.approve_status, getContext().getColor(R.color.text_3));
                // 审核建议
                helper.setText(R.id.title1, R.string.check_suggest);
                helper.setText(R.id.detail1, item.getApproveOpinions());
                // 审核人
                helper.setText(R.id.title2, R.string.approve_person);
                helper.setText(R.id.detail2, item.getApproveStaffName() + "(" + item.getApproveRoleName() + ")");
            } else {
                // 不通过
                helper.setText(R.id.approve_status, R.string.reject);
                helper.setTextColor(R.id.approve_status, getContext().getColor(R.color.red));
                // 审核建议
                helper.setText(R.id.title1, R.string.check_suggest);
                helper.setText(R.id.detail1, item.getApproveOpinions());
                // 审核人
                helper.setText(R.id.title2, R.string.approve_person);
                helper.setText(R.id.detail2, item.getApproveStaffName() + "(" + item.getApproveRoleName() + ")");
            }

        } else {
            // The length check keeps substring(0, 4) from throwing on an opinion shorter than four
            // characters.
            if (!ObjectUtil.isEmpty(item.getApproveOpinions())&&item.getApproveOpinions().length()>=4&&"修改内容".equals(item.getApproveOpinions().substring(0, 4))){
                helper.setText(R.id.approve_status, "单据修改");
                helper.setText(R.id.title1, item.getApproveOpinions());
                helper.setText(R.id.detail1, "");
                helper.setText(R.id.title2, R.string.order_modify_person);
                helper.setText(R.id.detail2, item.getApproveStaffName() + "(" + item.getApproveRoleName() + ")");
            } else {
                helper.setText(R.id.approve_status, "单据提交");
                // A submission has no opinion to show, so the first title and detail rows are
                // collapsed.
                helper.setGone(R.id.title1, true);
                helper.setGone(R.id.detail1, true);
                helper.setText(R.id.title2, R.string.submiter);
                helper.setText(R.id.detail2, item.getApproveStaffName() + "(" + item.getApproveRoleName() + ")");
            }
        }
        // Both fields format the same entry datetime, which must be non-null for DateFormat.format
        // to succeed.
        helper.setText(R.id.approve_date, formatDate.format(item.getApproveDatetime()));
        helper.setText(R.id.approve_time, formatTime.format(item.getApproveDatetime()));
    }
}
