/** Stand-in for com.hjq.permissions (not served by any registry here): asks for runtime permissions. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the permissions not yet granted, through a hidden fragment of the screen,
 * and reports which were granted and which denied.
 */
public final class XXPermissions {

    private final Context mContext;
    private final List<IPermission> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(IPermission permission) {
        mPermissions.add(permission);
        return this;
    }

    /**
     * No manifest check is made here: the library, in debug mode, throws when a requested
     * permission is not declared in the manifest, while this stub goes straight to the system
     * request.
     */
    public void request(OnPermissionCallback callback) {
        List<IPermission> missing = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            if (!permission.isGranted(mContext)) {
                missing.add(permission);
            }
        }
        Activity activity = findActivity(mContext);
        if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
            report(callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = missing;
        fragment.mOnDone = () -> report(callback);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private void report(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            (permission.isGranted(mContext) ? granted : denied).add(permission);
        }
        callback.onResult(granted, denied);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGranted(context);
    }

    /** Whether one of the denied permissions can no longer be asked for (the system stays silent). */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!permission.isGranted(activity) && !activity.shouldShowRequestPermissionRationale(permission.getPermissionName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the app's page in the system settings, where permissions can be granted. */
    public static void startPermissionActivity(Activity activity, List<IPermission> permissions) {
        // The permissions argument is ignored: this stub always opens the app's details page,
        // while the library picks the settings page from the permissions it is given, such as a
        // dedicated page for a special permission.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs one system request and removes itself when it is answered. */
    public static final class RequestFragment extends Fragment {

        private List<IPermission> mPermissions;
        private Runnable mOnDone;

        private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    if (mOnDone != null) {
                        mOnDone.run();
                    }
                });

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            String[] names = new String[mPermissions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = mPermissions.get(i).getPermissionName();
            }
            mLauncher.launch(names);
        }
    }
}
