/*
 * One search condition entry showing a text with a delete button, tied to a grid passed in at
 * construction. Pressing delete hides the entry, marks it deleted so isDel reports true, and
 * enables that grid again.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;

/**
 * 搜索条件布局
 *
 */
public class SearchItemControl extends LinearLayout{
    private TextView condition;
    private ImageView delBtn;
    /**
     * False until the delete button is pressed or setDel changes it.
     */
    private boolean isDel=false;
    private LinearLayout search;
    private MyGridView gridView;

    public SearchItemControl(final Context context, String conditionText
            , MyGridView gridView){
        super(context);
        View view = inflate(context,R.layout.view_select_item,this );
        this.gridView=gridView;
        initControl(view);
        condition.setText(conditionText);
    }
    private void initControl(View view){
        condition=(TextView)view.findViewById(R.id.condition);
        delBtn=(ImageView)view.findViewById(R.id.del_btn);
        search=(LinearLayout)view.findViewById(R.id.sea_condition);


        delBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {   //点击删除时，隐藏条件并设置删除标志
                // Hides only the inner condition container; the control itself stays attached to
                // its parent.
                search.setVisibility(GONE);
                setDel(true);
                gridView.setEnabled(true);
            }
        });
    }

    public void setText(String conditionText){this.condition.setText(conditionText); }

    public String getText(){ return condition.getText().toString();}

    public boolean isDel(){ return isDel; }
    public void setDel(boolean isDel){ this.isDel=isDel; }
}
