/*
 * Models the new-style order detail response as nested holders. The outer object keeps one data
 * bean, which links a section object for each part of the order plus lists of appreciation items,
 * boutiques and approval history. Apart from OrderAppreciation and OrderBoutique, the classes only
 * expose getters. Those two extend shared list-row types and override their accessors so order
 * rows fit the same list code: they turn BigDecimal amounts into display text through CommonUtil
 * and compute per-row totals, treating null as zero. Any section, list or amount is null when
 * never set, so callers check each getter's result.
 */
package com.dalnofen.vehiclesales.data.entity;

import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.OrderItemListViewData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @description: 订单详情（新版），data 中按模块分组：基本信息、车辆、代付代提、代办、按揭、置换、增值、精品、审批等
 */
public class OrderDetailEntity {

    /**
     * This is the single root of the response and every section below is reached through it, so a
     * null here means no section can be read at all.
     */
    private ResultBean data;

    /**
     * Returns the stored bean itself without building a default, so callers must null-check the
     * result before calling any section getter on it.
     */
    public ResultBean getData() {
        return data;
    }

    /**
     * 订单详情数据
     */
    public static class ResultBean {

        /** 订单基本信息 */
        private OrderBasicRes orderBasicRes;

        /** 售后变更信息 */
        private OrderChangeRes orderChangeRes;

        /** 车辆信息 */
        private OrderCarDetailRes orderCarDetailRes;

        /** 代付、代提车信息 */
        private OrderAgency orderAgency;

        /** 代办保险、上牌信息 */
        private OrderSalesAgent orderSalesAgent;

        /** 按揭信息 */
        private OrderMortgage orderMortgage;

        /** 置换信息 */
        private OrderReplaceRes orderReplace;

        /** 增值项目 */
        private List<OrderAppreciation> orderAppreciationList;

        /** 精品 */
        private List<OrderBoutique> orderBoutiqueList;

        /** 我方标准 */
        private OrderApprovePriceRes orderApprovePriceRes;

        /** 毛利参考 */
        private OrderGpInfoRes orderGpInfoRes;

        /** 审批历史 */
        private List<OrderApproveHis> orderApproveHisList;

        /** 关联小订 */
        private OrderDepositRes orderDepositRes;

        /**
         * The basic section carries the amounts, customer fields, approval state and the compare
         * object used to mark edited values. It is null when the section was not set.
         */
        public OrderBasicRes getOrderBasicRes() {
            return orderBasicRes;
        }

        /**
         * Holds the after-sale change figures. The marker that says whether the order is an
         * after-sale submission lives in OrderBasicRes.getIsAfterSubmit, not here.
         */
        public OrderChangeRes getOrderChangeRes() {
            return orderChangeRes;
        }

        /**
         * The car section is typed as OrderCarDetailRes. Besides its own stock age, base price and
         * package config, it exposes every material field inherited from
         * QueryMaterielEntity.ResultBean.
         */
        public OrderCarDetailRes getOrderCarDetailRes() {
            return orderCarDetailRes;
        }

        /**
         * The agency section holds both pay-on-behalf and collect-on-behalf fields, and it is null
         * when not set.
         */
        public OrderAgency getOrderAgency() {
            return orderAgency;
        }

        public OrderSalesAgent getOrderSalesAgent() {
            return orderSalesAgent;
        }

        /**
         * The mortgage section, which is null when not set. Its period count is an Integer, unlike
         * the BigDecimal used in OrderChangeRes.
         */
        public OrderMortgage getOrderMortgage() {
            return orderMortgage;
        }

        public OrderReplaceRes getOrderReplace() {
            return orderReplace;
        }

        /**
         * Returns the stored list reference rather than a copy, so adding or removing elements
         * changes this bean. It may be null rather than empty.
         */
        public List<OrderAppreciation> getOrderAppreciationList() {
            return orderAppreciationList;
        }

        /**
         * Each element is an OrderBoutique, which already implements the list-row accessors of
         * OrderItemListViewData. Any single element can therefore be used wherever an
         * OrderItemListViewData is expected.
         */
        public List<OrderBoutique> getOrderBoutiqueList() {
            return orderBoutiqueList;
        }

        /**
         * Holds the GP1 and GP3 standard figures together with their spreads and over-limit
         * amounts. Each figure may be null on its own.
         */
        public OrderApprovePriceRes getOrderApprovePriceRes() {
            return orderApprovePriceRes;
        }

        public OrderGpInfoRes getOrderGpInfoRes() {
            return orderGpInfoRes;
        }

        /**
         * The element type is the nested OrderApproveHis, not the package-level class of the same
         * name. Because Java generics are invariant, a list of the package-level type cannot be
         * assigned to this field.
         */
        public List<OrderApproveHis> getOrderApproveHisList() {
            return orderApproveHisList;
        }

        /**
         * The deposit linked to this order, which is null when none was set.
         */
        public OrderDepositRes getOrderDepositRes() {
            return orderDepositRes;
        }
    }

    /**
     * 订单基本信息。金额为 BigDecimal，编码与标志为 String
     */
    public static class OrderBasicRes {
        /** 订单编号 */
        private String orderCode;

        /** 订单类型 */
        private String orderType;

        /** 订单状态 */
        private String orderStatus;

        /** 是否售后提交单（"1"为是） */
        private String isAfterSubmit;

        /** 订单日期 */
        private Date orderDate;

        /** 预计提车日期 */
        private Date bookingDate;

        /** EAS出库日期 */
        private Date easOutboundDate;

        /** 销售顾问 */
        private String createUserName;

        /** 经销店简称 */
        private String shortName;

        /** 物料分配经销店编码 */
        private String materielDistributionShopCode;

        /** 物料分配经销店名称 */
        private String materielDistributionShopName;

        /** 客户姓名 */
        private String customerName;

        /** 客户电话 */
        private String customerPhone;

        /** 客户来源 */
        private String customerSource;

        /** 客户证件类型 */
        private String customerIdType;

        /** 客户证件号码 */
        private String customerIdNumber;

        /** 客户地址 */
        private String customerAddress;

        /** 成交类型 */
        private String dealType;

        /** 购车渠道 */
        private String purchaseChannel;

        /** 销售类型 */
        private String saleType;

        /** 结算方式 */
        private String settleTypeCode;

        /** 公户联系人 */
        private String publicAccountLinkName;

        /** 公户联系电话 */
        private String publicAccountLinkPhone;

        /** 含税售价 */
        private BigDecimal salesAmountPrice;

        /** 售价 */
        private BigDecimal sellingPrice;

        /** 折让率 */
        private BigDecimal rebateRate;

        /** 折让率（显示文本） */
        private String rebateRateString;

        /** 购置税 */
        private BigDecimal purchaseTax;

        /** 购置税率 */
        private String purchaseTaxRate;

        /** 是否代缴购置税 */
        private String isPurchase;

        /** 按揭服务费 */
        private BigDecimal agentPledgePrice;

        /** 客户定金 */
        private BigDecimal depositPrice;

        /** 成交套餐编码 */
        private String dealPackageId;

        /** 成交套餐名称 */
        private String dealPackageName;

        /** 备注 */
        private String orderRemark;

        /** 合同总额 */
        private BigDecimal orderTotalAmount;

        /** 差价毛利 */
        private BigDecimal differentialPriceGross;

        /** 综合毛利 */
        private BigDecimal comprehensiveGrossProfit;

        /** 综合毛利（不含税） */
        private BigDecimal noExciseGross;

        /** GP1毛利率（显示文本） */
        private String gpOneRateText;

        /** GP3毛利率（显示文本） */
        private String gpThreeRateText;

        /** 新车成本 */
        private BigDecimal newCarCostApp;

        /** 裸车成本 */
        private BigDecimal bareCarCost;

        /** 是否有其他费用 */
        private String isOther;

        /** VIP服务编码 */
        private String vipServiceId;

        /** VIP服务名称 */
        private String vipServiceName;

        /** VIP服务价格 */
        private BigDecimal vipServicePrice;

        /** 其他收入 */
        private BigDecimal otherPrice;

        /** 专享价 */
        private BigDecimal exclusivePrice;

        /** VIP保证金 */
        private BigDecimal vipCashDeposit;

        /** 按揭保证金 */
        private BigDecimal mortgageDeposit;

        /** 精品店会员费 */
        private BigDecimal boutiqueShopMember;

        /** 选装内容 */
        private String optionalContent;

        /** 选装费用 */
        private BigDecimal optionalCost;

        /** GO价格 */
        private BigDecimal goPrice;

        /** 关联收款单uid */
        private String receiptUid;

        /** 关联收款单编号 */
        private String receiptCode;

        /** 关联收款单客户姓名 */
        private String receiptCustomerName;

        /** 关联收款单客户证件号 */
        private String receiptCustomerCardNo;

        /** 关联收款单客户证件号（完整） */
        private String receiptCustomerVisibleCardNo;

        /** 关联收款单金额 */
        private BigDecimal receiptPrice;

        /** 批贷金额 */
        private BigDecimal ratifyPrice;

        /** 抵扣金额 */
        private BigDecimal couponPrice;

        /** 精品毛利合计 */
        private BigDecimal boutiqueTotal;

        /** 限制权限，1 为限制权限 */
        private int limitsAuthority;

        /** 修改前后比对结果 */
        private OrderInfoAppCompare compareMessage;

        /** 审批流程类型 */
        private String approvalProcessType;

        /** 审批状态 */
        private String approveStatus;

        /** 当前审批人 */
        private String approveStaffName;

        /** 当前审批角色 */
        private String approveRoleName;

        public String getOrderCode() {
            return orderCode;
        }

        /**
         * Order type and status are string codes read as given. This class defines no constants
         * for them, so comparisons must be done on the text.
         */
        public String getOrderType() {
            return orderType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        /**
         * Holds a string flag where "1" means an after-sale submission. Compare it with
         * "1".equals(value) so that a null value reads as "no" instead of throwing.
         */
        public String getIsAfterSubmit() {
            return isAfterSubmit;
        }

        /**
         * Returns the stored Date itself, not a copy, so calling setTime on the result changes
         * this order's value too. Copy it before editing.
         */
        public Date getOrderDate() {
            return orderDate;
        }

        /**
         * Like the other dates here, this one can be null, and formatting a null Date fails. Check
         * it before display.
         */
        public Date getBookingDate() {
            return bookingDate;
        }

        public Date getEasOutboundDate() {
            return easOutboundDate;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getShortName() {
            return shortName;
        }

        /**
         * The code and name of the material distribution shop are separate fields, and this class
         * does not keep them in step.
         */
        public String getMaterielDistributionShopCode() {
            return materielDistributionShopCode;
        }

        public String getMaterielDistributionShopName() {
            return materielDistributionShopName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerSource() {
            return customerSource;
        }

        public String getCustomerIdType() {
            return customerIdType;
        }

        /**
         * Returns the full identity number exactly as stored. This getter applies no masking.
         */
        public String getCustomerIdNumber() {
            return customerIdNumber;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public String getDealType() {
            return dealType;
        }

        public String getPurchaseChannel() {
            return purchaseChannel;
        }

        public String getSaleType() {
            return saleType;
        }

        /**
         * The field is named settleTypeCode, while the matching change flag is
         * OrderInfoAppCompare.isSettleType.
         */
        public String getSettleTypeCode() {
            return settleTypeCode;
        }

        public String getPublicAccountLinkName() {
            return publicAccountLinkName;
        }

        public String getPublicAccountLinkPhone() {
            return publicAccountLinkPhone;
        }

        /**
         * The tax-inclusive sale price is a field separate from sellingPrice, and neither is
         * derived from the other here.
         */
        public BigDecimal getSalesAmountPrice() {
            return salesAmountPrice;
        }

        public BigDecimal getSellingPrice() {
            return sellingPrice;
        }

        /**
         * The numeric rate and the display text in getRebateRateString are stored separately. They
         * only agree if both were set consistently, because neither is derived from the other.
         */
        public BigDecimal getRebateRate() {
            return rebateRate;
        }

        public String getRebateRateString() {
            return rebateRateString;
        }

        /**
         * The tax amount is a BigDecimal while getPurchaseTaxRate returns a String. No calculation
         * in this class links the two.
         */
        public BigDecimal getPurchaseTax() {
            return purchaseTax;
        }

        public String getPurchaseTaxRate() {
            return purchaseTaxRate;
        }

        /**
         * A string flag, like the other is-fields in this class. The values it accepts are not
         * defined here.
         */
        public String getIsPurchase() {
            return isPurchase;
        }

        public BigDecimal getAgentPledgePrice() {
            return agentPledgePrice;
        }

        public BigDecimal getDepositPrice() {
            return depositPrice;
        }

        /**
         * The package id and package name are independent strings. This class does not look one up
         * from the other.
         */
        public String getDealPackageId() {
            return dealPackageId;
        }

        public String getDealPackageName() {
            return dealPackageName;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        /**
         * Contract total. OrderChangeRes repeats this figure with its own change value and change
         * flag.
         */
        public BigDecimal getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public BigDecimal getDifferentialPriceGross() {
            return differentialPriceGross;
        }

        /**
         * Comprehensive gross and its tax-free form in getNoExciseGross are separate stored
         * figures, and no tax step converts one into the other here.
         */
        public BigDecimal getComprehensiveGrossProfit() {
            return comprehensiveGrossProfit;
        }

        public BigDecimal getNoExciseGross() {
            return noExciseGross;
        }

        /**
         * Already formatted as text, unlike the numeric GP figures in OrderChangeRes, so it can be
         * shown without any conversion.
         */
        public String getGpOneRateText() {
            return gpOneRateText;
        }

        public String getGpThreeRateText() {
            return gpThreeRateText;
        }

        public BigDecimal getNewCarCostApp() {
            return newCarCostApp;
        }

        public BigDecimal getBareCarCost() {
            return bareCarCost;
        }

        public String getIsOther() {
            return isOther;
        }

        /**
         * VIP id, name and price are three independent fields. The compare object flags changes to
         * the name and to the price separately.
         */
        public String getVipServiceId() {
            return vipServiceId;
        }

        public String getVipServiceName() {
            return vipServiceName;
        }

        public BigDecimal getVipServicePrice() {
            return vipServicePrice;
        }

        public BigDecimal getOtherPrice() {
            return otherPrice;
        }

        public BigDecimal getExclusivePrice() {
            return exclusivePrice;
        }

        public BigDecimal getVipCashDeposit() {
            return vipCashDeposit;
        }

        public BigDecimal getMortgageDeposit() {
            return mortgageDeposit;
        }

        public BigDecimal getBoutiqueShopMember() {
            return boutiqueShopMember;
        }

        public String getOptionalContent() {
            return optionalContent;
        }

        public BigDecimal getOptionalCost() {
            return optionalCost;
        }

        public BigDecimal getGoPrice() {
            return goPrice;
        }

        public String getReceiptUid() {
            return receiptUid;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public String getReceiptCustomerName() {
            return receiptCustomerName;
        }

        /**
         * This field and getReceiptCustomerVisibleCardNo are separate, and the field notes mark
         * the Visible one as the complete number. Choose which one to show with that in mind.
         */
        public String getReceiptCustomerCardNo() {
            return receiptCustomerCardNo;
        }

        public String getReceiptCustomerVisibleCardNo() {
            return receiptCustomerVisibleCardNo;
        }

        public BigDecimal getReceiptPrice() {
            return receiptPrice;
        }

        public BigDecimal getRatifyPrice() {
            return ratifyPrice;
        }

        public BigDecimal getCouponPrice() {
            return couponPrice;
        }

        /**
         * This boutique gross total is stored as set and is not recomputed from the rows in
         * getOrderBoutiqueList.
         */
        public BigDecimal getBoutiqueTotal() {
            return boutiqueTotal;
        }

        /**
         * A primitive int, so an unset value reads 0. Under the rule that 1 means restricted, an
         * unset value counts as unrestricted.
         */
        public int getLimitsAuthority() {
            return limitsAuthority;
        }

        /**
         * Holds the per-field change flags for an edited order. It is null when not set, so guard
         * it before reading any flag.
         */
        public OrderInfoAppCompare getCompareMessage() {
            return compareMessage;
        }

        public String getApprovalProcessType() {
            return approvalProcessType;
        }

        /**
         * Approval status, staff name and role name are plain strings read as given. Status codes
         * are not interpreted here.
         */
        public String getApproveStatus() {
            return approveStatus;
        }

        public String getApproveStaffName() {
            return approveStaffName;
        }

        public String getApproveRoleName() {
            return approveRoleName;
        }
    }

    /**
     * 售后单变更信息：每项有当前值、变化值和是否变化（1为变化）
     */
    public static class OrderChangeRes {
        /** GP3 */
        private BigDecimal gpThree;

        /** GP3变化值 */
        private BigDecimal gpThreeChangeValue;

        /** GP1 */
        private BigDecimal gpOne;

        /** GP1变化值 */
        private BigDecimal gpOneChangeValue;

        /** GP1是否变化（1为变化） */
        private int gpOneIsChange;

        /** 合同总额 */
        private BigDecimal orderTotalAmount;

        /** 合同总额变化值 */
        private BigDecimal orderTotalAmountChangeValue;

        /** 合同总额是否变化（1为变化） */
        private int orderTotalAmountIsChange;

        /** 首付款 */
        private BigDecimal downPayment;

        /** 首付款变化值 */
        private BigDecimal downPaymentChangeValue;

        /** 首付款是否变化（1为变化） */
        private int downPaymentIsChange;

        /** 期数 */
        private BigDecimal periodsValue;

        /** 期数变化值 */
        private BigDecimal periodsValueChangeValue;

        /** 期数是否变化（1为变化） */
        private int periodsValueIsChange;

        /** 金融毛利 */
        private BigDecimal financialGross;

        /** 金融毛利变化值 */
        private BigDecimal financialGrossChangeValue;

        /** 金融毛利是否变化（1为变化） */
        private int financialGrossIsChange;

        /** 精品售价合计 */
        private BigDecimal boutiquePriceTotal;

        /** 精品售价合计变化值 */
        private BigDecimal boutiquePriceTotalChangeValue;

        /** 精品售价合计是否变化（1为变化） */
        private int boutiquePriceTotalIsChange;

        /** 精品毛利合计 */
        private BigDecimal boutiqueGrossTotal;

        /** 精品毛利合计变化值 */
        private BigDecimal boutiqueGrossTotalChangeValue;

        /** 精品毛利合计是否变化（1为变化） */
        private int boutiqueGrossTotalIsChange;

        /** 增值售价合计 */
        private BigDecimal appreciationPriceTotal;

        /** 增值售价合计变化值 */
        private BigDecimal appreciationPriceTotalChangeValue;

        /** 增值售价合计是否变化（1为变化） */
        private int appreciationPriceTotalIsChange;

        /** 增值毛利合计 */
        private BigDecimal appreciationGrossTotal;

        /** 增值毛利合计变化值 */
        private BigDecimal appreciationGrossTotalChangeValue;

        /** 增值毛利合计是否变化（1为变化） */
        private int appreciationGrossTotalIsChange;

        /** 保险毛利 */
        private BigDecimal insureGross;

        /** 保险毛利变化值 */
        private BigDecimal insureGrossChangeValue;

        /** 保险毛利是否变化（1为变化） */
        private int insureGrossIsChange;

        /** 上牌毛利 */
        private BigDecimal licenseGross;

        /** 上牌毛利变化值 */
        private BigDecimal licenseGrossChangeValue;

        /** 上牌毛利是否变化（1为变化） */
        private int licenseGrossIsChange;

        /** 置换总额 */
        private BigDecimal replaceTotal;

        /** 置换总额变化值 */
        private BigDecimal replaceTotalChangeValue;

        /** 置换总额是否变化（1为变化） */
        private int replaceTotalIsChange;

        /** 二手车置换补贴 */
        private BigDecimal secondHandReplaceSubsidy;

        /** 二手车置换补贴变化值 */
        private BigDecimal secondHandReplaceSubsidyChangeValue;

        /** 二手车置换补贴是否变化（1为变化） */
        private int secondHandReplaceSubsidyIsChange;

        /** 置换补贴 */
        private BigDecimal replaceSubsidy;

        /** 置换补贴变化值 */
        private BigDecimal replaceSubsidyChangeValue;

        /** 置换补贴是否变化（1为变化） */
        private int replaceSubsidyIsChange;

        /**
         * GP3 has a value and a change value but, unlike the other items in this class, no
         * is-change int.
         */
        public BigDecimal getGpThree() {
            return gpThree;
        }

        public BigDecimal getGpThreeChangeValue() {
            return gpThreeChangeValue;
        }

        public BigDecimal getGpOne() {
            return gpOne;
        }

        public BigDecimal getGpOneChangeValue() {
            return gpOneChangeValue;
        }

        /**
         * A primitive int flag where 1 marks a change. An unset value reads 0, meaning unchanged,
         * so a missing flag never shows as a change.
         */
        public int getGpOneIsChange() {
            return gpOneIsChange;
        }

        public BigDecimal getOrderTotalAmount() {
            return orderTotalAmount;
        }

        /**
         * The change value is stored rather than computed from orderTotalAmount, so both it and
         * the flag can be read without knowing the earlier figure.
         */
        public BigDecimal getOrderTotalAmountChangeValue() {
            return orderTotalAmountChangeValue;
        }

        public int getOrderTotalAmountIsChange() {
            return orderTotalAmountIsChange;
        }

        public BigDecimal getDownPayment() {
            return downPayment;
        }

        public BigDecimal getDownPaymentChangeValue() {
            return downPaymentChangeValue;
        }

        public int getDownPaymentIsChange() {
            return downPaymentIsChange;
        }

        /**
         * Periods are a BigDecimal here but an Integer in OrderMortgage.getPeriodsValue. Convert
         * explicitly, for example with intValue, which drops any fraction, before comparing the
         * two.
         */
        public BigDecimal getPeriodsValue() {
            return periodsValue;
        }

        public BigDecimal getPeriodsValueChangeValue() {
            return periodsValueChangeValue;
        }

        public int getPeriodsValueIsChange() {
            return periodsValueIsChange;
        }

        public BigDecimal getFinancialGross() {
            return financialGross;
        }

        public BigDecimal getFinancialGrossChangeValue() {
            return financialGrossChangeValue;
        }

        public int getFinancialGrossIsChange() {
            return financialGrossIsChange;
        }

        /**
         * This total is stored, not summed from the order's boutique rows, so it can differ from a
         * recount of getOrderBoutiqueList.
         */
        public BigDecimal getBoutiquePriceTotal() {
            return boutiquePriceTotal;
        }

        public BigDecimal getBoutiquePriceTotalChangeValue() {
            return boutiquePriceTotalChangeValue;
        }

        public int getBoutiquePriceTotalIsChange() {
            return boutiquePriceTotalIsChange;
        }

        public BigDecimal getBoutiqueGrossTotal() {
            return boutiqueGrossTotal;
        }

        public BigDecimal getBoutiqueGrossTotalChangeValue() {
            return boutiqueGrossTotalChangeValue;
        }

        public int getBoutiqueGrossTotalIsChange() {
            return boutiqueGrossTotalIsChange;
        }

        /**
         * Like the boutique totals, this one is stored as set and is not rebuilt from the
         * appreciation item list.
         */
        public BigDecimal getAppreciationPriceTotal() {
            return appreciationPriceTotal;
        }

        public BigDecimal getAppreciationPriceTotalChangeValue() {
            return appreciationPriceTotalChangeValue;
        }

        public int getAppreciationPriceTotalIsChange() {
            return appreciationPriceTotalIsChange;
        }

        public BigDecimal getAppreciationGrossTotal() {
            return appreciationGrossTotal;
        }

        public BigDecimal getAppreciationGrossTotalChangeValue() {
            return appreciationGrossTotalChangeValue;
        }

        public int getAppreciationGrossTotalIsChange() {
            return appreciationGrossTotalIsChange;
        }

        public BigDecimal getInsureGross() {
            return insureGross;
        }

        public BigDecimal getInsureGrossChangeValue() {
            return insureGrossChangeValue;
        }

        public int getInsureGrossIsChange() {
            return insureGrossIsChange;
        }

        public BigDecimal getLicenseGross() {
            return licenseGross;
        }

        public BigDecimal getLicenseGrossChangeValue() {
            return licenseGrossChangeValue;
        }

        public int getLicenseGrossIsChange() {
            return licenseGrossIsChange;
        }

        public BigDecimal getReplaceTotal() {
            return replaceTotal;
        }

        public BigDecimal getReplaceTotalChangeValue() {
            return replaceTotalChangeValue;
        }

        public int getReplaceTotalIsChange() {
            return replaceTotalIsChange;
        }

        /**
         * The second-hand replace subsidy and the replaceSubsidy below are tracked as separate
         * items, each with its own value, change value and flag.
         */
        public BigDecimal getSecondHandReplaceSubsidy() {
            return secondHandReplaceSubsidy;
        }

        public BigDecimal getSecondHandReplaceSubsidyChangeValue() {
            return secondHandReplaceSubsidyChangeValue;
        }

        public int getSecondHandReplaceSubsidyIsChange() {
            return secondHandReplaceSubsidyIsChange;
        }

        public BigDecimal getReplaceSubsidy() {
            return replaceSubsidy;
        }

        public BigDecimal getReplaceSubsidyChangeValue() {
            return replaceSubsidyChangeValue;
        }

        public int getReplaceSubsidyIsChange() {
            return replaceSubsidyIsChange;
        }
    }

    /**
     * 订单车辆信息，物料字段沿用 QueryMaterielEntity.ResultBean
     */
    public static class OrderCarDetailRes extends QueryMaterielEntity.ResultBean {
        /** 库龄 */
        private String meterielStockMonth;

        /** 底价 */
        private BigDecimal basePrice;

        /** 成交套餐配置 */
        private List<OrderConfigResEntity.DealPackageConfigRespEntity> dealPackageConfigList;

        /**
         * Stock age is kept as a String, so numeric sorting or comparison needs parsing first.
         */
        public String getMeterielStockMonth() {
            return meterielStockMonth;
        }

        /**
         * Base price is independent of the inherited material price fields, and nothing in this
         * class relates the two.
         */
        public BigDecimal getBasePrice() {
            return basePrice;
        }

        /**
         * Elements are the nested DealPackageConfigRespEntity of OrderConfigResEntity. The list is
         * returned without copying.
         */
        public List<OrderConfigResEntity.DealPackageConfigRespEntity> getDealPackageConfigList() {
            return dealPackageConfigList;
        }
    }

    /**
     * 代付与代提车信息
     */
    public static class OrderAgency {
        /** 是否代付 */
        private String isAgencyPay;

        /** 代付金额 */
        private BigDecimal payAmount;

        /** 代付人姓名 */
        private String payName;

        /** 代付人电话 */
        private String payMobile;

        /** 代付人证件类型 */
        private String payCardType;

        /** 代付人证件号码 */
        private String payCardNumber;

        /** 是否签调配单 */
        private String isAgencySign;

        /** 是否代收积分 */
        private String isCreditsAgency;

        /** 是否代提车 */
        private String isAgencyDelivery;

        /** 提车人姓名 */
        private String deliverName;

        /** 提车人电话 */
        private String deliverMobile;

        /** 提车人证件类型 */
        private String deliverCardType;

        /** 提车人证件号码 */
        private String deliverCardNumber;

        /** 提车人与客户关系 */
        private String deliverRelation;

        /** 代提车原因 */
        private String deliverReason;

        /**
         * A string flag for paying on the customer's behalf. The amount and payer fields are
         * separate, and this class does not clear them when the flag says no.
         */
        public String getIsAgencyPay() {
            return isAgencyPay;
        }

        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayMobile() {
            return payMobile;
        }

        public String getPayCardType() {
            return payCardType;
        }

        public String getPayCardNumber() {
            return payCardNumber;
        }

        public String getIsAgencySign() {
            return isAgencySign;
        }

        public String getIsCreditsAgency() {
            return isCreditsAgency;
        }

        /**
         * Like isAgencyPay, this is a string flag, and the deliverer getters below return their
         * fields regardless of its value.
         */
        public String getIsAgencyDelivery() {
            return isAgencyDelivery;
        }

        public String getDeliverName() {
            return deliverName;
        }

        public String getDeliverMobile() {
            return deliverMobile;
        }

        public String getDeliverCardType() {
            return deliverCardType;
        }

        /**
         * Card type and number are separate strings, and the number is returned exactly as stored.
         */
        public String getDeliverCardNumber() {
            return deliverCardNumber;
        }

        public String getDeliverRelation() {
            return deliverRelation;
        }

        public String getDeliverReason() {
            return deliverReason;
        }
    }

    /**
     * 代办保险与上牌信息
     */
    public static class OrderSalesAgent {
        /** 是否代办保险 */
        private String isInsure;

        /** 预估保险金额 */
        private BigDecimal insureAmount;

        /** 保险毛利 */
        private BigDecimal insureGross;

        /** 是否代办上牌 */
        private String isLicense;

        /** 上牌是否赠送 */
        private String isLicenseGift;

        /** 上牌城市 */
        private String licensePlace;

        /** 上牌费 */
        private BigDecimal licenseAmount;

        /** 上牌押金 */
        private BigDecimal licenseDeposit;

        /** 上牌成本 */
        private BigDecimal licenseCost;

        /** 上牌毛利 */
        private BigDecimal licenseGross;

        /** 是否限购城市 */
        private String isRestrict;

        /** 指标人姓名 */
        private String restrictName;

        /** 指标人电话 */
        private String restrictMobile;

        /** 指标人证件类型 */
        private String restrictCardType;

        /** 指标人证件号码 */
        private String restrictCardNumber;

        /**
         * A string flag for insurance handling. The estimated amount and the insurance gross are
         * independent figures, and neither is computed from the other.
         */
        public String getIsInsure() {
            return isInsure;
        }

        public BigDecimal getInsureAmount() {
            return insureAmount;
        }

        public BigDecimal getInsureGross() {
            return insureGross;
        }

        public String getIsLicense() {
            return isLicense;
        }

        /**
         * Whether the plating is a gift is a string flag separate from isLicense. The plating fee
         * is not zeroed here when this flag is set.
         */
        public String getIsLicenseGift() {
            return isLicenseGift;
        }

        public String getLicensePlace() {
            return licensePlace;
        }

        /**
         * Fee, deposit, cost and gross for plating are four independent amounts. This class does
         * not derive gross from fee minus cost.
         */
        public BigDecimal getLicenseAmount() {
            return licenseAmount;
        }

        public BigDecimal getLicenseDeposit() {
            return licenseDeposit;
        }

        public BigDecimal getLicenseCost() {
            return licenseCost;
        }

        public BigDecimal getLicenseGross() {
            return licenseGross;
        }

        /**
         * A string flag for a restricted city. The quota holder getters return their fields
         * whatever this flag holds.
         */
        public String getIsRestrict() {
            return isRestrict;
        }

        public String getRestrictName() {
            return restrictName;
        }

        public String getRestrictMobile() {
            return restrictMobile;
        }

        public String getRestrictCardType() {
            return restrictCardType;
        }

        public String getRestrictCardNumber() {
            return restrictCardNumber;
        }
    }

    /**
     * 按揭信息
     */
    public static class OrderMortgage {
        /** 金融机构 */
        private String bankName;

        /** 首付款 */
        private BigDecimal downPayment;

        /** 贷款金额 */
        private BigDecimal loansPrice;

        /** 贷款期数编码 */
        private String periodsCode;

        /** 贷款期数 */
        private Integer periodsValue;

        /** 抵押费 */
        private BigDecimal pledgeRegisterPrice;

        /** 抵押毛利 */
        private BigDecimal pledgeRegisterGross;

        /** 首月月供 */
        private BigDecimal firstMonthlyPrice;

        /** 金融毛利 */
        private BigDecimal financialGross;

        public String getBankName() {
            return bankName;
        }

        public BigDecimal getDownPayment() {
            return downPayment;
        }

        /**
         * The loan amount is stored as set and is not derived from the down payment or from the
         * car price.
         */
        public BigDecimal getLoansPrice() {
            return loansPrice;
        }

        /**
         * The period code is a string key and is stored apart from the numeric period count in
         * getPeriodsValue.
         */
        public String getPeriodsCode() {
            return periodsCode;
        }

        /**
         * A boxed Integer, so it can be null. Assigning it to an int without a check throws
         * NullPointerException.
         */
        public Integer getPeriodsValue() {
            return periodsValue;
        }

        public BigDecimal getPledgeRegisterPrice() {
            return pledgeRegisterPrice;
        }

        public BigDecimal getPledgeRegisterGross() {
            return pledgeRegisterGross;
        }

        public BigDecimal getFirstMonthlyPrice() {
            return firstMonthlyPrice;
        }

        public BigDecimal getFinancialGross() {
            return financialGross;
        }
    }

    /**
     * 置换信息
     */
    public static class OrderReplaceRes {
        /** 是否置换 */
        private boolean replace;

        /** 置换类型 */
        private String replaceType;

        /** 置换车型 */
        private String replaceModel;

        /** 置换合同号 */
        private String replaceContractNo;

        /** 置换补贴 */
        private BigDecimal replaceSubsidy;

        /** 置换总额 */
        private BigDecimal replaceTotal;

        /** 二手车成交价 */
        private BigDecimal secondHandDealPrice;

        /** 二手车置换补贴 */
        private BigDecimal secondHandReplaceSubsidy;

        /** 二手车UCC价格 */
        private BigDecimal secondHandUccPrice;

        /**
         * A primitive boolean, so an unset value reads false. Unlike the string flags in the other
         * sections, this one needs no text comparison.
         */
        public boolean isReplace() {
            return replace;
        }

        public String getReplaceType() {
            return replaceType;
        }

        public String getReplaceModel() {
            return replaceModel;
        }

        public String getReplaceContractNo() {
            return replaceContractNo;
        }

        public BigDecimal getReplaceSubsidy() {
            return replaceSubsidy;
        }

        /**
         * The total and its parts are separate fields. No sum of subsidy, second-hand deal price
         * or second-hand subsidy is computed here.
         */
        public BigDecimal getReplaceTotal() {
            return replaceTotal;
        }

        public BigDecimal getSecondHandDealPrice() {
            return secondHandDealPrice;
        }

        public BigDecimal getSecondHandReplaceSubsidy() {
            return secondHandReplaceSubsidy;
        }

        public BigDecimal getSecondHandUccPrice() {
            return secondHandUccPrice;
        }
    }

    /**
     * 订单中的增值项目，其余字段沿用 OrderConfigResEntity.AppreciationRateResEntity
     */
    public static class OrderAppreciation extends OrderConfigResEntity.AppreciationRateResEntity implements Serializable {
        /** 增值毛利 */
        private BigDecimal appreciationGrossValue;

        /**
         * The gross value as a BigDecimal. getGross below turns this same field into display text.
         */
        public BigDecimal getAppreciationGrossValue() {
            return appreciationGrossValue;
        }

        /**
         * 列表中“毛利”一行显示增值毛利
         */
        @Override
        public String getGross() {
            // Overrides the parent's gross text so the row shows this order's
            // appreciationGrossValue. Formatting and any null handling are left to
            // CommonUtil.getYuanValue.
            return CommonUtil.getYuanValue(appreciationGrossValue);
        }
    }

    /**
     * 订单中的精品明细
     */
    public static class OrderBoutique extends OrderItemListViewData implements Serializable {
        /** 精品id */
        private String boutiqueId;

        /** 精品名称 */
        private String boutiqueName;

        /** 数量 */
        private BigDecimal boutiqueCount;

        /** 单价 */
        private BigDecimal boutiquePrice;

        /** 售价 */
        private BigDecimal appOrderBoutiquePrice;

        /** 成本 */
        private BigDecimal boutiqueCost;

        /** 毛利 */
        private BigDecimal boutiqueGross;

        /** 成本价 */
        private BigDecimal costPrice;

        /** 套餐价 */
        private BigDecimal comboPrice;

        /** 是否赠送 */
        private String isGift;

        /** 是否合并开票 */
        private String isMergeInvoice;

        /** 单品or包编码标识 0:包编码 1:单品编码 2:前装精品 */
        private int dealFlag;

        /**
         * getId returns the same value, so list code identifies a boutique row by this id.
         */
        public String getBoutiqueId() {
            return boutiqueId;
        }

        public String getBoutiqueName() {
            return boutiqueName;
        }

        /**
         * Quantity is a BigDecimal that may be null. The private count() treats a null quantity as
         * zero in every total.
         */
        public BigDecimal getBoutiqueCount() {
            return boutiqueCount;
        }

        /**
         * This is the unit price used by getItemTotal. It differs from appOrderBoutiquePrice,
         * which is what getValue shows.
         */
        public BigDecimal getBoutiquePrice() {
            return boutiquePrice;
        }

        public BigDecimal getAppOrderBoutiquePrice() {
            return appOrderBoutiquePrice;
        }

        /**
         * This is the cost that getCostValue shows. getCostTotal uses costPrice instead, so the
         * two cost figures can differ.
         */
        public BigDecimal getBoutiqueCost() {
            return boutiqueCost;
        }

        /**
         * getGross shows this value as stored, and getGrossTotal multiplies it by the count.
         */
        public BigDecimal getBoutiqueGross() {
            return boutiqueGross;
        }

        public BigDecimal getCostPrice() {
            return costPrice;
        }

        public BigDecimal getComboPrice() {
            return comboPrice;
        }

        /**
         * A string flag read through BooleanEnum in isCheck. A gift row adds zero to
         * getItemTotalBuy.
         */
        public String getIsGift() {
            return isGift;
        }

        public String getIsMergeInvoice() {
            return isMergeInvoice;
        }

        public int getDealFlag() {
            return dealFlag;
        }

        /**
         * Returns the same int as getDealFlag despite the is prefix. Both read the one field, so a
         * type change must update both accessors.
         */
        public int isDealFlag() {
            return dealFlag;
        }

        @Override
        public boolean isCheck() {
            // Maps the row's check state to the gift flag, so any list code that reads isCheck on
            // a boutique is reading whether the item is a gift.
            return BooleanEnum.isTrue(isGift); //是否赠送
        }

        @Override
        public String getId() {
            // The row id is the boutique id.
            return boutiqueId;
        }

        @Override
        public String getName() {
            return boutiqueName;
        }

        @Override
        public String getNewName() {
            // Returns the plain name as getName does, so for a boutique the old and new names are
            // always equal.
            return boutiqueName;
        }

        @Override
        public String getCostValue() {
            // Shows boutiqueCost as text, not costPrice multiplied by the count.
            return CommonUtil.getYuanValue(boutiqueCost);
        }

        @Override
        public String getNum() {
            // Returns the count as text through CommonUtil.decimalToString. How a null count is
            // shown depends on that helper.
            return CommonUtil.decimalToString(boutiqueCount);
        }

        @Override
        public String getValue() {
            // Shows appOrderBoutiquePrice, the sale price, rather than the unit price that
            // getItemTotal multiplies.
            return CommonUtil.getYuanValue(appOrderBoutiquePrice);
        }

        @Override
        public String getGross() {
            // Shows boutiqueGross as stored, without the multiplication by count that
            // getGrossTotal applies.
            return CommonUtil.getYuanValue(boutiqueGross);
        }

        /**
         * 数量 × 单价，空值按 0 计算
         */
        @Override
        public BigDecimal getItemTotal() {
            // For example, a count of 2 and a unit price of 150.00 give 300.00, because BigDecimal
            // multiply adds the scales of its operands. A null count or null price makes the total
            // 0.
            return count().multiply(boutiquePrice == null ? BigDecimal.ZERO : boutiquePrice);
        }

        @Override
        public BigDecimal getItemTotalBuy() {
            // For example, a gift row with an item total of 300 yields 0, while a non-gift row
            // yields 300, since isCheck here reports the gift flag.
            return isCheck() ? BigDecimal.ZERO : getItemTotal();
        }

        @Override
        public BigDecimal getCostTotal() {
            // For example, a count of 3 and a costPrice of 80 give 240, and a null count or null
            // cost gives 0. This uses costPrice, not boutiqueCost.
            return count().multiply(costPrice == null ? BigDecimal.ZERO : costPrice);
        }

        @Override
        public BigDecimal getGrossTotal() {
            // For example, a count of 3 and a boutiqueGross of 40 give 120, and a null in either
            // gives 0.
            return count().multiply(boutiqueGross == null ? BigDecimal.ZERO : boutiqueGross);
        }

        /**
         * 订单详情中的精品只做展示，没有可恢复的输入
         */
        @Override
        public void reset() {
        }

        @Override
        public String getAppreciationFlag() {
            // Returns the constant "0" for every boutique row, whatever its fields hold.
            return "0";
        }

        /**
         * A shared null guard for the three totals, so a missing quantity gives zero instead of a
         * NullPointerException on multiply.
         */
        private BigDecimal count() {
            return boutiqueCount == null ? BigDecimal.ZERO : boutiqueCount;
        }
    }

    /**
     * 修改前后比对结果，true 表示该项有变化
     */
    public static class OrderInfoAppCompare {
        /**
         * Each flag is a primitive boolean, so any flag that was never set reads false, meaning
         * unchanged. Some names, such as salesName, meterielVin and payerName, have no field of
         * the same name in OrderBasicRes.
         */
        private boolean orderCode;

        private boolean orderType;

        private boolean orderDate;

        private boolean bookingDate;

        private boolean customerName;

        private boolean customerPhone;

        private boolean salesName;

        private boolean materielDistributionShopName;

        private boolean gpOnePrice;

        private boolean differentialPriceGross;

        private boolean gpThreePrice;

        private boolean sellingPrice;

        private boolean orderTotalAmount;

        private boolean financialGross;

        private boolean pledgeRegisterGross;

        private boolean replaceSubsidy;

        private boolean insureGross;

        private boolean licenseGross;

        private boolean appreciation;

        private boolean boutiqueGross;

        private boolean vipServiceName;

        private boolean vipServicePrice;

        private boolean otherPrice;

        private boolean goPrice;

        private boolean depositPrice;

        private boolean orderRemark;

        private boolean customerIdType;

        private boolean customerIdNumber;

        private boolean customerAddress;

        private boolean dealType;

        private boolean purchaseChannel;

        private boolean purchaseTax;

        private boolean agentPledgePrice;

        private boolean settleType;

        private boolean meterielVin;

        private boolean replaceTotal;

        private boolean materielPrice;

        private boolean payerName;

        private boolean deliverName;

        public boolean isOrderCode() {
            return orderCode;
        }

        public boolean isOrderType() {
            return orderType;
        }

        public boolean isOrderDate() {
            return orderDate;
        }

        public boolean isBookingDate() {
            return bookingDate;
        }

        public boolean isCustomerName() {
            return customerName;
        }

        public boolean isCustomerPhone() {
            return customerPhone;
        }

        public boolean isSalesName() {
            return salesName;
        }

        public boolean isMaterielDistributionShopName() {
            return materielDistributionShopName;
        }

        public boolean isGpOnePrice() {
            return gpOnePrice;
        }

        public boolean isDifferentialPriceGross() {
            return differentialPriceGross;
        }

        public boolean isGpThreePrice() {
            return gpThreePrice;
        }

        public boolean isSellingPrice() {
            return sellingPrice;
        }

        public boolean isOrderTotalAmount() {
            return orderTotalAmount;
        }

        public boolean isFinancialGross() {
            return financialGross;
        }

        public boolean isPledgeRegisterGross() {
            return pledgeRegisterGross;
        }

        public boolean isReplaceSubsidy() {
            return replaceSubsidy;
        }

        public boolean isInsureGross() {
            return insureGross;
        }

        public boolean isLicenseGross() {
            return licenseGross;
        }

        /**
         * One flag covers the appreciation items as a whole. There is no change flag per item.
         */
        public boolean isAppreciation() {
            return appreciation;
        }

        public boolean isBoutiqueGross() {
            return boutiqueGross;
        }

        public boolean isVipServiceName() {
            return vipServiceName;
        }

        public boolean isVipServicePrice() {
            return vipServicePrice;
        }

        public boolean isOtherPrice() {
            return otherPrice;
        }

        public boolean isGoPrice() {
            return goPrice;
        }

        public boolean isDepositPrice() {
            return depositPrice;
        }

        public boolean isOrderRemark() {
            return orderRemark;
        }

        public boolean isCustomerIdType() {
            return customerIdType;
        }

        public boolean isCustomerIdNumber() {
            return customerIdNumber;
        }

        public boolean isCustomerAddress() {
            return customerAddress;
        }

        public boolean isDealType() {
            return dealType;
        }

        public boolean isPurchaseChannel() {
            return purchaseChannel;
        }

        public boolean isPurchaseTax() {
            return purchaseTax;
        }

        public boolean isAgentPledgePrice() {
            return agentPledgePrice;
        }

        public boolean isSettleType() {
            return settleType;
        }

        public boolean isMeterielVin() {
            return meterielVin;
        }

        public boolean isReplaceTotal() {
            return replaceTotal;
        }

        public boolean isMaterielPrice() {
            return materielPrice;
        }

        public boolean isPayerName() {
            return payerName;
        }

        public boolean isDeliverName() {
            return deliverName;
        }
    }

    /**
     * 我方标准
     */
    public static class OrderApprovePriceRes {
        /** GP1标准 */
        private BigDecimal gpOnePrice;

        /** GP3标准 */
        private BigDecimal gpThreePrice;

        /** GP1价差 */
        private BigDecimal gpOneSpreadPrice;

        /** GP3价差 */
        private BigDecimal gpThreeSpreadPrice;

        /** GP1超限 */
        private BigDecimal gpOneUltraLimit;

        /** GP3超限 */
        private BigDecimal gpThreeUltraLimit;

        /**
         * Standard, spread and over-limit figures are all stored values, and none is calculated
         * from another in this class.
         */
        public BigDecimal getGpOnePrice() {
            return gpOnePrice;
        }

        public BigDecimal getGpThreePrice() {
            return gpThreePrice;
        }

        public BigDecimal getGpOneSpreadPrice() {
            return gpOneSpreadPrice;
        }

        public BigDecimal getGpThreeSpreadPrice() {
            return gpThreeSpreadPrice;
        }

        public BigDecimal getGpOneUltraLimit() {
            return gpOneUltraLimit;
        }

        public BigDecimal getGpThreeUltraLimit() {
            return gpThreeUltraLimit;
        }
    }

    /**
     * 毛利参考数据，空值显示为“-”
     */
    public static class OrderGpInfoRes {
        /** 区域平均售价 */
        private BigDecimal areaAverageSalePrice;

        /** 区域平均折让 */
        private BigDecimal areaAverageRebatePrice;

        /** 区域平均毛利 */
        private BigDecimal areaAverageGross;

        /** 区域平均单车毛利 */
        private BigDecimal areaAverageSingle;

        /** GP3占比（%） */
        private BigDecimal gpThreeRatio;

        /** 区域近期售价 */
        private BigDecimal areaLatelySalePrice;

        /** 区域近期折让 */
        private BigDecimal areaLatelyRebatePrice;

        /** 区域近期毛利 */
        private BigDecimal areaLatelyGross;

        /** 区域近期单车毛利 */
        private BigDecimal areaLatelySingle;

        /** 上期GP3占比（%） */
        private BigDecimal gpThreeRatioLast;

        /** 本单毛利 */
        private BigDecimal currentOrderGross;

        /** 本单金融毛利 */
        private BigDecimal currentOrderCarFinancial;

        /**
         * Area averages and recent area figures come as parallel fields, and each may be null on
         * its own.
         */
        public BigDecimal getAreaAverageSalePrice() {
            return areaAverageSalePrice;
        }

        public BigDecimal getAreaAverageRebatePrice() {
            return areaAverageRebatePrice;
        }

        public BigDecimal getAreaAverageGross() {
            return areaAverageGross;
        }

        public BigDecimal getAreaAverageSingle() {
            return areaAverageSingle;
        }

        /**
         * Stored in percent units, as the field note says. Divide by 100 before using it as a
         * fraction.
         */
        public BigDecimal getGpThreeRatio() {
            return gpThreeRatio;
        }

        public BigDecimal getAreaLatelySalePrice() {
            return areaLatelySalePrice;
        }

        public BigDecimal getAreaLatelyRebatePrice() {
            return areaLatelyRebatePrice;
        }

        public BigDecimal getAreaLatelyGross() {
            return areaLatelyGross;
        }

        public BigDecimal getAreaLatelySingle() {
            return areaLatelySingle;
        }

        public BigDecimal getGpThreeRatioLast() {
            return gpThreeRatioLast;
        }

        /**
         * The current order's gross and car-financial gross are kept here as figures beside the
         * area data.
         */
        public BigDecimal getCurrentOrderGross() {
            return currentOrderGross;
        }

        public BigDecimal getCurrentOrderCarFinancial() {
            return currentOrderCarFinancial;
        }
    }

    /**
     * 订单审批历史，字段沿用 data.entity.OrderApproveHis
     */
    public static class OrderApproveHis extends com.dalnofen.vehiclesales.data.entity.OrderApproveHis {
    }

    /**
     * 订单关联的小订（ZSGO）信息
     */
    public static class OrderDepositRes {
        /** 小订uid（数字） */
        private String depositUid;

        /** 小订编号 */
        private String depositCode;

        /** 客户姓名 */
        private String customerName;

        /** 客户电话 */
        private String customerPhone;

        /** 客户证件号 */
        private String customerCardNo;

        /** 客户来源 */
        private String customerSource;

        /**
         * The field note says this is numeric, but it is held as a String. Parsing it, for example
         * with Long.parseLong, throws NumberFormatException on empty or non-digit input.
         */
        public String getDepositUid() {
            return depositUid;
        }

        public String getDepositCode() {
            return depositCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        /**
         * The card number is returned as stored, with no masking in this class.
         */
        public String getCustomerCardNo() {
            return customerCardNo;
        }

        public String getCustomerSource() {
            return customerSource;
        }
    }
}
