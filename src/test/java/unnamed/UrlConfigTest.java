package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlConfigTest {
    @Test
    public void entriesArePrefixStrippedAndUnwrappedOnlyWhenFiltering() {
        UrlConfig config = new UrlConfig(null, true);
        assertNull(config.getName());
        assertNull(config.getLinkUrl());
        // A map without the entries key keeps its name and leaves the entry fields empty.
        UrlConfig named = new UrlConfig(Collections.singletonMap("", "walk"), true);
        assertEquals("walk", named.getName());
        assertNull(named.getImageUrl());

        assertEquals("page", config.removePrefix("link:", "link:page"));
        // The wrapper mark is hidden (empty here): filtering drops the last character, as the code says.
        assertEquals("'page", config.trimWrapper("'page'", true));
        assertEquals("'page'", config.trimWrapper("'page'", false));
    }
}
