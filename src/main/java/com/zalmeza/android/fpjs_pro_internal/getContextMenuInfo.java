/*
 * Summarizes a list of pV7834 items in two ways: a, wrapped by vD14832N6715, finds the item with
 * the largest o() and returns its o() minus i(), while c counts the items whose l() is non-null.
 * D8871 and b do not count directly; they draw four seeds from fQ24217.setBottomR12227.D8871() and
 * hand the list to setPivotYN16904, which chooses between c and d, and d re-enters setPivotYN16904
 * with the same constants that b uses. The static ints a and b are counters shared by every method
 * and rewritten on nearly every step; the spans and counts returned are not computed from them.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class getContextMenuInfo {
    /**
     * Each counter update has the form (x + k) % 128 written with bitwise identities, so from a
     * non-negative start both fields stay in 0..127; they are plain statics with no locking.
     */
    public static int a;
    public static int b = 1;

    public static final int D8871(List list) {
        Object[] args = {list};
        // The four draws are passed out of order: second becomes seed1, a fourth draw becomes
        // seed2, third becomes seed3 and first becomes seed4, and setPivotYN16904 folds all of
        // them into its dispatch value.
        int first = fQ24217.setBottomR12227.D8871();
        int second = fQ24217.setBottomR12227.D8871();
        int third = fQ24217.setBottomR12227.D8871();
        return ((Integer) setPivotYN16904(second, fQ24217.setBottomR12227.D8871(), -1362654136, third, 1362654136, first, args))
                .intValue();
    }

    // Takes the item with the largest o() and returns its o() minus i(), or 0 when either is missing.
    public static final long a(List<pV7834> list) {
        // Keeps the current best item in latest and its o() as maxEnd; with a one-element list
        // that element is kept without any comparison.
        Iterator<pV7834> iterator = list.iterator();
        Number span = null;
        Object latest;
        if (iterator.hasNext()) {
            latest = iterator.next();
            if (iterator.hasNext()) {
                Number firstEnd = ((pV7834) latest).o();
                long maxEnd;
                // A null o() is compared as 0, so for o() values null, -4 the first item still
                // wins, and its span then falls back to 0 because its o() is null.
                if (firstEnd != null) {
                    int state = a;
                    // ((s | k) << 1) - (s ^ k) equals s + k, so this is b = (a + 53) % 128; with a
                    // = 10 it gives 63.
                    b = (((state | 0x35) << 1) - (state ^ 0x35)) % 128;
                    maxEnd = firstEnd.longValue();
                } else {
                    maxEnd = 0L;
                }
                do {
                    Object next = iterator.next();
                    Number end = ((pV7834) next).o();
                    long endValue;
                    if (end != null) {
                        int state = b;
                        a = ((state ^ 0x39) + ((state & 0x39) << 1)) % 128;
                        endValue = end.longValue();
                        a = (b + 29) % 128;
                    } else {
                        endValue = 0L;
                    }
                    // The comparison is strict, so the first of equal maxima is kept: for o()
                    // values 5, null, 9, 9 the third item is chosen.
                    if (maxEnd < endValue) {
                        int step = a + 31;
                        int state = step % 128;
                        b = state;
                        if (step % 2 == 0) {
                            int crash = 20 / 0;
                        }
                        a = ((state & 0x6d) + (state | 0x6d)) % 128;
                        latest = next;
                        maxEnd = endValue;
                    }
                } while (iterator.hasNext());
                int step = a + 71;
                b = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            } else {
                int state = b;
                a = (((state | 0x5d) << 1) - (state ^ 0x5d)) % 128;
            }
        } else {
            int step = b + 97;
            a = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            latest = null;
        }
        pV7834 item = (pV7834) latest;
        if (item != null) {
            int state = b;
            int step = (state & 0xd) + (state | 0xd);
            a = step % 128;
            if (step % 2 != 0) {
                item.o();
                throw null;
            }
            // The chosen item's o() is read again rather than reusing maxEnd, so a null o() here
            // skips the span even though it compared as 0.
            Number end = item.o();
            if (end != null) {
                int next = a + 111;
                b = next % 128;
                long endValue;
                Number start;
                if (next % 2 == 0) {
                    endValue = end.longValue();
                    start = item.i();
                    int crash = 6 / 0;
                    if (start != null) {
                        span = endValue - start.longValue();
                    }
                } else {
                    endValue = end.longValue();
                    start = item.i();
                    // The span is o() minus i() in long arithmetic, e.g. 1500 - 1200 = 300; a null
                    // i() leaves span null.
                    if (start != null) {
                        span = endValue - start.longValue();
                    }
                }
            }
            // 0 comes back when no item was chosen or either value is null, and a caller cannot
            // tell that apart from a real span of 0.
            if (span != null) {
                a = (b + 97) % 128;
                return span.longValue();
            }
        }
        return 0L;
    }

    /**
     * Goes through setPivotYN16904 with the constant pair that d also uses, so whichever of c or d
     * is chosen, the list reaches the same dispatcher.
     */
    public static final int b(List<pV7834> list) {
        Object[] args = {list};
        int first = fQ24217.setBottomR12227.D8871();
        int second = fQ24217.setBottomR12227.D8871();
        int third = fQ24217.setBottomR12227.D8871();
        return ((Integer) setPivotYN16904(second, fQ24217.setBottomR12227.D8871(), -1449323585, third, 1449323586, first, args))
                .intValue();
    }

    // Counts the items whose l() is non-null.
    public static Object c(Object[] args) {
        List list = (List) args[0];
        int state = a;
        b = ((state & 0x6f) + (state | 0x6f)) % 128;
        if (list != null) {
            a = (b + 73) % 128;
            // An empty list returns 0 before any iterator is created.
            if (list.isEmpty()) {
                int current = a;
                b = ((current ^ 0x1d) + ((current & 0x1d) << 1)) % 128;
                return 0;
            }
        }
        Iterator iterator = list.iterator();
        int afterCheck = a;
        b = ((afterCheck & 0x6f) + (afterCheck | 0x6f)) % 128;
        int count = 0;
        while (iterator.hasNext()) {
            int loopState = a;
            int step = ((loopState | 0x2d) << 1) - (loopState ^ 0x2d);
            b = step % 128;
            if (step % 2 == 0) {
                ((pV7834) iterator.next()).l();
                throw null;
            }
            int matched;
            // Only a non-null l() is counted; the two setBottomR12227.D8871() results in the other
            // branch are discarded.
            if (((pV7834) iterator.next()).l() != null) {
                matched = 1;
            } else {
                fQ24217.setBottomR12227.D8871();
                fQ24217.setBottomR12227.D8871();
                matched = 0;
            }
            if (matched == 0) {
                continue;
            }
            int matchState = a;
            int mixed = ((matchState ^ 0x47) + ((matchState & 0x47) << 1)) % 128;
            b = mixed;
            // Increments count by one.
            count = ((count | 0x23) << 1) - (count ^ 0x23) - 34;
            // A count below zero means the int wrapped past Integer.MAX_VALUE, and Kotlin's
            // throwCountOverflow then throws ArithmeticException.
            if (count < 0) {
                mixed += 83;
                a = mixed % 128;
                if (mixed % 2 != 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
                CollectionsKt.throwCountOverflow();
            }
        }
        int endState = a;
        int step = (endState & 0x25) + (endState | 0x25);
        b = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return count;
    }

    public static Object d(Object[] args) {
        // The list is copied into a fresh one-element array and sent back through setPivotYN16904
        // with the same constants as b, so the count comes from whatever branch that second
        // dispatch selects.
        Object[] forwarded = {(List) args[0]};
        int state = a;
        b = ((state ^ 0x11) + ((state & 0x11) << 1)) % 128;
        int first = fQ24217.setBottomR12227.D8871();
        int second = fQ24217.setBottomR12227.D8871();
        int third = fQ24217.setBottomR12227.D8871();
        int count = ((Integer) setPivotYN16904(second, fQ24217.setBottomR12227.D8871(), -1449323585, third, 1449323586, first,
                forwarded)).intValue();
        int current = b;
        int step = ((current | 0x17) << 1) - (current ^ 0x17);
        a = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return count;
    }

    // Routes to d or c depending on a predicate computed from the arguments.
    public static Object setPivotYN16904(int seed1, int seed2, int opcode, int seed3, int opcodeMask, int seed4, Object[] args) {
        // The next four lines are bitwise rewrites by De Morgan's laws: opcodeAndMask is opcode &
        // opcodeMask, seedTerm is (seed4 & opcodeMask) | (opcode & opcodeMask), opcodeOrMask is
        // opcode | opcodeMask, and invertedTerm is (~seed4 & opcodeMask) | (opcode & opcodeMask).
        int notMask = ~opcodeMask;
        int opcodeAndMask = ~(~opcode | notMask);
        int seedTerm = ~(~seed4 | notMask) | opcodeAndMask;
        int opcodeOrMask = opcode | opcodeMask;
        int invertedTerm = ~(seed4 | notMask) | opcodeAndMask;
        // All products and sums wrap in 32-bit int arithmetic; mixed is passed to t0.b_2.a both
        // directly and inside its last expression.
        int mixed = t0.a_2.a(seed2, -126594725, 1258674323 * seed3 + (opcode + opcodeMask + seed1));
        // Only a result of exactly 1 sends the arguments to c; any other value goes to d, so
        // changing any coefficient or constant here changes which path runs.
        if (t0.b_2.a(mixed, -275906560,
                seed2 * 1378977669 + (seed3 * -2121497779 + (seed1 * -1656160097
                + (invertedTerm * 621 + (opcodeOrMask * 621 + (seedTerm * 621 + (opcodeMask * -1656161339 + (opcode * -1656160718 - 817430035))))))),
                -372375552,
                -541982720 * mixed + (-991690752 * seed2 + (881065984 * seed3 + (1609302016 * seed1 + (-1236376205 * invertedTerm
                + (opcodeOrMask * -1236376205 + (seedTerm * -1236376205 + (-212912869 * opcodeMask + (-1449289074 * opcode + 1954676736)))))))))
                != 1) {
            return d(args);
        }
        return c(args);
    }

    /**
     * Delegates to a and returns its span unchanged; the two counter writes do not affect the
     * result.
     */
    public static final long vD14832N6715(List list) {
        b = (a + 23) % 128;
        long span = a(list);
        a = (b + 57) % 128;
        return span;
    }
}
