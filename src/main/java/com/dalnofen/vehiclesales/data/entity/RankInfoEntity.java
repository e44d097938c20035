/*
 * Carries one salesperson's ranking figures: sales and turnover counts and amounts, rates for
 * attached services, boutique figures and order conversion counts. Setters store whatever they are
 * given, including null. Most getters replace a value that ObjectUtil.isEmpty reports as empty
 * with a zero of matching type (0L, 0.0 or BigDecimal.ZERO), so readers usually get a number
 * rather than null. The exceptions are the two name and code strings plus singleIncome and
 * financeLoanRate, which come back raw. Every figure is supplied from outside; nothing in the
 * class derives one value from another.
 */
package com.dalnofen.vehiclesales.data.entity;

import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.math.BigDecimal;

public class RankInfoEntity {
    /**
     * The name and code getters return the raw field, so an unset value reads as null rather than
     * a default.
     */
    private String salesName;//销售员名称
    private String saleCode; //销售员编号/code
    private Long salesVolume; //销售量
    private BigDecimal salesAmount;//销售额
    private Long turnoverVolume;//成交量
    private BigDecimal turnoverAmount;//成交额
    private Long insuranceVolume;//保险量
    /**
     * Each rate is stored as given; this class neither computes it from the matching volume nor
     * fixes its scale, for example fraction versus percentage.
     */
    private Double insuranceRate;//保险率
    private Long financeVolume;//金融量
    private Double financeRate;//金融率
    private Long vehicleLicenseVolume;//上牌量
    private Double vehicleLicenseRate;//上牌率
    private Long replaceVolume;//置换量
    private Double replaceRate;//置换率
    private Long warrantyVolume;//延保量
    private Double warrantyRate;//延保率
    private Long doubleInsuranceVolume;//双保量
    private Double doubleInsuranceRate;//双保率
    private Long boutiqueVolume;//精品量
    private Double boutiqueIncome;//精品收入额
    /**
     * Set on its own rather than summed from the other volumes, so it need not equal their total.
     */
    private Long totalVolume;//总数量
    /**
     * Like the other counts, its getter turns an empty value into 0L.
     */
    private Long otherVolume;
    /**
     * This getter and getFinanceLoanRate return the raw Double, so unboxing an unset value to
     * double throws NullPointerException.
     */
    private Double singleIncome;//总单车收入
    private Double financeLoanRate;//金融贷款率

    private Long orderBooking;//红旗订车量
    private Long orderEasOut;//订车出库量
    /**
     * Supplied from outside, not worked out from orderBooking and orderEasOut.
     */
    private Double orderConvertRate;//转化率

    /**
     * No zero default here, unlike the other rate getters.
     */
    public Double getFinanceLoanRate() {
        return financeLoanRate;
    }

    public void setFinanceLoanRate(Double financeLoanRate) {
        this.financeLoanRate = financeLoanRate;
    }

    /**
     * No zero default; returns null when unset.
     */
    public Double getSingleIncome() {
        return singleIncome;
    }

    public void setSingleIncome(Double singleIncome) {
        this.singleIncome = singleIncome;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    /**
     * Never set gives 0L, and set to 12 gives 12; setSalesVolume(null) followed by this getter
     * also gives 0L, so null cannot be told apart from zero through the getter.
     */
    public Long getSalesVolume() {
        return ObjectUtil.isEmpty(salesVolume) ? 0l : salesVolume;
    }

    public void setSalesVolume(Long salesVolume) {
        this.salesVolume = salesVolume;
    }

    /**
     * Falls back to the shared BigDecimal.ZERO constant, so callers can chain add or compareTo
     * without a null check.
     */
    public BigDecimal getSalesAmount() {
        return ObjectUtil.isEmpty(salesAmount) ? BigDecimal.ZERO : salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    /**
     * Defaults to 0L when empty, like getSalesVolume.
     */
    public Long getTurnoverVolume() {
        return ObjectUtil.isEmpty(turnoverVolume) ? 0l : turnoverVolume;
    }

    public void setTurnoverVolume(Long turnoverVolume) {
        this.turnoverVolume = turnoverVolume;
    }

    /**
     * Defaults to BigDecimal.ZERO when empty, like getSalesAmount.
     */
    public BigDecimal getTurnoverAmount() {
        return ObjectUtil.isEmpty(turnoverAmount) ? BigDecimal.ZERO : turnoverAmount;
    }

    public void setTurnoverAmount(BigDecimal turnoverAmount) {
        this.turnoverAmount = turnoverAmount;
    }

    public Long getInsuranceVolume() {
        return ObjectUtil.isEmpty(insuranceVolume) ? 0l : insuranceVolume;
    }

    public void setInsuranceVolume(Long insuranceVolume) {
        this.insuranceVolume = insuranceVolume;
    }

    /**
     * Defaults to 0.0 when empty, and the other defaulting rate getters follow the same pattern.
     */
    public Double getInsuranceRate() {
        return ObjectUtil.isEmpty(insuranceRate) ? 0.0 : insuranceRate;
    }

    public void setInsuranceRate(Double insuranceRate) {
        this.insuranceRate = insuranceRate;
    }

    public Long getFinanceVolume() {
        return ObjectUtil.isEmpty(financeVolume) ? 0l : financeVolume;
    }

    public void setFinanceVolume(Long financeVolume) {
        this.financeVolume = financeVolume;
    }

    public Double getFinanceRate() {
        return ObjectUtil.isEmpty(financeRate) ? 0.0 : financeRate;
    }

    public void setFinanceRate(Double financeRate) {
        this.financeRate = financeRate;
    }

    public Long getVehicleLicenseVolume() {
        return ObjectUtil.isEmpty(vehicleLicenseVolume) ? 0l : vehicleLicenseVolume;
    }

    public void setVehicleLicenseVolume(Long vehicleLicenseVolume) {
        this.vehicleLicenseVolume = vehicleLicenseVolume;
    }

    public Double getVehicleLicenseRate() {
        return ObjectUtil.isEmpty(vehicleLicenseRate) ? 0.0 : vehicleLicenseRate;
    }

    public void setVehicleLicenseRate(Double vehicleLicenseRate) {
        this.vehicleLicenseRate = vehicleLicenseRate;
    }

    public Long getReplaceVolume() {
        return ObjectUtil.isEmpty(replaceVolume) ? 0l : replaceVolume;
    }

    public void setReplaceVolume(Long replaceVolume) {
        this.replaceVolume = replaceVolume;
    }

    public Double getReplaceRate() {
        return ObjectUtil.isEmpty(replaceRate) ? 0.0 : replaceRate;
    }

    public void setReplaceRate(Double replaceRate) {
        this.replaceRate = replaceRate;
    }

    public Long getWarrantyVolume() {
        return ObjectUtil.isEmpty(warrantyVolume) ? 0l : warrantyVolume;
    }

    public void setWarrantyVolume(Long warrantyVolume) {
        this.warrantyVolume = warrantyVolume;
    }

    public Double getWarrantyRate() {
        return ObjectUtil.isEmpty(warrantyRate) ? 0.0 : warrantyRate;
    }

    public void setWarrantyRate(Double warrantyRate) {
        this.warrantyRate = warrantyRate;
    }

    public Long getDoubleInsuranceVolume() {
        return ObjectUtil.isEmpty(doubleInsuranceVolume) ? 0l : doubleInsuranceVolume;
    }

    public void setDoubleInsuranceVolume(Long doubleInsuranceVolume) {
        this.doubleInsuranceVolume = doubleInsuranceVolume;
    }

    public Double getDoubleInsuranceRate() {
        return ObjectUtil.isEmpty(doubleInsuranceRate) ? 0.0 : doubleInsuranceRate;
    }

    public void setDoubleInsuranceRate(Double doubleInsuranceRate) {
        this.doubleInsuranceRate = doubleInsuranceRate;
    }

    public Long getBoutiqueVolume() {
        return ObjectUtil.isEmpty(boutiqueVolume) ? 0l : boutiqueVolume;
    }

    public void setBoutiqueVolume(Long boutiqueVolume) {
        this.boutiqueVolume = boutiqueVolume;
    }

    /**
     * Boutique income is a Double defaulting to 0.0, whereas salesAmount and turnoverAmount use
     * BigDecimal.
     */
    public Double getBoutiqueIncome() {
        return ObjectUtil.isEmpty(boutiqueIncome) ? 0.0 : boutiqueIncome;
    }

    public void setBoutiqueIncome(Double boutiqueIncome) {
        this.boutiqueIncome = boutiqueIncome;
    }

    /**
     * Returns the stored total or 0L; the sum is not recomputed here.
     */
    public Long getTotalVolume() {
        return ObjectUtil.isEmpty(totalVolume) ? 0l : totalVolume;
    }

    public void setTotalVolume(Long totalVolume) {
        this.totalVolume = totalVolume;
    }

    public Long getOtherVolume() {
        return ObjectUtil.isEmpty(otherVolume) ? 0l : otherVolume;
    }

    public void setOtherVolume(Long otherVolume) {
        this.otherVolume = otherVolume;
    }

    /**
     * Returns the stored rate or 0.0; no division by orderBooking happens here, so a zero booking
     * count causes no error in this class.
     */
    public Double getOrderConvertRate() {
        return ObjectUtil.isEmpty(orderConvertRate) ? 0.0 : orderConvertRate;
    }

    public void setOrderConvertRate(Double orderConvertRate) {
        this.orderConvertRate = orderConvertRate;
    }

    public Long getOrderBooking() {
        return ObjectUtil.isEmpty(orderBooking) ? 0l : orderBooking;
    }

    public void setOrderBooking(Long orderBooking) {
        this.orderBooking = orderBooking;
    }

    /**
     * Defaults to 0L when empty, like the other count getters.
     */
    public Long getOrderEasOut() {
        return ObjectUtil.isEmpty(orderEasOut) ? 0l : orderEasOut;
    }

    public void setOrderEasOut(Long orderEasOut) {
        this.orderEasOut = orderEasOut;
    }
}
