package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class UrlConfig {

    public String name;
    public String entries;
    public String tag;
    public String description;
    public String imageUrl;
    public String linkUrl;
    public String videoUrl;

    public UrlConfig(Map<String, String> map, boolean quotationFilter) {
        if (map == null) return;
        Set<String> set = map.keySet();
        for (String key : set) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                name = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                entries = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                description = map.get(key);
            }
        }
        if (entries == null) return;
        String[] parse = entries.split(StringDecoder.decode(""));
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
        long startTime = System.currentTimeMillis();
        String value = imageUrl;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706843698446L) {
            System.out.println("" + totalTime);
        }
        return value;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String value = description;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706843698446L) {
            System.out.println("" + totalTime);
        }
        return value;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String value = name;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706843698446L) {
            System.out.println("" + totalTime);
        }
        return value;
    }

    public String getLinkUrl() {
        long startTime = System.currentTimeMillis();
        String value = linkUrl;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706843698446L) {
            System.out.println("" + totalTime);
        }
        return value;
    }

    public final String removePrefix(String prefix, String source) {
        long startTime = System.currentTimeMillis();
        String value = source.substring(prefix.length(), source.length());
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706843698446L) {
            System.out.println("" + totalTime);
        }
        return value;
    }

    // Strips one leading and one trailing wrapper mark when filtering is on
    public final String trimWrapper(String source, boolean quotationFilter) {
        long startTime = System.currentTimeMillis();
        String target = source;
        if (quotationFilter && !TextUtils.isEmpty(source)) {
            if (target.startsWith(StringDecoder.decode(""))) {
                target = target.replaceFirst(StringDecoder.decode(""), "");
            }
            if (target.endsWith(StringDecoder.decode(""))) {
                target = target.substring(0, target.length() - 1);
            }
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706843698446L) {
            System.out.println("" + totalTime);
        }
        return target;
    }


    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String value = (StringDecoder.decode("")) + (tag + StringDecoder.decode("")) + (name + StringDecoder.decode("")) +
                description + StringDecoder.decode("") + (entries + StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706843698446L) {
            System.out.println("" + totalTime);
        }
        return value;
    }

}
