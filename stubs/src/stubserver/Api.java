// Stand-in for the app's backend endpoints: one handler method per path, registered in
// register(); each answer is computed from the Store and the form fields sent by the app.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import static stubserver.Store.arr;
import static stubserver.Store.d;
import static stubserver.Store.dec;
import static stubserver.Store.i;
import static stubserver.Store.money;
import static stubserver.Store.num;
import static stubserver.Store.objs;
import static stubserver.Store.s;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class Api {

    private final StubServer srv;
    private final Store st;

    Api(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        for (JsonObject o : st.all("orders")) normalizeOrder(o);
    }

    void register() {
        // login / start path
        srv.onOpen("login/partner.do", this::login);
        srv.onOpen("partner/logout.do", this::logout);
        srv.onOpen("update/partner.do", this::checkUpdate);
        srv.onOpen("register/partner.do", this::registerUser);
        srv.onOpen("sendSms/partner.do", this::sendSms);
        srv.onOpen("resetPwd/partner.do", this::resetPwd);
        // the map's place search (the outside service at ApiUrls.placeSearchUrl)
        srv.onOpen("place/v2/search", this::placeSearch);
        srv.on("partner/user/auditInfo.do", this::auditInfo);
        srv.on("partner/user/submitAudit.do", this::submitAudit);
        srv.on("partner/user/auditDetailInfo.do", this::auditDetailInfo);
        srv.on("partner/user/submitPgAudit.do", r -> submitDetail(r, "1"));
        srv.on("partner/user/submitEvAudit.do", r -> submitDetail(r, "2"));
        // older account screens (LoginActivity2 set, role chooser, venue/match information, audit records)
        srv.onOpen("pnRegister.do", this::registerUser);
        srv.onOpen("pnResetPassword.do", this::resetPwd);
        srv.on("pnGetPgApplyData.do", r -> applyData(r, "1"));
        srv.on("pnGetMcApplyData.do", r -> applyData(r, "2"));
        srv.on("pnSavePlaygroundAudit.do", r -> saveApplyData(r, "1"));
        srv.on("pnSaveMatchAudit.do", r -> saveApplyData(r, "2"));
        srv.on("pnGetApplyRec.do", this::applyRecords);
        srv.on("partner/user/modifyPwd.do", this::modifyPwd);
        // home
        srv.on("partner/playground/index.do", this::homeIndex);
        srv.on("partner/playground/data.do", this::revenue);
        srv.on("partner/field/fieldPlan.do", this::fieldPlan);
        srv.on("partner/field/checkOrder.do", this::checkOrder);
        srv.on("partner/memo/list.do", this::memoList);
        srv.on("partner/memo/addOrUpdate.do", this::memoSave);
        srv.on("partner/memo/delete.do", this::memoDelete);
        // venue / bookings
        srv.on("partner/field/index.do", this::fieldIndex);
        srv.on("partner/field/situation.do", this::fieldSituation);
        srv.on("partner/field/exchange.do", this::fieldExchange);
        srv.on("partner/playground/service.do", this::serviceCharge);
        srv.on("partner/playground/userAndService.do", this::userAndService);
        srv.on("partner/playground/findMember.do", this::userAndService);
        srv.on("partner/playground/commonMembers.do", this::commonMembers);
        srv.on("partner/field/order.do", this::fieldOrderCreate);
        srv.on("partner/field/fieldOrder.do", this::fieldOrderDetail);
        srv.on("partner/field/orderDetail.do", this::fieldOrderDetail);
        srv.on("mCoachsByTime.do", this::coachesByTime);
        srv.on("partner/playground/info.do", this::playgroundInfo);
        srv.on("partner/playground/getPGInfo.do", this::pgInfo);
        srv.on("partner/playground/changeReserve.do", this::changeReserve);
        // orders / payment
        srv.on("partner/order/list.do", this::orderList);
        srv.on("partner/order/number.do", this::orderNumber);
        srv.on("partner/order/cancel.do", this::orderCancel);
        srv.on("partner/order/refund.do", this::orderRefund);
        srv.on("partner/order/processRefund.do", this::processRefund);
        srv.on("partner/order/check.do", this::orderCheck);
        srv.on("partner/order/pay.do", this::orderPay);
        srv.on("partner/order/sendPaySms.do", this::sendPaySms);
        srv.on("uc/card/extraPay.do", this::extraPay);
        srv.on("partner/member/orderDetail.do", this::orderDetail);
        srv.on("partner/goods/orderDetail.do", this::orderDetail);
        srv.on("partner/order/otherDetail.do", this::orderDetail);
        // goods
        srv.on("partner/goods/category.do", this::goodsCategories);
        srv.on("partner/goods/list.do", this::goodsList);
        srv.on("partner/goods/order.do", this::goodsOrder);
        // members
        srv.on("partner/member/list.do", this::memberClasses);
        srv.on("partner/member/register.do", this::memberRegister);
        // messages
        srv.on("partner/message/new.do", this::messageNew);
        srv.on("partner/message/list.do", this::messageList);
        srv.on("partner/message/read.do", this::messageRead);
        srv.on("partner/message/readAll.do", this::messageReadAll);
        // mine
        srv.on("pnGetMyInfo.do", this::myInfo);
        srv.on("pnEditMyInfo.do", this::editMyInfo);
        srv.on("suggestion.do", this::suggestion);
        srv.on("pnUploadImg.do", this::uploadImg);
        srv.on("images/upload.do", this::uploadImg);
        // coach
        srv.on("uc/getRewardInfo.do", this::coachReward);
        srv.on("uc/addCourseTarget.do", this::coachTarget);
        srv.on("uc/getTimetable.do", this::timetable);
        srv.on("partner/course/arrangement.do", this::arrangement);
        srv.on("partner/course/trainee.do", this::trainee);
        srv.on("partner/course/checkIn.do", this::checkIn);
        srv.on("uc/statisticsMonthHour.do", this::monthHours);
        srv.on("partner/course/review/data.do", this::reviewData);
        srv.on("partner/course/review.do", this::reviewSubmit);
        srv.on("partner/course/review/list.do", this::reviewList);
        srv.on("partner/course/review/detail.do", this::reviewDetail);
        srv.on("partner/course/trainDetail.do", this::trainDetail);
        // activities (postevents) and app comments on activities / matches
        srv.on("pnGetMyActivity.do", this::myActivities);
        srv.on("mActivityDetail.do", this::activityDetail);
        srv.on("mDeleteActivity.do", this::activityDelete);
        srv.on("mActivityRegisterList.do", this::activityRegisters);
        srv.on("mActivityRelationOrCopy.do", this::activityRelations);
        srv.on("mGetActivityTypes.do", this::activityTypes);
        srv.on("mUploadActivityImg.do", this::activityImage);
        srv.on("mPublishActivity.do", this::activityPublish);
        srv.on("mComments.do", this::eventComments);
        srv.on("mReplys.do", this::eventReplies);
        srv.on("mAddComment.do", this::eventCommentAdd);
        srv.on("mDelComment.do", this::eventCommentDelete);
        srv.on("uc/statisticsYearHour.do", this::yearHours);
        // door
        srv.on("partner/device/call.do", this::deviceCall);
        // comments (messages)
        srv.on("commentList.do", this::commentList);
        srv.on("unreplyList.do", this::commentList);
        srv.on("addPartberComment.do", this::commentReply);
        srv.on("delPartnerComment.do", this::commentReplyDelete);
        // legacy order screens, refunds, registrants, monthly bookings
        srv.on("pnFieldOrderList.do", this::legacyOrderList);
        srv.on("NotAuditMergeOrderNum.do", this::refundRequestCount);
        srv.on("pnChargeBackList.do", this::chargeBackList);
        srv.on("payRefund.do", this::payRefund);
        srv.on("pnFieldOrderDetails.do", this::legacyOrderDetail);
        srv.on("partner/order/applyList.do", this::applyList);
        srv.on("partner/order/querMonthRecords.do", this::monthRecords);
        // finance / sign bills / statistics
        srv.on("mergeOrderList.do", this::mergeOrderList);
        srv.on("pnMergeOrderDetails.do", this::mergeDetail);
        srv.on("getManageStatis.do", this::dailySheet);
        srv.on("partner/sign/list.do", this::signList);
        srv.on("partner/sign/add.do", this::signAdd);
        srv.on("partner/sign/record.do", this::signRecord);
        srv.on("partner/playground/analytics.do", this::analytics);
        srv.on("partner/user/roleList.do", this::roleList);
        srv.on("pnGetUserRoleList.do", this::userRole);
        // matches (event operator home)
        srv.on("TennisMatchList.do", this::matchList);
        srv.on("matchDetail.do", this::matchDetail);
        srv.on("cancelMatch.do", this::cancelMatch);
        srv.on("catf/server/queryMatchs.do", this::tierMatches);
        srv.on("mUpdateMatchStr.do", this::matchUpdateStr);
        srv.on("uploadMatchPoster.do", this::matchPoster);
        srv.on("saveAppMatch.do", this::matchSave);
        srv.on("copyMatch.do", this::matchCopies);
        srv.on("getMatchMode.do", this::matchModes);
        srv.on("getMatchExplains.do", this::matchRules);
        srv.on("matchsImageDetailList.do", this::matchImages);
        srv.on("mPublishImageResult.do", this::matchImagePublish);
        srv.on("deleteMatchsImageDetail.do", this::matchImageDelete);
        srv.on("mUploadRTMatchResultImg.do", this::rtImageUpload);
        srv.on("mPublishRTMatchResult.do", this::rtPublish);
        srv.on("rtMatchResultList.do", this::rtList);
        srv.on("deleteRTMatchResult.do", this::rtDelete);
        srv.on("matchesRegisterList.do", this::matchRegistrants);
        srv.on("orderRetire.do", this::matchRefund);
        srv.on("getMdRank.do", this::matchRank);
        srv.on("mGetMrDetail.do", this::matchGroups);
        srv.on("mToSetMatchesSign.do", this::matchSign);
        srv.on("catf/server/queryDraft.do", this::tierDraft);
        srv.on("catf/uploadPlacard.do", this::tierPlacard);
        srv.on("catf/server/publishMatch.do", this::tierPublish);
        srv.on("catf/server/modifyMatch.do", this::tierModify);
        srv.on("catf/server/publicNotice.do", this::tierNotice);
        srv.on("catf/server/queryApplies.do", this::tierApplies);
        srv.on("catf/server/setSeedPlayer.do", this::tierSeed);
        srv.on("catf/server/swapPlayer.do", this::tierSwap);
        srv.on("catf/server/queryGroupingAgainst.do", this::tierPairings);
        srv.on("catf/server/enterBattles.do", this::tierBattles);
        srv.on("catf/server/modifyBattles.do", this::tierBattles);
        srv.on("catf/server/queryUserResults.do", this::tierUserResults);
    }

    // =========================================================================================
    // helpers
    // =========================================================================================

    private JsonObject pg(StubServer.Req r) {
        return st.find("playgrounds", "id", r.pgId());
    }

    private List<JsonObject> pgFields(String pgId) {
        return st.where("fields", f -> pgId.equals(s(f, "pgId")));
    }

    private String fieldName(String fieldId) {
        return s(st.find("fields", "id", fieldId), "name");
    }

    private JsonObject customerByPhone(String phone) {
        return st.find("customers", "phone", phone);
    }

    private String userName(String id) {
        JsonObject u = st.find("users", "id", id);
        return u == null ? "" : s(u, "name");
    }

    private static JsonArray page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int k = from; k < all.size() && k < from + pageSize; k++) out.add(all.get(k));
        return out;
    }

    private static String join(List<String> parts, String sep) {
        return String.join(sep, parts);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v == null) o.add((String) kv[k], com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else o.addProperty((String) kv[k], v.toString());
        }
        return o;
    }

    private static JsonElement parse(String json) {
        try {
            return json == null || json.trim().isEmpty() ? null : JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- orders -------------------------------------------------------------------------------

    private static final int UNPAID = 1, TO_USE = 3, USED = 5, REFUND_ASKED = 6, REFUNDED = 8, CANCELLED = 10;

    /** Fills derived fields of a seeded or new order: orderMainNo, fees, totalAmount. */
    private void normalizeOrder(JsonObject o) {
        if (s(o, "orderMainNo").isEmpty()) {
            o.addProperty("orderMainNo", "UO" + Store.day(s(o, "createTime")).replace("-", "") + s(o, "orderMainId"));
        }
        if (s(o, "createTime").isEmpty()) o.addProperty("createTime", Store.now());
        BigDecimal field = BigDecimal.ZERO, light = BigDecimal.ZERO, coach = BigDecimal.ZERO, goods = BigDecimal.ZERO;
        for (JsonObject r : objs(o, "records")) {
            field = field.add(d(r, "price"));
            light = light.add(d(r, "lightPrice"));
            coach = coach.add(d(r, "coachPrice"));
            if (s(r, "fieldName").isEmpty()) r.addProperty("fieldName", fieldName(s(r, "fieldId")));
            if (!s(r, "coachId").isEmpty() && s(r, "coachName").isEmpty()) r.addProperty("coachName", userName(s(r, "coachId")));
        }
        for (JsonObject g : objs(o, "goods")) goods = goods.add(d(g, "price").multiply(dec(s(g, "count"))));
        o.addProperty("fieldFee", money(field));
        o.addProperty("lightFee", money(light));
        o.addProperty("coachFee", money(coach));
        o.addProperty("goodsTotal", money(goods));
        BigDecimal total = field.add(light).add(coach).add(goods).add(d(o, "amount")).add(d(o, "serviceCharge"));
        o.addProperty("totalAmount", money(total));
        if (s(o, "discount").isEmpty()) o.addProperty("discount", "0.00");
        if (s(o, "payAmount").isEmpty()) {
            o.addProperty("payAmount", i(o, "isPay") == 1 ? money(total.subtract(d(o, "discount"))) : "0.00");
        }
    }

    private List<JsonObject> pgOrders(StubServer.Req r) {
        String pgId = r.pgId();
        List<JsonObject> list = st.where("orders", o -> pgId.equals(s(o, "pgId")));
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return list;
    }

    private JsonObject order(StubServer.Req r, String id) {
        JsonObject o = st.find("orders", "orderMainId", id);
        return o != null && r.pgId().equals(s(o, "pgId")) ? o : null;
    }

    /** Order types of the list tabs ("14", "17", "19", "-1" apply, "-2" match apply, "-3" other). */
    private static boolean ofListType(JsonObject o, String type) {
        int t = i(o, "orderType");
        switch (type) {
            case "-1": return t == 5 || t == 12 || t == 3 || t == 22;
            case "-2": return t == 5 || t == 22;
            case "-3": return t != 14 && t != 17 && t != 19 && t != 5 && t != 12 && t != 3 && t != 22;
            case "": return true;
            default: return String.valueOf(t).equals(type);
        }
    }

    /** Booked slots of venue orders still holding their field (not refunded or cancelled). */
    private List<JsonObject[]> bookedRecords(String pgId, Predicate<JsonObject> recordFilter) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject o : st.all("orders")) {
            if (!pgId.equals(s(o, "pgId")) || i(o, "orderType") != 14) continue;
            int ps = i(o, "payStatus");
            if (ps == REFUNDED || ps == CANCELLED) continue;
            for (JsonObject rec : objs(o, "records")) if (recordFilter.test(rec)) out.add(new JsonObject[]{o, rec});
        }
        out.sort(Comparator.comparing((JsonObject[] x) -> s(x[1], "recordDate") + s(x[1], "startTime")));
        return out;
    }

    private JsonObject newOrderBean(JsonObject o) {
        List<JsonObject> recs = objs(o, "records");
        List<String> fieldNames = new ArrayList<>();
        for (JsonObject rec : recs) if (!fieldNames.contains(s(rec, "fieldName"))) fieldNames.add(s(rec, "fieldName"));
        List<String> goodsNames = new ArrayList<>();
        for (JsonObject g : objs(o, "goods")) goodsNames.add(s(g, "name") + "x" + s(g, "count"));
        String period = recs.isEmpty() ? "" : s(recs.get(0), "startTime") + "-" + s(recs.get(recs.size() - 1), "endTime");
        int orderType = i(o, "orderType");
        int type = orderType == 14 ? ("6".equals(s(o, "reserveType")) ? 2 : 1) : orderType == 17 ? 4 : 0;
        String orderName = s(o, "orderName");
        if (orderName.isEmpty() && orderType == 17) orderName = "办理会员卡-" + s(o, "cardName");
        if (orderName.isEmpty() && orderType == 19) orderName = "商品销售";
        return obj("round", recs.size(), "payStatus", i(o, "payStatus"), "type", type, "status", i(o, "payStatus"),
                "orderMainId", i(o, "orderMainId"), "orderType", orderType, "isPay", i(o, "isPay"),
                "totalAmount", d(o, "totalAmount"), "orderMainNo", s(o, "orderMainNo"), "phone", s(o, "phone"),
                "createTime", s(o, "createTime"), "orderName", orderName, "reservePeriod", period,
                "reserveDate", recs.isEmpty() ? "" : s(recs.get(0), "recordDate"),
                "orderDetail", !fieldNames.isEmpty() ? join(fieldNames, ",") : join(goodsNames, ","),
                "fieldName", join(fieldNames, ","), "cardName", s(o, "cardName"));
    }

    private JsonObject addOrder(StubServer.Req r, int orderType, JsonObject customer, String name, String phone) {
        JsonObject o = new JsonObject();
        o.addProperty("orderMainId", st.newId("orders", "orderMainId"));
        o.addProperty("pgId", r.pgId());
        o.addProperty("orderType", orderType);
        o.addProperty("source", "1");
        o.addProperty("customerId", customer == null ? "" : s(customer, "id"));
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("payStatus", UNPAID);
        o.addProperty("isPay", 0);
        o.addProperty("payType", -1);
        o.addProperty("createTime", Store.now());
        o.addProperty("createBy", s(r.user, "id"));
        st.list("orders").add(o);
        return o;
    }

    // =========================================================================================
    // login / account
    // =========================================================================================

    private JsonObject userBean(JsonObject u) {
        JsonObject pg = st.find("playgrounds", "id", s(u, "pgId"));
        String pgName = pg != null ? s(pg, "name") : s(u.getAsJsonObject("audit"), "pgName");
        return obj("id", s(u, "id"), "name", s(u, "name"), "phone", s(u, "phone"), "pgId", s(u, "pgId"),
                "pgName", pgName, "head", s(u, "head"), "imId", s(u, "imId"), "imName", s(u, "imName"),
                "applyType", s(u, "applyType"), "checkStatus", s(u, "checkStatus"), "rejectReason", s(u, "rejectReason"),
                "cookie", "", "roleIds", Store.strings(u, "roleIds"), "permissions", Store.strings(u, "permissions"));
    }

    private JsonObject login(StubServer.Req r) {
        String phone = r.p("loginName").trim();
        if (phone.isEmpty() || r.p("password").isEmpty()) return fail("1", "请输入账号和密码");
        JsonObject u = st.find("users", "phone", phone);
        if (u == null || !s(u, "password").equals(r.p("password"))) return fail("1", "账号或密码错误");
        u.addProperty("channelId", r.p("channelId"));
        u.addProperty("deviceType", r.p("deviceType"));
        r.setCookie = srv.newSession(u);
        JsonObject bean = userBean(u);
        bean.addProperty("cookie", StubServer.COOKIE + "=" + r.setCookie);
        return ok("登录成功", bean);
    }

    private JsonObject logout(StubServer.Req r) {
        r.endSession = true;
        return ok("注销成功", "");
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Store.dec(x[k].replaceAll("\\D", "")).intValue() : 0;
            int q = k < y.length ? Store.dec(y[k].replaceAll("\\D", "")).intValue() : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The installation package offered for download: a zip holding the version it installs. */
    private static byte[] packageFile(String version) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject checkUpdate(StubServer.Req r) {
        JsonObject app = st.root.getAsJsonObject("app");
        String current = s(app, "versionNum");
        String sent = r.p("versionNum").trim();
        if (!sent.isEmpty() && !current.isEmpty() && compareVersions(sent, current) < 0) {
            // versions below minVersionNum must update ("63" = forced); the package is served at packageUrl
            String force = compareVersions(sent, s(app, "minVersionNum")) < 0 ? "63" : s(app, "forceUpdate");
            st.uploads.computeIfAbsent(s(app, "packageUrl"), k -> packageFile(current));
            return ok("有新版本", obj("forceUpdate", force, "packageUrl", s(app, "packageUrl"),
                    "explains", s(app, "explains"), "versionNum", current));
        }
        return ok("已是最新版本", obj("forceUpdate", "1", "packageUrl", "", "explains", "", "versionNum", current));
    }

    /** SMS codes sent, by phone (the code is printed on the server console). */
    private final java.util.Map<String, String> smsCodes = new java.util.HashMap<>();

    private JsonObject sendSms(StubServer.Req r) {
        String phone = r.p("phone");
        if (phone.length() < 11) return fail("1", "手机号格式不正确");
        boolean exists = st.find("users", "phone", phone) != null;
        if ("1".equals(r.p("reset")) && !exists) return fail("1", "该手机号未注册");
        if (!"1".equals(r.p("reset")) && exists) return fail("1", "该手机号已注册");
        // a second code for the same phone needs the picture code of a captcha
        String asked = captchas.remove(r.p("captchaKey"));
        if (smsCodes.containsKey(phone) && (asked == null || !asked.equalsIgnoreCase(r.p("captchaCode")))) {
            String key = java.util.UUID.randomUUID().toString(), pic = String.format("%04d", new java.util.Random().nextInt(10000));
            captchas.put(key, pic);
            System.out.println("[stubserver] captcha code for " + phone + ": " + pic);
            return envelope("6666", asked == null ? "请输入图片验证码" : "图片验证码错误",
                    obj("captchaKey", key, "captchaData", "data:image/png;base64," + captchaPng(pic)));
        }
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return ok("发送成功", "");
    }

    /** Captcha codes by captchaKey (printed on the server console, drawn in the picture sent). */
    private final java.util.Map<String, String> captchas = new java.util.HashMap<>();

    /** The digits drawn as seven-segment figures on a white PNG, base64. */
    private static String captchaPng(String digits) {
        int[] segs = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        int[][] rects = {{2, 0, 8, 2}, {10, 2, 2, 8}, {10, 12, 2, 8}, {2, 20, 8, 2}, {0, 12, 2, 8}, {0, 2, 2, 8}, {2, 10, 8, 2}};
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16 * digits.length() + 8, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xffffff);
        for (int k = 0; k < digits.length(); k++) {
            int bits = segs[digits.charAt(k) - '0'];
            for (int g = 0; g < 7; g++) {
                if ((bits >> g & 1) == 0) continue;
                int[] q = rects[g];
                for (int x = 0; x < q[2]; x++) for (int y = 0; y < q[3]; y++) img.setRGB(6 + 16 * k + q[0] + x, 4 + q[1] + y, 0x3060c0);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private boolean codeMatches(String phone, String code) {
        String sent = smsCodes.get(phone);
        return sent != null && sent.equals(code);
    }

    /** The role every partner account holds; the app routes holders of no operator role by checkStatus. */
    private static final String PARTNER_ROLE = "1";

    private JsonObject registerUser(StubServer.Req r) {
        String phone = r.p("phone");
        if (st.find("users", "phone", phone) != null) return fail("1", "该手机号已注册");
        if (!codeMatches(phone, r.p("verCode"))) return fail("1", "验证码错误");
        if (r.p("password").length() < 6) return fail("1", "密码不能少于6位");
        JsonArray partnerRoles = new JsonArray();
        partnerRoles.add(PARTNER_ROLE);
        JsonObject u = obj("id", String.valueOf(st.newId("users", "id")), "phone", phone, "password", r.p("password"),
                "name", r.p("nickName"), "pgId", "0", "roleIds", partnerRoles, "permissions", new JsonArray(),
                "head", "", "imId", "", "imName", r.p("nickName"), "applyType", "", "checkStatus", "79",
                "rejectReason", "", "signature", "", "zone", "");
        st.list("users").add(u);
        smsCodes.remove(phone);
        r.setCookie = srv.newSession(u);
        return ok("注册成功", userBean(u));
    }

    private JsonObject resetPwd(StubServer.Req r) {
        JsonObject u = st.find("users", "phone", r.p("phone"));
        if (u == null) return fail("1", "该手机号未注册");
        if (!codeMatches(r.p("phone"), r.p("verCode"))) return fail("1", "验证码错误");
        if (r.p("password").length() < 6) return fail("1", "密码不能少于6位");
        u.addProperty("password", r.p("password"));
        smsCodes.remove(r.p("phone"));
        return ok("修改成功", "");
    }

    private JsonObject modifyPwd(StubServer.Req r) {
        if (!s(r.user, "password").equals(r.p("oldPwd"))) return fail("1", "原密码错误");
        if (r.p("newPwd").length() < 6) return fail("1", "新密码不能少于6位");
        r.user.addProperty("password", r.p("newPwd"));
        return ok("修改成功", "");
    }

    private JsonObject auditInfo(StubServer.Req r) {
        JsonObject u = r.user;
        JsonObject audit = u.getAsJsonObject("audit");
        JsonObject pg = st.find("playgrounds", "id", s(u, "pgId"));
        String pgName = audit != null ? s(audit, "pgName") : pg != null ? s(pg, "name") : "";
        String type = audit != null ? s(audit, "type") : s(u, "applyType");
        return ok(obj("name", s(u, "name"), "phone", s(u, "phone"), "pgName", pgName, "type", type.isEmpty() ? "1" : type));
    }

    private JsonObject submitAudit(StubServer.Req r) {
        String type = r.p("type");
        if (!"1".equals(type) && !"2".equals(type)) return fail("1", "请选择申请角色");
        if ("1".equals(type) && r.p("pgName").trim().isEmpty()) return fail("1", "请输入场馆名称");
        r.user.add("audit", obj("pgName", r.p("pgName").trim(), "type", type, "createTime", Store.now()));
        r.user.addProperty("applyType", type);
        return ok("提交成功", "");
    }

    /**
     * The certification details sent for a role ("1" venue, "2" match); for an approved venue operator the
     * venue it holds; otherwise an empty form named as applied.
     */
    private JsonObject auditDetailInfo(StubServer.Req r) {
        String type = r.p("type");
        JsonObject saved = r.user.getAsJsonObject("auditDetail" + type);
        if (saved != null) return ok(saved);
        JsonObject held = st.find("playgrounds", "id", s(r.user, "pgId"));
        JsonObject audit = r.user.getAsJsonObject("audit");
        JsonObject pg;
        if ("1".equals(type) && held != null && "2".equals(s(roles(r.user).get(0).getAsJsonObject(), "pass"))) {
            BigDecimal lowest = null;
            for (JsonObject sl : slots(held)) if (lowest == null || d(sl, "price").compareTo(lowest) < 0) lowest = d(sl, "price");
            pg = obj("name", s(held, "name"), "province", s(held, "province"), "city", s(held, "city"), "area", s(held, "area"),
                    "address", s(held, "address"), "phone", s(held, "phone"), "siteType", s(held, "courtType"),
                    "spaceType", s(held, "spaceType"), "price", s(held, "price"), "money", lowest == null ? "" : num(lowest),
                    "openTime", s(held, "openTime").split(":")[0], "endTime", s(held, "endTime").split(":")[0]);
        } else {
            String name = !"1".equals(type) ? s(r.user, "name")
                    : audit != null && "1".equals(s(audit, "type")) ? s(audit, "pgName") : s(userBean(r.user), "pgName");
            pg = obj("name", name, "province", "", "city", "", "area", "", "address", "", "phone", "2".equals(type) ? s(r.user, "phone") : "");
        }
        return ok(obj("pg", pg, "idCard", new JsonObject(), "certificate", new JsonObject(), "bank", new JsonObject(), "service", new JsonObject()));
    }

    /** Saves the details and puts the application under review (checkStatus 76). */
    private JsonObject submitDetail(StubServer.Req r, String type) {
        JsonElement sent = parse(r.p("jsonObject"));
        if (sent == null || !sent.isJsonObject()) return fail("1", "提交信息有误");
        JsonObject detail = sent.getAsJsonObject(), pg = detail.getAsJsonObject("pg"), id = detail.getAsJsonObject("idCard"), bank = detail.getAsJsonObject("bank");
        if (pg == null || s(pg, "name").trim().isEmpty() || s(pg, "phone").isEmpty()) return fail("1", "请填写完整的基本信息");
        if (s(id, "idFront").isEmpty() || s(id, "idReverse").isEmpty() || s(id, "idHand").isEmpty()) return fail("1", "请进行身份认证");
        if (s(bank, "bankNum").isEmpty()) return fail("1", "请进行银行卡绑定");
        r.user.add("auditDetail" + type, detail);
        r.user.add("audit", obj("pgName", s(pg, "name").trim(), "type", type, "createTime", Store.now()));
        r.user.addProperty("applyType", type);
        r.user.addProperty("checkStatus", "76");
        r.user.addProperty("rejectReason", "");
        return ok("提交成功", "");
    }

    /** Older screens: the details saved for a role, or status 29 when there are none. */
    private JsonObject applyData(StubServer.Req r, String type) {
        JsonObject saved = r.user.getAsJsonObject("auditDetail" + type);
        return saved == null ? envelope("29", "暂无申请信息", "") : ok(saved);
    }

    /** Older screens: submit "0" keeps the details as a draft, "1" also puts them under review. */
    private JsonObject saveApplyData(StubServer.Req r, String type) {
        JsonElement sent = parse(r.p("jsonObject"));
        if (sent == null || !sent.isJsonObject()) return fail("1", "提交信息有误");
        if (!"1".equals(r.p("submit"))) {
            r.user.add("auditDetail" + type, sent);
            return ok("保存成功", "");
        }
        return submitDetail(r, type);
    }

    /** Older screens: the audit record of the application of the given type ("1" venue, "2" match). */
    private JsonObject applyRecords(StubServer.Req r) {
        JsonObject audit = r.user.getAsJsonObject("audit");
        if (audit == null || !s(audit, "type").equals(r.p("type"))) return envelope("29", "暂无审核记录", "");
        String pass = s(roles(r.user).get("1".equals(r.p("type")) ? 0 : 1).getAsJsonObject(), "pass");
        String status = "2".equals(pass) ? "已通过" : "1".equals(pass) ? "未通过" : "审核中";
        JsonArray list = new JsonArray();
        list.add(obj("date", s(audit, "createTime"), "status", status, "reason", "1".equals(pass) ? s(r.user, "rejectReason") : ""));
        return ok(list);
    }

    // =========================================================================================
    // home
    // =========================================================================================

    /** Today's (or a day's) plan: bookings, courses and matches, as StadiumArrangeBean rows. */
    private List<JsonObject> plan(String pgId, String date) {
        List<JsonObject[]> rows = new ArrayList<>();
        for (JsonObject[] x : bookedRecords(pgId, rec -> date.equals(s(rec, "recordDate")))) {
            JsonObject o = x[0], rec = x[1];
            rows.add(new JsonObject[]{obj("name", s(rec, "fieldName"), "use", "订场 " + s(o, "name") + " " + s(o, "phone"),
                    "date", s(rec, "startTime") + "-" + s(rec, "endTime"), "coach", s(rec, "coachName"),
                    "type", "6".equals(s(o, "reserveType")) ? "4" : "1"), rec});
        }
        for (JsonObject c : st.where("courses", c -> pgId.equals(s(c, "pgId")) && date.equals(s(c, "date")))) {
            JsonObject sortKey = obj("startTime", s(c, "start"));
            rows.add(new JsonObject[]{obj("name", fieldName(s(c, "fieldId")), "use", s(c, "courseName") + " (" + arr(c, "students").size() + "人)",
                    "date", s(c, "start") + "-" + s(c, "end"), "coach", userName(s(c, "coachId")), "type", "3"), sortKey});
        }
        for (JsonObject m : st.where("matches", m -> pgId.equals(s(m, "pgId"))
                && Store.day(s(m, "mcStartTime")).compareTo(date) <= 0 && Store.day(s(m, "mcEndTime")).compareTo(date) >= 0)) {
            rows.add(new JsonObject[]{obj("name", "全部场地", "use", s(m, "title"),
                    "date", s(m, "mcStartTime").substring(11, 16) + "-" + s(m, "mcEndTime").substring(11, 16), "coach", "",
                    "type", "2"), obj("startTime", s(m, "mcStartTime").substring(11, 16))});
        }
        rows.sort(Comparator.comparing((JsonObject[] x) -> s(x[1], "startTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] x : rows) out.add(x[0]);
        return out;
    }

    private List<JsonObject> memos(String pgId) {
        List<JsonObject> list = st.where("memos", m -> pgId.equals(s(m, "pgId")) && i(m, "delFlag") == 0);
        list.sort(Comparator.comparing((JsonObject m) -> s(m, "updateTime").isEmpty() ? s(m, "createTime") : s(m, "updateTime")).reversed());
        return list;
    }

    private JsonObject memoBean(JsonObject m) {
        return obj("id", i(m, "id"), "pgId", i(m, "pgId"), "userId", i(m, "userId"), "delFlag", i(m, "delFlag"),
                "omId", s(m, "omId").isEmpty() ? null : s(m, "omId"), "content", s(m, "content"), "createBy", userName(s(m, "userId")),
                "createTime", s(m, "createTime"), "updateTime", s(m, "updateTime").isEmpty() ? s(m, "createTime") : s(m, "updateTime"));
    }

    private JsonObject homeIndex(StubServer.Req r) {
        String pgId = r.pgId(), today = Store.today();
        int fieldCount = bookedRecords(pgId, rec -> today.equals(s(rec, "recordDate"))).size();
        int courseCount = st.where("courses", c -> pgId.equals(s(c, "pgId")) && today.equals(s(c, "date"))).size();
        int matchCount = st.where("matches", m -> pgId.equals(s(m, "pgId"))
                && Store.day(s(m, "mcStartTime")).compareTo(today) <= 0 && Store.day(s(m, "mcEndTime")).compareTo(today) >= 0).size();
        JsonArray list = new JsonArray();
        for (JsonObject row : plan(pgId, today)) if (list.size() < 5) list.add(row);
        JsonArray memoList = new JsonArray();
        for (JsonObject m : memos(pgId)) if (memoList.size() < 3) memoList.add(memoBean(m));
        return ok(obj("fieldType", String.valueOf(fieldCount), "matchType", String.valueOf(matchCount),
                "courseType", String.valueOf(courseCount), "specialType", "0", "list", list, "memoList", memoList));
    }

    private JsonObject revenue(StubServer.Req r) {
        String day = "2".equals(r.p("type")) ? Store.addDays(Store.today(), -1) : Store.today();
        BigDecimal card = BigDecimal.ZERO, goods = BigDecimal.ZERO, course = BigDecimal.ZERO, field = BigDecimal.ZERO;
        for (JsonObject o : pgOrders(r)) {
            int ps = i(o, "payStatus");
            if (i(o, "isPay") != 1 || ps == REFUNDED || ps == CANCELLED || !day.equals(Store.day(s(o, "createTime")))) continue;
            BigDecimal paid = d(o, "payAmount");
            int t = i(o, "orderType");
            if (t == 17) card = card.add(paid);
            else if (t == 19) goods = goods.add(paid);
            else if (t == 14) field = field.add(paid);
            else if (t == 5 || t == 12 || t == 3 || t == 22) course = course.add(paid);
        }
        return ok(obj("registerCharge", card, "goodsSale", goods, "matchCourse", course, "fieldReserve", field, "date", day));
    }

    private JsonObject fieldPlan(StubServer.Req r) {
        String date = r.has("date") ? r.p("date") : Store.today();
        List<JsonObject> all = plan(r.pgId(), date);
        JsonArray pageRows = page(all, r.page("pageNum", 1), r.page("pageSize", 10));
        if (pageRows.size() == 0) return StubServer.envelope("23", "暂无数据", new JsonArray());
        return ok(pageRows);
    }

    private JsonObject checkOrder(StubServer.Req r) {
        String phone = r.p("phone").trim();
        JsonObject cust = customerByPhone(phone);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : pgOrders(r)) {
            if (i(o, "orderType") != 14) continue;
            if (phone.equals(s(o, "phone")) || (cust != null && s(cust, "id").equals(s(o, "customerId")))) found.add(reserveListBean(o));
        }
        JsonArray rows = page(found, r.page("pageNum", 1), r.page("pageSize", 10));
        if (rows.size() == 0) return StubServer.envelope("23", "暂无订场记录", new JsonArray());
        return ok(rows);
    }

    private JsonObject reserveListBean(JsonObject o) {
        JsonArray records = new JsonArray();
        for (JsonObject rec : objs(o, "records")) {
            records.add(obj("coachId", i(rec, "coachId"), "coachName", s(rec, "coachName"), "coachType", s(rec, "coachId").isEmpty() ? "" : "教练",
                    "recordDate", s(rec, "recordDate"), "time", Store.dec(s(rec, "startTime").replace(":", ".")).intValue(),
                    "fieldName", s(rec, "fieldName"), "fieldId", i(rec, "fieldId"), "price", d(rec, "price"),
                    "coachPrice", d(rec, "coachPrice"), "serviceCharge", 0, "coachStr", s(rec, "coachId").isEmpty() ? "0" : "1"));
        }
        return obj("orderStatus", i(o, "payStatus"), "orderMainStatus", i(o, "payStatus"), "records", records,
                "omId", i(o, "orderMainId"), "phone", s(o, "phone"), "time", s(o, "createTime"), "reserveDetail", "");
    }

    private JsonObject memoList(StubServer.Req r) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject m : memos(r.pgId())) beans.add(memoBean(m));
        return ok(page(beans, r.page("pageNum", 1), r.page("pageSize", 10)));
    }

    private JsonObject memoSave(StubServer.Req r) {
        String content = r.p("content").trim();
        if (content.isEmpty()) return fail("1", "请输入备忘内容");
        JsonObject m;
        if (r.has("id")) {
            m = st.find("memos", "id", r.p("id"));
            if (m == null || !r.pgId().equals(s(m, "pgId")) || i(m, "delFlag") != 0) return fail("1", "备忘录不存在");
            m.addProperty("updateTime", Store.now());
        } else {
            m = obj("id", st.newId("memos", "id"), "pgId", dec(r.pgId()).intValue(), "userId", dec(s(r.user, "id")).intValue(),
                    "delFlag", 0, "createTime", Store.now());
            st.list("memos").add(m);
        }
        m.addProperty("content", content);
        if (r.params.containsKey("omId")) m.addProperty("omId", r.p("omId"));
        if (!s(m, "omId").isEmpty()) {
            JsonObject o = order(r, s(m, "omId"));
            if (o != null) o.addProperty("memoId", s(m, "id"));
        }
        return ok("保存成功", memoBean(m));
    }

    private JsonObject memoDelete(StubServer.Req r) {
        JsonObject m = st.find("memos", "id", r.p("id"));
        if (m == null || !r.pgId().equals(s(m, "pgId")) || i(m, "delFlag") != 0) return fail("1", "备忘录不存在");
        m.addProperty("delFlag", 1);
        return ok("已删除", "");
    }

    // =========================================================================================
    // venue / bookings
    // =========================================================================================

    private List<JsonObject> slots(JsonObject pg) {
        return objs(pg, "slots");
    }

    private JsonObject fieldIndex(StubServer.Req r) {
        JsonObject pg = pg(r);
        if (pg == null) return fail("1", "请先完成场馆认证");
        String date = r.has("date") ? r.p("date") : Store.today();
        JsonArray out = new JsonArray();
        int slotCount = slots(pg).size();
        for (JsonObject f : pgFields(r.pgId())) {
            String fid = s(f, "id");
            JsonArray reserves = new JsonArray();
            int locked = 0;
            for (JsonObject[] x : bookedRecords(r.pgId(), rec -> fid.equals(s(rec, "fieldId")) && date.equals(s(rec, "recordDate")))) {
                JsonObject o = x[0], rec = x[1];
                if ("6".equals(s(o, "reserveType"))) locked++;
                reserves.add(obj("name", s(o, "name"), "reserveType", s(o, "reserveType"),
                        "time", s(rec, "startTime") + "-" + s(rec, "endTime"), "payStatus", s(o, "payStatus"),
                        "phone", s(o, "phone"), "omId", s(o, "orderMainId")));
            }
            out.add(obj("fieldName", s(f, "name"), "locked", String.valueOf(locked),
                    "unused", String.valueOf(Math.max(0, slotCount - reserves.size())), "reserves", reserves));
        }
        if (out.size() == 0) return fail("1", "请前往U橙管理后台配置场馆场次信息");
        return ok(out);
    }

    private static int minutes(String hhmm) {
        try {
            String[] p = hhmm.split(":");
            return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private JsonObject fieldSituation(StubServer.Req r) {
        JsonObject pg = pg(r);
        if (pg == null) return fail("1", "请先完成场馆认证");
        String date = r.has("dateStr") ? r.p("dateStr") : Store.today();
        List<JsonObject> slots = slots(pg);
        JsonArray times = new JsonArray();
        for (JsonObject sl : slots) times.add(s(sl, "start"));
        String period = slots.isEmpty() ? "60" : String.valueOf(minutes(s(slots.get(0), "end")) - minutes(s(slots.get(0), "start")));
        boolean closed = !"1".equals(s(pg, "isReserve"));
        JsonArray fields = new JsonArray();
        for (JsonObject f : pgFields(r.pgId())) {
            String fid = s(f, "id");
            List<JsonObject[]> booked = bookedRecords(r.pgId(), rec -> fid.equals(s(rec, "fieldId")) && date.equals(s(rec, "recordDate")));
            JsonArray days = new JsonArray();
            for (JsonObject sl : slots) {
                JsonObject[] hit = null;
                for (JsonObject[] x : booked) if (s(x[1], "startTime").equals(s(sl, "start"))) hit = x;
                JsonArray fieldOrders = new JsonArray();
                String reserveType = closed ? "-1" : "0";
                String descId = "", isPay = "";
                if (hit != null) {
                    reserveType = s(hit[0], "reserveType").isEmpty() ? "1" : s(hit[0], "reserveType");
                    descId = s(hit[0], "orderMainId");
                    isPay = s(hit[0], "isPay");
                    // fieldOrders lists only orders that take part of a slot; a booking of the whole slot is
                    // named by descId alone (and can then be moved to another slot)
                }
                // the light fee of a slot booked with the light on; a free slot starts with its light off
                days.add(obj("price", s(sl, "price"), "vipPrice", s(sl, "vipPrice"), "lightPrice", hit == null ? "" : s(hit[1], "lightPrice"),
                        "item", s(sl, "start"), "descId", descId, "isCoach", coachesFree(r.pgId(), date, s(sl, "start")).isEmpty() ? "0" : "1",
                        "needCoach", false, "coachList", new JsonArray(), "isPay", isPay, "time", s(sl, "start"),
                        "period", period, "date", date, "space_time_price_id", fid + "_" + s(sl, "start"),
                        "fieldOrders", fieldOrders, "fieldId", fid, "fieldName", s(f, "name"), "stadium_name", s(f, "name"),
                        "reserveType", reserveType, "today", date,
                        "coach", hit == null ? "" : s(hit[1], "coachName")));
            }
            fields.add(obj("fieldId", fid, "fieldName", s(f, "name"), "fieldType", s(f, "type"), "daySource", days));
        }
        return ok(obj("period", period, "hasService", s(pg, "hasService"), "operationTimes", times, "array", fields));
    }

    /** Coaches of the venue who have neither a course nor a booking at that day and start time. */
    private List<JsonObject> coachesFree(String pgId, String date, String start) {
        List<JsonObject> out = new ArrayList<>();
        int t = minutes(start);
        for (JsonObject u : st.where("users", u -> pgId.equals(s(u, "pgId")) && u.has("coach"))) {
            String id = s(u, "id");
            boolean busy = !bookedRecords(pgId, rec -> id.equals(s(rec, "coachId")) && date.equals(s(rec, "recordDate"))
                    && start.equals(s(rec, "startTime"))).isEmpty();
            for (JsonObject c : st.where("courses", c -> id.equals(s(c, "coachId")) && date.equals(s(c, "date")))) {
                if (t >= minutes(s(c, "start")) && t < minutes(s(c, "end"))) busy = true;
            }
            if (!busy) out.add(u);
        }
        return out;
    }

    private JsonObject coachesByTime(StubServer.Req r) {
        String pgId = r.has("pgId") ? r.p("pgId") : r.pgId();
        JsonElement slotsSent = parse(r.p("timeStr"));
        JsonArray out = new JsonArray();
        if (slotsSent != null && slotsSent.isJsonArray()) {
            for (JsonElement e : slotsSent.getAsJsonArray()) {
                JsonObject sl = e.getAsJsonObject();
                JsonArray coachs = new JsonArray();
                for (JsonObject u : coachesFree(pgId, s(sl, "d"), s(sl, "h"))) {
                    JsonObject c = u.getAsJsonObject("coach");
                    coachs.add(obj("className", s(c, "className"), "coachId", s(u, "id"), "coachName", s(u, "name"),
                            "price", s(c, "price"), "isSelected", false, "isUsable", false));
                }
                out.add(obj("d", s(sl, "d"), "h", s(sl, "h"), "coachs", coachs));
            }
        }
        return ok(out);
    }

    /** Venue slot matching a recordDate/startTime sent by the app; null if not a slot. */
    private JsonObject slotAt(JsonObject pg, String start) {
        for (JsonObject sl : slots(pg)) if (s(sl, "start").equals(start)) return sl;
        return null;
    }

    private JsonObject fieldExchange(StubServer.Req r) {
        JsonObject o = order(r, r.p("fieldOrderId"));
        JsonElement from = parse(r.p("fromStr")), to = parse(r.p("toStr"));
        if (o == null || from == null || to == null || !from.isJsonObject() || !to.isJsonObject()) return fail("1", "参数错误");
        JsonObject f = from.getAsJsonObject(), t = to.getAsJsonObject();
        JsonObject pg = pg(r);
        JsonObject slot = slotAt(pg, s(t, "startTime"));
        if (slot == null) return fail("1", "目标时段不存在");
        if (!bookedRecords(r.pgId(), rec -> s(t, "fieldId").equals(s(rec, "fieldId")) && s(t, "recordDate").equals(s(rec, "recordDate"))
                && s(t, "startTime").equals(s(rec, "startTime"))).isEmpty()) return fail("1", "目标时段已被预订");
        for (JsonObject rec : objs(o, "records")) {
            if (s(rec, "fieldId").equals(s(f, "fieldId")) && s(rec, "recordDate").equals(s(f, "recordDate"))
                    && s(rec, "startTime").equals(s(f, "startTime"))) {
                rec.addProperty("fieldId", s(t, "fieldId"));
                rec.addProperty("fieldName", fieldName(s(t, "fieldId")));
                rec.addProperty("recordDate", s(t, "recordDate"));
                rec.addProperty("startTime", s(slot, "start"));
                rec.addProperty("endTime", s(slot, "end"));
                return ok("变更成功", "");
            }
        }
        return fail("1", "原预订时段不存在");
    }

    private static String[] lightFees(JsonArray slotsSent) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : slotsSent) out.add(s(e.getAsJsonObject(), "lightPrice").isEmpty() ? "0" : s(e.getAsJsonObject(), "lightPrice"));
        return out.toArray(new String[0]);
    }

    /** Service charge: the venue's fee per booked slot (bookings) or per goods order. */
    private JsonObject serviceCharge(StubServer.Req r) {
        JsonObject pg = pg(r);
        BigDecimal fee = d(pg, "serviceCharge");
        if (r.params.containsKey("goodsTotal")) {
            // goods sales carry no service charge
            return ok(obj("serviceCharge", "0.00", "lightFee", new JsonArray()));
        }
        JsonElement data = parse(r.p("dataStr"));
        JsonArray sent = data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        JsonArray light = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject slot = slotAt(pg, s(e.getAsJsonObject(), "startTime"));
            light.add(slot == null ? "0" : s(slot, "lightPrice"));
        }
        return ok(obj("serviceCharge", money(fee.multiply(BigDecimal.valueOf(sent.size()))), "lightFee", light));
    }

    /** A customer's member card, named by its holder (vipName) and its class (cardName). */
    private JsonObject cardBean(JsonObject card, JsonObject cust) {
        if (card == null) return null;
        JsonObject cls = st.find("memberClasses", "classId", s(card, "classId"));
        boolean overdue = !s(card, "invalidDate").isEmpty() && s(card, "invalidDate").compareTo(Store.today()) < 0;
        return obj("balance", money(d(card, "balance")), "cardName", s(cls, "className"),
                "discount", num(d(cls, "fieldDis")) + "," + num(d(cls, "coachDis")) + "," + num(d(cls, "goodDis")),
                "disable", s(card, "disable").isEmpty() ? "0" : s(card, "disable"), "isOverdue", overdue ? "1" : "0",
                "needPay", s(card, "needPay").isEmpty() ? "0" : s(card, "needPay"), "vipId", s(card, "vipId"), "vipName", s(cust, "nickName"), "vipType", s(cls, "cardType"),
                "validDate", s(card, "validDate"), "invalidDate", s(card, "invalidDate"));
    }

    private JsonObject firstCard(JsonObject cust) {
        for (JsonObject c : objs(cust, "cards")) {
            JsonObject cls = st.find("memberClasses", "classId", s(c, "classId"));
            if (cls != null && "0".equals(s(c, "disable").isEmpty() ? "0" : s(c, "disable"))) return c;
        }
        return null;
    }

    /** Customer look-up by phone (booking, order payment, goods sale, member card). */
    private JsonObject userAndService(StubServer.Req r) {
        String phone = r.p("phone").trim();
        if (phone.isEmpty()) return fail("1", "请输入手机号");
        JsonObject cust = customerByPhone(phone);
        JsonObject pg = pg(r);
        BigDecimal fee = BigDecimal.ZERO;
        JsonArray light = new JsonArray();
        JsonElement data = parse(r.p("dataStr"));
        if (data != null && data.isJsonArray()) {
            fee = d(pg, "serviceCharge").multiply(BigDecimal.valueOf(data.getAsJsonArray().size()));
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject slot = slotAt(pg, s(e.getAsJsonObject(), "startTime"));
                light.add(slot == null ? "0" : s(slot, "lightPrice"));
            }
        } else if (r.has("omId")) {
            JsonObject o = order(r, r.p("omId"));
            if (o != null) fee = d(o, "serviceCharge");
        }
        if (r.path.endsWith("findMember.do") && cust == null) {
            return ok(obj("userId", null, "nickName", null, "phone", phone, "userType", "0", "balance", "0.00",
                    "signId", "", "serviceFee", "0", "card", null, "lightFee", light));
        }
        JsonObject card = cust == null ? null : firstCard(cust);
        // no valid card: a card not yet paid up to its class price (disable "2") is shown with what it still needs
        if (card == null && cust != null) for (JsonObject c : objs(cust, "cards")) if ("2".equals(s(c, "disable"))) card = c;
        return ok(obj("serviceFee", money(fee), "balance", cust == null ? "" : money(d(cust, "balance")),
                "userId", cust == null ? null : s(cust, "id"), "nickName", cust == null ? "" : s(cust, "nickName"),
                "phone", phone, "userType", cust == null ? "0" : s(cust, "userType"), "signId", cust == null ? "" : s(cust, "signId"),
                "discountCardAmount", "0", "discountCardOriginalAmount", "0", "useDiscountCard", false,
                "lightFee", light, "card", cardBean(card, cust), "discountCard", null,
                "tenYearsCard", cust == null || !cust.has("tenYearsCard") ? null : cust.get("tenYearsCard")));
    }

    private JsonObject commonMembers(StubServer.Req r) {
        String kw = r.p("keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonObject c : st.all("customers")) {
            if (kw.isEmpty() || s(c, "nickName").contains(kw) || s(c, "phone").contains(kw)) {
                out.add(obj("nickName", s(c, "nickName"), "phone", s(c, "phone"), "userId", s(c, "id")));
            }
        }
        if (out.size() == 0) return fail("29", "暂无常用会员");
        return ok(out);
    }

    private JsonObject fieldOrderCreate(StubServer.Req r) {
        JsonElement data = parse(r.p("dataStr"));
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) return fail("1", "请选择场次");
        String phone = r.p("phone").trim();
        if (phone.isEmpty()) return fail("1", "请输入手机号");
        JsonObject pg = pg(r);
        if (!"1".equals(s(pg, "isReserve"))) return fail("1", "场馆已关闭预订");
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            String fid = s(sent, "fieldId"), date = s(sent, "recordDate"), start = s(sent, "startTime");
            JsonObject slot = slotAt(pg, start);
            if (slot == null || st.find("fields", "id", fid) == null) return fail("1", "场次不存在: " + start);
            if (!bookedRecords(r.pgId(), rec -> fid.equals(s(rec, "fieldId")) && date.equals(s(rec, "recordDate"))
                    && start.equals(s(rec, "startTime"))).isEmpty()) {
                return fail("1", fieldName(fid) + " " + date + " " + start + " 已被预订");
            }
            // the price sent is the slot's price or its VIP price; the light fee only where the light was turned on
            BigDecimal price = dec(s(sent, "price")), light = dec(s(sent, "lightPrice"));
            if (price.compareTo(d(slot, "price")) != 0 && price.compareTo(d(slot, "vipPrice")) != 0
                    || light.signum() != 0 && light.compareTo(d(slot, "lightPrice")) != 0) {
                return fail("1", "场次价格有误: " + start);
            }
            JsonObject rec = obj("fieldId", fid, "fieldName", fieldName(fid), "recordDate", date, "startTime", start,
                    "endTime", s(slot, "end"), "price", price, "lightPrice", light);
            for (JsonObject c : objs(sent, "coachList")) {
                rec.addProperty("coachId", s(c, "coachId"));
                rec.addProperty("coachName", s(c, "coachName"));
                rec.addProperty("coachPrice", d(c, "coachPrice"));
            }
            records.add(rec);
        }
        JsonObject cust = customerByPhone(phone);
        String name = r.p("name").isEmpty() && cust != null ? s(cust, "nickName") : r.p("name");
        JsonObject o = addOrder(r, 14, cust, name, phone);
        o.addProperty("reserveType", "1");
        JsonArray recs = new JsonArray();
        for (JsonObject rec : records) recs.add(rec);
        o.add("records", recs);
        o.addProperty("serviceCharge", dec(r.p("serviceCharge")));
        if (r.has("discountCardId")) o.addProperty("discountCardId", r.p("discountCardId"));
        normalizeOrder(o);
        return ok("下单成功", obj("orderMainNo", s(o, "orderMainNo"), "orderMainId", s(o, "orderMainId"), "totalAmount", s(o, "totalAmount")));
    }

    private JsonObject fieldOrderDetail(StubServer.Req r) {
        JsonObject o = order(r, r.has("fieldOrderId") ? r.p("fieldOrderId") : r.p("omId"));
        if (o == null) return fail("1", "订单不存在");
        JsonArray recs = new JsonArray();
        for (JsonObject rec : objs(o, "records")) {
            String light = d(rec, "lightPrice").signum() == 0 ? "" : s(rec, "lightPrice"); // none for a slot booked unlit
            JsonArray coachList = new JsonArray();
            if (!s(rec, "coachId").isEmpty()) {
                coachList.add(obj("coachId", s(rec, "coachId"), "coachName", s(rec, "coachName"), "coachPrice", s(rec, "coachPrice")));
            }
            recs.add(obj("coachId", s(rec, "coachId"), "coachName", s(rec, "coachName"), "coachPrice", s(rec, "coachPrice"),
                    "coachList", coachList, "coachType", s(rec, "coachId").isEmpty() ? "" : "1", "endTime", s(rec, "endTime"),
                    "fieldId", s(rec, "fieldId"), "fieldName", s(rec, "fieldName"),
                    "lightNeedPrice", light, "lightPrice", light,
                    "period", String.valueOf(minutes(s(rec, "endTime")) - minutes(s(rec, "startTime"))),
                    "price", s(rec, "price"), "recordDate", s(rec, "recordDate"), "serviceCharge", "0",
                    "startTime", s(rec, "startTime"), "time", s(rec, "startTime") + "-" + s(rec, "endTime")));
        }
        JsonObject memo = s(o, "memoId").isEmpty() ? null : st.find("memos", "id", s(o, "memoId"));
        if (memo != null && i(memo, "delFlag") != 0) memo = null;
        JsonObject cust = st.find("customers", "id", s(o, "customerId"));
        JsonObject card = cust == null ? null : firstCard(cust);
        return ok(obj("fieldRecord", recs, "coachFee", s(o, "coachFee"), "createTime", s(o, "createTime"),
                "fieldFee", s(o, "fieldFee"), "benefitsMoney", s(o, "discount"), "isPay", s(o, "isPay"),
                "discountCardAmount", "0", "orderMainId", s(o, "orderMainId"), "payType", s(o, "payType"),
                "lightFee", s(o, "lightFee"), "orderMainNo", s(o, "orderMainNo"),
                "memoContent", memo == null ? "" : s(memo, "content"), "memoId", memo == null ? "" : s(memo, "id"),
                "payAmount", s(o, "payAmount"), "payStatus", s(o, "payStatus"), "phone", s(o, "phone"),
                "vipName", card == null ? "" : s(cardBean(card, cust), "cardName"), "discountCardName", "",
                "source", s(o, "source"), "serviceFee", money(d(o, "serviceCharge")), "totalAmount", s(o, "totalAmount"),
                "goodsTotal", s(o, "goodsTotal"), "payName", s(o, "name"),
                "userType", cust == null ? "0" : s(cust, "userType"), "name", s(o, "name")));
    }

    private JsonObject playgroundInfo(StubServer.Req r) {
        JsonObject pg = pg(r);
        return ok(obj("pgName", pg == null ? "" : s(pg, "name"), "phone", s(r.user, "phone"), "photo", s(r.user, "head"),
                "userName", s(r.user, "name"), "roleIds", Store.strings(r.user, "roleIds")));
    }

    private JsonObject pgInfo(StubServer.Req r) {
        JsonObject pg = pg(r);
        if (pg == null) return fail("1", "场馆不存在");
        JsonArray admins = new JsonArray();
        for (JsonElement e : arr(pg, "admins")) {
            JsonObject u = st.find("users", "id", e.getAsString());
            if (u == null) continue;
            List<String> roles = new ArrayList<>();
            for (JsonElement role : arr(u, "roleIds")) {
                String v = role.getAsString();
                roles.add("2".equals(v) || "16".equals(v) ? "场馆运营" : "3".equals(v) || "17".equals(v) ? "赛事运营" : v);
            }
            admins.add(obj("name", s(u, "name"), "phone", s(u, "phone"), "roles", new com.google.gson.Gson().toJsonTree(roles)));
        }
        return ok(obj("is_reserve", s(pg, "isReserve"), "admins", admins, "pro", s(pg, "province"), "city", s(pg, "city"),
                "area", s(pg, "area"), "phone", s(pg, "phone"), "space_type", s(pg, "spaceType"), "court_type", s(pg, "courtType"),
                "pgName", s(pg, "name"), "pgId", s(pg, "id"), "site_type", s(pg, "siteType"), "price", s(pg, "price"),
                "openTime", s(pg, "openTime").split(":")[0], "endTime", s(pg, "endTime").split(":")[0]));
    }

    private JsonObject changeReserve(StubServer.Req r) {
        String v = r.p("reserve");
        if (!"0".equals(v) && !"1".equals(v)) return fail("1", "参数错误");
        pg(r).addProperty("isReserve", v);
        return ok("1".equals(v) ? "已开启预订" : "已关闭预订", v);
    }

    // =========================================================================================
    // orders / payment
    // =========================================================================================

    private JsonObject orderList(StubServer.Req r) {
        String type = r.p("type"), status = r.p("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : pgOrders(r)) {
            if (!ofListType(o, type)) continue;
            if (!status.isEmpty() && !"0".equals(status) && !status.equals(s(o, "payStatus"))) continue;
            rows.add(newOrderBean(o));
        }
        return ok(page(rows, r.page("pageNum", 1), r.page("pageSize", 10)));
    }

    private JsonObject orderNumber(StubServer.Req r) {
        String type = r.p("type"), status = r.p("status");
        int n = 0;
        for (JsonObject o : pgOrders(r)) {
            if (ofListType(o, type) && (status.isEmpty() || "0".equals(status) || status.equals(s(o, "payStatus")))) n++;
        }
        return ok(String.valueOf(n));
    }

    private JsonObject orderCancel(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        if (i(o, "isPay") == 1) return fail("22", "订单已支付成功无法取消");
        if (i(o, "payStatus") != UNPAID) return fail("1", "订单状态已变更，无法取消");
        o.addProperty("payStatus", CANCELLED);
        o.addProperty("updateTime", Store.now());
        return ok("取消成功", "");
    }

    /** Gives back what a paid order took from the customer's balance or card. */
    private void refundMoney(JsonObject o) {
        JsonObject cust = st.find("customers", "id", s(o, "customerId"));
        if (cust == null) return;
        BigDecimal paid = d(o, "payAmount");
        if (i(o, "payType") == 0) cust.addProperty("balance", money(d(cust, "balance").add(paid)));
        if (i(o, "payType") == 3) {
            for (JsonObject c : objs(cust, "cards")) {
                if (s(c, "vipId").equals(s(o, "vipId"))) c.addProperty("balance", money(d(c, "balance").add(paid)));
            }
        }
    }

    private JsonObject orderRefund(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        int ps = i(o, "payStatus");
        if (i(o, "isPay") != 1 || (ps != TO_USE && ps != REFUND_ASKED)) return fail("1", "当前订单状态不能退款");
        refundMoney(o);
        o.addProperty("payStatus", REFUNDED);
        o.addProperty("updateTime", Store.now());
        return ok("发起退款成功", "");
    }

    private JsonObject processRefund(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        if (i(o, "payStatus") != REFUND_ASKED) return fail("1", "该订单没有待处理的退款申请");
        if ("2".equals(r.p("type"))) {
            refundMoney(o);
            o.addProperty("payStatus", REFUNDED);
        } else if ("1".equals(r.p("type"))) {
            if (r.p("explains").trim().isEmpty()) return fail("1", "请填写拒绝原因");
            o.addProperty("payStatus", TO_USE);
        } else {
            return fail("1", "参数错误");
        }
        o.addProperty("refundExplains", r.p("explains"));
        o.addProperty("updateTime", Store.now());
        return ok("处理成功", "");
    }

    /** A QR code shown to the customer counts as scanned and paid app.qrPaySeconds after it was issued. */
    private void settleQr(JsonObject o) {
        if (i(o, "isPay") == 1 || s(o, "qrIssued").isEmpty()) return;
        JsonObject app = st.root.getAsJsonObject("app");
        int wait = app != null && app.has("qrPaySeconds") ? i(app, "qrPaySeconds") : 5;
        if (wait >= 0 && System.currentTimeMillis() >= Long.parseLong(s(o, "qrIssued")) + wait * 1000L) {
            if (o.has("qrTakesCovered")) takeCovered(o, st.find("customers", "id", s(o, "extraCustomer")));
            markPaid(o, i(o, "pendingPayType"), d(o, "pendingAmount"));
        }
    }

    private JsonObject orderCheck(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        settleQr(o);
        if (i(o, "payStatus") == CANCELLED) return ok("-1");
        return ok(i(o, "isPay") == 1 ? "1" : "0");
    }

    /** Amount to pay: total less the member card discount on field, coach and goods parts. */
    private BigDecimal amountToPay(JsonObject o, JsonObject card) {
        BigDecimal total = d(o, "totalAmount");
        if (card == null) return total;
        JsonObject cls = st.find("memberClasses", "classId", s(card, "classId"));
        if (cls == null) return total;
        BigDecimal field = d(o, "fieldFee"), coach = d(o, "coachFee"), goods = BigDecimal.ZERO;
        for (JsonObject g : objs(o, "goods")) {
            if (i(g, "useVipCard") == 1) goods = goods.add(d(g, "price").multiply(dec(s(g, "count"))));
        }
        BigDecimal off = field.multiply(BigDecimal.ONE.subtract(d(cls, "fieldDis")))
                .add(coach.multiply(BigDecimal.ONE.subtract(d(cls, "coachDis"))))
                .add(goods.multiply(BigDecimal.ONE.subtract(d(cls, "goodDis"))));
        return total.subtract(off).setScale(2, RoundingMode.HALF_UP);
    }

    private void markPaid(JsonObject o, int payType, BigDecimal paid) {
        o.addProperty("isPay", 1);
        o.addProperty("payType", payType);
        o.addProperty("payAmount", money(paid));
        o.addProperty("discount", money(d(o, "totalAmount").subtract(paid)));
        o.addProperty("payTime", Store.now());
        int t = i(o, "orderType");
        o.addProperty("payStatus", t == 17 || t == 19 ? USED : TO_USE);
        if (t == 17) openCard(o);
        if (t == 19) {
            for (JsonObject g : objs(o, "goods")) {
                JsonObject item = st.find("goods", "id", s(g, "id"));
                if (item != null) item.addProperty("amout", num(d(item, "amout").subtract(dec(s(g, "count")))));
            }
        }
    }

    /**
     * A paid member order opens the card (or tops it up) for the customer. A card is valid once what was
     * paid for it reaches its class price (a stored-value card then holds the class balance with its gift,
     * plus what was paid above the price); until then it is invalid (disable "2") and needs the rest.
     */
    private void openCard(JsonObject o) {
        JsonObject cust = st.find("customers", "id", s(o, "customerId"));
        if (cust == null) {
            cust = obj("id", String.valueOf(st.newId("customers", "id")), "nickName", s(o, "name"), "phone", s(o, "phone"),
                    "balance", "0.00", "userType", "1", "signId", "", "cards", new JsonArray());
            st.list("customers").add(cust);
            o.addProperty("customerId", s(cust, "id"));
        }
        cust.addProperty("userType", "1");
        JsonObject cls = st.find("memberClasses", "classId", s(o, "vipClassId"));
        JsonObject card = null;
        for (JsonObject c : objs(cust, "cards")) if (s(c, "classId").equals(s(o, "vipClassId"))) card = c;
        if (card != null && !"2".equals(s(card, "disable"))) {
            // a top-up: paying the class price gives the class's stored balance (with its gift), any other amount itself
            BigDecimal credit = d(o, "amount").compareTo(d(cls, "price")) == 0 && d(cls, "balance").signum() > 0
                    ? d(cls, "balance") : d(o, "amount");
            card.addProperty("balance", money(d(card, "balance").add(credit)));
            card.addProperty("invalidDate", Store.addDays(Store.today(), 365));
            return;
        }
        if (card == null) {
            card = obj("vipId", String.valueOf(st.newId("cards", "vipId") + 7000), "classId", i(o, "vipClassId"), "balance", "0.00");
            arr(cust, "cards").add(card);
        }
        BigDecimal paid = d(card, "paid").add(d(o, "amount")), price = d(cls, "price");
        card.addProperty("paid", money(paid));
        card.addProperty("validDate", Store.today());
        card.addProperty("invalidDate", Store.addDays(Store.today(), 365));
        if (paid.compareTo(price) < 0) {
            card.addProperty("disable", "2");
            card.addProperty("needPay", money(price.subtract(paid)));
            return;
        }
        card.addProperty("disable", "0");
        card.addProperty("needPay", "0");
        BigDecimal stored = i(cls, "cardType") == 2 ? BigDecimal.ZERO : d(cls, "balance").max(price);
        card.addProperty("balance", money(stored.add(paid).subtract(price)));
    }

    private JsonObject orderPay(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        if (i(o, "isPay") == 1) return fail("22", "订单已支付");
        if (i(o, "payStatus") == CANCELLED) return fail("1", "订单已取消");
        int payType = dec(r.p("payType")).intValue();
        if (r.params.containsKey("serviceCharge") && !r.p("serviceCharge").isEmpty()
                && d(o, "serviceCharge").compareTo(dec(r.p("serviceCharge"))) != 0) {
            o.addProperty("serviceCharge", dec(r.p("serviceCharge")));
            o.remove("payAmount");
            normalizeOrder(o);
        }
        JsonObject cust = st.find("customers", "id", s(o, "customerId"));
        if (cust == null && r.has("weuserId")) cust = st.find("customers", "id", r.p("weuserId"));
        JsonObject card = null;
        if (cust != null && r.has("vipId")) {
            for (JsonObject c : objs(cust, "cards")) if (s(c, "vipId").equals(r.p("vipId"))) card = c;
        }
        BigDecimal toPay = amountToPay(o, i(o, "orderType") == 17 ? null : card);
        if (payType == 0 || payType == 3 || payType == 11) {
            if (r.params.containsKey("verCode") && !codeMatches(r.p("phone"), r.p("verCode"))) return fail("1", "验证码错误");
            JsonObject ten = cust != null && cust.has("tenYearsCard") && cust.get("tenYearsCard").isJsonObject()
                    ? cust.getAsJsonObject("tenYearsCard") : null;
            BigDecimal have = payType == 3 ? (card == null ? BigDecimal.ZERO : d(card, "balance"))
                    : payType == 11 ? (ten == null ? BigDecimal.ZERO : d(ten, "amount").add(d(ten, "giftAmount")))
                    : cust == null ? BigDecimal.ZERO : d(cust, "balance");
            if (have.compareTo(toPay) < 0) {
                o.addProperty("extraAmount", money(toPay.subtract(have)));
                o.addProperty("extraFrom", payType == 3 && card != null ? s(card, "vipId") : payType == 11 ? "tenYears" : "balance");
                o.addProperty("extraCustomer", cust == null ? "" : s(cust, "id"));
                o.addProperty("pendingAmount", money(toPay));
                o.addProperty("pendingPayType", payType);
                return StubServer.envelope("3306", "余额不足，还需支付¥" + money(toPay.subtract(have)),
                        obj("orderMainId", s(o, "orderMainId"), "extraAmount", money(toPay.subtract(have))));
            }
            if (payType == 3) card.addProperty("balance", money(have.subtract(toPay)));
            else if (payType == 11) spendTenYears(ten, toPay);
            else cust.addProperty("balance", money(have.subtract(toPay)));
            if (card != null) o.addProperty("vipId", s(card, "vipId"));
            markPaid(o, payType, toPay);
            return ok("支付成功", "");
        }
        if (payType == 1 || payType == 2) {
            String qr = (payType == 1 ? "weixin://wxpay/bizpayurl?pr=" : "https://qr.alipay.com/") + "UO" + s(o, "orderMainId")
                    + "T" + System.currentTimeMillis();
            o.addProperty("pendingPayType", payType);
            o.addProperty("pendingAmount", money(toPay));
            o.addProperty("qrStr", qr);
            o.addProperty("qrIssued", String.valueOf(System.currentTimeMillis()));
            return ok("请扫码支付", obj("qrStr", qr, "money", money(toPay)));
        }
        if (payType == 6 && !r.has("signId")) return fail("1", "请选择签单人");
        if (payType < 0 || payType > 7) return fail("1", "不支持的支付方式");
        if (payType == 6) o.addProperty("signId", r.p("signId"));
        markPaid(o, payType, toPay);
        return ok("支付成功", "");
    }

    /** The ten-year card pays from its principal first, then from its gift money. */
    private static void spendTenYears(JsonObject ten, BigDecimal sum) {
        BigDecimal fromAmount = sum.min(d(ten, "amount"));
        ten.addProperty("amount", money(d(ten, "amount").subtract(fromAmount)));
        ten.addProperty("giftAmount", money(d(ten, "giftAmount").subtract(sum.subtract(fromAmount))));
    }

    private JsonObject sendPaySms(StubServer.Req r) {
        String phone = r.p("phone");
        if (customerByPhone(phone) == null) return fail("1", "该用户不存在");
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stubserver] pay SMS code for " + phone + ": " + code);
        return ok("验证码发送成功", "");
    }

    /**
     * Pays the part a balance or card did not cover: payMethod "0" from the customer's inside balance,
     * "4"/"5" by a QR code. What the balance or card covered is taken once the rest is settled.
     */
    private JsonObject extraPay(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        if (i(o, "isPay") == 1) return fail("22", "订单已支付");
        BigDecimal extra = d(o, "extraAmount");
        String method = r.p("payMethod");
        JsonObject cust = st.find("customers", "id", s(o, "extraCustomer"));
        if ("0".equals(method)) {
            if (cust == null || "balance".equals(s(o, "extraFrom")) || d(cust, "balance").compareTo(extra) < 0) {
                return fail("1", "inside余额不足");
            }
            takeCovered(o, cust);
            cust.addProperty("balance", money(d(cust, "balance").subtract(extra)));
            markPaid(o, i(o, "pendingPayType"), d(o, "pendingAmount"));
            return ok("支付成功", obj("extraAmount", money(extra)));
        }
        if (!"4".equals(method) && !"5".equals(method)) return fail("1", "不支持的支付方式");
        String qr = "https://pay.example/extra?order=" + s(o, "orderMainId") + "&m=" + method + "&t=" + System.currentTimeMillis();
        o.addProperty("qrIssued", String.valueOf(System.currentTimeMillis()));
        o.addProperty("qrTakesCovered", true);
        return ok(obj("qrCode", qr, "extraAmount", money(extra)));
    }

    /** Takes what the balance, card or ten-year card covered of a short payment (all it held). */
    private void takeCovered(JsonObject o, JsonObject cust) {
        if (cust == null) return;
        String from = s(o, "extraFrom");
        if ("balance".equals(from)) cust.addProperty("balance", "0.00");
        if ("tenYears".equals(from)) {
            cust.getAsJsonObject("tenYearsCard").addProperty("amount", "0.00");
            cust.getAsJsonObject("tenYearsCard").addProperty("giftAmount", "0.00");
        }
        for (JsonObject c : objs(cust, "cards")) if (s(c, "vipId").equals(from)) c.addProperty("balance", "0.00");
    }

    /** Names of the graded matches' match_ptype codes. */
    private static final String[] TIER_TYPES = {"单打", "男单", "女单", "双打", "男双", "女双", "混双"};

    private JsonObject orderDetail(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        JsonArray recordInfo = new JsonArray();
        for (JsonObject g : objs(o, "goods")) {
            recordInfo.add(obj("id", i(g, "id"), "name", s(g, "name"), "price", d(g, "price"), "count", s(g, "count"),
                    "useVipCard", i(g, "useVipCard"), "className", s(g, "className")));
        }
        JsonObject cls = st.find("memberClasses", "classId", s(o, "vipClassId"));
        JsonObject match = st.find("matches", "matchId", s(o, "matchId"));
        JsonObject item = matchItem(s(o, "matchItemId"));
        JsonObject project = item != null && item.has("project") ? item.getAsJsonObject("project") : null;
        // a regular match's group: the order's team, else its event's group, else the match's class
        String team = !s(o, "teamName").isEmpty() ? s(o, "teamName") : !s(project, "team").isEmpty() ? s(project, "team") : s(match, "mcClassName");
        JsonObject tier = st.find("tierMatches", "m_id", s(o, "tierMatchId"));
        JsonObject activity = st.find("activities", "id", s(o, "activityId"));
        String matchName = match != null ? s(match, "title") : s(tier, "match_title");
        int matchType = match != null ? i(match, "mcType") : tier != null ? i(tier, "match_type") : 0;
        return ok(obj("orderMainNo", s(o, "orderMainNo"), "userName", s(o, "name"), "phone", s(o, "phone"),
                "createTime", s(o, "createTime"), "sex", s(o, "sex"), "player", s(o, "player"),
                "matchName", matchName, "matchLevel", tier == null ? "" : d(tier, "match_level").setScale(1, RoundingMode.HALF_UP).toPlainString(),
                "matchItem", s(o, "orderName"), "matchPtype", tier == null ? "" : TIER_TYPES[i(tier, "match_ptype")],
                "teamName", team, "courseName", s(o, "courseName"), "vipClass", s(cls, "className"),
                "activityType", s(activity, "typeDesc"), "activityName", i(o, "orderType") == 3 ? s(o, "orderName") : "", "courseType", s(o, "courseType"),
                "vipName", s(o, "name"), "totalAmount", d(o, "totalAmount"), "payAmount", d(o, "payAmount"),
                "discountPrice", d(o, "discount"), "serviceCharge", d(o, "serviceCharge"), "payType", i(o, "payType"),
                "payStatus", i(o, "payStatus"), "orderType", i(o, "orderType"), "isPay", i(o, "isPay"),
                "matchType", matchType, "age", i(o, "age"), "recordInfo", recordInfo,
                "orderMainId", s(o, "orderMainId")));
    }

    // =========================================================================================
    // goods
    // =========================================================================================

    private JsonObject categoryBean(JsonObject c) {
        String id = s(c, "id");
        int counter = st.where("goods", g -> id.equals(s(g, "categoryId"))).size();
        return obj("id", i(c, "id"), "name", s(c, "name"), "disable", i(c, "disable"), "pgId", i(c, "pgId"),
                "updateTime", s(c, "updateTime"), "createTime", s(c, "createTime"), "counter", counter);
    }

    private JsonObject goodsCategories(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("goodsCategories", c -> r.pgId().equals(s(c, "pgId")) && i(c, "disable") == 0)) out.add(categoryBean(c));
        return ok(out);
    }

    private JsonObject goodsList(StubServer.Req r) {
        String cat = r.p("categoryId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.where("goods", g -> r.pgId().equals(s(g, "pgId")) && (cat.isEmpty() || cat.equals(s(g, "categoryId"))))) {
            JsonObject c = st.find("goodsCategories", "id", s(g, "categoryId"));
            rows.add(obj("id", i(g, "id"), "name", s(g, "name"), "goodsClass", c == null ? null : categoryBean(c),
                    "price", d(g, "price"), "amout", s(g, "amout"), "num", 0, "useVipCard", i(g, "useVipCard"),
                    "className", s(c, "name"), "imageUrl", s(g, "imageUrl"), "flag", false));
        }
        return ok(page(rows, r.page("pageNum", 1), r.page("pageSize", 20)));
    }

    private JsonObject goodsOrder(StubServer.Req r) {
        JsonElement info = parse(r.p("recordInfo"));
        if (info == null || !info.isJsonArray()) return fail("1", "请选择商品");
        // an empty goods list is a quick payment: the whole "sum" (less the service charge) is the amount
        BigDecimal amount = info.getAsJsonArray().size() == 0 ? dec(r.p("sum")).subtract(dec(r.p("serviceCharge"))) : BigDecimal.ZERO;
        if (info.getAsJsonArray().size() == 0 && amount.signum() <= 0) return fail("1", "请选择商品");
        JsonArray lines = new JsonArray();
        for (JsonElement e : info.getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject g = st.find("goods", "id", s(sent, "id"));
            if (g == null || !r.pgId().equals(s(g, "pgId"))) return fail("1", "商品不存在");
            BigDecimal count = dec(s(sent, "count"));
            if (count.signum() <= 0) return fail("1", "商品数量不正确");
            if (count.compareTo(d(g, "amout")) > 0) return fail("1", s(g, "name") + " 库存不足");
            JsonObject c = st.find("goodsCategories", "id", s(g, "categoryId"));
            lines.add(obj("id", i(g, "id"), "name", s(g, "name"), "className", s(c, "name"), "count", num(count),
                    "price", d(g, "price"), "useVipCard", i(g, "useVipCard")));
        }
        String phone = r.p("phone").trim();
        JsonObject cust = r.has("weuserId") ? st.find("customers", "id", r.p("weuserId")) : customerByPhone(phone);
        JsonObject o = addOrder(r, 19, cust, cust == null ? "" : s(cust, "nickName"), phone);
        o.add("goods", lines);
        o.addProperty("amount", amount);
        o.addProperty("serviceCharge", dec(r.p("serviceCharge")));
        normalizeOrder(o);
        JsonObject card = cust == null ? null : firstCard(cust);
        // discountPrice: the goods sum at the customer's member card price (shown when paying by that card)
        BigDecimal memberPrice = amountToPay(o, card).subtract(d(o, "serviceCharge"));
        return ok("下单成功", obj("discountPrice", money(memberPrice), "goodsOrderId", s(o, "orderMainId"),
                "orderMainNo", s(o, "orderMainNo"), "orderMainId", s(o, "orderMainId")));
    }

    // =========================================================================================
    // members
    // =========================================================================================

    private JsonObject memberClasses(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("memberClasses", c -> r.pgId().equals(s(c, "pgId")) && i(c, "isDisable") == 0)) {
            out.add(obj("balance", d(c, "balance"), "classId", i(c, "classId"), "cardType", i(c, "cardType"),
                    "className", s(c, "className"), "price", d(c, "price"), "coachDis", d(c, "coachDis"),
                    "courseDis", d(c, "courseDis"), "fieldDis", d(c, "fieldDis"), "goodDis", d(c, "goodDis"),
                    "show", i(c, "show"), "isDisable", i(c, "isDisable")));
        }
        return ok(out);
    }

    private JsonObject memberRegister(StubServer.Req r) {
        String phone = r.p("phone").trim();
        if (phone.length() < 11) return fail("1", "请输入正确的手机号");
        JsonObject cls = st.find("memberClasses", "classId", r.p("vipClassId"));
        if (cls == null || !r.pgId().equals(s(cls, "pgId"))) return fail("1", "会员卡类型不存在");
        BigDecimal amount = dec(r.p("money"));
        if (amount.signum() <= 0) return fail("1", "请输入金额");
        JsonObject cust = customerByPhone(phone);
        String name = r.p("name").trim().isEmpty() && cust != null ? s(cust, "nickName") : r.p("name").trim();
        JsonObject o = addOrder(r, 17, cust, name, phone);
        o.addProperty("amount", amount);
        o.addProperty("vipClassId", i(cls, "classId"));
        o.addProperty("cardName", s(cls, "className"));
        normalizeOrder(o);
        return ok("下单成功", obj("orderMainNo", s(o, "orderMainNo"), "orderMainId", s(o, "orderMainId")));
    }

    // =========================================================================================
    // messages
    // =========================================================================================

    private List<JsonObject> pgMessages(StubServer.Req r) {
        List<JsonObject> list = st.where("messages", m -> r.pgId().equals(s(m, "pgId")));
        list.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        return list;
    }

    /** Messages with rtype 2 are the coach's (read with rtype 2 or by a coach), the others the venue's. */
    private static boolean ownMessage(StubServer.Req r, JsonObject m) {
        boolean coach = r.has("rtype") ? "2".equals(r.p("rtype")) : Store.contains(Store.strings(r.user, "roleIds"), "22");
        return coach == "2".equals(s(m, "rtype"));
    }

    private JsonObject messageNew(StubServer.Req r) {
        if ("1".equals(r.p("type"))) {
            int[] n = new int[5];
            for (JsonObject c : st.where("comments", c -> r.pgId().equals(s(c, "pgId")) && i(c, "read") == 0)) {
                int t = i(c, "type");
                if (t >= 1 && t <= 4) n[t]++;
                n[0]++;
            }
            return ok(obj("pground", String.valueOf(n[1]), "match", String.valueOf(n[2]), "course", String.valueOf(n[3]),
                    "activity", String.valueOf(n[4]), "total", String.valueOf(n[0])));
        }
        int unread = 0;
        for (JsonObject m : pgMessages(r)) if (i(m, "status") == 0 && ownMessage(r, m)) unread++;
        return ok(String.valueOf(unread));
    }

    private JsonObject messageList(StubServer.Req r) {
        String type = r.p("type");
        JsonArray rows = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : pgMessages(r)) {
            if (!type.isEmpty() && !"0".equals(type) && !type.equals(s(m, "type"))) continue;
            if (!ownMessage(r, m)) continue;
            list.add(obj("id", i(m, "id"), "del", 0, "omId", i(m, "omId"), "pgId", i(m, "pgId"), "type", i(m, "type"),
                    "status", i(m, "status"), "title", s(m, "title"), "content", s(m, "content"),
                    "createTime", s(m, "createTime"), "updateTime", s(m, "createTime"), "ctype", s(m, "ctype"), "url", s(m, "url")));
        }
        rows = page(list, r.page("pageNumber", 1), 10);
        return ok(rows);
    }

    private JsonObject messageRead(StubServer.Req r) {
        JsonObject m = st.find("messages", "id", r.p("id"));
        if (m == null || !r.pgId().equals(s(m, "pgId"))) return fail("1", "消息不存在");
        m.addProperty("status", 1);
        return ok("");
    }

    private JsonObject messageReadAll(StubServer.Req r) {
        if ("1".equals(r.p("type"))) {
            String ctype = r.p("ctype");
            for (JsonObject c : st.where("comments", c -> r.pgId().equals(s(c, "pgId")))) {
                boolean unreplied = arr(c, "replies").size() == 0;
                if (ctype.isEmpty() || "0".equals(ctype) || ctype.equals(s(c, "type")) || ("5".equals(ctype) && unreplied)) {
                    c.addProperty("read", 1);
                }
            }
            return ok("");
        }
        for (JsonObject m : pgMessages(r)) if (ownMessage(r, m)) m.addProperty("status", 1);
        return ok("");
    }

    // =========================================================================================
    // mine
    // =========================================================================================

    private JsonObject myInfo(StubServer.Req r) {
        JsonObject u = r.user;
        String flag = r.p("flag");
        int pc1 = 0, pc2 = 0, pc3 = 0;
        for (JsonObject o : pgOrders(r)) {
            boolean mine = "2".equals(flag) ? ofListType(o, "-2") : i(o, "orderType") == 14;
            if (!mine) continue;
            int ps = i(o, "payStatus");
            if (ps == UNPAID) pc1++;
            else if (ps == TO_USE) pc2++;
            else if (ps == USED) pc3++;
        }
        int matchNum = st.where("matches", m -> s(u, "id").equals(s(m, "managerId"))).size();
        int joinNum = 0;
        for (JsonObject o : pgOrders(r)) if (ofListType(o, "-2") && i(o, "isPay") == 1 && i(o, "payStatus") != REFUNDED) joinNum++;
        return ok(obj("name", s(u, "name"), "photo", s(u, "head"), "signature", s(u, "signature"), "zone", s(u, "zone"),
                "pc1", String.valueOf(pc1), "pc2", String.valueOf(pc2), "pc3", String.valueOf(pc3),
                "matchNum", String.valueOf(matchNum), "joinNum", String.valueOf(joinNum)));
    }

    private JsonObject editMyInfo(StubServer.Req r) {
        if (r.params.containsKey("nickName")) {
            if (r.p("nickName").trim().isEmpty()) return fail("1", "昵称不能为空");
            r.user.addProperty("name", r.p("nickName").trim());
        }
        if (r.params.containsKey("photo")) r.user.addProperty("head", r.p("photo"));
        if (r.params.containsKey("signature")) r.user.addProperty("signature", r.p("signature"));
        return ok("保存成功", "");
    }

    private JsonObject suggestion(StubServer.Req r) {
        if (r.p("content").trim().isEmpty()) return fail("1", "请输入反馈内容");
        st.list("suggestions").add(obj("id", st.newId("suggestions", "id"), "phone", r.p("phone"), "content", r.p("content"),
                "attr", r.p("attr"), "userId", s(r.user, "id"), "createTime", Store.now()));
        return ok("提交成功", "");
    }

    /** Stores an uploaded image; answers its relative path (pnUploadImg) or {url} (images/upload). */
    private JsonObject uploadImg(StubServer.Req r) {
        byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (img == null || img.length == 0) return fail("1", "上传失败");
        String dir = r.has("address") ? "upload/" + r.p("address") : "upload/images";
        long id = st.newId("uploads", "id");
        String path = dir + "/" + id + ".jpg";
        st.uploads.put(path, img);
        st.list("uploads").add(obj("id", id, "path", path, "size", img.length, "createTime", Store.now()));
        if (r.path.startsWith("images/")) return ok("上传成功", obj("url", path));
        return ok("上传成功", path);
    }

    // =========================================================================================
    // coach
    // =========================================================================================

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Days (yyyy-MM-dd) of the week-of-year, computed as the app does (GregorianCalendar, US rules). */
    private static List<String> weekDays(int year, int week) {
        Calendar c = new java.util.GregorianCalendar(Locale.US);
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.WEEK_OF_YEAR, week);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        List<String> out = new ArrayList<>();
        for (int k = 0; k < 7; k++) {
            out.add(f.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private List<JsonObject> coachCourses(StubServer.Req r, Predicate<JsonObject> p) {
        String id = s(r.user, "id");
        List<JsonObject> list = st.where("courses", c -> id.equals(s(c, "coachId")) && p.test(c));
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "date") + s(c, "start")));
        return list;
    }

    /** A course hour counts once at least one student checked in (status 2..5). */
    private static boolean held(JsonObject course) {
        for (JsonObject stu : objs(course, "students")) {
            int stt = i(stu, "status");
            if (stt >= 2 && stt <= 5) return true;
        }
        return false;
    }

    private JsonObject coachReward(StubServer.Req r) {
        JsonObject coach = r.user.getAsJsonObject("coach");
        if (coach == null) return fail("1", "您还不是教练");
        String month = Store.today().substring(0, 7), today = Store.today();
        List<JsonObject> inMonth = coachCourses(r, c -> s(c, "date").startsWith(month));
        int hour = 0, real = 0;
        for (JsonObject c : inMonth) {
            if (s(c, "date").compareTo(today) <= 0) hour++;
            if (held(c)) real++;
        }
        BigDecimal price = d(coach, "price");
        BigDecimal realityAmount = price.multiply(BigDecimal.valueOf(real));
        BigDecimal targetHour = targetOf(coach, month);
        double complete = targetHour.signum() == 0 ? 0 : Math.min(1.0, hour / targetHour.doubleValue());
        // ranks among the venue's coaches by course hours this month
        int pgRank = 1, pgGap = 0;
        for (JsonObject u : st.where("users", u -> r.pgId().equals(s(u, "pgId")) && u.has("coach") && !s(u, "id").equals(s(r.user, "id")))) {
            String uid = s(u, "id");
            int other = st.where("courses", c -> uid.equals(s(c, "coachId")) && s(c, "date").startsWith(month) && s(c, "date").compareTo(today) <= 0).size();
            if (other > hour) {
                pgRank++;
                pgGap = pgGap == 0 ? other - hour : Math.min(pgGap, other - hour);
            }
        }
        JsonArray courses = new JsonArray();
        for (JsonObject c : coachCourses(r, c -> today.equals(s(c, "date")))) {
            courses.add(obj("time", s(c, "start") + "-" + s(c, "end"), "title", s(c, "courseName") + " · " + fieldName(s(c, "fieldId"))));
        }
        BigDecimal total = price.multiply(BigDecimal.valueOf(st.where("courses", c -> s(r.user, "id").equals(s(c, "coachId")) && held(c)).size()));
        return ok(obj("complete", complete, "courses", courses, "hour", String.valueOf(hour),
                "monthHour", String.valueOf(hour), "monthReward", money(realityAmount), "totalReward", money(total),
                "pf_gap", String.valueOf(pgGap), "pf_hour", String.valueOf(hour), "pf_rank", String.valueOf(pgRank),
                "pg_gap", String.valueOf(pgGap), "pg_hour", String.valueOf(hour), "pg_rank", String.valueOf(pgRank),
                "realityAmount", money(realityAmount), "realityHour", String.valueOf(real),
                "targetAmount", money(targetHour.multiply(price)), "targetHour", num(targetHour), "type", s(coach, "type")));
    }

    /** The coach's course targets by month ("yyyy-MM"); the seed's targetHour is the target of the month the server starts in. */
    private static JsonObject targets(JsonObject coach) {
        if (!coach.has("targets")) coach.add("targets", obj(Store.today().substring(0, 7), s(coach, "targetHour")));
        return coach.getAsJsonObject("targets");
    }

    /** The coach's course target for a month, 0 where none was set. */
    private static BigDecimal targetOf(JsonObject coach, String month) {
        JsonObject targets = targets(coach);
        return targets.has(month) ? dec(targets.get(month).getAsString()) : BigDecimal.ZERO;
    }

    private JsonObject coachTarget(StubServer.Req r) {
        JsonObject coach = r.user.getAsJsonObject("coach");
        if (coach == null) return fail("1", "您还不是教练");
        BigDecimal target = dec(r.p("target"));
        if (target.signum() < 0) return fail("1", "目标不正确");
        targets(coach).addProperty(Store.today().substring(0, 7), num(target));
        BigDecimal estimate = target.multiply(d(coach, "price")).multiply(d(coach, "commissionRate"));
        return ok("设置成功", money(estimate));
    }

    /** Course hours given (date up to today) by a coach in the days starting with prefix ("yyyy-MM" or "yyyy"). */
    private List<JsonObject> hoursOf(String coachId, String prefix) {
        String today = Store.today();
        return st.where("courses", c -> (coachId == null || coachId.equals(s(c, "coachId")))
                && s(c, "date").startsWith(prefix) && s(c, "date").compareTo(today) <= 0);
    }

    /** Rank of the coach among the venue's coaches by hours in the period (1 = most). */
    private int hourRank(StubServer.Req r, String prefix, int hour) {
        int rank = 1;
        for (JsonObject u : st.where("users", u -> r.pgId().equals(s(u, "pgId")) && u.has("coach") && !s(u, "id").equals(s(r.user, "id")))) {
            if (hoursOf(s(u, "id"), prefix).size() > hour) rank++;
        }
        return rank;
    }

    private static String ratio(int part, int whole) {
        return whole == 0 ? "0" : BigDecimal.valueOf(part).divide(BigDecimal.valueOf(whole), 4, RoundingMode.HALF_UP).toPlainString();
    }

    private JsonObject monthHours(StubServer.Req r) {
        JsonObject coach = r.user.getAsJsonObject("coach");
        if (coach == null) return fail("1", "您还不是教练");
        if (!r.p("year").matches("\\d{4}") || !r.p("month").matches("\\d{1,2}")) return fail("1", "日期不正确");
        String prefix = r.p("year") + "-" + (r.p("month").length() == 1 ? "0" : "") + r.p("month");
        List<JsonObject> mine = hoursOf(s(r.user, "id"), prefix);
        int hour = mine.size(), real = 0, all = 0, allReal = 0;
        for (JsonObject c : mine) if (held(c)) real++;
        for (JsonObject c : hoursOf(null, prefix)) {
            if (!r.pgId().equals(s(c, "pgId"))) continue;
            all++;
            if (held(c)) allReal++;
        }
        java.util.Map<String, Integer> byCourse = new java.util.LinkedHashMap<>();
        for (JsonObject c : mine) byCourse.merge(s(c, "courseName"), 1, Integer::sum);
        JsonArray charts = new JsonArray();
        for (java.util.Map.Entry<String, Integer> e : byCourse.entrySet()) {
            charts.add(obj("title", e.getKey(), "total", String.valueOf(e.getValue()), "rate", ratio(e.getValue(), hour)));
        }
        int target = targetOf(coach, prefix).intValue();
        String rank = String.valueOf(hourRank(r, prefix, hour));
        return ok(obj("hour", String.valueOf(hour), "realityHour", String.valueOf(real), "targetHour", String.valueOf(target),
                "complete", target == 0 ? "0" : ratio(Math.min(hour, target), target), "courseCon", ratio(hour, all),
                "incomeCon", ratio(real, allReal), "realityAmount", money(d(coach, "price").multiply(BigDecimal.valueOf(real))),
                "pg_rank", rank, "pg_hour", String.valueOf(hour), "pg_name", s(pg(r), "name"), "pf_rank", rank,
                "pf_hour", String.valueOf(hour), "charts", charts));
    }

    private JsonObject yearHours(StubServer.Req r) {
        if (r.user.getAsJsonObject("coach") == null) return fail("1", "您还不是教练");
        if (!r.p("year").matches("\\d{4}")) return fail("1", "年份不正确");
        String year = r.p("year");
        List<JsonObject> mine = hoursOf(s(r.user, "id"), year);
        int real = 0, all = 0, allReal = 0, max = 0;
        for (JsonObject c : mine) if (held(c)) real++;
        for (JsonObject c : hoursOf(null, year)) {
            if (!r.pgId().equals(s(c, "pgId"))) continue;
            all++;
            if (held(c)) allReal++;
        }
        JsonArray charts = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            int n = hoursOf(s(r.user, "id"), year + (m < 10 ? "-0" : "-") + m).size();
            max = Math.max(max, n);
            charts.add(obj("total", String.valueOf(n)));
        }
        String rank = String.valueOf(hourRank(r, year, mine.size()));
        return ok(obj("hour", String.valueOf(mine.size()), "realityHour", String.valueOf(real), "maxNum", String.valueOf(max),
                "courseCon", ratio(mine.size(), all), "incomeCon", ratio(real, allReal), "pg_rank", rank,
                "pg_hour", String.valueOf(mine.size()), "pf_rank", rank, "pf_hour", String.valueOf(mine.size()), "charts", charts));
    }

    private JsonObject timetable(StubServer.Req r) {
        int year = r.page("year", Calendar.getInstance().get(Calendar.YEAR));
        int week = r.page("week", 1);
        List<String> days = weekDays(year, week);
        JsonArray weeks = new JsonArray();
        int max = 0, total = 0;
        for (int k = 0; k < 7; k++) {
            String day = days.get(k);
            JsonArray courses = new JsonArray();
            for (JsonObject c : coachCourses(r, c -> day.equals(s(c, "date")))) {
                List<String> phones = new ArrayList<>();
                for (JsonObject stu : objs(c, "students")) phones.add(s(stu, "phone"));
                courses.add(obj("id", s(c, "id"), "phone", join(phones, ","), "title", s(c, "courseName"),
                        "time", s(c, "start") + "-" + s(c, "end")));
            }
            max = Math.max(max, courses.size());
            total += courses.size();
            weeks.add(obj("name", WEEK_NAMES[k], "date", day.substring(5), "courses", courses));
        }
        return ok(obj("max", max, "total", String.valueOf(total), "weeks", weeks, "year", year, "week", week));
    }

    private JsonObject registBean(JsonObject c, JsonObject stu) {
        return obj("id", i(stu, "id"), "userId", i(stu, "userId"), "username", s(stu, "username"), "recordId", i(stu, "id"),
                "phone", s(stu, "phone"), "reserveDate", s(c, "date") + " " + s(c, "start") + "-" + s(c, "end"),
                "times", i(stu, "times"), "status", i(stu, "status"), "remark", s(stu, "remark"),
                "courseName", s(c, "courseName"), "hasTrainData", s(stu, "hasTrainData").isEmpty() ? "0" : s(stu, "hasTrainData"));
    }

    private JsonObject arrangement(StubServer.Req r) {
        int year = r.page("year", Calendar.getInstance().get(Calendar.YEAR));
        List<String> days = weekDays(year, r.page("week", 1));
        JsonArray out = new JsonArray();
        for (JsonObject c : coachCourses(r, c -> days.contains(s(c, "date")))) {
            for (JsonObject stu : objs(c, "students")) out.add(registBean(c, stu));
        }
        return ok(out);
    }

    private JsonObject studentBean(JsonObject c, JsonObject stu) {
        return obj("recordId", s(stu, "id"), "id", i(stu, "id"), "userId", s(stu, "userId"), "username", s(stu, "username"),
                "phone", s(stu, "phone"), "status", s(stu, "status"), "times", i(stu, "times"),
                "ratings", stu.has("ratings") ? stu.get("ratings") : new JsonArray(), "selected", true);
    }

    /** A student's booking record (recordId = the student row's id) and its course session. */
    private JsonObject[] studentRecord(String recordId) {
        for (JsonObject c : st.all("courses")) {
            for (JsonObject stu : objs(c, "students")) if (s(stu, "id").equals(recordId)) return new JsonObject[]{c, stu};
        }
        return null;
    }

    /** Students of the record's course session who may be checked in (the phone's customer must be a member). */
    private JsonObject trainee(StubServer.Req r) {
        JsonObject[] rec = studentRecord(r.p("recordId"));
        if (rec == null) return fail("1", "课程不存在");
        JsonObject c = rec[0];
        JsonObject cust = customerByPhone(r.p("phone"));
        if (cust == null || !"1".equals(s(cust, "userType"))) return fail("54", "该学员还不是会员");
        JsonArray out = new JsonArray();
        for (JsonObject stu : objs(c, "students")) {
            int stt = i(stu, "status");
            if (stt == 0 || stt == 1) out.add(studentBean(c, stu));
        }
        if (out.size() == 0) return StubServer.envelope("0", "暂无需要打卡的学员", out);
        return ok(out);
    }

    private JsonObject checkIn(StubServer.Req r) {
        JsonElement data = parse(r.p("data"));
        if (data == null || !data.isJsonObject()) return fail("1", "参数错误");
        Set<String> ids = new TreeSet<>();
        for (JsonElement e : arr(data.getAsJsonObject(), "recordIds")) ids.add(e.getAsString());
        if (data.getAsJsonObject().has("recordId")) ids.add(s(data.getAsJsonObject(), "recordId"));
        JsonArray onlyPhones = new JsonArray();
        for (JsonObject x : objs(data.getAsJsonObject(), "list")) onlyPhones.add(s(x, "phone"));
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject[] rec = studentRecord(id);
            if (rec == null) continue;
            JsonObject stu = rec[1];
            int stt = i(stu, "status");
            if ((stt == 0 || stt == 1) && (onlyPhones.size() == 0 || Store.contains(onlyPhones, s(stu, "phone")))) {
                stu.addProperty("status", 4);
                stu.addProperty("checkInTime", Store.now());
                out.add(studentBean(rec[0], stu));
            }
        }
        if (out.size() == 0) return fail("1", "没有可打卡的学员");
        return ok("打卡成功", out);
    }

    private static final String[] REVIEW_ITEMS = {"技术动作", "学习态度", "体能表现"};
    private static final String[] REVIEW_SUGGESTIONS = {"动作规范", "进步明显", "注意步伐", "反手需加强", "课后多练习发球"};

    private JsonObject reviewData(StubServer.Req r) {
        JsonArray items = new JsonArray(), sugg = new JsonArray();
        for (String n : REVIEW_ITEMS) items.add(obj("name", n, "rating", 5));
        for (String n : REVIEW_SUGGESTIONS) sugg.add(n);
        return ok(obj("items", items, "suggestions", sugg));
    }

    /** The coach's review of checked-in students (status 2 or 4 → 5 reviewed). */
    private JsonObject reviewSubmit(StubServer.Req r) {
        JsonElement data = parse(r.p("data"));
        if (data == null || !data.isJsonObject()) return fail("1", "参数错误");
        JsonObject d = data.getAsJsonObject();
        if (s(d, "review").trim().isEmpty()) return fail("1", "请输入本次课程的评价");
        List<JsonObject[]> targets = new ArrayList<>();
        for (JsonObject x : objs(d, "reviews")) {
            JsonObject[] rec = studentRecord(s(x, "recordId"));
            if (rec == null || !s(r.user, "id").equals(s(rec[0], "coachId"))) return fail("1", "学员不存在");
            JsonObject stu = rec[1];
            if (i(stu, "status") != 2 && i(stu, "status") != 4) return fail("1", s(stu, "username") + "还未打卡");
            JsonArray ratings = new JsonArray();
            for (JsonObject g : objs(x, "ratings")) ratings.add(obj("name", s(g, "name"), "rating", Math.round(d(g, "rating").floatValue())));
            targets.add(new JsonObject[]{stu, obj("review", s(d, "review"), "images", d.has("images") ? d.get("images") : new JsonArray(),
                    "ratings", ratings)});
        }
        if (targets.isEmpty()) return fail("1", "请选择学员");
        for (JsonObject[] t : targets) {
            t[0].add("coachReview", t[1]);
            t[0].addProperty("status", 5);
            t[0].addProperty("reviewTime", Store.now());
        }
        return ok("点评成功", "");
    }

    /** The coach's students by tab: type 1 not yet checked in, 2 to review, 0 all; newest first. */
    private JsonObject reviewList(StubServer.Req r) {
        String type = r.p("type");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> courses = coachCourses(r, c -> true);
        java.util.Collections.reverse(courses);
        for (JsonObject c : courses) {
            for (JsonObject stu : objs(c, "students")) {
                int stt = i(stu, "status");
                if ("1".equals(type) ? stt <= 1 : "2".equals(type) ? stt == 2 || stt == 4 : true) rows.add(registBean(c, stu));
            }
        }
        int pageNum = r.page("pageNum", 1), size = r.page("pageSize", 10);
        return ok(obj("list", page(rows, pageNum, size), "hasNext", pageNum * size < rows.size()));
    }

    private JsonObject reviewBean(JsonObject c, JsonObject stu) {
        JsonObject o = registBean(c, stu);
        o.addProperty("courseClassName", s(c, "courseName"));
        o.addProperty("createTime", s(stu, "checkInTime").isEmpty() ? s(c, "date") + " " + s(c, "start") + ":00" : s(stu, "checkInTime"));
        o.addProperty("courseHourNum", i(stu, "times"));
        o.addProperty("courseTotalNum", st.where("courses", x -> s(x, "courseName").equals(s(c, "courseName"))).size());
        if (stu.has("coachReview")) o.add("coachReview", stu.get("coachReview"));
        if (stu.has("userReview")) o.add("userReview", stu.get("userReview"));
        return o;
    }

    /** One student's session (reviewId = the student row id) and the earlier sessions of the same phone. */
    private JsonObject reviewDetail(StubServer.Req r) {
        JsonObject review = null;
        List<JsonObject> previous = new ArrayList<>();
        List<JsonObject> courses = coachCourses(r, c -> true);
        java.util.Collections.reverse(courses);
        for (JsonObject c : courses) {
            for (JsonObject stu : objs(c, "students")) {
                if (s(stu, "id").equals(r.p("reviewId"))) review = reviewBean(c, stu);
                else if (s(stu, "phone").equals(r.p("phone")) && review != null) previous.add(reviewBean(c, stu));
            }
        }
        if (review == null) return fail("1", "记录不存在");
        JsonArray prev = new JsonArray();
        for (JsonObject o : previous) prev.add(o);
        return ok(obj("review", review, "previous", prev));
    }

    /** A trainee's smart-court records (by phone): best figures overall, the histories of one drill type. */
    private JsonObject trainDetail(StubServer.Req r) {
        List<JsonObject> all = st.where("trainings", t -> r.p("phone").equals(s(t, "phone")));
        JsonObject cust = customerByPhone(r.p("phone"));
        String level = "--", maxBat = "--", maxSpeed = "--", maxTime = "";
        for (JsonObject t : all) {
            if ("--".equals(level) || s(t, "level").compareTo(level) > 0) level = s(t, "level");
            if ("--".equals(maxBat) || i(t, "max_bat") > Integer.parseInt(maxBat)) maxBat = s(t, "max_bat");
            if ("--".equals(maxSpeed) || i(t, "max_speed") > Integer.parseInt(maxSpeed)) maxSpeed = s(t, "max_speed");
            if (maxTime.isEmpty() || i(t, "minutes") > Integer.parseInt(maxTime)) maxTime = s(t, "minutes");
        }
        // the sessions of the drill type, newest first, each figure compared (1 up, -1 down) with the session before
        List<JsonObject> sessions = st.where("trainings", t -> r.p("phone").equals(s(t, "phone")) && s(t, "way").equals(r.p("type")));
        sessions.sort(Comparator.comparing((JsonObject t) -> s(t, "create_time")).reversed());
        JsonArray histories = new JsonArray();
        for (int k = 0; k < sessions.size(); k++) {
            JsonObject t = sessions.get(k), before = k + 1 < sessions.size() ? sessions.get(k + 1) : null, row = t.deepCopy();
            for (String f : new String[]{"serve_max", "serve_avg", "max_bat_speed", "avg_bat_speed", "max_bat_num", "avg_bat_num", "ctn_bat_max", "ctn_bat_avg"}) {
                String key = f.startsWith("serve") || f.startsWith("ctn") ? f + "_speed" : f;
                row.addProperty(f + "_compare", before == null ? 0 : d(t, key).compareTo(d(before, key)));
            }
            histories.add(row);
        }
        JsonObject out = obj("userhead", cust == null ? "" : s(cust, "head"), "level", level, "maxBat", maxBat, "maxSpeed", maxSpeed,
                "total", all.isEmpty() ? "--" : String.valueOf(all.size()), "maxTrainTime", maxTime, "clips", new JsonArray(), "histories", histories);
        String[] modes = {"straight", "oblique", "sendball", "hitball", "playgame"};
        for (int k = 0; k < modes.length; k++) {
            String mode = String.valueOf(k);
            int bat = 0, speed = 0;
            for (JsonObject t : all) {
                if (!s(t, "way").equals(mode)) continue;
                bat = Math.max(bat, i(t, "max_bat"));
                speed = Math.max(speed, i(t, "max_speed"));
            }
            out.add(modes[k], obj("mode", mode, "maxBat", String.valueOf(bat), "maxSpeed", String.valueOf(speed), "level", level,
                    "pgrank", "1", "allrank", "1", "integral", String.valueOf(bat + speed)));
        }
        return ok(out);
    }

    // =========================================================================================
    // activities (postevents) and app comments (mark "3" activity, "5" match)
    // =========================================================================================

    private static final int ACTIVITY_PAGE = 10;

    private JsonObject ownActivity(StubServer.Req r, String id) {
        JsonObject a = st.find("activities", "id", id);
        return a != null && s(a, "userId").equals(s(r.user, "id")) ? a : null;
    }

    /** My activities by status: "-1" under review, "-2" rejected, "0" published. */
    private JsonObject myActivities(StubServer.Req r) {
        String status = r.p("status"), uid = s(r.user, "id");
        List<JsonObject> mine = st.where("activities", a -> uid.equals(s(a, "userId"))
                && ("0".equals(status) ? !s(a, "status").startsWith("-") : status.equals(s(a, "status"))));
        mine.sort(Comparator.comparing((JsonObject a) -> s(a, "createTime")).reversed());
        int pageIndex = r.page("pageIndex", 1);
        if (mine.isEmpty()) return fail("29", "暂无活动");
        JsonArray list = new JsonArray();
        for (JsonElement e : page(mine, pageIndex, ACTIVITY_PAGE)) {
            JsonObject a = e.getAsJsonObject();
            list.add(obj("id", s(a, "id"), "name", s(a, "title"), "img", firstImg(a), "createTime", s(a, "createTime"), "status", s(a, "status")));
        }
        if (list.size() == 0) return fail("23", "没有更多数据了");
        return ok(obj("list", list, "pageCount", (mine.size() + ACTIVITY_PAGE - 1) / ACTIVITY_PAGE));
    }

    private static String firstImg(JsonObject a) {
        JsonArray imgs = arr(a, "imgs");
        return imgs.size() == 0 ? "" : imgs.get(0).getAsString();
    }

    private JsonObject relevance(JsonObject a) {
        return obj("id", s(a, "id"), "title", s(a, "title"), "typeDesc", s(a, "typeDesc"), "typeId", s(a, "typeId"), "cityId", s(a, "cityName"),
                "payRule", s(a, "payRule"), "imgs", firstImg(a), "address", s(a, "address"), "detailAdderss", s(a, "detailAddress"),
                "price", s(a, "price"), "femalPrice", s(a, "femalPrice"), "num", s(a, "num"), "startTime", s(a, "startTime"),
                "endTime", s(a, "endTime"), "registStartTime", s(a, "registStartTime"), "registEndTime", s(a, "registEndTime"),
                "explains", s(a, "explains"));
    }

    private JsonObject activityDetail(StubServer.Req r) {
        JsonObject a = st.find("activities", "id", r.p("id"));
        if (a == null) return fail("1", "活动不存在");
        JsonArray relation = new JsonArray();
        for (JsonElement e : arr(a, "relationIds")) {
            JsonObject x = st.find("activities", "id", e.getAsString());
            if (x != null) relation.add(relevance(x));
        }
        int registered = 0;
        for (JsonObject g : objs(a, "registers")) registered += Math.max(1, i(g, "prodTotalNum"));
        BigDecimal start = d(a, "price");
        if ("2".equals(s(a, "payRule")) && d(a, "femalPrice").compareTo(start) < 0) start = d(a, "femalPrice");
        String[] type = s(a, "typeDesc").split(",");
        JsonObject out = relevance(a);
        out.add("imgs", arr(a, "imgs"));
        out.addProperty("detailAddress", s(a, "detailAddress"));
        out.addProperty("bannerImgSrc", firstImg(a));
        out.add("registers", arr(a, "registers"));
        out.add("relation", relation);
        for (String k : new String[]{"auditReason", "collectionNum", "status", "limitNum"}) out.addProperty(k, s(a, k));
        out.addProperty("relationCount", String.valueOf(relation.size()));
        out.addProperty("registerNum", String.valueOf(registered));
        out.addProperty("startPrice", "0".equals(s(a, "payRule")) ? "0" : num(start));
        out.addProperty("mainType", type[0]);
        out.addProperty("subType", type.length > 1 ? type[1] : "");
        out.addProperty("isPublisher", s(a, "userId").equals(s(r.user, "id")) ? "1" : "0");
        out.addProperty("isCollection", "0");
        out.addProperty("isRegistered", "0");
        out.addProperty("shareTitle", s(a, "title"));
        out.addProperty("shareContent", "时间：" + s(a, "startTime") + "；地址：" + s(a, "address"));
        out.addProperty("shareLink", "share/acti?userId=0&dataId=" + s(a, "id"));
        return ok(out);
    }

    private JsonObject activityDelete(StubServer.Req r) {
        JsonObject a = ownActivity(r, r.p("id"));
        if (a == null) return fail("1", "只能删除自己发布的活动");
        if (!s(a, "status").startsWith("-") && arr(a, "registers").size() > 0) return fail("1", "已有人报名，不能删除");
        st.remove("activities", a);
        for (JsonObject x : st.all("activities")) {
            JsonArray ids = arr(x, "relationIds");
            for (int k = ids.size() - 1; k >= 0; k--) if (ids.get(k).getAsString().equals(s(a, "id"))) ids.remove(k);
        }
        return ok("删除成功", "");
    }

    private JsonObject activityRegisters(StubServer.Req r) {
        JsonObject a = st.find("activities", "id", r.p("id"));
        if (a == null) return fail("1", "活动不存在");
        List<JsonObject> all = objs(a, "registers");
        JsonArray list = page(all, r.page("pageIndex", 1), ACTIVITY_PAGE);
        if (list.size() == 0 && r.page("pageIndex", 1) > 1) return fail("23", "没有更多数据了");
        if (!"1".equals(r.p("isPublisher"))) {
            for (JsonElement e : list) e.getAsJsonObject().addProperty("phone", "");
        }
        return ok(obj("dataList", list, "rowCount", String.valueOf(all.size())));
    }

    /** Related activities of one activity (acvivityId), or my published activities to relate ("0") or copy ("1"). */
    private JsonObject activityRelations(StubServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        if (r.has("acvivityId")) {
            JsonObject a = st.find("activities", "id", r.p("acvivityId"));
            if (a == null) return fail("1", "活动不存在");
            for (JsonElement e : arr(a, "relationIds")) {
                JsonObject x = st.find("activities", "id", e.getAsString());
                if (x != null) found.add(x);
            }
        } else {
            String uid = s(r.user, "id"), today = Store.today();
            found = st.where("activities", a -> uid.equals(s(a, "userId")) && ("1".equals(r.p("isCopy"))
                    || (!s(a, "status").startsWith("-") && s(a, "registEndTime").compareTo(today) >= 0)));
        }
        if (found.isEmpty()) return fail("29", "暂无活动");
        JsonArray list = new JsonArray();
        for (JsonElement e : page(found, r.page("pageIndex", 1), ACTIVITY_PAGE)) list.add(relevance(e.getAsJsonObject()));
        if (list.size() == 0) return fail("23", "没有更多数据了");
        return ok(obj("acvivitys", list, "pageCount", (found.size() + ACTIVITY_PAGE - 1) / ACTIVITY_PAGE));
    }

    private JsonObject activityTypes(StubServer.Req r) {
        return ok(obj("typesArray", st.list("activityTypes"), "typesVersion", String.valueOf(st.list("activityTypes").size()),
                "clause", "活动发布者须保证活动信息真实有效，活动中的安全责任由发布者承担。"));
    }

    private JsonObject activityImage(StubServer.Req r) {
        byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (img == null || img.length == 0) return fail("1", "上传失败");
        String path = "upload/activity/" + st.newId("uploads", "id") + ".jpg";
        st.uploads.put(path, img);
        st.list("uploads").add(obj("id", path.replaceAll("\\D", ""), "path", path, "size", img.length, "createTime", Store.now()));
        return ok("上传成功", obj("imgUrl", path));
    }

    /** Millis of a "yyyy-MM-dd H:mm" time as the pickers write it, -1 if it is none. */
    private static long when(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd H:mm").parse(t.trim()).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /** A new activity (or a rejected one sent again) goes under review ("-1"). */
    private JsonObject activityPublish(StubServer.Req r) {
        String[] need = {"title", "address", "num", "imgs", "typeId", "startTime", "endTime", "registStartTime", "registEndTime", "payRule"};
        for (String k : need) if (!r.has(k)) return fail("1", "缺少" + k);
        if (dec(r.p("num")).signum() <= 0) return fail("1", "名额要大于0");
        long start = when(r.p("startTime")), end = when(r.p("endTime")), rStart = when(r.p("registStartTime")), rEnd = when(r.p("registEndTime"));
        if (start < 0 || end < 0 || rStart < 0 || rEnd < 0 || start >= end || rStart >= rEnd || rEnd > start) return fail("1", "时间设置不正确");
        JsonObject a;
        if (r.has("id")) {
            a = ownActivity(r, r.p("id"));
            if (a == null) return fail("1", "活动不存在");
            if (!"-2".equals(s(a, "status"))) return fail("1", "只有未通过审核的活动可以重新提交");
        } else {
            a = obj("id", String.valueOf(st.newId("activities", "id")), "userId", s(r.user, "id"), "collectionNum", "0",
                    "registers", new JsonArray(), "createTime", Store.now());
            st.list("activities").add(a);
        }
        for (String k : new String[]{"title", "cityName", "address", "detailAddress", "num", "typeId", "startTime", "endTime",
                "registStartTime", "registEndTime", "price", "femalPrice", "explains", "payRule", "limitNum"}) a.addProperty(k, r.p(k));
        a.addProperty("typeDesc", r.p("typeDesc"));
        JsonArray imgs = new JsonArray(), rel = new JsonArray();
        for (String x : r.p("imgs").split(",")) if (!x.trim().isEmpty()) imgs.add(x.trim());
        for (String x : r.p("relationIds").split(",")) if (!x.trim().isEmpty()) rel.add(x.trim());
        a.add("imgs", imgs);
        a.add("relationIds", rel);
        a.addProperty("status", "-1");
        a.addProperty("auditReason", "");
        return ok("发布成功，等待审核", obj("id", s(a, "id")));
    }

    /** Name, head and sex of a commenter: a staff user or a customer. */
    private JsonObject commenter(String userId) {
        JsonObject u = st.find("users", "id", userId);
        if (u != null) return obj("name", s(u, "name"), "head", s(u, "head"), "sex", "1", "isOfficial", "1", "level", "");
        JsonObject c = st.find("customers", "id", userId);
        return obj("name", c == null ? "" : s(c, "nickName"), "head", c == null ? "" : s(c, "head"), "sex", "1", "isOfficial", "0", "level", "");
    }

    private JsonObject commentBean(JsonObject c) {
        JsonObject o = commenter(s(c, "userId"));
        o.addProperty("id", s(c, "id"));
        o.addProperty("userId", s(c, "userId"));
        o.addProperty("commentStr", s(c, "commentStr"));
        o.addProperty("createTime", s(c, "createTime"));
        o.addProperty("beReplyName", "0".equals(s(c, "beReplyId")) || s(c, "beReplyId").isEmpty() ? "" : s(commenter(s(c, "beReplyId")), "name"));
        o.addProperty("replyCount", String.valueOf(replies(s(c, "id")).size()));
        return o;
    }

    private List<JsonObject> replies(String parentId) {
        List<JsonObject> list = st.where("eventComments", c -> parentId.equals(s(c, "parentId")));
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")));
        return list;
    }

    private JsonObject eventComments(StubServer.Req r) {
        List<JsonObject> top = st.where("eventComments", c -> r.p("mark").equals(s(c, "mark")) && r.p("id").equals(s(c, "eventId"))
                && "0".equals(s(c, "parentId")));
        top.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonElement e : page(top, r.page("pageIndex", 1), ACTIVITY_PAGE)) {
            JsonObject o = commentBean(e.getAsJsonObject());
            JsonArray reps = new JsonArray();
            for (JsonObject x : replies(s(e.getAsJsonObject(), "id"))) if (reps.size() < 2) reps.add(commentBean(x));
            o.add("replys", reps);
            list.add(o);
        }
        return ok(obj("pageCount", (top.size() + ACTIVITY_PAGE - 1) / ACTIVITY_PAGE, "commentsCount", top.size(), "comments", list));
    }

    private JsonObject eventReplies(StubServer.Req r) {
        List<JsonObject> all = replies(r.p("parentId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : page(all, r.page("pageIndex", 1), ACTIVITY_PAGE)) list.add(commentBean(e.getAsJsonObject()));
        return ok(obj("pageCount", (all.size() + ACTIVITY_PAGE - 1) / ACTIVITY_PAGE, "replyCount", all.size(), "replys", list));
    }

    private JsonObject eventCommentAdd(StubServer.Req r) {
        String text = r.p("commentStr").trim();
        if (text.isEmpty()) return fail("1", "评论不能为空");
        if (text.length() > 200) return fail("1", "评论不能超过200个字");
        String mark = r.p("mark");
        if ("3".equals(mark) ? st.find("activities", "id", r.p("id")) == null
                : !"5".equals(mark) || st.find("matches", "matchId", r.p("id")) == null) return fail("1", "评论对象不存在");
        String parentId = r.has("parentId") ? r.p("parentId") : "0";
        JsonObject parent = "0".equals(parentId) ? null : st.find("eventComments", "id", parentId);
        if (!"0".equals(parentId) && parent == null) return fail("1", "评论已删除");
        // A reply that names nobody answers the parent comment's author.
        String beReplyId = r.has("beReplyId") && !"0".equals(r.p("beReplyId")) ? r.p("beReplyId")
                : parent == null ? "0" : s(parent, "userId");
        JsonObject c = obj("id", String.valueOf(st.newId("eventComments", "id")), "mark", mark, "eventId", r.p("id"), "parentId", parentId,
                "userId", s(r.user, "id"), "beReplyId", beReplyId, "commentStr", text, "createTime", Store.now());
        st.list("eventComments").add(c);
        return ok("评论成功", obj("id", s(c, "id")));
    }

    private JsonObject eventCommentDelete(StubServer.Req r) {
        JsonObject c = st.find("eventComments", "id", r.p("id"));
        if (c == null || !r.p("mark").equals(s(c, "mark"))) return fail("1", "评论不存在");
        JsonObject a = "3".equals(s(c, "mark")) ? st.find("activities", "id", s(c, "eventId")) : st.find("matches", "matchId", s(c, "eventId"));
        String owner = a == null ? "" : "3".equals(s(c, "mark")) ? s(a, "userId") : s(a, "managerId");
        if (!s(c, "userId").equals(s(r.user, "id")) && !owner.equals(s(r.user, "id"))) return fail("1", "只能删除自己的评论");
        st.remove("eventComments", c);
        for (JsonObject x : replies(s(c, "id"))) st.remove("eventComments", x);
        return ok("删除成功", "");
    }

    // =========================================================================================
    // door
    // =========================================================================================

    private JsonObject deviceCall(StubServer.Req r) {
        String action = r.p("action");
        if (!action.matches("[0-3]")) return fail("1", "未知操作");
        long expires = System.currentTimeMillis() / 1000 + 60;
        String code = "UODOOR:" + r.pgId() + ":" + action + ":" + expires + ":" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        st.list("doorCalls").add(obj("userId", s(r.user, "id"), "pgId", r.pgId(), "action", action, "qrCode", code,
                "expires", expires, "createTime", Store.now()));
        return ok(obj("qrCode", code, "action", action));
    }

    // =========================================================================================
    // comments
    // =========================================================================================

    private JsonObject replyBean(JsonObject rep) {
        return obj("id", i(rep, "id"), "userId", s(rep, "userId"), "userName", s(rep, "userName"), "content", s(rep, "content"),
                "createTime", s(rep, "createTime"));
    }

    private JsonArray replies(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject rep : objs(c, "replies")) out.add(replyBean(rep));
        return out;
    }

    /** commentList.do (mark = tab: 0 all, 1 venue, 2 match, 3 class, 4 activity) and unreplyList.do. */
    private JsonObject commentList(StubServer.Req r) {
        boolean unreplied = r.path.startsWith("unreply");
        String mark = r.p("mark");
        List<JsonObject> list = st.where("comments", c -> r.pgId().equals(s(c, "pgId")));
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list) {
            if (unreplied) {
                if (arr(c, "replies").size() > 0) continue;
                if ("1".equals(r.p("type")) && i(c, "type") != 2) continue;
            } else if (!mark.isEmpty() && !"0".equals(mark) && !mark.equals(s(c, "type"))) {
                continue;
            }
            rows.add(obj("cid", i(c, "cid"), "parentId", 0, "parentTid", s(c, "cid"), "type", i(c, "type"),
                    "userId", s(c, "userId"), "userName", s(c, "userName"), "title", s(c, "title"), "content", s(c, "content"),
                    "createTime", s(c, "createTime"), "replies", replies(c)));
        }
        JsonArray pageRows = page(rows, r.page("pageNo", 1), 10);
        if (pageRows.size() == 0) return StubServer.envelope("0", r.page("pageNo", 1) == 1 ? "暂无评论" : "没有更多数据", pageRows);
        return ok(pageRows);
    }

    private JsonObject commentReply(StubServer.Req r) {
        JsonObject c = st.find("comments", "cid", r.p("id"));
        if (c == null || !r.pgId().equals(s(c, "pgId"))) return fail("1", "评论不存在");
        String text = r.p("commentStr").trim();
        if (text.isEmpty()) return fail("1", "请输入回复内容");
        if (text.length() > 200) return fail("1", "回复不能超过200字");
        arr(c, "replies").add(obj("id", st.newId("replies", "id"), "userId", s(r.user, "id"), "userName", s(r.user, "name"),
                "content", text, "beReplyId", r.p("beReplyId"), "createTime", Store.now()));
        c.addProperty("read", 1);
        return ok("评论成功", replies(c));
    }

    private JsonObject commentReplyDelete(StubServer.Req r) {
        for (JsonObject c : st.where("comments", c -> r.pgId().equals(s(c, "pgId")))) {
            for (JsonObject rep : objs(c, "replies")) {
                if (s(rep, "id").equals(r.p("id"))) {
                    if (!s(rep, "userId").equals(s(r.user, "id"))) return fail("1", "只能删除自己的回复");
                    arr(c, "replies").remove(rep);
                    return ok("删除成功", replies(c));
                }
            }
        }
        return fail("1", "回复不存在");
    }

    // =========================================================================================
    // legacy order screens, refunds
    // =========================================================================================

    private JsonObject orderBean(JsonObject o) {
        boolean refund = i(o, "payStatus") == REFUND_ASKED || !s(o, "refundExplains").isEmpty();
        return obj("createTime", s(o, "createTime"), "id", s(o, "orderMainId"), "orderMainNo", s(o, "orderMainNo"),
                "payStatus", s(o, "payStatus"), "totalAmount", s(o, "totalAmount"), "userName", s(o, "name"), "phone", s(o, "phone"),
                "orderType", s(o, "orderType"), "is_back", "1".equals(s(o, "source")) ? "1" : "0", "orderMainId", s(o, "orderMainId"),
                "payMethod", s(o, "payType"), "checkStatus", i(o, "payStatus") == REFUND_ASKED ? "1" : refund ? "2" : "0",
                "rejectReason", s(o, "refundExplains"), "processTime", s(o, "updateTime"));
    }

    private JsonObject legacyOrderList(StubServer.Req r) {
        String type = r.p("orderType"), payStatus = r.p("payStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : pgOrders(r)) {
            if (!type.isEmpty() && !("5".equals(type) ? ofListType(o, "-2") : type.equals(s(o, "orderType")))) continue;
            if (!payStatus.isEmpty() && !payStatus.equals(s(o, "payStatus"))) continue;
            rows.add(orderBean(o));
        }
        JsonArray pageRows = page(rows, r.page("pageNumber", 1), 10);
        if (pageRows.size() == 0) return StubServer.envelope("29", "暂无订单", new JsonArray());
        return ok(pageRows);
    }

    private JsonObject refundRequestCount(StubServer.Req r) {
        int n = 0;
        for (JsonObject o : pgOrders(r)) if (i(o, "payStatus") == REFUND_ASKED) n++;
        return ok(String.valueOf(n));
    }

    /** Refund requests by tab: 1 to check (6), 2 refunding (7), 3 refunded (8), 4 failed (9), 5 rejected. */
    private JsonObject chargeBackList(StubServer.Req r) {
        String status = r.p("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : pgOrders(r)) {
            int ps = i(o, "payStatus");
            boolean asked = ps == REFUND_ASKED || !s(o, "refundExplains").isEmpty() || ps == REFUNDED || ps == 7 || ps == 9;
            if (!asked) continue;
            boolean match;
            switch (status) {
                case "1": match = ps == REFUND_ASKED; break;
                case "2": match = ps == 7; break;
                case "3": match = ps == REFUNDED; break;
                case "4": match = ps == 9; break;
                case "5": match = ps == TO_USE && !s(o, "refundExplains").isEmpty(); break;
                default: match = true;
            }
            if (match) rows.add(orderBean(o));
        }
        JsonArray pageRows = page(rows, r.page("pageNumber", 1), 10);
        if (pageRows.size() == 0) return StubServer.envelope("29", "暂无退款订单", new JsonArray());
        return ok(pageRows);
    }

    private JsonObject payRefund(StubServer.Req r) {
        StubServer.Req as = new StubServer.Req(r.path);
        as.user = r.user;
        as.params.put("orderMainId", r.p("cbId"));
        as.params.put("type", r.p("type"));
        as.params.put("explains", r.p("explains"));
        JsonObject res = processRefund(as);
        return "0".equals(s(res, "status")) ? ok("提交成功", "") : res;
    }

    private JsonObject legacyOrderDetail(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        JsonArray fieldTime = new JsonArray();
        for (JsonObject rec : objs(o, "records")) {
            String day = s(rec, "recordDate");
            String week = "";
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
                week = WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1];
            } catch (Exception ignored) { }
            fieldTime.add(obj("coach", s(rec, "coachName"), "coachDis", "1", "coachDisPrice", s(rec, "coachPrice"),
                    "coachPrice", s(rec, "coachPrice"), "day", day, "fieldDis", "1", "fieldDisPrice", s(rec, "price"),
                    "fieldName", s(rec, "fieldName"), "fieldPrice", s(rec, "price"), "time", s(rec, "startTime") + "-" + s(rec, "endTime"),
                    "week", week, "coachList", new JsonArray()));
        }
        JsonObject match = st.find("matches", "matchId", s(o, "matchId"));
        JsonArray npList = new JsonArray();
        if (!s(o, "player").isEmpty()) npList.add(obj("mrName", s(o, "player"), "mrPhone", s(o, "phone")));
        return ok(obj("is_back", s(orderBean(o), "is_back"), "createTime", s(o, "createTime"), "disMethod", "",
                "orderMainNo", s(o, "orderMainNo"), "payAmount", s(o, "payAmount"), "payMethod", s(o, "payType"),
                "payStatus", s(o, "payStatus"), "phone", s(o, "phone"), "remarks", "", "serviceCharge", s(o, "serviceCharge"),
                "serviceRule", "", "totalAmount", s(o, "totalAmount"), "userName", s(o, "name"), "QREndStr", s(o, "orderMainNo"),
                "reason", s(o, "refundExplains"), "title", match == null ? s(o, "orderName") : s(match, "title"),
                "foId", s(o, "orderMainId"), "fieldTime", fieldTime,
                "groupName", s(o, "orderName"), "main_type", "1", "matchType", match == null ? "" : "1",
                "ucAccount", s(o, "phone"), "mMold", "1", "npList", npList));
    }

    private JsonObject applyList(StubServer.Req r) {
        JsonObject o = order(r, r.p("orderMainId"));
        if (o == null) return fail("1", "订单不存在");
        JsonArray out = new JsonArray();
        if (!s(o, "player").isEmpty()) {
            out.add(obj("age", s(o, "age"), "gender", s(o, "sex"), "idImg", s(o, "idImg"), "idNo", s(o, "idNo"),
                    "level", s(o, "level"), "phone", s(o, "phone"), "player", s(o, "player"), "studentCard", s(o, "studentCard"),
                    "team", s(o, "team"), "type", s(o, "orderName")));
        }
        return ok(out);
    }

    /** Fixed (monthly) bookings, reserveType 6, searched by phone / name / order number. */
    private JsonObject monthRecords(StubServer.Req r) {
        String kw = r.p("keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : pgOrders(r)) {
            if (i(o, "orderType") != 14 || !"6".equals(s(o, "reserveType"))) continue;
            if (!kw.isEmpty() && !s(o, "phone").contains(kw) && !s(o, "name").contains(kw) && !s(o, "orderMainNo").contains(kw)) continue;
            JsonArray details = new JsonArray();
            for (JsonObject rec : objs(o, "records")) {
                details.add(obj("reserveDate", s(rec, "recordDate") + " " + s(rec, "startTime") + "-" + s(rec, "endTime"),
                        "reserveName", s(rec, "fieldName")));
            }
            rows.add(obj("createTime", s(o, "createTime"), "id", s(o, "orderMainId"), "omId", s(o, "orderMainId"),
                    "orderNo", s(o, "orderMainNo"), "payStatus", s(o, "payStatus"), "price", s(o, "totalAmount"),
                    "reserveDetails", details));
        }
        int pageNum = r.page("pageNumber", 1);
        JsonArray pageRows = page(rows, pageNum, 10);
        if (pageRows.size() == 0) return pageNum == 1 ? fail("29", "暂无月结订场") : fail("23", "没有更多数据");
        return ok(pageRows);
    }

    // =========================================================================================
    // finance / sign bills / statistics
    // =========================================================================================

    /** Orders paid through the platform (balance, WeChat, Alipay), still to be settled to the venue. */
    private static boolean settleable(JsonObject o) {
        int pt = i(o, "payType"), ps = i(o, "payStatus");
        return i(o, "isPay") == 1 && (pt == 0 || pt == 1 || pt == 2) && (ps == TO_USE || ps == USED);
    }

    private JsonObject financeRow(JsonObject o) {
        return obj("createTime", s(o, "createTime"), "is_back", s(orderBean(o), "is_back"), "orderMainId", s(o, "orderMainId"),
                "orderMainNo", s(o, "orderMainNo"), "orderType", s(o, "orderType"), "payMethod", s(o, "payType"),
                "payStatus", s(o, "payStatus"), "phone", s(o, "phone"), "totalAmount", s(o, "totalAmount"), "userName", s(o, "name"));
    }

    private JsonObject mergeOrderList(StubServer.Req r) {
        String orderType = r.p("orderType");
        int pageNum = r.page("pageNumber", 1);
        if ("1".equals(r.p("type"))) {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> merges = st.where("merges", m -> r.pgId().equals(s(m, "pgId")));
            merges.sort(Comparator.comparing((JsonObject m) -> s(m, "updateTime")).reversed());
            for (JsonObject m : merges) {
                List<JsonObject> in = st.where("orders", o -> s(m, "mergeId").equals(s(o, "mergeId")));
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject o : in) sum = sum.add(d(o, "payAmount"));
                rows.add(obj("mergeId", s(m, "mergeId"), "orderCount", String.valueOf(in.size()), "totalAmount", money(sum),
                        "updateTime", s(m, "updateTime")));
            }
            JsonArray pageRows = page(rows, pageNum, 10);
            if (pageRows.size() == 0) return pageNum == 1 ? fail("29", "暂无结算记录") : fail("23", "没有更多数据");
            return ok(pageRows);
        }
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : pgOrders(r)) {
            if (!settleable(o) || !s(o, "mergeId").isEmpty()) continue;
            if (!orderType.isEmpty() && !orderType.equals(s(o, "orderType"))) continue;
            rows.add(financeRow(o));
            sum = sum.add(d(o, "payAmount"));
        }
        JsonArray pageRows = page(rows, pageNum, 10);
        if (pageRows.size() == 0) return pageNum == 1 ? fail("29", "暂无待结算订单") : fail("23", "没有更多数据");
        return ok(obj("sumAmount", money(sum), "orders", pageRows));
    }

    private JsonObject mergeDetail(StubServer.Req r) {
        JsonObject m = st.find("merges", "mergeId", r.p("mergeId"));
        if (m == null || !r.pgId().equals(s(m, "pgId"))) return fail("29", "结算记录不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.where("orders", o -> s(m, "mergeId").equals(s(o, "mergeId")))) rows.add(financeRow(o));
        int pageNum = r.page("pageNumber", 1);
        JsonArray pageRows = page(rows, pageNum, 10);
        if (pageRows.size() == 0) return pageNum == 1 ? fail("29", "暂无订单") : fail("23", "没有更多数据");
        return ok(obj("settleTime", s(m, "settleTime"), "detail", pageRows));
    }

    /**
     * Daily sheet of one day: paid orders made that day by kind ("14" fields, "4" courses, "5" matches,
     * "19" goods, "7" paid by WeChat), refunds made that day, member cards sold that day.
     */
    private JsonObject dailySheet(StubServer.Req r) {
        String day = Store.day(r.p("date"));
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) return fail("1", "日期格式错误");
        String[] kinds = {"14", "4", "5", "19", "7"};
        int[] num = new int[kinds.length];
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[] backNum = new int[kinds.length];
        BigDecimal[] backSum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int sold = 0, back = 0, cards = 0;
        BigDecimal soldTotal = BigDecimal.ZERO, backTotal = BigDecimal.ZERO, cardTotal = BigDecimal.ZERO;
        for (JsonObject o : pgOrders(r)) {
            if (i(o, "isPay") != 1) continue;
            int t = i(o, "orderType");
            BigDecimal paid = d(o, "payAmount");
            String kind = t == 14 ? "14" : t == 12 ? "4" : t == 5 || t == 22 ? "5" : t == 19 ? "19" : "";
            if (i(o, "payStatus") == REFUNDED && day.equals(Store.day(s(o, "updateTime")))) {
                back++;
                backTotal = backTotal.add(paid);
                for (int k = 0; k < kinds.length; k++) {
                    if (kinds[k].equals(kind)) { backNum[k]++; backSum[k] = backSum[k].add(paid); }
                }
            }
            if (!day.equals(Store.day(s(o, "createTime")))) continue;
            if (t == 17) {
                cards++;
                cardTotal = cardTotal.add(paid);
                continue;
            }
            sold++;
            soldTotal = soldTotal.add(paid);
            for (int k = 0; k < kinds.length; k++) {
                if (kinds[k].equals(kind) || ("7".equals(kinds[k]) && i(o, "payType") == 1)) { num[k]++; sum[k] = sum[k].add(paid); }
            }
        }
        JsonArray rows = new JsonArray(), backRows = new JsonArray(), vipRows = new JsonArray();
        for (int k = 0; k < kinds.length; k++) {
            rows.add(obj("orderType", kinds[k], "num", String.valueOf(num[k]), "money", sheetMoney(sum[k])));
            if (!"7".equals(kinds[k])) backRows.add(obj("orderType", kinds[k], "num", String.valueOf(backNum[k]), "money", sheetMoney(backSum[k])));
        }
        vipRows.add(obj("orderType", "17", "num", String.valueOf(cards), "money", sheetMoney(cardTotal)));
        return ok(obj("orderTable", obj("nummber", String.valueOf(sold), "total", sheetMoney(soldTotal), "onpList", rows),
                "chargeBackTable", obj("nummber", String.valueOf(back), "total", sheetMoney(backTotal), "onpList", backRows),
                "stadiumVipTable", obj("onpList", vipRows),
                "totalMoney", sheetMoney(soldTotal.add(cardTotal).subtract(backTotal))));
    }

    /** Amounts of the daily sheet: "0" for none, else two decimals. */
    private static String sheetMoney(BigDecimal v) {
        return v.signum() == 0 ? "0" : money(v);
    }

    private List<JsonObject> signOrders(String signId) {
        List<JsonObject> list = st.where("orders", o -> signId.equals(s(o, "signId")) && i(o, "payType") == 6 && i(o, "isPay") == 1
                && i(o, "payStatus") != REFUNDED);
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return list;
    }

    private JsonObject signList(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sg : st.where("signs", x -> r.pgId().equals(s(x, "pgId")))) {
            BigDecimal unpaid = BigDecimal.ZERO;
            for (JsonObject o : signOrders(s(sg, "id"))) if (s(o, "signRepaid").isEmpty()) unpaid = unpaid.add(d(o, "payAmount"));
            rows.add(obj("id", s(sg, "id"), "name", s(sg, "name"), "phone", s(sg, "phone"), "unpaid", money(unpaid)));
        }
        int pageNum = r.page("pageNumber", 1);
        JsonArray pageRows = page(rows, pageNum, r.page("pageSize", 20));
        if (pageRows.size() == 0) return pageNum == 1 ? fail("29", "暂无签单人") : fail("23", "没有更多数据");
        return ok(pageRows);
    }

    private JsonObject signAdd(StubServer.Req r) {
        String name = r.p("name").trim(), phone = r.p("phone").trim();
        if (name.isEmpty()) return fail("1", "请输入姓名");
        if (phone.length() != 8 && phone.length() < 11) return fail("1", "请输入正确的手机号");
        for (JsonObject sg : st.where("signs", x -> r.pgId().equals(s(x, "pgId")))) {
            if (phone.equals(s(sg, "phone"))) return fail("1", "该签单人已存在");
        }
        JsonObject sg = obj("id", String.valueOf(st.newId("signs", "id")), "pgId", r.pgId(), "name", name, "phone", phone,
                "createTime", Store.now());
        st.list("signs").add(sg);
        JsonObject cust = customerByPhone(phone);
        if (cust != null) cust.addProperty("signId", s(sg, "id"));
        return ok("添加成功", s(sg, "id"));
    }

    /** status "0": signed orders (filtered by year/month) with paid/unpaid totals; "1": repaid ones. */
    private JsonObject signRecord(StubServer.Req r) {
        JsonObject sg = st.find("signs", "id", r.p("signId"));
        if (sg == null || !r.pgId().equals(s(sg, "pgId"))) return fail("1", "签单人不存在");
        boolean repaidList = "1".equals(r.p("status"));
        String year = r.p("year"), month = r.p("month");
        String prefix = year.isEmpty() ? "" : year + ("".equals(month) || "0".equals(month) ? "" : "-" + String.format("%02d", dec(month).intValue()));
        BigDecimal paid = BigDecimal.ZERO, unpaid = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : signOrders(s(sg, "id"))) {
            boolean repaid = !s(o, "signRepaid").isEmpty();
            if (repaid) paid = paid.add(d(o, "payAmount")); else unpaid = unpaid.add(d(o, "payAmount"));
            if (repaidList) {
                if (repaid) rows.add(obj("createTime", s(o, "createTime"), "amount", s(o, "payAmount"),
                        "updateTime", s(o, "signRepaid"), "orderMainNo", s(o, "orderMainNo")));
            } else if (s(o, "createTime").startsWith(prefix)) {
                rows.add(obj("amount", s(o, "payAmount"), "createTime", s(o, "createTime"), "orderMainNo", s(o, "orderMainNo"),
                        "status", repaid ? "1" : "0"));
            }
        }
        int pageNum = r.page("pageNumber", 1);
        JsonArray pageRows = page(rows, pageNum, r.page("pageSize", 20));
        JsonObject data = obj("paid", money(paid), "unpaid", money(unpaid), "rows", pageRows);
        if (pageRows.size() == 0) return StubServer.envelope(pageNum == 1 ? "29" : "23", pageNum == 1 ? "暂无签单记录" : "没有更多数据", data);
        return ok(data);
    }

    /** The change against the period before, as a fraction ("0.25" for 25%). */
    private static String rate(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) return now.signum() == 0 ? "0" : "1";
        return num(now.subtract(before).divide(before, 4, RoundingMode.HALF_UP));
    }

    /** Operating figures over [startDate, endDate], with rates against the period just before. */
    private JsonObject analytics(StubServer.Req r) {
        String start = r.has("startDate") ? Store.day(r.p("startDate")) : Store.addDays(Store.today(), -7);
        String end = r.has("endDate") ? Store.day(r.p("endDate")) : Store.today();
        long days = 1;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            days = Math.max(1, (f.parse(end).getTime() - f.parse(start).getTime()) / 86400000L + 1);
        } catch (Exception e) {
            return fail("1", "日期格式错误");
        }
        String prevStart = Store.addDays(start, (int) -days), prevEnd = Store.addDays(start, -1);
        BigDecimal[] cur = figures(r, start, end), prev = figures(r, prevStart, prevEnd);
        JsonObject run = obj("cardMoney", money(cur[0]), "cardMoneyRate", rate(cur[0], prev[0]),
                "chargeMoney", money(cur[1]), "chargeMoneyRate", rate(cur[1], prev[1]),
                "consumeMoney", money(cur[2]), "consumeMoneyRate", rate(cur[2], prev[2]),
                "refoundMoney", money(cur[3]), "refoundMoneyRate", rate(cur[3], prev[3]),
                "runMoney", money(cur[4]), "runMoneyRate", rate(cur[4], prev[4]));
        int online = 0, offline = 0, addMembers = 0;
        Set<String> people = new TreeSet<>();
        JsonObject byType = new JsonObject();
        for (String k : new String[]{"场地预订", "商品租售", "赛事活动", "课程培训", "教练收入", "其他"}) byType.addProperty(k, BigDecimal.ZERO);
        for (JsonObject o : pgOrders(r)) {
            String day = Store.day(s(o, "createTime"));
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            if ("0".equals(s(o, "source"))) online++; else offline++;
            people.add(s(o, "phone"));
            if (i(o, "orderType") == 17) addMembers++;
            if (i(o, "isPay") != 1 || i(o, "payStatus") == REFUNDED) continue;
            // takings by kind; a booking's coach fee counts as the coach's
            BigDecimal paid = d(o, "payAmount"), coach = d(o, "coachFee").min(paid);
            addTo(byType, "教练收入", coach);
            addTo(byType, typeName(i(o, "orderType")), paid.subtract(coach));
        }
        int members = 0;
        for (JsonObject c : st.all("customers")) if ("1".equals(s(c, "userType"))) members++;
        JsonArray pie = new JsonArray();
        for (String k : byType.keySet()) pie.add(obj("name", k, "value", money(byType.get(k).getAsBigDecimal())));
        JsonObject source = obj("addMemberNum", String.valueOf(addMembers), "offlineOrderNum", String.valueOf(offline),
                "onlineOrderNum", String.valueOf(online), "orderCount", String.valueOf(online + offline),
                "orderPeople", String.valueOf(people.size()), "totalMember", String.valueOf(members),
                "visitCount", String.valueOf(online + offline), "visitorCount", String.valueOf(people.size()));
        return ok(obj("runData", run, "sourceData", source, "pieChart", pie));
    }

    private static void addTo(JsonObject sums, String name, BigDecimal amount) {
        sums.addProperty(name, sums.get(name).getAsBigDecimal().add(amount));
    }

    /** The pie's names of the order types (OperatingActivity colours these six). */
    private static String typeName(int orderType) {
        switch (orderType) {
            case 14: return "场地预订";
            case 19: return "商品租售";
            case 5: case 22: case 3: return "赛事活动";
            case 12: return "课程培训";
            default: return "其他";
        }
    }

    /** [card sales, top-ups, consumption, refunds, turnover] of paid orders created in the period. */
    private BigDecimal[] figures(StubServer.Req r, String start, String end) {
        BigDecimal[] f = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject o : pgOrders(r)) {
            String day = Store.day(s(o, "createTime"));
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0 || i(o, "isPay") != 1) continue;
            BigDecimal paid = d(o, "payAmount");
            if (i(o, "payStatus") == REFUNDED) {
                f[3] = f[3].add(paid);
                continue;
            }
            if (i(o, "orderType") == 17) {
                if (d(o, "amount").compareTo(d(st.find("memberClasses", "classId", s(o, "vipClassId")), "price")) == 0) f[0] = f[0].add(paid);
                else f[1] = f[1].add(paid);
            } else {
                f[2] = f[2].add(paid);
            }
            f[4] = f[4].add(paid);
        }
        return f;
    }

    /** Role applications: type "1" venue, "2" match; pass "2" approved, "0" in review, "1" rejected, "-1" none. */
    private JsonArray roles(JsonObject u) {
        JsonArray roles = Store.strings(u, "roleIds");
        JsonObject audit = u.getAsJsonObject("audit");
        JsonArray out = new JsonArray();
        String[][] kinds = {{"1", "2", "16"}, {"2", "3", "17"}};
        for (String[] k : kinds) {
            String pass;
            if (Store.contains(roles, k[1]) || Store.contains(roles, k[2])) pass = "2";
            else if (audit != null && k[0].equals(s(audit, "type"))) {
                pass = "76".equals(s(u, "checkStatus")) ? "0" : "77".equals(s(u, "checkStatus")) ? "1" : "3";
            } else pass = "-1";
            out.add(obj("type", k[0], "pass", pass, "reason", "1".equals(pass) ? s(u, "rejectReason") : ""));
        }
        return out;
    }

    private JsonObject roleList(StubServer.Req r) {
        return ok(roles(r.user));
    }

    private JsonObject userRole(StubServer.Req r) {
        JsonArray all = roles(r.user);
        JsonObject best = all.get(0).getAsJsonObject();
        for (JsonElement e : all) if ("2".equals(s(e.getAsJsonObject(), "pass"))) { best = e.getAsJsonObject(); break; }
        return ok(best);
    }

    // =========================================================================================
    // matches
    // =========================================================================================

    /** 1 registration not open, 2 registering, 3 registration closed, 4 running, 5 over (0 taken off). */
    private static String matchStatus(String regStart, String regEnd, String start, String end, boolean cancelled) {
        if (cancelled) return "0";
        String now = Store.now();
        if (now.compareTo(regStart) < 0) return "1";
        if (now.compareTo(regEnd) < 0) return "2";
        if (now.compareTo(start) < 0) return "3";
        if (now.compareTo(end) < 0) return "4";
        return "5";
    }

    private String matchStatus(JsonObject m) {
        return matchStatus(s(m, "regStartTime"), s(m, "regEndTime"), s(m, "mcStartTime"), s(m, "mcEndTime"), "1".equals(s(m, "cancelled")));
    }

    private int joinNum(String matchId) {
        int n = 0;
        for (JsonObject o : st.where("orders", o -> matchId.equals(s(o, "matchId")))) {
            if (i(o, "isPay") == 1 && i(o, "payStatus") != REFUNDED) n++;
        }
        return n;
    }

    private JsonObject matchList(StubServer.Req r) {
        String status = r.p("status");
        String userId = r.has("userId") ? r.p("userId") : s(r.user, "id");
        boolean mine = "1".equals(r.p("mine"));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = st.all("matches");
        list.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        for (JsonObject m : list) {
            if (mine && !userId.equals(s(m, "managerId"))) continue;
            String stt = matchStatus(m);
            if ("0".equals(stt)) continue;
            if (!status.isEmpty() && !"-1".equals(status) && !status.equals(stt)) continue;
            JsonObject manager = st.find("users", "id", s(m, "managerId"));
            int comments = st.where("comments", c -> i(c, "type") == 2 && s(m, "matchId").equals(s(c, "matchId"))).size();
            rows.add(obj("ballType", "网球", "bannerImgSrc", s(m, "psImg"), "commentCount", String.valueOf(comments),
                    "createTime", s(m, "createTime"), "likeCount", String.valueOf(i(m, "likeCount")), "matchId", s(m, "matchId"),
                    "matchType", "1", "privoderHeadImg", s(manager, "head"), "privoderName", s(manager, "name"), "status", stt,
                    "subTitle", s(m, "subTitle"), "title", s(m, "title"), "funderName", s(m, "funderName"), "city", s(m, "city"),
                    "joinNum", String.valueOf(joinNum(s(m, "matchId")))));
        }
        int pageNum = r.page("pageIndex", 1);
        JsonArray pageRows = page(rows, pageNum, 10);
        if (pageRows.size() == 0) return pageNum == 1 ? StubServer.envelope("29", "暂无赛事", new JsonArray()) : fail("23", "没有更多数据");
        return ok(pageRows);
    }

    private JsonObject matchDetail(StubServer.Req r) {
        JsonObject m = st.find("matches", "matchId", r.p("mcId"));
        if (m == null) return fail("1", "赛事不存在");
        JsonArray mdInfo = new JsonArray();
        for (JsonObject it : objs(m, "items")) mdInfo.add(obj("id", s(it, "id"), "name", s(it, "name")));
        JsonArray regMsg = new JsonArray();
        regMsg.add("已报名" + joinNum(s(m, "matchId")) + "人");
        int comments = st.where("comments", c -> i(c, "type") == 2 && s(m, "matchId").equals(s(c, "matchId"))).size();
        return ok(obj("address", s(m, "address"), "city", s(m, "city"), "comCount", String.valueOf(comments),
                "explains", s(m, "explains"), "likeCount", String.valueOf(i(m, "likeCount")), "liked", "0",
                "managerId", i(m, "managerId"), "mcEndTime", s(m, "mcEndTime"), "mcStartTime", s(m, "mcStartTime"),
                "mcStatus", matchStatus(m), "mcTitle", s(m, "title"), "mcType", "1",
                "mcdId", mdInfo.size() > 0 ? s(mdInfo.get(0).getAsJsonObject(), "id") : "", "notice", s(m, "notice"),
                "phone", s(m, "phone"), "psImg", s(m, "psImg"), "regAmount", s(m, "regAmount"), "regEndTime", s(m, "regEndTime"),
                "regStartTime", s(m, "regStartTime"), "rule", s(m, "rule"),
                "shareDetailLink", "share/game?userId=0&dataId=" + s(m, "matchId") + "&type=1", "shareDetailTitle", s(m, "title"),
                "shareDetaileContent", s(m, "subTitle"), "teamMax", "1", "teamMin", "1", "mdInfo", mdInfo, "regMsg", regMsg));
    }

    private JsonObject cancelMatch(StubServer.Req r) {
        JsonObject m = st.find("matches", "matchId", r.p("matchId"));
        if (m == null) return fail("1", "赛事不存在");
        if (!s(r.user, "id").equals(s(m, "managerId"))) return fail("1", "只能下架自己发布的赛事");
        m.addProperty("cancelled", "1");
        return ok("下架成功", "");
    }

    /** The match of the form field, if the logged-in user manages it. */
    private JsonObject myMatch(StubServer.Req r, String key) {
        JsonObject m = st.find("matches", "matchId", r.p(key));
        return m != null && s(r.user, "id").equals(s(m, "managerId")) ? m : null;
    }

    /** A sub-match (item) of any match, by its id. */
    private JsonObject matchItem(String itemId) {
        for (JsonObject m : st.all("matches")) for (JsonObject it : objs(m, "items")) if (itemId.equals(s(it, "id"))) return it;
        return null;
    }

    private JsonObject matchPoster(StubServer.Req r) {
        byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (img == null || img.length == 0) return fail("1", "图片上传失败");
        long id = st.newId("uploads", "id");
        String path = "upload/match/" + id + ".jpg";
        st.uploads.put(path, img);
        st.list("uploads").add(obj("id", id, "path", path, "size", img.length, "createTime", Store.now()));
        return ok(path);
    }

    /** The match templates a new match is built on (kinds, classes and events). */
    private JsonObject matchModes(StubServer.Req r) {
        return ok(obj("mode", st.list("matchModes")));
    }

    /** The default match rules offered when a match is published. */
    private JsonObject matchRules(StubServer.Req r) {
        List<JsonObject> rules = st.all("matchRules");
        return rules.isEmpty() ? fail("1", "暂无默认章程") : ok(s(rules.get(0), "text"));
    }

    /** Publishes a match: its sub-matches (items) come from the projects of the chosen template. */
    private JsonObject matchSave(StubServer.Req r) {
        if (!s(r.user, "id").equals(r.p("userId"))) return fail("1", "请重新登录");
        for (String k : new String[]{"posterImg", "title", "subTitle", "city", "address", "phone", "regStartDate", "regEndDate", "mcStartDate", "mcEndDate"}) {
            if (r.p(k).trim().isEmpty()) return fail("1", "请填写完整的赛事信息");
        }
        if (r.p("regStartDate").compareTo(r.p("regEndDate")) >= 0 || r.p("regEndDate").compareTo(r.p("mcStartDate")) >= 0
                || r.p("mcStartDate").compareTo(r.p("mcEndDate")) >= 0) return fail("1", "赛事时间设置有误");
        JsonElement detail = parse(r.p("matchDetail"));
        if (detail == null || !detail.isJsonObject() || objs(detail.getAsJsonObject(), "projects").isEmpty()) return fail("1", "请选择赛事模板");
        JsonObject template = detail.getAsJsonObject();
        String matchId = String.valueOf(st.newId("matches", "matchId"));
        JsonArray items = new JsonArray();
        BigDecimal minPrice = null;
        int k = 1;
        for (JsonObject p : objs(template, "projects")) {
            BigDecimal price = d(p, "price");
            if (minPrice == null || price.compareTo(minPrice) < 0) minPrice = price;
            String name = s(p, "team") + s(p, "mdName");
            items.add(obj("id", matchId + (k++), "name", name.isEmpty() ? s(template, "mcName") : name,
                    "sumNum", s(p, "num"), "project", p));
        }
        st.list("matches").add(obj("matchId", matchId, "pgId", r.pgId(), "managerId", s(r.user, "id"), "title", r.p("title"),
                "subTitle", r.p("subTitle"), "city", r.p("city"), "address", r.p("address"), "phone", r.p("phone"),
                "regStartTime", r.p("regStartDate") + ":00", "regEndTime", r.p("regEndDate") + ":00",
                "mcStartTime", r.p("mcStartDate") + ":00", "mcEndTime", r.p("mcEndDate") + ":00", "regAmount", num(minPrice),
                "createTime", Store.now(), "psImg", r.p("posterImg"), "explains", r.p("explains"),
                "rule", r.p("sign"), "notice", "", "funderName", r.p("sponsor"), "isIdNum", r.p("isIdNum"),
                "mcClassId", s(template, "mcClassId"), "mcClassName", s(template, "mcClassName"), "mcName", s(template, "mcName"),
                "mcType", i(template, "mcType"), "items", items, "likeCount", 0));
        // the intro sent with it is the match's first picture-and-text of ordertype 1 (赛事章程)
        if (!r.p("content").trim().isEmpty() || !r.p("imgs").isEmpty()) st.list("matchImages").add(obj("id", String.valueOf(st.newId("matchImages", "id")),
                "matchId", matchId, "ordertype", "1", "content", r.p("content"), "imgs", r.p("imgs"), "createTime", Store.now()));
        return ok("发布成功", matchId);
    }

    /** The user's earlier matches, with what is needed to publish a copy. */
    private JsonObject matchCopies(StubServer.Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : st.where("matches", m -> r.p("userId").equals(s(m, "managerId")))) {
            JsonArray details = new JsonArray();
            for (JsonObject it : objs(m, "items")) {
                JsonObject p = it.has("project") ? it.getAsJsonObject("project") : new JsonObject();
                details.add(obj("groupName", s(p, "team"), "maxAge", s(p, "age2"), "minAge", s(p, "age1"), "mold", s(p, "mdMold").isEmpty() ? "1" : s(p, "mdMold"),
                        "numType", "1", "regAmount", s(p, "price").isEmpty() ? s(m, "regAmount") : s(p, "price"), "sumNum", s(it, "sumNum"),
                        "teamMaxNum", s(p, "people2").isEmpty() ? "1" : s(p, "people2"), "teamMinNum", s(p, "people1").isEmpty() ? "1" : s(p, "people1"),
                        "typeName", s(p, "mdName").isEmpty() ? s(it, "name") : s(p, "mdName")));
            }
            rows.add(obj("address", s(m, "address"), "createTime", s(m, "createTime"), "explains", s(m, "explains"),
                    "funders", s(m, "funderName"), "isIdNum", s(m, "isIdNum").isEmpty() ? "0" : s(m, "isIdNum"),
                    "matchClassId", s(m, "mcClassId").isEmpty() ? "1" : s(m, "mcClassId"),
                    "matchClassName", s(m, "mcClassName").isEmpty() ? "单项赛" : s(m, "mcClassName"),
                    "matchEndTime", s(m, "mcEndTime").length() >= 16 ? s(m, "mcEndTime").substring(0, 16) : s(m, "mcEndTime"),
                    "matchId", s(m, "matchId"),
                    "matchStartTime", s(m, "mcStartTime").length() >= 16 ? s(m, "mcStartTime").substring(0, 16) : s(m, "mcStartTime"),
                    "matchType", s(m, "mcName").isEmpty() ? "网球" : s(m, "mcName"), "matchTypeId", s(m, "mcType").isEmpty() ? 1 : i(m, "mcType"),
                    "posterImg", s(m, "psImg"),
                    "regEndTime", s(m, "regEndTime").length() >= 16 ? s(m, "regEndTime").substring(0, 16) : s(m, "regEndTime"),
                    "regStartTime", s(m, "regStartTime").length() >= 16 ? s(m, "regStartTime").substring(0, 16) : s(m, "regStartTime"),
                    "region", s(m, "city"), "rule", "2".equals(s(m, "rule")) ? "现场排签" : "自动排签", "subTitle", s(m, "subTitle"),
                    "telephone", s(m, "phone"), "title", s(m, "title"), "matchesDetail", details));
        }
        if (rows.size() == 0) return StubServer.envelope("29", "暂无赛事", new JsonArray());
        return ok(rows);
    }

    private JsonObject matchUpdateStr(StubServer.Req r) {
        JsonObject m = myMatch(r, "matchId");
        if (m == null) return fail("1", "只能修改自己发布的赛事");
        if (r.p("str").trim().isEmpty()) return fail("1", "文本内容不能为空");
        m.addProperty("2".equals(r.p("type")) ? "notice" : "explains", r.p("str"));
        return ok("保存成功", "");
    }

    private static JsonObject imageRow(JsonObject o) {
        return obj("id", s(o, "id"), "content", s(o, "content"), "createTime", s(o, "createTime"),
                "imgs", s(o, "imgs"), "thumbnailImgs", s(o, "imgs"));
    }

    /** Published picture lists of a match: ordertype 2 name lists, 3 draw tables, 4 results. */
    private JsonObject matchImages(StubServer.Req r) {
        List<JsonObject> rows = st.where("matchImages", o -> r.p("matchId").equals(s(o, "matchId")) && r.p("ordertype").equals(s(o, "ordertype")));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject o : rows) list.add(imageRow(o));
        return ok(obj("list", page(objsOf(list), r.page("pageNumber", 1), 10)));
    }

    private static List<JsonObject> objsOf(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject matchImagePublish(StubServer.Req r) {
        if (myMatch(r, "matchId") == null) return fail("1", "只能发布自己的赛事");
        if (r.p("content").trim().isEmpty() && r.p("imgs").isEmpty()) return fail("1", "请输入内容或选择图片");
        st.list("matchImages").add(obj("id", String.valueOf(st.newId("matchImages", "id")), "matchId", r.p("matchId"),
                "ordertype", r.p("ordertype"), "content", r.p("content"), "imgs", r.p("imgs"), "createTime", Store.now()));
        return ok("发布成功", "");
    }

    private JsonObject matchImageDelete(StubServer.Req r) {
        JsonObject o = st.find("matchImages", "id", r.p("detailId"));
        if (o == null) return fail("1", "图文不存在");
        JsonObject m = st.find("matches", "matchId", s(o, "matchId"));
        if (!s(r.user, "id").equals(s(m, "managerId"))) return fail("1", "只能删除自己发布的图文");
        st.remove("matchImages", o);
        return ok("删除成功", "");
    }

    private JsonObject rtImageUpload(StubServer.Req r) {
        byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (img == null || img.length == 0) return fail("1", "上传失败");
        long id = st.newId("uploads", "id");
        String path = "upload/match/" + id + ".jpg";
        st.uploads.put(path, img);
        st.list("uploads").add(obj("id", id, "path", path, "size", img.length, "createTime", Store.now()));
        return ok(obj("imgUrl", path));
    }

    private JsonObject rtPublish(StubServer.Req r) {
        if (myMatch(r, "matchId") == null) return fail("1", "只能发布自己的赛事");
        if (r.p("content").trim().isEmpty() && r.p("imgs").isEmpty()) return fail("1", "请输入内容或选择图片");
        st.list("rtResults").add(obj("id", String.valueOf(st.newId("rtResults", "id")), "matchId", r.p("matchId"),
                "content", r.p("content"), "imgs", r.p("imgs"), "createTime", Store.now()));
        return ok("发布成功", "");
    }

    private JsonObject rtList(StubServer.Req r) {
        JsonObject m = st.find("matches", "matchId", r.p("matchId"));
        if (m == null) return fail("1", "赛事不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.where("rtResults", o -> r.p("matchId").equals(s(o, "matchId")))) rows.add(imageRow(o));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return ok(obj("publisher", s(r.user, "id").equals(s(m, "managerId")) ? 1 : 0,
                "list", page(rows, r.page("pageNumber", 1), 10)));
    }

    private JsonObject rtDelete(StubServer.Req r) {
        JsonObject o = st.find("rtResults", "id", r.p("rtId"));
        if (o == null) return fail("1000", "比分不存在");
        JsonObject m = st.find("matches", "matchId", s(o, "matchId"));
        if (!s(r.user, "id").equals(s(m, "managerId"))) return fail("1000", "只能删除自己发布的比分");
        st.remove("rtResults", o);
        return ok("删除成功", "");
    }

    /** Paid, not refunded registrations of a sub-match, one team (or player) a row. */
    private JsonObject matchRegistrants(StubServer.Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : st.where("orders", o -> r.p("matchId").equals(s(o, "matchId")) && r.p("mDetilId").equals(s(o, "matchItemId"))
                && i(o, "isPay") == 1 && i(o, "payStatus") != REFUNDED)) {
            JsonArray group = new JsonArray();
            group.add(obj("name", s(o, "player"), "phone", s(o, "phone"), "orderId", s(o, "orderMainId"), "registerTime", s(o, "createTime")));
            rows.add(obj("teamName", s(o, "player"), "groupList", group));
        }
        return ok(rows);
    }

    private JsonObject matchRefund(StubServer.Req r) {
        JsonObject o = st.find("orders", "orderMainId", r.p("orderMainId"));
        if (o == null || s(o, "matchId").isEmpty()) return fail("1", "订单不存在");
        JsonObject m = st.find("matches", "matchId", s(o, "matchId"));
        if (!s(r.user, "id").equals(s(m, "managerId"))) return fail("1", "只能为自己赛事的选手退款");
        if (i(o, "isPay") != 1 || i(o, "payStatus") == REFUNDED) return fail("1", "该报名已退款");
        refundMoney(o);
        o.addProperty("payStatus", REFUNDED);
        o.addProperty("updateTime", Store.now());
        return ok("退款成功", "");
    }

    private JsonObject matchRank(StubServer.Req r) {
        JsonObject it = matchItem(r.p("mcdId"));
        if (it == null) return fail("1", "赛事项目不存在");
        JsonArray list = new JsonArray();
        JsonArray mine = new JsonArray();
        JsonObject me = st.find("users", "id", r.p("weuserId"));
        for (JsonObject rk : objs(it, "ranks")) {
            JsonObject row = obj("name", s(rk, "name"), "photo", s(rk, "photo"), "rank", s(rk, "rank"), "score", s(rk, "score"), "group", new JsonArray());
            list.add(row);
            if (me != null && s(me, "name").equals(s(rk, "name"))) mine.add(row);
        }
        return ok(obj("mrType", "1", "list", list, "mine", mine));
    }

    private JsonObject matchGroups(StubServer.Req r) {
        JsonObject it = matchItem(r.p("mcdId"));
        if (it == null) return fail("1", "赛事项目不存在");
        JsonArray groups = new JsonArray();
        for (JsonObject g : objs(it, "groups")) groups.add(obj("groupName", s(g, "name"), "groupType", "1"));
        // the draw state the event holds ("2" once its group draw is saved); groups alone are "1"; no groups send no mdInfos
        String state = !s(it, "mrStatus").isEmpty() ? s(it, "mrStatus") : groups.size() > 0 ? "1" : "0";
        return ok(obj("groupSize", String.valueOf(groups.size()), "mrId", s(it, "id"), "mrStatus", state,
                "promo", s(it, "promo"), "mdInfos", groups.size() > 0 ? groups : null));
    }

    private JsonObject matchSign(StubServer.Req r) {
        JsonObject it = matchItem(r.p("mdId"));
        if (it == null) return fail("1", "赛事项目不存在");
        int reg = st.where("orders", o -> r.p("mdId").equals(s(o, "matchItemId")) && i(o, "isPay") == 1 && i(o, "payStatus") != REFUNDED).size();
        // the draw the event holds: "2" its groups (their count, its promo), "1" a knockout (its size), "0" none yet
        int groups = objs(it, "groups").size();
        return ok(obj("sign", groups > 0 ? String.valueOf(groups) : s(it, "sign"), "type", groups > 0 ? "2" : s(it, "sign").isEmpty() ? "0" : "1",
                "regNum", String.valueOf(reg), "sumNum", s(it, "sumNum"), "promo", s(it, "promo")));
    }

    private JsonObject tierMatches(StubServer.Req r) {
        String status = r.p("status");
        String pub = r.has("pub_id") ? r.p("pub_id") : s(r.user, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.where("tierMatches", m -> pub.equals(s(m, "pub_id")))) {
            String stt = matchStatus(s(m, "start_time"), s(m, "limit_time"), s(m, "begin_time"),
                    Store.addDays(Store.day(s(m, "begin_time")), 1), false);
            if (!status.isEmpty() && !"-1".equals(status) && !status.equals(stt)) continue;
            JsonObject row = m.deepCopy();
            row.addProperty("match_state", Integer.parseInt(stt));
            row.addProperty("apply_num", st.where("tierApplies", a -> s(m, "m_id").equals(s(a, "match_id"))).size());
            row.addProperty("refund_time", s(m, "refund_time"));
            row.remove("match_lat");
            row.remove("match_lon");
            rows.add(row);
        }
        int pageNum = r.page("pageNo", 1);
        JsonArray pageRows = page(rows, pageNum, 10);
        if (pageRows.size() == 0) return pageNum == 1 ? StubServer.envelope("29", "暂无赛事", new JsonArray()) : fail("23", "没有更多数据");
        return ok(pageRows);
    }

    // ---- graded (tier) matches ------------------------------------------------------------------

    private JsonObject myTierMatch(StubServer.Req r, String id) {
        JsonObject m = st.find("tierMatches", "m_id", id);
        return m != null && s(r.user, "id").equals(s(m, "pub_id")) ? m : null;
    }

    /** Where the publisher's last graded match was held, to fill in a new one. */
    private JsonObject tierDraft(StubServer.Req r) {
        String pub = r.has("pub_id") ? r.p("pub_id") : s(r.user, "id");
        List<JsonObject> mine = st.where("tierMatches", m -> pub.equals(s(m, "pub_id")));
        if (mine.isEmpty()) return StubServer.envelope("29", "暂无草稿", "");
        JsonObject last = mine.get(mine.size() - 1);
        return ok(obj("match_lat", s(last, "match_lat"), "match_lon", s(last, "match_lon"), "city", s(last, "city"),
                "match_addr", s(last, "match_addr")));
    }

    private JsonObject tierPlacard(StubServer.Req r) {
        byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (img == null || img.length == 0) return fail("1", "图片上传失败，建议更换网络");
        long id = st.newId("uploads", "id");
        String path = "upload/catf/" + id + ".jpg";
        st.uploads.put(path, img);
        st.list("uploads").add(obj("id", id, "path", path, "size", img.length, "createTime", Store.now()));
        return ok(path);
    }

    private JsonObject tierMatchJson(StubServer.Req r) {
        JsonElement e = parse(r.p("match"));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private JsonObject tierPublish(StubServer.Req r) {
        JsonObject m = tierMatchJson(r);
        if (m == null) return fail("1", "赛事数据有误");
        if (!s(r.user, "id").equals(s(m, "pub_id"))) return fail("1", "发布人有误");
        if (s(m, "match_title").trim().isEmpty() || s(m, "match_addr").trim().isEmpty()) return fail("1", "请填写赛事名称和地址");
        if (i(m, "match_num") < 2 || (i(m, "match_group") > 0 && i(m, "match_group") * 2 > i(m, "match_num"))) return fail("1", "签位或分组数有误");
        if (s(m, "limit_time").compareTo(s(m, "start_time")) <= 0 || s(m, "begin_time").compareTo(s(m, "limit_time")) <= 0) return fail("1", "时间设置有误");
        long id = st.newId("tierMatches", "m_id");
        m.addProperty("m_id", id);
        m.addProperty("match_notice", "");
        st.list("tierMatches").add(m);
        return ok("发布成功", String.valueOf(id));
    }

    private JsonObject tierModify(StubServer.Req r) {
        JsonObject sent = tierMatchJson(r);
        JsonObject m = sent == null ? null : myTierMatch(r, s(sent, "m_id"));
        if (m == null) return fail("1", "只能修改自己发布的赛事");
        if (i(sent, "match_num") < 2 || (i(sent, "match_group") > 0 && i(sent, "match_group") * 2 > i(sent, "match_num"))) return fail("1", "签位或分组数有误");
        for (String k : new String[]{"match_num", "match_group", "match_intro", "begin_time", "match_title", "need_backup"}) {
            if (sent.has(k) && !sent.get(k).isJsonNull()) m.add(k, sent.get(k));
        }
        return ok("修改成功", "");
    }

    private JsonObject tierNotice(StubServer.Req r) {
        JsonObject m = myTierMatch(r, r.p("match_id"));
        if (m == null) return fail("1", "只能为自己的赛事发布公告");
        if (r.p("notice").trim().isEmpty()) return fail("1", "请输入内容");
        m.addProperty("match_notice", r.p("notice"));
        return ok("发布成功", "");
    }

    /** Battles a player (application a_id) took part in and won. */
    private int[] tierRecord(String pId) {
        int joined = 0, won = 0;
        for (JsonObject a : st.where("tierApplies", a -> pId.equals(s(a, "apply_player1")))) {
            for (JsonObject b : st.where("tierBattles", b -> s(a, "a_id").equals(s(b, "battle_player1")) || s(a, "a_id").equals(s(b, "battle_player2")))) {
                joined++;
                if (s(a, "a_id").equals(s(b, "battle_owner"))) won++;
            }
        }
        return new int[]{joined, won};
    }

    private JsonObject tierPlayer(String pId) {
        JsonObject p = st.find("tierPlayers", "p_id", pId);
        if (p == null) return null;
        JsonObject out = p.deepCopy();
        int[] rec = tierRecord(pId);
        out.addProperty("total_applies", String.valueOf(st.where("tierApplies", a -> pId.equals(s(a, "apply_player1"))).size()));
        out.addProperty("total_joinnums", String.valueOf(rec[0]));
        out.addProperty("total_victories", String.valueOf(rec[1]));
        out.addProperty("winner_rate", rec[0] == 0 ? "0" : String.valueOf(rec[1] * 100 / rec[0]));
        return out;
    }

    private JsonObject tierApply(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.add("player1", tierPlayer(s(a, "apply_player1")));
        return out;
    }

    /** Entries in the draw (正位) of a match, in their order. */
    private List<JsonObject> tierEntries(String matchId) {
        List<JsonObject> out = st.where("tierApplies", a -> matchId.equals(s(a, "match_id")) && "1".equals(s(a, "apply_state")) && "1".equals(s(a, "apply_type")));
        out.sort(Comparator.comparing((JsonObject a) -> i(a, "apply_order")));
        return out;
    }

    /** Groups of a match: one knockout draw, or the entries dealt in turn to groups A, B, ... */
    private List<String[]> tierGroups(JsonObject m) {
        List<JsonObject> entries = tierEntries(s(m, "m_id"));
        int n = i(m, "match_group");
        List<String[]> groups = new ArrayList<>();
        if (n <= 0) {
            groups.add(new String[]{"单淘汰赛"});
            n = 1;
        } else {
            for (int g = 0; g < n; g++) groups.add(new String[]{(char) ('A' + g) + "组"});
        }
        for (int k = 0; k < entries.size(); k++) {
            String[] g = groups.get(k % n);
            String[] grown = java.util.Arrays.copyOf(g, g.length + 1);
            grown[g.length] = s(entries.get(k), "a_id");
            groups.set(k % n, grown);
        }
        return groups;
    }

    private JsonObject tierApplies(StubServer.Req r) {
        JsonObject m = st.find("tierMatches", "m_id", r.p("match_id"));
        if (m == null) return fail("1", "赛事不存在");
        if (st.where("tierApplies", a -> r.p("match_id").equals(s(a, "match_id"))).isEmpty()) return StubServer.envelope("29", "暂无报名", "");
        JsonArray groupings = new JsonArray();
        for (String[] g : tierGroups(m)) {
            JsonArray gdata = new JsonArray();
            for (int k = 1; k < g.length; k++) gdata.add(tierApply(st.find("tierApplies", "a_id", g[k])));
            groupings.add(obj("gname", g[0], "gdata", gdata));
        }
        JsonArray normals = new JsonArray(), quits = new JsonArray(), backups = new JsonArray();
        for (JsonObject a : st.where("tierApplies", a -> r.p("match_id").equals(s(a, "match_id")))) {
            if ("2".equals(s(a, "apply_state"))) quits.add(tierApply(a));
            else if ("1".equals(s(a, "apply_type"))) backups.add(tierApply(a));
            else normals.add(tierApply(a));
        }
        return ok(obj("groupings", groupings, "normals", normals, "quits", quits, "backups", backups));
    }

    private JsonObject tierSeed(StubServer.Req r) {
        if (myTierMatch(r, r.p("match_id")) == null) return fail("1", "只能设置自己赛事的种子选手");
        JsonObject a = st.find("tierApplies", "a_id", r.p("id"));
        if (a == null || !r.p("match_id").equals(s(a, "match_id"))) return fail("1", "报名不存在");
        if (!r.p("seed").matches("[01]")) return fail("1", "参数错误");
        a.addProperty("battle_seed", r.p("seed"));
        return ok("设置成功", "");
    }

    /** A candidate (候补, id1) takes the place of an entry (正位, id2), which becomes a candidate. */
    private JsonObject tierSwap(StubServer.Req r) {
        if (myTierMatch(r, r.p("match_id")) == null) return fail("1", "只能替换自己赛事的选手");
        JsonObject in = st.find("tierApplies", "a_id", r.p("id1"));
        JsonObject out = st.find("tierApplies", "a_id", r.p("id2"));
        if (in == null || out == null || !r.p("match_id").equals(s(in, "match_id")) || !r.p("match_id").equals(s(out, "match_id"))) return fail("1", "报名不存在");
        if (s(in, "a_id").equals(s(out, "a_id"))) return fail("1", "请选择其他选手");
        for (String k : new String[]{"apply_type", "apply_order", "battle_seed"}) {
            JsonElement v = in.get(k);
            in.add(k, out.get(k));
            out.add(k, v);
        }
        return ok("替换成功", "");
    }

    private JsonObject tierVo(JsonObject a) {
        return obj("a_id", i(a, "a_id"), "match_id", i(a, "match_id"), "battle_level", s(a, "battle_level"),
                "player1", tierPlayer(s(a, "apply_player1")));
    }

    /** The pairings of a group: its entries two by two, with the scores entered so far. */
    private JsonObject tierPairings(StubServer.Req r) {
        JsonObject m = st.find("tierMatches", "m_id", r.p("match_id"));
        if (m == null) return fail("1", "赛事不存在");
        String[] group = null;
        for (String[] g : tierGroups(m)) if (g[0].equals(r.p("groupName"))) group = g;
        if (group == null) return fail("1", "分组不存在");
        JsonArray rows = new JsonArray();
        for (int k = 1; k + 1 < group.length; k += 2) {
            JsonObject a1 = st.find("tierApplies", "a_id", group[k]);
            JsonObject a2 = st.find("tierApplies", "a_id", group[k + 1]);
            JsonObject b = null;
            for (JsonObject x : st.where("tierBattles", x -> s(a1, "a_id").equals(s(x, "battle_player1")) && s(a2, "a_id").equals(s(x, "battle_player2")))) b = x;
            rows.add(obj("battle_player1", s(a1, "a_id"), "battle_player2", s(a2, "a_id"), "battle_score1", s(b, "battle_score1"),
                    "battle_score2", s(b, "battle_score2"), "battle_winner", s(b, "battle_owner"), "battle_title", group[0],
                    "catfApplyVo1", tierVo(a1), "catfApplyVo2", tierVo(a2)));
        }
        return ok(rows);
    }

    /** Games "a:b" of a score text; -1 marks a player who gave up. */
    private static int[] games(String score) {
        String[] p = score.split(":");
        if (p.length != 2) return null;
        try { return new int[]{Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim())}; } catch (NumberFormatException e) { return null; }
    }

    private JsonObject tierBattles(StubServer.Req r) {
        JsonElement e = parse(r.p("catfBattles"));
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return fail("1", "比分数据有误");
        List<JsonObject> battles = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) {
            JsonObject b = x.getAsJsonObject();
            if (myTierMatch(r, s(b, "match_id")) == null) return fail("1", "只能录入自己赛事的比分");
            int[] g = games(s(b, "battle_score1"));
            int[] t = s(b, "battle_score2").isEmpty() ? null : games(s(b, "battle_score2"));
            if (g == null || (g[0] == g[1] && (t == null || t[0] == t[1]))) return fail("1", "比分有误");
            boolean firstWins = g[0] != g[1] ? g[0] > g[1] : t[0] > t[1];
            b.addProperty("battle_owner", firstWins ? s(b, "battle_player1") : s(b, "battle_player2"));
            battles.add(b);
        }
        for (JsonObject b : battles) {
            for (JsonObject old : st.where("tierBattles", o -> s(b, "battle_player1").equals(s(o, "battle_player1")) && s(b, "battle_player2").equals(s(o, "battle_player2")))) st.remove("tierBattles", old);
            st.list("tierBattles").add(b);
        }
        return ok("比分保存成功", "");
    }

    private JsonObject tierUserResults(StubServer.Req r) {
        JsonObject p = st.find("tierPlayers", "player_mobile", r.p("mobile"));
        if (p == null) return StubServer.envelope("29", "暂无数据", "");
        JsonObject player = tierPlayer(s(p, "p_id"));
        JsonArray matches = new JsonArray();
        int champions = 0;
        for (JsonObject a : st.where("tierApplies", a -> s(p, "p_id").equals(s(a, "apply_player1")))) {
            JsonObject m = st.find("tierMatches", "m_id", s(a, "match_id"));
            int joined = 0, won = 0;
            for (JsonObject b : st.where("tierBattles", b -> s(a, "a_id").equals(s(b, "battle_player1")) || s(a, "a_id").equals(s(b, "battle_player2")))) {
                joined++;
                if (s(a, "a_id").equals(s(b, "battle_owner"))) won++;
            }
            matches.add(obj("battle_rank", s(a, "battle_rank"), "battle_score", s(a, "battle_score"), "battle_winner", String.valueOf(won),
                    "join_count", String.valueOf(joined), "match_addr", s(m, "match_addr"), "match_id", s(a, "match_id"),
                    "match_level", s(m, "match_level"), "match_ptype", s(m, "match_ptype"), "match_title", s(m, "match_title"),
                    "player_level", s(p, "player_level"), "victory_rate", joined == 0 ? "0" : String.valueOf(won * 100 / joined)));
            if ("1".equals(s(a, "battle_rank"))) champions++;
        }
        return ok(obj("total_victories", s(player, "total_victories"), "total_joinnums", s(player, "total_joinnums"),
                "total_applies", s(player, "total_applies"), "winner_rate", s(player, "winner_rate"), "singleRanking", "",
                "doubleRanking", "", "champions", String.valueOf(champions), "runnerups", "0", "player", player, "total_matchs", matches));
    }

    /**
     * Place search in the map service's shape {"status":0,"message","total","results":[place]}, not the
     * envelope: the seed's places whose name or address holds the query, within "radius" metres (default
     * 1000) of "location" (lat,lng) when sent, else in the "region" (a city or province); "page_size"
     * places (default 10) of page "page_num" (from 0). None found is an empty "results".
     */
    private JsonObject placeSearch(StubServer.Req r) {
        String query = r.p("query").trim();
        String region = r.p("region").trim().replaceAll("[市省]$", "");
        String[] at = r.p("location").split(",");
        double radius = r.has("radius") ? Double.parseDouble(r.p("radius")) : 1000;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : st.all("places")) {
            if (query.isEmpty() || !(s(p, "name") + s(p, "address")).contains(query)) continue;
            JsonObject loc = p.getAsJsonObject("location");
            if (at.length == 2 ? metres(Double.parseDouble(at[0]), Double.parseDouble(at[1]),
                    loc.get("lat").getAsDouble(), loc.get("lng").getAsDouble()) > radius
                    : !(s(p, "province") + s(p, "city") + s(p, "area")).contains(region)) continue;
            found.add(p);
        }
        int size = r.has("page_size") ? Integer.parseInt(r.p("page_size")) : 10;
        int from = (r.has("page_num") ? Integer.parseInt(r.p("page_num")) : 0) * size;
        JsonArray results = new JsonArray();
        for (JsonObject p : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) results.add(p);
        return obj("status", 0, "message", "ok", "total", found.size(), "results", results);
    }

    /** Distance in metres between two points (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
