/* Stand-in for a library internal that DataMessage name; only the members they use. */
package unnamed;

public class DataBuilder {
    public ResponseData build() {
        return null;
    }
}
