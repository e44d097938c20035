/*
 * Builds a vehicle sales order from a form and sends it to the server. The form holds customer
 * data, prices, dates, mortgage and trade-in choices, extra attribute rows and an optional
 * contract attachment. Intent extras seed the form, and any non-null "isUpdate" extra switches it
 * to editing an existing order, which is also reloaded from the server. Several asynchronous
 * price-rule requests fill shared fields (standard price, dealer guide price, rule id, stock lock
 * flag) that checkRequired and calculateDiscount read later. The save and submit buttons each
 * validate with checkRequired, build a parameter map from widgets and fields, and on success open
 * the order list and finish.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.BooleanType;
import com.dalnofen.vehiclesales.constance.DealType;
import com.dalnofen.vehiclesales.constance.OrderItemType;
import com.dalnofen.vehiclesales.constance.PurchaseChannel;
import com.dalnofen.vehiclesales.control.SpinnerTxtControl;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.LevelAboutEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.OrderInfoEntity;
import com.dalnofen.vehiclesales.data.entity.PriceApproveConfigEntity;
import com.dalnofen.vehiclesales.data.entity.PriceRuleEntity;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CarInfoDialog;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.FileUtils;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.LogUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps all form state in fields shared by lifecycle callbacks, dialog listeners and RxJava
 * consumers. The consumers write those fields whenever responses arrive, so a later response
 * overwrites an earlier one. The pricing mode comes from getIsUsingPrice of the first managed
 * organization, so that list must have at least one entry. The value "01" means the editable guide
 * price box guidEdit is used. Any other value means the read-only guidePrice label is used.
 */
@Deprecated
public class CreateOrderActivity extends BaseActivity {
    private static final String TAG = "CreateOrderActivityTag";

    /**
     * One loader serves every request on this screen: price rules, order info, materiel info,
     * save, edit, submit, upload and file deletion.
     */
    private MainLoader loader = new MainLoader();

    @BindView(R.id.vin)
    EditText vinEdit;
    @BindView(R.id.materiel_code)
    TextView materielCode;
    @BindView(R.id.materiel_vin)
    TextView materielVin;
    @BindView(R.id.vin_bar)
    RelativeLayout vinBar;
    @BindView(R.id.materiel_name)
    TextView name;
    @BindView(R.id.guide_price)
    TextView guidePrice;
    @BindView(R.id.guide_price_edit)
    EditText guidEdit;
    @BindView(R.id.edit_pencile)
    ImageView editPencile;
    @BindView(R.id.order_price)
    EditText orderPrice;
    @BindView(R.id.date_picker1)
    TextView exceptGetCaar;
    @BindView(R.id.date_picker2)
    TextView submitCar;
    @BindView(R.id.sell_price)
    EditText sellPrice;
    @BindView(R.id.standard_price)
    TextView standardTxt;
    @BindView(R.id.item_Linear)
    LinearLayout hLinear;
    @BindView(R.id.customer_type)
    TextView customerType;
    @BindView(R.id.custom_name)
    EditText customName;
    @BindView(R.id.custom_phone)
    EditText customPhone;
    @BindView(R.id.is_loan)
    TextView isLoan;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.save_linear)
    RelativeLayout saveLinear;
    @BindView(R.id.submit_linear)
    RelativeLayout submitLinear;
    @BindView(R.id.save_btn)
    LinearLayout saveBtn;
    @BindView(R.id.submit_order)
    LinearLayout submitBtn;
    @BindView(R.id.divide)
    View divide;
    @BindView(R.id.top_text)
    TextView topText;
    @BindView(R.id.scroller)
    ScrollView scrollView;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.upload)
    Button uploadBtn;
    @BindView(R.id.del_file)
    TextView delFile;
    @BindView(R.id.upload_linear)
    LinearLayout uploadLinear;
    @BindView(R.id.pencile1)
    ImageView pencile1;
    @BindView(R.id.pencile2)
    ImageView pencile2;
    @BindView(R.id.pencile3)
    ImageView pencile3;
    @BindView(R.id.pencile4)
    ImageView pencile4;
    @BindView(R.id.pencile5)
    ImageView pencile5;
    @BindView(R.id.pencile6)
    ImageView pencile6;
    @BindView(R.id.iv_del_order_data)
    ImageView ivDelOrderData;
    @BindView(R.id.e_del)
    ImageView eDel;
    @BindView(R.id.h_del)
    ImageView hDel;

    /**
     * Standard price from a price-rule response, or the order's basePrice when editing. It stays
     * null when neither supplies one, and calculateDiscount then falls back to the guide price. It
     * is sent as basePrice exactly as held, possibly null.
     */
    private BigDecimal standardPrice;
    private String orderType;//订单类型
    private String materielUid;//物料UID
    /**
     * Rule id written by getRuleInfo, priceConfig and refreshStandardPrice alike, so whichever of
     * these responses arrives last decides the value sent as priceUid.
     */
    private String priceUid;//规则ID
    private String orderUid;//订单ID
    /**
     * Stays empty until the loan extra or the dialog sets it. checkRequired tests the isLoan label
     * text, not this field.
     */
    private String isMortgageLoan = "";//是否按揭 01-是；02-否
    private String materielName;//物料名称
    private List<String> isOrNoList;
    /**
     * Copied from the loaded order in initLevelAbout. When it equals "1", submit uses
     * submitOrderHasSync even without the sync extra.
     */
    private String isAfterSubmit;
    /**
     * Approval config entries, replaced on each price-rule response. The list is empty when a
     * response carries none.
     */
    private List<PriceApproveConfigEntity> priceApproveConfigList;
    private IsLoanDialog isLoanDialog;
    private IsLoanDialog customerTypeDialog;
    private Dialog tipDialog;
    private Dialog loadingDialog;
    /**
     * VIN of the vehicle, set from the vin extra. Without the sync extra, save and submit send
     * this as meterielVin and leave the key out when it is null.
     */
    private String vin;
    private String materielDistributionShopCode;//物料配置网点编码
    private String materielDistributionShopName;//物料配置网点名称

    /**
     * Reloads the form when a new materiel is picked while the activity already runs. It copies
     * code, VIN, name, uid and order type from the new intent, then reloads prices through
     * refreshStandardPrice. A null vin extra and an empty one take the same path: the field, label
     * and box are all cleared.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: ");
        materielCode.setText("物料编号: " + intent.getStringExtra("materielCode"));
        Log.d(TAG, "onNewIntent: 物料号:" + intent.getStringExtra("materielCode"));
        // Only a non-empty VIN fills both the label and the input box; null and "" both show the
        // placeholder label and an empty box.
        if (intent.getStringExtra("vin") != null) {
            if ("".equals(intent.getStringExtra("vin"))) {
                materielVin.setText("VIN:——");
                this.vin = "";
                vinEdit.setText("");
            } else {
                materielVin.setText("VIN:" + intent.getStringExtra("vin"));
                vin = intent.getStringExtra("vin");
                vinEdit.setText(vin);
                Log.d(TAG, "onNewIntent: vin码:" + intent.getStringExtra("vin"));
            }
        } else {
            materielVin.setText("VIN:——");
            this.vin = "";
            vinEdit.setText("");
        }
        this.materielName = intent.getStringExtra("materielName");
        Log.d(TAG, "onNewIntent: 物料名称:" + intent.getStringExtra("materielName"));
        name.setText(materielName);
        Log.d(TAG, "onNewIntent: 物料信息test:" + intent.getStringExtra("test"));
        this.materielUid = intent.getStringExtra("materielId");
        Log.d(TAG, "onNewIntent: guidPrice = " + intent.getStringExtra("meterielPrice"));

        // In editable mode the box is zeroed only when the meterielPrice field is still null,
        // meaning no price has been held yet. In the other mode the label shows the extra
        // truncated by longValue, so "158000.50" is shown as 158000.
        if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
            if (meterielPrice == null) {
                //物价为空时使用得指导价文本框，且指导价为0
                guidEdit.setText("0");
            }
        } else {
            //物价为空时使用得指导价文本框，且指导价为0
            if (intent.getStringExtra("meterielPrice") != null) {
                guidePrice.setText("" + new BigDecimal(intent.getStringExtra("meterielPrice")).longValue());
            } else {
                guidePrice.setText("0");
            }

        }

        // orderType must be assigned before refreshStandardPrice runs, because that method puts
        // materielUid, vin and orderType into its request map. Calling it earlier would query the
        // previous materiel.
        this.orderType = intent.getStringExtra("orderType");
        refreshStandardPrice();//物料编号、物料名称、物料vin码、物料Uid发生变化会自动回调刷新标准价格及经销商指导价
    }

    /**
     * Local path of the picked attachment, resolved in onActivityResult and read by uploadFile.
     */
    private String filePath;//文件路径
    private Uri uri;
    /**
     * Id returned by the upload request. It is null until an upload, "" after a delete, and sent
     * as electronicsContractFile whenever non-null.
     */
    private String fileCode;//文件id

    /**
     * Sets up the form from the launching intent in a fixed order. First come the views, option
     * lists and loading dialog, then the VIN. Next is either the edit-mode prefill or the
     * new-order defaults, followed by the selection dialogs. Last, addItem, getRuleInfo, initPage
     * and lockControl run in turn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the inflated tree before setContentView and super.onCreate, so every
        // @BindView field is non-null by the time BaseActivity code and initBar run.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_create_order, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("填写订单", false));

        // typeList must exist before customerTypeDialog is built below. Its order matches the
        // codes 01, 02 and 03 assigned in that dialog's listener.
        typeList = new ArrayList<>();
        typeList.add("订购");
        typeList.add("新增");
        typeList.add("置换");

        // Labels for the mortgage dialog. Its listener maps "是" to code 01 and any other label to
        // 02.
        isOrNoList = new ArrayList<>();
        isOrNoList.add("是");
        isOrNoList.add("否");

        // Shown at start and dismissed by the success callback of getRuleInfo. Tapping outside
        // cannot close it.
        loadingDialog = CustomDialogUtil.createLoading(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        materielCode.setText("物料编号: " + getIntent().getStringExtra("materielCode"));

        // An empty or missing vin extra only sets the placeholder label here. The vin field keeps
        // its default null unless the new-order branch below copies the extra.
        if (getIntent().getStringExtra("vin") != null) {
            if ("".equals(getIntent().getStringExtra("vin"))) {
                materielVin.setText("VIN:——");
            } else {
                vin = getIntent().getStringExtra("vin");
                materielVin.setText("VIN:" + vin);
                vinEdit.setText(vin + "");
            }
        } else {
            materielVin.setText("VIN:——");
        }

        // Gives initial focus to the top label rather than to one of the input boxes.
        topText.setFocusable(true);
        topText.setFocusableInTouchMode(true);
        topText.requestFocus();


        // Edit mode is entered for any non-null isUpdate extra, whatever its value. Prices are
        // truncated to whole units before display; a depositPrice of 5000.80 shows 5000. The
        // deposit, selling price and replaceAmount extras are read as Serializable and cast to
        // BigDecimal, so the sender must put BigDecimal values.
        if (getIntent().getStringExtra("isUpdate") != null) {
            isInFromUpData = true;
            orderUid = getIntent().getStringExtra("orderUid");
            materielDistributionShopCode = getIntent().getStringExtra("materielDistributionShopCode");
            materielDistributionShopName = getIntent().getStringExtra("materielDistributionShopName");
            materielName = getIntent().getStringExtra("materielName");
            orderType = getIntent().getStringExtra("orderType");
            materielUid = getIntent().getStringExtra("materielUid");
            if (getIntent().getStringExtra("meterielPrice") != null) {
                // meterielPrice keeps the whole-unit string, or "0" when the extra is missing.
                // This value later decides which branch calculateDiscount takes.
                meterielPrice = "" + new BigDecimal(getIntent().getStringExtra("meterielPrice")).longValue();
            } else {
                meterielPrice = "0";
            }

            if (getIntent().getStringExtra("remark") != null) {
                remarks.setText(getIntent().getStringExtra("remark"));
            }
            customName.setText(getIntent().getStringExtra("customName"));
            customPhone.setText(getIntent().getStringExtra("customPhone"));
            if (getIntent().getSerializableExtra("depositPrice") != null) {
                orderPrice.setText("" + ((BigDecimal) getIntent().getSerializableExtra("depositPrice")).longValue());
            }
            if (getIntent().getSerializableExtra("sellingPrice") != null) {
                sellPrice.setText("" + ((BigDecimal) getIntent().getSerializableExtra("sellingPrice")).longValue());
            }
            // Each date is parsed and re-formatted with the same pattern to normalise it. The
            // three dates share one try block, so a ParseException in one skips the dates after
            // it.
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (getIntent().getStringExtra("bookingDate") != null) {
                    Date date = fmt.parse(getIntent().getStringExtra("bookingDate"));
                    exceptGetCaar.setText(fmt.format(date));
                }
                if (getIntent().getStringExtra("contractDate") != null) {
                    Date date = fmt.parse(getIntent().getStringExtra("contractDate"));
                    submitCar.setText(fmt.format(date));
                }
                if (getIntent().getStringExtra("orderDate") != null) {
                    Date date = fmt.parse(getIntent().getStringExtra("orderDate"));
                    tvSelectOrderDate.setText(fmt.format(date));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only the label is set from the stored mortgage flag. The isMortgageLoan field
            // changes only through the loan extra below or through the dialog.
            if ("01".equals(getIntent().getStringExtra("isMortgageLoan"))) {
                isLoan.setText("是");
            } else {
                isLoan.setText("否");
            }

            // meterielPrice is always non-null at this point, so the branch depends only on the
            // extra. The shown value is truncated to whole units.
            if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                if (meterielPrice != null && getIntent().getStringExtra("meterielPrice") != null) {
                    guidEdit.setText("" + new BigDecimal(getIntent().getStringExtra("meterielPrice")).longValue());
                } else {
                    guidEdit.setText("0");
                }

            } else {
                if (meterielPrice != null && getIntent().getStringExtra("meterielPrice") != null) {
                    guidePrice.setText("" + new BigDecimal(getIntent().getStringExtra("meterielPrice")).longValue());
                } else {
                    guidePrice.setText("0");
                }

            }
        } else {
            // In new-order mode the uid is read from the key "materielId", while edit mode reads
            // "materielUid".
            vin = getIntent().getStringExtra("vin");
            materielUid = getIntent().getStringExtra("materielId");
            orderType = getIntent().getStringExtra("orderType");
            materielName = getIntent().getStringExtra("materielName");
            Calendar calendar = Calendar.getInstance();
            // The default order date is today, written without zero padding; month index 2 and day
            // 5 give text ending in "-3-5". The save and submit paths re-format it through
            // yyyy-MM-dd.
            tvSelectOrderDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)); //默认订单日期为今天
        }

        // Runs after either branch. A loan extra of "01" or "02" overrides the label set in edit
        // mode and also sets isMortgageLoan; any other value leaves both unchanged.
        if ("01".equals(getIntent().getStringExtra("loan"))) {
            isLoan.setText("是");
            isMortgageLoan = "01";
        }
        if ("02".equals(getIntent().getStringExtra("loan"))) {
            isLoan.setText("否");
            isMortgageLoan = "02";
        }

        // Each choice sets the code and the label together, then closes the dialog.
        isLoanDialog = new IsLoanDialog(this, isOrNoList, new IsLoanDialog.ItemClick() {
            @Override
            public void onItemClick(List<String> list, int position) {
                if (list.get(position).equals("是")) {
                    isMortgageLoan = "01";
                    isLoan.setText("是");
                    isLoanDialog.dismiss();
                } else {
                    isMortgageLoan = "02";
                    isLoan.setText("否");
                    isLoanDialog.dismiss();
                }
            }
        }, "请选择是否按揭");

        // Maps customer type labels to codes: 订购 gives 01, 新增 gives 02, 置换 gives 03.
        // customTypeCode stays null until a choice is made. checkRequired does not test it, so
        // null can be sent as customerType.
        customerTypeDialog = new IsLoanDialog(this, typeList, new IsLoanDialog.ItemClick() {
            @Override
            public void onItemClick(List<String> list, int position) {
                if (list.get(position).equals("订购")) {
                    customTypeCode = "01";
                    customerType.setText("订购");
                    customerTypeDialog.dismiss();
                } else if (list.get(position).equals("新增")) {
                    customTypeCode = "02";
                    customerType.setText("新增");
                    customerTypeDialog.dismiss();
                } else if (list.get(position).equals("置换")) {
                    customTypeCode = "03";
                    customerType.setText("置换");
                    customerTypeDialog.dismiss();
                }
            }
        }, "请选择客户类型");

        // Deal type, purchase channel and replace flag all work the same way. The code comes from
        // the intent, and the label comes from the matching helper's getNameByCode. Each dialog
        // listener stores the code looked up from the chosen label. checkRequired rejects a null
        // or empty deal type or channel code.
        customDealTypeCode = getIntent().getStringExtra("dealType");
        customDealType.setText(DealType.getNameByCode(customDealTypeCode));
        customDealTypeDialog = new IsLoanDialog(this, DealType.getAllName(), (list, position) -> {
            customDealTypeCode = DealType.getCodeByName(list.get(position));
            customDealType.setText(list.get(position));
            customDealTypeDialog.dismiss();
        }, getString(R.string.custom_deal_type_title));

        customSourceChannelCode = getIntent().getStringExtra("purchaseChannel");
        customSourceChannel.setText(PurchaseChannel.getNameByCode(customSourceChannelCode));
        customSourceChannelDialog = new IsLoanDialog(this, PurchaseChannel.getAllName(), (list, position) -> {
            customSourceChannelCode = PurchaseChannel.getCodeByName(list.get(position));
            customSourceChannel.setText(list.get(position));
            customSourceChannelDialog.dismiss();
        }, getString(R.string.custom_source_channel_title));

        // showReplaceAmount runs on load and after each pick, so the amount row is visible exactly
        // when BooleanType.isTrue holds for the current code.
        isReplaceCode = getIntent().getStringExtra("isReplace");
        isReplace.setText(BooleanType.getNameByCode(isReplaceCode));
        showReplaceAmount(isReplaceCode);
        isReplaceDialog = new IsLoanDialog(this, BooleanType.getAllName(), (list, position) -> {
            isReplaceCode = BooleanType.getCodeByName(list.get(position));
            isReplace.setText(list.get(position));
            showReplaceAmount(isReplaceCode);
            isReplaceDialog.dismiss();
        }, getString(R.string.is_replace_title));
        // The amount is prefilled only when the replace flag is true, truncated to whole units.
        if (BooleanType.isTrue(isReplaceCode)
                && getIntent().getSerializableExtra("replaceAmount") != null) {
            replaceAmount.setText("" + ((BigDecimal) getIntent().getSerializableExtra("replaceAmount")).longValue());
        }
        // addItem builds the attribute rows; in edit mode it also starts initLevelAbout, which
        // later replaces them. getRuleInfo loads prices and dismisses the loading dialog. initPage
        // wires the listeners. lockControl adjusts the layout for synced orders, or otherwise
        // fetches the rule id.
        addItem();
        getRuleInfo();//初始化价格规则信息
        initPage();//初始化页面的东西
        lockControl();//进入app需要的控件锁定（价格，vin码等）

    }

    final int REQUEST_EXTERNAL_STORAGE = 1;//权限返回码

    /**
     * True in edit mode. In that case getRuleInfo never sets the stock lock flag.
     */
    private boolean isInFromUpData;


    //初始化界面
    private void initPage() {
        //判断是否使用指导价模式，两个控件显示不同
        if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
            // Mode "01" shows the editable guide box with its pencil icon; otherwise only the
            // read-only label is shown. Price responses still write to the hidden widget.
            guidePrice.setVisibility(View.GONE);
            guidEdit.setVisibility(View.VISIBLE);
            editPencile.setVisibility(View.VISIBLE);
        } else {
            guidePrice.setVisibility(View.VISIBLE);
            guidEdit.setVisibility(View.GONE);
            editPencile.setVisibility(View.GONE);
        }

        //物料名称
        name.setText(materielName);
        //日期控件
        final Calendar ca = Calendar.getInstance();
        // All three pickers open on today's date, read once here, not on the date currently shown
        // in the field.
        ca.setTime(new Date());
        exceptGetCaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(CreateOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. The text is not zero
                        // padded.
                        exceptGetCaar.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, ca.get(ca.YEAR), ca.get(ca.MONTH), ca.get(ca.DAY_OF_MONTH));
                dialog.show();
            }
        });

        submitCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(CreateOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        submitCar.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, ca.get(ca.YEAR), ca.get(ca.MONTH), ca.get(ca.DAY_OF_MONTH));
                dialog.show();
            }
        });

        tvSelectOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(CreateOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tvSelectOrderDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, ca.get(ca.YEAR), ca.get(ca.MONTH), ca.get(ca.DAY_OF_MONTH));
                dialog.show();
            }
        });

        //保存按钮事件
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is enabled again on failed validation, a missing discount or a
                // request error.
                saveBtn.setEnabled(false);//避免连续快速点击，用以只请求一次
                loadingDialog.show();
                // Any exception while building the map lands in the catch below, which only logs.
                // This covers a NumberFormatException from non-numeric price text and a
                // ParseException from a date.
                try {
                    // checkRequired dismisses the loading dialog itself when a check fails.
                    if (checkRequired()) {
                        HashMap<String, Object> map = new HashMap<>();

                        // The edit-mode map carries orderUid and orderCode from the intent when
                        // present, plus the same fields as a new order. The distribution shop code
                        // and name always come from the first managed organization, not from the
                        // materielDistributionShop fields read in onCreate.
                        if (getIntent().getStringExtra("isUpdate") != null) {
                            if (getIntent().getStringExtra("orderUid") != null) {
                                map.put("orderUid", getIntent().getStringExtra("orderUid"));
                            }
                            if (getIntent().getStringExtra("orderCode") != null) {
                                map.put("orderCode", getIntent().getStringExtra("orderCode"));
                            }
                            // Without the sync extra the VIN comes from the vin field and is left
                            // out when null. With the sync extra, the VIN box text is sent as is,
                            // possibly empty.
                            if (getIntent().getStringExtra("sync") == null) {
                                if (vin != null) {
                                    map.put("meterielVin", vin);
                                }
                            } else if (getIntent().getStringExtra("sync") != null) {
                                map.put("meterielVin", vinEdit.getText().toString());
                            }
                            if (fileCode != null) {
                                map.put("electronicsContractFile", fileCode);//电子合同文件id
                            }
                            map.put("orderRemark", remarks.getText().toString());//订单备注
                            map.put("materielDistributionShopCode", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgCode());//物料配送网点编码

                            map.put("materielDistributionShopName", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgName());//物料配送网点名称
                            //判断是否使用指导价模式，两个控件显示不同
                            if (!"01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                                //物价为空时使用得指导价文本框，且指导价为0
                                if (meterielPrice != null) {
                                    // Read-only mode sends the held guide price as a BigDecimal,
                                    // or the string "0" when none is held. Editable mode requires
                                    // a box that is neither empty nor "0" and sends its value.
                                    map.put("materielPrice", new BigDecimal(meterielPrice));
                                } else {
                                    map.put("materielPrice", "0");
                                }
                            } else {
                                if (guidEdit.getText().toString() != null) {
                                    if ("".equals(guidEdit.getText().toString()) || "0".equals(guidEdit.getText().toString())) {
                                        Toast.makeText(CreateOrderActivity.this, "请填写指导价！！", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    map.put("materielPrice", new BigDecimal(guidEdit.getText().toString()));
                                }
                            }
                            // Both price boxes have already been parsed as longs by checkRequired,
                            // so these BigDecimal constructions get integer text.
                            map.put("sellingPrice", new BigDecimal(sellPrice.getText().toString()));
                            map.put("depositPrice", new BigDecimal(orderPrice.getText().toString()));
                            map.put("materielUid", materielUid);
                            map.put("priceUid", priceUid);
                            map.put("orderAttributeExtendList", getLevelAboutData());
                            if (getIntent().getStringExtra("stockDayName") != null) {
                                map.put("meterielStockMonth", getIntent().getStringExtra("stockDayName"));
                            }
                            // A null discount means neither the standard price nor the guide price
                            // is usable, and it stops the save. calculateDiscount is evaluated
                            // again below with the same inputs.
                            if (calculateDiscount() == null) {
                                Toast.makeText(CreateOrderActivity.this,
                                        "指导价和标准价为空，请联系管理员！！", Toast.LENGTH_LONG).show();
                                loadingDialog.dismiss();
                                saveBtn.setEnabled(true);
                                return;
                            }

                            map.put("discountPrice", calculateDiscount());
                            map.put("orderType", orderType);
                            map.put("orderUid", orderUid);
                            map.put("customerName", customName.getText().toString());
                            map.put("customerPhone", customPhone.getText().toString());
                            map.put("customerType", customTypeCode);//客户类型
                            map.put("basePrice", standardPrice);

                            // Each date is parsed and re-formatted to zero-padded yyyy-MM-dd, so a
                            // field ending "-3-5" is sent ending "-03-05". An empty field is sent
                            // as "".
                            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                            if (!exceptGetCaar.getText().toString().equals("")) {

                                map.put("bookingDate", fmt.format(fmt.parse(exceptGetCaar.getText().toString())));
                            } else {
                                map.put("bookingDate", "");
                            }
                            if (!submitCar.getText().toString().equals("")) {
                                map.put("contractDate", fmt.format(fmt.parse(submitCar.getText().toString())));//提车日期
                            } else {
                                map.put("contractDate", "");
                            }
                            if (!tvSelectOrderDate.getText().toString().equals("")) {
                                map.put("orderDate", fmt.format(fmt.parse(tvSelectOrderDate.getText().toString())));//订单日期
                            } else {
                                map.put("orderDate", "");
                            }
                            map.put("isMortgage", isMortgageLoan);
                            map.put("dealType", customDealTypeCode);
                            map.put("purchaseChannel", customSourceChannelCode);
                            map.put("isReplace", isReplaceCode);
                            // The trade-in amount is sent only when the replace flag is true,
                            // otherwise null. In the true case checkRequired has already required
                            // a non-empty, non-negative amount.
                            map.put("replaceAmount", BooleanType.isTrue(isReplaceCode) ? new BigDecimal(replaceAmount.getText().toString()) : null);
                        } else {
                            // A new order gets the same fields as the edit branch, minus the
                            // orderUid and orderCode extras. The orderUid key here takes the
                            // field, which is null for a new order.
                            if (fileCode != null) {
                                map.put("electronicsContractFile", fileCode);//电子合同文件id
                            }
                            map.put("materielDistributionShopCode", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgCode());//物料配送网点编码

                            map.put("materielDistributionShopName", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgName());//物料配送网点名称

                            //判断是否使用指导价模式，两个控件显示不同
                            if (!"01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                                //物价为空时使用得指导价文本框，且指导价为0
                                if (meterielPrice != null) {
                                    map.put("materielPrice", new BigDecimal(meterielPrice));
                                } else {
                                    map.put("materielPrice", "0");
                                }
                            } else {
                                if (guidEdit.getText().toString() != null) {
                                    if ("".equals(guidEdit.getText().toString()) || "0".equals(guidEdit.getText().toString())) {
                                        Toast.makeText(CreateOrderActivity.this, "请填写指导价！！", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    map.put("materielPrice", new BigDecimal(guidEdit.getText().toString()));
                                }
                            }
                            if (getIntent().getStringExtra("sync") == null) {
                                if (vin != null) {
                                    map.put("meterielVin", vin);
                                }
                            } else if (getIntent().getStringExtra("sync") != null) {
                                map.put("meterielVin", vinEdit.getText().toString());
                            }
                            map.put("sellingPrice", new BigDecimal(sellPrice.getText().toString()));
                            map.put("depositPrice", new BigDecimal(orderPrice.getText().toString()));
                            map.put("materielUid", materielUid);
                            map.put("orderRemark", remarks.getText().toString());
                            map.put("orderAttributeExtendList", getLevelAboutData());
                            if (getIntent().getStringExtra("stockDayName") != null) {
                                map.put("meterielStockMonth", getIntent().getStringExtra("stockDayName"));
                            }
                            if (calculateDiscount() == null) {
                                Toast.makeText(CreateOrderActivity.this, "指导价和标准价为空，请联系管理员！！", Toast.LENGTH_LONG).show();
                                loadingDialog.dismiss();
                                saveBtn.setEnabled(true);
                                return;
                            }

                            map.put("discountPrice", calculateDiscount());
                            map.put("orderType", orderType);
                            map.put("customerType", customTypeCode);//客户类型

                            map.put("isMortgage", isMortgageLoan);
                            map.put("basePrice", standardPrice);
                            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                            if (!exceptGetCaar.getText().toString().equals("")) {
                                map.put("bookingDate", fmt.format(fmt.parse(exceptGetCaar.getText().toString())));
                            } else {
                                map.put("bookingDate", "");
                            }
                            if (!submitCar.getText().toString().equals("")) {
                                map.put("contractDate", fmt.format(fmt.parse(submitCar.getText().toString())));//提车日期
                            } else {
                                map.put("contractDate", "");
                            }
                            if (!tvSelectOrderDate.getText().toString().equals("")) {
                                map.put("orderDate", fmt.format(fmt.parse(tvSelectOrderDate.getText().toString())));//订单日期
                            } else {
                                map.put("orderDate", "");
                            }
                            map.put("orderUid", orderUid);
                            map.put("customerName", customName.getText().toString());
                            map.put("customerPhone", customPhone.getText().toString());
                            map.put("dealType", customDealTypeCode);
                            map.put("purchaseChannel", customSourceChannelCode);
                            map.put("isReplace", isReplaceCode);
                            map.put("replaceAmount", BooleanType.isTrue(isReplaceCode) ? new BigDecimal(replaceAmount.getText().toString()) : null);
                        }

                        // An orderUid extra selects editSave; otherwise saveOrder creates the
                        // order. Both open the order list and finish on success. On error both
                        // log, re-enable the save button and show a toast.
                        if (getIntent().getStringExtra("orderUid") != null) {
                            loader.editSave(map).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Throwable {
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent(CreateOrderActivity.this, OrderListActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    Log.e("reqerror", String.valueOf(throwable.getMessage()));
                                    loadingDialog.dismiss();
                                    saveBtn.setEnabled(true);
                                    Toast.makeText(CreateOrderActivity.this, "保存失败！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            loader.saveOrder(map).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Throwable {
                                    Log.e("看看", o.toString());
                                    loadingDialog.dismiss();
                                    saveBtn.setEnabled(true);
                                    Intent intent = new Intent(CreateOrderActivity.this, OrderListActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    Log.e("reqerror", String.valueOf(throwable.getMessage()));
                                    loadingDialog.dismiss();
                                    saveBtn.setEnabled(true);
                                    Toast.makeText(CreateOrderActivity.this, "保存失败！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }else {
                        saveBtn.setEnabled(true);
                    }
                } catch (Exception e) {
                    Log.e("lookerror", String.valueOf(e.getMessage()));
                }
            }
        });

        //提交按钮事件
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike save, this handler does not disable its own button. submit() disables
                // submitBtn while its request runs. A failed validation re-enables saveBtn.
                loadingDialog.show();
                if (checkRequired()) {
                    HashMap<String, Object> map = new HashMap<>();
                    if (getIntent().getStringExtra("isUpdate") != null) {
                        if (getIntent().getStringExtra("orderUid") != null) {
                            map.put("orderUid", getIntent().getStringExtra("orderUid"));
                        }
                        if (getIntent().getStringExtra("orderCode") != null) {
                            map.put("orderCode", getIntent().getStringExtra("orderCode"));
                        }
                        if (fileCode != null) {
                            map.put("electronicsContractFile", fileCode);//电子合同文件id
                        }
                        map.put("materielDistributionShopCode", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgCode());//物料配送网点编码

                        map.put("materielDistributionShopName", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgName());
                        //判断是否使用指导价模式，两个控件显示不同
                        if (!"01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                            //物价为空时使用得指导价文本框，且指导价为0
                            if (meterielPrice != null) {
                                map.put("materielPrice", new BigDecimal(meterielPrice));
                            } else {
                                map.put("materielPrice", "0");
                            }
                        } else {
                            if (guidEdit.getText().toString() != null) {
                                if ("".equals(guidEdit.getText().toString()) || "0".equals(guidEdit.getText().toString())) {
                                    Toast.makeText(CreateOrderActivity.this, "请填写指导价！！", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                map.put("materielPrice", new BigDecimal(guidEdit.getText().toString()));
                            }
                        }
                        map.put("sellingPrice", new BigDecimal(sellPrice.getText().toString()));
                        if (getIntent().getStringExtra("sync") == null) {
                            if (vin != null) {
                                map.put("meterielVin", vin);
                            }
                        } else if (getIntent().getStringExtra("sync") != null) {

                            // With the sync extra, an empty VIN box falls back to the vin field
                            // here. The save handler instead sends the box text in every case.
                            if (TextUtils.isEmpty(vinEdit.getText().toString())) {
                                if (vin != null) {
                                    map.put("meterielVin", vin);
                                }
                            } else {
                                map.put("meterielVin", vinEdit.getText().toString());
                            }
                        }

                        map.put("depositPrice", new BigDecimal(orderPrice.getText().toString()));
                        map.put("materielUid", materielUid);
                        map.put("priceUid", priceUid);
                        map.put("orderAttributeExtendList", getLevelAboutData());
                        if (getIntent().getStringExtra("stockDayName") != null) {
                            map.put("meterielStockMonth", getIntent().getStringExtra("stockDayName"));
                        }
                        map.put("orderRemark", remarks.getText().toString());

                        // A null discount stops the submission after a toast.
                        if (calculateDiscount() == null) {
                            Toast.makeText(CreateOrderActivity.this, "指导价和标准价为空，请联系管理员！！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        map.put("discountPrice", calculateDiscount());
                        map.put("orderType", orderType);
                        map.put("customerName", customName.getText().toString());
                        map.put("customerPhone", customPhone.getText().toString());
                        map.put("isMortgage", isMortgageLoan);
                        map.put("basePrice", standardPrice);

                        // Here a ParseException is caught separately for each date, whereas on the
                        // save path it reaches the outer catch.
                        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                        if (!exceptGetCaar.getText().toString().equals("")) {
                            Date d = null;
                            try {
                                d = fmt.parse(exceptGetCaar.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            map.put("bookingDate", fmt.format(d));
                        } else {
                            map.put("bookingDate", "");
                        }
                        if (!submitCar.getText().toString().equals("")) {
                            Date d = null;
                            try {
                                d = fmt.parse(submitCar.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            map.put("contractDate", fmt.format(d));
                        } else {
                            map.put("contractDate", "");
                        }
                        if (!tvSelectOrderDate.getText().toString().equals("")) {
                            Date d = null;
                            try {
                                d = fmt.parse(tvSelectOrderDate.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            map.put("orderDate", fmt.format(d));//订单日期
                        } else {
                            map.put("orderDate", "");
                        }
                        map.put("customerType", customTypeCode);
                        map.put("dealType", customDealTypeCode);
                        map.put("purchaseChannel", customSourceChannelCode);
                        map.put("isReplace", isReplaceCode);
                        map.put("replaceAmount", BooleanType.isTrue(isReplaceCode) ? new BigDecimal(replaceAmount.getText().toString()) : null);
                    } else {
                        map.put("materielDistributionShopCode", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgCode());//物料配送网点编码

                        map.put("materielDistributionShopName", BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgName());//物料配送网点名称

                        //判断是否使用指导价模式，两个控件显示不同
                        if (!"01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                            //物价为空时使用得指导价文本框，且指导价为0
                            if (meterielPrice != null) {
                                map.put("materielPrice", new BigDecimal(meterielPrice));
                            } else {
                                map.put("materielPrice", "0");
                            }
                        } else {
                            if (guidEdit.getText().toString() != null) {
                                if ("".equals(guidEdit.getText().toString()) || "0".equals(guidEdit.getText().toString())) {
                                    Toast.makeText(CreateOrderActivity.this, "请填写指导价！！", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                map.put("materielPrice", new BigDecimal(guidEdit.getText().toString()));
                            }
                        }




                        if (fileCode != null) {
                            map.put("electronicsContractFile", fileCode);//电子合同文件id
                        }
                        if (getIntent().getStringExtra("sync") == null) {
                            if (vin != null) {
                                map.put("meterielVin", vin);
                            }
                        } else if (getIntent().getStringExtra("sync") != null) {
                            map.put("meterielVin", vinEdit.getText().toString());
                        }

                        if (getIntent().getStringExtra("stockDayName") != null) {
                            map.put("meterielStockMonth", getIntent().getStringExtra("stockDayName"));
                        }
                        map.put("sellingPrice", new BigDecimal(sellPrice.getText().toString()));
                        map.put("orderRemark", remarks.getText().toString());
                        map.put("depositPrice", new BigDecimal(orderPrice.getText().toString()));

                        map.put("materielUid", materielUid);
                        map.put("priceUid", priceUid);

                        if (calculateDiscount() == null) {
                            Toast.makeText(CreateOrderActivity.this, "指导价和标准价为空，请联系管理员！！", Toast.LENGTH_LONG).show();
                            return;
                        }

                        map.put("discountPrice", calculateDiscount());
                        map.put("orderType", orderType);
                        map.put("customerName", customName.getText().toString());
                        map.put("customerPhone", customPhone.getText().toString());
                        map.put("isMortgage", isMortgageLoan);
                        map.put("basePrice", standardPrice);
                        map.put("orderAttributeExtendList", getLevelAboutData());
                        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                        if (!exceptGetCaar.getText().toString().equals("")) {
                            Date d = null;
                            try {
                                d = fmt.parse(exceptGetCaar.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            map.put("bookingDate", fmt.format(d));
                        } else {
                            map.put("bookingDate", "");
                        }
                        if (!submitCar.getText().toString().equals("")) {
                            Date d = null;
                            try {
                                d = fmt.parse(submitCar.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            map.put("contractDate", fmt.format(d));
                        } else {
                            map.put("contractDate", "");
                        }
                        if (!tvSelectOrderDate.getText().toString().equals("")) {
                            Date d = null;
                            try {
                                d = fmt.parse(tvSelectOrderDate.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            map.put("orderDate", fmt.format(d));//订单日期
                        } else {
                            map.put("orderDate", "");
                        }
                        map.put("customerType", customTypeCode);
                        map.put("dealType", customDealTypeCode);
                        map.put("purchaseChannel", customSourceChannelCode);
                        map.put("isReplace", isReplaceCode);
                        map.put("replaceAmount", BooleanType.isTrue(isReplaceCode) ? new BigDecimal(replaceAmount.getText().toString()) : null);
                    }
                    // Hands the map to submit, which picks the endpoint and guards against
                    // repeated sends.
                    submit(map);
                }else {
                    saveBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Sends the assembled map once. The enabled state of submitBtn serves as the in-flight guard,
     * so a call made while a request runs does nothing. Both the success and the error callback
     * re-enable the button and dismiss the loading dialog.
     */
    private void submit(Map map) {
        if (submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
            Log.d(TAG, "----submit提交订单请求参数----: " + map);
            // && binds tighter than ||. The sync endpoint is therefore used when the sync extra
            // equals "01", or when isAfterSubmit is "1" whatever the extra says.
            if (getIntent().getStringExtra("sync") != null && getIntent().getStringExtra("sync").equals("01") || "1".equals(isAfterSubmit)) {
                Log.d(TAG, "submit提交-----: submitOrderHasSync");
                loader.submitOrderHasSync(map).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Throwable {
                        Log.d(TAG, "accept:已同步状态提交succ ");
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                        // Any code other than "0" is a rejection: the server message is shown and
                        // the user stays on the form. Only "0" opens the order list. The response
                        // code must be non-null here.
                        if (!response.getCode().equals("0")) {
                            Toast.makeText(CreateOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("looklook", response.getMsg() + response.getMessage());
                            Intent intent = new Intent(CreateOrderActivity.this, OrderListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("reqerror", String.valueOf(throwable.getMessage()));
                        submitBtn.setEnabled(true);
                        loadingDialog.dismiss();
                        Toast.makeText(CreateOrderActivity.this, "提交失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Log.d(TAG, "submit提交-----: submitOrder");
                loader.submitOrder(map).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Throwable {
                        Log.d(TAG, "accept:第一次下单提交succ ");
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                        if (!response.getCode().equals("0")) {
                            Toast.makeText(CreateOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("looklook", response.getMsg() + response.getMessage());
                            Intent intent = new Intent(CreateOrderActivity.this, OrderListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("reqerror", String.valueOf(throwable.getMessage()));
                        submitBtn.setEnabled(true);
                        loadingDialog.dismiss();
                        Toast.makeText(CreateOrderActivity.this, "提交失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    private int position = 0;


    /**
     * 初始化价格规则信息
     */
    public void getRuleInfo() {
        // Fetches the price rule for the current materiel, VIN and order type. On success it sets
        // the lock flag, approval list, rule id, standard price and dealer guide price. This
        // success callback is what dismisses the loading dialog from onCreate; the error callback
        // only logs.
        HashMap<String, String> map = new HashMap<>();
        map.put("materielUid", materielUid);
        map.put("meterielVin", vin);
        map.put("orderType", orderType);
        Log.d(TAG, "getRuleInfo库存信息: " + map);
        loader.priceConfig(map).subscribe(new Consumer<PriceRuleEntity>() {
            @Override
            public void accept(PriceRuleEntity priceRuleEntity) throws Throwable {
                loadingDialog.dismiss();

                //-1是下发状态时被锁定状态
                if (("-1".equals(priceRuleEntity.getCode())&& (!"03".equals(orderType))) && !isInFromUpData) {
                    isLocked = true;//是否触发动态库存锁定
                    Log.d(TAG, "getRuleInfo库存信息被锁定: code= " + priceRuleEntity.getCode() + "ordertype=" + orderType);
                } else {
                    isLocked = false;
                    Log.d(TAG, "getRuleInfo库存信息未被锁定: ");
                }

                // The list is rebuilt from scratch on each response, so entries from an earlier
                // response never pile up.
                priceApproveConfigList = new ArrayList<>();
                if (priceRuleEntity.getData().getPriceApproveConfigList() != null) {
                    priceApproveConfigList.addAll(priceRuleEntity.getData().getPriceApproveConfigList());
                }
                priceUid = priceRuleEntity.getData().getPriceUid();
                // A null standard price shows 0 but leaves standardPrice as it was. That may be
                // the value initLevelAbout set from the stored order.
                if (priceRuleEntity.getData().getStandardPrice() != null) {
                    standardTxt.setText("" + priceRuleEntity.getData().getStandardPrice().longValue());
                    standardPrice = priceRuleEntity.getData().getStandardPrice();
                    Log.d(TAG, "accept-baseprice---: 获取标准价格" + standardPrice);

                } else {
                    standardTxt.setText("0");
                    Log.d(TAG, "accept-baseprice---: 获取标准价格是空" + standardPrice);
                }

                //如果经销商指导价没有值，使用物料实时信息中得指导价
                if (getIntent().getStringExtra("meterielPrice") == null) {
                    //判断使用指导价模式还是物料编辑指导价模式
                    //获取经销商指导价，初始化！！
                    if (BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice().equals("01")) {
                        //接口返回的指导价为空，则使用传递进来的指导价
                        if (priceRuleEntity.getData().getMaterielPrice() == null) {
                            // This branch runs only when the meterielPrice extra is null, so only
                            // the response price can fill meterielPrice here.
                            if (getIntent().getStringExtra("meterielPrice") != null)
                                meterielPrice = getIntent().getStringExtra("meterielPrice");
                                //获取到的指导价也是空
                            else meterielPrice = null;
                        } else {
                            //有指导价，设置指导值到输入框
                            guidEdit.setText(priceRuleEntity.getData().getMaterielPrice().longValue() + "");
                            // meterielPrice keeps the full BigDecimal string, for example
                            // "158000.00", while the box shows the truncated whole number.
                            meterielPrice = priceRuleEntity.getData().getMaterielPrice().toString();
                        }
                    } else {
                        //物价不为空时使用得指导价文本框，且设置指导价
                        if (priceRuleEntity.getData().getMaterielPrice() != null) {
                            guidePrice.setText("" + priceRuleEntity.getData().getMaterielPrice().longValue());
                            meterielPrice = priceRuleEntity.getData().getMaterielPrice().toString();
                        } else {
                            if (getIntent().getStringExtra("meterielPrice") != null)
                                meterielPrice = getIntent().getStringExtra("meterielPrice");
                                //获取到的指导价也是空
                            else meterielPrice = null;
                        }
                    }

                } else {//如果经销商指导价有值，显示指导价值
                    // When the extra is present it takes priority over the response. An extra of
                    // "158000.75" becomes "158000" both in meterielPrice and in the shown widget.
                    meterielPrice = "" + new BigDecimal(getIntent().getStringExtra("meterielPrice")).longValue();
                    if (BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice().equals("01")) {
                        guidEdit.setText("" + new BigDecimal(getIntent().getStringExtra("meterielPrice")).longValue());
                    } else {
                        guidePrice.setText("" + new BigDecimal(getIntent().getStringExtra("meterielPrice")).longValue());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                LogUtil.e("规则信息获取结果", throwable.getMessage());
            }
        });
    }


    /**
     * 计算优惠额：销售价格减去标准价格
     * 标准价格为空或为0时，改用经销商指导价计算；
     * 指导价也无法使用时返回null
     */
    private BigDecimal calculateDiscount() {
        //标准价格不是空使用标准价格计算
        if (standardPrice != null) {
            // This compares the numeric value, so a zero with any number of decimal places takes
            // the fallback branch.
            if (standardPrice.signum() == 0) {
                //经销商是null，使用指导价计算
                if (meterielPrice == null) {
                    //如果使用指导价，且经销商指导价为空，标准价为0
                    if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                        // Standard price zero and no held guide price: only editable mode gives a
                        // result, taken from the guide box. A sell price of 150000 with a box
                        // value of 152000 gives -2000.
                        return new BigDecimal(sellPrice.getText().toString()).subtract(new BigDecimal(guidEdit.getText().toString()));
                    } else {
                        return null;
                    }
                } else {//经销商指导价不等于null
                    //经销商指导价是0，标准价是0
                    if ("0".equals(meterielPrice)) {
                        // The "0" test is a string match, so a held price such as "0.00" counts as
                        // non-zero and goes to the subtraction below.
                        if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                            if (!"0".equals(guidEdit.getText().toString())) {
                                return new BigDecimal(sellPrice.getText().toString()).subtract(new BigDecimal(guidEdit.getText().toString()));
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        //标准价格为0，经销商指导价不为0，使用经销商指导价
                        return new BigDecimal(sellPrice.getText().toString()).subtract(new BigDecimal(meterielPrice));
                    }
                }
            } else {//标准价格不为null且不为0，使用标准价格计算
                // The usual case. A sell price of 145000 against a standard of 150000 gives -5000,
                // so selling below standard yields a negative discount.
                return new BigDecimal(sellPrice.getText().toString()).subtract(standardPrice);
            }
        } else {//标准价格为null
            //经销商为null 如果使用指导价且经销商为Null
            if (meterielPrice == null) {
                //如果使用指导价，且经销商指导价为空，标准价为空
                if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                    // No standard price and no held guide price: the guide box must hold something
                    // other than "" or "0". A box value of 160000 with a sell price of 158000
                    // gives -2000.
                    if (!"".equals(guidEdit.getText().toString()) && !("0".equals(guidEdit.getText().toString()))) {
                        return new BigDecimal(sellPrice.getText().toString()).subtract(new BigDecimal(guidEdit.getText().toString()));
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }

            } else {
                //经销商指导价是0，标准价为空
                if ("0".equals(meterielPrice)) {
                    if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
                        if (!"0".equals(guidEdit.getText().toString())) {
                            return new BigDecimal(sellPrice.getText().toString()).subtract(new BigDecimal(guidEdit.getText().toString()));
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    //经销商指导价不为0，使用经销商指导价
                    Log.d(TAG, "calculateDiscount: sellPrice= " + sellPrice.getText().toString() + " meterielPrice= " + meterielPrice);
                    // Non-zero held guide price: a meterielPrice of "152000" with a sell price of
                    // 150000 gives -2000.
                    return new BigDecimal(sellPrice.getText().toString()).subtract(new BigDecimal(meterielPrice));
                }
            }
        }
    }

    /**
     * 添加条目
     */
    private List<SpinnerTxtControl> controlList = new ArrayList<>();

    /**
     * Creates one callback shared by all attribute rows: it adds a row to the list and scrolls to
     * the bottom, or removes a row. In edit mode it also starts initLevelAbout. That response
     * later clears the layout and the list, including the blank row added here.
     */
    private void addItem() {

        SpinnerTxtControl.OperateControl operateControl = new SpinnerTxtControl.OperateControl() {

            @Override
            public void addControl(List<SpinnerTxtControl> list, SpinnerTxtControl control) {
                list.add(control);
                // Posting the scroll lets the new row be laid out first, so fullScroll reaches the
                // real bottom.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void delControl(List<SpinnerTxtControl> list, SpinnerTxtControl control) {
                list.remove(control);
            }
        };
        if (getIntent().getStringExtra("isUpdate") != null) {
            initLevelAbout(hLinear, controlList, operateControl);
        }
        // The blank first row gets position 0. getLevelAboutData reads only controlList, so every
        // row must be registered in that list as well as added to the layout.
        final SpinnerTxtControl control = new SpinnerTxtControl(this, hLinear, operateControl, controlList);

        control.setPosition(0);
        hLinear.addView(control);
        controlList.add(control);
    }

    /**
     * Dealer guide price as a string: null when unknown, "0" when the extra was missing in edit
     * mode. calculateDiscount compares it to "0" as text.
     */
    private String meterielPrice;

    /**
     * 检查必填项
     *
     * @return
     */
    private boolean checkRequired() {
        // Checks run in this order and stop at the first failure, which shows a toast and
        // dismisses the loading dialog. The sell price must lie strictly between 10000 and
        // 10000000: 10000 fails, 10001 passes, 9999999 passes, 10000000 fails. Long.parseLong
        // throws on text that is not a whole number, such as "150000.5".
        if (customName.getText().toString().equals("")) {
            Toast.makeText(this, "请输入客户姓名!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (customPhone.getText().toString().equals("")) {
            Toast.makeText(this, "请输入客户电话!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (customPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入正确手机号码!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (orderPrice.getText().toString().equals("")) {
            Toast.makeText(this, "请输入订金价格!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (sellPrice.getText().toString().equals("")) {
            Toast.makeText(this, "请输入销售金额!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (Long.parseLong(sellPrice.getText().toString()) >= 10000000) {
            Toast.makeText(this, "销售金额不能大于或等于一千万!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (Long.parseLong(sellPrice.getText().toString()) <= 10000) {
            Toast.makeText(this, "销售金额不能小于或等于一万!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if ("".equals(isLoan.getText().toString())) {
            Toast.makeText(this, "请选择是否按揭!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if ("".equals(isReplace.getText().toString())) {
            Toast.makeText(this, "请选择是否置换!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (BooleanType.isTrue(isReplaceCode) && "".equals(replaceAmount.getText().toString())) {
            Toast.makeText(this, "请输入二手车抵车款!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (BooleanType.isTrue(isReplaceCode) && Long.parseLong(replaceAmount.getText().toString()) < 0) {
            Toast.makeText(this, "二手车抵车款不能小于零元!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (customDealTypeCode == null || "".equals(customDealTypeCode)) {
            Toast.makeText(this, "请选择客户成交类型!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (customSourceChannelCode == null || "".equals(customSourceChannelCode)) {
            Toast.makeText(this, "请选择客户来店渠道!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (exceptGetCaar.getText() == null || exceptGetCaar.getText().toString().equals("")) {
            Toast.makeText(this, "请选择预计提车日!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (isLocked) {
            Toast.makeText(this, "库存已被锁定，无法下单!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (Long.parseLong(sellPrice.getText().toString()) < Long.parseLong(orderPrice.getText().toString())) {
            Toast.makeText(this, "销售价格不能小于订金金额!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if ("01".equals(BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getIsUsingPrice())) {
            //使用的是指导价模式
            if ("".equals(guidEdit.getText().toString())) {
                Toast.makeText(this, "请输入指导价！", Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
                return false;
            } else if (Long.parseLong(guidEdit.getText().toString()) >= 10000000) {
                Toast.makeText(this, "指导价不能大于或等于一千万！", Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
                return false;
            } else if (Long.parseLong(guidEdit.getText().toString()) <= 10000) {
                Toast.makeText(this, "指导价不能小于或等于一万！", Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void Tip(BigDecimal price) {
        for (PriceApproveConfigEntity entity : priceApproveConfigList) {
            price.compareTo(entity.getFloatUpperPrice());
        }
    }

    /**
     * 补全调配信息
     */
    @BindView(R.id.allocation)
    LinearLayout allocation;
    /**
     * The last materiel info dialog, replaced on each tap of the allocation area.
     */
    private CarInfoDialog dialog;

    @OnClick({R.id.allocation, R.id.is_loan, R.id.upload, R.id.del_file, R.id.iv_del_order_data,
            R.id.customer_type, R.id.custom_deal_type, R.id.custom_source_channel, R.id.is_replace,
            R.id.h_del, R.id.e_del, R.id.file_select_btn})
    public void onViewClicked(View view) {
        // Routes ButterKnife clicks. Dialog-backed fields show their prepared dialogs, and the
        // delete icons clear their date fields. Attachment actions go to the file picker,
        // uploadFile or deleteFile.
        switch (view.getId()) {
            case R.id.allocation:
                //补全调配信息
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("materielUid", materielUid);
                // Fetches materiel details and opens CarInfoDialog with the VIN and the standard
                // price, or zero when none is known. After show() the window is stretched to the
                // display width and anchored to the bottom.
                loader.queryMaterielInfo(map1).subscribe(new Consumer<QueryMaterielEntity>() {
                    @Override
                    public void accept(QueryMaterielEntity queryMaterielEntity) throws Throwable {
                        if (standardPrice != null) {
                            dialog = new CarInfoDialog(CreateOrderActivity.this, queryMaterielEntity.getData(), vin, standardPrice);
                        } else {
                            dialog = new CarInfoDialog(CreateOrderActivity.this, queryMaterielEntity.getData(), vin, new BigDecimal(0));
                        }
                        dialog.show();
                        Display display = getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = display.getWidth();
                        dialog.getWindow().setAttributes(params);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtil.e(TAG, throwable.getMessage());
                    }
                });
                break;
            case R.id.is_loan:
                //按揭
                isLoanDialog.show();
                break;
            case R.id.customer_type:
                //客户类型
                customerTypeDialog.show();
                break;
            case R.id.custom_deal_type:
                customDealTypeDialog.show();
                break;
            case R.id.custom_source_channel:
                customSourceChannelDialog.show();
                break;
            case R.id.is_replace:
                isReplaceDialog.show();
                break;
            case R.id.file_select_btn:
                //选择附件
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
                break;
            case R.id.upload:
                // uploadFile reads filePath, so it depends on an earlier pick. The upload button
                // is made visible only after a pick in onActivityResult.
                uploadFile();
                break;
            case R.id.del_file:
                deleteFile();
                break;
            case R.id.iv_del_order_data:
                // A cleared order date is sent as "". A cleared booking date fails checkRequired.
                tvSelectOrderDate.setText("");
                break;
            case R.id.e_del:
                exceptGetCaar.setText("");
                break;
            case R.id.h_del:
                submitCar.setText("");
                break;
        }
    }

    /**
     * Collects one entity per row, in controlList order, and stamps each with orderUid, which is
     * null for a new order.
     */
    private List<LevelAboutEntity> getLevelAboutData() {
        List<LevelAboutEntity> entityList = new ArrayList<>();
        for (SpinnerTxtControl control : controlList) {
            LevelAboutEntity entity = control.getLevelAboutInfo();
            entity.setOrderUid(orderUid);
            entityList.add(entity);
        }
        return entityList;
    }


    /**
     * Loads the stored order. It sets the standard price from the order's basePrice, copies
     * isAfterSubmit and rebuilds the attribute rows from the stored list. The first stored row
     * gets position 0 and each later row position 1, as addItem does for its blank row.
     */
    private void initLevelAbout(final LinearLayout linearLayout, final List<SpinnerTxtControl> controlList,
                                final SpinnerTxtControl.OperateControl operateControl) {
        // The request uses the orderUid field, which onCreate assigns in edit mode before addItem
        // runs.
        loader.queryOrderInfo(orderUid).subscribe(new Consumer<OrderInfoEntity>() {
            @Override
            public void accept(OrderInfoEntity orderInfoEntity) throws Throwable {

                Log.d(TAG, "acceptisAfterSubmit: " + orderInfoEntity.getData().getIsAfterSubmit());

                // Runs alongside getRuleInfo. When both carry a value, whichever response arrives
                // last decides standardPrice.
                if (orderInfoEntity.getData().getBasePrice() != null) {
                    standardTxt.setText("" + orderInfoEntity.getData().getBasePrice().longValue());
                    standardPrice = orderInfoEntity.getData().getBasePrice();
                    Log.d(TAG, "accept-baseprice---: 获取标准价格" + standardPrice);
                } else {
                    standardTxt.setText("0");
                    Log.d(TAG, "accept-baseprice---: 获取标准价格是空" + standardPrice);
                }
                isAfterSubmit = orderInfoEntity.getData().getIsAfterSubmit();
                if (orderInfoEntity.getData().getOrderAttributeExtendList() != null) {
                    List<LevelAboutEntity> list = orderInfoEntity.getData().getOrderAttributeExtendList();
                    // Existing rows, including addItem's blank one, are removed from both the
                    // layout and the list before rebuilding, so no row is sent twice.
                    linearLayout.removeAllViews();
                    controlList.clear();
                    LevelAboutEntity leveLaboutEntity = list.get(0);
                    String attributeExtend1 = leveLaboutEntity.getAttributeExtend1();
                    String attributeExtend2 = leveLaboutEntity.getAttributeExtend2();
                    SpinnerTxtControl control = new SpinnerTxtControl(CreateOrderActivity.this, hLinear, operateControl, controlList,
                            OrderItemType.getNameByCode(leveLaboutEntity.getOrderAttTypeCode()), attributeExtend1, attributeExtend2);
                    control.setPosition(0);
                    control.setTypeCode(leveLaboutEntity.getOrderAttTypeCode());
                    linearLayout.addView(control);
                    controlList.add(control);
                    // The loop starts at 1 because the first stored row was built above with
                    // position 0.
                    for (int i = 1; i < list.size(); i++) {
                        LevelAboutEntity entity = list.get(i);
                        String extend1 = entity.getAttributeExtend1();
                        String extend2 = entity.getAttributeExtend2();
                        SpinnerTxtControl spinnerTxtControl = new SpinnerTxtControl(CreateOrderActivity.this, hLinear, operateControl, controlList,
                                OrderItemType.getNameByCode(entity.getOrderAttTypeCode()), extend1, extend2);
                        spinnerTxtControl.setPosition(1);
                        spinnerTxtControl.setTypeCode(entity.getOrderAttTypeCode());
                        linearLayout.addView(spinnerTxtControl);
                        controlList.add(spinnerTxtControl);

                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                LogUtil.e(TAG, throwable.getMessage());
                Toast.makeText(CreateOrderActivity.this, "订单信息获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 库存是否被锁定
     */
    private boolean isLocked = false;

    /**
     * A sync extra of "01" marks an order that is already synced. The attachment area shows, the
     * save button hides, and the VIN box gets the vin field. Otherwise the attachment area hides
     * and the rule id is fetched again.
     */
    private void lockControl() {
        //已同步订单显示上传区域并隐藏保存按钮
        if (getIntent().getStringExtra("sync") != null && getIntent().getStringExtra("sync").equals("01")) {
            uploadLinear.setVisibility(View.VISIBLE);
            saveLinear.setVisibility(View.GONE);
            vinEdit.setText(vin);//赋值vin码
        } else {
            uploadLinear.setVisibility(View.GONE);
            priceConfig();
        }
    }


    /**
     * 获取价格规则ID
     */
    private void priceConfig() {
        // Requests the rule with an empty VIN and keeps only the rule id. It runs alongside
        // getRuleInfo, so priceUid holds whichever of the two responses lands last.
        HashMap<String, String> map = new HashMap<>();
        map.put("materielUid", materielUid);
        map.put("meterielVin", "");
        map.put("orderType", orderType);

        loader.priceConfig(map).subscribe(new Consumer<PriceRuleEntity>() {
            @Override
            public void accept(PriceRuleEntity priceRuleEntity) throws Throwable {
                priceUid = priceRuleEntity.getData().getPriceUid();
                Log.d(TAG, "price-config---: 获取规则ID" + priceUid);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Toast.makeText(CreateOrderActivity.this, "标准价格更新错误", Toast.LENGTH_SHORT).show();
                LogUtil.e(TAG, throwable.getMessage());
            }
        });
    }

    //弹出文件框选择附件
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Handles the picker result for request code 1. Without write storage permission it
        // requests it with code 101 and does not keep the picked uri, so the file must be picked
        // again.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //权限判断
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            101);
                } else {
                    uri = data.getData();
                    filePath = FileUtils.getRealPath(this, uri);
                    // The limit is 5 * 1024 * 1024 = 5242880 bytes. A larger file shows a toast
                    // and reopens the picker after 1000 ms. FileUtils.getRealPath must return a
                    // non-null path for the File to be built.
                    if (new File(filePath).length() > 5 * 1024 * 1024) {
                        Toast.makeText(this, "附件必须小于5M!", Toast.LENGTH_LONG).show();
                        //延时后重新选择附件
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//选择任意文件
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 1);
                            }
                        }, 1000);
                    } else {
                        // Displays the uri's path rather than the resolved filePath.
                        fileName.setText(uri.getPath().toString());
                        uploadBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    //上传文件
    private void uploadFile() {
        // Sends the picked file as a multipart part named "file". The returned string becomes
        // fileCode, which later maps send as electronicsContractFile.
        loadingDialog.show();
        File file = new File(filePath);
        RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        loader.upload(body).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                fileCode = s;
                loadingDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "上传成功！", Toast.LENGTH_LONG).show();
                delFile.setVisibility(View.VISIBLE);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e("error", String.valueOf(throwable.getMessage()));
                loadingDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "上传失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    //删除文件
    private void deleteFile() {
        // Deletes the uploaded file by fileCode. On success fileCode becomes "" rather than null,
        // so later maps still carry electronicsContractFile with an empty value. Success also
        // hides both attachment buttons.
        loader.delFile(fileCode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                fileCode = "";
                Log.e("delInfo", o.toString());
                fileName.setText("");
                delFile.setVisibility(View.GONE);
                uploadBtn.setVisibility(View.GONE);
                Toast.makeText(CreateOrderActivity.this, "删除成功！", Toast.LENGTH_LONG).show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                LogUtil.e(TAG, throwable.getMessage());
                Toast.makeText(CreateOrderActivity.this, "删除失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 更新标准价格及经销商指导价
     */
    public void refreshStandardPrice() {
        // Called from onNewIntent after a new materiel is chosen. It reloads the rule for the
        // current uid, VIN and order type and resets the prices from the response alone. Unlike
        // getRuleInfo, it ignores edit mode when setting the lock flag and clears standardPrice
        // when none is returned. It also writes the guide price to both widgets.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("materielUid", materielUid);
        map.put("meterielVin", vin);
        map.put("orderType", orderType);

        loader.priceConfig(map).subscribe(new Consumer<PriceRuleEntity>() {
            @Override
            public void accept(PriceRuleEntity priceRuleEntity) throws Throwable {
                Log.d(TAG, "accept: refreshStandardPriceSucc");
                loadingDialog.dismiss();
                //-1是下发状态时被锁定状态
                if (("-1".equals(priceRuleEntity.getCode())&& (!"03".equals(orderType)))) {
                    isLocked= true;
                } else {
                    isLocked= false;
                }
                priceApproveConfigList = new ArrayList<>();
                //返回结果中priceApproveConfigList如果为null，则不进行赋值
                if (priceRuleEntity.getData().getPriceApproveConfigList() != null) {
                    priceApproveConfigList.addAll(priceRuleEntity.getData().getPriceApproveConfigList());
                }
                priceUid = priceRuleEntity.getData().getPriceUid();
                if (priceRuleEntity.getData().getStandardPrice() != null) {
                    standardTxt.setText("" + priceRuleEntity.getData().getStandardPrice().longValue());
                    standardPrice = priceRuleEntity.getData().getStandardPrice();
                } else {
                    standardTxt.setText("0");
                    standardPrice = null;//置空
                }
                //更新经销商指导价
                if (priceRuleEntity.getData().getMaterielPrice() == null) {
                    // No guide price: the box is emptied, the label shows 0 and meterielPrice
                    // becomes null. calculateDiscount then needs the standard price or a typed
                    // guide price.
                    guidEdit.setText("");
                    guidePrice.setText("0");
                    //获取到的指导价也是空
                    meterielPrice = null;
                } else {
                    guidEdit.setText(String.valueOf(priceRuleEntity.getData().getMaterielPrice().longValue()));
                    guidePrice.setText(String.valueOf(priceRuleEntity.getData().getMaterielPrice().longValue()));
                    meterielPrice = priceRuleEntity.getData().getMaterielPrice().toString();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loadingDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "标准价格更新错误", Toast.LENGTH_SHORT).show();
                LogUtil.e(TAG, throwable.getMessage());
            }
        });
    }


    /**
     * 客户类型
     */
    private List<String> typeList;
    /**
     * Code 01, 02 or 03 from the customer type dialog; null until a choice is made.
     */
    private String customTypeCode;

    /**
     * 订单日期
     */
    @BindView(R.id.tv_select_order_date)
    TextView tvSelectOrderDate;

    /**
     * 客户成交类型
     */
    @BindView(R.id.custom_deal_type)
    TextView customDealType;
    private IsLoanDialog customDealTypeDialog;
    /**
     * Seeded from the dealType extra and replaced through DealType.getCodeByName on each pick.
     */
    private String customDealTypeCode;

    /**
     * 客户来店渠道
     */
    @BindView(R.id.custom_source_channel)
    TextView customSourceChannel;
    private IsLoanDialog customSourceChannelDialog;
    /**
     * Seeded from the purchaseChannel extra and replaced through PurchaseChannel.getCodeByName on
     * each pick.
     */
    private String customSourceChannelCode;

    /**
     * 是否置换
     */
    @BindView(R.id.is_replace)
    TextView isReplace;
    private IsLoanDialog isReplaceDialog;
    /**
     * Seeded from the isReplace extra. BooleanType.isTrue on this code controls the amount row,
     * its validation and whether replaceAmount is sent.
     */
    private String isReplaceCode;

    /**
     * 二手车抵车款
     */
    @BindView(R.id.replace_amount)
    EditText replaceAmount;
    @BindView(R.id.replace_amount_content)
    RelativeLayout replaceAmountContent;

    /**
     * On each finger-down, hides the keyboard when the focused view is an EditText and the touch
     * lies outside it. The event is always passed on, so the touched view still handles it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Bounds are compared with strict inequalities in window coordinates. An EditText at left
        // 100 with width 200 spans 100 to 300, so a touch at x 300 counts as outside and hides the
        // keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A null token skips hiding. HIDE_NOT_ALWAYS leaves a keyboard that was explicitly forced
        // open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showReplaceAmount(String code) {
        // Shows the trade-in amount row only when BooleanType.isTrue holds for the code, and hides
        // it otherwise.
        replaceAmountContent.setVisibility(BooleanType.isTrue(code) ? View.VISIBLE : View.GONE);
    }

}
