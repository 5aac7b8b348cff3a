package com.stream.aplikasi.day_sweet.day_im_chat;

import singleclick.ClickAspect;
import singleclick.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import android.view.View;

import app.util.Logger;
import app.util.StringUtils;

import com.netease.nim.listener.SimpleClickListener;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayMsgAdapter;

import io.ChatActivity;

import java.lang.annotation.Annotation;

public class DayMsgFragment$ItemClickListener extends SimpleClickListener<DayMsgAdapter> {
    /**
     * Null until the first tap reads the annotation by reflection; after that it is reused.
     */
    public static Annotation itemAnnotation;
    /**
     * Built once by initItemPointcut when the class loads and used for every tap's join point.
     */
    public static JoinPoint.StaticPart itemPointcut;

    public DayMsgFragment$ItemClickListener(DayMsgFragment fragment) {
        this.outer = fragment;
    }
    /**
     * Fragment whose context is used to start the chat.
     */
    public final DayMsgFragment outer;

    @SingleClick
    @Override
    public void onItemClick(DayMsgAdapter adapter, View view, int position) {
        // Routes the click through the single-click aspect
        try {
            // All three arguments, with position boxed, go into the join point; their toString
            // values become part of the debounce key.
            JoinPoint joinPoint = Factory.makeJP(itemPointcut, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            ClickAspect aspect = ClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
            Annotation annotation;
            // Reflection happens once; the exact parameter types must match onItemClick, or
            // getDeclaredMethod throws and rethrow passes the error on.
            if ((annotation = itemAnnotation) == null) {
                annotation = DayMsgFragment$ItemClickListener.class.getDeclaredMethod("onItemClick", DayMsgAdapter.class, View.class, Integer.TYPE).getAnnotation(SingleClick.class);
                itemAnnotation = annotation;
            }

            handleItemClickAspect(this, adapter, view, position, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
        } catch (Throwable thrown) {
            // The generic rethrow lets checked exceptions escape unwrapped from a method that
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Ignores a repeated call of the same method within the interval of the annotation
    public static final void handleItemClickAspect(DayMsgFragment$ItemClickListener listener, DayMsgAdapter adapter, View view, int position, JoinPoint joinPoint, ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Signature signature = (MethodSignature)proceedingJoinPoint.getSignature();
        String text = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        // The key reads Type.onItemClick(adapter, view, position), with each part from toString; a
        // tap on another row differs at least in its position, so it is not suppressed.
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
        // A tap is suppressed only if it comes within value() ms of the last accepted click and
        // has the same key; for example, with 500 ms, the same row tapped again after 200 ms is
        // only logged.
        if (now - ClickAspect.getLastClickTime(aspect) < singleClick.value() && text.equals(ClickAspect.getLastSignature(aspect))) {
            Logger.logError(ClickAspect.getTag(), "SingleClick");
            Logger.logError(ClickAspect.getTag(), String.format("%s quick click：%s", singleClick.value(), text));
        } else {
            // The new time and key are stored before the chat opens; the next check compares
            // against these values.
            ClickAspect.setLastClickTime(aspect, now);
            ClickAspect.setLastSignature(aspect, text);
            handleItemClick(listener, adapter, view, position, proceedingJoinPoint);
        }
    }

    public static final void handleItemClick(DayMsgFragment$ItemClickListener listener, DayMsgAdapter adapter, View view, int position, JoinPoint joinPoint) {
        RecentContact recent = adapter.getItem(position);
        // Only P2P sessions open a chat; a tap on any other session type has no effect.
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            // A P2P contact with an empty id is skipped, so no chat is started without a partner
            // id.
            if (StringUtils.isEmpty(recent.getContactId())) {
                return;
            }

            ChatActivity.startChat(listener.outer.getContext(), recent.getContactId());
        }

    }

    /**
     * Child clicks and long clicks on rows are received but not handled.
     */
    @Override
    public void onItemChildClick(DayMsgAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemLongClick(DayMsgAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(DayMsgAdapter adapter, View view, int position) {
    }

    static {
        initItemPointcut();
    }

    public static void initItemPointcut() {
        Factory factory;
        // The names and parameter strings given here become the Type.method part of the debounce
        // key.
        itemPointcut = (factory = new Factory("DayMsgFragment.java", DayMsgFragment$ItemClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.stream.aplikasi.day_sweet.day_im_chat.DayMsgFragment$4", "com.stream.aplikasi.day_sweet.day_im_chat.day_ui.DayMsgAdapter:android.view.View:int", "adapter:view:position", "", "void"), 227);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
