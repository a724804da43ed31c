package unnamed;

public class AdResultCallback {
}
