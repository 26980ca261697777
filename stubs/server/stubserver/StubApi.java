// Stands in for the app's server (Constant.URL): answers each endpoint from the data set and
// keeps what the users change (device bindings, favourites, view records, added home channels).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.seltano.sxczapp.util.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubData.Category;
import stubserver.StubData.Content;
import stubserver.StubData.Leader;
import stubserver.StubData.User;

/**
 * One method per endpoint. Each gets the request parameters (query and form merged) and the
 * server's base URL ("http://127.0.0.1:port/"), and returns the JSON answer in the shape of the
 * app bean its callers parse. Calls are serialised by StubServer.
 */
class StubApi {

    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    private static class Added {
        String id;
        String userId;
        String code;
    }

    private static class Favourite {
        String userId;
        String contentId;
    }

    private static class View {
        String contentId;
        long time;
    }

    final StubData data;
    boolean adsEnabled = true;
    /** How many times over each opening ad is listed (2 gives several ads). */
    int adCopies = 1;
    /** The https port's base URL, set by StubServer.start: the article bodies' pictures are on it. */
    String httpsBase;
    /** User id to the equipment id the account is bound to. */
    final Map<String, String> bindings = new HashMap<>();
    private final List<Added> added = new ArrayList<>();
    private final List<Favourite> favourites = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private int nextId = 1;

    StubApi(StubData data) {
        this.data = data;
        for (StubData.ViewSeed seed : data.views) {
            for (int i = 0; i < seed.count; i++) {
                View v = new View();
                v.contentId = seed.contentId;
                v.time = data.loadedAt - seed.daysAgo * DAY - HOUR;
                views.add(v);
            }
        }
    }

    /** The answer for endpoint name, or null when there is no such endpoint. */
    JsonObject call(String name, Map<String, String> p, String base) {
        switch (name) {
            case "AD_INFO": return adInfo(p, base);
            case "whiteColours": return whiteColours();
            case "loginEnd": return loginEnd(p);
            case "getVersion": return getVersion(base);
            case "LOGIN": return login(p, base);
            case "LOGIN_USER": return loginUser(p, base);
            case "userToEquipment": return userToEquipment(p);
            case "UPDATEPWD": return updatePwd(p);
            case "GET_HOME_NEWS": return getHomeNews(p);
            case "loadPerson": return loadPerson(p);
            case "addPerson": return addPerson(p);
            case "GET_NEWS": return getNews(p, base);
            case "SEARCH": return search(p, base);
            case "RELATEDCONTENT": return relatedContent(p, base);
            case "CONTENTDETAIL": return contentDetail(p, base);
            case "addViewRecord": return addViewRecord(p);
            case "GETBROWSENEWSDATE": return browseNewsDate(p);
            case "ADDMYFAVORITE": return p.containsKey("collect") ? collect(p) : addMyFavorite(p);
            case "getCollect": return collect(p);
            case "GETMYFAVORITELIST": return myFavoriteList(p, base);
            case "GETCATEGORYLIST": return categoryList(p);
            case "GETCITYLIST": return cityList(p);
            case "getLeadFigure": return leadFigure(p, base);
            case "getVipContent": return vipContent(p, base);
            case "GETTVLIVELIST": return tvLiveList(p, base);
            case "GETTVLIST": return tvList(p);
            case "SWLBCONTENTLIST": return videoContentList(p, base);
            case "getSplitVideo": return splitVideo(p, base);
            case "getTVProgramInfo": return programInfo(p, base);
            default: return null;
        }
    }

    // ---- opening, theme, version ----

    /** AdInfoBean: the opening ads of the given type (1 when absent). */
    private JsonObject adInfo(Map<String, String> p, String base) {
        int type = intParam(p, "type", 1);
        JsonArray list = new JsonArray();
        if (adsEnabled) {
            for (StubData.Ad ad : data.ads) {
                if (ad.type == type) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", ad.title);
                    o.addProperty("androidImage", rel(ad.image));
                    o.addProperty("link", abs(ad.link, base));
                    for (int i = 0; i < adCopies; i++) {
                        list.add(o);
                    }
                }
            }
        }
        JsonObject o = ok();
        o.add("list", list);
        return o;
    }

    /** WhiteColoursBean: the white-theme flag for android. */
    private JsonObject whiteColours() {
        JsonObject flags = new JsonObject();
        flags.addProperty("android", data.whiteTheme);
        JsonObject o = ok();
        o.add("data", flags);
        return o;
    }

    /** VersionBean: the current version (state 1) and its file. */
    private JsonObject getVersion(String base) {
        JsonObject o = ok();
        StubData.Version v = data.version;
        o.addProperty("state", 1);
        o.addProperty("version", v.version);
        o.addProperty("file", abs(v.file, base));
        o.addProperty("description", v.description);
        o.addProperty("forcetype", v.forcetype);
        return o;
    }

    // ---- users ----

    /** UserBean for a phone number and password. */
    private JsonObject login(Map<String, String> p, String base) {
        User u = data.userByPhone(str(p, "username"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!u.password.equals(str(p, "password"))) {
            return fail("密码错误");
        }
        return userBean(u, base, "登录成功");
    }

    /** UserBean for a user id. */
    private JsonObject loginUser(Map<String, String> p, String base) {
        User u = data.user(str(p, "userId"));
        return u == null ? fail("用户不存在") : userBean(u, base, "成功");
    }

    private JsonObject userBean(User u, String base, String msg) {
        JsonObject o = ok(msg);
        o.addProperty("type", u.type);
        JsonObject user = new JsonObject();
        user.addProperty("userid", u.id);
        user.addProperty("realname", u.realname);
        // MyActivity hands this to Glide as it is, so it is a full URL.
        user.addProperty("headSrc", abs(u.head, base));
        user.addProperty("phone", u.phone);
        o.add("user", user);
        if (u.vip != null) {
            JsonObject vip = new JsonObject();
            vip.addProperty("userId", u.id);
            vip.addProperty("name", u.vip.name);
            vip.addProperty("headImg", rel(u.vip.headImg));
            vip.addProperty("intro", u.vip.intro);
            vip.addProperty("present", u.vip.present);
            o.add("vipUser", vip);
        }
        return o;
    }

    /** BaseBean: status -1 once the account's end date has passed, else 1. */
    private JsonObject loginEnd(Map<String, String> p) {
        User u = data.user(str(p, "userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (System.currentTimeMillis() >= data.time(u.endDate) + DAY) {
            JsonObject o = fail("您的账号已到期");
            o.addProperty("status", -1);
            return o;
        }
        return ok();
    }

    /**
     * BindBean. oper 1 binds: code "1" already bound to this equipment, "3" newly bound, "2" bound
     * to another one. oper 2 unbinds: code "1" done, "2" not bound to this equipment.
     */
    private JsonObject userToEquipment(Map<String, String> p) {
        User u = data.user(str(p, "userid"));
        if (u == null) {
            return bind(0, "0", "用户不存在");
        }
        String equipment = str(p, "equipment");
        String bound = bindings.get(u.id);
        if ("1".equals(str(p, "oper"))) {
            if (equipment.equals(bound)) {
                return bind(1, "1", "账号已绑定到此设备");
            }
            if (bound != null) {
                return bind(0, "2", "该账号已绑定其他设备，请先在原设备上解除绑定");
            }
            bindings.put(u.id, equipment);
            return bind(1, "3", "绑定成功");
        }
        if (equipment.equals(bound)) {
            bindings.remove(u.id);
            return bind(1, "1", "解除绑定成功");
        }
        return bind(0, "2", "该账号未绑定此设备");
    }

    private static JsonObject bind(int status, String code, String msg) {
        JsonObject o = status == 1 ? ok(msg) : fail(msg);
        o.addProperty("code", code);
        return o;
    }

    /** BaseBean: changes the password when the old one matches. */
    private JsonObject updatePwd(Map<String, String> p) {
        User u = data.user(str(p, "userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!u.password.equals(str(p, "oldPassword"))) {
            return fail("原密码错误");
        }
        u.password = str(p, "newPassword");
        return ok("密码修改成功");
    }

    // ---- home channels ----

    /** HomeItemBean: the home channels, then the ones the user added. */
    private JsonObject getHomeNews(Map<String, String> p) {
        String code = str(p, "categoryCode");
        if (data.category(code) == null) {
            return fail("栏目不存在");
        }
        JsonArray list = new JsonArray();
        for (String c : data.home) {
            Category cat = data.category(c);
            if (cat != null && cat.code.startsWith(code)) {
                list.add(homeItem(cat.id, cat));
            }
        }
        String userId = str(p, "userid");
        for (Added a : added) {
            if (a.userId.equals(userId)) {
                list.add(homeItem(a.id, data.category(a.code)));
            }
        }
        JsonObject o = ok();
        o.addProperty("state", 1);
        o.add("list", list);
        return o;
    }

    /** HomeItemBean: the channels under the given codes (comma separated) the user has not added. */
    private JsonObject loadPerson(Map<String, String> p) {
        String userId = str(p, "userId");
        JsonArray list = new JsonArray();
        for (String code : str(p, "categoryCode").split(",")) {
            for (Category c : data.children(data.category(code))) {
                if (addedRecord(userId, c.code) == null) {
                    list.add(homeItem(c.id, c));
                }
            }
        }
        JsonObject o = ok();
        o.addProperty("state", 1);
        o.add("list", list);
        return o;
    }

    /**
     * BaseBean. user_id + category_id adds a channel (status 1, or 2 when it is there already);
     * id alone removes the added channel with that record id.
     */
    private JsonObject addPerson(Map<String, String> p) {
        if (p.containsKey("id")) {
            for (Iterator<Added> it = added.iterator(); it.hasNext(); ) {
                if (it.next().id.equals(p.get("id"))) {
                    it.remove();
                    return ok("删除成功");
                }
            }
            return fail("该栏目不能删除");
        }
        User u = data.user(str(p, "user_id"));
        Category c = data.categoryById(str(p, "category_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (c == null) {
            return fail("栏目不存在");
        }
        if (addedRecord(u.id, c.code) != null) {
            JsonObject o = ok("栏目已添加");
            o.addProperty("status", 2);
            return o;
        }
        Added a = new Added();
        a.id = "P" + nextId++;
        a.userId = u.id;
        a.code = c.code;
        added.add(a);
        return ok("添加成功");
    }

    private Added addedRecord(String userId, String code) {
        for (Added a : added) {
            if (a.userId.equals(userId) && a.code.equals(code)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject homeItem(String id, Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", c.name);
        o.addProperty("code", c.code);
        return o;
    }

    // ---- contents ----

    /**
     * HomeTJBean (also read as NetBean, NewsBean, RadioBean): the contents of a category and its
     * subcategories, paged, with the total as counts and up to 5 with a photo as sliderItems.
     */
    private JsonObject getNews(Map<String, String> p, String base) {
        String code = str(p, "categoryCode");
        if (data.category(code) == null) {
            return fail("栏目不存在");
        }
        List<Content> all = data.contentsUnder(code);
        JsonObject o = newsPage(all, p, base);
        JsonArray slider = new JsonArray();
        for (Content c : all) {
            if (slider.size() < 5 && !empty(c.photo)) {
                slider.add(newsItem(c, base));
            }
        }
        o.add("sliderItems", slider);
        return o;
    }

    /** HomeTJBean: contents whose title contains the keyword, paged. */
    private JsonObject search(Map<String, String> p, String base) {
        String keyword = str(p, "keyword");
        List<Content> found = new ArrayList<>();
        for (Content c : data.contents) {
            if (c.title.contains(keyword)) {
                found.add(c);
            }
        }
        StubData.sort(found);
        return newsPage(found, p, base);
    }

    /** HomeTJBean: the other contents of the same category as id, paged. */
    private JsonObject relatedContent(Map<String, String> p, String base) {
        Content content = data.content(str(p, "id"));
        if (content == null) {
            return fail("内容不存在");
        }
        List<Content> related = new ArrayList<>();
        for (Content c : data.contents) {
            if (c.category.equals(content.category) && c != content) {
                related.add(c);
            }
        }
        StubData.sort(related);
        return newsPage(related, p, base);
    }

    /** A page of news items with the number of all (counts for HomeTJBean, total for PeopleDetailBean). */
    private JsonObject newsPage(List<Content> all, Map<String, String> p, String base) {
        JsonArray list = new JsonArray();
        for (Content c : page(all, p)) {
            list.add(newsItem(c, base));
        }
        JsonObject o = pageAnswer(list, "counts", all.size());
        o.addProperty("total", all.size());
        return o;
    }

    /** HomeTJDetail: one content with its HTML body; the body's image paths are made full https URLs. */
    private JsonObject contentDetail(Map<String, String> p, String base) {
        Content c = data.content(str(p, "id"));
        if (c == null) {
            return fail("内容不存在");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", c.id);
        item.addProperty("title", c.title);
        item.addProperty("interval", interval(c.time));
        item.addProperty("source", nz(c.source));
        item.addProperty("content", body(c, httpsBase));
        item.addProperty("type", c.type);
        item.addProperty("link", abs(c.link, base));
        item.addProperty("photo", rel(c.photo));
        JsonObject o = ok();
        o.add("item", item);
        return o;
    }

    /**
     * The content's HTML body with its image paths made full URLs on base (the https port:
     * GlideUtil would load a full http address over https).
     */
    private static String body(Content c, String base) {
        return nz(c.body).replace("src=\"files/", "src=\"" + base + "files/");
    }

    /** The list item of a content: HomeTJData's fields plus those of the other list beans. */
    private JsonObject newsItem(Content c, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("source", nz(c.source));
        o.addProperty("interval", interval(c.time));
        o.addProperty("favoriteCount", String.valueOf(favoriteCount(c)));
        o.addProperty("photo", rel(c.photo));
        o.addProperty("type", c.type);
        o.addProperty("link", abs(c.link, base));
        o.addProperty("contOrder", c.contOrder);
        Category cat = data.category(c.category);
        o.addProperty("lmName", cat == null ? "" : cat.name);
        if (c.author != null) {
            o.addProperty("author", c.author);
        }
        if (c.subTitle != null) {
            o.addProperty("subTitle", c.subTitle);
        }
        if (c.tags != null) {
            o.addProperty("tags", c.tags);
        }
        return o;
    }

    // ---- view records and favourites ----

    /** BaseBean: records a view of a content (or of a clip of it). */
    private JsonObject addViewRecord(Map<String, String> p) {
        Content c = contentOrClipOwner(str(p, "contentId"));
        if (c == null) {
            return fail("内容不存在");
        }
        View v = new View();
        v.contentId = c.id;
        v.time = System.currentTimeMillis();
        views.add(v);
        return ok("记录成功");
    }

    private Content contentOrClipOwner(String id) {
        Content c = data.content(id);
        if (c == null && id.contains("-")) {
            c = data.content(id.substring(0, id.indexOf('-')));
        }
        return c;
    }

    /**
     * RollDayBean: the most viewed contents over the last 1, 3, 7 and 9 days (list1..list9), with
     * the views in that window (datebrowse) and all views (numbrowse).
     */
    private JsonObject browseNewsDate(Map<String, String> p) {
        JsonObject o = ok();
        for (int days : new int[]{1, 3, 7, 9}) {
            final Map<String, int[]> counts = new LinkedHashMap<>();
            long since = System.currentTimeMillis() - days * DAY;
            for (View v : views) {
                int[] n = counts.get(v.contentId);
                if (n == null) {
                    counts.put(v.contentId, n = new int[2]);
                }
                n[1]++;
                if (v.time >= since) {
                    n[0]++;
                }
            }
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, int[]> e : counts.entrySet()) {
                if (e.getValue()[0] > 0) {
                    ids.add(e.getKey());
                }
            }
            Collections.sort(ids, (a, b) -> {
                int[] x = counts.get(a);
                int[] y = counts.get(b);
                return x[0] != y[0] ? Integer.compare(y[0], x[0]) : Integer.compare(y[1], x[1]);
            });
            JsonArray list = new JsonArray();
            for (String id : page(ids, p)) {
                Content c = data.content(id);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("title", c.title);
                item.addProperty("datebrowse", counts.get(id)[0]);
                item.addProperty("numbrowse", counts.get(id)[1]);
                list.add(item);
            }
            o.add("list" + days, list);
        }
        return o;
    }

    /** BaseBean: toggles the user's favourite; status 1 now collected, 2 no longer collected. */
    private JsonObject addMyFavorite(Map<String, String> p) {
        User u = data.user(str(p, "userId"));
        Content c = data.content(str(p, "contentId"));
        if (u == null) {
            return fail("请先登录");
        }
        if (c == null) {
            return fail("内容不存在");
        }
        if (removeFavourite(u.id, c.id)) {
            JsonObject o = ok("已取消收藏");
            o.addProperty("status", 2);
            return o;
        }
        addFavourite(u.id, c.id);
        return ok("收藏成功");
    }

    /**
     * BaseBean: collect "1" adds content id to the user's (userId) favourites; "0" removes the
     * favourite of content id (MyCollectionActivity sends no user).
     */
    private JsonObject collect(Map<String, String> p) {
        String id = str(p, "id");
        String userId = str(p, "userId");
        if ("0".equals(str(p, "collect"))) {
            for (Iterator<Favourite> it = favourites.iterator(); it.hasNext(); ) {
                if (it.next().contentId.equals(id)) {
                    it.remove();
                    return ok("已取消收藏");
                }
            }
            return fail("未收藏");
        }
        if (data.user(userId) == null) {
            return fail("请先登录");
        }
        if (data.content(id) == null) {
            return fail("内容不存在");
        }
        removeFavourite(userId, id);
        addFavourite(userId, id);
        return ok("收藏成功");
    }

    private boolean removeFavourite(String userId, String contentId) {
        for (Iterator<Favourite> it = favourites.iterator(); it.hasNext(); ) {
            Favourite f = it.next();
            if (f.userId.equals(userId) && f.contentId.equals(contentId)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    void addFavourite(String userId, String contentId) {
        Favourite f = new Favourite();
        f.userId = userId;
        f.contentId = contentId;
        favourites.add(f);
    }

    /** The user's favourites, newest first. */
    private List<Favourite> favouritesOf(String userId) {
        List<Favourite> list = new ArrayList<>();
        for (Favourite f : favourites) {
            if (f.userId.equals(userId)) {
                list.add(0, f);
            }
        }
        return list;
    }

    private int favoriteCount(Content c) {
        int n = c.favoriteCount;
        for (Favourite f : favourites) {
            if (f.contentId.equals(c.id)) {
                n++;
            }
        }
        return n;
    }

    /** CollectBean: the user's favourites, paged. */
    private JsonObject myFavoriteList(Map<String, String> p, String base) {
        User u = data.user(str(p, "userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        List<Favourite> all = favouritesOf(u.id);
        JsonArray list = new JsonArray();
        for (Favourite f : page(all, p)) {
            Content c = data.content(f.contentId);
            JsonObject o = new JsonObject();
            o.addProperty("contentId", c.id);
            o.addProperty("title", c.title);
            o.addProperty("source", nz(c.source));
            o.addProperty("interval", interval(c.time));
            o.addProperty("photo", rel(c.photo));
            o.addProperty("favoriteCount", String.valueOf(favoriteCount(c)));
            list.add(o);
        }
        return pageAnswer(list, "total", all.size());
    }

    // ---- categories, cities, leaders ----

    /** DepartNameBean: the subcategories of a category, each with its own (list, null if none). */
    private JsonObject categoryList(Map<String, String> p) {
        Category c = data.category(str(p, "categoryCode"));
        if (c == null) {
            return fail("栏目不存在");
        }
        JsonObject o = ok();
        o.add("result", departs(c.children));
        return o;
    }

    private JsonElement departs(List<Category> children) {
        if (children == null || children.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonArray list = new JsonArray();
        for (Category c : children) {
            JsonObject o = new JsonObject();
            o.addProperty("name", c.name);
            o.addProperty("code", c.code);
            o.add("list", departs(c.children));
            list.add(o);
        }
        return list;
    }

    /** CityBean: the subcategories of a category as cities. */
    private JsonObject cityList(Map<String, String> p) {
        Category parent = data.category(str(p, "categoryCode"));
        if (parent == null) {
            return fail("栏目不存在");
        }
        JsonArray list = new JsonArray();
        for (Category c : data.children(parent)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("code", c.code);
            list.add(o);
        }
        JsonObject o = ok();
        o.add("list", list);
        return o;
    }

    /**
     * id: PeopleDetailBean (status 2), the contents naming that leader, paged. category:
     * PeoplesBean, the leaders of that city. Neither: PeopleBean, the provincial leaders by group.
     */
    private JsonObject leadFigure(Map<String, String> p, String base) {
        if (p.containsKey("id")) {
            Leader l = data.leader(p.get("id"));
            if (l == null) {
                return fail("领导不存在");
            }
            List<Content> news = new ArrayList<>();
            for (Content c : data.contents) {
                if (c.title.contains(l.name) || nz(c.body).contains(l.name)) {
                    news.add(c);
                }
            }
            StubData.sort(news);
            JsonObject o = newsPage(news, p, base);
            o.addProperty("status", 2);
            return o;
        }
        JsonObject o = ok();
        JsonArray list = new JsonArray();
        if (p.containsKey("category")) {
            for (Leader l : data.leaders) {
                if (p.get("category").equals(l.city)) {
                    list.add(leaderItem(l));
                }
            }
        } else {
            for (String group : data.leaderGroups) {
                JsonArray lead = new JsonArray();
                for (Leader l : data.leaders) {
                    if (group.equals(l.group)) {
                        lead.add(leaderItem(l));
                    }
                }
                JsonObject g = new JsonObject();
                g.addProperty("typename", group);
                g.add("listlead", lead);
                list.add(g);
            }
        }
        o.add("list", list);
        return o;
    }

    private JsonObject leaderItem(Leader l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("name", l.name);
        o.addProperty("present", l.present);
        o.addProperty("headPortrait", rel(l.head));
        o.addProperty("intro", l.intro);
        o.addProperty("forHistory", l.history);
        return o;
    }

    // ---- VIP ----

    /**
     * VipNewsBean for a VIP user (id): type 1..4 lists that VIP category, collect "1" the user's
     * favourites; paged.
     */
    private JsonObject vipContent(Map<String, String> p, String base) {
        User u = data.user(str(p, "id"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (u.type != UserUtil.VIP_TYPE) {
            return fail("仅限VIP用户查看");
        }
        List<Content> all = new ArrayList<>();
        if ("1".equals(str(p, "collect"))) {
            for (Favourite f : favouritesOf(u.id)) {
                all.add(data.content(f.contentId));
            }
        } else {
            String code = data.vipTypes.get(str(p, "type"));
            if (code == null) {
                return fail("类型不存在");
            }
            all = data.contentsUnder(code);
        }
        JsonArray list = new JsonArray();
        for (Content c : page(all, p)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("nationwide", nz(c.nationwide));
            o.addProperty("title", c.title);
            o.addProperty("source", nz(c.source));
            o.addProperty("interval", interval(c.time));
            o.addProperty("collect", String.valueOf(favoriteCount(c)));
            o.addProperty("photoSrc", rel(c.photo));
            // Only a video carries a link: the list shows the play badge for a non-empty one.
            o.addProperty("link", UserUtil.TYPE_VIDEO.equals(c.type) ? abs(c.link, base) : "");
            o.addProperty("content", body(c, httpsBase));
            list.add(o);
        }
        return pageAnswer(list, "total", all.size());
    }

    // ---- TV and radio ----

    /** LivePDBean: the live channel groups (subcategories) with their channels of the given type. */
    private JsonObject tvLiveList(Map<String, String> p, String base) {
        Category parent = data.category(str(p, "categoryCode"));
        if (parent == null) {
            return fail("栏目不存在");
        }
        JsonArray list = new JsonArray();
        for (Category group : data.children(parent)) {
            JsonArray channels = new JsonArray();
            for (Content c : data.contentsUnder(group.code, str(p, "type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("title", c.title);
                o.addProperty("link", abs(c.link, base));
                o.addProperty("photo", rel(c.photo));
                o.addProperty("type", c.type);
                channels.add(o);
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", group.name);
            g.add("contentList", channels);
            list.add(g);
        }
        JsonObject o = ok();
        o.add("list", list);
        return o;
    }

    /** TvBean: the programmes (subcategories) of an on-demand category, paged, under "result". */
    private JsonObject tvList(Map<String, String> p) {
        Category parent = data.category(str(p, "categoryCode"));
        if (parent == null) {
            return fail("栏目不存在");
        }
        JsonArray result = new JsonArray();
        for (Category c : page(data.children(parent), p)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", c.name);
            o.addProperty("photo", rel(c.photo));
            o.addProperty("code", c.code);
            result.add(o);
        }
        JsonObject o = ok();
        o.add("result", result);
        return o;
    }

    /** TvPlayBean: the contents of a programme with the given type (episodes), paged. */
    private JsonObject videoContentList(Map<String, String> p, String base) {
        String code = str(p, "categoryCode");
        if (data.category(code) == null) {
            return fail("栏目不存在");
        }
        List<Content> all = data.contentsUnder(code, str(p, "type"));
        JsonArray list = new JsonArray();
        for (Content c : page(all, p)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("title", c.title);
            o.addProperty("photo", rel(c.photo));
            o.addProperty("link", abs(c.link, base));
            o.addProperty("type", c.type);
            o.addProperty("interval", interval(c.time));
            list.add(o);
        }
        return pageAnswer(list, "counts", all.size());
    }

    /** VideoBean: the clips of an episode; state 1 when it has some. */
    private JsonObject splitVideo(Map<String, String> p, String base) {
        Content c = data.content(str(p, "contentId"));
        if (c == null) {
            JsonObject o = fail("内容不存在");
            o.addProperty("state", 0);
            return o;
        }
        JsonArray list = new JsonArray();
        if (c.clips != null) {
            for (StubData.Clip clip : c.clips) {
                JsonObject o = new JsonObject();
                o.addProperty("id", clip.id);
                o.addProperty("title", clip.title);
                o.addProperty("photo", rel(clip.photo));
                o.addProperty("link", abs(clip.link, base));
                o.addProperty("type", UserUtil.TYPE_VIDEO);
                list.add(o);
            }
        }
        JsonObject o = ok(list.size() == 0 ? "暂无片段" : "成功");
        o.addProperty("state", list.size() == 0 ? 0 : 1);
        o.add("list", list);
        return o;
    }

    /**
     * TimeShiftBean: a live channel's schedule for the last 7 days, oldest first, today last. week
     * is "1" (Monday) .. "7" (Sunday); each programme has its replay link.
     */
    private JsonObject programInfo(Map<String, String> p, String base) {
        String catId = str(p, "catId");
        List<StubData.Slot> slots = data.schedules.get(catId);
        if (slots == null) {
            return fail("暂无节目单");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat md = new SimpleDateFormat("MM-dd", Locale.CHINA);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JsonArray items = new JsonArray();
        for (int back = 6; back >= 0; back--) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -back);
            int dow = cal.get(Calendar.DAY_OF_WEEK);
            Calendar next = (Calendar) cal.clone();
            next.add(Calendar.DAY_OF_MONTH, 1);
            String date = day.format(cal.getTime());
            String dateStamp = stamp.format(cal.getTime());
            JsonArray list = new JsonArray();
            for (int i = 0; i < slots.size(); i++) {
                StubData.Slot s = slots.get(i);
                String start;
                String end;
                if (s.end.startsWith("-") || s.end.startsWith("+")) {
                    // Relative to the answer time ("-90m", "+2h"), so some of today's programmes
                    // are always over and some still to come.
                    start = hm.format(shifted(cal, s.start));
                    end = full.format(shifted(cal, s.end));
                } else {
                    start = s.start;
                    end = "24:00".equals(s.end) ? day.format(next.getTime()) + " 00:00:00" : date + " " + s.end + ":00";
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", catId + "-" + dateStamp + "-" + (i + 1));
                o.addProperty("title", s.title);
                o.addProperty("startTime", start);
                o.addProperty("endTime", end);
                o.addProperty("link", base + "files/replay_" + catId + "_" + dateStamp + "_" + (i + 1) + ".m3u8");
                list.add(o);
            }
            JsonObject item = new JsonObject();
            item.addProperty("week", String.valueOf(dow == Calendar.SUNDAY ? 7 : dow - 1));
            item.addProperty("dateTime", md.format(cal.getTime()));
            item.add("list", list);
            items.add(item);
        }
        JsonObject o = ok();
        o.add("items", items);
        return o;
    }

    /** cal moved by a relative slot time: "-90m", "+2h". */
    private static java.util.Date shifted(Calendar cal, String offset) {
        int n = Integer.parseInt(offset.substring(offset.startsWith("+") ? 1 : 0, offset.length() - 1));
        return new java.util.Date(cal.getTimeInMillis() + n * (offset.endsWith("h") ? HOUR : 60_000L));
    }

    // ---- helpers ----

    private static JsonObject ok() {
        return ok("成功");
    }

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** A success answer with a page of items as list and the number of all items under countKey. */
    private static JsonObject pageAnswer(JsonArray list, String countKey, int count) {
        JsonObject o = ok();
        o.add("list", list);
        o.addProperty(countKey, count);
        return o;
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(str(p, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page pageNum (from 1) of pageSize items; everything when pageSize is absent. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        long size = intParam(p, "pageSize", 0);
        if (size <= 0) {
            return all;
        }
        long num = Math.max(1, intParam(p, "pageNum", 1));
        long from = (num - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** "N小时前" within the last day, else "yyyy-MM-dd HH:mm". */
    private static String interval(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago >= 0 && ago < DAY) {
            return Math.max(1, ago / HOUR) + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * A file path as the app's image loader wants it: relative to the server ("files/x.png"),
     * because GlideUtil prefixes MAIN_URL itself (and would turn a full http URL into https).
     */
    private static String rel(String file) {
        return nz(file);
    }

    /** A file path or link as a full URL on this server; full URLs in the data stay as they are. */
    private static String abs(String file, String base) {
        if (empty(file)) {
            return "";
        }
        if (file.startsWith("http://") || file.startsWith("https://")) {
            return file;
        }
        return base + file;
    }
}
