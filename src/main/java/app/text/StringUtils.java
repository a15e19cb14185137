/*
 * Null-tolerant string helpers: the emptiness and containment checks treat null as empty or not
 * found, and removal is a replacement with an empty string and no limit.
 */
package app.text;

public class StringUtils {
    public static boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static boolean contains(String text, String searchText) {
        return text != null && searchText != null && text.indexOf(searchText) >= 0;
    }

    public static String remove(String text, String removal) {
        return !isEmpty(text) && !isEmpty(removal)?replace(text, removal, "", -1):text;
    }

    /**
     * Returns text unchanged when text or searchText is null or empty, replacement is null, max is
     * 0, or nothing matches. Otherwise it copies text and replaces up to max non-overlapping
     * matches, left to right. E.g. replace("aXbXc", "X", "YY", 1) appends "aYY", stops, then
     * appends the tail "bXc" to give "aYYbXc".
     */
    public static String replace(String text, String searchText, String replacement, int max) {
        if(!isEmpty(text) && !isEmpty(searchText) && replacement != null && max != 0) {
            int index = text.indexOf(searchText, 0);
            if(index != -1) {
                int searchLength = searchText.length();
                int increase = replacement.length() - searchLength;
                // A replacement that is not longer than the match adds no growth, so the capacity
                // is just text.length().
                increase = increase < 0?0:increase;
                // Initial capacity guess: assume at most 64 replacements, or 16 when unlimited
                int multiplier = max < 0?16:(max > 64?64:max);
                int capacity = text.length() + increase * multiplier;
                StringBuilder builder = new StringBuilder(capacity);
                int start = 0;

                while(index != -1) {
                    builder.append(text.substring(start, index)).append(replacement);
                    start = index + searchLength;
                    // A negative max only moves further from zero here, so it means every match is
                    // replaced.
                    --max;
                    if(max == 0) {
                        break;
                    }

                    index = text.indexOf(searchText, start);
                }

                builder.append(text.substring(start));
                return builder.toString();
            } else {
                return text;
            }
        } else {
            return text;
        }
    }
}
