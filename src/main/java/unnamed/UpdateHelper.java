package unnamed;

public class UpdateHelper {
}
