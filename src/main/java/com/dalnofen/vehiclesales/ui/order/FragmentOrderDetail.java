/*
 * Fills a read-only order detail tab from one server query. View creation binds the views and
 * reads the order uid, and it hides approver-only price rows when the approval extra is absent. It
 * then starts the load, whose success callback hands the data to showOrderInfo. showOrderInfo
 * fills the plain fields and toggles the optional rows, then calls showContract, showAbout and
 * showApprove in that order. The two date formatters are fields reused for every approval record
 * row. A failed or empty response leaves the layout as inflated.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.constance.ApproveStatus;
import com.dalnofen.vehiclesales.constance.BooleanType;
import com.dalnofen.vehiclesales.constance.DealType;
import com.dalnofen.vehiclesales.constance.OrderStatus;
import com.dalnofen.vehiclesales.constance.OrderType;
import com.dalnofen.vehiclesales.constance.PurchaseChannel;
import com.dalnofen.vehiclesales.control.ApproveControl;
import com.dalnofen.vehiclesales.control.LookAboutControl;
import com.dalnofen.vehiclesales.data.entity.LevelAboutEntity;
import com.dalnofen.vehiclesales.data.entity.OrderApproveHis;
import com.dalnofen.vehiclesales.data.entity.OrderInfoEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.orderContract.PdfActivity;
import com.dalnofen.vehiclesales.util.CommonUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 订单信息页签：订单、客户与价格信息，电子合同，附加项目与审核记录
 * The order uid comes from the host activity's "orderUid" extra; any "isApprove" extra shows the
 * standard and discount prices, like FragmentCarInfo.
 */
public class FragmentOrderDetail extends BaseFragment {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreateView, so each is null until
     * that call and its id must exist in fragment_order_detail.
     */
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.custom_name)
    TextView customName;
    @BindView(R.id.custom_mobile)
    TextView customMobile;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.sell_price)
    TextView sellPrice;
    /**
     * Shows the order's booking date.
     */
    @BindView(R.id.except_date)
    TextView exceptData;
    @BindView(R.id.contract_supply_date)
    TextView contractDate;
    @BindView(R.id.distribution_shop)
    TextView distributionShop;
    @BindView(R.id.unsubscribe_date)
    TextView unsubscribeDate;
    /**
     * With approveTime, shows the order's creation time split into date and time parts by
     * showApprove.
     */
    @BindView(R.id.approve_date)
    TextView approveDate;
    @BindView(R.id.approve_time)
    TextView approveTime;
    /**
     * With detail1, forms the first approval row: the submitter label and the creator's name.
     */
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.detail1)
    TextView detail1;
    /**
     * Holds one ApproveControl per approval history record; it is emptied before each fill.
     */
    @BindView(R.id.approve_body)
    LinearLayout approveBody;
    @BindView(R.id.discount_price)
    TextView discountPrice;
    @BindView(R.id.guide_price)
    TextView guidePrice;
    /**
     * Visible only while the order is pending or under approval; otherwise showApprove hides it.
     */
    @BindView(R.id.approve_info)
    RelativeLayout approveInfoRela;
    @BindView(R.id.approve_next)
    TextView approveNext;
    @BindView(R.id.next_person)
    TextView nextPerson;
    @BindView(R.id.standard_price)
    TextView standPrice;
    @BindView(R.id.is_mortgage_loan)
    TextView isLoan;
    @BindView(R.id.next_info)
    TextView nextInfo;
    /**
     * Holds one LookAboutControl per additional item, while llItem wraps the whole section and is
     * hidden when there are none.
     */
    @BindView(R.id.about_linear)
    LinearLayout aboutLinear;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.remarks_title)
    TextView remarksTitle;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.out_date)
    TextView outDate;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.paper_linear)
    LinearLayout paperLinear;
    @BindView(R.id.no_contract)
    TextView noContract;
    @BindView(R.id.rl_electronic_contract)
    RelativeLayout rlElectronicContract;
    @BindView(R.id.download)
    TextView downloadBtn;
    @BindView(R.id.out_time)
    RelativeLayout outTime;
    @BindView(R.id.return_time)
    RelativeLayout returnTime;
    /**
     * With frontStandard, this row stays visible only in approval mode; initPage hides both
     * otherwise.
     */
    @BindView(R.id.front_discount)
    RelativeLayout frontDiscount;
    @BindView(R.id.front_standard)
    RelativeLayout frontStandard;
    @BindView(R.id.custom_deal_type)
    TextView customDealType;
    @BindView(R.id.custom_source_channel)
    TextView customSourceChannel;
    @BindView(R.id.is_replace)
    TextView isReplace;
    @BindView(R.id.replace_amount)
    TextView replaceAmount;
    /**
     * Row for the trade-in amount, shown only when the order is a trade-in.
     */
    @BindView(R.id.replace_amount_content)
    RelativeLayout replaceAmountContent;

    /**
     * Passed unchanged to the query, so a missing extra means a null uid is sent.
     */
    private String orderUid;
    private MainLoader loader;
    /**
     * Both formatters use the device's default locale and time zone, so the shown approval times
     * follow the device setting.
     */
    private DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat formatTime = new SimpleDateFormat("HH:mm:ss");

    /**
     * Binding must come before initPage, because initPage changes view visibility and fills views
     * from the load callback; the loader must also exist before initPage uses it.
     */
    @Override
    protected View onCreateView() {
        // Inflating with a null parent means the root's layout_* attributes are not applied from
        // the XML.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_detail, null);
        ButterKnife.bind(this, v);
        orderUid = getActivity().getIntent().getStringExtra("orderUid");
        loader = new MainLoader();
        initPage();
        return v;
    }

    /**
     * Visibility is set before the load starts, so the approver-only rows are already hidden while
     * the request runs.
     */
    private void initPage() {
        // Any value of the extra counts as approval mode; only a missing extra hides the prices
        // that are meant for approvers.
        if (getActivity().getIntent().getStringExtra("isApprove") == null) {
            frontStandard.setVisibility(View.GONE);
            frontDiscount.setVisibility(View.GONE);
        }
        loader.queryOrderInfo(orderUid).subscribe(orderInfoEntity -> {
            // Both the wrapper and its data must be non-empty; otherwise nothing is rendered and
            // the views keep their layout defaults.
            if (!ObjectUtil.isEmpty(orderInfoEntity) && !ObjectUtil.isEmpty(orderInfoEntity.getData())) {
                showOrderInfo(orderInfoEntity.getData());
            }
        }, throwable -> {
            // A failed load leaves every field at its layout default.
            Log.e("msg", String.valueOf(throwable.getMessage()));
        });
    }

    /**
     * Code fields are turned into display names by the constant classes' getNameByCode, and
     * amounts pass through CommonUtil.getYuanValue. The three section methods run last because
     * they set their own visibility independently of the fields above.
     */
    private void showOrderInfo(OrderInfoEntity.ResultBean data) {
        orderNumber.setText(data.getOrderCode());
        orderStatus.setText(OrderStatus.getNameByCode(data.getOrderStatus()));
        orderType.setText(OrderType.getNameByCode(data.getOrderType()));
        orderDate.setText(CommonUtil.dateFormat(data.getOrderDate()));
        operator.setText(data.getCreateUserName());
        customName.setText(data.getCustomerName());
        customMobile.setText(data.getCustomerPhone());
        customDealType.setText(DealType.getNameByCode(data.getDealType()));
        customSourceChannel.setText(PurchaseChannel.getNameByCode(data.getPurchaseChannel()));
        orderPrice.setText(CommonUtil.getYuanValue(data.getDepositPrice()));
        sellPrice.setText(CommonUtil.getYuanValue(data.getSellingPrice()));
        guidePrice.setText(CommonUtil.getYuanValue(data.getMaterielPrice()));
        standPrice.setText(CommonUtil.getYuanValue(data.getBasePrice()));
        discountPrice.setText(CommonUtil.getYuanValue(data.getDiscountPrice()));
        exceptData.setText(CommonUtil.dateFormat(data.getBookingDate()));
        contractDate.setText(CommonUtil.dateFormat(data.getContractDate()));
        distributionShop.setText(data.getMaterielDistributionShopName());
        isLoan.setText(BooleanType.getNameByCode(data.getIsMortgage()));

        // Trade-in amount only shows for a trade-in order.
        isReplace.setText(BooleanType.getNameByCode(data.getIsReplace()));
        // Both branches set visibility explicitly, so the row never depends on its layout default.
        if (BooleanType.isTrue(data.getIsReplace())) {
            replaceAmountContent.setVisibility(View.VISIBLE);
            replaceAmount.setText(CommonUtil.getYuanValue(data.getReplaceAmount()));
        } else {
            replaceAmountContent.setVisibility(View.GONE);
        }

        // Outbound and return dates show only once they exist.
        if (ObjectUtil.isEmpty(data.getEasOutboundDate())) {
            outTime.setVisibility(View.GONE);
        } else {
            outTime.setVisibility(View.VISIBLE);
            outDate.setText(CommonUtil.dateFormat(data.getEasOutboundDate()));
        }
        if (ObjectUtil.isEmpty(data.getEasReturnDate())) {
            returnTime.setVisibility(View.GONE);
        } else {
            returnTime.setVisibility(View.VISIBLE);
            unsubscribeDate.setText(CommonUtil.dateFormat(data.getEasReturnDate()));
        }

        if (ObjectUtil.isEmpty(data.getOrderRemark())) {
            remarksTitle.setVisibility(View.GONE);
            remarks.setVisibility(View.GONE);
        } else {
            remarksTitle.setVisibility(View.VISIBLE);
            remarks.setVisibility(View.VISIBLE);
            remarks.setText(data.getOrderRemark());
        }

        // The contract code is preferred as the display name, and the file path is needed for the
        // download.
        showContract(data.getElectronicsContractCode(), data.getElectronicsContractFile());
        showAbout(data.getOrderAttributeExtendList());
        showApprove(data);
    }

    /**
     * 电子合同：有合同文件时显示文件名，点击下载查看
     */
    private void showContract(String contractCode, String contractFile) {
        // With no file, the "no contract" label replaces the whole contract row, and no download
        // listener is attached.
        if (ObjectUtil.isEmpty(contractFile)) {
            rlElectronicContract.setVisibility(View.GONE);
            noContract.setVisibility(View.VISIBLE);
            return;
        }
        noContract.setVisibility(View.GONE);
        rlElectronicContract.setVisibility(View.VISIBLE);
        // With an empty code, only the part after the last '/' is shown: "docs/x/c.pdf" gives
        // "c.pdf". A path with no '/' gives index -1 + 1 = 0, so the whole string is shown.
        fileName.setText(ObjectUtil.isEmpty(contractCode) ? contractFile.substring(contractFile.lastIndexOf('/') + 1) : contractCode);
        // The listener captures this call's contractFile and passes it to PdfActivity under the
        // "url" key.
        downloadBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PdfActivity.class);
            intent.putExtra("url", contractFile);
            startActivity(intent);
        });
    }

    /**
     * 附加项目：每项一行，最后一行不显示分隔线
     */
    private void showAbout(List<LevelAboutEntity> aboutList) {
        // Clearing first means the rows are never doubled if this runs again, even when the new
        // list is empty.
        aboutLinear.removeAllViews();
        if (ObjectUtil.isEmpty(aboutList)) {
            llItem.setVisibility(View.GONE);
            return;
        }
        llItem.setVisibility(View.VISIBLE);
        for (int i = 0; i < aboutList.size(); i++) {
            // The flag is true only for the last index; with three items, only index 2 gets true.
            aboutLinear.addView(new LookAboutControl(getActivity(), aboutList.get(i), i == aboutList.size() - 1));
        }
    }

    /**
     * 审核记录：首行为订单提交，其后每条审核记录一行；待审批时显示当前审核节点
     */
    private void showApprove(OrderInfoEntity.ResultBean data) {
        String createTime = data.getCreateTime();
        // createTime is text such as "2024-03-02 10:15:00"; the date and time parts go to the two
        // views.
        if (!ObjectUtil.isEmpty(createTime) && createTime.contains(" ")) {
            // indexOf finds the first space, so any later spaces stay in the time part.
            approveDate.setText(createTime.substring(0, createTime.indexOf(' ')));
            approveTime.setText(createTime.substring(createTime.indexOf(' ') + 1));
        } else {
            approveDate.setText(createTime);
            approveTime.setText("");
        }
        title1.setText(R.string.submiter);
        detail1.setText(data.getCreateUserName());

        // Cleared before rebuilding so old records do not stay alongside new ones.
        approveBody.removeAllViews();
        if (!ObjectUtil.isEmpty(data.getOrderApproveHisList())) {
            for (OrderApproveHis his : data.getOrderApproveHisList()) {
                ApproveControl control = new ApproveControl(getActivity());
                // A record without a timestamp leaves the control's date and time at its own
                // defaults.
                if (!ObjectUtil.isEmpty(his.getApproveDatetime())) {
                    control.setApproveDate(formatDate.format(his.getApproveDatetime()));
                    control.setApprovrTime(formatTime.format(his.getApproveDatetime()));
                }
                // The empty-status branch hides title1 and detail1 and labels the person as
                // submitter. A non-empty status shows the opinion row and labels the person as
                // approver.
                if (ObjectUtil.isEmpty(his.getApproveStatus())) {
                    // A record without a result is a submission.
                    control.setApproveStatus(getString(R.string.order_al_sub));
                    control.setTitle1visibility();
                    control.setDetail1visibility();
                    control.setTitle2(getString(R.string.submiter));
                } else {
                    // Only a value BooleanType treats as true counts as a pass; any other
                    // non-empty value is shown as a rejection and recoloured.
                    if (BooleanType.isTrue(his.getApproveStatus())) {
                        control.setApproveStatus(getString(R.string.pass));
                    } else {
                        control.setApproveStatus(getString(R.string.reject));
                        control.changeColor();
                    }
                    control.setTitle1(getString(R.string.check_suggest));
                    control.setDetail1(his.getApproveOpinions());
                    control.setTitle2(getString(R.string.approve_person));
                }
                // The label reads "name(role)"; for example, staff A with role B gives "A(B)".
                control.setDetail2(his.getApproveStaffName() + "(" + his.getApproveRoleName() + ")");
                approveBody.addView(control);
            }
        }

        // The next step shows only while the order waits for, or is in, approval.
        if (ApproveStatus.PENDING_APPROVAL.getCode().equals(data.getApproveStatus())
                || ApproveStatus.UNDER_APPROVAL.getCode().equals(data.getApproveStatus())) {
            approveInfoRela.setVisibility(View.VISIBLE);
            approveNext.setText(ApproveStatus.getNameByCode(data.getApproveStatus()));
            nextPerson.setText(data.getApproveRoleName());
            // An empty staff name is shown as blank; this covers the case where only a role is
            // assigned.
            nextInfo.setText(ObjectUtil.isEmpty(data.getApproveStaffName()) ? "" : data.getApproveStaffName());
        } else {
            approveInfoRela.setVisibility(View.GONE);
        }
    }
}
