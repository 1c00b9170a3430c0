// Working replacement for the xiaojinzi Component router's @FragmentAnno: marks a Fragment with the
// name it is registered under. The fragment tables under com.xiaojinzi.component.impl.fragment are
// written out already, so nothing reads this annotation at run time.
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface FragmentAnno {

    /** The name the fragment is built by ({@code Router.with(name).navigate()}). */
    String value();
}
