/*
 * Shows system notices in a pull-to-refresh list whose rows can be swiped left to reveal a delete
 * action. onCreate binds the views and sets the title bar. It then builds the adapter over mData,
 * wires the pull and swipe handlers, fills the first five rows, and only then attaches the adapter
 * to the RecyclerView. A pull at either edge waits three seconds, appends five more locally built
 * rows to mData and finishes the pull. Rows leave the list only through the swipe action.
 */
package com.dalnofen.vehiclesales.ui.SystemInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.InformationEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.ui.adapter.SysInfoAdapter;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SystemInfoActivity extends BaseActivity {


    @BindView(R.id.info_recyclercview)
    RecyclerView infoRecyclercview;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    /**
     * Row data handed to SysInfoAdapter at construction; loadData appends here and then notifies
     * that adapter, so this list instance must not be replaced.
     */
    private List<InformationEntity.ResultBean> mData = new ArrayList<>();
    private SysInfoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound before setContentView and super.onCreate, so the bound
        // fields already exist when initBar and the later setup use them.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_system_info, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init(getResources().getString(R.string.sys_info), false));

        //获取数据
        adapter = new SysInfoAdapter(getApplicationContext(), mData);

        // The adapter must already exist here, because initData ends in loadData, which calls
        // notifyDataSetChanged on it.
        initListView();
        initData();

        infoRecyclercview.setAdapter(adapter);

    }

    private void initListView() {
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // Each pull finishes after a fixed 3000 ms posted on the pull layout. The pull
                // edge picks refresh or load-more, and finishActionRun is called whichever edge it
                // was, which releases the pull indicator.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            onRefreshData(pullAction);
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            onLoadMore(pullAction);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });

        // The anonymous layout manager gives rows created with default params the full width and
        // their content's height.
        infoRecyclercview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // Rows can only move left, onSwiped does nothing, and a row is removed only when its
        // revealed action is clicked.
        QMUIRVItemSwipeAction swipeAction = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return QMUIRVItemSwipeAction.SWIPE_LEFT;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
                super.onClickAction(swipeAction, selected, action);
                // getAdapterPosition is read at click time, so the index reflects the row's
                // current place after earlier removals.
                adapter.remove(selected.getAdapterPosition());

            }
        });
        swipeAction.attachToRecyclerView(infoRecyclercview);
    }

    /**
     * Refresh and load-more both call loadData, so either edge adds five rows at the end of the
     * list.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) {
        loadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) {
        loadData(pullAction);
    }

    /**
     * First fill with no pull action; loadData never reads its argument.
     */
    private void initData() {
        QMUIPullLayout.PullAction pullAction = null;
        onRefreshData(pullAction);
    }

    /**
     * Adds five rows, each stamped with the current time and the same fixed notice text, then
     * redraws the whole list with notifyDataSetChanged.
     */
    private void loadData(QMUIPullLayout.PullAction pullAction) {
        for (int i = 0; i < 5; i++) {
            InformationEntity.ResultBean resultBean = new InformationEntity.ResultBean();
            resultBean.setDate(new Date());
            resultBean.setInfo("系统将于2020-12-12 13：30：00更新，请提前做好准备，谢谢合作！");
            mData.add(resultBean);
        }
        adapter.notifyDataSetChanged();
    }
}
