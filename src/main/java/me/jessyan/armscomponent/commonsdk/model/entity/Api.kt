/*
 * Retrofit interface that POSTs form-encoded fields to a full URL supplied per call, puts the
 * first argument in the Authorization header, and returns the raw response body.
 */
package me.jessyan.armscomponent.commonsdk.model.entity

import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface Api{
 @POST
 @FormUrlEncoded
 suspend fun  post(@Header("Authorization")lang:String, @Url baseUrl: String, @FieldMap maps: Map<String,String>):ResponseBody
}
