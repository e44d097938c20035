/*
 * Shows a paged, pull-to-refresh list of orders requested with queryType "03", and opens an
 * order's detail screen when a row is tapped. onCreateView builds the adapter over a list, sets up
 * the recycler and pull layout, and runs the first load. Each load takes page and size from
 * PageUtil, clears the list when PageUtil reports the first page, and then appends the response
 * rows. A top pull reloads from the start and a bottom pull advances a page, each 3000 ms after
 * the pull triggers.
 */
package com.dalnofen.vehiclesales.ui.order.approve;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.ApproveAdapter;
import com.dalnofen.vehiclesales.ui.order.NewOrderDetailActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentAlApprove extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Shown at the start of every request and dismissed in both the success and the error
     * callback.
     */
    private Dialog loading;
    /**
     * The same list is given to the adapter and read by the item click handler, so a clicked
     * position indexes into it.
     */
    private List<OrderEntity.ResaultBean> list;
    private ApproveAdapter adapter;
    private MainLoader loader = new MainLoader();
    private PageUtil util = new PageUtil();

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_approve, null);
        ButterKnife.bind(this, view);
        loading = CustomDialogUtil.createLoading(getContext());
        list = new ArrayList<>();
        // The third argument is 1 here and 0 in FragmentWaitToApprove. What it changes is decided
        // inside ApproveAdapter.
        adapter = new ApproveAdapter(list, getContext(), 1);
        recycler.setAdapter(adapter);
        initRecyclerView();
        // Runs only here. This fragment has no onResume reload, so after creation the list
        // refreshes only through pulls.
        initData();
        return view;
    }

    /**
     * Any pending pull action is finished before the request goes out, so the pull indicator
     * closes while the loading dialog stays up.
     */
    private void LoadData(QMUIPullLayout.PullAction pullAction) {
        loading.show();
        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }
        // Only a first-page load clears the old rows. A later page keeps them, so page one's rows
        // are followed by page two's rows.
        if (util.first()) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // queryType is fixed. page and rows are read from PageUtil at call time, so they reflect
        // any reload() or add() made just before.
        HashMap map = new HashMap<>();
        map.put("queryType", "03");
        map.put("page", util.getPage());
        map.put("rows", util.getSize());
        loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity orderEntity) throws Throwable {
                // The response's records and total are handed to PageUtil, and onLoadMore later
                // consults them through next().
                util.init(orderEntity.getRecords(), orderEntity.getTotal());
                list.addAll(orderEntity.getRows());
                loading.dismiss();
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the list keeps whatever rows it had; the page is rolled back and the
                // dialog is closed.
                util.back();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
                loading.dismiss();
            }
        });
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {

                // Each pull is handled 3000 ms after it triggers. The action is then finished
                // whichever edge fired, including an edge that matches neither branch.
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

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                // Passes the tapped row's order uid with IS_APPROVE true and IS_SHOW_BUTTON false.
                // Unlike the waiting list, it sends no approve order.
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, list.get(position).getOrderUid());
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, true);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_SHOW_BUTTON, false);
                getActivity().startActivity(intent);
            }
        });
    }

    private void onRefreshData(QMUIPullLayout.PullAction pullAction) {
        // reload() runs before LoadData, which then uses util.first() to decide whether to clear
        // the list.
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) {
        // If next() reports no further page, the pull is closed and no request is sent. Otherwise
        // add() moves the page forward before loading.
        if (!util.next(getActivity())) {
            pullLayout.finishActionRun(pullAction);
            return;
        }
        util.add();
        LoadData(pullAction);
    }

    private void initData() {
        onRefreshData(null);
    }

}
