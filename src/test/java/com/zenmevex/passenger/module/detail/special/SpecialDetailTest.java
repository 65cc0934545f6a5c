/*
 * Runs the shared detail-following flow from ExpressDetailTest with the special service type and
 * its real-time fare endpoint, after logging in. It then checks on the server the module value the
 * order was stored with.
 */
package com.zenmevex.passenger.module.detail.special;

import static com.zenmevex.passenger.AppTestSupport.login;
import static org.junit.Assert.assertEquals;

import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.express.ExpressDetailTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Following a special-car order on its detail screen: status, driver, real-time fare, paying, rating. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDetailTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void followTheOrderWithItsRealTimeFareThenPayAndRate() {
        login("13800000001");
        String uuid = new ExpressDetailTest().follow(ServiceType.SPECIAL, "token/specialOrder/getRealtimeFare");
        // The detail flow itself is asserted inside follow; here only the server's typeModule of 2
        // is checked.
        assertEquals(2, AppTestSupport.serverOrder(uuid).getIntValue("typeModule"));
    }
}
