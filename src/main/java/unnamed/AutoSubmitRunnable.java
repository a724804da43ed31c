package unnamed;

public class AutoSubmitRunnable {
}
