/*
 * Displays one approval entry: a date, a time, a status and two title and detail pairs, inflated
 * from a layout into this LinearLayout. The constructor caches each TextView once, and every
 * setter pushes a string into its view.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

public class ApproveControl extends LinearLayout {

    private TextView approveDate;

    private TextView approvrTime;

    private TextView approveStatus;

    private TextView title1;

    private TextView detail1;

    private TextView title2;

    private TextView detail2;

    public ApproveControl(Context context) {
        super(context);
        View itemView = View.inflate(context, R.layout.view_approve_item, this);
        initControl(itemView);
    }

    /**
     * Looks the views up on the inflated root; the setters below rely on these fields being set
     * here.
     */
    private void initControl(View itemView) {
        approveDate = itemView.findViewById(R.id.approve_date);
        approvrTime = itemView.findViewById(R.id.approve_time);
        approveStatus = itemView.findViewById(R.id.approve_status);
        title1 = itemView.findViewById(R.id.title1);
        detail1 = itemView.findViewById(R.id.detail1);
        title2 = itemView.findViewById(R.id.title2);
        detail2 = itemView.findViewById(R.id.detail2);
    }

    public void setApproveDate(String text) {
        approveDate.setText(text);
    }

    public void setApprovrTime(String text) {
        approvrTime.setText(text);
    }

    public void setApproveStatus(String text) {
        approveStatus.setText(text);
    }

    public void setTitle1(String text) {
        title1.setText(text);
    }

    public void setDetail1(String text) {
        detail1.setText(text);
    }

    public void setTitle2(String text) {
        title2.setText(text);
    }

    public void setDetail2(String text) {
        detail2.setText(text);
    }

    /**
     * GONE removes the title from layout as well as hiding it, so neighbouring views close the
     * gap.
     */
    public void setTitle1visibility() {
        title1.setVisibility(GONE);
    }

    public void setDetail1visibility() {
        detail1.setVisibility(GONE);
    }

    /**
     * Replaces whatever status color the layout set, colouring the status text with the red color
     * resource.
     */
    public void changeColor() {
        approveStatus.setTextColor(getResources().getColor(R.color.red));
    }


}
