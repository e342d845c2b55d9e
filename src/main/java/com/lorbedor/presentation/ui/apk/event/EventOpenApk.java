/*
 * Payload-free event that APKIconFragment posts to ask for the APK to be opened.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventOpenApk {
}
