/*
 * Keeps two color-scheme flags in private SharedPreferences and turns them into color resources
 * for price and trade display. The rise/fall flag picks which of a green and a red resource marks
 * rising prices, and the buy/sell flag does the same for buys, independently. Both flags default
 * to true, meaning green. Every getter rereads its flag, so a setter's change shows on the next
 * lookup with no caching. Paired getters, such as up and down, always return opposite resources
 * from the same pair.
 */
package com.github.jalvitra.klinechart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.jalvitra.klinechart.R;

public class UpDownColorUtil {

    /**
     * Each flag lives in its own file: this one in up_down_color and the buy/sell key in
     * buy_sell_color. Readers and setters must name the same file.
     */
    private static final String GREEN_RED_ROSE_KEY = "green_up_red_down_color";
    private static final String GREEN_RED_BUY_SELL_KEY = "green_buy_red_sell_color";

    /**
     * 是否涨绿跌红
     */
    public static boolean isGreenColorRose(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("up_down_color",
                Context.MODE_PRIVATE);
        // With nothing saved this returns true, so rising prices start green.
        boolean isRose = sharedPreferences.getBoolean(GREEN_RED_ROSE_KEY, true);
        return isRose;
    }

    /**
     * 是否买绿卖红
     */
    public static boolean isGreenColorBuy(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("buy_sell_color",
                Context.MODE_PRIVATE);
        // Defaults to true, so buys are green until setGreenColorBuy(false) runs.
        boolean isBuy = sharedPreferences.getBoolean(GREEN_RED_BUY_SELL_KEY, true);
        return isBuy;
    }

    public static void setGreenColorRose(Context context, boolean isRose) {
        // commit() writes to storage before returning, and the next isGreenColorRose call reads
        // the new value.
        context.getSharedPreferences("up_down_color", Context.MODE_PRIVATE).edit()
                .putBoolean(GREEN_RED_ROSE_KEY, isRose).commit();
    }

    public static void setGreenColorBuy(Context context, boolean isBuy) {
        context.getSharedPreferences("buy_sell_color", Context.MODE_PRIVATE).edit()
                .putBoolean(GREEN_RED_BUY_SELL_KEY, isBuy).commit();
    }

    /**
     * Green mode gives updown_green_color and otherwise updown_red_color; getDownColor swaps them,
     * so up and down always get different resources.
     */
    public static int getUpColor(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.updown_green_color) : context.getResources().getColor(R.color.updown_red_color);
    }

    public static int getDownColor(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.updown_red_color) : context.getResources().getColor(R.color.updown_green_color);
    }

    /**
     * Same choice as getUpColor, but over the 10-suffixed resources.
     */
    public static int getUpTransColor(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.updown_green_color10) : context.getResources().getColor(R.color.updown_red_color10);
    }

    public static int getDownTransColor(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.updown_red_color10) : context.getResources().getColor(R.color.updown_green_color10);
    }

    /**
     * Follows the buy/sell flag, not the rise/fall one, so buys can be red while rises are green.
     */
    public static int getBuyColor(Context context) {
        boolean green = isGreenColorBuy(context);
        return green ? context.getResources().getColor(R.color.updown_green_color) : context.getResources().getColor(R.color.updown_red_color);
    }

    public static int getSellColor(Context context) {
        boolean green = isGreenColorBuy(context);
        return green ? context.getResources().getColor(R.color.updown_red_color) : context.getResources().getColor(R.color.updown_green_color);
    }

    public static int getBuyTransColor(Context context) {
        boolean green = isGreenColorBuy(context);
        return green ? context.getResources().getColor(R.color.updown_green_color10) : context.getResources().getColor(R.color.updown_red_color10);
    }

    public static int getSellTransColor(Context context) {
        boolean green = isGreenColorBuy(context);
        return green ? context.getResources().getColor(R.color.updown_red_color10) : context.getResources().getColor(R.color.updown_green_color10);
    }

    /**
     * Same rise/fall rule as getUpColor, applied to the color_13B36E and color_DC5955 resources.
     */
    public static int getUpColor2(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.color_13B36E) : context.getResources().getColor(R.color.color_DC5955);
    }
    public static int getDownColor2(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.color_DC5955) : context.getResources().getColor(R.color.color_13B36E);
    }

    public static int getUpTransColor2(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.color_13B36E_10) : context.getResources().getColor(R.color.color_DC5955_10);
    }

    public static int getDownTransColor2(Context context) {
        boolean green = isGreenColorRose(context);
        return green ? context.getResources().getColor(R.color.color_DC5955_10) : context.getResources().getColor(R.color.color_13B36E_10);
    }


}
