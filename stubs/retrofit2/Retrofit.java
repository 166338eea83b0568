// Stand-in for Retrofit: makes working implementations of annotated service interfaces, sending their calls
// through an OkHttp call factory and converting bodies with the added converter and call adapter factories.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Builds proxies for service interfaces whose methods are parsed into ServiceMethods on first use,
 * cached, and run as OkHttp calls, with converters and call adapters taken from the added
 * factories.
 */
public final class Retrofit {
  private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();
  final okhttp3.Call.Factory callFactory;
  final HttpUrl baseUrl;
  private final List<Converter.Factory> converterFactories;
  private final List<CallAdapter.Factory> callAdapterFactories;

  private Retrofit(okhttp3.Call.Factory callFactory, HttpUrl baseUrl,
      List<Converter.Factory> converterFactories, List<CallAdapter.Factory> callAdapterFactories) {
    this.callFactory = callFactory;
    this.baseUrl = baseUrl;
    this.converterFactories = converterFactories;
    this.callAdapterFactories = callAdapterFactories;
  }

  /** An implementation of the interface {@code service}, whose annotated methods make HTTP calls. */
  @SuppressWarnings("unchecked")
  public <T> T create(final Class<T> service) {
    if (!service.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    if (service.getTypeParameters().length != 0) {
      throw new IllegalArgumentException("Type parameters are unsupported on " + service.getName());
    }
    InvocationHandler handler = new InvocationHandler() {
      @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object[] arguments = args != null ? args : new Object[0];
        // Unlike Retrofit, which runs Object's methods on its invocation handler, this stub has
        // equals and hashCode go by the proxy's identity and toString name the service.
        if (method.getDeclaringClass() == Object.class) {
          switch (method.getName()) {
            case "equals": return proxy == arguments[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "Retrofit service " + service.getName();
            default: return method.invoke(this, arguments);
          }
        }
        if (method.isDefault()) {
          return MethodHandles.privateLookupIn(method.getDeclaringClass(), MethodHandles.lookup())
              .unreflectSpecial(method, method.getDeclaringClass())
              .bindTo(proxy)
              .invokeWithArguments(arguments);
        }
        return serviceMethod(method).invoke(arguments);
      }
    };
    return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, handler);
  }

  private ServiceMethod serviceMethod(Method method) {
    ServiceMethod result = serviceMethods.get(method);
    if (result == null) {
      result = ServiceMethod.parse(this, method);
      ServiceMethod raced = serviceMethods.putIfAbsent(method, result);
      if (raced != null) result = raced;
    }
    return result;
  }

  CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
    for (CallAdapter.Factory factory : callAdapterFactories) {
      CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
      if (adapter != null) return adapter;
    }
    if (Types.rawType(returnType) == Call.class) {
      if (!(returnType instanceof java.lang.reflect.ParameterizedType)) {
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo>");
      }
      final Type responseType =
          Types.parameterUpperBound(0, (java.lang.reflect.ParameterizedType) returnType);
      // The default adapter returns the call itself, so enqueued callbacks run on OkHttp's
      // threads, whereas Retrofit on Android delivers them on the main thread.
      return new CallAdapter<Object, Call<?>>() {
        @Override public Type responseType() {
          return responseType;
        }

        @Override public Call<?> adapt(Call<Object> call) {
          return call;
        }
      };
    }
    throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
  }

  /** The first converter, of the added factories, from a response body to {@code type}. */
  @SuppressWarnings("unchecked")
  public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
    return nextResponseBodyConverter(null, type, annotations);
  }

  /** Like {@link #responseBodyConverter}, asking only the factories after {@code skipPast}. */
  @SuppressWarnings("unchecked")
  public <T> Converter<ResponseBody, T> nextResponseBodyConverter(Converter.Factory skipPast,
      Type type, Annotation[] annotations) {
    // These three types are answered here before any factory, even when skipPast is given, whereas
    // Retrofit's built-in converters sit first in the factory list and are skipped like the rest.
    if (type == ResponseBody.class) return value -> (T) value;
    if (type == Void.class) return value -> {
      value.close();
      return null;
    };
    if (type == kotlin.Unit.class) return value -> {
      value.close();
      return (T) kotlin.Unit.INSTANCE;
    };
    int start = converterFactories.indexOf(skipPast) + 1;
    for (int i = start; i < converterFactories.size(); i++) {
      Converter<ResponseBody, ?> converter =
          converterFactories.get(i).responseBodyConverter(type, annotations, this);
      if (converter != null) return (Converter<ResponseBody, T>) converter;
    }
    throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
  }

  @SuppressWarnings("unchecked")
  <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations) {
    if (RequestBody.class.isAssignableFrom(Types.rawType(type))) return value -> (RequestBody) value;
    for (Converter.Factory factory : converterFactories) {
      Converter<?, RequestBody> converter =
          factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
      if (converter != null) return (Converter<T, RequestBody>) converter;
    }
    throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
  }

  public static final class Builder {
    private okhttp3.Call.Factory callFactory;
    private HttpUrl baseUrl;
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

    public Builder client(OkHttpClient client) {
      return callFactory(client);
    }

    public Builder callFactory(okhttp3.Call.Factory factory) {
      if (factory == null) throw new NullPointerException("factory == null");
      this.callFactory = factory;
      return this;
    }

    /** The URL that relative URLs of the service methods are resolved against; must end in '/'. */
    public Builder baseUrl(String baseUrl) {
      HttpUrl url = HttpUrl.get(baseUrl);
      if (!url.encodedPath().endsWith("/")) {
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }
      this.baseUrl = url;
      return this;
    }

    public Builder addConverterFactory(Converter.Factory factory) {
      if (factory == null) throw new NullPointerException("factory == null");
      converterFactories.add(factory);
      return this;
    }

    public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
      if (factory == null) throw new NullPointerException("factory == null");
      callAdapterFactories.add(factory);
      return this;
    }

    public Retrofit build() {
      if (baseUrl == null) throw new IllegalStateException("Base URL required.");
      okhttp3.Call.Factory factory = callFactory != null ? callFactory : new OkHttpClient();
      return new Retrofit(factory, baseUrl,
          Collections.unmodifiableList(new ArrayList<>(converterFactories)),
          Collections.unmodifiableList(new ArrayList<>(callAdapterFactories)));
    }
  }
}
