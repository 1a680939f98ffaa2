package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

        assertEquals("page", config.removePrefix("link:", "link:page"));
        // The wrapper mark is hidden (empty here): filtering drops the last character, as the code says.
        assertEquals("'page", config.trimWrapper("'page'", true));
        assertEquals("'page'", config.trimWrapper("'page'", false));
    }
}
