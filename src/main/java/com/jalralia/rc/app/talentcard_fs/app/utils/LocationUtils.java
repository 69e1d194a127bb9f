package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jess.arms.base.BaseApplication;

/**
 * 位置相关工具类
 */
public class LocationUtils {

    /**
     * Package names of the map apps: BAIDU_MAP_APP picks the branch in showLocation, and
     * GAODE_MAP_APP pins the Gaode intent.
     */
    private static final String TENCENT_MAP_APP = "com.tencent.map";  //腾讯地图包名
    private static final String GAODE_MAP_APP = "com.autonavi.minimap";  //高德地图包名
    private static final String BAIDU_MAP_APP = "com.baidu.BaiduMap";  //百度地图包名

    /**
     * 跳转百度地图导航
     *
     * @param originLat 起点纬度
     * @param originLng 起点经度
     * @param address   终点名称
     * @param destLat   终点纬度
     * @param destLng   终点经度
     */
    public static void getBaiduMap(String originLat, String originLng, String address, String destLat, String destLng) {
        // Coordinates go in as given, while the destination name is URL-encoded. The region is set
        // to Foshan, mode=transit requests public-transport routes, and output=html returns a web
        // page.
        Uri uri = Uri.parse("http://api.map.baidu.com/direction?" + "origin=latlng:" + originLat + "," + originLng
                + "|name:我的位置&" + "destination=latlng:" + destLat + "," + destLng + "|name:" + Uri.encode(address) + "&" +
                "region=佛山&mode=transit&output=html&src=talentcard");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        UiUtils.startActivity(intent);
    }


    /**
     * 跳转到百度地图
     */
    private static void goBaiDuMap(String title, String lat, String lng) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(
                "baidumap://map/marker?location="
                        + lat
                        + ","
                        + lng
                        + "&title="
                        + Uri.encode(title)
                        + "&title="
                        + Uri.encode(title)
                        + "&traffic=on"));
        UiUtils.startActivity(intent);
    }


    /**
     * 跳转到高德地图
     */
    private static void goGaoDeMap(String title, String lat, String lng) {
        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=" + BaseApplication.getInstance().getPackageName() + "&poiname=" + title +
                "&lat=" + lat + "&lon=" + lng + "&dev=0");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(uri);
        // setPackage restricts the VIEW intent to the Gaode app.
        intent.setPackage(GAODE_MAP_APP);
        UiUtils.startActivity(intent);
    }

    /**
     * 判断是否安装此APP
     *
     * @param packagename
     * @return true -> 安装
     */
    public static boolean isPackageInstalled(String packagename) {
        // A NameNotFoundException means not installed and is printed; any other Throwable is
        // swallowed, and the result is also false.
        try {
            PackageInfo packageInfo = null;
            try {
                packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

                return false;
            }
            return packageInfo != null;
        } catch (Throwable e1) {
        }
        return false;
    }

    /**
     * 优先调用百度地图
     *
     * @param begin_lat 起点纬度
     * @param begin_lon 起点经度
     * @param address   终点名称
     * @param end_lat   终点纬度
     * @param end_lon   终点经度
     */
    public static void showLocation(String begin_lat, String begin_lon, String address, String end_lat, String end_lon) {
        // Only the destination is passed to the app; the origin coordinates are used only by the
        // web fallback.
        if (isPackageInstalled(BAIDU_MAP_APP)) {
            goBaiDuMap(address, end_lat, end_lon);
        } else {
            getBaiduMap(begin_lat, begin_lon, address, end_lat, end_lon);
        }
    }
}
