package unnamed;

public class AdShowTracker {
}
