package unnamed;

/** Which layer of a widget a render pass draws: the frame behind it, or what it shows. */
public enum RenderTarget {
    CHROME,
    CONTENT
}
