/*
 * Holds the mutable static payment plugin version numbers and the fixed list of province
 * abbreviations used on vehicle plates.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.pay;

/**
 * 支付控件版本与车牌省份简称
 */
public class AppStaticConfig {
    /** 需要的支付控件最低版本 */
    public static int PAYPLUGINVERSION = 1;
    /** 已安装的支付控件版本, 检查安装时写入 */
    public static int PAYPLUGINVERSIONINSTALL = 0;

    public static final String[] PLATENUMBERSHAVE = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖",
            "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};
}
