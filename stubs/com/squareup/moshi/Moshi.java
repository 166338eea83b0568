// Stand-in for Moshi: finds the JsonAdapter for a type - adapter methods added to the builder, built-in
// adapters for strings, numbers, booleans, collections and maps, and the generated <Name>JsonAdapter classes.
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Moshi {
  private final List<AdapterMethod> adapterMethods;
  private final Map<List<Object>, JsonAdapter<?>> cache = new ConcurrentHashMap<>();

  private Moshi(Builder builder) {
    adapterMethods = Collections.unmodifiableList(new ArrayList<>(builder.adapterMethods));
  }

  public static final class Builder {
    private final List<AdapterMethod> adapterMethods = new ArrayList<>();

    /** Adds the methods of {@code adapter} annotated {@link ToJson} and {@link FromJson}. */
    public Builder add(Object adapter) {
      boolean found = false;
      for (Class<?> c = adapter.getClass(); c != Object.class; c = c.getSuperclass()) {
        for (Method method : c.getDeclaredMethods()) {
          if (method.isAnnotationPresent(ToJson.class)) {
            adapterMethods.add(AdapterMethod.toJson(adapter, method));
            found = true;
          } else if (method.isAnnotationPresent(FromJson.class)) {
            adapterMethods.add(AdapterMethod.fromJson(adapter, method));
            found = true;
          }
        }
      }
      if (!found) {
        throw new IllegalArgumentException("Expected at least one @ToJson or @FromJson method on "
            + adapter.getClass().getName());
      }
      return this;
    }

    public Moshi build() {
      return new Moshi(this);
    }
  }

  public <T> JsonAdapter<T> adapter(Class<T> type) {
    return adapter((Type) type, Collections.<Annotation>emptySet(), null);
  }

  public <T> JsonAdapter<T> adapter(Type type) {
    return adapter(type, Collections.<Annotation>emptySet(), null);
  }

  /** {@code fieldName} names the property the adapter is for, in error messages. */
  @SuppressWarnings("unchecked")
  public <T> JsonAdapter<T> adapter(Type type, Set<? extends Annotation> annotations,
      String fieldName) {
    Type canonical = Types.canonicalize(type);
    Set<Annotation> qualifiers = new LinkedHashSet<>(annotations);
    List<Object> key = Arrays.asList(canonical, qualifiers);
    JsonAdapter<?> cached = cache.get(key);
    if (cached != null) return (JsonAdapter<T>) cached;
    JsonAdapter<?> created = create(canonical, qualifiers);
    if (created == null) {
      throw new IllegalArgumentException("No JsonAdapter for " + type
          + (qualifiers.isEmpty() ? "" : " annotated " + qualifiers)
          + (fieldName == null ? "" : " for " + fieldName));
    }
    JsonAdapter<?> raced = cache.putIfAbsent(key, created);
    return (JsonAdapter<T>) (raced != null ? raced : created);
  }

  private JsonAdapter<?> create(Type type, Set<Annotation> qualifiers) {
    AdapterMethod toJson = null;
    AdapterMethod fromJson = null;
    for (AdapterMethod method : adapterMethods) {
      if (method.type.equals(type) && method.qualifiers.equals(qualifiers)) {
        if (method.isToJson && toJson == null) toJson = method;
        if (!method.isToJson && fromJson == null) fromJson = method;
      }
    }
    if (toJson != null || fromJson != null) return methodAdapter(type, toJson, fromJson);
    if (!qualifiers.isEmpty()) return null;
    JsonAdapter<?> standard = StandardAdapters.create(this, type);
    if (standard != null) return standard;
    return generatedAdapter(type);
  }

  /** An adapter from adapter methods; a missing direction goes to the unqualified adapter. */
  private JsonAdapter<Object> methodAdapter(final Type type, final AdapterMethod toJson,
      final AdapterMethod fromJson) {
    final Moshi moshi = this;
    return new JsonAdapter<Object>() {
      @SuppressWarnings("unchecked")
      @Override public Object fromJson(JsonReader reader) throws IOException {
        if (fromJson == null) return moshi.adapter(type).fromJson(reader);
        return fromJson.fromJson(moshi, reader);
      }

      @SuppressWarnings("unchecked")
      @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        if (toJson == null) {
          moshi.adapter(type).toJson(writer, value);
        } else {
          toJson.toJson(moshi, writer, value);
        }
      }

      @Override public String toString() {
        return "JsonAdapter" + Arrays.asList(toJson, fromJson);
      }
    };
  }

  /** The adapter generated for a {@code @JsonClass(generateAdapter = true)} class. */
  private JsonAdapter<?> generatedAdapter(Type type) {
    Class<?> rawType = Types.getRawType(type);
    JsonClass jsonClass = rawType.getAnnotation(JsonClass.class);
    if (jsonClass == null || !jsonClass.generateAdapter()) return null;
    String adapterName = rawType.getName().replace('$', '_') + "JsonAdapter";
    try {
      Class<?> adapterClass = Class.forName(adapterName, true, rawType.getClassLoader());
      Object adapter;
      if (type instanceof java.lang.reflect.ParameterizedType) {
        Constructor<?> constructor = adapterClass.getDeclaredConstructor(Moshi.class, Type[].class);
        constructor.setAccessible(true);
        adapter = constructor.newInstance(this,
            ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments());
      } else {
        Constructor<?> constructor = adapterClass.getDeclaredConstructor(Moshi.class);
        constructor.setAccessible(true);
        adapter = constructor.newInstance(this);
      }
      return ((JsonAdapter<?>) adapter).nullSafe();
    } catch (ClassNotFoundException e) {
      throw new RuntimeException("Failed to find the generated JsonAdapter class for " + type, e);
    } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
      throw new RuntimeException("Failed to create the generated JsonAdapter for " + type, e);
    } catch (InvocationTargetException e) {
      throw rethrow(e);
    }
  }

  static RuntimeException rethrow(InvocationTargetException e) {
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
    if (cause instanceof Error) throw (Error) cause;
    throw new RuntimeException(cause);
  }

  /** One {@link ToJson} or {@link FromJson} method of an object added to the builder. */
  private static final class AdapterMethod {
    final Object adapter;
    final Method method;
    final boolean isToJson;
    /** The Java type this method reads or writes, with its qualifiers. */
    final Type type;
    final Set<Annotation> qualifiers;
    /** True for (JsonWriter, T) or (JsonReader) methods that handle the stream themselves. */
    final boolean streaming;

    private AdapterMethod(Object adapter, Method method, boolean isToJson, Type type,
        Set<Annotation> qualifiers, boolean streaming) {
      this.adapter = adapter;
      this.method = method;
      this.isToJson = isToJson;
      this.type = Types.canonicalize(type);
      this.qualifiers = qualifiers;
      this.streaming = streaming;
      method.setAccessible(true);
    }

    static AdapterMethod toJson(Object adapter, Method method) {
      Type[] parameters = method.getGenericParameterTypes();
      Annotation[][] annotations = method.getParameterAnnotations();
      if (parameters.length == 2 && parameters[0] == JsonWriter.class) {
        return new AdapterMethod(adapter, method, true, parameters[1],
            Types.jsonQualifiers(annotations[1]), true);
      }
      if (parameters.length == 1 && method.getReturnType() != void.class) {
        return new AdapterMethod(adapter, method, true, parameters[0],
            Types.jsonQualifiers(annotations[0]), false);
      }
      throw new IllegalArgumentException("Unexpected signature for @ToJson method " + method);
    }

    static AdapterMethod fromJson(Object adapter, Method method) {
      Type[] parameters = method.getGenericParameterTypes();
      if (parameters.length == 1 && method.getReturnType() != void.class) {
        return new AdapterMethod(adapter, method, false, method.getGenericReturnType(),
            Types.jsonQualifiers(method.getDeclaredAnnotations()),
            parameters[0] == JsonReader.class);
      }
      throw new IllegalArgumentException("Unexpected signature for @FromJson method " + method);
    }

    @SuppressWarnings("unchecked")
    void toJson(Moshi moshi, JsonWriter writer, Object value) throws IOException {
      try {
        if (streaming) {
          method.invoke(adapter, writer, value);
        } else {
          Object encoded = method.invoke(adapter, value);
          JsonAdapter<Object> delegate = moshi.adapter(
              method.getGenericReturnType(), Types.jsonQualifiers(method.getDeclaredAnnotations()),
              null);
          delegate.toJson(writer, encoded);
        }
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      } catch (InvocationTargetException e) {
        if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
        throw rethrow(e);
      }
    }

    Object fromJson(Moshi moshi, JsonReader reader) throws IOException {
      try {
        if (streaming) return method.invoke(adapter, reader);
        JsonAdapter<?> delegate = moshi.adapter(method.getGenericParameterTypes()[0],
            Types.jsonQualifiers(method.getParameterAnnotations()[0]), null);
        return method.invoke(adapter, delegate.fromJson(reader));
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      } catch (InvocationTargetException e) {
        if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
        throw rethrow(e);
      }
    }

    @Override public String toString() {
      return method.toString();
    }
  }

  /** Adapters for strings, numbers, booleans, lists, maps and untyped values. */
  private static final class StandardAdapters {
    static JsonAdapter<?> create(Moshi moshi, Type type) {
      if (type == String.class) {
        return new Simple<String>() {
          @Override String read(JsonReader reader) throws IOException {
            return reader.nextString();
          }

          @Override void write(JsonWriter writer, String value) throws IOException {
            writer.value(value);
          }
        }.nullSafe();
      }
      if (type == boolean.class || type == Boolean.class) {
        return new Simple<Boolean>() {
          @Override Boolean read(JsonReader reader) throws IOException {
            return reader.nextBoolean();
          }

          @Override void write(JsonWriter writer, Boolean value) throws IOException {
            writer.value(value.booleanValue());
          }
        }.nullSafe();
      }
      if (type == int.class || type == Integer.class) {
        return new Simple<Integer>() {
          @Override Integer read(JsonReader reader) throws IOException {
            return reader.nextInt();
          }

          @Override void write(JsonWriter writer, Integer value) throws IOException {
            writer.value(value.longValue());
          }
        }.nullSafe();
      }
      if (type == long.class || type == Long.class) {
        return new Simple<Long>() {
          @Override Long read(JsonReader reader) throws IOException {
            return reader.nextLong();
          }

          @Override void write(JsonWriter writer, Long value) throws IOException {
            writer.value(value.longValue());
          }
        }.nullSafe();
      }
      if (type == double.class || type == Double.class) {
        return new Simple<Double>() {
          @Override Double read(JsonReader reader) throws IOException {
            return reader.nextDouble();
          }

          @Override void write(JsonWriter writer, Double value) throws IOException {
            writer.value(value.doubleValue());
          }
        }.nullSafe();
      }
      if (type == float.class || type == Float.class) {
        return new Simple<Float>() {
          @Override Float read(JsonReader reader) throws IOException {
            return (float) reader.nextDouble();
          }

          @Override void write(JsonWriter writer, Float value) throws IOException {
            writer.value(value);
          }
        }.nullSafe();
      }
      if (type == Object.class) return objectAdapter(moshi);
      Class<?> rawType = Types.getRawType(type);
      if (rawType == List.class || rawType == Collection.class) {
        return collectionAdapter(moshi, Types.typeArgument(type, 0));
      }
      if (rawType == Map.class) {
        Type keyType = Types.typeArgument(type, 0);
        if (keyType != String.class && keyType != Object.class) return null;
        return mapAdapter(moshi, Types.typeArgument(type, 1));
      }
      return null;
    }

    private abstract static class Simple<T> extends JsonAdapter<T> {
      abstract T read(JsonReader reader) throws IOException;

      abstract void write(JsonWriter writer, T value) throws IOException;

      @Override public T fromJson(JsonReader reader) throws IOException {
        return read(reader);
      }

      @Override public void toJson(JsonWriter writer, T value) throws IOException {
        write(writer, value);
      }
    }

    @SuppressWarnings("unchecked")
    private static JsonAdapter<Object> objectAdapter(final Moshi moshi) {
      return new JsonAdapter<Object>() {
        @Override public Object fromJson(JsonReader reader) throws IOException {
          return reader.readJsonValue();
        }

        @Override public void toJson(JsonWriter writer, Object value) throws IOException {
          if (value == null) {
            writer.nullValue();
            return;
          }
          Class<?> type = value.getClass();
          if (value instanceof Map) {
            type = Map.class;
          } else if (value instanceof Collection) {
            type = Collection.class;
          } else if (type == Object.class) {
            writer.beginObject().endObject();
            return;
          }
          ((JsonAdapter<Object>) moshi.adapter(type)).toJson(writer, value);
        }
      };
    }

    @SuppressWarnings("unchecked")
    private static JsonAdapter<Collection<Object>> collectionAdapter(Moshi moshi,
        Type elementType) {
      final JsonAdapter<Object> elements = moshi.adapter(elementType);
      return new JsonAdapter<Collection<Object>>() {
        @Override public Collection<Object> fromJson(JsonReader reader) throws IOException {
          Collection<Object> result = new ArrayList<>();
          reader.beginArray();
          while (reader.hasNext()) result.add(elements.fromJson(reader));
          reader.endArray();
          return result;
        }

        @Override public void toJson(JsonWriter writer, Collection<Object> value)
            throws IOException {
          writer.beginArray();
          for (Object element : value) elements.toJson(writer, element);
          writer.endArray();
        }
      }.nullSafe();
    }

    @SuppressWarnings("unchecked")
    private static JsonAdapter<Map<String, Object>> mapAdapter(Moshi moshi, Type valueType) {
      final JsonAdapter<Object> values = moshi.adapter(valueType);
      return new JsonAdapter<Map<String, Object>>() {
        @Override public Map<String, Object> fromJson(JsonReader reader) throws IOException {
          Map<String, Object> result = new LinkedHashMap<>();
          reader.beginObject();
          while (reader.hasNext()) {
            String name = reader.nextName();
            Object replaced = result.put(name, values.fromJson(reader));
            if (replaced != null) {
              throw new JsonDataException("Map key '" + name + "' has multiple values at path "
                  + reader.getPath());
            }
          }
          reader.endObject();
          return result;
        }

        @Override public void toJson(JsonWriter writer, Map<String, Object> value)
            throws IOException {
          writer.beginObject();
          for (Map.Entry<String, Object> entry : value.entrySet()) {
            if (entry.getKey() == null) {
              throw new JsonDataException("Map key is null");
            }
            writer.name(String.valueOf(entry.getKey()));
            values.toJson(writer, entry.getValue());
          }
          writer.endObject();
        }
      }.nullSafe();
    }
  }
}
