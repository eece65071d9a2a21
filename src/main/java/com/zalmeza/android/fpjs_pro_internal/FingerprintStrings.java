/*
 * Holds fifteen string constants, each filled once by the static initializer from a SignalSource
 * holder's getValue(), and hands them out through getters, load helpers and a keyed dispatcher.
 * The build*Key methods draw four values from IdSource.next(), pair them with two fixed keys and
 * call dispatch. dispatch mixes everything through IntMixer and BitMixerB and switches on the
 * result to return a field directly or through a load helper. Every accessor reads and rewrites
 * the shared stateA and stateB counters modulo 128, so their values depend on the order of calls
 * across the whole class.
 */
package com.zalmeza.android.fpjs_pro_internal;

import mixing.BitMixerB;
import mixing.IntMixer;

import org.jetbrains.annotations.NotNull;

public final class FingerprintStrings {
    public static int stateA = 0;
    public static int stateB = 1;
    public static int seed;
    @NotNull
    public static final String agent;
    @NotNull
    public static final String bundle;
    @NotNull
    public static final String canvas;
    @NotNull
    public static final String device;
    @NotNull
    public static final String endpoint;
    @NotNull
    public static final String fontList;
    @NotNull
    public static final String geo;
    @NotNull
    public static final String hardware;
    @NotNull
    public static final String identity;
    @NotNull
    public static final String javaInfo;
    @NotNull
    public static final String kernel;
    @NotNull
    public static final String locale;
    @NotNull
    public static final String memory;
    @NotNull
    public static final String network;
    @NotNull
    public static final String osInfo;

    public static int stateC;

    /**
     * Returns the string selected by mixing the key parts with the noise arguments.
     */
    public static Object dispatch(int keyPart, int noiseA, int noiseB, Object[] args, int noiseC, int noiseD, int keyOffset) {
        // The mask lines are De Morgan forms: maskA equals keyOffset & ~keyPart, maskB equals
        // ~(keyOffset & keyPart), and maskD equals ~(noiseC & keyOffset & keyPart).
        int notOffset = ~keyOffset;
        int maskA = ~(notOffset | keyPart);
        int maskB = notOffset | ~keyPart;
        int maskC = ~(keyOffset | keyPart) | ~(maskB | noiseC);
        int maskD = ~noiseC | maskB;
        // mixed folds noiseA together with keyOffset + keyPart + noiseB and with noiseD scaled by
        // 770105990; the switch value then depends on mixed and on a second linear sum of every
        // input and mask.
        int mixed = IntMixer.mix(noiseA, -157043368, 770105990 * noiseD + (keyOffset + keyPart + noiseB));
        // Cases 1 and 2 return canvas and javaInfo inline, and cases 3 to 6 go to loadHardware,
        // loadOsInfo, loadKernel and loadLocale. Every other value, including 0 and negatives,
        // falls to loadDevice.
        switch (BitMixerB.mix(mixed, 1925971968,
                noiseA * 619312264 + (noiseD * -227623502 + (noiseB * 105828275
                + (maskD * 389 + (maskC * -389 + (maskA * -778 + (keyPart * 105827886 + (keyOffset * 105828664 + 1394048361))))))),
                261881856,
                -66846720 * mixed + (1950351360 * noiseA + (-2121269248 * noiseD + (-342360064 * noiseB + (657952231 * maskD
                + (-657952231 * maskC + (-1315904462 * maskA + (-1000312294 * keyPart + (315592168 * keyOffset - 1432092672)))))))))) {
            case 1: {
                int state = stateB;
                // (state & 101) + (state | 101) equals state + 101, so from stateB = 1 this sets
                // stateA to 102 and then stateB back to (102 + 27) % 128 = 1.
                int next = stateA = ((state & 101) + (state | 101)) % 128;
                stateB = (next + 27) % 128;
                return canvas;
            }
            case 2: {
                // Starting from stateB = 1, stateA becomes 48 and stateB becomes (48 + 115) % 128
                // = 35.
                int next = stateA = (stateB + 47) % 128;
                stateB = (next + 115) % 128;
                return javaInfo;
            }
            case 3: {
                return FingerprintStrings.loadHardware(args);
            }
            case 4: {
                return FingerprintStrings.loadOsInfo(args);
            }
            case 5: {
                return FingerprintStrings.loadKernel(args);
            }
            case 6: {
                return loadLocale(args);
            }
            default: {
                return FingerprintStrings.loadDevice(args);
            }
        }
    }

    static {
        // The final fields keep whatever getValue() returned during class initialization.
        stateC = 1;
        agent = SignalSource.StateHolder1.INSTANCE.getValue();
        bundle = SignalSource.StateHolder59.INSTANCE.getValue();
        canvas = SignalSource.StateHolder66.INSTANCE.getValue();
        device = SignalSource.SingletonHolder03.INSTANCE.getValue();
        endpoint = SignalSource.SingletonHolder11.INSTANCE.getValue();
        fontList = SignalSource.StateHolder2.INSTANCE.getValue();
        geo = SignalSource.StateHolder52.INSTANCE.getValue();
        hardware = SignalSource.StateHolder3.INSTANCE.getValue();
        identity = SignalSource.CacheSlotDelta.INSTANCE.getValue();
        javaInfo = SignalSource.EgretHolder.INSTANCE.getValue();
        kernel = SignalSource.StateHolder61.INSTANCE.getValue();
        locale = SignalSource.StateHolder48.INSTANCE.getValue();
        memory = SignalSource.WrenHolder.INSTANCE.getValue();
        network = SignalSource.StateHolder4.INSTANCE.getValue();
        osInfo = SignalSource.StateHolder26.INSTANCE.getValue();
        // seed gets no value in this class before this line, so with its default of 0 stateC ends
        // as (0 + 99) % 128 = 99, replacing the earlier 1.
        stateC = (seed + 99) % 128;
    }

    /**
     * args is never read here, nor in any other load helper. (state & 41) + (state | 41) is state
     * + 41, so from stateB = 1 stateA becomes 42.
     */
    public static Object loadHardware(Object[] args) {
        int state = stateB;
        int step = (state & 41) + (state | 41);
        int next = step % 128;
        stateA = next;
        String str;
        if (step % 2 != 0) {
            str = hardware;
            int trap = 59 / 0;
        } else {
            str = hardware;
        }
        // (next ^ 53) + ((next & 53) << 1) is the carry form of next + 53; from next = 42 stateB
        // becomes 95.
        int step2 = (next ^ 53) + ((next & 53) << 1);
        stateB = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 81 / 0;
        }
        return str;
    }

    /**
     * Both steps start from the same stateB, adding 5 and then 25, and the second overwrites
     * stateA; from stateB = 1 stateA ends at 26.
     */
    public static Object loadDevice(Object[] args) {
        int state = stateB;
        int step = (state & 5) + (state | 5);
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        int step2 = (state & 25) + (state | 25);
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return device;
    }

    /**
     * stateB becomes (stateA + 75) % 128, and ((next | 41) << 1) - (next ^ 41) is next + 41; from
     * stateA = 0 that gives 75 and then 116.
     */
    public static Object loadLocale(Object[] args) {
        int next = (stateA + 75) % 128;
        stateB = next;
        int step = ((next | 41) << 1) - (next ^ 41);
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return locale;
    }

    /**
     * stateA becomes (stateB + 95) % 128 by the same identity, and stateB is left unchanged.
     */
    public static Object loadKernel(Object[] args) {
        int state = stateB;
        int step = ((state | 95) << 1) - (state ^ 95);
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return kernel;
    }

    /**
     * stateB becomes (stateA + 11) % 128, and stateA is untouched.
     */
    public static Object loadOsInfo(Object[] args) {
        int state = stateA;
        int step = state + 11;
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 45 / 0;
        }
        return osInfo;
    }

    /**
     * Adds 19 twice: stateA becomes stateB + 19, then stateB becomes stateA + 19, each taken mod
     * 128. From stateB = 1 that is 20 and then 39.
     */
    @NotNull
    public static final String getAgent() {
        int state = stateB;
        int next = ((state ^ 19) + ((state & 19) << 1)) % 128;
        stateA = next;
        int step = ((next | 19) << 1) - (next ^ 19);
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 53 / 0;
        }
        return agent;
    }

    /**
     * stateA becomes (stateB + 29) % 128, with no parity check.
     */
    @NotNull
    public static final String getBundle() {
        int state = stateB;
        stateA = (((state | 29) << 1) - (state ^ 29)) % 128;
        return bundle;
    }

    /**
     * stateB becomes (stateA + 83) % 128.
     */
    @NotNull
    public static final String getEndpoint() {
        int state = stateA;
        int step = (state ^ 83) + ((state & 83) << 1);
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return endpoint;
    }

    /**
     * stateB becomes (stateA + 23) % 128.
     */
    @NotNull
    public static final String getFontList() {
        int step = stateA + 23;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return fontList;
    }

    /**
     * stateA becomes (stateB + 1) % 128.
     */
    @NotNull
    public static final String getGeo() {
        int state = stateB;
        int step = ((state | 1) << 1) - (state ^ 1);
        stateA = step % 128;
        if (step % 2 != 0) {
            int trap = 57 / 0;
        }
        return geo;
    }

    /**
     * stateB becomes stateA + 29, then stateA becomes stateB + 71, each taken mod 128. From stateA
     * = 0 that is 29 and then 100.
     */
    @NotNull
    public static final String getIdentity() {
        int state = stateA;
        int step = ((state | 29) << 1) - (state ^ 29);
        int next = step % 128;
        stateB = next;
        if (step % 2 == 0) {
            throw null;
        }
        int step2 = (next ^ 71) + ((next & 71) << 1);
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 58 / 0;
        }
        return identity;
    }

    /**
     * From stateA = 0, stateB becomes 63 and stateA becomes (63 + 7) % 128 = 70.
     */
    @NotNull
    public static final String getMemory() {
        int next = stateB = (stateA + 63) % 128;
        int step = next + 7;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return memory;
    }

    /**
     * stateA becomes (stateB + 83) % 128.
     */
    @NotNull
    public static final String getNetwork() {
        int state = stateB;
        int step = (state ^ 83) + ((state & 83) << 1);
        stateA = step % 128;
        if (step % 2 != 0) {
            int trap = 94 / 0;
        }
        return network;
    }

    /**
     * The four IdSource.next() draws run in a fixed order and land in dispatch as noiseC, noiseB,
     * noiseD and noiseA, so reordering them feeds different draws into each slot. The fixed pair
     * sums to 6, which enters IntMixer through keyOffset + keyPart. The cast holds because every
     * dispatch case returns a String field.
     */
    @NotNull
    public static final String buildCacheKey() {
        Object[] args = new Object[0];
        int p1_0 = IdSource.next();
        int p2_0 = IdSource.next();
        int p3_0 = IdSource.next();
        int p4_0_caller = IdSource.next();
        return (String) dispatch(681173119, p4_0_caller, p2_0, args, p1_0, p3_0, -681173113);
    }

    /**
     * Same pattern as buildCacheKey, with a fixed pair that sums to 0.
     */
    @NotNull
    public static final String buildDeviceKey() {
        Object[] args = new Object[0];
        int p1 = IdSource.next();
        int p2 = IdSource.next();
        int p3 = IdSource.next();
        int p4_caller = IdSource.next();
        return (String) dispatch(-1399758531, p4_caller, p2, args, p1, p3, 1399758531);
    }

    /**
     * Same pattern, with a fixed pair that sums to 1.
     */
    @NotNull
    public static final String buildLocaleKey() {
        Object[] args = new Object[0];
        int p1_0 = IdSource.next();
        int p2_0 = IdSource.next();
        int p3_0 = IdSource.next();
        int p4_0_caller = IdSource.next();
        return (String) dispatch(-600122347, p4_0_caller, p2_0, args, p1_0, p3_0, 600122348);
    }

    /**
     * Same pattern, with a fixed pair that sums to 2.
     */
    @NotNull
    public static final String buildHardwareKey() {
        Object[] args = new Object[0];
        int p1 = IdSource.next();
        int p2 = IdSource.next();
        int p3 = IdSource.next();
        int p4_caller = IdSource.next();
        return (String) dispatch(1366771443, p4_caller, p2, args, p1, p3, -1366771441);
    }

    /**
     * Same pattern, with a fixed pair that sums to 4.
     */
    @NotNull
    public static final String buildTimingKey() {
        Object[] args = new Object[0];
        int p1_0 = IdSource.next();
        int p2_0 = IdSource.next();
        int p3_0 = IdSource.next();
        int p4_0_caller = IdSource.next();
        return (String) dispatch(-8668449, p4_0_caller, p2_0, args, p1_0, p3_0, 8668453);
    }

    /**
     * Same pattern, with a fixed pair that sums to 3.
     */
    @NotNull
    public static final String buildNetworkKey() {
        Object[] args = new Object[0];
        int p1 = IdSource.next();
        int p2_val = IdSource.next();
        int p3 = IdSource.next();
        int p4 = IdSource.next();
        return (String) dispatch(117541282, p4, p2_val, args, p1, p3, -117541279);
    }

    /**
     * Same pattern, with a fixed pair that sums to 5.
     */
    public static final String buildJavaKey() {
        Object[] args = new Object[0];
        int p1_0 = IdSource.next();
        int p2_0 = IdSource.next();
        int p3_0 = IdSource.next();
        int p4_0_caller = IdSource.next();
        return (String) dispatch(248628051, p4_0_caller, p2_0, args, p1_0, p3_0, -248628046);
    }
}
