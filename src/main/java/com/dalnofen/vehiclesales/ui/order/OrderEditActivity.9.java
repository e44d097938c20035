package com.dalnofen.vehiclesales.ui.order;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.control.OrderDealPackageView;
import com.dalnofen.vehiclesales.control.OrderItemLayout;
import com.dalnofen.vehiclesales.control.OrderItemMultiEditView;
import com.dalnofen.vehiclesales.control.OrderItemPercentView;
import com.dalnofen.vehiclesales.control.OrderItemView;
import com.dalnofen.vehiclesales.control.OrderOtherView;
import com.dalnofen.vehiclesales.control.OrderVIPView;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.RelatedReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import java.math.BigDecimal;

public class OrderEditActivity extends BaseActivity {

    @BindView(R.id.txt_related_receipt)
    TextView txtRelatedReceipt;
    @BindView(R.id.txt_materiel_code)
    TextView txtMaterielCode;
    @BindView(R.id.txt_materiel_name)
    TextView txtMaterielName;
    @BindView(R.id.txt_materiel_vin)
    TextView txtMaterielVin;

    @BindView(R.id.ol_other)
    OrderItemLayout olOtherItem;
    @BindView(R.id.ol_pay_for_another)
    OrderItemLayout olPayForAnother;
    @BindView(R.id.ol_pick_up)
    OrderItemLayout olPickUp;
    @BindView(R.id.ol_purchase)
    OrderItemLayout olPurchaseItem;

    @BindView(R.id.ov_boutique_shop_member)
    OrderOtherView ovBoutiqueShopMember;
    @BindView(R.id.ov_credits_agency)
    OrderItemView ovCreditsAgency;
    @BindView(R.id.ov_custom_address)
    OrderItemMultiEditView ovCustomAddress;
    @BindView(R.id.ov_custom_card_number)
    OrderItemView ovCustomCardNumber;
    @BindView(R.id.ov_custom_card_type)
    OrderItemView ovCustomCardType;
    @BindView(R.id.ov_custom_deal_type)
    OrderItemView ovCustomDealType;
    @BindView(R.id.ov_custom_name)
    OrderItemView ovCustomName;
    @BindView(R.id.ov_custom_phone)
    OrderItemView ovCustomPhone;
    @BindView(R.id.ov_custom_sale_type)
    OrderItemView ovCustomSaleType;
    @BindView(R.id.ov_custom_source)
    OrderItemView ovCustomSource;
    @BindView(R.id.ov_custom_source_channel)
    OrderItemView ovCustomSourceChannel;
    @BindView(R.id.ov_deal_package)
    OrderDealPackageView ovDealPackage;
    @BindView(R.id.ov_deposit)
    OrderOtherView ovDeposit;
    @BindView(R.id.ov_except_extraction_vehicle)
    OrderItemView ovExceptExtractionVehicle;
    @BindView(R.id.ov_exclusive_price)
    OrderOtherView ovExclusivePrice;
    @BindView(R.id.ov_front_money)
    OrderItemView ovFrontMoney;
    @BindView(R.id.ov_materiel_price)
    OrderItemView ovMaterielPrice;
    @BindView(R.id.ov_mortgage_deposit)
    OrderOtherView ovMortgageDeposit;
    @BindView(R.id.ov_mortgage_service)
    OrderItemView ovMortgageService;
    @BindView(R.id.ov_optional_content)
    OrderItemMultiEditView ovOptionalContent;
    @BindView(R.id.ov_optional_cost)
    OrderOtherView ovOptionalCost;
    @BindView(R.id.ov_order_date)
    OrderItemView ovOrderDate;
    @BindView(R.id.ov_other_income)
    OrderOtherView ovOtherIncome;
    @BindView(R.id.ov_pay_for_another_name)
    OrderItemView ovPayForAnotherName;
    @BindView(R.id.ov_pay_for_another_phone)
    OrderItemView ovPayForAnotherPhone;
    @BindView(R.id.ov_public_link_name)
    OrderItemView ovPublicLinkName;
    @BindView(R.id.ov_public_link_phone)
    OrderItemView ovPublicLinkPhone;
    @BindView(R.id.ov_rebate_rate)
    OrderItemView ovRebateRate;
    @BindView(R.id.ov_remark)
    OrderItemMultiEditView ovRemark;
    @BindView(R.id.ov_sell_price)
    OrderItemView ovSellPrice;
    @BindView(R.id.ov_sell_price_with_tax)
    OrderItemView ovSellPriceWithTax;
    @BindView(R.id.ov_settle_way)
    OrderItemView ovSettleWay;
    @BindView(R.id.ov_surtax)
    OrderItemView ovSurtax;
    @BindView(R.id.ov_surtax_rate)
    OrderItemPercentView ovSurtaxRate;
    @BindView(R.id.ov_vip_service)
    OrderVIPView ovVIPService;

    private String brandAnotherCode;
    private String brandAnotherName;
    private String materielId;
    private String materielCode;
    private String materielName;
    private String materielVin;
    private String stockDayName;
    private String shopCode;
    private String shopName;

    private String vipServiceFlag;
    private String otherPriceFlag;
    private String exclusivePriceFlag;
    private String vipCashDepositFlag;
    private String mortgageDepositPriceFlag;
    private String boutiqueShopMemberPriceFlag;
    private String optionalContentFlag;
    private String orderPictureType;

    private String agecnySignFlag;

    BigDecimal gpOnePrice;
    private BigDecimal detailNewCarCost;
    private BigDecimal detailBareNewCarCost;

    private ZSGoOrderListEntity goOrder;

    private RelatedReceiptEntity relatedReceiptData;//关联收据

    private boolean isAfterSubmit;


    /**
     * Display car information
     */
    private void showCarInfo(OrderDetailEntity.OrderCarDetailRes bean) {

        brandAnotherCode = bean.getBrandAnotherCode();
        brandAnotherName = bean.getBrandAnotherName();
        materielId = bean.getMaterielUid();
        materielCode = bean.getMaterielCode();
        materielName = bean.getMaterielName();
        materielVin = bean.getMeterielVin();
        txtMaterielCode.setText(getString(R.string.order_edit_materiel_num, materielCode));
        txtMaterielName.setText(materielName);
        // An empty VIN shows a dash placeholder instead of a blank.
        txtMaterielVin.setText(getString(R.string.order_edit_vin, TextUtils.isEmpty(materielVin) ? "——" : materielVin));

        stockDayName = bean.getMeterielStockMonth();

        ovMaterielPrice.setValue(CommonUtil.decimalToString(bean.getMaterielPrice()));


    }

    private void showOrderInfo(OrderDetailEntity vinBean) {
        // Nothing is shown when the detail or its data is empty. The order of calls matters: basic
        // info fills the customer fields that setGoOrder compares against, and showPurchase runs
        // after showOrderInfo, so the purchase-tax values it sets win.
        if (!ObjectUtil.isEmpty(vinBean) && !ObjectUtil.isEmpty(vinBean.getData())) {
            showOrderInfo(vinBean.getData().getOrderBasicRes());
            showAgency(vinBean.getData().getOrderAgency());
            showSalesAgent(vinBean.getData().getOrderSalesAgent());
            showMortgage(vinBean.getData().getOrderMortgage());
            showReplace(vinBean.getData().getOrderReplace());
            showAppreciation(vinBean.getData().getOrderAppreciationList());
            showBoutique(vinBean.getData().getOrderBoutiqueList());
            // showOther and showPurchase take the same basic record as showOrderInfo. They read
            // the switch flags isOther and isPurchase from it.
            showOther(vinBean.getData().getOrderBasicRes());
            showPurchase(vinBean.getData().getOrderBasicRes());
            setGoOrder(vinBean.getData().getOrderDepositRes());

        }
    }

    /**
     * This fills the customer, price, date and receipt fields from the basic record. data must not
     * be null: the caller checks only the outer entity, not this record.
     */
    private void showOrderInfo(OrderDetailEntity.OrderBasicRes data) {


        shopCode = data.getMaterielDistributionShopCode();
        shopName = data.getMaterielDistributionShopName();
        ovCustomSource.setValue(data.getCustomerSource());
        ovCustomName.setValue(data.getCustomerName());
        ovCustomPhone.setValue(data.getCustomerPhone());
        ovCustomCardType.showChooseValueByCode(data.getCustomerIdType());
        // The card type code is kept for choosing the picture type of the ID card later.
        orderPictureType = data.getCustomerIdType();
        ovCustomCardNumber.setValue(data.getCustomerIdNumber());
        setCardIconVisibility(ovCustomCardNumber, data.getCustomerIdType());
        ovCustomAddress.setValue(data.getCustomerAddress());
        ovCustomDealType.showChooseValueByCode(data.getDealType());

        ovCustomSourceChannel.showChooseValueByCode(data.getPurchaseChannel());

        // Sale type
        ovCustomSaleType.showChooseValueByCode(data.getSaleType());
        // Selling price
        ovSellPriceWithTax.setValue(CommonUtil.getYuanValue(data.getSalesAmountPrice()));
        // The raw amount is kept alongside the formatted yuan text so later calculations use the
        // exact BigDecimal.
        gpOnePrice = data.getSalesAmountPrice();
        ovSellPrice.setValue(CommonUtil.decimalToString(data.getSellingPrice()));

        // Purchase tax
        ovSurtax.setValue(CommonUtil.decimalToString(data.getPurchaseTax()));
        // Purchase tax rate
        ovSurtaxRate.setValue(ObjectUtil.isEmpty(data.getPurchaseTaxRate()) ? "0" : data.getPurchaseTaxRate());

        // Mortgage fee
        ovMortgageService.setValue(CommonUtil.decimalToString(data.getAgentPledgePrice()));
        // Customer deposit
        ovFrontMoney.setValue(CommonUtil.decimalToString(data.getDepositPrice()));
        // Settlement method
        ovSettleWay.showChooseValueByCode(data.getSettleTypeCode());
        // Selling package
        ovDealPackage.showChooseValueByCode(data.getDealPackageId());
        // Remarks
        ovRemark.setValue(data.getOrderRemark());
        // Order date
        ovOrderDate.setValue(CommonUtil.dateFormat(data.getOrderDate()));
        // Expected pick-up date.
        ovExceptExtractionVehicle.setValue(CommonUtil.dateFormat(data.getBookingDate()));
        // Only a value that BooleanEnum treats as true marks the order as after-submit. Any other
        // value, null included, leaves it false.
        isAfterSubmit = BooleanEnum.isTrue(data.getIsAfterSubmit());
        // Public account contact
        ovPublicLinkName.setValue(data.getPublicAccountLinkName());

        ovPublicLinkPhone.setValue(data.getPublicAccountLinkPhone());
        // Rebate rate
        ovRebateRate.setValue(decimalRateFormat(data.getRebateRate()));

        // The bare car cost is only taken when the app new-car cost is present. Otherwise both
        // costs fall back to zero, so later arithmetic never meets null.
        if (!ObjectUtil.isEmpty(data.getNewCarCostApp())) {
            detailNewCarCost = data.getNewCarCostApp();
            detailBareNewCarCost = data.getBareCarCost();
        } else {
            detailNewCarCost = BigDecimal.ZERO;
            detailBareNewCarCost = BigDecimal.ZERO;
        }
        // The related receipt is only built when a receipt uid exists. Otherwise
        // relatedReceiptData keeps its previous value and the text is not changed.
        if (!ObjectUtil.isEmpty(data.getReceiptUid())) {
            relatedReceiptData = new RelatedReceiptEntity();
            relatedReceiptData.setReceiptUid(data.getReceiptUid());
            relatedReceiptData.setReceiptCode(data.getReceiptCode());
            relatedReceiptData.setCustomerName(data.getReceiptCustomerName());
            relatedReceiptData.setCardNo(data.getReceiptCustomerVisibleCardNo());
            relatedReceiptData.setReceiptPrice(data.getReceiptPrice());

            // The label shows customer name and receipt price, for example "Wang/1000" when the
            // price converts to 1000 yuan.
            txtRelatedReceipt.setText(String.format("%s/%s", relatedReceiptData.getCustomerName(), CommonUtil.getYuanValue(relatedReceiptData.getReceiptPrice())));
        }
    }


    /**
     * Show other charges
     */
    private void showOther(OrderDetailEntity.OrderBasicRes bean) {
        // If the "other" switch is on, every field whose flag is "1" is shown and filled. If it is
        // off, the same fields are shown or hidden by their flags but are left unfilled. A flag
        // that is null or empty leaves that field's visibility untouched in both branches.
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsOther())) {
            olOtherItem.setSwitchChecked(true);

            if (!ObjectUtil.isEmpty(vipServiceFlag)) {
                if ("1".equals(vipServiceFlag)) {
                    ovVIPService.setVisibility(View.VISIBLE);
                    showVIPService(bean.getVipServiceId(), bean.getVipServiceName(), bean.getVipServicePrice());

                } else {
                    ovVIPService.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(otherPriceFlag)) {
                if ("1".equals(otherPriceFlag)) {
                    ovOtherIncome.setVisibility(View.VISIBLE);
                    showOtherIncome(bean.getOtherPrice());

                } else {
                    ovOtherIncome.setVisibility(View.GONE);
                }
            }

            if (!ObjectUtil.isEmpty(exclusivePriceFlag)) {
                if ("1".equals(exclusivePriceFlag)) {
                    ovExclusivePrice.setVisibility(View.VISIBLE);

                    showExclusivePrice(bean.getExclusivePrice());

                } else {
                    ovExclusivePrice.setVisibility(View.GONE);

                }
            }

            if (!ObjectUtil.isEmpty(vipCashDepositFlag)) {
                if ("1".equals(vipCashDepositFlag)) {
                    ovDeposit.setVisibility(View.VISIBLE);

                    showDepositPrice(bean.getVipCashDeposit());

                } else {
                    ovDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(mortgageDepositPriceFlag)) {
                if ("1".equals(mortgageDepositPriceFlag)) {
                    ovMortgageDeposit.setVisibility(View.VISIBLE);
                    showMortgageDeposit(bean.getMortgageDeposit());

                } else {
                    ovMortgageDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(boutiqueShopMemberPriceFlag)) {
                if ("1".equals(boutiqueShopMemberPriceFlag)) {
                    ovBoutiqueShopMember.setVisibility(View.VISIBLE);
                    showBoutiqueShopMember(bean.getBoutiqueShopMember());

                } else {
                    ovBoutiqueShopMember.setVisibility(View.GONE);

                }
            }


            // The optional content and its cost always share one flag, so they are shown or hidden
            // together.
            if (!ObjectUtil.isEmpty(optionalContentFlag)) {
                if ("1".equals(optionalContentFlag)) {
                    ovOptionalContent.setVisibility(View.VISIBLE);
                    ovOptionalCost.setVisibility(View.VISIBLE);
                    ovOptionalContent.setValue(bean.getOptionalContent());
                    showOptionalCost(bean.getOptionalCost());

                } else {
                    ovOptionalContent.setVisibility(View.GONE);
                    ovOptionalCost.setVisibility(View.GONE);

                }
            }

            // The go price is filled whenever the "other" switch is on, whatever the flags are.
            showGoPrice(bean.getGoPrice());

        } else {
            olOtherItem.setSwitchChecked(false);

            if (!ObjectUtil.isEmpty(vipServiceFlag)) {
                if ("1".equals(vipServiceFlag)) {
                    ovVIPService.setVisibility(View.VISIBLE);


                } else {
                    ovVIPService.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(otherPriceFlag)) {
                if ("1".equals(otherPriceFlag)) {
                    ovOtherIncome.setVisibility(View.VISIBLE);

                } else {
                    ovOtherIncome.setVisibility(View.GONE);
                }
            }

            if (!ObjectUtil.isEmpty(exclusivePriceFlag)) {
                if ("1".equals(exclusivePriceFlag)) {
                    ovExclusivePrice.setVisibility(View.VISIBLE);

                } else {
                    ovExclusivePrice.setVisibility(View.GONE);

                }
            }

            if (!ObjectUtil.isEmpty(vipCashDepositFlag)) {
                if ("1".equals(vipCashDepositFlag)) {
                    ovDeposit.setVisibility(View.VISIBLE);


                } else {
                    ovDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(mortgageDepositPriceFlag)) {
                if ("1".equals(mortgageDepositPriceFlag)) {
                    ovMortgageDeposit.setVisibility(View.VISIBLE);

                } else {
                    ovMortgageDeposit.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(boutiqueShopMemberPriceFlag)) {
                if ("1".equals(boutiqueShopMemberPriceFlag)) {
                    ovBoutiqueShopMember.setVisibility(View.VISIBLE);


                } else {
                    ovBoutiqueShopMember.setVisibility(View.GONE);

                }
            }


            if (!ObjectUtil.isEmpty(optionalContentFlag)) {
                if ("1".equals(optionalContentFlag)) {
                    ovOptionalContent.setVisibility(View.VISIBLE);

                    ovOptionalCost.setVisibility(View.VISIBLE);


                } else {
                    ovOptionalContent.setVisibility(View.GONE);

                    ovOptionalCost.setVisibility(View.GONE);

                }
            }
        }

    }


    /**
     * This marks the purchase switch from isPurchase and, when it is on, rewrites the tax rate and
     * tax.
     */
    private void showPurchase(OrderDetailEntity.OrderBasicRes bean) {
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsPurchase())) {
            olPurchaseItem.setSwitchChecked(true);

            // These values repeat what showOrderInfo already set. They are rewritten only when the
            // purchase switch is on.
            ovSurtaxRate.setValue(ObjectUtil.isEmpty(bean.getPurchaseTaxRate()) ?
                    "0" :
                    bean.getPurchaseTaxRate());

            ovSurtax.setValue(CommonUtil.decimalToString(bean.getPurchaseTax()));
        } else {
            olPurchaseItem.setSwitchChecked(false);

        }

    }

    /**
     * This builds the linked deposit order and locks the customer fields that match it. It does
     * nothing when depositRes is empty.
     */
    private void setGoOrder(OrderDetailEntity.OrderDepositRes depositRes) {
        if (!ObjectUtil.isEmpty(depositRes)) {
            goOrder = new ZSGoOrderListEntity();
            // Long.parseLong throws NumberFormatException if the deposit uid is null, empty or not
            // numeric, so every deposit that reaches here must carry a numeric uid.
            goOrder.setDepositUid(Long.parseLong(depositRes.getDepositUid()));
            goOrder.setDepositCode(depositRes.getDepositCode());
            goOrder.setCustomerName(depositRes.getCustomerName());
            goOrder.setCustomerPhone(depositRes.getCustomerPhone());
            goOrder.setCustomerCardNo(depositRes.getCustomerCardNo());
            goOrder.setCustomerSource(depositRes.getCustomerSource());
            // Old watchers are removed before new ones are built and attached, so that repeated
            // calls never leave two watchers on the same fields.
            removeGoWatcher();
            initGoWatcher();
            setGoWatcher();

            // The customer name and phone lock only when both match the deposit exactly. The
            // fields must already be filled, which is why showOrderInfo(OrderBasicRes) runs before
            // setGoOrder. A null name or phone in the deposit throws here.
            if (goOrder.getCustomerName().equals(ovCustomName.getValue()) && goOrder.getCustomerPhone().equals(ovCustomPhone.getValue())) {
                ovCustomName.setEnabled(false);
                ovCustomPhone.setEnabled(false);
            }

            // This uses the same rule for the pay-for-another contact. showAgency must run earlier
            // so these fields hold the loaded values.
            if (goOrder.getCustomerName().equals(ovPayForAnotherName.getValue()) && goOrder.getCustomerPhone().equals(ovPayForAnotherPhone.getValue())) {
                ovPayForAnotherName.setEnabled(false);
                ovPayForAnotherPhone.setEnabled(false);
            }
        }
    }

    /**
     * Pay-for-another and pick-up agency information
     */
    private void showAgency(OrderDetailEntity.OrderAgency bean) {
        // Pay-for-another fields are filled only when isAgencyPay is true. The sign option then
        // depends on agecnySignFlag: "0" hides the option and forces its value to "0", while any
        // other value shows it with the stored choice.
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsAgencyPay())) {
            olPayForAnother.setSwitchChecked(true);
            ovPayForAnotherAmount.setValue(CommonUtil.decimalToString(bean.getPayAmount()));
            ovPayForAnotherName.setValue(bean.getPayName());
            ovPayForAnotherPhone.setValue(bean.getPayMobile());
            ovPayForAnotherCardType.showChooseValueByCode(bean.getPayCardType());
            ovPayForAnotherCardNumber.setValue(bean.getPayCardNumber());
            setCardIconVisibility(ovPayForAnotherCardNumber, bean.getPayCardType());
            ovPayForAnotherName.setIconVisibility(View.VISIBLE);
            // 是否需要签调配单
            if (!ObjectUtil.isEmpty(agecnySignFlag)) {
                if ("0".equals(agecnySignFlag)) {
                    ovPayForAnotherSign.setVisibility(View.GONE);
                    ovPayForAnotherSign.showChooseValueByCode("0");
                } else {
                    ovPayForAnotherSign.setVisibility(View.VISIBLE);
                    ovPayForAnotherSign.showChooseValueByCode(bean.getIsAgencySign());
                }
            }
            ovCreditsAgency.showChooseValueByCode(bean.getIsCreditsAgency());

        } else {
            olPayForAnother.setSwitchChecked(false);
            // When the switch is off, the sign option is only reset if the flag is "0". For other
            // flags it keeps whatever state it had.
            if (!ObjectUtil.isEmpty(agecnySignFlag) && "0".equals(agecnySignFlag)) {
                ovPayForAnotherSign.setVisibility(View.GONE);
                ovPayForAnotherSign.showChooseValueByCode("0");
            }
        }

        // The pick-up section is decided on its own by isAgencyDelivery, independent of the
        // pay-for-another switch.
        if (!ObjectUtil.isEmpty(bean) && BooleanEnum.isTrue(bean.getIsAgencyDelivery())) {
            olPickUp.setSwitchChecked(true);
            ovPickUpName.setValue(bean.getDeliverName());
            ovPickUpPhone.setValue(bean.getDeliverMobile());
            ovPickUpCardType.showChooseValueByCode(bean.getDeliverCardType());
            ovPickUpCardNumber.setValue(bean.getDeliverCardNumber());
            setCardIconVisibility(ovPickUpCardNumber, bean.getDeliverCardType());
            ovPickUpRelation.showChooseValueByCode(bean.getDeliverRelation());

            ovPickUpReason.setValue(bean.getDeliverReason());

        } else {
            olPickUp.setSwitchChecked(false);
        }
    }


}
