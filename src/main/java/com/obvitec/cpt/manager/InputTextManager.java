package com.obvitec.cpt.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a main view (a submit button) only while every watched text view holds text.
 */
public final class InputTextManager implements TextWatcher {

    private final View mView;
    private final List<TextView> mViewSet;

    private InputTextManager(View view, List<TextView> viewSet) {
        mView = view;
        mViewSet = viewSet;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /** Enables the main view when no watched view is empty. */
    public void notifyChanged() {
        boolean enabled = true;
        for (TextView view : mViewSet) {
            if (TextUtils.isEmpty(view.getText())) {
                enabled = false;
                break;
            }
        }
        mView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    /** Collects the watched views in mViewSet and the main view in mMainView. */
    public static final class Builder {

        public final List<TextView> mViewSet = new ArrayList<>();
        public View mMainView;

        /** Starts watching; the main view's state is set at once. */
        public InputTextManager build() {
            InputTextManager manager = new InputTextManager(mMainView, mViewSet);
            for (TextView view : mViewSet) {
                view.addTextChangedListener(manager);
            }
            manager.notifyChanged();
            return manager;
        }
    }
}
