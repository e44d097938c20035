package com.dalnofen.vehiclesales.ui.order;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemListView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemSearchListView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.control.OrderVIPView;
import java.math.BigDecimal;

/**
 * Order edit screen. Every amount field feeds two derived results: a sell price with tax
 * (gift-side amounts) and a contract total (buy-side amounts). Each input's listener rebuilds both
 * from the current field values.
 */
public class OrderEditActivity
        extends BaseActivity {

    //精品信息对方金额
    private BigDecimal boutiqueInfoTotalBuy = BigDecimal.ZERO;
    //精品信息我方金额
    private BigDecimal boutiqueInfoTotalGift = BigDecimal.ZERO;

    /**
     * Last buy and gift totals reported by the appreciation list. They start at zero, so until the
     * list first reports, both calculations treat appreciation items as zero. Cached so that
     * listeners on other fields can include them without querying the list.
     */
    private BigDecimal appreciationTotalBuy = BigDecimal.ZERO;
    private BigDecimal appreciationTotalGift = BigDecimal.ZERO;

    //开关
    @BindView(R.id.ol_boutique_info)
    OrderItemLayout olBoutiqueInfo;
    /**
     * While this switch is closed, the appreciation totals are passed as zero, but the cached
     * fields keep their values. Reopening the switch brings them back on the next recalculation.
     */
    @BindView(R.id.ol_appreciation_item)
    OrderItemLayout olAppreciationItem;
    /**
     * Gates only the surtax's share of the contract total. Surtax itself is still recalculated
     * from sell price and rate regardless of this switch.
     */
    @BindView(R.id.ol_purchase)
    OrderItemLayout olPurchaseItem;
    @BindView(R.id.ol_vehicle_license)
    OrderItemLayout olVehicleLicense;
    /**
     * One switch gates four amounts: VIP service, other income, mortgage deposit and boutique shop
     * member fee. VIP service and other income count toward both results, the two deposits only
     * toward the contract total.
     */
    @BindView(R.id.ol_other)
    OrderItemLayout olOtherItem;
    //车辆底价
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;

    //精品信息
    @BindView(R.id.ov_boutique_info)
    OrderItemSearchListView ovBoutiqueInfo;
    //办证资料费
    @BindView(R.id.ov_vehicle_license_fee)
    OrderItemView ovVehicleLicenseFee;
    //增值项目
    @BindView(R.id.ov_appreciation_item)
    OrderItemListView ovAppreciationItem;

    /**
     * Counted in both the sell price with tax and the contract total, subject to olOtherItem.
     */
    @BindView(R.id.ov_vip_service)
    OrderVIPView ovVIPService;

    /**
     * Counted in both results, like VIP service, subject to olOtherItem.
     */
    @BindView(R.id.ov_other_income)
    OrderOtherView ovOtherIncome;

    //车辆成交价

    @BindView(R.id.ov_sell_price)
    OrderItemView ovSellPrice;

    /**
     * Derived from sell price and rate by calculateSurtax. Its own listener feeds the contract
     * total.
     */
    @BindView(R.id.ov_surtax)
    OrderItemView ovSurtax;
    //购置税税率
    @BindView(R.id.ov_surtax_rate)
    OrderItemPercentView ovSurtaxRate;
    //代办服务费
    @BindView(R.id.ov_mortgage_fee)
    OrderItemView ovMortgageFee;
    //消费者需支付款项
    @BindView(R.id.ov_mortgage_service)
    OrderItemView ovMortgageService;
    //垫支款（置换定金、车款）
    @BindView(R.id.ov_replace_deposit)
    OrderItemView ovReplaceDeposit;
    /**
     * Enters the contract total unconditionally. No switch gates it.
     */
    @BindView(R.id.ov_deposit)
    OrderOtherView ovDeposit;
    //办证资料押金
    @BindView(R.id.ov_vehicle_license_deposit)
    OrderItemView ovVehicleLicenseDeposit;
    //按揭押金
    @BindView(R.id.ov_mortgage_deposit)
    OrderOtherView ovMortgageDeposit;
    //精品店会员费
    @BindView(R.id.ov_boutique_shop_member)
    OrderOtherView ovBoutiqueShopMember;

    //贷款金额
    @BindView(R.id.ov_loan_amount)
    OrderItemView ovLoanAmount;
    //首付款
    @BindView(R.id.ov_front_money)
    OrderItemView ovFrontMoney;

    /**
     * 根据输入数字改变控件
     */
    private void addNumberListener() {
        //车辆成交价
        ovSellPrice.setOnNumberChangeListener(number -> {
            // A sell price change drives three results: surtax, down payment and the two sums.
            // Surtax uses the rate currently shown, for example a price of 100000 with a rate of
            // 10 percent gives 10000, depending on how calculateSurtax scales the percent value.
            calculateSurtax(number, ovSurtaxRate.getNumber());
            // Loan amount and front money are read as currently shown. Changing either of them
            // later re-runs only this calculation, not the two sums.
            calculateDownPayment(number, ovLoanAmount.getNumber(), ovFrontMoney.getNumber());
            // Gift-side sum. The vehicle license fee joins this sum only while olVehicleLicense is
            // checked. The contract total below takes it only while unchecked, so the fee always
            // lands in exactly one of the two results.
            calculateSellPriceWithTax(number, olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()?ovVIPService.getNumber():BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()?ovOtherIncome.getNumber():BigDecimal.ZERO);


            // Buy-side sum. Argument order must match calculateContractTotal exactly. Each
            // listener below repeats this list and substitutes its own new value in one slot, so a
            // reordering has to be applied to every copy.
            calculateContractTotal(number, olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen()?ovBoutiqueShopMember.getNumber():BigDecimal.ZERO);

        });

        //车辆底价
        ovMaterielPrice.setOnNumberChangeListener(number -> calculateSellPriceWithTax(ovSellPrice.getNumber(),
                olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO));

        //购置税税率
        ovSurtaxRate.setOnNumberChangeListener(number ->
                calculateSurtax(ovSellPrice.getNumber(), number)
        );
        //购置税
        ovSurtax.setOnNumberChangeListener(number ->
                calculateContractTotal(ovSellPrice.getNumber(),
                        olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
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
                        olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO));
        //消费者需要支付款项
        ovMortgageService.setOnNumberChangeListener(number -> {
            // The new value goes into the seventh slot, the one ovMortgageService.getNumber()
            // fills in every other listener.
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO, number,
                    ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //垫资款
        ovDeposit.setOnNumberChangeListener(number ->
                calculateContractTotal(ovSellPrice.getNumber(),
                        olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                        olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                        olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, ovMortgageFee.getNumber(),
                        olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                        ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), number,
                        olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                        ovVehicleLicenseDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO));

        //首付款
        ovFrontMoney.setOnNumberChangeListener(number ->
                calculateDownPayment(ovSellPrice.getNumber(), ovLoanAmount.getNumber(), number));
        //贷款款
        ovLoanAmount.setOnNumberChangeListener(number ->
                calculateDownPayment(ovSellPrice.getNumber(), number, ovFrontMoney.getNumber()));
        //代办服务费
        ovMortgageFee.setOnNumberChangeListener(number -> {
            // The new value goes into the fifth slot, the one ovMortgageFee.getNumber() fills
            // elsewhere. The mortgage fee is never gated by a switch.
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, number,
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(),
                    ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //办证资料费
        ovVehicleLicenseFee.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? number : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);
            //合同应收总金额
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : number,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //办证资料押金
        ovVehicleLicenseDeposit.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            //应收总金额
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    number,
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //置换定金车款
        ovReplaceDeposit.setOnNumberChangeListener(number ->
                calculateContractTotal(ovSellPrice.getNumber(),
                        olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                        olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                        olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO, ovMortgageFee.getNumber(),
                        olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                        ovMortgageService.getNumber(), number, ovDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                        ovVehicleLicenseDeposit.getNumber(),
                        olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                        olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO));


        // Only totalBuy and totalGift are used here. The total, paybackAmount and
        // withholdingIncome arguments are ignored by this screen.
        ovAppreciationItem.setOnTotalChangeListener((total, totalBuy, totalGift, paybackAmount, withholdingIncome) -> {
            // The cached totals are written before the two calculations because those calls read
            // the fields, not the lambda arguments. Swapping the order would compute with the
            // previous totals.
            appreciationTotalBuy = totalBuy;
            appreciationTotalGift = totalGift;
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);

        });
        //VIP服务费
        ovVIPService.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    number,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);
            //应收
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    number,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //其他收入
        ovOtherIncome.setOnNumberChangeListener(number -> {
            //成交价
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    number);
            //应收
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    number,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //按揭押金
        ovMortgageDeposit.setOnNumberChangeListener(number -> {
            //应收
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    number,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
        //精品店会员费
        ovBoutiqueShopMember.setOnNumberChangeListener(number -> {
            //应收款
            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(),
                    olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    number);
        });
        // The boutique list reports buy and gift totals separately. Buy flows into the contract
        // total, gift into the sell price with tax, each only while olBoutiqueInfo's switch is
        // open.
        ovBoutiqueInfo.setOnTotalChangeListener((total, totalBuy, totalGift, paybackAmount, withholdingIncome) -> {
            // Cache first for the same reason as the appreciation list: the calculations read
            // boutiqueInfoTotalBuy and boutiqueInfoTotalGift from the fields.
            boutiqueInfoTotalBuy = totalBuy;
            boutiqueInfoTotalGift = totalGift;
            calculateSellPriceWithTax(ovSellPrice.getNumber(), olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalGift : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? ovVehicleLicenseFee.getNumber() : BigDecimal.ZERO,
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalGift : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO);

            calculateContractTotal(ovSellPrice.getNumber(),
                    olBoutiqueInfo.isSwitchOpen() ? boutiqueInfoTotalBuy : BigDecimal.ZERO,
                    olVehicleLicense.isChecked() ? BigDecimal.ZERO : ovVehicleLicenseFee.getNumber(),
                    olAppreciationItem.isSwitchOpen() ? appreciationTotalBuy : BigDecimal.ZERO,
                    ovMortgageFee.getNumber(), olPurchaseItem.isSwitchOpen() ? ovSurtax.getNumber() : BigDecimal.ZERO,
                    ovMortgageService.getNumber(), ovReplaceDeposit.getNumber(), ovDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovVIPService.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovOtherIncome.getNumber() : BigDecimal.ZERO,
                    ovVehicleLicenseDeposit.getNumber(),
                    olOtherItem.isSwitchOpen() ? ovMortgageDeposit.getNumber() : BigDecimal.ZERO,
                    olOtherItem.isSwitchOpen() ? ovBoutiqueShopMember.getNumber() : BigDecimal.ZERO);
        });
    }
}
