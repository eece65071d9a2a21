package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's own apps for intents that leave the app: the gallery picker answers with a picture
 * of the host folder named by the property cpt.gallery.dir (the one named by the last `pick`
 * command, else the newest that fits), the camera with the host file named by cpt.camera.picture.
 * The answer reaches the activity that asked, as onActivityResult and its result registry get it.
 */
public final class Outside {

    private static final List<String> PICKS = Arrays.asList(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK,
            Intent.ACTION_OPEN_DOCUMENT, MediaStore.ACTION_PICK_IMAGES,
            "androidx.activity.result.contract.action.PICK_IMAGES",
            "com.google.android.gms.provider.action.PICK_IMAGES");

    private static String picked;

    private Outside() {
    }

    /** Runs the host's commands beside the phone's own: pick, finger, push, notifications, notification, link. */
    public static String run(Phone phone, List<View> roots, String command, String rest) {
        String said;
        try {
            switch (command) {
                case "pick":
                    return pick(rest);
                case "finger":
                    said = Finger.run(rest);
                    break;
                case "push":
                    said = Pushes.push(rest);
                    break;
                case "notifications":
                    return Pushes.list();
                case "notification":
                    said = Pushes.tap(rest);
                    break;
                default:
                    said = Browser.link(roots, rest);
                    break;
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
        phone.settle(300);
        return said;
    }

    /** The `pick <file name>` command: the gallery picker answers next with this file of the gallery folder. */
    public static String pick(String name) {
        picked = name;
        return "the next picker answers with " + name;
    }

    /** Answers an intent that left the app, if a picker or camera takes it; false for other intents. */
    public static boolean answer(Activity caller, Intent intent) {
        String action = intent.getAction();
        if (caller == null || action == null || !PICKS.contains(action) && !MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            return false;
        }
        Intent result = PICKS.contains(action) ? fromGallery(intent) : fromCamera(caller, intent);
        System.out.println("(" + action + " answered: " + (result == null ? "cancelled" : result) + ")");
        shadowOf(caller).receiveResult(intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        return true;
    }

    /** The picked picture's file uri, or null when the gallery holds nothing of the asked types. */
    private static Intent fromGallery(Intent intent) {
        String dir = System.getProperty("cpt.gallery.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        List<String> types = new ArrayList<>();
        String[] extra = intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES);
        if (extra != null) {
            types.addAll(Arrays.asList(extra));
        } else {
            types.add(intent.getType() != null ? intent.getType() : "image/*");
        }
        File chosen = null;
        for (File file : files) {
            if (file.isFile() && fits(file, types) && (picked != null ? file.getName().equals(picked)
                    : chosen == null || file.lastModified() > chosen.lastModified())) {
                chosen = file;
            }
        }
        picked = null;
        return chosen == null ? null : new Intent().setData(Uri.fromFile(chosen));
    }

    private static boolean fits(File file, List<String> types) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        for (String wanted : types) {
            if (wanted.equals("*/*") || type != null && (type.equals(wanted)
                    || wanted.endsWith("/*") && type.startsWith(wanted.substring(0, wanted.length() - 1)))) {
                return true;
            }
        }
        return false;
    }

    /** The camera's picture, written to the caller's EXTRA_OUTPUT, else as a "data" thumbnail; null without a picture. */
    private static Intent fromCamera(Activity caller, Intent intent) {
        String picture = System.getProperty("cpt.camera.picture");
        if (picture == null || !new File(picture).isFile()) {
            return null;
        }
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        if (output == null) {
            Bitmap bitmap = BitmapFactory.decodeFile(picture);
            return bitmap == null ? null : new Intent().putExtra("data",
                    Bitmap.createScaledBitmap(bitmap, 160, 160 * bitmap.getHeight() / bitmap.getWidth(), true));
        }
        try (OutputStream out = caller.getContentResolver().openOutputStream(output)) {
            Files.copy(new File(picture).toPath(), out);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return new Intent();
    }

    /** What the phone shows beside the app's views: the web pages of shown web views and a biometric prompt. */
    public static String screen(List<View> roots) {
        return Browser.screen(roots) + Finger.screen();
    }
}
