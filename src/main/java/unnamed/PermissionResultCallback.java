package unnamed;

public class PermissionResultCallback {
}
