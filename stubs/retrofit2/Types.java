// Part of the Retrofit stand-in: helpers for generic types.
package retrofit2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

final class Types {
  private Types() {
  }

  static Class<?> rawType(Type type) {
    if (type instanceof Class<?>) return (Class<?>) type;
    if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
    if (type instanceof GenericArrayType) {
      return java.lang.reflect.Array.newInstance(
          rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
    }
    if (type instanceof TypeVariable) return Object.class;
    if (type instanceof WildcardType) return rawType(((WildcardType) type).getUpperBounds()[0]);
    throw new IllegalArgumentException("Unexpected type " + type);
  }

  static Type parameterUpperBound(int index, ParameterizedType type) {
    Type[] arguments = type.getActualTypeArguments();
    if (index < 0 || index >= arguments.length) {
      throw new IllegalArgumentException(
          "Index " + index + " not in range [0," + arguments.length + ") for " + type);
    }
    Type argument = arguments[index];
    return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
  }
}
