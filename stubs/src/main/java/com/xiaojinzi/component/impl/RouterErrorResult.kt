// Working replacement for the xiaojinzi Component router's error result of a route (unknown route,
// no context to start from, a repeat within the check duration, a failed start).
package com.xiaojinzi.component.impl

class RouterErrorResult internal constructor(val error: Throwable)
