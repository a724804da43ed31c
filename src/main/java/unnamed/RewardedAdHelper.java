package unnamed;

public class RewardedAdHelper {
}
