/*
 * Holds a single int, pay, with a getter and setter.
 */
package love.meaningful.chejinjing.bean;

public class RouteExt {
    public int pay;

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }
}
