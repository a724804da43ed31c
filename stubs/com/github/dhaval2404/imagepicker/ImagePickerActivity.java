/*
 * Stand-in for ImagePicker's ImagePickerActivity (dhaval2404): asks the system picker for an
 * image, crops it to the asked aspect (centred; there is no crop screen), scales it into the
 * asked maximum size, saves it as a JPEG of at most the asked KB in the cache, and returns the
 * file's Uri as the result data (and its path as EXTRA_FILE_PATH). u, v and B are the crop state,
 * the crop provider and the result step as the app's code names them.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CropState;
import unnamed.ImagePickerUtils;
import unnamed.jn0;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_CROP = "extra.crop";
    public static final String EXTRA_CROP_X = "extra.crop_x";
    public static final String EXTRA_CROP_Y = "extra.crop_y";
    public static final String EXTRA_MAX_WIDTH = "extra.max_width";
    public static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    /** Largest file size in KB; 0 for no limit. */
    public static final String EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size";
    public static final String EXTRA_MIME_TYPES = "extra.mime_types";
    public static final String EXTRA_FILE_PATH = "extra.file_path";
    private static final int PICK_REQUEST = 4261;

    public CropState u;
    public jn0 v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] mimeTypes = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
            Intent pick = ImagePickerUtils.createPickIntent(this, mimeTypes != null ? mimeTypes : new String[0]);
            try {
                startActivityForResult(pick, PICK_REQUEST);
            } catch (RuntimeException e) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final Uri picked = data.getData();
        new Thread(() -> {
            File file;
            try {
                file = process(picked);
            } catch (IOException | RuntimeException e) {
                file = null;
            }
            final File result = file;
            runOnUiThread(() -> {
                if (result != null) {
                    B(Uri.fromFile(result));
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        }, "image-picker").start();
    }

    /** Crops, scales and compresses the picked image into a new cache file. */
    private File process(Uri picked) throws IOException {
        Intent request = getIntent();
        InputStream in = getContentResolver().openInputStream(picked);
        if (in == null) {
            throw new IOException("Cannot open " + picked);
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + picked);
        }
        float cropX = number(request, EXTRA_CROP_X).floatValue();
        float cropY = number(request, EXTRA_CROP_Y).floatValue();
        if (request.getBooleanExtra(EXTRA_CROP, false) && cropX > 0 && cropY > 0) {
            int width = bitmap.getWidth();
            int height = (int) (width * cropY / cropX);
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (height * cropX / cropY);
            }
            bitmap = TransformationUtils.centerCrop(bitmap, Math.max(1, width), Math.max(1, height));
        }
        int maxWidth = number(request, EXTRA_MAX_WIDTH).intValue();
        int maxHeight = number(request, EXTRA_MAX_HEIGHT).intValue();
        if (maxWidth > 0 && maxHeight > 0) {
            bitmap = TransformationUtils.centerInside(bitmap, maxWidth, maxHeight);
        }
        long maxBytes = number(request, EXTRA_IMAGE_MAX_SIZE).longValue() * 1024L;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (maxBytes > 0 && out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fileOut = new FileOutputStream(file)) {
            out.writeTo(fileOut);
        }
        return file;
    }

    /** A numeric extra of any number type; 0 when absent. */
    private static Number number(Intent intent, String key) {
        Object value = intent.getExtras() != null ? intent.getExtras().get(key) : null;
        return value instanceof Number ? (Number) value : 0;
    }

    /** Ends the pick with the image's file Uri. */
    public void B(Uri uri) {
        Intent result = new Intent();
        result.setData(uri);
        result.putExtra(EXTRA_FILE_PATH, uri.getPath());
        setResult(RESULT_OK, result);
        finish();
    }
}
