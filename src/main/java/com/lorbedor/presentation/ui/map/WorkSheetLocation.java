package com.lorbedor.presentation.ui.map;

import java.io.Serializable;

/**
 * The value of a worksheet location field, kept as JSON in the control: place name, address, and
 * x = longitude, y = latitude.
 */
public class WorkSheetLocation implements Serializable {
    public String title;
    public String address;
    public double x;
    public double y;
}
