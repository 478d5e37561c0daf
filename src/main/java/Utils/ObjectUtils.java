/*
 * Joins strings with the separator placed only between items, so ["a","b","c"] with "," gives
 * "a,b,c".
 */
package Utils;

import java.util.List;

/**
 * 对象工具类
 */
public class ObjectUtils {

    /**
     * 把列表用分隔符连成一个字符串，列表为空时返回空串
     * @param list 列表
     * @param separator 分隔符
     * @return 连接后的字符串
     */
    public static String listToString(List<String> list, String separator) {
        // A null list and an empty list both give "", so callers can't tell them apart from the
        // result.
        if (null == list || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
