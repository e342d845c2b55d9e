package com.lorbedor.presentation.ui.workflow.event;

/**
 * Desc : 发起工作流  选择应用 选完 确定成功之后 刷新数据
 */
public class EventConfirmWorkFlowFilter {
}
