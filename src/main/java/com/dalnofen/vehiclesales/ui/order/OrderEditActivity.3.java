package com.dalnofen.vehiclesales.ui.order;

import android.view.View;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.control.OrderVIPView;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

public class OrderEditActivity extends BaseActivity {
    // 精品信息
    @BindView(R.id.ol_boutique_info) OrderItemLayout olBoutiqueInfo;
    @BindView(R.id.ov_boutique_info) OrderItemSearchListView ovBoutiqueInfo;
    @BindView(R.id.ol_replace) OrderItemLayout olReplace;
    // 车辆抵押
    @BindView(R.id.ol_mortgage) OrderItemLayout olMortgage;
    @BindView(R.id.ov_mortgage_fee) OrderItemView ovMortgageFee;
    @BindView(R.id.ov_financial_organization) OrderItemView ovFinancialOrganization;
    @BindView(R.id.ov_mortgage_service) OrderItemView ovMortgageService;
    @BindView(R.id.ov_mortgage_loan_period) OrderItemView ovMortgageLoanPeriod;
    @BindView(R.id.ov_replace_deposit) OrderItemView ovReplaceDeposit;
    // 增值项目
    @BindView(R.id.ol_appreciation_item) OrderItemLayout olAppreciationItem;
    @BindView(R.id.ov_appreciation_item) OrderItemListView ovAppreciationItem;
    // 车牌
    @BindView(R.id.ol_vehicle_license) OrderItemLayout olVehicleLicense;
    @BindView(R.id.ov_vehicle_license_deposit) OrderItemView ovVehicleLicenseDeposit;
    // 购置税
    @BindView(R.id.ol_purchase) OrderItemLayout olPurchaseItem;
    @BindView(R.id.ov_surtax) OrderItemView ovSurtax;
    // 其他
    @BindView(R.id.ol_other) OrderItemLayout olOtherItem;
    // 客户信息
    @BindView(R.id.ov_custom_name) OrderItemView ovCustomName;
    @BindView(R.id.ov_custom_card_type) OrderItemView ovCustomCardType;
    @BindView(R.id.ov_custom_card_number) OrderItemView ovCustomCardNumber;
    @BindView(R.id.ov_custom_address) OrderItemMultiEditView ovCustomAddress;
    @BindView(R.id.ov_mortgage_deposit) OrderOtherView ovMortgageDeposit;
    @BindView(R.id.ov_deposit) OrderOtherView ovDeposit;
    @BindView(R.id.ov_boutique_shop_member) OrderOtherView ovBoutiqueShopMember;
    @BindView(R.id.ov_vip_service) OrderVIPView ovVIPService;
    @BindView(R.id.ov_other_income) OrderOtherView ovOtherIncome;
    @BindView(R.id.ov_deal_package) OrderDealPackageView ovDealPackage;
    // 代人交车
    @BindView(R.id.ov_pick_up_name) OrderItemView ovPickUpName;
    @BindView(R.id.ov_pick_up_card_type) OrderItemView ovPickUpCardType;
    @BindView(R.id.ov_pick_up_card_number) OrderItemView ovPickUpCardNumber;
    // 代人付款
    @BindView(R.id.ov_pay_for_another_name) OrderItemView ovPayForAnotherName;
    @BindView(R.id.ov_pay_for_another_card_type) OrderItemView ovPayForAnotherCardType;
    @BindView(R.id.ov_pay_for_another_card_number) OrderItemView ovPayForAnotherCardNumber;
    // 车辆信息
    @BindView(R.id.ov_front_money) OrderItemView ovFrontMoney;
    @BindView(R.id.ov_loan_amount) OrderItemView ovLoanAmount;
    @BindView(R.id.ov_sell_price) OrderItemView ovSellPrice;
    @BindView(R.id.ov_vehicle_license_name) OrderItemView ovVehicleLicenseName;
    @BindView(R.id.ov_vehicle_license_phone) OrderItemView ovVehicleLicensePhone;
    @BindView(R.id.ov_vehicle_license_card_type) OrderItemView ovVehicleLicenseCardType;
    @BindView(R.id.ov_vehicle_license_card_number) OrderItemView ovVehicleLicenseCardNumber;
    @BindView(R.id.ov_vehicle_license_is_restrict) OrderItemView ovVehicleLicenseIsRestrict;
    @BindView(R.id.ov_vehicle_license_fee) OrderItemView ovVehicleLicenseFee;

    //合同合计
    private BigDecimal appreciationTotalBuy = BigDecimal.ZERO;
    //赠送合计
    private BigDecimal appreciationTotalGift = BigDecimal.ZERO;

    //精品合计
    private BigDecimal boutiqueInfoTotalBuy = BigDecimal.ZERO;
    //赠送合计
    private BigDecimal boutiqueInfoTotalGift = BigDecimal.ZERO;


    /**
     * Shared by the four card-type pickers. Each instance is bound to the card-number field it
     * controls. The chosen type is also stored in orderPictureType, which is shared state, so it
     * always reflects whichever picker fired last.
     */
    private class OnCardTypePickerListener implements OrderItemView.OnPickerListener {
        private OrderItemView ovCardNumber;

        public OnCardTypePickerListener(OrderItemView ovCardNumber) {
            this.ovCardNumber = ovCardNumber;
        }

        @Override
        public void onPicker(String type, String name) {
            orderPictureType = type;
            setCardIconVisibility(ovCardNumber, type);
        }
    }

    /**
     * Wires all field listeners. Call it once after views are bound, because every listener reads
     * bound fields.
     */
    private void addListener() {
        ovCustomCardType.setOnPickerListener(new OnCardTypePickerListener(ovCustomCardNumber));
        ovPayForAnotherCardType.setOnPickerListener(new OnCardTypePickerListener(ovPayForAnotherCardNumber));
        ovVehicleLicenseCardType.setOnPickerListener(new OnCardTypePickerListener(ovVehicleLicenseCardNumber));
        ovPickUpCardType.setOnPickerListener(new OnCardTypePickerListener(ovPickUpCardNumber));

        // The four licence holder fields are shown only when the restrict picker yields a true
        // value per BooleanEnum. Otherwise they are hidden with GONE, so they take no layout
        // space. The divider line follows the same state.
        ovVehicleLicenseIsRestrict.setOnPickerListener((type, name) -> {
            boolean isRestrict = BooleanEnum.isTrue(type);
            ovVehicleLicenseName.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicensePhone.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicenseCardType.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicenseCardNumber.setVisibility(isRestrict ? View.VISIBLE : View.GONE);
            ovVehicleLicenseIsRestrict.showLine(isRestrict);
        });

        // Changing the financial organization clears the chosen loan period first. The period
        // options depend on the organization, and keeping an old choice could leave a period that
        // doesn't belong to the new one.
        ovFinancialOrganization.setOnPickerListener((type, name) -> {
            ovMortgageLoanPeriod.clear();

            setMortgageLoanPeriod();
        });

        ovCustomName.setIconOnClickListener(new OnCustomerNameChangeListener());
        ovPayForAnotherName.setIconOnClickListener(new OnCustomerNameChangeListener());

        // 身份证扫描
        ovCustomCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovCustomCardNumber, ovCustomName, ovCustomAddress));
        // Only the customer scan fills an address. The other three scans pass null for it and fill
        // just the name and number.
        ovPayForAnotherCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovPayForAnotherCardNumber, ovPayForAnotherName, null));
        ovVehicleLicenseCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovVehicleLicenseCardNumber, ovVehicleLicenseName, null));
        ovPickUpCardNumber.setIconOnClickListener(new OnCaptureIdCardListener(ovPickUpCardNumber, ovPickUpName, null));

        //车牌切换
        olVehicleLicense.setOnCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift: BigDecimal.ZERO,
                    b ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift: BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO
            );
            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    b ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });

        // Toggling the mortgage section recomputes the down payment from sell price, loan amount
        // and front money. It then recomputes the contract total. The mortgage fee and service
        // amounts are passed whether or not the section is open.
        olMortgage.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //首付计算
            calculateDownPayment(ovSellPrice.getNumber(),
                    ovLoanAmount.getNumber(),
                    ovFrontMoney.getNumber());
            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen()? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });

        // Only the contract total depends on the replace section. The replace deposit is always
        // passed, regardless of the switch.
        olReplace.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen()? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen()?ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });


        // Same recalculation as the licence toggle above, but it reads
        // olVehicleLicense.isChecked() rather than the switch state. Any change to the argument
        // lists of calculateSellPriceWithTax or calculateContractTotal must be repeated in every
        // listener in this method, since each builds the full list itself.
        olVehicleLicense.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );

        });


        // b is the new switch state. It is used directly because isSwitchOpen() on this same
        // layout is not relied on inside its own callback. Gift totals feed the tax-inclusive
        // price, and buy totals feed the contract total.
        olAppreciationItem.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    b ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    b ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen()? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });

        // isChecked gates the boutique totals for the same reason as the appreciation switch. The
        // gift total goes into the tax-inclusive price, and the buy total into the contract total.
        olBoutiqueInfo.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    isChecked ? boutiqueInfoTotalGift: BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    isChecked ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });


        // Reads olOtherItem.isSwitchOpen() inside its own callback, unlike the other section
        // listeners that use the callback flag. The VIP service, other income, mortgage deposit
        // and boutique shop member amounts count only when this section is open.
        olOtherItem.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });


        // Only the surtax amount depends on the purchase section. It is included in the contract
        // total solely while the section is open.
        olPurchaseItem.setOnSwitchCheckedChangeListener((compoundButton, b) -> {
            //售价含税 计算
            calculateSellPriceWithTax(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ?boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //合同总计
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(),
                    ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO
            );
        });

        // Opening VIP details is delegated to getVipServiceDetail.
        ovVIPService.setOnVIPClickListener(this::getVipServiceDetail);

        // Handler runs on every deal-package choice. Rows flagged isDealFlag() == 1 came from an
        // earlier package, so they are always stripped first. Choosing a new package therefore
        // replaces the old one's items instead of stacking them. With removeOld true, only the
        // stripping happens and nothing new is added.
        ovDealPackage.setOnDealPackageChooseLister((boutiqueInfoTotalList, appreciationItemList, removeOld) -> {
            // 移除套餐带入的精品项目
            List boutiqueInfoData = (List) ovBoutiqueInfo.getAdapter()
                    .getDisplayData()
                    .stream()
                    .filter(item -> item.isDealFlag() != 1)
                    .collect(Collectors.toList());
            // The filtered list is written back before re-enabling the switch, so the boutique
            // list never keeps rows from the previous package once the user can toggle it again.
            ovBoutiqueInfo.getAdapter().setDisplayData(boutiqueInfoData);

            // Re-enabled unconditionally because a previous package may have locked it. If the new
            // package brings no boutique items, the switch must go back to user control.
            olBoutiqueInfo.setSwitchEnabled(true);

            // 移除套餐带入的增值项目
            List appreciationData = (List) ovAppreciationItem.getAdapter()
                    .getDisplayData()
                    .stream()
                    .filter(item -> item.isDealFlag() != 1)
                    .collect(Collectors.toList());
            ovAppreciationItem.getAdapter().setDisplayData(appreciationData);
            // Same unlock as the boutique switch, for the same reason: a prior package may have
            // disabled it.
            olAppreciationItem.setSwitchEnabled(true);

            // New package items are added only when the old ones are not just being removed.
            // Either list may be empty, and then its section is left untouched.
            if (!removeOld) {
                // 精品信息
                if (!ObjectUtil.isEmpty(boutiqueInfoTotalList)) {
                    // The switch is checked before being disabled. While the package's items are
                    // present the section is forced on, and the user cannot turn it off.
                    olBoutiqueInfo.setSwitchChecked(true);
                    olBoutiqueInfo.setSwitchEnabled(false);
                    // Package items are appended after the filtered rows. The false argument is
                    // passed through to the adapter unchanged.
                    ovBoutiqueInfo.getAdapter()
                            .addDisplayData(boutiqueInfoTotalList, false);
                }
                // 增值项目
                if (!ObjectUtil.isEmpty(appreciationItemList)) {
                    // The appreciation section is forced on and locked while package items are
                    // present, mirroring the boutique handling above.
                    olAppreciationItem.setSwitchChecked(true);
                    olAppreciationItem.setSwitchEnabled(false);
                    ovAppreciationItem.getAdapter()
                            .addDisplayData(appreciationItemList, false);
                }
            }
        });
    }

}
