/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lorbedor.presentation.util.imageloader;

public class CacheOnlyStreamLoader {
}
