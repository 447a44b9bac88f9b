/*
 * Holds the screen width and height in mutable static ints, which stay zero until something
 * assigns them.
 */
package app.lorlafen.com.lorlafen.model;

public class Constant {

    public static int screenW;
    public static int screenH;

}
