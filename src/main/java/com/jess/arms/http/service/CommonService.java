/*
 * Declares Retrofit endpoints whose target address is always passed in through @Url, so one
 * interface serves any host and path. Each call hands back the raw OkHttp ResponseBody and leaves
 * parsing to the caller. Every method returns an RxJava Observable except the multi-file upload,
 * which returns a Retrofit Call. Overloads differ in where parameters travel (query string,
 * url-encoded form fields, a prebuilt body or multipart parts), and some variants add an
 * Authorization header.
 */
package com.jess.arms.http.service;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 上传文件
     */
    @POST
    Observable<ResponseBody> uploadFile(@Url String serviceUrl, @Body MultipartBody body);

    /**
     * get请求
     */
    @GET
    Observable<ResponseBody> executeGet(@Url String serviceUrl, @QueryMap Map<String, String> getParams);

    /**
     * get请求,头部参数带Authorization信息
     */
    @GET
    Observable<ResponseBody> executeGet(@Header("Authorization") String authorization, @Url String serviceUrl, @QueryMap Map<String, String> getParams);

    /**
     * post请求,参数拼接在url上
     */
    @POST
    Observable<ResponseBody> executePost(@Url String serviceUrl, @QueryMap Map<String, String> postParams);

    /**
     * post请求,参数拼接在url上,头部参数带Authorization信息
     */
    @POST
    Observable<ResponseBody> executePost(@Header("Authorization") String authorization, @Url String serviceUrl, @QueryMap Map<String, String> postParams);

    /**
     * post请求体
     */
    @POST
    Observable<ResponseBody> executePost(@Url String serviceUrl, @Body RequestBody body);

    /**
     * Same shape as the RequestBody overload of executePost; the Content-Type comes from the media
     * type of the body passed in, such as JSON.
     */
    @POST
    Observable<ResponseBody> json(@Url String serviceUrl, @Body RequestBody body);

    /**
     * Post表单参数
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executeEncodePost(@Url String serviceUrl, @FieldMap Map<String, String> postParams);

    /**
     * Post表单参数
     * 头部参数带Authorization信息
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executeEncodePost(@Header("Authorization") String authorization, @Url String serviceUrl, @FieldMap Map<String, String> postParams);

    /**
     * The part name carries a filename into the header, so Retrofit writes Content-Disposition as
     * form-data; name="image"; filename="image.jpg" whatever file the body holds.
     */
    @Multipart
    @POST
    Observable<ResponseBody> upLoadFile(@Url String serviceUrl, @Part("image\"; filename=\"image.jpg") RequestBody fileRequestBody);


    /**
     * 上传一个或多个文件
     * @param files 文件
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFiles(@Url String fileUrl,
                                   @HeaderMap Map<String, String> headerMap, @Part("filename") String fileMd5,
                                   @PartMap Map<String, RequestBody> files);


    /**
     * 缓存15分钟
     */
    @LifeCache(timeUnit = TimeUnit.MINUTES, duration = 15)
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executeEncodePostCache15(@Header("Authorization") String authorization,
                                                      @Url String serviceUrl, @FieldMap Map<String, String> postParams);

}
