// Stand-in back-end: content pages: a floor, one named template module shown on its own page.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class Content {

    static void install(StubServer s) {
        // a floor page: the module named by pageNo, as a page of modules
        s.path("new_home_index", c -> {
            JSONObject floors = (JSONObject) c.state.seed("floors");
            Object floor = floors == null ? null : floors.get(c.need("pageNo"));
            if (floor == null) throw new Fail(500, "楼层不存在: " + c.params.get("pageNo"));
            return floor;
        });
    }
}
