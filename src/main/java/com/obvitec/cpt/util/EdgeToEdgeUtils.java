/*
 * Makes an activity draw behind the system bars and controls the bars' visibility and icon
 * appearance. enableEdgeToEdge picks a path by API level. On 34 and up, and on 30 to 33, it turns
 * off decor fitting, installs a decor-view insets listener that pads the decor view by the
 * system-bar insets, and makes both bars transparent. Below 30 it hands the bars to ImmersionBar
 * instead. The hide, show and icon methods each get a WindowInsetsControllerCompat for the
 * window's decor view and do nothing if none is returned, while isLightColor lets
 * setSystemBarIconColorsByBackground match icon appearance to a background colour.
 */
package com.obvitec.cpt.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.R;

/**
 * Edge to Edge方案
 */
public class EdgeToEdgeUtils {

    /**
     * 按系统栏 insets 设置内边距
     *
     * @param isBottom 为 false 时不保留顶部内边距
     */
    public static WindowInsetsCompat applySystemBarPadding(
            boolean isBottom, View v, WindowInsetsCompat insets
    ) {
        // Left, right and bottom padding always follow the system-bar insets. Top padding is the
        // top inset only when isBottom is true, so with false the content reaches the top edge.
        // The insets are returned unchanged.
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(statusBars.left, isBottom ? statusBars.top : 0, statusBars.right, statusBars.bottom);
        return insets;
    }

    /**
     * 按系统栏 insets 设置内边距
     *
     * @param isBottom 为 false 时不保留顶部内边距
     */
    public static WindowInsetsCompat applySystemBarPaddingAlt(
            boolean isBottom, View v, WindowInsetsCompat insets
    ) {
        // Computes the same padding as applySystemBarPadding; enableEdgeToEdgeApi34 is the method
        // that installs this one.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, isBottom ? bars.top : 0, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Calls Window.setDecorFitsSystemWindows directly, which the platform only provides from API
     * 30; enableEdgeToEdge reaches this method only on 34 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE) // 34
    public static void enableEdgeToEdgeApi34(Activity activity, boolean isDisplayCutoutMode) {
        Window win = activity.getWindow();
        win.setDecorFitsSystemWindows(false);

        View decorView = win.getDecorView();
        // The listener runs on every insets dispatch, such as rotation or a bar change, so the
        // padding stays current; isDisplayCutoutMode decides whether the top inset is kept.
        ViewCompat.setOnApplyWindowInsetsListener(decorView,
                (v, insets) -> applySystemBarPaddingAlt(isDisplayCutoutMode, v, insets));
        win.setStatusBarColor(Color.TRANSPARENT);
        win.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * 沉浸式导航栏
     */
    public static void setupImmersionBar(Activity activity) {
        // Fallback below API 30. The status-bar font is dark unless ConfigUtil reports night mode,
        // the navigation bar takes the common primary colour, and its icons follow dark mode
        // automatically.
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.statusBarDarkFont(
                !ConfigUtil.isNightMode(activity),
                0.2f
        );
        immersionBar.navigationBarColor(R.color.common_primary_color);
        immersionBar.autoNavigationBarDarkModeEnable(
                true, 0.2f
        );
    }

    /**
     * 设置启用 Edge-to-Edge（API 30-33版本）
     *
     * @param activity 当前Activity实例
     */
    public static void enableEdgeToEdgeApi30(Activity activity, boolean isDisplayCutoutMode) {
        final Window window = activity.getWindow();
        // 1. 设置窗口标志位，允许内容延伸到系统UI下方
        WindowCompat.setDecorFitsSystemWindows(window, false); // Tips: 此处使用的是WindowCompat.setDecorFitsSystemWindows

        // 2. 按系统栏 insets 设置内边距
        final View decorView = window.getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView,
                (v, insets) -> applySystemBarPadding(isDisplayCutoutMode, v, insets));

        // 3. 配置状态栏和导航栏颜色（透明）
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * 启用沉浸式全面屏显示
     * @param activity 当前Activity实例
     * @param isDisplayCutoutMode 为 true 时内容顶部留出系统栏高度（API 30 及以上）
     */
    public static void enableEdgeToEdge(Activity activity, boolean isDisplayCutoutMode) {
        // The 34 check must come first, because 34 also passes the 30 check. For example, API 33
        // goes to enableEdgeToEdgeApi30, and API 29 goes to ImmersionBar, where
        // isDisplayCutoutMode is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // 34
            enableEdgeToEdgeApi34(activity, isDisplayCutoutMode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
            enableEdgeToEdgeApi30(activity, isDisplayCutoutMode);
        } else {
            setupImmersionBar(activity);
        }
    }

    /**
     * 判断颜色是否为浅色
     *
     * @param color 待判断的颜色值
     * @return true - 浅色（需要深色图标），false - 深色（需要浅色图标）
     */
    public static boolean isLightColor(int color) {
        // Weighted RGB sum, normalised to the range 0 to 1.
        final double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        // Equivalent to luminance > 0.5. White gives 1 - 1 = 0, so true; black gives 1, so false;
        // grey (128,128,128) gives about 0.502, then 0.498, so true.
        return 1 - luminance < 0.5;
    }

    /**
     * 隐藏状态栏和导航栏
     *
     * @param activity 当前Activity实例
     */
    public static void hideSystemBars(Activity activity) {
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Both branches hide the status and navigation bars and let a swipe show them for a
            // while. Only API 34 and up also stops the decor from fitting system windows, so the
            // content stays laid out under the hidden bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // API 34+ 使用新的API
                activity.getWindow().setDecorFitsSystemWindows(false);
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                // API 34 以下使用隐藏系统栏
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }

    /**
     * 设置状态栏和导航栏图标颜色
     *
     * @param activity 当前Activity实例
     */
    public static void setStatusBarIconColor(Activity activity, boolean isLight) {
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (insetsController != null) {
            // true selects the light-bar appearance, which draws dark icons; the status and
            // navigation bars always get the same value here.
            insetsController.setAppearanceLightStatusBars(isLight);
            insetsController.setAppearanceLightNavigationBars(isLight);
        }
    }

    /**
     * 设置系统栏图标颜色
     *
     * @param activity 当前Activity实例
     * @param isStatusBarLight 状态栏图标是否为浅色
     * @param isNavBarLight 导航栏图标是否为浅色
     */
    public static void setSystemBarIconColors(Activity activity, boolean isStatusBarLight, boolean isNavBarLight) {
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (insetsController != null) {
            // 设置状态栏图标颜色
            insetsController.setAppearanceLightStatusBars(isStatusBarLight);
            // The status and navigation bars can differ here; true asks for dark icons that suit a
            // light bar.
            insetsController.setAppearanceLightNavigationBars(isNavBarLight);
        }
    }

    /**
     * 根据背景颜色自动设置系统栏图标颜色
     *
     * @param activity 当前Activity实例
     * @param backgroundColor 背景颜色
     */
    public static void setSystemBarIconColorsByBackground(Activity activity, int backgroundColor) {
        // A light background gives true, meaning dark icons, on both bars. For example, white
        // gives true and black gives false.
        boolean isLight = isLightColor(backgroundColor);
        setSystemBarIconColors(activity, isLight, isLight);
    }

    /**
     * 显示状态栏和导航栏
     *
     * @param activity 当前Activity实例
     */
    public static void showSystemBars(Activity activity) {
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (windowInsetsController != null) {
            // 显示状态栏和导航栏
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        }
    }
}
