package unnamed;

public class TimerCallback {
}
