/* Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (SKELETON). */
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
}
