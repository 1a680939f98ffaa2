/*
 * Parses a string map into display fields. The constructor copies three keyed values into name,
 * entries and description. It then splits entries on a decoded separator and, by decoded prefix,
 * assigns each piece to imageUrl, linkUrl, tag or videoUrl after removePrefix and trimWrapper.
 * toString joins tag, name, description and entries with decoded labels.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class UrlConfig {

    public String name;
    public String entries;
    public String tag;
    public String description;
    public String imageUrl;
    public String linkUrl;
    public String videoUrl;

    public UrlConfig(Map<String, String> map, boolean quotationFilter) {
        // A null map leaves every field null.
        if (map == null) return;
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                name = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                entries = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                description = map.get(key);
            }
        }
        // Without an entries value the four fields filled from it stay null.
        if (entries == null) return;
        String[] parse = entries.split(StringDecoder.decode(""));
        // If several pieces match the same prefix, the last one wins.
        for (String en : parse) {
            if (en.startsWith(StringDecoder.decode(""))) {
                imageUrl = trimWrapper(removePrefix(StringDecoder.decode(""), en), quotationFilter);
            } else if (en.startsWith(StringDecoder.decode(""))) {
                linkUrl = trimWrapper(removePrefix(StringDecoder.decode(""), en), quotationFilter);
            } else if (en.startsWith(StringDecoder.decode(""))) {
                tag = trimWrapper(removePrefix(StringDecoder.decode(""), en), quotationFilter);
            } else if (en.startsWith(StringDecoder.decode(""))) {
                videoUrl = trimWrapper(removePrefix(StringDecoder.decode(""), en), quotationFilter);
            }
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public final String removePrefix(String prefix, String source) {
        // Drops prefix.length() characters without checking that the prefix matches, so callers
        // test startsWith first; e.g. a prefix of length 4 on "abcdefg" gives "efg", and a source
        // shorter than the prefix throws StringIndexOutOfBoundsException.
        return source.substring(prefix.length(), source.length());
    }

    // Strips one leading and one trailing wrapper mark when filtering is on
    public final String trimWrapper(String source, boolean quotationFilter) {
        String target = source;
        // Returns source unchanged when filtering is off or source is null or empty.
        if (quotationFilter && !TextUtils.isEmpty(source)) {
            if (target.startsWith(StringDecoder.decode(""))) {
                // replaceFirst treats the mark as a regular expression, whereas the trailing check
                // below always drops exactly one character.
                target = target.replaceFirst(StringDecoder.decode(""), "");
            }
            if (target.endsWith(StringDecoder.decode(""))) {
                target = target.substring(0, target.length() - 1);
            }
        }
        return target;
    }


    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return (StringDecoder.decode("")) + (tag + StringDecoder.decode("")) + (name + StringDecoder.decode("")) +
                description + StringDecoder.decode("") + (entries + StringDecoder.decode(""));
    }

}
