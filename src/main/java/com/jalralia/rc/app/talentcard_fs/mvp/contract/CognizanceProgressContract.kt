/*
 * Contract for a progress screen whose model adds nothing to IModel. Every view method has an
 * empty default. The view can receive auth info, a title, a CognizanceProgress list with two extra
 * strings, an empty state, nullable notice and warning texts, HTTP or general errors, and an auth
 * result.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.HttpException
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.jalralia.rc.app.modulesupport.mvp.model.entity.CognizanceProgress

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonsdk.model.entity.ApplyJson

interface CognizanceProgressContract {
	interface View : IView {
		fun showAuthInfo(btnTitle: String, id: String){

		}
		fun showTitle(talentLevel8: String){

		}

		fun showProgressList(result: List<CognizanceProgress>, origin: String, processUrl: String){

		}
		fun showEmpty(){

		}
		fun showNotice(notice: String?){

		}
		fun showWarning(warning: String?){

		}
		fun showHttpError(e: HttpException){

		}
		fun showError(message: Throwable){

		}
		fun hideProgress(){

		}

		/**
		 * This empty override turns IView's showMessage into a default no-op, so views that skip
		 * it drop messages silently. showMessage2 is a separate hook.
		 */
		override fun showMessage(message: String){

		}

		fun showMessage2(message: String){

		}
		/**
		 * The ApplyJson argument is nullable, so implementations must handle a missing value.
		 */
		fun showAuthResult(auth: Auth, json: ApplyJson?){

		}

	}

	interface Model : IModel {

	}
}
