/*
 * Scans a tree of widget nodes for what a template lets users edit. collectFields walks the nodes
 * depth first, down to depth 8. It gathers social platform keys from open_social: node keys, text
 * fields from {props.name} placeholders in text nodes, and picker fields from image sources or
 * props. expressions. collectKeys gathers every node key, trimmed and lowercased. toDisplayName
 * builds a readable label when a node lacks one. The platforms map links each social key to a
 * display name, an input hint and a link builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TemplateFieldScanner {
    public static final Set<String> editKeys = ArrayUtils.asSet(new String[]{"edit_profile", "edit_text"});
    /**
     * Matches {props.name} placeholders, allowing spaces inside the braces and an optional |
     * suffix up to the closing brace; group 1 is the name, e.g. "{ props.user_name | upper }"
     * yields user_name.
     */
    public static final RegexHolder propsPattern = new RegexHolder("\\{\\s*props\\.([A-Za-z0-9_]+)\\s*(?:\\|[^}]*)?\\}");
    // platform key -> display name, input hint and link builder
    public static final LinkedHashMap platforms;

    static {
        // Fifteen entries. twitter and x share a display name and URL prefix, while whatsapp,
        // email and website use value templates instead of a URL prefix.
        Tuple[] entries = new Tuple[15];
        entries[0] = new Tuple("instagram", new PlatformInfo("Instagram", "username", new UrlTemplate("https://instagram.com/", (byte) 7)));
        entries[1] = new Tuple("facebook", new PlatformInfo("Facebook", "username or page", new UrlTemplate("https://facebook.com/", (byte) 7)));
        entries[2] = new Tuple("snapchat", new PlatformInfo("Snapchat", "username", new UrlTemplate("https://snapchat.com/add/", (byte) 7)));
        entries[3] = new Tuple("x", new PlatformInfo("X (Twitter)", "username", new UrlTemplate("https://x.com/", (byte) 7)));
        entries[4] = new Tuple("twitter", new PlatformInfo("X (Twitter)", "username", new UrlTemplate("https://x.com/", (byte) 7)));
        entries[5] = new Tuple("tiktok", new PlatformInfo("TikTok", "username", new UrlTemplate("https://tiktok.com/@", (byte) 7)));
        entries[6] = new Tuple("youtube", new PlatformInfo("YouTube", "channel handle", new UrlTemplate("https://youtube.com/@", (byte) 7)));
        entries[7] = new Tuple("threads", new PlatformInfo("Threads", "username", new UrlTemplate("https://threads.net/@", (byte) 7)));
        entries[8] = new Tuple("linkedin", new PlatformInfo("LinkedIn", "profile name", new UrlTemplate("https://linkedin.com/in/", (byte) 7)));
        entries[9] = new Tuple("github", new PlatformInfo("GitHub", "username", new UrlTemplate("https://github.com/", (byte) 7)));
        entries[10] = new Tuple("pinterest", new PlatformInfo("Pinterest", "username", new UrlTemplate("https://pinterest.com/", (byte) 7)));
        entries[11] = new Tuple("telegram", new PlatformInfo("Telegram", "username", new UrlTemplate("https://t.me/", (byte) 7)));
        entries[12] = new Tuple("whatsapp", new PlatformInfo("WhatsApp", "phone number with country code", new ValueTemplate((byte) 26)));
        entries[13] = new Tuple("email", new PlatformInfo("Email", "address", new ValueTemplate((byte) 27)));
        entries[14] = new Tuple("website", new PlatformInfo("Website", "link", new ValueTemplate((byte) 28)));
        // A LinkedHashMap keeps the order declared above when iterated.
        LinkedHashMap map = new LinkedHashMap<>(MapHelper.capacityFor(15));
        MapHelper.putAll(map, entries);
        platforms = map;
    }

    /**
     * Fills three caller-owned collections. An existing key is never overwritten, so the first
     * node in depth-first order decides a field's label.
     */
    public static final void collectFields(LinkedHashMap fields, LinkedHashSet socialKeys, LinkedHashMap textFields, List nodes, int depth) {
        // Nodes below depth 8, together with their subtrees, are skipped, which bounds the
        // recursion.
        if (depth > 8) {
            return;
        }
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            WidgetNode node = (WidgetNode) it.next();
            String key = node.key;
            String expression = node.expression;
            String label = node.label;
            // A key such as " open_social:Instagram " adds instagram to socialKeys; keys without
            // that prefix add nothing.
            if (key != null) {
                String openKey = extractOpenSocialKey(key);
                if (openKey != null) {
                    socialKeys.add(openKey);
                }
            }
            // Type matching ignores case, so "Text" and "IMAGE" both match; other types are only
            // recursed into.
            String nodeType = node.type.toLowerCase(Locale.ROOT);
            if (nodeType.equals("text")) {
                String text = node.text;
                RegexHolder regex = propsPattern;
                if (text.length() < 0) {
                    throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
                }
                // Walks the sequence of placeholder matches found in the text.
                SetIterator matchIterator = new SetIterator(new MatchSequence(new PatternSource(regex, text, (byte) 28), MatchOptions.INSTANCE, (byte) 1));
                while (matchIterator.hasNext()) {
                    String propKey = (String) ((MatchGroupList) ((RegexMatch) matchIterator.next()).getGroups()).get(1);
                    if (!textFields.containsKey(propKey)) {
                        // For "Hi {props.firstName}" with a blank label the field is labeled
                        // "First name"; a nonblank node label is used as is for every prop in that
                        // node.
                        textFields.put(propKey, new TextField(propKey, TextUtil.isBlank(label) ? toDisplayName(propKey) : label));
                    }
                }
            } else if (nodeType.equals("image")) {
                String source = node.source;
                RegexHolder regex = propsPattern;
                // Only the first placeholder in the image source is used.
                Matcher matcher = regex.pattern.matcher(source);
                RegexMatch found = matcher.find(0) ? new RegexMatch(matcher, source) : null;
                String imagePropKey = found != null ? (String) ((MatchGroupList) found.getGroups()).get(1) : null;
                // Fallback when the source has no placeholder: an expression like " props.avatar "
                // gives avatar, while one without the props. prefix leaves the key null.
                if (imagePropKey == null && expression != null) {
                    String txt = TextUtil.trim(expression).toString();
                    if (txt != null && (imagePropKey = TextUtil.removePrefix(txt, "props.")) != null) {
                        if (!Strings.startsWith(TextUtil.trim(expression).toString(), "props.", false)) {
                            imagePropKey = null;
                        }
                    }
                }
                if (imagePropKey != null && !fields.containsKey(imagePropKey)) {
                    Dimensions size = node.size;
                    // Width over height when both are positive, otherwise 1; e.g. 300 by 200 gives
                    // 1.5.
                    float aspectRatio = (size.width > 0.0f && size.height > 0.0f) ? size.width / size.height : 1.0f;
                    // Label text from the first '(' onward is dropped, so "Photo (square)" becomes
                    // "Photo".
                    int parenIndex = TextUtil.indexOf(label, '(', 0, 6);
                    String cleanLabel = parenIndex != -1 ? label.substring(0, parenIndex) : label;
                    String cleanLabelTrimmed = TextUtil.trim(cleanLabel).toString();
                    // A label that is blank after the cut, such as "(logo)", falls back to the
                    // prop's display name.
                    if (TextUtil.isBlank(cleanLabelTrimmed)) {
                        cleanLabelTrimmed = toDisplayName(imagePropKey);
                    }
                    fields.put(imagePropKey, new PickerField(imagePropKey, cleanLabelTrimmed, aspectRatio));
                }
            }
            // Every node is recursed into whatever its type, so children of text and image nodes
            // are scanned too.
            collectFields(fields, socialKeys, textFields, node.children, depth + 1);
        }
    }

    /**
     * Appends every non-null node key, trimmed and lowercased, in depth-first order with the same
     * depth-8 cutoff; duplicates stay because keys is a list.
     */
    public static final void collectKeys(ArrayList keys, List nodes, int depth) {
        if (depth > 8) {
            return;
        }
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            WidgetNode node = (WidgetNode) it.next();
            String key = node.key;
            if (key != null) {
                String keyTrimmed = TextUtil.trim(key).toString();
                if (keyTrimmed != null) {
                    String lower = keyTrimmed.toLowerCase(Locale.ROOT);
                    keys.add(lower);
                }
            }
            collectKeys(keys, node.children, depth + 1);
        }
    }

    /**
     * Splits camelCase at each lower-upper pair, turns underscores into spaces, lowercases, then
     * capitalizes the first character: "userName" gives "User name" and "profile_photo" gives
     * "Profile photo"; an empty string comes back empty.
     */
    public static String toDisplayName(String str) {
        String result = Pattern.compile("([a-z])([A-Z])").matcher(str).replaceAll("$1 $2");
        String replaceUnderscores = result.replace('_', ' ');
        String lower = replaceUnderscores.toLowerCase(Locale.ROOT);
        if (lower.length() > 0) {
            StringBuilder sb = new StringBuilder();
            String substring = String.valueOf(lower.charAt(0));
            String upperCase = substring.toUpperCase(Locale.ROOT);
            sb.append(upperCase);
            String substring2 = lower.substring(1);
            sb.append(substring2);
            return sb.toString();
        }
        return lower;
    }

    /**
     * Lowercases the key and adds the social. prefix, e.g. Instagram gives social.instagram.
     */
    public static String toSocialKey(String key) {
        String lower = key.toLowerCase(Locale.ROOT);
        return "social." + lower;
    }

    /**
     * Lowercases before testing the open_social: prefix, so any letter case matches. Returns the
     * trimmed text after it, or null when the prefix is missing or nothing follows; e.g.
     * "open_social:" alone gives null.
     */
    public static String extractOpenSocialKey(String trigger) {
        String triggerTrimmed = TextUtil.trim(trigger).toString();
        String lower = triggerTrimmed.toLowerCase(Locale.ROOT);
        if (!Strings.startsWith(lower, "open_social:", false)) {
            lower = null;
        }
        if (lower != null) {
            String part = TextUtil.trim(TextUtil.removePrefix(lower, "open_social:")).toString();
            if (part != null && part.length() > 0) {
                return part;
            }
        }
        return null;
    }
}
