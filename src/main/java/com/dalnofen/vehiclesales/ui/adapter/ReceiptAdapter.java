/*
 * Renders each receipt as a list row whose buttons and labels depend on the current user's roles
 * and on the receipt's pay, approval, sync and refund codes. The constructor reads the user's role
 * codes once into three boolean flags. convert then uses those flags and the receipt's codes to
 * set each button's visibility, the status labels and their colors, the formatted amount, and one
 * click handler per button. Clicks go to the injected DelUtil and PayUtil, to MainLoader for the
 * pay-link lookup, or open the receipt and refund edit screens through the stored Activity.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.receipt.EditReceiptActivity;
import com.dalnofen.vehiclesales.ui.refund.EditRefundReceiptActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.DelUtil;
import com.dalnofen.vehiclesales.util.PayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReceiptAdapter extends BaseQuickAdapter<ReceiptEntity.ResaultBean, BaseViewHolder> {
    private String TAG = "ReceiptAdapterTAG";
    /**
     * Used only by the pay-link button, which asks the server for a receipt's pay URL before
     * handing it to PayUtil.
     */
    private MainLoader loader = new MainLoader();
    private Dialog loading;
    private DelUtil delUtil;
    private PayUtil payUtil;
    /**
     * Source of colors and strings in convert and the Activity that launches the edit screens,
     * including one started for a result; only the four-argument constructor sets it.
     */
    private Activity context;

    /**
     * Leaves context, delUtil and payUtil null and all three permission flags at their default
     * false, so rows bound through this constructor have nothing to read colors or strings from.
     */
    public ReceiptAdapter() {
        super(R.layout.item_receipt);
    }

    public ReceiptAdapter(List<ReceiptEntity.ResaultBean> list, Activity activity, DelUtil delUtil, PayUtil payUtil) {
        super(R.layout.item_receipt,list);
        this.context = activity;
        this.delUtil = delUtil;
        this.payUtil = payUtil;
        // The loading dialog is tied to the given Activity and cannot be dismissed by touching
        // outside it.
        loading = CustomDialogUtil.createLoading(this.context);
        loading.setCanceledOnTouchOutside(false);

        // Permissions are read once, at construction, from the static user info, so a role change
        // takes effect only when a new adapter is built; missing user data or a missing role list
        // leaves every flag false.
        if(BaseApplication.userInfo.getData() != null && BaseApplication.userInfo.getData().getRoleList() != null) {
            List<String> listRoleCode = new ArrayList<>();
            // Copies each role's code into a flat list so the checks below are simple contains
            // calls.
            for (int i = 0;i < BaseApplication.userInfo.getData().getRoleList().size();i++){
                listRoleCode.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            // True when the user holds any of the three listed codes; for example, a user whose
            // only code is "menu-003" can update orders.
            if(listRoleCode.contains("ds-001")||listRoleCode.contains("menu-003")
                    || listRoleCode.contains("menu-001"))
                canUpdateOrder = true;
            else
                canUpdateOrder = false;
            // Tests the same three codes as the check above, so as computed here
            // canRevocationOrder always equals canUpdateOrder.
            if(listRoleCode.contains("menu-001") || listRoleCode.contains("menu-003")
                    || listRoleCode.contains("ds-001"))
                canRevocationOrder =true;
            else
                canRevocationOrder = false;
            // Set only for the single code "ds-001", unlike the two flags above.
            if(listRoleCode.contains("ds-001")) {
                managerFlag = true;
            } else {
                managerFlag = false;
            }
        } else {
            canUpdateOrder = false;
            canRevocationOrder = false;
            managerFlag = false;
        }
    }
    /**
     * Declared after the constructor but assigned inside it; with the no-argument constructor they
     * keep Java's default false.
     */
    private boolean canUpdateOrder;
    private boolean canRevocationOrder;
    private boolean managerFlag;
    /**
     * Called for each row as it scrolls into view. Row views are recycled, so every button and
     * label whose state depends on the receipt is set explicitly in each branch; a branch that
     * skipped one would leave the previous row's state showing.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReceiptEntity.ResaultBean resaultBean) {
        baseViewHolder.setText(R.id.receipt_num,resaultBean.getReceiptCode());
        // Delete and edit are offered only when the approval code is "05" or the pay code is "01"
        // or "04". For example, pay "03" with approval "04" lands in the else branch and hides
        // both buttons, whatever the user's roles.
        if((resaultBean.getApproveStatus() != null && resaultBean.getApproveStatus().equals("05")) || resaultBean.getPayStatus().equals("01") ||
                resaultBean.getPayStatus().equals("04") ||
                (resaultBean.getPayStatus().equals("05") && "05".equals(resaultBean.getApproveStatus()))){
            // 审核中不可以删除
            if (canUpdateOrder){
                baseViewHolder.getView(R.id.del_btn).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.update_btn).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.del_btn).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.update_btn).setVisibility(View.GONE);
                // This hide is not final; the receipt-type check below always sets the pay button
                // again.
                baseViewHolder.getView(R.id.pay_btn).setVisibility(View.GONE);
            }

        }else {
            // Every other combination of codes hides delete and edit for all users.
            baseViewHolder.getView(R.id.del_btn).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.update_btn).setVisibility(View.GONE);
        }

        // Decides the pay button's final visibility: it shows only for receipt type "0" with pay
        // code "01" and a user with canUpdateOrder.
        if(!"0".equals(resaultBean.getReceiptType())) {
            // 不是收款单就隐藏
            baseViewHolder.getView(R.id.pay_btn).setVisibility(View.GONE);
        } else {
            // 收款单
            if(!"01".equals(resaultBean.getPayStatus())) {
                // 不是待提交就隐藏
                baseViewHolder.getView(R.id.pay_btn).setVisibility(View.GONE);
            } else {
                if (canUpdateOrder){
                    baseViewHolder.getView(R.id.pay_btn).setVisibility(View.VISIBLE);
                }else {
                    baseViewHolder.getView(R.id.pay_btn).setVisibility(View.GONE);
                }
            }
        }

        // With pay code "02", pay type "0" offers the pay-code button and pay type "5" the
        // pay-link button, never both. Either case shows the revocation button when
        // canRevocationOrder is set.
        if("02".equals(resaultBean.getPayStatus()) && "0".equals(resaultBean.getPayType())) {
            baseViewHolder.getView(R.id.pay_code_btn).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.pay_link_btn).setVisibility(View.GONE);
            if (canRevocationOrder){
                baseViewHolder.getView(R.id.revocation_code_btn).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.revocation_code_btn).setVisibility(View.GONE);
            }
        } else  if("02".equals(resaultBean.getPayStatus()) && "5".equals(resaultBean.getPayType())) {
            baseViewHolder.getView(R.id.pay_link_btn).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.pay_code_btn).setVisibility(View.GONE);
            if (canRevocationOrder){
                baseViewHolder.getView(R.id.revocation_code_btn).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.revocation_code_btn).setVisibility(View.GONE);
            }
        }else {
            // Any other pay code or pay type hides the pay-code, pay-link and revocation buttons
            // together.
            baseViewHolder.getView(R.id.pay_code_btn).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.revocation_code_btn).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.pay_link_btn).setVisibility(View.GONE);
        }

        // Refund needs all four conditions: pay code "03", sync code "1", canUpdateOrder, and a
        // pay type other than "4".
        if("03".equals(resaultBean.getPayStatus()) && "1".equals(resaultBean.getSyncStatus())
                && canUpdateOrder && !"4".equals(resaultBean.getPayType())) {
            baseViewHolder.getView(R.id.refund_btn).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.refund_btn).setVisibility(View.GONE);
        }
        // Each pay code from "01" to "08" gets its own color and label, wrapped by getStatus in
        // the shared status format.
        if (resaultBean.getPayStatus().equals("01")){
            baseViewHolder.setTextColor(R.id.pay_status, context.getResources().getColor(R.color.green));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, R.string.receipt_sumbit));
        }else if(resaultBean.getPayStatus().equals("02")){
            baseViewHolder.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.orange_font));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, "待收款"));
        }else if(resaultBean.getPayStatus().equals("03")){
            baseViewHolder.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.blue_font));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, R.string.receipt_pay_complete));
        }else if(resaultBean.getPayStatus().equals("04")){
            baseViewHolder.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.red));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, R.string.receipt_pay_defeat));
        }else if(resaultBean.getPayStatus().equals("05")){
            baseViewHolder.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.orange_font));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, "退款中"));
        }else if(resaultBean.getPayStatus().equals("06")){
            baseViewHolder.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.blue_font));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, R.string.receipt_refund_complete));
        }else if(resaultBean.getPayStatus().equals("07")){
            baseViewHolder.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.red));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, R.string.receipt_refund_defeat));
        }else if(resaultBean.getPayStatus().equals("08")){
            baseViewHolder.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.font_4a));
            baseViewHolder.setText(R.id.pay_status, getStatus(context, R.string.receipt_cancel));
        }
        baseViewHolder.setText(R.id.sell_date, resaultBean.getCreateStrTime());
        // The pattern groups thousands and always keeps two decimals, so 1234567.5 renders as
        // ￥1,234,567.50 and 0 as ￥0.00.
        baseViewHolder.setText(R.id.sales_amount, "￥"+new DecimalFormat(",##0.00").format(resaultBean.getReceiptPrice()));
        baseViewHolder.setText(R.id.custom_name, resaultBean.getCustomerName());
        // Made visible first because recycled rows may arrive with the label hidden; the null and
        // unknown-code branches hide it again.
        baseViewHolder.getView(R.id.approve_status).setVisibility(View.VISIBLE);
        if (resaultBean.getApproveStatus() == null){
            baseViewHolder.setText(R.id.approve_status, "");
            baseViewHolder.getView(R.id.approve_status).setVisibility(View.GONE);
        }else if (resaultBean.getApproveStatus().equals("02")){
            baseViewHolder.setText(R.id.approve_status,getStatus(context, "待审核"));
            baseViewHolder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.orange_font));
        }else if (resaultBean.getApproveStatus().equals("03")){
            baseViewHolder.setText(R.id.approve_status,getStatus(context, "审核中"));
            baseViewHolder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.orange_font));
        }else if (resaultBean.getApproveStatus().equals("04")) {
            baseViewHolder.setText(R.id.approve_status,getStatus(context, "已审核"));
            baseViewHolder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.green));
        }else if (resaultBean.getApproveStatus().equals("05")){
            baseViewHolder.setText(R.id.approve_status,getStatus(context, "已驳回"));
            baseViewHolder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.red));
        }else {
            baseViewHolder.setText(R.id.approve_status, "");
            baseViewHolder.getView(R.id.approve_status).setVisibility(View.GONE);
        }
        // For paid receipts the refund state replaces the approval text in the same label. A
        // refund code other than "1" or "2" hides it, even when an approval status was just shown.
        if ("03".equals(resaultBean.getPayStatus())){
            if ("1".equals(resaultBean.getRefundStatus())) {
                // 部分退款
                baseViewHolder.getView(R.id.approve_status).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.approve_status,getStatus(context, "部分退款"));
                baseViewHolder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.orange_font));
            } else if ("2".equals(resaultBean.getRefundStatus())){
                // 全部退款
                baseViewHolder.getView(R.id.approve_status).setVisibility(View.VISIBLE);
                baseViewHolder.setTextColor(R.id.approve_status, context.getResources().getColor(R.color.blue_font));
                baseViewHolder.setText(R.id.approve_status,getStatus(context, "全部退款"));
            }else {
                baseViewHolder.setText(R.id.approve_status, "");
                baseViewHolder.getView(R.id.approve_status).setVisibility(View.GONE);
            }
        }
        // Codes "0", "1", "2", "4" and "5" have labels; any other code, "3" included, leaves the
        // field blank.
        if (resaultBean.getPayType().equals("0")){
            baseViewHolder.setText(R.id.pay_type, R.string.pay_type_pos);
        }else if (resaultBean.getPayType().equals("1")){
            baseViewHolder.setText(R.id.pay_type, R.string.pay_type_cash);
        }else if (resaultBean.getPayType().equals("2")){
            baseViewHolder.setText(R.id.pay_type, R.string.pay_type_enterprise);
        }else if (resaultBean.getPayType().equals("4")){
            baseViewHolder.setText(R.id.pay_type, R.string.sponsor_type_claim);
        }else if (resaultBean.getPayType().equals("5")){
            baseViewHolder.setText(R.id.pay_type, R.string.pay_type_Go);
        }else {
            baseViewHolder.setText(R.id.pay_type, "");
        }
        // An unknown receipt type blanks the text but does not set a color, so the color a
        // recycled view already had is kept.
        if (resaultBean.getReceiptType().equals("0")){
            baseViewHolder.setText(R.id.receipt_type, R.string.receipt_type_proceeds);
            baseViewHolder.setTextColor(R.id.receipt_type,  context.getResources().getColor(R.color.blue_font));
        }else if (resaultBean.getReceiptType().equals("1")){
            baseViewHolder.setText(R.id.receipt_type, R.string.receipt_type_refund);
            baseViewHolder.setTextColor(R.id.receipt_type,  context.getResources().getColor(R.color.red));
        }else {
            baseViewHolder.setText(R.id.receipt_type, "");
        }
        // Listeners are reassigned on every bind so that each click acts on the receipt currently
        // shown in the row, not on one from an earlier binding.
        baseViewHolder.getView(R.id.del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delUtil.delOrder(resaultBean.getReceiptUid());
            }
        });

        baseViewHolder.getView(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payUtil.payReceipt(resaultBean);
            }
        });

        baseViewHolder.getView(R.id.pay_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payUtil.generatePayCode(resaultBean.getReceiptCode());
            }
        });

        baseViewHolder.getView(R.id.pay_link_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String receiptUid = resaultBean.getReceiptUid();
                // The URL is fetched asynchronously and passed to PayUtil only on success; a
                // failure is just logged, so the user sees no response to the tap.
                loader.queryReceiptPayUrlById(receiptUid)
                        .subscribe(entity->{
                            String payUrl = entity.getPayUrl();
                            payUtil.generatePayLink(payUrl);
                        }, e->{
                            // Log.e rejects a null message, so the message is passed through
                            // String.valueOf before logging.
                            Log.e("异常信息", String.valueOf(e.getMessage()));
                        });
            }
        });
        // Receipt type "0" opens the receipt editor. Every other type opens the refund editor with
        // both flags false and no receiptCode extra.
        baseViewHolder.getView(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(resaultBean.getReceiptType())){
                    Intent intent = new Intent(context, EditReceiptActivity.class);
                    intent.putExtra("receiptUid", resaultBean.getReceiptUid());
                    intent.putExtra("receiptCode", resaultBean.getReceiptCode());
                    intent.putExtra("orderUid", resaultBean.getOrderUid());
                    intent.putExtra("orderCode", resaultBean.getOrderCode());
                    intent.putExtra("shopCode", resaultBean.getShopCode());
                    intent.putExtra("shopName", resaultBean.getShopName());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditRefundReceiptActivity.class);
                    intent.putExtra("receiptUid", resaultBean.getReceiptUid());
                    intent.putExtra("orderUid", resaultBean.getOrderUid());
                    intent.putExtra("orderCode", resaultBean.getOrderCode());
                    intent.putExtra("shopCode", resaultBean.getShopCode());
                    intent.putExtra("shopName", resaultBean.getShopName());
                    intent.putExtra("updateFlag", false);
                    intent.putExtra("jumpFlag", false);
                    // Started for a result with request code 1000, so the hosting Activity's
                    // onActivityResult sees that code when the refund editor closes.
                    context.startActivityForResult(intent, 1000);
                }
            }
        });
        baseViewHolder.getView(R.id.revocation_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payUtil.receiptRevocation(resaultBean.getReceiptUid());
            }
        });
        // Opens the refund editor for a new refund against this paid receipt: updateFlag is true
        // here, unlike the edit path above.
        baseViewHolder.getView(R.id.refund_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditRefundReceiptActivity.class);
                intent.putExtra("receiptUid", resaultBean.getReceiptUid());
                intent.putExtra("receiptCode", resaultBean.getReceiptCode());
                intent.putExtra("orderUid", resaultBean.getOrderUid());
                intent.putExtra("orderCode", resaultBean.getOrderCode());
                // The same receipt code goes in twice, once as receiptCode and once as
                // sourceReceiptCode.
                intent.putExtra("sourceReceiptCode",resaultBean.getReceiptCode());
                // 门店编码，门店名称
                intent.putExtra("shopCode", resaultBean.getShopCode());
                intent.putExtra("shopName", resaultBean.getShopName());
                intent.putExtra("updateFlag", true);
                intent.putExtra("jumpFlag", false);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the string resource and puts it into the shared order status format; the String
     * overload below fills in literal text the same way.
     */
    private String getStatus(Context context, Integer res) {
        return context.getString(R.string.order_status_format, context.getString(res));
    }
    private String getStatus(Context context, String str) {
        return context.getString(R.string.order_status_format, str);
    }
}
