/*
 * Binds each order row of a list: it shows the order code, date, price, customer and vehicle, plus
 * coloured order-status and approval-status labels. Which action buttons appear depends on the
 * order's status codes and on three role flags, which the constructor computes once from the
 * logged-in user's role codes. Row buttons start server calls through one shared MainLoader.
 * Pre-checks decide whether the edit and delivery screens open, a loan approval dialog fetches and
 * then submits an approved amount, and a protocol dialog collects demands and saves them. A shared
 * loading dialog covers the save and approval calls, and request failures are only logged.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.data.entity.OrderProtocolDemandEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.order.OrderDeliverActivity;
import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
import com.dalnofen.vehiclesales.ui.orderContract.ContractListActivity;
import com.dalnofen.vehiclesales.ui.orderReceipt.OrderReceiptListActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.DelUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OrderProtocolDemandDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ResaultBean, BaseViewHolder> {
    private String TAG = "OrderAdapterTAG";
    Activity context;
    private DelUtil delUtil;
    /**
     * loading is built once in the constructor and reused by every save and approval call.
     * approveDialog is replaced each time a loan approval dialog opens, so the dialog callbacks
     * dismiss whichever one was opened last.
     */
    Dialog loading, approveDialog;
    /**
     * Permission flags set once at construction from the user's role codes. They do not change
     * while the adapter lives, so a role change only takes effect in a new adapter.
     */
    private boolean canUpdateOrder, canCreateSign, canApproveLoanButton;
    /**
     * A single loader is shared by all rows and all server calls made from this adapter.
     */
    MainLoader loader = new MainLoader();

    public OrderAdapter( ) {
        super(R.layout.item_order);
    }

    /**
     * The owning screen passes in delUtil, which handles deletion, so this adapter does not delete
     * orders itself.
     */
    public OrderAdapter(List<OrderEntity.ResaultBean> data, Activity context, DelUtil delUtil) {
        super(R.layout.item_order, data);
        this.context = context;
        this.delUtil = delUtil;

        loading = CustomDialogUtil.createLoading(context);
        loading.setCanceledOnTouchOutside(false);

        // If the user data or role list is absent, update and loan approval are turned off.
        // canCreateSign is never assigned here and keeps its default false.
        if (BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
            List<String> roleCodes = new ArrayList<>();
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                roleCodes.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            // Role codes are matched exactly as written. For example, a user whose only role is
            // "menu-011" gets canApproveLoanButton true, and both other flags stay false.
            if (roleCodes.contains("menu-001") || roleCodes.contains("menu-003")) {
                this.canUpdateOrder = true;
            } else {
                this.canUpdateOrder = false;
            }
            if (roleCodes.contains("menu-001") || roleCodes.contains("menu-003") || roleCodes.contains("menu_004") || roleCodes.contains("menu-000") || roleCodes.contains("menu-014")) {
                this.canCreateSign = true;
            }
            if (roleCodes.contains("menu-011")  || roleCodes.contains("menu_004") || roleCodes.contains("menu-000") || roleCodes.contains("menu-014")) {
                this.canApproveLoanButton = true;
            } else {
                this.canApproveLoanButton = false;
            }
        } else {
            this.canUpdateOrder = false;
            this.canApproveLoanButton = false;
        }

    }



    @Override
    protected void convert(BaseViewHolder holder, OrderEntity.ResaultBean resaultBean) {


        holder.setText(R.id.order_num, resaultBean.getOrderCode());
        if (resaultBean.getOrderCode().equals("NCDD014202105180003")) {
            Log.d(TAG, "convert: getOrderStatus= " + resaultBean.getOrderStatus() + " getApproveStatus= " + resaultBean.getApproveStatus());
        }

        // A rejected order (approval "05") or a saved one (status "01") can be edited or deleted
        // by users who may update orders. The delete button stays hidden once isAfterSubmit is
        // "1".
        if (resaultBean.getApproveStatus().equals("05") || resaultBean.getOrderStatus().equals("01")) {
            if (canUpdateOrder) {
                if ("1".equals(resaultBean.getIsAfterSubmit())) {
                    holder.getView(R.id.del_btn).setVisibility(View.GONE);
                    Log.d(TAG, "convert: getIsAfterSubmit= " + resaultBean.getIsAfterSubmit() + "订单号" + resaultBean.getOrderCode());
                } else{
                    holder.getView(R.id.del_btn).setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.update_btn).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.del_btn).setVisibility(View.GONE);
                holder.getView(R.id.update_btn).setVisibility(View.GONE);
            }
        } else if (resaultBean.getOrderStatus().equals("03")) {
            if (canUpdateOrder) {
                holder.getView(R.id.del_btn).setVisibility(View.GONE);
                if (BaseApplication.userInfo.getData() != null
                        && BaseApplication.userInfo.getData().getManageOrgInfoList() != null
                        && BaseApplication.userInfo.getData().getManageOrgInfoList().size()!=0) {
                    if (BaseApplication.userInfo.getData() != null
                            && BaseApplication.userInfo.getData().getManageOrgInfoList() != null
                            && BaseApplication.userInfo.getData().getManageOrgInfoList().size()!=0
                            && "01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsModifyOrder())) {
                        holder.getView(R.id.update_btn).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.update_btn).setVisibility(View.GONE);
                    }
                }else {
                    holder.getView(R.id.update_btn).setVisibility(View.VISIBLE);
                }

            } else {
                holder.getView(R.id.del_btn).setVisibility(View.GONE);
                holder.getView(R.id.update_btn).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.del_btn).setVisibility(View.GONE);
            holder.getView(R.id.update_btn).setVisibility(View.GONE);
        }

        // The loan approval button depends only on the role flag, not on the order's status.
        if(canApproveLoanButton) {
            holder.getView(R.id.approve_loan_btn).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.approve_loan_btn).setVisibility(View.GONE);
        }

        // Maps status codes "01" to "07" to a label and colour, each formatted through
        // order_status_format. Any other code sets nothing on the status view.
        if (resaultBean.getOrderStatus().equals("01")) {
            holder.setTextColor(R.id.status, context.getResources().getColor(R.color.orange_font));
            holder.setText(R.id.status, getStatus(context, R.string.al_save));
        } else if (resaultBean.getOrderStatus().equals("02")) {
            holder.setTextColor(R.id.status, context.getResources().getColor(R.color.blue_font));
            holder.setText(R.id.status, getStatus(context, R.string.al_sub));
        } else if (resaultBean.getOrderStatus().equals("03")) {
            holder.setTextColor(R.id.status, context.getResources().getColor(R.color.blue_font));
            holder.setText(R.id.status, getStatus(context, R.string.al_tong));
        } else if (resaultBean.getOrderStatus().equals("04")) {
            holder.setTextColor(R.id.status, context.getResources().getColor(R.color.font_4a));
            holder.setText(R.id.status, getStatus(context, R.string.al_cannel));
        } else if (resaultBean.getOrderStatus().equals("05")) {
            holder.setTextColor(R.id.status, context.getResources().getColor(R.color.blue_font));
            holder.setText(R.id.status, getStatus(context, R.string.al_sell));
        } else if (resaultBean.getOrderStatus().equals("06")) {
            holder.setTextColor(R.id.status, context.getResources().getColor(R.color.font_4a));
            holder.setText(R.id.status, getStatus(context, R.string.al_return));
        } else if (resaultBean.getOrderStatus().equals("07")) {
            holder.setTextColor(R.id.status, context.getResources().getColor(R.color.blue_font));
            holder.setText(R.id.status, getStatus(context, R.string.competes));
        }
        // Shows only month and day, e.g. an order date of 18 May becomes "05-18".
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

        holder.setText(R.id.sell_date, sdf.format(resaultBean.getOrderDate()));
        // Grouped whole-number format, e.g. 1234567.8 is shown as "￥1,234,568".
        DecimalFormat df = new DecimalFormat(",##0");
        holder.setText(R.id.sales_amount, "￥" + df.format(resaultBean.getSellingPrice()));
        holder.setText(R.id.custom_name, resaultBean.getCustomerName());
        holder.setText(R.id.car_name, resaultBean.getMaterielName());
        holder.setText(R.id.car_type, resaultBean.getModelName());
        holder.setText(R.id.adapter_vin, resaultBean.getMeterielVin());
        // Visibility is reset before the approval branches because the final else hides the view,
        // and a recycled row would otherwise stay hidden.
        holder.getView(R.id.approve_status).setVisibility(View.VISIBLE);
        // Approval codes "02" to "05" get a label and colour. Any other code clears the text and
        // hides the view.
        if (resaultBean.getApproveStatus().equals("02")) {
            holder.setText(R.id.approve_status, getStatus(context, "待审核"));
            holder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.orange_font));
        } else if (resaultBean.getApproveStatus().equals("03")) {
            holder.setText(R.id.approve_status, getStatus(context, "审核中"));
            holder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.orange_font));
        } else if (resaultBean.getApproveStatus().equals("04")) {
            holder.setText(R.id.approve_status, getStatus(context, "已审核"));
            holder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.green));
        } else if (resaultBean.getApproveStatus().equals("05")) {
            holder.setText(R.id.approve_status, getStatus(context, "已驳回"));
            holder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.red));
        } else {
            holder.setText(R.id.approve_status, "");
            holder.getView(R.id.approve_status).setVisibility(View.GONE);
        }


        // Listeners are set again on every bind so a recycled view acts on the row it currently
        // shows, not on an earlier one.
        holder.getView(R.id.del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ORDER_ID = resaultBean.getOrderUid();
                delUtil.delOrder(ORDER_ID);
            }
        });

        // Editing is not opened directly; checkOrderModify first asks the server whether this
        // order may be modified.
        holder.getView(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOrderModify(resaultBean);

            }
        });

        //在这边获取目前用户权限,按角色筛选
        holder.getView(R.id.ll_sign_create).setVisibility(canCreateSign ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_contract_show).setVisibility(canCreateSign ? View.VISIBLE : View.GONE);
        // canCreateSign switches between two layouts. Signers see the sign, contract, delivery and
        // single-receipt entries, and other users see the single-contract and receipt entries.
        // Each pair of entry views shares one listener.
        holder.getView(R.id.ll_contract_show_single).setVisibility(!canCreateSign ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_update_deliver).setVisibility(canCreateSign ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_receipt_show).setVisibility(!canCreateSign ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_receipt_show_single).setVisibility(canCreateSign ? View.VISIBLE : View.GONE);
        
        holder.getView(R.id.approve_loan_btn).setOnClickListener(v -> {
            showApproveLoanDialog(resaultBean.getOrderUid());
        });
        holder.getView(R.id.ll_sign_create).setOnClickListener(v -> {
            showOrderProtocolDemandDialog(resaultBean.getOrderUid());
        });
        holder.getView(R.id.ll_update_deliver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOrderDeliverModify(resaultBean);
            }
        });

        View.OnClickListener contractListener = (v) -> {
            Intent intent = new Intent(context, ContractListActivity.class);
            intent.putExtra("orderUid", resaultBean.getOrderUid());
            intent.putExtra("orderCode", resaultBean.getOrderCode());
            // Visibility is read when the row is tapped, after convert has already set it, so the
            // contract screen receives whether this row currently offers editing.
            intent.putExtra("updateView", holder.getView(R.id.update_btn).getVisibility() == View.VISIBLE);
            intent.putExtra("shopCode", resaultBean.getMaterielDistributionShopCode());
            context.startActivity(intent);
        };
        holder.getView(R.id.ll_contract_show).setOnClickListener(contractListener);
        holder.getView(R.id.ll_contract_show_single).setOnClickListener(contractListener);

        View.OnClickListener receiptListListener = (v) -> {
            Intent intent = new Intent(context, OrderReceiptListActivity.class);
            intent.putExtra("orderUid", resaultBean.getOrderUid());
            intent.putExtra("orderCode", resaultBean.getOrderCode());
            intent.putExtra("updateView", holder.getView(R.id.update_btn).getVisibility() == View.VISIBLE);
            intent.putExtra("shopCode", resaultBean.getMaterielDistributionShopCode());
            intent.putExtra("shopName", resaultBean.getMaterielDistributionShopName());
            intent.putExtra("orderStatus", resaultBean.getOrderStatus());
            intent.putExtra("approveStatus", resaultBean.getApproveStatus());
            context.startActivity(intent);
        };
        holder.getView(R.id.ll_receipt_show).setOnClickListener(receiptListListener);
        holder.getView(R.id.ll_receipt_show_single).setOnClickListener(receiptListListener);
    }


    /**
     * Fetches any existing approved amount first, then opens an input dialog pre-filled with it.
     * On submit it sends orderUid and the entered ratifyPrice.
     */
    private void showApproveLoanDialog(String orderUid) {
        loader.getLoanApprovalDetail(orderUid).subscribe(entity -> {
            // The amount is pre-filled as a plain decimal string without exponent notation. If the
            // response, its data or the price is empty, the field starts blank.
            String amt = (!ObjectUtil.isEmpty(entity) && !ObjectUtil.isEmpty(entity.getData()) && !ObjectUtil.isEmpty(entity.getData().getRatifyPrice())) ? entity.getData().getRatifyPrice().toPlainString() : "";
            approveDialog = CustomDialogUtil.centerEditInputDialog(context, "批贷", "请输入批贷金额", "提交", amt, new CustomDialogUtil.OnTipClickListener() {
                @Override
                public void cancel(Dialog dialog) {
                    approveDialog.dismiss();
                }

                @Override
                public void submit(String ratifyPrice) {
                    approveDialog.dismiss();

                    Map<String, String> map = new HashMap<>();
                    map.put("orderUid", orderUid);
                    map.put("ratifyPrice", ratifyPrice);
                    loading.show();
                    loader.updateLoanApprove(map).subscribe((BaseResponse t) -> {
                        loading.dismiss();
                        // This call treats code "01" as success and otherwise shows the server
                        // message, unlike the pre-checks below, which expect "0".
                        if ("01".equals(t.getCode())) {
                            Toast.makeText(context, "批贷成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, t.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }, e -> {
                        loading.dismiss();
                        // Log.e throws when the message is null, so the message is passed through
                        // String.valueOf before logging.
                        Log.e("异常信息", String.valueOf(e.getMessage()));
                    });
                }

                @Override
                public void ok(Dialog dialog) {
                }
            });
            approveDialog.show();
        }, e -> {
            Log.e("异常信息", String.valueOf(e.getMessage()));
        });
    }

    /**
     * Loads the protocol demands for the order into a dialog. On confirm it reads the dialog's
     * current data, which may have been edited, and saves all of it.
     */
    private void showOrderProtocolDemandDialog(String orderUid) {
        loader.getProtocolDemandByOrderUid(orderUid).subscribe(configs -> {
            OrderProtocolDemandDialog dialog = new OrderProtocolDemandDialog(context, configs);
            dialog.setOnClickListener((dialogInterface, i) -> {
                List<OrderProtocolDemandEntity> demands = dialog.getData();
                // Each demand becomes a map of four string fields, and the whole list is sent as
                // one request.
                saveOrderProtocol(demands.stream().map(demand -> {
                    Map<String,String> prot = new HashMap<>();
                    prot.put("orderUid", demand.getOrderUid());
                    prot.put("protocolCode", demand.getProtocolCode());
                    prot.put("protocolName", demand.getProtocolName());
                    prot.put("needSign", demand.getNeedSign());
                    return prot;
                }).collect(Collectors.toList()));
            });
            dialog.show();
        }, e -> {
            Log.e("异常信息", String.valueOf(e.getMessage()));
        });
    }

    /**
     * The protocol maps are wrapped under the key "orderProtocolList". Loading stays visible until
     * the call succeeds or fails.
     */
    private void saveOrderProtocol(List<Map<String,String>> protocols) {
        loading.show();
        Map<String, Object> body = new HashMap<>();
        body.put("orderProtocolList", protocols);

        loader.saveOrderProtocol(body).subscribe(response -> {
            loading.dismiss();
            Toast.makeText(context, R.string.save_order_protocol_complete, Toast.LENGTH_SHORT).show();
        }, e -> {
            loading.dismiss();
            Log.e("异常信息", String.valueOf(e.getMessage()));
        });
    }

    /**
     * Formats a string resource through order_status_format. The overload below formats a literal
     * status text the same way.
     */
    private String getStatus(Context context, Integer statusRes) {
        return context.getString(R.string.order_status_format, context.getString(statusRes));
    }

    private String getStatus(Context context, String status) {
        return context.getString(R.string.order_status_format, status);
    }

    /**
     * The server response gates navigation: code "0" opens the edit screen with orderUid and
     * orderCode, and any other code shows its message instead.
     */
    private void checkOrderModify(OrderEntity.ResaultBean resaultBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUid", resaultBean.getOrderUid());
        loader.checkOrderModify(params).subscribe((BaseResponse t) -> {
            if (!t.getCode().equals("0")) {
                Toast.makeText(context, t.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, OrderEditActivity.class);
                intent.putExtra("orderUid", resaultBean.getOrderUid());
                intent.putExtra("orderCode", resaultBean.getOrderCode());
                context.startActivity(intent);
            }
        }, e -> Log.e("checkOrderModify", String.valueOf(e.getMessage())));

    }


    /**
     * Same gate as checkOrderModify but for delivery, using a separate server check. The delivery
     * screen receives only orderUid.
     */
    private void checkOrderDeliverModify(OrderEntity.ResaultBean resaultBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUid", resaultBean.getOrderUid());
        loader.checkOrderDeliverModify(params).subscribe(t -> {
            if (!t.getCode().equals("0")) {
                Toast.makeText(context, t.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, OrderDeliverActivity.class);
                intent.putExtra("orderUid", resaultBean.getOrderUid());
                context.startActivity(intent);
            }
        }, e -> Log.e("checkOrderDeliverModify", String.valueOf(e.getMessage())));

    }


}
