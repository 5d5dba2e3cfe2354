/*
 * Holds constants for the ad adapter: its name, version and required permissions, the keys read
 * from init params, the SDK class name probed by reflection, and the text of init error messages.
 */
package com.ec.union.miad;

import android.Manifest;

public class Config {
    public static final String MI_PLATFORM_NAME = "miad";
    public static final String MI_PLATFORM_VER = "1.5.6";
    public static final String MI_APPID_KEY = "appId";
    /**
     * Reported by Entry as sdkPermission.
     */
    public static final String[] MI_PLATFORM_PERMISSION = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 小米调试模式参数键名
     */
    public static final String MI_IS_DEBUG = "isDebug";

    /**
     * 小米SDK类所在全限定名
     */
    public static final String MI_CLS_NM = "com.xiaomi.ad.mediation.mimonew.MiMoNewSdk";

    /**
     * 小米 广告 比例
     */
    public static final String ASPECT_RATIO = "aspectRatio";

    /**
     * 小米 广告 宽度百分比
     */
    public static final String WIDTH_SIZE_PERCENT = "widthSizePercent";

    /**
     * 小米 广告 Y轴偏移百分比
     */
    public static final String Y_OFFSET_PERCENT = "YOffsetPercent";


    /**
     * 提示信息结构类
     */

    public static class ExplainConfig {
        public static final String MI_PARAM_EMPTY = "参数未初始化...";
        public static final String MI_MAIN_CLS_NOT_EXIST = "找不到jar关键类...";
        /**
         * Joins name and version in Entry's error text, giving for example "miad:1.5.6参数未初始化...".
         */
        public static final String MI_AD_SPLIT_FLAG = ":";
    }
}
