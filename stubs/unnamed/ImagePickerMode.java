/* Stand-in for com.github.dhaval2404.imagepicker.constant.ImageProvider. */
package unnamed;

public enum ImagePickerMode {
    GALLERY, CAMERA, BOTH
}
