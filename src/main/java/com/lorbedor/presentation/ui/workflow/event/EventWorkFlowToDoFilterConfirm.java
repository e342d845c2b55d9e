package com.lorbedor.presentation.ui.workflow.event;

/**
 * Desc : 待办 筛选 确定点击
 */
public class EventWorkFlowToDoFilterConfirm {
}
