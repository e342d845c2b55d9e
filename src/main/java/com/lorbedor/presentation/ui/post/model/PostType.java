/*
 * Source-only int codes for which post list is shown: all, group, the user's own, or tagged posts.
 */
package com.lorbedor.presentation.ui.post.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 动态类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PostType {
    int ALL_POST = 1;    //全部动态
    int GROUP_POST = 2;   //圈子动态
    int USER_POST = 3;   //我的动态
    int TAG_POST = 4;    //标签动态
}
