/*
 * Base class for statistics events. The constructor records the creation time in seconds, a
 * caller-supplied int, the app key, channel and version, any per-event overrides from a
 * StatSpecifyReportedInfo, the custom user id and a value from au. It also fills a static mid
 * shared by every instance. b(jo) writes these common fields into a JSONObject, then hands the
 * same object to the subclass's a(jo) to add type-specific fields. g() wraps that in a string.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.au;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class e_2 {
    /**
     * Static, so one mid is shared across all events; once h_2.c accepts it, later constructors
     * skip the lookup below.
     */
    protected static String j = null;
    private StatSpecifyReportedInfo a = null;
    protected Context l;
    protected long c;
    protected int d;
    protected int f;
    protected String b = null;
    protected com.tencent.wxop.stat.common.a_2 e = null;
    protected String g = null;
    protected String h = null;
    protected String i = null;
    protected boolean k_2 = false;

    e_2(Context context, int age, StatSpecifyReportedInfo sendTo) {
        this.l = context;
        // Epoch seconds, not milliseconds; emitted as "ts".
        this.c = System.currentTimeMillis() / 1000;
        this.d = age;
        this.h = StatConfig.getInstallChannel(context);
        this.i = com.tencent.wxop.stat.common.k.j(context);
        this.b = StatConfig.getAppKey(context);
        // Each override replaces the StatConfig default only when k.c accepts the supplied value,
        // so a rejected app key keeps the configured one; the importance flag is always copied.
        if (sendTo != null) {
            this.a = sendTo;
            if (com.tencent.wxop.stat.common.k.c(sendTo.getAppKey())) {
                this.b = sendTo.getAppKey();
            }
            if (com.tencent.wxop.stat.common.k.c(sendTo.getInstallChannel())) {
                this.h = sendTo.getInstallChannel();
            }
            if (com.tencent.wxop.stat.common.k.c(sendTo.getVersion())) {
                this.i = sendTo.getVersion();
            }
            this.k_2 = sendTo.isImportant();
        }
        this.g = StatConfig.getCustomUserId(context);
        this.e = au.a(context).b(context);
        // NETWORK_DETECTOR events get the negated code of that type instead of k.s(context); every
        // other type uses k.s.
        this.f = a() != f_2.NETWORK_DETECTOR ? com.tencent.wxop.stat.common.k.s(context).intValue() : -f_2.NETWORK_DETECTOR.a();
        if (com.tencent.a.a.a.a.h_2.c(j)) {
            return;
        }
        // fall back to the locally stored mid, or "0" when that one is not usable either
        j = StatConfig.getLocalMidOnly(context);
        if (!com.tencent.wxop.stat.common.k.c(j)) {
            j = "0";
        }
    }

    public abstract f_2 a();

    public abstract boolean a(JSONObject jo) throws JSONException;

    /**
     * Common fields are written before the subclass's a(jo), so a subclass may overwrite any of
     * these keys. Any Throwable, including one from a(jo), yields false with the object possibly
     * half filled.
     */
    public boolean b(JSONObject jo) {
        try {
            q.a(jo, "ky", this.b);
            jo.put("et", a().a());
            if (this.e != null) {
                jo.put("ui", this.e.b());
                q.a(jo, "mc", this.e.c());
                int i = this.e.d();
                jo.put("ut", i);
                // "ia" is added only when ut is 0 and k.w returns 1.
                if (i == 0 && com.tencent.wxop.stat.common.k.w(this.l) == 1) {
                    jo.put("ia", 1);
                }
            }
            q.a(jo, "cui", this.g);
            // SESSION_ENV events leave out version and channel.
            if (a() != f_2.SESSION_ENV) {
                q.a(jo, "av", this.i);
                q.a(jo, "ch", this.h);
            }
            if (this.k_2) {
                jo.put("impt", 1);
            }
            q.a(jo, "mid", j);
            jo.put("idx", this.f);
            jo.put("si", this.d);
            jo.put("ts", this.c);
            jo.put("dts", com.tencent.wxop.stat.common.k.a(this.l, false));
            return a(jo);
        } catch (Throwable th) {
            return false;
        }
    }

    public long c() {
        return this.c;
    }

    public StatSpecifyReportedInfo d() {
        return this.a;
    }

    public Context e() {
        return this.l;
    }

    public boolean f() {
        return this.k_2;
    }

    /**
     * The boolean from b is ignored, so a failed fill still returns the partial JSON text; "" only
     * comes from an exception here.
     */
    public String g() {
        try {
            JSONObject jo = new JSONObject();
            b(jo);
            return jo.toString();
        } catch (Throwable th) {
            return "";
        }
    }
}
