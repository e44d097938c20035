/*
 * Renders deposit records with BaseQuickAdapter, turning two-digit status and payment codes into
 * colored labels. It shows an order button only where the user may turn the deposit into a full
 * order. That permission is worked out once in the constructor from the role codes in
 * BaseApplication.userInfo, and convert reads it for every row. Clicking the button checks the
 * row's brand and shop against codes held in BaseApplication. It then copies the customer fields
 * into a ZSGoOrderListEntity and starts QueryStokeActivity with it under the extra key goOrder.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.data.entity.ZsgoOrderEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.queryStock.QueryStokeActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ZsgoOrderAdapter extends BaseQuickAdapter<ZsgoOrderEntity.ResaultBean, BaseViewHolder> {
    /**
     * Used for colors and strings in convert and to start the next screen, so it has to be an
     * Activity.
     */
    private Activity context;
    /**
     * Computed once at construction, so role changes made later take effect only in a newly built
     * adapter.
     */
    private boolean canCreateOrder;
    private Dialog loading;
    private MainLoader loader = new MainLoader();
    private String TAG = "ZsgoOrderAdapterTAG";


    public ZsgoOrderAdapter(@Nullable List<ZsgoOrderEntity.ResaultBean> data, Activity context) {
        super(R.layout.item_zsgo_order, data);
        this.context = context;
        loading = CustomDialogUtil.createLoading(context);
        loading.setCanceledOnTouchOutside(false);
        // Missing user data or a missing role list means no permission to create orders.
        if (BaseApplication.userInfo.getData() == null || BaseApplication.userInfo.getData().getRoleList() == null) {
            canCreateOrder = false;
        } else {
            // Collects every role code, then grants permission if either of two codes is present;
            // for example, roles menu-003 and another code give true, while only the other code
            // gives false.
            List<String> roleCodes = new ArrayList<>();
            for (int i = 0; i < BaseApplication.userInfo.getData().getRoleList().size(); i++) {
                roleCodes.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            if (roleCodes.contains("menu-001")
                    || roleCodes.contains("menu-003")) {
                canCreateOrder = true;
            } else {
                canCreateOrder = false;
            }
        }
    }

    /**
     * Sets only the layout: context stays null and canCreateOrder keeps its default of false.
     */
    public ZsgoOrderAdapter() {
        super(R.layout.item_zsgo_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZsgoOrderEntity.ResaultBean resaultBean) {
        helper.setText(R.id.order_num, resaultBean.getDepositCode());
        // Status codes 01 to 06 each choose a color and a label wrapped through
        // order_status_format; any other code leaves the status view as the recycled row last
        // showed it.
        if (resaultBean.getStatus().equals("01")) {
            helper.setTextColor(R.id.status,context.getResources().getColor(R.color.orange_font));
            helper.setText(R.id.status, getStatus(context, R.string.zsgo_status_small));
        } else if (resaultBean.getStatus().equals("02")) {
            helper.setTextColor(R.id.status,context.getResources().getColor(R.color.font_4a));
            helper.setText(R.id.status, getStatus(context, R.string.zsgo_status_refund));
        } else if (resaultBean.getStatus().equals("03")) {
            helper.setTextColor(R.id.status,context.getResources().getColor(R.color.blue_font));
            helper.setText(R.id.status, getStatus(context, R.string.zsgo_status_big));
        }else if (resaultBean.getStatus().equals("04")) {
            helper.setTextColor(R.id.status,context.getResources().getColor(R.color.font_4a));
            helper.setText(R.id.status, getStatus(context, R.string.al_cannel));
        }else if (resaultBean.getStatus().equals("05")) {
            helper.setTextColor(R.id.status,context.getResources().getColor(R.color.blue_font));
            helper.setText(R.id.status, getStatus(context, R.string.al_sell));
        }else if (resaultBean.getStatus().equals("06")) {
            helper.setTextColor(R.id.status,context.getResources().getColor(R.color.font_4a));
            helper.setText(R.id.status, getStatus(context, R.string.al_return));
        }

        // Payment codes 01 to 08 follow the same pattern; codes 02 and 05 pass literal text rather
        // than a resource id, which selects the String overload of getStatus.
        if (resaultBean.getPayStatus().equals("01")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.green));
            helper.setText(R.id.pay_status, getStatus(context, R.string.receipt_sumbit));
        } else if (resaultBean.getPayStatus().equals("02")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.orange_font));
            helper.setText(R.id.pay_status, getStatus(context, "待收款"));
        } else if (resaultBean.getPayStatus().equals("03")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.blue_font));
            helper.setText(R.id.pay_status, getStatus(context, R.string.receipt_pay_complete));
        } else if (resaultBean.getPayStatus().equals("04")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.red));
            helper.setText(R.id.pay_status, getStatus(context, R.string.receipt_pay_defeat));
        }else if (resaultBean.getPayStatus().equals("05")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.orange_font));
            helper.setText(R.id.pay_status, getStatus(context, "退款中"));
        }else if (resaultBean.getPayStatus().equals("06")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.blue_font));
            helper.setText(R.id.pay_status, getStatus(context, R.string.receipt_refund_complete));
        }else if (resaultBean.getPayStatus().equals("07")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.red));
            helper.setText(R.id.pay_status, getStatus(context, R.string.receipt_refund_defeat));
        }else if (resaultBean.getPayStatus().equals("08")) {
            helper.setTextColor(R.id.pay_status,context.getResources().getColor(R.color.font_4a));
            helper.setText(R.id.pay_status, getStatus(context, R.string.receipt_cancel));
        }

        helper.setText(R.id.sell_date, resaultBean.getPayTime());
        helper.setText(R.id.zsgo_brand_another_name, resaultBean.getBrandName());
        helper.setText(R.id.custom_name, resaultBean.getCustomerName());
        helper.setText(R.id.model_name, resaultBean.getModelName());

        // The button shows only with permission, status 01, payment 03 and isUnbind not equal to
        // 1; for example, status 01 with payment 02 hides it.
        if (canCreateOrder && resaultBean.getStatus().equals("01") && resaultBean.getPayStatus().equals("03") && resaultBean.getIsUnbind() != 1) {
            helper.getView(R.id.order_btn).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.order_btn).setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so it always refers to this row's item, even
        // while the button is hidden.
        helper.getView(R.id.order_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否为对应经销店
                String manageBrandAnotherCode = BaseApplication.manageBrandAnotherCode;
                String brandCode = resaultBean.getBrandCode();
                String manageShopCode = BaseApplication.manageShopCode;
                String shopCode = resaultBean.getShopCode();
                // Brand is checked before shop, so a row that fails both shows only the brand
                // message; the BaseApplication codes must be non-null because equals is called on
                // them.
                if (!manageBrandAnotherCode.equals(brandCode)) {
                    Toast.makeText(context, "当前小订订单品牌与管理域品牌不符，请切换后重试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!manageShopCode.equals(shopCode)) {
                    Toast.makeText(context, "小订订单经销店与当前绑定经销店不符，请切换后重试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only these six fields reach the next screen, and passing the entity as an Intent
                // extra requires it to be Serializable or Parcelable.
                ZSGoOrderListEntity entity = new ZSGoOrderListEntity();
                entity.setDepositUid(resaultBean.getDepositUid());
                entity.setDepositCode(resaultBean.getDepositCode());
                entity.setCustomerName(resaultBean.getCustomerName());
                entity.setCustomerPhone(resaultBean.getCustomerPhone());
                entity.setCustomerCardNo(resaultBean.getCustomerCardNo());
                entity.setCustomerSource(resaultBean.getCustomerSource());
                Intent intent = new Intent(context, QueryStokeActivity.class);
                intent.putExtra("goOrder", entity);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Both overloads place the label inside order_status_format; this one first resolves the
     * resource id to its text.
     */
    private String getStatus(Context context, Integer resString) {
        return context.getString(R.string.order_status_format, context.getString(resString));
    }

    /**
     * Takes text that is already resolved, for labels given as literals.
     */
    private String getStatus(Context context, String resString) {
        return context.getString(R.string.order_status_format, resString);
    }
}
