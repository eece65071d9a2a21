/*
 * Runs queued jobs, each keyed by a phone id, one at a time through a Geetest v4 captcha, and
 * passes the job's Action the parsed GeeEntity on success. enqueue adds a job and calls
 * processNextJob, which takes the next job and uses the cached public config or fetches it once.
 * startVerification then builds a captcha client with listeners, and scheduleVerify shows it at
 * most once per RETRY_INTERVAL_MS across all instances. The requestId and generation counters let
 * stale captcha and HTTP callbacks recognise themselves and do nothing. State is unsynchronized,
 * and retries are posted to the main looper.
 */
package com.obvitec.cpt.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;
import com.geetest.captcha.m_2;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.entity.GeeEntity;
import com.obvitec.cpt.http.cptapi.PublicConfigApi;
import com.obvitec.cpt.http.model.HttpData;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

/*
获取验证码的行为验证
 */
public final class VerifyCodeCaptcha {
    /**
     * Minimum gap between verify calls, and also the delay used for retries.
     */
    public static final long RETRY_INTERVAL_MS = 1100L;
    /**
     * Static, so every instance shares one throttle; it holds the elapsedRealtime milliseconds of
     * the last verify call that counted.
     */
    public static long lastRequestTime = 0;

    public final AppActivity activity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayDeque<Job> pendingQueue = new ArrayDeque<>();
    /**
     * Ids of the current and queued jobs; enqueue uses them to drop duplicates.
     */
    public final Set<Integer> queuedIds = new HashSet<>();
    public GTCaptcha4Client captchaClient;
    /**
     * The job being verified; while it is non-null, processNextJob starts nothing else.
     */
    public Job pendingJob;
    /**
     * Kept so cancelCurrentCaptcha can remove a delayed retry before it runs.
     */
    public Runnable retryTask;
    /**
     * True while a public config fetch is in flight, so a second fetch is not started.
     */
    public boolean requesting;
    public boolean released;
    public int generation;
    /**
     * Bumped on each start and each cancel; listeners and retries holding an older value return
     * early.
     */
    public int requestId;

    public VerifyCodeCaptcha(AppActivity activity) {
        this.activity = activity;
    }

    public void invalidateRequests() {
        // Clearing requesting lets a new fetch start at once. The old fetch's onEnd then carries a
        // stale generation and leaves the new flag alone.
        generation++;
        resetPending();
        requesting = false;
    }

    /**
     * A job that succeeds keeps its id in queuedIds, so the same phoneId cannot be enqueued again
     * until this is called.
     */
    public void removeQueuedId(int phoneId) {
        queuedIds.remove(phoneId);
    }

    public void release() {
        invalidateRequests();
        released = true;
    }

    public final void startVerification(CptConfigEntity config) {
        // pendingJob must already have been set by processNextJob. If there is no captcha id, the
        // current job and all queued jobs are dropped.
        if (released || pendingJob == null) return;
        if (config == null || TextUtils.isEmpty(config.getCaptchaId())) {
            resetPending();
            return;
        }

        GTCaptcha4Config gtCaptcha4Config = new GTCaptcha4Config.Builder()
                .setDebug(false)
                .setLanguage(ConfigUtil.getInstance().isChinese(activity) ? "zh" : "en")
                .setTimeOut(10000)
                .setCanceledOnTouchOutside(true)
                .setDialogShowListener(new GTCaptcha4Client.OnDialogShowListener() {
                    @Override
                    public void actionBeforeDialogShow(Dialog dialog) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }

                    @Override
                    public void onDialogFocusChanged(Dialog dialog, boolean hasFocus) {

                    }

                    @Override
                    public void actionAfterDialogShow(Dialog dialog) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                }).build();

        captchaClient = GTCaptcha4Client.getClient(activity).init(config.getCaptchaId(), gtCaptcha4Config);
        final int currentRequestId = ++requestId;
        captchaClient.addOnSuccessListener((isSuccess, gt4Result) -> {
            if (released || currentRequestId != requestId || pendingJob == null) return;
            // An unsuccessful result leaves the job pending and the client open.
            if (!isSuccess) return;

            GeeEntity geeEntity = null;
            try {
                geeEntity = GsonFactory.getSingletonGson().fromJson(gt4Result, GeeEntity.class);
            } catch (RuntimeException e) {
                LogUtils.w("Invalid captcha response");
            }

            // All four fields are required; if any is missing, or the JSON fails to parse, the
            // whole queue is dropped.
            if (geeEntity == null
                    || TextUtils.isEmpty(geeEntity.getLotNumber())
                    || TextUtils.isEmpty(geeEntity.getCaptchaOutput())
                    || TextUtils.isEmpty(geeEntity.getPassToken())
                    || TextUtils.isEmpty(geeEntity.getGenTime())) {
                resetPending();
                return;
            }

            // pendingJob is cleared and the client destroyed before the action runs. An enqueue
            // made from inside the action can therefore start the next job, and processNextJob
            // then returns because one is already running.
            Job job = pendingJob;
            pendingJob = null;
            cancelCurrentCaptcha();
            job.action.onVerified(geeEntity);
            processNextJob();
        }).addOnFailureListener(s -> {
            // A failure drops the current job and every queued one without calling their actions.
            if (released || currentRequestId != requestId || pendingJob == null) return;
            LogUtils.w(s);
            resetPending();
        });
        scheduleVerify(currentRequestId);
    }

    public final void scheduleVerify(int currentRequestId) {
        if (released || pendingJob == null || currentRequestId != requestId) return;
        // Example: if the last call was 400 ms ago, the retry runs after 1100 - 400 = 700 ms.
        long elapsed = SystemClock.elapsedRealtime() - lastRequestTime;
        if (elapsed < RETRY_INTERVAL_MS) {
            retryTask = () -> {
                retryTask = null;
                scheduleVerify(currentRequestId);
            };
            mainHandler.postDelayed(retryTask, RETRY_INTERVAL_MS - elapsed);
            return;
        }

        final long startTime = m_2.e;
        captchaClient.verifyWithCaptcha();
        // If verifyWithCaptcha leaves m_2.e unchanged, the call does not count: it is retried
        // after the full interval and lastRequestTime is not updated.
        if (m_2.e == startTime) {
            retryTask = () -> {
                retryTask = null;
                scheduleVerify(currentRequestId);
            };
            mainHandler.postDelayed(retryTask, RETRY_INTERVAL_MS);
            return;
        }
        lastRequestTime = SystemClock.elapsedRealtime();
    }

    public final void resetPending() {
        // Dropped jobs never get their action called. requesting and generation are untouched, so
        // a fetch still in flight reaches startVerification and returns there, since pendingJob is
        // null.
        cancelCurrentCaptcha();
        Job job = pendingJob;
        pendingJob = null;
        if (job != null) queuedIds.remove(job.id);
        while (!pendingQueue.isEmpty()) {
            Job queuedJob = pendingQueue.remove();
            queuedIds.remove(queuedJob.id);
        }
    }

    public final void cancelCurrentCaptcha() {
        // Bumped first, so listeners of the client destroyed below, and any retry already in
        // progress, ignore themselves.
        requestId++;
        if (retryTask != null) {
            mainHandler.removeCallbacks(retryTask);
            retryTask = null;
        }
        if (captchaClient != null) {
            captchaClient.destroy();
            captchaClient = null;
        }
    }

    public final void processNextJob() {
        if (released || pendingJob != null || pendingQueue.isEmpty()) return;
        pendingJob = pendingQueue.remove();

        CptConfigEntity config = ConfigUtil.getInstance().getPublicConfig();
        if (config != null && !TextUtils.isEmpty(config.getCaptchaId())) {
            startVerification(config);
            return;
        }

        // If a fetch is already in flight, the job stays pending and that fetch's onSucceed starts
        // it.
        if (requesting) return;
        requesting = true;
        final int currentGeneration = generation;
        EasyHttp.get(activity).api(new PublicConfigApi()).request(new HttpCallback<HttpData<CptConfigEntity>>(activity) {
            @Override
            public void onSucceed(HttpData<CptConfigEntity> result) {
                if (released || currentGeneration != generation) return;
                ConfigUtil.getInstance().setPublicConfig(result.getData());
                // A null data payload reaches startVerification, which drops the queue.
                startVerification(result.getData());
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // Only the current generation clears the flag, so a stale fetch cannot mark a
                // newer one as finished.
                if (currentGeneration == generation) requesting = false;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (!released && currentGeneration == generation) resetPending();
            }
        });
    }

    public void enqueue(int phoneId, Action action) {
        // add returns false for an id that is already current or queued, so the duplicate is
        // ignored.
        if (released || !queuedIds.add(phoneId)) return;
        pendingQueue.add(new Job(phoneId, action));
        processNextJob();
    }

    public interface Action { void onVerified(GeeEntity geeEntity); }

    public static final class Job {
        public final int id;
        public final Action action;

        public Job(int id, Action action) {
            this.id = id;
            this.action = action;
        }
    }
}
