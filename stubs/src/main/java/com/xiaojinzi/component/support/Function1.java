// Working replacement for the xiaojinzi Component router's one-argument function, used by the
// fragment tables as the factory of a fragment from its Bundle.
package com.xiaojinzi.component.support;

public interface Function1<T, R> {

    R apply(T t);
}
