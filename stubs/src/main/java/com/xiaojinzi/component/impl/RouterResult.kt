// Working replacement for the xiaojinzi Component router's success result of a route: the URL that
// was opened ("router://host/path").
package com.xiaojinzi.component.impl

class RouterResult internal constructor(internal val url: String)
