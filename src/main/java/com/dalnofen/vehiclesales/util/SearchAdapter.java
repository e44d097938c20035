/*
 * Backs a list view of strings that can be narrowed by substring search. The adapter displays
 * strList, while backStrList keeps the list given to the constructor as the source that every
 * filter pass searches. Publishing a filter result swaps strList for the matches, and getCount,
 * getItem and getView all read that swapped list. Rows are inflated once and then reused through a
 * Holder stored in each view's tag.
 */
package com.dalnofen.vehiclesales.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private List<String> strList;
    /**
     * Source list for filtering: it is the constructor's list object and is never reassigned, so
     * matches always come from that list rather than from the previous result.
     */
    private List<String> backStrList;
    MyFilter mFilter;
    public SearchAdapter(Context context, List<String> strList){
        this.context = context;
        this.strList = strList;
        backStrList = strList;
    }


    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_loan_search_layout, parent, false);
            // The holder is attached to each newly inflated row so that recycled rows skip
            // findViewById.
            convertView.setTag(new Holder(convertView));
        }
        Holder holder = (Holder) convertView.getTag();
        holder.selText.setText(strList.get(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created lazily and reused for every query.
        if (mFilter == null) {
            mFilter = new MyFilter();
        }
        return mFilter;
    }

    public List<String> getAllItem(){
        return strList;
    }
    class Holder{
        TextView selText;
        public Holder(View convertView){
            selText = (TextView) convertView.findViewById(R.id.sel_txt);
        }
    }
    class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<String> list;
            // An empty or null constraint returns the source list itself, which restores every
            // row.
            if (TextUtils.isEmpty(constraint)) {
                list = backStrList;
            } else {
                list = new ArrayList<>();
                for (String str : backStrList) {
                    // Case-sensitive substring test, so "Ab" matches "xAbc" but not "xabc".
                    if (str.contains(constraint)) {
                        list.add(str);
                    }
                }
            }
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            strList = (List<String>) results.values;
            // With at least one match the list view is refreshed; with zero matches it is marked
            // invalid instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
