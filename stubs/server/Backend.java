// Stand-in for the app's backend (the real server is not reachable here), for local runs and tests.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Stream;

import server.StubServer.Reply;
import server.StubServer.Req;
import server.StubServer.Upload;

/**
 * State and endpoints of the stand-in backend. Every answer is worked out from the state seeded
 * from seed.json and changed by earlier requests. Callers hold the lock on this object.
 * Response field names are those of the app's beans (Gson maps them as written).
 */
final class Backend {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson OUT = new Gson();
    // Reads the seed including the transient (never answered) fields such as the password.
    private static final Gson IN = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    // Stage codes of the individual-business flow, as the app names them.
    private static final Map<Integer, String> STAGES = Map.of(0, "申请成为个体户", 1, "申请个体户审核中", 2, "申请工商登记",
            4, "申请工商登记审核中", 5, "申请税务登记", 6, "申请税务登记审核中", 9, "注销个体户", 10, "注销个体户审核中");
    // ApplyIndividual type -> {stage it needs, stage it moves to}.
    private static final Map<Integer, int[]> APPLY =
            Map.of(1, new int[]{0, 1}, 2, new int[]{2, 4}, 3, new int[]{5, 6}, 4, new int[]{9, 10});
    // A review stage -> the stage once approved.
    private static final Map<Integer, Integer> APPROVE = Map.of(1, 2, 4, 5, 6, 9, 10, 0);
    // Fine take states; a take's list status is Stater / 100.
    private static final Map<Integer, String> TAKE_STATES = Map.of(0, "待审核", 100, "进行中", 200, "已拒绝", 205, "已退回，请重新提交",
            300, "已完成，待结算", 303, "结算有误，待复核", 400, "待确认结算", 500, "已结算");

    interface Action {
        JsonObject run(Req r);
    }

    record Route(String method, Action action) {
    }

    private record Code(String code, long at) {
    }

    static final class User {
        String Id, Name, UserCode, UserCodeHide, IDCard, HideIDCard, IDCardUp, IDCardDw, Sex, Education, Province, City;
        String Photo, InsertDate, SignAContractPic, CertificationReason, AuditTime;
        int Age, Certification, SignAContract, Individual, indexId, isNewLogin, Status;
        transient String pwd, signedAt;
        transient int stater;
        transient boolean deleted;
    }

    static final class Task {
        String Id, TaskTitle, TaskContext, TaskRemarks, TaskAddress, provincename, cityname, districtname;
        String TaskBeginDate, TaskEndDate, AuditTime, Salary, SalaryBalanceType, SalaryBalanceTypeCN;
        String TaskJobType, worktype, worktypeCN, TaskCode, TaskNO, Name;
        int TaskType, TaskStater, MaxMan;
    }

    static final class Take {
        String Id, TaskID, TakeUserID, TakeTime, CompleteTime, accepreason, files;
        int status, Stater;
        double SettlementAmount;
    }

    static final class Card {
        String Id, UserID, Bank, BankName, BankCardNo, Name, InsertDate, FREEFIELD6, FREEFIELD7;
    }

    static final class Msg {
        String Id, UserID, Title, InsertDate;
        int Type, IsRead;
    }

    static final class Info {
        String Id, InfoType, InfoTypeName, InfoTitle, InfoDate, InfoContent;
    }

    static final class Dict {
        String Id, NAME, CODE, FREEFIELD6, FREEFIELD7;
        transient int type;
    }

    final String base;
    final Path files;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final List<Take> takes = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Info> infos = new ArrayList<>();
    private final List<Dict> dict = new ArrayList<>();
    private final List<String> banners = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<Integer, String> msgTypes = new TreeMap<>();
    private final Map<String, String> infoTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject version;
    private int seq = 1000;

    Backend(String base, Path files, String seed) {
        this.base = base;
        this.files = files;
        // "{base}" in the seed stands for this server's address, known once the port is bound.
        load(JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject());
        on("POST", "UserApi/LoginByPwd", this::loginByPwd);
        on("GET", "UserApi/GetLoginValidateCode", this::sendCode);
        on("POST", "UserApi/LoginByValidateCode", this::loginByCode);
        on("POST", "UserApi/Register", this::register);
        on("POST", "UserApi/UpPwdByCode", this::changePwdByCode);
        on("POST", "UserApi/UpPwd", this::changePwd);
        on("*", "UserApi/LoginOff", r -> ok("退出成功", null));
        on("POST", "UserApi/DelAccount", this::deleteAccount);
        on("*", "UserApi/GetUserByIdDetail", r -> withUser(r, "userid", u -> ok("获取成功", u)));
        on("POST", "UserApi/UserCertification", this::certify);
        on("POST", "UserApi/ApplyIndividual", this::applyIndividual);
        on("GET", "UserIndividualApi/GetUserIndividualStatus", this::individualStatus);
        on("POST", "BankCardApi/GetPageListJson", this::cardList);
        on("*", "BankCardApi/BindingCard", this::bindCard);
        on("GET", "BankCardApi/DeleteCard", this::deleteCard);
        on("POST", "ContractApi/GetContractHtml", this::contractUrl);
        on("*", "ContractApi/GetElectronic", r -> withUser(r, "userid",
                u -> u.SignAContract == 1 ? ok("获取成功", pdfUrl(u)) : fail("尚未签约")));
        on("GET", "DictionaryApi/GetDictionaryByType", this::dictionary);
        on("POST", "FeedBackApi/FeedBack", this::feedBack);
        on("POST", "InfoApi/GetPageListJson", this::infoList);
        on("*", "InfoApi/GetNoticeDetail", this::infoDetail);
        on("POST", "NoticeApi/GetPageListJson", this::msgList);
        on("*", "NoticeApi/MarkReadByType", this::markRead);
        on("*", "NoticeApi/GetNoticeUnRead", this::conversations);
        on("GET", "SlideShowApi/GetBanner", r -> ok("获取成功", String.join(",", banners)));
        on("GET", "TakeAPi/ApplyTake", this::applyTake);
        on("POST", "TakeAPi/GetPageListJson", this::takeList);
        on("*", "TakeAPi/GetTakeDetail", this::takeDetail);
        on("POST", "TakeAPi/TakeOk", this::takeOk);
        on("GET", "TakeAPi/GetInAll", this::bills);
        on("POST", "TaskApi/GetPageListJson", this::taskList);
        on("*", "TaskApi/PublishTask", this::publishTask);
        on("POST", "TaskDetailApi/ConfimReceipt", this::confirmReceipt);
        on("*", "VersionApi/GetClientAppVersionHandler", r -> ok("获取成功", version));
    }

    Route route(String action) {
        return routes.get(action);
    }

    String lastCode(String mobile, int type) {
        return lastCodes.get(mobile + "#" + type);
    }

    // "*" where no caller in the app fixes the method: GET query, JSON, form or multipart all do.
    private void on(String method, String action, Action handler) {
        routes.put(action, new Route(method, handler));
    }

    // ---- seed ----

    private void load(JsonObject seed) {
        seed.getAsJsonObject("images").entrySet().forEach(e -> write(e.getKey(), StubServer.png(e.getValue().getAsString())));
        version = seed.getAsJsonObject("version");
        write("app.apk", StubServer.apk(version.get("Version").getAsString()));
        seed.getAsJsonArray("banners").forEach(e -> banners.add(e.getAsString()));
        seed.getAsJsonObject("msgTypes").entrySet()
                .forEach(e -> msgTypes.put(Integer.parseInt(e.getKey()), e.getValue().getAsString()));
        seed.getAsJsonObject("infoTypes").entrySet().forEach(e -> infoTypes.put(e.getKey(), e.getValue().getAsString()));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("dictionary").entrySet()) {
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject o = item.isJsonObject() ? item.getAsJsonObject() : new JsonObject();
                if (!item.isJsonObject()) o.addProperty("NAME", item.getAsString());
                Dict d = IN.fromJson(o, Dict.class);
                d.type = Integer.parseInt(e.getKey());
                d.Id = "D" + d.type + String.format("%02d", dict.stream().filter(x -> x.type == d.type).count() + 1);
                if (d.CODE == null) d.CODE = d.Id;
                dict.add(d);
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject defaults = seed.getAsJsonObject("taskDefaults");
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject o = defaults.deepCopy();
            e.getAsJsonObject().entrySet().forEach(p -> o.add(p.getKey(), p.getValue()));
            Task t = IN.fromJson(o, Task.class);
            // Seed tasks come newest first, published a few hours apart.
            if (t.AuditTime == null) t.AuditTime = TIME.format(now.minusHours(3L * tasks.size() + 1));
            if (t.TaskCode == null) t.TaskCode = "RW" + t.Id;
            tasks.add(t);
        }
        for (JsonElement e : seed.getAsJsonArray("infos")) {
            Info i = IN.fromJson(e, Info.class);
            i.Id = id("I");
            i.InfoTypeName = infoTypes.get(i.InfoType);
            infos.add(i);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(IN.fromJson(o, User.class));
            for (JsonElement t : o.getAsJsonArray("takes")) {
                Take k = IN.fromJson(t, Take.class);
                k.Id = id("K");
                k.TakeUserID = u.Id;
                if (k.Stater == 0) k.Stater = k.status * 100;
                if (k.TakeTime == null) k.TakeTime = TIME.format(now.minusDays(takes.size() + 2));
                if (k.status >= 3 && k.CompleteTime == null) k.CompleteTime = TIME.format(now.minusDays(takes.size() + 1));
                if (k.status >= 4 && k.SettlementAmount == 0) k.SettlementAmount = salary(task(k.TaskID));
                takes.add(k);
            }
            for (JsonElement c : o.getAsJsonArray("cards")) {
                Card card = IN.fromJson(c, Card.class);
                card.Id = id("C");
                card.UserID = u.Id;
                card.Name = u.Name;
                if (card.InsertDate == null) card.InsertDate = TIME.format(now.minusDays(30));
                cards.add(card);
            }
            for (JsonElement m : o.getAsJsonArray("messages")) {
                Msg msg = IN.fromJson(m, Msg.class);
                msg.Id = id("M");
                msg.UserID = u.Id;
                msgs.add(msg);
            }
        }
    }

    // ---- users, codes, passwords ----

    private JsonObject loginByPwd(Req r) {
        User u = byMobile(r.str("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (u.deleted) return fail("该账号已申请注销");
        if (!u.pwd.equals(r.str("pwd"))) return fail("密码错误");
        return ok("登录成功", u);
    }

    private JsonObject sendCode(Req r) {
        String mobile = r.str("mobile");
        int type = r.num("type", 0);
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确手机号码");
        if (type < 0 || type > 2) return fail("验证码类型错误");
        User u = byMobile(mobile);
        if (type == 1 && u == null) return fail("该手机号未注册");
        if (type == 2 && u != null) return fail("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "#" + type, new Code(code, System.currentTimeMillis()));
        lastCodes.put(mobile + "#" + type, code);
        // This line is the SMS: the code reaches nobody else.
        System.out.println("[sms] " + mobile + " type " + type + " code " + code);
        return ok("验证码已发送", null);
    }

    /** Checks and uses up the code last sent for the mobile and purpose. */
    private boolean useCode(String mobile, int type, String code) {
        Code c = codes.get(mobile + "#" + type);
        if (c == null || !c.code().equals(code) || System.currentTimeMillis() - c.at() > CODE_LIFE_MS) return false;
        codes.remove(mobile + "#" + type);
        return true;
    }

    private JsonObject loginByCode(Req r) {
        String mobile = r.str("mobile");
        User u = byMobile(mobile);
        if (u != null && u.deleted) return fail("该账号已申请注销");
        if (!useCode(mobile, 0, r.str("validateCode"))) return fail("验证码错误");
        if (u == null) {
            // A first code login registers the mobile; the password is its last six digits until changed.
            u = newUser(mobile, mobile.substring(mobile.length() - 6));
            u.isNewLogin = 1;
            notify(u, 1, "欢迎加入！默认密码为手机号码后六位，请尽快修改密码");
        }
        return ok("登录成功", u);
    }

    private JsonObject register(Req r) {
        String mobile = r.str("mobile"), pwd = r.str("pwd");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确手机号码");
        if (byMobile(mobile) != null) return fail("该手机号已注册");
        if (!pwd.matches("[a-zA-Z0-9_]{6,18}")) return fail("密码须为6-18位数字、字母或下划线");
        if (!useCode(mobile, 2, r.str("validateCode"))) return fail("验证码错误");
        User u = newUser(mobile, pwd);
        notify(u, 1, "欢迎加入！请完成实名认证后接单");
        return ok("注册成功", u);
    }

    private JsonObject changePwdByCode(Req r) {
        User u = byMobile(r.str("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (!useCode(u.UserCode, 1, r.str("validateCode"))) return fail("验证码错误");
        return setPwd(u, r.str("pwdNew"));
    }

    private JsonObject changePwd(Req r) {
        return withUser(r, "userID", u -> u.pwd.equals(r.str("pwd")) ? setPwd(u, r.str("pwdNew")) : fail("原密码错误"));
    }

    private JsonObject setPwd(User u, String pwd) {
        if (pwd.length() < 6) return fail("新密码至少6位");
        u.pwd = pwd;
        u.isNewLogin = 0;
        return ok("密码修改成功", null);
    }

    private JsonObject deleteAccount(Req r) {
        return withUser(r, "userID", u -> {
            if (u.deleted) return fail("该账号已申请注销");
            u.deleted = true;
            return ok("申请注销成功，等待管理人员审核", null);
        });
    }

    private JsonObject certify(Req r) {
        return withUser(r, "userID", u -> {
            String name = r.str("name").trim(), idCard = r.str("idCard").trim().toUpperCase();
            if (name.isEmpty() || !idCard.matches("\\d{17}[\\dX]")) return fail("请填写正确的姓名和身份证号");
            String up = saveBase64(r.str("idCardUp")), down = saveBase64(r.str("idCardDw"));
            if (up == null || down == null) return fail("请上传身份证正反面照片");
            u.Name = name;
            u.IDCard = idCard;
            u.HideIDCard = idCard.substring(0, 6) + "********" + idCard.substring(14);
            u.IDCardUp = up;
            u.IDCardDw = down;
            u.Sex = r.str("sex");
            u.Age = r.num("age", 0);
            u.Education = r.str("education");
            u.Province = r.params.get("province");
            u.City = r.params.get("city");
            // No reviewer exists here, so a complete submission is approved at once.
            u.Certification = 1;
            u.CertificationReason = "";
            u.AuditTime = now();
            cards.stream().filter(c -> c.UserID.equals(u.Id)).forEach(c -> c.Name = name);
            notify(u, 1, "您的实名认证已通过");
            return ok("认证成功", null);
        });
    }

    private JsonObject applyIndividual(Req r) {
        return withUser(r, "userID", u -> {
            int[] step = APPLY.get(r.num("type", 0));
            if (step == null) return fail("申请类型错误");
            if (u.stater != step[0]) return fail("当前步骤处于" + STAGES.get(u.stater) + "，不可进行该申请");
            u.stater = step[1];
            return ok("申请已提交，请等待审核", null);
        });
    }

    private JsonObject individualStatus(Req r) {
        return withUser(r, "userid", u -> {
            JsonObject state = new JsonObject();
            state.addProperty("Stater", u.stater);
            state.addProperty("StaterCN", STAGES.get(u.stater));
            // No reviewer exists here: a pending stage passes once the user has seen it pending.
            Integer next = APPROVE.get(u.stater);
            if (next != null) {
                notify(u, 1, STAGES.get(u.stater).replace("申请", "").replace("审核中", "") + "审核已通过");
                u.stater = next;
                u.Individual = next == 0 ? 0 : 1;
            }
            return ok("获取成功", state);
        });
    }

    // ---- bank cards ----

    private JsonObject cardList(Req r) {
        User u = user(r, "userID");
        if (u == null) return failList("用户不存在");
        String bank = r.str("bank"), name = r.str("name");
        return page(r, cards.stream().filter(c -> c.UserID.equals(u.Id)
                && (bank.isEmpty() || bank.equals(c.Bank) || bank.equals(c.BankName)) && (name.isEmpty() || name.equals(c.Name))));
    }

    private JsonObject bindCard(Req r) {
        return withUser(r, "userID", u -> {
            String bank = r.str("bank").trim(), no = r.str("bankCardNo").replace(" ", "");
            if (bank.isEmpty()) return fail("请选择银行");
            if (!no.matches("\\d{12,19}")) return fail("请输入正确的银行卡号");
            if (cards.stream().anyMatch(c -> c.UserID.equals(u.Id) && c.BankCardNo.equals(no))) return fail("该银行卡已绑定");
            // The app may send the bank's dictionary id, code or name.
            Dict d = dict.stream().filter(x -> x.type == 6 && (bank.equals(x.Id) || bank.equals(x.CODE) || bank.equals(x.NAME)))
                    .findFirst().orElse(null);
            Card c = new Card();
            c.Id = id("C");
            c.UserID = u.Id;
            c.Name = u.Name;
            c.BankCardNo = no;
            c.Bank = d == null ? bank : d.CODE;
            c.BankName = d == null ? bank : d.NAME;
            c.FREEFIELD6 = d == null ? null : d.FREEFIELD6;
            c.FREEFIELD7 = d == null ? null : d.FREEFIELD7;
            c.InsertDate = now();
            cards.add(0, c);
            return ok("绑定成功", null);
        });
    }

    private JsonObject deleteCard(Req r) {
        List<String> ids = List.of(r.str("ids").split(","));
        return cards.removeIf(c -> ids.contains(c.Id)) ? ok("删除成功", null) : fail("银行卡不存在");
    }

    // ---- contract ----

    private JsonObject contractUrl(Req r) {
        return withUser(r, "userid", u -> u.Certification != 1 ? fail("请先完成实名认证")
                : ok("获取成功", base + "/contract/page?userid=" + u.Id));
    }

    private String pdfUrl(User u) {
        return base + "/contract/pdf?userid=" + u.Id;
    }

    Reply contractPage(Req r) {
        User u = users.get(r.str("userid"));
        if (u == null) return Reply.NOT_FOUND;
        String link = u.SignAContract == 1
                ? "<p>已于 " + u.signedAt + " 签约。</p><p><a href=\"" + pdfUrl(u) + "\">下载合同 PDF</a></p>"
                : "<p><a href=\"" + pdfUrl(u) + "\">同意并签署，下载合同 PDF</a></p>";
        return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>劳务协议</title></head><body>"
                + "<h3>共享用工劳务协议</h3><p>甲方：平台运营方</p><p>乙方：" + Objects.toString(u.Name, "") + "（身份证 "
                + Objects.toString(u.HideIDCard, "") + "）</p><p>乙方通过平台承接任务，按任务约定完成工作；甲方按约定的结算方式支付劳务报酬。</p>"
                + link + "</body></html>");
    }

    /** Fetching the PDF is the signature: it is the page's one action. */
    Reply contractPdf(Req r) {
        User u = users.get(r.str("userid"));
        if (u == null || u.Certification != 1) return Reply.NOT_FOUND;
        if (u.SignAContract != 1) {
            u.SignAContract = 1;
            u.SignAContractPic = pdfUrl(u);
            u.signedAt = now();
            notify(u, 1, "您已完成电子合同签署");
        }
        byte[] pdf = StubServer.pdf("Labour service contract", "Party B: user " + u.Id + ", mobile " + u.UserCode,
                "ID card: " + u.HideIDCard, "Signed online: " + u.signedAt);
        return new Reply(200, "application/pdf", pdf, "attachment; filename=\"contract_online.pdf\"");
    }

    // ---- dictionary, feedback, info, messages ----

    private JsonObject dictionary(Req r) {
        int type = r.num("type", 0);
        if (type < 1 || type > 6) return failList("字典类型错误");
        List<JsonElement> rows = dict.stream().filter(d -> d.type == type).map(OUT::toJsonTree).toList();
        return slice(rows, r.num("page", 1), r.num("size", 15));
    }

    private JsonObject feedBack(Req r) {
        String content = r.str("content").trim();
        if (content.isEmpty()) return fail("请填写反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        f.addProperty("files", String.join(",", saveUploads(r.files)));
        f.addProperty("InsertDate", now());
        feedback.add(f);
        System.out.println("[feedback] " + f);
        return ok("感谢您的反馈", null);
    }

    private JsonObject infoList(Req r) {
        String type = r.str("infoType");
        return page(r, infos.stream().filter(i -> type.isEmpty() || type.equals(i.InfoType))
                .sorted(Comparator.comparing((Info i) -> i.InfoDate).reversed()));
    }

    private JsonObject infoDetail(Req r) {
        return infos.stream().filter(i -> i.Id.equals(r.str("id"))).findFirst()
                .map(i -> ok("获取成功", i)).orElse(fail("资讯不存在"));
    }

    private JsonObject msgList(Req r) {
        User u = user(r, "userID");
        if (u == null) return failList("用户不存在");
        int type = r.num("type", 0);
        return page(r, msgs.stream().filter(m -> m.UserID.equals(u.Id) && m.Type == type)
                .sorted(Comparator.comparing((Msg m) -> m.InsertDate).reversed()));
    }

    private JsonObject markRead(Req r) {
        return withUser(r, "id", u -> {
            int type = r.num("type", 0);
            msgs.stream().filter(m -> m.UserID.equals(u.Id) && m.Type == type).forEach(m -> m.IsRead = 1);
            return ok("已标记为已读", null);
        });
    }

    /** One conversation per message type, with its unread count and latest message. */
    private JsonObject conversations(Req r) {
        User u = user(r, "id");
        if (u == null) return failList("用户不存在");
        JsonArray list = new JsonArray();
        int unread = 0;
        for (Map.Entry<Integer, String> type : msgTypes.entrySet()) {
            List<Msg> mine = msgs.stream().filter(m -> m.UserID.equals(u.Id) && m.Type == type.getKey()).toList();
            Msg last = mine.stream().max(Comparator.comparing(m -> m.InsertDate)).orElse(null);
            int count = (int) mine.stream().filter(m -> m.IsRead == 0).count();
            unread += count;
            JsonObject c = new JsonObject();
            c.addProperty("Type", type.getKey());
            c.addProperty("TypeName", type.getValue());
            c.addProperty("UnRead", count);
            c.addProperty("Title", last == null ? "暂无消息" : last.Title);
            if (last != null) c.addProperty("InsertDate", last.InsertDate);
            list.add(c);
        }
        return reply(1, "获取成功", list, unread);
    }

    // ---- tasks and takes ----

    private JsonObject taskList(Req r) {
        String uid = r.str("takeUserId"), title = r.str("taskTitle").trim();
        Stream<Task> rows = tasks.stream()
                .filter(t -> !r.has("taskStater") || t.TaskStater == r.num("taskStater", 0))
                .filter(t -> !r.has("taskType") || t.TaskType == r.num("taskType", 0))
                .filter(t -> title.isEmpty() || t.TaskTitle.contains(title))
                .filter(t -> !r.has("provincename") || r.str("provincename").equals(t.provincename))
                .filter(t -> !r.has("cityname") || r.str("cityname").equals(t.cityname))
                .filter(t -> !r.has("districtname") || r.str("districtname").equals(t.districtname))
                .sorted(Comparator.comparing((Task t) -> t.AuditTime).reversed());
        return page(r, rows.map(t -> {
            JsonObject o = OUT.toJsonTree(t).getAsJsonObject();
            o.addProperty("istake", takes.stream().anyMatch(k -> k.TaskID.equals(t.Id) && k.TakeUserID.equals(uid)) ? 1 : 0);
            return o;
        }));
    }

    /** Creates a task; its keys are the task fields with a lower-case first letter. */
    private JsonObject publishTask(Req r) {
        if (r.str("taskTitle").isBlank()) return fail("请填写任务标题");
        JsonObject o = new JsonObject();
        r.params.forEach((k, v) -> o.addProperty(Character.toUpperCase(k.charAt(0)) + k.substring(1), v));
        Task t = IN.fromJson(o, Task.class);
        t.Id = id("T");
        if (!r.has("taskStater")) t.TaskStater = 1;
        if (t.TaskCode == null) t.TaskCode = "RW" + t.Id;
        t.SalaryBalanceTypeCN = dict.stream().filter(d -> d.type == 2 && d.CODE.equals(t.SalaryBalanceType))
                .map(d -> d.NAME).findFirst().orElse(t.SalaryBalanceType);
        t.Name = "平台发布";
        t.AuditTime = now();
        tasks.add(t);
        return ok("发布成功", t.Id);
    }

    private JsonObject applyTake(Req r) {
        return withUser(r, "TakeUserID", u -> {
            Task t = task(r.str("TaskID"));
            if (t == null) return fail("任务不存在");
            if (t.TaskStater != 1) return fail("该任务已停止接单");
            if (u.Certification != 1) return fail("请先完成实名认证");
            if (u.SignAContract != 1) return fail("请先完成签约");
            if (takes.stream().anyMatch(k -> k.TaskID.equals(t.Id) && k.TakeUserID.equals(u.Id))) return fail("您已接过该任务");
            long taken = takes.stream().filter(k -> k.TaskID.equals(t.Id) && k.Stater != 200).count();
            if (taken >= t.MaxMan) return fail("该任务招募人数已满");
            // No merchant screen exists here, so a take is approved at once and starts in progress.
            Take k = new Take();
            k.Id = id("K");
            k.TaskID = t.Id;
            k.TakeUserID = u.Id;
            k.TakeTime = now();
            k.status = 1;
            k.Stater = 100;
            takes.add(k);
            notify(u, 2, "接单成功：" + t.TaskTitle);
            return ok("接单成功", null);
        });
    }

    private JsonObject takeList(Req r) {
        User u = user(r, "TakeUserId");
        if (u == null) return failList("用户不存在");
        int status = r.num("status", 0);
        return page(r, takes.stream().filter(k -> k.TakeUserID.equals(u.Id) && k.status == status)
                .sorted(Comparator.comparing((Take k) -> k.TakeTime).reversed()).map(this::takeInfo));
    }

    private JsonObject takeDetail(Req r) {
        Take k = take(r.str("id"));
        return k == null ? fail("订单不存在") : ok("获取成功", takeInfo(k));
    }

    /** A take as the app's TakeInfo: its task's fields, then the take's own. */
    private JsonObject takeInfo(Take k) {
        Task t = task(k.TaskID);
        JsonObject o = t == null ? new JsonObject() : OUT.toJsonTree(t).getAsJsonObject();
        OUT.toJsonTree(k).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("StaterCN", TAKE_STATES.get(k.Stater));
        o.addProperty("TakeUserName", users.get(k.TakeUserID).Name);
        o.addProperty("TaskTypeCN", t != null && t.TaskType == 2 ? "班组长招募" : "单项任务");
        o.addProperty("graduate", k.status == 3 || k.status == 4 ? amount(k) : 0);
        return o;
    }

    private JsonObject takeOk(Req r) {
        Take k = take(r.str("takeId"));
        if (k == null) return fail("订单不存在");
        if (k.status != 1 && k.Stater != 205) return fail("当前订单状态不可提交完成");
        k.files = String.join(",", saveUploads(r.files));
        k.CompleteTime = now();
        k.status = 3;
        k.Stater = 300;
        k.accepreason = null;
        notify(users.get(k.TakeUserID), 2, "任务已提交完成，等待结算：" + title(k));
        return ok("提交成功", null);
    }

    private JsonObject confirmReceipt(Req r) {
        Take k = take(r.str("takeid"));
        if (k == null || !k.TakeUserID.equals(r.str("takeuserid"))) return fail("订单不存在");
        if (k.status != 4) return fail("当前订单不在待确认结算状态");
        if (r.num("isok", 0) == 1) {
            k.status = 5;
            k.Stater = 500;
            notify(users.get(k.TakeUserID), 2, String.format("结算已确认：%s，金额%.2f元", title(k), amount(k)));
            return ok("确认成功", null);
        }
        String reason = r.str("reason").trim();
        if (reason.isEmpty()) return fail("请填写有误原因");
        // Back to completed, waiting for the merchant to settle again.
        k.status = 3;
        k.Stater = 303;
        k.accepreason = reason;
        return ok("已提交结算异议，等待复核", null);
    }

    /** Bills: one row per finished take, each carrying the user's totals too. */
    private JsonObject bills(Req r) {
        User u = user(r, "merchantId");
        if (u == null) return failList("用户不存在");
        List<Take> done = takes.stream().filter(k -> k.TakeUserID.equals(u.Id) && k.status >= 3)
                .sorted(Comparator.comparing((Take k) -> k.CompleteTime).reversed()).toList();
        double settled = done.stream().filter(k -> k.status == 5).mapToDouble(this::amount).sum();
        double open = done.stream().filter(k -> k.status != 5).mapToDouble(this::amount).sum();
        JsonArray rows = new JsonArray();
        for (Take k : done) {
            JsonObject o = new JsonObject();
            o.addProperty("TaskIssueID", k.TaskID);
            o.addProperty("taskTitle", title(k));
            o.addProperty("SettlementAmount", k.status == 5 ? amount(k) : 0);
            o.addProperty("graduate", k.status == 5 ? 0 : amount(k));
            o.addProperty("zje", settled + open);
            o.addProperty("yjs", settled);
            o.addProperty("wjs", open);
            rows.add(o);
        }
        return reply(1, "获取成功", rows, rows.size());
    }

    private double amount(Take k) {
        return k.SettlementAmount > 0 ? k.SettlementAmount : salary(task(k.TaskID));
    }

    private static double salary(Task t) {
        try {
            return t == null ? 0 : Double.parseDouble(t.Salary);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String title(Take k) {
        Task t = task(k.TaskID);
        return t == null ? "" : t.TaskTitle;
    }

    // ---- helpers ----

    private Task task(String id) {
        return tasks.stream().filter(t -> t.Id.equals(id)).findFirst().orElse(null);
    }

    private Take take(String id) {
        return takes.stream().filter(k -> k.Id.equals(id)).findFirst().orElse(null);
    }

    private User user(Req r, String key) {
        return users.get(r.str(key));
    }

    private JsonObject withUser(Req r, String key, Function<User, JsonObject> then) {
        User u = user(r, key);
        return u == null ? fail("用户不存在") : then.apply(u);
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.UserCode.equals(mobile)).findFirst().orElse(null);
    }

    private User newUser(String mobile, String pwd) {
        User u = new User();
        u.Id = id("U");
        u.UserCode = mobile;
        u.pwd = pwd;
        u.InsertDate = now();
        return addUser(u);
    }

    private User addUser(User u) {
        u.indexId = users.size() + 1;
        u.UserCodeHide = u.UserCode.substring(0, 3) + "****" + u.UserCode.substring(7);
        users.put(u.Id, u);
        return u;
    }

    private void notify(User u, int type, String title) {
        Msg m = new Msg();
        m.Id = id("M");
        m.UserID = u.Id;
        m.Type = type;
        m.Title = title;
        m.InsertDate = now();
        msgs.add(m);
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    private static String now() {
        return TIME.format(LocalDateTime.now());
    }

    private String write(String name, byte[] data) {
        try {
            Files.write(files.resolve(name), data);
            return base + "/files/" + name;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<String> saveUploads(List<Upload> uploads) {
        List<String> urls = new ArrayList<>();
        for (Upload f : uploads) {
            String ext = f.filename().replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
            urls.add(write(id("F") + ext.toLowerCase(), f.data()));
        }
        return urls;
    }

    /** Stores a Base64 image (the certification photos) and returns its URL, or null if it is none. */
    private String saveBase64(String data) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
            if (bytes.length == 0) return null;
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            return write(id("F") + (png ? ".png" : ".jpg"), bytes);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject page(Req r, Stream<?> rows) {
        List<JsonElement> all = rows.map(x -> x instanceof JsonElement j ? j : OUT.toJsonTree(x)).toList();
        return slice(all, r.queryNum("PageIndex", 1), r.queryNum("PageSize", 15));
    }

    /** Page index is 1-based; Total is the count of all rows. */
    private static JsonObject slice(List<JsonElement> rows, int index, int size) {
        JsonArray out = new JsonArray();
        int from = size > 0 ? (Math.max(1, index) - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        for (int i = from; i < to; i++) out.add(rows.get(i));
        return reply(1, "获取成功", out, rows.size());
    }

    static JsonObject reply(int tag, String message, Object data, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("Tag", tag);
        o.addProperty("Message", message);
        if (data != null) o.add("Data", data instanceof JsonElement j ? j : OUT.toJsonTree(data));
        o.addProperty("Total", total);
        return o;
    }

    static JsonObject ok(String message, Object data) {
        return reply(1, message, data, 0);
    }

    static JsonObject fail(String message) {
        return reply(0, message, null, 0);
    }

    // List screens sort or add Data before looking at Tag, so a failed list still carries [].
    static JsonObject failList(String message) {
        return reply(0, message, new JsonArray(), 0);
    }
}
