/*
 * Tracks list paging: page starts at 1 with size 10, init stores total and max page count, and
 * next compares max to page to allow another load.
 */
package com.dalnofen.vehiclesales.util;

import android.content.Context;
import android.widget.Toast;

import com.dalnofen.vehiclesales.R;

public class PageUtil {

    private int page;
    private int size;
    private int total;
    private int max;

    public PageUtil() {
        initPage();
    }

    private void initPage() {
        page = 1;
        size = 10;
    }

    public void reload() {
        initPage();

        total = 0;
        max = 0;
    }

    public boolean first() {
        // max is 0 until init sets it, so this stays true while no nonzero max has been recorded
        // since construction or reload.
        return max == 0;
    }

    public void add() {
        page++;
    }

    public void back() {
        if (page > 1) {
            page--;
        }
    }

    public void init(int total, int max) {
        this.total = total;
        this.max = max;
    }

    public boolean next(Context context) {
        // With max 3, pages 1 and 2 return true; page 3 returns false.
        if (max > page) {
            return true;
        } else if (null != context) {
            Toast.makeText(context, R.string.load_more_no, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getMax() {
        return max;
    }
}
