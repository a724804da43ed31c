/*
 * Runs one of three background jobs chosen by mode, each with a target of a different type. Mode 0
 * copies a picked image into the cache and compresses it until it fits size and dimension limits,
 * mode 1 downloads a wallpaper bitmap and saves it as a PNG for sharing, and any other value
 * builds an ad request URL. onPreExecute, doInBackground and onPostExecute all switch on the same
 * mode, so each cast of target must agree with the mode passed to the constructor. AsyncTask hands
 * the result of doInBackground to onPostExecute, which delivers it to the target's UI.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.talvelor.background.WallpaperDetailActivity;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public final class MultiModeTask extends AsyncTask {
    /**
     * Selects the job: 0 and 1 are specific cases, and every other value falls to the ad URL
     * branch.
     */
    public final byte mode;
    /**
     * Must be a CompressRequest for mode 0, a WallpaperDetailActivity for mode 1 and an xd9
     * otherwise; a mismatch fails with ClassCastException.
     */
    public final Object target;

    public MultiModeTask(Object target, byte mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // params must be a Uri array, and only its first element is read. Every path in this
            // case returns, so it never falls into case 1.
            case 0: {
                CompressRequest compressRequest = (CompressRequest) target;
                Uri uri = ((Uri[]) params)[0];
                long sizeThreshold = compressRequest.sizeThreshold;
                File file = null;
                try {
                    // The cache file name is fixed, so each run overwrites the previous copy.
                    File cacheFile = new File(compressRequest.getCacheDir(), "image_picker" + ".png");
                    try (ParcelFileDescriptor openFileDescriptor = compressRequest.getContentResolver().openFileDescriptor(uri, "r")) {
                        if (openFileDescriptor != null) {
                            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                            if (fileDescriptor != null) {
                                try (FileChannel channel = new FileInputStream(fileDescriptor).getChannel();
                                     FileChannel outputChannel = new FileOutputStream(cacheFile).getChannel()) {
                                    // Copies the whole source in one transfer from offset 0. file
                                    // is set only after the copy completes, so an IOException
                                    // leaves it null and the task returns null.
                                    outputChannel.transferFrom(channel, 0L, channel.size());
                                }
                                file = cacheFile;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                }
                if (file != null) {
                    int level = 0;
                    File previousOutput = null;
                    int previousLevel = 0;
                    // Each pass compresses the copied source at level. An output that is still too
                    // large is kept as previousOutput and deleted at the start of the next pass.
                    while (true) {
                        if (previousOutput != null) {
                            previousOutput.delete();
                        }
                        File compressOnce = compressRequest.compressOnce(file, level);
                        // A null from compressOnce ends the loop. At level 0 there is nothing to
                        // fall back to; otherwise the source is compressed again at previousLevel,
                        // the last level that produced a file, because that file was already
                        // deleted.
                        if (compressOnce == null) {
                            if (level <= 0) {
                                return null;
                            }
                            return compressRequest.compressOnce(file, previousLevel);
                        }
                        boolean retry = false;
                        if (sizeThreshold > 0) {
                            // The level jumps by how far the output overshoots the threshold: 3
                            // above 1048576 bytes, 2 above 512000, else 1. With a threshold of
                            // 200000 and an output of 900000 bytes, the excess is 700000, so level
                            // goes from 0 to 2.
                            long length = compressOnce.length() - sizeThreshold;
                            int step = length > 1048576 ? 3 : length > 512000 ? 2 : 1;
                            int currentLevel = level;
                            level = step + currentLevel;
                            previousLevel = currentLevel;
                        } else {
                            // Without a size threshold, the level rises by one per pass.
                            previousLevel = level;
                            level++;
                        }
                        int maxHeight = compressRequest.maxHeight;
                        int maxWidth = compressRequest.maxWidth;
                        if (sizeThreshold > 0 && compressOnce.length() - sizeThreshold > 0) {
                            retry = true;
                        }
                        // Dimensions are checked only when the size is acceptable and both limits
                        // are positive.
                        if (!retry && maxWidth > 0 && maxHeight > 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding only the bounds fills outWidth and outHeight without
                            // allocating pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(compressOnce.getAbsolutePath(), options);
                            int outWidth = options.outWidth;
                            int outHeight = options.outHeight;
                            if (outWidth > maxWidth || outHeight > maxHeight) {
                                retry = true;
                            }
                        }
                        if (retry) {
                            previousOutput = compressOnce;
                        } else {
                            // The accepted output gets the listed Exif tags copied from the
                            // source, skipping tags the source lacks. A failure here is only
                            // logged, and the compressed file is still returned.
                            try {
                                ExifHelper sourceExif = new ExifHelper(file);
                                ExifHelper targetExif = new ExifHelper(compressOnce);
                                for (String tag : (List<String>) ExifTags.of(new String[]{"FNumber", "ExposureTime", "ISOSpeedRatings", "GPSAltitude", "GPSAltitudeRef", "FocalLength", "GPSDateStamp", "WhiteBalance", "GPSProcessingMethod", "GPSTimeStamp", "DateTime", "Flash", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "Make", "Model", "Orientation"})) {
                                    if (sourceExif.getAttribute(tag) != null) {
                                        targetExif.setAttribute(tag, sourceExif.getAttribute(tag));
                                    }
                                }
                                targetExif.saveAttributes();
                            } catch (Exception e) {
                                Log.e("ExifDataCopier", "Error preserving Exif data on selected image: " + e);
                            }
                            return compressOnce;
                        }
                    }
                } else {
                    return null;
                }
            }
            // params[0] must be the image URL string.
            case 1: {
                WallpaperDetailActivity activity = (WallpaperDetailActivity) target;
                String url = (String) params[0];
                // The bitmap is requested at twice the screen width and height.
                int refWidth = activity.screenWidth * 2;
                int refHeight = activity.screenHeight * 2;

                com.bumptech.glide.request.RequestFutureTarget imageFuture = null;
                try {
                    imageFuture = activity.loadBitmap(url, refWidth, refHeight);
                    // Blocking on the future is allowed here because doInBackground runs off the
                    // main thread.
                    Bitmap bitmap = (Bitmap) imageFuture.get();

                    if (bitmap != null) {
                        File cacheDir = new File(activity.getExternalCacheDir(), "images");
                        cacheDir.mkdirs();
                        // The file name under the external cache "images" directory is fixed, so
                        // each share overwrites it. The FileProvider in onPostExecute must be able
                        // to map this location.
                        File shareFile = new File(cacheDir, "shared_wallpaper.png");
                        java.io.FileOutputStream out = new java.io.FileOutputStream(shareFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();

                        return shareFile;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure, clearing the load request even when
                    // loadBitmap threw and imageFuture is still null.
                    activity.clearRequest(imageFuture);
                }

                // Reached when the bitmap is null or any step throws.
                return null;
            }
            // Ignores params; the URL is built from the target's params object.
            default: {
                xd9 adRequest = (xd9) target;
                Uri.Builder baseUrl = new Uri.Builder();
                baseUrl.scheme("https://").appendEncodedPath((String) ApiConfig.BASE_URL.get());
                SearchAdParams adRequestConfig = adRequest.params;
                String query = (String) adRequestConfig.query;
                if (query != null) {
                    baseUrl.appendQueryParameter("query", query);
                }

                baseUrl.appendQueryParameter("pubId", (String) adRequestConfig.pubId);
                baseUrl.appendQueryParameter("mappver", (String) adRequestConfig.mappver);

                // A TreeMap iterates in ascending key order, so the extra parameters are appended
                // sorted by key.
                TreeMap extras = (TreeMap) adRequestConfig.extras;
                for (String key : (Set<String>) extras.keySet()) {
                    baseUrl.appendQueryParameter(key, (String) extras.get(key));
                }
                // Only the encoded query of the built Uri is used below. The result passes the
                // target's base URL, "#" and that query to MathUtil.appendAll, with a builder
                // sized for their combined length.
                Uri uri = baseUrl.build();
                String baseUrlString = adRequest.getBaseUrl();
                String encodedQuery = uri.getEncodedQuery();
                int length = baseUrlString.length();
                int queryLength = String.valueOf(encodedQuery).length();
                StringBuilder sb = new StringBuilder(queryLength + length + 1);
                return MathUtil.appendAll(sb, baseUrlString, "#", encodedQuery);
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // On success, the temp file of cropState and the output file of cropProvider are
            // deleted and cleared before the compressed file's Uri is passed to activity.B. A null
            // result shows the compression error instead.
            case 0: {
                File file = (File) obj;
                PickerPresenter pickerPresenter = (CompressRequest) target;
                super.onPostExecute(file);
                if (file != null) {
                    ImagePickerActivity activity = pickerPresenter.activity;
                    Uri uri = Uri.fromFile(file);
                    CropState cropState = activity.u;
                    if (cropState != null) {
                        File tempFile = cropState.tempFile;
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                        cropState.tempFile = null;
                    }
                    jn0 cropProvider = activity.v;
                    if (cropProvider == null) {
                        Equality.fail("mCropProvider");
                        // throw null raises a NullPointerException if Equality.fail returns
                        // normally.
                        throw null;
                    }
                    File outputFile = cropProvider.outputFile;
                    if (outputFile != null) {
                        outputFile.delete();
                    }
                    cropProvider.outputFile = null;
                    activity.B(uri);
                    return;
                }
                pickerPresenter.showError(R.string.error_failed_to_compress_image);
                return;
            }
            case 1: {
                File file = (File) obj;
                WallpaperDetailActivity activity = (WallpaperDetailActivity) target;
                // The controls are restored before the result is checked, undoing onPreExecute
                // whether or not the save worked.
                if (activity.progressBar != null) activity.progressBar.setVisibility(View.GONE);
                if (activity.applyButton != null) activity.applyButton.setEnabled(true);
                if (activity.shareButton != null) activity.shareButton.setEnabled(true);

                if (file != null) {
                    try {
                        // The authority is the package name plus ".fileprovider". getUriForFile
                        // throws if the file lies outside the provider's configured paths, which
                        // lands in the catch and shows the share-failed message.
                        Uri contentUri = FileProvider.getUriForFile(
                                activity,
                                activity.getPackageName() + ".fileprovider",
                                file);
                        if (contentUri != null) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            // The read grant lets the app picked in the chooser open the content
                            // Uri.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            activity.startActivity(Intent.createChooser(shareIntent, "Share Wallpaper"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        android.widget.Toast.makeText(activity, R.string.msg_wallpaper_share_failed, android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null file means the download or save in doInBackground failed.
                    android.widget.Toast.makeText(activity, R.string.msg_wallpaper_share_download_failed, android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                String str = (String) obj;
                xd9 adRequest = (xd9) target;
                WebView webView = adRequest.webView;
                // The URL is loaded only when both the WebView and the built string are present;
                // otherwise the result is dropped.
                if (webView != null && str != null) {
                    webView.loadUrl(str);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                super.onPreExecute();

                WallpaperDetailActivity activity = (WallpaperDetailActivity) target;

                // Tampilkan loading dan nonaktifkan tombol
                if (activity.progressBar != null) activity.progressBar.setVisibility(View.VISIBLE);
                if (activity.applyButton != null) activity.applyButton.setEnabled(false);
                if (activity.shareButton != null) activity.shareButton.setEnabled(false);
                break;
            // Modes other than 1 do no UI setup before the background work.
            default:
                super.onPreExecute();
        }
    }
}
