package unnamed;

public class MarginItemCallback {
}
