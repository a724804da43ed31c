package unnamed;

public class ImageLoadTarget {
}
