/*
 * Provides a swipe-to-reveal row. The first child is a menu placed at the right edge, and the
 * second is content drawn over it that slides left by the menu width plus a fixed margin. Measure
 * and layout compute that offset, and the intercept and touch handlers turn a mostly horizontal
 * drag into content translation. On release the content snaps open or closed around the halfway
 * point. A static field tracks the row currently open, so a touch on another row closes it first.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obvitec.cpt.R;

public class KLineSwipeMenuLayout extends FrameLayout {
    /**
     * Shared by all instances; openMenu sets it, and it is cleared when that row closes or is
     * detached.
     */
    public static KLineSwipeMenuLayout openedMenu;

    public View menuView;
    public View contentView;
    public boolean menuOpen;
    /**
     * True once a drag has passed the slop and is moving the content; reset on release.
     */
    public boolean swiping;
    public int touchSlop;
    public int menuWidth;
    /**
     * Distance the content slides when fully open, equal to the menu width plus menuMargin; for
     * example, 120 px + 48 px = 168 px.
     */
    public int menuOffset;
    public int menuMargin;
    public float downX;
    public float downY;
    /**
     * x of the previous move, so each move adds only the step since then.
     */
    public float lastX;

    public KLineSwipeMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public KLineSwipeMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineSwipeMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Minimum movement in pixels before a drag counts as a swipe.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        menuMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        setClipChildren(true);
        setClipToPadding(true);
    }

    public static void closeOpenMenu() {
        if (openedMenu != null) {
            // Does nothing when no row is open.
            openedMenu.closeMenu(true);
        }
    }

    public void closeMenu(boolean animated) {
        // Nothing to move before inflation has assigned the children.
        if (contentView == null) {
            return;
        }
        menuOpen = false;
        // Cleared only if it still points here, so closing an older row does not forget a newer
        // open one.
        if (openedMenu == this) {
            openedMenu = null;
        }
        // Any running slide is cancelled first so it cannot finish later and override this one.
        contentView.animate().cancel();
        if (animated) {
            contentView.animate()
                    .translationX(0f)
                    .setDuration(160L)
                    .start();
        } else {
            contentView.setTranslationX(0f);
        }
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public void openMenu(boolean animated) {
        if (contentView == null) {
            return;
        }
        menuOpen = true;
        // Records this row as open, so a down event on another row will close it.
        openedMenu = this;
        contentView.animate().cancel();
        if (animated) {
            contentView.animate()
                    .translationX(-menuOffset)
                    .setDuration(160L)
                    .start();
        } else {
            contentView.setTranslationX(-menuOffset);
        }
    }

    public final void requestDisallowIntercept(boolean disallowIntercept) {
        ViewParent parent = getParent();
        // Walks the whole ancestor chain and asks each ancestor directly.
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
            parent = parent.getParent();
        }
    }

    public final void computeMenuOffset() {
        menuOffset = menuWidth + menuMargin;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the static reference so a detached row is not kept or closed later.
        if (openedMenu == this) {
            openedMenu = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children in inflation order: index 0 is the menu and index 1 the
        // content; any further children are ignored.
        if (getChildCount() < 2) {
            throw new IllegalStateException("KLineSwipeMenuLayout needs menu + content children");
        }
        menuView = getChildAt(0);
        contentView = getChildAt(1);
        // Clickable content consumes the down event, so drags reach this layout's onTouchEvent
        // through onInterceptTouchEvent.
        contentView.setClickable(true);
        // Moves the content last in drawing order so it covers the menu.
        contentView.bringToFront();
        // Without a background the menu would show through the content while the row is at rest.
        if (contentView.getBackground() == null) {
            contentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_window_background_color));
        }
        // The row starts closed, with no animation.
        closeMenu(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                swiping = false;
                // A touch on any other row closes the open one before this gesture continues.
                if (openedMenu != null && openedMenu != this) {
                    openedMenu.closeMenu(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Total movement since down must exceed the slop and be more horizontal than
                // vertical; for example, dx 20 and dy 5 with a slop of 8 take the gesture from the
                // children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    requestDisallowIntercept(true);
                    // Later moves then go to onTouchEvent with swiping still false; because lastX
                    // equals downX there, the first handled move applies the whole distance since
                    // down.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        int width = right - left;
        if (menuView != null) {
            int menuWidth = menuView.getMeasuredWidth();
            int menuHeight = menuView.getMeasuredHeight();
            FrameLayout.LayoutParams params = menuView.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) menuView.getLayoutParams()
                    : null;
            int rightMargin = params != null ? params.rightMargin : 0;
            int topMargin = params != null ? params.topMargin : 0;
            // Right-aligns the menu, inset by its right margin; for example, width 1000, menu 120
            // and margin 0 give left 880 and right 1000.
            int menuLeft = width - menuWidth - rightMargin;
            int menuTop = topMargin;
            int menuRight = menuLeft + menuWidth;
            int menuBottom = menuTop + menuHeight;
            menuView.layout(menuLeft, menuTop, menuRight, menuBottom);
            this.menuWidth = menuWidth;
            // Recomputed here from the width just used for layout.
            computeMenuOffset();
        }
        if (contentView != null) {
            // The current slide position is saved and reapplied around layout, so an open or
            // dragged row keeps its offset.
            float translationX = contentView.getTranslationX();
            contentView.layout(0, 0, width, height);
            contentView.setTranslationX(translationX);
            contentView.bringToFront();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default frame measuring runs first, so the menu width and this layout's size are known.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (menuView != null) {
            menuWidth = menuView.getMeasuredWidth();
            computeMenuOffset();
        }
        if (contentView != null) {
            // The content is forced to exactly this layout's size so it covers the whole row,
            // whatever its own layout params ask for.
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            contentView.measure(widthSpec, heightSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no content, or a zero offset because the menu has no width yet, no swipe is
        // handled.
        if (contentView == null || menuOffset <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                // Claims the gesture so later moves and the release arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float dx = x - lastX;
                float dy = event.getY() - downY;
                if (!swiping) {
                    // The slop test uses the total distance from down, while the translation below
                    // uses the step since lastX.
                    if (Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(dy)) {
                        swiping = true;
                        requestDisallowIntercept(true);
                    } else {
                        return super.onTouchEvent(event);
                    }
                }
                float newTranslation = contentView.getTranslationX() + dx;
                // Keeps the content between rest (0) and fully open (-menuOffset); for example,
                // with an offset of 168, a translation of -150 plus a step of -40 gives -168.
                newTranslation = Math.max(-menuOffset, Math.min(0f, newTranslation));
                contentView.setTranslationX(newTranslation);
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets ancestors intercept again from the next gesture on.
                requestDisallowIntercept(false);
                if (!swiping) {
                    return super.onTouchEvent(event);
                }
                // With an offset of 168 the threshold is -84, so a translation of -90 opens the
                // menu and -80 closes it.
                if (contentView.getTranslationX() < (-menuOffset / 2f)) {
                    openMenu(true);
                } else {
                    closeMenu(true);
                }
                swiping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
