/*
 * Lists four point kinds, each holding a public int code from 0 to 3.
 */
package love.meaningful.chejinjing.bean;

public enum PointKind {
    UNKNOWN(0), START(1), PASS(2), END(3);

    PointKind(int type) {
        this.type = type;
    }

    public int type = 0;
}
