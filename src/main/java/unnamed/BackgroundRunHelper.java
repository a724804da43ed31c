package unnamed;

public class BackgroundRunHelper {
}
