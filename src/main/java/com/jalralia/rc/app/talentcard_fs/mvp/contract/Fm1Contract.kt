/*
 * Contract for a home-style fragment. The model offers five Observable loads: an Fm1Vo and a
 * CommonTemplate by id, paged MediaNews by id with page and size passed as strings, all banners,
 * and all media types. Every view method has an empty default, so a view overrides only what it
 * displays.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po.BannerModel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Menu
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType

import io.reactivex.Observable

import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate

interface Fm1Contract {
	interface View : IView {
		fun showBanners(bannerModels: List<BannerModel>) {

		}

		fun showError(e: Throwable) {

		}
		fun showMenu(fm1Menu: Fm1Menu){

		}

		/**
		 * The template arrives together with a city string. showTemplateDetail takes a template
		 * alone.
		 */
		fun showTemplate(fm1Vo: CommonTemplate, city: String){

		}

		fun showTemplateDetail(commonTemplate: CommonTemplate){

		}
		fun hideLoading5(){

		}
	}

	interface Model : IModel {

		fun loadFm1Vo(id: String): Observable<Fm1Vo>

		/**
		 * Page and page size are strings here, unlike the Int paging used in the coupon contracts.
		 */
		fun loadMediaNews(id: String, page: String, pageSize: String): Observable<MediaNews>

		fun loadCommonTemplate(id: String): Observable<CommonTemplate>

		fun loadBanners(): Observable<List<BannerModel>>

		fun loadMediaTypes(): Observable<List<MediaType>>

	}
}
