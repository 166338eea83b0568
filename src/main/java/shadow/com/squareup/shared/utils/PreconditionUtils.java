package shadow.com.squareup.shared.utils;

/** Argument and state checks that throw at once. */
public final class PreconditionUtils {
  private PreconditionUtils() {
  }

  /** Returns value; throws NullPointerException when it is null. */
  public static <T> T nonNull(T value) {
    if (value == null) throw new NullPointerException();
    return value;
  }

  /** Returns value; throws NullPointerException with message when it is null. */
  public static <T> T nonNull(T value, String message) {
    if (value == null) throw new NullPointerException(message);
    return value;
  }

  public static void checkState(boolean state) {
    if (!state) throw new IllegalStateException();
  }
}
