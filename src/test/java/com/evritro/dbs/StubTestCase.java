package com.evritro.dbs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.stub.StubServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Each test gets its own stub server, the app pointed at it, fresh config values, and requests
 * that run at once so that one idle of the main looper delivers their answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        for (Field field : Constant.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getName().equals("Base_Url")) {
                field.set(null, null);
            }
        }
        server = StubServer.start(0);
        Constant.Base_Url = server.baseUrl();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void stopServer() {
        idle();
        RxJavaHooks.reset();
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Posts a form to the stub as the app would and returns the answer's JSON. */
    protected String post(String path, String... fields) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        if (BaseRequest.token != null) {
            body.add("token", BaseRequest.token);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Binds the phone through the stub (registering it on its first bind) and logs the app in. */
    protected String login(String phone, String inviter) throws Exception {
        BaseRequest.token = null;
        post("qxz/sendWechatSms", "phone", phone, "ver", "2");
        String answer = post("qxz/bindWechatPhoneV2", "phone", phone, "password", "pw",
                "code", server.lastSms(phone), "inviter", inviter);
        BaseRequest.token = JSON.parseObject(answer).getString("data");
        return BaseRequest.token;
    }
}
