package com.dalteza.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe sizes of collections, and lists stored as one comma-separated string.
 */
public class CollectionUtil {

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static <T> boolean isEmpty(T[] array) {
    return array == null || array.length == 0;
  }

  public static int getSize(Collection<?> collection) {
    return collection == null ? 0 : collection.size();
  }

  public static <T> ArrayList<T> singleItemArrayList(T item) {
    ArrayList<T> list = new ArrayList<>(1);
    list.add(item);
    return list;
  }

  /** Appends count copies of item. */
  public static <T> void addSameItems(List<T> list, T item, int count) {
    for (int i = 0; i < count; i++) {
      list.add(item);
    }
  }

  /** "a,b,c" from [a, b, c]; "" for an empty or null list. */
  public static String toString(Collection<?> collection) {
    if (isEmpty(collection)) {
      return "";
    }
    return TextUtils.join(",", collection);
  }

  /** The reverse of toString: "a,b,c" gives [a, b, c]; an empty string gives an empty list. */
  public static List<String> getListFromString(String s) {
    if (TextUtils.isEmpty(s)) {
      return new ArrayList<>();
    }
    return new ArrayList<>(Arrays.asList(s.split(",")));
  }
}
