/*
 * Maps the numeric gender codes 1 and 2 to enum constants, falling back to MAN for any other code.
 */
package com.lanrelix.common.base;

/**
 * @ClassName: Gender
 * @Description: 性别
 */
public enum Gender {


    /**
     * 男性 1
     * 女性 2
     */
    MAN(1), WOMEN(2);

    private final int gender;

    Gender(int gender) {
        this.gender = gender;
    }

    /**
     * Linear scan over the constants. For example, 2 gives WOMEN, while 0 or 3 matches nothing and
     * gives MAN.
     */
    public static Gender indexOf(int gender) {
        for (Gender g : Gender.values()) {
            if (g.gender == gender) {
                return g;
            }
        }
        return MAN;
    }
}
