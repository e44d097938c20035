/*
 * Spaces and paints dividers between the cells of a RecyclerView grid using one drawable. Its
 * intrinsic height sets the gap under every item, and its intrinsic width sets the gap between
 * columns. getItemOffsets reserves that space per item from the item's span index in the
 * GridLayoutManager. onDraw then paints the drawable into the gap under each complete row. The
 * span count passed to the constructor drives only the drawing, while the offsets read the span
 * count from the layout manager.
 */
package com.dalnofen.vehiclesales.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HomeGridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once from the resource id; both the offsets and the drawing read its intrinsic size
     * on every pass.
     */
    private Drawable mDriver;
    private int spanCount;

    public HomeGridLayoutItemDecoration(Context context,int spanCount,int mDriverId) {
        mDriver = ContextCompat.getDrawable(context,mDriverId);
        this.spanCount=spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, under any layout manager, gets a bottom gap of the drawable's height;
        // horizontal offsets are added only for a grid.
        rect.bottom = mDriver.getIntrinsicHeight();
        /*
        * 第一列左侧偏移整个宽度，最后一列右侧偏移整个宽度，其余一侧偏移一半宽度
        * */
        if (parent.getLayoutManager() instanceof GridLayoutManager){
            GridLayoutManager manager= (GridLayoutManager) parent.getLayoutManager();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // A view being removed or not yet bound reports NO_POSITION; it keeps only the bottom
            // offset set above.
            if (childAdapterPosition==RecyclerView.NO_POSITION){
                return;
            }
            int total = manager.getSpanCount();
            int spanIndex = manager.getSpanSizeLookup().getSpanIndex(childAdapterPosition, total);
            // The last-column test comes first, so in a single-span grid (index 0 equals total-1)
            // items take this branch. With a width of 20, the last column gets left 10 and right
            // 20, the first column gets 20 and 10, and middle columns get 10 and 10.
            if (spanIndex==total-1){
                rect.left = mDriver.getIntrinsicWidth()/2;
                rect.right = mDriver.getIntrinsicWidth();
            }else if (spanIndex == 0){
                rect.left = mDriver.getIntrinsicWidth();
                rect.right = mDriver.getIntrinsicWidth()/2;
            }else {
                rect.left = mDriver.getIntrinsicWidth()/2;
                rect.right = mDriver.getIntrinsicWidth()/2;
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        drawHorizontal(c,parent);//水平方向
    }

    /**
     * Paints a strip as wide as the drawable along the right edge of each child, spanning the
     * child's height plus its vertical margins.
     */
    private void drawVertical(Canvas c,RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i=0;i<childCount;i++){
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            int top = child.getTop() - params.topMargin ;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin ;
            int right = left + mDriver.getIntrinsicWidth();
            mDriver.setBounds(left,top,right,bottom);
            mDriver.draw(c);
        }
    }
    private void drawHorizontal(Canvas c, RecyclerView parent){
        /*
        * 只在完整的行下方绘制分割线
        * */
        final int childCount = parent.getChildCount() / spanCount;
        for (int i = 0; i < spanCount*childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            int left=child.getLeft()-params.leftMargin;
            // Extends right by the drawable width so the strip also fills the column gap beside
            // the child.
            int right=child.getRight()+mDriver.getIntrinsicWidth()+params.rightMargin;
            int top=child.getBottom()+params.bottomMargin;
            int bottom=top+mDriver.getIntrinsicHeight();
            mDriver.setBounds(left,top,right,bottom);
            mDriver.draw(c);
        }
    }
}
