/*
 * Turns an outcome into a result tagged with b. A setTopP6481 outcome carries a list, and each
 * item becomes a three-entry map whose values come from no-argument methods invoked reflectively
 * on that item. A setPivotYN16904 outcome becomes a failure with no value, and any other outcome
 * type throws NoWhenBranchMatchedException. Every throwable raised along the way leaves through
 * rethrow unchanged and undeclared.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class wX26196 {
    public static int c;
    public static int d = 1;
    public static int e;
    @NotNull
    public static final wX26196 a;
    /**
     * Tag string that is set once in the static initializer and attached to every result built
     * here, whether it succeeds or fails.
     */
    @NotNull
    public static final String b;
    public static int f;

    static {
        f = 1;
        a = new wX26196();
        b = fQ24217.getContentSensitivity.g.vD14832N6715();
        f = (e + 97) % 128;
    }

    /**
     * Private, so the instance held in a is the only one.
     */
    private wX26196() {
    }

    @NotNull
    public static component2<List<Map<String, String>>> component5(@NotNull N14263A23323<? extends List<Object>, ? extends Throwable> outcome) {
        try {
            d = (c + 71) % 128;
            if (outcome instanceof setTopP6481) {
                // The cast is unchecked, so the items can be of any type; each one is only used as
                // the receiver of the reflective calls below.
                List<? extends Object> cardInfoList = (List) ((setTopP6481) outcome).component5;
                String tagCopy = b;
                // collectionSizeOrDefault returns the size for a collection, so a list of 3 items
                // presizes the list to 3; 10 would apply only to a non-collection iterable.
                ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(cardInfoList, 10));
                Iterator<?> iterator = cardInfoList.iterator();

                c = (d + 57) % 128;
                while (iterator.hasNext()) {
                    c = (d + 107) % 128;
                    Object cardInfo = iterator.next();
                    // Each value comes from a no-argument method resolved reflectively and invoked on the item
                    String firstKey = fQ24217.W6392.g.vD14832N6715();
                    Object firstValue;
                    try {
                        // A cached Method is fetched by a fixed key; on a miss (null) it is built
                        // by C10931.setPivotYN16904 from the arguments computed in place.
                        Object method = C10931.component9(2065643469);
                        if (method == null) {
                            method = C10931.setPivotYN16904(414 - Color.blue(0),
                                    51 - (android.os.Process.myTid() >> 22),
                                    (char) (AndroidCharacter.getMirror('0') + 19104), 1016979255, false,
                                    "setPivotYN16904", new Class[0]);
                        }
                        // A null argument array invokes the method with no arguments; a failure
                        // inside it arrives wrapped, and unwrap below takes out the cause.
                        firstValue = ((Method) method).invoke(cardInfo, (Object[]) null);
                    } catch (Throwable error) {
                        throw unwrap(error);
                    }
                    String secondKey = fQ24217.et.g.vD14832N6715();
                    Object secondValue;
                    try {
                        Object method = C10931.component9(-1732498986);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = C10931.setPivotYN16904(415 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    TextUtils.indexOf("", '0', 0) + 52,
                                    (char) (19152 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    -549535444, false, "component9", new Class[0]);
                        }
                        secondValue = ((Method) method).invoke(cardInfo, (Object[]) null);
                    } catch (Throwable error) {
                        throw unwrap(error);
                    }
                    String thirdKey = fQ24217.la.g.vD14832N6715();
                    Object thirdValue;
                    try {
                        Object method = C10931.component9(-270801304);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = C10931.setPivotYN16904((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 413, 51 - Color.argb(0, 0, 0, 0),
                                    (char) (Color.blue(0) + 19152), -1470558574, false, "D8871", new Class[0]);
                        }
                        thirdValue = ((Method) method).invoke(cardInfo, (Object[]) null);
                    } catch (Throwable error) {
                        throw unwrap(error);
                    }
                    // Kotlin mapOf keeps insertion order, so every map lists the first, second and
                    // third key in that order.
                    results.add(MapsKt.mapOf(new Pair<>(firstKey, firstValue), new Pair<>(secondKey, secondValue),
                            new Pair<>(thirdKey, thirdValue)));
                }
                // The success result holds the tag and the maps in the same order as the input
                // items; an empty input list gives an empty result list.
                component2.D8871 success = new component2.D8871(tagCopy, results);
                d = ((c & 0x35) + (c | 0x35)) % 128;
                return success;
            } else if (outcome instanceof setPivotYN16904) {
                Throwable throwable = (Throwable) ((setPivotYN16904) outcome).component9;
                // The throwable is never inspected, so every failure carries a null value and the
                // same error constant.
                return new component2.vD14832N6715(b, null, component8T18414.component9.component5.g);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Peels off exactly one layer: an InvocationTargetException wrapping an IllegalStateException
     * yields the IllegalStateException, while an error with no cause is returned as is.
     */
    private static Throwable unwrap(Throwable error) {
        Throwable cause = error.getCause();
        return cause != null ? cause : error;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast is unchecked at runtime and any checked exception
        // passes through undeclared; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
