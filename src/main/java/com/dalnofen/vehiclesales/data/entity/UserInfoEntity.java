/*
 * Wraps the logged-in user's profile in a nested ResultBean reached through getData: ids, name, a
 * transit display flag, and lists of roles, brands and organisations, all read-only.
 * ProfitCalculateActivity reads it through BaseApplication.userInfo for its brand options and its
 * fallback shop code.
 */
package com.dalnofen.vehiclesales.data.entity;

import java.util.List;

/**
 * @description: 登录用户信息
 */
public class UserInfoEntity {

    /** 用户信息 */
    private ResultBean data;

    public ResultBean getData() {
        return data;
    }

    /**
     * 用户信息
     */
    public static class ResultBean {

        /** 用户id */
        private String userId;

        /** 工号 */
        private String userCode;

        /** 姓名 */
        private String userName;

        /** 在途车辆显示标志 */
        private String transitStatus;

        /** 角色 */
        private List<RoleEntity> roleList;

        /** 品牌 */
        private List<ItemEntity> brandList;

        /** 管理的经营单位 */
        private List<ManageOrgInfoEntity> manageOrgInfoList;

        /** 所属经营单位 */
        private List<ManageOrgInfoEntity> selfOrgList;

        /** 管控管理合作商 */
        private List<ManageControlOrgInfoEntity> controlManageOrgInfoList;

        public String getUserId() {
            return userId;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getTransitStatus() {
            return transitStatus;
        }

        public List<RoleEntity> getRoleList() {
            return roleList;
        }

        /**
         * ProfitCalculateActivity.initBrand turns each item's code and name into a brand option; a
         * list that ObjectUtil.isEmpty reports as empty makes it return before filling the picker.
         */
        public List<ItemEntity> getBrandList() {
            return brandList;
        }

        public List<ManageOrgInfoEntity> getManageOrgInfoList() {
            return manageOrgInfoList;
        }

        /**
         * ProfitCalculateActivity takes the first entry's org code as its shop when no managed
         * shop code is set, so it needs at least one entry in that case.
         */
        public List<ManageOrgInfoEntity> getSelfOrgList() {
            return selfOrgList;
        }

        public List<ManageControlOrgInfoEntity> getControlManageOrgInfoList() {
            return controlManageOrgInfoList;
        }
    }
}
