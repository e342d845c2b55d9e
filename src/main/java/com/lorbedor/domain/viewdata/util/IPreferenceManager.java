/*
 * Declares a key-value store contract with typed put and get pairs for String, int, long, boolean,
 * float and string-set values, where each get also takes a default argument, plus delete, contains
 * and clear. JSON members store a string under a key and read it back either as that string or
 * converted into an object or a list of a given class. ByCommit variants offer a second entry
 * point for the same puts and deletes. A parallel family whose names start with u repeats the put,
 * get, delete, contains, JSON and ByCommit operations, but it has no clear or logout counterpart.
 */
package com.lorbedor.domain.viewdata.util;

import java.util.List;
import java.util.Set;

public interface IPreferenceManager {
    void put(String key, String value);

    void put(String key, int value);

    void put(String key, long value);

    void put(String key, boolean value);

    void put(String key, float value);

    void put(String key, Set<String> values);

    String get(String key, String defValue);

    int get(String key, int defValue);

    long get(String key, long defValue);

    boolean get(String key, boolean defValue);

    float get(String key, float defValue);

    Set<String> get(String key, Set<String> defValue);

    void delete(String key);

    boolean contains(String key);

    void clear();

    /**
     * The JSON side has one put but three readers: a raw string with a default, a single object of
     * a class, and a list of that class.
     */
    void putJson(String key, String value);

    String getJson(String key, String defValue);

    <T> T getJson(String key, Class<T> clazz);

    <T> List<T> getJsonList(String key, Class<T> clazz);

    /**
     * Unlike put, the ByCommit group has no overload order rule to rely on; callers pick between
     * put and putByCommit by name, since both take the same key and value types.
     */
    void putByCommit(String key, int value);

    void putByCommit(String key, long value);

    void putByCommit(String key, float value);

    void putByCommit(String key, String value);

    void putByCommit(String key, boolean value);

    void putByCommit(String key, Set<String> values);

    void deleteByCommit(String key);

    void logout();

    void uPut(String key, String value);

    void uPut(String key, int value);

    void uPut(String key, long value);

    void uPut(String key, boolean value);

    void uPut(String key, float value);

    void uPut(String key, Set<String> values);

    String uGet(String key, String defValue);

    int uGet(String key, int defValue);

    long uGet(String key, long defValue);

    boolean uGet(String key, boolean defValue);

    float uGet(String key, float defValue);

    Set<String> uGet(String key, Set<String> defValue);

    void uDelete(String key);

    boolean uContains(String key);

    void uPutJson(String key, String value);

    /**
     * 获取 json 对象
     *
     * @param key      json 的 key
     * @param clazz    Class 对象
     * @param <T>      泛型
     * @return 返回 T 类型对象
     */
    <T> T uGetJson(String key, Class<T> clazz);

    /**
     * 获取 json 列表对象
     *
     * @param key      json 的 key
     * @param clazz    Class 对象
     * @param <T>      泛型
     * @return 返回 List<T> 类型对象
     */
    <T> List<T> uGetJsonList(String key, Class<T> clazz);

    /**
     * Unlike the typed uGetJson overloads above, this one returns the stored text itself, with a
     * default argument.
     */
    String uGetJson(String key, String defValue);

    void uPutByCommit(String key, int value);

    void uPutByCommit(String key, long value);

    void uPutByCommit(String key, float value);

    void uPutByCommit(String key, String value);

    void uPutByCommit(String key, boolean value);

    void uPutByCommit(String key, Set<String> values);

    void uDeleteByCommit(String key);
}
