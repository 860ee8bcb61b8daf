/*
 * Runs AppWalk through JUnit from a plain main method and prints the stack trace of every failure.
 */
package com.gardania.jazeeraairways;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (the start command in the README): runs AppWalk, which opens the
 * launcher screen with the stand-in back end running and follows each screen that the app starts.
 */
public class RunApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppWalk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status 0 when every test passed and 1 otherwise, so a calling script can tell the
        // outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
