// Working replacement for the xiaojinzi Component router's @RouterAnno: marks an Activity with its
// route path. The route tables under com.xiaojinzi.component.impl are written out already, so
// nothing reads this annotation at run time.
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterAnno {

    /** The path of the route; the host comes from the module. */
    String path();
}
