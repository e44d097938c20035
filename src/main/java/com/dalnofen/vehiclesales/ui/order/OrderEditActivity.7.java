package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.control.OrderVIPView;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.data.entity.RelatedReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.exception.OrderCheckException;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class OrderEditActivity extends BaseActivity {

    private String agecnySignFlag;
    private BigDecimal bareCarCost;
    private String businessFlag;
    private BigDecimal detailBareNewCarCost;
    private BigDecimal detailNewCarCost;
    Dialog dialog;
    private BigDecimal easNewCarCost;
    private ZSGoOrderListEntity goOrder;
    private Dialog loading;
    private String materielCode;
    private QueryMaterielEntity.ResultBean materielData;
    private String materielId;
    private String materielName;
    private String materielVin;
    private BigDecimal newCarCost;
    @BindView(R.id.ol_appreciation_item)
    OrderItemLayout olAppreciationItem;
    @BindView(R.id.ol_boutique_info)
    OrderItemLayout olBoutiqueInfo;
    @BindView(R.id.ol_insurance)
    OrderItemLayout olInsurance;
    @BindView(R.id.ol_mortgage)
    OrderItemLayout olMortgage;
    @BindView(R.id.ol_order_info)
    OrderItemLayout olOrderInfo;
    @BindView(R.id.ol_other)
    OrderItemLayout olOtherItem;
    @BindView(R.id.ol_pay_for_another)
    OrderItemLayout olPayForAnother;
    @BindView(R.id.ol_pick_up)
    OrderItemLayout olPickUp;
    @BindView(R.id.ol_purchase)
    OrderItemLayout olPurchaseItem;
    @BindView(R.id.ol_replace)
    OrderItemLayout olReplace;
    @BindView(R.id.ol_vehicle_license)
    OrderItemLayout olVehicleLicense;
    private String orderCode;
    private String orderType;
    private String orderUid;
    @BindView(R.id.ov_boutique_shop_member)
    OrderOtherView ovBoutiqueShopMember;
    @BindView(R.id.ov_custom_card_number)
    OrderItemView ovCustomCardNumber;
    @BindView(R.id.ov_custom_name)
    OrderItemView ovCustomName;
    @BindView(R.id.ov_deposit)
    OrderOtherView ovDeposit;
    @BindView(R.id.ov_exclusive_price)
    OrderOtherView ovExclusivePrice;
    @BindView(R.id.ov_go_price)
    OrderOtherView ovGoPrice;
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
    @BindView(R.id.ov_mortgage_deposit)
    OrderOtherView ovMortgageDeposit;
    @BindView(R.id.ov_mortgage_loan_period)
    OrderItemView ovMortgageLoanPeriod;
    @BindView(R.id.ov_optional_content)
    OrderItemMultiEditView ovOptionalContent;
    @BindView(R.id.ov_optional_cost)
    OrderOtherView ovOptionalCost;
    @BindView(R.id.ov_other_income)
    OrderOtherView ovOtherIncome;
    @BindView(R.id.ov_pay_for_another_card_number)
    OrderItemView ovPayForAnotherCardNumber;
    @BindView(R.id.ov_pay_for_another_name)
    OrderItemView ovPayForAnotherName;
    @BindView(R.id.ov_surtax)
    OrderItemView ovSurtax;
    @BindView(R.id.ov_surtax_rate)
    OrderItemPercentView ovSurtaxRate;
    @BindView(R.id.ov_vip_service)
    OrderVIPView ovVIPService;
    private String preBoutiquePackageId;
    private String priceUid;
    BigDecimal rebateRate;
    private RelatedReceiptEntity relatedReceiptData;
    private String restrictFlag;
    private String shopCode;
    private String shopName;
    private BigDecimal standardPrice;
    private String stockDayName;
    private boolean syncStatus;
    private BigDecimal contractTotal = BigDecimal.ZERO;
    private MainLoader loader = new MainLoader();

    /**
     * Builds the request and sends either a modify or a new save. Because getParams_2 runs before
     * loading.show(), a failed field check only shows a toast and never leaves the loading dialog
     * open.
     */
    final void save() {
        try {
            Map param = getParams_2();
            loading.show();
            Observable observable;
            // An existing order is sent to orderModify with its uid and code added. A new order
            // goes to orderSave without them.
            if (isUpdate()) {
                param.put("orderUid", orderUid);
                param.put("orderCode", orderCode);
                observable = loader.orderModify(param);
            } else {
                observable = loader.orderSave(param);
            }
            observable.subscribe(
                    onSaveNext,
                    (Consumer<Throwable>) throwable -> {
                        // On a network error the loading dialog is dismissed here, and the failure
                        // is only logged.
                        loading.dismiss();
                        Log.e("异常信息", throwable.getMessage());
                    }
            );
        } catch (OrderCheckException e) {
            // The check message from getParams_2 is shown to the user, and nothing is sent.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Collects every section of the form into one request map. The order of putAll calls matters:
     * a later section overwrites an earlier key of the same name. Throws OrderCheckException when
     * the materiel is missing or an amount is out of range.
     */
    private Map<String, Object> getParams_2() throws OrderCheckException {
        Map param = new HashMap();
        param.put("materielDistributionShopCode", shopCode);
        param.put("materielDistributionShopName", shopName);
        param.put("orderType", orderType);
        param.put("meterielVin", materielVin);
        param.put("materielUid", materielId);
        param.put("materielCode", materielCode);
        param.put("materielName", materielName);
        param.put("meterielStockMonth", stockDayName);
        // The shop, VIN and materiel fields above are still placed first. This check stops the
        // build before any materielData getter is reached.
        if (ObjectUtil.isEmpty(materielData)) {
            throw new OrderCheckException(getString(R.string.order_empty_materiel_error_message));
        }
        param.put("brandAnotherCode", materielData.getBrandAnotherCode());
        param.put("brandAnotherName", materielData.getBrandAnotherName());
        param.put("brandCode", materielData.getBrandCode());
        param.put("brandName", materielData.getBrandName());
        param.put("modelCode", materielData.getModelCode());
        param.put("modelName", materielData.getModelName());
        param.put("specificationCode", materielData.getSpecificationCode());
        param.put("specificationName", materielData.getSpecificationName());
        param.put("outColorAnotherCode", materielData.getOutColorAnotherCode());
        param.put("outColorAnotherName", materielData.getOutColorAnotherName());
        param.put("outerColorCode", materielData.getOuterColorCode());
        param.put("outerColorName", materielData.getOuterColorName());
        param.put("insideColorAnotherCode", materielData.getInsideColorAnotherCode());
        param.put("insideColorAnotherName", materielData.getInsideColorAnotherName());
        param.put("insideColorCode", materielData.getInsideColorCode());
        param.put("insideColorName", materielData.getInsideColorName());
        param.put("mnemonicCode", materielData.getMnemonicCode());
        param.put("driveName", materielData.getDriveName());
        param.put("powerName", materielData.getPowerName());
        param.put("displacementName", materielData.getDisplacementName());
        param.put("speedName", materielData.getSpeedName());
        param.put("rebateRate", rebateRate);
        param.put("priceUid", priceUid);
        param.put("basePrice", standardPrice);
        // With businessFlag "1" and a VIN present, the costs come from the stored cost values and
        // ovMaterielPrice is not sent. Otherwise the plain costs are used and the price view's own
        // fields are added.
        if ("1".equals(businessFlag) && !ObjectUtil.isEmpty(materielVin)) {
            // compareTo is used so that a zero with any scale counts as zero. For example, 0.00
            // matches here, while equals would treat it as different from ZERO.
            if (BigDecimal.ZERO.compareTo(easNewCarCost) == 0) {
                param.put("newCarCost", detailNewCarCost);
                param.put("bareCarCost", detailBareNewCarCost);
            } else {
                // A non-zero easNewCarCost is sent as both the new-car cost and the bare-car cost.
                param.put("newCarCost", easNewCarCost);
                param.put("bareCarCost", easNewCarCost);
            }
        } else {
            param.put("newCarCost", newCarCost);
            param.put("bareCarCost", bareCarCost);
            param.putAll(ovMaterielPrice.getParam());
        }
        //订单信息
        param.putAll(olOrderInfo.getParam());
        //关联收款单
        if (!ObjectUtil.isEmpty(relatedReceiptData)) {
            // The related receipt is checked before its uid is added, so a failing check stops the
            // build at this point.
            checkRelatedReceipt();
            param.put("receiptUid", relatedReceiptData.getReceiptUid());
        }
        //代办信息
        Map orderAgencyParam = new HashMap();
        orderAgencyParam.putAll(olPayForAnother.getParam());
        orderAgencyParam.putAll(olPickUp.getParam());
        // This runs after the pay-for-another and pick-up params are merged, so an empty or "0"
        // flag always ends with isAgencySign set to 0, even if a panel set it.
        if (ObjectUtil.isEmpty(agecnySignFlag) || "0".equals(agecnySignFlag)) {
            orderAgencyParam.put("isAgencySign", 0);
        }
        param.put("orderAgency", orderAgencyParam);
        //销售业务
        Map orderSalesAgentParam = new HashMap();
        orderSalesAgentParam.putAll(olInsurance.getParam());
        orderSalesAgentParam.putAll(olVehicleLicense.getParam());
        // Same rule as the agency flag. An empty or "0" restrictFlag forces isRestrict to 0 after
        // the insurance and licence params.
        if (ObjectUtil.isEmpty(restrictFlag) || "0".equals(restrictFlag)) {
            orderSalesAgentParam.put("isRestrict", 0);
        }
        param.put("orderSalesAgent", orderSalesAgentParam);
        //按揭贷款
        Map orderMortgageParam = olMortgage.getParam();
        // The mortgage section is sent only when its panel returns something. The loan period
        // value is added to that same map.
        if (!ObjectUtil.isEmpty(orderMortgageParam)) {
            orderMortgageParam.put("periodsValue", ovMortgageLoanPeriod.getValue());
            // The rate, gross type, fixed gross and financial rate come from the chosen period's
            // code data. They are added only when a period has actually been picked.
            if (!ObjectUtil.isEmpty(ovMortgageLoanPeriod.getParam()) && !ObjectUtil.isEmpty(ovMortgageLoanPeriod.getCodeData())) {
                orderMortgageParam.put("interestRate", ovMortgageLoanPeriod.getCodeData().getOther());
                orderMortgageParam.put("grossType", ovMortgageLoanPeriod.getCodeData().getGrossType());
                orderMortgageParam.put("fixGross", ovMortgageLoanPeriod.getCodeData().getFixGross());
                orderMortgageParam.put("financialRate", ovMortgageLoanPeriod.getCodeData().getFinancialRate());
            }
            param.put("orderMortgage", orderMortgageParam);
        }
        //置换
        Map orderReplaceParam = olReplace.getParam();
        // An empty replace section is left out of the request entirely, not sent as an empty map.
        if (!ObjectUtil.isEmpty(orderReplaceParam)) {
            param.put("orderReplace", orderReplaceParam);
        }
        //精品
        param.putAll(olBoutiqueInfo.getParam());
        //增值项目
        param.putAll(olAppreciationItem.getParam());
        //其他收益
        param.put("isOther", olOtherItem.getParam().get("isOther"));
        if (olOtherItem.isSwitchOpen()) {
            param.putAll(ovVIPService.getParam());
            // The allowed range is -1,000,000 to 1,000,000, both ends included. For example,
            // 1000000 passes and 1000000.01 fails. The check runs before the income fields are
            // merged.
            if (ovOtherIncome.getNumber().compareTo(new BigDecimal(-1000000)) == -1 || ovOtherIncome.getNumber().compareTo(new BigDecimal(1000000)) == 1) {
                throw new OrderCheckException(getString(R.string.order_other_error_message));
            }
            param.putAll(ovOtherIncome.getParam());
            param.putAll(ovDeposit.getParam());
            param.putAll(ovMortgageDeposit.getParam());
            param.putAll(ovBoutiqueShopMember.getParam());
            param.putAll(ovOptionalContent.getParam());
            param.putAll(ovOptionalCost.getParam());
            param.putAll(ovGoPrice.getParam());
            // The same inclusive ±1,000,000 bound applies to the exclusive price.
            if (ovExclusivePrice.getNumber().compareTo(new BigDecimal(-1000000)) == -1 || ovExclusivePrice.getNumber().compareTo(new BigDecimal(1000000)) == 1) {
                throw new OrderCheckException(getString(R.string.order_exclusive_price_error_message));
            }
            param.putAll(ovExclusivePrice.getParam());
        }
        //购置税
        param.put("isPurchase", olPurchaseItem.getParam().get("isPurchase"));
        if (olPurchaseItem.isSwitchOpen()) {
            param.put("purchaseTaxRate", ovSurtaxRate.getValue());
            param.put("purchaseTax", ovSurtax.getValue());
        }
        param.put("orderTotalAmount", contractTotal);
        // A linked go-order adds its deposit uid and code to the request.
        if (!ObjectUtil.isEmpty(goOrder)) {
            param.put("depositUid", goOrder.getDepositUid());
            param.put("depositCode", goOrder.getDepositCode());
        }
        if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
            param.put("preBoutiquePackageId", preBoutiquePackageId);
        }
        return param;
    }

    /**
     * Returns true only when the shop is set and either the customer name and ID number are both
     * filled, or the payer switch is on and the payer name and number are both filled. Each
     * failure shows a toast.
     */
    private boolean checkRelatedReceiptParam() {
        if (ObjectUtil.isEmpty(shopCode)) {
            Toast.makeText(this, R.string.empty_shop_code_error_message, Toast.LENGTH_SHORT).show();
            return false;
        }

        boolean customNameEmpty = ObjectUtil.isEmpty(ovCustomName.getValue());
        boolean customIdNoEmpty = ObjectUtil.isEmpty(ovCustomCardNumber.getValue());
        boolean payNameEmpty = ObjectUtil.isEmpty(ovPayForAnotherName.getValue());
        boolean payNoEmpty = ObjectUtil.isEmpty(ovPayForAnotherCardNumber.getValue());

        // If all four fields are empty, the same message is shown as for a half-filled buyer. For
        // example, a customer name without an ID number also ends at the last toast.
        if (customNameEmpty && customIdNoEmpty && payNameEmpty && payNoEmpty) {
            Toast.makeText(this, R.string.empty_buy_person_error_message, Toast.LENGTH_SHORT).show();
            return false;
        }

        // either the customer or an enabled payer must be fully filled in
        if ((!customNameEmpty && !customIdNoEmpty) || (olPayForAnother.isSwitchOpen() && !payNameEmpty && !payNoEmpty)) {
            return true;
        }
        Toast.makeText(this, R.string.empty_buy_person_error_message, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * When a pre-boutique package is set, the package comparison runs first, and beforeSave runs
     * from its callback.
     */
    private void beforeSaveCheck() {
        if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
            preBoutiqueCompare((v) -> {
                beforeSave();
            });
        } else {
            beforeSave();
        }
    }

    /**
     * Without a linked receipt, the server is asked for open receipts for this customer or payer.
     * With a linked receipt, a confirmation dialog is shown only when its card number matches both
     * the customer and an enabled payer.
     */
    private void beforeSave() {
        if (ObjectUtil.isEmpty(relatedReceiptData)) {
            Map param = new HashMap();
            param.put("shopCode", shopCode);
            param.put("customerName", ovCustomName.getValue());
            // The payer name is sent as "" when pay-for-another is off. The payer number is sent
            // as entered.
            param.put("payName", olPayForAnother.isSwitchOpen() ? ovPayForAnotherName.getValue() : "");
            param.put("orderUid", orderUid);
            param.put("customerIdNo", ovCustomCardNumber.getValue());
            param.put("payNo", ovPayForAnotherCardNumber.getValue());
            loading.show();
            loader.getRelatedReceipt(param).subscribe(
                    result -> {
                        // An empty result means there is nothing to link, so the order is saved
                        // directly.
                        if (ObjectUtil.isEmpty(result)) {
                            save();
                        } else {
                            // Choosing yes saves without linking. Choosing no opens the receipt
                            // picker instead of saving.
                            Dialog tipDialog = CustomDialogUtil.createTip(
                                    OrderEditActivity.this,
                                    "提示",
                                    "客户或代付人存在未核销的收款单，如需关联请选否，继续提交请选是。",
                                    "是",
                                    "否",
                                    new CustomDialogUtil.OnTipClickListener() {
                                        @Override
                                        public void submit(String s) {

                                        }

                                        @Override
                                        public void ok(Dialog dialog) {
                                            dialog.dismiss();
                                            save();
                                        }

                                        @Override
                                        public void cancel(Dialog dialog) {
                                            dialog.dismiss();
                                            getRelatedReceipt();
                                        }
                                    }
                            );
                            // The dialog cannot be dismissed by touch or back, so one of the two
                            // buttons must be chosen.
                            tipDialog.setCanceledOnTouchOutside(false);
                            tipDialog.setCancelable(false);
                            tipDialog.show();
                        }
                        // The query's loading dialog is dismissed after the branch has run. save()
                        // shows it again for the save request.
                        loading.dismiss();
                    },
                    throwable -> {
                        loading.dismiss();
                        Log.e("异常信息", throwable.getMessage());
                    }
            );
        } else {
            String cardNo = relatedReceiptData.getCardNo();
            // The card number must equal the customer's number and the payer's number, with the
            // payer switch on. Any mismatch saves without asking.
            if (cardNo.equals(ovCustomCardNumber.getValue()) && olPayForAnother.isSwitchOpen() && cardNo.equals(ovPayForAnotherCardNumber.getValue())) {
                Dialog dialog = CustomDialogUtil.createTip(
                        OrderEditActivity.this,
                        "提示",
                        "当前订单客户和代付人信息均与收款单客户信息一致，如需修改请选否，继续提交请选是。",
                        "是",
                        "否",
                        new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void submit(String s) {

                            }

                            @Override
                            public void ok(Dialog dialog) {
                                dialog.dismiss();
                                save();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                // Choosing no only closes the dialog, so the user can edit the
                                // order. Nothing is saved.
                                dialog.dismiss();
                            }
                        }
                );
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                save();
            }
        }
    }

    /**
     * This mirrors beforeSaveCheck, but for submitting.
     */
    private void beforeSubmitCheck() {
        if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
            preBoutiqueCompare((v) -> {
                beforeSubmit();
            });
        } else {
            beforeSubmit();
        }
    }

    /**
     * The same flow as beforeSave, except that a set syncStatus skips the receipt lookup and goes
     * to the card-number comparison.
     */
    private void beforeSubmit() {
        if (ObjectUtil.isEmpty(relatedReceiptData) && !syncStatus) {
            Map param = new HashMap();
            param.put("shopCode", shopCode);
            param.put("customerName", ovCustomName.getValue());
            param.put("payName", olPayForAnother.isSwitchOpen() ? ovPayForAnotherName.getValue() : "");
            param.put("orderUid", orderUid);
            param.put("customerIdNo", ovCustomCardNumber.getValue());
            param.put("payNo", ovPayForAnotherCardNumber.getValue());
            loading.show();
            loader.getRelatedReceipt(param).subscribe(
                    result -> {
                        // syncStatus is checked again here because the result arrives
                        // asynchronously.
                        if (ObjectUtil.isEmpty(result) || syncStatus) {
                            submit();
                        } else {
                            Dialog tipDialog = CustomDialogUtil.createTip(
                                    OrderEditActivity.this,
                                    "提示",
                                    "客户或代付人存在未核销的收款单，如需关联请选否，继续提交请选是。",
                                    "是",
                                    "否",
                                    new CustomDialogUtil.OnTipClickListener() {
                                        @Override
                                        public void submit(String s) {

                                        }

                                        @Override
                                        public void ok(Dialog dialog) {
                                            dialog.dismiss();
                                            // The call is qualified because the listener declares
                                            // its own submit(String). An unqualified submit()
                                            // would resolve against the listener, not the
                                            // activity.
                                            OrderEditActivity.this.submit();
                                        }

                                        @Override
                                        public void cancel(Dialog dialog) {
                                            dialog.dismiss();
                                            getRelatedReceipt();
                                        }
                                    }
                            );
                            tipDialog.setCanceledOnTouchOutside(false);
                            tipDialog.setCancelable(false);
                            tipDialog.show();
                        }
                        loading.dismiss();
                    },
                    throwable -> {
                        loading.dismiss();
                        Log.e("异常信息", throwable.getMessage());
                    }
            );
        } else {
            // With no linked receipt, or no card number on it, cardNo becomes "". The comparison
            // below then succeeds only if both card fields equal "".
            String cardNo = ObjectUtil.isEmpty(relatedReceiptData) || ObjectUtil.isEmpty(relatedReceiptData.getCardNo()) ? "" : relatedReceiptData.getCardNo();
            if (cardNo.equals(ovCustomCardNumber.getValue()) && olPayForAnother.isSwitchOpen() && cardNo.equals(ovPayForAnotherCardNumber.getValue())) {
                Dialog dialog = CustomDialogUtil.createTip(
                        OrderEditActivity.this,
                        "提示",
                        "当前订单客户和代付人信息均与收款单客户信息一致，如需修改请选否，继续提交请选是。",
                        "是",
                        "否",
                        new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void submit(String s) {

                            }

                            @Override
                            public void ok(Dialog dialog) {
                                dialog.dismiss();
                                // This is qualified for the same reason, so it reaches the
                                // activity's submit().
                                OrderEditActivity.this.submit();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }
                );
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                submit();
            }
        }
    }
}
