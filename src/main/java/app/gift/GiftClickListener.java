/*
 * Handles taps on the send-gift button by passing the dialog's currently selected gift to its
 * listener, after a single-click check that drops a repeat of the same call within the
 * annotation's time window. onClick builds an AspectJ join point from the static part made in the
 * class initializer and fetches the SingleClick annotation by reflection once, caching it. It then
 * hands everything to onClickAroundSingleClick, which either returns early or records the click in
 * the ClickAspect instance and runs onClickBody.
 */
package app.gift;

import singleclick.ClickAspect;
import singleclick.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import app.util.Logger;

import java.lang.annotation.Annotation;

public class GiftClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; the static initializer sets it once and every
     * click reuses it.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Holds the SingleClick annotation of onClick after the first reflective lookup; null until
     * the first click.
     */
    public static Annotation singleClickAnnotation;

    public final GiftDialog giftDialog;

    static {
        initStaticParts();
    }

    public GiftClickListener(GiftDialog giftDialog) {
        this.giftDialog = giftDialog;
    }

    public static void initStaticParts() {
        Factory factory = new Factory("DayGiftDialog.java", GiftClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayGiftDialog$1", "android.view.View", "view", "", "void"), 159);
    }

    public static final void onClickBody(GiftClickListener giftClickListener, View view, JoinPoint joinPoint) {
        GiftDialog giftDialog = giftClickListener.giftDialog;
        giftDialog.listener.onSendGift(GiftDialog.getSelectedGift(giftDialog));
    }

    // 同一方法以相同参数在 value() 毫秒内重复点击时忽略
    public static final void onClickAroundSingleClick(GiftClickListener giftClickListener, View view, JoinPoint joinPoint, ClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
        String name = methodSignature.getDeclaringType().getName();
        String name2 = methodSignature.getName();
        // The duplicate-check key is the declaring type name, the method name and each argument's
        // toString joined by commas, so repeated taps on the same View give the same key.
        StringBuilder stringBuilder = new StringBuilder(name + "." + name2);
        stringBuilder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int index = 0; index < args.length; index++) {
            Object obj = args[index];
            if (index == 0) {
                stringBuilder.append(obj);
            } else {
                stringBuilder.append(", ");
                stringBuilder.append(obj);
            }
        }
        stringBuilder.append(")");
        String stringBuilder2 = stringBuilder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        // Drops the tap only when both hold: fewer than value() milliseconds since the last
        // accepted click, and the same key. With value() 500, a second tap 300 ms later is dropped
        // and one 600 ms later runs. The last time and key live in the ClickAspect instance, not
        // in this listener.
        if (currentTimeMillis - ClickAspect.getLastClickTime(clickAspect) < singleClick.value() && stringBuilder2.equals(ClickAspect.getLastSignature(clickAspect))) {
            Logger.logError(ClickAspect.getTag(), "SingleClick");
            Logger.logError(ClickAspect.getTag(), String.format("%s quick click：%s", new Object[]{Long.valueOf(singleClick.value()), stringBuilder2}));
            return;
        }
        // Only accepted taps update the time and key, so a dropped tap does not extend the window.
        ClickAspect.setLastClickTime(clickAspect, currentTimeMillis);
        ClickAspect.setLastSignature(clickAspect, stringBuilder2);
        onClickBody(giftClickListener, view, proceedingJoinPoint);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect clickAspect = ClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = GiftClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            onClickAroundSingleClick(this, view, joinPoint, clickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows any failure, including checked ones from the reflective lookup or the body,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
