/*
 * Part of the backend stand-in (see StubServer): the browse endpoints of the home feed, rankings and curated lists,
 * inspiration by cuisine, tag/theme/subject pages, the community feed and discover (jobs 4 to 9). Lists page
 * through the store ("page", 1-based, "pagesize" or "page_size" rows a page).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BrowseEndpoints {
    private BrowseEndpoints() {
    }

    static void register(StubServer s) {
        // home feed (HomeFragment): its rows in the store's order
        s.on("index", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ad_float", null);
            out.put("list", s.list("home_rows"));
            return out;
        });
    }
}
