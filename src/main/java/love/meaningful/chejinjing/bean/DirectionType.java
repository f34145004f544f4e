/*
 * Lists five directions, each holding a public int code from 0 to 4.
 */
package love.meaningful.chejinjing.bean;

public enum DirectionType {
    UNKNOWN(0), IN(1), OUT(2), CW(3), CCW(4);

    DirectionType(int type) {
        this.type = type;
    }

    public int type = 0;
}
