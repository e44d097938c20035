/*
 * Shows one card per sales order with its code, date, customer, vehicle names, VIN and formatted
 * selling price, and opens the contract detail screen for the tapped order. The click handler is
 * attached once per holder and looks up its row at click time, so it works with recycled holders.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.contract.OrderContractDetailActivity;
import com.dalnofen.vehiclesales.ui.contract.OrderContractListActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class OrderContractListAdapter extends RecyclerView.Adapter<OrderContractListAdapter.MyHolder> {

    private List<OrderEntity.ResaultBean> mList;

    /**
     * Used both as the context for the detail intent and to start that screen.
     */
    OrderContractListActivity orderContractListActivity;
    private MainLoader loader = new MainLoader();

    /**
     * The raw List is stored unchecked; its elements must be ResaultBean or binding fails with a
     * ClassCastException.
     */
    public OrderContractListAdapter(List mList, OrderContractListActivity orderContractListActivity) {
        this.mList = mList;
        this.orderContractListActivity = orderContractListActivity;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这里是实例化Item View的，一般用法都是LayoutInflater加载Item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_contract, parent, false);
        MyHolder holder = new MyHolder(view);

        // 如果想要监听Item的点击事件，就需要用ViewHolder的itemView进行监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据position跳转到合同详情页面
                int adapterPosition = holder.getAdapterPosition();

                // The position is read when tapped, not captured at creation, because a holder is
                // reused for different rows.
                OrderEntity.ResaultBean product = mList.get(adapterPosition);

                Intent detailIntent = new Intent(orderContractListActivity, OrderContractDetailActivity.class);
                // The detail screen receives the source page tag, the order id and a save flag of
                // "1".
                detailIntent.putExtra("pageFromKey", "orderListActivityTag");
                detailIntent.putExtra("orderUid", mList.get(adapterPosition).getOrderUid());
                detailIntent.putExtra("save", "1");
                orderContractListActivity.startActivity(detailIntent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Rows whose entry is null are not bound.
        if (mList.get(position)!=null){
            holder.orderNum.setText(mList.get(position).getOrderCode());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = simpleDateFormat.format(mList.get(position).getOrderDate());
            holder.sellDate.setText(date);
            holder.customerName.setText(mList.get(position).getCustomerName());
            holder.carName.setText(mList.get(position).getMaterielName());
            holder.carType.setText(mList.get(position).getModelName());
            // The pattern groups thousands and shows no decimals, rounding half-even: 123456.7
            // becomes 123,457 and is shown as ￥123,457.
            DecimalFormat df = new DecimalFormat(",##0");
            holder.sellAmount.setText("￥" + df.format(mList.get(position).getSellingPrice()));
            holder.vin.setText(mList.get(position).getMeterielVin());
        }

    }

    @Override
    public int getItemCount() {
        // mList must not be null here; no empty check is made.
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView orderNum;
        TextView sellDate;
        TextView customerName;
        TextView sellAmount;
        TextView carName;
        TextView carType;
        TextView vin;
        TextView insideColor;
        TextView outColor;


        /**
         * Fields are bound by id from item_order_contract; the ids for customerName and vin differ
         * from the field names.
         */
        public MyHolder(View itemView) {
            super(itemView);
            orderNum = itemView.findViewById(R.id.order_num);
            sellDate = itemView.findViewById(R.id.sell_date);
            customerName = itemView.findViewById(R.id.custom_name);
            carName = itemView.findViewById(R.id.car_name);
            carType = itemView.findViewById(R.id.car_type);
            vin = itemView.findViewById(R.id.adapter_vin);
            sellAmount = itemView.findViewById(R.id.sell_amount);
        }
    }


}
