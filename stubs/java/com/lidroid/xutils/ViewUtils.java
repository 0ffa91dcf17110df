// Stand-in for the xUtils 2 class ViewUtils: view and event injection by reflection over the
// handler's own declared fields and methods (private ones too; superclasses are not read).
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    private static final String TAG = "ViewUtils";

    private ViewUtils() {
    }

    /** Views are looked up with activity.findViewById, so call it after setContentView. */
    public static void inject(Activity activity) {
        injectObject(activity, activity);
    }

    /** Views are looked up with root.findViewById. */
    public static void inject(Object handler, View root) {
        injectObject(handler, root);
    }

    private static View findView(Object source, int id) {
        if (source instanceof Activity) {
            return ((Activity) source).findViewById(id);
        }
        return ((View) source).findViewById(id);
    }

    /**
     * Fields marked with ViewInject and methods with the four event annotations are all that this
     * stub handles; xUtils 2 also reads a ContentView annotation on the class and calls
     * setContentView with its layout, which this stub never does, so the activity must set its own
     * layout before inject.
     */
    private static void injectObject(Object handler, Object source) {
        Class<?> cls = handler.getClass();
        for (Field field : cls.getDeclaredFields()) {
            ViewInject viewInject = field.getAnnotation(ViewInject.class);
            if (viewInject == null) {
                continue;
            }
            View view = findView(source, viewInject.value());
            if (view == null) {
                Log.w(TAG, "no view " + viewInject.value() + " for field " + cls.getName() + "." + field.getName());
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(handler, view);
            } catch (Exception e) {
                Log.e(TAG, "cannot set field " + cls.getName() + "." + field.getName(), e);
            }
        }
        for (Method method : cls.getDeclaredMethods()) {
            for (Annotation event : method.getDeclaredAnnotations()) {
                int[] ids = event instanceof OnClick ? ((OnClick) event).value()
                        : event instanceof OnItemClick ? ((OnItemClick) event).value()
                        : event instanceof OnRadioGroupCheckedChange ? ((OnRadioGroupCheckedChange) event).value()
                        : event instanceof OnCompoundButtonCheckedChange ? ((OnCompoundButtonCheckedChange) event).value()
                        : null;
                if (ids != null) {
                    method.setAccessible(true);
                    bind(new EventListener(handler, method), source, ids, event);
                }
            }
        }
    }

    private static void bind(EventListener listener, Object source, int[] ids, Annotation event) {
        for (int id : ids) {
            View view = findView(source, id);
            if (view == null) {
                Log.w(TAG, "no view " + id + " for " + event + " on " + listener.method);
                continue;
            }
            try {
                if (event instanceof OnClick) {
                    view.setOnClickListener(listener);
                } else if (event instanceof OnItemClick) {
                    ((AdapterView<?>) view).setOnItemClickListener(listener);
                } else if (event instanceof OnRadioGroupCheckedChange) {
                    ((RadioGroup) view).setOnCheckedChangeListener(listener);
                } else {
                    ((CompoundButton) view).setOnCheckedChangeListener(listener);
                }
            } catch (ClassCastException e) {
                Log.e(TAG, "view " + id + " does not take " + event + " for " + listener.method, e);
            }
        }
    }

    /** Passes the listener's arguments on to the annotated method. */
    private static class EventListener implements View.OnClickListener, AdapterView.OnItemClickListener,
            RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
        private final Object handler;
        private final Method method;

        EventListener(Object handler, Method method) {
            this.handler = handler;
            this.method = method;
        }

        private void call(Object... args) {
            try {
                method.invoke(handler, args);
            } catch (InvocationTargetException e) {
                // The method's own exception goes on unwrapped where it can.
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onClick(View v) {
            call(v);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            call(parent, view, position, id);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            call(group, checkedId);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            call(buttonView, isChecked);
        }
    }
}
