/*
 * Holds three distinct int codes plus process-wide mutable settings: the scan area's screen
 * fraction, the scan type and the current zoom.
 */
package com.lorbedor.presentation.ui.camera2;

public class Config {
    public static final int SCAN_RESULT = 0;
    public static final int LIGHT_CHANGE = 1;
    public static final int AUTO_ZOOM = 2;

    public static float scanRatio = 0.90f;  // 屏幕占比
    public static ScanTypeConfig scanTypeConfig = ScanTypeConfig.HIGH_FREQUENCY;
    public static float currentZoom = 0.0f;      // 当前缩放比例
}
