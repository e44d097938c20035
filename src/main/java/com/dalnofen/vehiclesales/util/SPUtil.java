/*
 * Static helpers that read and write app settings in one private SharedPreferences file named
 * "info". Account and password values use fixed keys. The sale verbal flag and the default shop
 * and brand values use keys prefixed with the current user's id, so each user keeps separate
 * values. Every setter writes with apply(), which updates the in-memory values at once and saves
 * to disk in the background.
 */
package com.dalnofen.vehiclesales.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnofen.vehiclesales.base.BaseApplication;

public class SPUtil {
    /**
     * Name of the preferences file that every method here shares.
     */
    private static final String SAVE_NAME = "info";
    private static final String HEAD_NAME = "head";

    /**
     * The preferences are opened again on each call; every getter and setter goes through here
     * with MODE_PRIVATE.
     */
    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(SAVE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, including the per-user entries of every user, not only those
     * of the current user.
     */
    public static void clear(Context context){
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear().apply();
    }

    /**
     * Returns "" when no account has been saved.
     */
    public static String getAccount(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString("account", "");
    }

    public static void setAccount(Context context, String user) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("account", user);
        editor.apply();
    }

    /**
     * Stores the string as given under the global key "pwd"; getPwd reads it back and returns ""
     * if it is absent.
     */
    public static void setPwd(Context context, String pwd) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pwd", pwd);
        editor.apply();
    }

    public static String getPwd(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString("pwd", "");
    }

    /**
     * Uses its own key, "pwdEdit", which is separate from "pwd".
     */
    public static void setPwdEdit(Context context, String pwd){
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pwdEdit", pwd);
        editor.apply();
    }

    public static String getPwdEdit(Context context){
        SharedPreferences sp = getSP(context);
        return sp.getString("pwdEdit", "");
    }

    /**
     * The key is built as "<userId>-SaleVerbal"; for example, user id 42 gives "42-SaleVerbal".
     * When nothing is stored, the result is true. BaseApplication.userInfo and its data must be
     * set before any per-user method is called.
     */
    public static Boolean getSaleVerbal(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getBoolean(String.format("%s-SaleVerbal", BaseApplication.userInfo.getData().getUserId()), true);
    }

    /**
     * bool is unboxed for putBoolean, so it must not be null.
     */
    public static void setSaleVerbal(Context context, Boolean bool) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(String.format("%s-SaleVerbal", BaseApplication.userInfo.getData().getUserId()), bool);
        editor.apply();
    }

    /**
     * The "-DefaultManage" suffix holds the shop id and is a different key from
     * "-DefaultManageName", which holds the shop name.
     */
    public static String getDefaultManageShop(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString(String.format("%s-DefaultManage", BaseApplication.userInfo.getData().getUserId()), "");
    }

    public static void setDefaultManageShop(Context context, String shopId) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(String.format("%s-DefaultManage", BaseApplication.userInfo.getData().getUserId()), shopId);
        editor.apply();
    }

    /**
     * Brand code, name and logo are stored under three separate per-user keys: "-DefaultBrand",
     * "-DefaultBrandName" and "-DefaultBrandLogo". Each read returns "" when the value is unset.
     */
    public static String getDefaultManageBrand(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString(String.format("%s-DefaultBrand", BaseApplication.userInfo.getData().getUserId()), "");
    }

    public static void setDefaultManageBrand(Context context, String brandCode) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(String.format("%s-DefaultBrand", BaseApplication.userInfo.getData().getUserId()), brandCode);
        editor.apply();
    }

    public static String getDefaultManageBrandName(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString(String.format("%s-DefaultBrandName", BaseApplication.userInfo.getData().getUserId()), "");
    }

    public static void setDefaultManageBrandName(Context context, String brandName) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(String.format("%s-DefaultBrandName", BaseApplication.userInfo.getData().getUserId()), brandName);
        editor.apply();
    }

    public static String getDefaultManageBrandLogo(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString(String.format("%s-DefaultBrandLogo", BaseApplication.userInfo.getData().getUserId()), "");
    }

    public static void setDefaultManageBrandLogo(Context context, String brandLogo) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(String.format("%s-DefaultBrandLogo", BaseApplication.userInfo.getData().getUserId()), brandLogo);
        editor.apply();
    }

    /**
     * Pairs with setDefaultManageName below; both use the "-DefaultManageName" key.
     */
    public static String getDefaultManageShopName(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString(String.format("%s-DefaultManageName", BaseApplication.userInfo.getData().getUserId()), "");
    }

    public static void setDefaultManageName(Context context, String shopName) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(String.format("%s-DefaultManageName", BaseApplication.userInfo.getData().getUserId()), shopName);
        editor.apply();
    }

    /**
     * The coordinate is kept as a plain string under the per-user key
     * "-DefaultManageShopCoordinate", and the read returns "" when it is unset.
     */
    public static String getDefaultManageShopCoordinate(Context context) {
        SharedPreferences sp = getSP(context);
        return sp.getString(String.format("%s-DefaultManageShopCoordinate", BaseApplication.userInfo.getData().getUserId()), "");
    }

    /**
     * The user id always comes from BaseApplication.userInfo, so a value can only be saved for
     * whichever user is current at the time of the call.
     */
    public static void setDefaultManageShopCoordinate(Context context, String shopCoordinate) {
        SharedPreferences sp = getSP(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(String.format("%s-DefaultManageShopCoordinate", BaseApplication.userInfo.getData().getUserId()), shopCoordinate);
        editor.apply();
    }
}
