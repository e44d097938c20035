/*
 * Lets the user fill in and submit a receipt form (customer name, phone, document type and number,
 * amount, settlement method, remarks), either as a new receipt or, when a receipt uid is passed
 * in, as an edit of one loaded from the server. onCreate works out the shop and starts
 * getReceiptDist, which loads the card-type and pay-type dictionaries and, in edit mode, then
 * loads the receipt and fills the fields. The camera icon opens a chooser whose index decides the
 * permissions requested and whether onPermissionGranted takes a photo or picks an image;
 * onActivityResult then sends that image to getIdCardOcr, which fills the name and number. On
 * submit, checkRequired validates the form and a tip dialog offers two paths: confirm goes through
 * convertData to submitPay, cancel builds the same map and goes to submitOrder, which inserts or
 * updates. The selected codes idCardTypeCode and payTypeCode, the photo path and the submit
 * button's enabled flag are the state these steps share.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.constance.DistType;
import com.dalnofen.vehiclesales.constance.PayType;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptDetailEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.BitmapUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.FileUtils;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receipt entry screen; all server work goes through the single MainLoader below and every result
 * is handled in subscribe callbacks that touch the bound views.
 */
public class EditReceiptActivity extends BaseActivity {

    /**
     * One loader instance serves the dictionary, receipt query, OCR and submit calls.
     */
    private MainLoader loader = new MainLoader();

    @BindView(R.id.scroller)
    ScrollView scrollView;
    @BindView(R.id.top_text)
    TextView topText;
    @BindView(R.id.pencile6)
    ImageView orderCameraIcon;
    @BindView(R.id.submit_receipt)
    Button submitBtn;

    @BindView(R.id.custom_name)
    EditText customName;
    @BindView(R.id.custom_phone)
    EditText customPhone;

    @BindView(R.id.id_card_type)
    TextView idCardType;
    @BindView(R.id.id_card_no)
    EditText idCardNo;
    @BindView(R.id.receipt_price)
    EditText sellPrice;
    @BindView(R.id.pay_type)
    TextView payType;

    @BindView(R.id.receipt_remarks)
    EditText remarks;

    /**
     * A non-empty receiptUid switches the screen into edit mode (see isUpdate); receiptCode is
     * sent back alongside it when present.
     */
    private String receiptUid, receiptCode;
    /**
     * When orderUid is non-empty the submitted map carries orderUid, orderCode and izMountOrder
     * "1".
     */
    private String orderPictureType, orderCode, orderUid;

    /**
     * Shop sent with every submission; chosen in onCreate and replaced by the loaded receipt's
     * shop in edit mode.
     */
    private String materielDistributionShopCode;
    private String materielDistributionShopName;
    /**
     * Codes of the currently selected document type and settlement method, set by the pick dialogs
     * or by the loaded receipt; checkRequired refuses to submit while either is null or empty.
     */
    private String idCardTypeCode, payTypeCode;
    private IsLoanDialog payTypeDialog, idCardTypeDialog;
    private Dialog loadingDialog, payDialog, tipDialog;

    /**
     * Set to true once getReceiptDist enters edit mode.
     */
    private boolean isInFromUpData;

    /**
     * Directory the camera photo is written into, computed once when the class loads.
     */
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NBFile";
    private static final String TAG = "EditReceiptActivityTag";
    /**
     * Document type codes that show the camera icon and trigger OCR: "01" uses idCardOCR and "03"
     * uses businessCardOcr.
     */
    private static final String BUSINESS_CARD = "03";
    private static final String TYPE_ID_CARD = "01";
    /**
     * Request codes matched in onActivityResult to tell a camera result from a gallery pick.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 1001;
    private static final int REQUEST_CODE_CHOOSE_PICTURE = 1002;
    final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * File path of the image to recognise; set by takePicture before the camera starts, or from
     * the picked Uri, and read by getIdCardOcr.
     */
    private String idCardPhotoPath;

    /**
     * Code-to-name dictionaries filled by getReceiptDist; the dialogs show names and map the
     * chosen name back to a code.
     */
    private DistType cardTypeDist = new DistType();
    private DistType payTypeDist = new DistType();
    /**
     * Pay type names offered in the settlement dialog, i.e. all names except the CLAIM, ENTERPRISE
     * and GO entries.
     */
    private List<String> payDistName = new ArrayList<>();
    private IsLoanDialog chooseIdCardDialog;
    /**
     * Index chosen in the image-source dialog: 0 means take a photo, 1 means pick from the
     * gallery.
     */
    private int chooseIdCardType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound first, then set as content, so the @BindView fields are
        // usable by everything that follows.
        final View view = LayoutInflater.from(EditReceiptActivity.this).inflate(R.layout.activity_create_receipt, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("填写收款单", false));
        loadingDialog = CustomDialogUtil.createLoading(EditReceiptActivity.this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // Giving the top text focus keeps an EditText from taking focus when the screen opens.
        topText.setFocusable(true);
        topText.setFocusableInTouchMode(true);
        topText.requestFocus();

        Intent intent = getIntent();
        receiptUid = intent.getStringExtra("receiptUid");
        receiptCode = intent.getStringExtra("receiptCode");
        orderUid = intent.getStringExtra("orderUid");
        orderCode = intent.getStringExtra("orderCode");

        // Shop precedence: intent extras when both code and name are non-empty, else the
        // application's managed shop when both are set, else the first org in the user's manage
        // list; in edit mode the loaded receipt overrides all of these.
        if (!ObjectUtil.isEmpty(intent.getStringExtra("shopCode")) && !ObjectUtil.isEmpty(intent.getStringExtra("shopName"))) {
            materielDistributionShopCode = intent.getStringExtra("shopCode");
            materielDistributionShopName = intent.getStringExtra("shopName");
        } else if(!ObjectUtil.isEmpty(BaseApplication.manageShopCode) && !ObjectUtil.isEmpty(BaseApplication.manageShopName)){
            materielDistributionShopCode = BaseApplication.manageShopCode;
            materielDistributionShopName = BaseApplication.manageShopName;
        } else {
            materielDistributionShopCode = BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgCode();
            materielDistributionShopName = BaseApplication.userInfo.getData().getManageOrgInfoList().get(0).getOrgName();
        }

        // Asynchronous; the form fields in edit mode are filled later, from inside its callback.
        getReceiptDist();
        orderCameraIcon.setOnClickListener(new OnCaptureIdCardListener());
        loadingDialog.dismiss();
        initPage();

        // The index is stored before checkPermission so that getPermissions and
        // onPermissionGranted both act on the source the user just chose.
        chooseIdCardDialog = new IsLoanDialog(this, Arrays.asList(getResources().getStringArray(R.array.choose_id_card_list)), (list, i) -> {
            chooseIdCardType = i;
            checkPermission();
            chooseIdCardDialog.dismiss();
        }, getString(R.string.choose_id_card_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a photo the returned intent is not used; takePicture already stored the output path
        // in idCardPhotoPath.
        if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == RESULT_OK) {
            getIdCardOcr();
        } else if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == RESULT_OK) {
            // For a gallery pick the returned Uri is resolved to a file path; if that yields
            // nothing, the OCR step is skipped silently.
            if (!ObjectUtil.isEmpty(data)) {
                idCardPhotoPath = FileUtils.getRealPath(EditReceiptActivity.this, data.getData());
                if (ObjectUtil.isEmpty(idCardPhotoPath)) {
                    return;
                } else {
                    getIdCardOcr();
                }
            }
        }
    }

    @Override
    protected void onPermissionGranted() {
        // Dispatches on the stored chooser index; any value other than 0 or 1 does nothing.
        if (chooseIdCardType == 0) {
            takePicture();
        } else if (chooseIdCardType == 1) {
            selectImage();
        }
    }

    @Override
    protected String[] getPermissions() {
        // Taking a photo needs CAMERA as well as storage access, since the image is written to and
        // read from external storage; picking an image needs only storage.
        if (chooseIdCardType == 0){
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * 获取识别证件结果
     */
    private void getIdCardOcr() {
        // Only document types "01" and "03" are recognised; for any other type this method does
        // nothing. The two branches differ in the endpoint, the request key ("infoImg" or "img")
        // and the result field holding the number (getIdNo or getCertNo).
        if (TYPE_ID_CARD.equals(idCardTypeCode)) {
            final String idCardBase64 = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(BitmapUtil.getBitmapByPath(idCardPhotoPath), 800));
            loadingDialog.show();
            Map<String, String> idCardMap = new HashMap<>();
            idCardMap.put("infoImg", idCardBase64);
            loader.idCardOCR(idCardMap).subscribe(result -> {
                // A result counts only when it has a number; then name and number overwrite what
                // the user typed, otherwise a toast is shown and the fields are left alone.
                if (!ObjectUtil.isEmpty(result.getIdNo())) {
                    customName.setText(result.getName());
                    idCardNo.setText(result.getIdNo());
                } else {
                    Toast.makeText(EditReceiptActivity.this, R.string.empty_id_card_number_error_message, Toast.LENGTH_SHORT).show();
                }
                loadingDialog.dismiss();
            }, e -> {
                loadingDialog.dismiss();
                Toast.makeText(EditReceiptActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        } else if (BUSINESS_CARD.equals(idCardTypeCode)) {
            final String businessBase64 = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(BitmapUtil.getBitmapByPath(idCardPhotoPath), 800));
            loadingDialog.show();
            Map<String, String> businessMap = new HashMap<>();
            businessMap.put("img", businessBase64);
            loader.businessCardOcr(businessMap).subscribe(result -> {
                // Same rule as the ID card branch: the name and number are filled only when the
                // recognised certificate number is non-empty.
                if (!ObjectUtil.isEmpty(result.getCertNo())) {
                    customName.setText(result.getName());
                    idCardNo.setText(result.getCertNo());
                } else {
                    Toast.makeText(EditReceiptActivity.this, R.string.empty_business_card_number_error_message, Toast.LENGTH_SHORT).show();
                }
                loadingDialog.dismiss();
            }, e -> {
                loadingDialog.dismiss();
                Toast.makeText(EditReceiptActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        }
    }

    private void takePicture() {
        // Creates the cache directory when it is missing or is not a directory, so the camera has
        // somewhere to write.
        File cacheFile = new File(CACHE_PATH);
        if (!cacheFile.exists() || (!cacheFile.isDirectory())) {
            cacheFile.mkdirs();
        }
        String fileName = FileUtils.getFileName("idcard");
        String nameWithPath = CACHE_PATH + File.separator + fileName;
        // The path is stored before the camera starts because onActivityResult reads it once the
        // photo is taken.
        this.idCardPhotoPath = nameWithPath;

        // Inserting a MediaStore row whose DATA column is the chosen path yields a content Uri;
        // the camera writes the photo through that Uri, so it lands at idCardPhotoPath.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        contentValues.put(MediaStore.Images.Media.DATA, this.idCardPhotoPath);
        Uri source = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write to the content Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, source);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, source);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not shift
     * when the type changes.
     */
    private void setCardIconVisibility(ImageView imageView, String code){
        if (TYPE_ID_CARD.equals(code) || BUSINESS_CARD.equals(code)) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The dictionaries are loaded before the receipt is queried because the receipt fill maps its
     * pay and card codes to names through payTypeDist and cardTypeDist.
     */
    private void getReceiptDist() {
        loader.getOrderDistInfo().subscribe(
                result -> {
                    List<CodeMasterEntity> ct = result.getCardTypeDist();
                    Map<String, String> cardType = new HashMap<>();
                    for (CodeMasterEntity entity : ct) {
                        cardType.put(entity.getCode(), entity.getName());
                    }
                    cardTypeDist.setDist(cardType);

                    List<CodeMasterEntity> py = result.getPayTypeList();
                    // Pay types use a LinkedHashMap so the dialog keeps the response order; card
                    // types use a HashMap, which keeps no order.
                    Map<String, String> payTypeMap = new LinkedHashMap<>();
                    for (CodeMasterEntity entity : py) {
                        payTypeMap.put(entity.getCode(), entity.getName());
                    }
                    payTypeDist.setDist(payTypeMap);
                    // Names are appended to payDistName on every run, so this method is called
                    // once, from onCreate.
                    for (String typeName : payTypeDist.getAllName()){
                        if (!PayType.CLAIM.getName().equals(typeName) && !PayType.ENTERPRISE.getName().equals(typeName) &&
                                !PayType.GO.getName().equals(typeName)) {
                            this.payDistName.add(typeName);
                        }
                    }
                    if (isUpdate()) {
                        isInFromUpData = true;
                        // An empty bean is filled by showOrderInfo; if the detail or its data is
                        // empty it stays empty and the fields below are set from null values.
                        ReceiptEntity.ResaultBean receipt = new ReceiptEntity.ResaultBean();
                        loader.queryReceiptInfoById(receiptUid).subscribe(item-> {
                            showOrderInfo(item, receipt);

                            // In edit mode the receipt's own shop replaces the one chosen in
                            // onCreate.
                            materielDistributionShopCode = receipt.getShopCode();
                            materielDistributionShopName = receipt.getShopName();
                            if (null != receipt.getRemark()){
                                remarks.setText(receipt.getRemark());
                            }
                            customName.setText(receipt.getCustomerName());
                            customPhone.setText(receipt.getCustomerPhone());
                            idCardNo.setText(receipt.getCardNo());

                            if (null != receipt.getReceiptPrice()){
                                // The amount is shown through doubleValue, so a stored 1500.00
                                // appears as "1500.0".
                                sellPrice.setText(receipt.getReceiptPrice().doubleValue()+"");
                            }

                            // Restoring both codes lets checkRequired pass without the user
                            // re-picking them.
                            payTypeCode = receipt.getPayType();
                            payType.setText(payTypeDist.getNameByCode(payTypeCode));

                            idCardTypeCode = receipt.getCustomerCardType();
                            idCardType.setText(cardTypeDist.getNameByCode(idCardTypeCode));

                            // Shows or hides the camera icon to match the loaded document type.
                            setCardIconVisibility(orderCameraIcon, idCardTypeCode);

                        },e->{
                            Toast.makeText(EditReceiptActivity.this, R.string.get_receipt_detail_error_message, Toast.LENGTH_SHORT).show();
                            Log.e("异常信息", String.valueOf(e.getMessage()));
                        });

                    }
                },
                error -> {
                    // On a dictionary error the failure is only logged: the name lists stay empty
                    // and, in edit mode, the receipt is never queried.
                    Log.e("异常信息", String.valueOf(error.getMessage()));
                }
        );
    }

    /**
     * 填充收款明细数据
     *
     * @param receiptDetail 单详情
     * @param receipt       单model
     */
    private void showOrderInfo(ReceiptDetailEntity receiptDetail, ReceiptEntity.ResaultBean receipt) {
        // Copies the fields the form needs from the detail's receipt info into the bean; it
        // returns early, leaving the bean untouched, when the detail or its data is empty.
        if (ObjectUtil.isEmpty(receiptDetail) || ObjectUtil.isEmpty(receiptDetail.getData()))
            return;
        receipt.setCustomerName(receiptDetail.getData().getReceiptInfoDo().getCustomerName());
        receipt.setCustomerPhone(receiptDetail.getData().getReceiptInfoDo().getCustomerPhone());
        receipt.setCustomerCardType(receiptDetail.getData().getReceiptInfoDo().getIdCardType());
        receipt.setCardNo(receiptDetail.getData().getReceiptInfoDo().getCardNo());
        receipt.setRemark(receiptDetail.getData().getReceiptInfoDo().getRemark());
        receipt.setPayType(receiptDetail.getData().getReceiptInfoDo().getPayType());
        receipt.setShopCode(receiptDetail.getData().getReceiptInfoDo().getShopCode());
        receipt.setShopName(receiptDetail.getData().getReceiptInfoDo().getShopName());
        receipt.setReceiptPrice(receiptDetail.getData().getReceiptInfoDo().getReceiptPrice());

    }

    /**
     * Edit mode is decided only by receiptUid being non-empty; it selects update over insert in
     * submitOrder and suppresses sponsorType.
     */
    private boolean isUpdate() {
        if (!ObjectUtil.isEmpty(receiptUid)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace getIntent, so the extras read at submit time still
        // come from the launching intent.
        super.onNewIntent(intent);
    }

    private void initPage() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After validation a tip dialog offers two paths: confirm sends the receipt to
                // submitPay through convertData; cancel builds the same map here and saves it
                // through submitOrder.
                if (checkRequired()) {
                    payDialog = CustomDialogUtil.createTip(EditReceiptActivity.this, "提示信息", "是否直接发起收款？", "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                        @Override
                        public void ok(Dialog dialog) {
                            loadingDialog.show();
                            convertData();
                            payDialog.dismiss();
                        }
                        @Override
                        public void cancel(Dialog dialog) {
                            loadingDialog.show();
                            Map<String, Object> map = new HashMap<>();
                            // receiptUid and receiptCode are read again from the intent and added
                            // only when present, so a new receipt is sent without them.
                            if (getIntent().getStringExtra("receiptUid") != null) {
                                map.put("receiptUid", getIntent().getStringExtra("receiptUid"));
                            }
                            if (getIntent().getStringExtra("receiptCode") != null) {
                                map.put("receiptCode", getIntent().getStringExtra("receiptCode"));
                            }
                            map.put("customerName", customName.getText().toString());
                            map.put("customerPhone", customPhone.getText().toString());
                            map.put("idCardType", idCardTypeCode);
                            map.put("cardNo", idCardNo.getText().toString());
                            // checkRequired has already confirmed the text parses as a BigDecimal,
                            // so "1500.5" becomes 1500.5 here.
                            map.put("receiptPrice", new BigDecimal(sellPrice.getText().toString()));
                            map.put("payType", payTypeCode);
                            map.put("remark", remarks.getText().toString());
                            map.put("shopCode", materielDistributionShopCode);
                            map.put("shopName", materielDistributionShopName);
                            //强占标识 0 否 1 是
                            map.put("receiptType","0");
                            map.put("izEarn","0");
                            // Linking to an order adds orderUid and orderCode and marks the
                            // receipt with izMountOrder.
                            if (!ObjectUtil.isEmpty(orderUid)) {
                                map.put("orderUid", orderUid);
                                map.put("orderCode", orderCode);
                                //是否挂单 0 否 1 是
                                map.put("izMountOrder","1");
                            }
                            //发起人类型 0 3S店 1 厂家 2 门店
                            if (ObjectUtil.isEmpty(receiptUid)){
                            // sponsorType "2" is sent only for a new receipt; an update leaves it
                            // out.
                            map.put("sponsorType","2");
                            }
                            submitOrder(map);

                            // The tip dialog closes as soon as the request starts; the loading
                            // dialog stays until the response arrives.
                            payDialog.dismiss();
                        }

                        @Override
                        public void submit(String reason) {

                        }
                    });
                    payDialog.show();
                }
            }
        });

    }

    /**
     * Builds exactly the same map as the cancel branch in initPage; the only difference is that it
     * is sent to submitPay rather than submitOrder.
     */
    private void convertData() {
        Map<String, Object> map = new HashMap<>();
        if (getIntent().getStringExtra("receiptUid") != null) {
            map.put("receiptUid", getIntent().getStringExtra("receiptUid"));
        }
        if (getIntent().getStringExtra("receiptCode") != null) {
            map.put("receiptCode", getIntent().getStringExtra("receiptCode"));
        }
        map.put("customerName", customName.getText().toString());
        map.put("customerPhone", customPhone.getText().toString());
        map.put("idCardType", idCardTypeCode);
        map.put("cardNo", idCardNo.getText().toString());
        // Safe to parse because checkRequired ran before the confirm button could call this.
        map.put("receiptPrice", new BigDecimal(sellPrice.getText().toString()));
        map.put("payType", payTypeCode);
        map.put("remark", remarks.getText().toString());
        map.put("shopCode", materielDistributionShopCode);
        map.put("shopName", materielDistributionShopName);
        //强占标识 0 否 1 是
        map.put("receiptType","0");
        map.put("izEarn","0");
        if (!ObjectUtil.isEmpty(orderUid)) {
            map.put("orderUid", orderUid);
            map.put("orderCode", orderCode);
            //是否挂单 0 否 1 是
            map.put("izMountOrder","1");
        }
        //发起人类型 0 3S店 1 厂家 2 门店
        if (ObjectUtil.isEmpty(receiptUid)){
            map.put("sponsorType","2");
        }
        submitPay(map);
    }

    private void submitPay(Map<String, Object> map) {
        // The enabled flag guards against a second submission: the button stays disabled until the
        // response or the error callback enables it again.
        if (submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
            Log.d(TAG, "----submit提交订单请求参数----: " + map);
            loader.submitReceiptInfo(map).subscribe(new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Throwable {
                    loadingDialog.dismiss();
                    submitBtn.setEnabled(true);
                    // Code "0" means success: the app opens ReceiptListActivity and closes this
                    // screen; any other code shows the server's msg and keeps the form open.
                    if (baseResponse.getCode().equals("0")) {

                        Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                        //提交成功后跳转收款单列表
                        Intent intent = new Intent(EditReceiptActivity.this, ReceiptListActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    Toast.makeText(EditReceiptActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    // Errors only log, close the loading dialog and re-enable the button; no
                    // message is shown.
                    Log.e("lixing", String.valueOf(throwable.getMessage()));
                    loadingDialog.dismiss();
                    submitBtn.setEnabled(true);
                }
            });
        }
    }

    private void submitOrder(Map<String, Object> map) {
        // Same guard and response handling as submitPay; the endpoint is insertReceiptInfo for a
        // new receipt and updateReceiptInfo in edit mode.
        if (submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
            Log.d(TAG, "----submit提交订单请求参数----: " + map);
            if (!isUpdate()){
                loader.insertReceiptInfo(map).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                        if (baseResponse.getCode().equals("0")) {

                            Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                            //提交成功后跳转收款单列表
                            Intent intent = new Intent(EditReceiptActivity.this, ReceiptListActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        Toast.makeText(EditReceiptActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("lixing", String.valueOf(throwable.getMessage()));
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                    }
                });
            } else {
                loader.updateReceiptInfo(map).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                        if (baseResponse.getCode().equals("0")) {

                            Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
                            //提交成功后跳转收款单列表
                            Intent intent = new Intent(EditReceiptActivity.this, ReceiptListActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        Toast.makeText(EditReceiptActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("lixing", String.valueOf(throwable.getMessage()));
                        loadingDialog.dismiss();
                        submitBtn.setEnabled(true);
                    }
                });
            }


        }
    }

    private boolean checkRequired() {
        // The checks run in order and only the first failing one is reported; each failure also
        // closes the loading dialog and returns false.
        if (customName.getText().toString().equals("")) {
            Toast.makeText(EditReceiptActivity.this, "请输入客户姓名!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (customPhone.getText().toString().equals("")) {
            Toast.makeText(EditReceiptActivity.this, "请输入客户电话!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (customPhone.getText().toString().length() != 11) {
            Toast.makeText(EditReceiptActivity.this, "请输入正确手机号码!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (sellPrice.getText().toString().equals("")) {
            Toast.makeText(EditReceiptActivity.this, "请输入收款金额!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (!isValidAmount(sellPrice.getText().toString())) {
            Toast.makeText(EditReceiptActivity.this, "请输入正确的收款金额!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if( Double.parseDouble(sellPrice.getText().toString())>= 10000000) {
            Toast.makeText(EditReceiptActivity.this, "收款金额不能大于或等于一千万!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (payTypeCode == null || "".equals(payTypeCode)) {
            Toast.makeText(EditReceiptActivity.this, "请选择结算方式!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (PayType.TRANSFER.getCode().equals(payTypeCode)) {
            Toast.makeText(EditReceiptActivity.this, "转账功能正在开发，敬请期待", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (idCardTypeCode == null || "".equals(idCardTypeCode)) {
            Toast.makeText(EditReceiptActivity.this, "请选择客户证件类型!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        } else if (idCardNo.getText().toString().equals("")) {
            Toast.makeText(EditReceiptActivity.this, "请输入客户证件号!", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return false;
        }

        return true;
    }

    /**
     * Validity here means only that BigDecimal can parse the text; the range is checked separately
     * in checkRequired.
     */
    private boolean isValidAmount(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @OnClick({R.id.id_card_type, R.id.pay_type})
    public void onViewClicked(View view) {
        // The dialogs are rebuilt on every tap, so each one reflects the current dictionary lists;
        // the chosen name is mapped back to its code.
        switch (view.getId()) {
            case R.id.pay_type:
                // The settlement dialog lists the filtered payDistName rather than every pay type
                // name.
                payTypeDialog = new IsLoanDialog(this, this.payDistName, (list, i) -> {
                    payTypeCode = payTypeDist.getCodeByName(list.get(i));
                    payType.setText(list.get(i));
                    payTypeDialog.dismiss();
                }, "请选择结算方式");
                payTypeDialog.show();
                break;
            case R.id.id_card_type:
                idCardTypeDialog = new IsLoanDialog(this, cardTypeDist.getAllName(), (list, i) -> {
                    idCardTypeCode = cardTypeDist.getCodeByName(list.get(i));

                    // Switching the document type also shows or hides the camera icon, so OCR is
                    // offered only for types "01" and "03".
                    setCardIconVisibility(orderCameraIcon, idCardTypeCode);

                    idCardType.setText(list.get(i));
                    idCardTypeDialog.dismiss();
                }, "请选择客户证件类型");
                idCardTypeDialog.show();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the keyboard is hidden when the focused view is an EditText and the
        // touch falls outside it; the event is always passed on.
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
     * @param v     控件
     * @param event 事件
     * @return 是否隐藏键盘
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Compares the EditText's bounds in window coordinates with the touch point. For a
            // field at left 40, top 300, 600 wide and 100 high, a touch at (100, 350) is inside
            // and returns false, while (100, 450) is below bottom 400 and returns true. Because
            // the comparisons are strict, a touch exactly on an edge counts as outside.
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
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token 窗口令牌
     */
    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Click handler for the camera icon; it only opens the image-source chooser built in onCreate.
     */
    private class OnCaptureIdCardListener implements View.OnClickListener {

        public OnCaptureIdCardListener() {

        }

        @Override
        public void onClick(View v) {
            chooseIdCard();
        }
    }

    private void chooseIdCard() {
        chooseIdCardDialog.show();
    }

    /**
     * Opens any app that returns an image; the returned Uri is resolved to a file path in
     * onActivityResult.
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PICTURE);
    }

}
