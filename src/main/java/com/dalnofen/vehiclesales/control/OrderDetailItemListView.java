/*
 * Section of an order detail page that shows a non-scrolling item list with a total row under it.
 * Callers attach one of three adapter kinds to the same list, then call setTotal to reveal the
 * divider and total row and show the amount in yuan form; setFlag, called before setTotal, hides
 * the arrow on that row. The title and whether the list shows come from XML attributes.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.ui.adapter.OrderAppreciationDetailListAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderApproveBoutiqueDetailListAdapter;
import com.dalnofen.vehiclesales.ui.adapter.OrderDetailListAdapter;
import com.dalnofen.vehiclesales.util.CommonUtil;

import java.math.BigDecimal;

public class OrderDetailItemListView extends LinearLayout {

    private RecyclerView rvList;
    private View line;
    private RelativeLayout rlTotal;
    private TextView txtTotalTitle;
    private TextView txtTotal;
    private ImageView imageView;
    /**
     * Read only inside setTotal, so setting it afterwards changes nothing until setTotal runs
     * again.
     */
    private boolean flag = false;

    public OrderDetailItemListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public OrderDetailItemListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The three overloads all set the one list, so the last call replaces any earlier adapter.
     */
    public void setAdapter(OrderDetailListAdapter adapter) {
        rvList.setAdapter(adapter);
    }

    public void setAdapter(OrderAppreciationDetailListAdapter adapter) {
        rvList.setAdapter(adapter);
    }

    public void setAdapter(OrderApproveBoutiqueDetailListAdapter adapter) {
        rvList.setAdapter(adapter);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_order_detail_item_list, this);
        rvList = findViewById(R.id.rv_list);
        line = findViewById(R.id.line);
        rlTotal = findViewById(R.id.rl_total);
        txtTotalTitle = findViewById(R.id.txt_total_title);
        txtTotal = findViewById(R.id.txt_total);
        // Pools and caches up to 100 rows so the fully laid-out list is not re-inflated on each
        // layout.
        rvList.getRecycledViewPool().setMaxRecycledViews(0, 100);
        rvList.setItemViewCacheSize(100);
        imageView=findViewById(R.id.img_arrow);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.OrderDetailItemListView);
        // The list shows by default. The TypedArray is not recycled here.
        String title = obtainStyledAttributes.getString(R.styleable.OrderDetailItemListView_detail_list_title);
        setTotalTitle(title);
        boolean isShow = obtainStyledAttributes.getBoolean(R.styleable.OrderDetailItemListView_detail_list_showList, true);
        rvList.setVisibility(isShow ? VISIBLE : GONE);
        // The total starts as zero, formatted by CommonUtil.getYuanValue, until setTotal supplies
        // a value.
        txtTotal.setText(CommonUtil.getYuanValue(BigDecimal.ZERO));
        // Scrolling is disabled both ways so the page around it scrolls instead of the list.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                // 直接禁止水平滚动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滚动
                return false;
            }
        });
    }

    public void setTotalTitle(String totalTitle) {
        txtTotalTitle.setText(totalTitle);
    }

    /**
     * The divider appears only when the list is visible, so a section with showList false shows
     * just the total row. INVISIBLE keeps the arrow's space in the row. Nothing here hides the row
     * or divider again.
     */
    public void setTotal(BigDecimal total) {
        if (rvList.getVisibility() == VISIBLE) {
            line.setVisibility(View.VISIBLE);
        }
        rlTotal.setVisibility(View.VISIBLE);
        if (flag) {
            imageView.setVisibility(View.INVISIBLE);
        }
        txtTotal.setText(CommonUtil.getYuanValue(total));
    }

    /**
     * Tapping anywhere on the total row triggers the listener.
     */
    public void setTotalOnClickListener(OnClickListener onClickListener) {
        rlTotal.setOnClickListener(onClickListener);
    }


}
