// Stand-in for RxPermissions 0.9.x (RxJava 1) over Android's permission API: checks with ContextCompat.checkSelfPermission and asks through a headless fragment's requestPermissions.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;
    private final Fragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        return activity != null ? activity : fragment.getActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, asking the user for those not yet granted. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return requestNow(permissions);
            }
        });
    }

    /** true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> list) {
                for (Permission permission : list) {
                    if (!permission.granted) return false;
                }
                // An empty name list gives false here, where the library refuses an empty list
                // with an IllegalArgumentException.
                return !list.isEmpty();
            }
        });
    }

    /** Asks for the permissions each time the source emits. */
    public Observable.Transformer<Object, Permission> ensureEach(final String... permissions) {
        return new Observable.Transformer<Object, Permission>() {
            @Override
            public Observable<Permission> call(Observable<Object> source) {
                return source.flatMap(new Func1<Object, Observable<Permission>>() {
                    @Override
                    public Observable<Permission> call(Object o) {
                        return requestNow(permissions);
                    }
                });
            }
        };
    }

    private Observable<Permission> requestNow(String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        RequestFragment requester = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            if (requester == null) requester = requestFragment();
            PublishSubject<Permission> subject = PublishSubject.create();
            // Replaces any subject still waiting for this name, so its subscriber never gets a
            // result, where the library joins the pending request instead.
            requester.subjects.put(permission, subject);
            results.add(subject);
            asked.add(permission);
        }
        if (!asked.isEmpty()) {
            requester.requestPermissions(asked.toArray(new String[0]), 42);
        }
        return Observable.concat(Observable.from(results));
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity().getFragmentManager();
        RequestFragment requester = (RequestFragment) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new RequestFragment();
            manager.beginTransaction().add(requester, TAG).commitNow();
        }
        return requester;
    }

    /** Headless fragment that receives the permission results. */
    public static class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Unlike the library, this ignores requestCode, where the library drops results for
            // codes other than 42. It also skips a name with no waiting subject and goes on, where
            // the library stops at that name.
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onCompleted();
            }
        }
    }
}
