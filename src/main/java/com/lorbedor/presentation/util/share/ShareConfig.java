/*
 * Offers a static init entry point whose body is empty.
 */
package com.lorbedor.presentation.util.share;

public class ShareConfig {
    public static void init() {
    }
}
