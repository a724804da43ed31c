package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps a compiled Pattern. It is serialized through a proxy holding the regex text and flags.
 */
public final class PatternHolder implements Serializable {

    /**
     * 底层正则模式。
     */
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * 创建模式。
     *
     * @param pattern 正则表达式
     */
    public PatternHolder(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * Direct deserialization always fails, so instances are only rebuilt through the proxy.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * 序列化时以代理对象（正则文本与标志位）替换。
     */
    private Object writeReplace() {
        return new SerializedPattern(Objects.requireNonNull(this.pattern.pattern()), this.pattern.flags());
    }

    /**
     * 从指定索引开始尝试匹配。
     *
     * @param index 起始索引（包含）
     * @param input 输入序列
     * @return 若成功匹配则返回匹配结果；否则返回 null
     */
    public RegexMatch matchAt(int index, String input) {
        // Transparent bounds let lookaround see text before index, and non-anchoring bounds keep ^
        // from matching at index. For "ba" at index 1, "^a" fails and "(?<=b)a" matches. index
        // must lie within 0..length.
        Matcher matcher = this.pattern.matcher(input).useAnchoringBounds(false).useTransparentBounds(true)
                .region(index, input.length());
        return matcher.lookingAt() ? new RegexMatch(matcher, input) : null;
    }

    /**
     * 完整匹配指定文本。
     *
     * @param input 输入序列
     * @return 若成功匹配则返回匹配结果；否则返回 null
     */
    public RegexMatch matchWhole(String input) {
        Matcher matcher = this.pattern.matcher(input);
        return !matcher.matches() ? null : new RegexMatch(matcher, input);
    }

    /**
     * 输入文本是否完整匹配当前正则文本。
     *
     * <p>等价于 {@link #matchWhole(String)} 方法返回值是否不为 null。
     *
     * @param input 输入序列
     * @return 若成功匹配则返回 true；否则返回 false
     */
    public boolean matchesText(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }

    /**
     * 从输入文本中移除所有匹配的文本。
     *
     * <p>等价于匹配到的文本替换成空文本。
     *
     * @param input 输入序列
     */
    public String removeMatches(String input) {
        return this.pattern.matcher(input).replaceAll("");
    }

    /**
     * 返回正则表达式文本。
     *
     * @return 正则表达式文本
     */
    @Override
    public String toString() {
        return this.pattern.toString();
    }
}
