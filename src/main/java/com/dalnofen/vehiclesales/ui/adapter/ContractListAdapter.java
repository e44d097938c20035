/*
 * Binds a list of contract entries into RecyclerView rows, each with a name, a coloured
 * sign-status label and up to three actions: edit, preview and revoke. Which actions a row shows
 * depends on its sign status and contract type and on the two constructor flags, updateView and
 * buttonFlag. Preview, and edit for type "0", ask the server through MainLoader and open another
 * screen only after it answers. Revoke first asks for confirmation in a dialog. On success it sets
 * every entry that shares the row's flowId to status "3" and rebinds the whole list. The order,
 * the shop and the activity come from the constructor and are shared by all rows.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.ContractListEntity;
import com.dalnofen.vehiclesales.data.entity.OrderPreviewAgreementEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
import com.dalnofen.vehiclesales.ui.orderContract.ContractListActivity;
import com.dalnofen.vehiclesales.ui.orderContract.OrderConventionOneActivity;
import com.dalnofen.vehiclesales.ui.orderContract.OrderConventionTwoActivity;
import com.dalnofen.vehiclesales.ui.orderContract.OrderInvoiceActivity;
import com.dalnofen.vehiclesales.ui.orderContract.PdfActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.MyHolder> {

    /**
     * The constructor keeps the caller's list object itself, so the status changes written after a
     * successful revoke are also seen by anyone else holding that list.
     */
    private List<ContractListEntity> mList;

    /**
     * Used to build every Intent, Toast and dialog, and as the target of every startActivity call.
     */
    private ContractListActivity context;

    /**
     * Holds the dialog most recently created by a revoke click. Both ok (on success) and cancel
     * dismiss through this field rather than the Dialog argument they receive, so it must be
     * assigned before the dialog is shown.
     */
    private Dialog revertDialog;

    /**
     * Only decides whether type "0" rows get the edit action; status and buttonFlag play no part
     * in that case.
     */
    private boolean updateView;

    private String orderUid;

    private String orderCode;

    /**
     * Gates the revoke action for status "1" rows and the edit action for types "9", "14" and
     * "15".
     */
    private boolean buttonFlag;

    /**
     * Sent as shopCode with every preview request from any row.
     */
    private String shopCode;

    /**
     * One loader per adapter, shared by the edit, preview and revoke requests of all rows.
     */
    private MainLoader loader = new MainLoader();

    /**
     * The raw List is stored unchecked and must hold ContractListEntity items. Any other element
     * type only fails when its row is bound.
     */
    public ContractListAdapter(List mList, ContractListActivity context, boolean updateView, String orderUid, String orderCode, boolean buttonFlag, String shopCode) {
        this.mList = mList;
        this.context = context;
        this.updateView = updateView;
        this.orderUid = orderUid;
        this.orderCode = orderCode;
        this.buttonFlag = buttonFlag;
        this.shopCode = shopCode;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_contract_list, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // A null entry is skipped entirely, so its row keeps whatever text, buttons and listeners
        // the recycled holder had from its previous binding.
        if (mList.get(position) != null) {
            holder.contractName.setText(mList.get(position).getContractName());
            // Both buttons are reset to hidden first because holders are reused. The code below
            // only ever turns them on, so without this reset a row could show a button left over
            // from another entry.
            holder.editButton.setVisibility(View.GONE);
            holder.revertButton.setVisibility(View.GONE);
                // Each known status code gets its own label and a single colour, used both for the
                // text and for a background tint. An unknown code and a null status clear the
                // label and make the background transparent.
                if(mList.get(position).getSignStatus() != null) {
                    if (mList.get(position).getSignStatus().equals("1")) {
                        holder.signStatus.setText("签署中");
                        holder.signStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                        // The drawable made by setBackgroundColor is dimmed to alpha 50 of 255,
                        // about 20% opacity. The text stays at full strength in the same colour.
                        holder.signStatus.getBackground().setAlpha(50);
                        holder.signStatus.setTextColor(Color.parseColor("#F39A0B"));
                        // Revoke is made visible only for status "1" and only when buttonFlag is
                        // set. Every other status leaves it hidden.
                        if (buttonFlag) {
                            holder.revertButton.setVisibility(View.VISIBLE);
                        }
                        if (mList.get(position).getContractType().equals("9")) {
                            holder.editButton.setVisibility(View.GONE);
                        }
                    } else if (mList.get(position).getSignStatus().equals("2")) {
                        holder.signStatus.setText("已签署");
                        holder.signStatus.setBackgroundColor(Color.parseColor("#00A81D"));
                        holder.signStatus.getBackground().setAlpha(50);
                        holder.signStatus.setTextColor(Color.parseColor("#00A81D"));
                        if (mList.get(position).getContractType().equals("9")) {
                            holder.editButton.setVisibility(View.GONE);
                        }
                    } else if (mList.get(position).getSignStatus().equals("3")) {
                        holder.signStatus.setText("已撤销");
                        holder.signStatus.setBackgroundColor(Color.parseColor("#999999"));
                        holder.signStatus.getBackground().setAlpha(50);
                        holder.signStatus.setTextColor(Color.parseColor("#999999"));
                        holder.revertButton.setVisibility(View.GONE);
                    } else if (mList.get(position).getSignStatus().equals("4")) {
                        holder.signStatus.setText("已终止");
                        holder.signStatus.setBackgroundColor(Color.parseColor("#999999"));
                        holder.signStatus.getBackground().setAlpha(50);
                        holder.signStatus.setTextColor(Color.parseColor("#999999"));
                    } else if (mList.get(position).getSignStatus().equals("5")) {
                        holder.signStatus.setText("已过期");
                        holder.signStatus.setBackgroundColor(Color.parseColor("#999999"));
                        holder.signStatus.getBackground().setAlpha(50);
                        holder.signStatus.setTextColor(Color.parseColor("#999999"));
                    } else if (mList.get(position).getSignStatus().equals("7")) {
                        holder.signStatus.setText("已拒签");
                        holder.signStatus.setBackgroundColor(Color.parseColor("#999999"));
                        holder.signStatus.getBackground().setAlpha(50);
                        holder.signStatus.setTextColor(Color.parseColor("#999999"));
                    } else if (mList.get(position).getSignStatus().equals("99")) {
                        holder.signStatus.setText("处理中");
                        holder.signStatus.setBackgroundColor(Color.parseColor("#1890FF"));
                        holder.signStatus.getBackground().setAlpha(50);
                        holder.signStatus.setTextColor(Color.parseColor("#1890FF"));
                        if (mList.get(position).getContractType().equals("9")) {
                            holder.editButton.setVisibility(View.GONE);
                        }
                    } else {
                        // The transparent background here is needed so a recycled row does not
                        // keep the tint of the status it showed before.
                        holder.signStatus.setText("");
                        holder.signStatus.setBackgroundColor(Color.TRANSPARENT);
                        holder.editButton.setVisibility(View.GONE);
                        holder.revertButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.signStatus.setText("");
                    holder.signStatus.setBackgroundColor(Color.TRANSPARENT);
                    holder.editButton.setVisibility(View.GONE);
                    holder.revertButton.setVisibility(View.GONE);
                }
            // A null status skips the branch above, and type "9" rows check for it here before
            // the status is compared.
            if (mList.get(position).getContractType().equals("9") && mList.get(position).getSignStatus() != null && !mList.get(position).getSignStatus().equals("99")
                    && !mList.get(position).getSignStatus().equals("1") && !mList.get(position).getSignStatus().equals("2")) {
                // Example: a type "9" row with status "3" and buttonFlag true shows edit. With
                // status "2", or with buttonFlag false, edit stays hidden from the reset above.
                if(buttonFlag) {
                    holder.editButton.setVisibility(View.VISIBLE);
                }
            }
            // This runs after the status branch, so a type "0" row can show edit even with a null
            // or unknown status, as long as updateView is true.
            if (mList.get(position).getContractType().equals("0") && updateView) {
                holder.editButton.setVisibility(View.VISIBLE);
            }
            // Types "14" and "15" show edit in the same statuses as type "9", and only when
            // buttonFlag is set.
            if (mList.get(position).getContractType().equals("14") && !mList.get(position).getSignStatus().equals("99")
                    && !mList.get(position).getSignStatus().equals("1") && !mList.get(position).getSignStatus().equals("2")) {
                if(buttonFlag) {
                    holder.editButton.setVisibility(View.VISIBLE);
                }
            }
            if (mList.get(position).getContractType().equals("15") && !mList.get(position).getSignStatus().equals("99")
                    && !mList.get(position).getSignStatus().equals("1") && !mList.get(position).getSignStatus().equals("2")) {
                if(buttonFlag) {
                    holder.editButton.setVisibility(View.VISIBLE);
                }
            }
            // Picks the destination by the contract type of the entry at the position captured
            // when this row was bound. Type "9" opens its screen at once. Type "0" asks the server
            // first. Types "14" and "15" open their own screens. Any other type does nothing.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // This Intent is only started in the type "9" branch. Types "14" and "15"
                    // replace it with their own, and type "0" builds a separate one inside the
                    // response callback.
                    intent = new Intent(context, OrderInvoiceActivity.class);
                    intent.putExtra("order_uid", orderUid);
                    if (mList.get(position).getContractType().equals("9")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (mList.get(position).getContractType().equals("0")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderCode", orderCode);
                        map.put("orderUid", orderUid);
                        // The Disposable returned by subscribe is dropped, which is what the
                        // CheckResult suppression on onBindViewHolder covers.
                        loader.checkOrderModify(map).subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Throwable {
                                // Code "0" allows the edit. Any other code shows the server's
                                // message and does not open the editor. Preview, by contrast,
                                // treats "01" as success.
                                if (!baseResponse.getCode().equals("0")) {
                                    Toast.makeText(context, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // This screen gets orderUid and orderCode under camel-case
                                    // extra keys, unlike the "order_uid" key used for the other
                                    // edit screens.
                                    Intent intent = new Intent(context, OrderEditActivity.class);
                                    intent.putExtra("orderUid", orderUid);
                                    intent.putExtra("orderCode", orderCode);
                                    context.startActivity(intent);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // Log.e throws a NullPointerException on a null message, so the
                                // message is passed through String.valueOf.
                                Log.e("devlog", String.valueOf(throwable.getMessage()));
                            }
                        });
                    } else if (mList.get(position).getContractType().equals("14")){
                        intent = new Intent(context, OrderConventionOneActivity.class);
                        intent.putExtra("order_uid", orderUid);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (mList.get(position).getContractType().equals("15")){
                        intent = new Intent(context, OrderConventionTwoActivity.class);
                        intent.putExtra("order_uid", orderUid);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
            // Sends this row's contract type together with the shared shop code and order uid.
            // Only a "01" reply opens the PDF screen with the returned URL. Other codes show a
            // fixed message, and request errors are only logged.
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
                                Toast.makeText(context, "合同详情展示异常!", Toast.LENGTH_SHORT).show();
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
            holder.revertButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    // Entries that share a flowId belong to one signing flow, and revoke acts on
                    // the whole flow rather than on this row alone.
                    String flowId = mList.get(position).getFlowId();
                    List<String> nameList = new ArrayList<>();
                    // Collects, in list order, the names of every entry in the same flow, this one
                    // included. Example: if entries A and B share flow F, the dialog names "A、B".
                    for (ContractListEntity contractListEntity : mList) {
                        if (flowId.equals(contractListEntity.getFlowId())) {
                            nameList.add(contractListEntity.getContractName());
                        }
                    }
                    String nameString= TextUtils.join("、", nameList);
                    Map<String, Object> map = new HashMap<>();
                    map.put("flowId", flowId);
                    // Only ok and cancel act in this tip; submit is left empty. The request map
                    // holds just the flowId.
                    revertDialog = CustomDialogUtil.createTip(context, "提示信息", "此操作将撤回" + nameString + "的签约流程,确定执行此操作吗?", "确定", "取消", new CustomDialogUtil.OnTipClickListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void submit(String content) {

                        }

                        // The dialog stays open until the server reports success. On a non-"0"
                        // reply the user sees the message and can press ok again or cancel.
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void ok(Dialog dialog) {
                            // 撤回电子协议
                            loader.contractRevoke(map).subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Throwable {
                                    // On "0", every entry with this flowId is set to status "3",
                                    // so their rows show the revoked label and hide revoke once
                                    // rebound. Several rows can change at once, which is why the
                                    // whole list is notified rather than one item.
                                    if(baseResponse.getCode().equals("0")) {
                                        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                                        for (ContractListEntity en : mList) {
                                            if (flowId.equals(en.getFlowId())) {
                                                en.setSignStatus("3");
                                            }
                                        }
                                        notifyDataSetChanged();
                                        revertDialog.dismiss();
                                    } else {
                                        Toast.makeText(context, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    Log.e("devlog", String.valueOf(throwable.getMessage()));
                                }
                            });
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            revertDialog.dismiss();
                        }
                    });
                    revertDialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null for the RecyclerView to count rows.
        return mList.size();
    }

    /**
     * Looks up the name and status views and the three action containers once per inflated row, so
     * binding does no view searches.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView contractName;
        TextView signStatus;
        TextView contractType;
        TextView orderUid;
        LinearLayout editButton;
        LinearLayout viewButton;
        LinearLayout revertButton;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            editButton = itemView.findViewById(R.id.contract_edit_layout);
            contractName = itemView.findViewById(R.id.contract_name_value);
            signStatus = itemView.findViewById(R.id.sign_status_value);
            viewButton = itemView.findViewById(R.id.contract_view_layout);
            revertButton = itemView.findViewById(R.id.contract_revert_layout);
        }
    }
}
