package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo

/**
 * A block of the service page; AppMenuVoListBean is one menu entry with its click and share data.
 */
class Fm2Vo {

    class AppMenuVoListBean {
        var logo: String = ""
        var menuName: String = ""
        var menuClickType: String = ""
        var menuClickTarget: String = ""
        var needLogin: String = ""
        var shareImageUrl: String = ""
        var shareUrl: String = ""
        var shareTitle: String = ""
        var shareContent: String = ""
    }
}
