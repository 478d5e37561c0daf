/*
 * Turns an exception's printed stack trace, causes included, into a string, and gives an empty
 * string for a null exception.
 */
package Utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常信息工具类
 */
public class CycleConExceptionUtil {

    /**
     * 取异常的堆栈信息
     * @param e 异常
     * @return 堆栈文本
     */
    public static String getImplExceptionInfo(Exception e) {
        if (null == e) {
            return "";
        }
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw, true));
        return sw.toString();
    }
}
