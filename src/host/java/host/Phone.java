package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.node.RootForTest;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    /** The phone opened last: a new one closes its screens first, as the app starts anew. */
    private static Phone current;

    private Phone() {
        Keystore.install();
        if (current != null) {
            current.closeAll();
        }
        current = this;
    }

    /** Launches the launcher activity of the manifest, as the home screen does. */
    public static Phone launch() {
        Phone phone = new Phone();
        phone.installProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(phone.app.getPackageName());
        phone.start(intent, -1);
        return phone;
    }

    /** Reports the phone's active network as reaching the internet, with this machine's address, as on a phone that is online. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        LinkProperties address = new LinkProperties();
        address.addLinkAddress(new LinkAddress("127.0.0.1/8"));
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), address);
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

    /** Carries out one command: tap, type, action, draw, swipe, scroll, drag, back, wait, open, screen, shot. Returns what it shows. */
    public String run(String line) {
        String[] parts = line.split("\\s+", 3);
        String rest = line.substring(parts[0].length()).trim();
        if (parts[0].matches("tap|type|draw|swipe|scroll|drag")) {
            // A finger meets the screen as the last frame left it: found and hit there.
            frame();
        }
        switch (parts[0]) {
            case "tap":
                SemanticsNode node = match(rest, true, front()) == null ? node(rest) : null;
                if (node != null) {
                    node = box(node);
                    Rect place = place(node);
                    String tapped = "tapped " + describe(node);
                    gesture((View) node.getRoot(), new float[][] {{place.exactCenterX(), place.exactCenterY()}}, 0, 0, 0);
                    settle(300);
                    return tapped;
                }
                View view = match(rest, true);
                int in = rest.lastIndexOf(" in ");
                View row = in > 0 && view == null ? match(rest.substring(in + 4), true) : null;
                view = row != null ? inRow(rest.substring(0, in), row) : view;
                boolean whole = view != null && (rest.equals(idName(view)) || row != null
                        || view instanceof TextView && rest.contentEquals(((TextView) view).getText()));
                for (View root : whole ? List.<View>of() : front()) {
                    if (tapItem(root, rest)) {
                        return "tapped the item " + rest;
                    }
                }
                view = view != null ? view : seen(rest);
                tap(view);
                return "tapped " + describe(view);
            case "draw":
                return draw(seen(rest));
            case "swipe":
                int cut = rest.lastIndexOf(' ');
                return swipe(seen(rest.substring(0, cut)), rest.substring(cut + 1));
            case "scroll":
                boolean up = rest.endsWith(" up");
                return scroll(rest.replaceAll(" (up|down)$", ""), up);
            case "drag":
                int to = rest.lastIndexOf(" to ");
                return drag(seen(rest.substring(0, to).trim()), seen(rest.substring(to + 4).trim()));
            case "type":
                SemanticsNode label = match(parts[1], false, front()) == null ? node(parts[1]) : null;
                if (label != null) {
                    return type(label, parts.length > 2 ? parts[2] : "");
                }
                TextView field = field(parts[1]);
                field.setText(parts.length > 2 ? parts[2] : "");
                settle(100);
                return "typed into " + describe(field);
            case "action":
                TextView keyed = field(rest);
                EditorInfo keyboard = new EditorInfo();
                keyed.onCreateInputConnection(keyboard);
                keyed.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
                settle(300);
                return "pressed the action key of " + describe(keyed);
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
            case "pick":
            case "finger":
            case "push":
            case "notifications":
            case "notification":
            case "link":
                return Outside.run(this, roots(), parts[0], line.substring(parts[0].length()).trim());
            default:
                return "commands: tap <id|text> [in <row text>], type <id> <text>, action <id>, draw <id|text>, swipe <id|text> left|right|up|down,"
                        + " scroll <id|text> [down|up], drag <id|text> to <id|text>, back, wait <ms>, open <uri>, screen,"
                        + " shot <file.png>, quit";
        }
    }

    /** Lets the app run for about ms milliseconds: network answers, timers and the main looper. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        long appEnd = SystemClock.uptimeMillis() + ms;
        do {
            idle(20);
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < appEnd);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /**
     * What a phone's main thread has done before a finger meets the screen: it runs what the app posted
     * meanwhile (answers, timers' list refreshes) and lays the windows out for the frame that shows them, so
     * a list's rows stand where `screen` lists them and know their place in the list (a row's click is
     * dropped while its list waits for that layout). The choreographer here posts each frame due at once, so
     * idling the main looper lays out what the app changed.
     */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Lets the app run until it shows what the user waits for, or at most ms milliseconds. */
    public void settleUntil(BooleanSupplier shown, long ms) {
        for (long waited = 0; waited < ms && !shown.getAsBoolean(); waited += 250) {
            settle(250);
        }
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
            if (!Outside.answer(top(), intent)) {
                System.out.println("(outside the app: " + intent + ")");
            }
            return;
        }
        int flags = intent.getFlags();
        // The manifest's launch mode: a singleTask screen already in the stack, or a singleTop one
        // on top, takes the intent in onNewIntent, and the screens above it close.
        int mode = launchMode(type);
        boolean reuse = mode == ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == ActivityInfo.LAUNCH_SINGLE_TOP && top() != null && top().getClass() == type;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll();
        } else if ((flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0 || reuse) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    boolean onTop = i == stack.size() - 1;
                    while (stack.size() > i + 1) {
                        destroy(stack.remove(stack.size() - 1));
                        requestCodes.remove(requestCodes.size() - 1);
                    }
                    // A screen on top pauses for the intent; one beneath was stopped and starts again.
                    ActivityController<? extends Activity> found = stack.get(i);
                    if (onTop) {
                        found.pause();
                    } else {
                        found.restart();
                    }
                    found.newIntent(intent);
                    found.resume();
                    return;
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        // On a phone the launch (create to the window shown) is one message, and its first frame lays
        // the screen out before an answer that came meanwhile; Robolectric idles between the steps.
        android.os.MessageQueue queue = Looper.getMainLooper().getQueue();
        int hold = queue.postSyncBarrier();
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(type, intent).setup();
        } finally {
            queue.removeSyncBarrier(hold);
        }
        if (stack.size() > 0) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
    }

    private int launchMode(Class<? extends Activity> type) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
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

    /** Destroys every screen of this phone, top first. */
    private void closeAll() {
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
            requestCodes.remove(requestCodes.size() - 1);
        }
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

    /**
     * The windows that take the user's commands first: the dialogs and sheets shown over the top
     * activity, newest first, else the popup and the activity.
     */
    private List<View> front() {
        List<Dialog> dialogs = showingDialogs();
        List<View> front = new ArrayList<>();
        for (Dialog dialog : dialogs) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (!(owner instanceof Activity) || owner == top()) {
                front.add(dialog.getWindow().getDecorView());
            }
        }
        List<View> roots = roots();
        return !front.isEmpty() ? front : roots.subList(dialogs.size(), roots.size());
    }

    /** The text field with this id name, else the one that the label with this text names. */
    private TextView field(String name) {
        View target = find(name);
        return target instanceof android.widget.EditText || name.equals(idName(target)) ? editable(target) : fieldBy(target);
    }

    /** The view with this id name, else this text, in the row (the nearest group around that view) that holds one. */
    private View inRow(String target, View row) {
        for (View group = row; group != null; group = group.getParent() instanceof View ? (View) group.getParent() : null) {
            View found = match(target, true, List.of(group));
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no view with id or text '" + target + "' in the row of " + describe(row));
    }

    /**
     * Touches an item that its view draws itself (a date picker's day), as accessibility reads the view's
     * items: the middle of the one with this text. Returns whether one has it.
     */
    @SuppressWarnings("deprecation")
    private boolean tapItem(View view, String target) {
        if (!view.isShown() || !onScreen(view)) {
            return false;
        }
        AccessibilityNodeProvider provider = view.getAccessibilityNodeProvider();
        AccessibilityNodeInfo items = provider == null ? null : provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID);
        for (int i = 0; items != null && i < items.getChildCount(); i++) {
            AccessibilityNodeInfo item = provider.createAccessibilityNodeInfo(AccessibilityNodeInfo.getVirtualDescendantId(items.getChildId(i)));
            if (item != null && target.contentEquals(String.valueOf(item.getText()))) {
                Rect at = new Rect();
                item.getBoundsInParent(at);
                Rect place = place(view);
                gesture(view, new float[][] {{place.left + at.exactCenterX(), place.top + at.exactCenterY()}}, 0, 0, 0);
                settle(300);
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapItem(((ViewGroup) view).getChildAt(i), target)) {
                return true;
            }
        }
        return false;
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

    /** The field that a label names: the first text field in the label's row or a group around it. */
    private static TextView fieldBy(View label) {
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            TextView found = v instanceof ViewGroup ? editable(v) : null;
            if (found instanceof android.widget.EditText) {
                return found;
            }
        }
        return editable(label);
    }

    /**
     * Finds a view by its id name, else by its text (whole, then part), and for a text its clickable
     * row: one that the user sees, else one that is shown but lies off screen.
     */
    public View find(String target) {
        View found = match(target, true);
        if (found == null) {
            found = match(target, false);
        }
        if (found == null) {
            throw new IllegalArgumentException("no shown view with id or text '" + target + "'");
        }
        return target.equals(idName(found)) ? found : clickable(found);
    }

    /** The view with this id name, else this text (whole, then part), that the user sees. */
    private View seen(String target) {
        View found = match(target, true);
        if (found == null) {
            throw new IllegalArgumentException("no view on screen with id or text '" + target + "'");
        }
        return found;
    }

    /** The view in the front windows (a shown dialog or sheet), else in the windows beneath them. */
    private View match(String target, boolean onScreen) {
        View found = match(target, onScreen, front());
        return found != null ? found : match(target, onScreen, roots());
    }

    private View match(String target, boolean onScreen, List<View> roots) {
        for (int pass = 0; pass < 3; pass++) {
            for (View root : roots) {
                View found = match(root, target, pass, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View match(View view, String target, int pass, boolean onScreen) {
        if (!view.isShown() || onScreen && !onScreen(view)) {
            return null;
        }
        if (pass == 0 && target.equals(idName(view))) {
            return view;
        }
        if (pass > 0 && view instanceof TextView) {
            String text = String.valueOf(((TextView) view).getText());
            if (pass == 1 ? text.equals(target) : text.contains(target)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A window's layers are searched from the top one: a popup laid over the screen first.
            boolean window = !(view.getParent() instanceof View);
            for (int k = 0; k < group.getChildCount(); k++) {
                View found = match(group.getChildAt(window ? group.getChildCount() - 1 - k : k), target, pass, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the user sees the view: it is not scrolled or paged away, that is, it meets the bounds of
     * each list, scroll view or pager around it along the way that one scrolls (so another tab's page,
     * or a row scrolled off, is not seen). What a plain layout places past the window's edge still
     * counts, as does a view that its layout gives no size, where it stands.
     */
    public static boolean onScreen(View view) {
        Rect place = place(view);
        int end = place.isEmpty() ? 0 : 1;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View holder = (View) parent;
            Rect room = place(holder);
            if ((holder.canScrollHorizontally(1) || holder.canScrollHorizontally(-1))
                    && (place.right < room.left + end || place.left > room.right - end)
                    || (holder.canScrollVertically(1) || holder.canScrollVertically(-1))
                    && (place.bottom < room.top + end || place.top > room.bottom - end)) {
                return false;
            }
        }
        return true;
    }

    /** Where the view stands in its window. */
    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The part of the view that shows, in its window's coordinates. */
    private static Rect visible(View view) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) {
            throw new IllegalArgumentException(describe(view) + " is not on screen");
        }
        return shown;
    }

    /**
     * Touches the view where the user sees it: a finger goes down and up at the middle of its shown
     * part, or on a check box (a compound button) at its box, the square at its start.
     */
    public void tap(View view) {
        Rect shown = new Rect();
        if (view.getGlobalVisibleRect(shown)) {
            gesture(view, new float[][] {tapPoint(view, shown)}, 0, 0, 0);
        } else if (view.isShown() && onScreen(view)) {
            // No finger reaches a view that its layout gives no size: it is clicked where it stands.
            clickable(view).performClick();
        } else {
            throw new IllegalArgumentException(describe(view) + " is not on screen");
        }
        settle(300);
    }

    /** Where a finger taps the view: its box's middle for a compound button that draws one, else the middle of its shown part. */
    private static float[] tapPoint(View view, Rect shown) {
        Drawable box = view instanceof CompoundButton ? ((CompoundButton) view).getButtonDrawable() : null;
        if (box == null || box.getIntrinsicWidth() <= 0) {
            return new float[] {shown.exactCenterX(), shown.exactCenterY()};
        }
        // As CompoundButton.onDraw places it: at the start edge, its height placed by the vertical gravity.
        Rect at = place(view);
        float half = box.getIntrinsicWidth() / 2f;
        float x = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? at.right - half : at.left + half;
        int height = box.getIntrinsicHeight();
        int gravity = ((CompoundButton) view).getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        float y = gravity == Gravity.TOP ? at.top + height / 2f
                : gravity == Gravity.BOTTOM ? at.bottom - height / 2f : at.exactCenterY();
        return new float[] {x, y};
    }

    /** Draws a stroke across the view, as a finger signs: a zigzag from its left side to its right. */
    private String draw(View pad) {
        Rect shown = visible(pad);
        float[][] stroke = new float[8][];
        for (int i = 0; i < stroke.length; i++) {
            stroke[i] = new float[] {shown.left + shown.width() * (0.15f + 0.1f * i),
                    shown.top + shown.height() * (i % 2 == 0 ? 0.35f : 0.65f)};
        }
        gesture(pad, stroke, 0, 20, 0);
        settle(300);
        return "drew on " + describe(pad);
    }

    /** Moves a finger quickly across most of the view in this direction (left, right, up or down). */
    private String swipe(View view, String direction) {
        Rect shown = visible(view);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        float dx = shown.width() * 0.4f;
        float dy = shown.height() * 0.4f;
        switch (direction) {
            case "left":
                gesture(view, line(x + dx, y, x - dx, y), 0, 20, 0);
                break;
            case "right":
                gesture(view, line(x - dx, y, x + dx, y), 0, 20, 0);
                break;
            case "up":
                gesture(view, line(x, y + dy, x, y - dy), 0, 20, 0);
                break;
            case "down":
                gesture(view, line(x, y - dy, x, y + dy), 0, 20, 0);
                break;
            default:
                throw new IllegalArgumentException("swipe left, right, up or down, not " + direction);
        }
        settle(300);
        return "swiped " + direction + " on " + describe(view);
    }

    /**
     * Scrolls the list or page that holds the view by a finger drawn over it (up, for down) across
     * most of its height and held still before lifting, so it stops there. The drag passes the touch
     * slop, so the list takes it and no row under the finger is clicked.
     */
    private String scroll(String target, boolean up) {
        SemanticsNode node = match(target, true, front()) == null ? node(target) : null;
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) {
                node = n;
                break;
            }
        }
        View list = node != null ? (View) node.getRoot() : page(seen(target));
        Rect shown = node != null ? place(node) : visible(list);
        float x = shown.exactCenterX();
        float near = shown.top + shown.height() * 0.1f;
        float far = shown.top + shown.height() * 0.9f;
        gesture(list, up ? line(x, near, x, far) : line(x, far, x, near), 0, 20, 300);
        settle(300);
        return "scrolled " + (up ? "up " : "down ") + (node != null ? describe(node) : describe(list));
    }

    /**
     * What a finger drags to scroll the view: the nearest list or page around it (or itself) that
     * scrolls up or down or takes part in nested scrolling (a list that fits, a CoordinatorLayout page
     * whose header collapses), and shows enough of itself for a drag well past the touch slop; else
     * its window.
     */
    private static View page(View view) {
        int least = 8 * ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        Rect shown = new Rect();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            RecyclerView.LayoutManager rows = v instanceof RecyclerView ? ((RecyclerView) v).getLayoutManager() : null;
            boolean nests = v instanceof NestedScrollingParent || v instanceof NestedScrollingChild
                    && v.isNestedScrollingEnabled() && (rows != null ? rows.canScrollVertically() : !(v instanceof RecyclerView));
            if ((nests || v.canScrollVertically(1) || v.canScrollVertically(-1))
                    && v.isShown() && v.getGlobalVisibleRect(shown) && shown.height() >= least) {
                return v;
            }
        }
        return view.getRootView();
    }

    /**
     * Presses the view until it takes the long press, then moves it in one stroke onto the other view,
     * a little past that one's middle, and lets go there, so the dragged one takes its place. (The
     * stroke takes no time: a list that a dragged row reaches the edge of would scroll on every frame.)
     */
    private String drag(View view, View onto) {
        Rect from = visible(view);
        Rect to = visible(onto);
        float x = to.exactCenterX() + Math.signum(to.exactCenterX() - from.exactCenterX()) * to.width() / 3f;
        float y = to.exactCenterY() + Math.signum(to.exactCenterY() - from.exactCenterY()) * to.height() / 3f;
        float[][] stroke = {{from.exactCenterX(), from.exactCenterY()},
                {from.exactCenterX() + Math.signum(x - from.exactCenterX()), from.exactCenterY() + Math.signum(y - from.exactCenterY())},
                {x, y}};
        gesture(view, stroke, ViewConfiguration.getLongPressTimeout() + 100, 0, 0);
        settle(300);
        return "dragged " + describe(view) + " to " + describe(onto);
    }

    /** Eleven points along a line. */
    private static float[][] line(float x0, float y0, float x1, float y1) {
        float[][] points = new float[11][];
        for (int i = 0; i < points.length; i++) {
            points[i] = new float[] {x0 + (x1 - x0) * i / 10f, y0 + (y1 - y0) * i / 10f};
        }
        return points;
    }

    /**
     * A finger on the view's window, as the screen reports it: down at the first point, held there
     * holdMs, moved through the others stepMs apart, rested at the last restMs, then lifted. The window
     * hands the events to whatever view is at each point.
     */
    private void gesture(View view, float[][] points, long holdMs, long stepMs, long restMs) {
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, points[0]);
        idle(holdMs);
        for (int i = 1; i < points.length; i++) {
            idle(stepMs);
            touch(window, down, MotionEvent.ACTION_MOVE, points[i]);
        }
        if (restMs > 0) {
            idle(restMs);
            touch(window, down, MotionEvent.ACTION_MOVE, points[points.length - 1]);
        }
        touch(window, down, MotionEvent.ACTION_UP, points[points.length - 1]);
    }

    private static void touch(View window, long down, int action, float[] at) {
        // The main thread runs what is due before the finger comes down, as it does on a phone (between a
        // gesture's events, its steps let the app run; an idle() there never ends while a dragged row's list scrolls).
        if (action == MotionEvent.ACTION_DOWN) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lets ms milliseconds pass on the main looper, frame by frame. */
    private void idle(long ms) {
        for (long left = ms; left > 0; left -= 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, left)));
            for (View root : roots()) {
                scrollFrame(root.getRootView());
            }
        }
    }

    /**
     * The part of a display frame that moves scrolled content (Robolectric draws no frames): each view
     * computes its scroll, as it does while drawn, so a pager's page change or a chart's fling goes on,
     * and Compose content lays out what moved, as it does before it draws (a sheet sliding in).
     */
    private static void scrollFrame(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.computeScroll();
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollFrame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View clickable(View view) {
        View current = view;
        while (current != null && !current.isClickable() && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return current != null && current.isClickable() ? current : view;
    }

    /** Lists the activity, the views on screen with their id names and texts, dialogs and toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder("activity: " + name(top()) + "\n");
        List<Dialog> dialogs = showingDialogs();
        for (Dialog dialog : dialogs) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
        }
        for (View root : roots()) {
            dump(root, out, 1);
        }
        out.append(Outside.screen(roots()));
        List<Toast> toasts = shadowOf(app).getShownToasts();
        if (toasts.size() > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts.size();
        return out.toString();
    }

    private void dump(View view, StringBuilder out, int depth) {
        if (!view.isShown() || !onScreen(view)) {
            return;
        }
        String id = idName(view);
        // Another view says what accessibility reads of it: its description (an image's words).
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText())
                : view.getContentDescription() != null ? String.valueOf(view.getContentDescription()) : "";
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
            if (!view.isEnabled()) {
                out.append(" [disabled]");
            }
            out.append('\n');
        }
        if (view instanceof RootForTest) {
            dump(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out, depth);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out, id != null || !text.isEmpty() ? depth + 1 : depth);
            }
        }
    }

    /** A Compose node as the user sees it: its kind, text, hint and state; then the nodes inside it. */
    private static void dump(SemanticsNode node, StringBuilder out, int depth) {
        if (place(node).isEmpty()) {
            return;
        }
        String kind = kind(node);
        String text = String.join(" ", texts(node, false));
        boolean shown = !kind.equals("Text") || !text.isEmpty();
        if (shown) {
            out.append("  ".repeat(depth)).append(describe(node));
            if (kind.equals("TextField") && text.isEmpty() && !texts(node, true).isEmpty()) {
                out.append(" hint=\"").append(String.join(" ", texts(node, true))).append('"');
            }
            Object toggle = get(node, SemanticsProperties.INSTANCE.getToggleableState());
            if (toggle != null) {
                out.append(toggle.toString().equals("On") ? " [on]" : " [off]");
            }
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                out.append(" [disabled]");
            }
            out.append('\n');
        }
        for (SemanticsNode child : node.getChildren()) {
            dump(child, out, shown ? depth + 1 : depth);
        }
    }

    /**
     * The Compose node on screen in the front window whose text is this (whole, then part), as an
     * accessibility service reads them (a button with the texts inside it), or null.
     */
    private SemanticsNode node(String target) {
        for (int pass = 1; pass < 3; pass++) {
            for (SemanticsNode node : nodes()) {
                List<String> texts = texts(node, true);
                texts.add(String.join(" ", texts));
                for (String text : texts) {
                    if (pass == 1 ? text.equals(target) : text.contains(target)) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    /** The Compose nodes on screen in the front window, in the order a reader meets them. */
    private List<SemanticsNode> nodes() {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (View root : front()) {
            nodes(root, nodes);
        }
        return nodes;
    }

    private static void nodes(View view, List<SemanticsNode> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RootForTest) {
            nodes(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            nodes(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void nodes(SemanticsNode node, List<SemanticsNode> out) {
        if (!place(node).isEmpty()) {
            out.add(node);
            for (SemanticsNode child : node.getChildren()) {
                nodes(child, out);
            }
        }
    }

    /**
     * Touches the field that this node is, else the first field after it (the one under a label), so it
     * takes the focus as the user's finger gives it, and sets its text.
     */
    private String type(SemanticsNode label, String text) {
        List<SemanticsNode> nodes = nodes();
        int at = 0;
        while (at < nodes.size() && nodes.get(at).getId() != label.getId()) {
            at++;
        }
        for (int i = at; i < nodes.size(); i++) {
            AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> setText =
                    get(nodes.get(i), SemanticsActions.INSTANCE.getSetText());
            if (setText != null) {
                Rect place = place(nodes.get(i));
                gesture((View) label.getRoot(), new float[][] {{place.exactCenterX(), place.exactCenterY()}}, 0, 0, 0);
                setText.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
                settle(100);
                return "typed into " + (i == at ? "" : "the field after ") + describe(label);
            }
        }
        throw new IllegalArgumentException("no text field at or after " + describe(label));
    }

    private static <T> T get(SemanticsNode node, SemanticsPropertyKey<T> key) {
        return node.getConfig().getOrElseNullable(key, () -> null);
    }

    /** What the node says: its texts and content description; with hints, a field's label and placeholder too. */
    private static List<String> texts(SemanticsNode node, boolean hints) {
        List<String> texts = new ArrayList<>();
        AnnotatedString edited = get(node, SemanticsProperties.INSTANCE.getEditableText());
        if (edited != null && !edited.getText().isEmpty()) {
            texts.add(edited.getText());
        }
        if (edited == null || hints) {
            for (AnnotatedString text : get(node, SemanticsProperties.INSTANCE.getText()) != null
                    ? get(node, SemanticsProperties.INSTANCE.getText()) : List.<AnnotatedString>of()) {
                texts.add(text.getText());
            }
        }
        List<String> said = get(node, SemanticsProperties.INSTANCE.getContentDescription());
        texts.addAll(said != null ? said : List.of());
        return texts;
    }

    /** A check box's label, a text in the box's line, stands for the box: the finger ticks the box, as for a compound button. */
    private static SemanticsNode box(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) || node.getParent() == null) {
            return node;
        }
        Rect words = place(node);
        for (SemanticsNode sibling : node.getParent().getChildren()) {
            int middle = place(sibling).centerY();
            if (get(sibling, SemanticsProperties.INSTANCE.getToggleableState()) != null && middle >= words.top && middle <= words.bottom) {
                return sibling;
            }
        }
        return node;
    }

    /** Where the node stands in its window (empty when it is scrolled away or clipped). */
    private static Rect place(SemanticsNode node) {
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        return new Rect(Math.round(bounds.getLeft()), Math.round(bounds.getTop()),
                Math.round(bounds.getRight()), Math.round(bounds.getBottom()));
    }

    /** A field, a role (Button, Checkbox...), a clickable or a text. */
    private static String kind(SemanticsNode node) {
        Object role = get(node, SemanticsProperties.INSTANCE.getRole());
        return node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) ? "TextField"
                : role != null ? role.toString()
                : node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) ? "Clickable" : "Text";
    }

    private static String describe(SemanticsNode node) {
        String text = String.join(" ", texts(node, false));
        return kind(node) + (text.isEmpty() ? "" : " \"" + text.replace("\n", "\\n") + '"');
    }

    /**
     * Saves what the screen shows: the top activity, then the shown dialogs and popups over it, each
     * window where its layout parameters place it, behind its dim where it asks for one.
     */
    private String shot(String file) {
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> windows = roots();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i).getRootView();
            if (window == root || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, width, height),
                    params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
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
