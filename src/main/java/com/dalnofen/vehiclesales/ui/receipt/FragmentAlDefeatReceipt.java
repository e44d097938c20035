/*
 * Shows a paged list of receipts loaded through MainLoader inside a QMUIPullLayout, where pulling
 * down reloads from the first page and pulling up asks for the next page. onCreateView builds the
 * list, makes the first load, and gives the adapter two callback objects: one that confirms and
 * starts a payment or shows a QR code or payment link, and one that shows a delete prompt. Every
 * load goes through LoadData, which takes dates and filters from the hosting ReceiptListActivity.
 * The single PageUtil instance holds the page state shared by refresh, load-more and the response
 * handlers. Returning after a pause reloads the list, and pending requests are cleared on destroy.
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

public class FragmentAlDefeatReceipt extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    private ReceiptAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter; LoadData returns early while it is still
     * null, and item clicks look up receipts in it by position.
     */
    List<ReceiptEntity.ResaultBean> orderList;
    private MainLoader loader = new MainLoader();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Dialog dialog,loading, payDialog, payCodeDialog, payLinkDialog;
    PageUtil util = new PageUtil();
    private String startDate;
    private String endDate;
    /**
     * Starts true so the first onResume after creation does not reload again; onPause sets it
     * false so the next onResume refreshes.
     */
    boolean isFirstLoad = true;
    private PayUtil payUtil;
    private DelUtil delUtil;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_defeat_receipt, null);
        ButterKnife.bind(this, view);
        orderList = new ArrayList<ReceiptEntity.ResaultBean>();
        loading = CustomDialogUtil.createLoading(getContext());
        loading.setCanceledOnTouchOutside(false);
        // initData runs before the adapter exists, so this first load relies on LoadData skipping
        // notifyDataSetChanged when adapter is null.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();
        payUtil = new PayUtil() {
            @Override
            public void payReceipt(ReceiptEntity.ResaultBean receiptInfo) {
                payDialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否直接发起收款？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        String ReceiptUid=receiptInfo.getReceiptUid();
                        Map<String, Object> param = new HashMap();
                        param.put("receiptUid",ReceiptUid);
                        disposables.add(loader.payReceipt(param).subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Throwable {
                                // Only code "0" counts as success: the prompt closes and the list
                                // reloads from the first page. Any other code shows the server
                                // message and leaves the prompt open.
                                if(baseResponse.getCode().equals("0")){
                                    Toast.makeText(getActivity(), "收款订单已发起,待客户支付", Toast.LENGTH_SHORT).show();
                                    payDialog.dismiss();
                                    try {
                                        onRefreshData(null);
                                    }catch (Exception e){

                                    }
                                }
                                else
                                {
                                    Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // Network errors are only logged; the prompt stays open and no
                                // message is shown.
                                Log.e("receiptpay", String.valueOf(throwable.getMessage()));
                            }
                        }));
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
            public void generatePayCode(String qrCode) {
                payCodeDialog = CustomDialogUtil.createPayImgTip(getActivity(), "订单二维码", qrCode);
                payCodeDialog.show();
            }

            @Override
            public void generatePayLink(String paymentLink) {
                payLinkDialog = CustomDialogUtil.createPayLinkTip(getActivity(), "付款链接", paymentLink);
                payLinkDialog.show();
            }
        };


        delUtil = new DelUtil() {
            @Override
            public void delOrder(String receiptUid) {
                // Confirming only closes the dialog and reloads the list; no request is sent with
                // receiptUid.
                dialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否删除？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {
                        FragmentAlDefeatReceipt.this.dialog.dismiss();
                        try {
                            onRefreshData(null);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        FragmentAlDefeatReceipt.this.dialog.dismiss();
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
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), NewReceiptDetailActivity.class);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_IS_APPROVE,false);
                intent.putExtra(NewReceiptDetailActivity.RECEIPT_DETAIL_RECEIPT_UID,orderList.get(i).getReceiptUid());
                getActivity().startActivity(intent);
            }
        });
        ListViewItemDecoration decor = new ListViewItemDecoration(getActivity(), LinearLayout.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider));
        recycler.addItemDecoration(decor);
        return view;
    }

    /**
     * Calls only util.reload() and sends no request; rows change only on a later LoadData call.
     */
    public void reloadData() {
        util.reload();
    }

    /**
     * Sends one page request. The pull action, if given, is finished at once; when util.first() is
     * true the list is emptied before the request. Nothing is sent unless the host is a
     * ReceiptListActivity.
     */
    public void LoadData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        if (orderList == null) {
            return;
        }
        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }
        if (util.first()) {
            orderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (getActivity() != null && getActivity() instanceof ReceiptListActivity) {

            Map<String, Object> param = new HashMap();
            // queryType, isDel, page and rows go with every request; the date range and manyToOne
            // may be replaced below.
            param.put("queryType", "04");
            param.put("page", util.getPage());
            param.put("rows", util.getSize());
            param.put("isDel", "0");
            DateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
            // Default range runs from three months before today to today, both formatted
            // yyyy-MM-dd; for example, on a day in June the start is the same day in March.
            Date date = new Date();
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(date);
            endCal.add(Calendar.MONTH,-3);
            endCal.getTime();
            param.put("receiptDateStart",formatter.format(endCal.getTime()));
            param.put("receiptDateEnd",formatter.format(date));
            // A non-empty filter map replaces both dates with date1 and date2, even when one of
            // them is absent, and keeps them in startDate and endDate. manyToOne is added only
            // when present.
            if (((ReceiptListActivity) getActivity()).showParam() != null && ((ReceiptListActivity) getActivity()).showParam().size()!=0) {
                Map<String, String> filterParam = ((ReceiptListActivity) getActivity()).showParam();
                param.put("receiptDateStart",filterParam.get("date1"));
                param.put("receiptDateEnd",filterParam.get("date2"));
                startDate=filterParam.get("date1");
                endDate=filterParam.get("date2");
                if(filterParam.get("manyToOne")!=null) {
                    param.put("manyToOne", filterParam.get("manyToOne"));
                }
            }
            loading.show();
            disposables.add(loader.queryReceiptList(param).subscribe(new Consumer<ReceiptEntity>() {
                @Override
                public void accept(ReceiptEntity response) throws Throwable {
                    // Page count is the record total divided by page size, rounded up: 45 records
                    // with a size of 10 give 4 full pages plus a remainder of 5, so 5 pages.
                    int fullPages = response.getRecords() / util.getSize();
                    int pages = response.getRecords() % util.getSize() > 0 ? fullPages + 1 : fullPages;
                    util.init(response.getRecords(), pages);
                    Log.e("page", GsonUtil.objectToString(response));
                    // New rows are appended, so load-more pages build up until a refresh empties
                    // the list through util.first().
                    orderList.addAll(response.getRows());
                    adapter.notifyDataSetChanged();
                    loading.dismiss();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    loading.dismiss();
                    // Pairs with util.add() in onLoadMore: after a failed request, util.back()
                    // runs and the loading dialog closes.
                    util.back();
                    Log.e("异常信息", String.valueOf(throwable.getMessage()));
                }
            }));
        }

    }

    private void initRecyclerView() {
        // Default row params use full width and wrapped height, so each receipt row fills the list
        // horizontally.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The chosen action runs 3000 ms after the pull is triggered, and the action is
                // finished again after the load call returns.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) { // 从顶部下拉
                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) { // 从底部往上拉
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

    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // When util.next reports no further page, the pull is finished without a request;
        // otherwise the page is advanced before loading.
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
        // The list is cleared before the refresh so stale rows are not shown during the reload.
        if(!isFirstLoad){
            try {
                orderList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isFirstLoad=true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstLoad=false;
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending requests so their callbacks do not update the list or dialogs
        // after the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
