package unnamed;

public class DialogPurchaseCallback {
}
