/*
 * Opens the link of a tapped banner ad, but only after a debounce check. A click builds an AspectJ
 * join point from the static part made once when the class loads, gets the ClickAspect, and caches
 * the method's SingleClick annotation in a static field on first use. handleBannerAspect turns the
 * join point into a text key and checks it and the current time against the last click stored in
 * the aspect. Only an accepted click reaches handleBannerClick, which opens the ad's link in the
 * outer fragment's context.
 */
package com.stream.aplikasi.day_sweet.day_im_chat;

import singleclick.ClickAspect;
import singleclick.SingleClick;

import dialog.DialogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import app.util.Logger;

import com.stream.aplikasi.day_model.day_other.DayAdsModel;

import java.lang.annotation.Annotation;

public class DayMsgFragment$BannerClickListener implements com.youth.banner.listener.OnBannerListener {
    /**
     * Set by initBannerPointcut when the class loads; each click builds its join point from it.
     */
    public static JoinPoint.StaticPart bannerPointcut;
    /**
     * Null until the first click reads the annotation by reflection; later clicks reuse the cached
     * value.
     */
    public static Annotation bannerAnnotation;
    public final DayMsgFragment outer;

    public DayMsgFragment$BannerClickListener(DayMsgFragment fragment) {
        this.outer = fragment;
    }

    @SingleClick
    @Override
    public void OnBannerClick(Object data, int position) {
        // Routes the click through the single-click aspect
        try {
            // The receiver and both arguments, with position boxed to Integer, go into the join
            // point, so its argument list later forms part of the debounce key.
            JoinPoint joinPoint = Factory.makeJP(bannerPointcut, this, this, data, Conversions.intObject(position));
            ClickAspect aspect = ClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
            Annotation annotation;
            // Reflection runs only on the first click; the lookup names the exact parameter types
            // Object and int, so changing the method's signature makes getDeclaredMethod throw
            // NoSuchMethodException.
            if ((annotation = bannerAnnotation) == null) {
                annotation = DayMsgFragment$BannerClickListener.class.getDeclaredMethod("OnBannerClick", Object.class, Integer.TYPE).getAnnotation(SingleClick.class);
                bannerAnnotation = annotation;
            }

            handleBannerAspect(this, data, position, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable unchanged, so checked exceptions such as a
            // reflection failure leave without a wrapper or a throws clause.
            throw rethrow(thrown);
        }
    }

    // Ignores a repeated call of the same method within the interval of the annotation
    public static final void handleBannerAspect(DayMsgFragment$BannerClickListener listener, Object data, int position, JoinPoint joinPoint, ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Signature signature = (MethodSignature)proceedingJoinPoint.getSignature();
        String text = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        // The key has the form Type.method(arg1, arg2) and uses each argument's toString; for
        // example, data A at position 2 gives Type.OnBannerClick(A, 2).
        StringBuilder builder = new StringBuilder(text + "." + methodName);
        builder.append("(");
        Object[] args;
        int length = (args = proceedingJoinPoint.getArgs()).length;

        for(int index = 0; index < length; ++index) {
            Object arg = args[index];
            if (index == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }

        text = builder.append(")").toString();
        long now = System.currentTimeMillis();
        // A click is dropped only when both hold: fewer than value() ms since the last accepted
        // click, and the same key. With a value of 500, a second tap on the same banner after 300
        // ms is logged and dropped, while a tap on another position has a different key and
        // passes.
        if (now - ClickAspect.getLastClickTime(aspect) < singleClick.value() && text.equals(ClickAspect.getLastSignature(aspect))) {
            Logger.logError(ClickAspect.getTag(), "SingleClick");
            Logger.logError(ClickAspect.getTag(), String.format("%s quick click：%s", singleClick.value(), text));
        } else {
            // Time and key are stored before the handler runs, so a click whose handler throws
            // still counts against the next one.
            ClickAspect.setLastClickTime(aspect, now);
            ClickAspect.setLastSignature(aspect, text);
            handleBannerClick(listener, data, position, proceedingJoinPoint);
        }
    }

    public static final void handleBannerClick(DayMsgFragment$BannerClickListener listener, Object data, int position, JoinPoint joinPoint) {
        // The banner data are the AdsDTO items that showBanner passes to the banner adapter; data
        // of any other type would throw ClassCastException here.
        DayAdsModel.AdsDTO adsDTO = (DayAdsModel.AdsDTO)data;
        DialogUtils.openUrl(listener.outer.getContext(), adsDTO.getLink());
    }

    static {
        initBannerPointcut();
    }

    public static void initBannerPointcut() {
        Factory factory;
        // The class name, method name and parameter strings given here are what the join point's
        // signature reports, so they supply the Type.method part of the debounce key.
        bannerPointcut = (factory = new Factory("DayMsgFragment.java", DayMsgFragment$BannerClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "OnBannerClick", "com.stream.aplikasi.day_sweet.day_im_chat.DayMsgFragment$3", "java.lang.Object:int", "data:position", "", "void"), 197);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
