package com.garreza.instrument.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.AppTestBase;
import com.garreza.instrument.R;
import com.garreza.instrument.mine.mall.activity.OrderListActivity;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.wxapi.WXPayEntryActivity;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.MallRoutes;
import stubserver.StubServer;

/** The mall's tests: goods the tests put on the server, and finding what the user sees. */
abstract class MallTestBase extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    protected int beauty;
    protected int serum;
    /** The instrument's specs: white/standard 199 (5 in stock), pink/standard 209 (none left), white/deluxe 259.5. */
    protected int whiteStd;
    protected int whiteLux;
    protected int serumSpec;

    /** Starts an activity as Android would; it is closed after the test (its event subscriptions go with it). */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the activity that the given one started last. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The app's fixed https addresses (sample pictures, Alipay's gateway) go to a closed loopback port, never out. */
    @Before
    public void keepHttpsOnLoopback() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    @After
    public void closeActivities() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
    }

    /** Lets the app take in answers still on their way (real time, as the server and SDK threads run). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Two categories: an instrument with a spec to choose (colour and set), a serum with one spec. */
    protected void seedGoods() {
        String img = server.url() + "/img/";
        int instruments = MallRoutes.addCategory(server, "美容仪器");
        beauty = MallRoutes.addGoods(server, instruments, "射频美容仪", "紧致提拉", 199.0, 299.0, img + "beauty.png");
        MallRoutes.addGoodsImage(server, beauty, 1, img + "b1.png");
        MallRoutes.addGoodsImage(server, beauty, 1, img + "b2.png");
        MallRoutes.addGoodsImage(server, beauty, 2, img + "d1.png");
        MallRoutes.addGoodsAttr(server, beauty, 1, "服务", "正品保障", "官方正品", "七天退换", "未拆封可退");
        MallRoutes.addGoodsAttr(server, beauty, 1, "参数", "功率", "5W");
        MallRoutes.addGoodsAttr(server, beauty, 2, "规格", "颜色", "白,粉", "套装", "标准,豪华");
        whiteStd = MallRoutes.addSpec(server, beauty, "{\"套装\":\"标准\",\"颜色\":\"白\"}", 199.0, 5, 1);
        MallRoutes.addSpec(server, beauty, "{\"套装\":\"标准\",\"颜色\":\"粉\"}", 209.0, 0, 1);
        whiteLux = MallRoutes.addSpec(server, beauty, "{\"套装\":\"豪华\",\"颜色\":\"白\"}", 259.5, 3, 1);
        int care = MallRoutes.addCategory(server, "护肤");
        serum = MallRoutes.addGoods(server, care, "修护精华", "舒缓", 88.0, 120.0, img + "serum.png");
        MallRoutes.addGoodsImage(server, serum, 1, img + "s1.png");
        MallRoutes.addGoodsAttr(server, serum, 2, "规格", "容量", "30ml");
        serumSpec = MallRoutes.addSpec(server, serum, "{\"容量\":\"30ml\"}", 88.0, 10, 1);
        MallRoutes.addBanner(server, beauty, img + "ad.png");
        MallRoutes.addBanner(server, 0, img + "ad2.png");
    }

    /** Ten samples at 0.1 each, for sums that doubles get wrong. */
    protected int[][] seedSamples() {
        int samples = MallRoutes.addCategory(server, "小样");
        int[][] ids = new int[10][2];
        for (int i = 0; i < 10; i++) {
            ids[i][0] = MallRoutes.addGoods(server, samples, "小样" + i, "试用", 0.1, 0.2, server.url() + "/img/s.png");
            ids[i][1] = MallRoutes.addSpec(server, ids[i][0], "{\"容量\":\"5ml\"}", 0.1, 100, 1);
        }
        return ids;
    }

    /** A row of the user's cart on the server, as adding it from a goods page leaves it. */
    protected void inCart(StubServer.Account user, int goodsId, int specId, int num) {
        server.table("cart").add(StubServer.obj("id", server.newId(), "userId", user.id(), "goodsId", goodsId,
                "specId", specId, "num", num));
    }

    /** An address of the user on the server, as the address pages leave it. */
    protected int address(StubServer.Account user, String consignee, String city, int defaultFlag) {
        int id = server.newId();
        server.table("addresses").add(StubServer.obj("id", id, "userId", user.id(), "consignee", consignee,
                "phone", "13912345678", "province", "广东省", "city", city, "county", "天河区", "town", "",
                "address", "一路1号", "defaultFlag", defaultFlag));
        return id;
    }

    /** WeChat hands its pay answer to the app's pay entry, as WeChat delivers it (the SDK's message format). */
    protected void weChatPayAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(50);
    }

    /** The user's orders on the server. */
    protected List<Map<String, Object>> orders() {
        return server.table("orders");
    }

    /** An order made on the server as the confirm page makes it (its submit call); answers its number. */
    protected String submitOrder(int addressId, int specId, int num) throws IOException {
        String body = "{\"addressId\":" + addressId + ",\"goodsList\":[{\"specsId\":\"" + specId + "\",\"num\":" + num + "}]}";
        Request request = new Request.Builder().url(server.url() + UrlConfig.submitOrder)
                .header("AUTH_TOKEN", prefs.getString("mesmoothToken", ""))
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("orderNo").getAsString();
        }
    }

    /** What WeChat (channel "1") or Alipay ("2") tells the server once the user has paid: test code only. */
    protected void markPaid(String orderNo, String channel) {
        for (Map<String, Object> o : orders()) {
            if (orderNo.equals(o.get("orderNo"))) {
                o.put("status", 1);
                o.put("payStatus", 1);
                o.put("payChannel", channel);
                o.put("payId", "P" + orderNo);
                o.put("payTime", o.get("createdTime"));
            }
        }
    }

    /** The text of the snackbar shown last in the activity, or null. */
    protected static String snackbar(Activity activity) {
        List<View> bars = views(activity.getWindow().getDecorView(), v -> v.getId() == com.google.android.material.R.id.snackbar_text);
        return bars.isEmpty() ? null : ((TextView) bars.get(bars.size() - 1)).getText().toString();
    }

    /** The first view shown under root with exactly this text. */
    protected static TextView text(View root, String text) {
        List<View> found = views(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        if (found.isEmpty()) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return (TextView) found.get(0);
    }

    protected static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<View> views(View root, Predicate<View> test) {
        idle(50);
        List<View> found = new ArrayList<>();
        List<View> todo = new ArrayList<>(List.of(root));
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (test.test(v)) {
                found.add(v);
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return found;
    }

    /** The order list of a tab of the orders page (0 all, 1 unpaid, 2 to receive, 3 received, 4 closed). */
    protected static RecyclerView ordersTab(OrderListActivity page, int tab) {
        idle(100);
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("pos", -1) == tab && f.getView() != null) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The number of data rows a list shows (without the headers and footers a WZPWrapRecyclerView adds). */
    protected static int items(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int n = 0;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type < -2000000000 || type >= -999000000) {
                n++;
            }
        }
        return n;
    }

    /** The row of a list at an adapter position, scrolled to when off the screen. */
    protected static View row(RecyclerView list, int position) {
        idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            idle(100);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }
}
