/*
 * Registers payment and invoice handlers on StubServer that all work on the shared Store. Trade
 * calls compute the amount due, then store a pending trade on the order under _trade. Recharge
 * calls add an unpaid entry to the account's recharges list. Status calls read the order's pay
 * flags, and invoice calls list paid trips, mark the chosen ones _billed and put the new invoice
 * at the head of the history.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/**
 * Third-party payments and invoices. Alipay / WeChat: the server issues the trade (an order string, or WechatEntity
 * for the SDK) and keeps it pending; no payment gateway stands behind it, so a trade is never confirmed and checkPay
 * answers unpaid (the app's Alipay stand-in answers unpaid as well). Balance payments are in Orders.pay.
 * Invoices: paid trips not yet invoiced, invoice requests checked against them, the invoice history.
 */
final class Wallet {

    static final int ERR_INVOICE = 10000;

    private Wallet() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.register("pay/alipay/tradeUrl", c -> {
            JSONObject o = Orders.order(st, c);
            double due = due(st, o, c.str("couponUuid"));
            return alipayOrder(trade(o, "alipay", due, c.str("couponUuid")), due, "行程费用");
        });
        s.register("pay/wx/tradeUrl", c -> {
            JSONObject o = Orders.order(st, c);
            double due = due(st, o, c.str("couponUuid"));
            return wechat(trade(o, "wx", due, c.str("couponUuid")));
        });
        s.register("wallet/walletAliPay", c -> {
            JSONObject r = recharge(st, c, "alipay");
            return alipayOrder(r.getString("tradeNo"), r.getDoubleValue("money"), "余额充值");
        });
        s.register("wallet/walletWxPay", c -> wechat(recharge(st, c, "wx").getString("tradeNo")));

        // checkPay(orderUuid): "1" when the order is paid, else error 10002 (the detail screens then open their pay dialog);
        // pay/callback(orderUuid): "1" paid, "0" while it waits (no gateway confirms trades)
        s.register("checkPay", c -> {
            if ("0".equals(paidFlag(st, c))) throw new ApiError(Orders.ERR_NOT_PAYABLE, "订单待支付");
            return "1";
        });
        s.register("pay/callback", c -> paidFlag(st, c));
        s.register("order/removePayCache", c -> {
            JSONObject o = Orders.order(st, c);
            o.remove("_trade");
            return "";
        });

        // invoices
        s.register("wallet/billingByRoute", c -> {
            JSONObject p = c.passenger();
            JSONArray out = new JSONArray();
            for (JSONObject o : Orders.mine(st, p.getString("uuid"))) {
                if (o.getIntValue("mainStatus") != 4 || o.getBooleanValue("_billed") || paidAmount(o) <= 0) continue;
                JSONObject b = new JSONObject(true);
                b.put("uuid", o.getString("uuid"));
                b.put("orderUuid", o.getString("uuid"));
                b.put("actualFare", paidAmount(o));
                b.put("money", paidAmount(o));
                b.put("totalFare", o.getDoubleValue("totalFare"));
                b.put("createOn", o.getLongValue("_createOn"));
                b.put("deparTime", o.getLongValue("deparTime"));
                b.put("originAddress", o.getString("originAddress"));
                b.put("destAddress", o.getString("destAddress"));
                b.put("payType", o.getIntValue("payType"));
                b.put("type", 0);
                b.put("typeTrip", Orders.service(o)); // BillingVO reads the service type here
                out.add(b);
            }
            return Extras.page(out, Math.max(1, c.integer("nowPage", 1)), 10);
        });
        s.register("wallet/billingByCharge", c -> {
            JSONObject p = c.passenger();
            JSONArray out = new JSONArray();
            JSONArray list = st.account(p.getString("uuid")).getJSONArray("recharges");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject r = list.getJSONObject(i);
                if (r.getBooleanValue("paid") && !r.getBooleanValue("billed")) {
                    JSONObject b = new JSONObject(true);
                    b.put("uuid", r.getString("tradeNo"));
                    b.put("money", r.getDoubleValue("money"));
                    b.put("createOn", r.getLongValue("createOn"));
                    b.put("type", 1);
                    out.add(b);
                }
            }
            return Extras.page(out, Math.max(1, c.integer("nowPage", 1)), 10);
        });
        s.register("wallet/billing", c -> createInvoice(st, c));
        s.register("wallet/listBillingHistory", c -> {
            JSONObject p = c.passenger();
            JSONArray list = st.account(p.getString("uuid")).getJSONArray("invoices");
            return Extras.page(list == null ? new JSONArray() : list, Math.max(1, c.integer("nowPage", 1)), 10);
        });
    }

    private static double due(Store st, JSONObject o, String couponUuid) throws ApiError {
        if (o.getIntValue("mainStatus") != 3) throw new ApiError(Orders.ERR_NOT_PAYABLE, "订单不是待支付状态");
        double total = o.getDoubleValue("totalFare");
        return Orders.round(Math.max(0, total - Extras.couponValue(st, o, couponUuid, total)));
    }

    private static String trade(JSONObject o, String channel, double due, String couponUuid) {
        JSONObject t = new JSONObject(true);
        t.put("tradeNo", "T" + System.currentTimeMillis() + o.getString("uuid").substring(0, 6));
        t.put("channel", channel);
        t.put("money", due);
        t.put("couponUuid", couponUuid);
        t.put("createOn", System.currentTimeMillis());
        o.put("_trade", t);
        return t.getString("tradeNo");
    }

    private static JSONObject recharge(Store st, Call c, String channel) throws ApiError {
        JSONObject p = c.passenger();
        String id = c.need("rechargeId");
        JSONObject denom = null;
        for (Object x : st.seedList("rechargeDenominations")) {
            if (id.equals(((JSONObject) x).getString("uuid"))) denom = (JSONObject) x;
        }
        if (denom == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "充值面额不存在");
        JSONObject a = st.account(p.getString("uuid"));
        JSONArray list = a.getJSONArray("recharges");
        if (list == null) a.put("recharges", list = new JSONArray());
        JSONObject r = new JSONObject(true);
        r.put("tradeNo", "R" + System.currentTimeMillis() + (list.size() + 1));
        r.put("channel", channel);
        r.put("money", denom.getDoubleValue("money"));
        r.put("gift", denom.getDoubleValue("gift"));
        r.put("paid", false);
        r.put("createOn", System.currentTimeMillis());
        list.add(r);
        return r;
    }

    /**
     * The order string uses fixed app_id and sign values and is never signed with a key, so unlike
     * a real Alipay order string it cannot pass Alipay's signature check; only out_trade_no,
     * total_amount and subject change from call to call.
     */
    private static String alipayOrder(String tradeNo, double money, String subject) {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", tradeNo);
        biz.put("total_amount", String.format("%.2f", money));
        biz.put("subject", subject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        try {
            return "app_id=APP_ID_PLACEHOLDER&biz_content=" + URLEncoder.encode(biz.toJSONString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=SIGN_PLACEHOLDER";
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * appid, partnerid and sign are fixed values, and prepayid is built here from the trade number
     * rather than issued by WeChat Pay's unified order service, so the WeChat SDK cannot complete
     * a real payment with these fields.
     */
    private static JSONObject wechat(String tradeNo) {
        JSONObject w = new JSONObject(true);
        w.put("appid", "WX_APP_ID_PLACEHOLDER");
        w.put("partnerid", "PARTNER_ID_PLACEHOLDER");
        w.put("prepayid", "wx" + tradeNo);
        w.put("packageValue", "Sign=WXPay");
        w.put("noncestr", Store.newUuid().substring(0, 16));
        w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("sign", "SIGN_PLACEHOLDER");
        return w;
    }

    private static String paidFlag(Store st, Call c) throws ApiError {
        JSONObject o = Orders.order(st, c);
        boolean paid = o.getInteger("_service") != null ? o.getIntValue("payStatus") == 1 : o.getIntValue("mainStatus") == 4;
        return paid ? "1" : "0";
    }

    private static double paidAmount(JSONObject o) {
        Object v = o.get("actualFare");
        if (v == null) return 0;
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * wallet/billing(type, money, orderIds, content, header, taxpayerNo, recipient, mobile, area, detailAddress, payType):
     * the trips must be the passenger's, paid and not invoiced, and add up to money; errors answer 10000 with the reason.
     */
    private static Object createInvoice(Store st, Call c) throws ApiError {
        JSONObject p = c.passenger();
        for (String k : new String[]{"header", "recipient", "mobile", "area", "detailAddress"}) {
            if (c.str(k) == null) throw new ApiError(ERR_INVOICE, "请填写完整的发票信息（" + k + "）");
        }
        double money = c.dbl("money", -1);
        String ids = c.str("orderIds", "");
        List<String> orderIds = Arrays.asList(ids.replace("[", "").replace("]", "").replace("\"", "").split("\\s*,\\s*"));
        double sum = 0;
        JSONArray orders = new JSONArray();
        for (String id : orderIds) {
            if (id.isEmpty()) continue;
            JSONObject o = st.orders.get(id);
            if (o == null || !p.getString("uuid").equals(o.getString("_passengerUuid"))) throw new ApiError(ERR_INVOICE, "行程不存在: " + id);
            if (o.getBooleanValue("_billed")) throw new ApiError(ERR_INVOICE, "行程已开过发票: " + id);
            if (o.getIntValue("mainStatus") != 4) throw new ApiError(ERR_INVOICE, "行程未完成支付: " + id);
            sum += paidAmount(o);
            orders.add(o);
        }
        if (orders.isEmpty()) throw new ApiError(ERR_INVOICE, "请选择要开票的行程");
        if (money >= 0 && Math.abs(Orders.round(sum) - money) > 0.005) {
            throw new ApiError(ERR_INVOICE, "开票金额与行程金额不符（" + String.format("%.2f", sum) + "元）");
        }
        for (Object o : orders) ((JSONObject) o).put("_billed", true);
        JSONObject a = st.account(p.getString("uuid"));
        JSONArray list = a.getJSONArray("invoices");
        if (list == null) a.put("invoices", list = new JSONArray());
        JSONObject inv = new JSONObject(true);
        inv.put("uuid", Store.newUuid());
        inv.put("passengerUuid", p.getString("uuid"));
        for (String k : new String[]{"header", "taxpayerNo", "content", "recipient", "mobile", "area", "detailAddress"}) {
            inv.put(k, c.str(k));
        }
        inv.put("money", Orders.round(sum));
        inv.put("type", c.integer("type", 0));
        inv.put("status", 1);
        inv.put("createOn", System.currentTimeMillis());
        list.add(0, inv);
        return "";
    }
}
