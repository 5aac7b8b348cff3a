/*
 * Holds shared integer constants: a success status code and a key length.
 */
package app.constants;

/**
 * 状态码常量类
 *
 * 定义应用中使用的状态码常量
 */
public class StatusCodes {

    /** 成功 */
    public static final int SUCCESS = 0;

    public static final int KEY_LENGTH = 32;
}
