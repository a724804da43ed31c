package unnamed;

public class PermissionType {
}
