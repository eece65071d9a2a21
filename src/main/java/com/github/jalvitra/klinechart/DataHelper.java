/*
 * Computes chart indicators over a list of KLineEntity bars and writes the results in place into
 * each entity's public fields, returning nothing. Indicator periods are kept in static fields
 * shared by every caller. The setXxxParams methods change them, and the overloads without period
 * arguments read them, so a setter affects every later calculation. calculate runs a fixed subset
 * of indicators in sequence; OSC, ARBR, DMI and the two MA signal methods are only run when called
 * directly. The remaining helpers map period strings to durations and date patterns for
 * relabelling the last bar.
 */
package com.github.jalvitra.klinechart;

import com.github.jalvitra.klinechart.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {
    // 动态MA参数，从外部传入
    private static List<MAConfig> maPeriods = new ArrayList<>();
    /**
     * Both config lists start empty, so calculateMA and calculateEMA write nothing until
     * setMAParams or setEMAParams installs a non-empty list. The setters store the caller's list
     * object itself, so later edits to that list change what the next calculation uses.
     */
    private static List<EMAConfig> emaPeriods = new ArrayList<>();
    
    // EMA配置类
    public static class EMAConfig {
        /**
         * A slot with period <= 0 or isDraw false is skipped entirely. The slot's position in the
         * array, not this period, decides which entity field receives the result.
         */
        public int period;
        public boolean isDraw;
        
        public EMAConfig(int period, boolean isDraw) {
            this.period = period;
            this.isDraw = isDraw;
        }
    }

    // MA配置类
    public static class MAConfig {
        /**
         * Same rules as EMAConfig: a non-positive period or isDraw false disables the slot, and
         * the array position picks the MAxxPrice field written.
         */
        public int period;
        public boolean isDraw;
        
        public MAConfig(int period, boolean isDraw) {
            this.period = period;
            this.isDraw = isDraw;
        }
    }

    /**
     * bollN is the middle-band averaging window, bollM is the standard-deviation window, and bollP
     * is the band width multiplier. setBOLLParams changes them.
     */
    private static int bollN = 20;
    private static int bollM = 20;
    private static float bollP = 2f;

    /**
     * Smoothing periods for the short EMA, the long EMA and the DEA signal line, read by the
     * one-argument calculateMACD.
     */
    private static int macdShortPeriod = 12;
    private static int macdLongPeriod = 26;
    private static int macdSignalPeriod = 9;

    /**
     * Window length and the two smoothing divisors used by calculateKDJ through the Swift-named
     * variant.
     */
    private static int kdjN = 9;
    private static int kdjM1 = 3;
    private static int kdjM2 = 3;

    /**
     * The three periods are computed independently and written to rsi, rsi2 and rsi3 respectively.
     */
    private static int rsiPeriod1 = 6;
    private static int rsiPeriod2 = 12;
    private static int rsiPeriod3 = 24;

    private static int atrPeriod = 14;
    private static int wrPeriod = 14;
    private static int cciPeriod = 14;
    
    /**
     * Short and long SMA windows and the window for averaging their difference. calculateDMA
     * returns without writing anything unless the long period exceeds the short one.
     */
    private static int dmaShortPeriod = 10;
    private static int dmaLongPeriod = 50;
    private static int dmaMAPeriod = 10;
    
    /**
     * Four SMA windows averaged together into bbi. The first non-zero value waits for the largest
     * window.
     */
    private static int bbiN1 = 3;
    private static int bbiN2 = 6;
    private static int bbiN3 = 12;
    private static int bbiN4 = 24;
    
    private static int miPeriod = 12;

    /**
     * dmiPeriod is the window for DM and TR sums; adxPeriod is the number of DX values averaged
     * into ADX.
     */
    private static int dmiPeriod = 14;
    private static int adxPeriod = 6;  // ADX周期参数，默认为6
    
    private static int oscPeriod = 20;  // OSC默认参数

    private static int arbrPeriod = 26; // ARBR默认参数

    /**
     * getPeriods returns this table when periodSet is "2", and calculateEndData indexes it by
     * selectedIndex. Each string must match a case in getT and getDatePattern, or the duration
     * becomes 0 and the pattern falls to the default.
     */
    private static String[] periods = {
            "1min", "5min",
            "15min", "30min",
            "60min", "4h", "1day","1week","1month"};
    /**
     * Returned by getPeriods for any periodSet other than "2", so only index 0 is valid in that
     * mode.
     */
    private static String[] optionPeriods = {"5s"};


    /**
     * MA
     */
    public static void calculateMA(List<KLineEntity> dataList) {

        // Passes the configured list as an array. calculateDynamicMA uses at most its first eight
        // entries.
        calculateDynamicMA(dataList, maPeriods.toArray(new MAConfig[0]));

    }

    /**
     * EMA
     */
    public static void calculateEMA(List<KLineEntity> dataList) {

        calculateDynamicEMA(dataList, emaPeriods.toArray(new EMAConfig[0]));

    }

    /**
     * 按配置计算动态MA，最多8条
     */
    public static void calculateDynamicMA(List<KLineEntity> dataList, MAConfig[] configs) {
        // On null or empty input no entity field is touched.
        if (dataList == null || dataList.isEmpty() || configs == null || configs.length == 0) {
            return;
        }

        // Only eight result fields exist per entity (see setMAValue), so configs beyond the eighth
        // are ignored.
        int count = Math.min(configs.length, 8);
        float[] sums = new float[count];
        int[] periodValues = new int[count];
        boolean[] draws = new boolean[count];

        for (int c = 0; c < count; c++) {
            MAConfig config = configs[c];
            if (config == null) {
                // A null entry in the array disables its slot without shifting later slots, so
                // slot indices still map to the same fields.
                periodValues[c] = 0;
                draws[c] = false;
            } else {
                periodValues[c] = config.period;
                draws[c] = config.isDraw;
            }
        }

        // Each slot keeps a running sum of the last period closes. For period 3 and closes 1, 2,
        // 3, 4, the sums are 1, 3, 6 and 9 (10 minus the dropped 1), giving 0, 0, 2 and 3.
        // Disabled slots leave their fields at whatever value they already held.
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
            float close = point.getClosePrice();
            for (int c = 0; c < count; c++) {
                int period = periodValues[c];
                if (period > 0 && draws[c]) {
                    sums[c] += close;
                    // Once more than period closes have been added, the close that just left the
                    // window is removed, keeping exactly period values in the sum.
                    if (i >= period) {
                        sums[c] -= dataList.get(i - period).getClosePrice();
                    }
                    if (i >= period - 1) {
                        setMAValue(point, c, sums[c] / period);
                    } else {
                        setMAValue(point, c, 0f);
                    }
                }
            }
        }
        KLineEntity lastPoint = dataList.get(dataList.size() - 1);
    }

    /**
     * 按配置计算动态EMA，最多8条
     */
    public static void calculateDynamicEMA(List<KLineEntity> dataList, EMAConfig[] configs) {
        if (dataList == null || dataList.isEmpty() || configs == null || configs.length == 0) {
            return;
        }

        // As with MA, at most eight slots are processed, matching the eight EMA fields in
        // setEMAValue.
        int count = Math.min(configs.length, 8);
        float[] emaValues = new float[count];
        int[] periodValues = new int[count];
        boolean[] draws = new boolean[count];

        for (int c = 0; c < count; c++) {
            EMAConfig config = configs[c];
            if (config == null) {
                periodValues[c] = 0;
                draws[c] = false;
            } else {
                periodValues[c] = config.period;
                draws[c] = config.isDraw;
            }
        }

        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
            float close = point.getClosePrice();
            for (int c = 0; c < count; c++) {
                int period = periodValues[c];
                if (period > 0 && draws[c]) {
                    // Each EMA is seeded with the first close, so unlike MA there is no zero
                    // warm-up: every bar from index 0 gets a value.
                    if (i == 0) {
                        emaValues[c] = close;
                    } else {
                        // The smoothing factor comes from the period. For period 9, k = 0.2; a
                        // previous EMA of 10 and a close of 15 give 0.2*15 + 0.8*10 = 11.
                        float k = 2f / (period + 1);
                        emaValues[c] = k * close + (1f - k) * emaValues[c];
                    }
                    setEMAValue(point, c, emaValues[c]);
                }
            }
        }
    }

    /**
     * BOLL
     * N 周期，P 倍数
     */
    public static void calculateBOLL(List<KLineEntity> dataList) {
        // Uses the static parameters, so setBOLLParams must be called first to change the bands.
        calculateBOLLByFormula(dataList, bollN, bollM, bollP);
    }
    
    /**
     * BOLL
     * 
     * @param dataList 数据列表
     * @param N 周期，默认为20
     * @param M 用于计算标准差的周期，默认为20
     * @param P 倍数，默认为2.0
     */
    public static void calculateBOLLByFormula(List<KLineEntity> dataList, int N, int M, float P) {
        if (dataList == null || dataList.isEmpty() || N <= 0 || M <= 0) {
            return;
        }
        
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
            
            // 计算MA - 使用N作为周期
            float ma_sum = 0f;
            float ma = 0f;
            
            // The mean is recomputed from scratch for every bar by summing N closes, costing O(N)
            // per bar rather than a rolling sum.
            if (i >= N - 1) {
                for (int j = i - N + 1; j <= i; ++j) {
                    ma_sum += dataList.get(j).getClosePrice();
                }
                ma = ma_sum / N;
            }
            
            // 计算标准差 - 使用M作为周期
            float estimate_price = 0f;
            float md = 0f;
            
            // The deviation uses its own mean over M bars and divides by M (population standard
            // deviation). When M differs from N, this mean is not the middle band.
            if (i >= M - 1) {
                for (int j = i - M + 1; j <= i; ++j) {
                    estimate_price += dataList.get(j).getClosePrice();
                }
                estimate_price /= M;
                
                float sum_sq_diff = 0f;
                for (int j = i - M + 1; j <= i; ++j) {
                    float diff = dataList.get(j).getClosePrice() - estimate_price;
                    sum_sq_diff += diff * diff;
                }
                md = (float) Math.sqrt(sum_sq_diff / M);
            }
            
            // 根据周期值判断是否所有周期都满足条件
            int maxPeriod = Math.max(N, M);
            // Values are written only once both windows are full. For N=20 and M=10, bars 0 to 18
            // get zeros and bar 19 is the first with bands.
            if (i >= maxPeriod - 1) {
                // 赋值给点对象
                point.mb = ma;
                // With middle band 100, deviation 2 and P=2, up is 104 and dn is 96. A zero P
                // collapses both bands onto mb, and a negative P swaps them.
                point.up = ma + md * P;
                point.dn = ma - md * P;
            } else {
                // 数据不足，使用默认值
                point.mb = 0f;
                point.up = 0f;
                point.dn = 0f;
            }
            
            // 确保数据有效性
            if (Float.isNaN(point.mb)) point.mb = 0f;
            if (Float.isNaN(point.up)) point.up = 0f;
            if (Float.isNaN(point.dn)) point.dn = 0f;
        }
    }

    /**
     * 计算MACD
     * 
     * @param dataList 数据列表
     * @param shortPeriod 短期周期参数，默认为12
     * @param longPeriod 长期周期参数，默认为26
     * @param signalPeriod 信号线周期参数，默认为9
     */
    public static void calculateMACD(List<KLineEntity> dataList, int shortPeriod, int longPeriod, int signalPeriod) {
        float shortEma = 0f;
        float longEma = 0f;
        float deaEma = 0f;

        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
            float close = point.getClosePrice();

            // Both EMAs start at the first close, so dif, dea and macd are all 0 on the first bar.
            if (i == 0) {
                shortEma = close;
                longEma = close;
            } else {
                // EMA的计算公式
                float k = 2f / (shortPeriod + 1);
                // For shortPeriod 12, k = 2/13 ≈ 0.154; for longPeriod 26, k = 2/27 ≈ 0.074. Both
                // EMAs update every bar from index 1.
                shortEma = close * k + shortEma * (1f - k);
                k = 2f / (longPeriod + 1);
                longEma = close * k + longEma * (1f - k);
            }

            // 计算DIF (差离值)
            float dif = shortEma - longEma;

            if (i == 0) {
                // The DEA is seeded with the first dif, which is 0 because both EMAs start equal.
                deaEma = dif;
            } else {
                // 计算DEA (差离均值)
                float k = 2f / (signalPeriod + 1);
                deaEma = dif * k + deaEma * (1f - k);
            }

            // 计算MACD = (DIF-DEA)*2
            float macd = (dif - deaEma) * 2f;

            // 存储结果到数据点
            point.dif = dif;
            // The histogram is twice the gap between dif and dea. With dif 1.5 and dea 1.0, macd
            // is 1.0.
            point.dea = deaEma;
            point.macd = macd;
        }
    }
    
    // 使用默认参数计算MACD
    public static void calculateMACD(List<KLineEntity> dataList) {
        calculateMACD(dataList, macdShortPeriod, macdLongPeriod, macdSignalPeriod);
    }

    /**
     * 计算RSI
     */
    public static void calculateRSI(List<KLineEntity> dataList) {
        // Three full passes over the list, each writing a different RSI field. The string tags
        // must match the cases in setRSIValue.
        calculateSingleRSIByStandard(dataList, rsiPeriod1, "rsi");
        calculateSingleRSIByStandard(dataList, rsiPeriod2, "rsi2");
        calculateSingleRSIByStandard(dataList, rsiPeriod3, "rsi3");
    }

    /**
     * SAR - 暂未实现计算
     */
    public static void calculateSAR(List<KLineEntity> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
        }
    }

    /**
     * Volume averages use fixed windows of 5 and 10 bars and are reached only through calculate.
     * Before each window fills, the field is set to 0.
     */
    private static void calculateVolumeMA(List<KLineEntity> dataList) {
        float maVolume5 = 0f;
        float maVolume10 = 0f;
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            maVolume5 += entity.getVolume();
            maVolume10 += entity.getVolume();

            // At index 4 the sum holds exactly five volumes. From index 5 on, the volume five bars
            // back is subtracted first, so the sum stays five wide.
            if (i == 4) {
                entity.MA5Volume = (maVolume5 / 5);
            } else if (i > 4) {
                maVolume5 -= dataList.get(i - 5).getVolume();
                entity.MA5Volume = (maVolume5 / 5);
            } else {
                entity.MA5Volume = 0;
            }

            // The same pattern applies to the 10-bar window: the first average is at index 9, and
            // the volume ten bars back is dropped after that.
            if (i == 9) {
                entity.MA10Volume = (maVolume10 / 10);
            } else if (i > 9) {
                maVolume10 -= dataList.get(i - 10).getVolume();
                entity.MA10Volume = (maVolume10 / 10);
            } else {
                entity.MA10Volume = 0;
            }
        }
    }

    public static void calculate(List<KLineEntity> dataList) {
        // Each step reads only prices or volumes and writes its own fields, so the order here does
        // not change any results. calculateMA1050Signal and calculateMA3072Signal also write MA
        // fields, and overwrite these values if called afterwards.
        calculateMA(dataList);
        calculateEMA(dataList);
        calculateMACD(dataList);
        calculateBOLL(dataList);
        calculateRSI(dataList);
        calculateKDJ(dataList);
        calculateWR(dataList); // WR指标计算
        calculateATR(dataList); // ATR指标计算
        calculateCCI(dataList); // CCI指标计算
        calculateDMA(dataList); // DMA指标计算
        calculateBBI(dataList); // BBI指标计算
        calculateMI(dataList); // MI指标计算
        calculateVolumeMA(dataList); // VOL均线计算
    }

    public static void setKDJParams(int n, int m1, int m2) {
        // Non-positive values are ignored, which keeps zero out of the divisions in the KDJ code.
        if (n > 0) kdjN = n;
        if (m1 > 0) kdjM1 = m1;
        if (m2 > 0) kdjM2 = m2;
    }

    public static void setBOLLParams(int n, int m, float p) {
        if (n > 0) bollN = n;
        if (m > 0) bollM = m;
        // n and m are checked but p is stored as given.
        bollP = p;
    }

    public static void setMACDParams(int shortPeriod, int longPeriod, int signalPeriod) {
        if (shortPeriod > 0) macdShortPeriod = shortPeriod;
        if (longPeriod > 0) macdLongPeriod = longPeriod;
        if (signalPeriod > 0) macdSignalPeriod = signalPeriod;
    }

    public static void setOSCParams(int period) {
        if (period > 0) oscPeriod = period;
    }

    /**
     * Bars before index N-1 are not written at all and keep their previous k, d and j. k and d
     * start at 50 and carry across bars.
     */
    public static void calculateKDJBySwiftAlgorithm(List<KLineEntity> dataList, int N, int M1, int M2) {
        // 确保输入参数合法
        if (dataList == null || dataList.isEmpty() || N <= 0 || M1 <= 0 || M2 <= 0) {
            return;
        }
        
        float k = 50f;
        float d = 50f;
        
        // The first bar processed is the first with a full N-bar window of highs and lows.
        for (int i = N - 1; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
            float C = point.getClosePrice();
            
            // 计算N周期内的最低价和最高价
            float min_L = Float.MAX_VALUE;
            float max_H = Float.MIN_VALUE;
            
            for (int j = i - N + 1; j <= i; ++j) {
                KLineEntity prev_point = dataList.get(j);
                float current_L = prev_point.getLowPrice();
                min_L = Math.min(min_L, current_L);
                
                float current_H = prev_point.getHighPrice();
                max_H = Math.max(max_H, current_H);
            }
            
            // 计算RSV
            float rsv = max_H == min_L ? 0f : ((C - min_L) / (max_H - min_L)) * 100f;
            
            // 计算K值和D值
            // 使用平滑移动平均 
            float m1 = M1;
            // This is a smoothed update. With M1=3, k moves from 50 toward an RSV of 80 to 2/3*50
            // + 1/3*80 = 60. Then d = 2/3*50 + 1/3*60 ≈ 53.33, and j = 3*60 - 2*53.33 ≈ 73.33.
            k = (m1 - 1f) / m1 * k + 1f / m1 * rsv;
            float m2 = M2;
            d = (m2 - 1f) / m2 * d + 1f / m2 * k;
            
            // 计算J值
            float j = 3f * k - 2f * d;
            
            // 存储结果到数据点
            point.k = k;
            point.d = d;
            point.j = j;
        }
    }

    /**
     * 计算KDJ，前n-1根K线置0
     */
    public static void calculateKDJ(List<KLineEntity> dataList, int n, int m1, int m2) {
        // This variant writes every bar, using a shrinking window near the start.
        // calculateKDJ(List) does not call it; it calls calculateKDJBySwiftAlgorithm.
        float k = 50f;
        float d = 50f;

        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
            float close = point.getClosePrice();

            // 计算n周期内的最高价和最低价
            int startIndex = Math.max(0, i - (n - 1));
            float maxHigh = Float.MIN_VALUE;
            float minLow = Float.MAX_VALUE;
            for (int idx = startIndex; idx <= i; idx++) {
                // A null entry stops the whole method, leaving that bar and all later bars
                // unwritten.
                if (dataList.get(idx) == null) {
                    return;
                }
                maxHigh = Math.max(maxHigh, dataList.get(idx).getHighPrice());
                minLow = Math.min(minLow, dataList.get(idx).getLowPrice());
            }

            // 计算RSV
            float rsv = 0f;
            if (maxHigh != minLow) {
                rsv = (close - minLow) * 100f / (maxHigh - minLow);
            }
            if (Float.isNaN(rsv)) rsv = 0f;

            // k and d stay at 50 until the window is full, and the fields are zeroed for those
            // bars. Smoothing starts exactly at index n-1.
            if (i >= n - 1) {
                k = (rsv + k * (m1 - 1)) / m1;
                d = (d * (m2 - 1) + k) / m2;
            }
            float jValue = 3f * k - 2f * d;

            if (i < n - 1) {
                point.k = 0f;
                point.d = 0f;
                point.j = 0f;
            } else {
                point.k = k;
                point.d = d;
                point.j = jValue;
            }
        }
    }
    
    /**
     * The default KDJ goes through the Swift-named variant with the static parameters. Warm-up
     * bars keep old values instead of being zeroed.
     */
    public static void calculateKDJ(List<KLineEntity> dataList) {
        // K和D需要平滑系数的计算
         calculateKDJBySwiftAlgorithm(dataList, kdjN, kdjM1, kdjM2);
    }

    /**
     * 计算结束数据
     *
     * @param dataList         数据列表
     * @param selectedIndex    周期
     * @param periodSet        选项类型
     */
    public static void calculateEndData(List<KLineEntity> dataList, int selectedIndex, String periodSet, float close) {
        if (dataList.size() == 0) {
            return;
        }
        // The last bar's timestamp string is parsed by Long.valueOf, so it must hold a decimal
        // integer or a NumberFormatException is thrown.
        String timeStm = dataList.get(dataList.size() - 1).getTimestamp();
        // 其他周期
        for (int i = dataList.size() - 1; i < dataList.size(); i++) {
            Long time = Long.valueOf(timeStm);
            // The loop covers only the last index, so the multiplier is 0 and time equals the last
            // bar's own timestamp. The bar's date is reformatted with the pattern for the selected
            // period, and its open is replaced by close. selectedIndex must be valid for the array
            // that getPeriods returns.
            time = time + getT(getPeriods(periodSet)[selectedIndex]) * (i - (dataList.size() - 1));
            dataList.get(i).setDate(DateUtil.getStrTime(time + "", getDatePattern(getPeriods(periodSet)[selectedIndex])));
            dataList.get(i).setTimestamp(time + "");
            dataList.get(i).setOpen(close);
        }

    }

    public static DateUtil.DatePattern getDatePattern(final String data) {
        // ONLY_HOUR_MINUTE is the fallback for the minute periods and for any string not listed.
        DateUtil.DatePattern t = DateUtil.DatePattern.ONLY_HOUR_MINUTE;
        switch (data) {
            case "60min":
            case "1day":
            case "1week":
            case "4h":
                t = DateUtil.DatePattern.ONLY_MONTH_SEC;
                break;
            case "1month":
                t = DateUtil.DatePattern.ONLY_DAY;
                break;
            case "5s":
                t = DateUtil.DatePattern.ONLY_TIME;
                break;
            default:
                break;
        }
        return t;
    }

    /**
     * 获取周期  时间   每周期幅度
     *
     * @param periodSet 切换的时间
     * @return 周期数组
     */
    public static String[] getPeriods(String periodSet) {
        // Only the exact string "2" selects the full table. A null periodSet throws from equals.
        if (periodSet.equals("2")) {
            return periods;
        } else {
            return optionPeriods;
        }
    }

    /**
     * 获取每个周期的时长
     *
     * @param period 周期
     * @return 时长
     */
    public static Long getT(final String period) {
        // Durations are in milliseconds: "1min" is 60000. An unknown string returns 0, so adding
        // it to a timestamp moves nothing.
        long t = 0;
        switch (period) {
            case "1min":
                t = 60000;
                break;
            case "5min":
                t = 300000;
                break;
            case "15min":
                t = 900000;
                break;
            case "30min":
                t = 1800000;
                break;
            case "60min":
                t = 3600000;
                break;
            case "4h":
                t = 14400000;
                break;
            case "1day":
                t = 86400000;
                break;
            case "1week":
                t = 604800000;
                break;
            case "1month":
                // A month is counted as 30 days (30 * 86400000). The L suffix is needed because
                // the value is larger than the int range.
                t = 2592000000L;
                break;
            case "5s":
                t = 5000;
                break;
            default:
                break;
        }
        return t;
    }

    /**
     * 设置BBI指标参数
     */
    public static void setBBIParams(int n1, int n2, int n3, int n4) {
        // Each period is replaced only if positive. The others keep their current values.
        if (n1 > 0) bbiN1 = n1;
        if (n2 > 0) bbiN2 = n2;
        if (n3 > 0) bbiN3 = n3;
        if (n4 > 0) bbiN4 = n4;
    }

    /**
     * 计算DMA指标
     * @param dataList 数据列表
     * @param n1 短期周期
     * @param n2 长期周期
     * @param n3 移动平均周期
     */
    public static void calculateDMA(List<KLineEntity> dataList, int n1, int n2, int n3) {
        // The n2 > n1 check ensures the long SMA window is the larger one, so start below equals
        // n2-1.
        if (dataList == null || dataList.isEmpty() || n1 <= 0 || n2 <= 0 || n3 <= 0 || n2 <= n1) {
            return;
        }
        
        int size = dataList.size();
        // calculateSMA returns zeros before each window fills, so only indices from start onward
        // hold real averages.
        float[] shortMA = calculateSMA(dataList, n1);
        float[] longMA = calculateSMA(dataList, n2);
        
        // A difference is only meaningful where both averages exist, which is from the larger
        // window's last warm-up index.
        int start = Math.max(n1 - 1, n2 - 1);
        float[] diffArray = new float[size];
        
        // 计算DIF
        for (int i = start; i < size; i++) {
            if(i >= (n1 - 1) && i >= (n2 - 1)) {
                diffArray[i] = shortMA[i] - longMA[i];
            }
        }
        
        // 第一个AMA值所在位置
        int ddaStart = start + n3 - 1;
        
        // 计算初始AMA所需的DIF之和
        float initialSum = 0f;
        // If the list is too short to reach ddaStart, the sum stays 0 and the loop below writes
        // ama = 0 on every bar.
        if (ddaStart < size) {
            // The first AMA window covers exactly the n3 DIF values ending at ddaStart, all at or
            // after start. For n1=10, n2=50 and n3=10, start is 49 and ddaStart is 58.
            for (int i = ddaStart - n3 + 1; i <= ddaStart; i++) {
                initialSum += diffArray[i];
            }
        }
        
        // 计算DIF和AMA
        float amaValue = 0f;
        
        // Every bar is written, including warm-up bars, which get ddd and ama of 0.
        for (int i = 0; i < size; i++) {
            KLineEntity point = dataList.get(i);
            
            // DIF值
            point.ddd = i >= start ? diffArray[i] : 0f;
            
            // AMA值
            if (i < ddaStart) {
                point.ama = 0f;
            } else if (i == ddaStart) {
                // 首次计算使用简单平均
                amaValue = initialSum / n3;
                point.ama = amaValue;
            } else {
                // 后续按滑动窗口更新和值
                float currentDdd = diffArray[i];
                // Sliding update: the DIF that left the window is dropped and the current one is
                // added, avoiding a full re-sum per bar.
                initialSum = initialSum - diffArray[i - n3] + currentDdd;
                amaValue = initialSum / n3;
                point.ama = amaValue;
            }
            
            // 确保数据有效性
            if (Float.isNaN(point.ddd)) point.ddd = 0f;
            if (Float.isNaN(point.ama)) point.ama = 0f;
        }
    }
    
    /**
     * 计算简单移动平均线(SMA)
     * @param dataList 数据列表
     * @param period 周期
     * @return 移动平均线数组
     */
    private static float[] calculateSMA(List<KLineEntity> dataList, int period) {
        // Returns a new array and writes nothing to the entities. Index i holds the mean of closes
        // i-period+1..i, or 0 before the window fills. For period 3 and closes 3, 6, 9, 12, the
        // result is 0, 0, 6 and 9.
        int size = dataList.size();
        float[] result = new float[size];
        float sum = 0f;
        
        for (int i = 0; i < size; i++) {
            KLineEntity point = dataList.get(i);
            sum += point.getClosePrice();
            
            if (i < period - 1) {
                result[i] = 0f;
            } else if (i == period - 1) {
                result[i] = sum / period;
            } else {
                sum -= dataList.get(i - period).getClosePrice();
                result[i] = sum / period;
            }
        }
        
        return result;
    }
    
    /**
     * 设置DMA指标参数
     * @param n1 短周期
     * @param n2 长周期
     * @param n3 移动平均周期
     */
    public static void setDMAParams(int n1, int n2, int n3) {
        // Non-positive arguments are ignored. n2 > n1 is not checked here, but calculateDMA writes
        // nothing when it fails.
        if (n1 > 0) dmaShortPeriod = n1;
        if (n2 > 0) dmaLongPeriod = n2;
        if (n3 > 0) dmaMAPeriod = n3;
    }

    /**
     * 计算CCI指标
     * @param dataList 数据列表
     * @param period N周期，参数,默认14
     */
    public static void calculateCCI(List<KLineEntity> dataList, int period) {
        if (dataList == null || dataList.isEmpty() || period <= 0) {
            return;
        }
        
        // A typical price (high+low+close)/3 is computed once per bar, then reused by each
        // overlapping window.
        int goodsNum = dataList.size();
        float[] middleLine = new float[goodsNum];
        
        // 计算每根K线的MiddleLine (=(High+Low+Close)/3)
        for (int i = 0; i < goodsNum; i++) {
            KLineEntity entity = dataList.get(i);
            float H = entity.getHighPrice();
            float L = entity.getLowPrice();
            float C = entity.getClosePrice();
            middleLine[i] = (H + L + C) / 3f;
        }
        
        // 计算CCI
        for (int i = 0; i < goodsNum; i++) {
            KLineEntity entity = dataList.get(i);
            
            // 起始位置数据不足
            if (i < period - 1) {
                // Warm-up bars get 0 rather than keeping old values.
                entity.cci = 0f;
                continue;
            }
            
            // 计算period内的MA (MA=SUM(MiddleLine,N)/N)
            float ma = 0f;
            // The window mean and the mean absolute deviation are both recomputed over period bars
            // for each bar.
            for (int j = i - period + 1; j <= i; j++) {
                ma += middleLine[j];
            }
            ma /= period;
            
            // 计算MD (MD=SUM(ABS(MA-MiddleLine),N)/N)
            float md = 0f;
            for (int j = i - period + 1; j <= i; j++) {
                md += Math.abs(ma - middleLine[j]);
            }
            md /= period;
            
            // 计算CCI (CCI=(MiddleLine-MA)/(0.015*MD))
            if (md != 0) {
                // Worked example with period 3 and typical prices 10, 12 and 14. The mean is 12
                // and the mean deviation is (2+0+2)/3 ≈ 1.333. CCI is (14-12)/(0.015*1.333) = 100.
                // A flat window gives md 0 and CCI 0.
                entity.cci = (middleLine[i] - ma) / (0.015f * md);
            } else {
                entity.cci = 0f;
            }
            
            // 安全检查
            if (Float.isNaN(entity.cci)) entity.cci = 0f;
        }
    }
    
    /**
     * 计算CCI指标 - 使用默认参数
     */
    public static void calculateCCI(List<KLineEntity> dataList) {
        calculateCCI(dataList, cciPeriod);
    }
    
    /**
     * 设置CCI指标参数
     * @param period N参数
     */
    public static void setCCIParams(int period) {
        if (period > 0) cciPeriod = period;
    }
    
    /**
     * 计算BBI指标 - 使用默认参数
     */
    public static void calculateBBI(List<KLineEntity> dataList) {
        calculateBBI(dataList, bbiN1, bbiN2, bbiN3, bbiN4);
    }
    
    /**
     * 计算BBI指标
     * @param dataList 数据列表
     * @param n1 第一个周期
     * @param n2 第二个周期
     * @param n3 第三个周期
     * @param n4 第四个周期
     */
    public static void calculateBBI(List<KLineEntity> dataList, int n1, int n2, int n3, int n4) {
        // Any non-positive period leaves all bbi fields untouched.
        if (dataList == null || dataList.isEmpty() || n1 <= 0 || n2 <= 0 || n3 <= 0 || n4 <= 0) {
            return;
        }
        
        // 计算每个周期的简单移动平均线
        float[] ma1 = calculateSMA(dataList, n1);
        float[] ma2 = calculateSMA(dataList, n2);
        float[] ma3 = calculateSMA(dataList, n3);
        float[] ma4 = calculateSMA(dataList, n4);
        
        // 计算BBI (4条MA的平均值)
        int maxPeriod = Math.max(Math.max(n1, n2), Math.max(n3, n4));
        // calculateSMA pads each series with zeros before its own window fills. Averaging earlier
        // would mix those zeros in, so output waits for the largest period. With 3, 6, 12 and 24,
        // the first bbi is at index 23.
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // 等待所有MA周期都就绪后才开始计算
            if (i < maxPeriod - 1) {
                entity.bbi = 0f;
            } else {
                float bbi = (ma1[i] + ma2[i] + ma3[i] + ma4[i]) / 4;
                if (Float.isNaN(bbi)) {
                    bbi = 0f;
                }
                entity.bbi = bbi;
            }
        }
    }
    
    /**
     * 计算DMA指标 - 使用默认参数
     */
    public static void calculateDMA(List<KLineEntity> dataList) {
        calculateDMA(dataList, dmaShortPeriod, dmaLongPeriod, dmaMAPeriod);
    }

    /**
     * 计算MI指标
     * @param dataList 数据列表
     * @param n N周期，默认12
     */
    public static void calculateMI(List<KLineEntity> dataList, int n) {
        if (dataList == null || dataList.isEmpty() || n <= 0) {
            return;
        }
        
        // lastMI carries the smoothed value from bar to bar. It is reset only by a new call.
        float lastMI = 0f;
        
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // 起始位置数据不足
            if (i < n) {
                // A close n bars back is needed, so bars 0..n-1 get 0 for both fields.
                entity.miA = 0f;
                entity.mi = 0f;
                continue;
            }
            
            // 计算A (A=C-REF(C,N))
            float currentClose = entity.getClosePrice();
            float refClose = dataList.get(i - n).getClosePrice();
            float a = currentClose - refClose;
            // miA stores the raw n-bar change. With n=12, a close of 110 against 100 twelve bars
            // earlier gives 10.
            entity.miA = Float.isNaN(a) ? 0f : a;
            
            // 计算MI
            if (i == n) {
                // 第一个有效MI值直接取A
                lastMI = a;
            } else {
                // MI=((n-1)*前一日的MI+A)/n
                lastMI = ((n - 1) * lastMI + a) / n;
            }
            
            // 安全检查
            entity.mi = Float.isNaN(lastMI) ? 0f : lastMI;
        }
    }
    
    /**
     * 计算MI指标 - 使用默认参数
     */
    public static void calculateMI(List<KLineEntity> dataList) {
        calculateMI(dataList, miPeriod);
    }
    
    /**
     * 设置MI指标参数
     * @param n N周期
     */
    public static void setMIParams(int n) {
        if (n > 0) miPeriod = n;
    }

    /**
     * 计算OSC指标：OSC=(CLOSE-MA(CLOSE,N))*100
     * @param dataList 数据列表
     * @param period N周期，默认20
     */
    public static void calculateOSC(List<KLineEntity> dataList, int period) {
        if (dataList == null || dataList.isEmpty() || period <= 0) {
            return;
        }

        // A running close sum is kept like calculateSMA. Only the oscillator is stored, not the
        // average.
        float sum = 0f;
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            float close = entity.getClosePrice();
            sum += close;

            if (i < period - 1) {
                entity.osc = 0f;
            } else if (i == period - 1) {
                // With period 3 and closes 10, 11 and 15, the average is 12 and osc is (15-12)*100
                // = 300.
                entity.osc = (close - sum / period) * 100f;
            } else {
                sum -= dataList.get(i - period).getClosePrice();
                entity.osc = (close - sum / period) * 100f;
            }

            // 安全检查
            if (Float.isNaN(entity.osc)) {
                entity.osc = 0f;
            }
        }
    }

    /**
     * 计算OSC指标 - 使用默认参数
     */
    public static void calculateOSC(List<KLineEntity> dataList) {
        // Not part of calculate, so OSC fields are written only when this is called directly.
        calculateOSC(dataList, oscPeriod);
    }

    /**
     * 计算WR指标
     * @param dataList 数据列表
     * @param period N周期，默认14
     */
    public static void calculateWR(List<KLineEntity> dataList, int period) {
        if (dataList == null || dataList.isEmpty() || period <= 0) {
            return;
        }

        // 计算WR值：WR=(Max(HIGH,N)-CLOSE)*-100/(Max(HIGH,N)-Min(LOW,N))
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // 计算N周期内的最高价和最低价
            float maxHigh = Float.MIN_VALUE;
            float minLow = Float.MAX_VALUE;
            
            // 从当前日期向前查找N个周期
            int startIdx = Math.max(0, i - period + 1);
            // Near the start the window shrinks to the bars available. Those bars are later
            // overwritten with the warm-up value anyway.
            for (int j = startIdx; j <= i; j++) {
                KLineEntity prev = dataList.get(j);
                maxHigh = Math.max(maxHigh, prev.getHighPrice());
                minLow = Math.min(minLow, prev.getLowPrice());
            }
            
            // 计算WR值
            float wr = 0f;
            // A window whose high equals its low yields 0 instead of dividing by zero. With a high
            // of 20, a low of 10 and a close of 15, WR is -100*5/10 = -50.
            if (maxHigh != minLow) {
                wr = -100f * (maxHigh - entity.getClosePrice()) / (maxHigh - minLow);
            }
            
            // 安全检查
            if (Float.isNaN(wr)) wr = 0f;
            
            // 设置WR值 - 前period-1日WR值为-10
            if (i < period - 1) {
                entity.r = -10f;
            } else {
                entity.r = wr;
            }
        }
    }
    
    /**
     * 计算WR指标 - 使用默认参数
     */
    public static void calculateWR(List<KLineEntity> dataList) {
        calculateWR(dataList, wrPeriod);
    }
    
    /**
     * 设置WR指标参数
     * @param period N周期
     */
    public static void setWRParams(int period) {
        if (period > 0) wrPeriod = period;
    }

    /**
     * 计算ATR指标
     * @param dataList 数据列表
     * @param period 计算周期，默认14
     */
    public static void calculateATR(List<KLineEntity> dataList, int period) {
        if (dataList == null || dataList.isEmpty() || period <= 0) {
            return;
        }
        
        // 存储每根K线的TR值
        float[] trValues = new float[dataList.size()];
        
        // 计算TR值（真实范围）
        // TR=MAX(MAX(HIGH-LOW,ABS(HIGH-REF(CLOSE,1))),ABS(REF(CLOSE,1)-LOW))
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // The first bar has no previous close, so its true range is just high minus low.
            if (i == 0) {
                // 第一根K线没有前收盘价，直接使用高低价差计算TR
                trValues[i] = entity.getHighPrice() - entity.getLowPrice();
            } else {
                // True range also covers gaps. With high 12, low 10 and previous close 9, the
                // candidates are 2, 3 and 1, so TR is 3.
                KLineEntity prev = dataList.get(i - 1);
                // 根据公式计算TR值
                float highLow = entity.getHighPrice() - entity.getLowPrice();
                float highRefClose = Math.abs(entity.getHighPrice() - prev.getClosePrice());
                float refCloseLow = Math.abs(prev.getClosePrice() - entity.getLowPrice());
                
                // 取三者中的最大值作为TR值
                trValues[i] = Math.max(Math.max(highLow, highRefClose), refCloseLow);
            }
            
            // 设置每个实体的tr属性
            entity.tr = trValues[i];
        }
        
        // 计算ATR（N个周期的TR简单移动平均）
        float sum = 0f;
        // ATR is a plain moving average of TR over period bars, not a Wilder-smoothed one. The
        // result is stored in the art field and TR in tr.
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            sum += trValues[i];
            
            if (i < period - 1) {
                // 前period-1天没有足够的数据计算ATR
                entity.art = 0f;
            } else if (i == period - 1) {
                // 第一个ATR值
                entity.art = sum / period;
            } else {
                // 后续的ATR值按滑动窗口平均
                sum -= trValues[i - period];
                // Rolling sum: once period TR values have been added, the oldest one is removed,
                // so the divisor always matches the window size.
                entity.art = sum / period;
            }
            
            // 安全检查
            if (Float.isNaN(entity.art)) {
                entity.art = 0f;
            }
        }
    }
    
    /**
     * 计算ATR指标 - 使用默认参数
     */
    public static void calculateATR(List<KLineEntity> dataList) {
        calculateATR(dataList, atrPeriod);
    }
    
    /**
     * 设置ATR指标参数
     * @param period 计算周期
     */
    public static void setATRParams(int period) {
        if (period > 0) atrPeriod = period;
    }

    /**
     * 计算AR和BR指标
     * AR=SUM(HIGH-OPEN, N)/SUM((OPEN-LOW), N)*100 - 反映市场买卖意愿的对比
     * BR=SUM((HIGH-REF(CLOSE, 1)), N)/SUM((REF(CLOSE, 1)-LOW), N)*100 - 反映市场买卖意愿的对比
     * @param dataList 数据列表
     * @param period 周期，默认26
     */
    public static void calculateARBR(List<KLineEntity> dataList, int period) {
        if (dataList == null || dataList.isEmpty() || period <= 0) {
            return;
        }
        
        // 第一步是先计算原始数值
        float[] hopArray = new float[dataList.size()]; // HIGH-OPEN
        float[] oplArray = new float[dataList.size()]; // OPEN-LOW
        float[] hrArray = new float[dataList.size()];  // HIGH-REF(CLOSE, 1)
        float[] rlArray = new float[dataList.size()];  // REF(CLOSE, 1)-LOW
        
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // 计算HIGH-OPEN和OPEN-LOW
            hopArray[i] = entity.getHighPrice() - entity.getOpenPrice();
            // Only OPEN-LOW is clamped at zero; HIGH-OPEN is kept as computed.
            oplArray[i] = entity.getOpenPrice() - entity.getLowPrice();
            
            // 处理负值情况（极少数情况可能出现）
            if (oplArray[i] < 0) {
                oplArray[i] = 0;
            }
            
            // 计算前收盘价相关值
            if (i == 0) {
                // 第一根K线无前收盘价，设置为0
                hrArray[i] = 0;
                // The first bar contributes zero to both BR sums because it has no previous close.
                rlArray[i] = 0;
            } else {
                KLineEntity prevEntity = dataList.get(i - 1);
                float prevClose = prevEntity.getClosePrice();
                
                // max(0, HIGH-REF(CLOSE, 1))
                hrArray[i] = Math.max(0, entity.getHighPrice() - prevClose);
                
                // max(0, REF(CLOSE, 1)-LOW)
                rlArray[i] = Math.max(0, prevClose - entity.getLowPrice());
            }
        }
        
        // 计算AR和BR，使用N周期求和
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // At index period-1 the window starts at bar 0, whose BR terms are the zero
            // placeholders.
            if (i < period - 1) {
                // 数据不足，无法计算
                entity.ar = 0;
                entity.br = 0;
                continue;
            }
            
            // 计算N周期内的SUM值
            float sumHop = 0;  // SUM(HIGH-OPEN, N)
            float sumOpl = 0;  // SUM((OPEN-LOW), N)
            float sumHr = 0;   // SUM((HIGH-REF(CLOSE, 1)), N)
            float sumRl = 0;   // SUM((REF(CLOSE, 1)-LOW), N)
            
            for (int j = i - period + 1; j <= i; j++) {
                sumHop += hopArray[j];
                sumOpl += oplArray[j];
                sumHr += hrArray[j];
                sumRl += rlArray[j];
            }
            
            // 计算AR = SUM(HIGH-OPEN, N)/SUM((OPEN-LOW), N)*100
            float ar = 0;
            if (sumOpl != 0) {
                // A zero denominator leaves the ratio at 0. With sums of 30 and 20, AR is
                // 30/20*100 = 150.
                ar = (sumHop / sumOpl) * 100;
            }
            
            // 计算BR = SUM((HIGH-REF(CLOSE, 1)), N)/SUM((REF(CLOSE, 1)-LOW), N)*100
            float br = 0;
            if (sumRl != 0) {
                br = (sumHr / sumRl) * 100;
            }
            
            // 安全检查并赋值
            if (Float.isNaN(ar)) ar = 0;
            if (Float.isNaN(br)) br = 0;
            
            entity.ar = ar;
            entity.br = br;
        }
    }
    
    /**
     * 计算AR和BR指标 - 使用默认参数
     */
    public static void calculateARBR(List<KLineEntity> dataList) {
        calculateARBR(dataList, arbrPeriod);
    }
    
    /**
     * 设置ARBR指标参数
     * @param period 计算周期
     */
    public static void setARBRParams(int period) {
        if (period > 0) arbrPeriod = period;
    }

    /**
     * 计算DMI指标 (Directional Movement Index)
     * @param dataList 数据列表
     * @param n +DI,-DI,ADX的参数，默认14
     * @param m ADX的参数，默认6
     */
    public static void calculateDMI(List<KLineEntity> dataList, int n, int m) {
        if (dataList == null || dataList.isEmpty() || n <= 0 || m <= 0) {
            return;
        }
        
        // 初始化变量数组
        float[] tr = new float[dataList.size()];      // True Range (TR)
        // ko and op hold raw day-to-day moves of the high (up) and the low (down). They can be
        // negative and are filtered when summed.
        float[] ko = new float[dataList.size()];      // 上升动向 (+DM1)
        float[] op = new float[dataList.size()];      // 下降动向 (-DM1)
        float[] dmn = new float[dataList.size()];     // -DM
        float[] dmm = new float[dataList.size()];     // +DM
        float[] di1 = new float[dataList.size()];     // +DI,PDI
        float[] di2 = new float[dataList.size()];     // -DI,MDI
        float[] dir = new float[dataList.size()];     // DX
        
        // 1. 计算真实波幅 (TR)
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            if (i == 0) {
                // 第一根K线没有前一日数据，简化计算
                tr[i] = entity.getHighPrice() - entity.getLowPrice();
                // The first bar has no previous bar, so its moves are 0 and its TR is high minus
                // low.
                ko[i] = 0;
                op[i] = 0;
            } else {
                // 获取前一日数据
                KLineEntity prevEntity = dataList.get(i - 1);
                float yesterdayClose = prevEntity.getClosePrice();
                float yesterdayHigh = prevEntity.getHighPrice();    // 前一日高值
                float yesterdayLow = prevEntity.getLowPrice();      // 前一日低值
                
                // 计算TR = 今日高值-今日低值、今日高值-昨日收值、今日低值-昨日收值的最大值
                float todayHL = entity.getHighPrice() - entity.getLowPrice();
                float todayHC = Math.abs(entity.getHighPrice() - yesterdayClose);
                float todayLC = Math.abs(entity.getLowPrice() - yesterdayClose);
                // TR is the largest of the bar's range and the two gaps from the previous close.
                tr[i] = Math.max(Math.max(todayHL, todayHC), todayLC);
                
                // 计算上升动向 (+DM1)
                ko[i] = entity.getHighPrice() - yesterdayHigh;  // 今日高值-昨日高值
                
                // 计算下降动向 (-DM1)
                op[i] = yesterdayLow - entity.getLowPrice();    // 昨日低值-今日低值
            }
        }
        
        // 2. 计算n周期内的+DM、-DM
        for (int i = 0; i < dataList.size(); i++) {
            if (i < n - 1) {
                // 数据周期不足，无法计算
                dmn[i] = 0;
                dmm[i] = 0;
                continue;
            }
            
            // 计算N周期内的+DM和-DM
            float p = 0;  // 正DM累加
            float k = 0;  // 负DM累加
            
            // Each bar adds to at most one side: the up move if it is positive and larger than the
            // down move, or the down move likewise. With ko 3 and op 1, only p gains 3. Ties add
            // to neither side.
            for (int j = i - n + 1; j <= i; j++) {
                // 向上DM
                if (ko[j] > 0 && ko[j] > op[j]) {
                    p += ko[j];
                }
                
                // 向下DM
                if (op[j] > 0 && op[j] > ko[j]) {
                    k += op[j];
                }
            }
            
            dmm[i] = p;  // 上升动向的和
            dmn[i] = k;  // 下降动向的和
        }
        
        // 3. 计算 +DI (DI1/PDI) 和 -DI (DI2/MDI)
        for (int i = 0; i < dataList.size(); i++) {
            if (i < n - 1) {
                // 数据周期不足，无法计算
                di1[i] = 0;
                di2[i] = 0;
                continue;
            }
            
            // 计算PDI = +DM/TR
            float trSum = 0;
            // DI uses plain n-bar sums of DM and TR, not smoothed averages. With a +DM sum of 6
            // and a TR sum of 30, PDI is 6*100/30 = 20.
            for (int j = i - n + 1; j <= i; j++) {
                trSum += tr[j];
            }
            if (trSum != 0) {
                di1[i] = dmm[i] * 100 / trSum;
            } else {
                di1[i] = 0;
            }
            
            // 计算MDI = -DM/TR
            if (trSum != 0) {
                di2[i] = dmn[i] * 100 / trSum;
            } else {
                di2[i] = 0;
            }
            
            // 安全检查
            if (Float.isNaN(di1[i])) di1[i] = 0;
            if (Float.isNaN(di2[i])) di2[i] = 0;
        }
        
        // 4. 计算 DX 和 ADX
        // ADX 需要额外的 m 周期来计算
        float[] adx = new float[dataList.size()];
        
        // DX is computed from index n-1. ADX needs m DX values starting at that index, so it waits
        // longer.
        for (int i = 0; i < dataList.size(); i++) {
            if (i < n - 1) {
                // 数据周期不足，无法计算
                adx[i] = 0;
                continue;
            }
            
            // 计算 DX = (|DI1 - DI2| / (DI1 + DI2)) * 100
            float di1Val = di1[i];
            float di2Val = di2[i];
            
            // With PDI 30 and MDI 10, DX is |30-10|/40*100 = 50. Both being zero gives 0.
            if (di1Val + di2Val != 0) {
                dir[i] = Math.abs(di1Val - di2Val) / (di1Val + di2Val) * 100;
            } else {
                dir[i] = 0;
            }
            
            // 计算 ADX = m周期内DX的平均值
            if (i < n + m - 2) {
                // 数据周期不足，无法计算ADX
                adx[i] = 0;
            } else {
                // The first ADX appears at index n+m-2, the first where all m DX values in the
                // window are real. For n=14 and m=6, that is index 18.
                float adxSum = 0;
                for (int j = i - m + 1; j <= i; j++) {
                    adxSum += dir[j];
                }
                adx[i] = adxSum / m;
            }
            
            // 安全检查
            if (Float.isNaN(adx[i])) adx[i] = 0;
        }
        
        // 5. 将值存入KLineEntity
        for (int i = 0; i < dataList.size(); i++) {
            // ADX must be stored on the entities before the signal pass, because
            // calculateDMISignal reads entity.adx rather than the local arrays.
            KLineEntity entity = dataList.get(i);
            entity.pdi = di1[i];  // +DI
            entity.mdi = di2[i];  // -DI
            entity.adx = adx[i];  // ADX
        }
        
        // 6. 计算DMI信号
        calculateDMISignal(dataList);
    }
    
    /**
     * 计算DMI信号
     * 根据前n个周期内收盘价与ADX的涨跌次数判断趋势
     * @param dataList 数据列表
     */
    private static void calculateDMISignal(List<KLineEntity> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // 数据为空时不处理
            return;
        }
        
        // 回看周期数
        final int n = 5;
        // Five bar-to-bar comparisons are examined. A signal needs at least four close moves in
        // one direction plus at least two ADX moves in the same direction.
        final int threshold = 4; // 判断基准，n个中至少有k满足
        
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // 数据不足返回0
            if (i < n + 1) {
                // The first six bars get no signal.
                entity.dmiSignal = 0;
                continue;
            }
            
            // 初始化计数器
            int increaseClose = 0; // 收盘价较前一根上涨的次数
            int descreaseClose = 0; // 收盘价较前一根下跌的次数
            int increaseADX = 0; // ADX较前一根上升的次数
            int descreaseADX = 0; // ADX较前一根下降的次数
            
            // 检查前n个周期
            int startIdx = Math.max(1, i - n); // 防止越界
            // The comparisons cover pairs (j-1, j) for j from i-5 to i-1, so the move into the
            // current bar i itself is not counted.
            for (int j = startIdx; j < i; j++) {
                // 当前数据和前一个数据
                KLineEntity current = dataList.get(j);
                KLineEntity prev = dataList.get(j - 1);
                
                // 比较收盘价变化
                if (current.getClosePrice() > prev.getClosePrice()) {
                    increaseClose++;
                } else if (current.getClosePrice() < prev.getClosePrice()) {
                    descreaseClose++;
                }
                
                // 比较ADX变化
                if (current.adx > prev.adx) {
                    increaseADX++;
                } else if (current.adx < prev.adx) {
                    descreaseADX++;
                }
            }
            
            // 判断买入/卖出信号
            if (increaseClose >= threshold && increaseADX >= threshold - 2) {
                // 买入信号: close持续上升且ADX也上升
                entity.dmiSignal = 1;
            } else if (descreaseClose >= threshold && descreaseADX >= threshold - 2) {
                // 卖出信号: close持续下降且ADX也下降
                entity.dmiSignal = -1;
            } else {
                // 无变化
                entity.dmiSignal = 0;
            }
        }
    }
    
    /**
     * 计算DMI指标 - 使用默认参数
     */
    public static void calculateDMI(List<KLineEntity> dataList) {
        // Uses the static parameters; there is no setter for dmiPeriod or adxPeriod.
        calculateDMI(dataList, dmiPeriod, adxPeriod);
    }

    /**
     * 设置MA动态参数
     */
    public static void setMAParams(List<MAConfig> configs) {
        // A null or empty list is ignored, so this cannot switch MA calculation off once a list
        // has been set.
        if (configs != null && !configs.isEmpty()) {
            maPeriods = configs;
        }
    }

    /** The MA periods that calculateMA computes with. */
    public static List<MAConfig> getMAParams() {
        // Returns the stored list itself, so changes made through it affect later calculateMA
        // calls.
        return maPeriods;
    }

    /**
     * 设置EMA动态参数
     */
    public static void setEMAParams(List<EMAConfig> configs) {
        // Like setMAParams, a null or empty list is ignored and the caller's list is stored
        // directly.
        if (configs != null && !configs.isEmpty()) {
            emaPeriods = configs;
        }
    }

    /**
     * 按序号设置MA值
     */
    private static void setMAValue(KLineEntity entity, int index, float value) {
        // The slot index alone picks the field. A single config with period 7 in slot 0 writes a
        // 7-bar average into MA5Price. Indexes outside 0..7 are ignored.
        switch (index) {
            case 0:
                entity.MA5Price = value;
                break;
            case 1:
                entity.MA10Price = value;
                break;
            case 2:
                entity.MA20Price = value;
                break;
            case 3:
                entity.MA30Price = value;
                break;
            case 4:
                entity.MA60Price = value;
                break;
            case 5:
                entity.MA120Price = value;
                break;
            case 6:
                entity.MA250Price = value;
                break;
            case 7:
                entity.MA500Price = value;
                break;
            default:
                break;
        }
    }

    /**
     * 按序号设置EMA值
     */
    private static void setEMAValue(KLineEntity entity, int index, float value) {
        // Mirrors setMAValue for the EMA fields: slot position, not period, selects the target,
        // and other indexes write nothing.
        switch (index) {
            case 0:
                entity.EMA5Price = value;
                break;
            case 1:
                entity.EMA10Price = value;
                break;
            case 2:
                entity.EMA20Price = value;
                break;
            case 3:
                entity.EMA30Price = value;
                break;
            case 4:
                entity.EMA60Price = value;
                break;
            case 5:
                entity.EMA120Price = value;
                break;
            case 6:
                entity.EMA250Price = value;
                break;
            case 7:
                entity.EMA500Price = value;
                break;
            default:
                break;
        }
    }


    /**
     * 计算MA1050AL策略信号
     * 比较10日均线和50日均线（存入MA60Price）的多空信号
     * @param dataList K线数据列表
     */
    public static void calculateMA1050Signal(List<KLineEntity> dataList) {
        // Writes MA10Price and MA60Price directly, replacing whatever calculateMA stored in those
        // fields. MA60Price here holds a 50-bar average.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        
        // 计算MA10和MA50
        float sumMA10 = 0f;
        float sumMA50 = 0f;

        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            float close = entity.getClosePrice();
            
            // 计算MA10
            sumMA10 += close;
            // Standard rolling sum: the first 10-bar average is at index 9, and the close ten bars
            // back is removed after that.
            if (i == 9) {
                entity.MA10Price = sumMA10 / 10f;
            } else if (i > 9) {
                sumMA10 -= dataList.get(i - 10).getClosePrice();
                entity.MA10Price = sumMA10 / 10f;
            } else {
                entity.MA10Price = 0f; // 数据不足时设为0
            }
            
            // 计算MA50
            sumMA50 += close;
            // The 50-bar average follows the same pattern, starting at index 49.
            if (i == 49) {
                entity.MA60Price = sumMA50 / 50f;
            } else if (i > 49) {
                sumMA50 -= dataList.get(i - 50).getClosePrice();
                entity.MA60Price = sumMA50 / 50f;
            } else {
                entity.MA60Price = 0f; // 数据不足时设为0
            }
            
            // 计算信号（需要50日均线数据完备）
            if (i >= 49) {
                // Signals start at index 49, where both averages exist. 1 means the short average
                // is above the long one, -1 below, 0 equal.
                float ma10 = entity.MA10Price;
                float ma50 = entity.MA60Price;
                
                if (ma10 > ma50) {
                    // 10日均线在50日均线之上，买入信号
                    entity.ma1050Signal = 1;
                } else if (ma10 < ma50) {
                    // 10日均线在50日均线之下，卖出信号
                    entity.ma1050Signal = -1;
                } else {
                    // 无信号
                    entity.ma1050Signal = 0;
                }
            } else {
                // 数据不足，无信号
                entity.ma1050Signal = 0;
            }

        }
    }

    /**
     * 计算MA3072AL策略信号
     * 使用MA30和72周期均线（存入MA120Price）的算术平均值作为基准线
     * @param dataList K线数据列表
     */
    public static void calculateMA3072Signal(List<KLineEntity> dataList) {
        // Writes MA30Price and MA120Price, replacing calculateMA's values; MA120Price here holds a
        // 72-bar average.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        
        // 计算MA30和MA72
        float sumMA30 = 0f;
        float sumMA120 = 0f;

        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            float close = entity.getClosePrice();
            
            // 计算MA30
            sumMA30 += close;
            // The 30-bar average starts at index 29, with the close thirty bars back removed after
            // that.
            if (i == 29) {
                entity.MA30Price = sumMA30 / 30f;
            } else if (i > 29) {
                sumMA30 -= dataList.get(i - 30).getClosePrice();
                entity.MA30Price = sumMA30 / 30f;
            } else {
                entity.MA30Price = 0f; // 数据不足时设为0
            }
            
            // 计算MA72
            sumMA120 += close;
            // The 72-bar window starts at index 71 with the same rolling update.
            if (i == 71) {
                entity.MA120Price = sumMA120 / 72f;
            } else if (i > 71) {
                sumMA120 -= dataList.get(i - 72).getClosePrice();
                entity.MA120Price = sumMA120 / 72f;
            } else {
                entity.MA120Price = 0f; // 数据不足时设为0
            }
            
            // 计算信号（需要72日均线数据完备）
            if (i >= 71) {
                // The close is compared with the midpoint of the two averages. With 100 and 90 the
                // threshold is 95, so a close of 96 gives 1 and 94 gives -1.
                float ma30 = entity.MA30Price;
                float ma120 = entity.MA120Price;
                float currentPrice = entity.getClosePrice();
                
                // 两条均线的算术平均值
                float thresholdA = (ma30 + ma120) / 2f;
                
                if (currentPrice > thresholdA) {
                    // 价格突破阈值，买入信号
                    entity.ma3072Signal = 1;
                } else if (currentPrice < thresholdA) {
                    // 价格跌破阈值，卖出信号
                    entity.ma3072Signal = -1;
                } else {
                    // 无信号
                    entity.ma3072Signal = 0;
                }
            } else {
                // 数据不足，无信号
                entity.ma3072Signal = 0;
            }
        }
    }

    /**
     * 计算单个RSI指标 - 公式方法
     * 使用简单公式计算：周期内平均涨幅 / 周期内平均绝对涨跌幅 * 100
     * 
     * @param dataList 数据列表
     * @param period RSI周期
     * @param rsiType RSI类型：rsi, rsi2, rsi3
     */
    public static void calculateSingleRSIByFormula(List<KLineEntity> dataList, int period, String rsiType) {
        // Not used by calculateRSI, which calls the standard variant. The ratio of average gain to
        // average absolute change equals up/(up+down)*100.
        if (dataList == null || dataList.isEmpty() || period <= 0) {
            return;
        }
        
        // 存储每根K线的涨幅和绝对涨跌幅
        float[] gains = new float[dataList.size()];
        float[] absChanges = new float[dataList.size()];
        
        // 计算每根K线与前一根K线的差值
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // Bar 0 has no previous close. It is never inside a window, because the first computed
            // bar is index period, whose window starts at index 1.
            if (i == 0) {
                // 第一根K线没有前收盘价，设为0
                gains[i] = 0;
                absChanges[i] = 0;
            } else {
                KLineEntity prev = dataList.get(i - 1);
                float change = entity.getClosePrice() - prev.getClosePrice();
                
                gains[i] = Math.max(change, 0f);
                absChanges[i] = Math.abs(change);
            }
        }
        
        // 计算RSI
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // Warm-up bars get the neutral value 50 instead of 0.
            if (i < period) {
                // 数据不足周期，无法计算，设为50（中性值）
                setRSIValue(entity, rsiType, 50f);
            } else {
                // 计算周期内的总涨幅和总绝对涨跌幅 - 简单累加
                float totalGains = 0f;
                float totalAbsChanges = 0f;
                
                // Worked example with period 3 and changes +2, -1, +1. Gains total 3 and absolute
                // changes total 4, so RSI is 75.
                for (int j = i - period + 1; j <= i; j++) {
                    totalGains += gains[j];
                    totalAbsChanges += absChanges[j];
                }
                
                // 计算平均值
                float avgGains = totalGains / period;
                float avgAbsChanges = totalAbsChanges / period;
                
                // 计算RSI - 使用简单公式
                float rsi;
                // A window with no price change at all gives 50.
                if (avgAbsChanges != 0) {
                    rsi = (avgGains / avgAbsChanges) * 100;
                } else {
                    rsi = 50f; // 默认值
                }
                
                // 安全检查
                if (Float.isNaN(rsi)) rsi = 50f;
                
                // RSI限制在0-100范围内
                rsi = Math.max(0, Math.min(100, rsi));
                
                // 根据RSI类型设置值
                setRSIValue(entity, rsiType, rsi);
            }
        }
    }
    
    /**
     * 计算单个RSI指标 - 标准方法
     * 基于标准RSI算法实现，基于基准值进行调整计算
     * 
     * @param dataList 数据列表
     * @param period RSI周期
     * @param rsiType RSI类型：rsi, rsi2, rsi3
     */
    public static void calculateSingleRSIByStandard(List<KLineEntity> dataList, int period, String rsiType) {
        // Wilder-style RSI: the first period changes seed average up and down moves, and later
        // bars update them with (period-1)/period smoothing.
        if (dataList == null || dataList.isEmpty() || period <= 0) {
            return;
        }
        
        // 初始化基准值
        float baseUp = 0f;  // 上涨基准值
        float baseDown = 0f; // 下跌基准值
        
        // 计算初始基准值 - 参考标准RSI的初始化(Wilder方法)
        for (int i = 1; i <= period && i < dataList.size(); i++) {
            // The seed covers changes into bars 1..period. A zero change goes to the down side but
            // adds nothing.
            KLineEntity current = dataList.get(i);
            KLineEntity prev = dataList.get(i - 1);
            float change = current.getClosePrice() - prev.getClosePrice();
            
            if (change > 0) {
                baseUp += change;
            } else {
                baseDown += Math.abs(change);
            }
        }
        
        // 计算平均值
        baseUp = baseUp / period;
        // Both averages are divided by period even if the list has fewer than period + 1 bars. If
        // the seed window has no down moves, including a fully flat one, RSI is 100 while the
        // smoothed down average stays 0.
        baseDown = baseDown / period;
        
        // 处理特殊情况：初始周期内没有下跌
        if (baseDown == 0 && dataList.size() <= period + 1) {
            // 没有后续数据，预热期设为50，其余设为100
            for (int i = 0; i < dataList.size(); i++) {
                // This branch handles lists with no bars after the seed window when the seed had
                // no down moves. Warm-up bars get 50 and the rest 100.
                KLineEntity entity = dataList.get(i);
                setRSIValue(entity, rsiType, i < period ? 50f : 100f);
            }
            return;
        }
        
        // 计算后续RSI值
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity entity = dataList.get(i);
            
            // The first period bars are neutral; the seeded averages apply from index period
            // onward.
            if (i < period) {
                // 数据不足周期，设为50（中性值）
                setRSIValue(entity, rsiType, 50f);
                continue;
            }
            
            // At index period the seed already includes this bar's change, so smoothing starts
            // only at the next bar.
            if (i > period) {
                // 计算当前值的涨跌幅
                KLineEntity current = dataList.get(i);
                KLineEntity prev = dataList.get(i - 1);
                float change = current.getClosePrice() - prev.getClosePrice();
                
                float upValue = 0f;
                float downValue = 0f;
                
                if (change > 0) {
                    upValue = change;
                } else {
                    downValue = Math.abs(change);
                }
                
                // 更新基准值 - 参考标准RSI的平滑算法
                // 公式：instBase[n] = ((instBase[n-1] * (n-1)) + newValue) / n
                baseUp = ((baseUp * (period - 1)) + upValue) / period;
                // With period 6, an up average of 1.0 and a change of +2, the new average is
                // (1.0*5 + 2)/6 ≈ 1.167. The down average gets 0 added that bar.
                baseDown = ((baseDown * (period - 1)) + downValue) / period;
            }
            
            // 计算RSI，限制在0-100范围内
            float rs = baseDown != 0 ? baseUp / baseDown : 0f;
            // With an up average of 1 and a down average of 0.5, rs is 2 and RSI is 100 - 100/3 ≈
            // 66.67.
            float rsi = baseDown == 0 ? 100f : Math.max(0f, Math.min(100f, 100f - (100f / (1f + rs))));
            
            // 安全检查
            if (Float.isNaN(rsi)) rsi = 50f;
            
            // 设置RSI值
            setRSIValue(entity, rsiType, rsi);
        }
    }
    
    /**
     * 设置特定RSI类型的值
     */
    private static void setRSIValue(KLineEntity entity, String rsiType, float value) {
        // A tag other than the three listed writes nothing.
        switch (rsiType) {
            case "rsi":
                entity.rsi = value;
                break;
            case "rsi2":
                entity.rsi2 = value;
                break;
            case "rsi3":
                entity.rsi3 = value;
                break;
        }
    }

    /**
     * 设置RSI计算参数
     */
    public static void setRSIParams(int p1, int p2, int p3) {
        // Non-positive periods are ignored, leaving the previous value.
        if (p1 > 0) rsiPeriod1 = p1;
        if (p2 > 0) rsiPeriod2 = p2;
        if (p3 > 0) rsiPeriod3 = p3;
    }

    /**
     * 使用简单循环的DMA计算，短期均线按周期差向前偏移对齐
     */
    public static void calculateDMANew(List<KLineEntity> dataList, int n1, int n2, int n3) {
        // 确保输入参数有效
        if (dataList == null || dataList.isEmpty() || n1 <= 0 || n2 <= 0 || n3 <= 0 || n2 <= n1) {
            // Bars before index n2-1 are not written, so they keep any earlier ddd and ama values.
            return;
        }
        
        // 先计算短期和长期的SMA
        float[] shortSMA = calculateSMA(dataList, n1);
        float[] longSMA = calculateSMA(dataList, n2);
        
        // 计算offset，用于对齐两条均线
        int offset = n2 - n1; // 周期差值
        // The short average is read offset bars earlier. For n1=10 and n2=50, bar 49 uses
        // shortSMA[9], the first short average. The index is always at least n1-1 here, so the
        // bounds check never skips a bar.
        int start = n2 - 1; // 从第n2个数据点开始计算DIF
        
        // 先计算所有DIF值
        float[] difValues = new float[dataList.size()];
        for (int i = start; i < dataList.size(); i++) {
            // shortSMA需要考虑向前偏移offset个位置
            int idx = i - offset;
            if (idx >= 0 && idx < dataList.size()) {
                difValues[i] = shortSMA[idx] - longSMA[i];
            }
        }
        
        // 计算DIF和AMA
        for (int i = start; i < dataList.size(); i++) {
            KLineEntity point = dataList.get(i);
            
            // DIF值
            point.ddd = difValues[i];
            
            // 计算AMA
            if (i >= start + n3 - 1) {
                // The AMA window is summed afresh for each bar. AMA first appears at n2-1+n3-1,
                // and the bars between get 0.
                float sum = 0f;
                for (int j = i - n3 + 1; j <= i; j++) {
                    sum += difValues[j];
                }
                point.ama = sum / n3;
            } else {
                point.ama = 0f;
            }
            
            // 数据有效性检查
            if (Float.isNaN(point.ddd)) point.ddd = 0f;
            if (Float.isNaN(point.ama)) point.ama = 0f;
        }
    }
    
    /**
     * 使用滑动窗口求和实现DMA计算
     */
    public static void calculateDMAOptimized(List<KLineEntity> dataList, int n1, int n2, int n3) {
        // 确保输入参数有效
        if (dataList == null || dataList.isEmpty() || n1 <= 0 || n2 <= 0 || n3 <= 0 || n2 <= n1) {
            return;
        }
        
        // Produces the same aligned DIF and AMA as calculateDMA, using the same window start and a
        // sliding sum.
        int dataSize = dataList.size();
        
        // 计算短期和长期的SMA
        float[] shortSMA = calculateSMA(dataList, n1);
        float[] longSMA = calculateSMA(dataList, n2);
        
        // 只从n2-1开始计算才能保证有足够的数据
        int start = n2 - 1;
        
        // 计算DIF值 - 确保直接简单相减
        float[] difValues = new float[dataSize];
        for (int i = start; i < dataSize; i++) {
            difValues[i] = shortSMA[i] - longSMA[i];
        }
        
        // 开始计算AMA (DIF的移动平均) - 关键点: 只有在有足够的DIF值累积后才开始计算
        int amaStartIndex = start + n3 - 1;  // 至少需要n3个有效的DIF值
        float amaSum = 0f;
        
        // 如果有足够数据，先累加初始窗口内的DIF
        if (amaStartIndex < dataSize) {
            // The initial window from start to amaStartIndex holds exactly n3 DIF values.
            for (int i = start; i <= amaStartIndex; i++) {
                amaSum += difValues[i];
            }
        }
        
        // 设置数据
        for (int i = 0; i < dataSize; i++) {
            // Warm-up bars are zeroed here, unlike calculateDMANew, which leaves them untouched.
            if (i < start) {
                // 数据不足以计算DIF的部分
                dataList.get(i).ddd = 0f;
                dataList.get(i).ama = 0f;
                continue;
            }
            
            // 设置DIF值 - 直接用SMA差值
            dataList.get(i).ddd = difValues[i];
            
            // 设置AMA值
            if (i == amaStartIndex) {
                // 第一个AMA值使用简单平均
                dataList.get(i).ama = amaSum / n3;
            } else if (i > amaStartIndex) {
                // 之后的AMA值按滑动窗口更新和值
                amaSum = amaSum - difValues[i - n3] + difValues[i];
                dataList.get(i).ama = amaSum / n3;
            } else {
                // 数据不足以计算AMA的部分
                dataList.get(i).ama = 0f;
            }
            
            // 数据有效性检查
            if (Float.isNaN(dataList.get(i).ddd)) dataList.get(i).ddd = 0f;
            if (Float.isNaN(dataList.get(i).ama)) dataList.get(i).ama = 0f;
        }
    }
}
