package unnamed;

public class BillingCallback {
}
