/* Part of the server stand-in (see StubServer): the main screen's tabs: home config, sign-in days, record index, advisory chat, pending orders, community articles, likes, comments (uploads are AccountRoutes'). */
package stubserver;

import com.garreza.instrument.networkService.UrlConfig;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Points a sign-in earns. */
    static final int SIGN_POINTS = 5;

    private HomeRoutes() {
    }

    static void add(StubServer s) {
        s.auth(UrlConfig.toSign, r -> sign(s, r.login(), LocalDate.now()));
        s.auth(UrlConfig.signStatus, r -> signStatus(s, r.login(), r.num("year", 0), r.num("month", 0)));
        s.open(UrlConfig.getAppConfFiles, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String appId = r.str("appId");
            for (Map<String, Object> row : s.table("appConfFiles")) {
                if (row.get("fileKey").equals(r.str("fileKey"))
                        && (appId == null || "-1".equals(appId) || appId.equals(String.valueOf(row.get("appId"))))) {
                    list.add(row);
                }
            }
            return list;
        });
        s.auth(UrlConfig.getNurseLogIndex, r -> nurseLogIndex(s, r.login()));
        s.auth(UrlConfig.getAnswerByKeyWord, r -> answer(s, r.need("keyWord")));
        s.auth(UrlConfig.getMallOrderNoInHome, r -> {
            int prePay = 0;
            int preAccept = 0;
            for (Map<String, Object> order : s.table("orders")) {
                if (num(order.get("userId")) != r.login().id()) {
                    continue;
                }
                // Status: 0 to pay, 1 to ship, 2 to receive (the order list's "待收货" tab shows 1).
                int status = num(order.get("status"));
                if (status == 0) {
                    prePay++;
                } else if (status == 1 || status == 2) {
                    preAccept++;
                }
            }
            return StubServer.obj("prePayOrderNo", prePay, "preAcceptOrderNo", preAccept);
        });

        s.auth(UrlConfig.getArticleList, r -> {
            // Newest first.
            List<Map<String, Object>> articles = new ArrayList<>(s.table("articles"));
            articles.sort((a, b) -> num(b.get("id")) - num(a.get("id")));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> row : articles) {
                all.add(article(s, row, r.login()));
            }
            return StubServer.page(all, r);
        });
        s.auth(UrlConfig.publish, r -> {
            String text = r.str("text") == null ? "" : r.str("text").trim();
            String images = r.str("images") == null ? "" : r.str("images").trim();
            if (text.isEmpty() && images.isEmpty()) {
                throw new StubServer.Fail("请输入要发布的内容或选择图片或视频");
            }
            return String.valueOf(publish(s, r.login(), text, images).get("id"));
        });
        s.auth(UrlConfig.articleLike, r -> like(s, r.login(), r.num("id", -1), true));
        s.auth(UrlConfig.articleNotLike, r -> like(s, r.login(), r.num("id", -1), false));
        s.auth(UrlConfig.addComment, r -> {
            int articleId = r.num("articleId", -1);
            comment(s, r.login(), articleId, r.need("comment"), r.num("commentId", -1));
            return comments(s, articleId);
        });
        s.auth(UrlConfig.removeCommentList, r -> {
            int articleId = r.num("articleId", -1);
            Map<String, Object> comment = findComment(s, articleId, r.num("id", -1));
            if (num(comment.get("userId")) != r.login().id()) {
                throw new StubServer.Fail("只能删除自己的评论");
            }
            s.table("comments").remove(comment);
            return comments(s, articleId);
        });
    }

    /** A file of the app's configuration (e.g. "app_carousel_img" banners, "app_product_video"), as the app reads it. */
    public static Map<String, Object> addConfFile(StubServer s, String fileKey, String fileUrl, String desc) {
        Map<String, Object> row = StubServer.obj("id", s.newId(), "appId", -1, "fileKey", fileKey, "fileUrl", fileUrl,
                "remark", "", "desc", desc);
        s.table("appConfFiles").add(row);
        return row;
    }

    /** An answer of the advisory chat for questions holding keyWord ("" answers any other question). */
    public static void addAnswer(StubServer s, String keyWord, String text, String link, String img) {
        s.table("chatAnswers").add(StubServer.obj("keyWord", keyWord, "text", text, "link", link, "img", img));
    }

    /** An article of the community ("articles" rows; images: comma-separated urls, or one video url). */
    public static Map<String, Object> publish(StubServer s, StubServer.Account user, String text, String images) {
        Map<String, Object> row = StubServer.obj("id", s.newId(), "userId", user.id(), "text", text, "images", images,
                "createTime", LocalDateTime.now().format(TIME));
        s.table("articles").add(row);
        return row;
    }

    /** A comment on an article; replyTo names the comment it answers (-1: none). */
    public static Map<String, Object> comment(StubServer s, StubServer.Account user, int articleId, String text, int replyTo) {
        Map<String, Object> article = findArticle(s, articleId);
        Map<String, Object> comment = StubServer.obj("id", s.newId(), "articleId", article.get("id"),
                "userId", user.id(), "comment", text, "createTime", LocalDateTime.now().format(TIME));
        if (replyTo != -1) {
            comment.put("replyUserId", num(findComment(s, articleId, replyTo).get("userId")));
        }
        s.table("comments").add(comment);
        return comment;
    }

    private static Object answer(StubServer s, String question) {
        Map<String, Object> fallback = StubServer.obj();
        for (Map<String, Object> row : s.table("chatAnswers")) {
            String key = (String) row.get("keyWord");
            if (key.isEmpty()) {
                fallback = row;
            } else if (question.contains(key)) {
                return row;
            }
        }
        return fallback;
    }

    private static Object sign(StubServer s, StubServer.Account user, LocalDate day) {
        if (signedDays(s, user).contains(day.toString())) {
            throw new StubServer.Fail("今日已签到");
        }
        s.table("signDays").add(StubServer.obj("userId", user.id(), "day", day.toString()));
        user.info.put("currentIntegral", num(user.info.get("currentIntegral")) + SIGN_POINTS);
        user.info.put("totalIntegral", num(user.info.get("totalIntegral")) + SIGN_POINTS);
        return StubServer.obj("integralGot", SIGN_POINTS);
    }

    private static Object signStatus(StubServer s, StubServer.Account user, int year, int month) {
        List<String> days = signedDays(s, user);
        YearMonth ym = YearMonth.of(year, month);
        List<Boolean> monthly = new ArrayList<>();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            monthly.add(days.contains(ym.atDay(d).toString()));
        }
        // The run of days signed up to today (or up to yesterday, when today is not signed yet).
        LocalDate day = LocalDate.now();
        if (!days.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int continuous = 0;
        while (days.contains(day.toString())) {
            continuous++;
            day = day.minusDays(1);
        }
        return StubServer.obj("monthlySinged", monthly, "continuousSign", continuous, "totalSigned", days.size());
    }

    private static List<String> signedDays(StubServer s, StubServer.Account user) {
        List<String> days = new ArrayList<>();
        for (Map<String, Object> row : s.table("signDays")) {
            if (num(row.get("userId")) == user.id()) {
                days.add((String) row.get("day"));
            }
        }
        return days;
    }

    /** The user's nursing runs ("nurseLogs" rows): the latest one's time and the seconds of all. */
    private static Object nurseLogIndex(StubServer s, StubServer.Account user) {
        String last = "";
        long total = 0;
        for (Map<String, Object> row : s.table("nurseLogs")) {
            if (num(row.get("userId")) != user.id()) {
                continue;
            }
            total += num(row.get("nurseTime"));
            Object time = row.get("endTime") != null ? row.get("endTime")
                    : row.get("nurseStamp") != null ? row.get("nurseStamp") : row.get("startTime");
            if (time != null && String.valueOf(time).compareTo(last) > 0) {
                last = String.valueOf(time);
            }
        }
        return StubServer.obj("lastNurseTime", last, "totalNurseTime", total);
    }

    private static Map<String, Object> article(StubServer s, Map<String, Object> row, StubServer.Account viewer) {
        int id = num(row.get("id"));
        StubServer.Account author = s.accounts.get(num(row.get("userId")));
        int likes = 0;
        boolean liked = false;
        for (Map<String, Object> like : s.table("articleLikes")) {
            if (num(like.get("articleId")) == id) {
                likes++;
                liked |= num(like.get("userId")) == viewer.id();
            }
        }
        return StubServer.obj("id", id, "avator", author == null ? "" : author.get("avator"),
                "nickName", name(s, row.get("userId")), "text", row.get("text"),
                "createTime", row.get("createTime"), "images", row.get("images"), "isLike", liked ? 1 : 0,
                "likeNumber", likes, "commentList", comments(s, id));
    }

    private static Object like(StubServer s, StubServer.Account user, int articleId, boolean like) {
        Map<String, Object> article = findArticle(s, articleId);
        s.table("articleLikes").removeIf(l -> num(l.get("articleId")) == articleId && num(l.get("userId")) == user.id());
        if (like) {
            s.table("articleLikes").add(StubServer.obj("articleId", articleId, "userId", user.id()));
        }
        return article(s, article, user);
    }

    private static List<Map<String, Object>> comments(StubServer s, int articleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : s.table("comments")) {
            if (num(row.get("articleId")) != articleId) {
                continue;
            }
            Map<String, Object> comment = StubServer.obj("id", row.get("id"), "articleId", articleId,
                    "userId", row.get("userId"), "userName", name(s, row.get("userId")), "comment", row.get("comment"),
                    "createTime", row.get("createTime"));
            if (row.get("replyUserId") != null) {
                StubServer.Account reply = s.accounts.get(num(row.get("replyUserId")));
                comment.put("replyUserId", String.valueOf(row.get("replyUserId")));
                comment.put("replyUserName", name(s, row.get("replyUserId")));
                comment.put("replyUserAvatar", reply == null ? "" : reply.get("avator"));
            }
            list.add(comment);
        }
        return list;
    }

    private static String name(StubServer s, Object userId) {
        StubServer.Account a = s.accounts.get(num(userId));
        if (a == null) {
            return "";
        }
        return a.get("nickName").isEmpty() ? a.get("loginName") : a.get("nickName");
    }

    private static Map<String, Object> findArticle(StubServer s, int id) {
        for (Map<String, Object> row : s.table("articles")) {
            if (num(row.get("id")) == id) {
                return row;
            }
        }
        throw new StubServer.Fail("文章不存在");
    }

    private static Map<String, Object> findComment(StubServer s, int articleId, int id) {
        for (Map<String, Object> row : s.table("comments")) {
            if (num(row.get("articleId")) == articleId && num(row.get("id")) == id) {
                return row;
            }
        }
        throw new StubServer.Fail("评论不存在");
    }

    private static int num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        return v == null || String.valueOf(v).isEmpty() ? 0 : (int) Double.parseDouble(String.valueOf(v));
    }
}
