/*
 * Groups ten lists of CodeMasterEntity into one response bean, with one list for each of these:
 * dimension, pay type, sale type, card type, deal type, purchase channel, settle type, replace
 * type, deliver relation and loan periods. Each field has a plain getter and setter. The lists are
 * independent, no call order is needed, and nothing here filters, sorts or merges them.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

public class OrderDistResEntity {
    /**
     * None of the fields is initialised, so a category that was never set stays null. Code that
     * iterates over a list has to treat null separately from an empty list.
     */
    private List<CodeMasterEntity> dimensionList;
    private List<CodeMasterEntity> payTypeList;
    private List<CodeMasterEntity> saleTypeList;
    /**
     * From this field on the names end in Dist rather than List. The suffix changes only the
     * accessor names, not the element type or the behaviour.
     */
    private List<CodeMasterEntity> cardTypeDist;
    private List<CodeMasterEntity> dealTypeDist;
    private List<CodeMasterEntity> purchaseChannelDist;
    private List<CodeMasterEntity> settleTypeDist;
    private List<CodeMasterEntity> replaceTypeDist;
    private List<CodeMasterEntity> deliverRelationDist;
    private List<CodeMasterEntity> loanPeriodsDist;

    public List<CodeMasterEntity> getDimensionList() {
        return dimensionList;
    }

    /**
     * Each setter stores the given list reference without copying it, so the bean and the caller
     * share one list object and edits through either are visible to both.
     */
    public void setDimensionList(List<CodeMasterEntity> dimensionList) {
        this.dimensionList = dimensionList;
    }

    public List<CodeMasterEntity> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<CodeMasterEntity> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<CodeMasterEntity> getSaleTypeList() {
        return saleTypeList;
    }

    public void setSaleTypeList(List<CodeMasterEntity> saleTypeList) {
        this.saleTypeList = saleTypeList;
    }
    public List<CodeMasterEntity> getCardTypeDist() {
        return cardTypeDist;
    }

    public void setCardTypeDist(List<CodeMasterEntity> cardTypeDist) {
        this.cardTypeDist = cardTypeDist;
    }

    public List<CodeMasterEntity> getDealTypeDist() {
        return dealTypeDist;
    }

    public void setDealTypeDist(List<CodeMasterEntity> dealTypeDist) {
        this.dealTypeDist = dealTypeDist;
    }

    public List<CodeMasterEntity> getPurchaseChannelDist() {
        return purchaseChannelDist;
    }

    public void setPurchaseChannelDist(List<CodeMasterEntity> purchaseChannelDist) {
        this.purchaseChannelDist = purchaseChannelDist;
    }

    public List<CodeMasterEntity> getSettleTypeDist() {
        return settleTypeDist;
    }

    public void setSettleTypeDist(List<CodeMasterEntity> settleTypeDist) {
        this.settleTypeDist = settleTypeDist;
    }

    public List<CodeMasterEntity> getReplaceTypeDist() {
        return replaceTypeDist;
    }

    public void setReplaceTypeDist(List<CodeMasterEntity> replaceTypeDist) {
        this.replaceTypeDist = replaceTypeDist;
    }

    public List<CodeMasterEntity> getDeliverRelationDist() {
        return deliverRelationDist;
    }

    public void setDeliverRelationDist(List<CodeMasterEntity> deliverRelationDist) {
        this.deliverRelationDist = deliverRelationDist;
    }

    public List<CodeMasterEntity> getLoanPeriodsDist() {
        return loanPeriodsDist;
    }

    public void setLoanPeriodsDist(List<CodeMasterEntity> loanPeriodsDist) {
        this.loanPeriodsDist = loanPeriodsDist;
    }
}
