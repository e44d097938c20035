/*
 * Lists remaining orders, one row per entity, copying the order date, type, customer name, model,
 * days without booking, salesperson and specification into fixed text views. Binding is a direct
 * field-to-view copy with no state beyond the list passed to the constructor.
 */
package com.dalnofen.vehiclesales.ui.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.OrderRemainEntity;

import java.util.List;

public class OrderRemainAdapter extends RecyclerView.Adapter<OrderRemainAdapter.OrderRemainHolder> {
    private Context context;
    private List<OrderRemainEntity> orderRemainData;

    public OrderRemainAdapter(Context context, List<OrderRemainEntity> orderRemainData){
        this.context = context;
        this.orderRemainData = orderRemainData;
    }

    @NonNull
    @Override
    public OrderRemainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_remain, parent, false);
        return new OrderRemainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRemainHolder holder, int position) {
        // Position must be within the list; getItemCount returns zero for a null list so no bind
        // happens then.
        final OrderRemainEntity orderRemainEntity = orderRemainData.get(position);
        holder.txtDate.setText(orderRemainEntity.getOrderDate());
        holder.txtType.setText(orderRemainEntity.getOrderType());
        holder.txtName.setText(orderRemainEntity.getCustomerName());
        // The car-type view gets the model name, while txtVehicleModel further down gets the
        // specification name.
        holder.txtCarType.setText(orderRemainEntity.getModelName());
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id.
        holder.txtRemainTime.setText(String.valueOf(orderRemainEntity.getNotBookDay()));
        holder.txtSalesConsultant.setText(orderRemainEntity.getSalesName());
        holder.txtVehicleModel.setText(orderRemainEntity.getSpecificationName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return orderRemainData == null ? 0 : orderRemainData.size();
    }

    /**
     * Looks each view up once when the row is inflated, so repeated binds of a recycled row skip
     * the view tree search.
     */
    class OrderRemainHolder extends RecyclerView.ViewHolder{
        TextView txtDate;
        TextView txtType;
        TextView txtName;
        TextView txtCarType;
        TextView txtRemainTime;
        TextView txtSalesConsultant;
        TextView txtVehicleModel;

        public OrderRemainHolder(@NonNull View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtType = itemView.findViewById(R.id.txt_type);
            txtName = itemView.findViewById(R.id.txt_name);
            txtCarType = itemView.findViewById(R.id.txt_car_type);
            txtRemainTime = itemView.findViewById(R.id.txt_remain_time);
            txtSalesConsultant = itemView.findViewById(R.id.txt_sales_consultant);
            txtVehicleModel = itemView.findViewById(R.id.txt_vehicle_model);
        }

    }
}
