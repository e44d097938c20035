/*
 * Shows a paged list of receipts, taking the date range and an optional filter from the hosting
 * ReceiptListActivity. onCreateView binds the views and loads page one. It then builds the adapter
 * with delete and pay callbacks and opens the detail screen on item clicks. Every load goes
 * through LoadData, whose paging state lives in PageUtil: onRefreshData resets it, onLoadMore
 * advances it, and the response callback records the total pages and appends rows. Pull gestures,
 * confirming the delete or pay dialogs, and returning to the fragment after a pause all reload
 * from page one.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.dalnofen.vehiclesales.ui.adapter.ReceiptAdapter;
import com.dalnofen.vehiclesales.ui.decoration.ListViewItemDecoration;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.DelUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.dalnofen.vehiclesales.util.PayUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragmentAlCompleteReceipt extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    private MainLoader loader = new MainLoader();
    /**
     * Holds every list request so onDestroy can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ReceiptAdapter adapter;
    /**
     * Rows shown by the adapter; emptied when a load starts on the first page and appended to by
     * each successful response.
     */
    List<ReceiptEntity.ResaultBean> orderList;
    /**
     * Holds the current page, page size and totals; each load reads page and rows from it, and the
     * response callback updates it.
     */
    PageUtil util = new PageUtil();
    /**
     * False from onPause until the next onResume, which uses it to refetch only when returning to
     * the fragment, not on first display.
     */
    boolean isFirstLoad = true;
    private Dialog loading;
    private Dialog dialog;
    private Dialog payDialog;
    private Dialog payCodeDialog;
    private Dialog payLinkDialog;
    private String startDate;
    private String endDate;
    private PayUtil payUtil;
    private DelUtil delUtil;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_complete_receipt, null);
        ButterKnife.bind(this, view);
        orderList = new ArrayList<>();
        // LoadData shows this dialog for each request and both callbacks dismiss it; touches
        // outside it are ignored while a request runs.
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);
        // Runs before the adapter is created, which is why LoadData null-checks the adapter when
        // it clears the list.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();
        // Pay callbacks for each row: payReceipt asks for confirmation and reloads on OK, while
        // generatePayCode and generatePayLink show the given payUrl as a code image dialog or a
        // link dialog.
        payUtil = new PayUtil() {
            @Override
            public void payReceipt(ReceiptEntity.ResaultBean bean) {
                payDialog = CustomDialogUtil.createTip(getActivity(),"提示信息", "是否直接发起收款？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        payDialog.dismiss();

                        try {
                            // A null action means no pull gesture is finished; any exception from
                            // the reload is swallowed after the dialog has already closed.
                            onRefreshData(null);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        payDialog.dismiss();
                    }

                    @Override
                    public void submit(String content) {

                    }
                });
                payDialog.show();
            }

            @Override
            public void receiptRevocation(String receiptUid) {

            }

            @Override
            public void generatePayCode(String payUrl) {
                payCodeDialog = CustomDialogUtil.createPayImgTip(getActivity(), "订单二维码", payUrl);
                payCodeDialog.show();
            }

            @Override
            public void generatePayLink(String payUrl) {
                payLinkDialog = CustomDialogUtil.createPayLinkTip(getActivity(), "付款链接", payUrl);
                payLinkDialog.show();
            }
        };
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String receiptUid) {
                // The field dialog is replaced by each delete prompt; the listener's own dialog
                // parameter shadows it, hence the qualified FragmentAlCompleteReceipt.this.dialog
                // in the callbacks.
                dialog = CustomDialogUtil.createTip(getActivity(),"提示信息", "是否删除？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        FragmentAlCompleteReceipt.this.dialog.dismiss();
                        try {
                            onRefreshData(null);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        FragmentAlCompleteReceipt.this.dialog.dismiss();
                    }

                    @Override
                    public void submit(String content) {

                    }
                });
            dialog.show();
            }
        };

        adapter = new ReceiptAdapter(orderList, getActivity(), delUtil, payUtil);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen in non-approval mode for the tapped row, reading its uid
                // from orderList by position, so orderList has to stay in step with what the
                // adapter shows.
                Intent in = new Intent(getActivity(), NewReceiptDetailActivity.class);
                in.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE, false);
                in.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID, orderList.get(position).getReceiptUid());
                getActivity().startActivity(in);
            }
        });
        ListViewItemDecoration decoration = new ListViewItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(decoration);
        return view;
    }

    /**
     * Only resets the page state; nothing is fetched until LoadData runs.
     */
    public void reloadData() {
        util.reload();
    }



    /**
     * Loads one page. It returns at once if called before onCreateView has created the list. On
     * the first page it empties the list so a refresh replaces rows instead of appending. The
     * request is sent only when the host is a ReceiptListActivity, because the filter comes from
     * it.
     */
    public void LoadData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        if (orderList == null) {
            return;
        } else {
            if (pullAction != null)
                pullLayout.finishActionRun(pullAction);
            if (util.first()) {
                orderList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        if (getActivity() != null && getActivity() instanceof ReceiptListActivity) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("queryType","03");
            // Page and rows come from the current PageUtil state, so callers must set the page
            // before calling.
            params.put("page", util.getPage());
            params.put("rows", util.getSize());
            params.put("isDel", "0");
            // 开单时间
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date nowDate = new Date();
            Calendar c1 = Calendar.getInstance();
            c1.setTime(nowDate);
            c1.add(Calendar.MONTH, -3);
            params.put("receiptDateStart", sdf.format(c1.getTime()));
            params.put("receiptDateEnd", sdf.format(nowDate));

            // A non-empty host filter replaces both default dates and adds manyToOne when it is
            // present; date1 and date2 go in as given, so a missing key puts null.
            if (((ReceiptListActivity)getActivity()).showParam() != null && ((ReceiptListActivity)getActivity()).showParam().size() != 0) {
                HashMap<String, String> showParam = ((ReceiptListActivity)getActivity()).showParam();
                params.put("receiptDateStart", showParam.get("date1"));
                params.put("receiptDateEnd", showParam.get("date2"));
                startDate = showParam.get("date1");
                endDate = showParam.get("date2");

                if (showParam.get("manyToOne") != null) {
                    params.put("manyToOne", showParam.get("manyToOne"));
                }
            }
            loading.show();
            disposables.add(loader.queryReceiptList(params)
                    .subscribe(new Consumer<ReceiptEntity>() {
                        @Override
                        public void accept(ReceiptEntity receiptEntity) throws Throwable {
                            // Total pages round up: 25 records with a page size of 10 give 25/10 =
                            // 2, plus 1 for the remainder of 5, so 3 pages; zero records give 0.
                            int totalPage = receiptEntity.getRecords() / util.getSize();
                            if (receiptEntity.getRecords() % util.getSize() > 0) {
                                totalPage = totalPage + 1; // 总数非页面大小整数倍则总页数+1
                            }
                            util.init(receiptEntity.getRecords(), totalPage);
                            Log.e("page", GsonUtil.objectToString(receiptEntity));
                            // Rows are appended, so only the first-page clear above keeps a
                            // refresh from duplicating entries.
                            orderList.addAll(receiptEntity.getRows());
                            adapter.notifyDataSetChanged();
                            loading.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // On failure the dialog is closed and the page rolled back; the list
                            // keeps what it had.
                            loading.dismiss();
                            util.back();
                            Log.e("异常信息", String.valueOf(throwable.getMessage()));
                        }
                    }));
        }
    }

    private void initRecyclerView() {
        // Overrides the default item params so each row spans the full width and wraps its height.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction action) {
                // Waits 3000 ms, then acts on the pulled edge: a top pull reloads from page one
                // and a bottom pull asks for the next page.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            try {
                                onRefreshData(action);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            try {
                                onLoadMore(action);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for either edge, so an action that neither branch handles still
                        // ends.
                        pullLayout.finishActionRun(action);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Resets to the first page before loading, which makes LoadData clear the list.
     */
    private void onRefreshData(QMUIPullLayout.PullAction action) throws ParseException {
        util.reload();
        LoadData(action);
    }

    private void onLoadMore(QMUIPullLayout.PullAction action) throws ParseException {
        // When util.next returns false, the gesture ends and nothing is requested; otherwise the
        // page advances before LoadData reads it.
        if (!util.next(getActivity())) {
            pullLayout.finishActionRun(action);
            return;
        }
        util.add();
        LoadData(action);
    }



    private void initData() throws ParseException {
        onRefreshData(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when returning after onPause, since onCreateView already loaded page one on
        // first display.
        if (!isFirstLoad) {
            try {
                orderList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isFirstLoad = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstLoad = false;
    }

    @Override
    public void onDestroy() {
        // Clearing drops pending list requests so their callbacks stop running against this
        // fragment once it is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
