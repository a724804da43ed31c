/*
 * Picks a photo for a widget and keeps a private copy of it. onCreate reads the widget id, sets a
 * cancel result and finishes if the id is 0. Otherwise it works out the widget's size, turns it
 * into an aspect ratio for the content and, on first creation only, launches the photo picker.
 * onPhotoPicked copies the returned picture into a temp file under the app's files and renames it
 * to the widget's file. It then stores that file's URI as the widget's photo, repaints the widget
 * and finishes with OK; each failure path finishes with the cancel result instead.
 */
package com.game.studio.launcherwidgets.ui;

import unnamed.WidgetUpdater;
import unnamed.ProfileStore;
import android.util.Log;
import java.io.OutputStream;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.io.File;
import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;

import unnamed.RecyclerBounceCallback;
import unnamed.RangeUtils;
import unnamed.BaseActivity;
import unnamed.ContentHost;
import unnamed.CommonUtils2;
import unnamed.ImageOnly;
import unnamed.MutableState;
import unnamed.PhotoOnly;
import unnamed.BindingPrefs;
import unnamed.ActivityResultContract;
import unnamed.AppGraph;
import unnamed.WidgetConfig;
import unnamed.PhotoLambda;
import unnamed.ActivityResultLauncher;
import unnamed.SizeState;
import unnamed.PickRequest;
import unnamed.ComposableLambda;
import unnamed.WidgetProviderRegistry;
import unnamed.AndroidCompat;
import unnamed.NodeProperties;

/**
 * Picks a photo for a widget: opens the system photo picker right away and shows
 * content using the widget's aspect ratio.
 */
public final class PhotoPickerActivity extends BaseActivity {

    public int widgetId;
    public final MutableState sizeState = CommonUtils2.createHolder(null);

    public final ActivityResultLauncher pickLauncher =
            registerForActivityResult(new ActivityResultContract((byte) 0), new RecyclerBounceCallback(this, (byte) 22));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NodeProperties nodeProperties = NodeProperties.INSTANCE;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        widgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;

        setResult(RESULT_CANCELED);
        if (widgetId == 0) {
            finish();
            return;
        }

        SizeState size;
        // The size comes from the size registered for the widget's provider class (2x2 if that
        // class has none). With no provider class it comes from the stored binding's minWidth and
        // minHeight, and failing that it is 2x2.
        Class cls = WidgetProviderRegistry.findProviderClass(this, widgetId);
        if (cls != null) {
            SizeState registeredSize = (SizeState) WidgetProviderRegistry.allProviders.get(cls);
            if (registeredSize == null) {
                registeredSize = new SizeState(2, 2);
            }
            size = registeredSize;
        } else {
            size = null;
        }
        if (size == null) {
            String root = BindingPrefs.prefs(this).getString("binding_widget_" + widgetId, null);
            WidgetConfig binding;
            if (root != null) {
                binding = AppGraph.instance.component(this).repository().findBinding(root);
            } else {
                binding = null;
            }
            if (binding != null) {
                SizeState bindingSize = new SizeState(binding.minWidth, binding.minHeight);
                size = bindingSize;
            } else {
                size = null;
            }
            if (size == null) {
                SizeState defaultSize = new SizeState(2, 2);
                size = defaultSize;
            }
        }
        // The ratio is width over height as a float, clamped to 0.25..4; e.g. a 4x2 size gives
        // 2.0, and a 1x5 size gives 0.2, which is raised to 0.25.
        float ratio = RangeUtils.clamp((float) ((Number) size.width).intValue() / ((Number) size.height).intValue(), 0.25f, 4.0f);

        PhotoLambda content = new PhotoLambda(this, ratio, (byte) 0);
        ContentHost.setContent(this, new ComposableLambda(785299172, true, content));

        // Skipped on recreation so a restored activity does not open the picker again.
        if (savedInstanceState == null) {
            AndroidCompat.getMaxPickImages();
            PickRequest request = new PickRequest();
            request.mediaType = ImageOnly.INSTANCE;
            AndroidCompat.getMaxPickImages();
            // mediaType is set twice; this second assignment is the one the launched request
            // carries.
            request.mediaType = PhotoOnly.INSTANCE;
            request.callback = nodeProperties;
            pickLauncher.launch(request, null);
        }
    }

    /**
     * The photo picker's answer: the picture is copied into the app (files/widget-photos, so it
     * stays readable after the picker's grant ends), kept as the widget's photo, and the widget
     * repainted. No picture closes with cancel.
     */
    public final void onPhotoPicked(Uri uri) {
        if (uri == null) {
            finish();
            return;
        }
        // If the folder cannot be made, opening the temp file below throws an IOException and the
        // catch ends with cancel.
        File dir = new File(getFilesDir(), "widget-photos");
        dir.mkdirs();
        // The name depends only on the widget id, so each widget has a single photo path that a
        // new pick takes over.
        File file = new File(dir, "widget_" + widgetId + ".img");
        // The copy is written to a .tmp file and renamed only after a full copy, so a failed copy
        // never leaves a partial file at the final path.
        File tmp = new File(dir, "widget_" + widgetId + ".img.tmp");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(tmp)) {
            // A null stream ends the pick with cancel and removes the empty temp file.
            if (in == null) {
                tmp.delete();
                finish();
                return;
            }
            // Copies in 8 KiB chunks; read returns -1 at end of stream, and only the bytes read
            // each time are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            Log.w("PhotoPickerActivity", "Could not copy the chosen photo", e);
            tmp.delete();
            finish();
            return;
        }
        // If the rename fails, the temp copy is dropped, nothing is stored and the result stays
        // cancel.
        if (!tmp.renameTo(file)) {
            tmp.delete();
            finish();
            return;
        }
        // A file: URI to the private copy is stored, not the picker's URI.
        ProfileStore.put(this, widgetId, "photo", Uri.fromFile(file).toString());
        WidgetUpdater.updateWidgets(this, java.util.Collections.singletonList(widgetId));
        setResult(RESULT_OK, new Intent().putExtra("appWidgetId", widgetId));
        finish();
    }
}
