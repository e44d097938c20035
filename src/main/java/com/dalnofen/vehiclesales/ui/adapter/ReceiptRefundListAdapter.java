/*
 * Binds receipt rows for one order's refund screen. Each row shows the customer, amount, payment
 * time, pay type, colour-coded payment and approval badges, a checkbox and a detail link. Checkbox
 * state lives in mSelectedPositions, keyed by adapter position. The checkbox listener writes it,
 * and both onBindViewHolder and getSelectedItem read it back, so the hosting activity can collect
 * the checked entities. Tapping the detail area opens NewReceiptDetailActivity for the row's
 * receipt uid, or shows a toast when the uid is empty.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.constance.PayType;
import com.dalnofen.vehiclesales.data.entity.ReceiptListEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.orderReceipt.OrderReceiptRefundListActivity;
import com.dalnofen.vehiclesales.ui.receipt.NewReceiptDetailActivity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReceiptRefundListAdapter extends RecyclerView.Adapter<ReceiptRefundListAdapter.MyHolder>{

    /**
     * Backing rows. Null entries are tolerated: onBindViewHolder writes nothing to a row whose
     * entity is null.
     */
    private List<ReceiptListEntity> mList;
    /**
     * Held as the concrete activity rather than a plain Context. It serves as the Intent source,
     * to start the detail screen and to show toasts.
     */
    private OrderReceiptRefundListActivity context;
    private String orderUid;
    // 存储CheckBox选中状态
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    /**
     * Prefixes the yuan sign, groups thousands with commas and keeps exactly two decimals. For
     * example, 12345.6 becomes ￥12,345.60 and 0 becomes ￥0.00.
     */
    private DecimalFormat decimalFormat=new DecimalFormat("￥,##0.00");

    private MainLoader loader = new MainLoader();

    /**
     * The raw List is stored unchecked into a typed field, so callers must pass ReceiptListEntity
     * items. Otherwise the first get() during binding throws ClassCastException.
     */
    public ReceiptRefundListAdapter(List list, OrderReceiptRefundListActivity context, String orderUid) {
        this.mList = list;
        this.context = context;
        this.orderUid = orderUid;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the item keep the
        // RecyclerView's layout params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_refund_pay_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        if (mList.get(position) != null) {
            holder.receiptCustomerName.setText(mList.get(position).getCustomerName());
            // A null price renders as an empty string instead of a formatted zero, so a missing
            // amount is not shown as ￥0.00.
            holder.receiptPrice.setText(mList.get(position).getReceiptPrice() == null ? "" : decimalFormat.format(mList.get(position).getReceiptPrice()));
            holder.payTimeValue.setText(mList.get(position).getPayStrTime() == null ? "" : mList.get(position).getPayStrTime());
            // Detaching the old listener first matters for recycled views. Otherwise setChecked
            // would fire the listener bound for the row this view showed before and overwrite that
            // row's entry in mSelectedPositions.
            holder.checkBox.setOnCheckedChangeListener(null);
            // Positions that were never toggled read as false, because SparseBooleanArray.get
            // returns false for absent keys.
            holder.checkBox.setChecked(isItemChecked(position));
            // The lambda captures the position of this bind, so toggling records state under that
            // index.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> setItemChecked(position, isChecked));
            // Payment status codes 01 to 08 map to fixed labels. For 01 to 07 the text colour
            // matches a tinted background of the same colour.
            if (mList.get(position).getPayStatus() != null) {
                if (mList.get(position).getPayStatus().equals("01")) {
                    holder.payStatus.setText("已提交");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#1890FF"));
                    // An alpha of 50 out of 255 on the background drawable turns the solid colour
                    // into a pale tint, so the same-coloured text stays readable over it.
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#1890FF"));
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else if (mList.get(position).getPayStatus().equals("02")) {
                    holder.payStatus.setText("待收款");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#F39A0B"));
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else if (mList.get(position).getPayStatus().equals("03")) {
                    holder.payStatus.setText("收款完成");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#00A81D"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#00A81D"));
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else if (mList.get(position).getPayStatus().equals("04")) {
                    holder.payStatus.setText("收款失败");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#DC143C"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#DC143C"));
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else if (mList.get(position).getPayStatus().equals("05")) {
                    holder.payStatus.setText("退款中");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#F39A0B"));
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else if (mList.get(position).getPayStatus().equals("06")) {
                    holder.payStatus.setText("退款完成");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#00A81D"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#00A81D"));
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else if (mList.get(position).getPayStatus().equals("07")) {
                    holder.payStatus.setText("退款失败");
                    holder.payStatus.setBackgroundColor(Color.parseColor("#DC143C"));
                    holder.payStatus.getBackground().setAlpha(50);
                    holder.payStatus.setTextColor(Color.parseColor("#DC143C"));
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else if (mList.get(position).getPayStatus().equals("08")) {
                    holder.payStatus.setText("已撤销");
                    holder.detailButton.setVisibility(View.VISIBLE);
                } else {
                    holder.payStatus.setText("");
                }
            } else {
                holder.payStatus.setText("");
            }
            // Writing the constant first ("02".equals) keeps a null approve status from throwing.
            // Null and any code other than 02 to 05 hide the badge entirely with GONE.
            if ("02".equals(mList.get(position).getApproveStatus())){
                holder.receiptApproveStatus.setText("待审核");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            }else if("03".equals(mList.get(position).getApproveStatus())){
                holder.receiptApproveStatus.setText("审核中");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#F39A0B"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            } else if("04".equals(mList.get(position).getApproveStatus())){
                holder.receiptApproveStatus.setText("已审核");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#1890FF"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#1890FF"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            }else if("05".equals(mList.get(position).getApproveStatus())){
                holder.receiptApproveStatus.setText("已驳回");
                holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#DC143C"));
                holder.receiptApproveStatus.getBackground().setAlpha(50);
                holder.receiptApproveStatus.setTextColor(Color.parseColor("#DC143C"));
                holder.receiptApproveStatus.setVisibility(View.VISIBLE);
            }else {
                holder.receiptApproveStatus.setText("");
                holder.receiptApproveStatus.setVisibility(View.GONE);
            }
            //收款完成时，显示部分退款、全部退款
            if("03".equals(mList.get(position).getPayStatus())){
                if("1".equals(mList.get(position).getRefundStatus())){
                    holder.receiptApproveStatus.setText("部分退款");
                    holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#F39A0B"));
                    holder.receiptApproveStatus.getBackground().setAlpha(50);
                    holder.receiptApproveStatus.setTextColor(Color.parseColor("#F39A0B"));
                    holder.receiptApproveStatus.setVisibility(View.VISIBLE);
                }else if("2".equals(mList.get(position).getRefundStatus())){
                    holder.receiptApproveStatus.setText("全部退款");
                    holder.receiptApproveStatus.setBackgroundColor(Color.parseColor("#1890FF"));
                    holder.receiptApproveStatus.getBackground().setAlpha(50);
                    holder.receiptApproveStatus.setTextColor(Color.parseColor("#1890FF"));
                    holder.receiptApproveStatus.setVisibility(View.VISIBLE);
                }
            }
            // The pay type code is turned into a display name through PayType.getNameByCode.
            holder.payType.setText(PayType.getNameByCode(mList.get(position).getPayType()));
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity is looked up again at click time using the bound position, and
                    // its receipt uid must be non-empty to open the detail screen.
                    if (!ObjectUtil.isEmpty(mList.get(position).getReceiptUid())) {
                        Intent intent = new Intent(context, NewReceiptDetailActivity.class);
                        // The detail screen is opened with its approve flag set to false,
                        // alongside the receipt uid it should load.
                        intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE,false);
                        intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID, mList.get(position).getReceiptUid());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "数据异常,请联系管理员", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    /**
     * Walks every index in list order and keeps those whose checkbox state is true, so the result
     * follows list order, not click order. For example, with 3 rows and positions 0 and 2 checked,
     * it returns entities 0 and 2. It returns an empty list when nothing is checked.
     */
    public ArrayList<ReceiptListEntity> getSelectedItem() {
        ArrayList<ReceiptListEntity> selectedItem = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            boolean isSelected = isItemChecked(i);
            if (isSelected) {
                selectedItem.add(mList.get(i));
            }
        }
        return selectedItem;
    }


    /**
     * Records both checks and unchecks, so an unchecked position is stored as false rather than
     * removed.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * Returns false for any position never recorded.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    @Override
    public int getItemCount() {
        // mList is dereferenced directly, so it must be non-null whenever the RecyclerView asks
        // for a count.
        return mList.size();
    }

    /**
     * Looks up every child view once per inflated item, so binding only reuses these references.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView receiptCustomerName;
        TextView receiptPrice;
        TextView payStatus;
        TextView payType;
        TextView payTimeValue;
        TextView receiptApproveStatus;
        LinearLayout detailButton;
        CheckBox checkBox;

        public MyHolder(View itemView) {
            super(itemView);
            receiptCustomerName =  itemView.findViewById(R.id.receipt_name_value);
            receiptPrice = itemView.findViewById(R.id.receipt_price_value);
            payStatus =itemView.findViewById(R.id.receipt_status_value);
            payType = itemView.findViewById(R.id.pay_type_value);
            payTimeValue = itemView.findViewById(R.id.pay_time_value);
            receiptApproveStatus = itemView.findViewById(R.id.receipt_approve_status);
            detailButton = itemView.findViewById(R.id.receipt_detail_layout);
            checkBox = itemView.findViewById(R.id.refund_checkbox);
        }
    }

    public List<ReceiptListEntity> getmList() {
        return mList;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView and without touching
     * mSelectedPositions. Checked states stay attached to index numbers, so they apply to whatever
     * entity now sits at each index.
     */
    public void setmList(List<ReceiptListEntity> mList) {
        this.mList = mList;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public SparseBooleanArray getmSelectedPositions() {
        return mSelectedPositions;
    }

    /**
     * A replacement map affects checkboxes only as rows are rebound, and it affects
     * getSelectedItem immediately.
     */
    public void setmSelectedPositions(SparseBooleanArray mSelectedPositions) {
        this.mSelectedPositions = mSelectedPositions;
    }


    public MainLoader getLoader() {
        return loader;
    }

    public void setLoader(MainLoader loader) {
        this.loader = loader;
    }
}
