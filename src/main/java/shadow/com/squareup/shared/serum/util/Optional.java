/*
 * Wraps a value that may be missing, with a null inside standing for absence.
 */
package shadow.com.squareup.shared.serum.util;

import java.util.NoSuchElementException;
import java.util.Objects;

/** A value that may be absent. */
public final class Optional<T> {
  /**
   * One shared empty instance serves every T, because it holds no value.
   */
  private static final Optional<?> EMPTY = new Optional<>(null);

  private final T value;

  private Optional(T value) {
    this.value = value;
  }

  public static <T> Optional<T> of(T value) {
    // Rejects null at once, so a present Optional never holds null.
    return new Optional<>(Objects.requireNonNull(value));
  }

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> empty() {
    return (Optional<T>) EMPTY;
  }

  public boolean isPresent() {
    return value != null;
  }

  public T get() {
    if (value == null) throw new NoSuchElementException("No value present");
    return value;
  }

  @Override public boolean equals(Object o) {
    // Compares the held values, so any two empty instances are equal.
    return o instanceof Optional && Objects.equals(value, ((Optional<?>) o).value);
  }

  @Override public int hashCode() {
    return Objects.hashCode(value);
  }

  @Override public String toString() {
    return value == null ? "Optional.empty" : "Optional[" + value + "]";
  }
}
