package unnamed;

public class WindowInsetsListener {
}
