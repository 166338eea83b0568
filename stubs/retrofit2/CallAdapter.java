// Stand-in for Retrofit's CallAdapter: turns a Call into what a service method returns.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
  /** The type the response body is converted to. */
  Type responseType();

  T adapt(Call<R> call);

  /** Makes adapters for the return types it knows; returns null for the others. */
  abstract class Factory {
    public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
        Retrofit retrofit);

    /** The upper bound of type argument {@code index} of {@code type}: for List<? extends Runnable>, Runnable. */
    protected static Type getParameterUpperBound(int index, ParameterizedType type) {
      return Types.parameterUpperBound(index, type);
    }

    /** The class of {@code type}: for List<? extends Runnable>, List. */
    protected static Class<?> getRawType(Type type) {
      return Types.rawType(type);
    }
  }
}
