package unnamed;

public class ActivityUtil {
}
