/*
 * Declares four actions: payReceipt takes a receipt result bean, and generatePayCode,
 * generatePayLink and receiptRevocation each take a string id.
 */
package com.dalnofen.vehiclesales.util;

import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;

public interface PayUtil {

    void payReceipt(ReceiptEntity.ResaultBean info);

    void generatePayCode(String id);

    void generatePayLink(String id);

    void receiptRevocation(String id);
}
