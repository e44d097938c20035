/*
 * Shows contracts as checkable rows with a preview action, and records which positions are checked
 * in a SparseBooleanArray keyed by adapter position. getSelectedItem reads that array against the
 * current list to return the checked entries. updateDataSet replaces the list and sends every
 * contract type in it, joined by commas, as one signing request, clearing the checks when the
 * server answers "01". Preview works by a server request and, on "01", opens PdfActivity with the
 * returned URL.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.ContractListEntity;
import com.dalnofen.vehiclesales.data.entity.OrderPreviewAgreementEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.orderContract.PdfActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractSignListAdapter extends RecyclerView.Adapter<ContractSignListAdapter.MyHolder> {

    private List<ContractListEntity> mList;

    private Context context;

    private String orderUid;

    private String shopCode;

    /**
     * Maps position to checked state. Positions never written read as false. Marks belong to
     * positions, not entries, so they stay put if the list is swapped without a reset.
     */
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    private MainLoader loader = new MainLoader();

    /**
     * The raw List must hold ContractListEntity items; nothing checks this before binding.
     */
    public ContractSignListAdapter(List mList, Context context, String orderUid, String shopCode) {
        this.context = context;
        this.mList = mList;
        this.orderUid = orderUid;
        this.shopCode = shopCode;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_contract_sign_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") int position) {
        if (mList.get(position) != null) {
            holder.contractName.setText(mList.get(position).getContractName());
            // The old listener is removed before setChecked. Otherwise restoring a recycled row's
            // state would fire the previous binding's listener and overwrite the check state of
            // that earlier position.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(isItemChecked(position));
            // The new listener writes to the position captured in this binding.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> setItemChecked(position, b));
            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    //预览电子协议
                    Map<String, Object> map = new HashMap<>();
                    map.put("shopCode", shopCode);
                    map.put("contractType", mList.get(position).getContractType());
                    map.put("orderUid", orderUid);
                    loader.previewAgreement(map).subscribe(new Consumer<OrderPreviewAgreementEntity>() {
                        @Override
                        public void accept(OrderPreviewAgreementEntity orderPreviewAgreementEntity) throws Throwable {
                            if(orderPreviewAgreementEntity.getCode().equals("01")) {
                                String url =  orderPreviewAgreementEntity.getPdf();
                                Intent intent = new Intent(context, PdfActivity.class);
                                intent.putExtra("url", url);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                // Unlike the fixed text in ContractListAdapter, a non-"01" reply
                                // here shows the server's own message.
                                Toast.makeText(context, orderPreviewAgreementEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Log.e("devlog", String.valueOf(throwable.getMessage()));
                        }
                    });
                }
            });
        }
    }

    /**
     * The list is replaced before the request and no notify call is made. Example: entries of
     * types "9" and "14" send contractType "9,14". Only a "01" reply clears the selection; any
     * other reply or an error leaves it as it was.
     */
    public void updateDataSet(ArrayList<ContractListEntity> mList) {
        this.mList = mList;
        List<String> codeList = new ArrayList<>();
        for (ContractListEntity entity: mList) {
            codeList.add(entity.getContractType());
        }
        String codeString = TextUtils.join(",", codeList);
        Map<String, Object> map = new HashMap<>();
        // The shop code comes from the first org of the logged-in user, not from the shopCode
        // field. That org list must be non-empty.
        map.put("shopCode", BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        map.put("contractType", codeString);
        map.put("orderUid", orderUid);
        loader.initiatingElectricSignature(map).subscribe(new Consumer<OrderPreviewAgreementEntity>() {
            @Override
            public void accept(OrderPreviewAgreementEntity orderPreviewAgreementEntity) throws Throwable {
                if(orderPreviewAgreementEntity.getCode().equals("01")) {
                    // A fresh array makes every position read as unchecked for getSelectedItem.
                    // Checkboxes already on screen keep their look until their rows are bound
                    // again.
                    mSelectedPositions = new SparseBooleanArray();
                    Toast.makeText(context, "进行了提交操作", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, orderPreviewAgreementEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e("devlog", "initiatingElectricSignature failed", throwable);
                Toast.makeText(context, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Walks the current list from 0 to size−1, so marks at positions past its end are ignored.
     * Example: with 3 entries checked at 0 and 2, the result holds entries 0 and 2 in that order.
     */
    public ArrayList<ContractListEntity> getSelectedItem() {
        ArrayList<ContractListEntity> selectedList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (isItemChecked(i)) {
                selectedList.add(mList.get(i));
            }
        }
        return selectedList;
    }

    private void setItemChecked(int pos, boolean isChecked) {
        mSelectedPositions.put(pos, isChecked);
    }

    private boolean isItemChecked(int pos) {
        // SparseBooleanArray.get returns false for a key that was never put.
        return mSelectedPositions.get(pos);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView contractName;
        TextView contractType;
        TextView orderUid;
        LinearLayout viewButton;
        CheckBox checkBox;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            contractName = itemView.findViewById(R.id.contract_name_value);
            checkBox = itemView.findViewById(R.id.contract_sign_checkbox);
            viewButton = itemView.findViewById(R.id.contract_view_sign_layout);
        }
    }

    public List<ContractListEntity> getmList() {
        return mList;
    }

    public void setmList(List<ContractListEntity> mList) {
        this.mList = mList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public SparseBooleanArray getmSelectedPositions() {
        return mSelectedPositions;
    }

    public void setmSelectedPositions(SparseBooleanArray mSelectedPositions) {
        // Replaces the whole selection map; the rows on screen are not rebound by this.
        this.mSelectedPositions = mSelectedPositions;
    }

    public MainLoader getLoader() {
        return loader;
    }

    public void setLoader(MainLoader loader) {
        this.loader = loader;
    }
}
