/*
 * Binds overdue orders to rows that carry an editable reason field and writes each typed reason
 * back into its order. Each holder's pos comes from the entity's getPos() value and is used as an
 * index into mList, both when binding the reason and when saving edits, so each entity's pos is
 * expected to equal its index in the list. getItem finds an order by that pos value instead of by
 * index.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OverdueOrderEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.overdue.OverdueOrderActivity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 *逾期订单列表的适配器
 */
public class OverdueOrderAdapter extends RecyclerView.Adapter<OverdueOrderAdapter.MyHolder> {
    static final String STAGE = "台";
    private OverdueOrderActivity context;

    /**
     * The caller's list passed to the constructor; typed reasons are written into these entities.
     */
    private List<OverdueOrderEntity> mList;
    private MainLoader loader = new MainLoader();
    private Integer dimensionFlag;
    private DecimalFormat decimalFormat = new DecimalFormat(",##0");

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_overdue_detail_list, parent, false);
        return new MyHolder(view);
    }

    /**
     * Linear search on each entity's pos value; returns null when no entity has that pos.
     */
    public OverdueOrderEntity getItem(int position){
        for (OverdueOrderEntity orderEntity : mList) {
            if (position==orderEntity.getPos()){
                return orderEntity;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A null entry sets no text, so the row keeps whatever its last bind showed.
        if (mList.get(position) != null) {
            OverdueOrderEntity mEntity = mList.get(position);
            Integer pos = mEntity.getPos();
            // Set before the reason text below, because setText on the EditText fires
            // afterTextChanged, which writes into mList.get(pos).
            holder.pos = mEntity.getPos();
            holder.orderCode.setText(mEntity.getOrderCode());
            holder.customerName.setText(mEntity.getCustomerName());
            holder.orderTypeName.setText(ObjectUtil.isEmpty(mEntity.getOrderName()) ? "" : mEntity.getOrderName());
            holder.modelName.setText(ObjectUtil.isEmpty(mEntity.getModelName()) ? "" : mEntity.getModelName());
            holder.specificationName.setText(mEntity.getSpecificationName());
            holder.bookDate.setText(ObjectUtil.isEmpty(mEntity.getBookingDate()) ? "" : mEntity.getBookingDate());
            holder.orderUid.setText(ObjectUtil.isEmpty(mEntity.getOrderUid()) ? "" : mEntity.getOrderUid());
            holder.shopCode.setText(!ObjectUtil.isEmpty(mEntity.getMaterielDistributionShopCode())?mEntity.getMaterielDistributionShopCode():"");
            // Reads by pos, not by adapter position, and the watcher then writes the same reason
            // back to that entry.
            holder.overdueReason.setText(mList.get(pos).getReason());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Takes a raw List that is expected to hold OverdueOrderEntity items.
     */
    public OverdueOrderAdapter(List list, OverdueOrderActivity context) {
        this.mList = list;
        this.context = context;
    }

    /**
     * Holds one row's views; pos links the row to its order for the reason watcher.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        String reason;
        TextView orderCode;
        TextView customerName;
        TextView orderTypeName;
        TextView modelName;
        TextView specificationName;
        TextView bookDate;
        EditText overdueReason;
        TextView orderUid;
        TextView shopCode;

        public MyHolder(View view) {
            super(view);
            orderCode = (TextView) view.findViewById(R.id.overdue_order_code);
            customerName = (TextView) view.findViewById(R.id.overdue_customer_name);
            orderTypeName = (TextView) view.findViewById(R.id.overdue_order_type_name);
            modelName = (TextView) view.findViewById(R.id.overdue_model_name);
            specificationName = (TextView) view.findViewById(R.id.overdue_specification_name);
            bookDate = (TextView) view.findViewById(R.id.overdue_book_date);
            overdueReason = (EditText) view.findViewById(R.id.overdue_reason);
            orderUid = (TextView) view.findViewById(R.id.overdue_order_uid);
            shopCode = (TextView) view.findViewById(R.id.overdue_shop_code);
            // Added once per holder and reads pos at each edit, so a recycled holder writes to the
            // order most recently bound to it.
            overdueReason.addTextChangedListener(new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //输入后把逾期原因写回对应订单
                    OverdueOrderEntity overdueOrder = mList.get(pos);
                    overdueOrder.setReason(s.toString());

                }
            });
        }

    }


    class EditTextWatcher implements TextWatcher {
        MyHolder myHolder;

        private EditTextWatcher(MyHolder myHolder) {
            this.myHolder = myHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
