/*
 * Shows a paged, pull-to-refresh list of orders with status code 01, loaded through MainLoader
 * with the same role-based query type and three-month default date range as FragmentAlReturn.
 * Pulls from the top reset the shared PageUtil and reload. Pulls from the bottom advance it and
 * append the next page, and both paths go through LoadData. A delete first asks for confirmation
 * in a tip dialog before it calls the loader. Every subscription is kept in a CompositeDisposable
 * that onDestroy clears, and orderList is the single backing list handed to OrderAdapter.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.OrderAdapter;
import com.dalnofen.vehiclesales.ui.decoration.ListViewItemDecoration;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.DelUtil;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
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

public class FragmentAlSave extends BaseFragment {

    /**
     * Backing list handed to OrderAdapter. It stays null until onCreateView runs, which LoadData
     * checks.
     */
    List<OrderEntity.ResaultBean>orderList;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    private MainLoader loader = new MainLoader();

    /**
     * Holds the query and delete subscriptions so onDestroy can dispose them together; their
     * callbacks no longer run after that.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    private OrderAdapter adapter;

    PageUtil util = new PageUtil();

    private Dialog loading;

    /**
     * Starts true. onPause sets it false so that the next onResume reloads, and onResume then sets
     * it back.
     */
    boolean isFirstLoad = true;

    private  DelUtil delUtil;

    private String startDate,endDate;

    /**
     * The current delete confirmation dialog. The callbacks reach it as FragmentAlSave.this.dialog
     * because their own parameter is also named dialog.
     */
    private Dialog dialog;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_al_save, null);
        ButterKnife.bind(this, view);
        orderList = new ArrayList<>();
        loading = CustomDialogUtil.createLoading(getContext());
        // An outside tap cannot dismiss the dialog, so it stays until a request callback dismisses
        // it.
        loading.setCanceledOnTouchOutside(false);
        try {
            // This runs before the adapter is created, hence the adapter null check in LoadData.
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initRecyclerView();

        // Delete callback handed to the adapter. Each call builds and shows a fresh confirmation
        // dialog, and only its ok button triggers the delete.
        delUtil =  new DelUtil() {
            @Override
            public void delOrder(String orderUid) {

                dialog = CustomDialogUtil.createTip(getActivity(), "提示信息", "是否删除？", "是", "取消", new CustomDialogUtil.OnTipClickListener() {
                    @Override
                    public void ok(Dialog dialog) {

                        // On success the server's message is shown, the confirmation dialog is
                        // closed and the list is reloaded from the first page; any exception from
                        // that reload is ignored.
                        disposables.add(loader.delOrder(orderUid).subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) throws Throwable {

                                Log.e("delImfo",GsonUtil.objectToString(baseResponse));
                                Toast.makeText(getActivity(),baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                                FragmentAlSave.this.dialog.dismiss();
                                try {
                                    onRefreshData(null);
                                }catch (Exception e){

                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                Log.e("tag",String.valueOf(throwable.getMessage()));
                            }
                        }));
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        // Cancel only closes the confirmation dialog; nothing is sent.
                        FragmentAlSave.this.dialog.dismiss();
                    }

                    @Override
                    public void submit(String message) {

                    }
                });

                dialog.show();


            }
        };

        adapter = new OrderAdapter(orderList,getActivity(),delUtil);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_IS_APPROVE,false);
                // Position i indexes orderList directly, so the list must match what the adapter
                // shows.
                intent.putExtra(NewOrderDetailActivity.ORDER_DETAIL_ORDER_UID,orderList.get(i).getOrderUid());
                getActivity().startActivity(intent);
            }
        });

        // Draws order_item_divider between the rows of the vertical list.
        ListViewItemDecoration decoration = new ListViewItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.order_item_divider);
        decoration.setDrawable(drawable);
        recycler.addItemDecoration(decoration);

        return view;
    }

    /**
     * 重置分页状态
     */
    public void  reloadData(){
        util.reload();
    }

    /**
     * Builds the query for the current page and adds the returned rows to orderList. A pending
     * pull action is finished before the request. On the first page the list is cleared first, so
     * a refresh replaces the rows instead of adding to them.
     */
    public void LoadData(final QMUIPullLayout.PullAction pullAction) throws ParseException {

        if (orderList == null)return;

        if (pullAction != null) {
            pullLayout.finishActionRun(pullAction);
        }

        if (util.first()){
            orderList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        // The filter below comes from OrderListActivity.showParam(), so any other host gets no
        // request.
        if (getActivity() == null || !(getActivity() instanceof OrderListActivity))return;

        HashMap map = new HashMap();

        // queryType is 01 with no user data or role list, or with menu-001 present and menu-003,
        // ds-001 and ds-002 all absent; otherwise it is 04. For example, roles [menu-001,
        // menu-003] give 04 and roles [menu-001] give 01.
        if (BaseApplication.userInfo.getData()==null || BaseApplication.userInfo.getData().getRoleList()==null){
            map.put("queryType","01");
        }else {
            List<String> roles = new ArrayList<>();
            for(int i=0;i<BaseApplication.userInfo.getData().getRoleList().size();i++){
                roles.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            if (roles.contains("menu-001")&&!roles.contains("menu-003")&&!roles.contains("ds-001")&&!roles.contains("ds-002")){
                map.put("queryType","01");
            }else {
                map.put("queryType","04");
            }
        }

        map.put("orderStatus","01");
        map.put("page", util.getPage());
        map.put("rows", util.getSize());
        map.put("isDel", "0");
        // The default range runs from three months before today to today, formatted as yyyy-MM-dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MONTH, -3);
        calendar.getTime();
        map.put("orderDateStart",simpleDateFormat.format(calendar.getTime()));
        map.put("orderDateEnd",simpleDateFormat.format(currentDate));
        map.put("orderDateStart",simpleDateFormat.format(calendar.getTime()));
        map.put("orderDateEnd",simpleDateFormat.format(currentDate));

        // A non-empty filter from the activity replaces both dates with date1 and date2, which
        // become null if absent. manyToOne is added only when set.
        if (((OrderListActivity)getActivity()).showParam()!=null&&((OrderListActivity)getActivity()).showParam().size()!=0){
            HashMap param = ((OrderListActivity)getActivity()).showParam();
            map.put("orderDateStart",param.get("date1"));
            map.put("orderDateEnd",param.get("date2"));
            startDate = (String) param.get("date1");
            endDate = (String) param.get("date2");
            if (param.get("manyToOne")!=null){
                map.put("manyToOne",param.get("manyToOne"));
            }
        }

        loading.show();
        disposables.add(loader.queryOrderList(map).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity orderEntity) throws Throwable {

                // The page count is rounded up. 23 records at 10 per page give 23/10 = 2, and the
                // remainder of 3 adds one, so 3 pages; 0 records give 0 pages. util.getSize() must
                // be non-zero.
                int pageTolat = orderEntity.getRecords()/util.getSize();
                pageTolat = orderEntity.getRecords()%util.getSize()>0?pageTolat+1:pageTolat;

                util.init(orderEntity.getRecords(), pageTolat);

                Log.e("page",GsonUtil.objectToString(orderEntity));

                // New rows go after the existing ones; only the first-page clearing above empties
                // the list.
                orderList.addAll(orderEntity.getRows());
                adapter.notifyDataSetChanged();

                loading.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loading.dismiss();
                // The error path closes the dialog and calls util.back(), the counterpart of the
                // util.add() in onLoadMore.
                util.back();
                Log.e("异常信息",String.valueOf(throwable.getMessage()));
            }
        }));
    }

    /**
     * Sets up the list layout and sends top pulls to refresh and bottom pulls to load-more.
     */
    private void initRecyclerView() {
        recycler.setLayoutManager (new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows without their own params take the full width and wrap their height.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The work starts 3000 ms after the pull triggers, and the pull action is finished
                // afterwards whatever its edge.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 2: pulled from the top edge, 8: pulled from the bottom edge
                        if (pullAction.getPullEdge() == 2) {
                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (pullAction.getPullEdge() == 8) {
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
     * Resets paging and loads the first page; LoadData finishes any pull action passed in.
     */
    private void onRefreshData( QMUIPullLayout.PullAction pullAction) throws ParseException {
        util.reload();
        LoadData(pullAction);
    }

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // When util.next(getActivity()) returns false, no request is made and the pull ends.
        // Otherwise util.add() advances the page before LoadData.
        if (!util.next(getActivity())){
            pullLayout.finishActionRun(pullAction);
            return;
        }
        util.add();
        LoadData(pullAction);
    }

    private void initData() throws ParseException {
        // The first load on creation is a refresh with no pull action.
        onRefreshData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after an onPause; because the flag starts true, the first resume does not
        // reload.
        if (!isFirstLoad){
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
        // Records that the fragment left the foreground so the next onResume reloads.
        isFirstLoad = false;
    }

    @Override
    public void onDestroy() {
        // Disposes every pending query and delete subscription before the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
