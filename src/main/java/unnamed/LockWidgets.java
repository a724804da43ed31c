package unnamed;

public class LockWidgets {
}
