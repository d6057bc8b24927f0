// Stand-in for an Answers custom event (not served by any registry reachable here).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
        put("event", eventName);
    }
}
