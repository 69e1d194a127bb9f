/*
 * Binds each user row in the recycle_list layout, showing the login as the name and loading the
 * avatar URL into the image view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.User

class UserAdapter// Please refer to the base class DefaultAdapter.java
    (infos: List<User>) : DefaultAdapter<User>(infos) {

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.recycle_list
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: User) {

        holder.setText2(R.id.tv_name, item.login)
                .loadImage(R.id.iv_avatar, item.avatarUrl)
    }
}
