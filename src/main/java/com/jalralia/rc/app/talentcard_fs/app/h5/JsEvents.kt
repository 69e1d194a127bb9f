/*
 * Holds the names of the JS events as compile-time string constants, each paired with a short
 * comment in the file's own language. The object has no behaviour: each const val is inlined where
 * it is used, so only the string value carries meaning at runtime. The values mix naming styles,
 * mostly camelCase with some snake_case and one capitalized name. Kotlin string equality is
 * case-sensitive, so any comparison done with == or when must match each value's exact spelling
 * and case.
 */
package com.jalralia.rc.app.talentcard_fs.app.h5

/**
 * Js事件类型
 */
object JsEvents {
    const val START_APP = "startApp"                                        //开启小程序
    const val SET_BRIGHTNESS = "setBrightness"                              //设置页面亮度
    const val TAKE_PHOTO = "takePhoto"                                      //拍照上传
    const val START_RECORD = "startRecord"                                  //开始语音录制
    const val STOP_RECORD = "stopRecord"                                    //停止语音录制
    const val START_SPEAK = "startSpeak"                                    //开始文字转语音播放
    const val STOP_SPEAK = "stopSpeak"                                      //停止文字转语音播放
    const val SAVE_BASE64_IMAGE_TO_ALBUM = "saveBase64ImageToAlbum"        //保存base64图片到相册
    const val INIT_IFLY = "initIFly"                                        //初始化讯飞
    const val SET_VOICER = "setVoicer"                                      //设置发言人
    const val SHOW_LOADING = "showLoading"                                  //显示loading
    /**
     * H5_POST is snake_case with an "h5" prefix. Unlike its neighbours it has no comment, and the
     * code shown does not say what it means.
     */
    const val H5_POST = "h5_post"
    const val HIDE_LOADING = "hideLoading"                                  //隐藏loading
    const val JUMP_TO_MINI_PROGRAM = "jumpToMiniProgram"                    //跳转小程序
    const val OPEN_TRANSLUCENT_STATUS_BAR_SUPPORT = "openTranslucentStatusBarSupport"  //开启透明状态栏
    const val SET_TITLE_BAR_STYLE = "setTitleBarStyle"                      //自定义标题栏
    const val GET_USER_INFO = "getUserInfo"                                 //获取用户信息
    const val SAVE_DATA = "saveData"                                        //保存键值对
    const val GET_DATA = "getData"                                          //获取键值对
    const val CLEAR_DATA = "clearData"                                      //删除键值对
    const val GET_LOCATION_INFO = "getLocationInfo"                         //获取位置信息
    const val SHOW_SHARE_DIALOG = "showShareDialog"                         //显示分享弹框
    const val SHOW_DIALOG = "showDialog"                                    //显示警告弹框
    /**
     * This value and the next use underscores, unlike most entries, so their spelling differs from
     * the usual camelCase pattern.
     */
    const val SELECT_LIST = "select_list"                                    //单选列表
    const val MULTI_SELECT_LIST = "multi_select_list"                        //多选列表
    /**
     * SELECT_PHOTO2 and SELECT_PHOTO share the same comment but have distinct values,
     * "selectPhoto2" and "selectPhoto", so they are separate events.
     */
    const val SELECT_PHOTO2 = "selectPhoto2"                                //选择单张图片
    const val SELECT_PHOTO = "selectPhoto"                                  //选择单张图片
    const val SELECT_PDF = "selectPdf"                                      //选择PDF文件
    const val BROWSE_PDF = "browsePDF"                                      //预览PDF文件
    const val SHOW_DATE_PICKER = "showDatePicker"                           //显示日期选择器
    const val CHOOSE_TALENT_CARD = "chooseTalentCard"                       //跳转选择人才卡
    const val FORCE_LOGOUT = "forceLogout"                                  //强制退出
    const val LOGIN = "login"                                               //拉起登录
    const val GET_TOKEN = "getToken"                                        //获取token
    const val CHOOSE_COMPANY = "chooseCompany"                              //选择企业
    const val H5_PAGE_LONG_CLICK = "h5PageLongClick"                        //页面长按
    const val SAVE_IMAGE_TO_ALBUM = "saveImageToAlbum"                      //保存图片到相册
    const val CHOOSE_COUNTRY = "chooseCountry"                              //选择国家
    const val GET_PAY_ORDER = "getPayOrder"                                 //获取待支付订单
    const val JUMP_TO_MY_ORDER = "jumpToMyOrder"                            //跳转我的订单
    const val JUMP_TO_GASOLINE_ORDER = "jumpToGasolineOrder"                //跳转加油订单
    /**
     * "ApplyTalentCard" is the only value that starts with a capital letter, so a lowercase
     * spelling would not equal it.
     */
    const val APPLY_TALENT_CARD = "ApplyTalentCard"                         //申请人才卡
    const val SELECT_COUPON = "selectCoupon"                                //选择优惠券
    const val SCAN = "scan"                                                 //扫描二维码
    const val COMMON_CLICK = "commonClick"                                  //通用点击埋点
    const val COMMON_CLICK_DELAY = "commonClickDelay"                       //通用延迟退出点击埋点
    const val ALL_APPLY_RECORD = "allApplyRecord"                           //所有申请记录
    const val UPLOAD_FILE = "uploadFile"                                    //上传文件
    const val GET_STATUSBAR_HEIGHT = "getStatusbarHeight"                   //获取状态栏高度
    const val ENCRYPT_RSA = "encryptRSA"                                    //RSA加密
    /**
     * Pairs with UN_REGISTER_SYNC_BIZ_WITH_NAME below; the two values differ only by the "un"
     * prefix, with the "R" capitalized.
     */
    const val REGISTER_SYNC_BIZ_WITH_NAME = "registerSyncBizWithName"       //注册同步业务结果事件
    const val UN_REGISTER_SYNC_BIZ_WITH_NAME = "unRegisterSyncBizWithName"  //注销同步业务结果事件
    const val GET_DEVICE_PARAM = "getDeviceParam"                           //获取设备参数信息
    const val POP_WINDOW_BY_INDEX = "popWindowByIndex"                      //根据页面数量关闭窗口
}
