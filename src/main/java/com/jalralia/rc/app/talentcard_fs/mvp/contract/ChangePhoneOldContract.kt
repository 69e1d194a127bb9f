/*
 * Contract for the phone change flow. The model exposes three calls that each return an Observable
 * of BaseJson, and the view must implement showVerifyCode. Every other view hook has an empty
 * default body.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.contract

import com.jess.arms.http.BaseJson
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import me.jessyan.armscomponent.commonres.model.entity.VerifyCode

interface ChangePhoneOldContract{
	interface View : IView{
		fun showVerifyCode(verifyCode: VerifyCode)

		/**
		 * These empty defaults let an implementing view override only the callbacks it reacts to,
		 * while the rest do nothing.
		 */
		fun showCountdown(){

		}
		fun showLoading3(){

		}
		fun hideLoading2(){

		}
		fun onPhoneChanged(){

		}
		fun onNextStep(){

		}


		fun showPhoneError(){

		}

		fun onSubmitSuccess(){

		}
		fun onFailure(){

		}
	}

	interface Model : IModel{
		fun requestVerifyCode(phone: String): Observable<BaseJson<*>>

		/**
		 * Takes the current phone, a code and the new phone, all as strings.
		 */
		fun changePhone(phone: String, code: String, newPhone: String): Observable<BaseJson<*>>

		fun checkOldPhone(phone: String): Observable<BaseJson<*>>
	}
}
