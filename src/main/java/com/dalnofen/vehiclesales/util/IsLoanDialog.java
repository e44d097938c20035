/*
 * The constructor only stores the list, listener and title. The views are built in onCreate, when
 * the dialog is first shown, from the dialog_is_loan layout.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

import java.util.List;

/**
 * Dialog with a title over a string list; tapping a row reports the list and the tapped position
 * to the caller, which closes the dialog itself.
 */
public class IsLoanDialog extends Dialog {
    private List<String> strList;
    private Context context;
    private ItemClick itemClick;
    private String title;

    public IsLoanDialog(Context context, List<String> strList, ItemClick itemClick, String title) {
        super(context);
        this.context = context;
        this.strList = strList;
        this.itemClick = itemClick;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_is_loan);
        // The window background is cleared, so only the layout's own background shows around the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView dialogTitle = findViewById(R.id.title);
        dialogTitle.setText(title);
        ListView listView = findViewById(R.id.is_loan);
        listView.setAdapter(new SearchAdapter(context, strList));
        // The listener gets the same list the rows were built from, so strList.get(position) is
        // the text of the tapped row.
        listView.setOnItemClickListener((parent, view, position, id) -> itemClick.onItemClick(strList, position));
    }

    public interface ItemClick {
        void onItemClick(List<String> strList, int position);
    }
}
