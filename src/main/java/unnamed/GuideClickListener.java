package unnamed;

public class GuideClickListener {
}
