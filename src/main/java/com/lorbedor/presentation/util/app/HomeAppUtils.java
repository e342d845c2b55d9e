/*
 * Holds a fixed palette of eight hex color strings.
 */
package com.lorbedor.presentation.util.app;

public class HomeAppUtils {
	
	
	public static final String[] colors= new String[] { "#E91E63",
			"#FF9800","#4CAF50","#00BCD4","#2196F3","#9C27B0","#3F51B5","#455A64"};
	
	public static String getRandomColorStr() {
		// Math.random() is in [0,1), so the truncated index always falls between 0 and 7.
		return colors[(int) (Math.random() * colors.length)];
	}

}
