/*
 * Lets the user edit up to six service description lines for an order's type "02" set and save
 * them. onCreate binds the "_b" fields and the save button and reads the order id from the
 * "order_uid" extra. It then calls initDate, which prefills the fields from the server and wires
 * the save button. A click gathers the non-empty fields into a list, and submit posts it,
 * finishing the activity on code "0". One flag links both paths: the save button's enabled state,
 * which a failed load turns off and which submit checks before sending.
 */
package com.dalnofen.vehiclesales.ui.orderContract;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.data.entity.ContractConventionEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConventionTwoActivity extends BaseActivity {
	private MainLoader loader;
	private Dialog loadingDialog;
	@BindView(R.id.service_describe_one_b)
	EditText serviceDescribeOne;
	@BindView(R.id.service_describe_two_b)
	EditText serviceDescribeTwo;
	@BindView(R.id.service_describe_three_b)
	EditText serviceDescribeThree;
	@BindView(R.id.service_describe_four_b)
	EditText serviceDescribeFour;
	@BindView(R.id.service_describe_five_b)
	EditText serviceDescribeFive;
	@BindView(R.id.describe_save_button_b)
	Button saveButton;
	@BindView(R.id.service_describe_six_b)
	EditText serviceDescribeSix;
	private boolean isUpdate;
	/**
	 * Order id taken from the intent; used for loading and stamped into every saved entry.
	 */
	private String orderUid;
	private DecimalFormat decimalFormat = new DecimalFormat( "￥,##0");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Binding runs on the inflated view before setContentView, so the fields exist when
		// initDate fills them.
		View customLayout = LayoutInflater.from(this).inflate(R.layout.activity_contract_convention_two, null);
		ButterKnife.bind(this, customLayout);
		loader = new MainLoader();
		setContentView(customLayout);
		super.onCreate(savedInstanceState);
		initBar(new NavigationBarModel().init("编辑协议", false));
		loadingDialog = CustomDialogUtil.createLoading(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// A missing extra yields null here, and that null goes out as orderUid in both requests.
		orderUid = getIntent().getStringExtra("order_uid");
		initDate();
	}

	private void initDate(){
		Map<String, String> parmas = new HashMap<>();
		parmas.put("orderUid", orderUid);
		// Type "02" selects this screen's set of lines and is also written into each saved entry.
		parmas.put("type", "02");
		// Only non-empty server values overwrite a field; a null data object leaves all six fields
		// as they are.
		loader.getOrderServiceConventionInfo(parmas).subscribe(info -> {
			ContractConventionEntity.ResultBean result = info.getData();
			if(result!=null){
				if(!ObjectUtil.isEmpty(result.getServiceDescribeOne())){
					serviceDescribeOne.setText(result.getServiceDescribeOne());
				}
				if(!ObjectUtil.isEmpty(result.getServiceDescribeTwo())){
					serviceDescribeTwo.setText(result.getServiceDescribeTwo());
				}
				if(!ObjectUtil.isEmpty(result.getServiceDescribeThree())){
					serviceDescribeThree.setText(result.getServiceDescribeThree());
				}
				if(!ObjectUtil.isEmpty(result.getServiceDescribeFour())){
					serviceDescribeFour.setText(result.getServiceDescribeFour());
				}
				if(!ObjectUtil.isEmpty(result.getServiceDescribeFive())){
					serviceDescribeFive.setText(result.getServiceDescribeFive());
				}
				if(!ObjectUtil.isEmpty(result.getServiceDescribeSix())){
					serviceDescribeSix.setText(result.getServiceDescribeSix());
				}
			}
		}, error -> {
			// With the button disabled, submit skips sending, so a screen that failed to load
			// cannot save.
			saveButton.setEnabled(false);
			Toast.makeText(OrderConventionTwoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			Log.e("msg",String.valueOf(error.getMessage()));
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each non-empty field becomes one entry carrying its fixed position 1 to 6 as
				// describeSort, with gaps kept: fields two and five filled give entries "2" and
				// "5". Whitespace-only text is kept, and an empty list is still sent when every
				// field is blank.
				Map<String, Object> parmas = new HashMap<>();
				loadingDialog.show();
                List<Map<String,Object>> list = new ArrayList<>();
				if(!TextUtils.isEmpty(serviceDescribeOne.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","02");
                    item.put("serviceDescribe",serviceDescribeOne.getText().toString());
                    item.put("describeSort","1");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeTwo.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","02");
                    item.put("serviceDescribe",serviceDescribeTwo.getText().toString());
                    item.put("describeSort","2");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeThree.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","02");
                    item.put("serviceDescribe",serviceDescribeThree.getText().toString());
                    item.put("describeSort","3");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeFour.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","02");
                    item.put("serviceDescribe",serviceDescribeFour.getText().toString());
                    item.put("describeSort","4");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeFive.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","02");
                    item.put("serviceDescribe",serviceDescribeFive.getText().toString());
                    item.put("describeSort","5");
                    list.add(item);
                }
                if(!TextUtils.isEmpty(serviceDescribeSix.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","02");
                    item.put("serviceDescribe",serviceDescribeSix.getText().toString());
                    item.put("describeSort","6");
                    list.add(item);
                }
                parmas.put("orderServiceConventionList",list);
				submit(parmas);
			}
		});
	}

	private void submit(Map<String, Object> parmas){
        // Disabling the button until the response arrives keeps repeated taps from sending twice.
        if (saveButton.isEnabled()) {
            saveButton.setEnabled(false);
            loader.saveOrderServiceConvention(parmas)
                    .subscribe(result -> {
                        loadingDialog.dismiss();
                        saveButton.setEnabled(true);
                        // A code other than "0" shows the server's message, leaves the screen open
                        // and lets the user retry.
                        if (!result.getCode().equals("0")) {
                            Toast.makeText(OrderConventionTwoActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        finish();
                    }, throwable -> {
                        // An error is logged but not shown, and the button is re-enabled.
                        loadingDialog.dismiss();
                        Log.e("lumingyu", String.valueOf(throwable.getMessage()));
                        saveButton.setEnabled(true);
                    });
        }
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Acts only on ACTION_DOWN and always forwards the event, so normal touch handling
		// continues.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideKeyBord(v, ev)) {
				hideSoftInput(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	// True when the touch lands outside the focused EditText
	protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
		// Tests whether the touch falls strictly inside the field's window bounds: a field at
		// (10,100) sized 200x40 spans x 10–210 and y 100–140, so a touch at (50,120) gives false
		// and one at (50,160) gives true. A null or non-EditText view gives false.
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0],
					top = l[1],
					bottom = top + v.getHeight(),
					right = left + v.getWidth();
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	private void hideSoftInput(IBinder token) {
		// With HIDE_NOT_ALWAYS, a keyboard shown with the forced flag stays open.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
