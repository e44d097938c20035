/*
 * Loads one order's entrusted pickup person so it can be edited, and submits or clears it.
 * onCreate starts initData, which first fetches the card-type and relation dictionaries and only
 * then fetches the order detail, so that stored codes can be shown as names. Once the detail
 * arrives, the submit and reset buttons get validating listeners that call convertData, which
 * sends either a full update or a clear request; on success the order list opens and this screen
 * finishes. A camera icon, shown only for card types 01 and 03, leads through a camera-or-album
 * chooser and the permission hooks to a photo, which is then sent for OCR to fill in the name and
 * number. idCardTypeCode, deliverRelationCode, chooseIdCardType and idCardPhotoPath are the state
 * shared across these steps.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.constance.DistType;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.CodeMasterEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDeliverEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.BitmapUtil;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.FileUtils;
import com.dalnofen.vehiclesales.util.GsonUtil;
import com.dalnofen.vehiclesales.util.IsLoanDialog;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 受托提车人信息变更
 */
public class OrderDeliverActivity extends BaseActivity {
  private static final String TAG = "OrderDeliverActivityTag";
  @BindView(R.id.deliver_order_code)
  TextView deliverOrderCode; //订单编号Tv
  @BindView(R.id.deliver_customer_name)
  TextView deliverCustomerName; //客户姓名Tv
  @BindView(R.id.deliver_model_name)
  TextView deliverModelName; //车型Tv
  @BindView(R.id.deliver_specification_name)
  TextView deliverSpecificationName; //车款Tv
  @BindView(R.id.deliver_selling_price)
  TextView deliverSellingPrice; //销售价格Tv
  @BindView(R.id.deliver_order_date)
  TextView deliverOrderDate; //下单时间Tv
  @BindView(R.id.custom_name)
  EditText customName; //客户姓名name
  @BindView(R.id.custom_phone)
  EditText customPhone; //客户电话Tv
  @BindView(R.id.deliver_reason)
  EditText deliverReason; //受托提车原因
  @BindView(R.id.deliver_relation)
  TextView deliverRelation; //委托关系Tv
  @BindView(R.id.id_card_type)
  TextView idCardType; //证件类型Tv
  @BindView(R.id.id_card_no)
  EditText idCardNo; //证件号码name
  @BindView(R.id.go_reset)
  Button goResetButton;//清空按钮
  @BindView(R.id.go_submit)
  Button goSubmitButton;//提交按钮
  @BindView(R.id.pencile6)
  ImageView orderCameraIcon;//拍照按钮

  /**
   * Code-to-name dictionaries, filled in initData. The display fields show names, and the pickers
   * map a chosen name back to its code.
   */
  private DistType cardTypeDist = new DistType(); //证件类型
  private DistType deliverRelationDist = new DistType(); //提车人关系

  /**
   * Rebuilt on every click in onViewClicked, so each picker lists the dictionary as it stands at
   * that moment.
   */
  private IsLoanDialog deliverRelationDialog;
  private IsLoanDialog idCardTypeDialog;

  /**
   * Holds the relation code, not the displayed name. checkRequired demands it and convertData
   * sends it.
   */
  private String deliverRelationCode; //提车人关系编码
  /**
   * Besides being sent on submit, this code decides whether the camera icon shows and which OCR
   * service getIdCardOcr calls.
   */
  private String idCardTypeCode; //证件类型编码

  private Dialog submitDialog;
  private Dialog resetDialog;

  /**
   * Groups by thousands with no decimals, e.g. 123456.7 formats as ￥123,457.
   */
  private DecimalFormat decimalFormat = new DecimalFormat("￥,##0");

  private List<OrderDeliverEntity> mList = new ArrayList<>();

  private String orderUid;
  private String orderCode;

  private Dialog loadingDialog; //正在请求中

  private MainLoader loader = new MainLoader();

  private List<String> roleList; //配置的角色

  private IsLoanDialog chooseIdCardDialog; //选择证件类型 相机还是相册

  /**
   * Takes the chooser's position as given: 0 takes a photo, 1 picks from the album. getPermissions
   * and onPermissionGranted both read it.
   */
  private int chooseIdCardType = 0; //0 拍照 1相册

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is inflated first so ButterKnife can bind fields and @OnClick handlers to this
    // root before it becomes the content view.
    View root = LayoutInflater.from(this).inflate(R.layout.activity_deliver_list, null);
    ButterKnife.bind(this, root);
    setContentView(root);

    NavigationBarModel model = new NavigationBarModel()
      .init("受托提车人信息变更", false);

    initBar(model);

    loadingDialog = CustomDialogUtil.createLoading(this);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.show();

    // Used for the detail request and sent as orderUid in both submit and clear requests.
    orderUid = getIntent().getStringExtra("orderUid");

    initData();

    orderCameraIcon.setOnClickListener(new OnCaptureIdCardListener());

    loadingDialog.dismiss();

    // Built once and reused by chooseIdCard. The lambda stores the chosen position before calling
    // checkPermission, so the permission hooks see the new choice.
    chooseIdCardDialog = new IsLoanDialog(
      this, Arrays.asList(getResources().getStringArray(R.array.choose_id_card_list)),
      (strList, position) -> {
        chooseIdCardType = position;
        checkPermission();
        chooseIdCardDialog.dismiss();
      }, getString(R.string.choose_id_card_title)
    );

  }

  /**
   * 初始化数据
   */
  @SuppressLint("CheckResult")
  public void initData() {
    //查询委托关系及证件类型列表
    loader.getOrderDistInfo().subscribe(result -> {

      // Turns the list into a code-to-name map; if a code repeats, the later entry overwrites the
      // earlier one.
      List<CodeMasterEntity> cardTypeDist = result.getCardTypeDist();
      Map<String, String> cardTypeDistList = new HashMap<>();
      for (CodeMasterEntity entity : cardTypeDist) {
        cardTypeDistList.put(entity.getCode(), entity.getName());
      }
      this.cardTypeDist.setDist(cardTypeDistList);

      List<CodeMasterEntity> deliverRelationDist = result.getDeliverRelationDist();
      Map<String, String> deliverRelationDistList = new HashMap<>();
      for (CodeMasterEntity entity : deliverRelationDist) {
        deliverRelationDistList.put(entity.getCode(), entity.getName());
      }
      this.deliverRelationDist.setDist(deliverRelationDistList);
      //根据订单id查询订单详细信息
      loader.getOrderDeliverDetailRes(orderUid).subscribe(result2 -> {
        // With an empty response the form stays blank and initButtonEvent is not called, so the
        // buttons keep only the ButterKnife @OnClick handler.
        if (!ObjectUtil.isEmpty(result2) && !ObjectUtil.isEmpty(result2.getData())) {
          deliverOrderCode.setText(result2.getData().getOrderCode());
          deliverCustomerName.setText(result2.getData().getCustomerName());
          deliverModelName.setText(result2.getData().getModelName());
          deliverSpecificationName.setText(result2.getData().getCarInfo());
          deliverOrderDate.setText(result2.getData().getOrderDate());
          deliverSellingPrice.setText(decimalFormat.format(result2.getData().getSellingPrice()));

          customName.setText(result2.getData().getDeliverName());
          customPhone.setText(result2.getData().getDeliverMobile());
          idCardNo.setText(result2.getData().getDeliverCardNumber());
          deliverReason.setText(result2.getData().getDeliverReason());

          // Keeps the code for submission and shows its dictionary name.
          idCardTypeCode = result2.getData().getDeliverCardType();
          idCardType.setText(this.cardTypeDist.getNameByCode(idCardTypeCode));

          // Sets the camera icon's visibility from the loaded card type, as a picker change does
          // later.
          setCardIconVisibility(orderCameraIcon, idCardTypeCode);

          deliverRelationCode = result2.getData().getDeliverRelation();
          deliverRelation.setText(this.deliverRelationDist.getNameByCode(deliverRelationCode));

          // setOnClickListener here replaces the listener ButterKnife attached for onViewClicked
          // on both buttons.
          initButtonEvent();
        }
        Log.e("result", "detail loaded: " + !ObjectUtil.isEmpty(result2));
      }, e -> {
        Log.e("异常信息", String.valueOf(e.getMessage()));
      });
    }, e -> {
      Log.e("异常信息", String.valueOf(e.getMessage()));
    });
  }

  /**
   * Both buttons validate first, then ask for confirmation. Only on "确认" is the loading dialog
   * shown and convertData called with 0 (submit) or 1 (clear).
   */
  public void initButtonEvent() {
    //提交
    goSubmitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //校验数据
        if (checkRequired()) {
          submitDialog = CustomDialogUtil.createTip(OrderDeliverActivity.this, "提示信息", "是否变更委托提车人信息？",
            "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
              @Override
              public void ok(Dialog dialog) {
                loadingDialog.show();
                convertData(0);
                submitDialog.dismiss();
              }

              @Override
              public void cancel(Dialog dialog) {
                submitDialog.dismiss();
              }

              @Override
              public void submit(String inputContent) {
              }
            });
          submitDialog.show();
        }
      }
    });
    //清空
    goResetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing goes through the same checkRequired, so even a clear needs a complete, valid
        // form.
        if (checkRequired()) {
          resetDialog = CustomDialogUtil.createTip(OrderDeliverActivity.this, "提示信息", "是否清空委托提车人信息？",
            "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
              @Override
              public void ok(Dialog dialog) {
                loadingDialog.show();
                convertData(1);
                resetDialog.dismiss();
              }

              @Override
              public void cancel(Dialog dialog) {
                resetDialog.dismiss();
              }

              @Override
              public void submit(String inputContent) {
              }
            });
          resetDialog.show();
        }
      }
    });
  }

  /**
   * 封装数据
   * flag=0提交  1清空
   */
  private void convertData(Integer flag) {
    // Every request carries orderUid. For flag 1 the whole payload is {orderUid, isAgencyDelivery
    // "0", operationType "1"}.
    Map<String, String> param = new HashMap<>();
    param.put("orderUid", orderUid);

    // flag is unboxed for this comparison, so a null flag would throw. Any value other than 0
    // takes the clear path.
    if (flag == 0) {
      param.put("deliverName", customName.getText().toString());
      param.put("deliverMobile", customPhone.getText().toString());
      param.put("deliverCardType", idCardTypeCode);
      param.put("deliverCardNumber", idCardNo.getText().toString());
      // The reason is optional and is sent as "" when the field is empty.
      param.put("deliverReason", ObjectUtil.isEmpty(deliverReason.getText()) ? "" : deliverReason.getText().toString());
      param.put("deliverRelation", deliverRelationCode);
      param.put("isAgencyDelivery", "1"); //提交时为1
      param.put("operationType", "0"); //提交时传0
      submitPay(param);
    } else {
      param.put("isAgencyDelivery", "0"); //清空时为0
      param.put("operationType", "1"); //清空时传1
      resetPay(param);
    }
  }


  /**
   * 提交
   */
  private void submitPay(Map<String, String> param) {
    // The enabled state guards against duplicate requests. The button stays disabled until one of
    // the two callbacks re-enables it.
    if (goSubmitButton.isEnabled()) {
      goSubmitButton.setEnabled(false);
      // Only the key names are logged, not the values.
      Log.d(TAG, "----submit提交订单请求参数----: " + param.keySet());
      loader.updateOrderDeliverInfo(param).subscribe(new Consumer<BaseResponse>() {
        @Override
        public void accept(BaseResponse baseResponse) throws Throwable {
          loadingDialog.dismiss();
          goSubmitButton.setEnabled(true);
          // A code of "0" means success. Any other code shows the server message and leaves the
          // form as it is.
          if (!baseResponse.getCode().equals("0")) {
            Toast.makeText(OrderDeliverActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
          } else {
            Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
            // On success the order list is opened and finish removes this form.
            Intent intent = new Intent(OrderDeliverActivity.this, OrderListActivity.class);
            startActivity(intent);
            finish();//销毁当前activity
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Throwable {
          // On a network or parse failure the dialog is closed, the button is re-enabled and the
          // error message is shown, so the user can retry.
          loadingDialog.dismiss();
          goSubmitButton.setEnabled(true);
          Toast.makeText(OrderDeliverActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
          Log.e("devuser", String.valueOf(throwable.getMessage()));
        }
      });
    }
  }

  /**
   * 清空
   */
  private void resetPay(Map<String, String> param) {
    // Same flow as submitPay, but guarded by the reset button's enabled state.
    if (goResetButton.isEnabled()) {
      goResetButton.setEnabled(false);
      Log.d(TAG, "----submit提交订单请求参数----: " + param.keySet());
      loader.updateOrderDeliverInfo(param).subscribe(new Consumer<BaseResponse>() {
        @Override
        public void accept(BaseResponse baseResponse) throws Throwable {
          loadingDialog.dismiss();
          goResetButton.setEnabled(true);
          if (!baseResponse.getCode().equals("0")) {
            Toast.makeText(OrderDeliverActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
          } else {
            Log.e("looklook", baseResponse.getMsg() + baseResponse.getMessage());
            Intent intent = new Intent(OrderDeliverActivity.this, OrderListActivity.class);
            startActivity(intent);
            finish();//销毁当前activity
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Throwable {
          loadingDialog.dismiss();
          goResetButton.setEnabled(true);
          Toast.makeText(OrderDeliverActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
          Log.e("devuser", String.valueOf(throwable.getMessage()));
        }
      });
    }
  }

  /**
   * 校验必填字段
   */
  private boolean checkRequired() {
    // Checks run in a fixed order: name, phone, phone length, relation, card type, card number.
    // The first failure shows a toast, closes the loading dialog and returns false.
    if (customName.getText().toString().equals("")) {
      Toast.makeText(OrderDeliverActivity.this, "请输入客户姓名!", Toast.LENGTH_LONG).show();
      loadingDialog.dismiss();
      return false;
    }
    if (customPhone.getText().toString().equals("")) {
      Toast.makeText(OrderDeliverActivity.this, "请输入客户电话!", Toast.LENGTH_LONG).show();
      loadingDialog.dismiss();
      return false;
    }
    // Only the character count is checked, e.g. "12345" fails with length 5; the content is not
    // checked for digits.
    if (customPhone.getText().toString().length()!= 11) {
      Toast.makeText(OrderDeliverActivity.this, "请输入正确手机号码!", Toast.LENGTH_LONG).show();
      loadingDialog.dismiss();
      return false;
    }
    if (deliverRelationCode == null || "".equals(deliverRelationCode)) {
      Toast.makeText(OrderDeliverActivity.this, "请选择提车人委托关系!", Toast.LENGTH_LONG).show();
      loadingDialog.dismiss();
      return false;
    }
    if (idCardTypeCode == null || "".equals(idCardTypeCode)) {
      Toast.makeText(OrderDeliverActivity.this, "请选择证件类型!", Toast.LENGTH_LONG).show();
      loadingDialog.dismiss();
      return false;
    }
    if (idCardNo.getText().toString().equals("")) {
      Toast.makeText(OrderDeliverActivity.this, "请输入证件号!", Toast.LENGTH_LONG).show();
      loadingDialog.dismiss();
      return false;
    }
    return true;
  }

  /**
   * Relation and card type open pickers. Submit and reset route through here only until
   * initButtonEvent replaces their listeners.
   */
  @OnClick({R.id.go_submit, R.id.go_reset, R.id.deliver_relation, R.id.id_card_type})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      //委托关系
      case R.id.deliver_relation:
        deliverRelationDialog = new IsLoanDialog(
          this, deliverRelationDist.getAllName(),
          (list, index) -> {
            // The chosen name is mapped back to its code through the dictionary; the code is what
            // gets validated and sent.
            deliverRelationCode = deliverRelationDist.getCodeByName(list.get(index));
            deliverRelation.setText(list.get(index));
            deliverRelationDialog.dismiss();
          }, "请选择提车人关系");
        deliverRelationDialog.show();
        break;
      //证件类型
      case R.id.id_card_type:
        idCardTypeDialog = new IsLoanDialog(
          this, cardTypeDist.getAllName(),
          (list, index) -> {
            idCardTypeCode = cardTypeDist.getCodeByName(list.get(index));
            // The icon updates at once, because OCR applies only to card types 01 and 03.
            setCardIconVisibility(orderCameraIcon, idCardTypeCode);
            idCardType.setText(list.get(index));
            idCardTypeDialog.dismiss();
          }, "请选择证件类型");
        idCardTypeDialog.show();
        break;
      case R.id.go_submit:
        // This installs the validating listener in place of this handler, so the confirmation flow
        // runs from the next click on.
        goSubmitButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //校验数据
            if (checkRequired()) {
              submitDialog = CustomDialogUtil.createTip(OrderDeliverActivity.this, "提示信息", "是否变更委托提车人信息？",
                "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                  @Override
                  public void ok(Dialog dialog) {
                    loadingDialog.show();
                    convertData(0);
                    submitDialog.dismiss();
                  }

                  @Override
                  public void cancel(Dialog dialog) {
                    submitDialog.dismiss();
                  }

                  @Override
                  public void submit(String inputContent) {
                  }
                });
              submitDialog.show();
            }
          }
        });
        break;
      case R.id.go_reset:
        // Same as the submit case: the next click runs validation and the clear confirmation.
        goResetButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (checkRequired()) {
              resetDialog = CustomDialogUtil.createTip(OrderDeliverActivity.this, "提示信息", "是否清空委托提车人信息？",
                "确认", "取消", new CustomDialogUtil.OnTipClickListener() {
                  @Override
                  public void ok(Dialog dialog) {
                    loadingDialog.show();
                    convertData(1);
                    resetDialog.dismiss();
                  }

                  @Override
                  public void cancel(Dialog dialog) {
                    resetDialog.dismiss();
                  }

                  @Override
                  public void submit(String inputContent) {
                  }
                });
              resetDialog.show();
            }
          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * INVISIBLE rather than GONE, so the icon's space in the layout is kept.
   */
  private void setCardIconVisibility(ImageView imageView, String code) {
    if (BUSINESS_CARD.equals(code) || TYPE_ID_CARD.equals(code)) {
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.INVISIBLE);
    }
  }


  /**
   * Computed once when the class loads: an NBFile folder under the external storage root.
   */
  private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NBFile";

  /**
   * Let onActivityResult tell a camera result from an album result.
   */
  private static final int REQUEST_CODE_TAKE_PICTURE = 1001;
  private static final int REQUEST_CODE_CHOOSE_PICTURE = 1002;

  /**
   * Set by takePicture before the camera starts, or resolved from the picked image's Uri;
   * getIdCardOcr reads the image from here.
   */
  private String idCardPhotoPath;
  /**
   * The only card types that show the camera icon and have an OCR path in getIdCardOcr.
   */
  private static final String TYPE_ID_CARD = "01";
  private static final String BUSINESS_CARD = "03";

  private class OnCaptureIdCardListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      chooseIdCard();
    }
  }

  /**
   * Results that are not RESULT_OK are ignored. A camera result relies on the path set in
   * takePicture, while an album result needs its Uri resolved to a file path first.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == RESULT_OK) {
      getIdCardOcr();
    } else if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == RESULT_OK) {
      if (!ObjectUtil.isEmpty(data)) {
        idCardPhotoPath = FileUtils.getRealPath(this, data.getData());
        // If no file path can be resolved, OCR is skipped silently.
        if (!ObjectUtil.isEmpty(idCardPhotoPath)) {
          getIdCardOcr();
        }
      }
    }
  }

  @Override
  protected void onPermissionGranted() {
    // Dispatches on the stored chooser position; any value other than 0 or 1 does nothing.
    if (chooseIdCardType == 0) {
      takePicture();
    } else if (chooseIdCardType == 1) {
      selectImage();
    }
  }

  @Override
  protected String[] getPermissions() {
    // Only the camera route also asks for CAMERA; both routes ask for storage read and write.
    if (chooseIdCardType == 0) {
      return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    } else {
      return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
  }

  @SuppressLint("CheckResult")
  private void getIdCardOcr() {
    // Type 01 sends the image under "infoImg" to idCardOCR and reads getIdNo; type 03 sends it
    // under "img" to businessCardOcr and reads getCertNo. Any other type does nothing.
    if (TYPE_ID_CARD.equals(idCardTypeCode)) {
      Bitmap bitmap = BitmapUtil.getBitmapByPath(idCardPhotoPath);
      // The photo is scaled to a width of 800 before Base64 encoding, which keeps the request size
      // bounded.
      String infoImg = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(bitmap, 800));
      loadingDialog.show();
      Map<String, String> params = new HashMap<>();
      params.put("infoImg", infoImg);
      loader.idCardOCR(params).subscribe(it -> {
        // Name and number are filled in only when a number was recognised. Otherwise the fields
        // are left untouched and an error toast is shown.
        if (!ObjectUtil.isEmpty(it.getIdNo())) {
          customName.setText(it.getName());
          idCardNo.setText(it.getIdNo());
        } else {
          Toast.makeText(this, R.string.empty_id_card_number_error_message, Toast.LENGTH_SHORT).show();
        }
        loadingDialog.dismiss();
      }, error -> {
        loadingDialog.dismiss();
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
      });
    } else if (BUSINESS_CARD.equals(idCardTypeCode)) {
      Bitmap bitmap = BitmapUtil.getBitmapByPath(idCardPhotoPath);
      String img = BitmapUtil.bitmapToBase64(BitmapUtil.getThumbBitmapByWidth(bitmap, 800));
      loadingDialog.show();
      Map<String, String> params = new HashMap<>();
      params.put("img", img);
      loader.businessCardOcr(params).subscribe(it -> {
        if (!ObjectUtil.isEmpty(it.getCertNo())) {
          customName.setText(it.getName());
          idCardNo.setText(it.getCertNo());
        } else {
          Toast.makeText(this, R.string.empty_business_card_number_error_message, Toast.LENGTH_SHORT).show();
        }
        loadingDialog.dismiss();
      }, error -> {
        loadingDialog.dismiss();
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
      });
    }
  }

  /**
   * Makes sure the folder exists, fixes the target file path, and registers it in MediaStore so
   * the camera writes the photo there. onActivityResult then reads that same path.
   */
  private void takePicture() {
    File cachePath = new File(CACHE_PATH);

    if (!cachePath.exists() || !cachePath.isDirectory()) {
      cachePath.mkdirs();
    }

    // The path is the cache folder plus the name FileUtils builds from the "idcard" prefix.
    idCardPhotoPath = CACHE_PATH + File.separator + FileUtils.getFileName("idcard");

    // 设置拍照返回路径
    ContentValues contentValues = new ContentValues(1);
    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
    // The DATA column ties the new MediaStore entry to idCardPhotoPath, which is the file
    // getIdCardOcr later loads.
    contentValues.put(MediaStore.Images.Media.DATA, idCardPhotoPath);

    Uri uri = getContentResolver()
      .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, uri);
    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Acts only on ACTION_DOWN. The event is always passed on afterwards, so normal touch handling
    // is unaffected.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {

      View view = getCurrentFocus();

      if (isShouldHideKeyBord(view, ev)) {

        hideSoftInput(view.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * 根据event的X、Y坐标值获取EditText组件所在的区域，
   * 若位于该区域，返回false；不位于该区域，返回true。
   */
  protected boolean isShouldHideKeyBord(View v, MotionEvent event) {

    // Returns true only for a focused EditText touched outside its bounds. E.g. for left 100, top
    // 200, width 300, height 50, a touch at (150,220) gives false and one at (50,220) gives true;
    // the strict comparisons count the edges as outside.
    if (v != null && (v instanceof EditText)) {

      int[] leftTop = {0, 0};

      v.getLocationInWindow(leftTop);

      int left = leftTop[0];

      int top = leftTop[1];

      int bottom = top + v.getHeight();

      int right = left + v.getWidth();

      return !(event.getX() > left && event.getX() < right

        && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }

  private void hideSoftInput(IBinder token) {
    // A view without a window token is skipped.
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Shows the camera-or-album chooser built in onCreate.
   */
  private void chooseIdCard() {
    chooseIdCardDialog.show();
  }

  private void selectImage() {
    // Opens any app that can return an image; the returned Uri arrives in onActivityResult under
    // REQUEST_CODE_CHOOSE_PICTURE.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    startActivityForResult(intent, REQUEST_CODE_CHOOSE_PICTURE);
  }
}
