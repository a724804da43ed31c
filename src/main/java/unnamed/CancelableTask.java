package unnamed;

public class CancelableTask {
}
