/*
 * SESSION_ENV event that adds a "ut" value, an optional config object and an "ncts" flag. It then
 * passes the JSON to a b_2 helper built from the same context.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatSpecifyReportedInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class l extends e_2 {
    private com.tencent.wxop.stat.common.b_2 a = null;
    private JSONObject m = null;

    public l(Context ctx, int sessionIndex, JSONObject eventConfig, StatSpecifyReportedInfo appkey) {
        super(ctx, sessionIndex, appkey);
        this.a = new com.tencent.wxop.stat.common.b_2(ctx);
        this.m = eventConfig;
    }

    @Override
    public f_2 a() {
        return f_2.SESSION_ENV;
    }

    @Override
    public boolean a(JSONObject jo) throws JSONException {
        // Re-writes the same "ut" value the base b() already stored.
        if (this.e != null) {
            jo.put("ut", this.e.d());
        }
        // The config object is nested as-is under "cfg" and skipped when null.
        if (this.m != null) {
            jo.put("cfg", this.m);
        }
        if (com.tencent.wxop.stat.common.k.y(this.l)) {
            jo.put("ncts", 1);
        }
        // The helper receives the object after the other fields, so it can add to or overwrite
        // them.
        this.a.a(jo, null);
        return true;
    }
}
