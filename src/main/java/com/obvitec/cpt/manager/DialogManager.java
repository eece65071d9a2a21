/*
 * Shows dialogs one at a time for each lifecycle owner. getInstance keeps one manager per owner in
 * a static map, and enqueue appends a dialog and shows the head of the queue. onDismiss removes
 * the dismissed dialog and shows the next one that is waiting. When the owner is destroyed, its
 * ON_DESTROY event removes the manager from the map and dismisses the whole queue.
 */
package com.obvitec.cpt.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dialog管理
 */
public final class DialogManager implements LifecycleEventObserver, BaseDialog.OnDismissListener {

    /**
     * 每个生命周期对应的管理器
     */
    public static final HashMap<LifecycleOwner, DialogManager> instances = new HashMap<>();

    public static DialogManager getInstance(LifecycleOwner lifecycleOwner) {
        DialogManager dialogManager = instances.get(lifecycleOwner);
        if (dialogManager == null) {
            dialogManager = new DialogManager(lifecycleOwner);
            instances.put(lifecycleOwner, dialogManager);
        }
        return dialogManager;
    }

    /**
     * 提示对话框队列
     */
    public final List<BaseDialog> mDialogQueue;

    public DialogManager(LifecycleOwner lifecycleOwner) {
        mDialogQueue = new ArrayList<>();
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 入队
     */
    public void enqueue(BaseDialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            throw new IllegalStateException("are you ok?");
        }
        mDialogQueue.add(dialog);
        // Only the head is shown here: with A showing, enqueue(B) just appends B, and B appears
        // when A is dismissed.
        BaseDialog d = mDialogQueue.get(0);
        // 如果当前对话框还没有处于显示状态就显示
        if (!d.isShowing()) {
            d.addOnDismissListener(this);
            d.show();
        }
    }

    /**
     * 销毁
     */
    public void dismissAll() {
        if (mDialogQueue.isEmpty()) {
            return;
        }
        BaseDialog d = mDialogQueue.get(0);
        if (d.isShowing()) {
            // The listener is removed first so that dismissing the head does not run onDismiss,
            // which would show the next queued dialog just before the queue is cleared.
            d.removeOnDismissListener(this);
            d.dismiss();
        }
        mDialogQueue.clear();
    }

    /**
     * {@link BaseDialog.OnDismissListener}
     */

    @Override
    public void onDismiss(BaseDialog dialog) {
        dialog.removeOnDismissListener(this);
        mDialogQueue.remove(dialog);
        // 对话框一个个地显示和销毁
        for (BaseDialog d : mDialogQueue) {
            if (!d.isShowing()) {
                d.addOnDismissListener(this);
                d.show();
                break;
            }
        }
    }

    /**
     * {@link LifecycleEventObserver}
     *
     */

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (Lifecycle.Event.ON_DESTROY != event) {
            return;
        }
        // Removing the map entry drops the static reference to the destroyed owner; a later
        // getInstance for the same owner would create a fresh manager.
        instances.remove(source);
        source.getLifecycle().removeObserver(this);
        dismissAll();
    }
}
