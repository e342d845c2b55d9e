package com.lorbedor.presentation.ui.knowledge.event;

/**
 * 知识文件预览状态切换
 */
public class KcPreviewChangedEvent {
}
