package unnamed;

public class LoadCallback {
}
