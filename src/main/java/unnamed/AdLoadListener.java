package unnamed;

public class AdLoadListener {
}
