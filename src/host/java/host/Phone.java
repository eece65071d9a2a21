package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone's part of the host: keeps the activity stack that the app builds with startActivity
 * and finish, idles the main looper, and carries out typed commands on what the screen shows.
 */
public final class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;

    /** Launches the launcher activity of the manifest, as the home screen does. */
    public static Phone launch() {
        Phone phone = new Phone();
        phone.installProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(phone.app.getPackageName());
        phone.start(intent, -1);
        return phone;
    }

    /** Reports the phone's active network as reaching the internet, as on a phone that is online. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** Opens one screen of the app directly, as a link or another app would. */
    public static Phone open(Class<? extends Activity> type) {
        Phone phone = new Phone();
        phone.installProviders();
        phone.start(new Intent(phone.app, type));
        return phone;
    }

    /** Starts this intent's activity on top of the stack and lets the app run briefly. */
    public void start(Intent intent) {
        start(intent, -1);
        settle(300);
    }

    /** Creates the content providers of the manifest, as the system does when the app starts. */
    private void installProviders() {
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS);
            if (info.providers == null) {
                return;
            }
            for (android.content.pm.ProviderInfo provider : info.providers) {
                try {
                    Class<? extends android.content.ContentProvider> type = Class.forName(provider.name, true,
                            app.getClassLoader()).asSubclass(android.content.ContentProvider.class);
                    Robolectric.setupContentProvider(type, provider.authority);
                } catch (Throwable e) {
                    System.out.println("(provider " + provider.name + " not started: " + e + ")");
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top of the stack. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Carries out one command: tap, type, back, wait, open, screen, shot. Returns what it shows. */
    public String run(String line) {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                View view = find(line.substring(4).trim());
                view.performClick();
                settle(300);
                return "tapped " + describe(view);
            case "type":
                View target = find(parts[1]);
                TextView field = target instanceof android.widget.EditText || parts[1].equals(idName(target))
                        ? editable(target) : fieldBy(target);
                field.setText(parts.length > 2 ? parts[2] : "");
                settle(100);
                return "typed into " + describe(field);
            case "back":
                back();
                settle(300);
                return "back; top: " + name(top());
            case "wait":
                settle(parts.length > 1 ? Long.parseLong(parts[1]) : 1000);
                return "waited; top: " + name(top());
            case "open":
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parts[1]));
                intent.setPackage(app.getPackageName());
                start(intent, -1);
                settle(500);
                return "opened; top: " + name(top());
            case "screen":
                return screen();
            case "shot":
                return shot(parts[1]);
            default:
                return "commands: tap <id|text>, type <id> <text>, back, wait <ms>, open <uri>, screen, shot <file.png>, quit";
        }
    }

    /** Lets the app run for about ms milliseconds: network answers, timers and the main looper. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts the activities the app asked for and removes the ones that finished. */
    private void follow() {
        for (int i = 0; i < 50; i++) {
            boolean changed = false;
            // Robolectric hands the started intents back newest first; start them in the app's order.
            List<Intent> started = new ArrayList<>();
            List<Integer> codes = new ArrayList<>();
            Intent next;
            while ((next = nextStarted()) != null) {
                started.add(0, next);
                codes.add(0, lastRequestCode);
            }
            for (int k = 0; k < started.size(); k++) {
                start(started.get(k), codes.get(k));
                changed = true;
            }
            for (int j = stack.size() - 1; j >= 0; j--) {
                Activity activity = stack.get(j).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    finish(j);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private int lastRequestCode = -1;

    /** The next intent the app started, with its request code in lastRequestCode. */
    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ShadowActivity.IntentForResult forResult = top() == null ? null
                : shadowOf(top()).getNextStartedActivityForResult();
        lastRequestCode = forResult != null && forResult.intent == intent ? forResult.requestCode : -1;
        return intent;
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
                requestCodes.remove(requestCodes.size() - 1);
            }
        } else if ((flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i + 1) {
                        destroy(stack.remove(stack.size() - 1));
                        requestCodes.remove(requestCodes.size() - 1);
                    }
                    ActivityController<? extends Activity> found = stack.get(i);
                    found.newIntent(intent);
                    found.resume();
                    return;
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (stack.size() > 0) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        String className = null;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null
                    && app.getPackageName().equals(info.activityInfo.packageName)) {
                className = info.activityInfo.name;
            }
        }
        if (className == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(className, true, app.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity finished = controller.get();
        boolean wasTop = index == stack.size();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(finished);
                shadowOf(below.get()).receiveResult(finished.getIntent(),
                        shadow.getResultCode(), shadow.getResultIntent());
            }
            below.restart();
            below.resume();
        }
        destroy(controller);
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        try {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        } catch (RuntimeException e) {
            System.out.println("(while destroying " + name(controller.get()) + ": " + e + ")");
        }
    }

    private void back() {
        for (Dialog dialog : showingDialogs()) {
            dialog.onBackPressed();
            return;
        }
        Activity top = top();
        // Popups and fragments that asked for back presses get them first; otherwise the activity's
        // own onBackPressed runs, as the back key does (the dispatcher's fallback would skip it).
        if (top instanceof androidx.activity.ComponentActivity
                && ((androidx.activity.ComponentActivity) top).getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            ((androidx.activity.ComponentActivity) top).getOnBackPressedDispatcher().onBackPressed();
        } else if (top != null) {
            top.onBackPressed();
        }
    }

    private List<Dialog> showingDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    /** The roots of what is on screen: dialogs and popups first, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : showingDialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The text field that a label names: the first one inside the label's nearest ancestor that holds one. */
    private static TextView fieldBy(View label) {
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            TextView found = v instanceof ViewGroup ? editable(v) : null;
            if (found instanceof android.widget.EditText) {
                return found;
            }
        }
        return editable(label);
    }

    /** The view itself when it takes text, else the first text field inside it. */
    private static TextView editable(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                TextView found = child instanceof android.widget.EditText ? (TextView) child
                        : child instanceof ViewGroup ? editable(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds a shown view by its id name, else by its text (whole, then part); a text across the
     * screen's width (not on a pager's other page) before one beside it.
     */
    public View find(String target) {
        for (int pass = 0; pass < 5; pass++) {
            for (View root : roots()) {
                View found = find(root, target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no shown view with id or text '" + target + "'");
    }

    /** Pass 0: the id; 1 and 2: the whole text, on screen, then anywhere; 3 and 4: part of it. */
    private View find(View view, String target, int pass) {
        if (!view.isShown()) {
            return null;
        }
        if (pass == 0 && target.equals(idName(view))) {
            return view;
        }
        if (pass > 0 && view instanceof TextView && (pass % 2 == 0 || acrossScreen(view))) {
            String text = String.valueOf(((TextView) view).getText());
            if (pass < 3 ? text.equals(target) : text.contains(target)) {
                return clickable(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * False for a view on a page that a pager around it does not show (the host draws no scrolling,
     * so the pager's page position tells, not the view's place).
     */
    private static boolean acrossScreen(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof androidx.viewpager.widget.ViewPager
                    && v.getLayoutParams() instanceof androidx.viewpager.widget.ViewPager.LayoutParams) {
                androidx.viewpager.widget.ViewPager.LayoutParams lp =
                        (androidx.viewpager.widget.ViewPager.LayoutParams) v.getLayoutParams();
                try {
                    java.lang.reflect.Field position = lp.getClass().getDeclaredField("position");
                    position.setAccessible(true);
                    if (!lp.isDecor && position.getInt(lp) != ((androidx.viewpager.widget.ViewPager) v.getParent()).getCurrentItem()) {
                        return false;
                    }
                } catch (ReflectiveOperationException e) {
                    return true;
                }
            }
        }
        return true;
    }

    private static View clickable(View view) {
        View current = view;
        while (current != null && !current.isClickable() && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return current != null && current.isClickable() ? current : view;
    }

    /** Lists the activity, the shown views with their id names and texts, dialogs and toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder("activity: " + name(top()) + "\n");
        List<Dialog> dialogs = showingDialogs();
        for (Dialog dialog : dialogs) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
        }
        for (View root : roots()) {
            dump(root, out, 1);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        if (toasts.size() > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts.size();
        return out.toString();
    }

    private void dump(View view, StringBuilder out, int depth) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        if (id != null || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (view instanceof EditText && ((EditText) view).getHint() != null && text.isEmpty()) {
                out.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
            if (view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [on]" : " [off]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out, id != null || !text.isEmpty() ? depth + 1 : depth);
            }
        }
    }

    private String shot(String file) {
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return "shot failed: " + e;
        }
        return "saved " + file;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static String describe(View view) {
        String id = idName(view);
        return view.getClass().getSimpleName() + (id != null ? " #" + id : "");
    }

    private static String name(Activity activity) {
        return activity == null ? "(none)" : activity.getClass().getName();
    }
}
