/*
 * Converts a money amount to Chinese upper-case characters, handling cents, runs of zeros and the
 * ten-thousand and hundred-million group units.
 */
package com.altelio.laser.controller.order.utils.fubon;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额工具
 */
public class Util {

    private static final String[] CN_NUMBERS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Index i is the unit of the i-th digit counted from the cents, so index 2 is the yuan digit
     * and every fourth index after it starts a new group.
     */
    private static final String[] CN_UNITS = {"分", "角", "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"};

    /**
     * 金额转中文大写，如 1024.50 -> 壹仟零贰拾肆元伍角整
     *
     * @param money 金额
     * @return 中文大写金额
     */
    public static String number2CNMontrayUnit(BigDecimal money) {
        if (null == money) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int signum = money.signum();
        if (signum == 0) {
            return "零元整";
        }
        // Rounds half-up to whole cents and drops the sign, so 1024.50 gives 102450; the sign is
        // added back at the end.
        long number = money.movePointRight(2).setScale(0, RoundingMode.HALF_UP).abs().longValue();
        long scale = number % 100;
        int numUnit;
        int numIndex = 0;
        boolean getZero = false;
        // Trailing zero cent digits are skipped so that no zero is written for them: 100 starts at
        // the yuan digit, and 1024.50 starts at the jiao digit.
        if (scale <= 0) {
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }
        if (scale > 0 && scale % 10 <= 0) {
            numIndex = 1;
            number = number / 10;
            getZero = true;
        }
        int zeroSize = 0;
        while (number > 0) {
            numUnit = (int) (number % 10);
            if (numUnit > 0) {
                // If the lower three digits of the 万 or 亿 group were all zero, that group's unit
                // was skipped, so it is inserted here before the thousands digit.
                if (numIndex == 9 && zeroSize >= 3) {
                    sb.insert(0, CN_UNITS[6]);
                }
                if (numIndex == 13 && zeroSize >= 3) {
                    sb.insert(0, CN_UNITS[10]);
                }
                sb.insert(0, CN_UNITS[numIndex]);
                sb.insert(0, CN_NUMBERS[numUnit]);
                getZero = false;
                zeroSize = 0;
            } else {
                ++zeroSize;
                // getZero keeps a run of zeros, or zeros just below the last non-zero digit, from
                // writing more than one 零.
                if (!getZero) {
                    sb.insert(0, CN_NUMBERS[numUnit]);
                }
                if (numIndex == 2) {
                    if (number > 0) {
                        sb.insert(0, CN_UNITS[numIndex]);
                    }
                } else if (((numIndex - 2) % 4 == 0) && (number % 1000 > 0)) {
                    sb.insert(0, CN_UNITS[numIndex]);
                }
                getZero = true;
            }
            number = number / 10;
            ++numIndex;
        }
        if (signum == -1) {
            sb.insert(0, "负");
        }
        // 整 is added only when there are no cents: 100 gives 壹佰元整, while 1024.50 gives 壹仟零贰拾肆元伍角.
        if (scale <= 0) {
            sb.append("整");
        }
        return sb.toString();
    }
}
