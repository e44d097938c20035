/*
 * Dialog for searching orders and choosing one to create from. The search button builds brand,
 * shop and query parameters from BaseApplication and the text field, then requests the list
 * through MainLoader. setData refills the shared data list that ZSGoDialogItemAdapter displays.
 * The create button takes the first entry flagged as selected, hands it to OnCreateListener and
 * closes the dialog. data is created in onCreate and only refilled afterwards, so the adapter
 * keeps the same list object.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ZSGoDialogItemAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ZSGoOrderDialog extends Dialog {

    private EditText edtSearch;
    private Button btnSearch;
    private RecyclerView rvOrderList;
    private Button btnCreate;
    private ZSGoDialogItemAdapter adapter;
    private List<ZSGoOrderListEntity> data;
    private MainLoader loader = new MainLoader();
    private OnCreateListener onCreateListener;

    public ZSGoOrderDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zs_go_order);
        edtSearch = findViewById(R.id.edt_search);
        btnSearch = findViewById(R.id.btn_search);
        rvOrderList = findViewById(R.id.rv_order_list);
        btnCreate = findViewById(R.id.btn_create);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter holds this exact list, and setData changes it in place so the adapter sees
        // the new rows.
        data = new ArrayList<>();
        adapter = new ZSGoDialogItemAdapter(data);
        rvOrderList.setAdapter(adapter);
        btnSearch.setOnClickListener(v -> {
            searchGoOrder();
        });
        btnCreate.setOnClickListener(v -> {
            createOrder();
        });
    }

    /**
     * Needs onCreate to have run first, since data and adapter are created there; it clears and
     * then copies, so the caller's list object is not kept.
     */
    public void setData(List<ZSGoOrderListEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    private void searchGoOrder() {
        Map<String, Object> params = new HashMap<>();
        // The brand code prefers the managed brand code, then the user's first brand; with
        // neither, no brandCode is sent.
        if (!ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode)) {
            params.put("brandCode", BaseApplication.manageBrandAnotherCode);
        } else if (BaseApplication.userInfo.getData().getBrandList() != null
                && BaseApplication.userInfo.getData().getBrandList().size() > 0) {
            params.put("brandCode", BaseApplication.userInfo.getData().getBrandList().get(0).getCode());
        }
        // The managed shop is used only when both its code and name are set; otherwise the user's
        // first organisation code is sent, which requires selfOrgList to have at least one entry.
        if (!ObjectUtil.isEmpty(BaseApplication.manageShopCode) && !ObjectUtil.isEmpty(BaseApplication.manageShopName)){
            params.put("shopCode", BaseApplication.manageShopCode);
        }else {
            params.put("shopCode", BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        }
        // The search text is sent exactly as typed, including an empty string.
        params.put("queryParam", edtSearch.getText().toString());
        // A failed request leaves the list as it is.
        loader.depositList(params).subscribe(new Consumer<List<ZSGoOrderListEntity>>() {
            @Override
            public void accept(List<ZSGoOrderListEntity> zsGoOrderListEntities) throws Throwable {
                // The response replaces the whole list.
                setData(zsGoOrderListEntities);
            }
        }, throwable -> {
        });
    }

    private void createOrder() {
        // Only entries flagged isSelected count; if several are selected, only the first in list
        // order is passed on.
        List<ZSGoOrderListEntity> entities = data.stream().filter(entity -> entity.isSelected()).collect(Collectors.toList());
        ZSGoOrderListEntity entity = null;
        // With no selection, entity stays null and the listener receives null.
        if (!ObjectUtil.isEmpty(entities)) {
            entity = entities.get(0);
        }
        if (!ObjectUtil.isEmpty(onCreateListener)) {
            onCreateListener.onCreate(entity);
        }
        // The dialog is dismissed whether or not a listener is set.
        dismiss();
    }

    public interface OnCreateListener {
        void onCreate(ZSGoOrderListEntity entity);
    }
}
