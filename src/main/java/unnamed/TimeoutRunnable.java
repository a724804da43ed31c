package unnamed;

public class TimeoutRunnable {
}
