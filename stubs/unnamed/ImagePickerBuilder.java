/* Stand-in for com.github.dhaval2404.imagepicker.ImagePicker.Builder. */
package unnamed;

public class ImagePickerBuilder {
}
