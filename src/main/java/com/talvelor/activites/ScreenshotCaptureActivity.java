package com.talvelor.activites;

import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;

import unnamed.BaseActivity;

/**
 * The screen-capture screen as the merged code names it (TaskRunnable 0 tears its projection
 * down); no screen of this version starts it, so only the members that code reads are here.
 */
public class ScreenshotCaptureActivity extends BaseActivity {
    public static MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    public Handler imageHandler;
}
