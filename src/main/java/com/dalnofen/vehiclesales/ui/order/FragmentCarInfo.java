/*
 * Shows the vehicle details of one order and lets the user reject that order with a written
 * reason. onCreateView inflates and binds the views and reads the order UID and approval step from
 * the host activity's intent. It creates the loader before initPage, because initPage and the
 * dialog's submit handler both use it. initPage requests the order info and fills the text views
 * in the success callback. The rejection dialog shares orderUid, approveOrder and loader with
 * initPage; on success it opens the approval list.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.OrderInfoEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.order.approve.ApproveListActivity;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.HashMap;

public class FragmentCarInfo extends BaseFragment {

    @BindView(R.id.car_number)
    TextView carNumberText;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.vehicle_model)
    TextView vehicleModel;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.inside_color)
    TextView insideColor;
    @BindView(R.id.speed_change)
    TextView speedChange;
    @BindView(R.id.displacement_name)
    TextView displacementName;
    @BindView(R.id.prime_mover)
    TextView primeMover;
    @BindView(R.id.power)
    TextView power;
    @BindView(R.id.standard_price)
    TextView standardPrice;
    /**
     * Bound to the car_train view; initPage gives it getBrandName, while the view named brand gets
     * getBrandAnotherName.
     */
    @BindView(R.id.car_train)
    TextView brandAnother;
    @BindView(R.id.vin)
    TextView vin;
    /**
     * Hidden together with both price views when the intent carries no isApprove extra.
     */
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.front_standard_price)
    TextView frontStandard;


    @Deprecated
    private String approveOpinion;

    @Deprecated
    private Integer approveOrder;
    @Deprecated
    private Dialog dialog1;

    /**
     * Read from the intent's orderUid extra; it is both the key for queryOrderInfo and the
     * orderUid in the rejection payload, so it is null when the extra is absent.
     */
    private String orderUid;
    private MainLoader loader;


    @Override
    protected View onCreateView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_info,null);
        // Binding must come before initPage, which hides views and later writes into them.
        ButterKnife.bind(this,v);

        approveOpinion = "同意";

        // Defaults to 0 when the intent has no approveOrder extra, and is sent unchanged as
        // approveOrder in the rejection request.
        approveOrder = getActivity().getIntent().getIntExtra("approveOrder",0);
        orderUid = getActivity().getIntent().getStringExtra("orderUid");
        loader = new MainLoader();
        // Runs after loader is assigned, since it calls loader.queryOrderInfo straight away.
        initPage();


        // The dialog is kept in dialog1 so that the cancel and success callbacks can dismiss it;
        // this method builds it but does not show it.
        dialog1 = CustomDialogUtil.centerEditDialog(getActivity(), "审批不通过原因", "请输入审批不通过原因", "提交", "取消", new CustomDialogUtil.OnTipClickListener() {
            @Override
            public void ok(Dialog dialog) {


            }

            @Override
            public void cancel(Dialog dialog) {
                dialog1.dismiss();
            }

            @Override
            public void submit(String data) {
                // Only an exactly empty string is refused with a toast; text made only of spaces
                // passes and is submitted as the opinion.
                if (data.equals("")) {
                    Toast.makeText(getActivity(), "请输入审核意见！", Toast.LENGTH_LONG).show();
                } else {
                    HashMap<String,Object> addApprove = new HashMap<>();
                    addApprove.put("orderUid", orderUid);
                    // Every submission from this dialog sends the fixed flag "02" together with
                    // the typed reason as approveOpinions.
                    addApprove.put("approveFlag", "02");
                    addApprove.put("approveOpinions", data);
                    addApprove.put("approveOrder", approveOrder);

                    // The success branch does not read baseResponse, so any delivered response
                    // leads to the toast, dismissal and navigation.
                    loader.orderApprove(addApprove).subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) throws Throwable {
                            Toast.makeText(getActivity(), "驳回成功！", Toast.LENGTH_LONG).show();
                            dialog1.dismiss();
                            // Starts a new approval list activity on top; nothing here finishes
                            // the current activity.
                            Intent intent = new Intent(getActivity(), ApproveListActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // On failure the dialog stays open with its text, so the user can
                            // submit again.
                            Toast.makeText(getActivity(), "审核失败！", Toast.LENGTH_LONG).show();
                            // String.valueOf turns a null exception message into the text "null",
                            // so Log.e always receives a string.
                            Log.e("approveError", String.valueOf(throwable.getMessage()));
                        }
                    });
                }


            }
        });


        return v;
    }

    private void initPage() {
        String isApprove = getActivity().getIntent().getStringExtra("isApprove");
        // Only a missing extra hides the bar and prices; any non-null value, even an empty string,
        // leaves them visible.
        if (isApprove == null) {
            bottomBar.setVisibility(View.GONE);
            standardPrice.setVisibility(View.GONE);
            frontStandard.setVisibility(View.GONE);
        }


        loader.queryOrderInfo(orderUid).subscribe(new Consumer<OrderInfoEntity>() {
            @Override
            public void accept(OrderInfoEntity orderInfoEntity) throws Throwable {
                carNumberText.setText(orderInfoEntity.getData().getMaterielCode());
                carName.setText(orderInfoEntity.getData().getMaterielName());
                brand.setText(orderInfoEntity.getData().getBrandAnotherName());
                carType.setText(orderInfoEntity.getData().getModelName());
                vehicleModel.setText(orderInfoEntity.getData().getSpecificationName());
                color.setText(orderInfoEntity.getData().getOuterColorName());
                insideColor.setText(orderInfoEntity.getData().getInsideColorName());
                speedChange.setText(orderInfoEntity.getData().getSpeedName());
                displacementName.setText(orderInfoEntity.getData().getDisplacementName());
                primeMover.setText(orderInfoEntity.getData().getDriveName());
                power.setText(orderInfoEntity.getData().getPowerName());
                brandAnother.setText(orderInfoEntity.getData().getBrandName());
                // A null VIN leaves the vin view with whatever text the layout gave it.
                if (orderInfoEntity.getData().getMeterielVin() != null) {
                    vin.setText(orderInfoEntity.getData().getMeterielVin());
                }
                // The ",##0" pattern groups thousands and drops decimals, so a base price of
                // 1234567 is shown as "￥1,234,567" and 0 as "￥0".
                DecimalFormat format = new DecimalFormat(",##0");
                // With no base price the price view keeps its layout text.
                if (orderInfoEntity.getData().getBasePrice() != null) {
                    standardPrice.setText("￥"+format.format(orderInfoEntity.getData().getBasePrice()));
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors are only logged; the views keep their layout text and the user sees no
                // message.
                Log.e("msg", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
