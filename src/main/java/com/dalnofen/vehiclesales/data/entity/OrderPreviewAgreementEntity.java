package com.dalnofen.vehiclesales.data.entity;

/**
 * @description: 协议预览、发起电子签章的返回结果，code 为 "01" 表示成功
 */
public class OrderPreviewAgreementEntity {

    /** 结果编码 */
    private String code;

    /** 提示信息 */
    private String message;

    /** 协议 PDF 地址 */
    private String pdf;

    /**
     * Compare as text: success is "01", and parsing it as a number would drop the leading zero.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPdf() {
        return pdf;
    }
}
