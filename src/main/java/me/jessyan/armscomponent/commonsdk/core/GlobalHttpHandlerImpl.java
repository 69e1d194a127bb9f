/*
 * Adjusts every HTTP exchange of the framework's client. Before sending, each request gets
 * Connection: close. After a response, a JSON body with code 911 triggers a token refresh; on
 * success, the original request is replayed once with the new Authorization header and that second
 * response is returned instead. refreshToken and the replay each use a new OkHttpClient with no
 * interceptors, so neither passes through this handler again. The token pair in PreferenceUtils is
 * the state shared between concurrent requests.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.BaseJson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;

import java.io.IOException;

import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 处理http请求和响应结果的处理类
 */

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        if (!TextUtils.isEmpty(httpResult) && isJson(httpResult)) {
            try {
                BaseJson baseJson = ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(httpResult, new TypeToken<BaseJson>() {
                }.getType());
                // Only a parsed body with code 911 starts the refresh path. Any other code,
                // non-JSON text, or an empty string keeps the original response.
                if (baseJson != null && baseJson.getCode() == 911) {//token过期
                    boolean refreshed;
                    // The class-wide lock lets one thread refresh at a time. A thread that waited
                    // finds the stored token differs from the one it sent, so it skips the refresh
                    // and only replays. For example, two requests sent with token A both get 911;
                    // the first stores B, and the second sees A≠B.
                    synchronized (GlobalHttpHandlerImpl.class) {
                        String sentToken = chain.request().header("Authorization");
                        String currentToken = PreferenceUtils.getToken();
                        refreshed = (sentToken != null && currentToken != null && !currentToken.equals(sentToken))
                                || refreshToken();
                    }
                    if (refreshed) {
                        Request request = chain.request().newBuilder()
                                .header("Authorization", PreferenceUtils.getToken())
                                .build();
                        // 重新请求
                        OkHttpClient okHttpClient = new OkHttpClient();
                        Call call2 = okHttpClient.newCall(request);
                        Response response1 = call2.execute();
                        // The first response's body is closed before the replay is returned, so
                        // its connection is released.
                        response.body().close();
                        return response1;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        // Reached when there was no 911, the refresh failed, or the replay or parsing threw; the
        // caller then receives the original response.
        return response;
    }

    /* 刷新Token */
    private boolean refreshToken() {

        // The refresh token travels in the query string of a plain GET, and no Authorization
        // header is attached.
        String url = ApiConfiguration.Method.REFRESH_TOKEN + "?refreshToken=" + PreferenceUtils.getRefreshToken();

        Request request = new Request.Builder()
                .url(url)
                .build();

        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);

        try {
            Response response = call.execute();

            String result = response.body().string();
            JSONObject resultJSONObject = new JSONObject(result);

            // Only code "200", with a data object holding both token and refreshToken, saves the
            // pair and returns true. Any other code, a missing field, or an I/O error returns
            // false and leaves the stored tokens unchanged.
            String state = resultJSONObject.getString("code");
            switch (state) {
                case "200":
                    String data = resultJSONObject.getString("data");
                    JSONObject dataJSONObject = new JSONObject(data);
                    String newToken = dataJSONObject.getString("token");
                    String newRefreshToken = dataJSONObject.getString("refreshToken");

                    PreferenceUtils.saveToken(newToken);
                    PreferenceUtils.saveRefreshToken(newRefreshToken);
                    return true;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null or empty text returns false without parsing. Otherwise the result is true whenever
     * Gson's lenient parser accepts the text as any JSON element, not only an object.
     */
    public static boolean isJson(String json) {
        if (TextUtils.isEmpty(json))
            return false;
        try {
            JsonParser jsonParser = new JsonParser();
            jsonParser.parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }


    /**
     * Connection: close replaces any existing value and asks the server not to keep the connection
     * open for reuse.
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        //每个请求都加上 Connection: close
        return chain.request().newBuilder()
                .header("Connection", "close")
                .build();
    }
}
