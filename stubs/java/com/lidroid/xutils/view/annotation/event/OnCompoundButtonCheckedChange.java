// Stand-in for the xUtils 2 annotation OnCompoundButtonCheckedChange: ViewUtils.inject binds the method to the views with these ids
// through CompoundButton.setOnCheckedChangeListener; the method takes (CompoundButton, boolean).
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnCompoundButtonCheckedChange {
    int[] value();
}
