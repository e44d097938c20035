package com.dalnofen.vehiclesales.util;

/**
 * Asks the owner to show or hide the other materiels than the one at the given index.
 */
public interface LookThisMateriel {
    /**
     * Called with the position of the materiel the others are shown or hidden against.
     */
    void setOtherVisiblie(int index);
}
