/*
 * Stateless input checks: checkPassWord matches the whole string against PASSWORD, so 'abc12' (5
 * characters) fails and 'abc123' passes; checkCompanyQrCode rejects null or blank input.
 */
package unnamed

import java.util.regex.Pattern

/**
 * 描述：输入校验
 */
object RegexUtils {

    /**
     * 密码：6-20 位，不含空白字符
     */
    private const val PASSWORD = "^\\S{6,20}$"

    fun checkPassWord(password: String): Boolean {
        return Pattern.matches(PASSWORD, password)
    }

    /**
     * A scanned company QR code is checked by the server; here only an empty scan is refused.
     */
    fun checkCompanyQrCode(qrCode: String?): Boolean {
        return !qrCode.isNullOrBlank()
    }
}
