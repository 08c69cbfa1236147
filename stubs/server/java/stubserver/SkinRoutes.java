/* Part of the server stand-in (see StubServer): skin tests, the smart mirror's analysis, and the records by step. */
package stubserver;

import com.garreza.instrument.networkService.UrlConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Skin-test logs are rows of "skinTestLogs" in the shape of HomeBaidu (createTime "yyyy-MM-dd HH:mm:ss"), from the
 * instrument (skinMoisture/skinOily/skinElastic in percent) and from the mirror (the eight radar scores, 0-100).
 * The records read them, and the nursing runs' rows of "nurseLogs" (SkinTestLog's shape: userId, nurseTime in
 * seconds, nurseStamp "yyyy-MM-dd HH:mm:ss"), by step (day, week, month, year) within an optional day range.
 */
public final class SkinRoutes {

    /** The face-analysis service's own path on this server (the app's setting instrument.faceAnalyzeUrl). */
    public static final String FACE_ANALYZE_PATH = "/rest/2.0/face/v1/skin_analyze";
    static final String APP_ID = "mirror-app";
    /** The mirror's scores, as the face-analysis result and HomeBaidu name them. */
    static final String[] SCORES = {"skinQuality", "eyesQuota", "sensitiveQuota", "skinMooth", "wrinkleQuota",
            "speckleQuota", "blackheadQuota", "poreQuota", "skinColor"};

    private SkinRoutes() {
    }

    static void add(StubServer s) {
        s.auth(UrlConfig.getTestSkinModel, r -> s.table("testSkinModels"));
        s.auth(UrlConfig.saveTestSkinDatas, r -> saveInstrumentTest(s, r.login(), percent(r, "skinMoisture"),
                percent(r, "skinOily"), percent(r, "skinElastic"), now()));
        s.auth(UrlConfig.getDefaultNurseCombo, r -> {
            for (Map<String, Object> combo : s.table("nurseCombos")) {
                if (num(combo, "defaultFlag") == 1) {
                    return combo;
                }
            }
            throw new StubServer.Fail("没有默认护理套餐");
        });
        s.auth(UrlConfig.getBaiduToken, r -> {
            String token = java.util.UUID.randomUUID().toString();
            s.table("faceTokens").add(StubServer.obj("accessToken", token, "userId", r.login().id()));
            return StubServer.obj("appId", APP_ID, "accessToken", token);
        });
        // Unlike a real face-analysis service, which looks for a face in the picture, this answer
        // only checks three things: that access_token was issued by getBaiduToken here, that an
        // image is present, and that appid equals APP_ID. Any other parameter is ignored, and
        // scores are always returned for whatever bytes arrive.
        s.open(FACE_ANALYZE_PATH, r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!knownToken(s, r.str("access_token"))) {
                answer.put("error_code", 110);
                answer.put("error_msg", "Access token invalid or no longer valid");
            } else if (r.str("image") == null || !APP_ID.equals(r.str("appid"))) {
                answer.put("error_code", 100);
                answer.put("error_msg", "Invalid parameter");
            } else {
                answer.put("error_code", 0);
                // The scores come only from overall brightness, redness, contrast, dark share and
                // neighbouring-pixel differences in analyse, not from any detected facial feature.
                // The same bytes therefore always give the same result.
                answer.put("result", analyse(Base64.getMimeDecoder().decode(r.str("image"))));
            }
            return s.gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        });
        s.auth(UrlConfig.saveSkinAnalyzeReslut, r -> {
            String original = r.need("originalData");
            JsonObject result = JsonParser.parseString(original).getAsJsonObject();
            Map<String, Object> scores = new LinkedHashMap<>();
            for (String key : SCORES) {
                scores.put(key, result.get(key).getAsDouble());
            }
            return saveAnalysis(s, r.login(), scores, original, now());
        });
        s.auth(UrlConfig.analyze, r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail("请上传照片");
            }
            Map<String, Object> scores = analyse(r.files.get(0).bytes);
            return saveAnalysis(s, r.login(), scores, s.gson.toJson(scores), now());
        });
        s.auth(UrlConfig.getTestLogByStep, r -> {
            List<Map<String, Object>> logs = rows(s.table("skinTestLogs"), r, "createTime");
            Map<String, Object> last = logs.isEmpty() ? new LinkedHashMap<>() : logs.get(logs.size() - 1);
            Map<String, Object> summary = logs.isEmpty() ? new LinkedHashMap<>() : StubServer.obj(
                    "skinQuota", text(last, "skinQuota"), "skinColor", text(last, "skinColor"),
                    "skinSensitive", text(last, "sensitiveQuota"), "skinAge", (int) num(last, "skinAge"));
            return StubServer.obj("lastSkinTestLog", last, "skinTestMap", summary,
                    "skinTestLogs", byStep(logs, r.str("step"), "createTime", "skinQuota", "testStamp", r.login()));
        });
        s.auth(UrlConfig.getNurseLogByStep, r -> {
            List<Map<String, Object>> runs = rows(s.table("nurseLogs"), r, "nurseStamp");
            List<Map<String, Object>> tests = rows(s.table("skinTestLogs"), r, "createTime");
            int total = 0;
            for (Map<String, Object> run : runs) {
                total += (int) num(run, "nurseTime");
            }
            double reverseAge = tests.size() < 2 ? 0
                    : num(tests.get(0), "skinAge") - num(tests.get(tests.size() - 1), "skinAge");
            return StubServer.obj("nurseEffect", tests.isEmpty() ? new LinkedHashMap<>() : tests.get(tests.size() - 1),
                    "totalMap", StubServer.obj("totalNurseTime", total, "totalNurseTimes", runs.size(), "reverseAge", reverseAge),
                    "nurseTimeList", byStep(runs, r.str("step"), "nurseStamp", "nurseTime", "nurseStamp", r.login()));
        });
    }

    /** A step of the instrument's skin test (getTestSkinModel), e.g. command "0x01", gear "0x03". */
    public static Map<String, Object> addTestSkinModel(StubServer s, String name, String command, String gear,
                                                       String operateDesc, String warn) {
        Map<String, Object> model = StubServer.obj("id", s.newId(), "modelName", name, "modelCommand", command,
                "modelGear", gear, "modelOperateDesc", operateDesc, "warn", warn, "modelImgUrl", "");
        s.table("testSkinModels").add(model);
        return model;
    }

    /** Stores an instrument test (values in percent) as a skin-test log, scored, and returns it. */
    public static Map<String, Object> saveInstrumentTest(StubServer s, StubServer.Account user, double moisture,
                                                         double oily, double elastic, String createTime) {
        // Each value scores 100 at the middle of its normal range, 2 points less per point away from it.
        double quota = round1((closeness(moisture, 50) + closeness(oily, 19) + closeness(elastic, 50)) / 3);
        Map<String, Object> log = log(s, user, quota, createTime);
        log.put("skinMoisture", moisture);
        log.put("skinOily", oily);
        log.put("skinElastic", elastic);
        return log;
    }

    /** Stores a mirror analysis (the scores of SCORES) as a skin-test log, scored, and returns it. */
    public static Map<String, Object> saveAnalysis(StubServer s, StubServer.Account user, Map<String, Object> scores,
                                                   String originalData, String createTime) {
        double sum = 0;
        for (int i = 0; i < 8; i++) {
            sum += ((Number) scores.get(SCORES[i])).doubleValue();
        }
        Map<String, Object> log = log(s, user, round1(sum / 8), createTime);
        log.putAll(scores);
        log.put("originalData", originalData);
        return log;
    }

    /**
     * A plain analysis of a picture: from its pixels when Java can decode it, else from its bytes taken three
     * at a time as colours. Brightness, redness, contrast, dark share and fine detail give the scores.
     */
    static Map<String, Object> analyse(byte[] image) {
        int[] rgb = pixels(image);
        int n = rgb.length;
        double lum = 0, red = 0, dark = 0, detail = 0, square = 0;
        double previous = 0;
        for (int i = 0; i < n; i++) {
            int r = rgb[i] >> 16 & 0xff, g = rgb[i] >> 8 & 0xff, b = rgb[i] & 0xff;
            double l = 0.299 * r + 0.587 * g + 0.114 * b;
            lum += l;
            square += l * l;
            red += Math.max(0, r - (g + b) / 2.0);
            dark += l < 60 ? 1 : 0;
            detail += i == 0 ? 0 : Math.abs(l - previous);
            previous = l;
        }
        n = Math.max(n, 1);
        lum /= n;
        red /= n;
        dark /= n;
        detail /= n;
        double contrast = Math.sqrt(Math.max(0, square / n - lum * lum));
        Map<String, Object> scores = new LinkedHashMap<>();
        scores.put("eyesQuota", score(100 - Math.abs(lum - 160) * 100 / 160));
        scores.put("sensitiveQuota", score(100 - red * 100 / 128));
        scores.put("skinMooth", score(100 - detail * 100 / 64));
        scores.put("wrinkleQuota", score(100 - contrast * 100 / 128));
        scores.put("speckleQuota", score(100 - dark * 100));
        scores.put("blackheadQuota", score(100 - dark * 200));
        scores.put("poreQuota", score(100 - detail * 100 / 96));
        scores.put("skinColor", score(lum * 100 / 255));
        double quality = 0;
        for (Object v : scores.values()) {
            quality += (Double) v;
        }
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("skinQuality", round1(quality / scores.size()));
        all.putAll(scores);
        return all;
    }

    /**
     * Where a real analysis service would refuse data that is not a picture, bytes that ImageIO
     * cannot decode are read here as packed colours, three bytes to a pixel. Trailing leftover
     * bytes are dropped, and fewer than three bytes give no pixels. With no pixels, analyse
     * divides by one, so every mean stays zero and the scores still come back.
     */
    private static int[] pixels(byte[] image) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture != null) {
                return picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
            }
        } catch (java.io.IOException e) {
            // not a picture Java reads: its bytes are used
        }
        int[] rgb = new int[image.length / 3];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = (image[3 * i] & 0xff) << 16 | (image[3 * i + 1] & 0xff) << 8 | image[3 * i + 2] & 0xff;
        }
        return rgb;
    }

    private static Map<String, Object> log(StubServer s, StubServer.Account user, double quota, String createTime) {
        Map<String, Object> log = StubServer.obj("id", s.newId(), "userId", user.id(), "skinQuota", quota,
                "skinAge", (int) Math.round(18 + (100 - quota) / 2), "createTime", createTime,
                "resultDesc", quota >= 90 ? "肌肤状态很好，继续保持" : quota >= 75 ? "肌肤状态良好，注意日常护理" : "肌肤状态欠佳，建议坚持护理");
        s.table("skinTestLogs").add(log);
        return log;
    }

    /** The user's rows whose day (from the time field) lies in the request's startTime..endTime ("yyyy/MM/dd"), oldest first. */
    private static List<Map<String, Object>> rows(List<Map<String, Object>> table, StubServer.Req r, String timeKey) {
        int user = r.login().id();
        String from = r.str("startTime") == null ? "" : day(r.str("startTime"));
        String to = r.str("endTime") == null ? "99999999" : day(r.str("endTime"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table) {
            String day = day(text(row, timeKey));
            if ((int) num(row, "userId") == user && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(row -> text(row, timeKey)));
        return rows;
    }

    /**
     * One point per day ("MM/dd"), week ("MM/dd~MM/dd", Monday to Sunday), month ("yyyy/MM") or year ("yyyy"):
     * the mean of skinQuota, or the sum of nurseTime, with its label under labelKey.
     */
    private static List<Map<String, Object>> byStep(List<Map<String, Object>> rows, String step, String timeKey,
                                                    String valueKey, String labelKey, StubServer.Account user) {
        Map<String, double[]> groups = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            double[] sumAndCount = groups.computeIfAbsent(label(text(row, timeKey), step), k -> new double[2]);
            sumAndCount[0] += num(row, valueKey);
            sumAndCount[1]++;
        }
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map.Entry<String, double[]> group : groups.entrySet()) {
            double[] v = group.getValue();
            Object value = "nurseTime".equals(valueKey) ? (Object) (int) v[0] : (Object) round1(v[0] / v[1]);
            points.add(StubServer.obj("userId", user.id(), valueKey, value, labelKey, group.getKey()));
        }
        return points;
    }

    private static String label(String time, String step) {
        Calendar c = Calendar.getInstance();
        String day = day(time);
        c.clear();
        c.set(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)) - 1, Integer.parseInt(day.substring(6)));
        if ("year".equals(step)) {
            return day.substring(0, 4);
        }
        if ("month".equals(step)) {
            return day.substring(0, 4) + "/" + day.substring(4, 6);
        }
        SimpleDateFormat md = new SimpleDateFormat("MM/dd", Locale.US);
        if ("week".equals(step)) {
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            String monday = md.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 6);
            return monday + "~" + md.format(c.getTime());
        }
        return md.format(c.getTime());
    }

    /** "yyyy-MM-dd ..." or "yyyy/MM/dd" as "yyyyMMdd". */
    private static String day(String time) {
        return time.substring(0, 10).replace("-", "").replace("/", "");
    }

    private static boolean knownToken(StubServer s, String token) {
        for (Map<String, Object> row : s.table("faceTokens")) {
            if (row.get("accessToken").equals(token)) {
                return true;
            }
        }
        return false;
    }

    private static double percent(StubServer.Req r, String name) {
        return round1(Double.parseDouble(r.need(name)) * 100);
    }

    private static double closeness(double value, double middle) {
        return score(100 - 2 * Math.abs(value - middle));
    }

    private static double score(double v) {
        return round1(Math.max(0, Math.min(100, v)));
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
    }

    /** A field as text; a whole number without ".0". */
    private static String text(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).intValue());
        }
        return v == null ? "" : v.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
