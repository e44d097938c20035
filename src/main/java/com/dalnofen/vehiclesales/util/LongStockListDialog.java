package com.dalnofen.vehiclesales.util;

import android.content.Context;

import java.util.List;

/**
 * A list dialog with a title, rows from a caller-supplied adapter and a confirm button; the same
 * dialog as ClaimListDialog under the name its callers use.
 */
public class LongStockListDialog<E> extends ClaimListDialog<E> {

    /**
     * All behaviour is in ClaimListDialog; this constructor only passes its arguments on.
     */
    public LongStockListDialog(Context context, String title, List<E> data, ListDialogAdapter<E> adapter,
                              OnItemClick<E> onItemClick) {
        super(context, title, data, adapter, onItemClick);
    }

    /**
     * The rows' adapter: count, item and id come from the list; subclasses supply getView.
     */
    public abstract static class ListDialogAdapter<T> extends ClaimReceiptAdapter<T> {

        /**
         * A separate type from ListDialog.ListDialogAdapter, though both only extend
         * ClaimReceiptAdapter.
         */
        public ListDialogAdapter(List<T> list) {
            super(list);
        }
    }
}
