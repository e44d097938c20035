/*
 * Lists refund receipts requested with queryType "03", shows a banner with their record count, and
 * lets the user open one to approve it. Unlike RefundFragmentAlApprove, it loads no data in
 * onCreateView: every onResume starts a fresh load, so coming back to this fragment reloads it
 * from the first page. Pull actions on pullLayout are handled after 3000 ms and routed to
 * onRefreshData or onLoadMore, which both reach LoadData. The PageUtil field carries paging state
 * between those calls, and a tapped row opens NewReceiptDetailActivity with its action button
 * shown.
 */
package com.dalnofen.vehiclesales.ui.refund;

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
import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.RefundApproveAdapter;
import com.dalnofen.vehiclesales.ui.receipt.NewReceiptDetailActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundFragmentWaitToApprove extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    /**
     * Banner that LoadData hides when the response has zero records and shows with the count
     * otherwise.
     */
    @BindView(R.id.tip)
    LinearLayout tip;
    @BindView(R.id.tip_text)
    TextView tipText;
    private List<ReceiptEntity.ResaultBean> list;
    private RefundApproveAdapter adapter;
    private MainLoader loader = new MainLoader();
    private Dialog loading;
    /**
     * Paging state shared by the refresh, load-more and LoadData paths; page and size go out as
     * the "page" and "rows" values.
     */
    private PageUtil util = new PageUtil();

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_refund_wait_to_approve, null);
        // Must run before recycler, pullLayout, tip and tipText are used, since binding is what
        // assigns them.
        ButterKnife.bind(this, view);
        loading = CustomDialogUtil.createLoading(getContext());
        list = new ArrayList<>();
        adapter = new RefundApproveAdapter(list, getContext(), 0);
        recycler.setAdapter(adapter);
        initRecyclerView();
        // The click handler is registered here, while the sibling fragment registers its own in
        // initRecyclerView.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), NewReceiptDetailActivity.class);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE, true);
                // Here the detail screen shows its action button, while the already-approved list
                // hides it.
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_SHOW_BUTTON, true);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID, list.get(i).getReceiptUid());
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Fetches one page and appends it. When util.first() is true the old rows are dropped first,
     * and the adapter is only notified once the request ends, in either callback.
     */
    private void LoadData(final QMUIPullLayout.PullAction pullAction) {
        loading.show();
        if (pullAction != null)
            pullLayout.finishActionRun(pullAction);
        if (util.first()) {
            list.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", "03");//待审核
        map.put("page", util.getPage());
        map.put("rows", util.getSize());
        loader.getRefundReceiptList(map).subscribe(new Consumer<ReceiptEntity>() {
            @Override
            public void accept(ReceiptEntity receiptEntity) throws Throwable {
                // For example, a response with 0 records hides the banner, and one with 5 shows
                // "有5条订单待审核".
                if (receiptEntity.getRecords() == 0) {
                    tip.setVisibility(View.GONE);
                } else {
                    tip.setVisibility(View.VISIBLE);
                    tipText.setText("有" + receiptEntity.getRecords() + "条订单待审核");
                }
                // Logs the whole response as JSON under the tag "approve".
                Log.e("approve", GsonUtil.objectToString(receiptEntity));
                util.init(receiptEntity.getRecords(), receiptEntity.getTotal());
                list.addAll(receiptEntity.getRows());
                loading.dismiss();
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the rows stay as they are, apart from any cleared for a refresh, and
                // the adapter is still notified so the list matches what list holds.
                util.back();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
                loading.dismiss();
                adapter.notifyDataSetChanged();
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
                // Handling is delayed 3000 ms. Edge 2 refreshes and 8 loads more; any other edge
                // only finishes the pull.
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
    }

    /**
     * 刷新
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) {
        // util.reload() comes before LoadData, which relies on util.first() to decide whether to
        // clear the rows.
        util.reload();
        LoadData(pullAction);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(QMUIPullLayout.PullAction pullAction) {
        // With no next page the pull is finished without a request; otherwise util.add() runs
        // before the next page is fetched.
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

    /**
     * Runs on the first display and on each return to this fragment, so the first page and the
     * banner count are always requested again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
