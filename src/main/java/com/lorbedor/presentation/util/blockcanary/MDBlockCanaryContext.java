/*
 * Configures BlockCanary to report main-thread stalls longer than 300 milliseconds, tagging
 * reports with fixed uid and qualifier strings.
 */
package com.lorbedor.presentation.util.blockcanary;

import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * 卡顿自定义配置，辅助插件查看卡顿信息
 */
public class MDBlockCanaryContext extends BlockCanaryContext {
    // Provide block threshold.
    @Override
    public int provideBlockThreshold() {
        return 300;
    }

    @Override
    public String provideUid() {
        return "lorbedor_block_uid";
    }

    @Override
    public String provideQualifier() {
        return "lorbedor_block";
    }
}
