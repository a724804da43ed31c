/* Stand-in for ComposeUiNode.Constructor, the layout node factory (type only). */
package unnamed;

public final class ContentScale {
    public static final Object nodeFactory = new Object();

    private ContentScale() {
    }
}
