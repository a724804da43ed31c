package unnamed;

public class PageRunnable {
}
