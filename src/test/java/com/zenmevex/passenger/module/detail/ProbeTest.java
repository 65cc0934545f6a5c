package com.zenmevex.passenger.module.detail;

import com.zenmevex.passenger.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void probe() {
        OrderDetailActivity a = AppTestSupport.rideDetail("13800001299", 4, "accept");
        try { AppTestSupport.waitFor(() -> false, 3000); } catch (AssertionError e) { }
        System.out.println("DUMP1\n" + AppTestSupport.dump(a.getWindow().getDecorView()));
        String uuid = AppTestSupport.orderOf(a);
        AppTestSupport.control("driver/" + uuid + "/start");
        AppTestSupport.control("driver/" + uuid + "/end");
        try { AppTestSupport.waitFor(() -> false, 3000); } catch (AssertionError e) { }
        System.out.println("DUMP2\n" + AppTestSupport.dump(a.getWindow().getDecorView()));
    }
}
