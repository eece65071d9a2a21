/** Stand-in for com.hjq.base (not served by any registry here): the app's base fragment. */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Inflates getLayoutId, then calls initView and initData. Knows its host screen, reports its own
 * resumes and the host's, and offers clicks, posting tied to the fragment, arguments and the
 * keyboard.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private A mActivity;
    private boolean mFirstResume = true;

    private final LifecycleEventObserver mActivityObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME && !mFirstResume && isResumed()) {
            onActivityResume();
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
        mActivity.getLifecycle().addObserver(mActivityObserver);
    }

    @Override
    public void onDetach() {
        if (mActivity != null) {
            mActivity.getLifecycle().removeObserver(mActivityObserver);
        }
        mActivity = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFirstResume = true;
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume(mFirstResume);
        mFirstResume = false;
    }

    @Override
    public void onDestroyView() {
        HANDLER.removeCallbacksAndMessages(this);
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Each time this fragment resumes; first is true once per view. */
    protected void onFragmentResume(boolean first) {
    }

    /** When the host screen comes back while this fragment is showing. */
    protected void onActivityResume() {
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public <V extends View> V findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    @Nullable
    public Bundle getBundle() {
        return getArguments();
    }

    public void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    public void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    public void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable, this);
    }

    public int getColor(int id) {
        return androidx.core.content.ContextCompat.getColor(requireContext(), id);
    }

    public android.graphics.drawable.Drawable getDrawable(int id) {
        return androidx.core.content.ContextCompat.getDrawable(requireContext(), id);
    }

    public void hideKeyboard(View view) {
        if (mActivity != null) {
            mActivity.hideKeyboard(view);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(requireContext(), clazz));
    }

    /** Closes the host screen. */
    public void finish() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
