/*
 * Plain holder of an int type code, a name and an avatar string; Type lists the codes 1 and 2.
 */
package com.lorbedor.presentation.ui.dispatch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatRecentModel {
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {
		int Group = 0x02;
		int Contact = 0x01;
	}

	public int type;
	public String name;
	public String avatar;
}
