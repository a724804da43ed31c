package unnamed;

public class DialogDismissCallback {
}
