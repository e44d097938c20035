/*
 * Shows a titled list dialog whose rows come from a caller-supplied adapter. The constructor only
 * stores its arguments, and onCreate builds the view from them. A tapped row is reported to the
 * item callback as data.get(position), together with the position and the whole list. The save
 * button closes the dialog and then calls the optional positive listener.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

import java.util.List;

public class ClaimListDialog<E> extends Dialog {

    /**
     * Row clicks index into this list by adapter position, so it must hold the same items in the
     * same order as the adapter's list.
     */
    private List<E> data;

    private ClaimReceiptAdapter adapter;

    private OnItemClick onItemClick;

    /**
     * Optional; when it is still null at click time, the save button only dismisses.
     */
    private DialogInterface.OnClickListener onClickListener;

    private String title;

    public ClaimListDialog(Context context, String title, List<E> data, ClaimReceiptAdapter adapter,
                           OnItemClick onItemClick) {
        super(context);
        this.title = title;
        this.data = data;
        this.adapter = adapter;
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_loan_layout);
        // A transparent window background replaces the default dialog frame, so only the layout's
        // own background is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ListView listView = findViewById(R.id.is_loan);
        TextView title = findViewById(R.id.title);
        title.setText(this.title);
        listView.setAdapter(adapter);
        // Fails if onItemClick is null or data is shorter than the adapter, because both are used
        // without checks.
        listView.setOnItemClickListener((adapterView, view, i, l) -> onItemClick.onItemClick(data.get(i), i, data));
        Button btnSave = findViewById(R.id.go_save);
        btnSave.setOnClickListener(view -> {
            // Dismiss runs before the callback, so the listener gets a dialog that is already
            // closing, with BUTTON_POSITIVE as the pressed button.
            dismiss();
            if (!ObjectUtil.isEmpty(onClickListener)) {
                onClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Subclasses only supply getView; count and items come from the wrapped list, and each item id
     * is its position, e.g. row 3 has id 3.
     */
    public abstract static class ClaimReceiptAdapter<E> extends BaseAdapter {

        private List<E> list;

        public ClaimReceiptAdapter(List<E> list) {
            this.list = list;
        }

        @Override
        public int getCount() { return list.size(); }

        @Override
        public E getItem(int i) { return list.get(i); }

        @Override
        public long getItemId(int i) { return i; }

    }

    public interface OnItemClick<E> {
        void onItemClick(E o, int position, List<E> data);
    }

    /**
     * The save handler reads this field when it is clicked, so it can be set before or after the
     * dialog is shown.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
