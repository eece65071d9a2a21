/*
 * Drives a single row of navigation tabs in a RecyclerView, where each item is a MenuItem holding
 * a title and an icon and the adapter tracks the selected index. A tap goes through onItemClick,
 * which may ask the OnNavigationListener for approval before moving the selection and rebinding
 * every row; setSelectedPosition moves it without asking. On rebind, ViewHolder marks the selected
 * tab and plays a short bounce on its icon once per new selection, using animatedPosition to avoid
 * replays. Other tabs have any running bounce stopped and their scale reset, and the running
 * animator is kept as a view tag so a later bind can find and cancel it.
 */
package com.obvitec.cpt.ui.adapter;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;

public final class MainTabAdapter extends AppAdapter
        implements BaseAdapter.OnItemClickListener {

    /**
     * Length of the icon bounce in milliseconds; with keyframes at one third and two thirds, the
     * icon reaches 0.8 at about 67 ms and 1.1 at about 133 ms.
     */
    public static final long ANIMATION_DURATION = 200L;

    /**
     * Optional gate for tab changes; when it is null, every tap on a different tab is accepted.
     */
    @Nullable
    public MainTabAdapter.OnNavigationListener navigationListener;
    /** 被选中条目的索引 */
    public int selectedPosition = 0;

    /** 当前动画播放的位置  */
    public int animatedPosition = -1;

    public MainTabAdapter(Context context) {
        super(context);

        // The adapter registers itself as the click handler so taps are routed through onItemClick
        // and its selection rules.
        setOnItemClickListener(this);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnNavigationListener {

        boolean onNavigationItemSelected(int position);
    }

    public static class MenuItem {

        public final String title;
        public final Drawable icon;

        public MenuItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 设置导航监听
     */
    public void setOnNavigationListener(@Nullable MainTabAdapter.OnNavigationListener listener) {
        navigationListener = listener;
    }

    /**
     * 设置下标选项
     */
    public void setSelectedPosition(int selectedPosition) {
        // Returning early on the same index avoids a full rebind, which would otherwise rerun
        // onBindView for every tab.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // One span per item gives a single row with each tab in its own column, e.g. four items
        // give four spans; getCount() is read at call time and GridLayoutManager rejects a span
        // count below 1, so the items must already be present.
        return new GridLayoutManager(context, getCount(), RecyclerView.VERTICAL, false);
    }

    /**
     * 创建一个新的ViewHolder
     * @param parent 父类容器
     * @param viewType viewType
     * @return ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated by the AppAdapter.ViewHolder constructor, so parent and
        // viewType are not used here.
        return new ViewHolder();
    }

    /**
     * 创建一个新的ViewHolder
     * @param parent 父类容器
     * @param viewType viewType
     * @return ViewHolder
     */
    @NonNull
    public MainTabAdapter.ViewHolder createTabViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the tab that is already selected does nothing, so neither the listener nor a
        // rebind is triggered.
        if (selectedPosition == position) {
            return;
        }
        if (navigationListener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        // The selection moves only when the listener returns true; on false the previous tab stays
        // highlighted.
        if (navigationListener.onNavigationItemSelected(position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    public static void playTabIconSelectAnimation(ImageView iconView) {
        // Both the view's own animate() chain and the tagged ObjectAnimator are cancelled and the
        // scale is reset to 1, so a quick second tap starts the bounce from full size rather than
        // mid-shrink.
        iconView.animate().cancel();
        cancelTabIconAnimation(iconView);
        // 确保从正常状态开始
        iconView.setScaleX(1f);
        iconView.setScaleY(1f);

        // 创建弹跳缩放动画
        // 缩小到 0.8倍 -> 放大到 1.1倍 -> 回到 1.0倍
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.33333334f, 0.8f),  // 按下效果
                Keyframe.ofFloat(0.6666667f, 1.1f),  // 弹起效果
                Keyframe.ofFloat(1f, 1f)
        );

        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.33333334f, 0.8f),
                Keyframe.ofFloat(0.6666667f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(iconView, pvhScaleX, pvhScaleY);
        animator.setDuration(ANIMATION_DURATION);
        // Storing the animator under the icon's view id as tag key lets cancelTabIconAnimation
        // find it when the same recycled view is bound again.
        iconView.setTag(R.id.iv_main_tab_icon, animator);
        animator.start();
    }

    private static void cancelTabIconAnimation(ImageView iconView) {
        // The tag may be absent or hold some other object; the instanceof check turns both cases
        // into a no-op.
        Object running = iconView.getTag(R.id.iv_main_tab_icon);
        if (running instanceof ObjectAnimator) {
            ((ObjectAnimator) running).cancel();
        }
    }

    public final class ViewHolder extends AppAdapter.ViewHolder {

        public final ImageView iconView;
        public final ShapeTextView titleView;

        public ViewHolder() {
            super(R.layout.cpt_item_main_tab);
            iconView = itemView.findViewById(R.id.iv_main_tab_icon);
            titleView = itemView.findViewById(R.id.tv_main_tab_title);
        }

        @Override
        public void onBindView(int position) {
            // Items are expected to be MenuItem instances; any other type fails this cast.
            MainTabAdapter.MenuItem item = (MainTabAdapter.MenuItem) getItem(position);
            iconView.setImageDrawable(item.getIcon());
            titleView.setText(item.getTitle());

            // 判断是否被选中
            boolean selected = selectedPosition == position;
            iconView.setSelected(selected);
            titleView.setSelected(selected);

            if (selected) {
                // 如果是新选中的条目，才播放动画
                if (animatedPosition != position) {
                    // notifyDataSetChanged also rebinds the selected row, so without this check
                    // every rebind would replay the bounce; animatedPosition records the last
                    // index that was animated.
                    MainTabAdapter.playTabIconSelectAnimation(iconView);
                    animatedPosition = position;
                }
            } else {
                // 未选中的图标停止动画并重置
                iconView.animate().cancel();
                // A recycled holder may still carry a bounce from the tab it showed before, so it
                // is stopped and the scale forced back to 1 to keep unselected icons at normal
                // size.
                cancelTabIconAnimation(iconView);
                iconView.setScaleX(1f);
                iconView.setScaleY(1f);
            }
        }
    }
}
