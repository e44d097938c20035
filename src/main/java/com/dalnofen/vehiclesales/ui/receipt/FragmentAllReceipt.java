/*
 * Shows a paged list of receipts inside a pull-to-refresh layout and runs the pay, QR-code,
 * pay-link, revocation and delete actions for them. onCreateView binds the views, sets up the list
 * and the loading dialog, starts the first load, then builds the PayUtil and DelUtil callbacks
 * that are handed to ReceiptAdapter. Every fetch goes through LoadData, which builds a query map
 * from the PageUtil paging state and the host activity's filter and appends the returned rows to
 * orderList, the list the adapter also holds. A successful action calls onRefreshData to reset
 * paging and reload, and every subscription is collected in disposables and cleared in onDestroy.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentAllReceipt extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Source of the network observables subscribed here: the list query, pay, revocation and
     * delete calls.
     */
    private MainLoader loader = new MainLoader();
    /**
     * Collects every subscription made in this fragment so onDestroy can dispose them all in one
     * call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The list is shared with ReceiptAdapter and read by index in the item click handler, so it
     * must stay the same instance. LoadData appends each page to it and clears it only when
     * util.first() reports the first page.
     */
    List<ReceiptEntity.ResaultBean> orderList;

    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    private ReceiptAdapter adapter;

    /**
     * Paging state: reload() resets it, add() advances it before a load-more, init() takes the
     * record total and page count from each response, and back() runs when a query fails.
     */
    PageUtil util = new PageUtil();

    /**
     * Delete confirmation dialog. Its listener methods reach it through
     * FragmentAllReceipt.this.dialog because their own parameter has the same name.
     */
    private Dialog dialog;

    private Dialog payDialog;

    private DelUtil delUtil;

    private PayUtil payUtil;
    private Dialog payCodeDialog;
    private Dialog payLinkDialog;
    private Dialog revocationDialog;
    /**
     * Shown before each list query and dismissed on both success and error, so a request that
     * never completes leaves it open; it cannot be dismissed by touching outside.
     */
    private Dialog loading;
    /**
     * Filled from the host activity's date1 and date2 on each filtered query.
     */
    private String startDate;
    private String endDate;

    /**
     * onPause sets this to false; the next onResume sees false, clears and reloads the list, and
     * then sets it back to true. This way the first resume after creation does not repeat the load
     * that initData already started.
     */
    boolean isFirstLoad = true;

    @Override
    protected View onCreateView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_all_receipt, null);
        // Binding must come before initRecyclerView, which uses recycler and pullLayout.
        ButterKnife.bind(this, v);
        orderList = new ArrayList<ReceiptEntity.ResaultBean>();
        initRecyclerView();
        // The loading dialog must exist before initData runs, because LoadData calls
        // loading.show().
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);
        // initData runs before the adapter is created, which is why LoadData checks adapter for
        // null before notifying it.
        try {
            initData();

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("liError", String.valueOf(e.getMessage()));
        }
        // Callbacks passed to ReceiptAdapter. Each opens a dialog, and payment and revocation ask
        // for confirmation before calling the server.
        payUtil = new PayUtil() {
            @Override
            public void payReceipt(ReceiptEntity.ResaultBean receiptInfo) {
                payDialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否直接发起收款？",
                        "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void submit(String s) {

                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                payDialog.dismiss();
                            }

                            @Override
                            public void ok(Dialog dialog) {
                                // The payment request carries only the receipt's uid, under the
                                // key receiptUid.
                                String receiptUid = receiptInfo.getReceiptUid();
                                Map map = new HashMap();
                                map.put("receiptUid", receiptUid);
                                disposables.add(loader.payReceipt(map).subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(BaseResponse baseResponse) throws Throwable {
                                        // A code of "0" counts as success. Any other code shows
                                        // the server's message and leaves the dialog open so the
                                        // user can retry or cancel.
                                        if (baseResponse.getCode().equals("0")) {

                                            Toast.makeText(getActivity(), "收款订单已发起,待客户支付", Toast.LENGTH_SHORT).show();
                                            payDialog.dismiss();
                                            try {
                                                // Reloads from the first page with no pull action,
                                                // so no pull animation is finished, and any
                                                // exception is dropped.
                                                onRefreshData(null);
                                            } catch (Exception e) {
                                            }

                                        } else {
                                            Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        // Network errors are only logged: the dialog stays open
                                        // and the user sees no message.
                                        Log.e("wangwu", String.valueOf(throwable.getMessage()));
                                    }
                                }));
                            }
                        });
                payDialog.show();

            }

            @Override
            public void generatePayCode(String qrcode) {
                // Shows the given qrcode string in an image dialog; generatePayLink below does the
                // same for a link.
                payCodeDialog = CustomDialogUtil.createPayImgTip(getActivity(), "订单二维码", qrcode);
                payCodeDialog.show();
            }

            @Override
            public void generatePayLink(String paylink) {
                payLinkDialog = CustomDialogUtil.createPayLinkTip(getActivity(), "付款链接", paylink);
                payLinkDialog.show();

            }

            @Override
            public void receiptRevocation(String receiptUid) {
                revocationDialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否撤回收款单？",
                        "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void submit(String s) {

                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                revocationDialog.dismiss();
                            }

                            @Override
                            public void ok(Dialog dialog) {
                                // Same confirm, check code "0" and refresh flow as payment, but
                                // the uid is passed directly instead of in a map.
                                disposables.add(loader.receiptRevocation(receiptUid).subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(BaseResponse baseResponse) throws Throwable {
                                        if (baseResponse.getCode().equals("0")) {

                                            Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                                            revocationDialog.dismiss();
                                            try {
                                                onRefreshData(null);
                                            } catch (Exception e) {
                                            }

                                        } else {
                                            Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        Log.e("wangwu", String.valueOf(throwable.getMessage()));
                                    }
                                }));
                            }
                        });
                revocationDialog.show();
            }
        };
        delUtil = new DelUtil() {
            @Override
            public void delOrder(String receiptUid) {
                dialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否删除？",
                        "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                            @Override
                            public void submit(String s) {

                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                FragmentAllReceipt.this.dialog.dismiss();
                            }

                            @Override
                            public void ok(Dialog dialog) {
                                // Any emitted value counts as a successful delete. The response is
                                // only logged as JSON, and no code field is checked.
                                disposables.add(loader.deleteReceiptInfo(receiptUid)
                                        .subscribe(new Consumer<Object>() {
                                            @Override
                                            public void accept(Object o) throws Throwable {
                                                Log.e("delImfo", GsonUtil.objectToString(o));
                                                Toast.makeText(getActivity(),"删除成功！",Toast.LENGTH_SHORT).show();
                                                FragmentAllReceipt.this.dialog.dismiss();
                                                try {
                                                    onRefreshData(null);
                                                } catch (Exception e) {
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Throwable {
                                                Log.e("tag", String.valueOf(throwable.getMessage()));
                                            }
                                        }));


                            }
                        });
                dialog.show();

            }
        };
        // The adapter gets the same orderList, so rows that LoadData appends show up after
        // notifyDataSetChanged.
        adapter = new ReceiptAdapter(orderList, getActivity(), delUtil, payUtil);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 Intent intent = new Intent(getActivity(), NewReceiptDetailActivity.class);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE, false);
                // position indexes orderList directly, which holds because the adapter was built
                // on this same list.
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID, orderList.get(position).getReceiptUid());
                getActivity().startActivity(intent);
            }
        });
        ListViewItemDecoration itemDecoration = new ListViewItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // Draws the order_item_divider drawable between vertical rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(itemDecoration);
        return v;
    }

    /**
     * Resets paging without fetching anything; the next LoadData call starts from the reset page.
     */
    public void reloadData() {
        util.reload();

    }

    /**
     * Finishes the given pull action at once, before the request is sent. No query is made unless
     * the host is a ReceiptListActivity, so in any other host the list stays as it is.
     */
    public void LoadData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }
        if (util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (getActivity() != null) {
            if (getActivity() instanceof ReceiptListActivity) {
                Map map = new HashMap();
                // Fixed filters: queryType "01", isDel "0", plus page and rows taken from util.
                map.put("queryType", "01");
                map.put("page", util.getPage());
                Log.e("page", util.getPage() + "");
                map.put("rows", util.getSize());
                map.put("isDel", "0");
                // By default the range runs from three months ago to today, both formatted as
                // yyyy-MM-dd. Calendar.add clamps the day when the earlier month is shorter, so
                // the 31st moves to that month's last day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH,-3);
                Date startdate = calendar.getTime();
                map.put("receiptDateStart",sdf.format(startdate));
                map.put("receiptDateEnd",sdf.format(date));
                // A non-empty showParam map replaces both dates with date1 and date2, even when
                // those entries are null. manyToOne is added only when it is present.
                if (((ReceiptListActivity) getActivity()).showParam() != null && ((ReceiptListActivity) getActivity()).showParam().size() != 0) {
                    Map param = ((ReceiptListActivity) getActivity()).showParam();
                    map.put("receiptDateStart", param.get("date1"));
                    map.put("receiptDateEnd", param.get("date2"));
                    startDate = (String) param.get("date1");
                    endDate = (String) param.get("date2");
                    if (param.get("manyToOne") != null) {
                        map.put("manyToOne", param.get("manyToOne"));
                    }
                }
                loading.show();

                disposables.add(loader.queryReceiptList(map).subscribe(new Consumer<ReceiptEntity>() {
                    @Override
                    public void accept(ReceiptEntity orderEntity) throws Throwable {
                        // The page count is the ceiling of records divided by page size. For
                        // example, 45 records with a size of 20 gives 2 with a remainder of 5, so
                        // there are 3 pages.
                        int i = orderEntity.getRecords() / util.getSize();
                        int i1 = orderEntity.getRecords() % util.getSize();
                        if (i1 > 0) {
                            i += 1;
                        }
                        util.init(orderEntity.getRecords(), i);
                        Log.e("page", GsonUtil.objectToString(orderEntity));
                        // New rows are appended, so earlier pages stay unless the first-page check
                        // above cleared the list.
                        orderList.addAll(orderEntity.getRows());
                        adapter.notifyDataSetChanged();
                        loading.dismiss();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loading.dismiss();
                        // On failure the dialog closes and util.back() runs, the counterpart of
                        // the util.add() that onLoadMore calls before requesting a further page.
                        util.back();
                        Log.e("异常信息", String.valueOf(throwable.getMessage()));
                    }
                }));
            }
        }

    }

    private void initRecyclerView() {
        // Overrides the default row layout params so each row fills the width and wraps its
        // height.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                // The action is handled after a 3000 ms delay: the top edge refreshes and the
                // bottom edge loads more. finishActionRun is called again afterwards, even though
                // LoadData has already finished the action.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                            try {
                                onLoadMore(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        pullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Used for the initial load, pull-to-refresh, resume and every successful action: it resets
     * paging and then fetches the first page.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // util.next(getActivity()) decides whether another page exists. If not, the pull is
        // finished without advancing or fetching.
        if (!util.next(getActivity())) {
            pullLayout.finishActionRun(pullAction);
            return;
        }
        util.add();
        LoadData(pullAction);
    }

    private void initData() throws ParseException {
        onRefreshData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            try {
                // Clears the list here, and util.first() in LoadData clears it again after the
                // reset.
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
        // Disposing pending requests before super.onDestroy keeps their callbacks from touching
        // the adapter or dialogs after the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
