/*
 * Shows a paged list of order contracts, filtered by a date range and an optional manyToOne text.
 * The list reloads on a pull down, on the search button and when the screen returns from a pause,
 * and it loads the next page on a pull up. Every load goes through LoadData, which builds the
 * request from the user's role codes, the PageUtil page state and showParam's screen values, then
 * appends the response rows to mList, the list the adapter displays. The one PageUtil is shared by
 * all paths: refresh and search reset it, load-more advances it and a failed request steps it
 * back.
 */
package com.dalnofen.vehiclesales.ui.contract;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.OrderContractListAdapter;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.PageUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderContractListActivity extends BaseActivity {

    @BindView(R.id.contract_list)
    RecyclerView mRecycleView;
    @BindView(R.id.datepicker_search1)
    TextView datePicker1;
    @BindView(R.id.datepicker_search2)
    TextView datePicker2;
    @BindView(R.id.many_to_one)
    TextView manyToOne;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;

    private MainLoader loader = new MainLoader();
    /**
     * Page state read by every load. Its page and size go into the request, and the response's
     * record total is written back through init.
     */
    PageUtil util = new PageUtil();

    private OrderContractListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Handed to the adapter by reference, so clearing or appending here changes what the
     * RecyclerView shows once it is notified.
     */
    private List<OrderEntity.ResaultBean> mList = new ArrayList<>();
    /**
     * Despite its name, false means the activity has been paused since the last load. It starts
     * true, so the first onResume does not repeat the load that onCreate already started.
     */
    boolean isFirstLoad=true;
    @Override
    protected void onCreate(Bundle bundle) {
        LayoutInflater inflater=LayoutInflater.from(this);
        // The layout is inflated and bound before setContentView and super.onCreate, so the bound
        // fields exist before anything else in onCreate reads them.
        View view=inflater.inflate(R.layout.activity_order_contract, null);
        ButterKnife.bind(this,view);
        setContentView(view);
        super.onCreate(bundle);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The date fields start at 90 days before today and at today. Because both are then
        // non-empty, showParam sends these values instead of LoadData's three-month default.
        cal.add(Calendar.DAY_OF_YEAR, -90);             // 减90天
        datePicker1.setText(format.format(cal.getTime()));
        datePicker2.setText(format.format(date));

        initRecyclerView();
        // A ParseException here comes from showParam reading the date fields. It is only logged,
        // and the list stays empty until a later load succeeds.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("liError",String.valueOf(e.getMessage()));
        }

        initBar(new NavigationBarModel().init("合同管理", false));
    }





    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // Either pull waits 3000 ms before loading. The pull action is then finished even
                // if the load threw a ParseException.
                pullLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(pullAction.getPullEdge()==QMUIPullLayout.PULL_EDGE_TOP){
                            //下拉刷新
                            try {
                                onRefreshData(pullAction);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }else if(pullAction.getPullEdge()==QMUIPullLayout.PULL_EDGE_BOTTOM){
                            //上拉加载更多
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

    private void onLoadMore(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // util.next decides whether another page exists. When it does not, the pull ends at once
        // and no request is sent.
        if(!util.next(this)){
            pullLayout.finishActionRun(pullAction);
            return;
        }
        util.add();
        LoadData(pullAction);
    }

    private void initData() throws ParseException {
        onRefreshData(null);
    }

    private void onRefreshData(QMUIPullLayout.PullAction pullAction) throws ParseException {
        // Resets the page state before loading. LoadData clears mList when util.first() then
        // reports the first page.
        util.reload();
        LoadData(pullAction);
    }

    //重置分页
    public void reloadData(){
        // Resets paging without loading. The search button calls LoadData right after this.
        util.reload();
    }



    public void LoadData(final QMUIPullLayout.PullAction pullAction) throws ParseException {
        if(pullAction!=null)pullLayout.finishActionRun(pullAction);

        // On the first page the old rows are dropped and the adapter is notified at once, so a
        // refresh does not keep showing stale rows while the request runs.
        if(util.first()){
            mList.clear();
            if(mAdapter!=null)mAdapter.notifyDataSetChanged();
        }
        HashMap map=new HashMap<>();
        boolean isSales=false;
        // Role codes decide queryType. It is "01" when the user, its data or its role list is
        // null. It is also "01" when the roles include "menu-001" but none of "menu-003", "ds-001"
        // and "ds-002". Otherwise it is "04". For example, the roles menu-001 and ds-001 give
        // "04".
        if(BaseApplication.userInfo==null||BaseApplication.userInfo.getData()==null||BaseApplication.userInfo.getData().getRoleList()==null){
            map.put("queryType","01");
        }else{
            List<String> roleList=new ArrayList<>();
            for (int i=0;i<BaseApplication.userInfo.getData().getRoleList().size();i++){
               roleList.add(BaseApplication.userInfo.getData().getRoleList().get(i).getRoleCode());
            }
            if(roleList.contains("menu-001")&&!roleList.contains("menu-003")&&!roleList.contains("ds-001")&&!roleList.contains("ds-002")){
                isSales=true;
            }
            if(isSales){
                map.put("queryType","01");
            }else{
                map.put("queryType","04");
            }
        }

        map.put("page",util.getPage());
        Log.e("page",util.getPage()+"");
        map.put("rows",util.getSize());
        map.put("isDel","0");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -3);             // 减3月
        // These defaults are replaced by the date fields' values whenever showParam returns a
        // non-empty map.
        map.put("orderDateStart",format.format(cal.getTime()));
        map.put("orderDateEnd",format.format(date));
        if(showParam()!=null&&showParam().size()!=0){
            HashMap<String,String> map2=showParam();
            map.put("orderDateStart",map2.get("date1"));
            map.put("orderDateEnd",map2.get("date2"));
            if(map2.get("manyToOne")!=null){
                map.put("manyToOne",map2.get("manyToOne"));
            }
        }


        loader.queryOrderList(map)
                .subscribe(new Consumer<OrderEntity>() {
                    @Override
                    public void accept(OrderEntity orderEntity) throws Throwable {
                        //设置分页信息
                        int page=orderEntity.getRecords()/util.getSize();
                        // The total page count is the record count divided by the page size,
                        // rounded up. For example, 45 records at 10 per page give 4 with remainder
                        // 5, so 5 pages. getSize must be non-zero here.
                        if(orderEntity.getRecords()%util.getSize()>0) {
                            page=page+1;
                        }
                        util.init(orderEntity.getRecords(),page);
                        Log.e("page",GsonUtil.objectToString(orderEntity));
                        //数据初始化
                        mList.addAll(orderEntity.getRows());
                        // The adapter over the same growing list is set once and then notified on
                        // every response.
                        if(mAdapter==null){
                            mAdapter = new OrderContractListAdapter(mList,OrderContractListActivity.this);
                            mRecycleView.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Failures are only logged. The list keeps its current contents and a
                        // failed next page is asked for again on the next pull.
                        util.back();
                        Log.e("异常信息",String.valueOf(throwable.getMessage()));
                    }

                });

    }

    @Override
    public void onResume() {
        super.onResume();

        if(!isFirstLoad){
            try {
                mList.clear();
                onRefreshData(null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Set back to true so that a resume without an intervening pause does not reload
            // again.
            isFirstLoad=true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume should clear the list and reload from the first page.
        isFirstLoad=false;
    }

    @OnClick({R.id.datepicker_search1, R.id.datepicker_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.datepicker_search1:
                Calendar calendar = Calendar.getInstance();
                Date curDate1 = new Date();//获取当前时间
                calendar.setTime(curDate1);
                // The dialog opens on today's date, not on the field's current value. The picker
                // reports a zero-based month, hence i1+1. The text is not zero-padded; showParam
                // re-formats it when a load runs.
                DatePickerDialog dialog1  = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String yyyy="%d-%d-%d";
                        String time = String.format(yyyy, i, i1, i2);
                        datePicker1.setText(i + "-" + (i1+1) + "-" + i2);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))    ;
                dialog1.show();
                break;
            case R.id.datepicker_search2:
                Calendar calendar2 = Calendar.getInstance();
                Date curDate12 = new Date();//获取当前时间
                calendar2.setTime(curDate12);
                DatePickerDialog dialog2  = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String yyyy="%d-%d-%d";
                        String time = String.format(yyyy, i, i1, i2);
                        datePicker2.setText(i + "-" + (i1+1) + "-" + i2);
                    }
                }, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DATE))    ;
                dialog2.show();
                break;
        }
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Search resets paging and then loads the first page with the current fields. Any
        // exception, including a ParseException from showParam, is only logged.
        try {
            reloadData();
            LoadData(null);
        } catch (Exception e) {
            Log.e("lookException",String.valueOf(e.getMessage()));
        }
    }

    public HashMap<String,String> showParam() throws ParseException {
        // date1 and date2 are added only when both date fields are non-empty. Each is parsed and
        // re-formatted as yyyy-MM-dd, so a single-digit month or day typed by the dialog comes
        // back padded to two digits. Text that does not parse throws ParseException to the caller.
        // An empty map means both dates were blank and manyToOne was empty.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String,String> map=new HashMap<>();

        if(!datePicker1.getText().toString().equals("")&&!datePicker2.getText().toString().equals("")){

            if (datePicker1.getText().toString() != "") {
                map.put("date1",format.format(format.parse(datePicker1.getText().toString())));
            } else {
                SimpleDateFormat format2= new SimpleDateFormat("yyyy-MM-dd");
                Date date2 = new Date();
                Calendar cal2= Calendar.getInstance();
                cal2.setTime(date2);
                cal2.add(Calendar.MONTH, -3);             // 减3月
                map.put("date1",format2.format(cal2.getTime()));

            }
            if (datePicker2.getText().toString() != "") {
                map.put("date2",format.format(format.parse(datePicker2.getText().toString())));
            } else {
                SimpleDateFormat format2= new SimpleDateFormat("yyyy-mm-dd");
                map.put("date2",format2.format(new Date()));
            }

        }

        if (!"".equals(manyToOne.getText().toString())) {
            map.put("manyToOne", manyToOne.getText().toString());
        }

        return map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only a touch-down is checked, so the keyboard hides as soon as a press starts outside
        // the focused EditText. The event is always passed on, so the touched view still receives
        // it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, event)) {

                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    //需要隐藏软键盘的Activity，重写方法，表明点击输入框外，软键盘隐藏

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {

        // The focused view's rectangle in window coordinates is compared with the touch point.
        // Focus on anything other than an EditText never hides the keyboard. A point exactly on an
        // edge counts as outside because the comparisons are strict.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard for. HIDE_NOT_ALWAYS leaves
        // the keyboard up if it was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
