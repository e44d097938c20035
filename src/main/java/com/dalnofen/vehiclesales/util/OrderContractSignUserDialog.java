/*
 * Dialog that shows up to three lists of contract signers, grouped as sale, operator and
 * financial, with a title, a message and a confirm button. The constructor only stores its inputs.
 * onCreate builds the lists and decides whether the financial group and the confirm button are
 * shown. getData returns the three lists keyed by name, and confirm closes the dialog and then
 * calls the listener set through setOnClickListener.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderContractSignUserEntity;
import com.dalnofen.vehiclesales.ui.adapter.OrderContractSignUserChooseAdapter;
import com.dalnofen.vehiclesales.ui.decoration.ListViewItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderContractSignUserDialog extends Dialog {
    private RecyclerView saleProtocol;
    private RecyclerView operatorProtocol;
    private RecyclerView financialProtocol;
    private TextView financialProtocolTitle;
    private Button btnConfirm;
    private DialogInterface.OnClickListener onClickListener;
    private List<OrderContractSignUserEntity> dataSale;
    private List<OrderContractSignUserEntity> dataOperator;
    private List<OrderContractSignUserEntity> financialOperator;
    /**
     * This value is compared with the string "1" when deciding whether the financial group is
     * shown.
     */
    private String mortgageFlag;
    /**
     * This is the second condition for showing the financial group, alongside mortgageFlag and a
     * non-empty financial list.
     */
    private boolean financialFlag;
    private TextView textView;
    private String content;
    private String title;
    private TextView titleView;
    /**
     * A value of "1" hides the confirm button; any other value, including null, leaves it visible.
     */
    private String submitFlag;

    public OrderContractSignUserDialog(@NonNull Context context, List<OrderContractSignUserEntity> dataSale,
                                       List<OrderContractSignUserEntity> dataOperator,
                                       List<OrderContractSignUserEntity> financialOperator,
                                       String mortgageFlag, boolean financialFlag,
                                       String title, String content,
                                       String submitFlag) {
        super(context);
        this.dataSale = dataSale;
        this.dataOperator = dataOperator;
        this.financialOperator = financialOperator;
        this.mortgageFlag = mortgageFlag;
        this.financialFlag = financialFlag;
        this.title = title;
        this.content = content;
        this.submitFlag = submitFlag;
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Builds a new map on each call with the keys "sale", "operator" and "financial". The values
     * are the same list objects that were passed in and given to the adapters, so the caller reads
     * them in their current state. A list passed as null is stored as a null value.
     */
    public Map<String, List<OrderContractSignUserEntity>> getData() {
        Map<String, List<OrderContractSignUserEntity>> data = new HashMap<>();
        data.put("sale", dataSale);
        data.put("operator", dataOperator);
        data.put("financial", financialOperator);
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contract_sign_user_choose);
        // Removes the default window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        saleProtocol = findViewById(R.id.sale_protocol);
        operatorProtocol = findViewById(R.id.operator_protocol);
        financialProtocol = findViewById(R.id.financial_protocol);
        financialProtocolTitle = findViewById(R.id.financial_protocol_title);
        btnConfirm = findViewById(R.id.btn_confirm);

        titleView = findViewById(R.id.title_view);
        textView = findViewById(R.id.text_view);
        titleView.setText(title);
        textView.setText(content);

        // Each group scrolls only when it has more than one entry. With one entry or none, it gets
        // a manager that refuses scrolling both ways, so that list does not scroll inside the
        // dialog.
        if(!ObjectUtil.isEmpty(dataSale) && dataSale.size() > 1){
            saleProtocol.setLayoutManager(new LinearLayoutManager(getContext()
                    , LinearLayoutManager.VERTICAL, false));

        }else{
            saleProtocol.setLayoutManager(new LinearLayoutManager(getContext()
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
        if(!ObjectUtil.isEmpty(dataOperator) && dataOperator.size() > 1){
            operatorProtocol.setLayoutManager(new LinearLayoutManager(getContext()
                    , LinearLayoutManager.VERTICAL, false));

        }else{
            operatorProtocol.setLayoutManager(new LinearLayoutManager(getContext()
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
        // A single decoration instance draws the divider on every list it is added to; the
        // financial list gets it only when that group is visible.
        ListViewItemDecoration dividerItemDecoration = new ListViewItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.order_protocol_demand_item_divider));
        saleProtocol.addItemDecoration(dividerItemDecoration);
        OrderContractSignUserChooseAdapter adapter = new OrderContractSignUserChooseAdapter(dataSale);
        saleProtocol.setAdapter(adapter);
        operatorProtocol.addItemDecoration(dividerItemDecoration);
        OrderContractSignUserChooseAdapter adapter1 = new OrderContractSignUserChooseAdapter(dataOperator);
        operatorProtocol.setAdapter(adapter1);
        // Writing "1".equals(...) still works when mortgageFlag is null. The group shows only when
        // the flag is "1", financialFlag is true and the list is non-null and non-empty; otherwise
        // both its title and its list are set to GONE.
        if("1".equals(mortgageFlag) && financialFlag && financialOperator != null && financialOperator.size() > 0){
            financialProtocolTitle.setVisibility(View.VISIBLE);
            financialProtocol.setVisibility(View.VISIBLE);
            financialProtocol.addItemDecoration(dividerItemDecoration);

        }else {
            financialProtocolTitle.setVisibility(View.GONE);
            financialProtocol.setVisibility(View.GONE);
        }
        // The financial list gets a layout manager and an adapter even when it is hidden. With two
        // or more entries it scrolls, and with one it does not.
        if(!ObjectUtil.isEmpty(financialOperator) && financialOperator.size() > 1){
            financialProtocol.setLayoutManager(new LinearLayoutManager(getContext()
                    , LinearLayoutManager.VERTICAL, false));

        }else{
            financialProtocol.setLayoutManager(new LinearLayoutManager(getContext()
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
        OrderContractSignUserChooseAdapter adapter2 = new OrderContractSignUserChooseAdapter(financialOperator);
        financialProtocol.setAdapter(adapter2);
        // When submitFlag is "1", the button is hidden, but its click listener is still attached
        // below.
        if("1".equals(submitFlag)){
            btnConfirm.setVisibility(View.GONE);
        }
        // dismiss happens before the callback, which receives this dialog and BUTTON_POSITIVE.
        // With no listener set, the click only closes the dialog.
        btnConfirm.setOnClickListener((v) -> {
            dismiss();
            if (!ObjectUtil.isEmpty(onClickListener)) {
                onClickListener.onClick(OrderContractSignUserDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });


    }
}
