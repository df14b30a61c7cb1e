package com.ixnetra.mywordbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric from MainActivity and prints each screen. Not part of
 * the test run; run it with: mvn -q test -Dtest=Start -Dtaps="yes refresh imageButton_user"
 * (taps are view id names of R.java, in order; "name=text" types into that EditText first).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        Phone phone = new Phone(System.out);
        phone.start(MainActivity.class);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                Phone.pause(400); // a person's pace: Home drops refresh taps within 300 ms
                phone.tap(tap);
            }
        }
    }
}
