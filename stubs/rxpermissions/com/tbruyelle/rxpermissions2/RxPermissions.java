// Stand-in for RxPermissions: asks for runtime permissions through a headless fragment and answers as Observables.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Answers from checkSelfPermission alone when every name is granted; otherwise it asks Android for
 * all the names, granted ones too, where RxPermissions asks only for the rest. The headless
 * fragment is added once under a fixed tag and holds just the latest subject, which takes the
 * answers for request code 42 and then completes.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in order; those already granted are not asked for again. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                List<Permission> all = new ArrayList<>();
                for (String p : permissions) {
                    all.add(new Permission(p, true, false));
                }
                return Observable.fromIterable(all);
            }
            PublishSubject<Permission> subject = PublishSubject.create();
            requestFragment().ask(permissions, subject);
            return subject.take(permissions.length);
        });
    }

    /** True once when all are granted, false when any is refused. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment whose permission results feed the subjects. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Permission> subject;

        void ask(String[] permissions, PublishSubject<Permission> subject) {
            this.subject = subject;
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Permission> s = subject;
            if (requestCode != 42 || s == null) {
                return;
            }
            subject = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                s.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            }
            s.onComplete();
        }
    }
}
