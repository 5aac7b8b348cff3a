// Stands in for Bugsnag's com.bugsnag.android.StateEvent (bugsnag-android is not served): the
// event a crash client hands its state observers. No member of it is used here.
package com.bugsnag.android;

public abstract class StateEvent {
}
