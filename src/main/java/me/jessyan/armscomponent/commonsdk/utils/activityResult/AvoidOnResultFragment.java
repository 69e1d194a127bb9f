/*
 * Headless fragment that launches activities for AvoidOnResult and routes each result back by
 * request code, to an AsyncSubject, a Callback or both; each map keeps at most one waiter per
 * code.
 */
package me.jessyan.armscomponent.commonsdk.utils.activityResult;

import android.app.Fragment;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * AvoidOnResult 的无界面 Fragment：按 requestCode 记下等待中的结果，收到后交回
 */
public class AvoidOnResultFragment extends Fragment {
    private final Map<Integer, AsyncSubject<ActivityResultInfo>> subjects = new HashMap<>();
    private final Map<Integer, AvoidOnResult.Callback> callbacks = new HashMap<>();

    Observable<ActivityResultInfo> startForResult(Intent intent, int requestCode) {
        AsyncSubject<ActivityResultInfo> subject = AsyncSubject.create();
        // A second start with the same code overwrites this subject, and the earlier one then
        // never emits.
        subjects.put(requestCode, subject);
        startActivityForResult(intent, requestCode);
        return subject;
    }

    void startForResult(Intent intent, int requestCode, AvoidOnResult.Callback callback) {
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing before emitting makes each waiter fire once. AsyncSubject delivers only on
        // onComplete, so both calls are needed, and a late subscriber still gets the value.
        AsyncSubject<ActivityResultInfo> subject = subjects.remove(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResultInfo(requestCode, resultCode, data));
            subject.onComplete();
        }
        AvoidOnResult.Callback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
