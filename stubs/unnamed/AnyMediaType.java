/* Stand-in for a library internal that ImagePickerUtils name; only the members they use. */
package unnamed;

public class AnyMediaType implements VisualMediaType {
}
