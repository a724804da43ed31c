/* Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (SKELETON). */
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
}
