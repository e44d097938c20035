/*
 * Lets the user edit up to six service description lines for an order's type "01" set and save
 * them. onCreate binds the fields and the save button and reads the order id from the "order_uid"
 * extra. It then calls initDate, which loads the stored lines into the fields and wires the save
 * button. A click turns each non-empty field into one list entry, and submit posts the list,
 * closing the screen on code "0". The save button's enabled state is shared by both paths: a
 * failed load disables it, and submit then does nothing.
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

public class OrderConventionOneActivity extends BaseActivity {
	private MainLoader loader;
	private Dialog loadingDialog;
	@BindView(R.id.service_describe_one)
	EditText serviceDescribeOne;
	@BindView(R.id.service_describe_two)
	EditText serviceDescribeTwo;
	@BindView(R.id.service_describe_three)
	EditText serviceDescribeThree;
	@BindView(R.id.service_describe_four)
	EditText serviceDescribeFour;
	@BindView(R.id.service_describe_five)
	EditText serviceDescribeFive;
	@BindView(R.id.describe_save_button)
	Button saveButton;
	@BindView(R.id.service_describe_six)
	EditText serviceDescribeSix;
	private boolean isUpdate;
	/**
	 * Order id from the intent; sent with the load request and copied into every saved entry.
	 */
	private String orderUid;
	private DecimalFormat decimalFormat = new DecimalFormat( "￥,##0");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are bound against the inflated layout before it becomes the content, so the fields
		// are set by the time initDate touches them.
		View customLayout = LayoutInflater.from(this).inflate(R.layout.activity_contract_convention_one, null);
		ButterKnife.bind(this, customLayout);
		loader = new MainLoader();
		setContentView(customLayout);
		super.onCreate(savedInstanceState);
		initBar(new NavigationBarModel().init("编辑协议", false));
		loadingDialog = CustomDialogUtil.createLoading(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// getStringExtra returns null when the extra is absent, and that null is then sent as
		// orderUid in both requests.
		orderUid = getIntent().getStringExtra("order_uid");
		initDate();
	}

	private void initDate(){
		Map<String, String> parmas = new HashMap<>();
		parmas.put("orderUid", orderUid);
		// Type "01" picks this screen's set of lines and is also written into each saved entry.
		parmas.put("type", "01");
		// A field is filled only when the server value is non-empty, so otherwise it keeps its
		// current text; null data leaves all six fields unchanged.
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
			// submit proceeds only while the button is enabled, so a failed load leaves this
			// screen unable to save.
			saveButton.setEnabled(false);
			Toast.makeText(OrderConventionOneActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			Log.e("msg",String.valueOf(error.getMessage()));
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each non-empty field becomes one entry whose describeSort is the field's
				// position, not renumbered: with only fields one and three filled, the list holds
				// "1" and "3". Text of only spaces counts as non-empty, and an all-empty form
				// still submits an empty list.
				Map<String, Object> parmas = new HashMap<>();
				loadingDialog.show();
                List<Map<String,Object>> list = new ArrayList<>();
				if(!TextUtils.isEmpty(serviceDescribeOne.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","01");
                    item.put("serviceDescribe",serviceDescribeOne.getText().toString());
                    item.put("describeSort","1");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeTwo.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","01");
                    item.put("serviceDescribe",serviceDescribeTwo.getText().toString());
                    item.put("describeSort","2");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeThree.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","01");
                    item.put("serviceDescribe",serviceDescribeThree.getText().toString());
                    item.put("describeSort","3");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeFour.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","01");
                    item.put("serviceDescribe",serviceDescribeFour.getText().toString());
                    item.put("describeSort","4");
                    list.add(item);
                }
				if(!TextUtils.isEmpty(serviceDescribeFive.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","01");
                    item.put("serviceDescribe",serviceDescribeFive.getText().toString());
                    item.put("describeSort","5");
                    list.add(item);
                }
                if(!TextUtils.isEmpty(serviceDescribeSix.getText().toString())) {
                    Map<String,Object> item = new HashMap<>();
                    item.put("orderUid",orderUid);
                    item.put("type","01");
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
        // The button stays disabled until the request ends, so repeated taps cannot start a second
        // save.
        if (saveButton.isEnabled()) {
            saveButton.setEnabled(false);
            loader.saveOrderServiceConvention(parmas)
                    .subscribe(result -> {
                        loadingDialog.dismiss();
                        saveButton.setEnabled(true);
                        // Any code other than "0" shows the server message and keeps the screen
                        // open, with the button re-enabled for another try.
                        if (!result.getCode().equals("0")) {
                            Toast.makeText(OrderConventionOneActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        finish();
                    }, throwable -> {
                        // A request error is only logged; no message is shown, but the button is
                        // re-enabled.
                        loadingDialog.dismiss();
                        Log.e("lumingyu", String.valueOf(throwable.getMessage()));
                        saveButton.setEnabled(true);
                    });
        }
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked, and the event is always passed on, so the tap still reaches
		// its view.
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
		// Compares the touch point with the field's window bounds: a field at (40,200) sized
		// 300x50 spans x 40–340 and y 200–250, so a touch at (100,220) gives false and one at
		// (100,300) gives true. The bounds are exclusive, so x=40 counts as outside.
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
		// HIDE_NOT_ALWAYS leaves a keyboard that was shown with the forced flag open.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
