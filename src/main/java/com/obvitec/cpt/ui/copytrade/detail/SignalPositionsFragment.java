/*
 * Shows a signal's current positions as a list. initView sets up the RecyclerView, the adapter and
 * an empty view. initData shows a shimmering skeleton over the list, posts SignalPositionsApi with
 * the signal id, and then hides the skeleton and loads the returned list, or an empty one on
 * failure. No row has click handling.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SignalPositionBean;
import com.obvitec.cpt.http.cptapi.SignalPositionsApi;
import com.obvitec.cpt.http.model.HttpData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @desc: 当前持仓：列表 = 品种名 + 仓位比例 + 比例柱状块，无跟单下单交互。
 */
public class SignalPositionsFragment extends SignalDetailTabFragment {

    /**
     * Holds the skeleton currently shown; the isEmpty check in showSkeleton keeps it to at most
     * one, so repeated loads don't stack overlays.
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();
    private SignalPositionsAdapter mAdapter;

    public static SignalPositionsFragment newInstance(long signalId) {
        SignalPositionsFragment fragment = new SignalPositionsFragment();
        fragment.setArguments(argsOf(signalId));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_signal_positions;
    }

    @Override
    public void initView() {
        // mAdapter is created here and used by the request callbacks in initData, so this setup
        // has to run before any response arrives.
        RecyclerView recyclerView = findViewById(R.id.rv_positions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SignalPositionsAdapter();
        recyclerView.setAdapter(mAdapter);
        // The empty layout appears whenever the adapter holds no rows, which covers both empty
        // results and failures.
        mAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView);
    }

    @Override
    public void initData() {
        showSkeleton();
        EasyHttp.post(this)
                .api(new SignalPositionsApi().setSignalId(getSignalId()))
                .request(new HttpCallback<HttpData<List<SignalPositionBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<SignalPositionBean>> data) {
                        hideSkeleton();
                        // A null response or a null payload is passed on as null, which the
                        // adapter treats as an empty list, so the empty view shows.
                        mAdapter.setNewData(data == null ? null : data.getData());
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        // On failure the list is cleared rather than kept, so stale rows from an
                        // earlier load do not stay under the empty state.
                        mAdapter.setNewData(null);
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    private void showSkeleton() {
        View rv = findViewById(R.id.rv_positions);
        // A missing list view or an existing skeleton skips binding.
        if (rv != null && mSkeletonScreens.isEmpty()) {
            mSkeletonScreens.add(Skeleton.bind(rv)
                    .load(R.layout.cpt_skeleton_signal_positions)
                    .color(R.color.skeleton_shimmer_color)
                    .angle(20)
                    .duration(1500)
                    .show());
        }
    }

    private void hideSkeleton() {
        // Hiding is handed to post rather than done inline, so the list is updated first.
        post(() -> {
            for (SkeletonScreen screen : mSkeletonScreens) {
                screen.hide();
            }
            // Clearing the list lets the next showSkeleton bind a fresh skeleton.
            mSkeletonScreens.clear();
        });
    }
}
