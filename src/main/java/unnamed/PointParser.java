/*
 * Reads Lottie JSON values with the streaming JsonReader: points written as arrays, as objects
 * with x and y keys, or as bare numbers inside an array that is already open, plus RGB colors and
 * lists of points. parsePoint picks the form by peeking at the next token. Each method consumes
 * the value it reads and skips extra elements, so the reader ends up at the next value.
 * Coordinates are multiplied by the scale argument.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PointParser {
    /**
     * Built once. selectName returns 0 for x, 1 for y and -1 for any other key.
     */
    public static final JsonReader.Options XY_OPTIONS = JsonReader.Options.of("x", "y");

    public static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();

        // Extra elements such as a z are skipped so that endArray can close the array. For
        // example, [10, 20, 5] with scale 2 gives (20, 40).
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();

        return new PointF(x * scale, y * scale);
    }

    /**
     * Expects the caller to have opened the array already. It reads two numbers, skips the rest
     * and leaves the closing to the caller.
     */
    public static PointF parseInlinePoint(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
        // A missing key leaves its coordinate at zero.
        float x = 0f;
        float y = 0f;

        reader.beginObject();
        while (reader.hasNext()) {
            int name = reader.selectName(XY_OPTIONS);
            switch (name) {
                case 0:
                    x = parseFloatValue(reader);
                    break;
                case 1:
                    y = parseFloatValue(reader);
                    break;
                default:
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new PointF(x * scale, y * scale);
    }

    @ColorInt
    public static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray(); // Unnamed array.

        // Each component is a fraction from 0 to 1, scaled to 0 to 255 and truncated. For example,
        // [1, 0.5, 0, 1] gives 255, 127, 0. The fourth element is skipped, so alpha is always 255.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                return parseArrayPoint(reader, scale);
            case BEGIN_OBJECT:
                return parseObjectPoint(reader, scale);
            case NUMBER:
                return parseInlinePoint(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();

        reader.beginArray();
        // Each inner array is opened here, so parsePoint sees a number and takes the inline path.
        // For example, [[1,2],[3,4]] gives two points.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloatValue(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            // A value wrapped in an array, such as [3.5], yields its first element.
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            case NUMBER:
                return (float) reader.nextDouble();
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
