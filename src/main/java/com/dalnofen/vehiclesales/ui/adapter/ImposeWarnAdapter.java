/*
 * RecyclerView adapter for the warning list in ImposeWarnActivity. Each row shows area, shop and
 * model names, a total count, and shop-, area- and brand-level exceed counts, each with a rounded
 * percentage. Counts get the STAGE suffix and rates go through convertApproveRate, and both are
 * blank when a value is empty. Tapping a row's more-detail view first reads the activity's filter
 * dates through convertParam. It then starts ImposeWarnDetailActivity with the row's brand, model
 * and shop codes and names plus those dates.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.data.entity.ImposeWarnEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.ImposeWarnActivity;
import com.dalnofen.vehiclesales.ui.SalesAnalysis.ImposeWarnDetailActivity;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class ImposeWarnAdapter extends RecyclerView.Adapter<ImposeWarnAdapter.MyHolder> {


    /**
     * Unit suffix appended to every count in a row, for example a total of 12 displays as "12台".
     */
    static final String STAGE = "台";
    private List<ImposeWarnEntity.ResaultBean> mList;

    private DecimalFormat decimalFormat = new DecimalFormat(",##0");

    private MainLoader loader = new MainLoader();
    /**
     * Typed as the activity so convertParam can call its showParams and the detail screen can be
     * started from it.
     */
    private ImposeWarnActivity context;

    /**
     * Filter dates refreshed by convertParam on each detail click and sent as extras. They stay
     * null until a convertParam call succeeds.
     */
    private String orderStartDate;
    private String orderEndDate;
    private String bookStartDate;
    private String bookEndDate;

    private String brandAnotherCode;
    private String brandCode;
    private String shopCode;
    private String modelCode;

    private Integer dimensionFlag;


    /**
     * groupList is kept by reference and must hold ImposeWarnEntity.ResaultBean items, or the
     * assignment to movieDetail in onBindViewHolder throws ClassCastException.
     */
    public ImposeWarnAdapter(List groupList, ImposeWarnActivity context) {
        mList = groupList;
        this.context = context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_impose_warn_list_back, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder h, int position) {
        // A null entry leaves the holder untouched, so a recycled view keeps the previous row's
        // text and click listener.
        if (mList.get(position) != null) {
            ImposeWarnEntity.ResaultBean movieDetail = mList.get(position);
            h.areaName.setText(movieDetail.getAreaName());
            h.shopName.setText(movieDetail.getShopName());
            h.modelName.setText(movieDetail.getModelName());
            // Each count is blank when empty and otherwise the number plus STAGE. Each rate is
            // converted on its own, so one missing ratio does not hide its count.
            h.carNum.setText(ObjectUtil.isEmpty(movieDetail.getTotalNum()) ? "" : movieDetail.getTotalNum() + STAGE);
            h.imposeShopApprove.setText(ObjectUtil.isEmpty(movieDetail.getExceedShopNum()) ? "" : movieDetail.getExceedShopNum() + STAGE);
            h.imposeShopApproveRate.setText(convertApproveRate(movieDetail.getExceedShopRatio()));

            h.imposeAreaApprove.setText(ObjectUtil.isEmpty(movieDetail.getExceedAreaNum()) ? "" : movieDetail.getExceedAreaNum() + STAGE);
            h.imposeAreaApproveRate.setText(convertApproveRate(movieDetail.getExceedAreaRatio()));

            h.imposeBrandApprove.setText(ObjectUtil.isEmpty(movieDetail.getExceedBrandNum()) ? "" : movieDetail.getExceedBrandNum() + STAGE);
            h.imposeBrandApproveRate.setText(convertApproveRate(movieDetail.getExceedBrandRatio()));

            //更多详情跳转
            h.moreDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = new Intent(context, ImposeWarnDetailActivity.class);
                    // Runs before the date extras are added so they carry the activity's filter
                    // values at click time rather than at bind time.
                    convertParam();
                    detailIntent.putExtra("brandAnotherCode", movieDetail.getBrandAnotherCode());
                    detailIntent.putExtra("brandAnotherName",movieDetail.getBrandAnotherName());
                    detailIntent.putExtra("brandCode",movieDetail.getBrandCode());
                    detailIntent.putExtra("brandName",movieDetail.getBrandName());
                    detailIntent.putExtra("modelCode", movieDetail.getModelCode());
                    detailIntent.putExtra("modelName",movieDetail.getModelName());
                    detailIntent.putExtra("shopCode", movieDetail.getShopCode());
                    detailIntent.putExtra("shopName",movieDetail.getShopName());
                    detailIntent.putExtra("orderStartDate", orderStartDate);
                    detailIntent.putExtra("orderEndDate", orderEndDate);
                    detailIntent.putExtra("bookStartDate", bookStartDate);
                    detailIntent.putExtra("bookEndDate", bookEndDate);

                    context.startActivity(detailIntent);
                }
            });

        }
    }

    /**
     * Copies four date values from the activity's parameter map into the fields, and a key missing
     * from the map gives null. Any exception is printed and swallowed, which leaves the earlier
     * values in place, so the click still opens the detail screen.
     */
    private void convertParam() {
        try {
            Map<String, String> paramMap = context.showParams();
            orderStartDate = paramMap.get("orderDateStart");
            orderEndDate = paramMap.get("orderDateEnd");
            bookStartDate = paramMap.get("bookingDateStart");
            bookEndDate = paramMap.get("bookingDateEnd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only stores the flag, and binding here does not change with it.
     */
    public void changeDimensionFlag(Integer flag) {
        dimensionFlag = flag;
    }

    /**
     * Finds every row view once per holder. areaLayout and shopLayout are looked up but not
     * changed by onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView areaName, shopName, modelName, carNum, imposeAreaApprove, imposeAreaApproveRate,
                imposeShopApprove, imposeShopApproveRate, imposeBrandApprove, imposeBrandApproveRate, moreDetail;

        LinearLayout areaLayout, shopLayout;

        public MyHolder(View itemView) {
            super(itemView);
            areaLayout = itemView.findViewById(R.id.area_layout);
            shopLayout = itemView.findViewById(R.id.shop_layout);
            areaName = itemView.findViewById(R.id.area_name);
            shopName = itemView.findViewById(R.id.shop_name);
            modelName = itemView.findViewById(R.id.model_name);
            carNum = itemView.findViewById(R.id.car_num);
            imposeAreaApprove = itemView.findViewById(R.id.impose_area_approve);
            imposeAreaApproveRate = itemView.findViewById(R.id.impose_area_approve_rate);
            imposeShopApprove = itemView.findViewById(R.id.impose_shop_approve);
            imposeShopApproveRate = itemView.findViewById(R.id.impose_shop_approve_rate);
            imposeBrandApprove = itemView.findViewById(R.id.impose_brand_approve);
            imposeBrandApproveRate = itemView.findViewById(R.id.impose_brand_approve_rate);
            moreDetail = itemView.findViewById(R.id.more_detail);

        }
    }

    /**
     * Rounds a numeric string to the nearest whole percent with Math.round, for example "37.6"
     * gives "(占比38%)" and "12.5" gives "(占比13%)". Empty input gives an empty string, and a
     * non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    private String convertApproveRate(String num) {
        if (!ObjectUtil.isEmpty(num)) {
            return "(占比" + Math.round(Double.valueOf(num)) + "%)";
        } else {
            return "";
        }
    }
}
