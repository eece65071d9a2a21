/*
 * Maps an integer-or-error result to a component2 entry keyed by b, which is set from
 * fQ24217.P30596.g when the class loads. A setTopP6481 success yields a component2.D8871 holding
 * the number as an int, a setPivotYN16904 failure yields a component2.vD14832N6715 with a null
 * value and the component5.g code, and any other subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class getYJ21310 {
  public static int c;
  public static int d = 1;
  public static int f = 1;
  @NotNull
  public static final getYJ21310 a = new getYJ21310();
  @NotNull
  public static final String b = fQ24217.P30596.g.vD14832N6715();
  public static int e;

  static {
    int step = f + 37;
    e = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  private getYJ21310() {
  }

  @NotNull
  public static component2<Integer> setPivotYN16904(@NotNull N14263A23323<Integer, ? extends Throwable> result) {
    int state = c;
    int step = (state ^ 0x33) + ((state & 0x33) << 1);
    d = step % 128;
    // Breaking out of checkSuccess skips the success return and drops to the failure handling
    // after the block; finishing the block returns the success entry.
    checkSuccess: {
      if (step % 2 == 0) {
        boolean isSuccess = result instanceof setTopP6481;
        int crash = 48 / 0;
        if (!isSuccess) {
          break checkSuccess;
        }
      } else if (!(result instanceof setTopP6481)) {
        break checkSuccess;
      }
      // component5 is narrowed through Number.intValue, so a wider number keeps only its low 32
      // bits.
      int value = ((Number) ((setTopP6481) result).component5).intValue();
      component2.D8871 success = new component2.D8871<>(b, value);
      int current = c;
      d = ((current ^ 0x5f) + ((current & 0x5f) << 1)) % 128;
      return success;
    }
    if (!(result instanceof setPivotYN16904)) {
      throw new NoWhenBranchMatchedException();
    }
    component2.vD14832N6715 failure = new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
    int current = d;
    int next = ((current | 0x5d) << 1) - (current ^ 0x5d);
    c = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return failure;
  }
}
