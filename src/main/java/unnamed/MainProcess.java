package unnamed;

public class MainProcess {
}
