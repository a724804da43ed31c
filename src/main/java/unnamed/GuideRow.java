package unnamed;

public class GuideRow {
}
