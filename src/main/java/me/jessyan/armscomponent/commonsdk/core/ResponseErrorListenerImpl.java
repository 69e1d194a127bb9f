/*
 * Turns any error from an Rx request stream into a short user message. The throwable's type picks
 * the text, and for retrofit HTTP errors so does the status code. The loading dialog is then
 * dismissed and the text shown in a snackbar.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LoadingUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    private String httpErrorMessage(HttpException httpException) {
        String errorMsg = "网络开小差，请稍后再试";
        // Only 500, 404, 403 and 307 get specific text; any other status, e.g. 401 or 502, keeps
        // the generic message.
        if (httpException.code() == 500) {
            errorMsg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            errorMsg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            errorMsg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            errorMsg = "请求被重定向到其他页面";
        }
        return errorMsg;
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());

        // Any throwable matching none of the checks below, e.g. a NullPointerException, keeps this
        // fallback text.
        String errorMsg = "网络异常，未知错误";

        if (t instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            errorMsg = httpErrorMessage(httpException);
        } else if (t instanceof JsonParseException || t instanceof ParseException || t instanceof JSONException || t instanceof JsonIOException) {
            errorMsg = "数据解析错误";
        } else if (t instanceof com.jess.arms.http.HttpException) {
            // The framework's own HttpException is a different class from retrofit2's, and its
            // message is shown exactly as given.
            errorMsg = t.getMessage();
        }
        LoadingUtils.dismiss();
        ArmsUtils.snackbarText(errorMsg);
    }
}
