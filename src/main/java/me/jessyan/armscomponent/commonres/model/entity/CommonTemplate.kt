/*
 * Describes a page template as plain mutable objects: page-level fields plus a list of modules,
 * where each module can hold child modules of the same type, so a template forms a tree of any
 * depth. Every field starts with a non-null default (empty text, zero or an empty list), so a
 * field that is never assigned reads as that default rather than null. Both classes are open, so
 * subclasses can add fields while keeping these.
 */
package me.jessyan.armscomponent.commonres.model.entity

/**
 * 后台模板
 */
open class CommonTemplate {
    /**
     * sort : 0
     * time : 0
     * id :
     * pageName :
     * pageNo :
     * deviceType :
     * remark :
     * moudleList : [{"sort":0,"id":"","pageNo":"","height":0,"deviceType":"","moduleNo":"","moduleName":"","parentMoudleNo":"","moudleType":"","styleNo":"","imgUrl":"","clickType":"","clickTarget":"","needLogin":"","createTime":"","moduleSubTitle":"","moduleTitle":"","bottomMargin":"","width":"","subList":[],"plugInContent":"","shareContent":"","shareImageUrl":"","shareTitle":"","shareType":"","shareUrl":"","backgroundColor":""}]
     */

    var sort: Int = 0
    /**
     * Held as Long, unlike sort, so values wider than 32 bits fit.
     */
    var time: Long = 0
    var id: String = ""
    var pageName: String = ""
    var pageNo: String = ""
    var deviceType: String = ""
    var remark: String = ""
    /**
     * Starts as an empty ArrayList but is typed as a read-only List, so through this type the list
     * is replaced by assigning a new one rather than added to.
     */
    var moudleList: List<MoudleListBean> = ArrayList()

    open class MoudleListBean {
        /**
         * sort : 0
         * id :
         * pageNo :
         * height : 0
         * deviceType :
         * moduleNo :
         * moduleName :
         * parentMoudleNo :
         * moudleType :
         * styleNo :
         * imgUrl :
         * clickType :
         * clickTarget :
         * needLogin :
         * createTime :
         * moduleSubTitle :
         * moduleTitle :
         * bottomMargin :
         * width :
         * subList : []
         * plugInContent :
         * shareContent :
         * shareImageUrl :
         * shareTitle :
         * shareType :
         * shareUrl :
         * backgroundColor :
         */

        var sort: Int = 0
        var id: String = ""
        var pageNo: String = ""
        var height: Float = 0f
        var deviceType: String = ""
        var moduleNo: String = ""
        var moduleName: String = ""
        var parentMoudleNo: String = ""
        var moudleType: String = ""
        var styleNo: String = ""
        var imgUrl: String = ""
        var clickType: String = ""
        var clickTarget: String = ""
        var needLogin: String = ""
        var createTime: String = ""
        var moduleSubTitle: String = ""
        var moduleTitle: String = ""
        var bottomMargin: Float = 0f
        var width: Float = 0f
        // Uses the same type as the entries of moudleList, which is what lets modules nest; the
        // empty default ends the nesting.
        var subList: List<MoudleListBean> = emptyList()
        var plugInContent: String = ""
        var shareContent: String = ""
        var shareImageUrl: String = ""
        var shareTitle: String = ""
        var shareType: String = ""
        var shareUrl: String = ""
        var backgroundColor: String = ""

    }

}
