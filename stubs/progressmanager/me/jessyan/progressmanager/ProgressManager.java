// Stand-in for ProgressManager's me.jessyan.progressmanager.ProgressManager: reports upload and download progress of OkHttp bodies by URL.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Map<String, List<ProgressListener>> requestListeners = new ConcurrentHashMap<>();
    private final Map<String, List<ProgressListener>> responseListeners = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong ids = new AtomicLong();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** listeners for the upload of request bodies whose URL starts with url */
    public void addRequestListener(String url, ProgressListener listener) {
        add(requestListeners, url, listener);
    }

    /** listeners for the download of response bodies whose URL starts with url */
    public void addResponseListener(String url, ProgressListener listener) {
        add(responseListeners, url, listener);
    }

    /** the client reports the progress of its bodies once this has been applied to its builder */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            List<ProgressListener> up = find(requestListeners, url);
            if (!up.isEmpty() && request.body() != null) {
                request = request.newBuilder().method(request.method(), new CountingRequestBody(request.body(), up)).build();
            }
            Response response = chain.proceed(request);
            List<ProgressListener> down = find(responseListeners, url);
            if (down.isEmpty() || response.body() == null) return response;
            return response.newBuilder().body(new CountingResponseBody(response.body(), down)).build();
        });
    }

    private static synchronized void add(Map<String, List<ProgressListener>> map, String url, ProgressListener listener) {
        if (url == null || listener == null) return;
        List<ProgressListener> list = map.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            map.put(url, list);
        }
        list.add(listener);
    }

    /**
     * Keys here match as URL prefixes, so one URL can collect listeners from several keys;
     * ProgressManager itself looks listeners up by the exact URL.
     */
    private static List<ProgressListener> find(Map<String, List<ProgressListener>> map, String url) {
        List<ProgressListener> found = new ArrayList<>();
        for (Map.Entry<String, List<ProgressListener>> e : map.entrySet()) {
            if (!e.getKey().isEmpty() && url.startsWith(e.getKey())) found.addAll(e.getValue());
        }
        return found;
    }

    /**
     * Each chunk posts an update at once; the library instead throttles updates to its refresh
     * interval, 150 ms by default.
     */
    private void progress(List<ProgressListener> listeners, long current, long length) {
        final ProgressInfo info = new ProgressInfo(current, length);
        for (final ProgressListener l : listeners) mainHandler.post(() -> l.onProgress(info));
    }

    private void error(List<ProgressListener> listeners, final Exception e) {
        // Each error gets a fresh counter value unrelated to any progress; in the library the id
        // is that of the request's ProgressInfo.
        final long id = ids.incrementAndGet();
        for (final ProgressListener l : listeners) mainHandler.post(() -> l.onError(id, e));
    }

    private final class CountingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final List<ProgressListener> listeners;

        CountingRequestBody(RequestBody delegate, List<ProgressListener> listeners) {
            this.delegate = delegate;
            this.listeners = listeners;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long length = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    progress(listeners, written, length);
                }
            });
            try {
                delegate.writeTo(counting);
                counting.flush();
            } catch (IOException e) {
                error(listeners, e);
                throw e;
            }
        }
    }

    private final class CountingResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final BufferedSource source;

        CountingResponseBody(final ResponseBody delegate, final List<ProgressListener> listeners) {
            this.delegate = delegate;
            this.source = Okio.buffer(new ForwardingSource(delegate.source()) {
                private long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    try {
                        long n = super.read(sink, byteCount);
                        if (n > 0) {
                            read += n;
                            progress(listeners, read, delegate.contentLength());
                        }
                        return n;
                    } catch (IOException e) {
                        error(listeners, e);
                        throw e;
                    }
                }
            });
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
