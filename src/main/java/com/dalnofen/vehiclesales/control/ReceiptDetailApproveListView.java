/*
 * Shows a receipt's approval history in a non-scrolling list, plus a line about the pending
 * approver or the final result. init inflates the layout and sets up the RecyclerView once.
 * setApproveHistoryData then fills the list and chooses which of the two text views to update.
 * Every constructor takes an AttributeSet.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.ApproveStatus;
import com.dalnofen.vehiclesales.data.entity.ReceiptDetailEntity;
import com.dalnofen.vehiclesales.ui.adapter.ReceiptApproveAdapter;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class ReceiptDetailApproveListView extends LinearLayout {
    private RecyclerView rvList;
    private TextView txtApproveStatus, txtApproveInfo;


    public ReceiptDetailApproveListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReceiptDetailApproveListView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public ReceiptDetailApproveListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * Does nothing when the history list is empty. With a pending approver name, the info line
     * reads the approver label, then the name, then approveDis in parentheses. Otherwise the
     * status line shows the returned text in red when approveStatus equals the REJECTED code, and
     * the completed text in green for any other status.
     */
    public void setApproveHistoryData(List<ReceiptDetailEntity.ReceiptApproveHisResList> OrderProcessHis,String approveStatus,String waitApproveManName,String approveDis) {
        if (!ObjectUtil.isEmpty(OrderProcessHis)) {
            rvList.setAdapter(new ReceiptApproveAdapter(OrderProcessHis));
            if(!ObjectUtil.isEmpty(waitApproveManName)){
                txtApproveInfo.setText(String.format("%s%s(%s)",getResources().getString(R.string.approve_person),waitApproveManName,approveDis));

            }else{
                if(ApproveStatus.REJECTED.getCode().equals(approveStatus)){
                    txtApproveStatus.setText(R.string.approve_return);
                    txtApproveStatus.setTextColor(getResources().getColor(R.color.red));
                }else{
                    txtApproveStatus.setText(R.string.approve_complete);
                    txtApproveStatus.setTextColor(getResources().getColor(R.color.green));
                }

            }


        }
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_order_detail_approve_list, this);
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        txtApproveStatus = (TextView) view.findViewById(R.id.txt_approve_status);
        txtApproveInfo = (TextView) view.findViewById(R.id.txt_approve_info);
        // Raises the recycled-view pool for view type 0 and the item view cache to 100 each, well
        // above RecyclerView's defaults.
        rvList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        rvList.setItemViewCacheSize(100);
        // Scrolling is switched off in both directions, so the list never scrolls on its own.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
    }
}
