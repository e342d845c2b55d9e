/*
 * Finds a field by walking from the target's runtime class up through its superclasses and makes
 * the first match accessible, then gets or sets it on that target.
 */
package com.dalteza.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes a field by name, private ones and those of superclasses too.
 */
public class ReflectUtil {

  private static Field findField(Class<?> type, String name) throws IllegalAccessException {
    // The nearest declaration wins, so a subclass field hides one of the same name above it; a
    // missing field ends in IllegalAccessException.
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException ignored) {
      }
    }
    throw new IllegalAccessException("no field " + name + " in " + type.getName());
  }

  public static Object getValue(String fieldName, Object target) throws IllegalAccessException {
    return findField(target.getClass(), fieldName).get(target);
  }

  public static void setValue(String fieldName, Object target, Object value) throws IllegalAccessException {
    findField(target.getClass(), fieldName).set(target, value);
  }
}
