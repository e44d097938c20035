/*
 * Read-only block showing an order's approval history as a non-scrolling list, with either an
 * approver line or a final status label beneath it; setApproveHistoryData fills both from the
 * order detail.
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
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.ui.adapter.OrderApproveAdapter;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.util.List;

public class OrderDetailApproveListView extends LinearLayout {

    private RecyclerView rvList;
    private TextView txtApproveStatus;
    private TextView txtApproveInfo;

    public OrderDetailApproveListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailApproveListView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OrderDetailApproveListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Does nothing when the history is empty. Otherwise the approver line wins when personNames is
     * given, e.g. names "A, B" and time "10:30" render as the label followed by "A, B(10:30)";
     * without names the status shows red when the code matches REJECTED and green as complete for
     * any other code, null included.
     */
    public void setApproveHistoryData(List<OrderDetailEntity.OrderApproveHis> orderApproveHistories, String approveStatus, String personNames, String time) {
        if (!ObjectUtil.isEmpty(orderApproveHistories)) {
            rvList.setAdapter(new OrderApproveAdapter(orderApproveHistories));
            if (!ObjectUtil.isEmpty(personNames)) {
                txtApproveInfo.setText(String.format("%s%s(%s)", getResources().getString(R.string.approve_person), personNames, time));
            } else if (ApproveStatus.REJECTED.getCode().equals(approveStatus)) {
                txtApproveStatus.setText(R.string.approve_return);
                txtApproveStatus.setTextColor(getResources().getColor(R.color.red));
            } else {
                txtApproveStatus.setText(R.string.approve_complete);
                txtApproveStatus.setTextColor(getResources().getColor(R.color.green));
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_order_detail_approve_list, this);
        rvList = findViewById(R.id.rv_list);
        txtApproveStatus = findViewById(R.id.txt_approve_status);
        txtApproveInfo = findViewById(R.id.txt_approve_info);
        // Keeps up to 100 rows of view type 0 pooled and 100 cached, so a long history is not
        // re-inflated when the list is laid out again.
        rvList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        rvList.setItemViewCacheSize(100);
        // Scrolling is turned off in both directions, so the list does not take scroll gestures
        // and the enclosing page does the scrolling.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                // 直接禁止水平滚动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滚动
                return false;
            }
        });
    }
}
