// Stand-in for Retrofit's Converter: turns request parameters into bodies and response bodies into values.
package retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface Converter<F, T> {
  T convert(F value) throws IOException;

  /** Makes converters for the types it knows; returns null for the others, which go to the next factory. */
  abstract class Factory {
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
      return null;
    }

    public Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      return null;
    }

    /** The upper bound of type argument {@code index} of {@code type}. */
    protected static Type getParameterUpperBound(int index, java.lang.reflect.ParameterizedType type) {
      return Types.parameterUpperBound(index, type);
    }

    /** The class of {@code type}. */
    protected static Class<?> getRawType(Type type) {
      return Types.rawType(type);
    }
  }
}
