/* Stand-in for com.github.dhaval2404.imagepicker.ImagePicker. */
package unnamed;

public class ImagePicker {
}
