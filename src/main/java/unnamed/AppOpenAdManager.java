package unnamed;

public class AppOpenAdManager {
}
