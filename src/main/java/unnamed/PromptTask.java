package unnamed;

public class PromptTask {
}
