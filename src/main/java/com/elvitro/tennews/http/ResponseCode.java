/*
 * Maps the server's numeric status codes to enum constants that each carry a Chinese message, with
 * valueOf(int) turning a raw code back into a constant.
 */
package com.elvitro.tennews.http;

public enum ResponseCode {
    UNKNOWN(-1, "未知错误"),
    SUCCESS(10000, "成功"), // 成功
    SYS_ERROR(10001, "系统错误"), // 系统错误
    SYS_BUSY(10002, "系统繁忙"), // 系统繁忙
    SYS_PAUSE(10003, "服务暂停"), // 服务暂停
    SYS_RESPONSE_FAIL(10004, "服务响应失败"), // 服务响应失败
    SYS_TIMEOUT(10005, "处理超时"), // 处理超时
    SYS_UNBIND(10006, "未绑定"), // 未绑定

    SYS_ILLEGAL_IP(11000,"IP限制，不能请求该资源"), // IP限制，不能请求该资源
    SYS_ILLEGAL_USER(11001,"非法用户，不能请求该资源"), // 非法用户，不能请求该资源
    SYS_NEED_LOGIN(11002,"需要登陆，不能请求该资源"), // 需要登陆，不能请求该资源
    SYS_PERMISSION_DENIED(11003,"权限不足，不能请求该资源"), // 权限不足，不能请求该资源
    SYS_ILLEGAL_REQUEST(11004,"非法请求，不能请求该资源"), // 非法请求，不能请求该资源
    SYS_EXCEEDED_REQUEST_COUNT(11005,"超过请求频次"), // 超过请求频次

    SYS_PARAMETER_ILLEGAL(12000, "参数非法"), // 参数非法
    SYS_PARAMETER_MISSING(12001, "缺少参数"), // 缺少参数
    SYS_PARAMETER_TOO_LONG(12002, "参数长度超过限制"), // 参数长度超过限制
    SYS_UNSUPPORTED_FILE_TYPE(12003, "不支持的文件类型"), // 不支持的文件类型
    SYS_UNSUPPORTED_IMAGE_TYPE(12004, "不支持的图片类型"), // 不支持的图片类型
    SYS_SIMILAR_CONTENT(12005, "提交相似的内容"), // 提交相似的内容
    SYS_LAW_CONTENT(12006, "包含非法内容(色情/暴力等)"), // 包含非法内容(色情/暴力等)


    SYS_NONSUPPORT_API(13000, "接口不存在"), // 接口不存在
    SYS_NONSUPPORT_METHOD(13001, "不支持的Method(POST/GET)"), // 不支持的Method(POST/GET)
    SYS_NONSUPPORT_ENCTYPE(13002, "不支持的enctype(表单编码格式)"), // 不支持的enctype(表单编码格式)

    USER_NOT_EXISTENT(21000, "用户不存在"), // 用户不存在

    IDENTIFYING_CODE_ERROR(21002,"验证码错误"),

    QINIU_TOKEN_OVERDUE(401,"七牛云token 过期"),

    /**
     * HTTP_ERROR shares -1 with UNKNOWN; since valueOf(int) stops at the first match in
     * declaration order, a lookup of -1 always yields UNKNOWN, never HTTP_ERROR.
     */
    HTTP_ERROR(-1,"服务器出错");


    private final int code;
    private final String message;

    /**
     * Overloads the implicit valueOf(String) with a linear scan over values(). A code that no
     * constant carries, such as 99999, falls through to UNKNOWN rather than null, so callers can
     * rely on getMessage() being present.
     */
    public static ResponseCode valueOf(int code) {
        ResponseCode result = UNKNOWN;
        for (ResponseCode item : ResponseCode.values()) {
            if (item.code == code) {
                result = item;
                break;
            }
        }
        return result;
    }

    ResponseCode(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
