/*
 * Maps enum values to and from database strings by constant name, so each stored string is exactly
 * the name of one constant of the given enum class.
 */
package shadow.com.squareup.shared.serum.shaded.sqldelight;

/** Trivial column adapter for enums. */
public final class EnumColumnAdapter<T extends Enum<T>> implements ColumnAdapter<T, String> {
  public static <T extends Enum<T>> EnumColumnAdapter<T> create(Class<T> cls) {
    if (cls == null) {
      throw new NullPointerException("cls == null");
    }
    return new EnumColumnAdapter<>(cls);
  }

  private final Class<T> cls;

  private EnumColumnAdapter(Class<T> cls) {
    this.cls = cls;
  }

  @Override
  public T decode(String databaseValue) {
    // Enum.valueOf needs an exact, case-sensitive constant name: a string naming no constant
    // throws IllegalArgumentException, and null throws NullPointerException.
    return Enum.valueOf(cls, databaseValue);
  }

  @Override
  public String encode(T value) {
    return value.name();
  }
}
