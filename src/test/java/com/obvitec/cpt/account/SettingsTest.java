/*
 * Drives the settings screen end to end in Robolectric against a backend started once for the
 * class. The single test adds a fresh user to the backend's state, signs in as that user and opens
 * the settings screen. It then walks through the avatar upload, nickname editing, UID copy, cache
 * clearing, the version page, dark and light mode, up/down colours and language. Each step goes
 * through the Phone's text commands ("tap id", "type id text", "back") and its settle calls. The
 * checks read toasts, the top activity, app singletons and the backend's own user record, and the
 * after-hook closes the screens the phone opened.
 */
package com.obvitec.cpt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.ui.activity.SelectDarkModeActivity;
import com.obvitec.cpt.ui.activity.SelectLanguageActivity;
import com.obvitec.cpt.ui.activity.SettingsActivity;
import com.obvitec.cpt.ui.activity.VersionActivity;
import com.obvitec.cpt.ui.indicator.QuoteSettingActivity;
import com.obvitec.cpt.util.ConfigUtil;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.obvitec.cpt.util.UserUtil;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.State;

/** Avatar, live nickname, language, dark mode, up/down colour, cache, UID and version page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Phone phone;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void closeScreens() {
        Screens.close(phone);
    }

    @Test
    public void settingsChangeAvatarNicknameLanguageAndLooks() throws Exception {
        // The nanoTime suffix gives each run its own email, so the user added next can't clash
        // with one left in the shared backend by an earlier test.
        String email = "settings" + System.nanoTime() + "@example.test";
        // The returned record is read again later, for its id when the UID copy is checked and for
        // its lang after the language switch.
        State.User user = Backend.start().state().addUser(email, null, null, "GB", "Settings@2024", null);
        // Signs in with the same password that addUser stored for this email.
        phone = SignIn.as(email, "Settings@2024");
        Context app = RuntimeEnvironment.getApplication();
        phone.start(new Intent(app, SettingsActivity.class));

        // Avatar: the camera stand-in hands over a picture, which is cropped, uploaded and shown.
        File picture = File.createTempFile("avatar", ".png");
        // A new BufferedImage starts with every pixel zero, so this writes a plain black 64×48
        // PNG; it only has to be a picture the crop step can decode.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The property must be set before the photo option is tapped, so that the file path is in
        // place when the camera path reads it.
        System.setProperty("cpt.camera.picture", picture.getAbsolutePath());
        phone.run("tap fl_avatar");
        phone.run("tap tv_avatar_take_photo");
        // Two seconds lets the crop and upload finish before the toast and the stored user info
        // are read.
        phone.settle(2000);
        assertEquals("Avatar updated", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof SettingsActivity);
        String headImg = UserUtil.getInstance().getUserInfo().getHeadImg();
        assertNotNull(headImg);
        // The displayed URL must end with the object path built from the stored key, which ties
        // the shown image to the key the upload returned.
        assertTrue(UserUtil.getInstance().getUserInfo().getShowHeadImg().endsWith("/tpa/object/get/" + headImg));

        // Live nickname: one character is too short to save, then a name is saved.
        phone.run("tap nickname_layout");
        phone.run("type et_nickname A");
        // With one character typed, save stays disabled; only "one is too few" is pinned here, not
        // the exact minimum.
        assertFalse(phone.find("btn_save").isEnabled());
        phone.run("type et_nickname Market Owl");
        phone.run("tap btn_save");
        // The label changes only after the save round trip, so the test polls for up to 10 seconds
        // instead of settling for a fixed time.
        phone.settleUntil(() -> "Market Owl".equals(((TextView) phone.find("nickname_value")).getText().toString()), 10000);
        assertEquals("Market Owl", ((TextView) phone.find("nickname_value")).getText().toString());

        // UID copies, cache clears, the version page shows.
        phone.run("tap copy_uid");
        // The clipboard's first item must be the user's numeric id written as decimal text.
        assertEquals(String.valueOf(user.id), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // A 4 KB file under the cache's glide folder gives clearing something to delete; mkdirs
        // creates the folder if it doesn't exist yet.
        File cached = new File(app.getCacheDir(), "glide/entry.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        phone.run("tap clear_cache_layout");
        assertFalse(cached.exists());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        phone.run("tap version_manage_layout");
        assertTrue(phone.top() instanceof VersionActivity);
        phone.run("back");

        // Dark mode turns the app's screens dark, Light turns the next ones light; up/down colours apply.
        phone.run("tap dark_mode_layout");
        assertTrue(phone.top() instanceof SelectDarkModeActivity);
        // The option is tapped by its shown label, not by an id.
        phone.run("tap Dark mode");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ConfigUtil.getCurrentNightMode());
        phone.run("back");
        // The settings screen underneath must now report a night uiMode, which shows that the mode
        // change reached a screen that was already open.
        assertTrue(night(phone.top()));
        phone.run("tap dark_mode_layout");
        phone.run("tap Light mode");
        phone.run("back");
        // A freshly started screen shows whether the light mode picked just before applies to
        // screens created afterwards.
        phone.start(new Intent(app, QuoteSettingActivity.class));
        assertFalse(night(phone.top()));
        phone.run("tap btnRedUp");
        // After red-up is tapped, isGreenColorRose turns false, so green no longer marks a rise.
        assertFalse(UpDownColorUtil.isGreenColorRose(app));
        phone.run("back");

        // Language: the app switches and the stand-in records the user's language.
        phone.run("tap language_layout");
        assertTrue(phone.top() instanceof SelectLanguageActivity);
        phone.run("tap 简体中文");
        phone.settle(1000);
        // The app locale's language code must be zh once the switch has settled.
        assertEquals("zh", MultiLanguages.getAppLanguage(app).getLanguage());
        // The backend's record of this user must now hold a zh language; its value is the failure
        // message.
        assertTrue(user.lang, user.lang.startsWith("zh"));
    }

    /**
     * Masks uiMode down to its night bits: for example, NIGHT_YES combined with TYPE_NORMAL leaves
     * NIGHT_YES and returns true, while NIGHT_NO or NIGHT_UNDEFINED return false.
     */
    private static boolean night(Context screen) {
        return (screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
