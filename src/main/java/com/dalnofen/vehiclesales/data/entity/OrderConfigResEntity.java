/*
 * Carries the order configuration data returned for one order: a block of string-valued price
 * parameters, a license cost, financing options grouped by bank, boutique and appreciation line
 * items, VIP services, deal packages, and the items of a swapped-in package. Most nested types
 * only hold values through getters and setters. The two item types extend OrderItemListViewData
 * and work out their own display text and money totals from their fields. For both item types, an
 * item marked as a gift (isGift true according to BooleanEnum) counts as zero in the buy and gross
 * totals, and equality uses the id together with dealFlag.
 */
package com.dalnofen.vehiclesales.data.entity;

import com.dalnofen.vehiclesales.constance.BooleanEnum;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.OrderItemListViewData;

import java.math.BigDecimal;
import java.util.List;

/**
 * Describe：定单配置信息对象
 */

public class OrderConfigResEntity {

    /**
     * Holds the loose price and flag parameters, all kept as strings, so readers must parse them
     * before doing arithmetic.
     */
    private ParamItemDO paramItemDO;

    private BigDecimal licenseCost;

    /**
     * Each entry is one bank, with that bank's list of rate and period options nested inside it.
     */
    private List<FinancialTypeResEntity> financialInfoList;
    //精品信息列表
    private List<BoutiqueGrossInfoResEntity> boutiqueInfoList;

    /**
     * Appreciation line items, which are priced per item rather than per count.
     */
    private List<AppreciationRateResEntity> appreciationList;

    /**
     * VIP services, each with an id, a name and a BigDecimal amount.
     */
    private List<OrderVipServiceResEntity> orderVipServiceList;
    //业务类型标记(3:选装供应商,4:VIP用户,5:非快易代)
    private String businessFlag;
    //售价买规则
    private int boutiqueFlag;
    //成交配置参数列表
    private List<DealPackageConfigRespEntity> dealPackageConfigList;

    //大区控制标识   1是  0否
    private String bigBrandFlag;

    //互换装参数
    private String preBoutiquePackageId;
    //互换装精品信息
    private List<BoutiqueGrossInfoResEntity> preBoutiqueInfoList;

    public ParamItemDO getParamItemDO() {
        return paramItemDO;
    }

    public void setParamItemDO(ParamItemDO paramItemDO) {
        this.paramItemDO = paramItemDO;
    }

    public BigDecimal getLicenseCost() {
        return licenseCost;
    }

    public void setLicenseCost(BigDecimal licenseCost) {
        this.licenseCost = licenseCost;
    }

    public List<FinancialTypeResEntity> getFinancialInfoList() {
        return financialInfoList;
    }

    public void setFinancialInfoList(List<FinancialTypeResEntity> financialInfoList) {
        this.financialInfoList = financialInfoList;
    }

    public List<BoutiqueGrossInfoResEntity> getBoutiqueInfoList() {
        return boutiqueInfoList;
    }

    public void setBoutiqueInfoList(List<BoutiqueGrossInfoResEntity> boutiqueInfoList) {
        this.boutiqueInfoList = boutiqueInfoList;
    }

    public List<AppreciationRateResEntity> getAppreciationList() {
        return appreciationList;
    }

    public void setAppreciationList(List<AppreciationRateResEntity> appreciationList) {
        this.appreciationList = appreciationList;
    }

    public List<OrderVipServiceResEntity> getOrderVipServiceList() {
        return orderVipServiceList;
    }

    public void setOrderVipServiceList(List<OrderVipServiceResEntity> orderVipServiceList) {
        this.orderVipServiceList = orderVipServiceList;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    public int getBoutiqueFlag() {
        return boutiqueFlag;
    }

    public void setBoutiqueFlag(int boutiqueFlag) {
        this.boutiqueFlag = boutiqueFlag;
    }

    /**
     * Each deal package carries its own boutique and appreciation item lists, separate from the
     * order-level lists above.
     */
    public List<DealPackageConfigRespEntity> getDealPackageConfigList() {
        return dealPackageConfigList;
    }

    public void setDealPackageConfigList(List<DealPackageConfigRespEntity> dealPackageConfigList) {
        this.dealPackageConfigList = dealPackageConfigList;
    }

    public String getBigBrandFlag() {
        return bigBrandFlag;
    }

    public void setBigBrandFlag(String bigBrandFlag) {
        this.bigBrandFlag = bigBrandFlag;
    }

    public String getPreBoutiquePackageId() {
        return preBoutiquePackageId;
    }

    public void setPreBoutiquePackageId(String preBoutiquePackageId) {
        this.preBoutiquePackageId = preBoutiquePackageId;
    }

    public List<BoutiqueGrossInfoResEntity> getPreBoutiqueInfoList() {
        return preBoutiqueInfoList;
    }

    public void setPreBoutiqueInfoList(List<BoutiqueGrossInfoResEntity> preBoutiqueInfoList) {
        this.preBoutiqueInfoList = preBoutiqueInfoList;
    }

    /**
     * Groups financing options under one bank name; the bank itself has no id here, and each
     * option in bankRateList carries its own id.
     */
    public static class FinancialTypeResEntity {
        private String bankName;

        private List<FinancialInstitutionEntity> bankRateList;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public List<FinancialInstitutionEntity> getBankRateList() {
            return bankRateList;
        }

        public void setBankRateList(List<FinancialInstitutionEntity> bankRateList) {
            this.bankRateList = bankRateList;
        }
    }

    /**
     * Describe：融资银行基本信息
     */
    public static class FinancialInstitutionEntity {
        //毛利制;1:固定毛利，2:浮动毛利
        private String grossType;

        /**
         * fixGross and financialRate are stored exactly as received; no method in this class
         * computes anything from them or from grossType.
         */
        private BigDecimal fixGross;
        private BigDecimal financialRate;

        //融资银行编码
        private String id;
        //融资编码
        private String shopCode;
        //融资名称
        private String shopName;

        private String periodCode;
        //周期
        private int periodValue;
        //银行月利率
        private BigDecimal interestMonthRate;
        //银行利率
        private double interestRate;

        public String getGrossType() {
            return grossType;
        }

        public void setGrossType(String grossType) {
            this.grossType = grossType;
        }

        public BigDecimal getFixGross() {
            return fixGross;
        }

        public void setFixGross(BigDecimal fixGross) {
            this.fixGross = fixGross;
        }

        /**
         * Returned unchanged; callers decide how it combines with the bank rates.
         */
        public BigDecimal getFinancialRate() {
            return financialRate;
        }

        public void setFinancialRate(BigDecimal financialRate) {
            this.financialRate = financialRate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * The string code goes with the numeric periodValue; the two are set independently and
         * nothing here keeps them consistent.
         */
        public String getPeriodCode() {
            return periodCode;
        }

        public void setPeriodCode(String periodCode) {
            this.periodCode = periodCode;
        }

        /**
         * The number of periods, kept as a plain int, so it defaults to 0 when it is never set.
         */
        public int getPeriodValue() {
            return periodValue;
        }

        public void setPeriodValue(int periodValue) {
            this.periodValue = periodValue;
        }

        /**
         * The bank rate is a double while the monthly rate is a BigDecimal, so arithmetic that
         * mixes the two needs a conversion first.
         */
        public double getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(double interestRate) {
            this.interestRate = interestRate;
        }

        public BigDecimal getInterestMonthRate() {
            return interestMonthRate;
        }

        public void setInterestMonthRate(BigDecimal interestMonthRate) {
            this.interestMonthRate = interestMonthRate;
        }


    }


    /**
     * A boutique line item whose money figures come from an editable price string (salePriceInput)
     * and a count string (boutiqueCount). The numeric salePrice is the source value that seeds the
     * input, and reset returns to it.
     */
    public static class BoutiqueGrossInfoResEntity extends OrderItemListViewData {

        /**
         * Returned by the overridden getId, and therefore part of the equality check.
         */
        private String id;

        private String boutiqueName;

        /**
         * The received price. The totals never read it directly; they use salePriceInput, which
         * the setter and reset fill from this value.
         */
        private BigDecimal salePrice;

        private BigDecimal costPrice;

        private BigDecimal comboPrice;

        /**
         * The price text shown and edited in the list. It must parse as a BigDecimal, or be empty
         * or ".", for the totals to work.
         */
        private String salePriceInput;

        /**
         * Starts at "1" for every new item and goes back to "1" on reset. Every total multiplies
         * by new BigDecimal(boutiqueCount), so it must hold a numeric string.
         */
        private String boutiqueCount = "1";//数量

        /**
         * Compared through BooleanEnum.isTrue in isCheck; reset sets it back to null, which makes
         * the item no longer a gift.
         */
        private String isGift;

        private String isMergeInvoice;
        //成交包编码
        private String dealPackageId;
        //成交包明细编号
        private String dealCode;
        //毛利值
        private BigDecimal grossPrice;
        //虚拟商品标识 true:虚拟商品 false:非虚拟商品
        private Boolean universalFlag;
        //商品类型
        private String productType;
        //商品类型描述
        private String productTypeText;
        //销项税
        private BigDecimal boutiqueTaxRate;
        //0-非Eas编码 1-Eas编码
        private String easBoutiqueCode;

        /**
         * 单品or包编码标识
         * 0:包编码
         * 1:单品编码
         */
        private int dealFlag;

        public String getIsMergeInvoice() {
            return isMergeInvoice;
        }

        public void setIsMergeInvoice(String isMergeInvoice) {
            this.isMergeInvoice = isMergeInvoice;
        }

        public BigDecimal getComboPrice() {
            return comboPrice;
        }

        public void setComboPrice(BigDecimal comboPrice) {
            this.comboPrice = comboPrice;
        }

        public BigDecimal getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(BigDecimal costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Returns this class's own id field, and equals depends on it.
         */
        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBoutiqueName() {
            return boutiqueName;
        }

        public void setBoutiqueName(String boutiqueName) {
            this.boutiqueName = boutiqueName;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }

        /**
         * Seeds the input only while the input is empty, so a price the user has already typed
         * survives a later setSalePrice. With input null, setting 199.50 gives input "199.50".
         * With input "180", setting 199.50 leaves the input at "180". Setting null leaves the
         * input untouched.
         */
        public void setSalePrice(BigDecimal salePrice) {
            this.salePrice = salePrice;
            if(!ObjectUtil.isEmpty(salePrice) && ObjectUtil.isEmpty(salePriceInput)){
                // toPlainString avoids exponent notation, so a value such as 1E+3 becomes "1000",
                // which reads correctly and parses back the same.
                salePriceInput = salePrice.toPlainString();
            }
        }

        public String getSalePriceInput() {
            return salePriceInput;
        }

        public void setSalePriceInput(String salePriceInput) {
            this.salePriceInput = salePriceInput;
        }

        public String getBoutiqueCount() {
            return boutiqueCount;
        }

        public void setBoutiqueCount(String boutiqueCount) {
            this.boutiqueCount = boutiqueCount;
        }

        public String getIsGift() {
            return isGift;
        }

        public void setIsGift(String isGift) {
            this.isGift = isGift;
        }

        @Override
        public String getName() {
            return getBoutiqueName();
        }

        @Override
        public String getValue() {
            return getSalePriceInput();
        }

        /**
         * Formats costPrice for display through CommonUtil.getYuanValue.
         */
        @Override
        public String getCostValue() {
            return CommonUtil.getYuanValue(getCostPrice());
        }

        @Override
        public String getGross() {
            return null;//也就是不显示这个值
        }

        /**
         * A null count is shown as "0" here, but the totals read boutiqueCount directly and do not
         * use this fallback.
         */
        @Override
        public String getNum() {
            return getBoutiqueCount() == null ? "0" : getBoutiqueCount();
        }

        /**
         * Discards user edits: the input goes back to salePrice (or null when there is no price),
         * the count to "1", and the gift mark is cleared. With salePrice 250 and input "199",
         * reset gives input "250" and count "1".
         */
        @Override
        public void reset() {
            salePriceInput = salePrice == null ? null : salePrice.toPlainString();
            boutiqueCount = "1";
            isGift = null;
        }

        @Override
        public BigDecimal getItemTotal() {
            // The line total is based on the editable input, not on salePrice. An empty input, or
            // a lone "." while a price is being typed, counts as zero. For example, input "199.5"
            // with count "2" gives 399.0. Otherwise both strings must parse as numbers for
            // BigDecimal.
            return ObjectUtil.isEmpty(getSalePriceInput()) || ".".equals(getSalePriceInput()) ? BigDecimal.ZERO : new BigDecimal(getSalePriceInput()).multiply(new BigDecimal(boutiqueCount));
        }

        /**
         * The amount the customer pays. A gift gives zero, and an empty input gives zero;
         * otherwise it is input times count. For example, input "100" with count "3" gives 300,
         * and the same item marked as a gift gives 0.
         */
        @Override
        public BigDecimal getItemTotalBuy() {
            return isCheck() ? BigDecimal.ZERO : (ObjectUtil.isEmpty(getSalePriceInput()) ? BigDecimal.ZERO : new BigDecimal(getSalePriceInput()).multiply(new BigDecimal(boutiqueCount)));
        }

        /**
         * Cost is counted even for gifts, because gift status is not checked here. For example,
         * costPrice 80 with count "2" gives 160, and a null costPrice gives zero.
         */
        @Override
        public BigDecimal getCostTotal() {
            return ObjectUtil.isEmpty(getCostPrice()) ? BigDecimal.ZERO : getCostPrice().multiply(new BigDecimal(boutiqueCount));
        }

        /**
         * Gross profit is line total minus cost total, and it is zero for a gift or an empty
         * input. For example, input "199.5", count "2" and cost 80 give 399.0 − 160 = 239.0.
         */
        @Override
        public BigDecimal getGrossTotal() {
            return isCheck() ? BigDecimal.ZERO : (ObjectUtil.isEmpty(getSalePriceInput()) ? BigDecimal.ZERO : getItemTotal().subtract(getCostTotal()));//售价-成本价
        }

        /**
         * In this class "checked" means the item is a gift; the buy and gross totals use it to
         * zero themselves out.
         */
        @Override
        public boolean isCheck() {
            return BooleanEnum.isTrue(getIsGift());//当前是赠品
        }

        @Override
        public String getNewName() {
            return getBoutiqueName();
        }

        /**
         * Boutique items always report "0", while appreciation items report their onlineSales
         * value here.
         */
        @Override
        public String getAppreciationFlag() {
            return "0";
        }

        /**
         * Ties the item to a deal package; no method in this class reads it.
         */
        public String getDealPackageId() {
            return dealPackageId;
        }

        public void setDealPackageId(String dealPackageId) {
            this.dealPackageId = dealPackageId;
        }

        public String getDealCode() {
            return dealCode;
        }

        public void setDealCode(String dealCode) {
            this.dealCode = dealCode;
        }

        public BigDecimal getGrossPrice() {
            return grossPrice;
        }

        public void setGrossPrice(BigDecimal grossPrice) {
            this.grossPrice = grossPrice;
        }

        public Boolean getUniversalFlag() {
            return universalFlag;
        }

        public void setUniversalFlag(Boolean universalFlag) {
            this.universalFlag = universalFlag;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public BigDecimal getBoutiqueTaxRate() {
            return boutiqueTaxRate;
        }

        public void setBoutiqueTaxRate(BigDecimal boutiqueTaxRate) {
            this.boutiqueTaxRate = boutiqueTaxRate;
        }

        public String getProductTypeText() {
            return productTypeText;
        }

        public void setProductTypeText(String productTypeText) {
            this.productTypeText = productTypeText;
        }

        public String getEasBoutiqueCode() {
            return easBoutiqueCode;
        }

        public void setEasBoutiqueCode(String easBoutiqueCode) {
            this.easBoutiqueCode = easBoutiqueCode;
        }

        public int getDealFlag() {
            return dealFlag;
        }

        public void setDealFlag(int dealFlag) {
            this.dealFlag = dealFlag;
        }

        /**
         * Returns the same int as getDealFlag; equals in this class uses getDealFlag.
         */
        public int isDealFlag() {
            return dealFlag;
        }

        /**
         * Two boutique items are equal when their ids match and their dealFlag values match, so
         * the same id as a package code (0) and as a single-item code (1) counts as two distinct
         * items. This id must be non-null, because equals is called on it. List contains, indexOf
         * and remove follow this rule. Objects of other types fall through to the inherited
         * equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof BoutiqueGrossInfoResEntity) {
                BoutiqueGrossInfoResEntity bean = (BoutiqueGrossInfoResEntity) obj;
                if (this.getId().equals(bean.getId()) && this.getDealFlag() == bean.getDealFlag()) {
                    return true;
                }else {
                    return false;
                }
            }
            return super.equals(obj);
        }
    }

    /**
     * An appreciation line item priced from string fields: appreciationPrice is the sale amount,
     * appreciationCost is the cost, and appreciationGross is a percentage applied to their
     * difference. There is no quantity, so every total is for one unit.
     */
    public static class AppreciationRateResEntity extends OrderItemListViewData {

        /**
         * Exposed as getId, and therefore part of equality.
         */
        private String appreciationId;
        //主品id
        private String appreciationRateId;

        private String appreciationName;
        /**
         * A percentage: getGrossTotal divides it by 100 before using it as a multiplier, and an
         * empty value makes the gross zero.
         */
        private String appreciationGross;
        private String appreciationCost;
        private String appreciationRate;
        //是否选中
        private String isGift;
        //成交编码
        private String dealCode;
        //类型 0:车型，1:非车型
        private String type;

        /**
         * Returned by getAppreciationFlag, so the view reads this value as the item's flag.
         */
        private String onlineSales;
        /**
         * 单品or包编码标识
         * 0:包编码
         * 1:单品编码
         */
        private int dealFlag;

        /**
         * The editable sale amount. Empty means zero in every total, and reset clears it.
         */
        private String appreciationPrice;

        public String getOnlineSales() {
            return onlineSales;
        }

        public void setOnlineSales(String onlineSales) {
            this.onlineSales = onlineSales;
        }

        public String getAppreciationRateId() {
            return appreciationRateId;
        }

        public void setAppreciationRateId(String appreciationRateId) {
            this.appreciationRateId = appreciationRateId;
        }

        public String getAppreciationId() {
            return appreciationId;
        }

        public void setAppreciationId(String appreciationId) {
            this.appreciationId = appreciationId;
        }

        public String getAppreciationName() {
            return appreciationName;
        }

        public void setAppreciationName(String appreciationName) {
            this.appreciationName = appreciationName;
        }

        public String getAppreciationPrice() {
            return appreciationPrice;
        }

        public void setAppreciationPrice(String appreciationPrice) {
            this.appreciationPrice = appreciationPrice;
        }

        public String getIsGift() {
            return isGift;
        }

        public void setIsGift(String isGift) {
            this.isGift = isGift;
        }

        public String getDealCode() {
            return dealCode;
        }

        public void setDealCode(String dealCode) {
            this.dealCode = dealCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAppreciationRate() {
            return appreciationRate;
        }

        public void setAppreciationRate(String appreciationRate) {
            this.appreciationRate = appreciationRate;
        }

        public String getAppreciationGross() {
            return appreciationGross;
        }

        public void setAppreciationGross(String appreciationGross) {
            this.appreciationGross = appreciationGross;
        }

        public String getAppreciationCost() {
            return appreciationCost;
        }

        public void setAppreciationCost(String appreciationCost) {
            this.appreciationCost = appreciationCost;
        }

        /**
         * The list shows the appreciation name both as the display name and as the new name.
         */
        @Override
        public String getName() {
            return getAppreciationName();
        }

        @Override
        public String getValue() {
            return getAppreciationPrice();
        }

        /**
         * Cost and count are reported as the constant "0" for display, even though getCostTotal
         * does parse appreciationCost.
         */
        @Override
        public String getCostValue() {
            return "0";
        }

        @Override
        public String getGross() {
            return null;
        }

        @Override
        public String getNum() {
            return "0";
        }

        @Override
        public String getAppreciationFlag() {
            return getOnlineSales();
        }

        /**
         * Clears the gift mark and the price but keeps the cost and the percentage, so all totals
         * that depend on the price drop to zero until a new price is set.
         */
        @Override
        public void reset() {
            isGift = null;
            appreciationPrice = null;
        }

        /**
         * Parses appreciationPrice with no count multiplier. For example, "3000" gives 3000, and
         * an empty price gives zero.
         */
        @Override
        public BigDecimal getItemTotal() {//售价
            return ObjectUtil.isEmpty(getAppreciationPrice()) ? BigDecimal.ZERO : new BigDecimal(getAppreciationPrice());
        }

        /**
         * Zero for a gift or an empty price; otherwise the parsed price.
         */
        @Override
        public BigDecimal getItemTotalBuy() {
            return (isCheck() || ObjectUtil.isEmpty(getAppreciationPrice())) ? BigDecimal.ZERO : new BigDecimal(getAppreciationPrice());
        }

        /**
         * Parses appreciationCost and ignores gift status. For example, "2000" gives 2000, and an
         * empty cost gives zero.
         */
        @Override
        public BigDecimal getCostTotal() {//成本价
            return ObjectUtil.isEmpty(getAppreciationCost()) ? BigDecimal.ZERO : new BigDecimal(getAppreciationCost());
        }

        /**
         * Gross is (price − cost) × appreciationGross/100, rounded half-up to 2 places. For
         * example, price "3000", cost "2000" and gross "15" give 1000 × 0.15 = 150.00. Dividing by
         * 100 always gives an exact result, so the divide without a rounding mode cannot throw. A
         * gift or an empty price gives plain zero, with no scale set.
         */
        @Override
        public BigDecimal getGrossTotal() {
            return (isCheck() || ObjectUtil.isEmpty(getAppreciationPrice())) ?
                    BigDecimal.ZERO : (getItemTotal().subtract(getCostTotal())).multiply(ObjectUtil.isEmpty(appreciationGross) ? BigDecimal.ZERO : new BigDecimal(appreciationGross).divide(new BigDecimal(100))).setScale(2,BigDecimal.ROUND_HALF_UP);//售价-成本价
        }

        /**
         * As with boutique items, "checked" here means the item is given as a gift.
         */
        @Override
        public boolean isCheck() {
            return BooleanEnum.isTrue(getIsGift()); //是否赠送
        }
        @Override
        public String getId() {
            return getAppreciationId();
        }

        @Override
        public String getNewName() {
            return getAppreciationName();
        }

        /**
         * The only accessor for dealFlag in this class; equals uses it.
         */
        public int isDealFlag() {
            return dealFlag;
        }

        public void setDealFlag(int dealFlag) {
            this.dealFlag = dealFlag;
        }

        /**
         * Equal when appreciationId and dealFlag both match, so the same id as a package code and
         * as a single-item code stays distinct in lists. This object's appreciationId must be
         * non-null. Objects of other types fall through to the inherited equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AppreciationRateResEntity) {
                AppreciationRateResEntity bean = (AppreciationRateResEntity) obj;
                if (this.getId().equals(bean.getId()) && this.isDealFlag() == (bean.isDealFlag())) {
                    return true;
                }else {
                    return false;
                }
            }
            return super.equals(obj);
        }
    }

    /**
     * A plain VIP service record with no derived values.
     */
    public static class OrderVipServiceResEntity {
        //VIP服务编码
        private String serviceId;

        //VIP服务名称
        private String serviceName;

        //VIP服务金额
        private BigDecimal servicePrice;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public BigDecimal getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(BigDecimal servicePrice) {
            this.servicePrice = servicePrice;
        }
    }

    /**
     * Every parameter, including the amounts, is kept as a string, so the code that uses them must
     * parse them and handle empty values itself.
     */
    public static class ParamItemDO {
        private String gpOneSpread;
        private String gpThreeSpread;
        private String secondHandUccPrice;//准新车收购价
        private String excise;
        //代理商限制(0:自己企业、8:所有 、1:其他品牌企业、3:指定企业)
        private String agencySign;
        //选装供应商标识
        private String restrict;
        //融资保证金信息
        private String mortgageDepositPrice;
        //VIP用户现金
        private String vipCashDeposit;
        //专营店
        private String exclusivePrice;
        //精品商城商品价格
        private String boutiqueShopMemberPrice;
        //可选装备内容
        private String optionalContent;
        //vip服务
        private String vipService;
        //其他
        private String otherPrice;

        public String getVipService() {
            return vipService;
        }

        public void setVipService(String vipService) {
            this.vipService = vipService;
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public void setOtherPrice(String otherPrice) {
            this.otherPrice = otherPrice;
        }

        public String getExclusivePrice() {
            return exclusivePrice;
        }

        public void setExclusivePrice(String exclusivePrice) {
            this.exclusivePrice = exclusivePrice;
        }

        public String getVipCashDeposit() {
            return vipCashDeposit;
        }

        public void setVipCashDeposit(String vipCashDeposit) {
            this.vipCashDeposit = vipCashDeposit;
        }

        public String getMortgageDepositPrice() {
            return mortgageDepositPrice;
        }

        public void setMortgageDepositPrice(String mortgageDepositPrice) {
            this.mortgageDepositPrice = mortgageDepositPrice;
        }

        public String getBoutiqueShopMemberPrice() {
            return boutiqueShopMemberPrice;
        }

        public void setBoutiqueShopMemberPrice(String boutiqueShopMemberPrice) {
            this.boutiqueShopMemberPrice = boutiqueShopMemberPrice;
        }

        public String getOptionalContent() {
            return optionalContent;
        }

        public void setOptionalContent(String optionalContent) {
            this.optionalContent = optionalContent;
        }

        public String getGpOneSpread() {
            return gpOneSpread;
        }

        public void setGpOneSpread(String gpOneSpread) {
            this.gpOneSpread = gpOneSpread;
        }

        public String getGpThreeSpread() {
            return gpThreeSpread;
        }

        public void setGpThreeSpread(String gpThreeSpread) {
            this.gpThreeSpread = gpThreeSpread;
        }

        public String getSecondHandUccPrice() {
            return secondHandUccPrice;
        }

        public void setSecondHandUccPrice(String secondHandUccPrice) {
            this.secondHandUccPrice = secondHandUccPrice;
        }

        public String getExcise() {
            return excise;
        }

        public void setExcise(String excise) {
            this.excise = excise;
        }

        public String getAgencySign() {
            return agencySign;
        }

        public void setAgencySign(String agencySign) {
            this.agencySign = agencySign;
        }

        public String getRestrict() {
            return restrict;
        }

        public void setRestrict(String restrict) {
            this.restrict = restrict;
        }
    }

    /**
     * One deal package as received: identifying codes, vehicle code fields, each paired with a
     * display-name field, prices, states, and the item lists that make up the package.
     */
    public static class DealPackageConfigRespEntity {
        //成交包编号
        private String id;
        //成交包编号
        private String dealCode;
        //成交配置名称
        private String dealName;
        //成交包类型
        //1:成交包
        //2:活动包
        //3:车型包
        //4:供应商包
        //5:等级包
        private String dealType;
        //车品牌
        private String brand;
        //车系
        private String serial;
        //车型
        private String model;
        //车规格型号
        private String specModel;
        //车颜色
        private String subject;
        //成交价格
        private BigDecimal price;
        //状态(0:保存、1:提交(生效)、2:作废 状态)
        private String state;
        //在架状态：
        //0:待上架
        //1:已上架
        //4:已下架
        private String onlineState;
        //成交总成本
        private BigDecimal cost;
        //车辆指导价
        private BigDecimal guidingPrice;

        /**
         * Each vehicle code field (brand, serial, model, specModel) has a matching name field; the
         * two are set separately.
         */
        private String brandName;
        //车系名称
        private String serialName;
        //车型名
        private String modelName;
        //车规格型号名称
        private String specModelName;

        /**
         * Both appreciation lists use the same item type, so only the field they sit in tells them
         * apart.
         */
        private List<AppreciationRateResEntity> appreciation;//保养
        private List<AppreciationRateResEntity> appreciationRate;//保险
        private List<BoutiqueGrossInfoResEntity> boutique;//精品

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDealCode() {
            return dealCode;
        }

        public void setDealCode(String dealCode) {
            this.dealCode = dealCode;
        }

        public String getDealName() {
            return dealName;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSpecModel() {
            return specModel;
        }

        public void setSpecModel(String specModel) {
            this.specModel = specModel;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * Stored as BigDecimal, unlike the string amounts in ParamItemDO; nothing here relates it
         * to cost or guidingPrice.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getOnlineState() {
            return onlineState;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public BigDecimal getCost() {
            return cost;
        }

        public void setCost(BigDecimal cost) {
            this.cost = cost;
        }

        public BigDecimal getGuidingPrice() {
            return guidingPrice;
        }

        public void setGuidingPrice(BigDecimal guidingPrice) {
            this.guidingPrice = guidingPrice;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSpecModelName() {
            return specModelName;
        }

        public void setSpecModelName(String specModelName) {
            this.specModelName = specModelName;
        }

        public List<AppreciationRateResEntity> getAppreciation() {
            return appreciation;
        }

        public void setAppreciation(List<AppreciationRateResEntity> appreciation) {
            this.appreciation = appreciation;
        }

        public List<AppreciationRateResEntity> getAppreciationRate() {
            return appreciationRate;
        }

        public void setAppreciationRate(List<AppreciationRateResEntity> appreciationRate) {
            this.appreciationRate = appreciationRate;
        }

        /**
         * Items in this list follow BoutiqueGrossInfoResEntity equality, so the same id can appear
         * once as a package code and once as a single-item code.
         */
        public List<BoutiqueGrossInfoResEntity> getBoutique() {
            return boutique;
        }

        public void setBoutique(List<BoutiqueGrossInfoResEntity> boutique) {
            this.boutique = boutique;
        }
    }
}
