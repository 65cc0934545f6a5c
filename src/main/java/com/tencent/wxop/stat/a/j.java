/*
 * NETWORK_MONITOR event that adds "op", "cn" and an optional "sp" value to the common fields.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

public class j extends e_2 {
    /**
     * Static and filled by the first constructor only, so every later instance reuses that first
     * k.i result.
     */
    private static String a;
    private String m = null;
    private String n = null;

    public j(Context ctx, int eventId, StatSpecifyReportedInfo reportedInfo) {
        super(ctx, eventId, reportedInfo);
        this.m = com.tencent.wxop.stat.a_2.a(ctx).b();
        if (a == null) {
            a = com.tencent.wxop.stat.common.k.i(ctx);
        }
    }

    @Override
    public f_2 a() {
        return f_2.NETWORK_MONITOR;
    }

    public void a(String subPlatform) {
        this.n = subPlatform;
    }

    @Override
    public boolean a(JSONObject jo) throws JSONException {
        // With org.json, put with a null value removes the key, so "sp" appears only after
        // a(String) has been given a non-null value.
        q.a(jo, "op", a);
        q.a(jo, "cn", this.m);
        jo.put("sp", this.n);
        return true;
    }
}
