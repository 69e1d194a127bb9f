/*
 * Captures BaseJson<Map<String, Any>> as a concrete generic type through
 * ParameterizedTypeReference, so it can be used where that full type is needed.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter

import com.jess.arms.http.BaseJson

class ParameterizedTypeRef : BaseSupportPresenter.ParameterizedTypeReference<BaseJson<Map<String, Any>>>()
