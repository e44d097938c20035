/*
 * Dialog that lists protocol demand entries with dividers and a single confirm button. The caller
 * passes the entries in and shows the dialog. On confirm, the listener is called after the dialog
 * has closed, and getData then returns the same list the adapter displayed.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderProtocolDemandEntity;
import com.dalnofen.vehiclesales.ui.adapter.OrderProtocolDemandChooseAdapter;
import com.dalnofen.vehiclesales.ui.decoration.ListViewItemDecoration;

import java.util.List;

public class OrderProtocolDemandDialog extends Dialog {

    private RecyclerView rvProtocol;
    private Button btnConfirm;
    private DialogInterface.OnClickListener onClickListener;

    /**
     * This is the caller's list object itself, and getData returns this same reference.
     */
    private List<OrderProtocolDemandEntity> data;

    public OrderProtocolDemandDialog(@NonNull Context context, List<OrderProtocolDemandEntity> data) {
        super(context);
        this.data = data;
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so it reflects whatever state the
     * entries are in at the time of the call.
     */
    public List<OrderProtocolDemandEntity> getData() {
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_protocol_demand_choose);
        // Removes the default window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        rvProtocol = findViewById(R.id.rv_protocol);
        btnConfirm = findViewById(R.id.btn_confirm);

        // Scrolling is allowed only when there are more than six entries. Six or fewer use a
        // manager that refuses scrolling in both directions.
        if(!ObjectUtil.isEmpty(data) && data.size() > 6){
            rvProtocol.setLayoutManager(new LinearLayoutManager(getContext()
                    , LinearLayoutManager.VERTICAL, false));

        }else{
            rvProtocol.setLayoutManager(new LinearLayoutManager(getContext()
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
        // The divider drawable is loaded from resources and set on the decoration before the
        // decoration is attached.
        ListViewItemDecoration dividerItemDecoration = new ListViewItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.order_protocol_demand_item_divider));
        rvProtocol.addItemDecoration(dividerItemDecoration);
        OrderProtocolDemandChooseAdapter adapter = new OrderProtocolDemandChooseAdapter(data);
        rvProtocol.setAdapter(adapter);
        // Closes the dialog first, then calls the listener with BUTTON_POSITIVE if one was set.
        btnConfirm.setOnClickListener((v) -> {
            dismiss();
            if (!ObjectUtil.isEmpty(onClickListener)) {
                onClickListener.onClick(OrderProtocolDemandDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });


    }
}
