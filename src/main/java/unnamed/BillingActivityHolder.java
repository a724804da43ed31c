package unnamed;

public class BillingActivityHolder {
}
