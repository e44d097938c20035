/*
 * Shows a paged list of refund receipts requested with queryType "04". Pulling one edge of the
 * QMUIPullLayout refreshes the list and pulling the other appends the next page. onCreateView
 * binds the views, builds the adapter over list and starts the first refresh. Pull actions are
 * handled 3000 ms later and routed to onRefreshData or onLoadMore, which both end in LoadData. The
 * PageUtil field carries paging state between those calls, and tapping a row opens
 * NewReceiptDetailActivity for that receipt with its action button hidden.
 */
package com.dalnofen.vehiclesales.ui.refund;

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
import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.RefundApproveAdapter;
import com.dalnofen.vehiclesales.ui.receipt.NewReceiptDetailActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundFragmentAlApprove extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Rows shown by the adapter; LoadData appends each fetched page here and empties it first when
     * util.first() is true.
     */
    private List<ReceiptEntity.ResaultBean> list;
    private RefundApproveAdapter adapter;
    private MainLoader loader = new MainLoader();
    private Dialog loading;
    /**
     * Paging state shared by onRefreshData, onLoadMore and LoadData; its page and size are sent as
     * the request's "page" and "rows" values.
     */
    private PageUtil util = new PageUtil();

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_refund_al_approve, null);
        // Binding has to come before recycler and pullLayout are used below, because those fields
        // are only assigned by this call.
        ButterKnife.bind(this, view);
        // A single loading dialog is created here and reused; LoadData shows it and both response
        // callbacks dismiss it.
        loading = CustomDialogUtil.createLoading(getContext());
        list = new ArrayList<>();
        adapter = new RefundApproveAdapter(list, getContext(), 1);
        recycler.setAdapter(adapter);
        initRecyclerView();
        // The first page loads as soon as the view is built, through the same refresh path a pull
        // uses but with no pull action.
        initData();
        return view;
    }

    /**
     * Requests one page and appends its rows. A refresh resets the pager before calling here, so
     * util.first() lets it replace the rows, while a load-more keeps the rows it already has.
     */
    private void LoadData(final QMUIPullLayout.PullAction pullAction) {
        loading.show();
        // pullAction is null only for the initial load from initData, which has no pull gesture to
        // finish.
        if (pullAction != null)
            pullLayout.finishActionRun(pullAction);
        if (util.first()) {
            list.clear();
            // Notifying right after clearing redraws the list empty while the request is still
            // running.
            adapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", "04");
        map.put("page", util.getPage());
        map.put("rows", util.getSize());
        loader.getRefundReceiptList(map).subscribe(new Consumer<ReceiptEntity>() {
            @Override
            public void accept(ReceiptEntity receiptEntity) throws Throwable {
                // The pager is updated from this response's records and total before its rows are
                // added to list.
                util.init(receiptEntity.getRecords(), receiptEntity.getTotal());
                list.addAll(receiptEntity.getRows());
                loading.dismiss();
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
                // A failed request leaves list untouched and calls util.back(), whereas onLoadMore
                // calls util.add() before its request.
                util.back();
            }
        });
    }

    /**
     * 初始化
     */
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
                // Handling waits 3000 ms. An edge value of 2 refreshes and 8 loads more; any other
                // edge only finishes the action.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int edge = pullAction.getPullEdge();
                        if (edge == 2) {
                            onRefreshData(pullAction);
                        } else if (edge == 8) {
                            onLoadMore(pullAction);
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), NewReceiptDetailActivity.class);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE, true);
                // This screen opens the detail in approve mode but with the action button hidden.
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_SHOW_BUTTON, false);
                // Position i indexes this fragment's list, so the tapped row's receipt uid is what
                // the detail screen receives.
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID, list.get(i).getReceiptUid());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 刷新
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) {
        // util.reload() runs before LoadData, which then checks util.first() to decide whether to
        // clear the rows.
        util.reload();
        LoadData(pullAction);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(QMUIPullLayout.PullAction pullAction) {
        // If util.next returns false, no request is sent and the pull is just finished. Otherwise
        // util.add() runs before the page is requested.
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
