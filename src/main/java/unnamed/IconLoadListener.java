package unnamed;

public class IconLoadListener {
}
