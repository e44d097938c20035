package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.control.OrderVIPView;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.OrderVipServiceDetailEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.OrderVipServiceDialogAdapter;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ListBottomDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderEditActivity extends BaseActivity {

    private Dialog loading;
    @BindView(R.id.ol_appreciation_item)
    OrderItemLayout olAppreciationItem;
    @BindView(R.id.ol_boutique_info)
    OrderItemLayout olBoutiqueInfo;
    @BindView(R.id.ol_insurance)
    OrderItemLayout olInsurance;
    @BindView(R.id.ol_mortgage)
    OrderItemLayout olMortgage;
    @BindView(R.id.ol_other)
    OrderItemLayout olOtherItem;
    @BindView(R.id.ol_purchase)
    OrderItemLayout olPurchaseItem;
    @BindView(R.id.ol_replace)
    OrderItemLayout olReplace;
    @BindView(R.id.ol_vehicle_license)
    OrderItemLayout olVehicleLicense;
    private String orderUid;
    @BindView(R.id.ov_appreciation_item)
    OrderItemListView ovAppreciationItem;
    @BindView(R.id.ov_boutique_info)
    OrderItemSearchListView ovBoutiqueInfo;
    @BindView(R.id.ov_boutique_shop_member)
    OrderOtherView ovBoutiqueShopMember;
    @BindView(R.id.ov_deal_package)
    OrderDealPackageView ovDealPackage;
    @BindView(R.id.ov_deposit)
    OrderOtherView ovDeposit;
    @BindView(R.id.ov_down_payment)
    OrderItemView ovDownPayment;
    @BindView(R.id.ov_exclusive_price)
    OrderOtherView ovExclusivePrice;
    @BindView(R.id.ov_financial_organization)
    OrderItemView ovFinancialOrganization;
    @BindView(R.id.ov_first_monthly_price)
    OrderItemView ovFirstMonthlyPrice;
    @BindView(R.id.ov_go_price)
    OrderOtherView ovGoPrice;
    @BindView(R.id.ov_loan_amount)
    OrderItemView ovLoanAmount;
    @BindView(R.id.ov_mortgage_deposit)
    OrderOtherView ovMortgageDeposit;
    @BindView(R.id.ov_mortgage_fee)
    OrderItemView ovMortgageFee;
    @BindView(R.id.ov_mortgage_loan_period)
    OrderItemView ovMortgageLoanPeriod;
    @BindView(R.id.ov_mortgage_service)
    OrderItemView ovMortgageService;
    @BindView(R.id.ov_optional_cost)
    OrderOtherView ovOptionalCost;
    @BindView(R.id.ov_other_income)
    OrderOtherView ovOtherIncome;
    @BindView(R.id.ov_predict_insurance_amount)
    OrderItemView ovPredictInsuranceAmount;
    @BindView(R.id.ov_replace_car_type)
    OrderItemView ovReplaceCarType;
    @BindView(R.id.ov_replace_contract_number)
    OrderItemView ovReplaceContractNumber;
    @BindView(R.id.ov_replace_deposit)
    OrderItemView ovReplaceDeposit;
    @BindView(R.id.ov_replace_total)
    OrderItemView ovReplaceTotal;
    @BindView(R.id.ov_replace_type)
    OrderItemView ovReplaceType;
    @BindView(R.id.ov_second_hand_deal_price)
    OrderItemView ovSecondHandDealPrice;
    @BindView(R.id.ov_second_hand_replace_subsidy)
    OrderItemView ovSecondHandReplaceSubsidy;
    @BindView(R.id.ov_second_hand_ucc_price)
    OrderItemView ovSecondHandUccPrice;
    @BindView(R.id.ov_sell_price)
    OrderItemView ovSellPrice;
    @BindView(R.id.ov_surtax)
    OrderItemView ovSurtax;
    @BindView(R.id.ov_vip_service)
    OrderVIPView ovVIPService;
    @BindView(R.id.ov_vehicle_license_card_number)
    OrderItemView ovVehicleLicenseCardNumber;
    @BindView(R.id.ov_vehicle_license_card_type)
    OrderItemView ovVehicleLicenseCardType;
    @BindView(R.id.ov_vehicle_license_city)
    OrderItemView ovVehicleLicenseCity;
    @BindView(R.id.ov_vehicle_license_cost)
    OrderItemView ovVehicleLicenseCost;
    @BindView(R.id.ov_vehicle_license_deposit)
    OrderItemView ovVehicleLicenseDeposit;
    @BindView(R.id.ov_vehicle_license_fee)
    OrderItemView ovVehicleLicenseFee;
    @BindView(R.id.ov_vehicle_license_is_restrict)
    OrderItemView ovVehicleLicenseIsRestrict;
    @BindView(R.id.ov_vehicle_license_name)
    OrderItemView ovVehicleLicenseName;
    @BindView(R.id.ov_vehicle_license_phone)
    OrderItemView ovVehicleLicensePhone;
    private String preBoutiquePackageId;
    private String restrictFlag;
    private String secondHandUccPriceFlag;
    private String shopCode;
    private MainLoader loader = new MainLoader();
    /**
     * The total starts at zero, so the contract total can be figured before any appreciation items
     * are summed.
     */
    private BigDecimal appreciationTotalBuy = BigDecimal.ZERO;

    private void showSalesAgent(OrderDetailEntity.OrderSalesAgent agent) {
        // A null agent turns both insurance and license switches off.
        if (!ObjectUtil.isEmpty(agent) && BooleanEnum.isTrue(agent.getIsInsure())) {
            olInsurance.setSwitchChecked(true);
            ovPredictInsuranceAmount.setValue(CommonUtil.decimalToString(agent.getInsureAmount()));
        } else {
            olInsurance.setSwitchChecked(false);
        }
        if (!ObjectUtil.isEmpty(agent) && BooleanEnum.isTrue(agent.getIsLicense())) {
            olVehicleLicense.setSwitchChecked(true);
            olVehicleLicense.setChecked(BooleanEnum.isTrue(agent.getIsLicenseGift()));
            ovVehicleLicenseCity.setValue(agent.getLicensePlace());
            ovVehicleLicenseFee.setValue(CommonUtil.decimalToString(agent.getLicenseAmount()));
            ovVehicleLicenseDeposit.setValue(CommonUtil.decimalToString(agent.getLicenseDeposit()));
            ovVehicleLicenseCost.setValue(CommonUtil.decimalToString(agent.getLicenseCost()));
            // Restriction fields are shown only when restrictFlag is "1". Name, phone, card type
            // and number appear only for a restricted plate. With any other flag all restriction
            // rows are hidden.
            if ("1".equals(restrictFlag)) {
                ovVehicleLicenseIsRestrict.showChooseValueByCode(agent.getIsRestrict());
                boolean isRestrict = BooleanEnum.isTrue(agent.getIsRestrict());
                ovVehicleLicenseName.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicensePhone.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicenseCardType.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicenseCardNumber.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
                ovVehicleLicenseIsRestrict.showLine(isRestrict);
                if (isRestrict) {
                    ovVehicleLicenseName.setValue(agent.getRestrictName());
                    ovVehicleLicensePhone.setValue(agent.getRestrictMobile());
                    ovVehicleLicenseCardType.showChooseValueByCode(agent.getRestrictCardType());
                    ovVehicleLicenseCardNumber.setValue(agent.getRestrictCardNumber());
                    // The card icon follows the card type, so it is set after the type is shown.
                    setCardIconVisibility(ovVehicleLicenseCardNumber, agent.getRestrictCardType());
                }
            } else {
                ovVehicleLicenseIsRestrict.setVisibility(View.GONE);
                ovVehicleLicenseName.setVisibility(View.GONE);
                ovVehicleLicensePhone.setVisibility(View.GONE);
                ovVehicleLicenseCardType.setVisibility(View.GONE);
                ovVehicleLicenseCardNumber.setVisibility(View.GONE);
            }
        } else {
            olVehicleLicense.setSwitchChecked(false);
            // When the license section is off, the restriction row is hidden only for flag "0".
            // For any other value, including null, the row keeps its current visibility.
            if ("0".equals(restrictFlag)) {
                ovVehicleLicenseIsRestrict.setVisibility(View.GONE);
            }
        }
    }

    private void showMortgage(OrderDetailEntity.OrderMortgage mortgage) {
        // The mortgage section is on whenever the entity is present. It has no separate flag like
        // replace and agent.
        if (!ObjectUtil.isEmpty(mortgage)) {
            olMortgage.setSwitchChecked(true);
            ovFinancialOrganization.showChooseValueByCode(mortgage.getBankName());
            // The period choices are rebuilt from the selected organization before the saved
            // period code is shown, so showChooseValueByCode can find that code among the choices.
            setMortgageLoanPeriod();
            ovDownPayment.setValue(CommonUtil.decimalToString(mortgage.getDownPayment()));
            ovLoanAmount.setValue(CommonUtil.decimalToString(mortgage.getLoansPrice()));
            ovMortgageLoanPeriod.showChooseValueByCode(mortgage.getPeriodsCode());
            ovMortgageFee.setValue(CommonUtil.decimalToString(mortgage.getPledgeRegisterPrice()));
            ovFirstMonthlyPrice.setValue(CommonUtil.decimalToString(mortgage.getFirstMonthlyPrice()));
        } else {
            olMortgage.setSwitchChecked(false);
        }
    }

    private void showReplace(OrderDetailEntity.OrderReplaceRes res) {
        // A non-null replace result with isReplace false counts as no replacement.
        if (!ObjectUtil.isEmpty(res) && res.isReplace()) {
            olReplace.setSwitchChecked(true);
            ovReplaceType.showChooseValueByCode(res.getReplaceType());
            ovReplaceCarType.setValue(res.getReplaceModel());
            ovReplaceDeposit.setValue(CommonUtil.decimalToString(res.getReplaceSubsidy()));
            ovReplaceTotal.setValue(CommonUtil.decimalToString(res.getReplaceTotal()));
            ovReplaceContractNumber.setValue(res.getReplaceContractNo());
            ovSecondHandDealPrice.setValue(CommonUtil.decimalToString(res.getSecondHandDealPrice()));
            ovSecondHandReplaceSubsidy.setValue(CommonUtil.decimalToString(res.getSecondHandReplaceSubsidy()));
            // With a null or empty secondHandUccPriceFlag, the UCC price row keeps its current
            // visibility. Only "1" shows it, and the value is filled only when replacement is on.
            if (!ObjectUtil.isEmpty(secondHandUccPriceFlag)) {
                if ("1".equals(secondHandUccPriceFlag)) {
                    ovSecondHandUccPrice.setVisibility(View.VISIBLE);
                    ovSecondHandUccPrice.setValue(CommonUtil.decimalToString(res.getSecondHandUccPrice()));
                } else {
                    ovSecondHandUccPrice.setVisibility(View.GONE);
                }
            }
        } else {
            olReplace.setSwitchChecked(false);
            if (!ObjectUtil.isEmpty(secondHandUccPriceFlag)) {
                if ("1".equals(secondHandUccPriceFlag)) {
                    ovSecondHandUccPrice.setVisibility(View.VISIBLE);
                } else {
                    ovSecondHandUccPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showAppreciation(List<OrderDetailEntity.OrderAppreciation> list) {
        // 无成交套餐时去掉套餐内的增值项目
        if (!ovDealPackage.hasDealPackage()) {
            // Items with dealFlag 1 belong to the deal package. Without a package they are dropped
            // before the empty check, so a list holding only package items turns the appreciation
            // switch off.
            list = list.stream().filter(appreciation -> appreciation.isDealFlag() != 1).collect(Collectors.toList());
        }
        if (!ObjectUtil.isEmpty(list)) {
            olAppreciationItem.setSwitchChecked(true);
            ovAppreciationItem.getAdapter().setDisplayData(list.stream().map(appreciation -> {
                OrderConfigResEntity.AppreciationRateResEntity entity = new OrderConfigResEntity.AppreciationRateResEntity();
                entity.setAppreciationId(appreciation.getAppreciationId());
                entity.setAppreciationName(appreciation.getAppreciationName());
                entity.setIsGift(appreciation.getIsGift());
                entity.setAppreciationPrice(CommonUtil.decimalToString(appreciation.getAppreciationPrice()));
                entity.setAppreciationRateId(appreciation.getAppreciationRateId());
                entity.setOnlineSales(appreciation.getOnlineSales());
                entity.setDealFlag(appreciation.isDealFlag());
                // Any package item locks the switch off-enabled, so the user cannot turn the
                // section off while package items stay in it. Nothing here enables it again.
                if (appreciation.isDealFlag() == 1) {
                    olAppreciationItem.setSwitchEnabled(false);
                }
                return entity;
            }).collect(Collectors.toList()));
        } else {
            olAppreciationItem.setSwitchChecked(false);
        }
    }

    private void showOtherIncome(BigDecimal decimal) {
        ovOtherIncome.setNumber(decimal);
    }

    private void showOptionalCost(BigDecimal decimal) {
        ovOptionalCost.setNumber(decimal);
    }

    private void showGoPrice(BigDecimal decimal) {
        ovGoPrice.setNumber(decimal);
    }

    private void showExclusivePrice(BigDecimal decimal) {
        ovExclusivePrice.setNumber(decimal);
    }

    private void showDepositPrice(BigDecimal decimal) {
        ovDeposit.setNumber(decimal);
    }

    private void showMortgageDeposit(BigDecimal decimal) {
        ovMortgageDeposit.setNumber(decimal);
    }

    private void showBoutiqueShopMember(BigDecimal decimal) {
        ovBoutiqueShopMember.setNumber(decimal);
    }

    private void showVIPService(String code, String name, BigDecimal price) {
        ovVIPService.setVipData(code, name, price);
    }

    private void showBoutique(List<OrderDetailEntity.OrderBoutique> list) {
        if (!ObjectUtil.isEmpty(list)) {
            olBoutiqueInfo.setSwitchChecked(true);
            // The package filter runs after the switch is set on, so a list of only package items
            // leaves the boutique switch checked with empty lists.
            if (!ovDealPackage.hasDealPackage()) {
                list = list.stream().filter(boutique -> boutique.isDealFlag() != 1).collect(Collectors.toList());
            }
            // 普通精品（dealFlag 为 2 的精品单独显示在固定列表中）
            List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> displayList = list.stream()
                .filter(boutique -> boutique.getDealFlag() != 2).map(boutique -> {
                    OrderConfigResEntity.BoutiqueGrossInfoResEntity entity = new OrderConfigResEntity.BoutiqueGrossInfoResEntity();
                    entity.setId(boutique.getBoutiqueId());
                    entity.setBoutiqueCount(CommonUtil.decimalToString(boutique.getBoutiqueCount()));
                    entity.setBoutiqueName(boutique.getBoutiqueName());
                    entity.setSalePrice(boutique.getBoutiquePrice());
                    entity.setCostPrice(boutique.getCostPrice());
                    entity.setIsGift(boutique.getIsGift());
                    entity.setDealFlag(boutique.getDealFlag());
                    if (boutique.isDealFlag() == 1) {
                        olBoutiqueInfo.setSwitchEnabled(false);
                    }
                    // When the item is merged into the invoice, its merge flag value "1"
                    // overwrites the gift flag, so the row reads as a gift.
                    if ("1".equals(boutique.getIsMergeInvoice())) {
                        entity.setIsGift(boutique.getIsMergeInvoice());
                    }
                    entity.setComboPrice(boutique.getComboPrice());
                    return entity;
                }).collect(Collectors.toList());
            ovBoutiqueInfo.getAdapter().setDisplayData(displayList);
            // The fixed list gets a gift flag only through the merge flag. Unlike the editable
            // rows, it never copies getIsGift.
            if (!ObjectUtil.isEmpty(preBoutiquePackageId)) {
                List<OrderConfigResEntity.BoutiqueGrossInfoResEntity> fixedList = list.stream()
                    .filter(boutique -> boutique.getDealFlag() == 2).map(boutique -> {
                        OrderConfigResEntity.BoutiqueGrossInfoResEntity entity = new OrderConfigResEntity.BoutiqueGrossInfoResEntity();
                        entity.setId(boutique.getBoutiqueId());
                        entity.setBoutiqueCount(CommonUtil.decimalToString(boutique.getBoutiqueCount()));
                        entity.setBoutiqueName(boutique.getBoutiqueName());
                        entity.setSalePrice(boutique.getBoutiquePrice());
                        entity.setCostPrice(boutique.getCostPrice());
                        entity.setDealFlag(boutique.getDealFlag());
                        entity.setComboPrice(boutique.getComboPrice());
                        if ("1".equals(boutique.getIsMergeInvoice())) {
                            entity.setIsGift(boutique.getIsMergeInvoice());
                        }
                        return entity;
                    }).collect(Collectors.toList());
                ovBoutiqueInfo.getFixedAdapter().setData(fixedList);
            }
        } else {
            olBoutiqueInfo.setSwitchChecked(false);
        }
    }

    @SuppressWarnings("unchecked")
    private void setMortgageLoanPeriod() {
        CodeMasterEntity codeData = ovFinancialOrganization.getCodeData();
        // The chosen financial organization carries its institutions in getOther as an untyped
        // object. The period list is rebuilt only when that is a non-empty List whose first
        // element is a FinancialInstitutionEntity. Otherwise the period choices are left as they
        // were. Only the first element is checked before the unchecked cast.
        if (!ObjectUtil.isEmpty(codeData.getOther()) && codeData.getOther() instanceof List
                && !((List<?>) codeData.getOther()).isEmpty()
                && ((List<?>) codeData.getOther()).get(0) instanceof OrderConfigResEntity.FinancialInstitutionEntity) {
            List<OrderConfigResEntity.FinancialInstitutionEntity> institutions =
                (List<OrderConfigResEntity.FinancialInstitutionEntity>) codeData.getOther();
            // Each institution becomes one period choice. The name is the period value as text,
            // and other holds the interest rate, with the gross fields carried along for later
            // pricing.
            ovMortgageLoanPeriod.setChooseData(institutions.stream().map(institution -> {
                CodeMasterEntity period = new CodeMasterEntity();
                period.setCode(institution.getPeriodCode());
                period.setName(String.valueOf(institution.getPeriodValue()));
                period.setOther(institution.getInterestRate());
                period.setFixGross(institution.getFixGross());
                period.setFinancialRate(institution.getFinancialRate());
                period.setGrossType(institution.getGrossType());
                return period;
            }).collect(Collectors.toList()));
        }
    }

    private void getVipServiceDetail(String serviceId) {
        Map<String, String> param = new HashMap<>();
        param.put("orderUid", orderUid);
        param.put("serviceId", serviceId);
        param.put("shopCode", shopCode);
        // The dialog is dismissed on both success and error, so it never stays open after the
        // request ends. On error only a log entry is written and no dialog opens.
        loading.show();
        loader.getVipServiceDetail(param).subscribe(data -> {
            loading.dismiss();
            showVipServiceDetailDialog(data);
        }, error -> {
            loading.dismiss();
            Log.e("异常信息", error.getMessage());
        });
    }

    private void showVipServiceDetailDialog(List<OrderVipServiceDetailEntity> list) {
        new ListBottomDialog(this, new OrderVipServiceDialogAdapter(list), getString(R.string.vip_service_info_detail))
                .show();
    }

    /**
     * Tax is figured on the price net of a 13% value-added share, then scaled by a percentage
     * rate. Example: price 113000 and rate 10 gives 113000 / 1.13 = 100000.00, times 10 is
     * 1000000, divided by 100 is 10000.00. The first divide rounds to 2 places, so the net price
     * is rounded before the rate applies.
     */
    private void calculateSurtax(BigDecimal price, BigDecimal rate) {
        // 购置税 = 不含税价(售价 / 1.13) × 税率(%)
        BigDecimal surtax = price.divide(new BigDecimal("1.13"), 2, BigDecimal.ROUND_HALF_UP).multiply(rate)
                .divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        ovSurtax.setValue(CommonUtil.decimalToString(surtax), CommonUtil.getYuanValue(surtax));
        // Every part of the contract total is passed again after the surtax changes, so the total
        // follows the new tax at once. A part whose section switch is off goes in as zero, so its
        // stale amount is not counted.
        calculateContractTotal(ovSellPrice.getNumber(),
                olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, ovMortgageFee.getNumber(),
                olPurchaseItem.isSwitchOpen() ? surtax : BigDecimal.ZERO, ovMortgageService.getNumber(),
                ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                ovVehicleLicenseDeposit.getNumber(),
                olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
    }

    private void getRelatedReceipt() {
        // The search needs some name. It may be the customer name, or the payer name when
        // pay-for-another is on. Without either, a message is shown and no request is sent.
        if (ObjectUtil.isEmpty(ovCustomName.getValue())
            && (!olPayForAnother.isSwitchOpen() || ObjectUtil.isEmpty(ovPayForAnotherName.getValue()))) {
            Toast.makeText(this, R.string.related_receipt_error_no_name_message, Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("shopCode", shopCode);
            param.put("customerName", ovCustomName.getValue());
            // The payer name is sent only while pay-for-another is on, and is empty otherwise. The
            // payer card number is always sent as entered.
            param.put("payName", olPayForAnother.isSwitchOpen() ? ovPayForAnotherName.getValue() : "");
            param.put("customerIdNo", ovCustomCardNumber.getValue());
            param.put("payNo", ovPayForAnotherCardNumber.getValue());
            param.put("orderUid", orderUid);
            loading.show();
            loader.getRelatedReceipt(param)
                .subscribe(data -> {
                    // An empty result shows a no-data message instead of the receipt view. The
                    // loading dialog closes on both paths.
                    if (ObjectUtil.isEmpty(data)) {
                        Toast.makeText(this, R.string.related_receipt_error_no_data_message, Toast.LENGTH_LONG).show();
                    } else {
                        showRelatedReceipt(data);
                    }
                    loading.dismiss();
                }, error -> {
                    loading.dismiss();
                    Log.e("异常信息", error.getMessage());
                });
        }
    }

    private void initGoWatcher() {
        // 第一个参数：0 为姓名输入，1 为电话输入
        ovCustomNameGoWatcher = new OnGoInputWatcher(
            0, ovCustomName, ovCustomPhone, goOrder);
        ovCustomPhoneGoWatcher = new OnGoInputWatcher(
            1, ovCustomPhone, ovCustomName, goOrder);
        ovPayForAnotherNameGoWatcher = new OnGoInputWatcher(
            0, ovPayForAnotherName, ovPayForAnotherPhone, goOrder);
        ovPayForAnotherPhoneGoWatcher = new OnGoInputWatcher(
            1, ovPayForAnotherPhone, ovPayForAnotherName, goOrder);
    }

}
