package singleclick;

/**
 * State of the SingleClick advice (one per process, as an AspectJ singleton aspect): the time and
 * key ("Type.method(args)") of the last accepted click. The woven handlers read and set it.
 */
public class ClickAspect {
    private static final String TAG = "SingleClickAspect";
    private static final ClickAspect INSTANCE = new ClickAspect();

    private long lastClickTime;
    private String lastSignature;

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public static String getTag() {
        return TAG;
    }

    public static long getLastClickTime(ClickAspect aspect) {
        return aspect.lastClickTime;
    }

    public static void setLastClickTime(ClickAspect aspect, long time) {
        aspect.lastClickTime = time;
    }

    public static String getLastSignature(ClickAspect aspect) {
        return aspect.lastSignature;
    }

    public static void setLastSignature(ClickAspect aspect, String signature) {
        aspect.lastSignature = signature;
    }
}
