/*
 * Shows the result of a stock query and lets the user pick one car to start or change an order.
 * onCreate sets up the screen and decides from the user's roles whether the submit button appears.
 * initControl then fetches materiel stock, reorders each materiel's shops, sorts the materiels
 * into four groups and builds the expandable list adapter. The adapter reports back through three
 * callbacks: one singles out a group, one records the chosen car, and one hides or restores other
 * shops' rows. The recorded choice then drives the submit path: checkSelect, a lookup of stock
 * with the same material code, checkGoOrder to pick an optional deposit order, and toOrderSubmit,
 * which checks the price config before opening OrderEditActivity.
 */
package com.dalnofen.vehiclesales.ui.queryStock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.control.CustomCarControl;
import com.dalnofen.vehiclesales.data.entity.BiddingEntity;
import com.dalnofen.vehiclesales.data.entity.MaterialCodeStockEntity;
import com.dalnofen.vehiclesales.data.entity.MaterielEntity;
import com.dalnofen.vehiclesales.data.entity.PriceRuleEntity;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.entity.SearchInfoEntity;
import com.dalnofen.vehiclesales.data.entity.ShopEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.adapter.CarShopAdapter;
import com.dalnofen.vehiclesales.ui.adapter.CarShopExpandableListAdapter;
import com.dalnofen.vehiclesales.ui.order.OrderEditActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.DistanceUtil;
import com.dalnofen.vehiclesales.util.HideShareUtiil;
import com.dalnofen.vehiclesales.util.LongStockListDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.ZSGoOrderDialog;
import com.dalnofen.vehiclesales.util.getCarInfoInter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The selection fields are filled by the adapter's getInfo callback and read by the submit path.
 * The grouped lists are filled once, in initControl's success callback.
 */
public class QueryResultActivity extends BaseActivity  {

    @BindView(R.id.brand_icon)
    ImageView brandIcon;
    @BindView(R.id.hide_all)
    TextView hideAll;
    @BindView(R.id.my_list_view)
    ExpandableListView listView;
   @BindView(R.id.searchtxt)
    TextView tvCommitOrder;

    /**
     * Built only inside initControl's success callback, so it is null until the stock query
     * returns.
     */
    private CarShopExpandableListAdapter adapter;
    /**
     * Groups currently shown by the adapter, as copies that keep only type "01" shop entries. It
     * is cleared and refilled when one group is singled out or all groups are restored.
     */
    private List<MaterielEntity> mList;
    @Deprecated
    private boolean isLocked = false;
    @Deprecated
    private List<CarShopAdapter> adapterList = new ArrayList<>();
    /**
     * Every display copy, in display order. mList is restored from it, and its indexes line up
     * with allMaterielList.
     */
    private List<MaterielEntity> copyList;
    /**
     * Materiels with no type "01" stock data but with another shop holding in-library stock. The
     * stream callback's per-materiel onWayList of shops is a different, local list.
     */
    private List<MaterielEntity> onWayList;
    /**
     * Materiels whose type "01" entry has stock or transit data and that list no other shop.
     */
    private List<MaterielEntity> goodsList;
    /**
     * Materiels whose type "01" entry has stock or transit data and that list at least one other
     * shop.
     */
    private List<MaterielEntity> allTypeList;
    /**
     * Original materiels with their full reordered shop lists, at the same index as their copy in
     * copyList. showShareStore reads it to bring other shops' rows back.
     */
    private List<MaterielEntity> allMaterielList;
    /**
     * Materiels with no type "01" stock data and no other shop holding in-library stock.
     */
    private List<MaterielEntity> emptyList;
    @Deprecated
    private List<BiddingEntity> bidList = new ArrayList<>();
    private MainLoader loader = new MainLoader();
    /**
     * Loading dialog shown in onCreate and dismissed only after the success callback has built the
     * list.
     */
    private Dialog dialog;
    @Deprecated
    private String look = "只查看此物料";
    /**
     * True while hideOrShow is showing a single group. Only that callback reads and flips it.
     */
    private Boolean isHidden = false;

    /**
     * Selection captured by getInfo and passed to the order screen. vin is empty when the chosen
     * car is in transit.
     */
    private String vin, materielCode, materielPrice, newCarCost;
    private String selMaterielId, selMaterielName, orderType;
    private String stockDayName;
    /**
     * Read from the launching intent. When orderFlag is "1", checkGoOrder submits this goOrder
     * without fetching deposit orders.
     */
    private ZSGoOrderListEntity goOrder;
    private String orderFlag;
    /**
     * True while the groups are expanded. The hide_all button flips it and swaps its label.
     */
    private boolean lookAll = true;
    @BindView(R.id.materiel_count)
    TextView materielCount;
    /**
     * Set from the user's roles in onCreate. It decides both the submit button's visibility and
     * whether the adapter shows selection controls.
     */
    private boolean isShowSubBtn;
    @BindView(R.id.recycler_linear)
    @Deprecated
    LinearLayout recyclerLinear;
    @BindView(R.id.submit_btn)
    RelativeLayout subBtn;

    @Deprecated
    private List<ShopEntity> shareCopy = new ArrayList<>();
    private static final String TAG = "QueryResultActivityTag";

/**
 * Copies these eight fields from the second materiel into the first. The shop list is copied as a
 * reference, so callers replace it with a newly built filtered list; this keeps the original's
 * full list unchanged.
 */
private void copyMateriel(MaterielEntity materielEntity,MaterielEntity materielEntity1){
    materielEntity.setShopList(materielEntity1.getShopList());
    materielEntity.setInCount(materielEntity1.getInCount());
    materielEntity.setIsBidding(materielEntity1.getIsBidding());
    materielEntity.setMaterielCode(materielEntity1.getMaterielCode());
    materielEntity.setMaterielName(materielEntity1.getMaterielName());
    materielEntity.setMaterielUid(materielEntity1.getMaterielUid());
    materielEntity.setOutCount(materielEntity1.getOutCount());
    materielEntity.setPriceCompeteList(materielEntity1.getPriceCompeteList());
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound from the inflated root before setContentView and super.onCreate, so the
        // annotated fields are ready for the code below.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_query_result, null, false);
        ButterKnife.bind(this,rootView);
        setContentView(rootView);
        super.onCreate(savedInstanceState);
        // The loading dialog cannot be dismissed by tapping outside it. It stays up until
        // initControl's success callback dismisses it.
        dialog = CustomDialogUtil.createLoading(this);
        dialog.setCanceledOnTouchOutside(false);
        mList = new ArrayList<>();
        copyList = new ArrayList<>();
        allTypeList = new ArrayList<>();
        goodsList = new ArrayList<>();
        onWayList = new ArrayList<>();
        allMaterielList = new ArrayList<>();
        emptyList = new ArrayList<>();
        dialog.show();
        NavigationBarModel model = new NavigationBarModel().init("库存查询", false);

        initBar(model);
        // Both extras are only read later, by checkGoOrder.
        goOrder = (ZSGoOrderListEntity) getIntent().getSerializableExtra("goOrder");
        orderFlag = getIntent().getStringExtra("orderFlag");
        // Prefers the manager-selected brand logo and falls back to the user's first brand. The
        // stored string is Base64-decoded, and Glide loads the resulting bytes as the image.
        if(!ObjectUtil.isEmpty(BaseApplication.manageBrandLogoUrl)) {
            String logoUrl = BaseApplication.manageBrandLogoUrl;
            Glide.with(getApplicationContext()).load(Base64.decode(logoUrl,Base64.DEFAULT)).into(brandIcon);
        }else if(BaseApplication.userInfo.getData().getBrandList()!= null) {
            if(BaseApplication.userInfo.getData().getBrandList().get(0).getLogoUrl() != null) {
                String logoUrl = BaseApplication.userInfo.getData().getBrandList().get(0).getLogoUrl();
                Glide.with(getApplicationContext()).load(Base64.decode(logoUrl, Base64.DEFAULT)).into(brandIcon);
            }
        }
        // Starts the stock query. The role and label setup below does not depend on its result.
        initControl();
        isShowSubBtn = false;
        // && binds tighter than ||, so a "menu-001" role alone shows the button, while "menu-003"
        // shows it only when the changeMaterial extra is true. Example: roles [menu-003] with
        // changeMaterial false leave the button hidden.
        List<RoleEntity> roleEntityList = BaseApplication.userInfo.getData().getRoleList();
        for(int i = 0; i< roleEntityList.size(); i++){
            if("menu-001".equals(roleEntityList.get(i).getRoleCode())
                || "menu-003".equals(roleEntityList.get(i).getRoleCode()) && getIntent().getBooleanExtra("changeMaterial",false)
            ){
                isShowSubBtn = true;
                break;
            }
        }
        if(isShowSubBtn){
            subBtn.setVisibility(View.VISIBLE);
        }
        else {
            subBtn.setVisibility(View.GONE);
        }
        // The same changeMaterial extra later makes checkGoOrder skip deposit orders.
        if(getIntent().getBooleanExtra("changeMaterial",false)){
            tvCommitOrder.setText("修改物料");
        }
        else{
            tvCommitOrder.setText(R.string.new_order);
        }


    }

    /**
     * Builds the query in one of two modes, sends it through MainLoader.queryMaterielStockList,
     * and does all grouping and adapter setup in the success consumer. currShopCode is always
     * taken from manageShopCode when it is non-empty, otherwise from the first self org's code.
     */
    private void initControl() {
        Map<String,String> params = new HashMap<>();
        // VIN mode: only the VIN and the current shop code are sent.
        if(getIntent().getStringExtra("vinCondition") !=null){
            params.put("vinCode",getIntent().getStringExtra("vinCondition"));
            if(!ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
                params.put("currShopCode",BaseApplication.manageShopCode);
            }
            else {
                params.put("currShopCode", BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
            }

            Log.d(TAG, "initControlvin码查询: "+getIntent().getStringExtra("vinCondition"));
        }else {
            // Condition mode needs an "info" extra whenever vinCondition is absent.
            // brandAnotherCode is left out when there is no managed brand and the brand list is
            // null or empty.
            SearchInfoEntity info = (SearchInfoEntity) getIntent().getSerializableExtra("info");
            params.put("brandCode", info.getBrandCode());
            params.put("modelCode", info.getModelCode());
            params.put("specificationCode", info.getSpecificationCode());
            params.put("outerColorName", info.getOutColorAnotherName());
            params.put("insideColorName", info.getInsideColorAnotherName());
            params.put("speedCode", info.getSpeedCode());
            params.put("driveCode", info.getDriveCode());
            params.put("powerCode", info.getPowerCode());
            params.put("displacementCode", info.getDisplacementCode());
            if(!ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode)) {
                params.put("brandAnotherCode", BaseApplication.manageBrandAnotherCode);
            }else {
                if(BaseApplication.userInfo.getData().getBrandList() != null &&
                        BaseApplication.userInfo.getData().getBrandList().size() > 0){
                    params.put("brandAnotherCode", BaseApplication.userInfo.getData().getBrandList().get(0).getCode());
                }
            }
            if(!ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
                params.put("currShopCode",BaseApplication.manageShopCode);
            }else {
                params.put("currShopCode", BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
            }

        }


        // The error consumer only logs the message.
        io.reactivex.rxjava3.core.Observable<List<MaterielEntity>> observable = loader.queryMaterielStockList(params);
        observable.subscribe(new Consumer<List<MaterielEntity>>() {
            @Override
            public void accept(List<MaterielEntity> materielEntities) throws Throwable {
                Log.d(TAG, "initControlvin码查询结果: "+materielEntities);
                // For each materiel, rebuilds its shop list in three ordered parts.
                for(MaterielEntity materielEntity : materielEntities){
                    List<ShopEntity> dataList = new ArrayList<>();
                    List<ShopEntity> libraryList = new ArrayList<>();
                    // This local list holds shops. It shadows the onWayList field only inside this
                    // loop body; after the loop, onWayList means the field again.
                    List<ShopEntity> onWayList = new ArrayList<>();
                    List<ShopEntity> nullList = new ArrayList<>();
                    for(ShopEntity entity : materielEntity.getShopList()){
                        // Type "01" entries are always kept and go first, whatever stock they
                        // hold.
                        if("01".equals(entity.getShopType())){
                            nullList.add(entity);
                            continue;
                        }
                        // Other shops are kept only when they have in-library stock. Those with a
                        // null or "0,0" coordinate go last in server order, the rest go to
                        // libraryList for sorting. Shops with no in-library stock are dropped.
                        if(entity.getInLibraryList()!=null && entity.getInLibraryList().size()>0) {
                            if(entity.getMeterielCoordinate() == null){
                                onWayList.add(entity);
                            }else{
                                if("0,0".equals(entity.getMeterielCoordinate())){
                                    onWayList.add(entity);
                                }else{
                                    libraryList.add(entity);
                                }
                            }
                        }
                    }
                    // Sorting needs at least two located shops. The origin is the managed
                    // coordinate if one is set, otherwise the first managed org's coordinate; if
                    // neither exists, server order is kept.
                    if (libraryList.size() > 1) {
                        if (!ObjectUtil.isEmpty(BaseApplication.manageMeterielCoordinate)) {
                            Collections.sort(libraryList, new Comparator<ShopEntity>() {
                                @Override
                                public int compare(ShopEntity o1, ShopEntity o2) {
                                    // Coordinates are "lon,lat" strings, so "121.5,31.2" gives lon
                                    // 121.5 and lat 31.2. Both distances are recomputed on every
                                    // comparison, and ascending order puts the nearest shop first.
                                    String[] coords1 = o1.getMeterielCoordinate().split("\\,");
                                    String[] coords2 = o2.getMeterielCoordinate().split("\\,");
                                    Double lon1 = Double.parseDouble(coords1[0]);
                                    Double lat1 = Double.parseDouble(coords1[1]);
                                    Double lon2 = Double.parseDouble(coords2[0]);
                                    Double lat2 = Double.parseDouble(coords2[1]);
                                    String[] u = BaseApplication.manageMeterielCoordinate.split("\\,");
                                    Double originLon = Double.parseDouble(u[0]);
                                    Double originLat = Double.parseDouble(u[1]);
                                    Double dis1 = DistanceUtil.DistanceOfTwoPoints(originLon, originLat, lon1, lat1);
                                    Double dis2 = DistanceUtil.DistanceOfTwoPoints(originLon, originLat, lon2, lat2);
                                    return dis1.compareTo(dis2);
                                }
                            });
                        } else if (BaseApplication.userInfo.getData().getManageOrgInfoList().get(0)
                            .getMeterielCoordinate() != null) {
                            Collections.sort(libraryList, new Comparator<ShopEntity>() {
                                @Override
                                public int compare(ShopEntity o1, ShopEntity o2) {
                                    String[] coords1 = o1.getMeterielCoordinate().split("\\,");
                                    String[] coords2 = o2.getMeterielCoordinate().split("\\,");
                                    Double lon1 = Double.parseDouble(coords1[0]);
                                    Double lat1 = Double.parseDouble(coords1[1]);
                                    Double lon2 = Double.parseDouble(coords2[0]);
                                    Double lat2 = Double.parseDouble(coords2[1]);
                                    String[] u = BaseApplication.userInfo.getData().getManageOrgInfoList().get(0)
                                        .getMeterielCoordinate().split("\\,");
                                    Double originLon = Double.parseDouble(u[0]);
                                    Double originLat = Double.parseDouble(u[1]);
                                    Double dis1 = DistanceUtil.DistanceOfTwoPoints(originLon, originLat, lon1, lat1);
                                    Double dis2 = DistanceUtil.DistanceOfTwoPoints(originLon, originLat, lon2, lat2);
                                    return dis1.compareTo(dis2);
                                }
                            });
                        }
                    }
                    // Final order: type "01" entries, then located shops nearest first, then shops
                    // without a usable coordinate.
                    for(ShopEntity entity : nullList){
                        dataList.add(entity);
                    }
                    for(ShopEntity entity : libraryList){
                        dataList.add(entity);
                    }
                    for(ShopEntity entity : onWayList){
                        dataList.add(entity);
                    }

                    Log.e("ss",libraryList.size()+"");
                    // Every later step sees only this filtered, reordered list.
                    materielEntity.setShopList(dataList);
                }

                //按本店是否有库存或在途区分物料
                List<MaterielEntity> inLibraryList = new ArrayList<>();
                List<MaterielEntity> noLibraryList = new ArrayList<>();
                // A materiel is added once for each type "01" entry it has. One with no such entry
                // goes into neither list, and one with two would be added twice.
                for(MaterielEntity materielEntity : materielEntities){
                    for(ShopEntity shopEntity : materielEntity.getShopList()){
                        if("01".equals(shopEntity.getShopType())){
                            if(shopEntity.getInLibraryList() != null || shopEntity.getOnWayList() != null){
                                inLibraryList.add(materielEntity);
                            }else {
                                noLibraryList.add(materielEntity);
                            }
                        }
                    }
                }
                //本店有车：其他门店也有的放入allTypeList，否则放入goodsList
                for(MaterielEntity entity : inLibraryList){
                    int libraryCount = 0;
                    for(ShopEntity shopEntity : entity.getShopList()){
                        if(!"01".equals(shopEntity.getShopType())){
                            libraryCount++;
                        }
                    }
                    if(libraryCount>0) allTypeList.add(entity);
                    else goodsList.add(entity);
                }

                //本店无车：其他门店有库存的放入onWayList，否则放入emptyList
                for (MaterielEntity entity : noLibraryList){
                    int libraryCount = 0;
                    for(ShopEntity shopEntity : entity.getShopList()){
                        if(!"01".equals(shopEntity.getShopType()) && shopEntity.getInLibraryList().size()>0){
                            libraryCount++;
                        }
                    }
                    if(libraryCount>0) onWayList.add(entity);
                    else emptyList.add(entity);
                }

                //组件Adapter
                //1.处理长库的list
                for (MaterielEntity entity : allTypeList){
                    MaterielEntity copy = new MaterielEntity();
                    copyMateriel(copy,entity);
                    //过滤stlist：
                    List<ShopEntity> list = new ArrayList<>();
                    for (ShopEntity entity1 : copy.getShopList()){
                        if("01".equals(entity1.getShopType())){
                            list.add(entity1);
                        }
                    }
                    copy.setShopList(list);
                    copyList.add(copy);
                    mList.add(copy);
                    allMaterielList.add(entity);
                }
                //处理有货的list
                for (MaterielEntity entity : goodsList){
                    MaterielEntity copy = new MaterielEntity();
                    copyMateriel(copy,entity);
                    //过滤stlist：
                    List<ShopEntity> list = new ArrayList<>();
                    for (ShopEntity entity1 : copy.getShopList()){
                        if("01".equals(entity1.getShopType())){
                            list.add(entity1);
                        }
                    }
                    copy.setShopList(list);
                    copyList.add(copy);
                    mList.add(copy);
                    allMaterielList.add(entity);
                }
                //处理在途的list
                for (MaterielEntity entity : onWayList){
                    MaterielEntity copy = new MaterielEntity();
                    copyMateriel(copy,entity);
                    //过滤stlist：
                    List<ShopEntity> list = new ArrayList<>();
                    for (ShopEntity entity1 : copy.getShopList()){
                        if("01".equals(entity1.getShopType())){
                            list.add(entity1);
                        }
                    }
                    copy.setShopList(list);
                    copyList.add(copy);
                    mList.add(copy);
                    allMaterielList.add(entity);
                }
                //处理无货的list
                for (MaterielEntity entity : emptyList){
                    MaterielEntity copy = new MaterielEntity();
                    copyMateriel(copy,entity);
                    //过滤stlist：
                    List<ShopEntity> list = new ArrayList<>();
                    for (ShopEntity entity1 : copy.getShopList()){
                        if("01".equals(entity1.getShopType())){
                            list.add(entity1);
                        }
                    }
                    copy.setShopList(list);
                    copyList.add(copy);
                    mList.add(copy);
                    allMaterielList.add(entity);
                }
                // Shows the number of materiels returned. This can differ from the group count
                // when classification skips or repeats a materiel.
                materielCount.setText(String.valueOf(materielEntities.size()));
                //定义箭头隐藏时各组的item形式
                CarShopExpandableListAdapter.HideGroupUtil hideGroupUtil = new CarShopExpandableListAdapter.HideGroupUtil() {
                    @Override
                    public void hideOrShow(MaterielEntity entity) {
                        if(isHidden) {
                            isHidden = false;
                            mList.clear();
                            mList.addAll(copyList);
                            adapter.setIsHide(1);
                            adapter.notifyDataSetInvalidated();
                            adapter.isShowSelect(isShowSubBtn);
                            listView.setAdapter(adapter);
                            int groupCount = listView.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                listView.expandGroup(i);
                            }
                        }
                        else if(!isHidden) {
                            isHidden = true;
                            mList.clear();
                            mList.add(entity);
                            adapter.setIsHide(2);
                            adapter.notifyDataSetInvalidated();
                            adapter.isShowSelect(isShowSubBtn);
                            listView.setAdapter(adapter);
                            int groupCount = listView.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                listView.expandGroup(i);
                            }
                        }
                    }
                };

                // Called by the adapter when a car is chosen. It stores everything the submit path
                // sends on.
                getCarInfoInter getCarInfoInter = new getCarInfoInter() {
                    @Override
                    public void getInfo(CustomCarControl carControl,String mStock,String mSelMaterielName) {
                        selMaterielId = mStock;
                        selMaterielName = mSelMaterielName;
                        // A car whose type is "在途" gets an empty vin, so the price check and the
                        // order screen receive no VIN for it.
                        if(!"在途".equals(carControl.getType())){
                            vin = carControl.getVin();
                        }
                        else {
                            vin = "";
                        }
                        orderType = carControl.getOrderType();
                        stockDayName = carControl.getAge();

                        materielCode = carControl.getMaterielCode();
                        materielPrice = carControl.getMaterielPrice();
                        newCarCost = carControl.getNewCarCost();

                        Log.d(TAG, "getInfo: "+"车辆物料信息"+"materielId= "+mStock);
                        Log.d(TAG, "getInfo: "+"车辆物料信息"+"vin= "+vin);
                        Log.d(TAG, "getInfo: "+"车辆物料信息"+"materielName= "+mSelMaterielName);
                    }
                };

                // Hides or restores the non-"01" shop rows of one group by changing that group's
                // shop list in place.
                HideShareUtiil hideShareUtiil = new HideShareUtiil() {
                    @Override
                    public void hideShareStore(List<ShopEntity> listd,int groupPosition ,int childPosition) {

                        // Keeps only type "01" entries, then replaces the group's list contents so
                        // the adapter sees the trimmed list.
                        List<ShopEntity> list = new ArrayList<>();
                        for(ShopEntity entity :listd){
                            if("01".equals(entity.getShopType())){
                                list.add(entity);
                            }
                            shareCopy.add(entity);
                        }
                        adapter.setIsShareHide(0);
                        listd.clear();
                        listd.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void showShareStore(List<ShopEntity> listd,int groupPosition ,int childPosition) {
                        // listd is the copy's own list, not the original's, so clearing it leaves
                        // allMaterielList intact. In single-group mode, groupPosition 0 maps
                        // through copyList to that group's original.
                        listd.clear();
                        // The shown group is located in copyList, which is filled in the same
                        // order as allMaterielList.
                        listd.addAll(allMaterielList.get(copyList.indexOf(mList.get(groupPosition))).getShopList());
                        adapter.setIsShareHide(1);
                        adapter.notifyDataSetChanged();
                    }
                };

                //对适配器进行更新
                adapter = new CarShopExpandableListAdapter(getApplicationContext(),mList,hideGroupUtil,getCarInfoInter,hideShareUtiil,allMaterielList);
                adapter.isShowSelect(isShowSubBtn);
                listView.setAdapter(adapter);
                // Every group starts expanded, which matches lookAll starting as true.
                int groupCount = listView.getCount();
                for (int i = 0; i < groupCount; i++) {
                    listView.expandGroup(i);
                }
                // Reached only after the whole list is built. The error consumer does not dismiss
                // the dialog.
                dialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e("message",String.valueOf(throwable.getMessage()));
            }

        });
    }

    /**
     * Handles both the submit button and the expand/collapse toggle.
     */
    @OnClick({R.id.submit_btn, R.id.hide_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // Nothing is sent until getInfo has recorded a selection.
                if (checkSelect()) {
                    // Falls back to the first brand's code when no managed brand code is set.
                    String brandAnotherCode = ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode) ?
                            BaseApplication.userInfo.getData().getBrandList().get(0).getCode() : BaseApplication.manageBrandAnotherCode;
                    Map<String, String> map = new HashMap<>();
                    map.put("materialId", selMaterielId);
                    map.put("materialCode", materielCode);
                    map.put("brandAnotherCode", brandAnotherCode);
                    //查询此物料编码库存
                    loader.getStockInfoByMaterialCode(map).subscribe(new Consumer<List<MaterialCodeStockEntity>>() {
                        @Override
                        public void accept(List<MaterialCodeStockEntity> materialCodeStockEntities) throws Throwable {
                            // If one or more cars share the material code, they are listed in a
                            // dialog, and its confirm button continues to checkGoOrder. Tapping a
                            // row does nothing.
                            if (materialCodeStockEntities != null && materialCodeStockEntities.size() >= 1) {
                                MaterialCodeStockEntity materialCodeStockEntity = selectedData;
                                QueryResultActivity.RelatedReceiptAdapter relatedReceiptAdapter = new RelatedReceiptAdapter(QueryResultActivity.this, materialCodeStockEntities, materialCodeStockEntity);
                                LongStockListDialog.OnItemClick<MaterialCodeStockEntity> onItemClick = (item, position, dialog) -> {

                                };
                                LongStockListDialog<MaterialCodeStockEntity> longStockListDialog = new LongStockListDialog<MaterialCodeStockEntity>(QueryResultActivity.this, "长库车辆列表", materialCodeStockEntities, relatedReceiptAdapter, onItemClick);
                                //设置确认按钮
                                longStockListDialog.setOnClickListener((dialog, which) -> {
                                    checkGoOrder();
                                }
                                );
                                longStockListDialog.show();
                            } else {
                                // With no matching cars, the flow goes straight to the order
                                // check.
                                checkGoOrder();
                            }
                        }
                    }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));

                }
                break;
            case R.id.hide_all:
                // Uses the number of groups currently shown, so in single-group mode only that one
                // group is toggled.
                int groupCount = mList.size();
                if (lookAll) {
                    for (int i = 0; i < groupCount; i++) {
                        if (listView.isGroupExpanded(i)) {
                            listView.collapseGroup(i);
                        }
                    }
                    lookAll = false;
                    hideAll.setText("全部显示");
                } else {
                    for (int i = 0; i < groupCount; i++) {
                        if (!listView.isGroupExpanded(i)) {
                            listView.expandGroup(i);
                        }
                    }
                    lookAll = true;
                    hideAll.setText("全部折叠");
                }
                break;
        }
    }

    /**
     * 判断是否要选择拼车单
     */
    private void checkGoOrder() {
        // Changing a material skips deposit orders entirely and submits with none.
        if(getIntent().getBooleanExtra("changeMaterial",false)){
            toOrderSubmit();
        }else {
            Map<String, String> goOrderMap = new HashMap<>();
            if (!ObjectUtil.isEmpty(BaseApplication.manageBrandAnotherCode)) {
                goOrderMap.put("brandCode", BaseApplication.manageBrandAnotherCode);
            } else {
                if (BaseApplication.userInfo.getData().getBrandList() != null &&
                        BaseApplication.userInfo.getData().getBrandList().size() > 0) {
                    goOrderMap.put("brandCode", BaseApplication.userInfo.getData().getBrandList().get(0).getCode());
                }
            }
            // The managed shop code is used here only when both the managed code and name are
            // non-empty. initControl, by contrast, checks only the code.
            goOrderMap.put("shopCode", !ObjectUtil.isEmpty(BaseApplication.manageShopCode) &&
                    !ObjectUtil.isEmpty(BaseApplication.manageShopName) ? BaseApplication.manageShopCode :
                    BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());

            // orderFlag "1" reuses the goOrder passed in the intent. The deposit list request is
            // made only in the else branch.
            if ("1".equals(orderFlag)) {
                toOrderSubmit(goOrder);
            } else {
                // An empty deposit list submits without an order. Otherwise the user picks one in
                // ZSGoOrderDialog, and that choice is submitted.
                loader.depositList(goOrderMap).subscribe(new Consumer<List<ZSGoOrderListEntity>>() {
                    @Override
                    public void accept(List<ZSGoOrderListEntity> zsGoOrderListEntities) throws Throwable {
                        if (ObjectUtil.isEmpty(zsGoOrderListEntities)) {
                            toOrderSubmit();
                        } else {
                            ZSGoOrderDialog zsGoOrderDialog = new ZSGoOrderDialog(QueryResultActivity.this);
                            zsGoOrderDialog.show();
                            zsGoOrderDialog.setData(zsGoOrderListEntities);
                            zsGoOrderDialog.setOnCreateListener(entity -> toOrderSubmit(entity));
                        }
                    }
                }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
            }
        }
    }

    /**
     * 进入确认订单 无预订单的情况
     */
    private void toOrderSubmit(){
        // Same as the one-argument form, with no deposit order.
        toOrderSubmit(null);
    }

    /**
     * 进入订单确认
     */
    private void toOrderSubmit(ZSGoOrderListEntity goOrder){
        // Price config check for the chosen materiel, VIN, order type and shop. The shop code uses
        // the same code-and-name rule as checkGoOrder.
        Map<String, String> param1 = new HashMap<>();
        param1.put("materielUid", selMaterielId);
        param1.put("meterielVin", vin);
        param1.put("orderType", orderType);
        param1.put("shopCode", !ObjectUtil.isEmpty(BaseApplication.manageShopCode)
                && !ObjectUtil.isEmpty(BaseApplication.manageShopName) ?
                BaseApplication.manageShopCode : BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode());
        Log.d(TAG, "onViewClicked: materielUid = " + selMaterielId + " vin = "+ vin);
        Log.d(TAG, "onViewClicked: 新建订单请求参数Map"+param1);
        loader.priceConfig(param1).subscribe(new Consumer<PriceRuleEntity>() {
            @Override
            public void accept(PriceRuleEntity priceRuleEntity) throws Throwable {
                // A response code of "-1" stops the flow and shows the server's message. Any other
                // code opens the order editor.
                if("-1".equals(priceRuleEntity.getCode())){
                    Toast.makeText(QueryResultActivity.this,priceRuleEntity.getMsg(),Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(QueryResultActivity.this,
                            OrderEditActivity.class);
                    intent.putExtra("vin", vin);
                    intent.putExtra("materielId", selMaterielId);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("materielName", selMaterielName);
                    intent.putExtra("materielCode", materielCode);
                    intent.putExtra("stockDayName",stockDayName);
                    intent.putExtra("materielPrice",materielPrice);
                    intent.putExtra("newCarCost",newCarCost);
                    // The goOrder extra is added only when a deposit order was chosen or passed
                    // in.
                    if(!ObjectUtil.isEmpty(goOrder)) {
                        intent.putExtra("goOrder", goOrder);
                    }
                    Log.d(TAG, "accept: 物料信息vin码:" + vin);
                    Log.d(TAG, "accept: 物料信息materielId:" + selMaterielId);
                    Log.d(TAG, "accept: 物料信息materielCode:" + materielCode);
                    Log.d(TAG, "accept: 物料信息selMaterielName:" + selMaterielName);
                    Log.d(TAG, "accept: 物料信息stockDayName:" + stockDayName);
                    Log.d(TAG, "accept: 物料信息materielPrice:" + materielPrice);
                    Log.d(TAG, "accept: 物料信息newCarCost:" + newCarCost);

                    startActivity(intent);
                }
            }
        }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
    }

    /**
     * 检查物料是否选择
     */
    private boolean checkSelect(){
        // selMaterielId stays null until the adapter's getInfo callback has run, so tapping submit
        // before choosing a car only shows a toast.
        if(selMaterielId == null){
            Toast.makeText(QueryResultActivity.this, "请选择物料", Toast.LENGTH_LONG).show();
            return false;
        }else if(isLocked){
            Toast.makeText(QueryResultActivity.this,"该物料已被锁定",Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    /**
     * Passed to RelatedReceiptAdapter as its initial selection when the long-stock dialog is
     * built.
     */
    private MaterialCodeStockEntity selectedData;
    /**
     * Row adapter for the long-stock dialog. Each row shows the shop short name, the VIN text from
     * getVinApp and the days in stock.
     */
    private class RelatedReceiptAdapter extends LongStockListDialog.ListDialogAdapter<MaterialCodeStockEntity> {

        private Context mContext;
        private MaterialCodeStockEntity selectedData;


        public RelatedReceiptAdapter(Context context, List<MaterialCodeStockEntity> itemList, MaterialCodeStockEntity selectedData) {
            super(itemList);
            this.mContext = context;
            this.selectedData = selectedData;
        }

        public void setSelectedData(MaterialCodeStockEntity selectedData1) {
            this.selectedData = selectedData1;
        }
        public void cancelSelectData() {
            this.selectedData = null;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_order_long_stock, parent,false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            MaterialCodeStockEntity entity = (MaterialCodeStockEntity) getItem(position);
            holder.txtOrgShortName.setText(entity.getShopShortName());
            holder.txtVinSix.setText(entity.getVinApp());
            // Appends "天" to the day count, so 45 shows as "45天".
            holder.txtInStockDay.setText(entity.getStockDay() + "天");

            return convertView;
        }

        /**
         * Caches the row's text views. The title views are looked up but never set in getView.
         */
        class Holder {

            TextView txtOrgShortNameTitle;
            TextView txtOrgShortName;
            TextView txtVinSixTitle;
            TextView txtVinSix;
            TextView txtInStockDayTitle;
            TextView txtInStockDay;

            public Holder(View view) {
                txtOrgShortNameTitle = view.findViewById(R.id.txt_org_short_name_title);
                txtOrgShortName = view.findViewById(R.id.txt_org_short_name);
                txtVinSixTitle = view.findViewById(R.id.txt_vin_six_title);
                txtVinSix = view.findViewById(R.id.txt_vin_six);
                txtInStockDayTitle = view.findViewById(R.id.txt_in_stock_day_title);
                txtInStockDay = view.findViewById(R.id.txt_in_stock_day);
            }
        }

    }

}
