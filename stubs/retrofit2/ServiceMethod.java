// Part of the Retrofit stand-in: one service interface method, read from its annotations, that builds requests.
package retrofit2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

final class ServiceMethod {
  /** The body of a POST or PUT that has no @Body. */
  private static final RequestBody EMPTY_BODY = new RequestBody() {
    @Override public okhttp3.MediaType contentType() {
      return null;
    }

    @Override public long contentLength() {
      return 0;
    }

    @Override public void writeTo(okio.BufferedSink sink) {
    }
  };
  private static final Pattern PATH_PARAMETER = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");

  private final Retrofit retrofit;
  private final Method method;
  private String httpMethod;
  private String relativeUrl;
  private final List<String[]> headers = new ArrayList<>();
  private boolean multipart;
  private final boolean needsBody;
  final boolean streaming;
  private final ParameterHandler[] parameterHandlers;
  private final CallAdapter<Object, Object> callAdapter;
  final Converter<ResponseBody, Object> responseConverter;

  /** Adds one argument to the request being built. */
  private interface ParameterHandler {
    void apply(RequestBuilder builder, Object value) throws IOException;
  }

  @SuppressWarnings("unchecked")
  private ServiceMethod(Retrofit retrofit, Method method) {
    this.retrofit = retrofit;
    this.method = method;
    for (Annotation annotation : method.getAnnotations()) {
      if (annotation instanceof GET) {
        setHttpMethod("GET", ((GET) annotation).value());
      } else if (annotation instanceof POST) {
        setHttpMethod("POST", ((POST) annotation).value());
      } else if (annotation instanceof PUT) {
        setHttpMethod("PUT", ((PUT) annotation).value());
      } else if (annotation instanceof DELETE) {
        setHttpMethod("DELETE", ((DELETE) annotation).value());
      } else if (annotation instanceof Headers) {
        for (String header : ((Headers) annotation).value()) {
          int colon = header.indexOf(':');
          if (colon <= 0 || colon == header.length() - 1) {
            throw error("@Headers value must be in the form \"Name: Value\". Found: \"" + header + "\"");
          }
          // A Content-Type entry stays an ordinary header here, whereas Retrofit reads it as the
          // media type of the body.
          headers.add(new String[] {header.substring(0, colon).trim(), header.substring(colon + 1).trim()});
        }
      } else if (annotation instanceof Multipart) {
        multipart = true;
      }
    }
    streaming = method.isAnnotationPresent(Streaming.class);
    if (httpMethod == null) throw error("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
    if (multipart && !httpMethod.equals("POST") && !httpMethod.equals("PUT")) {
      throw error("Multipart can only be specified on HTTP methods with request body (e.g., @POST).");
    }

    Type[] parameterTypes = method.getGenericParameterTypes();
    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
    parameterHandlers = new ParameterHandler[parameterTypes.length];
    Set<String> pathNames = new LinkedHashSet<>();
    Matcher matcher = PATH_PARAMETER.matcher(relativeUrl);
    while (matcher.find()) pathNames.add(matcher.group(1));
    boolean hasBody = false;
    for (int i = 0; i < parameterTypes.length; i++) {
      ParameterHandler handler = null;
      for (Annotation annotation : parameterAnnotations[i]) {
        ParameterHandler found =
            parameterHandler(i, parameterTypes[i], parameterAnnotations[i], annotation, pathNames);
        if (found == null) continue;
        if (handler != null) throw error("Multiple Retrofit annotations found, only one allowed. (parameter #" + (i + 1) + ")");
        handler = found;
        if (annotation instanceof Body) hasBody = true;
      }
      if (handler == null) throw error("No Retrofit annotation found. (parameter #" + (i + 1) + ")");
      parameterHandlers[i] = handler;
    }
    if (!pathNames.isEmpty()) throw error("URL \"" + relativeUrl + "\" has no parameter for " + pathNames);
    needsBody = httpMethod.equals("POST") || httpMethod.equals("PUT");
    if (!needsBody && hasBody) throw error("Non-body HTTP method cannot contain @Body.");

    Type returnType = method.getGenericReturnType();
    if (returnType == void.class) throw error("Service methods cannot return void.");
    callAdapter = (CallAdapter<Object, Object>) retrofit.callAdapter(returnType, method.getAnnotations());
    responseConverter =
        retrofit.responseBodyConverter(callAdapter.responseType(), method.getAnnotations());
  }

  static ServiceMethod parse(Retrofit retrofit, Method method) {
    return new ServiceMethod(retrofit, method);
  }

  private void setHttpMethod(String httpMethod, String relativeUrl) {
    if (this.httpMethod != null) {
      throw error("Only one HTTP method is allowed. Found: " + this.httpMethod + " and " + httpMethod + ".");
    }
    this.httpMethod = httpMethod;
    // Retrofit rejects an empty URL value unless an @Url parameter is present, but here "" is kept
    // as the path and resolves to the base URL itself.
    this.relativeUrl = relativeUrl;
  }

  private ParameterHandler parameterHandler(int index, Type type, Annotation[] annotations,
      Annotation annotation, Set<String> pathNames) {
    if (annotation instanceof Path) {
      final String name = ((Path) annotation).value();
      if (!pathNames.remove(name)) {
        throw error("URL \"" + relativeUrl + "\" does not contain \"{" + name + "}\". (parameter #" + (index + 1) + ")");
      }
      return (builder, value) -> {
        if (value == null) throw new IllegalArgumentException("Path parameter \"" + name + "\" value must not be null.");
        builder.path = builder.path.replace("{" + name + "}", encode(String.valueOf(value)));
      };
    }
    if (annotation instanceof Query) {
      final String name = ((Query) annotation).value();
      return (builder, value) -> {
        if (value == null) return;
        // Values go through String.valueOf rather than Retrofit's string converters, and a List or
        // array becomes one parameter instead of Retrofit's repeated name=value pairs.
        builder.query.append(builder.query.length() == 0 ? "" : "&")
            .append(encode(name)).append('=').append(encode(String.valueOf(value)));
      };
    }
    if (annotation instanceof Header) {
      final String name = ((Header) annotation).value();
      return (builder, value) -> {
        if (value != null) builder.request.addHeader(name, String.valueOf(value));
      };
    }
    if (annotation instanceof Body) {
      if (multipart) throw error("@Body parameters cannot be used with form or multi-part encoding.");
      final Converter<Object, RequestBody> converter =
          retrofit.requestBodyConverter(type, annotations, method.getAnnotations());
      return (builder, value) -> {
        if (value == null) throw new IllegalArgumentException("Body parameter value must not be null.");
        builder.body = converter.convert(value);
      };
    }
    if (annotation instanceof Part) {
      if (!multipart) throw error("@Part parameters can only be used with multipart encoding.");
      final String name = ((Part) annotation).value();
      if (name.isEmpty()) {
        if (!MultipartBody.Part.class.isAssignableFrom(Types.rawType(type))) {
          throw error("@Part annotation must supply a name or use MultipartBody.Part parameter type.");
        }
        return (builder, value) -> {
          if (value != null) builder.parts.add((MultipartBody.Part) value);
        };
      }
      // A MultipartBody.Part parameter that has a name reaches the body converter here, where
      // Retrofit rejects the name.
      final Converter<Object, RequestBody> converter =
          retrofit.requestBodyConverter(type, annotations, method.getAnnotations());
      return (builder, value) -> {
        if (value != null) {
          builder.parts.add(MultipartBody.Part.createFormData(name, null, converter.convert(value)));
        }
      };
    }
    return null;
  }

  /** Percent-encodes everything but the unreserved characters. */
  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%7E", "~");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }

  okhttp3.Call.Factory retrofitCallFactory() {
    return retrofit.callFactory;
  }

  Object invoke(Object[] args) {
    return callAdapter.adapt(new OkHttpCall<>(this, args));
  }

  Request toRequest(Object[] args) throws IOException {
    RequestBuilder builder = new RequestBuilder(relativeUrl);
    for (String[] header : headers) builder.request.addHeader(header[0], header[1]);
    for (int i = 0; i < parameterHandlers.length; i++) parameterHandlers[i].apply(builder, args[i]);
    String link = builder.query.length() == 0 ? builder.path
        : builder.path + (builder.path.contains("?") ? "&" : "?") + builder.query;
    okhttp3.HttpUrl url = retrofit.baseUrl.resolve(link);
    if (url == null) {
      throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.baseUrl + ", Relative: " + link);
    }
    RequestBody body = builder.body;
    if (multipart) {
      // The builder keeps OkHttp's default multipart/mixed type, where Retrofit sets
      // multipart/form-data, and with no non-null parts build() throws per call rather than at
      // Retrofit's parse-time check.
      MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
      for (MultipartBody.Part part : builder.parts) multipartBuilder.addPart(part);
      body = multipartBuilder.build();
    } else if (body == null && needsBody) {
      body = EMPTY_BODY;
    }
    return builder.request.url(url).method(httpMethod, body).build();
  }

  private RuntimeException error(String message) {
    return new IllegalArgumentException(message + "\n    for method "
        + method.getDeclaringClass().getSimpleName() + "." + method.getName());
  }

  /** The parts of a request while its arguments are added. */
  private static final class RequestBuilder {
    final Request.Builder request = new Request.Builder();
    String path;
    final StringBuilder query = new StringBuilder();
    RequestBody body;
    final List<MultipartBody.Part> parts = new ArrayList<>();

    RequestBuilder(String relativeUrl) {
      path = relativeUrl;
    }
  }
}
