/*
 * Reusable RxJava transformers for choosing threads, showing and hiding a view's loading state,
 * binding to the view's lifecycle and retrying with a delay. Each method returns an
 * ObservableTransformer meant to be applied with compose.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <pre>
 *     desc   : 与 {@link RxLifecycleUtils} 或有区别, {@link RxUtil} 是对一些常用的 RxJava 操作符进行封装
 * </pre>
 */
public class RxUtil {
    private RxUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 统一线程处理
     *
     * @param <T> 指定的泛型类型
     * @return ObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The returned stream is bound to the view's lifecycle through RxLifecycleUtils, so it stops
     * when that lifecycle ends.
     */
    public static <T> ObservableTransformer<T, T> loadingTransformer(IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // With stacked subscribeOn calls, the first one, io, is the thread the source
                // subscribes on. The later main-thread subscribeOn decides where doOnSubscribe
                // runs, so showLoading is called on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // doFinally runs after completion, error or disposal, so the
                                // loading state is hidden in each of these cases.
                                view.hideLoading();
                            }
                        }).compose(RxLifecycleUtils.bindToLifecycle(view));
            }
        };
    }

    /**
     * 统一线程处理
     *
     * @param <T> 指定的泛型类型
     * @return ObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        // Subscribes on Schedulers.io() and delivers results on the Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Passes 2 and 2 to RetryWithDelay as the retry count and the delay in seconds, and
     * resubscribes to the upstream on each retry.
     */
    public static <T> ObservableTransformer<T, T> retryWithDelayTransformer() {
        return upstream -> upstream.retryWhen(new RetryWithDelay(2, 2));
    }
}
