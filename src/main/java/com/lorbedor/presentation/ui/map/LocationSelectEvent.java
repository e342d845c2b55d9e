/*
 * Carries the chosen place together with the id and class the map screen was launched with.
 */
package com.lorbedor.presentation.ui.map;

public class LocationSelectEvent{
   public String id;
   public Class mClass;
   public Location mLocation;
}
