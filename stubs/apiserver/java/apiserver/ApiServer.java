/*
 * Stand-in for the app's back-end API server, which is not available here. A small HTTP server
 * (JDK com.sun.net.httpserver, Gson) on 127.0.0.1 that answers every path of Constant.Url
 * (POST form fields, JSON with status/info) from apiserver/data.json, keeps
 * devices, their lists and reports in memory, and serves the pages it names (GET /page/...); it
 * names no pictures, so the app shows its placeholders. Tests start it with ApiServer.start(0); main(args)
 * runs it on args[0] or on the port of Constant.HOST. The extra path Admin/handle (id) marks a
 * submitted report handled (state 2), standing in for the back office.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int GOODS_PAGE = 20;
    private static final int LIST_PAGE = 10;

    // The data file, as Gson reads it.
    static class Data {
        String company;
        Map<String, Article> articles;
        List<Article> guide;
        List<Category> categories;
    }

    /** An article (title, paragraphs) or a guide group (title, articles). */
    static class Article {
        String title;
        List<String> body;
        List<Article> list;
    }

    static class Category {
        int id;
        String name;
        String title;
        List<Map<String, String>> content;
        List<Filter> filters;
        List<Named> classes;
        List<Group> groups;
    }

    static class Filter {
        int id;
        String name;
        List<OptionGroup> groups;
    }

    static class OptionGroup {
        String name;
        List<String> options;
    }

    static class Named {
        int id;
        String name;
    }

    static class Group {
        String name;
        @SerializedName("class")
        int cls;
        String prefix;
        int count;
    }

    // Generated products and the state kept in memory.
    static class Product {
        int id;
        Category cat;
        Group group;
        String name;
        int[] options;
    }

    static class Row {
        int id;
        Product product;
        int num;
    }

    static class Report {
        int id;
        String did;
        String name;
        int state;
        List<Row> rows;
    }

    /** A request the server refuses: answered with status 0 and this text. */
    static class Refusal extends RuntimeException {
        Refusal(String info) {
            super(info);
        }
    }

    private final HttpServer http;
    private final Data data;
    private final List<Product> products = new ArrayList<>();
    private final Map<Integer, String> optionLabels = new HashMap<>();
    private final List<Article> guideArticles = new ArrayList<>();
    private final Map<String, List<Row>> lists = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private int nextRowId = 1;
    private int nextReportId = 1;

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        for (Category c : data.categories) {
            c.filters.forEach(f -> options(f).forEach(o -> optionLabels.put(optionId(o), o.substring(o.indexOf('_') + 1))));
            for (int g = 0; g < c.groups.size(); g++) {
                Group group = c.groups.get(g);
                for (int i = 0; i < group.count; i++) {
                    Product p = new Product();
                    p.id = products.size() + 1;
                    p.cat = c;
                    p.group = group;
                    p.name = String.format("%s%02d %s", group.prefix, i + 1, group.name);
                    p.options = new int[c.filters.size()];
                    for (int k = 0; k < p.options.length; k++) {
                        List<String> all = options(c.filters.get(k));
                        p.options[k] = optionId(all.get((i / (k + 1) + g) % all.size()));
                    }
                    products.add(p);
                }
            }
        }
        data.guide.forEach(gg -> guideArticles.addAll(gg.list));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at port (0: a free one). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = 8089;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            try {
                port = Math.max(URI.create(zjb.com.baselibrary.constant.Constant.HOST).getPort(), 0);
            } catch (Throwable ignored) {
                // keep 8089
            }
        }
        ApiServer server = start(port);
        System.out.println("API server on http://127.0.0.1:" + server.getPort() + "/");
    }

    private String base() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/page/")) {
                String html;
                synchronized (this) {
                    html = page(path.substring(6));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? html("未找到", "页面不存在") : html).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> q = form(ex);
                Object answer;
                synchronized (this) {
                    answer = api(path.replaceAll("^/+|/+$", "").toLowerCase(), q);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query string and a url-encoded body, merged. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String s : new String[]{query, buf.toString("UTF-8")}) {
            if (s == null || s.isEmpty()) continue;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    // ---- API ----

    private Object api(String path, Map<String, String> q) {
        try {
            switch (path) {
                case "index/index":
                    return ok("请求成功", "data", map("company", data.company));
                case "index/start": {
                    String did = UUID.randomUUID().toString().replace("-", "");
                    lists.put(did, new ArrayList<>());
                    return ok("请求成功", "did", did);
                }
                case "poster/product":
                    return product(q);
                case "poster/click":
                    return click(q);
                case "poster/goodlist":
                    return goodList(q);
                case "poster/shopping": {
                    List<Row> rows = list(q);
                    Product p = find(products, x -> x.id, num(q, "id"), "产品不存在");
                    Row row = rows.stream().filter(r -> r.product == p).findFirst().orElse(null);
                    if (row == null) {
                        row = new Row();
                        row.id = nextRowId++;
                        row.product = p;
                        rows.add(row);
                    }
                    row.num++;
                    return ok("添加成功");
                }
                case "poster/goodssearch": {
                    String keyword = need(q, "keyword", "请输入关键词");
                    List<Object> found = products.stream().filter(p -> p.name.contains(keyword))
                            .map(p -> map("id", p.id, "name", p.name, "url", base() + "page/product/" + p.id))
                            .collect(Collectors.toList());
                    return ok("请求成功", "data", map("data", found));
                }
                case "user/show": {
                    List<Object> rows = page(list(q), page(q), LIST_PAGE).stream()
                            .map(r -> map("id", r.id, "name", r.product.name, "num", r.num)).collect(Collectors.toList());
                    return ok("请求成功", "data", map("data", rows));
                }
                case "user/add": {
                    Row row = rows(Collections.singletonList(need(q, "id", "缺少产品id"))).get(0);
                    String type = need(q, "type", "缺少参数type");
                    if ("1".equals(type)) {
                        row.num++;
                    } else if (!"2".equals(type)) {
                        throw new Refusal("参数type有误");
                    } else if (row.num <= 1) {
                        throw new Refusal("数量不能少于1");
                    } else {
                        row.num--;
                    }
                    return ok("修改成功");
                }
                case "user/del": {
                    List<Row> rows = rows(Arrays.asList(need(q, "id", "请勾选产品").split(",")));
                    lists.values().forEach(l -> l.removeAll(rows));
                    return ok("删除成功");
                }
                case "user/reportsave":
                    return ok("保存成功", "id", report(q, "id").id);
                case "user/applybefore": {
                    Report r;
                    if (q.containsKey("id") && !q.containsKey("did")) {
                        r = find(reports, x -> x.id, num(q, "id"), "清单不存在");
                        if (r.state != 0) throw new Refusal("清单已经提交");
                    } else {
                        r = report(q, "pid");
                    }
                    r.state = 1;
                    return ok("提交成功", "url", base() + "page/report/" + r.id);
                }
                case "user/reporthistory": {
                    String did = need(q, "did", "缺少设备id");
                    List<Report> mine = reports.stream().filter(r -> r.did.equals(did)).collect(Collectors.toList());
                    Collections.reverse(mine);
                    List<Object> out = page(mine, page(q), LIST_PAGE).stream()
                            .map(r -> map("id", r.id, "name", r.name, "state", r.state)).collect(Collectors.toList());
                    return ok("请求成功", "data", map("data", out));
                }
                case "user/reportedit": {
                    Report r = find(reports, x -> x.id, num(q, "id"), "清单不存在");
                    r.name = need(q, "name", "请输入项目名称");
                    return ok("修改成功");
                }
                case "user/reportdel":
                    reports.remove(find(reports, x -> x.id, num(q, "id"), "清单不存在"));
                    return ok("删除成功");
                case "user/detail": {
                    Report r = find(reports, x -> x.id, num(q, "id"), "清单不存在");
                    List<Object> rows = r.rows.stream().map(x -> map("name", x.product.name, "num", x.num)).collect(Collectors.toList());
                    return ok("请求成功", "data", map("id", r.id, "name", r.name, "state", r.state, "content", rows));
                }
                case "article/company":
                case "article/soft":
                case "article/news":
                case "article/link":
                    return ok("请求成功", "url", base() + "page/article/" + path.substring(8));
                case "article/guide": {
                    List<Object> groups = new ArrayList<>();
                    for (Article gg : data.guide) {
                        groups.add(map("title", gg.title, "list", gg.list.stream().map(a -> map("title", a.title,
                                "url", base() + "page/guide/" + (guideArticles.indexOf(a) + 1))).collect(Collectors.toList())));
                    }
                    return ok("请求成功", "data", groups);
                }
                case "admin/handle": {
                    Report r = find(reports, x -> x.id, num(q, "id"), "清单不存在");
                    if (r.state != 1) throw new Refusal("清单尚未提交");
                    r.state = 2;
                    return ok("处理成功");
                }
                default:
                    return fail("接口不存在");
            }
        } catch (Refusal e) {
            return fail(e.getMessage());
        } catch (NumberFormatException e) {
            return fail("参数有误");
        }
    }

    /** Poster/product: all categories, the filters of category pid with their choices, the count. */
    private Object product(Map<String, String> q) {
        int pid = q.containsKey("pid") && !q.get("pid").isEmpty() ? num(q, "pid") : 0;
        Category c = data.categories.stream().filter(x -> x.id == pid).findFirst().orElse(data.categories.get(0));
        Map<Integer, Integer> chosen = choices(c, q);
        List<Object> list = data.categories.stream().map(x -> map("id", x.id, "name", x.name, "pic", ""))
                .collect(Collectors.toList());
        List<Object> sort = new ArrayList<>();
        for (int k = 0; k < c.filters.size(); k++) {
            Filter f = c.filters.get(k);
            sort.add(map("id", f.id, "name", f.name, "pic", "",
                    "value", chosen.containsKey(k) ? optionLabels.get(chosen.get(k)) : ""));
        }
        long n = products.stream().filter(p -> p.cat == c && matches(p, chosen)).count();
        return ok("请求成功", "list", list, "sort", sort, "num", n);
    }

    /** Poster/click: the option groups of filter cid. */
    private Object click(Map<String, String> q) {
        int cid = num(q, "cid");
        Filter f = data.categories.stream().flatMap(c -> c.filters.stream()).filter(x -> x.id == cid).findFirst()
                .orElseThrow(() -> new Refusal("筛选项不存在"));
        List<Object> groups = new ArrayList<>();
        int n = 0;
        for (int g = 0; g < f.groups.size(); g++) {
            List<String> content = new ArrayList<>();
            for (String label : f.groups.get(g).options) {
                content.add((f.id * 100 + ++n) + "_" + label);
            }
            groups.add(map("id", f.id * 10 + g + 1, "name", f.groups.get(g).name, "content", content));
        }
        return ok("请求成功", "value", map("name", f.name, "list", groups));
    }

    /** Poster/goodList: banner, notes, categories, groups of a category and class, a page of one group. */
    private Object goodList(Map<String, String> q) {
        Category c = q.containsKey("type") ? find(data.categories, x -> x.id, num(q, "type"), "分类不存在") : data.categories.get(0);
        // A class of another category (left over from an earlier choice) is ignored; an unknown one is refused.
        Integer cls = q.containsKey("class") ? find(data.categories.stream().flatMap(x -> x.classes.stream())
                .collect(Collectors.toList()), x -> x.id, num(q, "class"), "类别不存在").id : null;
        List<Group> groups = c.groups.stream().filter(g -> cls == null || g.cls == cls).collect(Collectors.toList());
        if (groups.isEmpty()) groups = c.groups;
        Map<Integer, Integer> chosen = "1".equals(q.get("requesttype")) ? choices(c, q) : new HashMap<>();
        Group group = groups.stream().filter(g -> g.name.equals(q.get("data_id"))).findFirst()
                .orElse(groups.get(0));
        List<Object> groupList = groups.stream().map(g -> map("name", g.name, "count",
                String.valueOf(products.stream().filter(p -> p.group == g && matches(p, chosen)).count())))
                .collect(Collectors.toList());
        List<Product> inGroup = products.stream().filter(p -> p.group == group && matches(p, chosen)).collect(Collectors.toList());
        List<Object> items = page(inGroup, page(q), GOODS_PAGE).stream()
                .map(p -> map("id", p.id, "p_series", p.name, "url", base() + "page/product/" + p.id)).collect(Collectors.toList());
        List<Object> cate = data.categories.stream().map(x -> map("id", x.id, "name", x.name, "list",
                x.classes.stream().map(k -> map("id", k.id, "name", k.name)).collect(Collectors.toList())))
                .collect(Collectors.toList());
        return ok("请求成功", "top", map("pic", "", "title", c.title), "content", c.content,
                "cate", cate, "data", groupList, "product", map("data", items));
    }

    /** The choices in selectedType (1-based filter positions) and selectedList ("optionId_label"), by filter index. */
    private Map<Integer, Integer> choices(Category c, Map<String, String> q) {
        Map<Integer, Integer> chosen = new HashMap<>();
        String types = q.getOrDefault("selectedType", ""), values = q.getOrDefault("selectedList", "");
        if (types.isEmpty() && values.isEmpty()) return chosen;
        String[] t = types.split(","), v = values.split(",");
        if (t.length != v.length) throw new Refusal("筛选条件有误");
        for (int i = 0; i < t.length; i++) {
            int k = Integer.parseInt(t[i].trim()) - 1;
            int option = optionId(v[i].trim());
            if (k < 0 || k >= c.filters.size() || options(c.filters.get(k)).stream().noneMatch(o -> optionId(o) == option)) {
                throw new Refusal("筛选条件不存在");
            }
            chosen.put(k, option);
        }
        return chosen;
    }

    private static boolean matches(Product p, Map<Integer, Integer> chosen) {
        return chosen.entrySet().stream().allMatch(e -> p.options[e.getKey()] == e.getValue());
    }

    /** Every option string of a filter, "optionId_label", ids filter id*100+1, +2, ... */
    private static List<String> options(Filter f) {
        List<String> all = new ArrayList<>();
        f.groups.forEach(g -> g.options.forEach(o -> all.add((f.id * 100 + all.size() + 1) + "_" + o)));
        return all;
    }

    private static int optionId(String option) {
        return Integer.parseInt(option.split("_")[0]);
    }

    /** A report of the device's rows named in field idKey; the rows leave the list. */
    private Report report(Map<String, String> q, String idKey) {
        List<Row> mine = list(q);
        List<Row> rows = rows(Arrays.asList(need(q, idKey, "请勾选产品").split(",")));
        if (!mine.containsAll(rows)) throw new Refusal("产品不在清单中");
        Report r = new Report();
        r.name = need(q, "name", "请输入项目名称");
        r.id = nextReportId++;
        r.did = need(q, "did", "缺少设备id");
        r.rows = rows;
        mine.removeAll(rows);
        reports.add(r);
        return r;
    }

    /** The list of device did; a did not seen before starts an empty one. */
    private List<Row> list(Map<String, String> q) {
        return lists.computeIfAbsent(need(q, "did", "缺少设备id"), k -> new ArrayList<>());
    }

    private List<Row> rows(List<String> ids) {
        List<Row> all = lists.values().stream().flatMap(List::stream).collect(Collectors.toList());
        List<Row> out = new ArrayList<>();
        for (String id : ids) {
            out.add(find(all, r -> r.id, Integer.parseInt(id.trim()), "产品不在清单中"));
        }
        return out;
    }

    private static <T> T find(List<T> items, Function<T, Integer> id, int wanted, String info) {
        return items.stream().filter(x -> id.apply(x) == wanted).findFirst().orElseThrow(() -> new Refusal(info));
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.min(items.size(), (page - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static int page(Map<String, String> q) {
        String p = q.containsKey("page") ? q.get("page") : q.getOrDefault("p", "1");
        int page = Integer.parseInt(p.trim());
        if (page < 1) throw new Refusal("页码有误");
        return page;
    }

    private static String need(Map<String, String> q, String key, String info) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refusal(info);
        return v.trim();
    }

    private static int num(Map<String, String> q, String key) {
        return Integer.parseInt(need(q, key, "缺少参数" + key));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(String info, Object... kv) {
        Map<String, Object> m = map("status", 1, "info", info);
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> fail(String info) {
        return map("status", 0, "info", info);
    }

    // ---- pages ----

    /** The page at path (after /page/), or null. */
    private String page(String path) {
        String[] part = path.split("/");
        if (part.length != 2) return null;
        int id = part[1].matches("\\d{1,9}") ? Integer.parseInt(part[1]) : -1;
        if (part[0].equals("article") && data.articles.containsKey(part[1])) {
            Article a = data.articles.get(part[1]);
            return html(a.title, a.body.toArray(new String[0]));
        }
        if (part[0].equals("guide") && id >= 1 && id <= guideArticles.size()) {
            Article a = guideArticles.get(id - 1);
            return html(a.title, a.body.toArray(new String[0]));
        }
        if (part[0].equals("product") && id >= 1 && id <= products.size()) {
            Product p = products.get(id - 1);
            List<String> lines = new ArrayList<>();
            lines.add("分类：" + p.cat.name + " / " + find(p.cat.classes, x -> x.id, p.group.cls, "").name + " / " + p.group.name);
            for (int k = 0; k < p.options.length; k++) {
                lines.add(p.cat.filters.get(k).name + "：" + optionLabels.get(p.options[k]));
            }
            return html(p.name, lines.toArray(new String[0]));
        }
        if (part[0].equals("report")) {
            Report r = reports.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (r == null) return null;
            List<String> lines = new ArrayList<>();
            lines.add("状态：" + new String[]{"未提交", "已经提交", "已经处理"}[r.state]);
            r.rows.forEach(x -> lines.add(x.product.name + " × " + x.num));
            return html("清单：" + r.name, lines.toArray(new String[0]));
        }
        return null;
    }

    private static String html(String title, String... paragraphs) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        for (String p : paragraphs) {
            b.append("<p>").append(esc(p)).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
