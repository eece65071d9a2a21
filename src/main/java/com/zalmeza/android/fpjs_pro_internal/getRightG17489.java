/*
 * Wraps an optional Integer as a component2 entry keyed by b, taken from fQ24217.Y16199.g. A
 * non-null value is stored as the same Integer with no conversion to text, and null becomes a
 * component2.vD14832N6715 failure with a null value and the component5.g code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class getRightG17489 {
  public static int c;
  public static int d = 1;
  public static int e;
  @NotNull
  public static final getRightG17489 a;
  @NotNull
  public static final String b;
  public static int f;

  static {
      f = 1;
      a = new getRightG17489();
      b = fQ24217.Y16199.g.vD14832N6715();
      int step = e + 15;
      f = step % 128;
      if (step % 2 == 0) {
          int crash = 91 / 0;
      }
  }

  private getRightG17489() {
  }

  @NotNull
  public static component2<Integer> vD14832N6715(@Nullable Integer value) {
    int state = d;
    // ((s | 0x79) << 1) - (s ^ 0x79) is s + 121, so with d = 1 this sets c to 122.
    c = (((state | 0x79) << 1) - (state ^ 0x79)) % 128;
    if (value == null) {
      component2.vD14832N6715 failure = new component2.vD14832N6715<>(b, null, component8T18414.component9.component5.g);
      d = (c + 23) % 128;
      return failure;
    }
    component2.D8871 success = new component2.D8871<>(b, value);
    int current = d;
    c = ((current ^ 0x77) + ((current & 0x77) << 1)) % 128;
    return success;
  }
}
