package com.squareup.shared.cart.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;

/** Arithmetic on maps of quantities. The arguments are never changed unless a method says so. */
public final class MapUtils {
  private MapUtils() {
  }

  /** The value for the key, storing the supplied default first when there is none. */
  public static <K, V> V getOrDefault(Map<K, V> map, K key, Supplier<V> defaultValue) {
    V value = map.get(key);
    if (value == null) {
      value = defaultValue.get();
      map.put(key, value);
    }
    return value;
  }

  /** Every key of either map, with the values of keys in both combined by the function. */
  public static <K, V> Map<K, V> merge(Map<K, V> first, Map<K, V> second,
      BinaryOperator<V> combine) {
    Map<K, V> result = new HashMap<>(first);
    for (Map.Entry<K, V> entry : second.entrySet()) {
      V existing = result.get(entry.getKey());
      result.put(entry.getKey(),
          existing == null ? entry.getValue() : combine.apply(existing, entry.getValue()));
    }
    return result;
  }

  /** The sums, key by key. */
  public static <K> Map<K, BigDecimal> add(Map<K, BigDecimal> first, Map<K, BigDecimal> second) {
    return merge(first, second, BigDecimal::add);
  }

  /** first minus second, key by key; a key only in second gives its negative. */
  public static <K> Map<K, BigDecimal> subtract(Map<K, BigDecimal> first,
      Map<K, BigDecimal> second) {
    Map<K, BigDecimal> result = new HashMap<>(first);
    for (Map.Entry<K, BigDecimal> entry : second.entrySet()) {
      BigDecimal existing = result.get(entry.getKey());
      result.put(entry.getKey(), (existing == null ? BigDecimal.ZERO : existing)
          .subtract(entry.getValue()));
    }
    return result;
  }

  /** first minus second, key by key, keeping only the keys of first left above zero. */
  public static <K> Map<K, BigDecimal> subtractFloor(Map<K, BigDecimal> first,
      Map<K, BigDecimal> second) {
    Map<K, BigDecimal> result = new HashMap<>();
    for (Map.Entry<K, BigDecimal> entry : first.entrySet()) {
      BigDecimal taken = second.get(entry.getKey());
      BigDecimal left = taken == null ? entry.getValue() : entry.getValue().subtract(taken);
      if (left.signum() > 0) {
        result.put(entry.getKey(), left);
      }
    }
    return result;
  }

  /** Adds sign times each delta to the counter of its key, in place. */
  public static <K> void incrementMap(Map<K, Integer> counters, Map<K, Integer> deltas, int sign) {
    for (Map.Entry<K, Integer> entry : deltas.entrySet()) {
      Integer existing = counters.get(entry.getKey());
      counters.put(entry.getKey(),
          (existing == null ? 0 : existing) + sign * entry.getValue());
    }
  }

  /** The keys whose counter is not zero. */
  public static <K> Set<K> nonzeroKeys(Map<K, Integer> counters) {
    Set<K> keys = new LinkedHashSet<>();
    for (Map.Entry<K, Integer> entry : counters.entrySet()) {
      if (entry.getValue() != 0) {
        keys.add(entry.getKey());
      }
    }
    return keys;
  }
}
