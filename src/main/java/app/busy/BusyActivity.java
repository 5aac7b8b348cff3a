package app.busy;

/**
 * Marks a page during which the user can't take a sales call (calling, in a call, being called);
 * DayCcViewModel refuses incoming sales calls while it is on top.
 */
public interface BusyActivity {
}
