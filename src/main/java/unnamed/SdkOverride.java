package unnamed;

public class SdkOverride {
}
