/*
 * Binds an expandable list of materiels (groups) whose children are the shops stocking them.
 * getGroupView fills a header with the materiel's name, code, bidding badge and stock totals taken
 * from the matching copyList entry. getChildView builds each shop row anew: one CustomCarControl
 * per in-stock vehicle and, for shop type "01", three fixed order-option rows. All controls share
 * one RadioClick, so a pick clears every control in controlList and reports the choice through
 * getCarInfoInter. The isHide, isShareHide and isShowSelect flags set by the owner choose labels,
 * toggles and selectors on the next bind.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.OrderType;
import com.dalnofen.vehiclesales.control.CustomCarControl;
import com.dalnofen.vehiclesales.data.entity.MaterielEntity;
import com.dalnofen.vehiclesales.data.entity.ShopEntity;
import com.dalnofen.vehiclesales.util.DistanceUtil;
import com.dalnofen.vehiclesales.util.HideShareUtiil;
import com.dalnofen.vehiclesales.util.ObjectUtil;
import com.dalnofen.vehiclesales.util.RadioClick;
import com.dalnofen.vehiclesales.util.getCarInfoInter;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料列表适配器
 */
public class CarShopExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Materiels currently shown; group and child positions index into this list and into each
     * entry's shop list.
     */
    private List<MaterielEntity> groupList;

    /**
     * Receives the control picked through the radio callback, together with the group's materiel
     * uid and name.
     */
    private getCarInfoInter inter;

    /**
     * Notified with the group's MaterielEntity when either "only view this" header control is
     * tapped.
     */
    private HideGroupUtil util;

    /**
     * Handles the show/hide toggle for other dealers appended under a group's last shop row.
     */
    private HideShareUtiil hideShareUtiil;

    /**
     * Read only in getChildView: when false, checkHide is called on every control built there, so
     * a change affects rows bound after it.
     */
    private boolean isShowSelect;

    /**
     * Picks the header label: 2 gives the "view all materiels" text, and any other value,
     * including the default 0, gives "only view this materiel".
     */
    private int isHide;

    /**
     * 0 offers the "view other dealers" toggle and 1 the "collapse other dealers" toggle; any
     * other value adds neither.
     */
    private int isShareHide;

    /**
     * Source for header totals and for the shop count that decides whether the dealer toggle
     * appears; looked up by uid in copyOf.
     */
    private List<MaterielEntity> copyList;
    
    /**
     * Every CustomCarControl built in getChildView is appended here, including the in-transit row
     * when it is kept out of the layout; radioClick walks the whole list so selection is cleared
     * across all groups.
     */
    private List<CustomCarControl> controlList = new ArrayList<>();
    
    @Deprecated
    private String tip = "";

    /**
     * Keeps the given references; groupList and copyList are read on each bind rather than at
     * construction.
     */
    public CarShopExpandableListAdapter(Context context, List<MaterielEntity> groupList, HideGroupUtil util,
                                        getCarInfoInter inter, HideShareUtiil hideShareUtiil, List<MaterielEntity> copyList) {
        this.context = context;
        this.groupList = groupList;
        this.util = util;
        this.inter = inter;
        this.hideShareUtiil = hideShareUtiil;
        this.copyList = copyList;
    }

    /**
     * Only stores the value; getGroupView reads it on its next call.
     */
    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getIsShareHide() {
        return isShareHide;
    }

    /**
     * Only stores the value; getChildView reads it when deciding which dealer toggle to append.
     */
    public void setIsShareHide(int isShareHide) {
        this.isShareHide = isShareHide;
    }

    /**
     * Caches the header's view lookups; stored as the convertView tag so a recycled header skips
     * findViewById.
     */
    class HolderGroup {
        TextView carInfo;
        TextView partNumber;
        TextView onlyLookThis;
        ImageView onlyLookThisImg;
        LinearLayout flod;
        TextView amount;
        TextView goods;
        TextView onRoad;
        TextView onRoadText;
        TextView comp;

        ImageView flodImg;

        TextView lookAll;

        public HolderGroup(View view) {
            carInfo = (TextView) view.findViewById(R.id.car_info);
            partNumber = (TextView) view.findViewById(R.id.part_number);
            onlyLookThis = (TextView) view.findViewById(R.id.only_look_this_txt);
            onlyLookThisImg = (ImageView) view.findViewById(R.id.only_look_this_img);
            flod = (LinearLayout) view.findViewById(R.id.flod);
            amount = (TextView) view.findViewById(R.id.amount);
            goods = (TextView) view.findViewById(R.id.goods);
            onRoad = (TextView) view.findViewById(R.id.on_road);
            onRoadText = (TextView) view.findViewById(R.id.on_road_text);
            comp = (TextView) view.findViewById(R.id.comp);
            flodImg = (ImageView) view.findViewById(R.id.flod_img);
            lookAll = (TextView) view.findViewById(R.id.look_all);
        }
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calls size on the shop list directly, so a group whose shop list is null throws here.
        return groupList.get(groupPosition).getShopList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getShopList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id follows the position,
        // not the materiel.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position; the framework combines it with the group id through
        // getCombinedChildId.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycles convertView through the HolderGroup tag; icon, label, badge, listeners and
        // totals are set again on every bind.
        HolderGroup holderGroup;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_group, parent, false);
            holderGroup = new HolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) convertView.getTag();
        }

        // isExpanded picks the fold icon: down while the group is open, up while it is closed.
        if (isExpanded) {
            holderGroup.flodImg.setImageResource(R.mipmap.down);
        } else {
            holderGroup.flodImg.setImageResource(R.mipmap.up);
        }

        if (isHide == 1) {
            holderGroup.onlyLookThis.setText("只查看此物料");
        } else if (isHide == 2) {
            holderGroup.onlyLookThis.setText("查看全部物料");
        } else {
            holderGroup.onlyLookThis.setText("只查看此物料");
        }

        holderGroup.carInfo.setText(groupList.get(groupPosition).getMaterielName());
        holderGroup.partNumber.setText(groupList.get(groupPosition).getMaterielCode());
        // The bidding badge shows only when isBidding is exactly "1"; null or any other value
        // hides it.
        if ("1".equals(groupList.get(groupPosition).getIsBidding())) {
            holderGroup.comp.setVisibility(View.VISIBLE);
        } else {
            holderGroup.comp.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind so a recycled header reports the group it now shows.
        holderGroup.onlyLookThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                util.hideOrShow(groupList.get(groupPosition));
            }
        });

        holderGroup.onlyLookThisImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("哈哈哈，让我看看", "11111");
                // Besides notifying util, the image tap hides the label text and shows the "view
                // all" view in this header directly.
                holderGroup.onlyLookThis.setVisibility(View.GONE);
                holderGroup.lookAll.setVisibility(View.VISIBLE);
                util.hideOrShow(groupList.get(groupPosition));
            }
        });

        int amount = 0;
        int goods = 0;
        int onRoad = 0;

        // Header totals are counted from the group's entry in copyList, not from groupList. For
        // example, two shops with 3 in-stock and 1 in-transit vehicle each give amount 8, goods 6
        // and onRoad 2.
        MaterielEntity materielEntity = copyOf(groupPosition);
        for (int i = 0; i < materielEntity.getShopList().size(); i++) {
            if (materielEntity.getShopList().get(i).getInLibraryList() != null) {
                for (int j = 0; j < materielEntity.getShopList().get(i).getInLibraryList().size(); j++) {
                    amount++;
                    goods++;
                }
            }

            if (materielEntity.getShopList().get(i).getOnWayList() != null) {
                for (int j = 0; j < materielEntity.getShopList().get(i).getOnWayList().size(); j++) {
                    amount++;
                    onRoad++;
                }
            }

        }

        // Totals are written as plain decimal strings, so a group with no vehicles shows "0".
        holderGroup.amount.setText(amount + "");
        holderGroup.goods.setText(goods + "");

        // TransitStatus "0" hides the in-transit count and its caption; the count is still
        // computed and set below.
        if ("0".equals(BaseApplication.userInfo.getData().getTransitStatus())) {
            holderGroup.onRoad.setVisibility(View.INVISIBLE);
            holderGroup.onRoadText.setVisibility(View.INVISIBLE);
        }

        holderGroup.onRoad.setText(onRoad + "");

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v1;

        // Inflates a new item_body view on every call and ignores convertView, so nothing carries
        // over between shop rows.
        v1 = LayoutInflater.from(this.context).inflate(R.layout.item_body, parent, false);

        HolderItem holderItem = new HolderItem(v1);

        holderItem.storeName.setText(groupList.get(groupPosition).getShopList().get(childPosition).getShopName());

        // Shop type "01" hides the distance bar and share label; any other type hides the
        // store-type tag and shows the distance bar.
        if (!"01".equals(groupList.get(groupPosition).getShopList().get(childPosition).getShopType())) {
            holderItem.storeType.setVisibility(View.GONE);
            holderItem.distanceBar.setVisibility(View.VISIBLE);
        } else {
            holderItem.distanceBar.setVisibility(View.GONE);
            holderItem.shareStore.setVisibility(View.GONE);
        }

        // Distance needs both the shop's coordinate and the first managing org's coordinate, each
        // a "longitude,latitude" string; if either is null the text falls back to "暂无". An empty
        // org list, a string without a comma or a non-numeric part throws from get, the array
        // index or parseDouble.
        if (groupList.get(groupPosition).getShopList().get(childPosition).getMeterielCoordinate() != null &&
                BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getMeterielCoordinate() != null) {
            String[] coordinate = groupList.get(groupPosition).getShopList().get(childPosition).getMeterielCoordinate().split("\\,");
            Double longitude = Double.parseDouble(coordinate[0]);
            Double latitude = Double.parseDouble(coordinate[1]);

            String[] coordinateMang = BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getMeterielCoordinate().split("\\,");
            Double longitudeMang = Double.parseDouble(coordinateMang[0]);
            Double latitudeMang = Double.parseDouble(coordinateMang[1]);


            // The managing org's point goes first and the shop's second; the result gets a "km"
            // suffix.
            String distance =  DistanceUtil.DistanceOfTwoPoints(longitudeMang, latitudeMang, longitude, latitude) + "km";
            holderItem.distance.setText(distance);
        } else {
            holderItem.distance.setText("暂无");
        }

        // Shared by every control built in this call. On a pick it turns off radio and selected
        // state on all controls in controlList, then selects the picked one and reports it with
        // this group's materiel uid and name, leaving only that control selected.
        RadioClick radioClick = (pos) -> {
            for (CustomCarControl control :
                    controlList) {
                control.radioOff();
                control.setSelected(false);
            }
            pos.radioOn();
            pos.setSelected(true);
            inter.getInfo(pos, groupList.get(groupPosition).getMaterielUid(), groupList.get(groupPosition).getMaterielName());
        };

        // A new list holding the same ShopEntity objects as the group's shop list.
        List<ShopEntity> shopList = new ArrayList<>();
        shopList.clear();
        shopList.addAll(groupList.get(groupPosition).getShopList());

        /** 加入店家中的现货信息**/

        int amount = 0;
        int goods = 0;

        // Each in-stock vehicle becomes one control and adds 1 to both amount and goods; a null
        // list adds nothing.
        if (shopList.get(childPosition).getInLibraryList() != null) {
            if ("01".equals(groupList.get(groupPosition).getShopList().get(childPosition).getShopType())) {
                for (int k = 0; k < shopList.get(childPosition).getInLibraryList().size(); k++) {
                    CustomCarControl customCarControl = new CustomCarControl(context, radioClick);
                    customCarControl.setType("现货");
                    customCarControl.setTypeBackground(context.getResources().getDrawable(R.drawable.gridview_item_click_back));
                    customCarControl.setFrontTitle("VIN:");
                    customCarControl.setVin(shopList.get(childPosition).getInLibraryList().get(k).getVinCode());

                    customCarControl.setAge(shopList.get(childPosition).getInLibraryList().get(k).getStockDayName());
                    customCarControl.setSelected(false);
                    customCarControl.setMaterielCode(groupList.get(groupPosition).getMaterielCode());
                    customCarControl.setMaterielPrice(shopList.get(childPosition).getInLibraryList().get(k).getMaterielPrice());
                    customCarControl.setNewCarCost(shopList.get(childPosition).getInLibraryList().get(k).getNewCarCost());

                    // Bidding materiels order as BIDDING, all others as ORDERED.
                    if ("1".equals(groupList.get(groupPosition).getIsBidding())) {
                        customCarControl.setOrderType(OrderType.BIDDING.getCode());
                    } else {
                        customCarControl.setOrderType(OrderType.ORDERED.getCode());
                    }
                    controlList.add(customCarControl);
                    if (!isShowSelect) {
                        customCarControl.checkHide();
                    }

                    holderItem.goodsLinear.addView(customCarControl);
                    amount++;
                    goods++;
                }
            } else {
                // Same rows for other shop types, except that checkHide is also called for each
                // non-bidding vehicle whatever isShowSelect holds.
                for (int k = 0; k < shopList.get(childPosition).getInLibraryList().size(); k++) {
                    CustomCarControl customCarControl = new CustomCarControl(context, radioClick);
                    customCarControl.setType("现货");
                    customCarControl.setTypeBackground(context.getResources().getDrawable(R.drawable.gridview_item_click_back));
                    customCarControl.setFrontTitle("VIN:");
                    customCarControl.setVin(shopList.get(childPosition).getInLibraryList().get(k).getVinCode());

                    customCarControl.setAge(shopList.get(childPosition).getInLibraryList().get(k).getStockDayName());
                    customCarControl.setMaterielPrice(shopList.get(childPosition).getInLibraryList().get(k).getMaterielPrice());
                    customCarControl.setNewCarCost(shopList.get(childPosition).getInLibraryList().get(k).getNewCarCost());

                    customCarControl.setSelected(false);
                    customCarControl.setMaterielCode(groupList.get(groupPosition).getMaterielCode());
                    if ("1".equals(groupList.get(groupPosition).getIsBidding())) {
                        customCarControl.setOrderType(OrderType.BIDDING.getCode());
                    } else {
                        customCarControl.setOrderType(OrderType.ORDERED.getCode());
                        customCarControl.checkHide();
                    }
                    if (!isShowSelect) {
                        customCarControl.checkHide();
                    }
                    controlList.add(customCarControl);
                    holderItem.goodsLinear.addView(customCarControl);
                    amount++;
                    goods++;
                }
            }
        }

        int onRoad = 0;

        // Shop type "01" always gets two fixed rows, in stock as ORDERED and order-new as
        // PRE_SELL, then an in-transit row; the two fixed rows add nothing to amount or goods.
        if("01".equals(groupList.get(groupPosition).getShopList().get(childPosition).getShopType())){
            CustomCarControl customCarControl1 = new CustomCarControl(context, radioClick);
            customCarControl1.setFrontTitle("库存现车");
            customCarControl1.setType("现货");
            customCarControl1.setTypeBackground(context.getResources().getDrawable(R.drawable.type_green_back));
            customCarControl1.setAgeVisibile();
            customCarControl1.setOrderType(OrderType.ORDERED.getCode());
            customCarControl1.setMaterielCode(groupList.get(groupPosition).getMaterielCode());
            controlList.add(customCarControl1);
            if (!isShowSelect) {
                customCarControl1.checkHide();
            }
            holderItem.goodsLinear.addView(customCarControl1);
            customCarControl1.setSelected(false);

            CustomCarControl customCarControl2 = new CustomCarControl(context, radioClick);
            customCarControl2.setFrontTitle("订购新车");
            customCarControl2.setType("预售");
            customCarControl2.setTypeBackground(context.getResources().getDrawable(R.drawable.type_orange_back));
            customCarControl2.setAgeVisibile();
            customCarControl2.setOrderType(OrderType.PRE_SELL.getCode());
            customCarControl2.setMaterielCode(groupList.get(groupPosition).getMaterielCode());
            controlList.add(customCarControl2);
            if (!isShowSelect) {
                customCarControl2.checkHide();
            }
            holderItem.goodsLinear.addView(customCarControl2);
            customCarControl2.setSelected(false);

            CustomCarControl customCarControl3 = new CustomCarControl(context, radioClick);
            customCarControl3.setAgeVisibile();
            customCarControl3.setFrontTitle("在途数量：");

            // The in-transit row enters the layout only when TransitStatus is "1". With vehicles
            // on the way it shows their count, uses order type "04" and adds the count to amount
            // and onRoad; with none it shows 0 and checkHide is always called. Example: 2 in-stock
            // and 3 on-way vehicles give goods 2, amount 5, onRoad 3.
            if ("1".equals(BaseApplication.userInfo.getData().getTransitStatus())) {
                if (!ObjectUtil.isEmpty(shopList.get(childPosition).getOnWayList())) {
                    customCarControl3.setVin( shopList.get(childPosition).getOnWayList().size() + "");
                    customCarControl3.setType("在途");
                    customCarControl3.setTypeBackground(context.getResources().getDrawable(R.drawable.type_gray_back));
                    customCarControl3.setOrderType("04");
                    customCarControl3.setMaterielCode(groupList.get(groupPosition).getMaterielCode());
                    if (!isShowSelect) {
                        customCarControl3.checkHide();
                    }
                    holderItem.goodsLinear.addView(customCarControl3);
                    amount +=  shopList.get(childPosition).getOnWayList().size();
                    onRoad +=  shopList.get(childPosition).getOnWayList().size();
                } else {
                    customCarControl3.setVin(0 + "");
                    customCarControl3.setType("在途");
                    customCarControl3.setTypeBackground(context.getResources().getDrawable(R.drawable.type_gray_back));
                    customCarControl3.checkHide();
                    holderItem.goodsLinear.addView(customCarControl3);
                }
            }

            // Added to controlList even when the TransitStatus check left it out of the layout.
            controlList.add(customCarControl3);
        }
        // For shops not of type "01", on-way vehicles are never counted here, so amount equals
        // goods and onRoad stays 0, while the header counts them for every shop.
        holderItem.thisGoods.setText(goods + "");
        holderItem.thisAmount.setText(amount + "");
        if ("0".equals(BaseApplication.userInfo.getData().getTransitStatus())) {
            holderItem.thisOnRoad.setVisibility(View.INVISIBLE);
            holderItem.thisOnRoadText.setVisibility(View.INVISIBLE);
        }
        holderItem.thisOnRoad.setText(onRoad + "");

        // BaseExpandableListAdapter passes in this parameter whether the child is the group's last
        // one, so the dealer toggle is appended only beneath the last shop row.
        if(isExpanded){
            // The shop count comes from the group's copyList entry, not from the displayed shop
            // list.
            if (copyOf(groupPosition).getShopList().size() > 1) {
                if(isShareHide == 0){
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setText("查看其他经销商" + "  ▼");
                    textView.setLayoutParams(layoutParams);
                    textView.setTextSize(10.0f);
                    textView.setTextColor(context.getResources().getColor(R.color.text_3));
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    holderItem.goodsLinear.addView(textView);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands the displayed shop list and this row's positions to
                            // HideShareUtiil.
                            hideShareUtiil.showShareStore(groupList.get(groupPosition).getShopList(), groupPosition, childPosition);
                        }
                    });
                }
            }

            // isShareHide holds one value, so the expand and collapse toggles never appear
            // together.
            if(isShareHide == 1) {
                if (copyOf(groupPosition).getShopList().size() > 1) {
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setText("收起其他经销商" + "  ▲");
                    textView.setLayoutParams(layoutParams);
                    textView.setTextSize(10.0f);
                    textView.setTextColor(context.getResources().getColor(R.color.text_3));
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    holderItem.goodsLinear.addView(textView);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideShareUtiil.hideShareStore(groupList.get(groupPosition).getShopList(), groupPosition, childPosition);
                        }
                    });
                }
            }
        }
        return v1;
    }

    /**
     * View lookups for one shop row; built fresh on each bind instead of being kept as a tag.
     */
    class HolderItem {
        TextView storeName;
        TextView storeType;
        TextView thisAmount;
        TextView thisOnRoad;

        TextView thisOnRoadText;

        TextView thisGoods;

        LinearLayout goodsLinear;

        LinearLayout body;

        TextView distance;

        RelativeLayout distanceBar;

        TextView shareStore;

        public HolderItem(View v1) {
            storeName = (TextView) v1.findViewById(R.id.store_name);
            storeType = (TextView) v1.findViewById(R.id.store_type);
            thisAmount = (TextView) v1.findViewById(R.id.this_amount);
            thisOnRoad = (TextView) v1.findViewById(R.id.this_on_road);
            thisGoods = (TextView) v1.findViewById(R.id.this_goods);

            thisOnRoadText = (TextView) v1.findViewById(R.id.this_on_road_text);

            goodsLinear = (LinearLayout) v1.findViewById(R.id.goods_linear);

            body = (LinearLayout) v1.findViewById(R.id.body);

            distance = (TextView) v1.findViewById(R.id.distance);
            distanceBar = (RelativeLayout) v1.findViewById(R.id.distance_bar);
            shareStore = (TextView) v1.findViewById(R.id.share_store);
        }
    }

    /**
     * The group's entry in copyList, found by materiel uid, since groupList holds a single
     * materiel while only that one is shown.
     */
    private MaterielEntity copyOf(int groupPosition) {
        // The first uid match wins.
        for (MaterielEntity entity : copyList) {
            if (entity.getMaterielUid().equals(groupList.get(groupPosition).getMaterielUid())) {
                return entity;
            }
        }
        // With no uid match it falls back to the same position in copyList, which throws if
        // copyList is shorter than that.
        return copyList.get(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 点击隐藏回调
     */
    public interface HideGroupUtil {
        /**
         * Called with the tapped group's single MaterielEntity.
         */
        void hideOrShow(MaterielEntity groupList);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    /**
     * Stores the flag only; rows already built keep their controls until they are bound again.
     */
    public void isShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    @Deprecated
    public interface SelectedInfo {
        CustomCarControl getControlInfo(List<CustomCarControl> controlInfo);
    }
}
