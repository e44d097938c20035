/*
 * Shows sales orders split across eight status pages in a ViewPager, with a horizontally scrolling
 * row of tabs above it whose indicator bars and label colours follow the current page. Tab clicks
 * and page swipes both end in the same selected/unSelected pairing plus setCurrentItem, and a page
 * change also scrolls the tab row so the chosen tab sits near the screen centre. Two text fields
 * hold a start and end date, seeded in onCreate to the last 90 days, and showParam packs them
 * together with the manyToOne text into a map. The search button reloads every fragment, and
 * touches outside a focused EditText hide the soft keyboard.
 */
package com.dalnofen.vehiclesales.ui.order;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.dalnofen.vehiclesales.data.model.NavigationBarModel;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    public static final String ORDER_LIST_ACTIVITY_TAG = "orderListActivityTag";

    /**
     * Each tab is a LinearLayout click target, a TextView label and a bar layout; selected and
     * unSelected always take a bar and its label together.
     */
    @BindView(R.id.tag_linear)
    LinearLayout tagLinear;
    @BindView(R.id.all)
    LinearLayout allLinear;
    @BindView(R.id.all_txt)
    TextView allTxt;
    @BindView(R.id.all_bar)
    LinearLayout allBar;
    @BindView(R.id.save)
    LinearLayout saveLinear;
    @BindView(R.id.save_txt)
    TextView saveTxt;
    @BindView(R.id.save_bar)
    LinearLayout saveBar;
    @BindView(R.id.order_pager)
    ViewPager pager;
    @BindView(R.id.cannel)
    LinearLayout cannelLinear;
    @BindView(R.id.cannel_txt)
    TextView cannelTxt;
    @BindView(R.id.cannel_bar)
    LinearLayout cannelBar;
    @BindView(R.id.sell)
    LinearLayout sellLinear;
    @BindView(R.id.sell_txt)
    TextView sellTxt;
    @BindView(R.id.sell_bar)
    LinearLayout sellBar;
    @BindView(R.id.al_return)
    LinearLayout alReturnLinear;
    @BindView(R.id.return_txt)
    TextView returnTxt;
    @BindView(R.id.al_return_bar)
    LinearLayout alReturnBar;
    @BindView(R.id.approve_return)
    LinearLayout approveReturn;
    @BindView(R.id.approve_al)
    LinearLayout approveAl;
    @BindView(R.id.approve_return_txt)
    TextView approveReturnTxt;
    @BindView(R.id.approve_al_txt)
    TextView approveAlTxt;
    /**
     * Despite its name this field holds ret_linear, which serves as the indicator bar for the
     * page-3 tab labelled by approveReturnTxt.
     */
    @BindView(R.id.ret_linear)
    LinearLayout aReturnBar;
    /**
     * selectTab expects this view's first child to be a LinearLayout whose children are the tabs,
     * in the same order as the pager pages.
     */
    @BindView(R.id.my_h)
    HorizontalScrollView horizontalScrollView;
    /**
     * These are TextViews, not pickers: they show the chosen start and end dates as text, and
     * showParam reads them back.
     */
    @BindView(R.id.datepicker_search1)
    TextView datePicker1;
    @BindView(R.id.datepicker_search2)
    TextView datePicker2;
    @BindView(R.id.many_to_one)
    TextView manyToOne;


    @BindView(R.id.in_approve)
    LinearLayout inApprove;
    @BindView(R.id.in_linear)
    LinearLayout inLinear;
    @BindView(R.id.in_txt)
    TextView inTxt;

    private FragmentAllOrder fragmentAllOrder;
    private FragmentAlSave fragmentAlSave;
    private FragmentAlCannel fragmentAlCannel;
    private FragmentAlSell fragmentAlSell;
    private FragmentAlReturn fragmentAlReturn;
    private FragmentInApprove fragmentInApprove;
    private FragmentApproveReturn fragmentApproveReturn;
    private FragmentCheck fragmentCheck;
    /**
     * Index in this list equals pager position; initPager sets the order, and syncFragments and
     * both tab switches depend on it.
     */
    private List<Fragment> list;
    /**
     * Screen width in pixels, read once in onCreate, used by selectTab to centre the chosen tab.
     */
    private int screenW;
    @Deprecated
    private Dialog loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding against the inflated view fills every @BindView field before setContentView and
        // super.onCreate run.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_order_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        super.onCreate(savedInstanceState);
        initBar(new NavigationBarModel().init("销售订单", false));
        loading = CustomDialogUtil.createLoading(this);
        screenW = getResources().getDisplayMetrics().widthPixels;
        // Fresh fragment instances are made on every onCreate; after a restore the adapter's
        // instantiateItem swaps in the fragment manager's copies through syncFragments.
        fragmentAllOrder = new FragmentAllOrder();
        fragmentAlSave = new FragmentAlSave();
        fragmentAlCannel = new FragmentAlCannel();
        fragmentAlSell = new FragmentAlSell();
        fragmentAlReturn = new FragmentAlReturn();
        fragmentInApprove = new FragmentInApprove();
        fragmentApproveReturn = new FragmentApproveReturn();
        fragmentCheck = new FragmentCheck();
        list = new ArrayList<>();
        initPager();

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        final Date d = new Date();
        final Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Adding -90 to DAY_OF_YEAR rolls back across month and year boundaries, so a date in
        // early January lands in October of the previous year.
        c.add(Calendar.DAY_OF_YEAR, -90);
        c.getTime();
        // The start field shows today minus 90 days and the end field shows today, both as
        // yyyy-MM-dd with zero padding.
        datePicker1.setText(f.format(c.getTime()));
        datePicker2.setText(f.format(d));

    }

    /**
     * Fills list in pager order: all, save, in-approve, approve-return, check, sell, cannel,
     * return, giving positions 0 to 7.
     */
    private void initPager() {
        list.add(fragmentAllOrder);
        list.add(fragmentAlSave);
        list.add(fragmentInApprove);
        list.add(fragmentApproveReturn);
        list.add(fragmentCheck);
        list.add(fragmentAlSell);
        list.add(fragmentAlCannel);
        list.add(fragmentAlReturn);

        // The adapter hands out the instances held in list, or the ones the fragment manager
        // restored, and writes those back into list and the fields above. The fields then point at
        // the same fragments the pager shows, which is what lets onViewClicked() call them directly.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem may return a fragment already held by the fragment manager
                // instead of calling getItem, which is why the slot is overwritten.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                list.set(position, fragment);
                syncFragments();
                return fragment;
            }

            @Override
            public int getCount() {
                // Returns the list size, so the pager has eight pages, numbered 0 to 7.
                return list.size();
            }
        });

        ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Scrolls the tab row before recolouring, so a swipe to an off-screen tab brings
                // it into view as well as highlighting it.
                selectTab(i);
                switch (i) {
                    case 0:
                        // Each case shows one bar and darkens one label while hiding and greying
                        // the other seven, keeping exactly one tab highlighted.
                        selected(allBar, allTxt);
                        unSelected(saveBar, saveTxt);
                        unSelected(cannelBar, cannelTxt);
                        unSelected(sellBar, sellTxt);
                        unSelected(alReturnBar, returnTxt);
                        unSelected(inLinear, inTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 1:
                        selected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(cannelBar, cannelTxt);
                        unSelected(sellBar, sellTxt);
                        unSelected(alReturnBar, returnTxt);
                        unSelected(inLinear, inTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 2:
                        unSelected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(cannelBar, cannelTxt);
                        unSelected(sellBar, sellTxt);
                        unSelected(alReturnBar, returnTxt);
                        selected(inLinear, inTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 3:
                        unSelected(cannelBar, cannelTxt);
                        unSelected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(sellBar, sellTxt);
                        unSelected(alReturnBar, returnTxt);
                        unSelected(inLinear, inTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        // The unSelected call just above is followed by this selected call on the
                        // same pair, so page 3 ends with its bar visible.
                        selected(aReturnBar, approveReturnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 4:
                        unSelected(alReturnBar, returnTxt);
                        unSelected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(cannelBar, cannelTxt);
                        unSelected(sellBar, sellTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        unSelected(inLinear, inTxt);
                        // Page 4 is the check fragment, whose indicator is appalLinear with the
                        // approveAlTxt label.
                        selected(appalLinear, approveAlTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 5:
                        unSelected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(cannelBar, cannelTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        selected(sellBar, sellTxt);
                        unSelected(alReturnBar, returnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        unSelected(inLinear, inTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 6:
                        unSelected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        selected(cannelBar, cannelTxt);
                        unSelected(alReturnBar, returnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        unSelected(sellBar, sellTxt);
                        unSelected(inLinear, inTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 7:
                        unSelected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(cannelBar, cannelTxt);
                        selected(alReturnBar, returnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        unSelected(inLinear, inTxt);
                        unSelected(sellBar, sellTxt);
                        pager.setCurrentItem(i);
                        break;
                    case 8:
                        unSelected(sellBar, sellTxt);
                        unSelected(saveBar, saveTxt);
                        unSelected(allBar, allTxt);
                        unSelected(cannelBar, cannelTxt);
                        unSelected(alReturnBar, returnTxt);
                        unSelected(aReturnBar, approveReturnTxt);
                        unSelected(appalLinear, approveAlTxt);
                        unSelected(inLinear, inTxt);
                        pager.setCurrentItem(i);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        // The listener covers swipes; the click handler below covers taps, and both use the same
        // tab-to-page mapping.
        pager.setOnPageChangeListener(changeListener);
    }

    @OnClick({R.id.all, R.id.in_approve, R.id.approve_return, R.id.save, R.id.approve_al, R.id.cannel, R.id.sell, R.id.al_return, R.id.datepicker_search1, R.id.datepicker_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all:
                selected(allBar, allTxt);
                unSelected(saveBar, saveTxt);
                unSelected(cannelBar, cannelTxt);
                unSelected(sellBar, sellTxt);
                unSelected(alReturnBar, returnTxt);
                unSelected(inLinear, inTxt);
                unSelected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear, approveAlTxt);
                // Calling setCurrentItem also fires onPageSelected when the page changes, which
                // repeats the recolouring and scrolls the tab row.
                pager.setCurrentItem(0);
                break;
            case R.id.save:
                selected(saveBar, saveTxt);
                unSelected(allBar, allTxt);
                unSelected(cannelBar, cannelTxt);
                unSelected(sellBar, sellTxt);
                unSelected(alReturnBar, returnTxt);
                unSelected(inLinear, inTxt);
                unSelected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear, approveAlTxt);
                pager.setCurrentItem(1);
                break;
            case R.id.cannel:
                selected(cannelBar, cannelTxt);
                unSelected(saveBar, saveTxt);
                unSelected(allBar, allTxt);
                unSelected(sellBar, sellTxt);
                unSelected(alReturnBar, returnTxt);
                unSelected(inLinear, inTxt);
                unSelected(appalLinear, approveAlTxt);
                unSelected(aReturnBar, approveReturnTxt);
                pager.setCurrentItem(6);
                break;
            case R.id.sell:
                selected(sellBar, sellTxt);
                unSelected(saveBar, saveTxt);
                unSelected(allBar, allTxt);
                unSelected(cannelBar, cannelTxt);
                unSelected(alReturnBar, returnTxt);
                unSelected(inLinear, inTxt);
                unSelected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear, approveAlTxt);
                pager.setCurrentItem(5);
                break;
            case R.id.al_return:
                selected(alReturnBar, returnTxt);
                unSelected(saveBar, saveTxt);
                unSelected(allBar, allTxt);
                unSelected(cannelBar, cannelTxt);
                unSelected(sellBar, sellTxt);
                unSelected(inLinear, inTxt);
                unSelected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear, approveAlTxt);
                pager.setCurrentItem(7);
                break;
            case R.id.approve_al:
                unSelected(saveBar, saveTxt);
                unSelected(allBar, allTxt);
                unSelected(cannelBar, cannelTxt);
                unSelected(sellBar, sellTxt);
                unSelected(alReturnBar, returnTxt);
                unSelected(inLinear, inTxt);
                unSelected(aReturnBar, approveReturnTxt);
                selected(appalLinear, approveAlTxt);
                pager.setCurrentItem(4);
                break;
            case R.id.approve_return:
                unSelected(saveBar, saveTxt);
                unSelected(allBar, allTxt);
                unSelected(cannelBar, cannelTxt);
                unSelected(sellBar, sellTxt);
                unSelected(alReturnBar, returnTxt);
                unSelected(inLinear, inTxt);
                selected(aReturnBar, approveReturnTxt);
                unSelected(appalLinear, approveAlTxt);
                pager.setCurrentItem(3);
                break;
            case R.id.in_approve:
                unSelected(saveBar, saveTxt);
                unSelected(allBar, allTxt);
                unSelected(cannelBar, cannelTxt);
                unSelected(sellBar, sellTxt);
                unSelected(alReturnBar, returnTxt);
                unSelected(appalLinear, approveAlTxt);
                unSelected(aReturnBar, approveReturnTxt);
                selected(inLinear, inTxt);
                pager.setCurrentItem(2);
                break;
            case R.id.datepicker_search1:
                // The dialog always opens on today's date, not on the date already shown in the
                // field.
                final Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                DatePickerDialog dialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String.format("%d-%d-%d", i, i1, i2);
                        // DatePicker months are zero-based, hence the +1; the text is not
                        // zero-padded, so month index 2, day 5 shows as year-3-5, and showParam's
                        // parse and format turn it into year-03-05.
                        datePicker1.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog1.show();
                break;
            case R.id.datepicker_search2:
                final Calendar c2 = Calendar.getInstance();
                c2.setTime(new Date());
                DatePickerDialog dialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String.format("%d-%d-%d", i, i1, i2);
                        // Sets the end date field the same way as the start field above, with the
                        // same unpadded month and day.
                        datePicker2.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH));
                dialog2.show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the bar and sets the label to text_3; unSelected uses INVISIBLE rather than GONE, so
     * hidden bars keep their space and the tab widths stay the same.
     */
    private void selected(LinearLayout linearLayout, TextView textView) {
        linearLayout.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.text_3));
    }

    private void unSelected(LinearLayout linearLayout, TextView textView) {
        linearLayout.setVisibility(View.INVISIBLE);
        textView.setTextColor(getResources().getColor(R.color.text_9));
    }

    /**
     * Search button handler: each fragment first runs reloadData and then LoadData(null), taking
     * the eight in order.
     */
    @OnClick(R.id.search)
    public void onViewClicked() {
        // A single try wraps all the calls, so an exception from one fragment skips the ones after
        // it and is only logged.
        try {
            fragmentAllOrder.reloadData();
            fragmentAllOrder.LoadData(null);
            fragmentAlReturn.reloadData();
            fragmentAlReturn.LoadData(null);
            fragmentAlSell.reloadData();
            fragmentAlSell.LoadData(null);
            fragmentAlCannel.reloadData();
            fragmentAlCannel.LoadData(null);
            fragmentAlSave.reloadData();
            fragmentAlSave.LoadData(null);
            fragmentInApprove.reloadData();
            fragmentInApprove.LoadData(null);
            fragmentApproveReturn.reloadData();
            fragmentApproveReturn.LoadData(null);
            fragmentCheck.reloadData();
            fragmentCheck.LoadData(null);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null to Log.e.
            Log.e("lookException", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Builds the query parameters from the on-screen fields. Keys date1 and date2 are added only
     * when both date fields are non-empty, and manyToOne only when its text is non-empty, so the
     * map can come back empty. Text that does not parse as yyyy-MM-dd throws ParseException to the
     * caller.
     */
    public HashMap<String, String> showParam() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, String> map = new HashMap<>();
        if (datePicker1.getText().toString().equals("") || datePicker2.getText().toString().equals("")) {

        } else {
            /**
             * 屏幕显示  yyyy-MM-dd
             */
            if (datePicker1.getText().toString()!="") {
                // Parsing and reformatting normalises the shown text, for example adding zero
                // padding to a month or day typed as a single digit.
                String dateTxet = String.valueOf(sdf.format(sdf.parse(datePicker1.getText().toString())));
                map.put("date1", dateTxet);
            } else {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Date d = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                // This fallback start date is three calendar months back, while onCreate seeds the
                // field with 90 days back.
                c.add(Calendar.MONTH, -3);
                c.getTime();
                String dateTxet = String.valueOf(f.format(c.getTime()));
                map.put("date1", dateTxet);
            }
            if (datePicker2.getText().toString()!="") {
                String dateTxet = String.valueOf(sdf.format(sdf.parse(datePicker2.getText().toString())));
                map.put("date2", dateTxet);
            } else {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-mm-dd");
                Date d = new Date();
                String dateTxet = String.valueOf(f.format(d));
                map.put("date2", dateTxet);
            }
        }
        // Comparing with equals, written with the literal first, checks content rather than
        // identity.
        if (!"".equals(manyToOne.getText().toString())) {
            map.put("manyToOne", manyToOne.getText().toString());
        }
        return map;
    }

    /**
     * Indicator bar for the page-4 tab; it is bound like the other bars even though it is declared
     * at this point in the class.
     */
    @BindView(R.id.appal_linear)
    LinearLayout appalLinear;

    /**
     * Re-reads all eight fields from list after the adapter swaps in a fragment. The casts rely on
     * the order set in initPager; reordering one without the other throws ClassCastException.
     */
    private void syncFragments() {
        fragmentAllOrder = (FragmentAllOrder) list.get(0);
        fragmentAlSave = (FragmentAlSave) list.get(1);
        fragmentInApprove = (FragmentInApprove) list.get(2);
        fragmentApproveReturn = (FragmentApproveReturn) list.get(3);
        fragmentCheck = (FragmentCheck) list.get(4);
        fragmentAlSell = (FragmentAlSell) list.get(5);
        fragmentAlCannel = (FragmentAlCannel) list.get(6);
        fragmentAlReturn = (FragmentAlReturn) list.get(7);
    }

    /**
     * Centres the tab at currPosition: scrollPos equals the tab's left edge plus half its width
     * minus half the screen width. With left 600, width 200 and a screen width of 1080, it is 600
     * + 100 - 540 = 160.
     */
    private void selectTab(int currPosition) {
        LinearLayout tab_ly = (LinearLayout) horizontalScrollView.getChildAt(0);
        for (int i = 0; i < tab_ly.getChildCount(); i++) {
            // currPosition must be a valid child index of the tab row, or getChildAt returns null
            // and the following line throws.
            LinearLayout llTab = (LinearLayout) tab_ly.getChildAt(currPosition);
            int scrollPos = llTab.getLeft() + llTab.getWidth() / 2 - screenW / 2;
            horizontalScrollView.smoothScrollTo(scrollPos, 0);
        }
    }

    /**
     * Runs before any child view sees the touch; only ACTION_DOWN is checked, and the event is
     * always passed on to super, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only when a focused EditText exists and the touch falls outside it does the keyboard
            // get hidden.
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its bounds in window
     * coordinates; it returns false for null or for any other view type.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: left 40, top 300, width 500, height 100 gives right 540 and bottom 400; a
            // touch at x 600, y 350 fails x < right, so the method returns true.
            int right = left + v.getWidth();
            // 保留点击EditText的事件
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Does nothing for a null window token, as when the focused view is not attached.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
