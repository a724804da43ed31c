package unnamed;

public class AdDismissCallback {
}
