package unnamed;

public class KeyguardDismissCallback {
}
