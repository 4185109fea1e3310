package com.ui;

import static org.junit.Assert.assertEquals;

import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Job 1: the launcher's splash initialises the app and leads to the home screen by itself. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void splashReachesHome() throws Exception {
        List<String> reached = AppStart.run(15000L);
        assertEquals(Arrays.asList(SplashActivity.class.getName(), NEWBusinessCardMainActivity.class.getName()),
                reached.subList(0, 2));
    }
}
