package lcrbuyer;

import android.os.Handler;
import android.os.Looper;

/**
 * The buyer at the card reader stand-in (stubs/native/lcr), played by a test or a runner: dips the
 * simulated chip card when the app asks for a card. The reader tells the app on
 * the thread that runs it, as a real reader's link does.
 */
public final class Buyer {
  static {
    System.loadLibrary("lcr");
  }

  private Buyer() {}

  /** The buyer inserts the chip card into the connected reader. */
  public static void insertCard() {
    atReader(true);
  }

  private static void atReader(boolean present) {
    Looper looper = readerLooper();
    if (looper == null) setCardPresent(present);
    else new Handler(looper).post(() -> setCardPresent(present));
  }

  /** The looper of the thread that runs the connected reader, or null (none, or no reader). */
  private static native Looper readerLooper();

  private static native void setCardPresent(boolean present);
}
