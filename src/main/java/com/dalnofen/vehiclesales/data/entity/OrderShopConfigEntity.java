/*
 * Carries a shop's order pricing settings as a mutable bean of fifteen String fields, each with a
 * plain getter and setter and no checks. Values go in through the setters and come back exactly as
 * set, with null for anything never set. The code, msg and message fields sit beside the settings
 * in the same object. No field is parsed, so every price and rate stays text until a caller
 * converts it.
 */
package com.dalnofen.vehiclesales.data.entity;

public class OrderShopConfigEntity {

    /**
     * vipService : VIP服务费用
     * otherPrice : 其他价格配置
     * exclusivePrice : 专属价格配置
     * vipCashDeposit : VIP保证金配置
     * mortgageDepositPrice : 按揭保证金配置
     * boutiqueShopMemberPrice : 精品会员价配置
     * optionalContent : 可选内容
     * gpSpread : GP利差负点
     * secondHandUccPrice : 二手车保险信息配置
     * excise : 消费税
     * restrict : 摇号限制
     */

    private String code;
    /**
     * msg and message are two separate fields beside code. Setting one leaves the other null, so a
     * reader that checks only one of them can miss text held in the other.
     */
    private String msg;
    private String message;
    /**
     * The price-like settings from here on are Strings, not BigDecimal, so comparing them as text
     * gives wrong orderings: "100".compareTo("99") is negative because '1' sorts before '9'.
     * Arithmetic needs a parse such as new BigDecimal(value), which fails on null or non-numeric
     * text.
     */
    private String vipService;
    private String otherPrice;
    private String exclusivePrice;
    private String vipCashDeposit;
    private String mortgageDepositPrice;
    private String boutiqueShopMemberPrice;
    private String optionalContent;
    private String gpSpread;
    private String secondHandUccPrice;
    private String excise;
    /**
     * agencySign has no entry in the field list comment above. Like its neighbours, it holds
     * whatever String was last set and is null until then.
     */
    private String agencySign;
    private String restrict;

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

    public String getGpSpread() {
        return gpSpread;
    }

    public void setGpSpread(String gpSpread) {
        this.gpSpread = gpSpread;
    }

    public String getSecondHandUccPrice() {
        return secondHandUccPrice;
    }

    public void setSecondHandUccPrice(String secondHandUccPrice) {
        this.secondHandUccPrice = secondHandUccPrice;
    }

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
