/*
 * Holds eight providers and wraps their data in result objects. Some getters build their result
 * directly. Six getters pass {this} and four NoiseSource samples to dispatch, which computes a
 * selector with Flow.Hash.mix and Flow.Select.pick and routes to one builder, and the caller then
 * casts to the type it expects. Every builder and getter steps the shared static counter and
 * shadowCounter, and many throw on a parity check, so outcomes depend on the order of calls across
 * the class.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ProviderRegistry {

    /**
     * Supplies the long value (selector 3), the CPU info (default branch) and the text for
     * getTextBundle.
     */
    @NotNull
    public final MetricInfo first;

    @NotNull
    public final StringSource seventh;

    /**
     * Supplies the value for getFirstBundle and the name for getEighthBundle.
     */
    @NotNull
    public final NamedValue eighth;

    /**
     * Supplies the key for selector 4 and the value for getFifthBundle.
     */
    @NotNull
    public final NamedValue2 fifth;
    @NotNull
    public final ListSource sixth;

    /**
     * Supplies the list for selector 2 and the value for getUriBundle.
     */
    @NotNull
    public final NameSource second;
    @NotNull
    public final PairList third;
    @NotNull
    public final DeviceList fourth;
    public static int counter;
    public static int shadowCounter = 1;

    public ProviderRegistry(@NotNull MetricInfo metricInfo, @NotNull NameSource nameSource, @NotNull PairList pairList, @NotNull DeviceList deviceList, @NotNull NamedValue2 namedValue2, @NotNull ListSource listSource, @NotNull StringSource stringSource, @NotNull NamedValue namedValue) {
        this.first = metricInfo;
        this.second = nameSource;
        this.third = pairList;
        this.fourth = deviceList;
        this.fifth = namedValue2;
        this.sixth = listSource;
        this.seventh = stringSource;
        this.eighth = namedValue;
    }

    /** Routes to one of the result factories by a selector computed from the arguments. */
    public static Object dispatch(int base, int offset, Object[] args, int seed, int jitter, int mask, int weight) {
        // These locals are bitwise combinations of base, offset and mask. Together with seed,
        // jitter and weight they form the linear terms passed to Flow.Select.pick, alongside a
        // hash of seed, weight and offset + base + jitter.
        int notOffset = ~offset;
        int notMask = ~mask;
        int offsetOnly = ~(notOffset | base);
        int notBase = ~base;
        int notBaseOrOffset = notBase | offset;
        int outsideMask = ~(mask | notBaseOrOffset);
        int combined = ~(notOffset | notMask) | offsetOnly | outsideMask;
        int combinedInverse = outsideMask | ~(notOffset | notBase | notMask);
        int baseOnly = ~notBaseOrOffset | offsetOnly;
        int hashed = Flow.Hash.mix(seed, -1595597844, -573665793 * weight + (offset + base + jitter));
        int selector = Flow.Select.pick(hashed, 1827733504,
                seed * -1943733020 + (weight * 1405922725 + (jitter * 2143800411
                + (baseOnly * 162 + (combinedInverse * 324 + (combined * -324 + (base * 2143800249 + (offset * 2143800573 - 1595758))))))),
                -911933440,
                497221632 * hashed + (833617920 * seed + (1316749312 * weight + (-377225216 * jitter + (-1410634874 * baseOnly
                + (1473697548 * combinedInverse + (-1473697548 * combined + (1033409659 * base + (-1787860089 * offset + 959184896)))))))));
        // Selector 1 builds a StringResult, 2 a ListResult, 3 a LongResult, 4 a ByteText and 5 an
        // ItemListResult; any other value falls through to the CpuInfoFilter builder.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            return createCpuInfoFilter(args);
                        }
                        ProviderRegistry registry = (ProviderRegistry) args[0];
                        ItemListResult itemListResult = new ItemListResult(registry.fourth.getDevices());
                        counter = (shadowCounter + 31) % 128;
                        return itemListResult;
                    }
                    return createByteText(args);
                }
                ProviderRegistry registry = (ProviderRegistry) args[0];
                LongResult longResult = new LongResult(registry.first.getLongValue());
                shadowCounter = (counter + 57) % 128;
                return longResult;
            }
            return createListResult(args);
        }
        return createStringResult(args);
    }

    /**
     * Builds a CpuInfoFilter from first.getCpuInfo(), then compares a value derived from the
     * registry's identity hash with one derived from a NoiseSource sample before returning.
     */
    public static Object createCpuInfoFilter(Object[] args) {
        ProviderRegistry registry = (ProviderRegistry) args[0];
        CpuInfoFilter cpuInfoFilter = new CpuInfoFilter(registry.first.getCpuInfo());
        // Opaque check on the instance hash and a runtime sample.
        int hash = System.identityHashCode(registry);
        int notHashOrFirst = ~(0x97e418d9 & hash | 0x97e418d9 ^ hash);
        int notHash = ~hash;
        int clearedFirst = ~(notHash | 0xab601e4c);
        int scaledFirst = -(-((notHashOrFirst & clearedFirst | notHashOrFirst ^ clearedFirst) * -1808));
        int shiftedFirst = (0x8a994742 & scaledFirst) + (scaledFirst | 0x8a994742);
        int notHashOrSecond = ~(0xd7fff9fb | hash);
        int notHashOrThird = notHash & 0x681be726 | notHash ^ 0x681be726;
        int clearedThird = ~(notHashOrThird & 0xab601e4c | notHashOrThird ^ 0xab601e4c);
        int scaledSecond = -(-((notHashOrSecond & clearedThird | notHashOrSecond ^ clearedThird) * 904));
        int leftSum = ((shiftedFirst | scaledSecond) << 1) - (scaledSecond ^ shiftedFirst);
        int notHashOrFourth = ~(0x549fe1b3 & hash | 0x549fe1b3 ^ hash);
        int notHashCopy = ~hash;
        int rightPart = (~(notHashCopy & 0x681be726 | notHashCopy ^ 0x681be726) | (notHashOrFourth & 0x401be122 | 0x401be122 ^ notHashOrFourth)) * 904;
        int sample = NoiseSource.Shared.sample();
        int sampleMasked = ~(~sample | 0x67b2004f);
        int lowerBound = (sampleMasked & 0x62000000 | 0x62000000 ^ sampleMasked) * -374 - 811618236;
        int upperPart = (~(~sample | 0x67b2004f) | 0x5b2004f) * 374;
        // ((a | b) << 1) - (b ^ a) is a + b and (x & y) + (y | x) is x + y. The test is therefore
        // leftSum + rightPart <= lowerBound + upperPart in wrapping int arithmetic, and it throws
        // a NullPointerException when true.
        if (((leftSum | rightPart) << 1) - (rightPart ^ leftSum) <= (lowerBound & upperPart) + (upperPart | lowerBound)) {
            throw null;
        }
        return cpuInfoFilter;
    }

    public static Object createByteText(Object[] args) {
        ProviderRegistry registry = (ProviderRegistry) args[0];
        ByteText byteText = new ByteText(registry.fifth.getKey());
        int current = counter;
        // The sum is counter + 15. From counter 0 it is 15, odd, so no division by zero happens.
        int sum = (current & 15) + (current | 15);
        shadowCounter = sum % 128;
        if (sum % 2 == 0) {
            int trap = 94 / 0;
        }
        return byteText;
    }

    public static Object createListResult(Object[] args) {
        ProviderRegistry registry = (ProviderRegistry) args[0];
        ListResult listResult = new ListResult(registry.second.getList());
        int current = counter;
        // (c ^ 77) + ((c & 77) << 1) is c + 77. From counter 0 that gives 77, which is odd, so the
        // result is returned.
        int sum = (current ^ 77) + ((current & 77) << 1);
        shadowCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return listResult;
    }

    public static Object createStringResult(Object[] args) {
        ProviderRegistry registry = (ProviderRegistry) args[0];
        StringResult stringResult = new StringResult(registry.seventh.getSource());
        // From the initial shadowCounter of 1 the sum is 120, which is even, so it returns and
        // leaves counter at 120.
        int sum = shadowCounter + 119;
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return stringResult;
    }

    @NotNull
    public final UriResult getFirstBundle() {
        UriResult uriResult = new UriResult(this.eighth.getValue());
        // From counter 0 the sum is 119 (odd). After createStringResult has set counter to 120 it
        // is 239, still odd.
        int sum = counter + 119;
        shadowCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return uriResult;
    }

    @NotNull
    public final ValueResult getUriBundle() {
        ValueResult valueResult = new ValueResult(this.second.getValue());
        // From the initial shadowCounter of 1, counter becomes 90. Later parity checks that read
        // counter shift accordingly.
        counter = (shadowCounter + 89) % 128;
        return valueResult;
    }

    @NotNull
    public final MemoryResult getMemoryBundle() {
        MemoryResult memoryResult = new MemoryResult(this.sixth.getMemory());
        int current = counter;
        shadowCounter = ((current ^ 115) + ((current & 115) << 1)) % 128;
        return memoryResult;
    }

    @NotNull
    public final NameResult getFifthBundle() {
        NameResult nameResult = new NameResult(this.fifth.getValue());
        int current = shadowCounter;
        // The sum is shadowCounter + 85. From 1 it is 86, which is even, so the NameResult is
        // returned.
        int sum = ((current | 85) << 1) - (current ^ 85);
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return nameResult;
    }

    @NotNull
    public final PairListResult getPairBundle() {
        PairListResult pairListResult = new PairListResult(this.third.getPairs());
        int current = counter;
        shadowCounter = ((current ^ 33) + ((current & 33) << 1)) % 128;
        return pairListResult;
    }

    @NotNull
    public final TextValue getTextBundle() {
        TextValue textValue = new TextValue(this.first.getText());
        int current = counter;
        // From counter 0 the sum is 117, odd, so no exception is thrown.
        int sum = ((current | 117) << 1) - (current ^ 117);
        shadowCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return textValue;
    }

    @NotNull
    public final FingerprintCollector getEighthBundle() {
        FingerprintCollector fingerprintCollector = new FingerprintCollector(this.eighth.getName());
        int current = shadowCounter;
        // From the initial shadowCounter of 1 the sum is 64, which is even, so the divide-by-zero
        // branch is skipped.
        int sum = ((current | 63) << 1) - (current ^ 63);
        counter = sum % 128;
        if (sum % 2 != 0) {
            int trap = 79 / 0;
        }
        return fingerprintCollector;
    }

    @NotNull
    public final StringResult getSeventhBundle() {
        // Samples are drawn for mask, jitter and weight, and the fourth, for seed, is drawn when
        // the call arguments are evaluated. Reordering these changes which sample feeds which
        // parameter.
        Object[] args = {this};
        int maskSample = NoiseSource.Shared.sample();
        int jitterSample = NoiseSource.Shared.sample();
        int weightSample = NoiseSource.Shared.sample();
        // Here base + offset is -877250697 + 877250698 = 1, matching the selector-1 branch that
        // builds a StringResult. If dispatch returns another type, the cast throws
        // ClassCastException.
        return (StringResult) dispatch(-877250697, 877250698, args, NoiseSource.Shared.sample(), jitterSample, maskSample, weightSample);
    }

    @NotNull
    public final CpuInfoFilter getSixthBundle() {
        Object[] args = {this};
        int maskSample = NoiseSource.Shared.sample();
        int jitterSample = NoiseSource.Shared.sample();
        int weightSample = NoiseSource.Shared.sample();
        // Here base + offset is 0, which no numbered branch matches, so it matches the default
        // CpuInfoFilter branch.
        return (CpuInfoFilter) dispatch(-1253893018, 1253893018, args, NoiseSource.Shared.sample(), jitterSample, maskSample, weightSample);
    }

    @NotNull
    public final ByteText getByteTextBundle() {
        Object[] args = {this};
        int maskSample = NoiseSource.Shared.sample();
        int jitterSample = NoiseSource.Shared.sample();
        int weightSample = NoiseSource.Shared.sample();
        // Here base + offset is 4, matching the ByteText branch.
        return (ByteText) dispatch(-1060279786, 1060279790, args, NoiseSource.Shared.sample(), jitterSample, maskSample, weightSample);
    }

    @NotNull
    public final ItemListResult getThirdBundle() {
        Object[] args = {this};
        int maskSample = NoiseSource.Shared.sample();
        int jitterSample = NoiseSource.Shared.sample();
        int weightSample = NoiseSource.Shared.sample();
        // Here base + offset is 5, matching the ItemListResult branch.
        return (ItemListResult) dispatch(-594986994, 594986999, args, NoiseSource.Shared.sample(), jitterSample, maskSample, weightSample);
    }

    @NotNull
    public final ListResult getSecondBundle() {
        Object[] args = {this};
        int maskSample = NoiseSource.Shared.sample();
        int jitterSample = NoiseSource.Shared.sample();
        int weightSample = NoiseSource.Shared.sample();
        // Here base + offset is 2, matching the createListResult branch.
        return (ListResult) dispatch(-1677244774, 1677244776, args, NoiseSource.Shared.sample(), jitterSample, maskSample, weightSample);
    }

    @NotNull
    public final LongResult getFourthBundle() {
        Object[] args = {this};
        int maskSample = NoiseSource.Shared.sample();
        int jitterSample = NoiseSource.Shared.sample();
        int weightSample = NoiseSource.Shared.sample();
        // Here base + offset is 3, matching the LongResult branch.
        return (LongResult) dispatch(-752191209, 752191212, args, NoiseSource.Shared.sample(), jitterSample, maskSample, weightSample);
    }
}
