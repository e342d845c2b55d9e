// Stand-in for MPAndroidChart's Description label (kept, not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
