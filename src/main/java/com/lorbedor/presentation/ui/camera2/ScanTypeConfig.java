package com.lorbedor.presentation.ui.camera2;

//二维码扫描的显示类型
public enum ScanTypeConfig {
    /**
     * ALL must stay first if any code depends on ordinal values.
     */
    ALL,//全部
    ONE_DIMENSION,//一维码
    TWO_DIMENSION,//二维码
    ONLY_QR_CODE,//只扫描二维码
    ONLY_CODE_128,//只扫描code 128
    ONLY_EAN_13,//只扫描ean 13
    HIGH_FREQUENCY,//只扫描高频
    CUSTOM;//自定义
}
