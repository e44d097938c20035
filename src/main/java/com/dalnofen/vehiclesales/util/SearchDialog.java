/*
 * Shows a titled dialog with a search field above a list of strings and lets the user pick one.
 * onCreate builds a SearchAdapter over the given list and sends each query change to the adapter's
 * filter. On a row tap it passes the adapter's currently shown list, the tapped position and that
 * row's text to the ItemClick callback. The query hint falls back to a built-in text when no
 * hintName was given.
 */
package com.dalnofen.vehiclesales.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.dalnofen.vehiclesales.R;

import java.util.List;

public class SearchDialog extends Dialog {
    LinearLayout search;
    String hintName;
    /**
     * Starts as the caller's list; the listeners below reassign it to whatever list the adapter
     * currently shows.
     */
    private List<String> strList;
    private Context context;
    private ListView listView;
    private SearchView searchView;
    private TextView dialogTitle;
    private ItemClick itemClick;
    String title;

    public SearchDialog(Context context, List<String> strList, ItemClick itemClick, String title) {
        super(context);
        this.context = context;
        this.itemClick = itemClick;
        this.strList = strList;
        this.title = title;
    }
    /**
     * Same as the four-argument constructor, plus a custom query hint.
     */
    public SearchDialog(Context context, List<String> strList, ItemClick itemClick, String title,String hintName) {
        super(context);
        this.context = context;
        this.itemClick = itemClick;
        this.strList = strList;
        this.title = title;
        this.hintName = hintName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_layout);
        // A transparent window background lets the layout's own background show through.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        search = findViewById(R.id.search_layout_id);
        listView = findViewById(R.id.is_loan);
        dialogTitle = findViewById(R.id.title);
        searchView = findViewById(R.id.sv_search);
        // Keeps the search field expanded rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);
        // When ObjectUtil reports hintName as empty, the built-in hint is used.
        if (ObjectUtil.isEmpty(hintName)){
            searchView.setQueryHint("请输入精品名称");
        }else {
            searchView.setQueryHint(hintName);
        }

        dialogTitle.setText(title);
        // The adapter filters its own list; this dialog's strList is only reassigned by the
        // listeners below.
        SearchAdapter adapter = new SearchAdapter(context, strList);
        listView.setAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView default, because
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    // Filtering with an empty string restores the full list.
                    adapter.getFilter().filter("");
                } else {
                    adapter.getFilter().filter(newText);
                    // Filtering runs asynchronously, so this may still take the list from before
                    // this query; the click listener takes the list again when a row is tapped.
                    strList = adapter.getAllItem();
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list and name come from the adapter, so they match the row tapped.
                strList = adapter.getAllItem();
                // The position indexes the filtered list, so the callback must read it against the
                // strList it receives, not against the list the dialog was built with.
                itemClick.onItemClick(strList,position,adapter.getItem(position).toString());
            }
        });

    }


    /**
     * Callback receiving the list shown at tap time, the tapped index within it and that row's
     * text.
     */
    public interface ItemClick {
        void onItemClick(List<String> strList, int position,String detailsName);
    }

}
