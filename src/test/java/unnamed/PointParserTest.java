/*
 * Feeds small JSON snippets to PointParser through the animation library's JsonReader. It checks
 * the points, colors and floats returned, plus the errors for unsupported tokens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Arrays;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointParserTest {
    static JsonReader json(String text) {
        return JsonReader.of(new Buffer().writeUtf8(text));
    }

    @Test
    public void pointsFromArraysObjectsAndInlineNumbers() throws IOException {
        // Each coordinate is multiplied by the scale: [1, 2, 3] at scale 2 gives (2, 4), and the
        // third number is ignored.
        assertEquals(new PointF(2, 4), PointParser.parsePoint(json("[1, 2, 3]"), 2));
        // From the object, x is 1.5 times 2, giving 3; y takes the first of [5, 6], so 5 times 2
        // gives 10; z is skipped.
        assertEquals(new PointF(3, 10), PointParser.parsePoint(json("{\"x\": 1.5, \"z\": 9, \"y\": [5, 6]}"), 2));

        JsonReader inline = json("[3, 4, 5]");
        // With the array already opened, the parser reads the next numbers in place.
        inline.beginArray();
        assertEquals(new PointF(3, 4), PointParser.parsePoint(inline, 1));

        assertEquals(Arrays.asList(new PointF(1, 2), new PointF(3, 4)),
                PointParser.parsePointList(json("[[1, 2], [3, 4]]"), 1));
        assertThrows(IllegalArgumentException.class, () -> PointParser.parsePoint(json("\"x\""), 1));
    }

    @Test
    public void colorsAndFloatValues() throws IOException {
        // Components from 0 to 1 map to 0 to 255; the test expects 0.5 to come out as 127.
        assertEquals(Color.argb(255, 255, 127, 0), PointParser.parseColor(json("[1, 0.5, 0, 1]")));
        assertEquals(7f, PointParser.parseFloatValue(json("[7, 8]")), 0);
        assertEquals(7.5f, PointParser.parseFloatValue(json("7.5")), 0);
        assertThrows(IllegalArgumentException.class, () -> PointParser.parseFloatValue(json("true")));
    }
}
