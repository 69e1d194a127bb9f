// Stand-in back-end: the app shell's service catalogue (all-services page and its search), news and the message centre, start-up ads.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;

final class Shell {

    static void install(StubServer s) {
        // categories (tabs), each without its modules
        s.path("service_module_list", c -> {
            JSONArray tabs = new JSONArray();
            for (Object o : c.state.array("services")) {
                JSONObject category = (JSONObject) o;
                tabs.add(StubServer.obj("id", category.getString("id"), "moduleNo", category.getString("moduleNo"),
                        "moduleTitle", category.getString("moduleTitle")));
            }
            return tabs;
        });
        // one category's modules: titled groups of service tiles
        s.path("sub_module_list", c -> {
            JSONObject category = Common.byKey(c.state.array("services"), "id", c.need("moduleId"));
            if (category == null) throw new Fail(500, "模块不存在");
            return web(c, category.getJSONArray("subList"));
        });
        // the tiles whose name holds the keyword, across all categories
        s.path("search_service_module", c -> {
            String keyword = c.need("moduleTitle").trim();
            JSONArray found = new JSONArray();
            for (Object category : c.state.array("services")) tiles(((JSONObject) category).getJSONArray("subList"), keyword, found);
            return web(c, found);
        });

        // news: categories, then one category's articles a page at a time
        s.path("fm2_types", c -> c.state.array("news_types"));
        s.path("fm2_news", c -> {
            String type = c.need("sortId");
            int page = Integer.parseInt(c.need("pageNo"));
            int size = Integer.parseInt(c.need("pageSize"));
            if (page < 1 || size < 1) throw new Fail(400, "分页参数错误");
            JSONArray all = new JSONArray();
            for (Object o : c.state.array("news")) if (type.equals(((JSONObject) o).getString("typeId"))) all.add(o);
            int from = Math.min((page - 1) * size, all.size());
            int to = Math.min(from + size, all.size());
            int pages = (all.size() + size - 1) / size;
            return StubServer.obj("pageResult", StubServer.obj("pageIndex", page, "pageSize", size, "totalPage", pages,
                    "dataCount", all.size(), "dataList", new JSONArray(all.subList(from, to))), "pageEnd", page >= pages);
        });
        // an article read: its read count goes up
        s.method("addMediaViewCount", c -> {
            JSONObject article = Common.byKey(c.state.array("news"), "id", c.need("id"));
            if (article == null) throw new Fail(500, "文章不存在");
            article.put("viewCount", article.getIntValue("viewCount") + 1);
            return article.getIntValue("viewCount");
        });

        // start-up ads: those published by now, each pointing at its image, which the server serves at /files/<name>
        s.path("splash_list", c -> {
            JSONArray ads = new JSONArray();
            for (Object o : c.state.array("splash")) {
                JSONObject ad = new JSONObject((JSONObject) o);
                if (ad.getString("pulishTime").compareTo(State.now()) > 0) continue;
                String image = ad.getString("startupResource");
                if (!c.state.files.containsKey(image)) c.state.files.put(image, new State.StoredFile(image, seedFile(image)));
                ad.put("startupResource", c.server.baseUrl() + "files/" + image);
                ads.add(ad);
            }
            return ads;
        });

        // the message centre: the user's messages, newest first, a page at a time; one or all marked read
        s.path("message_list", c -> {
            String userId = own(c);
            int page = Integer.parseInt(c.need("pageNo"));
            int size = Integer.parseInt(c.need("pageSize"));
            JSONArray mine = new JSONArray();
            for (Object o : c.state.array("messages")) if (userId.equals(((JSONObject) o).getString("userId"))) mine.add(o);
            mine.sort((a, b) -> ((JSONObject) b).getString("insertTime").compareTo(((JSONObject) a).getString("insertTime")));
            int from = Math.min((page - 1) * size, mine.size());
            int pages = (mine.size() + size - 1) / size;
            return StubServer.obj("pageNo", page, "pageSize", size, "totalCount", mine.size(), "totalPages", pages,
                    "pageEnd", page >= pages, "result", new JSONArray(mine.subList(from, Math.min(from + size, mine.size()))));
        });
        s.path("read_message", c -> {
            String userId = own(c);
            String id = c.opt("id");
            for (Object o : c.state.array("messages")) {
                JSONObject m = (JSONObject) o;
                if (userId.equals(m.getString("userId")) && (id.isEmpty() || id.equals(m.getString("id")))) m.put("isRead", "1");
            }
            return null;
        });
    }

    /** The session's user id, which must be the userId the app sends. */
    private static String own(Call c) throws Fail {
        String userId = c.user().getString("userId");
        if (!userId.equals(c.need("userId"))) throw new Fail(500, "用户信息不匹配");
        return userId;
    }

    /** A file seeded beside the seed tables (stubserver/seed/NAME), from the class path. */
    static byte[] seedFile(String name) throws Fail {
        try (InputStream in = Shell.class.getClassLoader().getResourceAsStream("stubserver/seed/" + name)) {
            if (in == null) throw new Fail(404, "文件不存在: " + name);
            return StubServer.readAll(in);
        } catch (IOException e) {
            throw new Fail(500, "文件读取失败: " + name);
        }
    }

    /** Web tiles name this server's pages by path (/h5/...): the reply gives their full address. */
    private static JSONArray web(Call c, JSONArray modules) {
        return JSON.parseArray(modules.toJSONString().replace("\"clickTarget\":\"/h5/", "\"clickTarget\":\"" + c.server.baseUrl() + "h5/"));
    }

    private static void tiles(JSONArray modules, String keyword, JSONArray found) {
        if (modules == null) return;
        for (Object o : modules) {
            JSONObject m = (JSONObject) o;
            if (m.containsKey("clickType")) {
                if (m.getString("moduleName").contains(keyword)) found.add(m);
            } else {
                tiles(m.getJSONArray("subList"), keyword, found);
            }
        }
    }
}
