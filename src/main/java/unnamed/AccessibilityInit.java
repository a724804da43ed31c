package unnamed;

public class AccessibilityInit {
}
