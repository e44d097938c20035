/*
 * The constructor keeps the adapter and title. onCreate, run when the dialog is first shown,
 * inflates dialog_list_bottom, sizes and places the window, and attaches the caller's adapter to a
 * vertical list whose rows the caller's adapter alone defines.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;

/**
 * Dialog anchored to the bottom of the screen, full width, that shows a title over the rows of a
 * caller-supplied adapter; a close button dismisses it.
 */
public class ListBottomDialog extends Dialog {

    private RecyclerView.Adapter<?> adapter;

    private String title;

    public ListBottomDialog(Activity activity, RecyclerView.Adapter<?> adapter, String title) {
        super(activity);
        this.adapter = adapter;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_bottom);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width fills the screen and height follows the content, so a short list takes only the
        // room its rows need.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        TextView dialogTitle = findViewById(R.id.title);
        dialogTitle.setText(title);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        // A RecyclerView lays out no rows without a layout manager, so this must be set for the
        // adapter's rows to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
    }
}
