// Stand-in for RxCache's io.rx_cache2.internal.RxCache: serves provider interfaces whose records are kept in memory and on disk.
package io.rx_cache2.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;
import io.victoralbertos.jolyglot.JolyglotGenerics;

/**
 * Each proxied call collects its Observable loader, DynamicKey and EvictProvider from the
 * arguments and returns a deferred Observable. That Observable applies eviction first, then looks
 * in memory, then in a file named by the URL-encoded key "method$dynamicKey", which holds the
 * expiry millis on its first line and JSON after it. Last it runs the loader and stores the
 * loader's data in both places. An expired record is served only when the loader fails and the
 * builder allowed it. Unlike RxCache, this stub caps no cache size and encrypts nothing.
 */
public final class RxCache {
    private final File cacheDirectory;
    private final JolyglotGenerics jolyglot;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private RxCache(Builder builder, File cacheDirectory, JolyglotGenerics jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            return provide(method, args == null ? new Object[0] : args);
        });
    }

    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        DynamicKey dynamicKey = null;
        EvictProvider evictProvider = null;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<Object>) arg;
            else if (arg instanceof DynamicKey) dynamicKey = (DynamicKey) arg;
            else if (arg instanceof EvictProvider) evictProvider = (EvictProvider) arg;
        }
        if (loader == null) throw new IllegalArgumentException(method.getName() + " takes no Observable to load from");
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifeMillis = life == null ? 0 : life.timeUnit().toMillis(life.duration());
        final String prefix = method.getName() + "$";
        final String key = prefix + (dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey()));
        final Type dataType = dataType(method);
        final Observable<Object> cloud = loader;
        final EvictProvider evict = evictProvider;
        return Observable.defer(() -> {
            if (evict != null && evict.evict()) {
                if (evict instanceof EvictDynamicKey) remove(key);
                else removeAll(prefix);
            }
            final Record cached = read(key, dataType);
            if (cached != null && !cached.expired()) return Observable.just(new Reply<>(cached.data, cached.source));
            return cloud.map(data -> {
                write(key, new Record(data, lifeMillis == 0 ? 0 : System.currentTimeMillis() + lifeMillis, Source.MEMORY));
                return new Reply<>(data, Source.CLOUD);
            }).onErrorResumeNext((Throwable e) -> {
                if (cached != null && useExpiredDataIfLoaderNotAvailable) return Observable.just(new Reply<>(cached.data, cached.source));
                if (cached != null) remove(key);
                return Observable.error(e);
            });
        });
    }

    /** the T of the provider's Observable<Reply<T>> */
    private static Type dataType(Method method) {
        Type type = method.getGenericReturnType();
        while (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            type = p.getActualTypeArguments()[0];
            if (p.getRawType() == Reply.class) return type;
        }
        return Object.class;
    }

    private Record read(String key, Type dataType) {
        Record record = memory.get(key);
        if (record != null) return record;
        File file = file(key);
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) break;
                n += r;
            }
            String text = new String(bytes, 0, n, StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            long expiresAt = Long.parseLong(text.substring(0, newline));
            record = new Record(jolyglot.fromJson(text.substring(newline + 1), dataType), expiresAt, Source.PERSISTENCE);
            memory.put(key, new Record(record.data, expiresAt, Source.MEMORY));
            return record;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    private void write(String key, Record record) {
        memory.put(key, record);
        cacheDirectory.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write((record.expiresAt + "\n" + jolyglot.toJson(record.data)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file(key).delete();
        }
    }

    private void remove(String key) {
        memory.remove(key);
        file(key).delete();
    }

    private void removeAll(String prefix) {
        for (String key : memory.keySet()) {
            if (key.startsWith(prefix)) memory.remove(key);
        }
        File[] files = cacheDirectory.listFiles();
        if (files == null) return;
        String filePrefix = fileName(prefix);
        for (File f : files) {
            if (f.getName().startsWith(filePrefix)) f.delete();
        }
    }

    private File file(String key) {
        return new File(cacheDirectory, fileName(key));
    }

    private static String fileName(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static final class Record {
        final Object data;
        /** 0 when the record never expires */
        final long expiresAt;
        final Source source;

        Record(Object data, long expiresAt, Source source) {
            this.data = data;
            this.expiresAt = expiresAt;
            this.source = source;
        }

        boolean expired() {
            return expiresAt != 0 && System.currentTimeMillis() > expiresAt;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /** useExpiredDataIfLoaderNotAvailable: an expired record is returned when the loader fails */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(this, cacheDirectory, jolyglot);
        }
    }
}
