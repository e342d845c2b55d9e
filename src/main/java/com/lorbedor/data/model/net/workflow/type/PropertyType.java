package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 控件属性
 属性 	编辑 	输入 	只读 	隐藏
 标题 	√ 	√ 	√ 	×
 富文本 	√ 	√ 	√ 	√
 单行文本 	√ 	√ 	√allowEdit 	√
 多行文本 	√ 	√ 	√allowEdit 	√
 手机号码 	√ 	√ 	√allowEdit 	√
 电子邮件 	√ 	√ 	√allowEdit 	√
 座机 	√ 	√ 	√allowEdit 	√
 证件 	√ 	√ 	√allowEdit 	√
 金额 	√ 	√ 	√allowEdit 	√
 选项 	√ 	√ 	√allowEdit 	√
 链接 	√ 	√ 	√allowEdit 	√
 部门 	√ 	√ 	√allowEdit 	√
 成员 	√ 	√ 	√allowEdit 	√
 等级 	√ 	√ 	√allowEdit 	√
 附件 	√ 	√ 	√allowEdit 	√
 地址 	√ 	√ 	√allowEdit 	√
 定位 	√ 	√ 	√allowEdit 	√
 文件签名 	√ 	√ 	√allowEdit 	√
 公式 	√ 	√ 	×√ 	√
 数字 	√ 	√ 	√allowEdit 	√
 日期 	√ 	√ 	√allowEdit 	√
 日期时间 	√ 	√ 	√allowEdit 	√
 大写金额 	√ 	√ 	√allowEdit 	√
 检查框 	√ 	√ 	√ 	√
 维度栏 	√ 	√ 	√allowEdit 	√
 维度子表 	√ 	√ 	√allowEdit 	√
 表单子表 	√ 	√ 	√allowEdit 	√
 工作表选项（一对多） 	√ 	√ 	√allowEdit 	√
 工作表选项（多对多） 	√ 	√ 	√allowEdit 	√
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PropertyType {
    /**
     * Values start at 1 and follow the order of the table columns above: read-only, edit, input,
     * hide.
     */
    int READ = 1;
    int EDIT = 2;
    int INPUT = 3;
    int HIDE = 4;
}
