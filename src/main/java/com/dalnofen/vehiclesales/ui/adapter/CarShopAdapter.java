/*
 * Lists one material's stock by shop in a RecyclerView. Position 0 shows the material, totals over
 * every shop and the first shop's own vehicles, and each later position shows one more shop's
 * vehicles. Each row builds CustomCarControl views into its goodsLinear. Header-row controls are
 * kept in headerList and body-row controls in bodyList, and every selection handler turns off the
 * radios in both lists before turning on the clicked one. The pick is reported through
 * getCarInfoInter.getInfo and ChangeSelStatus.changeStatus with this adapter's index. The status,
 * selStatus and isHidden flags decide on each bind whether a row is rebuilt, its radios cleared or
 * its body folded; their setters don't notify, so a caller sets them and then calls a notify
 * method.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.control.CustomCarControl;
import com.dalnofen.vehiclesales.data.entity.BiddingEntity;
import com.dalnofen.vehiclesales.data.entity.ShopEntity;
import com.dalnofen.vehiclesales.util.ChangeSelStatus;
import com.dalnofen.vehiclesales.util.LookThisMateriel;
import com.dalnofen.vehiclesales.util.RadioClick;
import com.dalnofen.vehiclesales.util.getCarInfoInter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each shop in mDatas takes exactly one position: the header is shown in place of the first shop's
 * row rather than above it, so position 0 shows both the material summary and shop 0.
 */
public class CarShopAdapter extends RecyclerView.Adapter<CarShopAdapter.ListHolder> {
    private Context context;
    private List<ShopEntity> mDatas;
    /**
     * Only read when isBidding is not "0": a shop whose code matches some orgCode here keeps its
     * in-library controls selectable.
     */
    private List<BiddingEntity> bidList ;
    /**
     * Controls built by the header row. It is emptied and refilled on each header rebuild, and
     * every pick in any row turns all of them off.
     */
    private List<CustomCarControl> headerList=new ArrayList<>();
    /**
     * Controls from all body rows together. A body row takes its own old children out of this list
     * before rebuilding, so a rebound holder doesn't leave detached controls here.
     */
    private List<CustomCarControl> bodyList=new ArrayList<>();
    /**
     * When true, the header's body and every row's itemBody are GONE. The fold button toggles it.
     */
    private Boolean isHidden=false;
    /**
     * 0 means every bind rebuilds its row's controls. The fold click sets it to 1, so later binds
     * only refresh visibility unless the holder's tag shows it now holds another shop.
     */
    private int status=0;
    /**
     * When 1, binding a row turns off the radios of the matching list: headerList at position 0
     * and bodyList elsewhere.
     */
    private int selStatus=0;
    LookThisMateriel lookThisMateriel;
    /**
     * Running counter given to each selectable control as its index. Each setIndex(total) is
     * followed by total++ and nothing lowers it, so indices keep growing across rebuilds and no
     * two selectable controls share one.
     */
    private int total=0;
    /**
     * isBidding is compared with "1" and "0". With "1" the header shows comp and in-library
     * controls get order type "03".
     */
    private String materielCode,materielName,isBidding;
    private String materielId;
    /**
     * This adapter's own index, passed unchanged to lookThisMateriel and changeSelStatus on
     * clicks.
     */
    private int index;
    private ChangeSelStatus changeSelStatus;
    private View headerView;
    /**
     * Receives the picked control together with materielId and materielName on every selection.
     */
    private getCarInfoInter inter;

    /**
     * Keeps the callers' list references without copying, so later changes to mDatas or bidList
     * show on the next bind. headerList and bodyList start empty and fill only during binding.
     */
    public CarShopAdapter(List<ShopEntity> mDatas, List<BiddingEntity> bidList, Context context, String materielCode,
                          String materielName, String isBidding, View headerView, LookThisMateriel lookThisMateriel,
                          String materielId, getCarInfoInter inter, ChangeSelStatus changeSelStatus) {
        this.context = context;
        this.mDatas = mDatas ;
        this.materielCode=materielCode;
        this.materielName=materielName;
        this.headerView=headerView;
        this.isBidding=isBidding;
        this.lookThisMateriel=lookThisMateriel;
        this.inter=inter;
        this.materielId=materielId;
        this.changeSelStatus=changeSelStatus;
        this.bidList = bidList;
    }

    @Override
    public CarShopAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Position 0 reuses the given headerView as is. With no header view set, position 0 gets
        // an inflated item_stock row like the others.
        if (headerView!=null&&viewType==TYPE_HEADER){
            return new ListHolder(headerView);
        }

        //实例化布局文件，取到组件句柄
        View view = LayoutInflater.from(context).inflate(R.layout.item_stock,parent,false);
        ListHolder holder = new ListHolder(view);
        //返回带有view的Holder
        return holder;
    }


    /**
     * Position 0 fills the header from the first shop plus totals over all shops, and other
     * positions fill one shop's vehicles. Both paths first apply selStatus and isHidden, and only
     * then decide whether to rebuild controls.
     */
    @Override
    public void onBindViewHolder(final ListHolder holder, final int position) {
        if (position==0){
            if (selStatus==1){
                for (CustomCarControl custom : headerList) {
                    custom.radioOff();
                }
            }

            // Folding only flips isHidden; setting status to 1 keeps the following
            // notifyDataSetChanged from rebuilding rows, so the controls already added, and the
            // pick among them, are kept.
            holder.flod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHidden){
                        setHidden(false);
                        setStatus(1);
                        notifyDataSetChanged();
                    }else{
                        setHidden(true);
                        setStatus(1);
                        notifyDataSetChanged();
                    }
                }
            });
            // isHidden is read on every bind, so the notifyDataSetChanged after a fold click
            // applies it to this row and to every body row.
            if (isHidden){
                holder.body.setVisibility(View.GONE);
            }else{
                holder.body.setVisibility(View.VISIBLE);
            }
            // Rows are filled while status is 0, and when a new header view comes in, each fill
            // replacing the controls of the last one. After the first fold click, other binds
            // just toggle visibility, so the controls and the pick among them are kept.
            if (status==0||holder.itemView.getTag()!=mDatas.get(position)){
                holder.itemView.setTag(mDatas.get(position));
                // headerList must hold only the controls now shown in the header, so it is emptied
                // together with goodsLinear before refilling.
                headerList.clear();
                holder.goodsLinear.removeAllViews();
                holder.partNumber.setText(materielCode);
                holder.carInfo.setText(materielName);
                if ("1".equals(isBidding)){
                    holder.comp.setVisibility(View.VISIBLE);
                }else{
                    holder.comp.setVisibility(View.GONE);
                }
                // Totals cover every shop, not just position 0. Each in-library entry adds one to
                // goods and amount, and each on-way entry adds one to onRoad and amount; null
                // lists add nothing. E.g. shop A with 3 in-library and 1 on-way plus shop B with 2
                // in-library and a null on-way list give goods 5, onRoad 1 and amount 6.
                int thisOnRoad,thisGoods,thisAmount;
                thisOnRoad=0;
                thisGoods=0;
                thisAmount=0;
                for (int i = 0; i <mDatas.size() ; i++) {
                    if (mDatas.get(i).getInLibraryList()!=null){
                        for (int j = 0; j < mDatas.get(i).getInLibraryList().size(); j++) {
                            thisGoods++;
                            thisAmount++;
                        }
                    }
                    if (mDatas.get(i).getOnWayList()!=null){
                        for (int j = 0; j <mDatas.get(i).getOnWayList().size() ; j++) {
                            thisOnRoad++ ;
                            thisAmount++ ;
                        }
                    }
                }
                // The text link flips its label between "只查看此物料" and "查看全部物料" before notifying
                // lookThisMateriel with this adapter's index. The image below notifies without
                // touching the label.
                holder.lookThisTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.lookThisTxt.getText().equals("只查看此物料")){
                            holder.lookThisTxt.setText("查看全部物料");
                        }else {
                            holder.lookThisTxt.setText("只查看此物料");
                        }

                        lookThisMateriel.setOtherVisiblie(getIndex());
                    }
                });
                holder.lookThisImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookThisMateriel.setOtherVisiblie(getIndex());
                    }
                });
                // Shops of type "01" get their in-library vehicles, an order-new-car control, a
                // stock-car control and, when allowed, an in-transit line. Any other type gets
                // only its in-library vehicles, gated by bidding.
                if (mDatas.get(position).getShopType().equals("01")){
                    // Selection handler for header controls: it clears the radios in both lists,
                    // then turns on the clicked control.
                    RadioClick o=new RadioClick() {
                        @Override
                        public void RadioClicked(CustomCarControl control) {
                            for (CustomCarControl child  : headerList) {
                                child.radioOff();
                            }
                            for (CustomCarControl child  : bodyList) {
                                child.radioOff();
                            }
                            control.radioOn();
                            inter.getInfo(control,materielId,materielName);
                            changeSelStatus.changeStatus(index);
                        }
                    };

                    // amount, goods and onRoad show totals over all shops, while the this* fields
                    // below show the first shop alone.
                    holder.amount.setText(String.valueOf(thisAmount));
                    holder.goods.setText(String.valueOf(thisGoods));
                    holder.onRoad.setText(String.valueOf(thisOnRoad));

                    holder.storeName.setText(mDatas.get(position).getShopName());
                    if (mDatas.get(position).getInLibraryList()==null){
                        holder.thisGoods.setText("0");
                    }else{
                        holder.thisGoods.setText(String.valueOf(mDatas.get(position).getInLibraryList().size()));
                    }
                    if (mDatas.get(position).getOnWayList()==null){
                        holder.thisOnRoad.setText("0");
                    }else{
                        holder.thisOnRoad.setText(String.valueOf(mDatas.get(position).getOnWayList().size()));
                    }
                    // Parses back the two counts written just above, so it must stay after them;
                    // e.g. "4" and "2" give "6".
                    holder.thisAmount.setText(""+(Integer.parseInt(holder.thisGoods.getText().toString())+Integer.parseInt(holder.thisOnRoad.getText().toString())));
                    // Adds one selectable control per in-library vehicle, showing its VIN and
                    // stock age. Its order type is "03" while isBidding is "1", otherwise "01".
                    if (mDatas.get(position).getInLibraryList()!=null){
                        for (int j = 0; j <mDatas.get(position).getInLibraryList().size() ; j++) {
                            CustomCarControl c=new CustomCarControl(context,o);
                            c.setType("现货");
                            c.setTypeBackground(context.getResources().getDrawable(R.drawable.gridview_item_click_back));
                            c.setFrontTitle("VIN:");
                            c.setVin(mDatas.get(position).getInLibraryList().get(j).getVinCode());
                            c.setAge(mDatas.get(position).getInLibraryList().get(j).getStockDayName());
                            c.setIndex(total);
                            total++;
                            if (isBidding.equals("1")) {
                                c.setOrderType("03");
                            }else{
                                c.setOrderType("01");
                            }
                            headerList.add(c);
                            holder.goodsLinear.addView(c);
                        }

                    }

                    // The "订购新车" control shows no age and takes order type "02". Like every
                    // selectable control, it takes the next total and joins headerList so that
                    // picks elsewhere turn it off.
                    CustomCarControl c=new CustomCarControl(context,o);
                    c.setIndex(total);
                    total++;
                    c.setFrontTitle("订购新车");
                    c.setType("预售");
                    c.setTypeBackground(context.getResources().getDrawable(R.drawable.type_orange_back));
                    c.setAgeVisibile();
                    c.setOrderType("02");
                    headerList.add(c);
                    holder.goodsLinear.addView(c);

                    // The "库存现车" control names no VIN and takes order type "01".
                    CustomCarControl c1=new CustomCarControl(context,o);
                    c1.setIndex(total);
                    total++;
                    c1.setFrontTitle("库存现车");
                    c1.setType("现货");
                    c1.setTypeBackground(context.getResources().getDrawable(R.drawable.type_green_back));
                    c1.setAgeVisibile();
                    c1.setOrderType("01");
                    headerList.add(c1);
                    holder.goodsLinear.addView(c1);


                    // The in-transit line appears only when the logged-in user's transit status is
                    // "1" and the shop has an on-way list. It shows the on-way count in its VIN
                    // text and its check is hidden. It gets no index and is not put in headerList,
                    // so the selection handlers never touch it.
                    if("1".equals(BaseApplication.userInfo.getData().getTransitStatus())){
                        if(mDatas.get(position).getOnWayList() != null) {
                            CustomCarControl c2 = new CustomCarControl(context, o);
                            c2.checkHide();
                            c2.setAgeVisibile();
                            c2.setFrontTitle("在途数量：");
                            c2.setVin(String.valueOf(mDatas.get(position).getOnWayList().size()));
                            c2.setType("在途");
                            c2.setTypeBackground(context.getResources().getDrawable(R.drawable.type_gray_back));

                            holder.goodsLinear.addView(c2);
                        }
                    }
                }else{
                    // Same clearing and reporting as the "01" handler, so a pick here also clears
                    // the body rows' radios.
                    RadioClick o=new RadioClick() {
                        @Override
                        public void RadioClicked(CustomCarControl control) {
                            for (CustomCarControl child  : headerList) {
                                child.radioOff();
                            }
                            for (CustomCarControl child  : bodyList) {
                                child.radioOff();
                            }
                            control.radioOn();
                            inter.getInfo(control,materielId,materielName);
                            changeSelStatus.changeStatus(index);
                        }
                    };

                    holder.amount.setText(String.valueOf(thisAmount));
                    holder.goods.setText(String.valueOf(thisGoods));
                    holder.onRoad.setText(String.valueOf(thisOnRoad));
                    holder.storeName.setText(mDatas.get(position).getShopName());
                    // A null list counts as 0 here; e.g. 2 in-library and a null on-way list show
                    // 2, 0 and a total of 2.
                    int inLibraryCount=mDatas.get(position).getInLibraryList()==null?0:mDatas.get(position).getInLibraryList().size();
                    int onWayCount=mDatas.get(position).getOnWayList()==null?0:mDatas.get(position).getOnWayList().size();
                    holder.thisAmount.setText(""+(inLibraryCount+onWayCount));
                    // The store type is hidden for any shop type other than "01".
                    holder.storeType.setVisibility(View.GONE);
                    holder.thisGoods.setText(String.valueOf(inLibraryCount));
                    holder.thisOnRoad.setText(String.valueOf(onWayCount));

                    if (mDatas.get(position).getInLibraryList()!=null) {
                        for (int j = 0; j <mDatas.get(position).getInLibraryList().size() ; j++) {
                            CustomCarControl c=new CustomCarControl(context,o);
                            c.setType("现货");
                            c.setTypeBackground(context.getResources().getDrawable(R.drawable.gridview_item_click_back));
                            c.setFrontTitle("VIN:");
                            c.setVin(mDatas.get(position).getInLibraryList().get(j).getVinCode());
                            c.setAge(mDatas.get(position).getInLibraryList().get(j).getStockDayName());
                            // With isBidding "0", every vehicle is listed but its check is hidden
                            // and no order type is set. Otherwise every control takes order type
                            // "03", whether or not it stays pickable.
                            if (isBidding.equals("0")){
                                c.checkHide();
                            }else{
                                // only shops taking part in the bidding stay selectable
                                String orgCode=mDatas.get(position).getShopCode();
                                Boolean compare=false;
                                // A linear scan with no early exit: a match anywhere sets compare,
                                // duplicate codes change nothing, and an empty bidList hides every
                                // check.
                                for (int k = 0; k <bidList.size() ; k++) {
                                    if (bidList.get(k).getOrgCode().equals(orgCode)){
                                        compare=true;
                                    }
                                }
                                if (!compare){
                                    c.checkHide();
                                }
                                c.setOrderType("03");
                            }
                            c.setIndex(total);
                            total++;
                            headerList.add(c);
                            holder.goodsLinear.addView(c);
                        }
                    }
                }

            }
        }else{
            // selStatus 1 clears the radios of every body control, not only this row's.
            if (selStatus==1){
                for (CustomCarControl custom : bodyList) {
                    custom.radioOff();
                }
            }
            if (isHidden){
                holder.itemBody.setVisibility(View.GONE);
            }else{
                holder.itemBody.setVisibility(View.VISIBLE);
            }

            // Filled while status is 0, and whenever the holder comes to show another shop.
            if (status==0||holder.itemView.getTag()!=mDatas.get(position)){
                holder.itemView.setTag(mDatas.get(position));
                // Selection handler for body controls: it clears both lists, then turns on the
                // clicked control.
                RadioClick o=new RadioClick() {
                    @Override
                    public void RadioClicked(CustomCarControl control) {
                        for (CustomCarControl child  : bodyList) {
                            child.radioOff();
                        }
                        for (CustomCarControl child  : headerList) {
                            child.radioOff();
                        }
                        control.radioOn();
                        inter.getInfo(control,materielId,materielName);
                        changeSelStatus.changeStatus(index);

                    }
                };
                // Takes this holder's old children out of bodyList before removeAllViews. In the
                // other order getChildAt would find nothing, and the stale controls would stay in
                // bodyList.
                for (int i = 0; i < holder.goodsLinear.getChildCount(); i++) {
                    bodyList.remove(holder.goodsLinear.getChildAt(i));
                }
                holder.goodsLinear.removeAllViews();
                holder.storeName.setText(mDatas.get(position).getShopName());
                if (mDatas.get(position).getInLibraryList()!=null){
                    holder.thisGoods.setText(String.valueOf(mDatas.get(position).getInLibraryList().size()));
                }else {
                    holder.thisGoods.setText("0");
                }
                // The amount is the sum of both list sizes with a null list counting as 0; e.g. 3
                // in-library and 2 on-way show 5.
                if (mDatas.get(position).getOnWayList()!=null&&mDatas.get(position).getInLibraryList()!=null){
                    holder.thisOnRoad.setText(String.valueOf(mDatas.get(position).getOnWayList().size()));
                    holder.thisAmount.setText(""+(mDatas.get(position).getInLibraryList().size()+mDatas.get(position).getOnWayList().size()));
                }else if (mDatas.get(position).getInLibraryList()!=null&&mDatas.get(position).getOnWayList()==null){
                    holder.thisOnRoad.setText("0");
                    holder.thisAmount.setText(""+mDatas.get(position).getInLibraryList().size());
                }else if (mDatas.get(position).getOnWayList()!=null&&mDatas.get(position).getInLibraryList()==null){
                    holder.thisOnRoad.setText(String.valueOf(mDatas.get(position).getOnWayList().size()));
                    holder.thisAmount.setText(""+mDatas.get(position).getOnWayList().size());
                }

                // Same per-vehicle controls and bidding gate as the header's non-"01" path, but
                // kept in bodyList instead of headerList.
                if (mDatas.get(position).getInLibraryList()!=null) {
                    for (int j = 0; j <mDatas.get(position).getInLibraryList().size() ; j++) {
                        CustomCarControl c=new CustomCarControl(context,o);
                        c.setType("现货");
                        c.setTypeBackground(context.getResources().getDrawable(R.drawable.gridview_item_click_back));
                        c.setFrontTitle("VIN:");
                        c.setVin(mDatas.get(position).getInLibraryList().get(j).getVinCode());
                        c.setAge(mDatas.get(position).getInLibraryList().get(j).getStockDayName());
                        if (isBidding.equals("0")){
                            c.checkHide();
                        }else{
                            // only shops taking part in the bidding stay selectable
                            String orgCode=mDatas.get(position).getShopCode();
                            Boolean compare=false;
                            for (int k = 0; k <bidList.size() ; k++) {
                                if (bidList.get(k).getOrgCode().equals(orgCode)){
                                    compare=true;
                                }
                            }
                            if (!compare){
                                c.checkHide();
                            }
                            c.setOrderType("03");

                        }
                        // The index is set after the bidding check, so controls with a hidden
                        // check still use up a total value.
                        c.setIndex(total);
                        total++;

                        bodyList.add(c);
                        holder.goodsLinear.addView(c);
                    }
                }

            }
        }

    }

    /**
     * The header shares position 0 with the first shop, so this is the shop count. An empty mDatas
     * gives no rows at all, header included.
     */
    @Override
    public int getItemCount() {
        return mDatas.size() ;
    }
    /**
     * An inner class, so it can compare against the adapter's headerView. That view gets the
     * header ids; any other view gets only the row ids, and the remaining fields stay null.
     */
    class ListHolder extends RecyclerView.ViewHolder{
        TextView carInfo;
        TextView partNumber;
        TextView amount;
        TextView goods;
        TextView onRoad;
        TextView storeName;
        TextView thisAmount;
        TextView thisGoods;
        TextView thisOnRoad;
        LinearLayout goodsLinear;
        TextView storeType;
        LinearLayout flod;
        LinearLayout body;

        ImageView lookThisImg;
        TextView  lookThisTxt;
        TextView  comp;

        //Item View
        LinearLayout itemBody;


        public ListHolder(View view) {
            super(view);
            // An identity comparison: only the exact headerView instance is treated as a header.
            if (view==headerView){
                carInfo=view.findViewById(R.id.car_info);
                partNumber=view.findViewById(R.id.part_number);
                amount=view.findViewById(R.id.amount);
                goods=view.findViewById(R.id.goods);
                onRoad=view.findViewById(R.id.on_road);
                storeName=view.findViewById(R.id.store_name);
                thisAmount=view.findViewById(R.id.this_amount);
                thisGoods=view.findViewById(R.id.this_goods);
                thisOnRoad=view.findViewById(R.id.this_on_road);
                goodsLinear=view.findViewById(R.id.goods_linear);
                storeType=view.findViewById(R.id.store_type);
                flod=view.findViewById(R.id.flod);
                body=view.findViewById(R.id.body);
                lookThisImg=view.findViewById(R.id.only_look_this_img);
                lookThisTxt=view.findViewById(R.id.only_look_this_txt);
                comp=view.findViewById(R.id.comp);

            }else{
                onRoad=view.findViewById(R.id.on_road);
                storeName=view.findViewById(R.id.store_name);
                thisAmount=view.findViewById(R.id.this_amount);
                thisGoods=view.findViewById(R.id.this_goods);
                thisOnRoad=view.findViewById(R.id.this_on_road);
                goodsLinear=view.findViewById(R.id.goods_linear);
                itemBody=view.findViewById(R.id.item_body);
            }

        }
    }

    /**
     * Returned by getItemViewType for position 0 only. onCreateViewHolder uses headerView for it
     * only when headerView is non-null.
     */
    public static final int TYPE_HEADER=0;

    public static final int TYPE_NORMAL=1;

    public  void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header replaces the first shop row rather than adding a row, so getItemCount is
        // unchanged and position 0 is reported as changed.
        notifyItemChanged(0);
    }


    public View getHeaderView() {
        return headerView;
    }



    public Boolean getHidden() {
        return isHidden;
    }

    /**
     * Doesn't notify. The fold click follows it with setStatus(1) and notifyDataSetChanged.
     */
    public void setHidden(Boolean hidden) {
        isHidden = hidden;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Doesn't notify. Setting it back to 0 and notifying makes every bound row rebuild its
     * controls.
     */
    public void setStatus(int status) {
        this.status = status;
    }


    public int getIndex() {
        return index;
    }

    /**
     * Read by every lookThis click and every selection handler at click time, so a later change
     * applies to the controls already built.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getSelStatus() {
        return selStatus;
    }

    /**
     * Read on each bind. Setting 1 and notifying clears the radios of both lists as the rows are
     * rebound.
     */
    public void setSelStatus(int selStatus) {
        this.selStatus = selStatus;
    }

    /**
     * Only position 0 is a header, whichever shop sits there.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return TYPE_HEADER;
        }else{
            return TYPE_NORMAL;
        }
    }
}
