// Stand-in for MVPArms' RequestInterceptor: the OkHttp interceptor that runs the GlobalHttpHandler and logs at the given Level.
package com.jess.arms.http.log;

import android.util.Log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    public enum Level {
        /** logs nothing */
        NONE,
        /** logs the requests */
        REQUEST,
        /** logs the responses */
        RESPONSE,
        /** logs both */
        ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level mPrintLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.mPrintLevel = printLevel == null ? Level.ALL : printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        // This stub logs only the method, URL and headers through Log.d; MVPArms also prints the
        // request body through its FormatPrinter.
        if (mPrintLevel == Level.ALL || mPrintLevel == Level.REQUEST) {
            Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        String bodyString = readText(response.body());
        if (mPrintLevel == Level.ALL || mPrintLevel == Level.RESPONSE) {
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " ("
                    + (System.nanoTime() - start) / 1000000 + "ms)\n" + bodyString);
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, response);
        }
        return response;
    }

    /**
     * The body as text, read from a copy so the body is left for the caller; null when it is not text (a download).
     */
    private static String readText(ResponseBody body) throws IOException {
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        String subtype = type == null ? "" : type.subtype().toLowerCase();
        boolean text = type != null && ("text".equals(type.type()) || subtype.contains("json")
                || subtype.contains("xml") || subtype.contains("plain") || subtype.contains("html"));
        if (!text) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer().clone();
        Charset charset = type.charset(Charset.forName("UTF-8"));
        return buffer.readString(charset);
    }
}
