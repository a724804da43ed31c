/*
 * Static helpers for an image picker plus thin wrappers over newer framework calls.
 * createPickIntent and isPhotoPickerAvailable apply one version test: the system photo picker is
 * used from API 33, or from API 30 when SDK extension 30 reports version 2 or more. Otherwise a
 * document or pick intent is built. getFileExtension and getCompressFormat turn a URI's file name
 * into a suffix and a bitmap format, and createImageFile creates the destination file with such a
 * suffix.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ImagePickerUtils {

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /**
     * Matching ignores case. The first comparison gives PNG. The second gives WEBP_LOSSLESS from
     * API 30, which is where that constant exists, and plain WEBP below it. Any other extension
     * gives JPEG.
     */
    public static Bitmap.CompressFormat getCompressFormat(String extension) {
        Bitmap.CompressFormat format;
        if (TextUtil.stringEquals(extension, "png", true)) {
            format = Bitmap.CompressFormat.PNG;
        } else if (TextUtil.stringEquals(extension, "", true)) {
            if (Build.VERSION.SDK_INT >= 30) {
                format = Bitmap.CompressFormat.WEBP_LOSSLESS;
            } else {
                format = Bitmap.CompressFormat.WEBP;
            }
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        return format;
    }

    public static Rect getWindowBounds(WindowManager windowManager) {
        WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
        return metrics.getBounds();
    }

    public static void checkSdkExtension(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static final Intent createPickIntent(ImagePickerActivity imagePickerActivity, String[] mimeTypes) {
        Intent intent = null;

        if (Build.VERSION.SDK_INT < 33) {
            int sdkInt = Build.VERSION.SDK_INT;
            int extensionSdk = 30;
            // SdkExtensions only exists from API 30, so the short-circuit test on sdkInt keeps the
            // extension query from running on older devices.
            if (sdkInt < extensionSdk || SdkExtensions.getExtensionVersion(extensionSdk) < 2) {
                if (intent != null) {
                    return intent;
                }

                intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("image/*");
                if (mimeTypes.length != 0) {
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                }

                intent.addCategory("android.intent.category.OPENABLE");
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                PackageManager packageManager = imagePickerActivity.getPackageManager();
                // If no activity handles OPEN_DOCUMENT, the code falls back to ACTION_PICK, which
                // is returned without checking that it resolves.
                ComponentName component = intent.resolveActivity(packageManager);
                if (component != null) {
                    return intent;
                }

                intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                if (mimeTypes.length == 0) {
                    return intent;
                }

                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                return intent;
            }
        }

        // Photo picker path, reached on API 33+ or on API 30+ with extension version 2 or higher;
        // mimeTypes is not applied here.
        intent = (new Intent("android.provider.action.PICK_IMAGES")).setType("image/*");
        return intent;
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    /**
     * Gives the same answer as the test that selects PICK_IMAGES in createPickIntent.
     */
    public static boolean isPhotoPickerAvailable() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean available;
        if (sdkInt >= 33) {
            available = true;
        } else if (sdkInt >= 30) {
            int extensionSdk = 30;
            if (SdkExtensions.getExtensionVersion(extensionSdk) >= 2) {
                available = true;
            } else {
                available = false;
            }
        } else {
            available = false;
        }

        return available;
    }

    public static String getFileExtension(Uri uri) {
        String extension = null;

        String candidate;
        try {
            // The candidate is the text after the last dot of the last path segment; any exception
            // while reading it counts as no extension.
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null && TextUtil.lastIndexOf(6, lastPathSegment, ".") != -1) {
                candidate = lastPathSegment.substring(TextUtil.lastIndexOf(6, lastPathSegment, ".") + 1);
            } else {
                candidate = null;
            }
        } catch (Exception e) {
            candidate = null;
        }

        if (candidate != null) {
            // Only short alphanumeric extensions are accepted
            boolean valid = candidate.length() <= 5;
            // Examples: photo.PNG gives .PNG with its case kept, a.tar.gz gives .gz, and
            // img.jpeg2x breaks the five-character limit and gives .jpg. A name ending in a dot
            // yields an empty candidate, which also becomes .jpg.
            if (valid) {
                for (int i = 0; i < candidate.length(); ++i) {
                    char c = candidate.charAt(i);
                    if (!Character.isLetterOrDigit(c)) {
                        valid = false;
                        break;
                    }
                }
            }

            if (valid) {
                extension = candidate;
            }
        }

        String ext;
        if (extension == null || extension.length() == 0) {
            ext = "jpg";
        } else {
            ext = extension;
        }

        // The result always begins with a dot, the same form as the default in createImageFile.
        return "." + ext;
    }

    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        boolean rejected = canvas.quickReject(path);
        return rejected;
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }

    public static File createImageFile(File file, String extension) {
        // Callers pass the suffix with its leading dot, as getFileExtension returns it.
        if (extension == null) {
            extension = ".jpg";
        }
        File imageFile = null;
        try {
            String timestamp = (new SimpleDateFormat("", Locale.getDefault())).format(new Date());
            StringBuilder sb = (new StringBuilder()).append("IMG_");
            String fileName = sb.append(timestamp).append(extension).toString();
            if (!file.exists()) {
                // The mkdirs result is not checked; if the directory still does not exist,
                // createNewFile below throws IOException.
                file.mkdirs();
            }
            imageFile = new File(file, fileName);
            // createNewFile returns false instead of failing when the name already exists, and
            // that result is ignored, so an existing file can be returned.
            imageFile.createNewFile();
        } catch (IOException e) {
            // The stack trace is printed and null is returned, so callers must handle null.
            imageFile = null;
            e.printStackTrace();
        }
        return imageFile;
    }

    public static String getMimeType(VisualMediaType mediaType) {
        String mimeType;
        if (mediaType instanceof ImageOnlyMediaType) {
            mimeType = "image/*";
        } else {
            if (!(mediaType instanceof AnyMediaType)) {
                // A type that is neither ImageOnlyMediaType nor AnyMediaType is reported; if the
                // reporter returns, null is produced, the same as for AnyMediaType.
                ErrorReporter.noBranchMatched();
            }

            mimeType = null;
        }
        return mimeType;
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static void setSystemUiLayout(Window window, boolean fitsSystemWindows) {
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (fitsSystemWindows) {
            // 256 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE and -257 is its bitwise complement. The
            // flag is cleared when fitting system windows and set otherwise.
            visibility &= -257;
        } else {
            visibility |= 256;
        }

        decorView.setSystemUiVisibility(visibility);
        // Both the legacy visibility flag and the newer window call are updated, so either
        // mechanism sees the same setting.
        window.setDecorFitsSystemWindows(fitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        window.setDecorFitsSystemWindows(fitsSystemWindows);
    }

    public static void markContentImportant(View view) {
        // 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES.
        view.setImportantForContentCapture(1);
    }

    public static void setSurroundingText(EditorInfo info, CharSequence text) {
        // Start 0 says the given text begins at the start of the editor's content.
        info.setInitialSurroundingSubText(text, 0);
    }

    public static void setOutlinePath(Outline outline, GraphicsPath shapePath) {
        String message;
        // Only AndroidPath wraps a platform Path; any other GraphicsPath cannot be set on an
        // Outline and is reported instead.
        if (shapePath instanceof AndroidPath) {
            Path path = ((AndroidPath) shapePath).internalPath;
            outline.setPath(path);
        } else {
            message = "Unable to obtain android.graphics.Path";
            ErrorReporter.reportError(message);
        }

    }

    public static void setStateDescriptionCompat(AccessibilityNodeInfo info, CharSequence description) {
        info.setStateDescription(description);
    }

    public static void setFrameRateCompat(Surface surface, float frameRate) {
        // Rate 0 uses compatibility 0 (FRAME_RATE_COMPATIBILITY_DEFAULT); any other rate uses 1
        // (FRAME_RATE_COMPATIBILITY_FIXED_SOURCE).
        int compatibility = frameRate == 0.0F ? 0 : 1;

        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            LogUtil.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", (Throwable) e);
        }

    }
}
