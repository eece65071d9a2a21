package com.obvitec.cpt.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the app's open screens, oldest first, so that screens of given classes can be closed
 * from anywhere.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** Starts tracking the application's screens. */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The screen created last that is still open, or null. */
    @Nullable
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** Closes every open screen of this class. */
    public void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every open screen except those of the given classes. */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... except) {
        List<Class<? extends Activity>> kept = Arrays.asList(except);
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!kept.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every open screen except those of this class. */
    public void finishActivitiesExcept(Class<? extends Activity> clazz) {
        finishAllActivities(clazz);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
