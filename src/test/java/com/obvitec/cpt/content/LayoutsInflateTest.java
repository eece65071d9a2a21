package com.obvitec.cpt.content;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obvitec.cpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (src/main/res/layout) inflates under the app theme; failures are
 * listed together. The libraries' own layouts in the same R are left out: some of them need the
 * theme overlays of the dialogs that inflate them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        String[] layouts = new File("src/main/res/layout").list();
        for (String file : layouts) {
            String layout = file.replace(".xml", "");
            try {
                // Attached to a parent so that <merge> roots inflate too.
                inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(activity), true);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(layout + ": " + cause);
            }
        }
        assertTrue(failures.size() + " of " + layouts.length + " layouts fail to inflate:\n"
                + String.join("\n", failures), failures.isEmpty());
    }
}
