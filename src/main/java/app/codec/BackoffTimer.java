/*
 * Holds backoff settings and computes a delay as base delay plus a multiplier-derived step plus a
 * caller offset, with zero fields replaced by fixed defaults.
 */
package app.codec;

import android.support.v4.media.IntThenTextAppender;

public class BackoffTimer
{
  public long deadline;
  
  public int maxDelay;
  
  public int attempts;
  
  public int baseDelay;
  
  public int multiplier;
  
  public BackoffTimer() {
    this.maxDelay = Integer.MAX_VALUE;
    this.baseDelay = 0;
    this.deadline = 0L;
  }
  
  /**
   * With baseDelay and multiplier both zero, this gives 333 + max(166 * 4, 1) + j = 997 + j.
   */
  public long computeDelay(long j) {
    return getBaseDelay() + (Math.max(((multiplier != 0) ? multiplier : 166) * 4, 1)) + j;
  }
  
  public int getBaseDelay() {
    // A zero baseDelay counts as unset.
    return baseDelay != 0 ? baseDelay : 333;
  }
  
  @Override
  public String toString() {
    return IntThenTextAppender.append(new StringBuilder()
        .append(u31b2.ㆲ("", 785, 15, 65)).append(maxDelay)
        .append(u31b2.ㆲ("", 800, 16, 6)).append(baseDelay)
        .append(u31b2.ㆲ("", 816, 10, 12)).append(multiplier)
        .append(u31b2.ㆲ("", 826, 14, 86)), attempts, "");
  }
}
