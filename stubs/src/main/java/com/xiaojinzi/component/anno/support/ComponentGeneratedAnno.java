// Working replacement for the xiaojinzi Component router's marker on its generated tables
// (route tables, module applications, fragment tables).
package com.xiaojinzi.component.anno.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentGeneratedAnno {
}
