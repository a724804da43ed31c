package unnamed;

/** The permissions the onboarding's first page asks for, in this order. */
public enum PermissionType {
    ACCESSIBILITY, NOTIFICATION_ACCESS, POST_NOTIFICATIONS
}
