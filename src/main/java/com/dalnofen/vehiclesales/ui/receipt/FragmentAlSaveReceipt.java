/*
 * Shows a paged list of receipts in a pull-to-refresh layout and lets the user start payment, show
 * a payment code or link, revoke a receipt or confirm deletion through dialogs. onCreateView
 * builds the loading dialog, runs the first load and wires the callback objects into the adapter.
 * A top pull reloads from page one; a bottom pull asks util for another page before calling
 * LoadData. LoadData builds the query map, by default the last three months unless the host
 * activity supplies a filter, and appends the response rows to orderList, which the adapter
 * shares. onPause and onResume together trigger a fresh reload when the fragment returns.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentAlSaveReceipt extends BaseFragment {
    private MainLoader loader = new MainLoader();
    /**
     * Holds every network subscription so onDestroy can clear them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Paging state: page and size go into each request, and the response total is fed back through
     * init.
     */
    PageUtil util = new PageUtil();

    /**
     * The same list instance is given to the adapter, and LoadData clears and appends to it in
     * place; replacing it would leave the adapter showing the old list.
     */
    List<ReceiptEntity.ResaultBean> orderList;
    private ReceiptAdapter adapter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    /**
     * Kept as fields so each listener can dismiss the exact dialog instance that was created for
     * it.
     */
    private Dialog dialog, loading, payDialog, payCodeDialog, payLinkDialog,revocationDialog;

    private DelUtil delUtil;

    private PayUtil payUtil;
    /**
     * Cleared by onPause and set again after onResume reloads, so the reload runs only when
     * resuming after a pause, not on the first resume.
     */
    boolean isFirstLoad = true;
    /**
     * Copied from the filter of the most recent filtered query.
     */
    private String startDate;
    private String endDate;

    @Override
    protected View onCreateView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_save_receipt, null);
        ButterKnife.bind(this, rootView);
        // Created before initData so that LoadData's null guard passes on the first load.
        orderList = new ArrayList<>();

        // Must exist before initData, because LoadData shows it.
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);

        try {
            // Runs before the adapter is assigned below, which is why LoadData checks adapter for
            // null before notifying in its clear step.
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        initRecyclerView();
        // These callbacks and delUtil are passed to the adapter below.
        payUtil = new PayUtil() {
            @Override
            public void payReceipt(ReceiptEntity.ResaultBean receiptInfo) {
                payDialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否直接发起收款？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                      //确认支付
                        //获取支付信息生成收款单
                        String receiptUid = receiptInfo.getReceiptUid();
                        // The request body holds only the receipt uid.
                        Map map=new HashMap();
                        map.put("receiptUid",receiptUid);
                        disposables.add(loader.payReceipt(map).subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse response) throws Throwable {
                              // Code "0" means success; any other code shows the server message
                              // and leaves the dialog open so the user can confirm again or
                              // cancel.
                              if(response.getCode().equals("0")){
                                  Toast.makeText(getActivity(), "收款订单已发起,待客户支付", Toast.LENGTH_SHORT).show();
                                  payDialog.dismiss();
                                  try {
                                      // Reloads from page one so the list shows the receipt's new
                                      // state; any exception is ignored.
                                      onRefreshData(null);
                                  }catch (Exception e){

                                  }
                              }else {
                                  Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                              }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // Request errors are only logged; the dialog stays open.
                                Log.e( "dev_tag", String.valueOf(throwable.getMessage()));
                            }
                        }));
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        payDialog.dismiss();
                    }

                    @Override
                    public void submit(String result) {

                    }
                });
                payDialog.show();

            }

            @Override
            public void generatePayCode(String url) {
                payCodeDialog = CustomDialogUtil.createPayImgTip(getActivity(), "订单二维码", url);
                payCodeDialog.show();
            }

            @Override
            public void generatePayLink(String url) {
                payLinkDialog = CustomDialogUtil.createPayLinkTip(getActivity(), "付款链接", url);
                payLinkDialog.show();
            }
            @Override
            public void receiptRevocation(String receiptUid){
                // Same confirm, request, dismiss and refresh sequence as payReceipt, but with the
                // revoke call keyed by the uid alone.
                revocationDialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否撤回收款单？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        //确认撤销
                        disposables.add(loader.receiptRevocation(receiptUid).
                                subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(BaseResponse response) throws Throwable {
                                        if(response.getCode().equals("0")){
                                            Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                                            revocationDialog.dismiss();
                                            try {
                                                onRefreshData(null);
                                            }catch (Exception e){

                                            }
                                        }else {
                                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        Log.e( "dev_tag", String.valueOf(throwable.getMessage()));
                                    }
                                }));
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        revocationDialog.dismiss();
                    }

                    @Override
                    public void submit(String result) {

                    }
                });
                revocationDialog.show();

            }

        };

        delUtil = new DelUtil() {
            @Override
            public void delOrder(String receiptUid) {
                // Confirming dismisses the dialog and reloads the list from page one.
                dialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否删除？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {

                        // Qualified with the outer class because the parameter named dialog
                        // shadows the field.
                        FragmentAlSaveReceipt.this.dialog.dismiss();
                        try {
                            onRefreshData(null);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        FragmentAlSaveReceipt.this.dialog.dismiss();
                    }

                    @Override
                    public void submit(String result) {

                    }
                });
                dialog.show();

            }

        };

        // The adapter receives the shared orderList plus both callback objects.
        adapter = new ReceiptAdapter(orderList, this.getActivity(), delUtil, payUtil);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewReceiptDetailActivity.class);
                // Opens the detail screen with the approve flag false.
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE, false);
                // position indexes orderList directly, which is the list the adapter displays, so
                // the uid belongs to the tapped row.
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID, orderList.get(position).getReceiptUid());

                getActivity().startActivity(intent);

            }
        });

        // Draws the divider drawable between vertical rows.
        ListViewItemDecoration listViewItemDecoration = new ListViewItemDecoration(getActivity(), LinearLayout.VERTICAL);
        listViewItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(listViewItemDecoration);

        return rootView;
    }

    /**
     * Resets paging only; no request is sent until LoadData runs.
     */
    public void reloadData() {
        util.reload();

    }


    /**
     * Loads one page into orderList; pullAction may be null when it is called outside a pull
     * gesture.
     */
    public void LoadData(final QMUIPullLayout.PullAction pullAction) throws ParseException {
        // Guards against calls made before onCreateView has created the list.
        if (orderList == null) {
            return;
        }

        if (pullAction != null) {
            // Ends the pull animation before the request starts rather than waiting for the
            // response.
            pullLayout.finishActionRun(pullAction);
        }

        // When util.first() holds, old rows are dropped so a refresh replaces the list instead of
        // appending to it.
        if (util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // Requests are made only when the host is ReceiptListActivity; otherwise nothing is loaded
        // and a cleared list stays empty.
        if (getActivity() != null && getActivity() instanceof ReceiptListActivity) {

            //查询列表公参
            Map<String, Object> common = new HashMap<>();
            // Fixed query parameters, plus page and size taken from util.
            common.put("queryType", "02");
            common.put("page", util.getPage());
            common.put("rows", util.getSize());
            common.put("isDel", "0");
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();

            // Default window runs from three calendar months before today up to today, both
            // formatted as yyyy-MM-dd.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.add(calendar.MONTH, -3);
            Date startDate = calendar.getTime();
            common.put("receiptDateStart", df.format(startDate));
            common.put("receiptDateEnd", df.format(now));

            //根据筛选条件添加到请求的查询参数中
            if (((ReceiptListActivity) getActivity()).showParam() != null &&
                    ((ReceiptListActivity) getActivity()).showParam().size() != 0) {
                // A non-empty filter replaces both default dates, even with null if date1 or date2
                // is missing; manyToOne is added only when present.
                HashMap<String, String> param = ((ReceiptListActivity) getActivity()).showParam();
                common.put("receiptDateStart", param.get("date1"));
                common.put("receiptDateEnd", param.get("date2"));
                this.startDate = param.get("date1");
                endDate = param.get("date2");
                if (param.get("manyToOne") != null) {
                    common.put("manyToOne", param.get("manyToOne"));
                }
            }


            loading.show();
            disposables.add(loader.queryReceiptList(common)
                    .subscribe(new Consumer<ReceiptEntity>() {
                        @Override
                        public void accept(ReceiptEntity orderentity) throws Throwable {
                            // Ceiling division: 45 records with size 20 gives 45 / 20 = 2, and
                            // remainder 5 adds one page for 3; 40 records gives exactly 2.
                            int totalPage = (int) orderentity.getRecords() / util.getSize();
                            if ((int) orderentity.getRecords() % util.getSize() > 0) {
                                totalPage++;
                            }

                            util.init((int) orderentity.getRecords(), totalPage);
                            Log.e("page", GsonUtil.objectToString(orderentity));
                            // Appends, so earlier pages stay; only the clear step above empties
                            // the list.
                            orderList.addAll(orderentity.getRows());
                            adapter.notifyDataSetChanged();
                            loading.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            loading.dismiss();
                            // Runs on failure and pairs with util.add() in onLoadMore.
                            util.back();
                            Log.e("异常信息", String.valueOf(throwable.getMessage()));
                        }
                    }));

        }

    }


    private void initRecyclerView() {
        // Overrides default item params so each row fills the width and wraps its height.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The load starts after a fixed 3 second delay, and the action is finished again
                // once it has been triggered.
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
                }, 3 * 1000);
            }
        });
    }

    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // Resetting util first makes util.first() hold in LoadData, so the list is cleared.
        util.reload();

        LoadData(pullAction);

    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // When util.next returns false, the pull is ended and no request is sent.
        if (!util.next(getActivity())) {
            pullLayout.finishActionRun(pullAction);
            return;
        }

        // Advances the page before loading; the failure path in LoadData calls util.back().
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
                // Cleared here as well as in LoadData, so the list is empty even when no request
                // is made.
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
        // Disposes pending subscriptions so their callbacks cannot update views or dialogs after
        // the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }

}
