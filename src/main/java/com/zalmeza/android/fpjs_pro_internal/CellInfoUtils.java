/*
 * Reads values from Android CellInfo objects: the signal strength for the concrete cell type, the
 * connection status and the timestamp. It also offers two ways to turn a reported int into a
 * nullable Integer. The int and timestamp paths go through dispatch. dispatch mixes its numeric
 * arguments through KeyMix into a branch number and calls one of four helpers. Callers fill four
 * of those arguments from MemoryProbe.getTotalMemory() and pass a fixed code pair. The static
 * counters state and lastResult are shared by the class's methods and are stepped modulo 128 on
 * each call, so concurrent callers interleave their updates.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;

import androidx.annotation.RequiresApi;

public final class CellInfoUtils {
    public static int lastResult;
    public static int state = 1;
    /**
     * tickCount counts nextTick calls and lastTick caches the clock value it last read; only
     * nextTick touches these two fields.
     */
    public static int tickCount;
    public static int lastTick;

    public static final CellSignalStrength getSignalStrength(CellInfo info) {
        state = (CellInfoUtils.lastResult + 75) % 128;
        CellSignalStrength strength = signalStrengthOf(info);
        int current = CellInfoUtils.lastResult;
        // The form ((x | k) << 1) - (x ^ k) equals x + k, because (x | k) - (x ^ k) is x & k; with
        // x at 1 and k at 0x2f it gives 94 - 46 = 48. The forms (x & k) + (x | k) and (x ^ k) +
        // ((x & k) << 1) below are the same sum.
        state = (((current | 0x2f) << 1) - (current ^ 0x2f)) % 128;
        return strength;
    }

    // Routes to one of the helpers below by a code mixed out of the arguments.
    public static Object dispatch(Object[] args, int noise, int jitter, int tick, int code, int drift, int codeComplement) {
        // These three masks are built from code, tick and codeComplement, and they only feed the
        // second combine call.
        int notCodeOrTick = ~(code | tick);
        int complementMask = codeComplement | notCodeOrTick;
        int codeMask = ~(tick | ~codeComplement) | code;
        // mixed depends on drift, jitter, noise and the sum code + codeComplement. The fixed pairs
        // callers pass sum to 0, 1, 2 or 3; for example, 2038820934 + -2038820931 = 3.
        int mixed = KeyMix.Inner.combine(drift, 1521317780, -1932811043 * jitter + (code + codeComplement + noise));
        int branch = KeyMix.Outer.combine(mixed, -394526720,
                drift * -1188939004 + (jitter * -1844343719 + (noise * 1794637741
                + (codeMask * 161 + (complementMask * 161 + (notCodeOrTick * -161 + (codeComplement * 1794637580 + (code * 1794637580 + 2133191799))))))),
                821297152,
                -1444151296 * mixed + (-1398800384 * drift + (-2098724864 * jitter + (201850880 * noise + (1121407813 * codeMask
                + (complementMask * 1121407813 + (-1121407813 * notCodeOrTick + (-919556932 * codeComplement + (code * -919556932 - 154402816)))))))));
        // Branch 1 re-dispatches a CellInfo for its timestamp, 2 goes to nullIfUnavailable and 3
        // goes to readTimestampMillis. Every other value falls through to forwardValue.
        if (branch != 1) {
            if (branch != 2) {
                if (branch != 3) {
                    return forwardValue(args);
                }
                return readTimestampMillis(args);
            }
            return nullIfUnavailable(args);
        }
        // Here args[0] must be a CellInfo or the cast throws ClassCastException. The nested call
        // uses the same code pair as timestampMillis, and its Long is unboxed and then boxed again
        // as this method's result.
        Object[] cellArgs = {(CellInfo) args[0]};
        int current = CellInfoUtils.state;
        CellInfoUtils.lastResult = (((current | 0x55) << 1) - (current ^ 0x55)) % 128;
        int tickValue = MemoryProbe.getTotalMemory();
        long timestamp = ((Long) dispatch(cellArgs, MemoryProbe.getTotalMemory(), MemoryProbe.getTotalMemory(), tickValue, 2038820934,
                MemoryProbe.getTotalMemory(), -2038820931)).longValue();
        CellInfoUtils.lastResult = (CellInfoUtils.state + 25) % 128;
        return timestamp;
    }

    /**
     * Boxes the int into a one-element array and lets dispatch pick the helper from the pair
     * -325577136 / 325577136.
     */
    public static final Integer valueOrNull(int value) {
        Object[] args = {value};
        int tickValue = MemoryProbe.getTotalMemory();
        return (Integer) dispatch(args, MemoryProbe.getTotalMemory(), MemoryProbe.getTotalMemory(), tickValue, -325577136,
                MemoryProbe.getTotalMemory(), 325577136);
    }

    /**
     * Passes the CellInfo with the pair -1382863197 / 1382863198 and unboxes the returned Long. A
     * null return from dispatch would throw NullPointerException during unboxing.
     */
    public static final long getTimestampMillis(CellInfo info) {
        Object[] args = {info};
        int tickValue = MemoryProbe.getTotalMemory();
        return ((Long) dispatch(args, MemoryProbe.getTotalMemory(), MemoryProbe.getTotalMemory(), tickValue, -1382863197,
                MemoryProbe.getTotalMemory(), 1382863198)).longValue();
    }

    /**
     * Steps lastResult by 3 before and by 0x63 after, and returns the connection status from
     * readConnectionStatus unchanged.
     */
    public static final int getConnectionStatus(CellInfo info) {
        int current = CellInfoUtils.state;
        lastResult = ((current & 3) + (current | 3)) % 128;
        int status = readConnectionStatus(info);
        int last = CellInfoUtils.state;
        lastResult = (((last | 0x63) << 1) - (last ^ 0x63)) % 128;
        return status;
    }

    // Integer.MAX_VALUE marks a value the platform did not report.
    public static Object nullIfUnavailable(Object[] args) {
        int zero = 0;
        int value = ((Number) args[0]).intValue();
        int step = state + 57;
        lastResult = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // The test works on the boxed copy, and zero plays the false case, so the null branch is
        // taken exactly when the value equals Integer.MAX_VALUE.
        Number number = value;
        if ((number.intValue() != Integer.MAX_VALUE ? 1 : zero) == 0) {
            lastResult = (state + 77) % 128;
            return null;
        }
        lastResult = (state + 5) % 128;
        return number;
    }

    public static Object readTimestampMillis(Object[] args) {
        CellInfo info = (CellInfo) args[0];
        int current = CellInfoUtils.state;
        int step = (current & 0x5b) + (current | 0x5b);
        CellInfoUtils.lastResult = step % 128;
        if (step % 2 != 0) {
            info.getTimestampMillis();
            throw null;
        }
        long timestampMillis = info.getTimestampMillis();
        int last = CellInfoUtils.lastResult;
        int next = ((last | 0x77) << 1) - (last ^ 0x77);
        CellInfoUtils.state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return timestampMillis;
    }

    /**
     * Uses the same code pair as the nested call in branch 1 of dispatch, then unboxes the Long
     * result.
     */
    @RequiresApi(30)
    public static final long timestampMillis(CellInfo info) {
        Object[] args = {info};
        int tickValue = MemoryProbe.getTotalMemory();
        return ((Long) dispatch(args, MemoryProbe.getTotalMemory(), MemoryProbe.getTotalMemory(), tickValue, 2038820934,
                MemoryProbe.getTotalMemory(), -2038820931)).longValue();
    }

    /**
     * Checks the concrete subclass in the order GSM, LTE, WCDMA, CDMA and returns that subclass's
     * getCellSignalStrength(). Any other subclass, and a null info, match no instanceof check and
     * fall to the final block.
     */
    public static final CellSignalStrength signalStrengthOf(CellInfo info) {
        int current = CellInfoUtils.lastResult;
        int step = (((current | 0x7d) << 1) - (current ^ 0x7d)) % 128;
        CellInfoUtils.state = step;
        if (info instanceof CellInfoGsm) {
            step += 31;
            CellInfoUtils.lastResult = step % 128;
            CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) info).getCellSignalStrength();
            int last = CellInfoUtils.state;
            CellInfoUtils.lastResult = (((last | 0xd) << 1) - (last ^ 0xd)) % 128;
            return cellSignalStrength;
        }
        if (info instanceof CellInfoLte) {
            MemoryProbe.getTotalMemory();
            MemoryProbe.getTotalMemory();
            return ((CellInfoLte) info).getCellSignalStrength();
        }
        if (info instanceof CellInfoWcdma) {
            current += 99;
            CellInfoUtils.state = current % 128;
            return ((CellInfoWcdma) info).getCellSignalStrength();
        }
        if (info instanceof CellInfoCdma) {
            int next = ((current | 0x2d) << 1) - (current ^ 0x2d);
            CellInfoUtils.state = next % 128;
            CellSignalStrengthCdma cellSignalStrength;
            if (next % 2 == 0) {
                cellSignalStrength = ((CellInfoCdma) info).getCellSignalStrength();
                int unused = 15 / 0;
            } else {
                cellSignalStrength = ((CellInfoCdma) info).getCellSignalStrength();
            }
            int last = CellInfoUtils.state;
            CellInfoUtils.lastResult = ((last & 0x77) + (last | 0x77)) % 128;
            return cellSignalStrength;
        }
        current += 109;
        CellInfoUtils.state = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * args[0] must be a Number. Its int is re-sent through dispatch with the same pair
     * unavailableToNull uses, and the Integer that call yields is returned.
     */
    public static Object forwardValue(Object[] args) {
        Object[] forwarded = new Object[1];
        int value = ((Number) args[0]).intValue();
        int current = CellInfoUtils.state;
        CellInfoUtils.lastResult = (((current | 0x4b) << 1) - (current ^ 0x4b)) % 128;
        forwarded[0] = value;
        int tickValue = MemoryProbe.getTotalMemory();
        Integer integer = (Integer) dispatch(forwarded, MemoryProbe.getTotalMemory(), MemoryProbe.getTotalMemory(), tickValue, 1493505749,
                MemoryProbe.getTotalMemory(), -1493505747);
        int last = CellInfoUtils.lastResult;
        int next = ((last | 0x67) << 1) - (last ^ 0x67);
        CellInfoUtils.state = next % 128;
        if (next % 2 == 0) {
            int unused = 2 / 0;
        }
        return integer;
    }

    /**
     * CellInfo.getCellConnectionStatus() needs API level 28; the int it reports is returned as is.
     */
    @RequiresApi(28)
    public static final int readConnectionStatus(CellInfo info) {
        int step = lastResult + 79;
        CellInfoUtils.state = step % 128;
        if (step % 2 == 0) {
            info.getCellConnectionStatus();
            throw null;
        }
        int cellConnectionStatus = info.getCellConnectionStatus();
        int current = CellInfoUtils.state;
        int next = (current ^ 0x75) + ((current & 0x75) << 1);
        lastResult = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return cellConnectionStatus;
    }

    /**
     * Sends the int through dispatch with the pair 1493505749 / -1493505747, which forwardValue
     * also uses when it re-dispatches.
     */
    public static final Integer unavailableToNull(int value) {
        Object[] args = {value};
        int tickValue = MemoryProbe.getTotalMemory();
        return (Integer) dispatch(args, MemoryProbe.getTotalMemory(), MemoryProbe.getTotalMemory(), tickValue, 1493505749,
                MemoryProbe.getTotalMemory(), -1493505747);
    }

    // Refreshes the cached clock value once every 9147137 calls.
    public static int nextTick() {
        // tickCount starts at 0, so the first call reads the clock and calls 2 through 9147137
        // return the cached value. Call 9147138 reads the clock again. Casting elapsedRealtime()
        // milliseconds to int keeps only the low 32 bits, so the value wraps after about 24.8
        // days. After Integer.MAX_VALUE calls, tickCount turns negative, Java's % then gives
        // negative remainders, and the refresh cadence shifts.
        int count = CellInfoUtils.tickCount;
        int remainder = count % 9147137;
        CellInfoUtils.tickCount = count + 1;
        if (remainder != 0) {
            return lastTick;
        }
        return lastTick = (int) SystemClock.elapsedRealtime();
    }
}
