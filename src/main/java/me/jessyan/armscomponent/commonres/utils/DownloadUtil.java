/*
 * Fetches a URL with one shared OkHttpClient and streams the response body to a file under the
 * Download folder of external storage. download only enqueues the call, and the result comes back
 * through OnDownloadListener. Every listener call runs on OkHttp's background thread, so a
 * listener that touches views has to switch threads itself.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over HTTP into Download/&lt;dir&gt;/&lt;fileName&gt; on the external storage,
 * reporting progress and the result on OkHttp's worker thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Synchronized so that two first callers cannot each create an instance and a client.
     */
    public static synchronized DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      the file's address
     * @param saveDir  folder under Download/ to save into
     * @param fileName name of the saved file
     */
    public void download(Context context, String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Connection and I/O failures that happen before any response end here, with no
                // progress call.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // A non-2xx status counts as a failure. The body is closed so the connection can
                // be released.
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download", saveDir);
                File file = new File(dir, fileName);
                try (InputStream is = body.byteStream()) {
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported. With 200000 bytes in total, it reports 25 after 50000 bytes. The
                    // product is a long, so large files do not overflow before the division.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    try (OutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                        fos.flush();
                    }
                    // Called only after the inner try has flushed and closed the output stream.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    // A failed read or write deletes the partial file before the failure is
                    // reported.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** @param progress percent downloaded */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
