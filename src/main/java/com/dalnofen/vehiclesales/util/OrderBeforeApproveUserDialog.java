/*
 * Dialog that shows a title and a list of approval users, then reports which button was pressed.
 * The constructor stores the list and title, and onCreate builds the views, picks a scrolling or
 * fixed list layout and wires both buttons. Each button closes the dialog first and then calls its
 * own listener, if one was set.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderBeforeApproveUserEntity;
import com.dalnofen.vehiclesales.ui.adapter.OrderBeforeApproveAdapter;

import java.util.List;

public class OrderBeforeApproveUserDialog extends Dialog {

    private RecyclerView approveList;
    private LinearLayout btnConfirm;
    private LinearLayout btnCancel;
    private TextView titleView;
    private TextView textView;
    private DialogInterface.OnClickListener onClickListener;
    private String content;
    private String title;
    private DialogInterface.OnClickListener cancelClickListener;

    /**
     * This is the caller's list object itself, not a copy, and it is handed to the adapter as-is.
     */
    private List<OrderBeforeApproveUserEntity> approveUserList;
    public OrderBeforeApproveUserDialog(@NonNull Context context, List<OrderBeforeApproveUserEntity> approve, String title) {
        super(context);
        this.approveUserList = approve;
        this.title = title;
    }

    /**
     * The listener is read when the confirm button is clicked, so it may be set before or after
     * the dialog is shown.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setCancelClickListener(DialogInterface.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_before_approve_dialog);
        // Removes the default window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        approveList = findViewById(R.id.sale_protocol);
        btnConfirm = findViewById(R.id.ll_approve_ok);
        btnCancel = findViewById(R.id.ll_approv_no);

        titleView = findViewById(R.id.title_view);
        titleView.setText(title);

        // More than three users get a normal scrolling list. Three or fewer use a manager that
        // refuses scrolling in both directions, so the list does not scroll inside the dialog.
        if(!ObjectUtil.isEmpty(approveUserList) && approveUserList.size() > 3){
            approveList.setLayoutManager(new LinearLayoutManager(getContext()
                    , LinearLayoutManager.VERTICAL, false));

        }else{
            approveList.setLayoutManager(new LinearLayoutManager(getContext()
                    , LinearLayoutManager.VERTICAL, false) {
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

        OrderBeforeApproveAdapter adapter = new OrderBeforeApproveAdapter(approveUserList);
        approveList.setAdapter(adapter);

        // dismiss runs before the callback, so the listener always sees a dismissed dialog.
        btnConfirm.setOnClickListener((v) -> {
            dismiss();

            if (!ObjectUtil.isEmpty(onClickListener)) {
                onClickListener.onClick(OrderBeforeApproveUserDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });


        // Cancel also dismisses before notifying, and it passes -1 as the which argument.
        btnCancel.setOnClickListener((v) -> {
            dismiss();

            if (!ObjectUtil.isEmpty(cancelClickListener)) {
                cancelClickListener.onClick(OrderBeforeApproveUserDialog.this, -1);
            }
        });


    }
}
