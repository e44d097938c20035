/*
 * Models a profit calculation result as a response bean. It has code, message and msg at the top,
 * with the figures in a ResultBean under data, which can in turn hold a MortgageDetail with loan
 * data. Both nested types are inner, non-static classes. Each ResultBean is therefore bound to an
 * enclosing entity and each MortgageDetail to a ResultBean, so they are created through an outer
 * instance. Nothing is computed here: every field is set and read back through plain accessors.
 * All three classes implement Serializable, so serializing the entity writes the whole graph it
 * references.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException. This holds for the nested classes too.
 */
public class ProfitCalculateResultEntity implements Serializable {

    /**
     * code, message and msg are separate fields, and setting one leaves the others unchanged. A
     * reader must decide which of message and msg it consults, since either may be null while the
     * other holds text.
     */
    private String code;
    private String message;
    private String msg;
    /**
     * data is null until setData is called, so a chain such as getData().getActualProfit() throws
     * NullPointerException unless the caller checks it first.
     */
    private ResultBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    /**
     * ResultBean is an inner class, so each instance keeps a hidden reference to the entity it was
     * created from. It must be built as entity.new ResultBean(). Its constructor takes that
     * enclosing instance as a hidden parameter, which matters to anything that instantiates it by
     * reflection. Serializing a ResultBean on its own also writes the outer entity.
     */
    public class ResultBean implements Serializable {
        /**
         * Money amounts here are BigDecimal, but gpOneRate, gpThreeRate, boutiqueGrossRate and
         * deliverRatio are Strings. Combining them needs a parse such as new BigDecimal(rate),
         * which throws NumberFormatException on text like "5%" and NullPointerException on null.
         */
        private BigDecimal actualProfit;
        /**
         * subsidyPrice and twoYearInterestAmount also exist in MortgageDetail as separate fields.
         * Setting them here does not update orderMortgage, so the two copies can differ unless the
         * caller sets both.
         */
        private BigDecimal subsidyPrice;
        private BigDecimal twoYearInterestAmount;
        private String gpOneRate;
        private String gpThreeRate;
        /**
         * profitStandard, profitLowest and profitDeviation are stored side by side with no link.
         * The deviation is not derived from the other two here, so nothing keeps the three
         * consistent.
         */
        private BigDecimal profitStandard;
        private BigDecimal profitLowest;
        private BigDecimal profitDeviation;
        /**
         * deliverRatioRequire and deliverRatioDeviation are BigDecimal while deliverRatio is a
         * String, so comparing the actual ratio with the required one means parsing deliverRatio
         * first. For example, new BigDecimal("0.8").compareTo(new BigDecimal("0.85")) returns -1.
         */
        private BigDecimal deliverRatioRequire;
        private BigDecimal deliverRatioDeviation;
        private BigDecimal sellingPrice;
        private BigDecimal limitedPriceDeviation;
        private BigDecimal exceedLimitedPrice;
        private BigDecimal perfectDeliveryGross;//完美交付毛利
        private BigDecimal licenseGross;//上牌服务毛利
        private String boutiqueGrossRate; //精品毛利点
        private BigDecimal insureGross;//保险毛利
        private BigDecimal otherGross;//其他毛利
        private BigDecimal replacePrice;//置换费
        private BigDecimal purchaseTax;//购置税
        private String deliverRatio;
        private String modelCode;
        private String modelName;
        private String brandCode;
        private String brandName;
        private String brandAnotherCode;
        private String brandAnotherName;
        private String specificationName;
        private String materielDistributionShopCode;
        private String materielDistributionShopName;
        /**
         * totalAmount and materielPrice are independent fields. totalAmount is not summed here
         * from the gross fields, prices or lists above, so changing any of those leaves it
         * unchanged.
         */
        private BigDecimal totalAmount;
        private BigDecimal materielPrice;
        private BigDecimal financialGross;//金融毛利
        private BigDecimal negotiatedDifference;  //机动车差价
        private BigDecimal applyPriceDeviation;//申请差异毛利
        /**
         * The boutique and appreciation lists are stored and returned as the same List object, so
         * adding to the list from getOrderBoutiqueList changes this bean. Both are null until set.
         * Serializing the bean also writes their elements, which must then be Serializable, or
         * writeObject throws NotSerializableException.
         */
        private List<OrderDetailEntity.OrderBoutique> orderBoutiqueList;//精品毛利
        private List<OrderDetailEntity.OrderAppreciation> orderAppreciationList; //增值毛利
        /**
         * This bankName is a separate field from MortgageDetail.bankName, so the two can hold
         * different values.
         */
        private String bankName; //银行
        /**
         * orderMortgage is null until setOrderMortgage is called, so callers check it before
         * reading any loan figure.
         */
        private MortgageDetail orderMortgage; //按揭信息
        /**
         * MortgageDetail is an inner class of ResultBean, so it is created as resultBean.new
         * MortgageDetail(). It carries a hidden reference to that ResultBean, which in turn
         * references its entity, so serializing a MortgageDetail alone writes both outer objects.
         */
        public class MortgageDetail implements Serializable {
            private String bankName;
            private BigDecimal carDownPayment;//机动车首期款
            private BigDecimal estimateDownPayment;//预估购置税首期款
            private BigDecimal monthlyInstall;//预估月供
            private BigDecimal grossInterest; //预估利息
            /**
             * loanRatio is a String while interestMonthRate and loanAmount are BigDecimal, so it
             * must be parsed before any calculation uses it.
             */
            private String loanRatio; //贷款比例
            private String periodsCode; //期数CODE
            /**
             * periodsValue is a primitive int, so it reads 0 when never set; an unset value and an
             * explicit 0 look the same. While it is 0,
             * loanAmount.divide(BigDecimal.valueOf(periodsValue)) throws ArithmeticException.
             */
            private int periodsValue; //期数
            /**
             * interestMonthRate, loanAmount, grossInterest and monthlyInstall are stored values
             * only. Nothing here computes monthlyInstall from the others, so setting one leaves
             * the rest unchanged.
             */
            private BigDecimal interestMonthRate;//利息月率
            private BigDecimal loanAmount;//贷款金额
            private BigDecimal subsidyPrice;
            private BigDecimal twoYearInterestAmount;
            /**
             * twoYearInterestTotal sits beside twoYearInterestAmount with no relation enforced,
             * and neither is derived from the other.
             */
            private BigDecimal twoYearInterestTotal;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getLoanRatio() {
                return loanRatio;
            }

            public void setLoanRatio(String loanRatio) {
                this.loanRatio = loanRatio;
            }

            public String getPeriodsCode() {
                return periodsCode;
            }

            public void setPeriodsCode(String periodsCode) {
                this.periodsCode = periodsCode;
            }

            public int getPeriodsValue() {
                return periodsValue;
            }

            public void setPeriodsValue(int periodsValue) {
                this.periodsValue = periodsValue;
            }

            public BigDecimal getInterestMonthRate() {
                return interestMonthRate;
            }

            public void setInterestMonthRate(BigDecimal interestMonthRate) {
                this.interestMonthRate = interestMonthRate;
            }

            public BigDecimal getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(BigDecimal loanAmount) {
                this.loanAmount = loanAmount;
            }

            public BigDecimal getCarDownPayment() {
                return carDownPayment;
            }

            public void setCarDownPayment(BigDecimal carDownPayment) {
                this.carDownPayment = carDownPayment;
            }

            public BigDecimal getEstimateDownPayment() {
                return estimateDownPayment;
            }

            public void setEstimateDownPayment(BigDecimal estimateDownPayment) {
                this.estimateDownPayment = estimateDownPayment;
            }

            public BigDecimal getMonthlyInstall() {
                return monthlyInstall;
            }

            public void setMonthlyInstall(BigDecimal monthlyInstall) {
                this.monthlyInstall = monthlyInstall;
            }

            public BigDecimal getGrossInterest() {
                return grossInterest;
            }

            public void setGrossInterest(BigDecimal grossInterest) {
                this.grossInterest = grossInterest;
            }

            public BigDecimal getSubsidyPrice() {
                return subsidyPrice;
            }

            public void setSubsidyPrice(BigDecimal subsidyPrice) {
                this.subsidyPrice = subsidyPrice;
            }

            public BigDecimal getTwoYearInterestAmount() {
                return twoYearInterestAmount;
            }

            public void setTwoYearInterestAmount(BigDecimal twoYearInterestAmount) {
                this.twoYearInterestAmount = twoYearInterestAmount;
            }

            public BigDecimal getTwoYearInterestTotal() {
                return twoYearInterestTotal;
            }

            public void setTwoYearInterestTotal(BigDecimal twoYearInterestTotal) {
                this.twoYearInterestTotal = twoYearInterestTotal;
            }
        }

        public String getBrandAnotherCode() {
            return brandAnotherCode;
        }

        public void setBrandAnotherCode(String brandAnotherCode) {
            this.brandAnotherCode = brandAnotherCode;
        }

        public String getBrandAnotherName() {
            return brandAnotherName;
        }

        public void setBrandAnotherName(String brandAnotherName) {
            this.brandAnotherName = brandAnotherName;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public String getMaterielDistributionShopCode() {
            return materielDistributionShopCode;
        }

        public void setMaterielDistributionShopCode(String materielDistributionShopCode) {
            this.materielDistributionShopCode = materielDistributionShopCode;
        }

        public String getMaterielDistributionShopName() {
            return materielDistributionShopName;
        }

        public void setMaterielDistributionShopName(String materielDistributionShopName) {
            this.materielDistributionShopName = materielDistributionShopName;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public BigDecimal getMaterielPrice() {
            return materielPrice;
        }

        public void setMaterielPrice(BigDecimal materielPrice) {
            this.materielPrice = materielPrice;
        }

        public BigDecimal getNegotiatedDifference() {
            return negotiatedDifference;
        }

        public void setNegotiatedDifference(BigDecimal negotiatedDifference) {
            this.negotiatedDifference = negotiatedDifference;
        }

        public BigDecimal getActualProfit() {
            return actualProfit;
        }

        public void setActualProfit(BigDecimal actualProfit) {
            this.actualProfit = actualProfit;
        }

        public String getDeliverRatio() {
            return deliverRatio;
        }

        public void setDeliverRatio(String deliverRatio) {
            this.deliverRatio = deliverRatio;
        }

        public BigDecimal getSubsidyPrice() {
            return subsidyPrice;
        }

        public void setSubsidyPrice(BigDecimal subsidyPrice) {
            this.subsidyPrice = subsidyPrice;
        }

        public BigDecimal getTwoYearInterestAmount() {
            return twoYearInterestAmount;
        }

        public void setTwoYearInterestAmount(BigDecimal twoYearInterestAmount) {
            this.twoYearInterestAmount = twoYearInterestAmount;
        }

        public String getGpOneRate() {
            return gpOneRate;
        }

        public void setGpOneRate(String gpOneRate) {
            this.gpOneRate = gpOneRate;
        }

        public String getGpThreeRate() {
            return gpThreeRate;
        }

        public void setGpThreeRate(String gpThreeRate) {
            this.gpThreeRate = gpThreeRate;
        }

        public BigDecimal getProfitStandard() {
            return profitStandard;
        }

        public void setProfitStandard(BigDecimal profitStandard) {
            this.profitStandard = profitStandard;
        }

        public BigDecimal getProfitLowest() {
            return profitLowest;
        }

        public void setProfitLowest(BigDecimal profitLowest) {
            this.profitLowest = profitLowest;
        }

        public BigDecimal getProfitDeviation() {
            return profitDeviation;
        }

        public void setProfitDeviation(BigDecimal profitDeviation) {
            this.profitDeviation = profitDeviation;
        }

        public BigDecimal getDeliverRatioRequire() {
            return deliverRatioRequire;
        }

        public void setDeliverRatioRequire(BigDecimal deliverRatioRequire) {
            this.deliverRatioRequire = deliverRatioRequire;
        }

        public BigDecimal getDeliverRatioDeviation() {
            return deliverRatioDeviation;
        }

        public void setDeliverRatioDeviation(BigDecimal deliverRatioDeviation) {
            this.deliverRatioDeviation = deliverRatioDeviation;
        }

        public BigDecimal getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(BigDecimal sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public BigDecimal getPurchaseTax() {
            return purchaseTax;
        }

        public void setPurchaseTax(BigDecimal purchaseTax) {
            this.purchaseTax = purchaseTax;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public BigDecimal getFinancialGross() {
            return financialGross;
        }

        public void setFinancialGross(BigDecimal financialGross) {
            this.financialGross = financialGross;
        }

        public MortgageDetail getOrderMortgage() {
            return orderMortgage;
        }

        public void setOrderMortgage(MortgageDetail orderMortgage) {
            this.orderMortgage = orderMortgage;
        }

        public BigDecimal getInsureGross() {
            return insureGross;
        }

        public void setInsureGross(BigDecimal insureGross) {
            this.insureGross = insureGross;
        }

        public BigDecimal getLicenseGross() {
            return licenseGross;
        }

        public void setLicenseGross(BigDecimal licenseGross) {
            this.licenseGross = licenseGross;
        }

        public BigDecimal getPerfectDeliveryGross() {
            return perfectDeliveryGross;
        }

        public void setPerfectDeliveryGross(BigDecimal perfectDeliveryGross) {
            this.perfectDeliveryGross = perfectDeliveryGross;
        }

        public BigDecimal getReplacePrice() {
            return replacePrice;
        }

        public void setReplacePrice(BigDecimal replacePrice) {
            this.replacePrice = replacePrice;
        }

        public BigDecimal getLimitedPriceDeviation() {
            return limitedPriceDeviation;
        }

        public void setLimitedPriceDeviation(BigDecimal limitedPriceDeviation) {
            this.limitedPriceDeviation = limitedPriceDeviation;
        }

        public BigDecimal getApplyPriceDeviation() {
            return applyPriceDeviation;
        }

        public void setApplyPriceDeviation(BigDecimal applyPriceDeviation) {
            this.applyPriceDeviation = applyPriceDeviation;
        }

        public BigDecimal getExceedLimitedPrice() {
            return exceedLimitedPrice;
        }

        public void setExceedLimitedPrice(BigDecimal exceedLimitedPrice) {
            this.exceedLimitedPrice = exceedLimitedPrice;
        }

        public List<OrderDetailEntity.OrderBoutique> getOrderBoutiqueList() {
            return orderBoutiqueList;
        }

        public void setOrderBoutiqueList(List<OrderDetailEntity.OrderBoutique> orderBoutiqueList) {
            this.orderBoutiqueList = orderBoutiqueList;
        }

        public String getBoutiqueGrossRate() {
            return boutiqueGrossRate;
        }

        public void setBoutiqueGrossRate(String boutiqueGrossRate) {
            this.boutiqueGrossRate = boutiqueGrossRate;
        }

        public List<OrderDetailEntity.OrderAppreciation> getOrderAppreciationList() {
            return orderAppreciationList;
        }

        public void setOrderAppreciationList(List<OrderDetailEntity.OrderAppreciation> orderAppreciationList) {
            this.orderAppreciationList = orderAppreciationList;
        }

        public BigDecimal getOtherGross() {
            return otherGross;
        }

        public void setOtherGross(BigDecimal otherGross) {
            this.otherGross = otherGross;
        }
    }
}
