package shadow.com.squareup.shared.serum.util;

/** Turns a T into an R. */
public interface Function<T, R> {
  R apply(T input);
}
