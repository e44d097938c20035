/*
 * Stand-in for SmartRefreshLayout (SmartRefreshLayout 1.x, which no registry serves): a container
 * for one content view from the layout. A downward pull while the content is at its top calls the
 * listener's onRefresh, an upward pull while it is at its bottom calls onLoadMore; the header or
 * footer shows while the pull or the state lasts, and finishRefresh / finishLoadMore end the
 * state after the given delay.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * 下拉刷新、上拉加载更多的容器，布局中放一个内容 View
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * 没有头部/底部高度时，拉过这个距离（dp）才触发
     */
    private static final int DEFAULT_TRIGGER_DP = 60;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private SimpleMultiPurposeListener listener;

    private final int touchSlop;
    private float downY;
    /**
     * 当前拖动方向：1 下拉，-1 上拉，0 未拖动
     */
    private int dragDirection = 0;
    /**
     * 内容的位移：大于 0 露出头部，小于 0 露出底部
     */
    private int offset = 0;
    private int state = STATE_NONE;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The attributes go only to ViewGroup here, so the layout's own XML settings (the
        // library's srl attributes, such as enabling refresh or load more) are ignored, unlike the
        // library, which reads them.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This stub's setRefreshHeader accepts only a ClassicsHeader and returns nothing, unlike the
     * library, whose setRefreshHeader takes any RefreshHeader and returns the layout so calls can
     * be chained.
     */
    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(INVISIBLE);
        addView(header);
    }

    /**
     * This stub's setRefreshFooter takes only a ClassicsFooter and returns nothing, unlike the
     * library, which accepts any RefreshFooter and returns the layout for chaining.
     */
    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(INVISIBLE);
        addView(footer);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING) {
                    state = STATE_NONE;
                    if (header != null) {
                        header.setRefreshing(false);
                    }
                    animateOffsetTo(0);
                }
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING) {
                    state = STATE_NONE;
                    if (footer != null) {
                        footer.setLoading(false);
                    }
                    animateOffsetTo(0);
                }
            }
        }, delayed);
    }

    /**
     * 内容 View：第一个不是头部/底部的子 View
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContentView();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int edgeWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.measure(edgeWidth, edgeHeight);
        }
        if (footer != null) {
            footer.measure(edgeWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // 头部在内容上方、底部在内容下方，随位移移入可见区域
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = directionOf(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = directionOf(dy);
                }
                if (dragDirection != 0 && animator != null) {
                    animator.cancel();
                }
                // 拉动距离减半，显得有阻力
                if (dragDirection == 1) {
                    setOffset((int) Math.max(0, dy / 2));
                } else if (dragDirection == -1) {
                    setOffset((int) Math.min(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                dragDirection = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 手指移动 dy 后可开始的拖动方向：在顶部下拉为 1，在底部上拉为 -1，否则 0
     */
    private int directionOf(float dy) {
        View content = getContentView();
        if (state != STATE_NONE || content == null) {
            return 0;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    /**
     * 松手：拉过触发距离就进入刷新/加载状态并通知监听，否则弹回
     */
    private void release() {
        if (dragDirection == 1 && offset >= triggerOf(header)) {
            state = STATE_REFRESHING;
            if (header != null) {
                header.setRefreshing(true);
            }
            animateOffsetTo(triggerOf(header));
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (dragDirection == -1 && -offset >= triggerOf(footer)) {
            state = STATE_LOADING;
            if (footer != null) {
                footer.setLoading(true);
            }
            animateOffsetTo(-triggerOf(footer));
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else if (state == STATE_NONE) {
            animateOffsetTo(0);
        }
    }

    /**
     * 触发距离：头部/底部的高度，没有时用默认值
     */
    private int triggerOf(View edge) {
        if (edge != null && edge.getMeasuredHeight() > 0) {
            return edge.getMeasuredHeight();
        }
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    private void animateOffsetTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * 移动内容、头部和底部，并只显示露出的那一个
     */
    private void setOffset(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        if (header != null) {
            header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
