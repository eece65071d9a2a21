package app.codec;

import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper;

import java.util.Random;

/**
 * Randomly either kills the current process or throws a runtime exception
 * whose class is picked at random from a set of encoded class names.
 */
public final class RandomCrasher implements Runnable {
  /**
   * Never returns normally: each call either ends the process or throws, with equal odds from a
   * new Random.
   */
  @Override public void run() {
    Random random = new Random();
    if (random.nextBoolean()) {
      int myPid = android.os.Process.myPid();
      // The analytics helper is notified before the kill, because killing the caller's own process
      // leaves no later point to run code.
      AppAopHelper.onAppExit();
      android.os.Process.killProcess(myPid);
    } else {
      String className;
      // nextInt(5) yields 0 to 4, and 4 falls to the default branch, so each of the five names has
      // a one-in-five chance.
      switch (random.nextInt(5)) {
        case 0:
          className = StringTable.decode("", 545, 35, 110);
          break;
        case 1:
          className = StringTable.decode("", 580, 34, 89);
          break;
        case 2:
          className = StringTable.decode("", 614, 30, 6);
          break;
        case 3:
          className = StringTable.decode("", 644, 31, 50);
          break;
        default:
          className = StringTable.decode("", 675, 41, 35);
          break;
      }

      RuntimeException exception;
      try {
        // This needs a public no-argument constructor and a RuntimeException subtype; any failure,
        // including ClassCastException, falls back to a plain RuntimeException.
        exception = (RuntimeException) Class.forName(className)
          .getConstructor()
          .newInstance();
      } catch (Exception e) {
        exception = new RuntimeException();
      }

      throw exception;
    }
  }
}
