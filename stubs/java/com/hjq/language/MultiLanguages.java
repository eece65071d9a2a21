/** Stand-in for com.hjq.language (not served by any registry here): the app's chosen language. */
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Remembers the language the user picks (in shared preferences) and applies it: to the
 * application's resources at once, and to each screen through attach in attachBaseContext.
 * Without a choice the app follows the system language.
 */
public final class MultiLanguages {

    private static final String PREFS = "multi_languages";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private MultiLanguages() {}

    /** Applies the remembered language to the application's resources. */
    public static void init(Application application) {
        apply(application.getResources(), getAppLanguage(application));
    }

    /** The context a screen should use: the base context in the app's language. */
    public static Context attach(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(getAppLanguage(base));
        return base.createConfigurationContext(config);
    }

    public static Locale getAppLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    /** Remembers and applies the language; returns false when it was already the app's. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean remembered = prefs(context).contains(KEY_LANGUAGE);
        if (remembered && equalsCountry(getAppLanguage(context), locale)) {
            return false;
        }
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry()).apply();
        apply(context.getApplicationContext().getResources(), locale);
        return true;
    }

    public static boolean equalsLanguage(Locale a, Locale b) {
        return a != null && b != null && a.getLanguage().equals(b.getLanguage());
    }

    /** Same language and same country. */
    public static boolean equalsCountry(Locale a, Locale b) {
        return equalsLanguage(a, b) && a.getCountry().equals(b.getCountry());
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Locale.setDefault(locale);
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        // Before the application exists (attachBaseContext) only the base context can be used.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
