/* Part of the server stand-in (see StubServer): equipment, the instrument's models and nursing combos, nursing runs and their logs.
 *
 * Reference data no app call makes is put in by the static helpers (addHardwareModel, addCombo, addGuide).
 * A run starts when the user selects a combo (selectCombo): each step of the combo becomes a row of "nurseSteps"
 * (id, userId, runId, runStamp, comboId, comboName, hardModelId, modelName, modelGear, modelContinuedTime, status,
 * nurseTime), status 0 until updateSkinNurseStatus marks it done with its time. A run with a step done is a nursing
 * log: a row of s.table("nurseLogs") in SkinTestLog's shape, which the records read (userId, nurseTime: the seconds
 * of its done steps, nurseStamp: "yyyy-MM-dd HH:mm:ss" of the last one), plus its id (the runId) and runStamp.
 */
package stubserver;

import com.garreza.instrument.networkService.UrlConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void add(StubServer s) {
        s.auth(UrlConfig.getHardwareEquipList, r -> mine(s, "equipment", r.login()));
        s.auth(UrlConfig.saveHardwareEquip, r -> {
            StubServer.Account a = r.login();
            String uuid = r.need("equipUuid");
            Map<String, Object> row = null;
            for (Map<String, Object> e : mine(s, "equipment", a)) {
                if (uuid.equals(e.get("equipUuid"))) {
                    row = e;
                }
            }
            if (row == null) {
                row = StubServer.obj("id", s.newId(), "userId", a.id(), "equipUuid", uuid);
                s.table("equipment").add(row);
            }
            row.put("equipName", r.str("equipName"));
            return "保存成功";
        });
        s.auth(UrlConfig.deleteHardwareEquip, r -> {
            remove(s, "equipment", r.login(), r.num("id", -1), "设备不存在");
            return "删除成功";
        });
        s.auth(UrlConfig.getHardwareEquipLinkPreOperators, r -> guides(s, UrlConfig.getHardwareEquipLinkPreOperators));
        s.auth(UrlConfig.getPreNurseOperateGuide, r -> guides(s, UrlConfig.getPreNurseOperateGuide));
        s.auth(UrlConfig.getPreNurseFaceSure, r -> guides(s, UrlConfig.getPreNurseFaceSure));
        s.auth(UrlConfig.getPreTestSkinModel, r -> guides(s, UrlConfig.getPreTestSkinModel));
        s.auth(UrlConfig.getHardwareModelList, r -> s.table("hardwareModels"));

        s.auth(UrlConfig.getRecommendNurseCombos, r -> {
            int user = r.login().id();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : s.table("nurseCombos")) {
                if ((int) c.get("userId") == 0 || (int) c.get("userId") == user) {
                    list.add(comboAnswer(s, c));
                }
            }
            return list;
        });
        s.auth(UrlConfig.getNurseComboDetailById, r -> comboAnswer(s, combo(s, r.login(), r.num("id", -1), 1)));
        s.auth(UrlConfig.getNurseComboCustomDetailById, r -> comboAnswer(s, combo(s, r.login(), r.num("id", -1), 2)));
        s.auth(UrlConfig.addUserNurseCustom, r -> {
            StubServer.Account a = r.login();
            JsonObject custom = JsonParser.parseString(r.need("customModel")).getAsJsonObject();
            List<Object> steps = new ArrayList<>();
            for (JsonElement e : custom.getAsJsonArray("customModelList")) {
                JsonObject step = e.getAsJsonObject();
                steps.add(step.get("hardBaseModelId").getAsInt());
                steps.add(step.get("modelGear").getAsString());
                steps.add(step.get("modelContinuedTime").getAsInt());
            }
            String name = custom.has("customName") ? custom.get("customName").getAsString() : "";
            if (name.isEmpty() || steps.isEmpty()) {
                throw new StubServer.Fail("请填写方案名称和护理项目");
            }
            Map<String, Object> c = newCombo(s, name, "", 2, a.id(), steps.toArray());
            return String.valueOf(c.get("id"));
        });
        s.auth(UrlConfig.deleteUserNurseCustom, r -> {
            s.table("nurseCombos").remove(combo(s, r.login(), r.num("customId", -1), 2));
            return "删除成功";
        });
        s.auth(UrlConfig.deleteUserModel, r -> {
            int user = r.login().id();
            int id = r.num("id", -1);
            for (Map<String, Object> c : s.table("nurseCombos")) {
                if ((int) c.get("userId") == user && ((List<?>) c.get("models")).removeIf(m -> id == (int) ((Map<?, ?>) m).get("id"))) {
                    return "删除成功";
                }
            }
            throw new StubServer.Fail("护理项目不存在");
        });

        s.auth(UrlConfig.selectCombo, r -> {
            selectCombo(s, r.login(), r.num("comboId", -1), r.num("type", 1));
            return "选择成功";
        });
        s.auth(UrlConfig.getExistUndoNurseLog, r -> {
            for (Map<String, Object> step : mine(s, "nurseSteps", r.login())) {
                if ((int) step.get("status") == 0) {
                    return "exist";
                }
            }
            return "not_exist";
        });
        s.auth(UrlConfig.getCurrentUserNurseCombo, r -> {
            List<Object> steps = new ArrayList<>();
            for (Map<String, Object> row : lastRun(s, r.login(), false)) {
                Map<String, Object> step = new LinkedHashMap<>(model(s, (int) row.get("hardModelId")));
                for (String key : new String[]{"comboName", "modelGear", "modelContinuedTime", "status"}) {
                    step.put(key, row.get(key));
                }
                step.put("id", row.get("id"));
                step.put("recordId", String.valueOf(row.get("id")));
                steps.add(step);
            }
            return steps;
        });
        s.auth(UrlConfig.updateSkinNurseStatus, r -> {
            StubServer.Account a = r.login();
            int id = r.num("id", -1);
            for (Map<String, Object> step : mine(s, "nurseSteps", a)) {
                if ((int) step.get("id") == id) {
                    step.put("status", r.num("status", 1));
                    step.put("nurseTime", r.num("nurseTime", 0));
                    logRun(s, a, step.get("runId"));
                    return "修改成功";
                }
            }
            throw new StubServer.Fail("护理记录不存在");
        });
        s.auth(UrlConfig.getCurrentTestLogOfObj, r -> {
            List<Object> runs = new ArrayList<>();
            List<Map<String, Object>> run = lastRun(s, r.login(), true);
            if (!run.isEmpty()) {
                runs.add(runAnswer(run));
            }
            return runs;
        });
        s.auth(UrlConfig.getHistoryTestLogOfObjByUser, r -> {
            List<Object> list = new ArrayList<>();
            for (List<Map<String, Object>> run : doneRuns(s, r.login()).values()) {
                list.add(0, runAnswer(run));
            }
            return list;
        });
    }

    /** A model of the instrument as getHardwareModelList answers it; gears like "0x01\r,0x02\r,0x03". */
    public static Map<String, Object> addHardwareModel(StubServer s, String name, String command, String gears,
                                                       int defaultMaxTime, String effectDesc, String operateDesc) {
        Map<String, Object> m = StubServer.obj("id", s.newId(), "modelName", name, "modelCommand", command,
                "modelGear", gears, "defaultMaxTime", defaultMaxTime, "modelContinuedTime", defaultMaxTime / 2,
                "modelEffectDesc", effectDesc, "modelOperateDesc", operateDesc);
        s.table("hardwareModels").add(m);
        return m;
    }

    /** A recommended combo; steps are (model id, chosen gear like "0x02", seconds) triples. Returns its id. */
    public static int addCombo(StubServer s, String name, String code, Object... steps) {
        return (int) newCombo(s, name, code, 1, 0, steps).get("id");
    }

    /** A guide page of the list answered at path (getPreNurseOperateGuide, getPreNurseFaceSure, getPreTestSkinModel, getHardwareEquipLinkPreOperators). */
    public static void addGuide(StubServer s, String path, String name, String desc) {
        s.table("guides").add(StubServer.obj("path", path, "id", s.newId(), "modelName", name,
                "modelOperateDesc", desc, "modelImgUrl", ""));
    }

    /** Starts a run of the combo: its steps become the user's undone nurse logs, replacing undone ones left. */
    public static void selectCombo(StubServer s, StubServer.Account a, int comboId, int type) {
        Map<String, Object> c = combo(s, a, comboId, type == 2 ? 2 : 1);
        s.table("nurseSteps").removeIf(step -> (int) step.get("userId") == a.id() && (int) step.get("status") == 0);
        int run = s.newId();
        String runStamp = stamp("yyyy-MM-dd HH:mm");
        for (Object o : (List<?>) c.get("models")) {
            Map<?, ?> step = (Map<?, ?>) o;
            s.table("nurseSteps").add(StubServer.obj("id", s.newId(), "userId", a.id(), "runId", run, "runStamp", runStamp,
                    "comboId", comboId, "comboName", c.get("comboName"), "hardModelId", step.get("hardModelId"),
                    "modelName", step.get("modelName"), "modelGear", step.get("modelGear"),
                    "modelContinuedTime", step.get("modelContinuedTime"), "status", 0, "nurseTime", 0));
        }
    }

    private static Map<String, Object> newCombo(StubServer s, String name, String code, int type, int userId, Object... steps) {
        int id = s.newId();
        List<Map<String, Object>> models = new ArrayList<>();
        for (int i = 0; i + 2 < steps.length; i += 3) {
            Map<String, Object> m = model(s, (int) steps[i]);
            models.add(StubServer.obj("id", s.newId(), "userId", userId, "comboId", id, "hardModelId", m.get("id"),
                    "modelGear", steps[i + 1], "modelContinuedTime", steps[i + 2], "modelName", m.get("modelName"),
                    "modelEffectDesc", m.get("modelEffectDesc")));
        }
        Map<String, Object> c = StubServer.obj("id", id, "comboName", name, "comboCode", code, "type", type,
                "userId", userId, "models", models);
        s.table("nurseCombos").add(c);
        return c;
    }

    /** A combo as NurseCombos reads it; each step's hardwareBaseModel names its model and the step's time. */
    private static Map<String, Object> comboAnswer(StubServer s, Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        List<Object> models = new ArrayList<>();
        int total = 0;
        int max = 0;
        for (Object o : (List<?>) out.remove("models")) {
            Map<String, Object> step = new LinkedHashMap<>((Map<String, Object>) o);
            step.put("hardwareBaseModel", StubServer.obj("id", step.get("hardModelId"), "modelName", step.get("modelName"),
                    "modelContinuedTime", step.get("modelContinuedTime")));
            total += (int) step.get("modelContinuedTime");
            max += (int) model(s, (int) step.get("hardModelId")).get("defaultMaxTime");
            models.add(step);
        }
        out.put("userNurseModels", models);
        out.put("totalNurseTime", total);
        out.put("maxDefaultTime", max);
        return out;
    }

    /** The combo of that type with the id: a recommended one, or the user's own (type 2). */
    private static Map<String, Object> combo(StubServer s, StubServer.Account a, int id, int type) {
        for (Map<String, Object> c : s.table("nurseCombos")) {
            int owner = (int) c.get("userId");
            if ((int) c.get("id") == id && (type == 2 ? owner == a.id() && (int) c.get("type") == 2 : owner == 0)) {
                return c;
            }
        }
        throw new StubServer.Fail("护理方案不存在");
    }

    private static Map<String, Object> model(StubServer s, int id) {
        for (Map<String, Object> m : s.table("hardwareModels")) {
            if ((int) m.get("id") == id) {
                return m;
            }
        }
        throw new StubServer.Fail("模式不存在");
    }

    private static List<Object> guides(StubServer s, String path) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : s.table("guides")) {
            if (path.equals(g.get("path"))) {
                list.add(g);
            }
        }
        return list;
    }

    /** The user's steps of the last run (only its done ones when done is set). */
    private static List<Map<String, Object>> lastRun(StubServer s, StubServer.Account a, boolean done) {
        List<Map<String, Object>> steps = mine(s, "nurseSteps", a);
        List<Map<String, Object>> run = new ArrayList<>();
        Object last = steps.isEmpty() ? null : steps.get(steps.size() - 1).get("runId");
        for (Map<String, Object> step : steps) {
            if (step.get("runId").equals(last) && (!done || (int) step.get("status") == 1)) {
                run.add(step);
            }
        }
        return run;
    }

    /** The user's done steps by run, in the order the runs started. */
    private static Map<Object, List<Map<String, Object>>> doneRuns(StubServer s, StubServer.Account a) {
        Map<Object, List<Map<String, Object>>> runs = new LinkedHashMap<>();
        for (Map<String, Object> step : mine(s, "nurseSteps", a)) {
            if ((int) step.get("status") == 1) {
                runs.computeIfAbsent(step.get("runId"), k -> new ArrayList<>()).add(step);
            }
        }
        return runs;
    }

    /** The run's nursing log, made or brought up to date from its done steps. */
    private static void logRun(StubServer s, StubServer.Account a, Object runId) {
        List<Map<String, Object>> done = doneRuns(s, a).get(runId);
        int seconds = 0;
        for (Map<String, Object> step : done) {
            seconds += (int) step.get("nurseTime");
        }
        Map<String, Object> log = null;
        for (Map<String, Object> row : s.table("nurseLogs")) {
            if (runId.equals(row.get("id"))) {
                log = row;
            }
        }
        if (log == null) {
            log = StubServer.obj("id", runId, "userId", a.id(), "runStamp", done.get(0).get("runStamp"));
            s.table("nurseLogs").add(log);
        }
        log.put("nurseTime", seconds);
        log.put("nurseStamp", stamp("yyyy-MM-dd HH:mm:ss"));
    }

    /** A run as CurrentNursingResult reads it: its start and its done steps. */
    private static Map<String, Object> runAnswer(List<Map<String, Object>> run) {
        List<Object> steps = new ArrayList<>();
        for (Map<String, Object> step : run) {
            steps.add(StubServer.obj("type", 0, "nurseModel", step.get("modelName"), "nurseTime", step.get("nurseTime")));
        }
        return StubServer.obj("nurseTime", run.get(0).get("runStamp"), "nurseModelList", steps);
    }

    private static List<Map<String, Object>> mine(StubServer s, String table, StubServer.Account a) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            if ((int) row.get("userId") == a.id()) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void remove(StubServer s, String table, StubServer.Account a, int id, String missing) {
        if (!s.table(table).removeIf(row -> (int) row.get("userId") == a.id() && (int) row.get("id") == id)) {
            throw new StubServer.Fail(missing);
        }
    }

    private static String stamp(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
