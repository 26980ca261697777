// Stands in for the app's server (Constant.URL): the data set of the stand-in server, read from
// stubs/server/data.json, with the lookups the endpoints need.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data file's content. Dates are "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd"), or relative to the
 * moment the data was loaded: "-3h" (3 hours before), "-2d" (2 days before). File fields (photo,
 * head, image, link, file) hold a path under the server ("files/x.png") or a full URL.
 */
class StubData {

    static class User {
        String id;
        String phone;
        String password;
        String realname;
        String head;
        /** Last day the account may be used, "yyyy-MM-dd". */
        String endDate;
        /** 99 = VIP. */
        int type;
        Vip vip;
    }

    static class Vip {
        String name;
        String headImg;
        String intro;
        String present;
    }

    static class Category {
        String id;
        String code;
        String name;
        String photo;
        List<Category> children;
    }

    static class Content {
        String id;
        /** Code of the category the content belongs to. */
        String category;
        /** "1" article, "2" video, "3" radio, "4" live channel, "5" paper/web medium, "6" link. */
        String type;
        String title;
        String source;
        String date;
        String photo;
        String link;
        String body;
        int contOrder;
        int favoriteCount;
        String nationwide;
        String author;
        String subTitle;
        String tags;
        List<Clip> clips;
        transient long time;
    }

    static class Clip {
        String id;
        String title;
        String photo;
        String link;
    }

    static class ViewSeed {
        String contentId;
        int daysAgo;
        int count;
    }

    /** A programme: "HH:mm" each day ("24:00" ends at midnight), or relative to the answer time ("-90m", "+2h"). */
    static class Slot {
        String start;
        String end;
        String title;
    }

    static class Leader {
        String id;
        String name;
        String present;
        String head;
        String intro;
        String history;
        /** Provincial group name (leaderGroups), or null for a city leader. */
        String group;
        /** Id of the city category, for a city leader. */
        String city;
    }

    static class Ad {
        int type;
        String title;
        String image;
        String link;
    }

    static class Version {
        String version;
        String file;
        String description;
        String forcetype;
    }

    List<User> users = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<String> home = new ArrayList<>();
    Map<String, String> vipTypes = new HashMap<>();
    List<Content> contents = new ArrayList<>();
    List<ViewSeed> views = new ArrayList<>();
    Map<String, List<Slot>> schedules = new HashMap<>();
    List<String> leaderGroups = new ArrayList<>();
    List<Leader> leaders = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    /** The white-theme flag whiteColours answers for android. */
    boolean whiteTheme;
    Version version;

    transient long loadedAt;
    private transient Map<String, Category> byCode;
    private transient Map<String, Category> byId;
    private transient Map<String, Content> contentById;

    static StubData load(Path file) throws IOException {
        StubData data;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, StubData.class);
        }
        data.loadedAt = System.currentTimeMillis();
        data.index();
        return data;
    }

    private void index() {
        byCode = new LinkedHashMap<>();
        byId = new HashMap<>();
        for (Category c : categories) {
            indexCategory(c);
        }
        contentById = new LinkedHashMap<>();
        for (Content c : contents) {
            c.time = time(c.date);
            contentById.put(c.id, c);
        }
    }

    private void indexCategory(Category c) {
        byCode.put(c.code, c);
        byId.put(c.id, c);
        if (c.children != null) {
            for (Category child : c.children) {
                indexCategory(child);
            }
        }
    }

    Category category(String code) {
        return code == null ? null : byCode.get(code);
    }

    Category categoryById(String id) {
        return id == null ? null : byId.get(id);
    }

    List<Category> children(Category c) {
        return c == null || c.children == null ? Collections.<Category>emptyList() : c.children;
    }

    Content content(String id) {
        return id == null ? null : contentById.get(id);
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Leader leader(String id) {
        for (Leader l : leaders) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    /**
     * Contents whose category is code or lies below it, newest first, pinned ones (contOrder > 0)
     * on top.
     */
    List<Content> contentsUnder(String code) {
        List<Content> list = new ArrayList<>();
        for (Content c : contents) {
            if (c.category.equals(code) || c.category.startsWith(code + "A")) {
                list.add(c);
            }
        }
        sort(list);
        return list;
    }

    /** The contents under code (as contentsUnder) of the given type. */
    List<Content> contentsUnder(String code, String type) {
        List<Content> list = new ArrayList<>();
        for (Content c : contentsUnder(code)) {
            if (type.equals(c.type)) {
                list.add(c);
            }
        }
        return list;
    }

    static void sort(List<Content> list) {
        Collections.sort(list, (a, b) -> {
            if (a.contOrder != b.contOrder) {
                return Integer.compare(b.contOrder, a.contOrder);
            }
            return Long.compare(b.time, a.time);
        });
    }

    /** A data-file date as epoch millis. */
    long time(String date) {
        if (date == null || date.isEmpty()) {
            return loadedAt;
        }
        if (date.startsWith("-")) {
            long n = Long.parseLong(date.substring(1, date.length() - 1));
            char unit = date.charAt(date.length() - 1);
            return loadedAt - n * (unit == 'd' ? 24L : 1L) * 3600_000L;
        }
        String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date in data file: " + date, e);
        }
    }
}
