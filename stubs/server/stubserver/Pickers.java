// Stand-in back-end: the lists the identification forms' search pickers show (talent standards per city).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Pickers {

    static void install(StubServer s) {
        // 申报标准: one flat list per city (categories, their fields, the standards under each field)
        s.path("new_load_talent_standard", c -> standards(c, "fs"));
        s.path("new_load_talent_standard_nh", c -> standards(c, "nh"));
        s.path("new_load_talent_standard_cc", c -> standards(c, "cc"));
        s.path("new_load_talent_standard_sd", c -> standards(c, "sd"));
    }

    private static JSONArray standards(Call c, String city) throws Fail {
        if (!city.equals(c.need("comeFrom"))) throw new Fail(400, "comeFrom与接口不符");
        JSONObject all = (JSONObject) c.state.seed("talent_standards");
        JSONArray list = all == null ? null : all.getJSONArray(city);
        return list == null ? new JSONArray() : list;
    }
}
