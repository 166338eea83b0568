// Stand-in for Retrofit's Moshi converter: types to and from JSON with the given Moshi, honouring JSON qualifiers.
package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

  private final Moshi moshi;

  private MoshiConverterFactory(Moshi moshi) {
    this.moshi = moshi;
  }

  /**
   * Retrofit also offers create() with a default Moshi, plus the asLenient, failOnUnknown and
   * withNullSerialization variants, none of which exist here.
   */
  public static MoshiConverterFactory create(Moshi moshi) {
    if (moshi == null) throw new NullPointerException("moshi == null");
    return new MoshiConverterFactory(moshi);
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    final JsonAdapter<?> adapter = moshi.adapter(type, qualifiers(annotations), null);
    return body -> {
      // Retrofit's converter skips a leading UTF-8 byte order mark before reading, and this one
      // does not.
      try (JsonReader reader = JsonReader.of(body.charStream())) {
        Object result = adapter.fromJson(reader);
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
          throw new JsonDataException("JSON document was not fully consumed.");
        }
        return result;
      }
    };
  }

  @SuppressWarnings("unchecked")
  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    final JsonAdapter<Object> adapter =
        moshi.adapter(type, qualifiers(parameterAnnotations), null);
    return value -> {
      byte[] json = adapter.toJson(value).getBytes(StandardCharsets.UTF_8);
      return RequestBody.Companion.toRequestBody(json, MEDIA_TYPE, 0, json.length);
    };
  }

  private static Set<Annotation> qualifiers(Annotation[] annotations) {
    Set<Annotation> result = new LinkedHashSet<>();
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) result.add(annotation);
    }
    return result;
  }
}
