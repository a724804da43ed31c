package unnamed;

public class StartupJob {
}
