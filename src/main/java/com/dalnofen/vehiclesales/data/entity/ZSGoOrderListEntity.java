/*
 * A deposit (ZSGO) order as shown in the link dialog: deposit id and code, customer details and a
 * selected flag. Unlike ZsgoOrderEntity.ResaultBean, which carries the same deposit and customer
 * fields read-only, every field here has a setter, and ZSGoDialogItemAdapter flips the selected
 * flag on each row click.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.io.Serializable;

/**
 * @description: 可关联的小订（ZSGO）订单，在页面之间以 Serializable 传递
 */
public class ZSGoOrderListEntity implements Serializable {

    /** 小订uid */
    private long depositUid;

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

    /** 是否选中 */
    private boolean selected;

    public long getDepositUid() {
        return depositUid;
    }

    public void setDepositUid(long depositUid) {
        this.depositUid = depositUid;
    }

    public String getDepositCode() {
        return depositCode;
    }

    public void setDepositCode(String depositCode) {
        this.depositCode = depositCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerCardNo() {
        return customerCardNo;
    }

    public void setCustomerCardNo(String customerCardNo) {
        this.customerCardNo = customerCardNo;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    /**
     * Starts false as the Java default; ZSGoDialogItemAdapter.convert copies it into the row's
     * check box.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting it alone does not redraw a row; the adapter calls notifyItemChanged after flipping
     * it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
