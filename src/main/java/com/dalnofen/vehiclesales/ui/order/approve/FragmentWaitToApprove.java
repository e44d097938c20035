/*
 * Shows a paged, pull-to-refresh list of orders requested with queryType "02", with a banner
 * showing the record count. Tapping a row opens the detail screen with the button flag set.
 * Loading starts from onResume rather than onCreateView, so each time the fragment resumes, the
 * list is reloaded from the first page. Paging and pulls follow the same path as in
 * FragmentAlApprove: PageUtil supplies page and size, a first-page load clears the list, rows are
 * appended, and pulls are handled after a 3000 ms delay.
 */
package com.dalnofen.vehiclesales.ui.order.approve;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentWaitToApprove extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Banner container. Its visibility is set from the record count in each successful response.
     */
    @BindView(R.id.tip)
    LinearLayout tip;
    @BindView(R.id.tip_text)
    TextView tipText;
    private Dialog loading;
    private List<OrderEntity.ResaultBean> list;
    private ApproveAdapter adapter;
    private MainLoader loader = new MainLoader();
    private PageUtil util = new PageUtil();

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_wait_to_approve, null);
        ButterKnife.bind(this, view);
        loading = CustomDialogUtil.createLoading(getContext());
        list = new ArrayList<>();
        // The mode argument is 0 here and 1 in FragmentAlApprove, and ApproveAdapter decides what
        // it changes.
        adapter = new ApproveAdapter(list, getContext(), 0);
        recycler.setAdapter(adapter);
        initRecyclerView();
        //订单审核入口

        adapter.setOnItemClickListener(new OnItemClickListener() {
            // Sends the row's order uid and approve order, with IS_APPROVE and IS_SHOW_BUTTON both
            // true. The FragmentAlApprove handler sends no approve order and sets the button flag
            // to false.
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID, list.get(position).getOrderUid());
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_APPROVE_ORDER, list.get(position).getApproveOrder());
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE, true);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_SHOW_BUTTON, true);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Same flow as in FragmentAlApprove: finish any pull action, clear on the first page, then
     * request with page and rows taken from PageUtil.
     */
    private void LoadData(QMUIPullLayout.PullAction pullAction) {
        loading.show();
        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }
        if (util.first()) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        HashMap map = new HashMap<>();
        map.put("queryType", "02");
        map.put("page", util.getPage());
        map.put("rows", util.getSize());
        loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity orderEntity) throws Throwable {
                // Zero records hides the banner. Otherwise the banner is shown with the count
                // embedded in its text, so 7 records puts 7 into the message. Every successful
                // load sets the banner, including a next-page load.
                if (orderEntity.getRecords() == 0) {
                    tip.setVisibility(View.GONE);
                } else {
                    tip.setVisibility(View.VISIBLE);
                    tipText.setText("有" + orderEntity.getRecords() + "条订单待审核");
                }
                // Logs the full response, serialized by GsonUtil, on every success.
                Log.e("approve", GsonUtil.objectToString(orderEntity));
                util.init(orderEntity.getRecords(), orderEntity.getTotal());
                list.addAll(orderEntity.getRows());
                loading.dismiss();
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the dialog closes and PageUtil's back() is called, while rows already
                // in the list stay.
                loading.dismiss();
                util.back();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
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

                // Delayed dispatch of 3000 ms, as in FragmentAlApprove. The action is finished
                // afterwards whichever edge triggered it.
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
    }

    private void onRefreshData(QMUIPullLayout.PullAction pullAction) {
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) {
        // With no next page the pull is closed and no request is sent. Otherwise add() advances
        // the page first.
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

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
