/*
 * Shows a paged list of receipts fetched through MainLoader, with pull-down refresh and pull-up
 * load-more from a QMUIPullLayout, and row actions for paying, showing a pay code or link, and
 * confirming deletion. onCreateView builds the dialogs, loads the first page, and wires the
 * adapter to the PayUtil and DelUtil callbacks. Those callbacks, the pull listener and onResume
 * all end in onRefreshData or onLoadMore, which set the paging state in util and then call
 * LoadData. LoadData clears orderList on the first page, builds the query map and appends each
 * response's rows, so orderList and util are the state every path shares. Requests are only sent
 * while the fragment sits in a ReceiptListActivity, whose showParam map can override the default
 * three-month date range.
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

public class FragmentAlRepealReceipt extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    /**
     * Blocking progress dialog shown for each list request and dismissed in both the success and
     * the error handler.
     */
    private Dialog loading;

    /**
     * Rows shown by the adapter: cleared when the first page loads, appended to by each successful
     * response, and read by the item click handler to find the clicked receipt.
     */
    List<ReceiptEntity.ResaultBean> orderList;
    private Dialog payCodeDialog;
    private Dialog payLinkDialog;
    private PayUtil payUtil;
    private DelUtil delUtil;
    private Dialog dialog;
    private Dialog payDialog;
    private ReceiptAdapter adapter;
    private MainLoader loader = new MainLoader();
    /**
     * Collects every network subscription so onDestroy can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Paging state shared by refresh, load-more and the response handlers.
     */
    PageUtil util = new PageUtil();
    private String startDate;
    private String endDate;

    /**
     * Stays true until onPause runs, so the first onResume after onCreateView, which has already
     * loaded, does not load again.
     */
    boolean isFirstLoad = true;
    @Override
    protected View onCreateView() {
        // Inflated without a parent, so layout params on the layout's root view are ignored.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_repeal_receipt,null);
        ButterKnife.bind(this,view);

        orderList = new ArrayList<>();
        loading = CustomDialogUtil.createLoading(getContext());
        // Taps outside do not close the loading dialog; only the request handlers dismiss it.
        loading.setCanceledOnTouchOutside(false);

        // Runs before the adapter exists, which is why the clear in LoadData checks adapter for
        // null; loading must already be created because LoadData shows it.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();


        // Callbacks the adapter calls for row actions; receiptRevocation has an empty body here.
        payUtil = new PayUtil() {
            @Override
            public void payReceipt(ReceiptEntity.ResaultBean receiptInfo) {
                //发起收款
                payDialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否直接发起收款？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {//点击了确定按钮

                        // The receipt's uid is the only field sent with the pay request.
                        String uid = receiptInfo.getReceiptUid();
                        Map map = new HashMap<>();
                        map.put("receiptUid",uid);

                        disposables.add(loader.payReceipt(map).subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Throwable {
                                String code = baseResponse.getCode();
                                // On code "0" the tip closes and the list reloads from the first
                                // page; any other code shows the server message and leaves the tip
                                // open.
                                if (code.equals("0")) {
                                    Toast.makeText(getActivity(), "收款订单已发起,待客户支付", Toast.LENGTH_SHORT).show();
                                    payDialog.dismiss();
                                    try {
                                        // Null means there is no pull action to finish.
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
                                // Request errors are only logged; the tip dialog stays open.
                                Log.e("devuser", String.valueOf(throwable.getMessage()));
                            }
                        }));

                    }

                    @Override
                    public void cancel(Dialog dialog) {//点击了取消按钮
                        payDialog.dismiss();

                    }

                    @Override
                    public void submit(String content) {//点击了提交按钮

                    }
                });
                payDialog.show();

            }

            @Override
            public void receiptRevocation(String receiptUid) {

            }

            @Override
            public void generatePayCode(String receiptUid) {
                //打开收款码二维码
                payCodeDialog = CustomDialogUtil.createPayImgTip(getActivity(), "订单二维码", receiptUid);
                payCodeDialog.show();
            }

            @Override
            public void generatePayLink(String receiptUid) {
                //打开收款输入链接
                payLinkDialog = CustomDialogUtil.createPayLinkTip(getActivity(), "付款链接", receiptUid);
                payLinkDialog.show();
            }
        };

        delUtil = new DelUtil() {
            @Override
            public void delOrder(String receiptUid) {
                dialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否删除？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        // The qualified this is needed because the dialog parameter shadows the
                        // field of the same name.
                        FragmentAlRepealReceipt.this.dialog.dismiss();
                        try {
                            onRefreshData(null);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        FragmentAlRepealReceipt.this.dialog.dismiss();
                    }

                    @Override
                    public void submit(String content) {

                    }
                });
                dialog.show();
            }
        };

        // The adapter gets orderList and both callback objects, so row buttons reach the handlers
        // above.
        adapter = new ReceiptAdapter(orderList, getActivity(),delUtil,payUtil);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i is looked up in orderList, the list handed to the adapter, and that
                // uid opens the detail screen with the approve flag set to false.
                Intent intent = new Intent(getActivity(), NewReceiptDetailActivity.class);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE,false);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID,orderList.get(i).getReceiptUid());
                getActivity().startActivity(intent);
            }
        });

        ListViewItemDecoration decoration = new ListViewItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.order_item_divider));
        recycler.addItemDecoration(decoration);
        return view;
    }
    /**
     * Only resets the paging state; nothing is requested until a later refresh or load-more.
     */
    public void reloadData(){
        util.reload();
    }

    /**
     * Requests whatever page util currently holds, so callers set that page first through reload
     * or add.
     */
    public void LoadData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // Returns quietly when called before onCreateView has created the list.
        if(orderList == null){
            return;
        }
        if(pullAction != null) {
            // Ends the pull indicator before the request, so it does not wait for the response.
            pullLayout.finishActionRun(pullAction);
        }

        // On the first page the old rows are dropped before the request, so the new rows are not
        // appended to them.
        if (util.first()) {
            //获取到第一页
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // Returns after the clear, so outside ReceiptListActivity a refresh leaves an empty list.
        if (getActivity() == null || !(getActivity() instanceof ReceiptListActivity)) {
            return;
        }

        HashMap param = new HashMap<>();
        param.put("queryType", "05");
        // page and rows come from util, so the request matches the page chosen by reload or add.
        param.put("page", util.getPage());
        param.put("rows", util.getSize());
        param.put("isDel", "0");

        // The default range runs from three months before today to today, both as yyyy-MM-dd;
        // Calendar.add clamps the day, so if today is the 31st and the month three back has 30
        // days, the start is that month's 30th.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 设置为三个月前
        c.add(Calendar.MONTH, -3);
        c.getTime();
        // 受理开始日期（默认三个月）
        param.put("receiptDateStart",format.format(c.getTime()));
        // 受理结束日期（默认为当天）
        param.put("receiptDateEnd",format.format(date));
        // A non-empty showParam map replaces both dates with its date1 and date2 values and adds
        // manyToOne only when present; a null or empty map keeps the defaults.
        if(((ReceiptListActivity) getActivity()).showParam() != null && ((ReceiptListActivity) getActivity()).showParam().size() != 0) {
            Map param1 = ((ReceiptListActivity) getActivity()).showParam();
            param.put("receiptDateStart",param1.get("date1"));
            param.put("receiptDateEnd",param1.get("date2"));
            startDate = (String)param1.get("date1");
            endDate = (String)param1.get("date2");
            if(param1.get("manyToOne") != null){
                param.put("manyToOne",param1.get("manyToOne"));
            }
        }
        loading.show();
        disposables.add(loader.queryReceiptList(param).subscribe(new Consumer<ReceiptEntity>() {
            @Override
            public void accept(ReceiptEntity receiptEntity) throws Throwable {
                // Total pages rounds up: 45 records with a page size of 10 gives 45 / 10 = 4, plus
                // 1 for the remainder of 5, so 5 pages.
                int page = receiptEntity.getRecords() / util.getSize();
                if (receiptEntity.getRecords() % util.getSize() > 0) {
                    page += 1;
                }
                util.init(receiptEntity.getRecords(), page);
                Log.e("page", GsonUtil.objectToString(receiptEntity));
                // Rows are appended, so each load-more page follows the rows kept from earlier
                // pages.
                orderList.addAll(receiptEntity.getRows());
                adapter.notifyDataSetChanged();
                loading.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the list keeps its current rows and the page state is rolled back,
                // so the next load-more asks for the failed page again.
                loading.dismiss();
                util.back();
                Log.e("异常信息", String.valueOf(throwable.getMessage()));
            }
        }));
    }
    private void initRecyclerView() {
        // Default item params fill the width and wrap the height.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                // Handling waits 3000 ms after the pull triggers; a top-edge pull refreshes and a
                // bottom-edge pull loads more.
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
     * Resets the paging state through util.reload before loading; refreshes from payment,
     * deletion, onResume and the top pull all come through here.
     */
    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // util.next decides whether another page exists; when it does not, the pull is finished
        // and no request is sent.
        boolean hasNext = util.next(getActivity());
        if (!hasNext) {
            pullLayout.finishActionRun(pullAction);
            return;
        }
        // Advances the page before loading. A failed request undoes this, so the next load-more
        // asks for that page again.
        util.add();
        LoadData(pullAction);
    }

    private void initData() throws ParseException {
        // The initial load is a refresh with no pull action.
        onRefreshData(null);
    }
    @Override
    public void onResume() {
        super.onResume();
        if(isFirstLoad == false){
            try {
                // Clears the rows directly, whatever util.first reports inside LoadData.
                orderList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Resetting the flag means a second onResume with no onPause in between does not
            // refresh again.
            isFirstLoad = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume should reload the list.
        isFirstLoad = false;
    }

    @Override
    public void onDestroy() {
        // clear disposes pending requests so their handlers stop touching the list, dialogs and
        // adapter after the fragment is gone, and leaves the composite usable.
        disposables.clear();
        super.onDestroy();
    }
}
