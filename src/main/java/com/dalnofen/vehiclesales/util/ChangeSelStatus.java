package com.dalnofen.vehiclesales.util;

/**
 * Tells the owner that the selection in the adapter at the given index has changed.
 */
public interface ChangeSelStatus {
    /**
     * Called with the adapter position of the row whose selection changed.
     */
    void changeStatus(int index);
}
