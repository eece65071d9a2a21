/*
 * Describes a GET request for one URL with no headers and no parameters, as a RequestSpec. The URL
 * is stored as given, the method is fixed to the RequestMethod.Get singleton, and the extras map
 * is empty. getKind and getBuildState don't read the field directly. They pack this object into an
 * array and call dispatch, which chooses readRequestMethod or forwardRequestMethod from an
 * arithmetic test over NoiseSource values and two constants. forwardRequestMethod calls dispatch
 * again, so a value comes back only once some dispatch call picks readRequestMethod. The static
 * counters are shared by all instances and rewritten on each call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class FlagStateHolder implements RequestSpec {

    // Opaque-predicate counters, updated on every call.
    public static int secondaryCounter;
    public static int tertiaryCounter = 1;
    /**
     * The request URL exactly as the constructor received it; getRequestUrl returns it unchanged.
     */
    @NotNull
    public final String method;
    /**
     * Always RequestMethod.Get.INSTANCE; readRequestMethod is the only shown reader.
     */
    @NotNull
    public final RequestMethod.Get buildState;
    /**
     * An empty map from MapsKt.emptyMap, returned by getHeaders as the request headers.
     */
    @NotNull
    public final Map<String, String> extras;

    // Calls readRequestMethod or forwardRequestMethod depending on an opaque computation over the arguments.
    public static Object dispatch(int seed, Object[] args, int x1, int x2, int x3, int x4, int x5) {
        int notX5 = ~x5;
        int notX1 = ~x1;
        int notX4 = ~x4;
        int termA = ~(notX5 | notX1) | ~(notX4 | x1);
        int termB = ~(x5 | x4);
        int termC = ~(x1 | notX5) | ~(notX4 | notX1) | termB;
        int termD = termB | termA;
        // Mixes seed with a linear combination of x2 to x5. Together with the bitwise terms above,
        // this feeds the Gate test: a Gate result of 1 routes to forwardRequestMethod, and any
        // other value routes to readRequestMethod.
        int mixed = OpaqueMath.Blend.apply(seed, 640148872, -1585779005 * x3 + (x5 + x4 + x2));
        if (OpaqueMath.Gate.apply(mixed, 145489920,
                seed * 669414472 + (x3 * -1079815989 + (x2 * -1291221671
                + (termD * 901 + (termC * -901 + (termA * -1802 + (x4 * -1291220770 + (x5 * -1291220770 + 263398195))))))),
                -1699479552,
                2089549824 * mixed + (-734003200 * seed + (1159200768 * x3 + (84410368 * x2 + (224423437 * termD
                + (-224423437 * termC + (-448846874 * termA + (308833806 * x4 + (x5 * 308833806 + 153878528))))))))) != 1) {
            return readRequestMethod(args);
        }
        return forwardRequestMethod(args);
    }

    @Override
    public final RequestMethod getKind() {
        // dispatch takes its arguments as an Object array so both targets share one signature, and
        // args[0] must be a FlagStateHolder or the target's cast fails.
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // This constant pair (-605583112, 605583113) differs from the pair used by getBuildState
        // and forwardRequestMethod. It enters the blend and gate terms alongside the four random
        // values.
        return (RequestMethod) dispatch(NoiseSource.next(), args, noise1, noise2, noise3, -605583112, 605583113);
    }

    /**
     * Only the URL varies between instances; the method and headers are fixed here.
     */
    public FlagStateHolder(@NotNull String url) {
        this.method = url;
        this.buildState = RequestMethod.Get.INSTANCE;
        this.extras = MapsKt.emptyMap();
    }

    /**
     * The dispatch target that produces the value: it casts args[0] back to FlagStateHolder and
     * returns its buildState as an Object.
     */
    private static Object readRequestMethod(Object[] args) {
        FlagStateHolder holder = (FlagStateHolder) args[0];
        int i = secondaryCounter + 19;
        int current = i % 128;
        tertiaryCounter = current;
        int parity = i % 2;
        RequestMethod.Get result = holder.buildState;
        if (parity == 0) {
            int trap = 36 / 0;
        }
        // ((a|b)<<1)-(a^b) equals a+b. For example, current 20 gives 20+121 = 141, and 141 % 128
        // stores 13 in secondaryCounter.
        int next = ((current | 0x79) << 1) - (current ^ 0x79);
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 36 / 0;
        }
        return result;
    }

    /**
     * The second dispatch target re-wraps the holder in a fresh array and calls dispatch with new
     * NoiseSource values and the -38566267/38566267 pair, returning whatever that call yields.
     */
    public static Object forwardRequestMethod(Object[] args) {
        Object[] forwarded = {(FlagStateHolder) args[0]};
        int i = FlagStateHolder.secondaryCounter + 43;
        tertiaryCounter = i % 128;
        int parity = i % 2;
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        int noise4 = NoiseSource.next();
        RequestMethod.Get result;
        if (parity == 0) {
            result = (RequestMethod.Get) dispatch(noise4, forwarded, noise1, noise2, noise3, -38566267,
                    38566267);
            int trap = 10 / 0;
        } else {
            result = (RequestMethod.Get) dispatch(noise4, forwarded, noise1, noise2, noise3, -38566267,
                    38566267);
        }
        int counter = FlagStateHolder.secondaryCounter;
        // Same a+b identity: tertiaryCounter becomes (secondaryCounter + 87) % 128.
        tertiaryCounter = (((counter | 0x57) << 1) - (counter ^ 0x57)) % 128;
        return result;
    }

    @Override
    @NotNull
    public final Map<String, String> getHeaders() {
        int counter = FlagStateHolder.tertiaryCounter;
        // The identity makes this (tertiaryCounter + 37) % 128, which is stored in
        // secondaryCounter before the next step adds 5.
        int i = secondaryCounter = (((counter | 0x25) << 1) - (counter ^ 0x25)) % 128;
        int next = i + 5;
        FlagStateHolder.tertiaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.extras;
    }

    @Override
    @NotNull
    public final Map<String, Object> getParams(@NotNull CertificateHolder pinningConfiguration) {
        int counter = FlagStateHolder.secondaryCounter;
        FlagStateHolder.tertiaryCounter = (((counter | 0x75) << 1) - (counter ^ 0x75)) % 128;
        // pinningConfiguration is not read, and the result is an empty map whatever the argument.
        Map<String, Object> map = MapsKt.emptyMap();
        int current = FlagStateHolder.tertiaryCounter;
        // (a&b)+(a|b) equals a+b, so secondaryCounter becomes (tertiaryCounter + 123) % 128.
        FlagStateHolder.secondaryCounter = ((current & 0x7b) + (current | 0x7b)) % 128;
        return map;
    }

    @NotNull
    public final RequestMethod.Get getBuildState() {
        Object[] args = {this};
        int noise1 = NoiseSource.next();
        int noise2 = NoiseSource.next();
        int noise3 = NoiseSource.next();
        // Same route as getKind, but with the -38566267/38566267 pair that forwardRequestMethod
        // also passes; the result is cast to RequestMethod.Get.
        return (RequestMethod.Get) dispatch(NoiseSource.next(), args, noise1, noise2, noise3, -38566267,
                38566267);
    }

    @Override
    @NotNull
    public final String getRequestUrl() {
        int counter = FlagStateHolder.secondaryCounter;
        // (a&b)+(a|b) equals a+b, so tertiaryCounter becomes (secondaryCounter + 109) % 128.
        int i = tertiaryCounter = ((counter & 0x6d) + (counter | 0x6d)) % 128;
        int next = i + 125;
        FlagStateHolder.secondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Returns the stored URL unchanged; nothing validates or normalizes it.
        return this.method;
    }
}
