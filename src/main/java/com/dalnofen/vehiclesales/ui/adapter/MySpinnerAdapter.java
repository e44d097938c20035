/*
 * Supplies customer type strings to a spinner, one item_spinner text row per entry, and holds a
 * customerType value that callers set and read back. The adapter never derives customerType from a
 * selection itself; it returns whatever setCustomerType last stored, or null before the first
 * call.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

import java.util.List;

public class MySpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<String> customerTypeList;
    private int status = 0;
    private String customerType;//客户类型

    public MySpinnerAdapter(Context context, List<String> customerTypeList) {
        this.context = context;
        this.customerTypeList = customerTypeList;
    }

    @Override
    public int getCount() {
        return customerTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return customerTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's default dropdown view is also built by getView, so dropdown entries share
        // this row layout.
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            // Reused rows keep their Holder in the tag, so the text view is looked up once per
            // inflated row.
            holder = (Holder) convertView.getTag();
        }
        holder.spinnerTxt.setText(customerTypeList.get(position));
        return convertView;
    }

    /**
     * Returns the stored value unchanged, null until setCustomerType has been called.
     */
    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    class Holder {
        TextView spinnerTxt;

        public Holder(View view) {
            spinnerTxt = view.findViewById(R.id.spinner_txt);
        }
    }
}
