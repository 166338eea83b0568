// Stand-in for Retrofit's Wire converter: Wire messages to and from the binary protobuf encoding.
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class WireConverterFactory extends Converter.Factory {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");

  private WireConverterFactory() {
  }

  public static WireConverterFactory create() {
    return new WireConverterFactory();
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    final ProtoAdapter<?> adapter = adapter(type);
    if (adapter == null) return null;
    return body -> {
      try {
        return adapter.decode(body.source());
      } finally {
        body.close();
      }
    };
  }

  @SuppressWarnings("unchecked")
  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    final ProtoAdapter<Object> adapter = (ProtoAdapter<Object>) adapter(type);
    if (adapter == null) return null;
    return value -> {
      byte[] bytes = adapter.encode(value);
      return RequestBody.Companion.toRequestBody(bytes, MEDIA_TYPE, 0, bytes.length);
    };
  }

  /** The adapter of a generated message class, or null for any other type. */
  private static ProtoAdapter<?> adapter(Type type) {
    if (!(type instanceof Class<?>) || !Message.class.isAssignableFrom((Class<?>) type)) return null;
    return ProtoAdapter.get((Class<?>) type);
  }
}
