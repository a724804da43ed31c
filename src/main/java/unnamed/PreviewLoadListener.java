package unnamed;

public class PreviewLoadListener {
}
