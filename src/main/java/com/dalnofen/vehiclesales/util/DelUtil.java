/*
 * Callback contract for deleting an order by its id.
 */
package com.dalnofen.vehiclesales.util;

public interface DelUtil {

    void delOrder(String orderId);

}
