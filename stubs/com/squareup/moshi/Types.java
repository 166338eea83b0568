// Stand-in for Moshi's Types: builds generic types and reads JSON qualifiers off fields.
package com.squareup.moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Null or any other type gives Object here; Moshi gives Object only for a type variable and throws
 * IllegalArgumentException otherwise.
 */
public final class Types {
  private Types() {
  }

  public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
    // Arguments go in unchecked here; Moshi's version throws IllegalArgumentException when there
    // are none or when one is primitive.
    return new ParameterizedTypeImpl(null, rawType, typeArguments.clone());
  }

  /** The annotations on {@code clazz}'s declared field {@code fieldName} that are JSON qualifiers. */
  public static Set<? extends Annotation> getFieldJsonQualifierAnnotations(Class<?> clazz,
      String fieldName) {
    try {
      Field field = clazz.getDeclaredField(fieldName);
      return jsonQualifiers(field.getDeclaredAnnotations());
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException(
          "Could not access field " + fieldName + " on class " + clazz.getCanonicalName(), e);
    }
  }

  static Set<Annotation> jsonQualifiers(Annotation[] annotations) {
    Set<Annotation> result = new LinkedHashSet<>();
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        result.add(annotation);
      }
    }
    return Collections.unmodifiableSet(result);
  }

  static Class<?> getRawType(Type type) {
    if (type instanceof Class<?>) return (Class<?>) type;
    if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
    if (type instanceof GenericArrayType) {
      return java.lang.reflect.Array.newInstance(
          getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
    }
    if (type instanceof WildcardType) return getRawType(((WildcardType) type).getUpperBounds()[0]);
    return Object.class;
  }

  /** The type with wildcards replaced by their bounds and every parameterized type in one form. */
  static Type canonicalize(Type type) {
    if (type instanceof WildcardType) {
      WildcardType wildcard = (WildcardType) type;
      return canonicalize(wildcard.getLowerBounds().length == 1
          ? wildcard.getLowerBounds()[0] : wildcard.getUpperBounds()[0]);
    }
    if (type instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) type;
      Type[] arguments = parameterized.getActualTypeArguments().clone();
      for (int i = 0; i < arguments.length; i++) arguments[i] = canonicalize(arguments[i]);
      // The owner type is dropped here, whereas Moshi's canonicalize keeps it.
      return new ParameterizedTypeImpl(null, parameterized.getRawType(), arguments);
    }
    return type;
  }

  /** The i-th type argument of {@code type}, or Object when it is raw. */
  static Type typeArgument(Type type, int index) {
    if (type instanceof ParameterizedType) {
      return canonicalize(((ParameterizedType) type).getActualTypeArguments()[index]);
    }
    return Object.class;
  }

  private static final class ParameterizedTypeImpl implements ParameterizedType {
    private final Type ownerType;
    private final Type rawType;
    private final Type[] typeArguments;

    ParameterizedTypeImpl(Type ownerType, Type rawType, Type[] typeArguments) {
      this.ownerType = ownerType;
      this.rawType = rawType;
      this.typeArguments = typeArguments;
    }

    @Override public Type[] getActualTypeArguments() {
      return typeArguments.clone();
    }

    @Override public Type getRawType() {
      return rawType;
    }

    @Override public Type getOwnerType() {
      return ownerType;
    }

    @Override public boolean equals(Object other) {
      // Equality and hashCode ignore the owner type, which Moshi compares too.
      return other instanceof ParameterizedType
          && rawType.equals(((ParameterizedType) other).getRawType())
          && Arrays.equals(typeArguments, ((ParameterizedType) other).getActualTypeArguments());
    }

    @Override public int hashCode() {
      return Arrays.hashCode(typeArguments) ^ rawType.hashCode();
    }

    @Override public String toString() {
      StringBuilder result = new StringBuilder(rawType.getTypeName()).append('<');
      for (int i = 0; i < typeArguments.length; i++) {
        if (i > 0) result.append(", ");
        result.append(typeArguments[i].getTypeName());
      }
      return result.append('>').toString();
    }
  }
}
