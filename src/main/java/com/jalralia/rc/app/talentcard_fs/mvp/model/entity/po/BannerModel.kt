package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po

/**
 * An image of the gateway's image list (getImageListByType): its title and image.
 */
class BannerModel {
    var title: String? = null
    var imageUrl: String? = null
}
