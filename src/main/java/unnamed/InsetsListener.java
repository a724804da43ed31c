package unnamed;

public class InsetsListener {
}
