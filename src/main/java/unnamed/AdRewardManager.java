package unnamed;

public class AdRewardManager {
}
