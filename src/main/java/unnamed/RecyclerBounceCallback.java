package unnamed;

public class RecyclerBounceCallback {
}
