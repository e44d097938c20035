/*
 * Shows sales receipts in five swipeable list pages (all, saved, complete, defeated, repealed)
 * with a matching row of tabs, a date-range filter and an add button that only some roles see. A
 * tab tap and a swipe both end up in the same selected/unSelected styling and pager position, so
 * the highlighted tab and the visible page stay in step. The five fragment fields and the list
 * handed to the pager share one position order, which the adapter, the page listener and the
 * reload handler all depend on. Fragments pull their query filter from showParam, and the reload
 * button tells every page to fetch again.
 */
package com.dalnofen.vehiclesales.ui.receipt;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseActivity;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.data.entity.RoleEntity;
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class ReceiptListActivity extends BaseActivity {

    public static final String ORDER_LIST_ACTIVITY_TAG = "receiptListActivityTag";
    @BindView(R.id.receipt_pager)
    ViewPager pager;
    @BindView(R.id.receipt_my_h)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.receipt_tag_linear)
    LinearLayout tagLinear;
    @BindView(R.id.receipt_many_to_one)
    TextView manyToOne;
    @BindView(R.id.receipt_add)
    Button addButton;
    @BindView(R.id.receipt_all)
    LinearLayout allLinear;
    @BindView(R.id.receipt_save)
    LinearLayout saveLinear;
    @BindView(R.id.receipt_repeal)
    LinearLayout approveAl;
    @BindView(R.id.receipt_defeated)
    LinearLayout approveReturn;
    @BindView(R.id.receipt_complete)
    LinearLayout inApprove;
    @BindView(R.id.receipt_all_txt)
    TextView allTxt;
    @BindView(R.id.receipt_all_bar)
    LinearLayout allBar;
    @BindView(R.id.receipt_repeal_linear)
    LinearLayout appalLinear;
    @BindView(R.id.receipt_defeated_linear)
    LinearLayout aReturnBar;
    @BindView(R.id.receipt_complete_txt)
    TextView inTxt;
    @BindView(R.id.receipt_save_txt)
    TextView saveTxt;
    @BindView(R.id.receipt_repeal_txt)
    TextView approveAlTxt;
    @BindView(R.id.receipt_defeated_txt)
    TextView approveReturnTxt;
    @BindView(R.id.receipt_save_bar)
    LinearLayout saveBar;
    @BindView(R.id.receipt_in_linear)
    LinearLayout inLinear;
    @BindView(R.id.receipt_datepicker_search1)
    TextView datePicker1;
    @BindView(R.id.receipt_datepicker_search2)
    TextView datePicker2;

    /**
     * Page fragments in pager order 0 to 4; instantiateItem may replace these with instances the
     * fragment manager restored, so always reach pages through these fields rather than creating
     * new ones.
     */
    private FragmentAllReceipt fragmentAllOrder;
    private FragmentAlSaveReceipt fragmentAlSave;
    private FragmentAlCompleteReceipt fragmentAlComplete;
    private FragmentAlDefeatReceipt fragmentAlDefeat;
    private FragmentAlRepealReceipt fragmentAlRepeal;

    /**
     * Backing list for the adapter; getCount returns its size, so its five entries and their order
     * define the pages.
     */
    private List<Fragment> list;

    /**
     * Role codes of the signed-in user, read once in onCreate and only used to decide whether the
     * add button is shown.
     */
    private List<String> roleList;
    @Deprecated
    private Dialog loading;

    /**
     * Screen width in pixels, used by selectTab to centre the chosen tab.
     */
    private int screenW;

    /**
     * Builds the filter map the list pages query with. ParseException from a date field that does
     * not match yyyy-MM-dd is passed up to the caller.
     */
    public HashMap<String, String> showParam() throws ParseException {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, String> param;
        param = new HashMap<>();
        // Date keys are added only when both date fields hold text; if either is empty the map
        // carries no date1 or date2 at all.
        if (!(datePicker1.getText().toString().equals("") || datePicker2.getText().toString().equals(""))) {
            if (datePicker1.getText().toString() != "") {
                // Parsing and reformatting zero-pads what the pickers write, so a picked month 3
                // and day 5 become "03" and "05" in the value sent.
                param.put("date1", df.format(df.parse(datePicker1.getText().toString())));
            } else {
                DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                Date myDate = new Date();
                Calendar calstart = Calendar.getInstance();
                calstart.setTime(myDate);
                calstart.add(Calendar.MONTH, -3);
                Date datebefore = calstart.getTime();
                calstart.getTime();
                param.put("date1", df1.format(datebefore));
            }
            if (datePicker2.getText().toString() != "") {
                param.put("date2", df.format(df.parse(datePicker2.getText().toString())));
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-mm-dd");
                Date date = new Date();
                param.put("date2", simpleDateFormat.format(date));
            }
        }
        // The manyToOne key is added only for non-empty text, so an empty field means no such
        // filter rather than an empty-string filter.
        if (!"".equals(manyToOne.getText().toString())) {
            param.put("manyToOne", manyToOne.getText().toString());
        }
        return  param;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_receipt_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("销售收款单", false));
        loading = CustomDialogUtil.createLoading(this);
        screenW = getResources().getDisplayMetrics().widthPixels;
        fragmentAllOrder = new FragmentAllReceipt();
        fragmentAlSave = new FragmentAlSaveReceipt();
        fragmentAlComplete = new FragmentAlCompleteReceipt();
        fragmentAlDefeat = new FragmentAlDefeatReceipt();
        fragmentAlRepeal = new FragmentAlRepealReceipt();
        list = new ArrayList<>();

        initPager();
        // Maps each RoleEntity to its role code so visibility can be checked with a plain
        // contains.
        roleList = BaseApplication.userInfo.getData().getRoleList().stream().map(RoleEntity::getRoleCode).collect(Collectors.toList());

        // Either role code is enough; with neither, the add button keeps whatever visibility the
        // layout gives it.
        if (roleList.contains("ds-001") || roleList.contains("menu-003")) {
            addButton.setVisibility(View.VISIBLE);
        }

        //初始化日期控件
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date myDate = new Date();
        Calendar calstart = Calendar.getInstance();
        calstart.setTime(myDate);
        // The default range runs from 90 days back to today, written in the same yyyy-MM-dd form
        // that showParam parses.
        calstart.add(Calendar.DAY_OF_YEAR, -90);
        Date datebefore = calstart.getTime();
        calstart.getTime();
        datePicker1.setText(df.format(datebefore));
        datePicker2.setText(df.format(myDate));
    }

    /**
     * Must run after the five fragment fields are created, since it copies them into the list in
     * pager order.
     */
    private void initPager() {
        list.add(fragmentAllOrder);
        list.add(fragmentAlSave);
        list.add(fragmentAlComplete);
        list.add(fragmentAlDefeat);
        list.add(fragmentAlRepeal);

        // Every fragment instance is created once in onCreate and reused. When the fragment
        // manager already holds a restored fragment for a position, instantiateItem adopts it.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The base class returns the fragment already attached for this position if there
                // is one, otherwise it calls getItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Writing the adopted instance back keeps the list and the matching field pointing
                // at the fragment on screen, which the reload handler relies on.
                list.set(position, fragment);
                // The casts assume the list order set above; reordering the list without changing
                // these cases causes a ClassCastException.
                switch (position) {
                    case 0: fragmentAllOrder = (FragmentAllReceipt) fragment; break;
                    case 1: fragmentAlSave = (FragmentAlSaveReceipt) fragment; break;
                    case 2: fragmentAlComplete = (FragmentAlCompleteReceipt) fragment; break;
                    case 3: fragmentAlDefeat = (FragmentAlDefeatReceipt) fragment; break;
                    case 4: fragmentAlRepeal = (FragmentAlRepealReceipt) fragment; break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });

        // Handles swipes: the tab row is scrolled and restyled to match the page that became
        // current.
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Scrolls the tab strip first so the newly selected tab is brought into view
                // before its colours change.
                selectTab(position);
                switch (position) {
                case 0:
                    selected(allBar,allTxt);
                    unSelected(saveBar,saveTxt);
                    unSelected(inLinear,inTxt);
                    unSelected(aReturnBar, approveReturnTxt);
                    unSelected(appalLinear,approveAlTxt);
                    // Setting the pager to the page it is already on changes nothing, so this does
                    // not start another selection.
                    pager.setCurrentItem(0);
                    break;
                case 1:
                    unSelected(allBar,allTxt);
                    selected(saveBar,saveTxt);
                    unSelected(inLinear,inTxt);
                    unSelected(aReturnBar, approveReturnTxt);
                    unSelected(appalLinear,approveAlTxt);
                    pager.setCurrentItem(1);
                    break;
                case 2:
                    unSelected(saveBar,saveTxt);
                    unSelected(allBar,allTxt);
                    selected(inLinear,inTxt);
                    unSelected(aReturnBar, approveReturnTxt);
                    unSelected(appalLinear,approveAlTxt);
                    pager.setCurrentItem(2);
                    break;
                case 3:
                    unSelected(saveBar,saveTxt);
                    unSelected(allBar,allTxt);
                    unSelected(inLinear,inTxt);
                    selected(aReturnBar, approveReturnTxt);
                    unSelected(appalLinear,approveAlTxt);
                    pager.setCurrentItem(3);
                    break;
                case 4:
                    unSelected(saveBar,saveTxt);
                    unSelected(allBar,allTxt);
                    unSelected(inLinear,inTxt);
                    unSelected(aReturnBar, approveReturnTxt);
                    selected(appalLinear,approveAlTxt);
                    pager.setCurrentItem(4);
                    break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
        // Only onPageSelected does any work; the other two callbacks are empty.
        pager.setOnPageChangeListener(onPageChangeListener);

    }

    /**
     * One handler serves the five tabs, the add button and both date fields, switching on the
     * clicked view's id.
     */
    @OnClick({R.id.receipt_save, R.id.receipt_defeated, R.id.receipt_complete, R.id.receipt_repeal, R.id.receipt_all, R.id.receipt_add, R.id.receipt_datepicker_search1, R.id.receipt_datepicker_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receipt_add:
                startActivity(new Intent(this, EditReceiptActivity.class));
                break;
            case R.id.receipt_all:
                selected(allBar,allTxt);
                unSelected(saveBar,saveTxt);
                unSelected(inLinear,inTxt);
                unSelected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear,approveAlTxt);
                // Moving to a different page also fires onPageSelected, which applies the same
                // styling again and scrolls the tab strip.
                pager.setCurrentItem(0);
                break;
            case R.id.receipt_save:
                selected(saveBar,saveTxt);
                unSelected(allBar,allTxt);
                unSelected(inLinear,inTxt);
                unSelected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear,approveAlTxt);
                pager.setCurrentItem(1);
                break;

            case R.id.receipt_complete:
                unSelected(saveBar,saveTxt);
                unSelected(allBar,allTxt);
                unSelected(appalLinear,approveAlTxt);
                unSelected(aReturnBar, approveReturnTxt);
                selected(inLinear,inTxt);
                pager.setCurrentItem(2);
                break;

            case R.id.receipt_defeated:
                unSelected(saveBar,saveTxt);
                unSelected(allBar,allTxt);
                unSelected(inLinear,inTxt);
                selected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear,approveAlTxt);
                pager.setCurrentItem(3);
                break;

            case R.id.receipt_repeal:
                unSelected(saveBar,saveTxt);
                unSelected(allBar,allTxt);
                unSelected(inLinear,inTxt);
                unSelected(aReturnBar,approveReturnTxt);
                selected(appalLinear,approveAlTxt);
                pager.setCurrentItem(4);
                break;

            case R.id.receipt_datepicker_search1:
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date());
                // Both pickers open on today's date rather than on the date already in the field.
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String.format("%d-%d-%d", year, month, dayOfMonth);
                        // DatePicker months start at 0, so 1 is added: a picked month index of 2
                        // is shown as 3. Month and day are not padded here; showParam pads them
                        // when it reformats.
                        datePicker1.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
                datePickerDialog1.show();
                break;
            case R.id.receipt_datepicker_search2:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date());
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String.format("%d-%d-%d", year, month, dayOfMonth);
                        datePicker2.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                datePickerDialog2.show();
                break;
        }
    }
    /**
     * Marks a tab as current by showing its bar and using the text_3 colour; unSelected hides the
     * bar with INVISIBLE so it still holds its space and the tab does not shift.
     */
    private void selected(LinearLayout linearLayout,TextView txt) {
        linearLayout.setVisibility(View.VISIBLE);
        txt.setTextColor(getResources().getColor(R.color.text_3));
    }
    private void unSelected(LinearLayout linearLayout,TextView txt) {
        linearLayout.setVisibility(View.INVISIBLE);
        txt.setTextColor(getResources().getColor(R.color.text_9));
    }

    @OnClick(R.id.receipt_to_appoint)
    public void onViewClicked() {
        try {
            fragmentAllOrder.reloadData();
            fragmentAllOrder.LoadData(null);
            fragmentAlRepeal.reloadData();
            fragmentAlRepeal.LoadData(null);
            fragmentAlDefeat.reloadData();
            fragmentAlDefeat.LoadData(null);
            fragmentAlComplete.reloadData();
            fragmentAlComplete.LoadData(null);
            fragmentAlSave.reloadData();
            fragmentAlSave.LoadData(null);
        } catch (Exception e) {
            Log.e("lookException",String.valueOf(e.getMessage()));
        }
    }


    /**
     * Scrolls the tab strip so the tab at position sits in the middle of the screen. It assumes
     * the scroll view's first child is a LinearLayout whose children are the tabs in pager order.
     */
    private void selectTab(int position) {
        LinearLayout tabLinear = (LinearLayout) horizontalScrollView.getChildAt(0);
        for (int i = 0; i < tabLinear.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) tabLinear.getChildAt(position);
            int itemWidth = item.getWidth();
            // Tab centre minus half the screen width: a tab at left 600 with width 200 on a
            // 1080-pixel screen gives 600 + 100 - 540 = 160. Results below 0 or past the end are
            // clamped by HorizontalScrollView.
            int scroll = item.getLeft() + itemWidth / 2 - screenW / 2;
            horizontalScrollView.smoothScrollTo(scroll, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking only ACTION_DOWN means the keyboard is judged once per gesture, not on every
        // move or up event.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            View v=getCurrentFocus();
            if(isShouldHideKeyBord(v,ev)){
                hideSoftInput(v.getWindowToken());
            }
        }

        // The event is always passed on, so hiding the keyboard never takes the tap away from the
        // view under it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside it; a
     * non-EditText focus or no focus returns false.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        boolean flag = false;
        if(v!=null&&(v instanceof EditText)){
            int[] location={0,0};
            // The event coordinates are relative to the window, so the field's bounds are taken in
            // window coordinates too.
            v.getLocationInWindow(location);
            int left=location[0];
            int top=location[1];
            int button=top+v.getHeight();
            int right=left+v.getWidth();
            // The comparisons are strict, so a touch exactly on the field's edge counts as outside
            // and closes the keyboard.
            if(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < button){
                // 点击EditText时出来
                flag = false;
            }else{
                flag=true;
            }
        }
        return flag;
    }
    private void hideSoftInput(IBinder token) {
        // A null token means the focused view is not attached to a window, so there is nothing to
        // hide.
        if(token!=null){
            InputMethodManager im=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
