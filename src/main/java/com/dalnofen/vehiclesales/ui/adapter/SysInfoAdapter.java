/*
 * Shows system information messages in a QMUI swipe RecyclerView, each row holding the message
 * text and its date. A single delete swipe action is built once in the constructor and attached to
 * every holder as it is created. remove deletes an entry from the backing list and notifies the
 * RecyclerView, and getmDeleteAction exposes the shared action instance.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.InformationEntity;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class SysInfoAdapter extends RecyclerView.Adapter<QMUISwipeViewHolder>{
    private List<InformationEntity.ResultBean> mData;
    private Context context;
    private final QMUISwipeAction mDeleteAction;

    public SysInfoAdapter(Context context, List<InformationEntity.ResultBean> mData) {
        this.context = context;
        this.mData = mData;
        // Built once with 14sp white text, 14dp start and end padding and a black background, then
        // shared by every row.
        this.mDeleteAction = new QMUISwipeAction.ActionBuilder().textSize(QMUIDisplayHelper.sp2px(context, 14)).textColor(Color.WHITE).
                paddingStartEnd(QMUIDisplayHelper.dp2px(context, 14)).text("删除").backgroundColor(Color.BLACK).build();


    }

    /**
     * The list removal and notifyItemRemoved use the same index, so the RecyclerView animates that
     * single row away. i must be a valid index in mData.
     */
    public void remove(int i) {
        mData.remove(i);
        notifyItemRemoved(i);

    }

    @Override
    public QMUISwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info, parent, false);


        final QMUISwipeViewHolder vh = new QMUISwipeViewHolder(view);
        // Each new holder receives the same action object, so the swipe menu shows one delete
        // button.
        vh.addSwipeAction(mDeleteAction);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the toast reports the row's current
                // position even after removals shift rows.
                Toast.makeText(context, "click position=" + vh.getAdapterPosition(), Toast.LENGTH_SHORT).show();
            }
        });
        return vh;
    }

    /**
     * Re-finds both text views on every bind and shows the date through its toString form.
     */
    @Override
    public void onBindViewHolder(@NonNull QMUISwipeViewHolder holder, int position) {
        ((TextView) (holder.itemView.findViewById(R.id.info))).setText(mData.get(position).getInfo());
        ((TextView) (holder.itemView.findViewById(R.id.time))).setText(mData.get(position).getDate().toString());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    public QMUISwipeAction getmDeleteAction() {
        return mDeleteAction;
    }
}
