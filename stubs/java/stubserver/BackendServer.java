/*
 * Requests are handled one at a time, because every handler runs inside one of three synchronized
 * methods. For each POST endpoint, answer() parses the urlencoded body into a Q and runs the
 * route's lambda. If the lambda throws a Fail, the reply is a new, empty instance of the route's
 * declared result type that carries the Fail's code and message; any other exception gives HTTP
 * 500. Every stored record and image gets its id from the single seq counter. After a deletion,
 * the code relies on cleanup() to drop the members, messages, days, entries, comments, replies and
 * slips left without a parent.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.swagger.client.model.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 服务端替身：代替黑板 App 的后台 HTTP 接口（io.swagger.client.api.DefaultApi 调用的那个服务器），
 * 真实服务器拿不到。它只监听本机，把账号、班级、成员、入班申请、通知作业、评论回复、确认、纸条、
 * 系统消息、打卡任务、打卡成果、点赞和上传的图片保存在内存里，每个应答都由请求算出。
 * 短信验证码不发短信，而是打印到日志。用户不能创建的数据（班级类型、学科、家庭角色、打卡模板、
 * 版本、帮助/关于/协议页面）在 stubserver/data.json。
 * <p>
 * 约定：POST /{接口名}，表单字段；应答是 JSON，结果对象就是 io.swagger.client.model 里的类，
 * 其中 error.code 0 表示成功，-1 表示未登录或 key 无效，2 表示第三方账号未绑定，1 表示其他拒绝；
 * 返回 ApiError 的接口，整个应答就是 {code, msg}。图片在 GET /img/{id}，页面在 GET /page/...。
 * 启动：java stubserver.BackendServer [端口]，或在测试里 BackendServer.start(0)。
 */
public class BackendServer {

    // ------------------------------------------------------------------ 存储（测试可以直接查看）
    public static class Account { public String id, phone, password, nickname, img = "", time; }
    public static class Klass { public String id, name, school, img, type, grade, no; }
    /** auth: 0 班主任, 1 老师, 2 家长; status: 0 待审核, 1 已加入 */
    public static class Member { public String id, cid, uid, name, role = "", subject = "", img; public int auth, status; }
    /** type: note 通知, work 作业, clock 打卡任务（freq/cyc/start/end/days 只用于打卡） */
    public static class Msg {
        public String id, cid, uid, type, title, content, time, freq = "", cyc = "";
        public List<String> imgs = new ArrayList<>();
        public boolean needConfirm;
        public LocalDate start, end;
        public Set<String> confirmed = new LinkedHashSet<>(), read = new HashSet<>();
        public List<Day> days = new ArrayList<>();
    }
    public static class Day { public String id, taskId; public LocalDate date; }
    public static class Entry { public String id, dayId, uid, content, time; public List<String> imgs = new ArrayList<>(); public Set<String> likes = new LinkedHashSet<>(); }
    /** 评论：targetId 是通知/作业的 id 或打卡成果的 id */
    public static class Remark { public String id, targetId, uid, content, time; public List<Reply> replies = new ArrayList<>(); }
    public static class Reply { public String id, commentId, uid, toUid, content; }
    /** 纸条：from 发给 to，answer 是回复 */
    public static class Slip { public String id, cid, from, to, content, time, answer; }
    public static class SysMsg { public String id, uid, title, content, time; }
    public static class Report { public String type, target, contact, content, uid; }

    public final Map<String, Account> users = new LinkedHashMap<>();
    /** key -> 用户id；手机号 -> 最近一次验证码；"类型:第三方id" -> 用户id */
    public final Map<String, String> keys = new HashMap<>(), codes = new HashMap<>(), thirdIds = new HashMap<>();
    public final Map<String, Klass> clazzes = new LinkedHashMap<>();
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Msg> msgs = new LinkedHashMap<>();
    public final Map<String, Day> days = new LinkedHashMap<>();
    public final Map<String, Entry> entries = new LinkedHashMap<>();
    public final Map<String, Remark> remarks = new LinkedHashMap<>();
    public final Map<String, Reply> replies = new LinkedHashMap<>();
    public final Map<String, Slip> slips = new LinkedHashMap<>();
    public final Map<String, SysMsg> sysMsgs = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int seq = 1000;
    private final Random random = new Random();

    // ------------------------------------------------------------------ 固定数据 data.json
    private static class TypeData { String type_name; List<String> grades; }
    private static class Data {
        List<TypeData> clazz_types; int clazz_count; List<StrKVPair> subjects, roles; StrKVPair version;
        Map<String, List<ClockTaskModel>> templates; Map<String, List<String>> pages;
    }
    private final Data data;
    private static final Gson GSON = new Gson();
    /** 没有上传图片时的班徽和头像：48x48 的绿色方块 */
    private static final String DEFAULT_PNG = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OMQ0AAAgDsAnkwCkWcUE4mlRAU9OvREhISEhISEhISEhISEhISEhISEhISEhISEjozgIEh6OmOVpsqgAAAABJRU5ErkJggg==";

    private HttpServer http;
    /** 当前请求里客户端用的地址，例如 http://localhost:8080，用来拼图片和页面的 URL */
    private String base = "";

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubserver/data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        images.put("default", Base64.getDecoder().decode(DEFAULT_PNG));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.routes();
        s.http.start();
        return s;
    }

    public int getPort() { return http.getAddress().getPort(); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stubserver] listening on http://localhost:" + s.getPort() + " (app setting: -Dblackboard.server=http://localhost:" + s.getPort() + ")");
    }

    // ------------------------------------------------------------------ 请求与应答
    /** 拒绝一个请求：code 1 拒绝, -1 未登录, 2 第三方账号未绑定 */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }
    static Fail fail(String msg) { return new Fail(1, msg); }

    /** 表单参数 */
    static class Q {
        final Map<String, List<String>> p = new HashMap<>();
        String s(String name) { List<String> v = p.get(name); return v == null ? "" : v.get(0).trim(); }
        List<String> list(String name) { return p.getOrDefault(name, Collections.emptyList()); }
        int i(String name, int def) { try { return Integer.parseInt(s(name)); } catch (NumberFormatException e) { return def; } }
    }

    interface H { Object run(Q q) throws Exception; }

    private void route(String path, Class<?> type, H h) {
        http.createContext("/" + path, ex -> answer(ex, "/" + path, type, h));
    }

    private synchronized void answer(HttpExchange ex, String path, Class<?> type, H h) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().equals(path) || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Q q = new Q();
            String body = read(ex.getRequestBody());
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.p.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            Object res;
            try {
                res = h.run(q);
                setError(res, 0, "成功", false);
            } catch (Fail f) {
                res = type.getDeclaredConstructor().newInstance();
                setError(res, f.code, f.getMessage(), true);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void setError(Object res, int code, String msg, boolean always) throws Exception {
        if (res instanceof ApiError) {
            if (always) { ((ApiError) res).setCode(code); ((ApiError) res).setMsg(msg); }
            return;
        }
        try {
            if (always || res.getClass().getMethod("getError").invoke(res) == null) {
                res.getClass().getMethod("setError", ApiError.class).invoke(res, ok(code, msg));
            }
        } catch (NoSuchMethodException noErrorField) {
            // 例如版本检查的 StrKVPair
        }
    }

    private static String read(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static ApiError ok(int code, String msg) { ApiError e = new ApiError(); e.setCode(code); e.setMsg(msg); return e; }
    static ApiError ok(String msg) { return ok(0, msg); }

    // ------------------------------------------------------------------ 小工具
    private String id() { return String.valueOf(++seq); }
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }
    private static String str(Object o) { return String.valueOf(o); }
    private static String need(String value, String msg) { if (value.isEmpty()) throw fail(msg); return value; }
    private static <T> T found(T o, String what) { if (o == null) throw fail(what + "不存在或已被删除"); return o; }
    private static <T> List<T> page(List<T> all, Q q) {
        int start = Math.max(0, q.i("start_index", 0)), count = q.i("count", 0);
        if (start >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(start, count <= 0 ? all.size() : Math.min(all.size(), start + count)));
    }
    private static <T> List<T> newestFirst(Collection<T> items, Predicate<T> filter) {
        List<T> l = items.stream().filter(filter).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    /** 图片地址：存的是 /img/id，应答时补上客户端用的地址；第三方头像本来就是完整 URL */
    private String url(String path) { return path == null || path.isEmpty() ? "" : path.startsWith("http") ? path : base + path; }

    private String saveImg(String base64) {
        if (base64 == null || base64.isEmpty()) return "";
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
            if (bytes.length == 0) throw fail("图片格式不正确");
            String id = id();
            images.put(id, bytes);
            return "/img/" + id;
        } catch (IllegalArgumentException e) {
            throw fail("图片格式不正确");
        }
    }

    private List<String> saveImgs(List<String> list) {
        return list.stream().filter(s -> !s.isEmpty()).map(this::saveImg).collect(Collectors.toList());
    }

    private ImgResult imgModel(String path) { ImgResult r = new ImgResult(); r.setImg(url(path)); r.setImgThumb(url(path)); return r; }

    private Account me(Q q) {
        String uid = keys.get(q.s("key"));
        if (uid == null || !users.containsKey(uid)) throw new Fail(-1, "登录已失效，请重新登录");
        return users.get(uid);
    }

    private Account byPhone(String phone) { return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null); }

    private String newKey(Account u) { String k = UUID.randomUUID().toString().replace("-", ""); keys.put(k, u.id); return k; }

    private Account newAccount(String phone, String password, String nickname, String img) {
        Account u = new Account();
        u.id = id(); u.phone = phone; u.password = password; u.time = now(); u.img = img == null ? "" : img;
        u.nickname = nickname == null || nickname.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : nickname;
        users.put(u.id, u);
        sysMsg(u.id, "欢迎使用黑板", "您可以创建班级，或输入班号加入孩子所在的班级。");
        return u;
    }

    private void sysMsg(String uid, String title, String content) {
        SysMsg m = new SysMsg();
        m.id = id(); m.uid = uid; m.title = title; m.content = content; m.time = now();
        sysMsgs.put(m.id, m);
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail("验证码不正确");
    }

    private static void checkPass(String p1, String p2) {
        if (p1.length() < 6 || p1.length() > 18) throw fail("密码6-18位");
        if (!p1.equals(p2)) throw fail("两次输入的密码不一致");
    }

    private Klass klass(String cid) { return found(clazzes.get(cid), "班级"); }

    private Member mem(String cid, String uid) {
        return members.values().stream().filter(m -> m.cid.equals(cid) && m.uid.equals(uid)).findFirst().orElse(null);
    }

    /** 已加入班级的成员；auth 是允许的最大权限值（2 所有成员，1 老师，0 班主任） */
    private Member member(String cid, Account u, int auth) {
        Member m = mem(cid, u.id);
        if (m == null || m.status != 1) throw fail("您不是该班级的成员");
        if (m.auth > auth) throw fail(auth == 0 ? "只有班主任可以进行此操作" : "只有老师可以进行此操作");
        return m;
    }

    private List<Member> membersOf(String cid, int status) {
        return members.values().stream().filter(m -> m.cid.equals(cid) && m.status == status).collect(Collectors.toList());
    }

    private Member holderOf(String cid) { return membersOf(cid, 1).stream().filter(m -> m.auth == 0).findFirst().orElse(null); }

    /** 班级里显示的名字：家长是“孩子名+角色”，例如 小明妈妈 */
    private static String display(Member m) { return m.auth == 2 ? m.name + m.role : m.name; }

    private String nameIn(String cid, String uid) {
        Member m = mem(cid, uid);
        return m != null ? display(m) : users.containsKey(uid) ? users.get(uid).nickname : "";
    }

    private String imgIn(String cid, String uid) {
        Member m = mem(cid, uid);
        String img = m != null && !m.img.isEmpty() ? m.img : users.containsKey(uid) ? users.get(uid).img : "";
        return url(img.isEmpty() ? "/img/default" : img);
    }

    private static String authName(int auth) { return auth == 0 ? "班主任" : auth == 1 ? "老师" : "家长"; }

    /** 评论所属的班级：通知/作业直接属于班级，打卡成果经过打卡日和打卡任务 */
    private String cidOf(String targetId) {
        if (msgs.containsKey(targetId)) return msgs.get(targetId).cid;
        Entry e = found(entries.get(targetId), "内容");
        return msgs.get(days.get(e.dayId).taskId).cid;
    }

    private String authorOf(String targetId) { return msgs.containsKey(targetId) ? msgs.get(targetId).uid : entries.get(targetId).uid; }

    private List<Remark> remarksOf(String targetId) {
        return remarks.values().stream().filter(r -> r.targetId.equals(targetId)).collect(Collectors.toList());
    }

    private int commentCount(String targetId) {
        return remarksOf(targetId).stream().mapToInt(r -> 1 + r.replies.size()).sum();
    }

    /** 评论或回复的作者、内容的作者和班主任可以删除 */
    private boolean canDelete(String authorUid, String targetId, Account u) {
        Member m = mem(cidOf(targetId), u.id);
        return authorUid.equals(u.id) || authorOf(targetId).equals(u.id) || (m != null && m.status == 1 && m.auth == 0);
    }

    /** 删除班级、消息或打卡成果之后，去掉挂在它们下面的数据 */
    private void cleanup() {
        members.values().removeIf(m -> !clazzes.containsKey(m.cid));
        msgs.values().removeIf(m -> !clazzes.containsKey(m.cid));
        days.values().removeIf(d -> !msgs.containsKey(d.taskId));
        entries.values().removeIf(e -> !days.containsKey(e.dayId));
        remarks.values().removeIf(r -> !msgs.containsKey(r.targetId) && !entries.containsKey(r.targetId));
        replies.values().removeIf(r -> !remarks.containsKey(r.commentId));
        slips.values().removeIf(s -> !clazzes.containsKey(s.cid));
    }

    // ------------------------------------------------------------------ 应答对象
    private io.swagger.client.model.User userModel(Account u) {
        io.swagger.client.model.User r = new io.swagger.client.model.User();
        r.setId(u.id); r.setPhone(u.phone); r.setNickname(u.nickname); r.setTime(u.time); r.setStatus("1");
        r.setHeadImgThumb(url(u.img.isEmpty() ? "/img/default" : u.img));
        r.setHuanxinUsername("hx" + u.id); r.setJiguangAlias("u" + u.id);
        List<String> tags = new ArrayList<>(Collections.singletonList("all"));
        members.values().stream().filter(m -> m.uid.equals(u.id) && m.status == 1).forEach(m -> tags.add("c" + m.cid));
        r.setJiguangTags(String.join(",", tags));
        return r;
    }

    private UserResult userResult(Account u) { UserResult r = new UserResult(); r.setResult(userModel(u)); return r; }

    private io.swagger.client.model.Clazz clazzModel(Klass c, Account u) {
        io.swagger.client.model.Clazz r = new io.swagger.client.model.Clazz();
        List<Member> in = membersOf(c.id, 1);
        Member m = mem(c.id, u.id), holder = holderOf(c.id);
        List<Msg> cm = msgs.values().stream().filter(x -> x.cid.equals(c.id)).collect(Collectors.toList());
        r.setId(c.id); r.setClazzName(c.name); r.setSchoolName(c.school); r.setClazzNo(c.no);
        r.setClazzImgThumb(url(c.img.isEmpty() ? "/img/default" : c.img));
        r.setMembersCount(str(in.stream().filter(x -> x.auth == 2).count()));
        r.setTeachersCount(str(in.stream().filter(x -> x.auth < 2).count()));
        r.setMessageCount(str(cm.size()));
        r.setHasNewMsg(str(m != null && m.status == 1 && cm.stream().anyMatch(x -> !x.read.contains(u.id))));
        r.setHasNewMember(str(m != null && m.status == 1 && m.auth == 0 && !membersOf(c.id, 0).isEmpty()));
        r.setAuthId(m == null ? "" : str(m.auth));
        r.setHolderName(holder == null ? "" : display(holder));
        r.setJoinStatus(m == null ? "-1" : str(m.status));
        r.setJoinStatusMsg(m == null ? "未加入" : m.status == 0 ? "审核中" : "已加入");
        r.setHuanxinGroupid("hxg" + c.id);
        r.setShareUrl(url("/join/" + c.id));
        return r;
    }

    private ClazzMemberSummary memberModel(Member m, Account viewer) {
        ClazzMemberSummary r = new ClazzMemberSummary();
        Account u = users.get(m.uid);
        r.setId(m.id); r.setAuthId(str(m.auth)); r.setAuthName(authName(m.auth));
        // 家长只有角色，老师只有学科；另一项为 null，列表据此决定显示哪一项
        r.setMemberName(display(m)); r.setRoleName(m.auth == 2 ? m.role : null); r.setSubjectName(m.auth < 2 ? m.subject : null);
        r.setImg(imgIn(m.cid, m.uid)); r.setImgThumb(r.getImg());
        r.setIsSelf(str(m.uid.equals(viewer.id))); r.setPhone(u.phone);
        r.setHuanxinUsername("hx" + u.id);
        return r;
    }

    private io.swagger.client.model.Comment commentModel(Remark c, Account u) {
        io.swagger.client.model.Comment r = new io.swagger.client.model.Comment();
        String cid = cidOf(c.targetId);
        r.setId(c.id); r.setMessageId(c.targetId); r.setContent(c.content); r.setTime(c.time);
        r.setAuthorName(nameIn(cid, c.uid)); r.setAuthorImg(imgIn(cid, c.uid)); r.setCanDelete(str(canDelete(c.uid, c.targetId, u)));
        List<CommentReply> list = new ArrayList<>();
        for (Reply x : c.replies) {
            CommentReply y = new CommentReply();
            String to = x.toUid.equals(c.uid) ? "" : "回复" + nameIn(cid, x.toUid);
            y.setId(x.id); y.setCommentId(c.id); y.setAuthorName(nameIn(cid, x.uid) + to); y.setContent(x.content);
            y.setCanDelete(str(canDelete(x.uid, c.targetId, u)));
            list.add(y);
        }
        r.setReplies(list);
        return r;
    }

    private CommentList commentList(String targetId, Q q, Account u) {
        CommentList r = new CommentList();
        r.setResult(page(newestFirst(remarksOf(targetId), x -> true), q).stream().map(c -> commentModel(c, u)).collect(Collectors.toList()));
        return r;
    }

    private CommentCountResult countResult(String targetId) {
        CommentCountResult r = new CommentCountResult();
        r.setCommentCount(str(commentCount(targetId)));
        return r;
    }

    /** 需要确认的消息的接收人：班级里除作者以外的已加入成员 */
    private List<Member> recipients(Msg m) {
        return membersOf(m.cid, 1).stream().filter(x -> !x.uid.equals(m.uid)).collect(Collectors.toList());
    }

    private String readStatus(Msg m, Account u) {
        if (m.type.equals("clock")) {
            LocalDate today = LocalDate.now();
            return today.isBefore(m.start) ? "未开始" : today.isAfter(m.end) ? "已结束" : "进行中";
        }
        List<Member> to = recipients(m);
        if (m.uid.equals(u.id)) {
            long n = to.stream().filter(x -> (m.needConfirm ? m.confirmed : m.read).contains(x.uid)).count();
            return (m.needConfirm ? "已确认" : "已读") + n + "/" + to.size();
        }
        return m.needConfirm ? (m.confirmed.contains(u.id) ? "已确认" : "未确认") : (m.read.contains(u.id) ? "已读" : "未读");
    }

    private MessageSummary summary(Msg m, Account u) {
        MessageSummary r = new MessageSummary();
        r.setId(m.id); r.setType(m.type); r.setTypeName(m.type.equals("note") ? "通知" : m.type.equals("work") ? "作业" : "打卡");
        r.setTitle(m.title); r.setContent(m.content); r.setImg(m.imgs.isEmpty() ? "" : url(m.imgs.get(0)));
        Klass c = clazzes.get(m.cid);
        r.setClazzImg(url(c.img.isEmpty() ? "/img/default" : c.img)); r.setAuthorName(nameIn(m.cid, m.uid)); r.setTime(m.time);
        r.setCommentNum(str(m.type.equals("clock") ? entriesOf(m).size() : commentCount(m.id)));
        r.setReadTips(str(m.uid.equals(u.id) && m.needConfirm)); r.setReadStatus(readStatus(m, u));
        return r;
    }

    private List<Entry> entriesOf(Msg task) {
        return entries.values().stream().filter(e -> task.days.stream().anyMatch(d -> d.id.equals(e.dayId))).collect(Collectors.toList());
    }

    private Note noteModel(Slip s, Account u) {
        Note r = new Note();
        r.setId(s.id); r.setNoteType(s.from.equals(u.id) ? "fa" : "shou"); r.setContent(s.content);
        r.setClazzName(clazzes.get(s.cid).name); r.setFromMemberName(nameIn(s.cid, s.from)); r.setTime(s.time);
        r.setApplied(str(s.answer != null)); r.setAppliedStatus(s.answer != null ? "已回复" : "未回复");
        r.setApply(s.answer == null ? "" : s.answer);
        return r;
    }

    private ClockTaskDay dayModel(Day d, Account u) {
        ClockTaskDay r = new ClockTaskDay();
        List<Entry> list = entries.values().stream().filter(e -> e.dayId.equals(d.id)).collect(Collectors.toList());
        r.setId(d.id); r.setClockedInfoNum(str(list.size()));
        r.setClockedNum(str(list.stream().map(e -> e.uid).distinct().count()));
        r.setStatus(d.date.isAfter(LocalDate.now()) ? "-1" : list.stream().anyMatch(e -> e.uid.equals(u.id)) ? "1" : "0");
        return r;
    }

    private ClockTaskDayInfo entryModel(Entry e, Account u) {
        ClockTaskDayInfo r = new ClockTaskDayInfo();
        String cid = cidOf(e.id);
        Member m = mem(cid, u.id);
        r.setId(e.id); r.setAuthorName(nameIn(cid, e.uid)); r.setAuthorImg(imgIn(cid, e.uid)); r.setContent(e.content); r.setTime(e.time);
        r.setLikeNum(str(e.likes.size())); r.setIsLike(str(e.likes.contains(u.id)));
        r.setAllowDel(str(e.uid.equals(u.id) || (m != null && m.status == 1 && m.auth < 2)));
        r.setImgs(e.imgs.stream().map(this::imgModel).collect(Collectors.toList()));
        r.setComments(remarksOf(e.id).stream().map(c -> commentModel(c, u)).collect(Collectors.toList()));
        return r;
    }

    /** 打卡频次：everyday / otherday / weekday / weekend，或自定义星期 "1,3,5"（也可以是 "周一,周三"） */
    static boolean onDay(String freq, LocalDate start, LocalDate d) {
        int w = d.getDayOfWeek().getValue();
        switch (freq) {
            case "everyday": return true;
            case "otherday": return ChronoUnit.DAYS.between(start, d) % 2 == 0;
            case "weekday": return w <= 5;
            case "weekend": return w > 5;
            default:
                for (String p : freq.split(",")) {
                    p = p.trim();
                    if (p.equals(str(w)) || (p.startsWith("周") && "一二三四五六日".indexOf(p.substring(1)) + 1 == w)) return true;
                }
                return false;
        }
    }

    // ------------------------------------------------------------------ 接口
    private void routes() {
        accountRoutes();
        clazzRoutes();
        messageRoutes();
        clockRoutes();
        http.createContext("/img/", this::serveImage);
        http.createContext("/page/", this::servePage);
        http.createContext("/join/", this::servePage);
    }

    private void accountRoutes() {
        route("getVerificationCode", CaptchaResult.class, q -> {
            String phone = q.s("phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[stubserver] 短信验证码 " + phone + ": " + code);
            return new CaptchaResult();
        });
        route("registerByPhoneNum", RegisterResult.class, q -> {
            String phone = q.s("phone");
            checkCode(phone, q.s("code"));
            if (byPhone(phone) != null) throw fail("该手机号已注册，请直接登录");
            checkPass(q.s("password"), q.s("password2"));
            codes.remove(phone);
            RegisterResult r = new RegisterResult();
            r.setKey(newKey(newAccount(phone, q.s("password"), null, null)));
            return r;
        });
        route("forgetPassword", ApiError.class, q -> {
            String phone = q.s("phone");
            checkCode(phone, q.s("code"));
            Account u = byPhone(phone);
            if (u == null) throw fail("该手机号尚未注册");
            checkPass(q.s("password"), q.s("password2"));
            u.password = q.s("password");
            codes.remove(phone);
            return ok("密码重置成功");
        });
        route("login", LoginResult.class, q -> {
            Account u = byPhone(q.s("phone"));
            if (u == null || u.password == null || !u.password.equals(q.s("password"))) throw fail("手机号或密码错误");
            LoginResult r = new LoginResult();
            r.setKey(newKey(u));
            return r;
        });
        route("authorizedLogin", LoginResult.class, q -> {
            String uid = thirdIds.get(q.s("type") + ":" + need(q.s("id"), "授权信息不完整"));
            if (uid == null) throw new Fail(2, "该账号尚未绑定手机号");
            LoginResult r = new LoginResult();
            r.setKey(newKey(users.get(uid)));
            return r;
        });
        route("cellPhoneBinding", LoginResult.class, q -> {
            String phone = q.s("phone");
            checkCode(phone, q.s("code"));
            String third = need(q.s("type"), "授权信息不完整") + ":" + need(q.s("id"), "授权信息不完整");
            if (thirdIds.containsKey(third)) throw fail("该账号已绑定手机号");
            Account u = byPhone(phone);
            if (u == null) u = newAccount(phone, null, q.s("nickname"), q.s("pic"));
            thirdIds.put(third, u.id);
            codes.remove(phone);
            LoginResult r = new LoginResult();
            r.setKey(newKey(u));
            return r;
        });
        route("resetPassword", ApiError.class, q -> {
            Account u = me(q);
            if (u.password != null && !u.password.equals(q.s("old_password"))) throw fail("原密码不正确");
            checkPass(q.s("password"), q.s("password2"));
            u.password = q.s("password");
            return ok("密码修改成功");
        });
        route("myAccountInfo", UserResult.class, q -> userResult(me(q)));
        route("updateNickname", UserResult.class, q -> {
            Account u = me(q);
            String nick = need(q.s("nickname"), "昵称不能为空");
            if (nick.length() > 20) throw fail("昵称不能超过20个字");
            u.nickname = nick;
            return userResult(u);
        });
        route("uploadAvatar", UserResult.class, q -> {
            Account u = me(q);
            u.img = saveImg(need(q.s("avatar"), "请选择头像"));
            return userResult(u);
        });
        route("logout", ApiError.class, q -> {
            me(q);
            keys.remove(q.s("key"));
            return ok("已退出登录");
        });
        route("appVersionCheck", StrKVPair.class, q -> {
            StrKVPair r = new StrKVPair();
            r.setStrKey(data.version.getStrKey()); r.setStrValue(url(data.version.getStrValue()));
            return r;
        });
        route("about", AboutResult.class, q -> {
            AboutResult r = new AboutResult();
            r.setAboutUrl(url("/page/about")); r.setHelpUrl(url("/page/help")); r.setAgreementUrl(url("/page/agreement"));
            r.setPrivateUrl(url("/page/private")); r.setShareUrl(url("/page/share"));
            return r;
        });
        route("reportFeedback", ApiError.class, q -> report("feedback", "", q, keys.get(q.s("key")), "提交成功，感谢您的反馈"));
        route("reportClazz", ApiError.class, q -> report("clazz", klass(q.s("clazz_id")).id, q, me(q).id, "举报已提交"));
        route("reportClazzMessage", ApiError.class, q -> report("message", found(msgs.get(q.s("message_id")), "消息").id, q, me(q).id, "举报已提交"));
        route("systemMessage", SysMsgResult.class, q -> {
            Account u = me(q);
            SysMsgResult r = new SysMsgResult();
            r.setMessages(page(newestFirst(sysMsgs.values(), m -> m.uid.equals(u.id)), q).stream().map(m -> {
                SysMsgContent c = new SysMsgContent();
                c.setTitle(m.title); c.setContentUrl(url("/page/sys/" + m.id));
                return c;
            }).collect(Collectors.toList()));
            return r;
        });
        route("deleteSystemMessage", ApiError.class, q -> {
            Account u = me(q);
            sysMsgs.values().removeIf(m -> m.uid.equals(u.id));
            return ok("已清空系统消息");
        });
    }

    private ApiError report(String type, String target, Q q, String uid, String answer) {
        Report r = new Report();
        r.type = type; r.target = target; r.uid = uid;
        r.contact = need(q.s("email_phone"), "请填写联系方式");
        r.content = need(q.s("content"), "请填写内容");
        reports.add(r);
        return ok(answer);
    }

    private void clazzRoutes() {
        route("getClazzTypeList", ClazzTypeResult.class, q -> {
            List<ClazzType> types = new ArrayList<>();
            for (TypeData t : data.clazz_types) {
                ClazzType ct = new ClazzType();
                ct.setTypeName(t.type_name);
                List<ClazzGrade> grades = new ArrayList<>();
                for (int g = 0; g < t.grades.size(); g++) {
                    ClazzGrade cg = new ClazzGrade();
                    cg.setGradeName(t.grades.get(g));
                    List<StrKVPair> nums = new ArrayList<>();
                    for (int n = 1; n <= data.clazz_count; n++) {
                        StrKVPair p = new StrKVPair();
                        p.setStrKey(n + "班"); p.setStrValue(str(n));
                        nums.add(p);
                    }
                    cg.setClazzNums(nums);
                    grades.add(cg);
                }
                ct.setClazzGrades(grades);
                types.add(ct);
            }
            ClazzTypeResult r = new ClazzTypeResult();
            r.setClazzTypes(types);
            return r;
        });
        route("getSubjectList", StringKVList.class, q -> { StringKVList r = new StringKVList(); r.setResult(data.subjects); return r; });
        route("getRoleList", StringKVList.class, q -> { StringKVList r = new StringKVList(); r.setResult(data.roles); return r; });
        route("addClazz", ApiError.class, q -> {
            Account u = me(q);
            Klass c = new Klass();
            c.school = need(q.s("school_name"), "请填写学校名称");
            c.name = need(q.s("clazz_name"), "请填写班级名称");
            c.type = need(q.s("clazz_type"), "请选择班级类型");
            c.grade = need(q.s("clazz_grade"), "请选择年级");
            c.no = need(q.s("clazz_no"), "请选择班号");
            c.img = saveImg(q.s("clazz_img"));
            c.id = id();
            clazzes.put(c.id, c);
            Member m = newMember(c.id, u, 0, u.nickname);
            m.subject = q.s("subject"); m.status = 1;
            return ok("创建班级成功");
        });
        route("getClazzList", ClazzList.class, q -> {
            Account u = me(q);
            String key = q.s("clazz_key");
            List<Klass> list;
            if (key.isEmpty()) {
                list = members.values().stream().filter(m -> m.uid.equals(u.id))
                        .map(m -> clazzes.get(m.cid)).collect(Collectors.toList());
            } else {
                list = clazzes.values().stream().filter(c -> c.id.equals(key) || c.no.contains(key) || c.name.contains(key) || c.school.contains(key))
                        .collect(Collectors.toList());
            }
            ClazzList r = new ClazzList();
            r.setResult(page(list, q).stream().map(c -> clazzModel(c, u)).collect(Collectors.toList()));
            return r;
        });
        route("getOneClazz", ClazzResult.class, q -> {
            Account u = me(q);
            ClazzResult r = new ClazzResult();
            r.setResult(clazzModel(klass(q.s("clazz_id")), u));
            return r;
        });
        route("updateClazzName", ApiError.class, q -> {
            Account u = me(q);
            member(klass(q.s("clazz_id")).id, u, 0);
            clazzes.get(q.s("clazz_id")).name = need(q.s("name"), "班级名称不能为空");
            return ok("修改成功");
        });
        route("updateSchoolName", ApiError.class, q -> {
            Account u = me(q);
            member(klass(q.s("clazz_id")).id, u, 0);
            clazzes.get(q.s("clazz_id")).school = need(q.s("name"), "学校名称不能为空");
            return ok("修改成功");
        });
        route("changeClazz", ApiError.class, q -> {
            Account u = me(q);
            Klass c = klass(q.s("clazz_id"));
            Member mine = member(c.id, u, 0);
            Member to = found(members.get(q.s("member_id")), "成员");
            if (!to.cid.equals(c.id) || to.status != 1 || to == mine) throw fail("请选择本班的其他老师");
            if (to.auth == 2) throw fail("只能转让给本班的老师");
            mine.auth = 1; to.auth = 0;
            sysMsg(to.uid, "班级转让", u.nickname + "把班级“" + c.name + "”转让给了您，您现在是班主任。");
            return ok("转让成功");
        });
        route("deleteClazz", ApiError.class, q -> {
            Account u = me(q);
            Klass c = klass(q.s("clazz_id"));
            member(c.id, u, 0);
            for (Member m : membersOf(c.id, 1)) {
                if (!m.uid.equals(u.id)) sysMsg(m.uid, "班级已解散", "班级“" + c.name + "”已被班主任解散。");
            }
            clazzes.remove(c.id);
            cleanup();
            return ok("班级已解散");
        });
        route("quitClazz", ApiError.class, q -> {
            Account u = me(q);
            Member m = found(mem(klass(q.s("clazz_id")).id, u.id), "成员");
            if (m.auth == 0 && m.status == 1) throw fail("班主任不能退出班级，请先转让班级或解散班级");
            members.remove(m.id);
            return ok("已退出班级");
        });
        route("joinClazzFamily", ApiError.class, q -> join(q, 2, "role", "请选择与孩子的关系"));
        route("joinClazzTeacher", ApiError.class, q -> join(q, 1, "subject", "请选择任教学科"));
        route("joinClazzInvite", JoinInviteResult.class, q -> {
            Account u = me(q);
            member(klass(q.s("clazz_id")).id, u, 2);
            JoinInviteResult r = new JoinInviteResult();
            r.setJoinUrl(url("/join/" + q.s("clazz_id")));
            return r;
        });
        route("getClazzJoinList", ClazzJoinList.class, q -> {
            Account u = me(q);
            member(klass(q.s("clazz_id")).id, u, 0);
            ClazzJoinList r = new ClazzJoinList();
            r.setMembers(page(membersOf(q.s("clazz_id"), 0), q).stream().map(m -> memberModel(m, u)).collect(Collectors.toList()));
            return r;
        });
        route("getClazzJoinCount", JoinCountResult.class, q -> {
            Account u = me(q);
            member(klass(q.s("clazz_id")).id, u, 2);
            int n = membersOf(q.s("clazz_id"), 0).size();
            JoinCountResult r = new JoinCountResult();
            r.setHaveJoin(str(n > 0)); r.setJoinCount(str(n));
            return r;
        });
        route("handleClazzJoin", ApiError.class, q -> {
            Account u = me(q);
            boolean yes = q.s("approval").equals("true");
            int n = 0;
            for (String mid : q.s("join_ids").split(",")) {
                Member m = members.get(mid.trim());
                if (m == null || m.status != 0) continue;
                Klass c = clazzes.get(m.cid);
                member(c.id, u, 0);
                if (yes) m.status = 1; else members.remove(m.id);
                sysMsg(m.uid, yes ? "入班申请已通过" : "入班申请未通过", "您加入班级“" + c.name + "”的申请" + (yes ? "已通过。" : "被班主任拒绝了。"));
                n++;
            }
            if (n == 0) throw fail("请选择待处理的申请");
            return ok((yes ? "已同意" : "已拒绝") + n + "条申请");
        });
        route("getClazzMemberList", ClazzMemberSummaryList.class, q -> {
            Account u = me(q);
            member(klass(q.s("clazz_id")).id, u, 2);
            List<Member> all = page(membersOf(q.s("clazz_id"), 1), q);
            all.sort(Comparator.comparingInt(m -> m.auth));
            ClazzMemberSummaryList r = new ClazzMemberSummaryList();
            r.setAdmins(all.stream().filter(m -> m.auth < 2).map(m -> memberModel(m, u)).collect(Collectors.toList()));
            r.setMembers(all.stream().filter(m -> m.auth == 2).map(m -> memberModel(m, u)).collect(Collectors.toList()));
            return r;
        });
        route("updateMemberName", ApiError.class, q -> {
            Member m = editable(q);
            String name = need(q.s("member_name"), "成员名不能为空");
            if (name.length() > 20) throw fail("成员名不能超过20个字");
            m.name = name;
            return ok("修改成功");
        });
        route("updateRole", ApiError.class, q -> {
            Member m = editable(q);
            if (m.auth != 2) throw fail("只有家长可以设置角色");
            m.role = need(q.s("role"), "请选择角色");
            return ok("修改成功");
        });
        route("updateSubject", ApiError.class, q -> {
            Member m = editable(q);
            if (m.auth == 2) throw fail("只有老师可以设置学科");
            m.subject = need(q.s("subject"), "请选择学科");
            return ok("修改成功");
        });
        route("updateMemberImg", ImgResult.class, q -> {
            Member m = editable(q);
            m.img = saveImg(need(q.s("img"), "请选择图片"));
            return imgModel(m.img);
        });
        route("deleteClazzMember", ApiError.class, q -> {
            Account u = me(q);
            Member m = found(members.get(q.s("member_id")), "成员");
            member(m.cid, u, 0);
            if (m.uid.equals(u.id)) throw fail("不能移除自己");
            members.remove(m.id);
            sysMsg(m.uid, "您已被移出班级", "您已被班主任移出班级“" + clazzes.get(m.cid).name + "”。");
            return ok("已移除该成员");
        });
        route("gethuanxinGroupUserList", HuanxinUserResult.class, q -> {
            Klass c = klass(q.s("huanxin_groupid").replaceFirst("^hxg", ""));
            List<HuanxinUser> list = new ArrayList<>();
            list.add(hxUser("hxg" + c.id, c.name, url(c.img.isEmpty() ? "/img/default" : c.img)));
            for (Member m : membersOf(c.id, 1)) list.add(hxUser("hx" + m.uid, display(m), imgIn(c.id, m.uid)));
            HuanxinUserResult r = new HuanxinUserResult();
            r.setHuanxinGroups(list);
            return r;
        });
    }

    private Member newMember(String cid, Account u, int auth, String name) {
        Member m = new Member();
        m.id = id(); m.cid = cid; m.uid = u.id; m.auth = auth; m.name = name; m.img = "";
        members.put(m.id, m);
        return m;
    }

    private ApiError join(Q q, int auth, String field, String missing) {
        Account u = me(q);
        String roleOrSubject = need(q.s(field), missing);
        Klass c = klass(q.s("clazz_id"));
        Member old = mem(c.id, u.id);
        if (old != null) throw fail(old.status == 1 ? "您已经是该班级的成员" : "您已提交申请，请等待班主任审核");
        Member m = newMember(c.id, u, auth, need(q.s("member_name"), auth == 2 ? "请输入孩子的姓名" : "请输入您的姓名"));
        if (auth == 2) m.role = roleOrSubject; else m.subject = roleOrSubject;
        return ok("申请已提交，请等待班主任审核");
    }

    /** 自己的成员资料（班主任也可以改别人的）；member_id 也可以是班级 id，表示自己在该班的资料 */
    private Member editable(Q q) {
        Account u = me(q);
        String id = q.s("member_id");
        Member m = members.containsKey(id) ? members.get(id) : clazzes.containsKey(id) ? mem(id, u.id) : null;
        found(m, "成员");
        if (!m.uid.equals(u.id)) member(m.cid, u, 0);
        return m;
    }

    private static HuanxinUser hxUser(String id, String name, String img) {
        HuanxinUser h = new HuanxinUser();
        h.setUsernameGroupid(id); h.setNickName(name); h.setImgUrl(img);
        return h;
    }

    private Msg msg(String id, boolean clock) {
        Msg m = msgs.get(id);
        if (m == null || m.type.equals("clock") != clock) throw fail((clock ? "打卡任务" : "消息") + "不存在或已被删除");
        return m;
    }

    private Msg newMsg(Q q, Account u, String type) {
        Klass c = klass(q.s("clazz_id"));
        member(c.id, u, 1);
        Msg m = new Msg();
        m.cid = c.id; m.uid = u.id; m.type = type;
        m.title = need(q.s("title"), "请输入标题");
        m.content = need(q.s("content"), "请输入内容");
        m.imgs = saveImgs(q.list("imgs"));
        m.read.add(u.id); m.time = now();
        return m;
    }

    private void messageRoutes() {
        route("addMessage", ApiError.class, q -> {
            Account u = me(q);
            String type = q.s("type");
            if (!type.equals("note") && !type.equals("work")) throw fail("请选择发布通知还是作业");
            Msg m = newMsg(q, u, type);
            m.needConfirm = q.s("need_confirm").equals("1");
            m.id = id();
            msgs.put(m.id, m);
            return ok("发布成功");
        });
        route("getMessageSummaryList", MessageSummaryList.class, q -> {
            Account u = me(q);
            String cid = q.s("clazz_id");
            // 没有班级 id（首页）：我已加入的所有班级的消息
            if (!cid.isEmpty()) member(klass(cid).id, u, 2);
            Predicate<Msg> in = cid.isEmpty() ? m -> { Member x = mem(m.cid, u.id); return x != null && x.status == 1; } : m -> m.cid.equals(cid);
            MessageSummaryList r = new MessageSummaryList();
            r.setResult(page(newestFirst(msgs.values(), in), q).stream().map(m -> summary(m, u)).collect(Collectors.toList()));
            return r;
        });
        route("getMessageDetail", MessageResult.class, q -> {
            Account u = me(q);
            Msg m = msg(q.s("message_id"), false);
            Member mine = member(m.cid, u, 2);
            m.read.add(u.id);
            Account author = users.get(m.uid);
            io.swagger.client.model.Message r = new io.swagger.client.model.Message();
            r.setAuthorName(nameIn(m.cid, m.uid)); r.setAuthorImg(imgIn(m.cid, m.uid)); r.setAuthorPhone(author.phone);
            r.setHuanxinUsername("hx" + author.id); r.setIsSelf(str(m.uid.equals(u.id))); r.setClazzName(clazzes.get(m.cid).name);
            r.setTime(m.time); r.setContentUrl(url("/page/msg/" + m.id)); r.setShareUrl(r.getContentUrl());
            r.setCommentNum(str(commentCount(m.id))); r.setAllowDel(str(m.uid.equals(u.id) || mine.auth == 0));
            r.setReadTips(!m.needConfirm ? "" : m.uid.equals(u.id) ? "true" : "confirm");
            r.setConfirmed(str(m.confirmed.contains(u.id))); r.setReadStatus(readStatus(m, u));
            MessageResult res = new MessageResult();
            res.setMessageInfo(r);
            return res;
        });
        route("deleteMessage", ApiError.class, q -> {
            Account u = me(q);
            Msg m = found(msgs.get(q.s("message_id")), "消息");
            if (!m.uid.equals(u.id) && member(m.cid, u, 2).auth != 0) throw fail("只有发布者和班主任可以删除");
            msgs.remove(m.id);
            cleanup();
            return ok("删除成功");
        });
        route("confirmMessage", ApiError.class, q -> {
            Account u = me(q);
            Msg m = msg(q.s("message_id"), false);
            member(m.cid, u, 2);
            if (!m.needConfirm || m.uid.equals(u.id)) throw fail("这条消息不需要您确认");
            m.confirmed.add(u.id);
            m.read.add(u.id);
            return ok("确认成功");
        });
        route("getMessageConfirmDetail", MessageConfirmResult.class, q -> {
            Account u = me(q);
            Msg m = msg(q.s("message_id"), false);
            if (member(m.cid, u, 2).auth == 2 && !m.uid.equals(u.id)) throw fail("只有发布者和老师可以查看确认情况");
            List<Member> to = recipients(m);
            MessageConfirmResult r = new MessageConfirmResult();
            r.setConfirmedList(to.stream().filter(x -> m.confirmed.contains(x.uid)).map(x -> memberModel(x, u)).collect(Collectors.toList()));
            r.setNotConfirmedList(to.stream().filter(x -> !m.confirmed.contains(x.uid)).map(x -> memberModel(x, u)).collect(Collectors.toList()));
            r.setConfirmed(str(r.getConfirmedList().size())); r.setNotConfirmed(str(r.getNotConfirmedList().size()));
            return r;
        });
        route("tipMemberConfirm", ApiError.class, q -> {
            Account u = me(q);
            Msg m = msg(q.s("message_id"), false);
            if (member(m.cid, u, 2).auth == 2 && !m.uid.equals(u.id)) throw fail("只有发布者和老师可以提醒");
            int n = 0;
            for (Member x : recipients(m)) {
                if (m.confirmed.contains(x.uid) || x.uid.equals(u.id)) continue;
                Slip s = new Slip();
                s.id = id(); s.cid = m.cid; s.from = u.id; s.to = x.uid; s.time = now();
                s.content = "请及时查看并确认《" + m.title + "》";
                slips.put(s.id, s);
                n++;
            }
            if (n == 0) throw fail("所有成员都已确认");
            return ok("已提醒" + n + "位成员");
        });
        route("commentMessage", ApiError.class, q -> {
            Account u = me(q);
            Msg m = msg(q.s("message_id"), false);
            member(m.cid, u, 2);
            newRemark(m.id, u, q);
            return ok("评论成功");
        });
        route("getMessageCommentList", CommentList.class, q -> {
            Account u = me(q);
            Msg m = msg(q.s("message_id"), false);
            member(m.cid, u, 2);
            return commentList(m.id, q, u);
        });
        route("getMessageCommentDetail", CommentResult.class, q -> {
            Account u = me(q);
            Remark c = remarks.get(q.s("comment_id"));
            if (c == null && replies.containsKey(q.s("comment_id"))) c = remarks.get(replies.get(q.s("comment_id")).commentId);
            found(c, "评论");
            member(cidOf(c.targetId), u, 2);
            CommentResult r = new CommentResult();
            r.setCommentInfo(commentModel(c, u));
            return r;
        });
        route("replyComment", ApiError.class, q -> {
            Account u = me(q);
            Remark c = found(remarks.get(q.s("comment_id")), "评论");
            member(cidOf(c.targetId), u, 2);
            Reply to = replies.get(q.s("reply_id"));
            Reply r = new Reply();
            r.id = id(); r.commentId = c.id; r.uid = u.id;
            r.toUid = to != null && to.commentId.equals(c.id) ? to.uid : c.uid;
            r.content = need(q.s("content"), "请输入回复内容");
            c.replies.add(r);
            replies.put(r.id, r);
            return ok("回复成功");
        });
        route("deleteCommentMessage", CommentCountResult.class, q -> deleteRemark(q));
        route("deleteReplyComment", CommentCountResult.class, q -> {
            Account u = me(q);
            Reply r = found(replies.get(q.s("reply_id")), "回复");
            Remark c = remarks.get(r.commentId);
            if (!canDelete(r.uid, c.targetId, u)) throw fail("您没有权限删除这条回复");
            c.replies.remove(r);
            replies.remove(r.id);
            return countResult(c.targetId);
        });
        route("getNoteSummaryList", NoteSummaryList.class, q -> {
            Account u = me(q);
            NoteSummaryList r = new NoteSummaryList();
            r.setResult(page(newestFirst(slips.values(), s -> s.from.equals(u.id) || s.to.equals(u.id)), q)
                    .stream().map(s -> noteModel(s, u)).collect(Collectors.toList()));
            return r;
        });
        route("getNoteDetail", NoteResult.class, q -> {
            Account u = me(q);
            Slip s = slips.get(q.s("note_id"));
            if (s == null || (!s.from.equals(u.id) && !s.to.equals(u.id))) throw fail("纸条不存在或已被删除");
            NoteResult r = new NoteResult();
            r.setMessageInfo(noteModel(s, u));
            return r;
        });
        route("replyNote", ApiError.class, q -> {
            Account u = me(q);
            Slip s = slips.get(q.s("note_id"));
            if (s == null || !s.to.equals(u.id)) throw fail("只能回复发给您的纸条");
            if (s.answer != null) throw fail("您已经回复过这张纸条");
            s.answer = need(q.s("content"), "请输入回复内容");
            return ok("回复成功");
        });
    }

    private Remark newRemark(String targetId, Account u, Q q) {
        Remark c = new Remark();
        c.id = id(); c.targetId = targetId; c.uid = u.id; c.time = now();
        c.content = need(q.s("content"), "请输入评论内容");
        remarks.put(c.id, c);
        return c;
    }

    private CommentCountResult deleteRemark(Q q) {
        Account u = me(q);
        Remark c = found(remarks.get(q.s("comment_id")), "评论");
        if (!canDelete(c.uid, c.targetId, u)) throw fail("您没有权限删除这条评论");
        remarks.remove(c.id);
        cleanup();
        return countResult(c.targetId);
    }

    private Entry entry(Q q, Account u) {
        Entry e = found(entries.get(q.s("day_info_id")), "打卡内容");
        member(cidOf(e.id), u, 2);
        return e;
    }

    private void clockRoutes() {
        route("getClockTaskModelList", ClockTaskModelList.class, q -> {
            ClockTaskModelList r = new ClockTaskModelList();
            r.setResults(page(data.templates.getOrDefault(q.s("type").isEmpty() ? "clock" : q.s("type"), new ArrayList<>()), q));
            return r;
        });
        route("addClockTask", ApiError.class, q -> {
            Account u = me(q);
            Msg m = newMsg(q, u, "clock");
            m.freq = need(q.s("clock_freq"), "请选择打卡频次");
            int cyc = q.i("clock_cyc", 0);
            if (cyc < 1 || cyc > 366) throw fail("请选择打卡周期");
            m.cyc = str(cyc); m.start = LocalDate.now(); m.end = m.start.plusDays(cyc - 1);
            m.id = id();
            for (LocalDate d = m.start; !d.isAfter(m.end); d = d.plusDays(1)) {
                if (!onDay(m.freq, m.start, d)) continue;
                Day day = new Day();
                day.id = id(); day.taskId = m.id; day.date = d;
                m.days.add(day);
            }
            if (m.days.isEmpty()) throw fail("所选周期内没有打卡日");
            m.days.forEach(d -> days.put(d.id, d));
            msgs.put(m.id, m);
            return ok("发布成功");
        });
        route("getClockTaskDetail", ClockTaskResult.class, q -> {
            Account u = me(q);
            Msg m = msg(q.s("message_id"), true);
            member(m.cid, u, 2);
            m.read.add(u.id);
            ClockTask t = new ClockTask();
            Klass c = clazzes.get(m.cid);
            t.setTitle(m.title); t.setContent(m.content);
            t.setAuthorName(nameIn(m.cid, m.uid)); t.setClazzImg(url(c.img.isEmpty() ? "/img/default" : c.img));
            t.setTime(m.start.toString()); t.setEndTime(m.end.toString());
            t.setImgs(m.imgs.stream().map(this::imgModel).collect(Collectors.toList()));
            ClockTaskResult r = new ClockTaskResult();
            r.setMessageInfo(t);
            r.setDayCurrent(m.days.stream().filter(d -> d.date.equals(LocalDate.now())).map(d -> d.id).findFirst().orElse(""));
            r.setDays(m.days.stream().map(d -> dayModel(d, u)).collect(Collectors.toList()));
            return r;
        });
        route("joinClockTask", ApiError.class, q -> {
            Account u = me(q);
            Day d = found(days.get(q.s("clock_task_day_id")), "打卡日");
            member(msgs.get(d.taskId).cid, u, 2);
            if (d.date.isAfter(LocalDate.now())) throw fail("还没到这一天，不能打卡");
            Entry e = new Entry();
            e.content = q.s("content");
            e.imgs = saveImgs(q.list("imgs"));
            if (e.content.isEmpty() && e.imgs.isEmpty()) throw fail("请输入打卡内容或选择图片");
            e.id = id(); e.dayId = d.id; e.uid = u.id; e.time = now();
            entries.put(e.id, e);
            return ok("打卡成功");
        });
        route("getClockTaskDayInfoList", ClockDayResult.class, q -> {
            Account u = me(q);
            Day d = found(days.get(q.s("clock_task_day_id")), "打卡日");
            member(msgs.get(d.taskId).cid, u, 2);
            ClockDayResult r = new ClockDayResult();
            r.setMessageInfo(dayModel(d, u));
            r.setClockedInfo(page(newestFirst(entries.values(), e -> e.dayId.equals(d.id)), q).stream().map(e -> entryModel(e, u)).collect(Collectors.toList()));
            return r;
        });
        route("deleteClockTaskDayInfo", ApiError.class, q -> {
            Account u = me(q);
            Entry e = entry(q, u);
            if (!e.uid.equals(u.id) && member(cidOf(e.id), u, 2).auth == 2) throw fail("您没有权限删除这条打卡");
            entries.remove(e.id);
            cleanup();
            return ok("删除成功");
        });
        route("likeClockTaskDayInfo", LikeResult.class, q -> {
            Account u = me(q);
            Entry e = entry(q, u);
            if (!e.likes.remove(u.id)) e.likes.add(u.id);
            LikeResult r = new LikeResult();
            r.setIsLike(str(e.likes.contains(u.id))); r.setNum(str(e.likes.size()));
            return r;
        });
        route("commentClockTaskDayInfo", CommentResult.class, q -> {
            Account u = me(q);
            Entry e = entry(q, u);
            CommentResult r = new CommentResult();
            r.setCommentInfo(commentModel(newRemark(e.id, u, q), u));
            return r;
        });
        route("getClockTaskDayInfoCommentList", CommentList.class, q -> {
            Account u = me(q);
            return commentList(entry(q, u).id, q, u);
        });
        route("deleteCommentClockTaskDayInfo", CommentCountResult.class, q -> deleteRemark(q));
    }

    // ------------------------------------------------------------------ 图片与页面 (GET)
    private synchronized void serveImage(HttpExchange ex) throws IOException {
        byte[] img = images.get(ex.getRequestURI().getPath().substring("/img/".length()));
        if (img == null) { send(ex, 404, "text/plain", new byte[0]); return; }
        boolean png = img.length > 3 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
        send(ex, 200, png ? "image/png" : "image/jpeg", img);
    }

    private synchronized void servePage(HttpExchange ex) throws IOException {
        base = "http://" + ex.getRequestHeaders().getFirst("Host");
        String[] p = ex.getRequestURI().getPath().split("/");
        String title = null, body = "";
        if (p.length == 3 && p[1].equals("join") && clazzes.containsKey(p[2])) {
            Klass c = clazzes.get(p[2]);
            title = "邀请您加入" + c.name;
            body = "<p>" + esc(c.school + " " + c.name) + "</p><p>班号：" + esc(c.no) + "（班级编号 " + c.id + "）</p><p>在黑板 App 中输入班号搜索班级，申请加入。</p>";
        } else if (p.length == 4 && p[2].equals("msg") && msgs.containsKey(p[3])) {
            Msg m = msgs.get(p[3]);
            title = m.title;
            body = "<p>" + esc(m.content).replace("\n", "<br>") + "</p>"
                    + m.imgs.stream().map(i -> "<p><img style=\"max-width:100%\" src=\"" + url(i) + "\"></p>").collect(Collectors.joining());
        } else if (p.length == 4 && p[2].equals("sys") && sysMsgs.containsKey(p[3])) {
            SysMsg m = sysMsgs.get(p[3]);
            title = m.title;
            body = "<p>" + esc(m.content) + "</p><p>" + m.time + "</p>";
        } else if (p.length == 3 && data.pages.containsKey(p[2])) {
            title = data.pages.get(p[2]).get(0);
            body = "<p>" + esc(data.pages.get(p[2]).get(1)) + "</p>";
        }
        if (title == null) { send(ex, 404, "text/plain", new byte[0]); return; }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
