/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served): checks runtime permissions with
 * ContextCompat.checkSelfPermission and requests the missing ones through the activity's result
 * registry; "all files access" is checked with Environment.isExternalStorageManager and asked for
 * on the system's settings page, as the platform does from Android 11 on.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {
    private static final AtomicInteger nextRequestKey = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /** The context must be the requesting activity (an androidx ComponentActivity). */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (isStorageManager(permission)) {
            // The same as the no-argument form, which asks about the primary external storage.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        for (String name : platformNames(permission)) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** All files access is a settings page switch from Android 11 on. */
    private static boolean isStorageManager(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The runtime permissions that stand for a permission on releases that lack it. */
    private static List<String> platformNames(String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return Collections.singletonList(permission);
    }

    public void request(OnPermission callback) {
        request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                callback.hasPermission(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                callback.noPermission(permissions, never);
            }
        });
    }

    /**
     * Asks for the missing permissions, then answers with the granted ones and the denied ones.
     * From Android 11 on, background location is asked for after the others, as the system refuses
     * it when asked together with them, and all files access last, on its settings page.
     */
    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = (ComponentActivity) context;
        List<String> runtime = new ArrayList<>();
        List<String> background = new ArrayList<>();
        boolean storageManager = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                continue;
            }
            if (isStorageManager(permission)) {
                storageManager = true;
            } else if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                background.add(permission);
            } else {
                runtime.addAll(platformNames(permission));
            }
        }
        Runnable answer = () -> answer(activity, callback);
        Runnable askStorageManager = !storageManager ? answer : () -> launch(activity,
                new ActivityResultContracts.StartActivityForResult(),
                new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())), answer);
        Runnable askBackground = background.isEmpty() ? askStorageManager : () -> launch(activity,
                new ActivityResultContracts.RequestMultiplePermissions(),
                background.toArray(new String[0]), askStorageManager);
        if (runtime.isEmpty()) {
            askBackground.run();
        } else {
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), askBackground);
        }
    }

    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      Runnable then) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register(
                "XXPermissions#" + nextRequestKey.getAndIncrement(), contract, result -> {
                    launcher.get().unregister();
                    then.run();
                }));
        launcher.get().launch(input);
    }

    /**
     * The state is read again rather than taken from the request's result. A denial is final when
     * the system no longer shows a rationale for a denied runtime permission.
     */
    private void answer(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            if (!isStorageManager(permission)) {
                for (String name : platformNames(permission)) {
                    never |= ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
